/*
 * Gson model of a share link's settings: the link, passphrase, expiration state, permissions and
 * owner. Every field is nullable and defaults to null, so keys missing from the JSON are left
 * null. The privacy type string is kept raw and turned into an enum each time it is read.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.ui.publicshare.SharingManager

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
) {
    /**
     * Recomputed from privacyTypeStr on every access and is nullable like fromValue's result.
     */
    val privacyType: SharingManager.PrivacyType? get() = SharingManager.PrivacyType.fromValue(privacyTypeStr)
}
