/*
 * Builds a timeline helper from a list of timeline images in day view mode, using the repository's
 * context. An empty list returns TimelineHelper.getEmpty() rather than a new helper.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.ui.timeline.TimelineHelper
import com.zalvono.projectkailash.util.LoadingPanelHelper

internal class ObserveMapContentWithHeaderTransform(
    private val loadingPanelHelper: LoadingPanelHelper?,
    private val repository: AlbumContentRepository
) : (List<TimelineImage>) -> TimelineHelper {

    override fun invoke(images: List<TimelineImage>): TimelineHelper {
        // This call comes before the empty check, so the loading panel is told about empty results
        // too.
        loadingPanelHelper?.databaseObserved(images)

        if (images.isEmpty()) {
            return TimelineHelper.getEmpty()
        }

        return TimelineHelper(
            repository.context,
            images,
            TimelineAdapter.ViewMode.DAY,
            true
        )
    }
}
