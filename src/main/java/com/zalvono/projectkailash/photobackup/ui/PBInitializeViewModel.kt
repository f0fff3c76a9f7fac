/*
 * Holds editable copies of the photo-backup destination, source mode and upload conditions for the
 * setup screen, and commits them in saveToBackupConfig. The init block resets
 * PBChooseSourceManager from the stored config before the property initializers below run, because
 * Kotlin runs them in textual order. The copies are only read at construction, so edits made in
 * the UI apply once saveToBackupConfig writes them back. Saving then stops local listing, clears
 * mapping data according to the chosen BackupRule, re-enables the media watcher and schedules a
 * listing job for the affected folders.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.photobackup.BackupPathHelper
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceManager.BackupRule
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.common.MediaUtils
import com.zalvono.symediawatcher.core.WatcherSettings.BackupSourceMode
import javax.inject.Inject

class PBInitializeViewModel @Inject constructor(
    val photoBackupConfig: PhotoBackupConfig,
    val backupSourceManager: PBChooseSourceManager,
    val preferenceManager: PreferenceManager,
    private val localMappingManager: LocalMappingManager,
    private val userSettingsManager: UserSettingsManager,
    private val backupPathHelper: BackupPathHelper,
) : ViewModel() {

    init {
        backupSourceManager.resetDataFromConfig()
    }

    val canShowResume = photoBackupConfig.isBackupRecordExisted // if record not exist, will disable resume option

    var backupDestinationSpace = photoBackupConfig.backupDestinationSpace
    var backupDestinationPath = photoBackupConfig.backupDestinationPath
    var createDateFolders = photoBackupConfig.createDateFolders
    var backupSourceMode = SyMediaWatcher.getSettings().backupSourceMode
    var uploadWifiOnly = SyMediaWatcher.getSettings().isUploadWifiOnly
    var uploadPhotoOnly = SyMediaWatcher.getSettings().isUploadPhotoOnly
    var uploadChargeOnly = SyMediaWatcher.getSettings().isUploadChargeOnly
    /**
     * Defaults to RESUME when a backup record exists, and to NOW otherwise.
     */
    var backupRule = if (canShowResume) BackupRule.RESUME else BackupRule.NOW

    fun isTeamSpaceAutoBackup(): Boolean = userSettingsManager.teamSpaceAutoBackup

    fun isEnableHomeService(): Boolean = userSettingsManager.enableHomeService

    fun getBackupDestinationDisplayString() = backupPathHelper.getBackupDestinationDisplayString(backupDestinationSpace, backupDestinationPath, createDateFolders)

    suspend fun saveToBackupConfig(context: Context) {
        // Clear the "migration finished" flag
        preferenceManager.isNeedToShowServerMigrationFinished = false

        photoBackupConfig.apply {
            backupDestinationSpace = this@PBInitializeViewModel.backupDestinationSpace
            backupDestinationPath = this@PBInitializeViewModel.backupDestinationPath
            createDateFolders = this@PBInitializeViewModel.createDateFolders
        }

        SyMediaWatcher.getSettings().apply {
            backupSourceMode = this@PBInitializeViewModel.backupSourceMode
            isUploadWifiOnly = this@PBInitializeViewModel.uploadWifiOnly
            isUploadPhotoOnly = this@PBInitializeViewModel.uploadPhotoOnly
            isUploadChargeOnly = this@PBInitializeViewModel.uploadChargeOnly
        }

        // The source selection and watcher settings are saved before the folder set is computed,
        // so the CUSTOM branch reads watchingFolderSet after saveData and
        // refreshCurrentBackupFolderSet have run.
        backupSourceManager.saveData()
        SyMediaWatcher.getSettings().refreshCurrentBackupFolderSet()

        // Running listing is stopped and the check queue is cleared before the mapping data is
        // reset, so the new configuration starts from cleared state.
        ListLocalItemJobService.forceStop(context.applicationContext)
        localMappingManager.clearAllType1(backupRule.isResume())
        BackupCheckJobService.clearTaskQueue()

        val fullFolderSet = when (backupSourceMode) {
            // DCIM mode uses only the first categorized set. ALL flattens every set into one, so
            // the DCIM and non-DCIM folders are combined.
            BackupSourceMode.DCIM -> MediaUtils.categorizeAllFolders(context)[0]
            BackupSourceMode.ALL -> MediaUtils.categorizeAllFolders(context).flatten().toSet()
            BackupSourceMode.CUSTOM -> SyMediaWatcher.getSettings().watchingFolderSet
        }

        // The returned set tells the listing job which folders were cleared. FROM_PHOTO,
        // FROM_MOMENTS and NOW clear data for the full set and pass it on. RESUME clears nothing
        // and passes an empty set. ALL clears with the "all" variant but still passes an empty
        // set.
        val clearedFolderSet = when (backupRule) {
            BackupRule.FROM_PHOTO, BackupRule.FROM_MOMENTS, BackupRule.NOW -> {
                localMappingManager.clearLocalDataWhenUserBackupNew(fullFolderSet)
                fullFolderSet
            }
            BackupRule.RESUME -> emptySet()
            BackupRule.ALL -> {
                localMappingManager.clearLocalDataWhenUserBackupAll(fullFolderSet)
                emptySet()
            }
        }

        photoBackupConfig.lastBackupRule = backupRule

        SyMediaWatcher.enableMediaWatcher()
        // Records the save time in epoch milliseconds.
        preferenceManager.lastModifyBackupConfigTime = System.currentTimeMillis()

        // Schedules the listing job only if none is already scheduled, passing the folders chosen
        // above.
        ListLocalItemJobService.scheduleIfNotScheduled(context.applicationContext, clearedFolderSet)
    }
}
