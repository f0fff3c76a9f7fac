/*
 * Holds the item id, unit id, team-library flag, cache key and two thumbnail status strings needed
 * to show an album cover. One of four companion factories builds it from a database row, a network
 * image object, a smart category object or smart-album base info. The two readiness checks parse
 * the stored status strings through ThumbStat on each call, so assigning a new mStatus or smStatus
 * changes their answers at once.
 */
package com.zalvono.projectkailash.datasource.item

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo

/**
 * cacheKey defaults to an empty string, but the network factories can set it to null when the
 * nested thumbnail data is absent.
 */
data class AlbumCoverItem(
    var itemId: Long = 0,
    var unitId: Long = 0,
    var inTeamLib: Boolean = false,
    var mStatus: String? = null,
    var smStatus: String? = null,
    var cacheKey: String? = ""
) : ISmallThumbHolder {
    /**
     * Parses smStatus on every call rather than caching the result, so it always reflects the
     * latest assigned value.
     */
    override fun isSmReady(): Boolean {
        return ThumbStat.fromString(smStatus).isReady()
    }

    /**
     * Same check as isSmReady, applied to mStatus.
     */
    override fun isMReady(): Boolean {
        return ThumbStat.fromString(mStatus).isReady()
    }

    companion object {
        /**
         * Copies the row's fields one-to-one with no fallbacks, since the table exposes
         * thumbUnitId directly.
         */
        fun fromImageTable(imageTable: ImageTable): AlbumCoverItem {
            return AlbumCoverItem(
                imageTable.itemId,
                imageTable.thumbUnitId,
                imageTable.inTeamLib,
                imageTable.mStatus,
                imageTable.smStatus,
                imageTable.cacheKey
            )
        }

        /**
         * All thumbnail fields come from the nested thumbnailStatus; if imageTableAdditional or
         * thumbnailStatus is null, unitId becomes 0 and the status strings and cacheKey become
         * null.
         */
        fun fromImageObjectVo(imageObjectVo: ImageObjectVo): AlbumCoverItem {
            return AlbumCoverItem(
                imageObjectVo.itemId,
                imageObjectVo.imageTableAdditional?.thumbnailStatus?.thumbUnitId ?: 0,
                imageObjectVo.inTeamLib,
                imageObjectVo.imageTableAdditional?.thumbnailStatus?.mStatus,
                imageObjectVo.imageTableAdditional?.thumbnailStatus?.smStatus,
                imageObjectVo.imageTableAdditional?.thumbnailStatus?.cacheKey,
            )
        }

        /**
         * The category id fills itemId and inTeamLib comes from the caller, not the object; a
         * missing thumbAdditional or thumbnail gives unitId 0 and null statuses and cacheKey.
         */
        fun fromSmartCategoryObjectVo(
            smartCategoryObjectVo: SmartCategoryObjectVo,
            inTeamLib: Boolean
        ): AlbumCoverItem {
            return AlbumCoverItem(
                smartCategoryObjectVo.categoryId,
                smartCategoryObjectVo.thumbAdditional?.thumbnail?.thumbUnitId ?: 0,
                inTeamLib,
                smartCategoryObjectVo.thumbAdditional?.thumbnail?.mStatus,
                smartCategoryObjectVo.thumbAdditional?.thumbnail?.smStatus,
                smartCategoryObjectVo.thumbAdditional?.thumbnail?.cacheKey,
            )
        }

        /**
         * Maps id to itemId; any implementation of ISmartAlbumBaseInfo can be passed, not only a
         * table row.
         */
        fun fromSmartAlbumBaseTable(smartAlbumBaseInfo: ISmartAlbumBaseInfo): AlbumCoverItem {
            return AlbumCoverItem(
                smartAlbumBaseInfo.id,
                smartAlbumBaseInfo.thumbUnitId,
                smartAlbumBaseInfo.inTeamLib,
                smartAlbumBaseInfo.mStatus,
                smartAlbumBaseInfo.smStatus,
                smartAlbumBaseInfo.cacheKey
            )
        }
    }
}
