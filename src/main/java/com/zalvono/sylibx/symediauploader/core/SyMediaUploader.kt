/*
 * Runs a media upload queue for a background service. init stores a Config, and the providers,
 * task converter, settings and concurrency limits below are all read from it, so init must run
 * before any other member is used. The service calls pop to take the next provider item as an
 * UploadTask, but only while UploadCommander allows uploads, the running-task limits leave room
 * and no running task has the same upload name. Status changes go to a LiveData through
 * main-thread posts, and getDissatisfiedReason checks battery and network conditions.
 */
package com.zalvono.sylibx.symediauploader.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvono.sylib.utilities.util.NetworkUtil
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.symediauploader.R
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SyMediaUploader {

    /**
     * Built lazily from appContext, so touching it before init fails on the uninitialized lateinit
     * config.
     */
    internal val uploadCommander by lazy { UploadCommander(appContext) }

    private val _uploadStatus = MutableLiveData<ServiceStatus>()

    val uploadStatus: LiveData<ServiceStatus>
        get() = _uploadStatus

    /**
     * Reads WAITING until a first status has been posted; because setStatusMainThread posts
     * asynchronously, a read just after a set may still return the previous value.
     */
    val status: ServiceStatus
        get() = _uploadStatus.value ?: ServiceStatus.WAITING

    /**
     * Single operations are synchronized, but iteration is not; readers here go through safeToList
     * instead of iterating directly.
     */
    internal val runningTaskSet: MutableSet<UploadTask> = Collections.synchronizedSet(hashSetOf())

    /**
     * Checked only when starting the foreground service fails, to avoid scheduling the service
     * while it is already running.
     */
    @JvmStatic
    var isUploadServiceRunning = false

    var errorCode: Int
        get() = uploadCommander.getErrorCode()
        set(value) {
            uploadCommander.setErrorCode(value)
        }

    /**
     * Every getter below re-reads this on each access, so calling init again swaps all settings at
     * once.
     */
    private lateinit var config: Config

    private val providers: List<IProvider<out IUploadQueueItem>>
        get() = config.providers

    private val taskConverter: ExecutableTaskConverter
        get() = config.taskConverter

    internal val appContext: Context
        get() = config.appContext

    internal val notificationConfig: NotificationConfig
        get() = config.notificationConfig

    private val uploaderSettings: UploaderSettings
        get() = config.uploaderSettings

    internal val preProcessingCount: Int
        get() = config.preProcessingCount

    internal val uploadingCount: Int
        get() = config.uploadingCount

    internal val fastLaneCount: Int
        get() = config.fastLaneCount

    @JvmStatic
    fun init(config: Config) {
        this.config = config
    }

    /**
     * Gives callers a builder with icon, colour and app-name title already applied; they add the
     * channel-specific content.
     */
    internal fun newNotificationBuilder(channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(appContext, channelId).apply {
            setSmallIcon(notificationConfig.iconResId)
            setColor(notificationConfig.iconColor)
            setContentTitle(appContext.getString(notificationConfig.appNameResId))
        }
    }

    internal fun pop(): UploadTask? {
        val enable = uploadCommander.getCanRunUpload()
        // Only a networking fail reason is reported as NO_NETWORK here; for any other reason pop
        // returns null and leaves the status as it was.
        if (!enable) {
            if (uploadCommander.getFailReason().isFailOfNetworking()) {
                setStatusMainThread(ServiceStatus.NO_NETWORK)
            }
            return null
        }

        // only the first provider with a pending item is considered per call
        for (provider in providers) {
            val item = provider.peek() ?: continue
            // If this first pending provider is blocked by the count limit or a name collision,
            // the loop breaks. For example, with providers A (empty), B and C (both pending) and B
            // blocked, null is returned and C is not tried until a later call.
            if (!blockByRunningCount(provider.getFastLane()) && !checkFileNameCollision(taskConverter.getUploadName(item))) {
                // The item was only peeked above; if pop now yields nothing, null is returned
                // rather than trying the next provider.
                val popItem = provider.pop() ?: break
                return taskConverter.createTaskFromItem(popItem)
            }
            break
        }

        return null
    }

    internal fun hasFastLaneItem(): Boolean {
        // Is false when no provider is marked fast lane, or when all such providers are empty.
        return providers.filter { it.getFastLane() }.any { it.peek() != null }
    }

    // falls back to scheduling the service when it cannot be started in the foreground
    fun startUploadService() {
        // A suspended commander is never resumed here; the matching error status is posted
        // instead.
        if (!uploadCommander.isSuspended()) {
            uploadCommander.resume()
            try {
                SyLog.d("[Backup][Upload] SyMediaUploader: startUploadService")
                val intent = SyUploadService.getIntent(appContext)
                // Any Throwable from the start is caught, and the service is scheduled as a
                // fallback only when it is not already marked running.
                appContext.startForegroundService(intent)
            } catch (e: Throwable) {
                SyLog.d("[Backup][Upload] SyMediaUploader: startForegroundService failed")
                if (!isUploadServiceRunning) {
                    SyUploadService.scheduleIfNotScheduled(appContext)
                }
            }
        } else {
            setStatusMainThread(getSuspendedStatus())
        }
    }

    fun cancelService() {
        // Also cancels any pending schedule, so the service is not started again by the fallback
        // path.
        appContext.stopService(Intent(appContext, SyUploadService::class.java))
        SyUploadService.cancelIfScheduled(appContext)
    }

    fun canDoBackup(): Boolean {
        return getDissatisfiedReason() == null
    }

    fun getDissatisfiedReason(): ServiceStatus? {
        // Battery is checked first and network only when battery is fine, so at most one reason is
        // returned. With charge-only set, no charger and no network, the result is NO_CHARGE.
        var dissatisfiedStatus = getBatteryStatus()
        SyLog.d("[Backup][Upload] battery status: ${dissatisfiedStatus ?: "No issue"}")
        if (dissatisfiedStatus == null) {
            dissatisfiedStatus = getNetworkStatus()
            SyLog.d("[Backup][Upload] network status: ${dissatisfiedStatus ?: "No issue"}")
        }

        return dissatisfiedStatus
    }

    /**
     * set the upload status on the main thread.
     */
    fun setStatusMainThread(newStatus: ServiceStatus) {
        // The LiveData value setter must run on the main thread, so the update is posted and lands
        // after this call returns.
        GlobalScope.launch(Dispatchers.Main) {
            SyLog.d("[Backup][Upload] SyMediaUpload.setStatusMainThread: $newStatus")
            _uploadStatus.value = newStatus
        }
    }

    fun isPhotoOnly(): Boolean = uploaderSettings.isUploadPhotoOnly

    fun enabled(): Boolean = uploaderSettings.isWatcherEnabled

    val statusDescription: String get() {
        var statusStr = status.getStatusStr(appContext)

        // For these two errors, a positive errorCode such as 503 replaces the text with the
        // error_with_code string. Otherwise any saved last exception message is appended in
        // parentheses.
        if (status == ServiceStatus.ERROR_UNKNOWN || status == ServiceStatus.ERROR_API) {
            if (errorCode > 0) {
                statusStr = appContext.getString(R.string.error_with_code, errorCode)
            } else {
                val lastBackupException = uploaderSettings.lastBackupException
                if (lastBackupException.isNotEmpty()) {
                    statusStr += " (%s)".format(lastBackupException)
                }
            }
        } else {
            statusStr = status.getStatusStr(appContext)
        }

        return statusStr
    }

    private fun blockByRunningCount(isVipComing: Boolean): Boolean {
        // The fast-lane slots are added when a running task is fast lane or the incoming provider
        // is. With uploadingCount 1 and fastLaneCount 1, max is 1 for normal items but 2 for a
        // fast-lane item, so a second upload can start beside one normal task.
        val allowFastLane = runningTaskSet.safeToList().any { it.isFastlane() } || isVipComing
        val max = uploadingCount.plus(if (allowFastLane) fastLaneCount else 0)
        return runningTaskSet.size >= max
    }

    private fun checkFileNameCollision(fileName: String): Boolean {
        // Prevents two running tasks from uploading under the same name.
        return runningTaskSet.safeToList().any { it.uploadName == fileName }
    }

    private fun getNetworkStatus(): ServiceStatus? {
        val isNetworkConnected: Boolean = NetworkUtil.isNetworkConnected(appContext)
        val isUploadWifiOnly: Boolean = uploaderSettings.isUploadWifiOnly
        val isWifiConnected: Boolean = NetworkUtil.isWifiConnected(appContext)

        // With Wi-Fi-only set and no Wi-Fi, the result is NO_WIFI if another network is up and
        // NO_NETWORK otherwise. Without that setting, only a missing network blocks.
        return when {
            isUploadWifiOnly && isWifiConnected -> null
            isUploadWifiOnly && !isWifiConnected ->
                if (isNetworkConnected) ServiceStatus.NO_WIFI else ServiceStatus.NO_NETWORK
            !isNetworkConnected -> ServiceStatus.NO_NETWORK
            else -> null
        }
    }

    private fun getBatteryStatus(): ServiceStatus? {
        // Registering a null receiver returns the current sticky battery intent without keeping a
        // registration.
        val batteryStatus = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // A missing intent or extra yields -1, which counts as neither charging nor full.
        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
            status == BatteryManager.BATTERY_STATUS_FULL
        val chargePlug = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
        // A value of 0 means unplugged; any other plug type counts as charging power.
        val isPlugged = chargePlug != -1 && chargePlug != 0
        val isCharging = charging || isPlugged

        return when {
            uploaderSettings.isUploadChargeOnly && !isCharging -> ServiceStatus.NO_CHARGE
            else -> null
        }
    }

    private fun getSuspendedStatus(): ServiceStatus {
        // Fail reasons not listed here, including none set, map to ERROR_UNKNOWN.
        return when (uploadCommander.getFailReason()) {
            UploadFailReason.INVALID_PASSWORD -> ServiceStatus.ERROR_LOGIN_FAILED
            UploadFailReason.VOLUME_FULL -> ServiceStatus.ERROR_VOLUME_FULL
            UploadFailReason.NO_SUCH_API -> ServiceStatus.ERROR_NO_SUCH_API
            UploadFailReason.API_ERROR -> ServiceStatus.ERROR_API
            UploadFailReason.UPLOAD_EXCEED_QUOTA -> ServiceStatus.ERROR_EXCEED_QUOTA
            UploadFailReason.NO_SPACE_PERMISSION -> ServiceStatus.ERROR_NO_SPACE_PERMISSION
            else -> ServiceStatus.ERROR_UNKNOWN
        }
    }

    /**
     * use this to pause upload process, can be resumed
     */
    fun pause(failReason: UploadFailReason) {
        return uploadCommander.pause(failReason)
    }

    /**
     * Use this to give a permanent failure status to UploadCommander
     * For example: ERROR_LOGIN_FAILED
     * Once there is a permanent error, you cannot resume UploadCommander programmatically.
     */
    fun suspend(failReason: UploadFailReason) {
        uploadCommander.suspend(failReason)

        // The status is derived from the reason just stored, so it matches the suspension.
        setStatusMainThread(getSuspendedStatus())
    }

    fun resetUploaderStatus() {
        uploadCommander.reset()
        // Clearing errorCode makes statusDescription fall back to the saved exception text or the
        // plain status string.
        errorCode = 0
        setStatusMainThread(ServiceStatus.STOPPED)
    }

    @Suppress("TooGenericExceptionThrown")
    class Config private constructor(
        /**
         * [appContext] retrieved from the application context
         */
        val appContext: Context,
        val notificationConfig: NotificationConfig,
        val providers: List<IProvider<out IUploadQueueItem>>,
        val taskConverter: ExecutableTaskConverter,
        val uploaderSettings: UploaderSettings,
        val preProcessingCount: Int,
        val uploadingCount: Int,
        val fastLaneCount: Int
    ) {
        @Suppress("UnusedPrivateProperty")
        data class Builder(
            private val appContext: Context,
            private var notificationConfig: NotificationConfig,
            private var providers: MutableList<IProvider<out IUploadQueueItem>> = mutableListOf(),
            private var taskConverter: ExecutableTaskConverter? = null,
            private var uploaderSettings: UploaderSettings? = null,
            private var preProcessingCount: Int = 1,
            private var uploadingCount: Int = 1,
            private var fastLaneCount: Int = 1
        ) {

            fun taskConverter(taskConverter: ExecutableTaskConverter) = apply { this.taskConverter = taskConverter }

            fun uploaderSettings(uploaderSettings: UploaderSettings) = apply { this.uploaderSettings = uploaderSettings }

            fun provider(provider: IProvider<out IUploadQueueItem>) = apply {
                // Provider ids must be unique; a repeat throws an IllegalArgumentException and
                // leaves the list unchanged.
                if (providers.any { it.getId() == provider.getId() }) {
                    throw DuplicateItemException(provider)
                }
                providers.add(provider)
            }

            fun build(): Config {
                // Stores the application context rather than the caller's context and copies the
                // provider list, so later Builder calls do not change a built Config. A missing
                // converter or settings object is replaced by its dummy(), and all three counts
                // default to 1.
                return Config(appContext.applicationContext,
                              notificationConfig,
                              providers.toList(),
                              taskConverter ?: ExecutableTaskConverter.dummy(),
                              uploaderSettings ?: UploaderSettings.dummy(),
                              preProcessingCount,
                              uploadingCount,
                              fastLaneCount)
            }
        }
    }

    private class DuplicateItemException(provider: IProvider<out IUploadQueueItem>) :
        IllegalArgumentException("Duplicated providers with id ${provider.getId()}")

    internal fun <T> Set<T>.safeToList(): List<T> {
        /**
         * Locks on the set itself, the monitor Collections.synchronizedSet uses, so the copy is
         * consistent and callers can iterate it without holding the lock.
         */
        synchronized(this) {
            return this.toList()
        }
    }
}
