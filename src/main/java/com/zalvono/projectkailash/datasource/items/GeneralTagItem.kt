/*
 * Holds a smart-album tag built from a server category object by fromSmartCategory, which also
 * records the position passed in as serverOrder.
 */
package com.zalvono.projectkailash.datasource.items

import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo

data class GeneralTagItem(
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
    companion object {
        fun fromSmartCategory(
            smartCategory: SmartCategoryObjectVo,
            inTeamLib: Boolean,
            serverOrder: Int = 0,
        ): GeneralTagItem {
            return GeneralTagItem().also {
                it.id = smartCategory.categoryId
                it.inTeamLib = inTeamLib
                // A missing name falls back to an empty string and a missing count to 0.
                it.name = smartCategory.categoryName.orEmpty()
                it.itemCount = smartCategory.itemCount ?: 0
                it.serverOrder = serverOrder
                // Without a thumbnail, the status strings and cache key keep their empty-string
                // defaults and thumbUnitId stays 0; with one, its values are copied as given,
                // nulls included.
                smartCategory.thumbAdditional?.thumbnail?.let { thumbnail ->
                    it.xlStatus = thumbnail.xlStatus
                    it.mStatus = thumbnail.mStatus
                    it.smStatus = thumbnail.smStatus
                    it.cacheKey = thumbnail.cacheKey
                    it.thumbUnitId = thumbnail.thumbUnitId
                }
            }
        }
    }
}
