/*
 * Builds and posts the watcher's notifications. Each builder first registers its channel under one
 * shared group, then starts from SyMediaWatcher.newNotificationBuilder. The scanning and
 * backup-service notifications are silent, minimum-importance ones handed back to the caller. The
 * new-folder prompt is posted here directly. That prompt and its pending intents are keyed by a
 * number derived from the folder path, so cancelNewSrcFoundNotification can remove it knowing only
 * the path.
 */
package com.zalvono.symediawatcher.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat

import com.zalvono.symediawatcher.R
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.common.FileUtils
import com.zalvono.symediawatcher.starter.MediaWatchReceiver

import java.util.UUID

internal object NotificationHelper {
    private const val CHANNEL_ID_NEW_SRC_DETECTED = "BackupScanner"
    private const val CHANNEL_ID_FREE_UP_SPACE_SERVICE = "PBReleaseSpaceService"
    private const val CHANNEL_ID_BACKUP_SCANNING = "BackupScanning"
    private const val CHANNEL_ID_BACKUP_SERVICE = "PBUploadForegroundService"

    private const val BACKUP_CHANNEL_GROUP_ID = "notification_channel_group_photo_backup"

    /**
     * Every channel is created through this property, so the lazy block creates the group before
     * any channel that names it is registered.
     */
    private val mNotificationManager by lazy {
        (SyMediaWatcher.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
            createNotificationChannelGroup(
                NotificationChannelGroup(
                    BACKUP_CHANNEL_GROUP_ID,
                    SyMediaWatcher.appContext.getString(R.string.str_noti_channel_group_backup)
                )
            )
        }
    }

    fun getScanningNotification(context: Context): Notification {
        val scanningText = context.getString(R.string.str_backup_scanning)
        return generateLowProfileNotification(context, CHANNEL_ID_BACKUP_SCANNING, scanningText)
    }

    fun getBackupServiceNotification(context: Context): Notification {
        val text = context.getString(R.string.str_backup_in_process)
        return generateLowProfileNotification(context, CHANNEL_ID_BACKUP_SERVICE, text)
    }

    private fun generateLowProfileNotification(
        context: Context,
        channelId: String,
        contentText: String
    ): Notification {
        val channelName = context.getString(R.string.str_noti_channel_photo_backup)
        // Registering an existing channel ID again does not change its importance, sound or
        // vibration; only fields such as the name can change. Edits to these settings therefore
        // reach only channels that do not exist yet.
        NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_MIN
        ).apply {
            setSound(null, null)
            vibrationPattern = longArrayOf(-1)
            enableVibration(true)
            setShowBadge(false)
            group = BACKUP_CHANNEL_GROUP_ID
            mNotificationManager.createNotificationChannel(this)
        }

        // The defaults ask for sound, lights and vibration, but setNotificationSilent marks the
        // notification as silent, and the channel itself has no sound and minimum importance.
        return SyMediaWatcher.newNotificationBuilder(channelId)
            .setContentText(contentText)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE)
            .setVibrate(longArrayOf(-1))
            .setNotificationSilent()
            .build()
    }

    fun notifyNewSrcFound(context: Context, path: String) {
        // The same number serves as the notification id and as the request code for all three
        // pending intents. Because of FLAG_UPDATE_CURRENT, a new prompt for the same path updates
        // the extras of a matching existing intent rather than keeping the old ones.
        val notificationId = path.toRequestCode()

        val ignorePendingIntent = PendingIntent.getBroadcast(
            context, notificationId, MediaWatchReceiver.getIgnoreIntent(context, path),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val addPendingIntent = PendingIntent.getBroadcast(
            context, notificationId, MediaWatchReceiver.getAddIntent(context, path),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The tap target is optional. When the config returns null, the notification has no
        // content action and only its buttons respond.
        val startActivityIntent = SyMediaWatcher.notificationConfig.getOnNewSourceFoundIntent()
        val startActivityPendingIntent = if (startActivityIntent != null) {
            PendingIntent.getActivity(
                context, notificationId,
                startActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            null
        }

        // Fills the localized question template with the folder's name.
        val ask_to_add = String.format(
            context.getString(R.string.str_ask_to_add_source),
            FileUtils.getFolderName(path)
        )
        NotificationChannel(
            CHANNEL_ID_NEW_SRC_DETECTED,
            context.getString(R.string.str_noti_channel_new_src),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            group = BACKUP_CHANNEL_GROUP_ID
            mNotificationManager.createNotificationChannel(this)
        }

        // "No" sends the ignore broadcast and "Yes" sends the add broadcast for this path.
        // setOnlyAlertOnce means that posting the same path again updates the notification without
        // alerting a second time.
        val builder = SyMediaWatcher.newNotificationBuilder(CHANNEL_ID_NEW_SRC_DETECTED)
            .setContentText(context.getString(R.string.str_found_new_source))
            .setStyle(NotificationCompat.BigTextStyle().bigText(ask_to_add))
            .addAction(
                SyMediaWatcher.notificationConfig.iconResId,
                context.getString(R.string.str_no),
                ignorePendingIntent
            )
            .addAction(
                SyMediaWatcher.notificationConfig.iconResId,
                context.getString(R.string.str_yes),
                addPendingIntent
            )
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)

        if (startActivityPendingIntent != null) {
            builder.setContentIntent(startActivityPendingIntent)
        }

        val notification = builder.build()
        notify(notificationId, notification)
    }

    fun cancelNewSrcFoundNotification(path: String) {
        // The id is derived exactly as in notifyNewSrcFound, so the same path always reaches the
        // prompt that was posted for it.
        val notificationId = path.toRequestCode()
        mNotificationManager.cancel(notificationId)
    }

    /**
     * Returns a builder rather than a finished notification so the caller can fill in the content.
     * The channel name the caller passes is applied each time the channel is re-registered.
     */
    fun getFreeUpSpaceBuilder(channelName: String): NotificationCompat.Builder {
        NotificationChannel(
            CHANNEL_ID_FREE_UP_SPACE_SERVICE,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            group = BACKUP_CHANNEL_GROUP_ID
            mNotificationManager.createNotificationChannel(this)
        }

        return SyMediaWatcher.newNotificationBuilder(CHANNEL_ID_FREE_UP_SPACE_SERVICE)
    }

    fun notify(id: Int, notification: Notification) {
        mNotificationManager.notify(id, notification)
    }

    /**
     * Builds a name-based UUID from the string's bytes and folds it to an Int with hashCode. The
     * result depends only on the string, so it is the same on every call.
     */
    private fun String.toRequestCode(): Int {
        return UUID.nameUUIDFromBytes(this.toByteArray()).hashCode()
    }
}
