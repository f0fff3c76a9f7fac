/*
 * Turns each observed list of timeline images into a TimelineHelper, first reporting the list to
 * the optional loading panel. Non-empty lists build a new helper, cache it on the repository and
 * trigger a header change.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.timeline.TimelineHelper
import com.zalvono.projectkailash.util.LoadingPanelHelper

private class ObserveTimelineHelperMapper(
        private val loadingPanelHelper: LoadingPanelHelper?,
        private val repository: ImageRepository,
        private val inTeamLib: Boolean
) : Function1<List<TimelineImage>, TimelineHelper> {
    override fun invoke(images: List<TimelineImage>): TimelineHelper {
        loadingPanelHelper?.databaseObserved(images)
        if (images.isEmpty())
            // Empty input leaves repository.timelineHelper and the headers unchanged.
            return TimelineHelper.getEmpty()
        repository.timelineHelper = TimelineHelper(
                repository.context,
                images,
                repository.preferenceManager.timelineViewMode,
                repository.diffVersionManager.getTimelineFetchFinished(inTeamLib)
        )
        repository.notifyHeaderChange()
        return repository.timelineHelper!!
    }
}
