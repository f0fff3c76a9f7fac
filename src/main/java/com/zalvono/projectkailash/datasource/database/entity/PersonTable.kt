/*
 * Person smart-album record built from a server category, with identity based only on id and a
 * fixed display ordering. fromSmartCategory fills in defaults wherever the category has nulls.
 * equals and hashCode look only at id, so two records with the same id but different names are
 * equal in sets and maps.
 */
package com.zalvono.projectkailash.datasource.database.entity

import com.zalvono.projectkailash.datasource.item.IMergePeopleItem
import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo

data class PersonTable(
    override var id: Long = 0,
    override var inTeamLib: Boolean = false,
    override var name: String = "",
    override var itemCount: Int = 0,
    override var xlStatus: String? = "",
    override var mStatus: String? = "",
    override var smStatus: String? = "",
    override var cacheKey: String? = "",
    override var thumbUnitId: Long = 0,
    var isShow: Boolean = true,
    var cover: Long? = null
): ISmartAlbumBaseInfo, IMergePeopleItem {

    /**
     * The Long id is truncated to Int, so ids that differ only above 32 bits share a hash; equals
     * still compares the full id.
     */
    override fun hashCode(): Int {
        return id.toInt()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> this.id == (other as PersonTable).id
        }
    }

    companion object {
        fun fromSmartCategory(smartCategory: SmartCategoryObjectVo, inTeamLib: Boolean): PersonTable {
            return PersonTable().also {
                it.id = smartCategory.categoryId
                it.inTeamLib = inTeamLib
                it.name = smartCategory.categoryName ?: ""
                it.itemCount = smartCategory.itemCount ?: 0
                it.isShow = smartCategory.isShow ?: true
                it.cover = smartCategory.cover
                // The thumbnail fields keep their defaults (empty strings, 0) when thumbAdditional
                // or its thumbnail is null.
                smartCategory.thumbAdditional?.thumbnail?.let { status ->
                    it.xlStatus = status.xlStatus
                    it.mStatus = status.mStatus
                    it.smStatus = status.smStatus
                    it.cacheKey = status.cacheKey
                    it.thumbUnitId = status.thumbUnitId
                }
            }
        }

        /**
         * Named people come before unnamed ones, and within each group a larger itemCount sorts
         * first: counts 3 and 8 give 8-3=5, so the 8 comes first.
         */
        val comparator = Comparator<PersonTable> { p1, p2 ->
            when {
                p1.name.isNotEmpty() && p2.name.isEmpty() -> -1
                p1.name.isEmpty() && p2.name.isNotEmpty() -> 1
                else -> p2.itemCount - p1.itemCount
            }
        }
    }
}
