/*
 * AlbumTable keeps a flat local copy of one album. It is filled from a network
 * NormalAlbumObjectVo, either by setFromNormalAlbumVo on an existing instance or by the
 * fromNormalAlbumVo factory, which starts from a default instance. Sharing and permission fields
 * belong to SharingInfoBaseTable but are written here and read back by accessPermission,
 * getShareInfoDisplayString and the share comparator. Callers read derived views: realType,
 * thumbnail readiness, a display-only equality check and comparators that sort by a priority list
 * of keys.
 */
package com.zalvono.projectkailash.datasource.database.entity

import android.content.Context
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.AlbumCondition
import com.zalvono.projectkailash.datasource.item.ISmallThumbHolder
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import com.zalvono.projectkailash.datasource.item.ThumbStat
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import com.zalvono.projectkailash.ui.publicshare.SharingManager
import com.zalvono.projectkailash.util.NaturalOrderComparator
import com.zalvono.projectkailash.util.toInt
import kotlin.math.sign

/**
 * This class capture the essence of [NormalAlbumObjectVo].
 */
data class AlbumTable (
    var type: AlbumRepository.NormalAlbumType = AlbumRepository.NormalAlbumType.NORMAL,
    var name: String = "",
    var itemCount: Int = 0,
    override var isShared: Boolean = false,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var createTime: Long = 0,
    var temporaryShared: Boolean = false,
    var passphrase: String? = null,
    var ownerUserId: Long = -1,
    var isSharedWithMe: Boolean = false,
    var freezeAlbum: Boolean = false, // This album has collapsed into a condition-based album.

    var condition: AlbumCondition? = null,
    var providerCount: Int = 0,

    var xlStatus: String? = "",
    var mStatus: String? = "",
    var smStatus: String? = "",
    var cacheKey: String? = "",
    var thumbUnitId: Long = 0
): SharingInfoBaseTable(), ISmallThumbHolder {

    /**
     * Null name, counts and times become "" or 0. Every nested block under additional is copied
     * only when that block is present, so calling this on a reused instance keeps the old
     * thumbnail, sharing, permission, condition and providerCount values whenever the new object
     * omits them.
     */
    fun setFromNormalAlbumVo(album: NormalAlbumObjectVo, isSharedWithMe: Boolean) {
        this.id = album.id
        this.type = AlbumRepository.NormalAlbumType.fromType(album.type)
        this.name = album.name ?: ""
        this.itemCount = album.itemCount ?: 0
        this.isShared = album.isShared
        this.startTime = album.startTime ?: 0
        this.endTime = album.endTime ?: 0
        this.createTime = album.createTime ?: 0
        this.temporaryShared = album.temporaryShared
        this.passphrase = album.passphrase

        this.ownerUserId = album.ownerUserId
        this.isSharedWithMe = isSharedWithMe

        this.freezeAlbum = album.freezeAlbum

        // When additional is null, none of the blocks below runs, and everything they set keeps
        // its previous or default value.
        album.additional?.let {
            it.thumbnailStatus?.let {
                this.xlStatus = it.xlStatus
                this.mStatus = it.mStatus
                this.smStatus = it.smStatus
                this.cacheKey = it.cacheKey
                this.thumbUnitId = it.thumbUnitId
            }

            it.sharingInfo?.let {
                sharingLink = it.sharingLink
                sharingPassphrase = it.passphrase
                sharingMtime = it.mtime
                sharingType = it.type
                privacyType = SharingManager.PrivacyType.fromValue(it.privacyTypeStr)
                // A missing enablePassword counts as false, not as unknown.
                enablePassword = it.enablePassword ?: false
                expiration = it.expiration
                isExpired = it.isExpired
                ownerName = it.owner?.name
                ownerId = it.owner?.id
                // A missing permission list gives an empty shareRoles, never null.
                shareRoles = it.permission?.map { role ->
                    ShareRoleItem(role)
                } ?: listOf()
            }

            it.accessPermission?.let {
                viewPermission = it.view
                downloadPermission = it.download
                uploadPermission = it.upload
                managePermission = it.manage
                ownPermission = it.own
            }

            it.condition?.let {
                this.condition = it
            }

            it.providerCount?.let {
                this.providerCount = it
            }
        }
    }

    /**
     * A new AccessPermission is built from the five superclass flags on every read, so it always
     * reflects their current values.
     */
    val accessPermission: AccessPermission
        get() = AccessPermission(viewPermission, downloadPermission, uploadPermission, managePermission, ownPermission)

    /**
     * A frozen album reports CONDITION whatever its stored type is. For example, type NORMAL with
     * freezeAlbum true gives CONDITION. The comparators below sort on the stored type, not on this
     * value.
     */
    val realType: AlbumRepository.NormalAlbumType get() {
        return if(freezeAlbum) {
            AlbumRepository.NormalAlbumType.CONDITION
        } else {
            type
        }
    }

    /**
     * Each readiness check parses the stored status string through ThumbStat on every call. Only
     * the small and medium checks override the ISmallThumbHolder interface.
     */
    fun isXlReady(): Boolean {
        return ThumbStat.fromString(xlStatus).isReady()
    }

    override fun isSmReady(): Boolean {
        return ThumbStat.fromString(smStatus).isReady()
    }

    override fun isMReady(): Boolean {
        return ThumbStat.fromString(mStatus).isReady()
    }

    /**
     * Gives an empty string when the album is not shared or its privacy type is UNKNOWN, so
     * callers can show the result without checking first.
     */
    fun getShareInfoDisplayString(context: Context): String {
        return if (isShared && privacyType != SharingManager.PrivacyType.UNKNOWN)
            privacyType.getDisplayAlbumString(context)
        else
            ""
    }

    /**
     * Compares only the fields listed here. Differences in mStatus, smStatus, the times, the
     * passphrase or the owner alone still return true.
     */
    fun areDisplayedContentsTheSame(albumTable: AlbumTable): Boolean {
        return this.id == albumTable.id
                && this.name == albumTable.name
                && this.itemCount == albumTable.itemCount
                && this.isShared == albumTable.isShared
                && this.realType == albumTable.realType
                && this.xlStatus == albumTable.xlStatus
                && this.cacheKey == albumTable.cacheKey
                && this.enablePassword == albumTable.enablePassword
                && this.hasExpiration == albumTable.hasExpiration
                && this.isExpired == albumTable.isExpired
                && this.privacyType == albumTable.privacyType
    }

    companion object {
        fun fromNormalAlbumVo(album: NormalAlbumObjectVo, isSharedWithMe: Boolean): AlbumTable {
            return AlbumTable().apply { setFromNormalAlbumVo(album, isSharedWithMe) }
        }

        fun getAlbumListComparator(
            sortByList: List<SortingManager.AlbumSortBy>,
            sortDirection: SortingManager.SortDirection
        ): Comparator<AlbumTable> {
            // Keys are tried in list order, and the first key whose values differ decides the
            // result. Multiplying by directionFlag reverses the order when the flag is negative.
            return Comparator<AlbumTable> { p1, p2 ->
                for (sortBy in sortByList) {
                    when (sortBy) {
                        SortingManager.AlbumSortBy.ALBUM_NAME -> {
                            if (p1.name != p2.name) {
                                return@Comparator NaturalOrderComparator.compareByNaturalOrder(
                                    p1.name,
                                    p2.name
                                ) * sortDirection.directionFlag
                            }
                        }
                        SortingManager.AlbumSortBy.ALBUM_TYPE -> {
                            if (p2.type != p1.type) {
                                // Orders by the enum declaration position of type. For example,
                                // ordinals 0 and 2 give -2 before the direction is applied.
                                return@Comparator (p1.type.ordinal - p2.type.ordinal) * sortDirection.directionFlag
                            }
                        }
                        // The two checks point in opposite directions. isShared subtracts p1 from
                        // p2, so for a positive flag a shared album (1) comes before an unshared
                        // one (0 - 1 = -1). isSharedWithMe subtracts p2 from p1, so albums shared
                        // with the user come after the others.
                        SortingManager.AlbumSortBy.SHARING_STATUS -> {
                            if (p2.isShared != p1.isShared) {
                                return@Comparator (p2.isShared.toInt() - p1.isShared.toInt()) * sortDirection.directionFlag
                            }
                            if (p2.isSharedWithMe != p1.isSharedWithMe) {
                                return@Comparator (p1.isSharedWithMe.toInt() - p2.isSharedWithMe.toInt()) * sortDirection.directionFlag
                            }
                        }
                        SortingManager.AlbumSortBy.STARTING_TIME -> {
                            if (p2.startTime != p1.startTime) {
                                // The Long difference is reduced to its sign so it fits the Int
                                // result. For example, 5000 - 2000 = 3000 becomes 1.
                                return@Comparator (p1.startTime - p2.startTime).times(sortDirection.directionFlag).sign
                            }
                        }
                        SortingManager.AlbumSortBy.CREATE_TIME -> {
                            if (p2.createTime != p1.createTime) {
                                return@Comparator (p1.createTime - p2.createTime).times(sortDirection.directionFlag).sign
                            }
                        }
                        else -> {}
                    }
                }
                // Returns 0 when every key ties or sortByList is empty. Keys that fall into the
                // else branch are ignored.
                0
            }
        }

        /**
         * Same scheme as the album comparator, but this one has no SHARING_STATUS key, ignores
         * CREATE_TIME and adds the sharing modification time.
         */
        fun getShareListComparator(
            sortByList: List<SortingManager.AlbumSortBy>,
            sortDirection: SortingManager.SortDirection
        ): Comparator<AlbumTable> {
            return Comparator<AlbumTable> { p1, p2 ->
                for (sortBy in sortByList) {
                    when (sortBy) {
                        SortingManager.AlbumSortBy.ALBUM_NAME -> {
                            if (p2.name != p1.name) {
                                return@Comparator NaturalOrderComparator.compareByNaturalOrder(
                                    p1.name,
                                    p2.name
                                ) * sortDirection.directionFlag
                            }
                        }
                        SortingManager.AlbumSortBy.ALBUM_TYPE -> {
                            if (p2.type != p1.type) {
                                return@Comparator (p1.type.ordinal - p2.type.ordinal) * sortDirection.directionFlag
                            }
                        }
                        SortingManager.AlbumSortBy.STARTING_TIME -> {
                            if (p2.startTime != p1.startTime) {
                                return@Comparator (p1.startTime - p2.startTime).times(sortDirection.directionFlag).sign
                            }
                        }
                        SortingManager.AlbumSortBy.SHARE_MOD_TIME -> {
                            if (p2.sharingMtime != p1.sharingMtime) {
                                // A null sharingMtime counts as 0. For example, null against 100
                                // gives 0 - 100, whose sign is -1, so with a positive flag the
                                // album without a time sorts first.
                                return@Comparator ((p1.sharingMtime ?: 0L) - (p2.sharingMtime ?: 0L)).times(sortDirection.directionFlag).sign
                            }
                        }
                        else -> {}
                    }
                }
                0
            }
        }
    }
}
