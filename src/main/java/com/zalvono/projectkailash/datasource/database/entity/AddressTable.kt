/*
 * Stores one address as an id plus nine place-name strings, built either empty or copied from an
 * Address.
 */
package com.zalvono.projectkailash.datasource.database.entity

import com.zalvono.projectkailash.datasource.item.Address

data class AddressTable(

    var id: Long = 0,

    var country: String = "",

    var state: String = "",

    var county: String = "",

    var city: String = "",

    var town: String = "",

    var district: String = "",

    var village: String = "",

    var route: String = "",

    var landmark: String = "",

    ) {
    /**
     * Runs the all-default primary constructor first, then copies the nine fields from address; id
     * is not copied and stays 0.
     */
    constructor(address: Address) : this() {
        country = address.country
        state = address.state
        county = address.county
        city = address.city
        town = address.town
        district = address.district
        village = address.village
        route = address.route
        landmark = address.landmark
    }
}
