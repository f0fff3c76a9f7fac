/*
 * Holds a location-based smart album and builds it from a network smart-category object, filling
 * the shared smart-album fields plus country and two locale levels. fromSmartCategory replaces
 * null names, counts and locales with empty strings or zero, and copies thumbnail statuses only
 * when a thumbnail is present. getDisplayName then picks the most specific non-empty label, while
 * thumbnail readiness comes from the ISmartAlbumBaseInfo defaults reading smStatus and mStatus.
 */
package com.zalvono.projectkailash.datasource.items

import android.text.TextUtils
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ThumbnailAdditional
import com.zalvono.projectkailash.datasource.vo.objects.ThumbnailStatus

data class GeocodingItem(
        override var id: Long = 0L,
        override var inTeamLib: Boolean = false,
        override var name: String = "",
        override var itemCount: Int = 0,
        override var xlStatus: String? = "",
        override var mStatus: String? = "",
        override var smStatus: String? = "",
        override var cacheKey: String? = "",
        override var thumbUnitId: Long = 0L,
        var countryId: String? = null,
        var country: String = "",
        var firstLevelLocale: String = "",
        var secondLevelLocale: String = "",
        var serverOrder: Int = 0
) : ISmartAlbumBaseInfo {
    companion object {
        fun fromSmartCategory(
            smartCategory: SmartCategoryObjectVo,
            inTeamLib: Boolean,
            serverOrder: Int = 0
        ): GeocodingItem {
            return GeocodingItem().apply {
                id = smartCategory.categoryId
                this.inTeamLib = inTeamLib
                name = smartCategory.categoryName ?: ""
                itemCount = smartCategory.itemCount ?: 0
                countryId = smartCategory.countryId
                country = smartCategory.country ?: ""
                firstLevelLocale = smartCategory.firstLevelLocale ?: ""
                secondLevelLocale = smartCategory.secondLevelLocale ?: ""
                this.serverOrder = serverOrder
                // When thumbAdditional or its thumbnail is null, the status fields and cacheKey
                // keep their empty-string defaults and thumbUnitId stays 0.
                smartCategory.thumbAdditional?.thumbnail?.let { thumb ->
                    xlStatus = thumb.xlStatus
                    mStatus = thumb.mStatus
                    smStatus = thumb.smStatus
                    cacheKey = thumb.cacheKey
                    thumbUnitId = thumb.thumbUnitId
                }
            }
        }
    }

    /**
     * Falls back from secondLevelLocale to firstLevelLocale to name; e.g. secondLevelLocale "" and
     * firstLevelLocale "Kyoto" gives "Kyoto".
     */
    fun getDisplayName(): String {
        return if (!TextUtils.isEmpty(secondLevelLocale)) {
            secondLevelLocale
        } else if (!TextUtils.isEmpty(firstLevelLocale)) {
            firstLevelLocale
        } else {
            name
        }
    }
}
