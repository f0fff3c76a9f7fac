/*
 * Runs a background job that logs in through the connection manager and, on success, restarts
 * upload tasks and schedules the backup-check job. onStartJob hands the work to a coroutine and
 * returns at once. The coroutine sets the uploader status to RECONNECTING during login and to
 * STOPPED after it. It calls jobFinished without a reschedule on both the success and failure
 * paths. The companion schedules the job only when none with the same id is pending.
 */
package com.zalvono.projectkailash.upload

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.di.DaggerJobService
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import com.zalvono.sylibx.syserviceutil.common.setIsExpedited
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginService : DaggerJobService() {

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var uploadTaskManager: UploadTaskManager

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        AppScope.launch(Dispatchers.IO) {
            try {
                SyMediaUploader.setStatusMainThread(ServiceStatus.RECONNECTING)
                connectionManager.login()
                SyMediaUploader.setStatusMainThread(ServiceStatus.STOPPED)
                // Tasks are loaded and uploads started only after login returns without throwing,
                // and this path always passes force = true.
                uploadTaskManager.loadAllTasksAndStartUpload(force = true)
                BackupCheckJobService.scheduleIfNotRunning(applicationContext)
                jobFinished(jobParameters, false)
                SyLog.d("[Backup] LoginService finished")
            } catch (e: Exception) {
                // An exception from login or any later step is mapped to a fail reason. Only
                // reasons reporting isFailCausingServiceSuspend suspend backup and stop all tasks;
                // other failures are only logged.
                val failReason = UploadFailUtils.getFailReason(e)
                if (failReason.isFailCausingServiceSuspend()) {
                    uploadTaskManager.suspendBackupAndStopAllTasks(failReason)
                }
                SyLog.d("[Backup] LoginService error", e)
                jobFinished(jobParameters, false)
            }
        }
        // Returning true tells JobScheduler the work continues on the coroutine. jobFinished is
        // called from there once the work succeeds or fails.
        return true
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        // false means don't restart the job
        return false
    }

    companion object {
        private const val JOB_ID = 1841449772

        private fun getJobInfo(context: Context, isExpedited: Boolean = true): JobInfo {
            return JobInfo.Builder(JOB_ID, ComponentName(context, LoginService::class.java.name)).apply {
                setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                setIsExpedited(isExpedited)
            }.build()
        }

        fun scheduleIfNotScheduled(context: Context) {
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            // A job counts as scheduled when any pending job carries JOB_ID. If the scheduler
            // service is null, this check is false and the schedule calls below do nothing.
            val isJobScheduled = jobScheduler?.allPendingJobs?.find { it.id == JOB_ID } != null
            if (!isJobScheduled) {
                val subResult = jobScheduler?.schedule(getJobInfo(context))
                // RESULT_FAILURE from the expedited request triggers one retry with the same job
                // built as non-expedited.
                if (subResult == JobScheduler.RESULT_FAILURE) {
                    jobScheduler?.schedule(getJobInfo(context, false))
                }
            }
        }
    }
}
