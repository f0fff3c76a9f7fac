/*
 * Moves old backup records, skipped-file records and local URI mappings into the newer storage
 * layout on a background thread. It reports progress through live data and stores whether the move
 * finished. doMigrate first calls listMigrationNeededItems, which fills the three pending lists
 * from the database helper and decides whether any work remains; if none does, completion is
 * posted at once. Otherwise each list is migrated in turn while counting into migratedItemCount.
 * The legacy upload setting and the backup rule are then converted, and a local-listing job is
 * scheduled for the converted rule's buckets and albums. The pending lists are shared between
 * these two steps and are emptied when each attempt ends.
 */
package com.zalvono.projectkailash.util.migrate.gen2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.database.entity.LocalImageUriTable
import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService
import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable
import com.zalvono.projectkailash.photobackup.entity.SkippedFilesTable
import com.zalvono.projectkailash.util.LogUtils
import javax.inject.Inject
import kotlin.concurrent.thread

class UpgradeGen2Manager @Inject constructor(
    private val pbObjectBoxHelper: PBObjectBoxHelper,
    private val photoBackupConfig: PhotoBackupConfig,
    private val upgradePrefManager: UpgradeGen2PreferenceManager
) {

    /**
     * Starts idle; doMigrate posts busy, then complete or error, from its worker thread, which is
     * why postValue is used throughout.
     */
    val reqStatLiveData = MutableLiveData<RequestStatus>(RequestStatus.idle)

    /**
     * Filled with addAll by listMigrationNeededItems and cleared in doMigrate's finally block.
     */
    private val backupRecordsToBeMigrated = arrayListOf<BackupRecordTable>()
    private val skippedFilesToBeMigrated = arrayListOf<SkippedFilesTable>()
    private val localMappingToBeMigrated = arrayListOf<LocalImageUriTable>()

    fun isGen2PromotionShown() = upgradePrefManager.isGen2PromotionShown()
    fun setGen2PromotionShown(isShown: Boolean) = upgradePrefManager.setGen2PromotionShown(isShown)

    private fun setMigratedToGen2(isMigrated: Boolean) = upgradePrefManager.setMigratedToGen2(isMigrated)
    fun isMigratedToGen2() = upgradePrefManager.isMigratedToGen2()


    /**
     * Passed to each of the helper's three per-table migrate calls; starts at 0.
     */
    val migratedItemCount = MutableLiveData(0)
    /**
     * Recomputed on each read, e.g. 10 records, 2 skipped files and 3 mappings give 15.
     */
    val migrateNeededItemCount get() = backupRecordsToBeMigrated.size + skippedFilesToBeMigrated.size + localMappingToBeMigrated.size

    /**
     * Returns false without touching the lists when the stored flag is already set. The flag is
     * written true only when nothing needs moving and the backup rule covers everything; otherwise
     * it is written false and true is returned. With empty lists but a partial rule, doMigrate
     * therefore still runs and converts the rule.
     */
    private fun listMigrationNeededItems(): Boolean {
        // if already migrated to gen2, skip this process
        if (isMigratedToGen2()) {
            return false
        }

        // go over old db records to check if they need to be migrated or not
        backupRecordsToBeMigrated.addAll(pbObjectBoxHelper.needMigrateBackupRecords())
        skippedFilesToBeMigrated.addAll(pbObjectBoxHelper.needMigrateSkippedFiles())
        localMappingToBeMigrated.addAll(pbObjectBoxHelper.needMigrateLocalMapping())

        val moveNeeded = if (backupRecordsToBeMigrated.isNotEmpty() or
            skippedFilesToBeMigrated.isNotEmpty() or
            localMappingToBeMigrated.isNotEmpty()
        ) {
            true
        } else {
            false
        }

        if (photoBackupConfig.isBackupActivated or moveNeeded) {
            photoBackupConfig.setBackedUpToCurrentSpace()
        }

        // nothing to move and the backup rule covers everything: migration is done
        val moveNotNeeded = !moveNeeded && pbObjectBoxHelper.getBackupRule().isAll()
        setMigratedToGen2(moveNotNeeded)

        return !moveNotNeeded
    }

    /**
     * Returns immediately and does all work on a new thread. A successful move stores the flag
     * true; any exception stores it false, so a later call lists and migrates again.
     */
    fun doMigrate(context: Context) {
        thread {
            reqStatLiveData.postValue(RequestStatus.busy)

            val moveNeeded = listMigrationNeededItems()

            // move not required
            if (!moveNeeded) {
                reqStatLiveData.postValue(RequestStatus.complete())
                return@thread
            }

            var isMigrateSuccess = true
            try {
                val targetOwnerId = pbObjectBoxHelper.getBackupOwnerId()

                // Runs in a fixed order: backup records, then skipped files, then local mappings;
                // only the first two receive targetOwnerId.
                pbObjectBoxHelper.migrateOldBackupTable(backupRecordsToBeMigrated, targetOwnerId, migratedItemCount)
                pbObjectBoxHelper.migrateOldSkipFiles(skippedFilesToBeMigrated, targetOwnerId, migratedItemCount)
                pbObjectBoxHelper.migrateOldLocalMapping(localMappingToBeMigrated, migratedItemCount)

                pbObjectBoxHelper.migrateLegacyStandardUpload()

                // Kept as parallel lists: the pair at position i of the rule output supplies
                // bucket name i and album id i, and both become arrays for the scheduler.
                val migratedRuleBucketNames = arrayListOf<String>()
                val migratedRuleAlbumIds = arrayListOf<Long>()
                pbObjectBoxHelper.migrateBackupRule().forEach { (bucketName, albumId) ->
                    migratedRuleBucketNames.add(bucketName)
                    migratedRuleAlbumIds.add(albumId)
                }

                // schedule the JobService to list local item according to the new migrated rule
                ListLocalItemJobService.scheduleIfNotScheduled(context, migratedRuleBucketNames.toTypedArray(), migratedRuleAlbumIds.toTypedArray())

                reqStatLiveData.postValue(RequestStatus.complete())
            } catch (e: Exception) {
                // Only an IllegalStateException gets the extra log call; every exception is still
                // posted as an error.
                if (e is IllegalStateException) {
                    LogUtils.logUidFailWhenGen2Migrate()
                }

                reqStatLiveData.postValue(RequestStatus.error(e))
                isMigrateSuccess = false
            } finally {
                // release memory
                backupRecordsToBeMigrated.clear()
                skippedFilesToBeMigrated.clear()
                localMappingToBeMigrated.clear()
            }

            // Runs after the finally block, so the flag is written once per attempt.
            setMigratedToGen2(isMigrateSuccess)
        }
    }
}
