/*
 * Caches a smart album's timeline images in the repository under a key made of type and id. It
 * then builds a day-view timeline helper for them, passing whether the type is recently added.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.ui.timeline.TimelineHelper
import com.zalvono.projectkailash.util.LoadingPanelHelper

internal class ObserveSmartAlbumContentWithHeaderTransform(
    private val loadingPanelHelper: LoadingPanelHelper?,
    private val repository: AlbumContentRepository,
    private val type: AlbumRepository.SmartAlbumType,
    private val id: Long
) : (List<TimelineImage>) -> TimelineHelper {

    override fun invoke(images: List<TimelineImage>): TimelineHelper {
        loadingPanelHelper?.databaseObserved(images)

        // The list is cached before the empty check, so an empty result also replaces any earlier
        // list for this key.
        repository.smartAlbumContentImages[AlbumContentRepository.SmartAlbumKey(type, id)] = images

        // Empty lists return TimelineHelper.getEmpty() and send no header notice.
        if (images.isEmpty()) {
            return TimelineHelper.getEmpty()
        }

        return TimelineHelper(
            repository.context,
            images,
            TimelineAdapter.ViewMode.DAY,
            true,
            type.isRecentlyAdded()
        ).also {
            // The header change for this type is only signalled for non-empty lists, and only
            // after the helper is constructed.
            repository.notifyHeaderChange(type)
        }
    }
}
