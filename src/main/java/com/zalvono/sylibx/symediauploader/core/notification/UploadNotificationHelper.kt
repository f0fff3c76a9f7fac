/*
 * Builds the notices shown while uploads run in the foreground service and when that service times
 * out, and posts notices by id. Both public builders hand a content text and a lazily evaluated
 * tap intent to generateNotification, which creates the upload channel and then fills a builder
 * obtained from SyMediaUploader. The NotificationManager is made on first use from
 * SyMediaUploader.appContext, and that first use also registers the channel group. Because the
 * manager is read before the channel is created, the group always exists before a channel names
 * it.
 */
package com.zalvono.sylibx.symediauploader.core.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import com.zalvono.sylibx.symediauploader.R
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader

internal object UploadNotificationHelper {
    private const val CHANNEL_ID_UPLOAD_SERVICE = "PBUploadForegroundService"
    private const val UPLOAD_CHANNEL_GROUP_ID = "notification_channel_group_photo_backup"

    /**
     * Separate ids keep the two notices apart, since posting with an id already in use replaces
     * that notice.
     */
    const val NOTI_ID_UPLOAD_SERVICE = 10005
    const val NOTI_ID_FGS_TIMEOUT = 10006

    private val notificationManager: NotificationManager by lazy {
        SyMediaUploader.appContext.getSystemService(Context.NOTIFICATION_SERVICE).let {
            (it as NotificationManager).also { nm ->
                val group = NotificationChannelGroup(
                    UPLOAD_CHANNEL_GROUP_ID,
                    SyMediaUploader.appContext.getString(R.string.str_noti_channel_group_upload)
                )
                nm.createNotificationChannelGroup(group)
            }
        }
    }

    fun getUploadServiceNotification(context: Context): Notification {
        val contentText = context.getString(R.string.str_upload_in_process)
        return generateNotification(context, CHANNEL_ID_UPLOAD_SERVICE, contentText) {
            // A null intent from the config leaves the notice with no tap action; this lambda only
            // runs inside generateNotification.
            SyMediaUploader.notificationConfig.getUploadingIntent()?.let {
                // Both builders use request code 0, so a later call whose intent matches an
                // earlier one updates that PendingIntent's extras instead of making a new one;
                // FLAG_IMMUTABLE is required from Android 12.
                PendingIntent.getActivity(
                    context, 0, it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
    }

    fun getFgSTimeoutNotification(context: Context): Notification {
        val contentText = context.getString(R.string.str_photo_backup_fgs_on_timeout)
        return generateNotification(context, CHANNEL_ID_UPLOAD_SERVICE, contentText) {
            SyMediaUploader.notificationConfig.getTimeoutIntent()?.let {
                PendingIntent.getActivity(
                    context, 0, it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
    }

    private fun createNotificationChannel(context: Context, channelId: String) {
        val name = context.getString(R.string.str_noti_channel_photo_upload)
        // Creating a channel whose id already exists does not reset settings the user has changed,
        // so running this on every build keeps the user's choices.
        val importance = NotificationManager.IMPORTANCE_MIN
        val channel = NotificationChannel(channelId, name, importance).apply {
            setSound(null, null)
            vibrationPattern = longArrayOf(0 - 1)
            enableVibration(true)
            setShowBadge(false)
            group = UPLOAD_CHANNEL_GROUP_ID
        }

        notificationManager.createNotificationChannel(channel)
    }

    private fun generateNotification(
        context: Context, channelID: String, message: String,
        pendingIntent: () -> PendingIntent? = { null }
    ): Notification {
        // The channel is created first because, on Android 8 and later, a notice posted to a
        // channel that does not exist is not shown.
        createNotificationChannel(context, channelID)

        return SyMediaUploader.newNotificationBuilder(channelID)
            .setContentText(message)
            .setContentIntent(pendingIntent())
            .setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
            .setVibrate(longArrayOf(0 - 1))
            .setSilent(true)
            .setAutoCancel(true)
            .build()
    }

    /**
     * This goes through the lazy manager, so a first call here also creates the channel group.
     */
    fun notify(id: Int, notification: Notification) {
        notificationManager.notify(id, notification)
    }
}
