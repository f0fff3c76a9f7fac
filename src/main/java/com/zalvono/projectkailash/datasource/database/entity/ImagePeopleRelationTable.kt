/*
 * Stores only a category id and a team-library flag as an ObjectBox row. fromSmartCategory reuses
 * the category's categoryId as the row id, so each category maps to one row.
 */
package com.zalvono.projectkailash.datasource.database.entity

import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ImagePeopleRelationTable(
    @Id
    var id: Long = 0,

    var inTeamLib: Boolean = false,
) {
    companion object {
        fun fromSmartCategory(smartCategory: SmartCategoryObjectVo, inTeamLib: Boolean): ImagePeopleRelationTable {
            return ImagePeopleRelationTable(
                smartCategory.categoryId,
                inTeamLib,
            )
        }
    }
}
