package com.zalvono.projectkailash.photobackup

import android.app.job.JobParameters
import android.util.Log
import com.zalvono.projectkailash.di.DaggerJobService
import javax.inject.Inject

class PBJobSchedulerService : DaggerJobService() {

    companion object {
        /**
         * The job id comes from the class name's hash code, not from a fixed constant.
         */
        val JOB_ID: Int = PBJobSchedulerService::class.java.name.hashCode()
    }

    @Inject
    lateinit var serviceManager: PBServiceManager

    override fun onStartJob(params: JobParameters?): Boolean {
        Log.d("PBJobSchedulerService", "onStartJob")
        serviceManager.forceStartService()
        // Returning false marks the job as finished at once, because the start is handed off to
        // serviceManager.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returning false asks the scheduler not to reschedule a stopped job.
        return false
    }
}
