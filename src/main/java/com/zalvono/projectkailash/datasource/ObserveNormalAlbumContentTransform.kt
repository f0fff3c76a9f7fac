/*
 * Converts normal-album content rows to timeline images and carries over each row's provider user
 * id.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.NormalContentImageTable
import com.zalvono.projectkailash.datasource.item.TimelineImage

internal object ObserveNormalAlbumContentTransform : (List<NormalContentImageTable>) -> List<TimelineImage> {
    /**
     * Rows whose image link has target id -1 or a null target are dropped, so the !! below is only
     * reached with a target present.
     */
    override fun invoke(images: List<NormalContentImageTable>): List<TimelineImage> = images.filter { it.image.targetId != -1L && it.image.target != null }
        .map { TimelineImage.fromImageTable(it.image.target!!, it.providerUserId) }
}
