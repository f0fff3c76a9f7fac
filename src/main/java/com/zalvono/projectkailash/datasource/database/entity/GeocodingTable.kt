/*
 * Stores one location category from a network smart-category object as an ObjectBox row, keyed by
 * the category id with serverOrder indexed. fromSmartCategory copies the object's fields and turns
 * null text into "" and a null count into 0. Thumbnail status fields are only filled when
 * thumbnail data is present. displayName then picks the most specific non-empty place label.
 */
package com.zalvono.projectkailash.datasource.database.entity

import android.text.TextUtils
import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

@Entity
data class GeocodingTable(
    @Id
    override var id: Long = 0,
    override var inTeamLib: Boolean = false,
    override var name: String = "",
    override var itemCount: Int = 0,
    override var xlStatus: String? = "",
    override var mStatus: String? = "",
    override var smStatus: String? = "",
    override var cacheKey: String? = "",
    override var thumbUnitId: Long = 0,
    var countryId: String? = null,
    var country: String = "",
    var firstLevelLocale: String = "",
    var secondLevelLocale: String = "",

    @Index
    var serverOrder: Int = 0
) : ISmartAlbumBaseInfo {
    companion object {
        /**
         * Because id is taken from categoryId, the same category always maps to the same row id;
         * serverOrder defaults to 0 when the caller gives none.
         */
        fun fromSmartCategory(smartCategory: SmartCategoryObjectVo, inTeamLib: Boolean, serverOrder: Int = 0): GeocodingTable =
            GeocodingTable().apply {
                id = smartCategory.categoryId
                this.inTeamLib = inTeamLib
                name = smartCategory.categoryName ?: ""
                itemCount = smartCategory.itemCount ?: 0
                countryId = smartCategory.countryId
                country = smartCategory.country ?: ""
                firstLevelLocale = smartCategory.firstLevelLocale ?: ""
                secondLevelLocale = smartCategory.secondLevelLocale ?: ""
                this.serverOrder = serverOrder

                // If thumbAdditional or its thumbnail is null, the status fields and cacheKey stay
                // "" and thumbUnitId stays 0.
                smartCategory.thumbAdditional?.thumbnail?.let { thumbnail ->
                    xlStatus = thumbnail.xlStatus
                    mStatus = thumbnail.mStatus
                    smStatus = thumbnail.smStatus
                    cacheKey = thumbnail.cacheKey
                    thumbUnitId = thumbnail.thumbUnitId
                }
            }
    }

    /**
     * Checks from finest to coarsest: with secondLevelLocale "" and firstLevelLocale "Kyoto" it
     * returns "Kyoto", and with both empty it returns name; TextUtils.isEmpty counts null or zero
     * length as empty.
     */
    val displayName: String
        get() = when {
            !TextUtils.isEmpty(secondLevelLocale) -> secondLevelLocale
            !TextUtils.isEmpty(firstLevelLocale) -> firstLevelLocale
            else -> name
        }
}
