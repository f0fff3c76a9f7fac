/*
 * Copies cached thumbnail files into a public Downloads subfolder as .jpg files while running as a
 * foreground service, then shows a toast and stops itself. onCreate records a start time, and
 * onStartCommand enters the foreground before calling doExport. doExport launches a single IO
 * coroutine that gathers files from the app's own cache folder and Glide's photo cache through
 * findLeafs, copies each one and asks the media scanner to index it. The coroutine ends no sooner
 * than DELAY_SERVICE_STOP after onCreate, and onDestroy cancels it if the service is torn down
 * first.
 */
package com.zalvono.projectkailash.export

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.IBinder
import android.widget.Toast

import com.bumptech.glide.Glide
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.ThumbCacheManager
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.util.NotificationUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportService : Service() {

    companion object {
        private const val DELAY_SERVICE_STOP = 6000L                // in milli-seconds
        /**
         * Rebuilt on every call from the Downloads directory and the app-name string resource, so
         * the export loop reads the same path for each file.
         */
        fun getDestFolderPath(context: Context) = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath +
                "/${context.getString(R.string.app_full_name)}/ExportedThumbs"
    }

    /**
     * Non-null from the first doExport call until onDestroy, so repeated start commands on the
     * same instance never launch a second copy pass.
     */
    private var mExportJob: Job? = null
    private var initTime = 0L

    override fun onCreate() {
        super.onCreate()
        // Baseline for the minimum-lifetime delay computed at the end of the export coroutine.
        initTime = System.currentTimeMillis()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Promoting to the foreground happens on every start command, before the copy work is
        // launched.
        startForeground(
            4,
            NotificationUtils.getExportCacheNotiBuilder(this).build()
        )

        doExport()

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)

        // Called when the system's foreground time limit is reached, and it removes the
        // notification before stopping. The resulting onDestroy then cancels the export job.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Cancellation is cooperative, so it takes effect at the delay or withContext suspension
        // that follows the copy loop.
        mExportJob?.cancel()
        mExportJob = null

        super.onDestroy()
    }

    private fun doExport() {
        if (mExportJob == null) {
            mExportJob = AppScope.launch(Dispatchers.IO) {
                val mainCacheFolder = File(ThumbCacheManager.getMainCacheFolderPath(this@ExportService))
                val glideCacheFolder = Glide.getPhotoCacheDir(this@ExportService)
                val cacheFiles = mutableListOf<File>()
                // listFiles returns null for an unreadable folder, and findLeafs turns that into
                // an empty array.
                if (mainCacheFolder.exists()) cacheFiles.addAll(findLeafs(mainCacheFolder.listFiles()))
                // Glide.getPhotoCacheDir may return null, so that case contributes no files.
                if (glideCacheFolder != null && glideCacheFolder.exists())
                    cacheFiles.addAll(findLeafs(glideCacheFolder.listFiles()))
                if (!File(getDestFolderPath(this@ExportService)).exists())
                    // mkdirs also creates any missing parent folders of the destination.
                    File(getDestFolderPath(this@ExportService)).mkdirs()
                for (sourceFile in cacheFiles) {
                    try {
                        val inS = FileInputStream(sourceFile)
                        // Every file lands flat in one folder under its base name plus .jpg, so a
                        // source "abc.0" becomes "abc.jpg". FileOutputStream replaces any existing
                        // file of that name.
                        val dest = File(getDestFolderPath(this@ExportService), "${sourceFile.nameWithoutExtension}.jpg")
                        val outS = FileOutputStream(dest)
                        try {
                            inS.copyTo(outS)
                            // Scanning is asynchronous, with no MIME type and no completion
                            // callback.
                            MediaScannerConnection.scanFile(this@ExportService, arrayOf(dest.toString()), null, null)
                        } finally {
                            inS.close()
                            outS.close()
                        }
                    } catch (e: Throwable) {
                        // NO OP
                    }
                }

                // Notify finish and stop service no earlier than DELAY_SERVICE_STOP after creation.
                val tDelta = System.currentTimeMillis() - initTime
                if (tDelta < DELAY_SERVICE_STOP) {
                    // If copying finished 2000 ms after onCreate, tDelta is 2000 and the coroutine
                    // waits a further 4000 ms. A run longer than 6000 ms stops without waiting.
                    delay(DELAY_SERVICE_STOP - tDelta)
                }
                // The Toast and stopSelf run on the main thread.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ExportService, "Export finished.", Toast.LENGTH_SHORT).show()
                    this@ExportService.stopSelf()
                }
            }
        }
    }

    /**
     * Depth-first walk that returns only regular files, descending into every subdirectory. Files
     * named "journal" are excluded, and a null input yields an empty array.
     */
    private fun findLeafs(files: Array<File>?): Array<File> {
        if (files == null) return emptyArray()
        val results = mutableListOf<File>()
        for (f in files) {
            if (f.isDirectory) {
                results.addAll(findLeafs(f.listFiles()))
            } else {
                if (f.name == "journal") continue
                results.add(f)
            }
        }
        return results.toTypedArray()
    }
}
