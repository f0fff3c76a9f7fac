/*
 * Flattens an UpdatePermissionItem to one level, keeping its role and action and lifting the
 * nested member's type and id beside them.
 */
package com.zalvono.projectkailash.datasource.item

data class UpdateFolderPermissionItem (
    var role: String? = null,
    var action: String,
    var type: String,
    var id: Long? = null
) {
    companion object {
        fun fromNestedItem(item: UpdatePermissionItem): UpdateFolderPermissionItem = UpdateFolderPermissionItem(item.role, item.action, item.member.type, item.member.id)
    }
}
