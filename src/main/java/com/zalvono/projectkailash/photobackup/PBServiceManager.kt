/*
 * Drives the photo backup service through its lifecycle and auto retry. startService enqueues a
 * start intent into PBJobService. It also schedules a JobScheduler monitor job when none with
 * PBJobSchedulerService.JOB_ID is pending. cancelService undoes all of this: the activation flag,
 * the current upload, the queue, the status, the retry alarm, the service and the monitor job.
 * status and errorCode are shared state, written through updateStatus and read by
 * getStatusDescription. Auto retry keeps one alarm pending at a time, and a persisted count makes
 * each delay longer.
 */
package com.zalvono.projectkailash.photobackup

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.util.ServiceStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * PBServiceManager manages the states of the PBJobService including start, cancel,
 * and update status etc. It also provides methods for auto retry mechanism for
 * the PBJobService in failure scenarios.
 */
@Singleton
class PBServiceManager @Inject constructor(
    private val context: Context,
    private val jobInfo: JobInfo,
    private val serviceAlarm: PBServiceAlarm,
    private val connectionManager: ConnectionManager,
    private val taskManager: PBTaskManager,
    private val photoBackupConfig: PhotoBackupConfig,
    private val pbUploadManager: PBUploadManager
) {

    /**
     * Cleared by cancelService, by a successful doReLogin and by autoRetryService.
     */
    var isPaused = false

    /**
     * Written only through updateStatus here. statusLiveData gets the same value by postValue, so
     * observers may see it after the field has already changed.
     */
    var status : ServiceStatus = ServiceStatus.STOP
    val statusLiveData = MutableLiveData<ServiceStatus>()

    val isBackupActivatedLiveData = MutableLiveData<Boolean>()

    /**
     * -1 means no code. getStatusDescription uses it only when it is above 0 and the status is
     * ERROR_UNKNOWN.
     */
    var errorCode = -1

    // call this method whenever you try to start backup service.
    fun startService(ignoreError: Boolean = false) {
        PBJobService.enqueueWork(context, PBJobService.getStartIntent(context, ignoreError))
        // The job is scheduled only when it is not already pending, so repeated starts do not
        // reschedule the monitor.
        if (!isMonitorJobServiceScheduled()) startJobSchedulerService()
        isBackupActivatedLiveData.postValue(true)
    }

    // starts the backup service and always schedules the monitor job.
    fun forceStartService() {
        PBJobService.enqueueWork(context, PBJobService.getStartIntent(context))
        // This schedules without checking, and JobScheduler replaces any pending job that has the
        // same id.
        startJobSchedulerService()
        isBackupActivatedLiveData.postValue(true)
    }

    fun cancelService() {

        photoBackupConfig.backupActivated = false

        isPaused = false
        isBackupActivatedLiveData.postValue(false)

        // The running upload is cancelled before the queue is emptied.
        pbUploadManager.cancelCurrentTask()

        // clear all tasks in the queue
        taskManager.clear()

        photoBackupConfig.removeConvertTempFile()

        updateStatus(ServiceStatus.STOP)

        // reset auto retry related records
        // so that it can retry next time (if need)
        resetAutoRetry()

        // cancel the next check alive alarm
        serviceAlarm.cancelCheckAliveAlarm()

        // The service is stopped first, then the monitor job is cancelled so it does not start it
        // again.
        context.stopService(Intent(context, PBJobService::class.java))
        cancelJobSchedulerService()
    }

    private fun startJobSchedulerService() {
        // If the scheduler service is unavailable, nothing is scheduled and no error is raised.
        context.getSystemService(JobScheduler::class.java)?.schedule(jobInfo)
    }

    private fun cancelJobSchedulerService() {
        if (isMonitorJobServiceScheduled()) {
            context.getSystemService(JobScheduler::class.java)?.cancel(PBJobSchedulerService.JOB_ID)
        }
    }

    private fun isMonitorJobServiceScheduled(): Boolean {
        // Looks for the monitor id among the pending jobs. It gives false when there is no
        // scheduler.
        val isScheduled = context.getSystemService(JobScheduler::class.java)
            ?.allPendingJobs
            ?.find { it.id == PBJobSchedulerService.JOB_ID }

        return isScheduled != null
    }

    fun doReLogin() {
        // Runs on the IO dispatcher. On success it unpauses, sets STARTED and starts without
        // ignoring errors. Any Throwable, including coroutine cancellation, is reported as
        // ERROR_LOGIN_FAILED.
        AppScope.launch(Dispatchers.IO) {
            try {
                connectionManager.doBackupReconnect(0, 3)
                isPaused = false
                updateStatus(ServiceStatus.STARTED)
                startService()
            } catch (e: Throwable) {
                updateStatus(ServiceStatus.ERROR_LOGIN_FAILED)
            }
        }
    }

    /**
     * Guards against arming a second retry alarm while one is pending. It is cleared by
     * autoRetryService and resetAutoRetry.
     */
    private var isAutoRetryActivated = false

    fun setAutoRetry() {
        synchronized(isAutoRetryActivated) {
            // set the auto retry alarm only if it's not already set.
            if (!isAutoRetryActivated) {
                Log.d("devuser", "Auto retry: ${photoBackupConfig.autoRetryCount}")
                val autoRetryCount = photoBackupConfig.autoRetryCount
                // The delay grows with the count. Count 0 passes 10 and the count becomes 1, count
                // 1 passes 60, and count 2 passes 300. At 3 no alarm is set until resetAutoRetry
                // sets the count back to 0.
                if (autoRetryCount < AUTO_RETRY_MAX_COUNT) {
                    when (autoRetryCount) {
                        0 -> serviceAlarm.setAutoRetryAlarm(AUTO_RETRY_TEN_SECONDS)
                        1 -> serviceAlarm.setAutoRetryAlarm(AUTO_RETRY_ONE_MINUTE)
                        else -> serviceAlarm.setAutoRetryAlarm(AUTO_RETRY_FIVE_MINUTES)
                    }
                    isAutoRetryActivated = true
                    photoBackupConfig.autoRetryCount = autoRetryCount + 1
                }
            }
        }
    }

    fun autoRetryService() {
        // This clears the guard so a later failure can arm another alarm. It leaves the count as
        // it is so the next delay is longer, and it starts with ignoreError set to true.
        isAutoRetryActivated = false
        isPaused = false
        updateStatus(ServiceStatus.STARTED)
        startService(true)
    }

    fun resetAutoRetry() {
        serviceAlarm.cancelAutoRetryAlarm()
        photoBackupConfig.autoRetryCount = 0
        isAutoRetryActivated = false
    }

    /**
     * Updates the current status and error code, and posts the new status.
     */
    fun updateStatus(newStatus: ServiceStatus, errorCode: Int = -1) {
        this.status = newStatus
        // errorCode defaults to -1, so any update without a code wipes the previous one.
        this.errorCode = errorCode

        statusLiveData.postValue(newStatus)
    }

    fun getStatusDescription(): String {
        var statusStr = status.getStatusStr(context)

        // Example: ERROR_UNKNOWN with code 42 gives the error_with_code text instead of the base
        // text. With -1 it appends the last backup exception in parentheses if that is non-empty.
        if (status == ServiceStatus.ERROR_UNKNOWN) {
            if (errorCode > 0) {
                statusStr = context.getString(R.string.error_with_code, errorCode)
            } else {
                val result: String = photoBackupConfig.lastBackupException
                if (result.isNotEmpty()) {
                    statusStr += String.format(" (%s)", result)
                }
            }
        }

        return statusStr
    }

    companion object {
        private const val AUTO_RETRY_MAX_COUNT = 3
        private const val AUTO_RETRY_TEN_SECONDS = 10
        private const val AUTO_RETRY_ONE_MINUTE = 1 * 60
        private const val AUTO_RETRY_FIVE_MINUTES = 5 * 60
    }
}
