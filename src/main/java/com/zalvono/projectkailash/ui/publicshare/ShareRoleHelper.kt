/*
 * Keeps a local working copy of share roles plus a list of removed ones, so edits can be staged
 * without calling APIs. initData seeds both lists. addRoles, editRole and deleteRole then move
 * entries between the two lists, matching users with isTheSameUser rather than by equality.
 */
package com.zalvono.projectkailash.ui.publicshare

import com.zalvono.projectkailash.datasource.item.ShareRoleItem

/**
 * For handling 'modify' and 'delete' without calling APIs.
 */
class ShareRoleHelper {
    val modifiedList = ArrayList<ShareRoleItem>()
    val deletedRoles = ArrayList<ShareRoleItem>()

    /**
     * Counts every staged entry, including ones added through addRoles.
     */
    val inviteeCount: Int
        get() = modifiedList.size

    fun initData(origList: List<ShareRoleItem>) {
        modifiedList.apply {
            clear()
            // Stores item.copy() results rather than the originals, so editRole sets role on those
            // copies and not on the items in origList.
            addAll(origList.map { item -> item.copy() })
        }
        deletedRoles.apply {
            clear()
        }
    }

    /**
     * Clear existed
     */
    fun addRoles(newItems: List<ShareRoleItem>) {
        // A re-added user is first dropped from both lists, so it appears once, at the front, and
        // is no longer counted as deleted.
        modifiedList.removeAll { item -> newItems.any { it.isTheSameUser(item) } }
        deletedRoles.removeAll { item -> newItems.any { it.isTheSameUser(item) } }
        modifiedList.addAll(0, newItems)
    }

    fun editRole(shareRoleItem: ShareRoleItem, roleType: SharingManager.ShareRoleType) {
        val item = modifiedList.firstOrNull { it.isTheSameUser(shareRoleItem) }
        item?.role = roleType
    }

    fun deleteRole(shareRole: ShareRoleItem) {
        modifiedList.removeAll { it.isTheSameUser(shareRole) }
        // Removing before adding keeps at most one deleted entry per user, and that entry is the
        // latest one passed in.
        deletedRoles.removeAll { it.isTheSameUser(shareRole) }
        deletedRoles.add(shareRole)
    }

    /**
     * Clear list
     */
    fun clear() {
        modifiedList.clear()
        deletedRoles.clear()
    }

    /**
     * Sort by the items' natural order
     */
    fun sortRoles() {
        if (modifiedList.size > 1) {
            // Skipped for zero or one item, since nothing can change order then.
            modifiedList.sortBy { it }
        }
    }
}
