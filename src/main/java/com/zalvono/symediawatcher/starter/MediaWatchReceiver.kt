/*
 * Receives system and app broadcasts and turns them into media-watcher actions, but only while the
 * watcher is enabled in settings. Boot and app-update broadcasts re-enable watching. Wi-Fi, power,
 * connectivity and charge broadcasts, and the alive-check alarm from BgUploadAlarm, re-register
 * the media observer instead. Both of these paths then signal upload, off the main thread.
 * Notification actions built by the companion factories carry a folder path, which is either added
 * to the watched and UI-selected sets or only dismissed. The auto-retry alarm hands control to
 * RetryServiceManager.
 */
package com.zalvono.symediawatcher.starter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.core.WatcherSettings
import com.zalvono.symediawatcher.notification.NotificationHelper
import com.zalvono.symediawatcher.service.MediaObserveJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class MediaWatchReceiver : BroadcastReceiver() {

    companion object {
        const val CHECK_SERVICE_ALIVE = "check_service_alive"
        const val CONNECTIVITY_SERVICE_AVAILABLE = "connectivity_service_available"
        const val CHARGE_STATUS_AVAILABLE = "charge_status_available"
        const val SERVICE_AUTO_RETRY = "service_auto_retry"
        const val PB_ACTION_IGNORE_SOURCE = "pb_action_ignore_source"
        const val PB_ACTION_ADD_SOURCE = "pb_action_add_source"

        const val INTENT_KEY_FOLDER_PATH = "intent_key_folder_path"

        /**
         * The factories build explicit intents aimed at this receiver. The folder path is stored
         * under INTENT_KEY_FOLDER_PATH, which the add and ignore branches read back.
         */
        fun getIgnoreIntent(context: Context, path: String) = Intent(
            context,
            MediaWatchReceiver::class.java
        ).apply {
            action = PB_ACTION_IGNORE_SOURCE
            putExtra(INTENT_KEY_FOLDER_PATH, path)
        }

        fun getAddIntent(context: Context, path: String) = Intent(
            context,
            MediaWatchReceiver::class.java
        ).apply {
            action = PB_ACTION_ADD_SOURCE
            putExtra(INTENT_KEY_FOLDER_PATH, path)
        }

        fun getConnectivityAvailableIntent(context: Context) =
            Intent(context, MediaWatchReceiver::class.java).apply {
                action = CONNECTIVITY_SERVICE_AVAILABLE
            }

        fun getChargeAvailableIntent(context: Context) =
            Intent().apply {
                setClass(context, MediaWatchReceiver::class.java)
                action = CHARGE_STATUS_AVAILABLE
            }
    }

    /**
     * Read from SyMediaWatcher on every access, so each broadcast sees the current settings.
     */
    private val watcherSettings: WatcherSettings
        get() = SyMediaWatcher.settings

    override fun onReceive(context: Context?, intent: Intent?) {
        // A disabled watcher, or a missing context or intent, drops the broadcast before anything
        // is logged.
        if (!watcherSettings.isWatcherEnabled || context == null || intent == null) {
            return
        }

        SyLog.d("[Backup] MediaWatchReceiver.onReceive: " + "action: ${intent.action}")

        when {
            isActionMyPackageReplaced(intent) || isActionBootComplete(intent) -> {
                // Runs on an IO coroutine in GlobalScope, so onReceive returns at once and the job
                // is not tied to this receiver instance.
                GlobalScope.launch(Dispatchers.IO) {
                    SyMediaWatcher.enableMediaWatcher()
                    SyMediaWatcher.notifyUploadCallback()
                }
            }
            isActionToNotifyUpload(intent) -> {
                GlobalScope.launch(Dispatchers.IO) {
                    MediaObserveJob.registerObserve()
                    SyMediaWatcher.notifyUploadCallback()
                }
            }
            isActionAddSrc(intent) -> {
                // add new source to be watched
                val newSource = intent.extras?.getString(INTENT_KEY_FOLDER_PATH)
                if (newSource != null) {
                    NotificationHelper.cancelNewSrcFoundNotification(newSource)
                    // apply adds the path to the set returned by the getter, and assigning the
                    // result back hands the updated set to the property setter. The UI-selected
                    // set below is updated the same way.
                    watcherSettings.watchingFolderSet =
                        watcherSettings.watchingFolderSet
                            .apply { add(newSource) }

                    watcherSettings.uiSelectedFolderSet =
                        watcherSettings.uiSelectedFolderSet
                            .apply { add(newSource) }

                    SyMediaWatcher.notifyAddNewSrcCallback(newSource)
                }
            }
            // Ignoring only dismisses the notification for that path and leaves the folder
            // settings as they are.
            isActionIgnoreSrc(intent) -> {
                val newSource = intent.extras?.getString(INTENT_KEY_FOLDER_PATH)
                if (newSource != null) {
                    NotificationHelper.cancelNewSrcFoundNotification(newSource)
                }
            }
            isActionAutoRetry(intent) -> {
                // Runs synchronously on the receiver thread, unlike the coroutine branches above.
                RetryServiceManager.autoRetryService()
            }
        }
    }

    private fun isActionMyPackageReplaced(intent: Intent) = intent.action == Intent.ACTION_MY_PACKAGE_REPLACED

    private fun isActionBootComplete(intent: Intent) = intent.action == Intent.ACTION_BOOT_COMPLETED

    /**
     * These five actions all lead to the same re-register-and-notify branch. An action that
     * matches no check falls through the when and does nothing.
     */
    private fun isActionToNotifyUpload(intent: Intent) = when (intent.action) {
            WifiManager.WIFI_STATE_CHANGED_ACTION,
            Intent.ACTION_POWER_CONNECTED,
            CONNECTIVITY_SERVICE_AVAILABLE,
            CHARGE_STATUS_AVAILABLE,
            CHECK_SERVICE_ALIVE -> true
            else -> false
        }

    private fun isActionAddSrc(intent: Intent) = intent.action == PB_ACTION_ADD_SOURCE

    private fun isActionIgnoreSrc(intent: Intent) = intent.action == PB_ACTION_IGNORE_SOURCE

    private fun isActionAutoRetry(intent: Intent) = intent.action == SERVICE_AUTO_RETRY
}
