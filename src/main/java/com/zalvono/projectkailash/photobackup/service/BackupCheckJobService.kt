/*
 * Runs a scheduled background job that sends images needing a backup check to the server in
 * batches of up to 50. Images the server reports as new go to the photo upload queue, and
 * duplicates are mapped to type2 locally. onStartJob launches a coroutine on AppScope that fills
 * the shared taskQueue from the local mapping and checks whether uploading is allowed. If it is,
 * consumeTask repeats backupCheck until the queue is empty or a step fails. The companion holds
 * process-wide state shared by every instance and by callers: the queue, the ids removed during a
 * batch, the running flag, and LiveData for status and remaining count. Other code feeds the job
 * through addTasks and removeTasks, which schedule it unless it is already running.
 */
package com.zalvono.projectkailash.photobackup.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.datasource.device.MetadataHelper
import com.zalvono.projectkailash.datasource.device.type1Condition
import com.zalvono.projectkailash.datasource.device.type2Condition
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.di.DaggerJobService
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings
import com.zalvono.projectkailash.upload.LoginService
import com.zalvono.projectkailash.upload.UploadFailUtils
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.setToNone
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.syhttp3.relay.RelayResolveManager
import com.zalvono.sylibx.symediauploader.core.ChargingDetectJobService
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.UploadFailReason
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import com.zalvono.sylibx.syserviceutil.common.setIsExpedited
import com.zalvono.symediawatcher.starter.RetryServiceManager
import io.objectbox.Box
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class BackupCheckJobService : DaggerJobService() {

    @Inject
    lateinit var objectBoxHelper: ObjectBoxHelper

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var metadataHelper: MetadataHelper

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var localMappingManager: LocalMappingManager

    @Inject
    lateinit var certificateManager: CertificateManager

    @Inject
    lateinit var upgradeGen2PreferenceManager: UpgradeGen2PreferenceManager

    @Inject
    lateinit var watcherSettings: KWatcherSettings

    @Inject
    lateinit var mediaDatabaseHelper: MediaDatabaseHelper

    @Inject
    lateinit var uploadTaskManager: UploadTaskManager

    /**
     * Read through objectBoxHelper on every access rather than cached in a field.
     */
    private val imageTableBox: Box<ImageTable>
        get() = objectBoxHelper.imageTableBox

    /**
     * Handle to the running coroutine: onStopJob cancels it, and resumeBackupCheckTasks checks it
     * so a second start does not launch a parallel run.
     */
    private var backupCheckJob: Job? = null

    override fun onStartJob(params: JobParameters?): Boolean {
        // The job only proceeds when a server link exists, the gen2 migration is done and params
        // are present; returning false tells JobScheduler there is no ongoing work, so the job
        // ends at once.
        val goOn = connectionManager.isLinked &&
                upgradeGen2PreferenceManager.isMigratedToGen2() &&
                params != null

        if (goOn) {
            // Set before launching so that scheduleIfNotRunning does not cancel and reschedule
            // this job while it is working.
            isJobRunning.set(true)
            resumeBackupCheckTasks(params!!)
            SyLog.d("[Backup] BackupCheckJobService: onStartJob, go on")
        } else {
            SyLog.d("[Backup] BackupCheckJobService: onStartJob, stop")
        }
        // Returning true keeps the job alive until informJobFinished calls jobFinished from the
        // coroutine's completion handler.
        return goOn
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        SyLog.e("[Backup] BackupCheckJobService: onStopJob called")
        // Cancelling makes the completion handler see a CancellationException, so jobFinished is
        // not called after the system stopped the job; returning false asks for no reschedule.
        backupCheckJob?.cancel()
        isJobRunning.set(false)
        return false
    }

    private fun informJobFinished(params: JobParameters) {
        SyLog.e("[Backup] informJobFinished called")
        isJobRunning.set(false)
        // false means the job is not rescheduled with backoff; remaining work waits for the next
        // scheduleIfNotRunning.
        jobFinished(params, false)
    }

    private fun resumeBackupCheckTasks(params: JobParameters) {
        // Guard against a second onStartJob while an earlier coroutine is still active.
        if (backupCheckJob?.isActive == true) {
            SyLog.e("[Backup] BackupCheckJobService: resumeBackupCheckTasks, job is already running")
            return
        }
        backupCheckJob = AppScope.launch(Dispatchers.IO) {
            SyLog.d("[Backup] BackupCheckJobService: resumeBackupCheckTasks")

            _backupCheckStatus.postValue(ServiceStatus.PREPARING)

            // contains compares whole ImageTable objects, so entries already queued by addTasks
            // are not added twice.
            localMappingManager.listAllBackupCheckNeeded().forEach {
                if (!taskQueue.contains(it)) {
                    taskQueue.add(it)
                }
            }

            SyLog.d("[Backup] BackupCheckJobService: resumeBackupCheckTasks, taskQueue size = ${taskQueue.size}")

            if (taskQueue.isEmpty()) {
                _backupCheckStatus.postValue(ServiceStatus.STOPPED)
                return@launch
            }
            // A non-null value is the ServiceStatus blocking uploads. The job then ends with its
            // tasks left in the queue, and only NO_CHARGE schedules a watcher to restart it later.
            val incompetentReason = SyMediaUploader.getDissatisfiedReason()
            _backupCheckTaskCount.postValue(taskQueue.size)
            if (incompetentReason != null) {
                SyLog.e("[Backup] BackupCheckJobService: unable to backup, reason = $incompetentReason")
                if (incompetentReason == ServiceStatus.NO_CHARGE) {
                    ChargingDetectJobService.scheduleIfNotScheduled(applicationContext)
                }
                _backupCheckStatus.postValue(incompetentReason)
            } else {
                SyLog.d("[Backup] BackupCheckJobService: state satisfied, try start consuming tasks")
                consumeTask()
            }
        }
        // Runs on normal completion, early return and failure alike, so the job is reported
        // finished once the coroutine ends, unless onStopJob already cancelled it.
        backupCheckJob?.invokeOnCompletion { cause ->
            if (cause !is CancellationException) {
                informJobFinished(params)
            }
        }
    }

    private suspend fun consumeTask() {
        RelayResolveManager.getInstance().checkQuickConnectMemoryCache()
        // take copies at most TASK_CONSUME_LIMIT items without removing them; items leave the
        // queue only after backupCheck succeeds, so a failed batch stays queued.
        var tasks = taskQueue.take(TASK_CONSUME_LIMIT)
        SyLog.d("[Backup] BackupCheckJobService: consuming tasks, tasks size = ${tasks.size}, taskQueue size = ${taskQueue.size}")
        // If there are still type1 in DB, we should query them
        if (tasks.isEmpty()) {
            // Rows are only put back into the queue here; they are processed on a later run, since
            // the status is set to STOPPED and the function returns.
            taskQueue.addAll(queryBackupCheckNeededType1())
            _backupCheckStatus.postValue(ServiceStatus.STOPPED)
            return
        }
        // backupCheck returns false on a config change, a disabled watcher or any API error, which
        // ends the loop.
        while (backupCheck(tasks)) {
            // Remove the consumed tasks from queue
            removingSet.clear()
            taskQueue.removeAll(tasks.toSet())
            _backupCheckTaskCount.postValue(taskQueue.size)
            // Throws CancellationException between batches if onStopJob cancelled the coroutine.
            currentCoroutineContext().ensureActive()
            tasks = taskQueue.take(TASK_CONSUME_LIMIT)
            SyLog.d("[Backup] BackupCheckJobService: continue consuming tasks? tasks size = ${tasks.size}, taskQueue size = ${taskQueue.size}")
            RetryServiceManager.resetAutoRetry()
            if (tasks.isEmpty()) {
                taskQueue.addAll(queryBackupCheckNeededType1())
                _backupCheckStatus.postValue(ServiceStatus.STOPPED)
                return
            }
        }
        SyLog.d("[Backup] BackupCheckJobService: fatal error occurred during backup check, stopping job...")
        // Reset the published task count on fatal error
        _backupCheckTaskCount.postValue(0)
    }

    private suspend fun backupCheck(tasks: List<ImageTable>): Boolean {
        // Start time of this batch; isValidForSaving compares it with the last backup config
        // change, so a change made while the batch runs discards the batch.
        val currentTime = System.currentTimeMillis()
        val backupCheckNeeded = mutableListOf<ImageTable>()

        // Splits the batch: items whose file opens and yields a duplicateHash are checked with the
        // server, and the rest skip the check and are queued for upload directly. With 50 tasks
        // and 3 unreadable files, 47 are sent and 3 go straight to needToBackup.
        val noNeedToBackupCheck = tasks.filter {
            val needed = metadataHelper.openFileToFillMetadata(it) &&
                    !it.duplicateHash.isNullOrEmpty()
            if (needed) {
                backupCheckNeeded += it
            } else {
                logNonFatal("No duplicateHash or opening file failed")
            }
            !needed
        }

        // A disabled watcher or a config change since the start discards the whole queue, not just
        // this batch.
        if (!isValidForSaving(currentTime)) {
            clearTaskQueue()
            return false
        }
        // Store the tasks that are not being removed into the DB
        imageTableBox.put(retainNonRemovingElements(tasks))

        // Also drops items whose local URI is no longer available, so they are neither sent nor
        // uploaded.
        val checkedTasks = retainNonRemovingElements(backupCheckNeeded)
        val results = try {
            // The results are read by position, so result i must belong to checkedTasks[i].
            connectionManager.backupCheck(checkedTasks)
        } catch (throwable: Throwable) {
            handleBackupCheckApiError(throwable)
            return false
        }
        val needToBackup = try {
            SyLog.d("Result of backup check: new: ${results.count { it.isNew }}, duplicate: ${results.count { !it.duplicateIdArray.isNullOrEmpty() }}")
            mutableListOf<ImageTable>().apply {
                checkedTasks.forEachIndexed { index, current ->
                    val s = results[index]
                    if (s.isNew) {
                        add(current)
                    } else {
                        // Only when the MediaStoreId is available
                        if (current.mediaStoreId != 0L && s.duplicateIdArray != null) {
                            // Non-new results without a duplicate array, or with a mediaStoreId of
                            // 0, are neither uploaded nor mapped.
                            localMappingManager.setToType2(
                                current.mediaStoreId,
                                s.duplicateIdArray!!.map { it.itemId },
                                current.inTeamLib
                            )
                        }
                    }
                }
                addAll(noNeedToBackupCheck)
            }

        } catch (throwable: Throwable) {
            handleBackupCheckApiError(throwable)
            return false
        }

        // Checked again after the network round trip, which can take long enough for settings to
        // change.
        if (!isValidForSaving(currentTime)) {
            clearTaskQueue()
            return false
        }
        // Filtered again so that items removed or deleted during the server call are not uploaded.
        retainNonRemovingElements(needToBackup).let {
            uploadTaskManager.addToPhotoBackupQueue(it)
            objectBoxHelper.imageTableBox.setToNone(it)
        }
        return true
    }

    /**
     * Maps the failure to an UploadFailReason and stops, pauses or suspends backup accordingly;
     * the caller always returns false afterwards.
     */
    private fun handleBackupCheckApiError(throwable: Throwable) {
        val reason = UploadFailUtils.getFailReason(throwable)
        SyLog.d("[Backup] BackupCheck onError: ${reason.name}, ${throwable.message}")
        when (reason) {
            // An expired session pauses backup, schedules a login and reports RECONNECTING.
            UploadFailReason.SESSION_EXPIRED -> {
                uploadTaskManager.pauseBackupAndStopAllTasks(reason)
                LoginService.scheduleIfNotScheduled(this)
                _backupCheckStatus.postValue(ServiceStatus.RECONNECTING)
            }
            // Certificate errors are only passed to certificateManager, with no status change and
            // no pause.
            UploadFailReason.CERTIFICATE_UNTRUSTED -> {
                certificateManager.onOccurError(throwable)
            }
            else -> {
                if (reason.isFailOfNetworking()) {
                    uploadTaskManager.pauseBackupAndStopAllTasks(reason)
                    _backupCheckStatus.postValue(ServiceStatus.NO_NETWORK)
                } else if (reason.isFailCausingServiceSuspend()) {
                    uploadTaskManager.suspendBackupAndStopAllTasks(reason)
                } else if (throwable is ApiException) {
                    when (val code = throwable.errorCode) {
                        // These three API error codes suspend backup with the code attached; any
                        // other code is only logged.
                        603, 802, 803 -> {
                            uploadTaskManager.suspendBackupAndStopAllTasks(reason, code)
                        }

                        else -> logNonFatal("Unhandled api error, code = $code", throwable)
                    }
                } else {
                    logNonFatal("Unhandled throwable", throwable)
                }
            }
        }
    }

    /**
     * Finds type1 rows in the DB, drops those already covered by a type2 row, and keeps only those
     * flagged backupCheckNeeded.
     */
    private fun queryBackupCheckNeededType1(): List<ImageTable> =
        objectBoxHelper.imageTableBox
            .query(
                type1Condition
            )
            .build().find()
            .deDuplicateType1InDb()
            .filter { it.backupCheckNeeded }

    // Type1 entries whose mediaStoreId already has a type2 entry are removed from the DB and the result
    private fun List<ImageTable>.deDuplicateType1InDb(): List<ImageTable> {
        val currentFoundType1 = this
        // mediaStoreIds among the found type1 rows that also have a type2 row.
        val type1NeedToRemoves = objectBoxHelper.imageTableBox
            .query(type2Condition.and(ImageTable_.mediaStoreId.oneOf(currentFoundType1.map { it.mediaStoreId }
                .toLongArray())))
            .build()
            .find()
            .map { it.mediaStoreId }
        // Deleting these rows from the DB is a side effect of the query, done before the result is
        // filtered.
        objectBoxHelper.imageTableBox
            .query(type1Condition.and(ImageTable_.mediaStoreId.oneOf(type1NeedToRemoves.toLongArray())))
            .build()
            .remove()

        // Type1 ids [10, 11, 12] with a type2 row for 11: the type1 row for 11 is deleted and the
        // rows for 10 and 12 are returned.
        return currentFoundType1.filter { !type1NeedToRemoves.contains(it.mediaStoreId) }
    }

    private fun logNonFatal(
        exceptionMessage: String,
        throwable: Throwable? = null
    ) {
        CrashlyticsUtil.logException(
            "BackupCheckFailed",
            exceptionMessage,
            throwable
        )
    }

    /**
     * With a start of 1000 and lastModifyBackupConfigTime 1200, the config changed mid-batch and
     * the result is false.
     */
    private fun isValidForSaving(startTime: Long): Boolean {
        return (watcherSettings.isWatcherEnabled
                && preferenceManager.lastModifyBackupConfigTime <= startTime)
    }

    /**
     * Two filters: ids recorded by removeTasks are dropped, then items whose localUri is null or
     * not available in the media database.
     */
    private fun retainNonRemovingElements(need: List<ImageTable>): List<ImageTable> {
        return need.let { n ->
            if (removingSet.isNotEmpty()) {
                n.filter { !removingSet.contains(it.itemId) }
            } else {
                n
            }
        }.filter { table ->
            table.localUri?.let { mediaDatabaseHelper.isMediaUriAvailable(Uri.parse(it)) } == true
        }
    }

    companion object {
        /**
         * A fixed id, so cancel and schedule always replace the same pending job.
         */
        private const val JOB_ID = 1563078942
        private const val TAG = "BackupCheckJobService"
        private const val TASK_CONSUME_LIMIT = 50
        /**
         * Lives in the companion, so it is shared by every instance and read by
         * scheduleIfNotRunning without an instance.
         */
        private val isJobRunning = AtomicBoolean(false)

        private val _backupCheckStatus = MutableLiveData(ServiceStatus.STOPPED)
        val backupCheckStatus: LiveData<ServiceStatus> = _backupCheckStatus

        private val _backupCheckTaskCount = MutableLiveData(0)
        val backupCheckTaskCount: LiveData<Int> = _backupCheckTaskCount

        /**
         * Written by addTasks, removeTasks and clearTaskQueue from callers while the coroutine
         * reads it on Dispatchers.IO.
         */
        private val taskQueue = ConcurrentLinkedQueue<ImageTable>()
        /**
         * Item ids removed while a batch is in flight, consulted by retainNonRemovingElements and
         * cleared after each successful batch.
         */
        private val removingSet = HashSet<Long>()

        /**
         * Cancel followed by schedule replaces any pending job; skipped while a run is active so
         * that run is not cancelled.
         */
        fun scheduleIfNotRunning(context: Context) {
            val scheduler = context.getSystemService(JobScheduler::class.java)
            if (isJobRunning.get()) {
                SyLog.d("[Backup] BackupCheckJobService is running, no need to schedule")
                return
            }
            scheduler?.cancel(JOB_ID)
            SyLog.d("[Backup] BackupCheckJobService: cancel")
            scheduler?.schedule(getJobInfo(context))
            SyLog.d("[Backup] BackupCheckJobService: scheduled")
        }

        fun addTasks(context: Context, tasks: List<ImageTable>) {
            if (tasks.isNotEmpty()) {
                // A running job picks these up in its next take, because it reads the same shared
                // queue.
                taskQueue.addAll(tasks)
                _backupCheckTaskCount.postValue(taskQueue.size)
                scheduleIfNotRunning(context)
                SyLog.d("[Backup] BackupCheckJobService: addTasks")
            }
        }

        fun removeTasks(itemIds: List<Long>) {
            if (itemIds.isNotEmpty()) {
                removingSet.addAll(itemIds)
                // Recording the ids lets a batch already taken from the queue drop them before
                // saving or uploading.
                taskQueue.removeIf { itemIds.contains(it.itemId) }
            }
        }

        /**
         * Matches by itemId only, not by object equality.
         */
        fun isQueuing(task: ImageTable): Boolean =
            taskQueue.any { task.itemId == it.itemId }

        /**
         * Also called by backupCheck when the config changes, which resets the published count and
         * status.
         */
        fun clearTaskQueue() {
            taskQueue.clear()
            removingSet.clear()
            _backupCheckTaskCount.postValue(0)
            _backupCheckStatus.postValue(ServiceStatus.STOPPED)
        }

        /**
         * Any network type is accepted, and expedited is on unless false is passed.
         */
        private fun getJobInfo(context: Context, expedited: Boolean = true): JobInfo =
            JobInfo.Builder(
                JOB_ID,
                ComponentName(
                    context.applicationContext,
                    BackupCheckJobService::class.java.name
                )
            ).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setIsExpedited(expedited)
                .build()
    }
}
