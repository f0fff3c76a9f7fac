/*
 * Runs the upload Pipeline either as a scheduled job or as a started foreground service, and hands
 * itself to the pipeline as its UploadCallback. onCreate registers network and power listeners and
 * onDestroy releases them. Network capability changes are debounced by one second; each one either
 * resumes uploads that were stopped for lack of network or wifi, or cancels unsatisfied work when
 * backup is no longer allowed. The pipeline pulls its items through SyMediaUploader.pop. The stop
 * path finishes the job and stops the service, with a different outcome depending on whether the
 * service reached the foreground.
 */
package com.zalvono.sylibx.symediauploader.core

import android.annotation.SuppressLint
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION_CODES
import android.util.Log
import androidx.annotation.RequiresApi

import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader.canDoBackup
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader.fastLaneCount
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader.hasFastLaneItem
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader.pop
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader.preProcessingCount
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader.setStatusMainThread
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader.isUploadServiceRunning
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader.status
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader.uploadCommander
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader.uploadingCount
import com.zalvono.sylibx.symediauploader.core.notification.UploadNotificationHelper
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import com.zalvono.sylibx.syserviceutil.common.NetworkStatusHelper
import com.zalvono.sylibx.syserviceutil.common.PowerStatusHelper
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.sylibx.syserviceutil.common.setIsExpedited

import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

@RequiresApi(VERSION_CODES.LOLLIPOP)
class SyUploadService : JobService(), UploadCallback {

    /**
     * Set only after startForeground succeeds. onUploadStopped reads it to decide whether a job
     * run must also stop the service.
     */
    private var isForeground = false
    /**
     * True when the work was started by the job (onStartJob), so jobFinished is called on stop.
     */
    private var isJob = false
    /**
     * Kept from onStartJob so that onUploadStopped can pass it to jobFinished.
     */
    private var jobParameters: JobParameters? = null
    /**
     * Set in onCreate and used as the reference point for needDelayServiceStop.
     */
    private var initTime: Long = 0

    private val capabilitySubject: PublishSubject<NetworkStatusHelper.NetworkCapability> = PublishSubject.create()
    /**
     * Only the last capability in any one-second quiet window reaches the handler. For example,
     * updates at 0, 300 and 800 ms produce a single decision at about 1800 ms, based on the 800 ms
     * value. Errors are ignored. The handler reads pipeline, which is declared below; this works
     * because callbacks only arrive after construction.
     */
    private val capabilityDisposable: Disposable = capabilitySubject.debounce(1, TimeUnit.SECONDS).subscribe(
        {
            if (canDoBackup()) {
                // Resuming happens only when the recorded stop reason is now cleared: no network
                // and a network is now available, or no wifi and wifi is now present.
                if ((status.isNoNetwork && it.available())
                    || (status.isNoWifi && it.wifi())
                ) {
                    uploadCommander.resume()
                }
            } else {
                pipeline.cancelDissatisfied()
            }
        },
        Functions.emptyConsumer()
    )

    /**
     * Emits nothing until register is called in onCreate.
     */
    private val networkStatusHelper = NetworkStatusHelper { _, capability ->
        capabilitySubject.onNext(capability)
    }

    private val powerStatusHelper = PowerStatusHelper {
        if (!canDoBackup()) {
            pipeline.cancelDissatisfied()
        }
    }

    /**
     * The counts are read from SyMediaUploader once, when the service instance is constructed.
     */
    private val pipeline: Pipeline = Pipeline(
        this,
        preProcessingCount,
        uploadingCount,
        uploadingCount,
        fastLaneCount
    )

    /**
     * Returning true keeps the job open until onUploadStopped calls jobFinished. When backup is
     * not allowed, returning false ends the job at once. When SdkChecker.isSdk31() holds, the
     * pipeline starts without promoting the service to the foreground.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        SyLog.d("[Backup][Upload] SyUploadService.onStartJob")
        return if (canDoBackup()) {
            isJob = true
            this.jobParameters = params
            if (SdkChecker.isSdk31()) {
                startPipeline()
            } else {
                startPipelineOnForeground()
            }
            true
        } else {
            false
        }
    }

    /**
     * Returning false asks the scheduler not to reschedule this run.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        pipeline.shutdown()
        return false
    }

    /**
     * The start time feeds needDelayServiceStop, and the flag lets other code see that the service
     * is alive.
     */
    override fun onCreate() {
        super.onCreate()
        initTime = System.currentTimeMillis()
        networkStatusHelper.register(this)
        powerStatusHelper.register(this)
        isUploadServiceRunning = true
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SyLog.d("[Backup][Upload] SyUploadService.onStartCommand")
        // Unlike the job path, the started-service path always tries to go to the foreground
        // first.
        startPipelineOnForeground()
        if (hasFastLaneItem()) {
            pipeline.enableFastLane()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Posts the timeout notice under 10006, separate from the 10005 foreground notification, and
     * then runs the normal stop path.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        val notification = UploadNotificationHelper.getFgSTimeoutNotification(this)
        UploadNotificationHelper.notify(10006, notification)
        onUploadStopped()
    }

    /**
     * Undoes onCreate and also removes the foreground notification.
     */
    override fun onDestroy() {
        pipeline.shutdown()
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        isUploadServiceRunning = false
        powerStatusHelper.unregister(this)
        networkStatusHelper.unregister()
        capabilityDisposable.dispose()
        super.onDestroy()
    }

    private fun startPipelineOnForeground() {
        tryStartForeground()
        startPipeline()
    }

    /**
     * The isRunning guard means repeated onStartJob or onStartCommand calls start the pipeline
     * only once. The supplier passed to runPipeline turns the fast lane off once no fast-lane item
     * remains, then hands out the result of pop().
     */
    private fun startPipeline() {
        if (pipeline.isRunning) {
            return
        }
        setStatusMainThread(ServiceStatus.STARTED)
        pipeline.runPipeline {
            if (!hasFastLaneItem()) {
                pipeline.disableFastLane()
            }
            pop()
        }
    }

    /**
     * A failure is only logged. isForeground stays false, and startPipelineOnForeground still runs
     * the pipeline.
     */
    private fun tryStartForeground() {
        try {
            startForeground(
                10005,
                UploadNotificationHelper.getUploadServiceNotification(this)
            )
            isForeground = true
        } catch (e: Throwable) {
            Log.d(TAG, "Failed to startForeground")
        }
    }

    /**
     * A job run is always reported finished without rescheduling. If that run never reached the
     * foreground, it returns here and leaves status and service untouched. Otherwise the status
     * becomes STOPPED, except when it is an error or dissatisfied state, which stays visible, and
     * the service stops itself.
     */
    override fun onUploadStopped() {
        if (isJob) {
            jobFinished(jobParameters, false)
            if (!isForeground) {
                return
            }
        }

        if (!status.isError && !status.isDissatisfied) {
            setStatusMainThread(ServiceStatus.STOPPED)
        }

        stopSelf()
    }

    /**
     * True for the first 6000 ms after onCreate. For example, created at t=1000 and asked at
     * t=4000 gives 3000 < 6000, so true; asked at t=8000 gives 7000, so false.
     */
    override fun needDelayServiceStop(): Boolean = (System.currentTimeMillis() - initTime) < DELAY_SERVICE_STOP

    companion object {

        private const val TAG = "SyUploadService"
        private const val DELAY_SERVICE_STOP = 6000L

        /** Delay from a detected content change until the job is run */
        private const val TRIGGER_CONTENT_UPDATE_DELAY = 3000L

        /** Maximum delay before the job is run once content changes were detected */
        private const val TRIGGER_CONTENT_MAX_DELAY = 10000L
        private const val JOB_ID = -890983282

        /**
         * Any network is accepted, and the job is expedited unless isExpedited is false.
         */
        private fun getJobInfo(
            context: Context,
            isExpedited: Boolean = true
        ): JobInfo {
            val builder = JobInfo.Builder(
                JOB_ID,
                ComponentName(context, SyUploadService::class.java.getName())
            ).apply {
                setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                setTriggerContentUpdateDelay(TRIGGER_CONTENT_UPDATE_DELAY)
                setTriggerContentMaxDelay(TRIGGER_CONTENT_MAX_DELAY)
                setIsExpedited(isExpedited)
            }
            return builder.build()
        }

        fun scheduleIfNotScheduled(context: Context) {
            // First try an expedited job, fall back to a regular one if scheduling fails
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            // The job counts as scheduled only when a pending job has JOB_ID.
            val specJobInfo = jobScheduler?.allPendingJobs?.firstOrNull { it.id == JOB_ID }
            if (specJobInfo == null) {
                val result = jobScheduler?.schedule(
                    getJobInfo(context)
                )
                // If the scheduler is null, result is null and there is no fallback. A non-null
                // result means jobScheduler is non-null, which is why the next call needs no safe
                // call.
                if (result == JobScheduler.RESULT_FAILURE) {
                    jobScheduler.schedule(
                        getJobInfo(context, isExpedited = false)
                    )
                }
            }
        }

        fun cancelIfScheduled(context: Context) {
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            val specJobInfo = jobScheduler?.allPendingJobs?.firstOrNull { it.id == JOB_ID }
            // Cancels only when a pending job with JOB_ID exists.
            if (specJobInfo != null) {
                jobScheduler.cancel(JOB_ID)
            }
        }

        /**
         * An explicit intent for this service, handled by onStartCommand.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, SyUploadService::class.java)
        }
    }
}
