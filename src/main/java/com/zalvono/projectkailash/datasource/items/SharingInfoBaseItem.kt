/*
 * Holds sharing state common to several item types. Subclasses must supply isShared, while callers
 * set the link, owner, expiration and permission properties directly.
 */
package com.zalvono.projectkailash.datasource.items

abstract class SharingInfoBaseItem {
    var sharingLink: String? = null
    var id: Long = 0
    var ownerId: Long? = null
    var ownerName: String? = null
    var sharingPassphrase: String? = null
    var sharingMtime: Long? = null
    var expiration: Long? = null
    /**
     * Null counts as 0, so a null, zero or negative expiration gives false, and an expiration of 1
     * gives true.
     */
    val hasExpiration: Boolean
        get() = (if (expiration != null) expiration!! else 0L) > 0L
    var isExpired: Boolean? = null
    var sharingType: String? = null
    var enablePassword = false
    var uploadPermission = false
    var viewPermission = false
    var managePermission = false
    var downloadPermission = false
    var ownPermission = false

    abstract fun isShared(): Boolean
}
