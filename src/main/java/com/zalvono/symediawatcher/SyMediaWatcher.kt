package com.zalvono.symediawatcher

import android.app.job.JobScheduler
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.core.app.NotificationCompat

import com.zalvono.sylibx.syserviceutil.common.PowerStatusHelper
import com.zalvono.symediawatcher.callback.MediaWatcherEventCallback
import com.zalvono.symediawatcher.common.MediaWatcherAppScope
import com.zalvono.symediawatcher.core.NotificationConfig
import com.zalvono.symediawatcher.core.WatcherSettings
import com.zalvono.symediawatcher.service.MediaObserveJob
import com.zalvono.symediawatcher.service.PreFetchJob
import com.zalvono.symediawatcher.starter.BgUploadAlarm
import com.zalvono.symediawatcher.starter.MediaWatchReceiver
import com.zalvono.symediawatcher.starter.RetryServiceManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**

Public facade for SyMediaWatcher.
*/
object SyMediaWatcher {

    /**
    Full initialization config.
    With this, you could control:
    External components &
    callback behavior
     */
    class Config(
        /**
        Application context — used for accessing system services, and items stored in the owner's
        internal storage. */
        val appContext: Context,

        /**
        Customized notification info.*/
        val notificationConfig: NotificationConfig,

        /**
        Access to settings stored in the owner's internal storage. */
        val settings: WatcherSettings,

        /**
        Client event callbacks should be implemented here. */
        val eventCallback: MediaWatcherEventCallback,
    )

    /**
     * Set only by init; reading appContext, settings, eventCallback or any other getter before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var config: Config

    private var networkCallback: NetworkCallback? = null

    private var powerStatusHelper: PowerStatusHelper? = null

    /**
    Provide convenient access to the application context. For this lib purpose.
     */
    internal val appContext: Context get() = config.appContext

    /**
    Provide convenient access to the system JobScheduler. For this lib purpose.
     */
    internal val jobScheduler: JobScheduler? get() = appContext.getSystemService(JobScheduler::class.java)

    /**
    Provide convenient access to the foreground notification configuration. For this lib purpose.
     */
    internal val notificationConfig: NotificationConfig get() = config.notificationConfig

    /**
    Provide access to the settings for client internal storage. For this lib purpose.
     */
    @JvmStatic
    val settings: WatcherSettings get() = config.settings

    @JvmName("requireSettings")
    fun getSettings(): WatcherSettings = config.settings

    /**
    Provide access to callback interfaces - which should be implemented by client side. For this lib purpose.
    These callback gives client side chance to react to upload and new source events.
     */
    @JvmStatic
    val eventCallback: MediaWatcherEventCallback get() = config.eventCallback

    fun init(config: Config) {
        // Must come first: every getter used below, including settings and jobScheduler, reads
        // this config.
        this.config = config

        // Runs on every init, even when the watcher is disabled.
        cancelLegacyMediaChangeJobs()

        // The persisted flag restores the watcher after a restart, because enableMediaWatcher
        // stores it as true.
        if (settings.isWatcherEnabled) {
            enableMediaWatcher()
        }
    }

    /**
    Create a new [NotificationCompat.Builder] pre-configured with the app icon, icon color, and app name. For this lib purpose.
     */
    internal fun newNotificationBuilder(channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(appContext, channelId)
            .setSmallIcon(notificationConfig.iconResId)
            .setColor(notificationConfig.iconColor)
            .setContentTitle(appContext.getString(notificationConfig.appNameResId))
    }

    /**
     * Listen to network change in NetworkCallback
     * in order to know whether connected to cellular or Wi-Fi.
     */
    private fun startConnectivityDetector() {
        stopConnectivityDetector()
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A request with several transport types matches networks that have any one of them, so
        // either cellular or Wi-Fi qualifies.
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        val networkCallback: NetworkCallback = object : NetworkCallback() {
            // Fires once for each matching network, including one already connected when the
            // callback is registered.
            override fun onAvailable(network: Network) {
                // For monitoring network connect status
                appContext.sendBroadcast(MediaWatchReceiver.getConnectivityAvailableIntent(appContext))
            }
        }

        connectivityManager.registerNetworkCallback(
            networkRequest,
            networkCallback
        )
        this.networkCallback = networkCallback
    }

    private fun stopConnectivityDetector() {
        val callback = networkCallback ?: return
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(callback)
        networkCallback = null
    }

    /**
     * Register for power and charging status broadcast
     * then notify MediaWatchReceiver when charging.
     */
    private fun startPowerStatusDetector() {
        powerStatusHelper?.unregister(appContext)
        powerStatusHelper = PowerStatusHelper { isCharging ->
            if (isCharging) {
                appContext.sendBroadcast(MediaWatchReceiver.getChargeAvailableIntent(appContext))
            }
        }.apply { register(appContext) }
    }

    /**
     * Cancel pending jobs left over from the legacy MediaChangeJobService.
     */
    private fun cancelLegacyMediaChangeJobs() {
        // If the JobScheduler service is unavailable, nothing is cancelled.
        jobScheduler?.allPendingJobs?.forEach {
            // Matched by class-name string, so the pending job is found without referencing that
            // service class.
            if (it.service.className == "com.zalvono.syphotobackup.trigger.MediaChangeJobService") {
                jobScheduler?.cancel(it.id)
            }
        }
    }

    fun enableMediaWatcher() {
        settings.isWatcherEnabled = true

        startConnectivityDetector()
        startPowerStatusDetector()

        // Runs on IO, so observation and pre-fetch may start after this function has returned; the
        // alarm below does not wait for them.
        MediaWatcherAppScope.launch(Dispatchers.IO) {
            MediaObserveJob.registerObserve()
            PreFetchJob.schedulePreFetch()
        }

        BgUploadAlarm.setCheckServiceAliveAlarm(appContext)
    }

    fun disableMediaWatcher() {
        settings.isWatcherEnabled = false

        stopConnectivityDetector()
        powerStatusHelper?.unregister(appContext)

        BgUploadAlarm.cancelCheckServiceAliveAlarm(appContext)
        RetryServiceManager.resetAutoRetry()
        MediaObserveJob.cancelObserve()
        PreFetchJob.cancelPreFetch()
    }

    fun notifyUploadCallback() {
        // Set the alarm for checking the service life of auto-retry
        BgUploadAlarm.setCheckServiceAliveAlarm(appContext)
        eventCallback.onNotifyUpload()
    }

    fun notifyAddNewSrcCallback(path: String) {
        // Set the alarm for checking the service life of auto-retry
        BgUploadAlarm.setCheckServiceAliveAlarm(appContext)
        eventCallback.onNewSourceAdded(path)
    }
}
