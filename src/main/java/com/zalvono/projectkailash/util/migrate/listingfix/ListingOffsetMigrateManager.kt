/*
 * Seeds the timeline fetch positions in DiffVersionManager from images already stored locally, and
 * tracks the run through live data and a stored flag. doMigrate runs two steps inside tryWithBusy
 * on the calling thread. The first step stores the highest remote item id and the second stores
 * the count of remote items, each separately for team-library and non-team images. If either step
 * throws, the status becomes error and the flag is stored false.
 */
package com.zalvono.projectkailash.util.migrate.listingfix

import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.DiffVersionManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.device.hasRemoteCondition
import javax.inject.Inject

class ListingOffsetMigrateManager @Inject constructor(
    private val objectBoxHelper: ObjectBoxHelper,
    private val migratePrefManager: ListingOffsetMigratePreferenceManager,
    private val diffVersionManager: DiffVersionManager
) {

    val reqStatLiveData = MutableLiveData<RequestStatus>(RequestStatus.idle)

    private fun setMigratedListingOffset(isMigrated: Boolean) = migratePrefManager.setMigratedListingOffset(isMigrated)
    fun isMigratedListingOffset() = migratePrefManager.isMigratedListingOffset()

    fun doMigrate() {
        // isSuccess is true only if both steps finish; if the first one throws, the second does
        // not run.
        val isSuccess = reqStatLiveData.tryWithBusy {
            migrateCursorBaseOffset()
            migrateTimeBaseOffset()
        }

        setMigratedListingOffset(isSuccess)
    }

    /**
     * Each query orders matching rows by itemId descending and takes the first row, giving the
     * largest id; with no matching rows, 0L is stored. The true and false library flags are stored
     * under separate keys.
     */
    private fun migrateCursorBaseOffset() {
        (objectBoxHelper.imageTableBox
            .query(hasRemoteCondition.and(ImageTable_.inTeamLib.equal(false)))
            .orderDesc(ImageTable_.itemId)
            .build()
            .findFirst()
            ?.itemId ?: 0L)
            .also {
                diffVersionManager.setTimelineFetchLastItemId(false, it)
            }

        (objectBoxHelper.imageTableBox
            .query(hasRemoteCondition.and(ImageTable_.inTeamLib.equal(true)))
            .orderDesc(ImageTable_.itemId)
            .build()
            .findFirst()
            ?.itemId ?: 0L)
            .also {
                diffVersionManager.setTimelineFetchLastItemId(true, it)
            }
    }

    /**
     * Stores the number of matching rows as the offset for each library flag, e.g. 1500 non-team
     * remote images store 1500 for false; count() returns a Long that toInt() narrows.
     */
    private fun migrateTimeBaseOffset() {
        objectBoxHelper.imageTableBox
            .query(hasRemoteCondition.and(ImageTable_.inTeamLib.equal(false)))
            .build()
            .count()
            .toInt()
            .also {
                diffVersionManager.setTimelineFetchOffset(false, it)
            }

        objectBoxHelper.imageTableBox
            .query(hasRemoteCondition.and(ImageTable_.inTeamLib.equal(true)))
            .build()
            .count()
            .toInt()
            .also {
                diffVersionManager.setTimelineFetchOffset(true, it)
            }
    }

    // posts busy, runs the block, then posts complete or error; returns whether the block succeeded
    private fun MutableLiveData<RequestStatus>.tryWithBusy(block: () -> Unit): Boolean {
        // postValue hands values to the main thread, so an observer may see only the last of busy
        // and complete when both are posted in quick succession.
        return try {
            postValue(RequestStatus.busy)
            block()
            postValue(RequestStatus.complete())
            true
        } catch (e: Exception) {
            postValue(RequestStatus.error(e))
            false
        }
    }
}
