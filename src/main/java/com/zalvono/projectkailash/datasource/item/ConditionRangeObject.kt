package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

/**
 * A whole-number range read from the JSON keys start and end; 0 marks an open bound.
 */
data class ConditionRangeObject(
    @SerializedName("start")
    var start: Int,
    @SerializedName("end")
    var end: Int
)
