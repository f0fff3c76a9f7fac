/*
 * Gson-mapped share role, where typeStr and roleStr read the JSON "type" and "role" keys and id
 * defaults to -1.
 */
package com.zalvono.projectkailash.datasource.items

import com.google.gson.annotations.SerializedName

data class ShareRole(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var typeStr: String? = null,
    @SerializedName("id")
    var id: Long = -1,
    @SerializedName("role")
    var roleStr: String? = null
)
