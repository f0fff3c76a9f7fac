/*
 * Gson-mapped owner record whose name and id stay null when the JSON lacks them.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

data class ShareOwner(
    @SerializedName("name")
    var name: String?,
    @SerializedName("id")
    var id: Long?
)
