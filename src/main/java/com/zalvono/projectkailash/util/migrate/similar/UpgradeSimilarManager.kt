/*
 * Runs a one-time migration that flags every stored image row as a top pick and saves the outcome
 * in preferences. doMigrate runs the database work inside tryWithBusy, which posts busy and then
 * complete or error to reqStatLiveData. The returned flag is written through the delegated
 * isMigratedToSimilar property, and only a true result clears both similar-fetch finished flags.
 */
package com.zalvono.projectkailash.util.migrate.similar

import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.DiffVersionManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import javax.inject.Inject

class UpgradeSimilarManager @Inject constructor(
    private val objectBoxHelper: ObjectBoxHelper,
    private val upgradePrefManager: UpgradeSimilarPreferenceManager,
    private val diffVersionManager: DiffVersionManager
) {
    val reqStatLiveData = MutableLiveData<RequestStatus>(RequestStatus.idle)

    /**
     * Reads and writes are delegated to UpgradeSimilarPreferenceManager, so the value persists
     * across instances; outside code can only read it.
     */
    var isMigratedToSimilar: Boolean by upgradePrefManager::isMigratedToSimilar
        private set

    /**
     * Marks every record in ImageTable as a top pick, stores whether this succeeded
     * and, once migrated, resets the similar fetch state.
     */
    fun doMigrate() {
        val success = reqStatLiveData.tryWithBusy {
            objectBoxHelper.imageTableBox.query().build().find().map {
                it.also { table: ImageTable -> table.isTopPick = true }
            }.let {
                objectBoxHelper.imageTableBox.put(it)
            }
        }
        // A failed run writes false, so it also clears a flag that an earlier run had set to true.
        isMigratedToSimilar = success

        if (isMigratedToSimilar) {
            diffVersionManager.setSimilarFetchFinished(false, false)
            diffVersionManager.setSimilarFetchFinished(true, false)
        }
    }

    /**
     * Uses postValue, so it can run off the main thread, but observers may see only the last of
     * several quick posts.
     */
    private fun MutableLiveData<RequestStatus>.tryWithBusy(block: () -> Unit): Boolean {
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
