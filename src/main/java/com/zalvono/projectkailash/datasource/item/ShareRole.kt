/*
 * Raw permission entry parsed by Gson, with type and role kept as strings until ShareRoleItem
 * turns them into enums.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

data class ShareRole(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var typeStr: String? = null,
    @SerializedName("id")
    var id: Long = -1L,
    @SerializedName("role")
    var roleStr: String? = null
)
