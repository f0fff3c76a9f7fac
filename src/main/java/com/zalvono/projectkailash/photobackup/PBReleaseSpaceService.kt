/*
 * Frees storage by deleting the media items listed in PBReleaseSpaceManager while showing a
 * foreground progress notification. onStartCommand posts the notification, copies the manager's
 * URI list and hands it to a coroutine on Dispatchers.IO, which runs doDeleteTask over the URIs.
 * For each URI, doReleaseSpace tries a file delete through deleteFile. If that does not succeed,
 * checkFileStatus finds out whether the item is already gone. Gone items are counted in
 * removeCount and marked deleted through PBObjectBoxHelper, and items that remain add to
 * failCount. When the loop ends, a summary replaces the notification, the manager is set to
 * ServiceStatus.STOP and the service stops itself.
 */
package com.zalvono.projectkailash.photobackup

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.MediaStore

import androidx.core.app.NotificationCompat
import androidx.documentfile.provider.DocumentFile

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.ServiceStatus
import com.zalvono.projectkailash.util.Utils
import com.zalvono.sylib.util.FileUtils
import com.zalvono.sylib.util.IOUtils

import dagger.android.DaggerService

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PBReleaseSpaceService : DaggerService() {

    companion object {
        private val LOG_TAG = PBReleaseSpaceService::class.java.simpleName

        const val NOTIFICATION_CHANNEL_ID = "PBReleaseSpaceService"
        const val NOTIFICATION_ID = 1

        fun getIntent(context: Context) = Intent(context, PBReleaseSpaceService::class.java)
    }

    @Inject lateinit var releaseSpaceManager: PBReleaseSpaceManager
    @Inject lateinit var pbObjectBoxHelper: PBObjectBoxHelper

    /**
     * Both counters are written from the IO coroutine and read once the loop ends, to pick the
     * summary text and fill it in.
     */
    private var failCount: Int = 0
    private var removeCount: Int = 0
    private lateinit var mNotificationManager: NotificationManager
    /**
     * Built in onCreate and reused for every update, so text, progress and flags set earlier carry
     * into each later build().
     */
    private lateinit var mNotificationBuilder: NotificationCompat.Builder

    override fun onCreate() {
        super.onCreate()

        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O, and on older versions the builder's
        // channel ID is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.app_full_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, channelName, importance)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        mNotificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("CheckResult")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mNotificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
                .setContentTitle(
                        this.applicationContext.getString(R.string.app_full_name))
                .setContentText(this.applicationContext.getString(R.string.str_deleting))
                .setSmallIcon(R.drawable.splash_icon)

        // Puts the service in the foreground before any work starts, under the same ID that the
        // later progress and summary notifications replace.
        startForeground(NOTIFICATION_ID, mNotificationBuilder.build())

        // Copied once on the calling thread. The worker then uses this copy even if the
        // manager's list changes later.
        val uriList = releaseSpaceManager.uriList.toList()

        // Deletion runs off the main thread, so onStartCommand returns at once while the work goes
        // on.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                doDeleteTask(uriList)
                // Removing the foreground notification first means the summary posted below under
                // the same ID is an ordinary notification that auto-cancels.
                stopForeground(true)
                val title: String
                if (failCount > 0) {
                    title = applicationContext.getString(R.string.str_free_up_space_uncompleted)
                    // For example, 5 removed and 2 failed fill the uncompleted string with 5 and
                    // 2, and setProgress(0, 0, false) hides the bar.
                    val format = String.format(title, removeCount, failCount)
                    mNotificationBuilder.setContentText(format)
                            .setProgress(0, 0, false)
                            .setOnlyAlertOnce(true)
                            .setAutoCancel(true)
                    mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build())
                } else {
                    title = applicationContext.getString(R.string.str_items_deleted)
                    val format = String.format(title, removeCount)
                    mNotificationBuilder.setContentText(format)
                            .setProgress(0, 0, false)
                            .setOnlyAlertOnce(true)
                            .setAutoCancel(true)
                    mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build())
                }
            } catch (e: Throwable) {
                stopForeground(true)
            } finally {
                // Runs after success and after any Throwable, so the manager is told STOP whenever
                // this coroutine ends.
                releaseSpaceManager.changeStatus(ServiceStatus.STOP)
                stopSelf()
            }
        }
        // The restart behaviour is whatever the superclass returns, because the work is already
        // running in the coroutine.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun doDeleteTask(uriList: List<Uri>) {
        // Progress is drawn against the list size. With 3 URIs the bar goes 0/3, 1/3, 2/3, 3/3,
        // with one notify per URI whether its delete succeeded or not.
        mNotificationBuilder.setProgress(uriList.size, 0, false)
        removeCount = 0
        var workCount = 0
        uriList.forEach {
            doReleaseSpace(it)
            mNotificationBuilder.setProgress(uriList.size, ++workCount, false)
                    .setOnlyAlertOnce(true)
            mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build())
        }
    }

    private fun doReleaseSpace(uri: Uri) {
        try {
            // The MediaStore row is deleted only after the file delete reports success. A false
            // result, or an exception from any step here, sends the URI to checkFileStatus.
            if (deleteFile(uri)) {
                this.contentResolver.delete(uri, null, null)
                markPhotoDeleted(uri)
            } else {
                checkFileStatus(uri)
            }
        } catch (e: Exception) {
            checkFileStatus(uri)
        }
    }

    private fun deleteFile(mediaUri: Uri): Boolean {
        // The path depends on Utils.isSdk26(). The first branch maps the MediaStore URI to a
        // document URI and deletes through DocumentFile. The second reads the file path from the
        // DATA column and deletes that File.
        return if (Utils.isSdk26()) {
            val documentUri = MediaStore.getDocumentUri(this@PBReleaseSpaceService, mediaUri)
            // A null document URI is replaced by Uri.EMPTY, and a null DocumentFile or a null
            // delete result becomes false.
            DocumentFile.fromSingleUri(this@PBReleaseSpaceService, documentUri
                    ?: Uri.EMPTY)?.delete()
                    ?: false
        } else {
            var cursor: Cursor? = null
            try {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                cursor = contentResolver.query(mediaUri, projection, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    // A null path or an empty cursor returns false, and the finally block still
                    // closes the cursor on that early return.
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                            ?: return false
                    val file = File(path)
                    FileUtils.deleteFile(this@PBReleaseSpaceService, file)
                } else {
                    false
                }
            } finally {
                IOUtils.closeSilently(cursor)
            }
        }
    }

    // if app can not delete file, we need know whether the file is deleted
    private fun checkFileStatus(uri: Uri) {
        var cursor: Cursor? = null
        try {
            // The query is used only to count rows. Zero rows means the item is gone and counts as
            // removed, one or more rows count as a failure, and a null cursor changes neither
            // count.
            cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                if (cursor.count == 0) {
                    //file is not exist
                    markPhotoDeleted(uri)
                } else {
                    failCount++
                }
            }
        } catch (e: Exception) {
            failCount++
        } finally {
            IOUtils.closeSilently(cursor)
        }
    }

    /**
     * Both the direct-delete path and the already-gone path come here, which counts the item as
     * removed and records it in PBObjectBoxHelper.
     */
    private fun markPhotoDeleted(uri: Uri) {
        removeCount++
        pbObjectBoxHelper.markPhotoDeleted(uri, true)
    }
}
