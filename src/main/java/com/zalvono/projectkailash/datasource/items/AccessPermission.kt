/*
 * Five Boolean permission flags, mapped by Gson to JSON keys of the same names.
 */
package com.zalvono.projectkailash.datasource.items

import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false when the constructor is not given it.
 */
data class AccessPermission (
    @SerializedName(value = "view") var view: Boolean = false,
    @SerializedName(value = "download") var download: Boolean = false,
    @SerializedName(value = "upload") var upload: Boolean = false,
    @SerializedName(value = "manage") var manage: Boolean = false,
    @SerializedName(value = "own") var own: Boolean = false
)
