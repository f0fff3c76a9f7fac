/*
 * Typed form of a ShareRole for picking invitees, with enums resolved through SharingManager so
 * items can be sorted and serialized.
 */
package com.zalvono.projectkailash.datasource.item

import com.zalvono.projectkailash.ui.publicshare.SharingManager
import com.zalvono.projectkailash.widget.candidate.ICandidate
import java.io.Serializable

data class ShareRoleItem(
    var id: Long = 0,
    var name: String = "",
    var type: SharingManager.UserType = SharingManager.UserType.UNKNOWN,
    var role: SharingManager.ShareRoleType = SharingManager.ShareRoleType.UNKNOWN
) : ICandidate, IInviteeItem, Comparable<ShareRoleItem>, Serializable {

    /**
     * A null name becomes an empty string, and the type and role strings go through each enum's
     * fromValue.
     */
    constructor(shareRole: ShareRole) : this(
        id = shareRole.id,
        name = shareRole.name.orEmpty(),
        type = SharingManager.UserType.fromValue(shareRole.typeStr),
        role = SharingManager.ShareRoleType.fromValue(shareRole.roleStr)
    )

    /**
     * Lowercases the name, so "Bob" is shown as "bob".
     */
    override val displayedName: String
        get() = name.lowercase()

    override fun compareTo(other: ShareRoleItem): Int {
        // Uses case-sensitive String order, so "Zed" sorts before "amy".
        return if (other?.name == null) 0 else name.compareTo(other.name)
    }

    /**
     * Compares only id and type and ignores name and role.
     */
    fun isTheSameUser(other: ShareRoleItem?): Boolean {
        return other != null && id == other.id && type == other.type
    }
}
