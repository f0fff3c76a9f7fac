/*
 * Gson maps a sharing JSON object onto these fields by their serialized names. Every field is
 * nullable and defaults to null, so any key missing from the JSON stays null.
 */
package com.zalvono.projectkailash.datasource.items

import com.google.gson.annotations.SerializedName

/**
 * privacyTypeStr keeps the privacy type as the raw string from the JSON, with no parsing here.
 */
data class SharingInfo(
    @SerializedName("sharing_link")
    var sharingLink: String? = null,
    @SerializedName("passphrase")
    var passphrase: String? = null,
    @SerializedName("mtime")
    var mtime: Long? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("privacy_type")
    var privacyTypeStr: String? = null,
    @SerializedName("enable_password")
    var enablePassword: Boolean? = null,
    @SerializedName("expiration")
    var expiration: Long? = null,
    @SerializedName("is_expired")
    var isExpired: Boolean? = null,
    @SerializedName("permission")
    var permission: List<ShareRole>? = null,
    @SerializedName("owner")
    var owner: ShareOwner? = null
)
