package com.zalvono.projectkailash.datasource.database.entity

import io.objectbox.relation.ToOne

data class NormalContentImageTable (
    var pid: Long = 0,
    var albumId: Long = 0,
    var providerUserId: Long? = -1,
) {
    lateinit var image: ToOne<ImageTable>

    companion object {
        fun newWithImageId(albumId: Long, providerUserId: Long?, imageId: Long): NormalContentImageTable {
            val instance = NormalContentImageTable(
                pid = 0L,
                albumId = albumId,
                providerUserId = providerUserId,
            )
            // Only the relation id is set, so the image row need not be loaded.
            instance.image.targetId = imageId
            return instance
        }
    }
}
