/*
 * Gson-mapped set of access flags, each read from the JSON key of the same name and false when
 * that key is absent.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

data class AccessPermission(
    @SerializedName("view")
    var view: Boolean = false,
    @SerializedName("download")
    var download: Boolean = false,
    @SerializedName("upload")
    var upload: Boolean = false,
    @SerializedName("manage")
    var manage: Boolean = false,
    @SerializedName("own")
    var own: Boolean = false
)
