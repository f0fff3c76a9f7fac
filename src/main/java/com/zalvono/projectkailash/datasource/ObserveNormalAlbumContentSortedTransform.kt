/*
 * Sorts an album's timeline images by the sort field and direction stored for that album id. It
 * then caches the sorted list in the repository under the album id.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.util.LoadingPanelHelper

internal class ObserveNormalAlbumContentSortedTransform(private val loadingPanelHelper: LoadingPanelHelper?, private val repository: AlbumContentRepository, private val albumId: Long) : (List<TimelineImage>) -> List<TimelineImage> {
    override fun invoke(images: List<TimelineImage>): List<TimelineImage> {
        // The loading panel sees the list as it arrives, before sorting.
        loadingPanelHelper?.databaseObserved(images)
        return SortingManager.getSortedImageList(images, repository.sortingManager.getAlbumSortBy(albumId), repository.sortingManager.getAlbumSortDirection(albumId)).also {
            // Each emission replaces any list cached earlier for this album.
            repository.albumContentImages[albumId] = it
        }
    }
}
