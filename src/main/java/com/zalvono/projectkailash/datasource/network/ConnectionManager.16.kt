package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.item.ShareRole
import com.zalvono.projectkailash.datasource.item.UpdatePermissionItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseGeneralTag
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiSharingAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiSharingFolderPermission
import com.zalvono.projectkailash.datasource.network.api.ApiSharingMisc
import com.zalvono.projectkailash.datasource.network.api.ApiSharingPassphrase
import com.zalvono.projectkailash.datasource.network.api.SynoCoreSharingLogin
import com.zalvono.projectkailash.datasource.network.api.SynoPhotosShareItem
import com.zalvono.projectkailash.datasource.network.vo.SetSharedVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableTags
import com.zalvono.projectkailash.ui.publicshare.SharingManager
import javax.inject.Singleton

// Server calls for sharing: passwords, permissions, user groups and tags.
@Singleton
class ConnectionManager(
    private val preferenceManager: PreferenceManager
) {

    /**
        Share link
     */
    suspend fun tryPassword(passphrase: String, password: String) {
        executeCall {
            SynoCoreSharingLogin.getLoginResponse(this@ConnectionManager, passphrase, password)
        }
    }

    /**
     * Returns null when the response has no body or no data.
     */
    suspend fun setShared(isAlbum: Boolean, itemId: Long, enabled: Boolean): SetSharedVo.ShareData? {
        // Albums and single items go through different sharing APIs but share the same result
        // shape.
        return executeCall {
            (if (isAlbum) {
                ApiSharingAlbum.setSharedResp(this@ConnectionManager, itemId, enabled)
            } else {
                SynoPhotosShareItem.setSharedResp(this@ConnectionManager, itemId, enabled)
            })
        }.body()?.data
    }

    suspend fun updateSharingPermission(passphrase: String, permission: List<UpdatePermissionItem>, password: String?, expiration: Long?, inTeamLib: Boolean) {
        executeCall {
            ApiSharingPassphrase.getUpdatePermissionResponse(this@ConnectionManager, passphrase, permission, password, expiration, inTeamLib)
        }
    }

    /**
     * Permission and password default to null and are forwarded as null.
     */
    suspend fun updateFolderSharingPermission(folderId: Long, privacyType: SharingManager.PrivacyType, permission: List<UpdatePermissionItem>? = null,
                                              password: String? = null) {
        // The subfolder setting is read from preferences at call time rather than passed by the
        // caller, so a change takes effect on the next update.
        val applyPermissionToSubfolders = preferenceManager.applyPermissionToSubfolders
        executeCall {
            ApiSharingFolderPermission.getUpdateResponse(this@ConnectionManager, folderId, privacyType, applyPermissionToSubfolders, permission, password)
        }
    }

    suspend fun listUserGroup(): List<ShareRole> {
        // A response without a body, data or list yields an empty list, never null.
        return executeCall {
            ApiSharingMisc.getListUserGroupResponse(this@ConnectionManager)
        }.body()?.data?.list.orEmpty()
    }

    /**
     * Returns null when the response carries no created tag.
     */
    suspend fun createTag(name: String, isInTeamLib: Boolean): ImageTableTags? {
        return executeCall {
            ApiBrowseGeneralTag.getCreateResponse(this@ConnectionManager, name, isInTeamLib)
        }.body()?.data?.tag
    }

    suspend fun addTag(idList: List<Long>, tagList: List<Long>, isInTeamLib: Boolean) {
        // Skips the request entirely when either list is empty, so there is nothing to send for a
        // no-op tagging.
        if (idList.isNotEmpty() && tagList.isNotEmpty()) {
            executeCall {
                ApiBrowseItem.getAddTagResponse(this@ConnectionManager, idList, tagList, isInTeamLib)
            }
        }
    }
}
