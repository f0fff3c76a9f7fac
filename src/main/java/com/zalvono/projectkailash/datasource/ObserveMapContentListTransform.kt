package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.TimelineImage

/**
 * Yields exactly one TimelineImage per row, in input order, with no filtering. An empty input
 * gives an empty list.
 */
internal object ObserveMapContentListTransform : (List<ImageTable>) -> List<TimelineImage> {
    // The params of Map Content Transform is ImageTable instead of SmartContentImageTable
    override fun invoke(images: List<ImageTable>): List<TimelineImage> {
        return images.map { TimelineImage.fromImageTable(it) }
    }
}
