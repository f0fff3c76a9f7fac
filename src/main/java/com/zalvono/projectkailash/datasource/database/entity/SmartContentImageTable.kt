/*
 * Records that one ImageTable row belongs to a smart album category, keyed by categoryId and
 * categoryType, through an ObjectBox ToOne relation. The companion factory builds an unsaved row
 * with only the target id set.
 */
package com.zalvono.projectkailash.datasource.database.entity

import io.objectbox.BoxStore
import com.zalvono.projectkailash.datasource.AlbumRepository

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class SmartContentImageTable(
    @Id
    var pid: Long = 0,
    var categoryId: Long = 0,
    var categoryType: AlbumRepository.SmartAlbumType = AlbumRepository.SmartAlbumType.MY_FAVORITE,
) {
    /**
     * Created in init, so get can set targetId safely. It is outside the constructor, so
     * data-class equals, hashCode and copy ignore it.
     */
    lateinit var image: ToOne<ImageTable>

    // What ObjectBox's build-time transformer adds: the store the cursor attaches, and the relations
    // set up at construction.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    init {
        image = ToOne(this, SmartContentImageTable_.image)
    }

    companion object {
        /**
         * pid stays 0, so ObjectBox treats the result as new and assigns an id on put.
         */
        fun get(
            categoryId: Long,
            type: AlbumRepository.SmartAlbumType,
            imageId: Long,
        ): SmartContentImageTable {
            return SmartContentImageTable(
                categoryId = categoryId,
                categoryType = type
            ).apply {
                image.targetId = imageId
            }
        }
    }
}
