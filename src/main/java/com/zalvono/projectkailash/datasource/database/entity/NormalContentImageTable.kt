/*
 * Entity linking an album, and an optional provider user, to one image through a ToOne relation.
 * The relation is built in init, so it exists before any caller sets its target.
 */
package com.zalvono.projectkailash.datasource.database.entity

import io.objectbox.BoxStore
import io.objectbox.relation.ToOne

data class NormalContentImageTable (
    var pid: Long = 0,
    var albumId: Long = 0,
    var providerUserId: Long? = -1,
) {
    lateinit var image: ToOne<ImageTable>

    // What ObjectBox's build-time transformer adds: the store the cursor attaches, and the relations
    // set up at construction.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    init {
        image = ToOne(this, NormalContentImageTable_.image)
    }

    companion object {
        fun newWithImageId(albumId: Long, providerUserId: Long?, imageId: Long): NormalContentImageTable {
            val instance = NormalContentImageTable(
                pid = 0L,
                albumId = albumId,
                providerUserId = providerUserId,
            )
            // Only the target id is set, so the related ImageTable is never loaded here.
            instance.image.targetId = imageId
            return instance
        }
    }
}
