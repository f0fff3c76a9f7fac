/*
 * Holds one person album's id, name, item count, cover and thumbnail status fields, built from a
 * smart category object by fromSmartCategory. Instances are sorted with comparator and compared by
 * id alone, so two items with the same id are equal and hash alike even when their other fields
 * differ.
 */
package com.zalvono.projectkailash.datasource.items

import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo

data class PersonItem(
    override var id: Long = 0,
    override var inTeamLib: Boolean = false,
    override var name: String = "",
    override var itemCount: Int = 0,
    override var xlStatus: String? = "",
    override var mStatus: String? = "",
    override var smStatus: String? = "",
    override var cacheKey: String? = "",
    override var thumbUnitId: Long = 0L,
    var cover: Long? = null
): ISmartAlbumBaseInfo {

    companion object {
        /**
         * A missing name becomes an empty string and a missing count becomes zero. The thumbnail
         * fields keep their defaults when thumbAdditional or its thumbnail is null.
         */
        fun fromSmartCategory(smartCategory: SmartCategoryObjectVo, inTeamLib: Boolean): PersonItem {
            val personCount = PersonItem()
            personCount.id = smartCategory.categoryId
            personCount.inTeamLib = inTeamLib
            personCount.name = smartCategory.categoryName ?: ""
            personCount.itemCount = smartCategory.itemCount ?: 0
            personCount.cover = smartCategory.cover

            smartCategory.thumbAdditional?.let { item ->
                item.thumbnail?.let { thumb ->
                    personCount.xlStatus = thumb.xlStatus
                    personCount.mStatus = thumb.mStatus
                    personCount.smStatus = thumb.smStatus
                    personCount.cacheKey = thumb.cacheKey
                    personCount.thumbUnitId = thumb.thumbUnitId
                }
            }
            return personCount
        }

        // Named persons first, then by descending item count
        val comparator: Comparator<PersonItem> = Comparator { lhs: PersonItem, rhs: PersonItem ->
            if (lhs.name.isNotEmpty() && rhs.name.isEmpty()) {
                -1
            } else if (lhs.name.isEmpty() && rhs.name.isNotEmpty()) {
                1
            } else {
                // When both are named or both unnamed, the larger count comes first; for example,
                // counts 3 and 7 give 7 - 3 = 4, which puts rhs first.
                rhs.itemCount - lhs.itemCount
            }
        }
    }

    /**
     * Uses only id, to match equals.
     */
    override fun hashCode(): Int {
        return id.toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PersonItem
        return id == other.id
    }
}
