/*
 * Gson-mapped address split into levels from country down to route and landmark; each field
 * defaults to an empty string, so absent keys read as empty rather than null.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("country")
    var country: String = "",
    @SerializedName("state")
    var state: String = "",
    @SerializedName("county")
    var county: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("town")
    var town: String = "",
    @SerializedName("district")
    var district: String = "",
    @SerializedName("village")
    var village: String = "",
    @SerializedName("route")
    var route: String = "",
    @SerializedName("landmark")
    var landmark: String = "",
)
