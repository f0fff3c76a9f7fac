/*
 * Backs up device photos and videos as a background job. Each piece of work checks whether backup
 * is on and whether conditions allow it, then collects pending upload tasks from the MediaStore
 * image and video sources into the task manager, then uploads them one at a time in a loop. Status
 * is kept in serviceManager: this class writes it through updateStatus and reads it back between
 * steps, and PBServiceStatusChangeListener gates each stage. A finished task is written as a
 * backup record and removed from the queue. Errors pause backup, set a status and stop the
 * service.
 */
package com.zalvono.projectkailash.photobackup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.symediawatcher.common.MediaStoreSource
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.di.DaggerJobIntentService
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.ServiceStatus
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.lock
import com.zalvono.sylib.util.IOUtils
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class PBJobService : DaggerJobIntentService() {
    @Inject
    lateinit var taskManager: PBTaskManager
    @Inject
    lateinit var uploadManager: PBUploadManager
    @Inject
    lateinit var pbObjectBoxHelper: PBObjectBoxHelper
    @Inject
    lateinit var photoBackupConfig: PhotoBackupConfig
    @Inject
    lateinit var serviceManager: PBServiceManager
    @Inject
    lateinit var serviceAlarm: PBServiceAlarm
    @Inject
    lateinit var imageRepo: ImageRepository

    private lateinit var mNotificationManager: NotificationManager
    /**
     * Counts successful uploads since the last image database refresh. It is reset only when the
     * refresh actually runs, which needs the app in the foreground, so in the background it can
     * climb past 10.
     */
    private var uploadTaskCounter = 0
    /**
     * Makes prepareBackupSourceSet run as one unit per source, so the folder set update and job
     * loading for a source are not interleaved.
     */
    private val jobLock = ReentrantLock()
    private lateinit var mStatusChangeListener: PBServiceStatusChangeListener

    override fun onCreate() {
        super.onCreate()
        // Created and registered here and unregistered in onDestroy, so the listener lives exactly
        // as long as this service instance.
        mStatusChangeListener = PBServiceStatusChangeListener(this)
        mStatusChangeListener.register()

        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android O and later a channel must exist before notify; askToAddNewSource posts to
        // this channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_full_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    override fun onDestroy() {
        mStatusChangeListener.unregister()
        Log.d(LOG_TAG, "service ended")
        // Applies any pending image database refresh for uploads counted since the last one;
        // updateImageDb does nothing unless the app is in the foreground.
        if (uploadTaskCounter > 0) {
            updateImageDb()
        }
        super.onDestroy()
    }

    companion object {
        private val LOG_TAG = PBJobService::class.java.simpleName
        private const val JOB_ID = 1002
        /**
         * Number of successful uploads between image repository refreshes.
         */
        private const val PERIOD_UPDATE_IMAGE_REPOSITORY = 10
        /**
         * Pause before the upload loop starts: 6 * 1000 = 6000 ms.
         */
        private const val DELAY_LOAD_JOBS_DURATION : Long = 6 * 1000//ms
        const val NOTIFICATION_CHANNEL_ID = "PBJobService"
        const val NOTIFICATION_ID = 0
        const val PB_ACTION_IGNORE_ERROR = "pb_action_ignore_error"
        const val PB_ACTION_ENTER_VIEW = "pb_action_enter_view"

        /**
         * All work uses the single JOB_ID, so every enqueued intent is handled by this one job.
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, PBJobService::class.java, JOB_ID, work)
        }

        /**
         * With isIgnoreError true, the action makes prepareBackup clear the paused flag and skip
         * the unrecoverable-error check.
         */
        fun getStartIntent(context: Context, isIgnoreError: Boolean = false): Intent {
            val intent = Intent(context, PBJobService::class.java)
            if (isIgnoreError) {
                intent.action =
                    PB_ACTION_IGNORE_ERROR
            }
            return intent
        }
    }

    /**
     * JobIntentService calls this on a background thread, which is why the blocking sleep and
     * runBlocking further down can run here.
     */
    override fun onHandleWork(intent: Intent) {
        prepareBackup(intent)
    }

    /**
     * The checks run in order. A deactivated backup cancels and stops the service. An ongoing
     * upload returns, so a second run never starts another loop. The ignore-error action forces a
     * fresh preparation. An unrecoverable error blocks the run. Otherwise the listener's checkAll
     * decides.
     */
    private fun prepareBackup(intent: Intent) {
        if (!photoBackupConfig.isBackupActivated) {
            stopPhotoBackup()
            return
        }

        // The check-alive alarm is reset on every run while backup is activated, even when the run
        // returns early below.
        serviceAlarm.resetCheckAliveAlarm()

        if (serviceManager.getStatus() == ServiceStatus.UPLOADING) return

        if (intent.action == PB_ACTION_IGNORE_ERROR) {
            serviceManager.setPaused(false)
            updateStatus(ServiceStatus.PREPARING)
            calculateBackupSourceSet()
            return
        }

        if(serviceManager.getStatus().isUnrecoverableError())
            return

        if(mStatusChangeListener.checkAll()){
            calculateBackupSourceSet()
            return
        }
    }

    private fun calculateBackupSourceSet() {
        // Removes the conversion temp file before any new work is gathered.
        photoBackupConfig.removeConvertTempFile()
        try {
            prepareBackupSourceSet(MediaStoreSource.EXTERNAL_IMAGE)
            prepareBackupSourceSet(MediaStoreSource.EXTERNAL_VIDEO)
        } catch (e: SecurityException) {
            pausePhotoBackup(ServiceStatus.ERROR_NO_STORAGE_PERMISSION)
            stopSelf()
            return
        } catch (e: ServiceStatusException) {
            stopSelf()
            return
        }
        Log.d(LOG_TAG, "Queue size:" + taskManager.queueSize.toString())
        // Conditions are checked once more before uploading. An empty queue ends the run with
        // status STOP.
        if (taskManager.queueSize > 0) {
            if(mStatusChangeListener.checkAllAndUpdateState())
                proceedUpload()
        } else {
            updateStatus(ServiceStatus.STOP)
            stopSelf()
        }
    }

    @Throws(ServiceStatusException::class)
    private fun prepareBackupSourceSet(source: MediaStoreSource) = jobLock.lock {
        updateNewFolderSet(source)
        loadJobs(source)
    }

    /**
     * Folders not yet tracked are fetched. In custom source mode each one with at least one
     * pending job gets a prompt, except DCIM folders when the custom DCIM option is already
     * checked. The whole set is then passed to updateBackupFolderSet whether or not a prompt was
     * shown.
     */
    private fun updateNewFolderSet(source: MediaStoreSource) {
        val newFolderSet = photoBackupConfig.getUntrackedFolderSet(source)
        if (photoBackupConfig.backupSourceMode.isCustom()) {
            for (unknownFolder in newFolderSet) {
                if (photoBackupConfig.backupCustomDCIMChecked && PBUtils.isDCIMPath(
                        unknownFolder
                    ))
                    continue
                if(taskManager.getUploadJobPreviewSize(unknownFolder, source) > 0)
                    askToAddNewSource(unknownFolder)
            }
        }
        photoBackupConfig.updateBackupFolderSet(newFolderSet)
    }

    @Throws(ServiceStatusException::class)
    private fun loadJobs(source: MediaStoreSource) {
        // Checks run before each folder, so deactivation, a running upload or a failed listener
        // check can end loading partway through. A failed check throws, which unwinds to
        // calculateBackupSourceSet.
        val backupFolderSet = photoBackupConfig.backupFolderSetExternal
        for (folderPath in backupFolderSet) {
            if (!photoBackupConfig.isBackupActivated) {
                stopPhotoBackup()
                return
            }
            if (serviceManager.getStatus() == ServiceStatus.UPLOADING) {
                return
            }
            if (!mStatusChangeListener.checkAllAndUpdateState()) throw ServiceStatusException()

            val backupJobs = taskManager.getUploadJobListForFolder(
                folderPath,
                source
            )
            // PREPARING is set only when a folder actually yields jobs; mergeJob adds them to the
            // task queue.
            if (backupJobs.isNotEmpty()) {
                updateStatus(ServiceStatus.PREPARING)
                taskManager.mergeJob(backupJobs)
            }
        }
    }

    /**
     * Posts a prompt with No and Yes actions broadcast to PBBroadcastReceiver for this path.
     * Tapping the body opens MainActivity. setOnlyAlertOnce keeps a repost under the same id from
     * alerting again.
     */
    private fun askToAddNewSource(path: String) {
        val ignIntent = PBBroadcastReceiver.getIgnoreIntent(this, path)
        // The broadcast pending intents use a request code taken from the folder path, so each
        // folder's prompt keeps its own extras. The enter intent uses request code 0.
        val ignPendingIntent = PendingIntent.getBroadcast(this, path.hashCode(), ignIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val addIntent = PBBroadcastReceiver.getAddIntent(this, path)
        val addPendingIntent = PendingIntent.getBroadcast(this, path.hashCode(), addIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val enterIntent = getEnterIntent(this)
        val enterPendingIntent = PendingIntent.getActivity(this, 0, enterIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val folderName = Utils.getFolderName(path)
        val msg = getString(R.string.str_ask_to_add_source)
        val askMsg = String.format(msg, folderName)
        val notification = NotificationCompat.Builder(this, PBJobService.Companion.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.splash_icon)
            .setContentTitle(getString(R.string.str_photo_backup))
            .setContentText(getString(R.string.str_found_new_source))
            .setStyle(NotificationCompat.BigTextStyle().bigText(askMsg))
            .addAction(R.drawable.splash_icon, getString(R.string.str_no), ignPendingIntent)
            .addAction(R.drawable.splash_icon, getString(R.string.str_yes), addPendingIntent)
            .setContentIntent(enterPendingIntent)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .build()

        // Each new-folder prompt uses an id taken from the folder path, so every folder's
        // prompt stays visible.
        mNotificationManager.notify(path.hashCode(), notification)
    }

    private fun getEnterIntent(context: Context): Intent {
        // makeRestartActivityTask starts MainActivity as the root of a cleared task; the action
        // marks it with PB_ACTION_ENTER_VIEW.
        val startIntent = Intent.makeRestartActivityTask(ComponentName(context, MainActivity::class.java))
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        startIntent.action = PB_ACTION_ENTER_VIEW
        return startIntent
    }


    /**
     * Handles one task per pass. peek leaves the task at the head and only
     * updateLastUploadTimeStamp removes it, so a result that neither records nor pauses makes the
     * next pass see the same task again. The loop exits on STOP, a paused flag, a failed listener
     * check, missing permission, an empty queue or deactivation. A pause sets the paused flag, so
     * the next pass stops.
     */
    private fun proceedUpload() {
        var currentTask: PhotoBackupTask?
        try {
            // An interrupted delay is only logged and the upload still starts.
            Thread.sleep(DELAY_LOAD_JOBS_DURATION)
        } catch (e: InterruptedException) {
            Log.e(LOG_TAG, "Load jobs delay has been interrupted")
        }

        updateStatus(ServiceStatus.STARTED)
        do {
            // STOP set from outside ends the loop; it is written again so the status is refreshed.
            if (serviceManager.getStatus() == ServiceStatus.STOP) {
                updateStatus(ServiceStatus.STOP)
                return
            }
            if (serviceManager.isPaused) {
                stopSelf()
                return
            }

            if (!mStatusChangeListener.checkAllAndUpdateState()) {
                stopSelf()
                return
            }

            if (!PermissionUtil.hasPermission(
                    applicationContext,
                    PermissionUtil.readExternalStoragePermissions
                )
            ) {
                pausePhotoBackup(ServiceStatus.ERROR_NO_STORAGE_PERMISSION)
                return
            }

            // An empty queue ends the loop with status WAITING rather than stopping the service.
            currentTask = taskManager.peek()
            if (currentTask == null) {
                updateStatus(ServiceStatus.WAITING)
                return
            }

            if (!photoBackupConfig.isBackupActivated) {
                stopPhotoBackup()
                return
            }
            var deleted = false
            // If the query finds no row, or returns a null cursor, the file is gone. The task is
            // then recorded as not uploaded with "FILE_DELETED" and removed, and the loop moves on
            // to the next task.
            val deletedCheckCursor = contentResolver.query(
                currentTask!!.uri, null,
                null, null, null
            )
            val count = deletedCheckCursor?.count ?: 0
            if (count <= 0) {
                updateLastUploadTimeStamp(
                    currentTask!!,
                    false,
                    "FILE_DELETED"
                )
                deleted = true
            }
            IOUtils.closeSilently(deletedCheckCursor)
            if (!deleted)
                run {
                    updateStatus(ServiceStatus.UPLOADING)
                    determineFileToUpload(currentTask!!)
                }
        } while (true)
    }

    /**
     * Builds the upload item for the task and computes the MD5 of its content. A file that cannot
     * be read, or a video when photo-only mode is on, is recorded as not uploaded and never sent.
     * A matching MD5 already stored under the same backup record path becomes a duplicate result
     * without uploading.
     */
    private fun determineFileToUpload(currentTask: PhotoBackupTask) {
        val photoBackupItem: UploadQueueTable = UploadQueueTable.getPhotoBackupItem(
            this, currentTask,
            photoBackupConfig.backupDestination.isTeamSpace()
        )
        if (photoBackupItem.isAccessFileError()) {
            updateLastUploadTimeStamp(currentTask, false, "FILE_DELETED")
            return
        }

        val md5 = PBUtils.getFileMD5(this, currentTask.uri)
        var result: PBUploadManager.PhotoBackupResult? = null

        val uploadPhotoOnly = photoBackupConfig.getUploadPhotoOnly()
        val isVideo = currentTask.source.isVideo()
        if (uploadPhotoOnly && isVideo) {
            updateLastUploadTimeStamp(currentTask, false, md5)
            return
        }

        // The MD5 lookup is skipped when md5 equals the "FILE_DELETED" marker.
        if (md5 != "FILE_DELETED" && pbObjectBoxHelper.queryMD5Exist(
                md5,
                currentTask.backupRecordPath
            )
        ) {
            result = PBUploadManager.PhotoBackupResult(BackupResult.PHOTOBACKUP_DUPLICATE_MD5)
        } else {
            // runBlocking holds this worker thread until the suspend upload returns. The result is
            // assigned inside the lambda, so it is a nullable var read with !! below.
            runBlocking {
                result = uploadManager.doPhotoBackup(photoBackupItem, isVideo)
            }
        }
        checkUploadResult(currentTask, result!!, md5)
    }

    private fun checkUploadResult(
        currentTask: PhotoBackupTask,
        result: PBUploadManager.PhotoBackupResult,
        md5: String
    ) {
        // Any exception on the result is saved as text; a result without one clears the saved
        // exception.
        if (result.exception != null) {
            photoBackupConfig.setLastBackupException(result.exception.toString())
        } else {
            photoBackupConfig.clearLastBackupException()
        }

        // SUCCESS and duplicate results record the task as uploaded and remove it. An unsupported
        // format is stored as skipped and recorded as not uploaded. Connection, permission, API
        // and quota results pause with a matching status. CANCELED removes the task only for a
        // video in photo-only mode; otherwise the task stays at the head of the queue.
        when (result.result) {
            BackupResult.SUCCESS -> {
                val timeStamp = updateLastUploadTimeStamp(currentTask, true, md5)
                // The content uri is the source uri with dbId appended, for example a source uri
                // followed by /123 for dbId 123.
                val uri = ContentUris.withAppendedId(currentTask.source.uri, currentTask.dbId)
                imageRepo.addLocalUri(result.unitId, result.imageId, uri.toString(), timeStamp)
                // Starting from 0, the tenth success reaches 10 and triggers a refresh.
                if (++uploadTaskCounter >= PERIOD_UPDATE_IMAGE_REPOSITORY) updateImageDb()
            }
            BackupResult.PHOTOBACKUP_DUPLICATE_MD5 -> updateLastUploadTimeStamp(
                currentTask,
                true,
                md5
            )
            BackupResult.CANCELED -> if (photoBackupConfig.getUploadPhotoOnly() && currentTask.source.isVideo()) {
                updateLastUploadTimeStamp(currentTask, false, md5)
            }
            BackupResult.NO_SPACE_PERMISSION -> pausePhotoBackup(
                ServiceStatus.ERROR_NO_SPACE_PERMISSION
            )
            BackupResult.FAILED_CONNECTION -> pausePhotoBackup(ServiceStatus.RECONNECTING)
            BackupResult.NETWORK_ERROR -> pausePhotoBackup(ServiceStatus.NO_NETWORK)
            BackupResult.FILE_FORMAT_UNSUPPORTED -> {
                val uri = ContentUris.withAppendedId(currentTask.source.uri, currentTask.dbId)
                pbObjectBoxHelper.insertSkippedFile(uri.toString(), currentTask.backupRecordPath)
                updateLastUploadTimeStamp(currentTask, false, md5)
            }
            BackupResult.NO_SUCH_API -> pausePhotoBackup(ServiceStatus.ERROR_NO_SUCH_API)
            BackupResult.UPLOAD_EXCEED_QUOTA -> pausePhotoBackup(
                ServiceStatus.ERROR_EXCEED_QUOTA
            )
            BackupResult.UNKNOWN -> {
                val exception = result.exception
                // An ApiException passes its error code along; any other exception uses the
                // default code -1.
                if (exception is ApiException) {
                    pausePhotoBackup(ServiceStatus.ERROR_UNKNOWN, exception.getErrorCode())
                } else {
                    pausePhotoBackup(ServiceStatus.ERROR_UNKNOWN)
                }
            }
        }
    }

    /**
     * Records the backup result before polling, so a task is dropped only after its record is
     * written. It also resets auto retry and returns the file's modified timestamp, which SUCCESS
     * hands to imageRepo.addLocalUri.
     */
    private fun updateLastUploadTimeStamp(
        task: PhotoBackupTask,
        isUploaded: Boolean,
        md5: String
    ): Long {
        val br = BackupRecordTable.getFromTask(this, task, isUploaded, md5)
        pbObjectBoxHelper.insertBackupRecord(br)
        taskManager.poll()
        serviceManager.resetAutoRetry()
        return br.fileModifiedTimeStamp
    }

    /**
     * When the app is not in the foreground, nothing is refreshed and the counter keeps counting.
     */
    private fun updateImageDb() {
        if (KailashApp.isForeground) {
            imageRepo.updateImageDB(photoBackupConfig.getBackupDestination().isTeamSpace(), true)
            uploadTaskCounter = 0
        }
    }

    private fun stopPhotoBackup() {
        serviceManager.cancelService()
        stopSelf()
    }

    /**
     * Sets the paused flag and cancels the running upload first, then publishes the status.
     * RECONNECTING triggers a re-login. Other statuses that are auto-retry recoverable schedule a
     * retry. The service then stops. errorCode stays -1 unless a caller supplies one.
     */
    fun pausePhotoBackup(newStatus: ServiceStatus, errorCode: Int = -1) {
        pause()
        updateStatus(newStatus, errorCode)
        if (newStatus == ServiceStatus.RECONNECTING) {
            serviceManager.doReLogin()
        } else if (newStatus.isAutoRetryRecoverable()) {
            serviceManager.setAutoRetry()
        }

        stopSelf()
        Log.i(LOG_TAG, "Backup paused, status = $newStatus, errorCode = $errorCode")
    }

    private fun pause() {
        serviceManager.setPaused(true)
        uploadManager.cancelCurrentTask()
    }

    /**
     * Acts only when paused: it clears the flag and reports STARTED.
     */
    fun resume() {
        if (serviceManager.isPaused) {
            serviceManager.setPaused(false)
            updateStatus(ServiceStatus.STARTED)
        }
    }

    /**
     * Every status change in this class goes through serviceManager, and the upload loop reads
     * status back from there.
     */
    private fun updateStatus(newStatus: ServiceStatus, errorCode: Int = -1) {
        serviceManager.updateStatus(newStatus, errorCode)
    }
}
