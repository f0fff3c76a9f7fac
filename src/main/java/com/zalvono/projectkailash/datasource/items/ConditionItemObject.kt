package com.zalvono.projectkailash.datasource.items

import com.google.gson.annotations.SerializedName

/**
 * condition item
 */
data class ConditionItemObject (
        @SerializedName("id")
        var id: Long,
        @SerializedName("name")
        var name:String?)
