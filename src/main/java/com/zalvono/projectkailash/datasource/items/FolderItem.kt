/*
 * Models a folder for the data layer, created either as a bare root or by copying a network folder
 * object through setFromFolderVo. That copy fills the folder's own fields and also the sharing and
 * permission fields inherited from SharingInfoBaseItem. The name, backup check, lock state and
 * shared state are computed from those copied fields when asked for, not stored.
 */
package com.zalvono.projectkailash.datasource.items

import android.text.TextUtils
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo
import com.zalvono.projectkailash.datasource.item.ThumbnailStatus

data class FolderItem(
    var inTeamLib: Boolean = false,
    var folderPath: String = "",
    var parentId: Long = 0L,
    var shared: Boolean? = null,
    var isParentShared: Boolean? = null,
    var thumbnailList: List<ThumbnailStatus> = emptyList()

) : SharingInfoBaseItem(), IFolderItem {

    companion object {
        private const val FOLDER_MOBILE_BACKUP = "MobileBackup"

        fun getRootFolder(id: Long, inTeamLib: Boolean): FolderItem {
            val folder = FolderItem()
            folder.id = id
            folder.inTeamLib = inTeamLib
            // A parent id of -1 marks the root; every other field keeps its default, so folderPath
            // stays empty and getFolderName returns an empty string.
            folder.parentId = -1L
            return folder
        }

        fun fromFolderVo(folderObject: FolderObjectVo, inTeamLib: Boolean): FolderItem {
            val folder = FolderItem()
            folder.setFromFolderVo(folderObject, inTeamLib)
            return folder
        }
    }

    fun getFolderName(): String {
        return if (TextUtils.isEmpty(folderPath)) {
            ""
        } else {
            val splitString = TextUtils.split(folderPath, "/")
            // The name is the segment after the last slash, e.g. "/Trips/Beach" yields "Beach".
            splitString[splitString.size - 1]
        }
    }

    fun isMobileBackupFolder(): Boolean {
        // Only the exact top-level path matches; a subfolder such as "/MobileBackup/x" returns
        // false.
        return folderPath == "/$FOLDER_MOBILE_BACKUP"
    }

    fun isLocked(): Boolean {
        // A folder is locked when its share has a password and the current user is not the owner.
        return enablePassword && !ownPermission
    }

    fun setFromFolderVo(folderVo: FolderObjectVo, inTeamLib: Boolean) {
        this.id = folderVo.folderId
        this.inTeamLib = inTeamLib
        this.folderPath = folderVo.folderPath.orEmpty()
        this.parentId = folderVo.parentId
        this.shared = folderVo.isShared
        // When additional is null, the thumbnail, sharing and permission fields are not cleared,
        // so an instance that is filled a second time keeps what it held before.
        folderVo.additional?.let { folderAdditional ->
            this.thumbnailList = folderAdditional.thumbnailList.orEmpty()
            folderAdditional.sharingInfo?.let {
                this.sharingLink = it.sharingLink
                this.sharingPassphrase = it.passphrase
                this.sharingMtime = it.mtime
                this.sharingType = it.type
                // A missing flag is treated as no password.
                this.enablePassword = it.enablePassword ?: false
                this.expiration = it.expiration
                this.isExpired = it.isExpired
                this.ownerName = it.owner?.name
                this.ownerId = it.owner?.id
            }
            folderAdditional.accessPermission?.let {
                this.viewPermission = it.view
                this.downloadPermission = it.download
                this.uploadPermission = it.upload
                this.managePermission = it.manage
                this.ownPermission = it.own
            }
        }
    }

    // Without an explicit flag, a folder counts as shared when it has a sharing link.
    override fun isShared(): Boolean = (shared ?: !sharingLink.isNullOrEmpty())
}
