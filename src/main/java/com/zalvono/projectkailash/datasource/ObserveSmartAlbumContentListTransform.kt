/*
 * Maps each smart-content row to a timeline image built from the image it links to. Order and
 * length are kept, and no row is filtered out.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.SmartContentImageTable
import com.zalvono.projectkailash.datasource.item.TimelineImage

internal object ObserveSmartAlbumContentListTransform : (List<SmartContentImageTable>) -> List<TimelineImage> {
    override fun invoke(imageList: List<SmartContentImageTable>): List<TimelineImage> {
        return imageList.map { TimelineImage.fromImageTable(it.image.target) }
    }
}
