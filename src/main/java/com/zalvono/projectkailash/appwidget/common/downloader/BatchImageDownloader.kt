/*
 * Downloads a queue of images to local files in one batch, with failures reported per task instead
 * of stopping the batch. Callers queue URL and file pairs with addTask, then call doDownload,
 * which starts one IO coroutine per queued task, waits for all of them, and then empties both
 * collections. Each download wraps a Glide bitmap request in a suspend call and writes the result
 * to its file as a JPEG. cancelAll, called from elsewhere, cancels the jobs that doDownload tracks
 * and deletes the files of every queued task.
 */
package com.zalvono.projectkailash.appwidget.common.downloader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.zalvono.projectkailash.datasource.glide.SimpleRequestListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * A batch image downloader with error handling after all the downloads are finished.
 * (doDownload will not be stopped entirely if there are downloads that have thrown exceptions)
 */
class BatchImageDownloader(private val context: Context) {

    /**
     * Filled by addTask and emptied by doDownload or cancelAll.
     */
    private val downloadTasks = Collections.synchronizedList(mutableListOf<DownloadTask>())
    /**
     * Holds the jobs started by the running doDownload so that cancelAll can cancel them from
     * another caller.
     */
    private val activatedDownloads = Collections.synchronizedSet(mutableSetOf<Job>())

    fun addTask(requestUrl: String, downloadTo: File) {
        downloadTasks.add(DownloadTask(requestUrl, downloadTo))
    }

    suspend fun doDownload(onError: (downloadTaskUrl: String, error: Throwable) -> Unit = { _, _ -> }) {
        withContext(Dispatchers.IO) {
            val jobs = mutableListOf<Job>()
            downloadTasks.forEach { task ->
                val job = launch {
                    try {
                        downloadSingleImage(task.url, task.file)
                    } catch (e: Exception) {
                        // Catching here keeps one failed download from cancelling the other jobs
                        // in the withContext scope. CancellationException is also an Exception, so
                        // a cancelled task reaches onError too.
                        onError.invoke(task.url, e)
                    }
                }
                activatedDownloads.add(job)
                jobs.add(job)
            }

            // Waiting until all submitted jobs complete
            // (but this does not propagate individual job failure, since the jobs submitted above will handle the exceptions by itself)
            jobs.joinAll()

            activatedDownloads.clear()
            downloadTasks.clear()
        }
    }

    private suspend fun downloadSingleImage(url: String, file: File) {
        suspendCancellableCoroutine { continuation ->
            val request = Glide.with(context)
                .asBitmap()
                .load(url)
                .addListener(object : SimpleRequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?) {
                        // If Glide gives no exception or no cause, a plain IOException is used so
                        // that the caller still resumes with a failure.
                        val cause = e?.cause ?: IOException()
                        continuation.resumeWithException(cause)
                    }

                    override fun onResourceReady(resource: Bitmap) {
                        // Skips writing once the coroutine is cancelled, so the cleanup in
                        // invokeOnCancellation is not undone by a late callback.
                        if (!continuation.isActive) return
                        try {
                            file.delete()
                            FileOutputStream(file).use {
                                // The bitmap is always written as JPEG at quality 100, whatever
                                // the source format or file name.
                                resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                it.flush()
                            }
                            continuation.resume(Unit)
                        } catch (e: IOException) {
                            continuation.resumeWithException(e)
                        }
                    }
                }).submit()

            // Stops the Glide request and removes any file that was already written.
            continuation.invokeOnCancellation {
                request.cancel(true)
                if (file.exists()) file.delete()
            }
        }
    }

    fun cancelAll() {
        // Iterating a synchronizedSet requires holding its lock.
        synchronized(activatedDownloads) {
            for (currentDownloadJobs in activatedDownloads) {
                currentDownloadJobs.cancel()
            }
            activatedDownloads.clear()
        }

        // Files are deleted even when their download has already finished.
        for (downloadTask in downloadTasks) {
            if (downloadTask.file.exists()) {
                downloadTask.file.delete()
            }
        }
        downloadTasks.clear()
    }

    data class DownloadTask(
        val url: String,
        val file: File,
    )
}
