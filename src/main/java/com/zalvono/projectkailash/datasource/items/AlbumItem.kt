/*
 * AlbumItem holds one album's display, sharing and thumbnail state, and is filled from a network
 * album object through fromNormalAlbumVo, which creates a default item and then calls
 * setFromNormalAlbumVo. Several values are derived on read rather than stored: expiration
 * presence, the effective album type and thumbnail readiness. The companion picks a sharing icon
 * from the password and expiration flags.
 */
package com.zalvono.projectkailash.datasource.items

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.AlbumCondition
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo

data class AlbumItem(
    var id: Long = 0,
    var sharingLink: String? = null,
    var sharingPassphrase: String? = null,
    var sharingMtime: Long? = null,
    var sharingType: String? = null,
    var enablePassword: Boolean = false,
    var expiration: Long? = null,
    var isExpired: Boolean? = null,
    var ownerName: String? = null,
    var ownerId: Long? = null,
    var accessPermission: AccessPermission = AccessPermission(),
    var type: NormalAlbumType = NormalAlbumType.NORMAL,
    var name: String = "",
    var itemCount: Int = 0,
    var isShared: Boolean = false,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var createTime: Long = 0L,
    var temporaryShared: Boolean = false,
    var passphrase: String? = null,
    var ownerUserId: Long = -1,
    var isSharedWithMe: Boolean = false,
    var freezeAlbum: Boolean = false,
    var condition: AlbumCondition? = null,
    var providerCount: Int = 0,
    var xlStatus: String? = "",
    var mStatus: String? = "",
    var smStatus: String? = "",
    var cacheKey: String? = "",
    var thumbUnitId: Long = 0
) : ISmallThumbHolder, IAlbumItem {

    /**
     * Only a positive expiration counts, so a null or zero expiration gives false.
     */
    val hasExpiration: Boolean
        get() = (expiration ?: 0L) > 0L

    /**
     * Overwrites the top-level fields, using 0 or an empty name when the source value is null. The
     * nested blocks run only when additional, thumbnailStatus or sharingInfo is present, so
     * otherwise the earlier thumbnail and sharing values are kept.
     */
    fun setFromNormalAlbumVo(album: NormalAlbumObjectVo, isSharedWithMe: Boolean) {
        id = album.id
        type = NormalAlbumType.fromType(album.type)
        name = album.name ?: ""
        itemCount = album.itemCount ?: 0
        isShared = album.isShared
        startTime = album.startTime ?: 0
        endTime = album.endTime ?: 0
        createTime = album.createTime ?: 0
        temporaryShared = album.temporaryShared
        passphrase = album.passphrase
        ownerUserId = album.ownerUserId
        this.isSharedWithMe = isSharedWithMe
        freezeAlbum = album.freezeAlbum
        album.additional?.run {
            // The this@AlbumItem qualifier is needed because the receiver has members with the
            // same names, which would otherwise shadow the item's properties.
            thumbnailStatus?.run {
                this@AlbumItem.xlStatus = this.xlStatus
                this@AlbumItem.mStatus = this.mStatus
                this@AlbumItem.smStatus = this.smStatus
                this@AlbumItem.cacheKey = this.cacheKey
                this@AlbumItem.thumbUnitId = this.thumbUnitId
            }

            sharingInfo?.run {
                this@AlbumItem.sharingLink = this.sharingLink
                sharingPassphrase = this.passphrase
                sharingMtime = this.mtime
                sharingType = this.type
                this@AlbumItem.enablePassword = this.enablePassword ?: false
                this@AlbumItem.expiration = this.expiration
                this@AlbumItem.isExpired = this.isExpired
                ownerName = this.owner?.name
                ownerId = this.owner?.id
            }

            // When additional is present, a null permission is replaced with a default one,
            // whereas condition and providerCount below keep their current values on null.
            this@AlbumItem.accessPermission = this.accessPermission ?: AccessPermission()
            this@AlbumItem.condition = condition ?: this@AlbumItem.condition
            this@AlbumItem.providerCount = this@run.providerCount ?: this@AlbumItem.providerCount
        }
    }

    /**
     * A frozen album is always reported as CONDITION, whatever its stored type.
     */
    val realType: NormalAlbumType
        get() {
            return if (freezeAlbum) NormalAlbumType.CONDITION else type
        }

    /**
     * The status string is parsed by ThumbStat on every call, and nothing is cached.
     */
    fun isXlReady(): Boolean {
        return ThumbStat.fromString(xlStatus).isReady()
    }

    override fun isSmReady(): Boolean
        = ThumbStat.fromString(smStatus).isReady()

    override fun isMReady(): Boolean
        = ThumbStat.fromString(mStatus).isReady()

    // Compare only the fields that change the displayed content
    fun areDisplayedContentsTheSame(albumTable: AlbumItem): Boolean {
        // This uses realType and hasExpiration rather than the raw fields, so freezing an album
        // counts as a change, but moving a positive expiration from 100 to 200 does not.
        return (
            id == albumTable.id &&
                name == albumTable.name &&
                itemCount == albumTable.itemCount &&
                isShared == albumTable.isShared &&
                realType == albumTable.realType &&
                xlStatus == albumTable.xlStatus &&
                cacheKey == albumTable.cacheKey &&
                enablePassword == albumTable.enablePassword &&
                hasExpiration == albumTable.hasExpiration &&
                isExpired == albumTable.isExpired
            )
    }

    companion object {
        /**
         * Fields that setFromNormalAlbumVo leaves untouched keep their constructor defaults.
         */
        fun fromNormalAlbumVo(album: NormalAlbumObjectVo, isSharedWithMe: Boolean): AlbumItem {
            return AlbumItem().apply {
                setFromNormalAlbumVo(album, isSharedWithMe)
            }
        }

        fun getSharingIndicatorRes(albumItem: AlbumItem): Int {
            return getSharingIndicatorRes(albumItem.enablePassword, albumItem.hasExpiration)
        }

        /**
         * Password plus expiration gives ic_lock_calendar, password alone gives ic_lock,
         * expiration alone gives ic_shared_calendar, and neither gives ic_shared.
         */
        fun getSharingIndicatorRes(enablePassword: Boolean, hasExpiration: Boolean): Int {
            return if (enablePassword) {
                if (hasExpiration) {
                    R.drawable.ic_lock_calendar
                } else {
                    R.drawable.ic_lock
                }
            } else {
                if (hasExpiration) {
                    R.drawable.ic_shared_calendar
                } else {
                    R.drawable.ic_shared
                }
            }
        }
    }
}
