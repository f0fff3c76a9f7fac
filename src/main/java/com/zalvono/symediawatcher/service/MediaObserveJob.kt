/*
 * Watches MediaStore for image and video changes through a content-triggered job, sorts the
 * reported URIs into modified and deleted ones, and passes them to the watcher's event callback.
 * The companion's registerObserve builds the trigger and delay settings, then schedules the job
 * unless it is already pending. onStartJob moves the MediaStore queries to a worker thread. That
 * thread reports any valid change, schedules the job again so the next change is seen, then calls
 * jobFinished. onStopJob interrupts that thread.
 */
package com.zalvono.symediawatcher.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.callback.MediaStoreChanges
import com.zalvono.symediawatcher.common.getIsTrashedColumnOrThrow
import com.zalvono.symediawatcher.common.MediaStoreSource
import com.zalvono.symediawatcher.common.ServiceUtils
import com.zalvono.symediawatcher.common.getSizeColumnOrThrow
import kotlin.concurrent.thread
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The way we monitor media store and get the changed file.
 *
 * Register a JobService to monitor onContentChanged() of the target uri,
 * and pass the changed URIs on to the media event callback.
 */
class MediaObserveJob : JobService() {

    companion object {
        /**
         * The same id is used to schedule, cancel and check whether the job is pending, so all
         * three act on one job.
         */
        private const val JOB_ID = 1480713189
        private val MEDIA_URI = Uri.parse("content://${MediaStore.AUTHORITY}/")

        /**
         * Changes closer together than this keep postponing the run, so a burst is delivered as
         * one batch.
         */
        private const val TRIGGER_CONTENT_UPDATE_DELAY = 3000L // milliseconds
        /**
         * Caps that postponing: with changes at 0, 2, 4, 6 and 8 seconds, the job still runs at
         * about 10 seconds.
         */
        private const val TRIGGER_CONTENT_MAX_DELAY = 10000L // milliseconds

        /**
         * With forceRegister true the pending-job check is skipped, and scheduling the same id
         * replaces any pending job.
         */
        suspend fun registerObserve(forceRegister: Boolean = false) {
            if (forceRegister || !isScheduled()) {
                // When jobScheduler is null nothing is scheduled, but the line below still logs.
                SyMediaWatcher.jobScheduler?.schedule(getJobInfo())
                SyLog.d("MediaObserveJob.registerObserve")
            }
        }

        fun cancelObserve() {
            SyMediaWatcher.jobScheduler?.cancel(JOB_ID)
        }

        private suspend fun isScheduled() = ServiceUtils.isJobServiceScheduled(JOB_ID)

        private fun getJobInfo(): JobInfo {
            val mediaJobInfo = JobInfo.Builder(JOB_ID, ComponentName(SyMediaWatcher.appContext, MediaObserveJob::class.java.name)).apply {
                // The descendants flag makes a change to any single item URI under these
                // collections fire the trigger.
                addTriggerContentUri(JobInfo.TriggerContentUri(MediaStoreSource.EXTERNAL_IMAGE.uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
                addTriggerContentUri(JobInfo.TriggerContentUri(MediaStoreSource.EXTERNAL_VIDEO.uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))

                // Also observe the whole media uri itself (without descendants)
                addTriggerContentUri(JobInfo.TriggerContentUri(MEDIA_URI, 0))
                
                // Wait until no further change arrives within this delay before running the job
                setTriggerContentUpdateDelay(TRIGGER_CONTENT_UPDATE_DELAY)

                // Override the delay immediately if TRIGGER_CONTENT_MAX_DELAY is reached
                setTriggerContentMaxDelay(TRIGGER_CONTENT_MAX_DELAY)
            }.build()

            return mediaJobInfo
        }
    }

    private var queryMediaStoreThread: Thread? = null

    /**
     * Returning true keeps the job active until the worker thread calls jobFinished.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        SyLog.d("MediaObserveJob.onStartJob")

        queryMediaStoreThread = thread(start = true) {
            // When no URIs are reported, analyzeChanges returns two empty lists and no callback is
            // made.
            val changes = analyzeChanges(params?.triggeredContentUris)
            if (changes.hasValidChange()) {
                SyMediaWatcher.eventCallback.onMediaChange(changes)
            }
            // Force-register the observer again for the next content change.
            GlobalScope.launch(Dispatchers.IO) {
                registerObserve(true)
            }

            jobFinished(params, true)
        }

        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        SyLog.d("MediaObserveJob.onStopJob")
        queryMediaStoreThread?.interrupt()
        queryMediaStoreThread = null
        return false
    }

    /**
     * A trashed row goes to deleted, a present untrashed row with size above 0 goes to modified,
     * and an empty cursor goes to deleted. For example, a size of 0 that is not trashed goes to
     * neither list, and so does a null cursor or a failed query.
     */
    private fun analyzeChanges(changes: Array<Uri>?): MediaStoreChanges {
        val validUriList = ArrayList<Uri>()
        val invalidUriList = ArrayList<Uri>()

        changes?.forEach { changeUri ->
            try {
                // use closes the cursor even when reading a column throws.
                queryUri(contentResolver, changeUri)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val size = cursor.getSizeColumnOrThrow()
                        val trashed = cursor.getIsTrashedColumnOrThrow()
                        if (trashed > 0) {
                            invalidUriList.add(changeUri)
                        } else if (size > 0L) {
                            validUriList.add(changeUri)
                        }
                    } else {
                        invalidUriList.add(changeUri)
                    }
                }
            } catch (e: Throwable) {
                // Uris that cannot be queried are skipped
            }
        }

        return MediaStoreChanges(modified = validUriList, deleted = invalidUriList)
    }

    private fun queryUri(resolver: ContentResolver, uri: Uri): Cursor? {
        // Only SIZE and IS_TRASHED are read from this projection.
        val cols = arrayOf(
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.IS_TRASHED,
            MediaStore.MediaColumns.VOLUME_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH
        )
        val selection = null
        val selectionArgs = null
        val sortOrder = null
        // With no selection, the query returns just the row the item URI points to.
        return resolver.query(uri, cols, selection, selectionArgs, sortOrder)
    }

}
