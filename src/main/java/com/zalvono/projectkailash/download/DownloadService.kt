/*
 * Runs queued downloads as a foreground service. onStartCommand posts notification 1 and launches
 * a single coroutine on AppScope. That coroutine repeatedly takes the next waiting item from
 * DownloadTaskManager, downloads it through ConnectionManager and stores the saved MediaStore uri
 * with DownloadRecordHelper. While a file downloads, the progress listener rewrites the same
 * notification with item counts and a percentage. When no waiting item remains, the final
 * notification shows the last error or a completion message, the task manager is cleared and the
 * service stops itself.
 */
package com.zalvono.projectkailash.download

import android.app.DownloadManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.provider.MediaStore

import androidx.core.app.NotificationCompat

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.device.DownloadRecordHelper
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.projectkailash.util.NotificationUtils
import com.zalvono.projectkailash.util.SnackbarHelper

import dagger.android.DaggerService

import javax.inject.Inject

import kotlin.math.floor

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadService : DaggerService() {
    companion object {
        /**
         * Explicit intent for this service, which DownloadTaskManager passes to
         * startForegroundService.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, DownloadService::class.java)
        }
    }

    @Inject
    lateinit var taskManager: DownloadTaskManager

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var downloadRecordHelper: DownloadRecordHelper

    /**
     * Worker coroutine for the current run. It is non-null while a run is active, so repeated
     * start commands do not launch a second loop, and it is set back to null in onDestroy.
     */
    private var mDownloadJob: Job? = null
    private lateinit var mNotificationManager: NotificationManager
    /**
     * One builder is reused for every update of notification id 1, so settings made earlier, such
     * as the content intent, carry over unless they are overwritten.
     */
    private lateinit var mNotificationBuilder: NotificationCompat.Builder

    private val mDownloadProgressListener = DownloadProgressListener()

    override fun onCreate() {
        super.onCreate()
        mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationBuilder = NotificationUtils.getUlDlNotiBuilder(applicationContext)
    }

    override fun onDestroy() {
        mDownloadJob?.cancel()
        mDownloadJob = null
        super.onDestroy()
    }

    /**
     * Called when the foreground-service time limit is reached. Stopping the service leads to
     * onDestroy, which cancels the download job.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mNotificationBuilder.setContentTitle(applicationContext.getString(R.string.str_download))
            .setContentText(applicationContext.getString(R.string.str_downloading))
        // Foreground is entered on every start command, including ones that do not launch a new
        // job. Id 1 is the same id the progress and final notifications update.
        startForeground(1, mNotificationBuilder.build())
        val startMsg = applicationContext.getString(R.string.str_downloading)
        SnackbarHelper.show(startMsg)
        if (mDownloadJob == null) {
            mDownloadJob = AppScope.launch(Dispatchers.IO) {
                @Suppress("TooGenericExceptionCaught")
                try {
                    doDownloadTask()
                    delay(200)
                    stopForeground(true)
                    // If any item failed, lastError becomes the message and tapping the
                    // notification opens the app; otherwise the completion text is shown.
                    val message = taskManager.lastError?.let {
                        val errMsg = ExceptionInterpreter.interpret(this@DownloadService, it)
                        mNotificationBuilder.setContentIntent(
                            NotificationUtils.getStartAppPendingIntent(applicationContext)
                        )
                        errMsg
                    } ?: applicationContext.getText(R.string.str_download_complete).toString()
                    // Clearing also resets isDownloading in the task manager, so a later
                    // addToDownloadQueue starts a fresh service run.
                    taskManager.clear()
                    mNotificationBuilder
                        .setContentText(message)
                        .setProgress(0, 0, false)
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true)
                    mNotificationManager.notify(
                        1,
                        mNotificationBuilder.build()
                    )
                } catch (throwable: Throwable) {
                    // Any failure here, including cancellation from onDestroy, only removes the
                    // notification, and finally stops the service in every case.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                } finally {
                    stopSelf()
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Loops until getNextDownloadItem returns null. Each item is set to DOWNLOADING before its
     * transfer and to COMPLETED or ERROR afterwards.
     */
    private suspend fun doDownloadTask() {
        while (true) {
            val nextDownloadItem = taskManager.getNextDownloadItem() ?: break
            try {
                nextDownloadItem.status = DownloadItem.DownloadStatus.DOWNLOADING
                connectionManager.downloadFile(
                    nextDownloadItem,
                    ThumbSize.ORIGINAL,
                    mDownloadProgressListener
                )
            } catch (throwable: Exception) {
                // Cancellation is rethrown so the job stops instead of marking the item as failed.
                if (throwable is CancellationException) throw throwable
                nextDownloadItem.status = DownloadItem.DownloadStatus.ERROR
                taskManager.lastError = throwable
                // A failed download still counts toward completeTasks so the progress count
                // advances; continue then skips the record step.
                taskManager.completeTasks++
                continue
            }
            @Suppress("TooGenericExceptionCaught")
            try {
                // parseId reads the numeric last path segment. For example, a localUri ending in
                // /1234 with isVideo true becomes the video external content uri with id 1234. An
                // item with a null localUri is marked completed without a record.
                nextDownloadItem.localUri?.let { localUri ->
                    // Rebuild the MediaStore uri from the id of the saved file
                    val parseId = ContentUris.parseId(Uri.parse(localUri))
                    val uri = ContentUris.withAppendedId(
                        if (nextDownloadItem.isVideo) {
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        } else {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        },
                        parseId
                    )
                    downloadRecordHelper.insertDownloadRecord(
                        nextDownloadItem.itemId,
                        uri.toString()
                    )
                }
                nextDownloadItem.status = DownloadItem.DownloadStatus.COMPLETED
            } catch (throwable: Exception) {
                // A record failure marks the item ERROR but still reaches the shared completeTasks
                // increment below.
                nextDownloadItem.status = DownloadItem.DownloadStatus.ERROR
                taskManager.lastError = throwable
            }
            taskManager.completeTasks++
        }
    }

    /**
     * Opens the system downloads screen. Request code 0 with FLAG_UPDATE_CURRENT reuses one
     * PendingIntent across updates.
     */
    private fun downloadPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            0,
            Intent(DownloadManager.ACTION_VIEW_DOWNLOADS),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    interface ProgressListener {
        fun update(bytesDone: Long, contentLength: Long, done: Boolean)
    }

    inner class DownloadProgressListener : ProgressListener {
        override fun update(bytesDone: Long, contentLength: Long, done: Boolean) {
            // Shows completed and total item counts, read from the task manager while the download
            // loop changes them.
            val progressString = applicationContext.getString(R.string.str_downloading_progress_desc).format(
                taskManager.completeTasks,
                taskManager.totalTasks
            )

            // For example, 512 of 2048 bytes gives floor(25.0) = 25. An unknown length of 0 or
            // less gives 0 and an indeterminate bar.
            val progress = if (0 < contentLength) {
                floor((bytesDone.toDouble() / contentLength) * 100).toInt()
            } else {
                0
            }

            mNotificationBuilder
                .setContentText(progressString)
                .setProgress(
                    100,
                    progress,
                    contentLength <= 0
                )
                .setContentIntent(downloadPendingIntent(applicationContext))
                .setOnlyAlertOnce(true)
            mNotificationManager.notify(
                1,
                mNotificationBuilder.build()
            )
        }
    }
}
