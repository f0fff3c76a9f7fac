/*
 * Gson-mapped range whose start and end are each a required RationalNumber.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

data class ExposureTimeGroup(
    @SerializedName("start")
    var start: RationalNumber,
    @SerializedName("end")
    var end: RationalNumber
)
