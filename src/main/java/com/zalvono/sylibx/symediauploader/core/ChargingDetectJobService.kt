/*
 * Registers a platform JobScheduler job that runs only while the device is charging. When the
 * system runs it, the service only logs and reports that no work remains, so the visible effect is
 * that the app process gets started.
 */
package com.zalvono.sylibx.symediauploader.core

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context

import com.zalvono.sylibx.applog.core.SyLog

class ChargingDetectJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        SyLog.d("ChargingDetectService onStartJob, tried awake app")
        // Returning false tells the scheduler the work is already complete, so jobFinished never
        // has to be called.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false

    companion object {
        /**
         * String.hashCode is deterministic, so the id is the same on every launch and
         * getPendingJob can find the earlier registration.
         */
        private val JOB_ID = ChargingDetectJobService::class.java.name.hashCode()

        fun scheduleIfNotScheduled(context: Context) {
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            val job = JobInfo.Builder(JOB_ID, ComponentName(context, ChargingDetectJobService::class.java))
                .apply {
                    setRequiresCharging(true)
                }.build()

            // A job that is already pending is left untouched. A null scheduler makes both calls
            // no-ops.
            if (jobScheduler?.getPendingJob(JOB_ID) == null) {
                jobScheduler?.schedule(job)
            }
        }
    }
}
