/*
 * Keeps a smart category from the network as an ObjectBox entity that implements
 * ISmartAlbumBaseInfo; fromSmartCategory copies a SmartCategoryObjectVo into a fresh instance
 * field by field, turning null names and counts into "" and 0.
 */
package com.zalvono.projectkailash.datasource.database.entity

import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ConceptTable(
    @Id(assignable = true) override var id: Long = 0,
    override var inTeamLib: Boolean = false,
    override var name: String = "",
    override var itemCount: Int = 0,
    override var xlStatus: String? = "",
    override var mStatus: String? = "",
    override var smStatus: String? = "",
    override var cacheKey: String? = "",
    override var thumbUnitId: Long = 0,
    var displayThreshold: Int = 0,
    var sortIndex: Int = Int.MAX_VALUE,
) : ISmartAlbumBaseInfo {
    companion object {
        fun fromSmartCategory(
            smartCategory: SmartCategoryObjectVo,
            inTeamLib: Boolean,
        ): ConceptTable {
            return ConceptTable().also {
                it.id = smartCategory.categoryId
                it.inTeamLib = inTeamLib
                it.name = smartCategory.categoryName ?: ""
                it.itemCount = smartCategory.itemCount ?: 0
                // With no thumbnail, the status and cache fields keep their "" defaults and
                // thumbUnitId stays 0.
                smartCategory.thumbAdditional?.thumbnail?.also { thumb ->
                    it.xlStatus = thumb.xlStatus
                    it.mStatus = thumb.mStatus
                    it.smStatus = thumb.smStatus
                    it.cacheKey = thumb.cacheKey
                    it.thumbUnitId = thumb.thumbUnitId
                }
                it.displayThreshold = smartCategory.displayThreshold ?: 0
                // A missing sortIndex becomes Int.MAX_VALUE, so in ascending order it comes after
                // every set index.
                it.sortIndex = smartCategory.sortIndex ?: Int.MAX_VALUE
            }
        }
    }
}
