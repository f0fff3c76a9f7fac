/*
 * Manages the upload queue: it loads unfinished tasks from the database, resets them to waiting
 * and starts the upload service, and it adds new upload, backup and fastlane tasks through the
 * provider manager. While an upload call runs, its task is bound to it in taskCallMap and
 * uploadingTaskSet, and its latest progress is kept in taskProgressMap, all under queueLock;
 * progress is also pushed to subscribers through a subject. Every status change goes through
 * updateTask, which persists it, updates taskCounter and, for failures, decides whether to pause
 * or suspend the whole service. initWithSettings must be called first so that settings and network
 * changes reach this manager and the uncompleted count feeds its LiveData.
 */
package com.zalvono.projectkailash.upload

import android.content.Context
import android.content.SharedPreferences
import android.net.Network
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.datasource.CopyFileToLocalHelper
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.ui.CopyToLocalResult
import com.zalvono.projectkailash.upload.datasource.MyUploadTask
import com.zalvono.projectkailash.upload.datasource.ProviderType
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper
import com.zalvono.projectkailash.upload.datasource.UploadStatus
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.NotificationUtils
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.StartUploadEvent
import com.zalvono.projectkailash.util.lock
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager
import com.zalvono.projectkailash.util.setToNone
import com.zalvono.projectkailash.util.toMediaUriOrNull
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.SyUploadService
import com.zalvono.sylibx.symediauploader.core.UploadFailReason
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import com.zalvono.sylibx.syserviceutil.common.NetworkStatusHelper
import com.zalvono.symediawatcher.starter.RetryServiceManager
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@Singleton
class UploadTaskManager
@Inject
constructor(
    private val context: Context,
    private val objectBoxHelper: ObjectBoxHelper,
    private val uploadObjectBoxHelper: UploadObjectBoxHelper,
    private val localMappingManager: LocalMappingManager,
    private val photoBackupConfig: PhotoBackupConfig,
    private val providerManager: ProviderManager,
    private val upgradeGen2PreferenceManager: UpgradeGen2PreferenceManager,
    private val connectionManager: ConnectionManager,
) {

    companion object {
        private const val LOG_TAG = "UploadTaskManager"
    }

    // Set only by the network callback; analyzeTaskError compares a failed task's network with
    // this value to decide whether a network failure should pause everything.
    var latestNetwork: Network? = null
        private set

    // Holds the single active subscription feeding unCompletedCountLiveData, so it can be disposed
    // when the count filters change.
    private var unCompletedCountDisposable: Disposable? = null

    // Counts finished uploads and cancellations as updateTask reports them; removeTask and
    // stopTask reset uploadedCount to 0 once no uncompleted tasks remain.
    val taskCounter = UploadTaskCounter()

    // Runs when connectivity changes; only an available network is recorded and triggers a reload,
    // so losing a network does nothing here.
    private val networkStatusHelper = NetworkStatusHelper { network: Network, capability: NetworkStatusHelper.NetworkCapability ->
        if (capability.available()) {
            latestNetwork = network
            loadAllTasksAndStartUpload()
            SyLog.d("[Backup] Network change detected")
        }
    }

    // Guards taskCallMap, taskProgressMap and uploadingTaskSet
    private val queueLock = ReentrantLock()

    // Tasks bound to a running upload call
    private val uploadingTaskSet =
        Collections.synchronizedSet(HashSet<UploadQueueTable>())

    // Upload calls by task
    private val taskCallMap = HashMap<UploadQueueTable, MyUploadTask>()

    // Latest progress per bound task; entries are dropped on unbind, so it only describes tasks
    // with a live call or fresh progress.
    private val taskProgressMap = HashMap<UploadQueueTable, UploadStatusProgressData>()

    // Fed by the subscription created in setupUnCompletedCountSource.
    val unCompletedCountLiveData = MutableLiveData<Int>()

    // A subject for broadcasting upload progress.
    private val uploadProgressDataSubject: PublishSubject<UploadStatusProgressData> = PublishSubject.create()

    // Read from the config on each access, so every query uses the current setting.
    private val uploadPhotoOnly: Boolean
        get() = photoBackupConfig.uploadPhotoOnly

    private val isBackupActivated: Boolean
        get() = photoBackupConfig.isBackupActivated

    // A new observable on each read, with the current database count prepended by startWith so a
    // subscriber gets a value at once instead of waiting for the next change.
    private val uploadingCountObservable: Observable<Int>
        get() = uploadObjectBoxHelper
            .subscribeUncompletedTaskCount(isBackupActivated, uploadPhotoOnly)
            .startWith(unCompleteTaskNum)

    // A PublishSubject replays nothing, so late subscribers must call getProgressData for a task's
    // current state.
    val uploadProgressObservable: Observable<UploadStatusProgressData>
        get() = uploadProgressDataSubject

    // Safe to read without queueLock because the set is synchronized.
    val uploadingTaskSetSize: Int
        get() = uploadingTaskSet.size

    // Reacts to backup setting changes; every branch that changes which tasks count as uncompleted
    // calls setupUnCompletedCountSource again, because the count query captures the flags when it
    // subscribes.
    private val uploaderConfigChangedListener = object : PhotoBackupConfig.Listener {
        override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
            super.onSharedPreferenceChanged(preferences, key)
        }

        override fun backupActivatedChanged(newValue: Boolean) {
            if (newValue) {
                loadAllTasksAndStartUpload()
            } else {
                // Turning backup off clears the type-1 mappings and then cancels every bound
                // backup task.
                localMappingManager.clearAllType1()
                clearAllBackup()
            }
            setupUnCompletedCountSource()
        }

        override fun photoOnlyChanged(newValue: Boolean) {
            if (newValue) {
                // Video backup tasks are only stopped and set back to waiting, not canceled, so
                // re-enabling videos can reload them.
                stopVideoBackup()
            } else {
                loadAllTasksAndStartUpload()
                SyLog.d("[Backup] Photo only option changed")
            }

            setupUnCompletedCountSource()
        }

        override fun wifiOnlyChanged(newValue: Boolean) {
            checkAndRefreshBackupQueue()
        }

        override fun chargeOnlyChanged(newValue: Boolean) {
            checkAndRefreshBackupQueue()
        }

        // When SyMediaUploader.canDoBackup allows it, the backup check job is scheduled and tasks
        // are reloaded; otherwise every bound backup task is stopped.
        private fun checkAndRefreshBackupQueue() {
            if (SyMediaUploader.canDoBackup()) {
                BackupCheckJobService.scheduleIfNotRunning(context)
                loadAllTasksAndStartUpload()
                setupUnCompletedCountSource()
            } else {
                stopAllBackupTask()
            }
        }
    }

    // Registers the settings listener, starts the count subscription and registers the network
    // callback; without this call no setting or network change reaches this manager.
    fun initWithSettings(watcherSettings: KWatcherSettings) {
        watcherSettings.registerOnSharedPreferenceChangeListener(uploaderConfigChangedListener)
        setupUnCompletedCountSource()
        networkStatusHelper.register(context)
    }

    private fun setupUnCompletedCountSource() {
        // Disposing first keeps only one subscription writing to the LiveData.
        unCompletedCountDisposable?.dispose()
        unCompletedCountDisposable =
            uploadingCountObservable.subscribe { unCompletedCountLiveData.value = it }
        // Asks the helper to recount, so the new subscription emits a fresh value.
        uploadObjectBoxHelper.refreshTaskCount(isBackupActivated, uploadPhotoOnly)
    }

    private fun clearAllBackup() {
        queueLock.lock {
            // Iterates over a copy because removeTask removes entries from uploadingTaskSet during
            // the loop; unbindCallWithTask takes queueLock again, which a ReentrantLock allows for
            // the same thread.
            safeToList(uploadingTaskSet).forEach {
                if (it.uploadType.isBackup()) {
                    removeTask(it)
                }
            }
        }
    }

    private fun stopVideoBackup() {
        queueLock.lock {
            safeToList(uploadingTaskSet).forEach {
                if (it.isVideo && it.providerType.isBackup) {
                    stopTask(it)
                }
            }
        }
    }

    /**
     * Load all unfinished tasks from the database, reset them to waiting and start uploading.
     * This method will check photoBackupConfig to determine if video is needed.
     */
    fun loadAllTasksAndStartUpload(force: Boolean = false) {
        // Does nothing without a linked connection, so no tasks are reset or started.
        if (!connectionManager.isLinked) {
            return
        }

        // Checked before the running-service check so the promotion notice can appear even when
        // the service is already running.
        if (!upgradeGen2PreferenceManager.isGen2PromotionShown()) {
            notifyGen2PromotionIfBackground()
        }
        // force skips this check; without it a running service is left alone and no task is reset.
        if (!force && SyMediaUploader.isUploadServiceRunning) {
            return
        }

        val appContext = context.applicationContext

        // Keeps the service status in step with storage permission: a stale permission error is
        // cleared to WAITING, and a missing permission sets the error.
        if (PermissionUtil.hasStoragePermission(appContext)) {
            if (SyMediaUploader.status.isStoragePermissionError()) {
                SyMediaUploader.setStatusMainThread(ServiceStatus.WAITING)
            }
        } else {
            SyMediaUploader.setStatusMainThread(ServiceStatus.ERROR_NO_STORAGE_PERMISSION)
        }

        AppScope.launch(Dispatchers.IO) {
            providerManager.providers.forEach { provider ->
                val list = uploadObjectBoxHelper
                    .loadAllUncompletedTasks(provider.getId(), isBackupActivated, uploadPhotoOnly)
                    .filter {
                        // reset status for schedule
                        val shouldReset =
                            !it.isWaiting && !it.isCompleted && !it.isFileCausedError && !uploadingTaskSet.contains(it)

                        if (shouldReset) {
                            it.status = UploadStatus.WAITING
                            updateTask(it)
                        }
                        true
                    }

                Log.d(LOG_TAG, "loadJab accept, list size: ${list.size}")
            }

            // Refreshes the uncompleted count after the resets so observers see the new state.
            uploadObjectBoxHelper.refreshTaskCount(isBackupActivated, uploadPhotoOnly) // trigger unCompletedCount

            // The service is started only if at least one provider exists and the gen2 migration
            // is done.
            if (providerManager.isNotEmpty() && upgradeGen2PreferenceManager.isMigratedToGen2()) {
                SyMediaUploader.startUploadService()
            }
        }
    }

    // Stops the upload service before the database is cleaned; postValue is used because this may
    // run off the main thread.
    fun logoutClean() {
        context.stopService(SyUploadService.getIntent(context))
        uploadObjectBoxHelper.logoutClean(context)
        unCompletedCountLiveData.postValue(unCompleteTaskNum)
    }

    // The status is set before updateTask so notifyUploadingTaskChanged counts the completion, and
    // the unbind drops the task's progress entry before the final progress is broadcast.
    fun moveToComplete(task: UploadQueueTable) {
        task.status = UploadStatus.COMPLETED
        task.clearTempFiles(context)
        unbindCallWithTask(task)
        updateTask(task)
        uploadProgressDataSubject.onNext(UploadStatusProgressData(task))

        if (task.uploadType.isBackup()) {
            photoBackupConfig.setBackedUpToCurrentSpace()
        }
    }

    // Runs on the IO dispatcher; doneAction runs in finally, so it is called on that thread even
    // when an error was shown.
    fun resumeTasks(tasks: List<UploadQueueTable>, restartService: Boolean, doneAction: () -> Unit = {}) {
        AppScope.launch(Dispatchers.IO) {
            try {
                var shouldRestartService = false
                for (task in tasks) {
                    // Tasks that are uploading, indexing or converting are left as they are; only
                    // the others are reset to waiting.
                    if (!task.isUploading && !task.isIndexing && !task.isConverting) {
                        task.status = UploadStatus.WAITING
                        updateTask(task)
                        shouldRestartService = true
                    }
                }

                // The uploader is reset and restarted only when at least one task was reset and
                // the caller asked for a restart.
                if (shouldRestartService && restartService) {
                    SyMediaUploader.resetUploaderStatus()
                    SyMediaUploader.startUploadService()
                }
            } catch (error: Throwable) {
                SnackbarHelper.showError(error)
            } finally {
                doneAction()
            }
        }
    }

    // Cancels the bound call if any, unbinds the task, deletes its temp files and marks it
    // CANCELED; updateTask then records the cancellation in taskCounter.
    fun removeTask(task: UploadQueueTable) {
        queueLock.lock {
            val myUploadTask = taskCallMap[task]
            myUploadTask?.cancel()
            unbindCallWithTask(task)

            if (unCompleteTaskNum == 0) {
                taskCounter.uploadedCount = 0
            }

            task.clearTempFiles(context)
            task.status = UploadStatus.CANCELED
            updateTask(task)
        }
    }

    // This will stop task without delete
    fun stopTask(task: UploadQueueTable) {
        // Failed tasks keep their error status and are not stopped.
        if (task.isError) return

        queueLock.lock {
            val myUploadTask = taskCallMap[task]
            myUploadTask?.cancel()
            unbindCallWithTask(task)

            if (unCompleteTaskNum == 0) {
                taskCounter.uploadedCount = 0
            }

            // The task returns to waiting, and a progress entry is broadcast so observers show it
            // as waiting again.
            task.status = UploadStatus.WAITING
            updateTask(task)
            updateTaskProgress(task, UploadStatusProgressData.buildUploadProgress(task))
        }
    }

    // Errors go to analyzeTaskError, which writes to the database only in some branches; other
    // statuses are always written. Any exception is shown in a snackbar instead of being thrown.
    fun updateTask(task: UploadQueueTable) {
        try {
            if (task.isError) {
                analyzeTaskError(task)
            } else {
                // A waiting task that carries a NETWORK_ERROR reason pauses the service and stops
                // every bound task before it is saved.
                if (task.isWaiting && task.failReason == UploadFailReason.NETWORK_ERROR) {
                    pauseBackupAndStopAllTasks(task.failReason)
                }

                uploadObjectBoxHelper.updateTask(task)
            }

            notifyUploadingTaskChanged(task)
        } catch (error: Throwable) {
            SnackbarHelper.showError(error)
        }
    }

    // The map is written under the lock, but the broadcast happens outside it so subscribers never
    // run while queueLock is held.
    fun updateTaskProgress(task: UploadQueueTable, progressData: UploadStatusProgressData) {
        try {
            queueLock.withLock {
                taskProgressMap[task] = progressData
            }
            uploadProgressDataSubject.onNext(progressData)
        } catch (error: Throwable) {
            SnackbarHelper.showError(error)
        }
    }

    // Map and set are updated together under the lock so a task is in uploadingTaskSet exactly
    // when taskCallMap has its call.
    fun bindCallWithTask(task: UploadQueueTable, uploadTask: MyUploadTask) {
        queueLock.lock {
            taskCallMap[task] = uploadTask
            uploadingTaskSet.add(task)
        }
    }

    // Clears the task from all three structures in one locked step.
    fun unbindCallWithTask(task: UploadQueueTable) {
        queueLock.lock {
            taskProgressMap.remove(task)
            uploadingTaskSet.remove(task)
            taskCallMap.remove(task)
        }
    }

    fun removeFromTaskProgressMap(task: UploadQueueTable) {
        queueLock.lock {
            taskProgressMap.remove(task)
        }
    }

    // Returns null when the task has no stored progress, for example after unbinding.
    fun getProgressData(item: UploadQueueTable): UploadStatusProgressData? =
        queueLock.withLock {
            taskProgressMap[item]
        }

    // Queries the database on each read, with the current backup and photo-only flags.
    val unCompleteTaskNum: Int
        get() = uploadObjectBoxHelper.loadAllUncompletedTaskCount(isBackupActivated, uploadPhotoOnly)

    val unCompleteBackupNum: Int
        get() = uploadObjectBoxHelper.loadAllUncompletedBackupCount(uploadPhotoOnly)

    // Queues plain photo backup: no album name, album id -1 and no passphrase.
    suspend fun addToPhotoBackupQueue(images: List<ImageTable>) {
        addToPhotoBackupQueue(images, null, -1, null, ProviderType.PHOTO_BACKUP)
    }

    // Goes through the item-id path, so these images are queued as FASTLANE tasks.
    fun backupTimelineImageNow(timelineImages: List<TimelineImage>) {
        backupToAlbumForTimelineImage(timelineImages, null, -1, null)
    }

    fun backupToAlbumForTimelineImage(
        timelineImages: List<TimelineImage>,
        albumName: String?,
        albumId: Long,
        passphrase: String?
    ) {
        backupToAlbumForItemId(timelineImages.map { it.itemId }, albumName, albumId, passphrase)
    }

    fun backupToAlbumForItemId(
        itemIds: List<Long>,
        albumName: String?,
        albumId: Long,
        passphrase: String?
    ) {
        // The box is taken on the calling thread; loading, queueing and clean-up run on IO.
        val box: Box<ImageTable> = objectBoxHelper.imageTableBox
        AppScope.launch(Dispatchers.IO) {
            val list = box.get(itemIds)
            addToPhotoBackupQueue(list, albumName, albumId, passphrase, ProviderType.FASTLANE)

            // Runs only after the items are queued: they are removed from the backup check job's
            // tasks and marked with setToNone.
            BackupCheckJobService.removeTasks(itemIds)
            box.setToNone(list)
        }
    }

    private suspend fun addToPhotoBackupQueue(
        images: List<ImageTable>,
        albumName: String?,
        albumId: Long,
        passphrase: String?,
        providerType: ProviderType
    ) {
        // Images without a local path are skipped, so the queue can receive fewer tasks than
        // images; the team-library flag comes from the current backup destination space.
        val uploadItems = mutableListOf<UploadQueueTable>()
        images.forEach {
            val uri = Uri.parse(it.localUri)
            val localPath = it.localPath
            if (uri != null && localPath != null) {
                uploadItems.add(
                    UploadQueueTable.Builder
                        .backupBuilder(providerType.isFastlane)
                        .setBackupSource(uri, localPath)
                        .toAlbum(albumName, albumId, passphrase)
                        .toTeamLib(photoBackupConfig.backupDestinationSpace.isTeamSpace)
                        .isVideo(it.type.isVideo())
                        .fileSize(it.originalFileSize)
                        .build(context)
                )
            }
        }
        addToQueue(uploadItems, providerType)
    }

    suspend fun addToUploadQueue(
        uriList: List<Uri>,
        toTeamLib: Boolean,
        uploadToFolderId: Long,
        addToAlbumName: String?,
        addToAlbumId: Long,
        passphrase: String?,
        countLiveData: MutableLiveData<CopyToLocalResult>? = null
    ) {
        // Each URI is handled in its own try block, so a SecurityException skips only that URI;
        // other exceptions leave this method.
        val tasks = mutableListOf<UploadQueueTable>()
        uriList.forEach {
            try {
                // Falls back to the given URI when it cannot be turned into a media URI.
                val uri = it.toMediaUriOrNull(context) ?: it
                // copyLocal
                // 1. check if uri is needed to be copied to local
                // 2. copy file to local
                val needCopyFileToLocal = UploadUtil.isNeedCopyFileToLocal(uri)

                // When the copy returns null, the URI is skipped.
                val copiedLocalUri = if (needCopyFileToLocal) {
                    CopyFileToLocalHelper.copyFileToLocal(context, uri)
                } else {
                    uri
                }

                copiedLocalUri?.let { localUri ->
                    val builder = UploadQueueTable.Builder.uploadBuilder()
                        .setUploadSource(localUri)

                    // The destination is chosen in this order: a folder id above 0, then an album
                    // id above 0, then the library root. For example, a folder id of 5 with an
                    // album id of 9 uploads to the folder and ignores the album.
                    if (uploadToFolderId > 0) {
                        builder
                            .toFolder(uploadToFolderId)
                            .toTeamLib(toTeamLib)
                    } else if (addToAlbumId > 0) {
                        builder
                            .toAlbum(addToAlbumName, addToAlbumId, passphrase)
                    } else {
                        builder
                            .toTeamLib(toTeamLib)
                    }
                    tasks.add(builder.build(context))

                    // Posts the running number of built tasks so the caller can show copy
                    // progress.
                    countLiveData?.postValue(CopyToLocalResult.newProgress(tasks.size))
                }
            } catch (e: SecurityException) {
                CrashlyticsUtil.logException("AddToUploadQueue", "Failed to copy files to local.", e)
            }
        }
        addToQueue(tasks, ProviderType.NORMAL)
    }

    // Only COMPLETED and CANCELED change the counter.
    private fun notifyUploadingTaskChanged(task: UploadQueueTable) {
        when (task.status) {
            UploadStatus.COMPLETED -> taskCounter.uploadedCount++
            UploadStatus.CANCELED -> taskCounter.setCanceled(task)
            else -> {
                // ignore other status
            }
        }
    }

    /**
     * To add a list of uploading task into upload job queue
     */
    private suspend fun addToQueue(
        uploadItemList: List<UploadQueueTable>,
        providerType: ProviderType
    ) {
        // An empty list returns early, so the service is not started and no event is posted.
        if (uploadItemList.isEmpty()) {
            return
        }
        // The album id is taken from the first item only, so the event assumes the whole batch
        // goes to one album.
        val albumId = uploadItemList.first().albumId // handle photos added to one album only
        var uploadCount = 0
        try {
            // The callback broadcasts initial progress for the tasks the provider accepts;
            // uploadCount is the number it reports.
            uploadCount = providerManager.addToProvider(uploadItemList, providerType) { tasksCanBeAdded ->
                tasksCanBeAdded.forEach {
                    updateTaskProgress(it, UploadStatusProgressData.buildUploadProgress(it))
                }
            }

            uploadObjectBoxHelper.refreshTaskCount(isBackupActivated, uploadPhotoOnly) // trigger unCompletedCount

            // The upload service is started on the main thread, and only after the gen2 migration.
            withContext(Dispatchers.Main) {
                if (upgradeGen2PreferenceManager.isMigratedToGen2()) {
                    SyMediaUploader.startUploadService()
                }
            }
        } catch (error: Throwable) {
            // On failure the error is shown and no start event is posted.
            SnackbarHelper.showError(error)
            return
        }
        try {
            // Only upload and fastlane batches post the sticky start event; backup batches do not.
            if (providerType.isUpload || providerType.isFastlane) {
                EventBus.getDefault().postSticky(StartUploadEvent(albumId, uploadCount))
            }
        } catch (error: Throwable) {
            SnackbarHelper.showError(error)
        }
    }

    // The first matching branch wins, so a session expiry is handled before any other fail reason.
    // The SESSION_EXPIRED, storage-permission and service-suspend branches do not save the task
    // here.
    private fun analyzeTaskError(task: UploadQueueTable) {
        when {
            task.failReason == UploadFailReason.SESSION_EXPIRED -> {
                pauseBackupAndStopAllTasks(task.failReason)
                LoginService.scheduleIfNotScheduled(context)
            }
            task.failReason.isFailOfNetworking() -> {
                // A network failure pauses everything only if it happened on the latest network.
                // For example, a task that failed on an older network after a switch is saved
                // without pausing.
                if (task.network == latestNetwork) {
                    pauseBackupAndStopAllTasks(task.failReason)
                }
                uploadObjectBoxHelper.updateTask(task)
            }
            task.failReason.isStoragePermissionError() -> {
                SyMediaUploader.setStatusMainThread(ServiceStatus.ERROR_NO_STORAGE_PERMISSION)
                localMappingManager.clearAllType1()
            }
            task.failReason.isFailCausingServiceSuspend() -> {
                suspendBackupAndStopAllTasks(task.failReason)
            }
            task.failReason == UploadFailReason.API_ERROR -> {
                when (task.errorCode) {
                    // API errors that suspend the backup
                    117, 621, 623, 802, 803 -> {
                        // The !! holds because errorCode equals one of the listed literals in this
                        // branch.
                        suspendBackupAndStopAllTasks(task.failReason, task.errorCode!!)
                    }
                    else -> {
                        // Album-not-exist errors are saved as failed; any other API error is sent
                        // back to waiting through resumeTasks without restarting the service.
                        if (ApiException.isAlbumNotExistErrorCode(task.errorCode)) {
                            uploadObjectBoxHelper.updateTask(task)
                        } else {
                            resumeTasks(listOf(task), false)
                        }
                    }
                }
            }
            else -> {
                uploadObjectBoxHelper.updateTask(task)
            }
        }
    }

    // An errorCode of 0, the default, leaves the uploader's stored error code unchanged.
    fun suspendBackupAndStopAllTasks(failReason: UploadFailReason, errorCode: Int = 0) {
        SyMediaUploader.suspend(failReason)
        if (errorCode > 0) {
            SyMediaUploader.errorCode = errorCode
        }

        // Bound tasks are stopped on IO from a snapshot, because stopTask removes entries from the
        // set.
        AppScope.launch(Dispatchers.IO) {
            safeToList(uploadingTaskSet).forEach {
                stopTask(it)
            }
        }
    }

    // Unlike suspend, a pause also turns on auto retry.
    fun pauseBackupAndStopAllTasks(failReason: UploadFailReason) {
        SyLog.d("[Backup] Pause backup due to ${failReason.name}")
        SyMediaUploader.pause(failReason)
        RetryServiceManager.setAutoRetry()

        AppScope.launch(Dispatchers.IO) {
            safeToList(uploadingTaskSet).forEach {
                stopTask(it)
            }
        }
    }

    // Stops only tasks whose provider type is backup, leaving normal uploads running.
    private fun stopAllBackupTask() {
        AppScope.launch(Dispatchers.IO) {
            val allTasks = safeToList(uploadingTaskSet)
            allTasks.filter { it.providerType.isBackup }.forEach {
                stopTask(it)
            }
        }
    }

    // The promotion is shown as a notification only while the app is in the background.
    private fun notifyGen2PromotionIfBackground() {
        if (!KailashApp.isForeground) {
            NotificationUtils.notifyPromoteGen2(context)
        }
    }

    // Records are matched by the string form of each URI.
    fun onLocalItemDeleted(uris: List<Uri>) {
        uploadObjectBoxHelper.deleteRecordByUri(uris.map { it.toString() })
    }

    // Copies while holding the set's own monitor, as a synchronized set requires for iteration, so
    // the copy is consistent with concurrent adds and removes.
    private fun <T> safeToList(set: Set<T>): List<T> = synchronized(set) { set.toList() }
}
