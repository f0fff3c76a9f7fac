/*
 * Links one item, flagged by inTeamLib and carrying a time and language, to four address rows:
 * country, city, aggregated and full. The four ToOne relations are built in init. The secondary
 * constructor then points them at a single address id.
 */
package com.zalvono.projectkailash.datasource.database.entity

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne

@Entity
data class ImageAddressTable(
    @Id
    var id: Long = 0,
    @Index
    var itemId: Long = 0,
    @Index
    var inTeamLib: Boolean = false,
    @Index
    var time: Long? = null,
    var language: String? = null,
) {
    lateinit var countryAddress: ToOne<AddressAggregationCountryTable>

    lateinit var cityAddress: ToOne<AddressAggregationCityTable>

    lateinit var address: ToOne<AddressAggregationTable>

    lateinit var fullAddress: ToOne<AddressTable>

    // What ObjectBox's build-time transformer adds: the store the cursor attaches, and the relations
    // set up at construction.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * init runs in the primary constructor that the secondary one delegates to, so each relation
     * exists before its targetId is set.
     */
    init {
        countryAddress = ToOne(this, ImageAddressTable_.countryAddress)
        cityAddress = ToOne(this, ImageAddressTable_.cityAddress)
        address = ToOne(this, ImageAddressTable_.address)
        fullAddress = ToOne(this, ImageAddressTable_.fullAddress)
    }

    constructor(pid: Long, itemId: Long, inTeamLib: Boolean, time: Long, language: String, addressId: Long) : this() {
        this.id = pid
        this.itemId = itemId
        this.inTeamLib = inTeamLib
        this.time = time
        this.language = language

        // A negative addressId leaves all four relations unset; otherwise each relation targets
        // the row with that same id in its own table.
        if (addressId >= 0) {
            fullAddress.targetId = addressId
            address.targetId = addressId
            cityAddress.targetId = addressId
            countryAddress.targetId = addressId
        }
    }
}
