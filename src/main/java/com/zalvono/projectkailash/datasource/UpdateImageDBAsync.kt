package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.util.LoadingPanelHelper

/**
 * Updates the image database for the given library.
 *
 *  1. Lists the whole timeline if its fetch has not finished yet.
 *  2. Otherwise merges similar photos if their fetch has not finished, then fetches the diff.
 */
suspend fun ImageRepository.updateImageDBAsync(
        inTeamLib: Boolean,
        silentWhenFail: Boolean,
        loadingPanelHelper: LoadingPanelHelper?
) {
    val isFetching = if (inTeamLib) isFetchingTeamTimeline else isFetchingPersonalTimeline
    // Only one update runs per library at a time, and an overlapping call returns at once without
    // waiting.
    if (!isFetching.compareAndSet(false, true))
        return
    try {
        checkMigrateGps(inTeamLib, silentWhenFail, loadingPanelHelper)
        if (!diffVersionManager.getTimelineFetchFinished(inTeamLib)) {
            listTimeline(inTeamLib, loadingPanelHelper)
        } else {
            if (!diffVersionManager.getSimilarFetchFinished(inTeamLib))
                similarRepository.listAndMergeSimilarPhotos(inTeamLib)
            fetchDiff(inTeamLib, silentWhenFail, loadingPanelHelper)
        }
    } finally {
        // Cleared in finally, so a failed step cannot block later updates.
        isFetching.set(false)
    }
}
