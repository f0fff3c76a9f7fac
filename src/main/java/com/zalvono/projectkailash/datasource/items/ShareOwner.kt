/*
 * Gson-mapped owner of a share, with nullable name and id.
 */
package com.zalvono.projectkailash.datasource.items

import com.google.gson.annotations.SerializedName

data class ShareOwner(
    @SerializedName("name")
    var name: String?,
    @SerializedName("id")
    var id: Long?
)
