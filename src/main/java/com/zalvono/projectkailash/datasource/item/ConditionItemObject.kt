/*
 * Gson-mapped pair of a required numeric id and a nullable name.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

data class ConditionItemObject (

    @SerializedName("id")
    var id: Long,

    @SerializedName("name")
    var name: String?
)
