/*
 * Runs the editing of one album's or folder's sharing settings, from reading the stored row to
 * sending the changes to the server. observeSharingInfo must come first: it clears pending edits,
 * watches the ObjectBox row for the given id, and asks a repository to refresh that row. On every
 * emission resetData copies the row's privacy type, roles, passphrase and expiration into pending
 * fields and sets currentShareType. Setters then change only the pending fields. saveChanges turns
 * them into UpdatePermissionItem lists, sends them through ConnectionManager, and refreshes the
 * row. Because the class is a singleton, every caller shares the pending state of the item
 * observed last.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.content.Context
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.FolderRepository
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable_
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.database.entity.FolderTable_
import com.zalvono.projectkailash.datasource.database.entity.SharingInfoBaseTable
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import com.zalvono.projectkailash.datasource.item.UpdatePermissionItem
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injection component, so the pending edits and the current item survive between
 * callers until the next observeSharingInfo.
 */
@Singleton
class SharingManager @Inject constructor(
    private val albumContentRepo: AlbumContentRepository,
    private val folderRepo: FolderRepository,
    private val objectBoxHelper: ObjectBoxHelper,
    private val connectionManager: ConnectionManager,
    private val userSettingsManager: UserSettingsManager,
) {

    /**
     * fromType maps any unrecognised string to ALBUM. isAlbum covers three of the four values, so
     * temporary and conditional albums use the album query, refresh and save paths.
     */
    enum class ShareType(val type: String) {
        FOLDER("folder"),
        ALBUM("album"),
        TEMPORARY_SHARED("temporary_shared"),
        CONDITIONAL_ALBUM("conditional_album");

        fun isFolder() = (this == FOLDER)
        fun isAlbum() = (this == ALBUM || this == TEMPORARY_SHARED || this == CONDITIONAL_ALBUM)
        fun isConditionalAlbum() = (this == CONDITIONAL_ALBUM)

        companion object {
            fun fromType(type: String): ShareType {
                return when (type) {
                    FOLDER.type -> FOLDER
                    CONDITIONAL_ALBUM.type -> CONDITIONAL_ALBUM
                    TEMPORARY_SHARED.type -> TEMPORARY_SHARED
                    else -> ALBUM
                }
            }
        }

    }

    /**
     * value is the string used to match stored and server values. The three resource ids supply
     * separate album, title and info labels, and the public kinds share their album and title
     * labels. UNKNOWN is also the "no pending choice" value set by resetDirty.
     */
    enum class PrivacyType(value: String, albumDisplayId: Int, titleDisplayId: Int, infoDisplayId: Int) {
        MANAGEMENT_USER_ONLY("management", R.string.str_privacy_only_team_mgr, R.string.str_privacy_only_team_mgr, R.string.str_privacy_only_team_mgr),
        PRIVATE("private", R.string.str_share_specific_user, R.string.str_private, R.string.str_privacy_private),
        PUBLIC_VIEW("public-view", R.string.str_public_shared, R.string.str_public_shared, R.string.str_privacy_public_view),
        PUBLIC_DOWNLOAD("public-download", R.string.str_public_shared, R.string.str_public_shared, R.string.str_privacy_public_download),
        PUBLIC_UPLOAD("public-upload", R.string.str_public_shared, R.string.str_public_shared, R.string.str_privacy_public_upload),
        UNKNOWN("", R.string.error_unknown, R.string.error_unknown, R.string.error_unknown);

        val value = value
        private val albumDisplayId = albumDisplayId
        private val titleDisplayId = titleDisplayId
        private val infoDisplayId = infoDisplayId

        fun isPublic(): Boolean {
            return (this == PUBLIC_VIEW || this == PUBLIC_DOWNLOAD || this == PUBLIC_UPLOAD)
        }
        /**
         * Upload access implies download access, so both PUBLIC_DOWNLOAD and PUBLIC_UPLOAD give
         * true.
         */
        val publicDownloadable: Boolean
            get() = when (this) {
                PUBLIC_DOWNLOAD, PUBLIC_UPLOAD -> true
                else -> false
            }

        fun getDisplayAlbumString(context: Context): String {
            return context.getString(albumDisplayId)
        }
        fun getDisplayTitleString(context: Context): String {
            return context.getString(titleDisplayId)
        }
        fun getDisplayInfoString(context: Context): String {
            return context.getString(infoDisplayId)
        }

        companion object {
            /**
             * A null or unmatched string yields UNKNOWN rather than throwing.
             */
            fun fromValue(value: String?): PrivacyType {
                return when (value) {
                    MANAGEMENT_USER_ONLY.value -> MANAGEMENT_USER_ONLY
                    PRIVATE.value -> PRIVATE
                    PUBLIC_VIEW.value -> PUBLIC_VIEW
                    PUBLIC_DOWNLOAD.value -> PUBLIC_DOWNLOAD
                    PUBLIC_UPLOAD.value -> PUBLIC_UPLOAD
                    else -> UNKNOWN
                }
            }
        }
    }

    enum class ShareRoleType(val value: String, private val displayId: Int) {
        VIEW("view", R.string.str_viewer),
        DOWNLOAD("download", R.string.str_downloader),
        UPLOAD("upload", R.string.str_contributor),
        MANAGEMENT("manage", R.string.str_manager),
        UNKNOWN("", R.string.error_unknown);

        /**
         * True for every role except VIEW and UNKNOWN.
         */
        val canDownload: Boolean
            get() = when (this) {
                DOWNLOAD, UPLOAD, MANAGEMENT -> true
                else -> false
            }

        /**
         * A folder's UPLOAD role shows the uploader label instead of the contributor label; every
         * other case uses displayId.
         */
        fun getDisplayString(context: Context, isFolder: Boolean = false): String {
            return if (this == UPLOAD && isFolder) {
                context.getString(R.string.str_uploader)
            }
            else {
                context.getString(this.displayId)
            }
        }

        companion object {
            fun fromValue(value: String?): ShareRoleType {
                return when (value) {
                    VIEW.value -> VIEW
                    DOWNLOAD.value -> DOWNLOAD
                    UPLOAD.value -> UPLOAD
                    MANAGEMENT.value -> MANAGEMENT
                    else -> UNKNOWN
                }
            }
        }
    }

    enum class UserType(val value: String) {
        USER("user"),
        GROUP("group"),
        PUBLIC("public"),
        UNKNOWN("");

        fun isUser() = this == USER
        fun isGroup() = this == GROUP

        companion object {
            /**
             * A null or unmatched string yields UNKNOWN.
             */
            fun fromValue(value: String?): UserType {
                return when (value) {
                    USER.value -> USER
                    GROUP.value -> GROUP
                    PUBLIC.value -> PUBLIC
                    else -> UNKNOWN
                }
            }
        }
    }

    /**
     * This stays TEMPORARY_SHARED until resetData sets it from a row. Since that default counts as
     * an album, the no-argument observeSharingInfo queries the album box at first.
     */
    var currentShareType: ShareType = ShareType.TEMPORARY_SHARED
    /**
     * Holds the pending role edits. Its modifiedList is compared with the stored roles in isDirty,
     * and its deletedRoles become delete items when saving.
     */
    val shareRoleHelper = ShareRoleHelper()
    var itemCount = 0
    /**
     * Set only by resetData, so updateDB and the server calls use 0 until a row has been emitted.
     */
    private var currentItemId: Long = 0
    var currentSharingItem: SharingInfoBaseTable? = null
    var newPrivacyType: PrivacyType = PrivacyType.UNKNOWN
    var newExpiration: Long = 0L
    /**
     * Once setPassword marks the password as changed, isEnablePassword reads newPassword instead
     * of the stored flag.
     */
    private var isPasswordDirty: Boolean = false
    private var newPassword: String? = null
    /**
     * Filled from the row or from a successful setShared. updateSharingPermission fails without
     * it.
     */
    private var currentPassphrase: String? = null

    /**
     * This is true only for folders on servers that report folder-permission support. Other
     * folders take the passphrase-based path that albums use.
     */
    fun isUsingFolderPermissionApi(): Boolean {
        return currentShareType == ShareType.FOLDER && connectionManager.apiCapabilities.isSupportFolderPermission
    }

    /**
     * For folders the answer follows the pending privacy type (public or private), so an unsaved
     * choice shows at once. Albums use the stored flag, and no item gives false.
     */
    fun isShared(): Boolean {
        val item = currentSharingItem
        return if (item is FolderTable) {
            newPrivacyType.isPublic() || newPrivacyType == PrivacyType.PRIVATE
        }
        else {
            item?.isShared ?: false
        }
    }
    /**
     * Example: when the stored item has a password, calling setPassword("") marks the password as
     * changed with an empty value, so this returns false.
     */
    fun isEnablePassword(): Boolean {
        return if (isPasswordDirty) {
            return !newPassword.isNullOrEmpty()
        }
        else {
            currentSharingItem?.enablePassword?:false
        }
    }
    /**
     * With no current item the stored privacy type is null, so the first comparison alone makes
     * this true. A null stored expiration counts as 0.
     */
    fun isDirty(): Boolean {
        return newPrivacyType != currentSharingItem?.privacyType ||
            shareRoleHelper.modifiedList != (currentSharingItem?.shareRoles) ||
            isPasswordDirty ||
            newExpiration != (currentSharingItem?.expiration ?: 0L)
    }

    /**
     * Leaves currentSharingItem, currentItemId and currentPassphrase as they are, so the defaults
     * of observeSharingInfo still point at the last item.
     */
    private fun resetDirty() {
        newPrivacyType = PrivacyType.UNKNOWN
        shareRoleHelper.clear()
        isPasswordDirty = false
        newPassword = null
        newExpiration = 0L
    }
    /**
     * Every emission runs resetData, so a later database refresh replaces any unsaved edits. When
     * the query finds no row, it emits the item already held, or a new empty entity of the queried
     * kind.
     */
    fun observeSharingInfo(isAlbum: Boolean = currentShareType.isAlbum(), itemId: Long = currentItemId): Observable<SharingInfoBaseTable> {
        resetDirty()
        try {
            return if (isAlbum) {
               RxQuery.observable(
                   objectBoxHelper.albumTableBox.query(AlbumTable_.id.equal(itemId)).build()
               ).map { list ->
                   if (list.isNotEmpty()) {
                       resetData(list[0])
                   }
                   currentSharingItem ?: AlbumTable()
               }
            } else {
                RxQuery.observable(
                    objectBoxHelper.folderTableBox.query(FolderTable_.id.equal(itemId)).build()
                ).map { list ->
                    if (list.isNotEmpty()) {
                        resetData(list[0])
                    }
                    currentSharingItem ?: FolderTable()
                }
            }
        }
        finally {
            // Refresh the stored item so the query above emits the latest sharing info
            updateDB(isAlbum, itemId)
        }

    }

    /**
     * Albums are refreshed through the album repository's async update, folders through the folder
     * repository.
     */
    private fun updateDB(isAlbum: Boolean = currentShareType.isAlbum(), itemId: Long = currentItemId) {
        if (isAlbum) {
            albumContentRepo.updateNormalAlbumInfoDBAsync(itemId)
        } else {
            folderRepo.updateFolderInfoDB(itemId, true)
        }
    }

    /**
     * A temporary share takes precedence over a conditional type. For example, a temporaryShared
     * album whose realType is conditional becomes TEMPORARY_SHARED. itemCount is updated only for
     * albums.
     */
    private fun resetData(item: SharingInfoBaseTable) {
        currentSharingItem = item
        currentItemId = item.id
        currentPassphrase = item.sharingPassphrase
        newPrivacyType = item.privacyType
        shareRoleHelper.initData(item.shareRoles)
        isPasswordDirty = false
        newExpiration = item.expiration ?: 0L
        when (item) {
            is AlbumTable -> {
                currentShareType = if (item.temporaryShared) {
                    ShareType.TEMPORARY_SHARED
                }
                else if (item.realType.isCondition) {
                    ShareType.CONDITIONAL_ALBUM
                }
                else {
                    ShareType.ALBUM
                }
                itemCount = item.itemCount
            }
            is FolderTable -> {
                currentShareType = ShareType.FOLDER
            }
        }
    }

    /**
     * A null server result leaves the passphrase unchanged and skips the refresh.
     */
    suspend fun setShared(enabled: Boolean) {
        val item = connectionManager.setShared(currentShareType.isAlbum(), currentItemId, enabled)
        if (item != null) {
            currentPassphrase = item.passphrase
            updateDB()
        }
    }

    fun setPrivacyType(privacyType: PrivacyType) {
        newPrivacyType = privacyType
    }

    /**
     * Sets the role on the given items themselves before handing them to shareRoleHelper.
     */
    fun updateShareRolePermission(shareRoleList: List<ShareRoleItem>, roleType: ShareRoleType) {
       for (shareRole in shareRoleList) {
           shareRole.role = roleType
       }
        shareRoleHelper.addRoles(shareRoleList)
    }

    fun deleteShareRole(shareRole: ShareRoleItem) {
        shareRoleHelper.deleteRole(shareRole)
    }

    /**
     * Sends newPassword as it stands (null when no password was set) together with newExpiration.
     * The item kind is passed as a folder flag.
     */
    private suspend fun updateSharingPermission(updateItemList: List<UpdatePermissionItem>) {
        val passphrase = currentPassphrase ?: throw Exception()
        if (updateItemList.isEmpty()) {
            throw Exception()
        }
        connectionManager.updateSharingPermission(
            passphrase,
            updateItemList,
            newPassword,
            newExpiration,
            currentShareType.isFolder()
        )
        updateDB()
    }

    /**
     * This server call is keyed by item id and pending privacy type and needs no passphrase.
     */
    private suspend fun updateFolderSharingPermission(updateItemList: List<UpdatePermissionItem>) {

        connectionManager.updateFolderSharingPermission(currentItemId, newPrivacyType, updateItemList, newPassword)

        updateDB()
    }


    fun setPassword(password: String) {
        // Example: an empty password on an item without a password leaves the password unmarked,
        // so the save sends nothing new for it.
        isPasswordDirty = (password.isNotEmpty() || currentSharingItem?.enablePassword == true)
        newPassword = password
    }

    fun setExpiration(expiration: Long) {
        newExpiration = expiration
    }
    /**
     * Picks the path from currentShareType, which resetData derives from the row.
     */
    suspend fun saveChanges() {
        if (currentShareType.isFolder()) {
            saveFolderChanges()
        }
        else {
            saveAlbumChanges()
        }
    }
    /**
     * Without the folder-permission API, MANAGEMENT_USER_ONLY only unshares the folder and sends
     * no role changes. Otherwise an unshared folder is shared first, because setShared supplies
     * the passphrase that updateSharingPermission requires.
     */
    private suspend fun saveFolderChanges() {
        val updateItemList = generateUpdatePermissionItemList()
        if (isUsingFolderPermissionApi()) {
            updateFolderSharingPermission(updateItemList)
        }
        else {
            if (newPrivacyType == PrivacyType.MANAGEMENT_USER_ONLY) {
                setShared(false)
            }
            else {
                if (currentSharingItem?.isShared != true) {
                    setShared(true)
                }
                updateSharingPermission(updateItemList)
            }
        }
    }

    private suspend fun saveAlbumChanges() {
        updateSharingPermission(generateUpdatePermissionItemList())
    }

    /**
     * Role updates and deletions are left out for MANAGEMENT_USER_ONLY, and null update items are
     * skipped. Outside the folder-permission API a public-access item for the pending privacy type
     * is always added, and the method throws when none exists. So that path never returns an empty
     * list, but the folder-permission path can.
     */
    private fun generateUpdatePermissionItemList(): MutableList<UpdatePermissionItem> {
        val updateItemList: MutableList<UpdatePermissionItem> = mutableListOf()
        if (newPrivacyType != PrivacyType.MANAGEMENT_USER_ONLY) {
            for (e in shareRoleHelper.modifiedList) {
                UpdatePermissionItem.getShareRoleUpdateItem(e, e.role)?.let { updateItemList.add(it) }
            }
            for (del in shareRoleHelper.deletedRoles) {
                updateItemList.add(UpdatePermissionItem.getShareRoleDeleteItem(del))
            }
        }
        if (!isUsingFolderPermissionApi()) {
            updateItemList.add(
                UpdatePermissionItem.getPublicUpdateItem(newPrivacyType) ?: throw Exception()
            )
        }
        return updateItemList
    }

    /**
     * Removes the signed-in user, matched by uid, so the current user is not offered as a share
     * target.
     */
    suspend fun listUserGroup(): List<ShareRoleItem> {
        return connectionManager.listUserGroup()
            .filter { it.id != userSettingsManager.userUid }
            .map { ShareRoleItem(it) }
    }

}
