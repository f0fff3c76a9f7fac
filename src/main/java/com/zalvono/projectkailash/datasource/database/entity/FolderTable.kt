/*
 * Represents one folder's stored record, built from a FolderObjectVo through fromFolderVo or
 * setFromFolderVo, which copy the path, parent, sharing details and access permissions. Thumbnail
 * data is kept as a JSON string and parsed lazily into cover items, so the string must be set
 * before either thumbnail list is first read. Sharing and permission fields come from
 * SharingInfoBaseTable and feed isShared, isLocked and hasPasswordAdmin. Equality and hashing use
 * only id, so two copies of one folder with different fields count as equal.
 */
package com.zalvono.projectkailash.datasource.database.entity

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.FolderThumbnailCoverItem
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import com.zalvono.projectkailash.datasource.item.ThumbnailStatus
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo
import com.zalvono.projectkailash.ui.publicshare.SharingManager
import com.zalvono.projectkailash.util.NaturalOrderComparator

data class FolderTable(
    var inTeamLib: Boolean = false,
    var folderPath: String = "",
    var parentId: Long = 0L,
    var shared: Boolean? = null,
    var isParentShared: Boolean? = null,
    var thumbnailList: String = "",
) : SharingInfoBaseTable(), IFolderItem {

    /**
     * Transient on the delegate keeps the cached list out of serialization; the lazy value is
     * computed once, so later changes to thumbnailList or inTeamLib do not refresh it.
     */
    @delegate:Transient
    private val thumbOrigData: List<FolderThumbnailCoverItem> by lazy {
        val list: List<ThumbnailStatus>? = Gson().fromJson(
            thumbnailList,
            object : TypeToken<List<ThumbnailStatus>>() {}.type
        )
        // A null parse result, which Gson gives for an empty string, ends up as an empty list.
        list?.map { FolderThumbnailCoverItem(it.mStatus, it.smStatus, it.thumbUnitId, it.folderCoverSequence, it.cacheKey, inTeamLib) }
            .orEmpty()
    }

    // Items with an explicit cover sequence; otherwise those with a small thumbnail available
    @delegate:Transient
    val thumbnailCoverList: List<FolderThumbnailCoverItem> by lazy {
        // For example, if no item has a cover sequence, every item whose small size is available
        // is used instead.
        thumbOrigData.filter { it.folderCoverSequence != null }.ifEmpty {
            thumbOrigData.filter { it.availableSmallSize.isAvailable }
        }
    }

    val folderName: String
        get() {
            return if (TextUtils.isEmpty(folderPath)) "" else {
                // TextUtils.split keeps trailing empty strings, so "/A/B" gives ["", "A", "B"] and
                // the name "B", while "/" gives an empty name.
                val strList: Array<String> = TextUtils.split(folderPath, "/")
                strList[strList.size - 1]
            }
        }

    companion object {
        fun getRootFolder(id: Long, inTeamLib: Boolean): FolderTable =
            FolderTable().apply {
                this.id = id
                this.inTeamLib = inTeamLib
                // A parentId of -1 marks that this folder has no parent; folderPath stays empty,
                // so folderName is "".
                this.parentId = -1
            }

        fun getComparator(
            sortByList: List<SortingManager.SortBy>,
            sortDirection: SortingManager.SortDirection,
        ): Comparator<FolderTable> =
            Comparator { lhs, rhs ->
                var res = 0
                // Only FILENAME is compared; any other criterion is skipped. Equal names move on
                // to the next criterion, and if none differ the result is 0.
                for (sortBy in sortByList) {
                    when (sortBy) {
                        SortingManager.SortBy.FILENAME -> {
                            val lhsName = lhs.folderName
                            val rhsName = rhs.folderName
                            if (lhsName != rhsName) {
                                res = NaturalOrderComparator.compareByNaturalOrder(lhsName, rhsName)
                                // directionFlag multiplies the result, which flips the order when
                                // it is negative.
                                return@Comparator res * sortDirection.directionFlag
                            }
                        }

                        else -> {}
                    }
                }
                return@Comparator res
            }

        fun fromFolderVo(folderObject: FolderObjectVo, inTeamLib: Boolean): FolderTable =
            FolderTable().apply {
                setFromFolderVo(folderObject, inTeamLib)
            }
    }

    fun isMobileBackupFolder(): Boolean =
        folderPath == "/MobileBackup"

    override val isShared: Boolean get() {
        // An explicit shared flag wins; only when it is null does a non-empty sharingLink count as
        // shared.
        return shared ?: !sharingLink.isNullOrEmpty()
    }

    fun isFirstLayer(): Boolean {
        return getDepth() == 1
    }

    fun getDepth(): Int {
        // Depth is the number of slashes, so "/A" is 1 and "/A/B" is 2; the root "/" also counts
        // as 1.
        return folderPath.count { it == '/' }
    }

    val canBeShared: Boolean
        get() = isFirstLayer() || isParentShared == true

    fun isRoot(): Boolean {
        return folderPath == "/"
    }

    fun canEditFolderPermission(): Boolean {
        // Fewer than three slashes allows "/A" and "/A/B" in a team library, but not "/A/B/C".
        return inTeamLib && !this.isRoot() && folderPath.count { it == '/' } < 3
    }

    val accessPermission: AccessPermission get() {
        return AccessPermission(viewPermission, downloadPermission, uploadPermission, managePermission, ownPermission)
    }

    val hasPasswordAdmin: Boolean
        get() = enablePassword && accessPermission.own

    /**
     * Locked means a password is set and the user lacks own permission, the opposite of
     * hasPasswordAdmin for password-protected folders.
     */
    fun isLocked(): Boolean = enablePassword && !accessPermission.own

    fun setFromFolderVo(folderVo: FolderObjectVo, inTeamLib: Boolean) {
        id = folderVo.folderId
        this.inTeamLib = inTeamLib
        folderPath = folderVo.folderPath ?: ""
        parentId = folderVo.parentId
        shared = folderVo.isShared
        folderVo.additional?.let {
            // The list is turned back into JSON so that the lazy parser can read it; this has no
            // effect if the thumbnail lists were already read on this instance.
            thumbnailList = it.thumbnailList?.let { list -> Gson().toJson(list) } ?: ""

            it.sharingInfo?.let { sharingInfo ->
                sharingLink = sharingInfo.sharingLink
                sharingPassphrase = sharingInfo.passphrase
                sharingMtime = sharingInfo.mtime
                sharingType = sharingInfo.type
                privacyType = when {
                    // This has to run after shared and sharingLink are set above, because isShared
                    // reads both.
                    isShared -> SharingManager.PrivacyType.fromValue(sharingInfo.privacyTypeStr)
                    else -> SharingManager.PrivacyType.MANAGEMENT_USER_ONLY
                }

                enablePassword = sharingInfo.enablePassword ?: false
                expiration = sharingInfo.expiration
                isExpired = sharingInfo.isExpired

                ownerName = sharingInfo.owner?.name
                ownerId = sharingInfo.owner?.id

                shareRoles = sharingInfo.permission?.map { ShareRoleItem(it) } ?: emptyList()
            }

            it.accessPermission?.let { permission ->
                viewPermission = permission.view
                downloadPermission = permission.download
                uploadPermission = permission.upload
                managePermission = permission.manage
                ownPermission = permission.own
            }
        }
    }

    override fun hashCode(): Int {
        // The Long id is cut down to an Int, which matches equals comparing id only.
        return id.toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FolderTable

        return id == other.id
    }
}
