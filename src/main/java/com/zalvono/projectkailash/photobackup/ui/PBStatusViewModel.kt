/*
 * ViewModel for the photo backup settings screen, whose properties read and write through to
 * photoBackupConfig, watcherSettings and userSettingsManager. The screen picks
 * selectedBackupSourceMode, and nextStep asks the rule helper which operation that change needs.
 * refreshCurrentTrackedFolders then resets folder tracking and local mapping, schedules a new
 * local listing and restarts uploads. isBusyLiveData stays true while that IO work runs.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings
import com.zalvono.projectkailash.photobackup.BackupPathHelper
import com.zalvono.projectkailash.photobackup.BackupRuleHelper
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.photobackup.event.PhotoBackupOnOffEvent
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.common.MediaUtils
import com.zalvono.symediawatcher.core.WatcherSettings
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PBStatusViewModel @Inject constructor(
    private val uploadTaskManager: UploadTaskManager,
    private val userSettingsManager: UserSettingsManager,
    private val backupPathHelper: BackupPathHelper,
    private val watcherSettings: KWatcherSettings,
    private val localMappingManager: LocalMappingManager,
    val photoBackupConfig: PhotoBackupConfig,
    val backupSourceManager: PBChooseSourceManager,
    val preferenceManager: PreferenceManager,
) : ViewModel() {

    val isBusyLiveData = MutableLiveData(false)    // 目前有無設定變更中

    /**
     * Seeded once from SyMediaWatcher.settings at construction and held separately from
     * currentBackupSourceMode, which writes to watcherSettings at once; nextStep reads this
     * selected value.
     */
    var selectedBackupSourceMode: WatcherSettings.BackupSourceMode = SyMediaWatcher.settings.backupSourceMode

    val isBackupActivated: Boolean
        get() = watcherSettings.isWatcherEnabled

    val isTeamSpaceAutoBackup: Boolean
        get() = userSettingsManager.teamSpaceAutoBackup

    val isEnableHomeService: Boolean
        get() = userSettingsManager.enableHomeService

    val backupDestinationDisplayString: String
        get() = backupPathHelper.getBackupDestinationDisplayString(backupDestinationSpace, backupDestinationPath, createDateFolders)

    var backupDestinationSpace
        get() = photoBackupConfig.backupDestinationSpace
        set(value) {
            photoBackupConfig.backupDestinationSpace = value
        }

    var backupDestinationPath
        get() = photoBackupConfig.backupDestinationPath
        set(value) {
            photoBackupConfig.backupDestinationPath = value
        }

    var createDateFolders
        get() = photoBackupConfig.createDateFolders
        set(value) {
            photoBackupConfig.createDateFolders = value
        }

    var currentBackupSourceMode
        get() = watcherSettings.backupSourceMode
        set(value) {
            watcherSettings.backupSourceMode = value
        }

    var uploadWifiOnly
        get() = watcherSettings.isUploadWifiOnly
        set(value) {
            watcherSettings.isUploadWifiOnly = value
        }

    var uploadPhotoOnly
        get() = watcherSettings.isUploadPhotoOnly
        set(value) {
            watcherSettings.isUploadPhotoOnly = value
        }

    var uploadChargeOnly
        get() = watcherSettings.isUploadChargeOnly
        set(value) {
            watcherSettings.isUploadChargeOnly = value
        }

    fun init() {
        // Does nothing while backup is off or the app is in the background.
        if (isBackupActivated && KailashApp.isForeground) {
            uploadTaskManager.loadAllTasksAndStartUpload()
            SyLog.d("[Backup] PB status view model inited")
        }
    }

    /**
     * The event is posted sticky, so EventBus subscribers that register later still receive the
     * off state.
     */
    fun disablePhotoBackup() {
        SyMediaWatcher.disableMediaWatcher()
        BackupCheckJobService.clearTaskQueue()
        EventBus.getDefault().postSticky(PhotoBackupOnOffEvent(false))
    }

    val nextStep: BackupRuleHelper.OpAfterChange
        get() {
            return backupSourceManager.backupRuleHelper.getOpAfterChange(selectedBackupSourceMode)
        }

    /**
     * The busy flag is posted before the coroutine starts, so observers see the busy state before
     * any IO step begins.
     */
    fun refreshCurrentTrackedFolders(context: Context) {
        isBusyLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching catches any failure from these steps, so the busy flag is still cleared
            // and uploads still restart afterward.
            runCatching {
                watcherSettings.refreshCurrentBackupFolderSet()
                ListLocalItemJobService.forceStop(context.applicationContext)
                localMappingManager.clearAllType1()
                localMappingManager.clearUnfollowedType1()
                BackupCheckJobService.clearTaskQueue()

                // When DCIM-to-all applies, the targets are element 1 of
                // MediaUtils.categorizeAllFolders; otherwise they are the rule helper's
                // addedPathSet.
                val targetFolders = if (backupSourceManager.backupRuleHelper.isDcimToAll()) MediaUtils.categorizeAllFolders(context)[1] else backupSourceManager.backupRuleHelper.addedPathSet
                // FROM_PHOTO, FROM_MOMENTS and NOW clear local data for the targets and relist
                // them. ALL clears the targets' data and relists nothing, and RESUME clears
                // nothing more and relists nothing. The when is used as an expression, so a new
                // BackupRule value fails compilation here until it is handled.
                val foldersToList = when (backupSourceManager.addedSrcBackupRule) {
                    PBChooseSourceManager.BackupRule.FROM_PHOTO,
                    PBChooseSourceManager.BackupRule.FROM_MOMENTS,
                    PBChooseSourceManager.BackupRule.NOW -> {
                        localMappingManager.clearLocalDataWhenUserBackupNew(targetFolders)
                        targetFolders
                    }
                    PBChooseSourceManager.BackupRule.ALL -> {
                        localMappingManager.clearLocalDataWhenUserBackupAll(targetFolders)
                        emptySet()
                    }
                    PBChooseSourceManager.BackupRule.RESUME -> {
                        emptySet()
                    }
                }
                // The config change time is stored before the listing job is scheduled.
                preferenceManager.lastModifyBackupConfigTime = System.currentTimeMillis()
                // 重新 list local item for database
                ListLocalItemJobService.scheduleIfNotScheduled(context.applicationContext, foldersToList)
            }

            // This is reached whether the steps above succeeded or failed, and postValue is used
            // because this runs on an IO thread.
            isBusyLiveData.postValue(false)
            uploadTaskManager.loadAllTasksAndStartUpload(true)
            SyLog.d("[Backup] Refresh current tracked folders")
        }
    }
}
