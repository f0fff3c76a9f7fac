/*
 * Holds the link, passphrase, permission flags, expiry and owner data common to shared items,
 * leaving each subclass to decide through isShared whether the item counts as shared.
 */
package com.zalvono.projectkailash.datasource.database.entity

import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import com.zalvono.projectkailash.ui.publicshare.SharingManager

abstract class SharingInfoBaseTable {
    var id: Long = 0
    var sharingPassphrase: String? = null // sharing link passphrase
    var sharingLink: String? = null // sharing link
    var privacyType: SharingManager.PrivacyType = SharingManager.PrivacyType.UNKNOWN
    var downloadPermission = false
    var ownPermission = false
    var managePermission = false
    var viewPermission = false
    var uploadPermission = false
    var expiration: Long? = null
    var isExpired: Boolean? = null
    var enablePassword = false
    var shareRoles: List<ShareRoleItem> = emptyList()
    var ownerId: Long? = null
    var ownerName: String? = null
    var sharingType: String? = null
    var sharingMtime: Long? = null
    /**
     * A null expiration is read as 0, so only a positive value counts, and 0 or a negative value
     * means no expiry.
     */
    val hasExpiration: Boolean
        get() = (expiration ?: 0) > 0

    abstract val isShared: Boolean
}
