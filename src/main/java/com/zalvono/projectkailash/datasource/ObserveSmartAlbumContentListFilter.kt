/*
 * Converts image rows to timeline images for a smart album of a fixed type. For SIMILAR, only
 * images whose similar group count is above 1 are kept. Every other type keeps all images.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.datasource.item.TimelineImage

internal class ObserveSmartAlbumContentListFilter(private val type: AlbumRepository.SmartAlbumType) : (List<ImageTable>) -> List<TimelineImage> {
    override fun invoke(images: List<ImageTable>): List<TimelineImage> {
        return images.filter {
            // A group count of 1 drops the image, and a count of 2 keeps it.
            if (type == AlbumRepository.SmartAlbumType.SIMILAR) {
                (it.similarGroup.target as SimilarTable).count > 1
            } else {
                true
            }
        }.map { TimelineImage.fromImageTable(it) }
    }
}
