package com.zalvono.projectkailash.datasource.items

import com.google.gson.annotations.SerializedName

/**
 * Range for exposureTime items group.
 */
data class ExposureTimeGroup (
        @SerializedName("start")
        var start: RationalNumber,
        @SerializedName("end")
        var end:RationalNumber)
