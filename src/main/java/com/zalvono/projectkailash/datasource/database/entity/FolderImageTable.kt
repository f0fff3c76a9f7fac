package com.zalvono.projectkailash.datasource.database.entity

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class FolderImageTable(
    @Id var pid: Long = 0L,
    var folderId: Long = 0L,
) {
    lateinit var image: ToOne<ImageTable>

    // What ObjectBox's build-time transformer adds: the store the cursor attaches, and the relations
    // set up at construction.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    init {
        image = ToOne(this, FolderImageTable_.image)
    }
    companion object {
        fun fromRelation(folderId: Long, imageId: Long): FolderImageTable {
            return FolderImageTable(
                folderId = folderId,
            ).also {
                // Relies on ObjectBox initialising the ToOne at construction; setting targetId
                // links the image without loading it.
                it.image.targetId = imageId
            }
        }
    }
}
