/*
 * Persists a group of similar images as an ObjectBox entity: fromVo copies a group's id, top pick
 * and image count into a row, and the images relation lists the ImageTable rows that link back to
 * this group.
 */
package com.zalvono.projectkailash.datasource.database.entity

import io.objectbox.BoxStore
import com.zalvono.projectkailash.datasource.network.vo.SimilarVo
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class SimilarTable(
    @Id var groupId: Long = 0,
    var topPick: Long = 0, // topPick ID
    var count: Int = 0,
    var inTeamLib: Boolean = false
) {
    @Backlink
    lateinit var images: ToMany<ImageTable>

    // What ObjectBox's build-time transformer adds: the store the cursor attaches, and the relations
    // set up at construction.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Assigns the lateinit images on every construction, so reading it never throws, even before
     * the row is stored.
     */
    init {
        images = ToMany(this, SimilarTable_.images)
    }

    companion object {
        fun fromVo(inTeamLib: Boolean, vo: SimilarVo) =
            SimilarTable(
                groupId = vo.id,
                topPick = vo.topPick,
                count = vo.count,
                inTeamLib = inTeamLib
            )
    }

}
