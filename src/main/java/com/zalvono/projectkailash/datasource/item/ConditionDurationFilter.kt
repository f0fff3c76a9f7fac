/*
 * Gson-mapped filter carrying an optional start_time and end_time, both null by default.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

data class ConditionDurationFilter (
    @SerializedName("start_time")
    var startTime: Long? = null,

    @SerializedName("end_time")
    var endTime: Long? = null
)
