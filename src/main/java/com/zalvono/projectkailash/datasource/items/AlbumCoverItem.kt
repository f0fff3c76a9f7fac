/*
 * Maps three kinds of source data onto one cover value: image objects, smart-category objects and
 * smart-album base info. Each factory in the companion fills the same six fields. The two
 * readiness checks parse the stored status strings through ThumbStat each time they are called.
 */
package com.zalvono.projectkailash.datasource.items

import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo

data class AlbumCoverItem(
    var itemId: Long = 0,
    var unitId: Long = 0,
    var inTeamLib: Boolean = false,
    var mStatus: String ? = null,
    var smStatus: String ? = null,
    var cacheKey: String ?= "") : ISmallThumbHolder {
    companion object {
        /**
         * Every thumbnail field here comes through the nullable imageTableAdditional and
         * thumbnailStatus chain. If either link is null, unitId falls back to 0, while mStatus,
         * smStatus and cacheKey become null rather than the empty-string default.
         */
        fun fromImageObjectVo(imageObjectVo: ImageObjectVo): AlbumCoverItem {
            return AlbumCoverItem(
                itemId = imageObjectVo.itemId,
                unitId = imageObjectVo.imageTableAdditional?.thumbnailStatus?.thumbUnitId ?: 0,
                inTeamLib = imageObjectVo.inTeamLib,
                mStatus = imageObjectVo.imageTableAdditional?.thumbnailStatus?.mStatus,
                smStatus = imageObjectVo.imageTableAdditional?.thumbnailStatus?.smStatus,
                cacheKey = imageObjectVo.imageTableAdditional?.thumbnailStatus?.cacheKey
            )
        }

        /**
         * inTeamLib comes from the caller, not from the category object, and itemId takes the
         * category id.
         */
        fun fromSmartCategoryObjectVo(
            smartCategoryObjectVo: SmartCategoryObjectVo,
            inTeamLib: Boolean
        ): AlbumCoverItem {
            return AlbumCoverItem(
                itemId = smartCategoryObjectVo.categoryId,
                unitId = smartCategoryObjectVo.thumbAdditional?.thumbnail?.thumbUnitId ?: 0,
                inTeamLib = inTeamLib,
                mStatus = smartCategoryObjectVo.thumbAdditional?.thumbnail?.mStatus,
                smStatus = smartCategoryObjectVo.thumbAdditional?.thumbnail?.smStatus,
                cacheKey = smartCategoryObjectVo.thumbAdditional?.thumbnail?.cacheKey
            )
        }

        /**
         * Copies each field straight from the interface, with no fallback values.
         */
        fun fromSmartAlbumBaseTable(smartAlbumBaseInfo: ISmartAlbumBaseInfo): AlbumCoverItem {
            return AlbumCoverItem(
                itemId = smartAlbumBaseInfo.id,
                unitId = smartAlbumBaseInfo.thumbUnitId,
                inTeamLib = smartAlbumBaseInfo.inTeamLib,
                mStatus = smartAlbumBaseInfo.mStatus,
                smStatus = smartAlbumBaseInfo.smStatus,
                cacheKey = smartAlbumBaseInfo.cacheKey
            )
        }
    }

    /**
     * Nothing is cached, so reassigning smStatus changes the next result.
     */
    override fun isSmReady(): Boolean {
        return ThumbStat.fromString(smStatus).isReady()
    }

    override fun isMReady(): Boolean {
        return ThumbStat.fromString(mStatus).isReady()
    }
}
