/*
 * Holds the recipient being edited and publishes its permission level to the screen through
 * shareRoleLiveData, while role edits and removal go to SharingManager. The activity sets
 * currentItem after creation, and until then every method that needs it does nothing.
 */
package com.zalvono.projectkailash.ui.publicshare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import javax.inject.Inject

class AccountPermissionViewModel @Inject constructor(
        private val sharingManager: SharingManager
) : ViewModel() {

    var currentItem: ShareRoleItem? = null

    val shareRoleLiveData = MutableLiveData<SharingManager.ShareRoleType>()

    fun isConditionalAlbum() = sharingManager.currentShareType.isConditionalAlbum()

    fun isFolder() = sharingManager.currentShareType.isFolder()

    fun init() {
        currentItem?.let {
            it.role?.let { role ->
                shareRoleLiveData.postValue(role)
            }
        }
    }

    fun updateRole(roleType: SharingManager.ShareRoleType) {
        currentItem?.let {
            sharingManager.shareRoleHelper.editRole(it, roleType)
            // postValue delivers on the main thread later, so the observer sees the new role only
            // after editRole has been called.
            shareRoleLiveData.postValue(roleType)
        }
    }

    fun stopSharing() {
        currentItem?.let {
            sharingManager.deleteShareRole(it)
        }
    }
}
