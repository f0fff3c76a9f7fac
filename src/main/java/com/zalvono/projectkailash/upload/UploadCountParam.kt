/*
 * Supplies upload concurrency limits: fixed conversion and fast-lane counts, plus an uploading
 * count read from preferences.
 */
package com.zalvono.projectkailash.upload

import com.zalvono.projectkailash.datasource.PreferenceManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UploadCountParam @Inject constructor(preferenceManager: PreferenceManager) {
    companion object {
        const val MAX_PRE_PROCESS_ITEM = 1
        const val MAX_UPLOADING_ITEM = 2
        const val MAX_FAST_LANE_ITEM = 1
    }

    val convertingCount = MAX_PRE_PROCESS_ITEM
    /**
     * Read once at construction, so this singleton does not see later preference changes.
     */
    val uploadingCount = preferenceManager.maxUploadCount
    val fastLaneCount = MAX_FAST_LANE_ITEM

    /**
     * One above the uploading count; e.g. 2 gives 3.
     */
    val maxUploadingRequestsPerHost = uploadingCount + 1
}
