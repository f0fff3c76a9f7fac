/*
 * Builds permission change requests that pair a role, an action and a sharing member. The member
 * is either the public member, chosen from a privacy choice, or a share role's member. The
 * companion factories map each enum to fixed role and action strings and return null for UNKNOWN
 * inputs.
 */
package com.zalvono.projectkailash.datasource.item

import com.zalvono.projectkailash.ui.publicshare.SharingManager

data class UpdatePermissionItem(var role: String? = null, var action: String, var member: SharingMemberItem) {

    data class SharingMemberItem(var type: String, var id: Long? = null) {
        companion object {
            /**
             * A getter, so each read builds a new member with the PUBLIC user type value and no
             * id.
             */
            val publicMember: SharingMemberItem
                get() = SharingMemberItem(SharingManager.UserType.PUBLIC.value, null)
        }
    }

    companion object {

        private val ROLE_VIEW = "view"
        private val ROLE_DOWNLOAD = "download"
        private val ROLE_MANAGE = "manage"
        private val ROLE_UPLOAD = "upload"

        private val ACTION_UPDATE = "update"
        private val ACTION_DELETE = "delete"

        /**
         * For example, PUBLIC_DOWNLOAD gives role "download", action "update" and the public
         * member, while PRIVATE gives a null role with action "delete".
         */
        fun getPublicUpdateItem(privacyType: SharingManager.PrivacyType): UpdatePermissionItem? {
            return when (privacyType) {
                SharingManager.PrivacyType.UNKNOWN -> null
                else -> {
                    var role: String? = null

                    val action: String = when (privacyType) {
                        SharingManager.PrivacyType.PRIVATE -> "delete"
                        else -> "update"
                    }
                    // Types not named here, PRIVATE included, leave role null.
                    when (privacyType) {
                        SharingManager.PrivacyType.PUBLIC_VIEW -> role = ROLE_VIEW
                        SharingManager.PrivacyType.PUBLIC_DOWNLOAD -> role = ROLE_DOWNLOAD
                        SharingManager.PrivacyType.PUBLIC_UPLOAD -> role = ROLE_UPLOAD
                        else -> {}
                    }
                    UpdatePermissionItem(role, action, SharingMemberItem.publicMember)
                }
            }
        }

        /**
         * Action is always "update", and MANAGEMENT is the only case mapped to the "manage" role.
         * The member copies the share role's type value and id.
         */
        fun getShareRoleUpdateItem(shareRole: ShareRoleItem, roleType: SharingManager.ShareRoleType): UpdatePermissionItem? {
            return when (roleType) {
                SharingManager.ShareRoleType.UNKNOWN -> null
                else -> {
                    var role: String? = null
                    val action: String = "update"
                    when (roleType) {
                        SharingManager.ShareRoleType.VIEW -> role = ROLE_VIEW
                        SharingManager.ShareRoleType.DOWNLOAD -> role = ROLE_DOWNLOAD
                        SharingManager.ShareRoleType.UPLOAD -> role = ROLE_UPLOAD
                        SharingManager.ShareRoleType.MANAGEMENT -> role = ROLE_MANAGE
                        else -> {}
                    }

                    UpdatePermissionItem(role, action, SharingMemberItem(shareRole.type.value, shareRole.id))
                }
            }
        }

        /**
         * Takes no role type, so unlike the update factories it never returns null, and its role
         * stays null.
         */
        fun getShareRoleDeleteItem(shareRole: ShareRoleItem): UpdatePermissionItem = UpdatePermissionItem(null, "delete", UpdatePermissionItem.SharingMemberItem(shareRole.type.value, shareRole.id))
    }
}
