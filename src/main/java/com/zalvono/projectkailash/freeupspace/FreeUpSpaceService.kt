/*
 * Deletes a snapshot of queued media items on a background coroutine while the service runs in the
 * foreground, updating one notification as it goes. For each item it first deletes the file
 * through its document URI, then removes its media store row. If that deletion returns false or
 * throws, a media store query decides whether the item counts as removed or failed. Removed items
 * are reported to localMappingManager and counted, and the final notification summarises the
 * removed and failed counts.
 */
package com.zalvono.projectkailash.freeupspace

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.IBinder
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import androidx.documentfile.provider.DocumentFile
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.mediawatcher.KNotificationConfig
import com.zalvono.sylib.util.IOUtils
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.symediawatcher.notification.NotificationHelper
import dagger.android.DaggerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Foreground service that deletes every URI from FreeUpSpaceManager.uriList. It shows
 * progress in one notification and sets the manager status back to idle when finished.
 */
class FreeUpSpaceService : DaggerService() {
    companion object {
        private const val NOTI_ID_FREE_UP_SPACE_SERVICE = 10002
        /**
         * Set true in onCreate and false in onDestroy, so it tells whether an instance of the
         * service currently exists.
         */
        var isReleaseSpaceRunning = false

        fun getIntent(context: Context): Intent {
            return Intent(context, FreeUpSpaceService::class.java)
        }
    }

    /**
     * Counts items that still exist after a delete attempt; a value above zero selects the
     * incomplete summary text.
     */
    private var failCount = 0
    /**
     * Incremented only in markPhotoDeleted and reset to zero at the start of doDeleteTask.
     */
    private var removeCount = 0

    @Inject
    lateinit var localMappingManager: LocalMappingManager

    @Inject
    lateinit var notiConfig: KNotificationConfig

    private lateinit var mNotificationBuilder: NotificationCompat.Builder

    override fun onCreate() {
        super.onCreate()
        isReleaseSpaceRunning = true
        // Built once and reused for the start, progress and summary notifications, which all share
        // one ID so each update replaces the previous one.
        mNotificationBuilder = NotificationHelper.getFreeUpSpaceBuilder(getString(R.string.str_free_up_space))
    }

    override fun onDestroy() {
        isReleaseSpaceRunning = false
        super.onDestroy()
    }

    /**
     * Removes the notification and stops the service when the system signals that the foreground
     * time limit is reached.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val appContext = applicationContext
        mNotificationBuilder.setContentText(appContext.getString(R.string.str_deleting))
        // Enters the foreground before any work is launched, so the deleting notification is
        // visible for the whole run.
        startForeground(NOTI_ID_FREE_UP_SPACE_SERVICE, mNotificationBuilder.build())
        // Copies the list so that later changes to the manager's list do not affect this run.
        val uriList = FreeUpSpaceManager.uriList.toList()

        GlobalScope.launch(Dispatchers.IO) {
            try {
                doDeleteTask(uriList)
                stopForeground(STOP_FOREGROUND_REMOVE)
                // For example, 5 removed and 2 failed gives the incomplete text with 5 and 2; 0
                // failed gives the deleted text with 5.
                val stringResource = if (failCount > 0) {
                    String.format(appContext.getString(R.string.str_free_up_space_uncompleted), removeCount, failCount)
                } else {
                    String.format(appContext.getString(R.string.str_items_deleted), removeCount)
                }

                mNotificationBuilder.setContentText(stringResource)
                    .setProgress(0, 0, false)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                NotificationHelper.notify(NOTI_ID_FREE_UP_SPACE_SERVICE, mNotificationBuilder.build())
            } catch (e: Throwable) {
                // On any error the notification is removed and no summary is posted.
                stopForeground(STOP_FOREGROUND_REMOVE)
            } finally {
                // Runs after success or error, so the manager returns to idle and the service
                // stops either way.
                FreeUpSpaceManager.changeStatus(RequestStatus.idle)
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun doDeleteTask(uriList: List<Uri>) {
        // Progress goes from 0 to index + 1 after each item; with 3 items it shows 1/3, 2/3 and
        // 3/3.
        mNotificationBuilder.setProgress(uriList.size, 0, false)

        removeCount = 0
        uriList.forEachIndexed { index, uri ->
            doReleaseSpace(uri)
            mNotificationBuilder.setProgress(uriList.size, index + 1, false)
                .setOnlyAlertOnce(true)
            NotificationHelper.notify(NOTI_ID_FREE_UP_SPACE_SERVICE, mNotificationBuilder.build())
        }
    }

    private fun doReleaseSpace(uri: Uri) {
        try {
            // A false result or an exception both go to checkFileStatus to decide between removed
            // and failed.
            if (deleteFile(uri)) {
                contentResolver.delete(uri, null, null)
                markPhotoDeleted(uri)
            } else {
                checkFileStatus(uri)
            }
        } catch (ex: Exception) {
            checkFileStatus(uri, ex)
        }
    }

    private fun deleteFile(mediaUri: Uri): Boolean {
        val documentUri = MediaStore.getDocumentUri(this, mediaUri)
        // Falls back to Uri.EMPTY when there is no document URI; a null DocumentFile gives false.
        return DocumentFile.fromSingleUri(this, documentUri ?: Uri.EMPTY)?.delete() ?: false
    }

    // Counts a failure only when the item still exists, is not trashed and was not reported missing.
    private fun checkFileStatus(uri: Uri, exception: Exception? = null) {
        // Treats an IllegalArgumentException whose message mentions FileNotFoundException as a
        // reported-missing item.
        val isFileNotFoundExceptionCase =
            exception is IllegalArgumentException && exception.message?.contains("java.io.FileNotFoundException") == true

        var isFileExist = false
        var isFileTrashed = false

        var cursor: Cursor? = null
        try {
            // IS_TRASHED is only requested on API 30 and above; older versions query _ID only to
            // test whether a row exists.
            val projection = if (SdkChecker.isSdk30()) {
                arrayOf(MediaStore.MediaColumns.IS_TRASHED)
            } else {
                arrayOf(MediaStore.MediaColumns._ID)
            }
            cursor = contentResolver.query(uri, projection, null, null, null)
            cursor?.let {
                // A null cursor leaves both flags false, so the item is counted as removed.
                isFileExist = cursor.count > 0
                if (SdkChecker.isSdk30()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.IS_TRASHED)
                    if (cursor.moveToFirst()) {
                        isFileTrashed = columnIndex >= 0 && cursor.getInt(columnIndex) > 0
                    }
                }
            }

            if (isFileExist && !isFileTrashed && !isFileNotFoundExceptionCase) {
                failCount++
            } else {
                markPhotoDeleted(uri)
            }
        } catch (_: Exception) {
            // If the query itself throws, the item is counted as failed.
            failCount++
        } finally {
            IOUtils.closeSilently(cursor)
        }
    }

    private fun markPhotoDeleted(uri: Uri) {
        localMappingManager.onLocalItemDeleted(uri)
        removeCount += 1
    }
}
