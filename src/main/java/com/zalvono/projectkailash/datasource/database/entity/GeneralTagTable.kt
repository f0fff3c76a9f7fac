/*
 * Holds one smart category as a mutable row implementing ISmartAlbumBaseInfo, filled from a
 * network SmartCategoryObjectVo by the companion factory, which copies identity, count and
 * ordering and takes thumbnail state only when the response carries one.
 */
package com.zalvono.projectkailash.datasource.database.entity

import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo

data class GeneralTagTable(

    override var id: Long = 0L,

    override var inTeamLib: Boolean = false,

    override var name: String = "",

    override var itemCount: Int = 0,

    override var xlStatus: String? = "",

    override var mStatus: String? = "",

    override var smStatus: String? = "",

    override var cacheKey: String? = "",

    override var thumbUnitId: Long = 0L,

    var serverOrder: Int = 0,

    ) : ISmartAlbumBaseInfo {

    /**
     * This and the two overrides below only call the interface defaults, so their results match
     * ISmartAlbumBaseInfo.
     */
    override val availableSmallSize: ThumbSize get() {
        return super.availableSmallSize
    }

    override fun isMReady(): Boolean {
        return super.isMReady()
    }

    override fun isSmReady(): Boolean {
        return super.isSmReady()
    }

    companion object {
        /**
         * A null name or item count becomes an empty name or zero, and serverOrder is zero unless
         * the caller passes it.
         */
        fun fromSmartCategory(
            smartCategory: SmartCategoryObjectVo,
            inTeamLib: Boolean,
            serverOrder: Int = 0,
        ) = GeneralTagTable().apply {
            this.id = smartCategory.categoryId
            this.inTeamLib = inTeamLib
            this.name = smartCategory.categoryName ?: ""
            this.itemCount = smartCategory.itemCount ?: 0
            this.serverOrder = serverOrder

            // When thumbAdditional or its thumbnail is null, every thumbnail field keeps its
            // constructor default.
            smartCategory.thumbAdditional?.thumbnail?.also {
                this.xlStatus = it.xlStatus
                this.mStatus = it.mStatus
                this.smStatus = it.smStatus
                this.cacheKey = it.cacheKey
                this.thumbUnitId = it.thumbUnitId
            }
        }
    }
}
