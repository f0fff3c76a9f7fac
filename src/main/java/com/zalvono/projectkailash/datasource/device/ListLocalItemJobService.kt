/*
 * Runs as a JobScheduler job that reads all MediaStore items on a worker thread. It passes them,
 * together with user-skipped paths and their timestamps, to the image repository. The companion
 * schedules the job under one fixed id only when no job with that id is pending, packing the paths
 * into the job extras, and can cancel it. onStartJob declines unless the gen2 migration is done
 * and either the account is linked or paths were supplied. Otherwise it starts the thread, which
 * calls jobFinished itself, and onStopJob interrupts that thread.
 */
package com.zalvono.projectkailash.datasource.device

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.util.Log
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.di.DaggerJobService
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager
import com.zalvono.sylibx.applog.core.SyLog
import javax.inject.Inject
import kotlin.concurrent.thread

class ListLocalItemJobService : DaggerJobService() {
    @Inject
    lateinit var connectionManager: ConnectionManager
    @Inject
    lateinit var mediaDatabaseHelper: MediaDatabaseHelper
    @Inject
    lateinit var imageRepository: ImageRepository
    @Inject
    lateinit var upgradeGen2PreferenceManager: UpgradeGen2PreferenceManager

    /**
     * Holds the worker so onStopJob can interrupt it. It is replaced on each start and cleared on
     * stop.
     */
    private var listMediaStoreThread: Thread? = null

    /**
     * return if processing for the start job request
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        SyLog.d("[Backup] ListAllLocalItemService: onStartJob")
        // Paths are counted from the timestamp array, not the path array. Missing extras count as
        // zero.
        val pathsSize = params?.extras?.getLongArray(KEY_TIMESTAMP_OF_PATHS)?.size ?: 0
        val isUserSelectedPaths = pathsSize > 0
        // Returning false tells the system there is no ongoing work for this job.
        return if ((!connectionManager.isLinked && !isUserSelectedPaths) || !upgradeGen2PreferenceManager.isMigratedToGen2()) {
            SyLog.d("[Backup] ListAllLocalItemService: Do nothing")
            false
        } else {
            Log.d(TAG, "onStartJob, Start list all local Items")
            SyLog.d("[Backup] ListAllLocalItemService: start List all local Items")
            listAllLocalImage(params)
            // True signals that work continues on the worker thread until jobFinished is called.
            true
        }
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Log.d(TAG, "onStopJob")
        // Interrupting only sets a flag. The thread checks it before listing and before calling
        // the repository, not during either step.
        listMediaStoreThread?.interrupt()
        listMediaStoreThread = null
        // False asks the system not to reschedule the stopped job.
        return false
    }

    /**
     * List image in MediaStore
     * @param params: parameter from scheduler
     */
    private fun listAllLocalImage(params: JobParameters?) {
        val userSkippedPaths = params?.extras?.getStringArray(KEY_USER_SKIPPED_PATHS) ?: arrayOf()
        val timestampOfPaths = params?.extras?.getLongArray(KEY_TIMESTAMP_OF_PATHS)?.toTypedArray() ?: arrayOf()

        // Paths pair with timestamps by position only when the counts match. Otherwise every path
        // gets Long.MAX_VALUE, e.g. two paths and no timestamps give (p1, MAX) and (p2, MAX).
        val pathsWithTimestamp  = if (userSkippedPaths.size == timestampOfPaths.size) {
            userSkippedPaths.zip(timestampOfPaths)
        } else {
            userSkippedPaths.map { it to Long.MAX_VALUE }
        }

        try {
            listMediaStoreThread =
                thread(start = true) {
                    try {
                        var imageList = listOf<MediaStoreItem>()

                        if (!Thread.currentThread().isInterrupted) {
                            imageList = mediaDatabaseHelper.getMediaStoreItems()
                        }
                        // Thread.interrupted() also clears the flag. If the thread was interrupted
                        // before listing, the list stays empty and this check still skips the
                        // repository.
                        if (!Thread.interrupted()) {
                            imageRepository.onLocalItemListedAll(imageList, pathsWithTimestamp)
                            Log.d(TAG, "Finish list all local Items: ${imageList.size} found")
                            SyLog.d("[Backup] ListAllLocalItemService: Finish list all local Items: ${imageList.size} found")
                        }
                        // Reached on success and on interruption, and the catch below covers
                        // errors, so the job is always released without rescheduling.
                        jobFinished(params, false)
                    } catch (ex: Exception) {
                        jobFinished(params, false)
                    }
                }
        } catch (ex: Exception) {
            // Covers a failure to create or start the thread itself.
            jobFinished(params, false)
        }
    }

    companion object {
        /**
         * The same id is used for the pending check and for cancellation, so at most one instance
         * exists at a time.
         */
        private const val JOB_ID = 480604760

        private const val TAG = "ListLocalItemJobService"
        private const val KEY_USER_SKIPPED_PATHS = "userSkippedPaths"
        private const val KEY_TIMESTAMP_OF_PATHS = "timestampOfPaths"

        private fun getJobInfo(context: Context, userSkippedPaths: Array<String>, timestampOfPaths: Array<Long>): JobInfo {
            val jobBuilder = JobInfo.Builder(
                JOB_ID,
                ComponentName(context.applicationContext, ListLocalItemJobService::class.java.name)
            )
            // With no skipped paths no extras are set, so onStartJob counts zero paths and then
            // requires a linked account.
            if (userSkippedPaths.isNotEmpty()) {
                PersistableBundle().apply {
                    putStringArray(KEY_USER_SKIPPED_PATHS, userSkippedPaths)
                    putLongArray(KEY_TIMESTAMP_OF_PATHS, timestampOfPaths.toLongArray())
                }.let {
                    jobBuilder.setExtras(it)
                }
            }

           return jobBuilder.build()
        }

        fun scheduleIfNotScheduled(context: Context, userSkippedPaths: Array<String>, timestampOfPaths: Array<Long>) {
            val scheduler = context.getSystemService(JobScheduler::class.java)
            // Any pending job with this id blocks scheduling, so paths passed while one is pending
            // are dropped.
            val hasBeenScheduled = scheduler?.allPendingJobs?.find { it.id == JOB_ID } != null

            if (!hasBeenScheduled) {
                SyLog.d("[Backup] ListAllLocalItemService: scheduled")
                scheduler?.schedule(getJobInfo(context, userSkippedPaths, timestampOfPaths))
            }
        }

        fun scheduleIfNotScheduled(context: Context, userSkippedPaths: Set<String> = emptySet()) {
            // Passes no timestamps, so onStartJob counts zero paths even when paths are given, and
            // each path is later paired with Long.MAX_VALUE.
            scheduleIfNotScheduled(context, userSkippedPaths.toTypedArray(), arrayOf())
        }

        /**
         * Cancel the list local item job
         */
        fun forceStop(context: Context) {
            val scheduler = context.getSystemService(JobScheduler::class.java)
            // Cancelling removes a pending job and stops a running one, which leads to onStopJob.
            scheduler?.cancel(JOB_ID)
        }
    }
}
