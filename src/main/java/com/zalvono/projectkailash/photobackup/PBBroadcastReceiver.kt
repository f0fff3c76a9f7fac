/*
 * Receives system and app broadcasts and, only while backup is activated in PhotoBackupConfig,
 * turns them into backup work. That work is either starting or retrying the service through
 * PBServiceManager, or queueing PBJobService. The companion builds explicit intents for
 * notification actions that carry a folder path. Both actions dismiss the notification keyed by
 * that path's hash, and the add action also records the folder in the backup sets before queueing
 * work.
 */
package com.zalvono.projectkailash.photobackup

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class PBBroadcastReceiver : DaggerBroadcastReceiver() {
    companion object {
        private val LOG_TAG = PBBroadcastReceiver::class.java.simpleName
        const val SERVICE_AUTO_RETRY = "service_auto_retry"
        const val CHECK_SERVICE_ALIVE = "check_service_alive"
        const val CONNECTIVITY_SERVICE_AVAILABLE = "connectivity_service_available"

        const val PB_ACTION_IGNORE_SOURCE = "pb_action_ignore_source"
        const val PB_ACTION_ADD_SOURCE = "pb_action_add_source"
        const val INTENT_KEY_FOLDER_PATH = "intent_key_folder_path"

        /**
         *    Ignore notification only dismisses the notification
         */
        fun getIgnoreIntent(context: Context, path: String): Intent {
            val intent = Intent(context, PBBroadcastReceiver::class.java)
            intent.action = PB_ACTION_IGNORE_SOURCE
            intent.putExtra(INTENT_KEY_FOLDER_PATH, path)
            return intent
        }

        /**
         *     Add notification will add the folder path to backup-custom-path-list for backup
         */
        fun getAddIntent(context: Context, path: String): Intent {
            val intent = Intent(context, PBBroadcastReceiver::class.java)
            intent.action = PB_ACTION_ADD_SOURCE
            intent.putExtra(INTENT_KEY_FOLDER_PATH, path)
            return intent
        }

        fun getConnectivityAvailableIntent(context: Context): Intent {
            val intent = Intent(context, PBBroadcastReceiver::class.java)
            intent.action = CONNECTIVITY_SERVICE_AVAILABLE
            return intent
        }
    }

    @Inject
    lateinit var photoBackupConfig: PhotoBackupConfig

    @Inject
    lateinit var serviceManager: PBServiceManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // DaggerBroadcastReceiver injects the fields in its onReceive, so this must run before the
        // lateinit properties are read.
        super.onReceive(context, intent)

        if (context == null || intent == null) {
            return
        }

        // Every broadcast, including the notification actions, is ignored while backup is not
        // activated.
        if (photoBackupConfig.isBackupActivated) {
            when (intent.action) {
                Intent.ACTION_BOOT_COMPLETED -> {
                    serviceManager.startService()
                }
                SERVICE_AUTO_RETRY -> {
                    serviceManager.autoRetryService()
                }
                Intent.ACTION_POWER_CONNECTED,
                WifiManager.WIFI_STATE_CHANGED_ACTION,
                CHECK_SERVICE_ALIVE,
                CONNECTIVITY_SERVICE_AVAILABLE -> {
                    PBJobService.enqueueWork(context, PBJobService.getStartIntent(context))
                }
                Intent.ACTION_PACKAGE_REPLACED -> {
                    // A replace broadcast without data returns early, and only a replacement of
                    // this app's own package restarts the service.
                    val uri = intent.data ?: return
                    val packageName = uri.schemeSpecificPart
                    if (packageName == context.packageName) {
                        serviceManager.startService()
                    }
                }
                PB_ACTION_IGNORE_SOURCE -> {
                    cancelServiceNotification(context, intent)
                }
                PB_ACTION_ADD_SOURCE -> {
                    cancelServiceNotification(context, intent)
                    // Without the folder path extra, nothing is added or queued, although the
                    // notification has already been cancelled.
                    intent.extras?.getString(INTENT_KEY_FOLDER_PATH)?.let { filePath ->
                        photoBackupConfig.backupFolderSetExternal =
                            photoBackupConfig.backupFolderSetExternal.apply {
                                // Each set is changed in place and then assigned back, so the
                                // property setter runs with the updated set. The folder goes into
                                // both the general and the custom external sets.
                                this.add(filePath)
                            }
                        photoBackupConfig.backupCustomFolderSetExternal =
                            photoBackupConfig.backupCustomFolderSetExternal.apply {
                                this.add(filePath)
                            }
                        PBJobService.enqueueWork(context, PBJobService.getStartIntent(context))
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun cancelServiceNotification(context: Context, intent: Intent) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Matches a notification only if it was posted with this path's hashCode as its id. A
        // missing extra hashes null to 0.
        notificationManager.cancel(intent.extras?.getString(INTENT_KEY_FOLDER_PATH).hashCode())
    }
}
