/*
 * Schedules a prefetch job through the watcher's JobScheduler and, whenever the system starts it,
 * notifies the upload callback. schedulePreFetch does nothing while the same id is still pending,
 * and cancelPreFetch removes it.
 */
package com.zalvono.symediawatcher.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.util.Log
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.common.ServiceUtils

class PreFetchJob : JobService() {
    companion object {
        private const val JOB_ID = -517384634

        suspend fun schedulePreFetch() {
            if (!isScheduled()) {
                SyMediaWatcher.jobScheduler?.schedule(getJobInfo())
            }
        }

        fun cancelPreFetch() {
            SyMediaWatcher.jobScheduler?.cancel(JOB_ID)
        }

        private suspend fun isScheduled() = ServiceUtils.isJobServiceScheduled(JOB_ID)

        private fun getJobInfo(): JobInfo =
            JobInfo.Builder(
                JOB_ID,
                ComponentName(SyMediaWatcher.appContext, PreFetchJob::class.java.name)
            ).apply {
                // The prefetch flag lets the system run the job ahead of when the app is expected
                // to be used.
                setPrefetch(true)
            }.build()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Log.d("PBPreFetchJobService", "PreFetchJob triggered")
        SyMediaWatcher.notifyUploadCallback()
        // Returning false ends the job at once, since the callback has already been notified.
        return false
    }

    /**
     * Returning false asks the system not to reschedule the job after a stop.
     */
    override fun onStopJob(params: JobParameters?): Boolean = false
}
