/*
 * Builds the notifications that the app's own services post, each on its own channel. The download
 * and thumbnail-export builders are returned for the caller to fill in and post under its own id.
 * The promotion is built and posted here under a fixed id, which cancelPromoteGen2Notification
 * removes. Every public call registers its channel first, so callers need no setup step. Every
 * builder starts from newBuilder, which sets the small icon and the app's full name as the title.
 */
package com.zalvono.projectkailash.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.splash.SplashActivity

/**
 * Notifications of the app's own services: download, thumbnail export and the promotion of the
 * upgraded photo backup. Backup and upload notifications come from their libraries.
 */
object NotificationUtils {
    /**
     * The system keys a channel's user settings on its id, so a changed id makes a new channel
     * with default settings.
     */
    private const val CHANNEL_ID_UPLOAD_DOWNLOAD = "UploadDownload"
    private const val CHANNEL_ID_EXPORT_CACHE = "ExportCache"
    private const val CHANNEL_ID_PROMOTION = "Promotion"

    /**
     * Distinct from the foreground ids of the download (1) and export (4) services.
     */
    private const val NOTIFICATION_ID_PROMOTE_GEN2 = 100

    /**
     * Builder for download progress. Low importance shows the notification without sound.
     * setOnlyAlertOnce keeps repeated notify calls on the same id, such as progress updates, from
     * alerting again.
     */
    fun getUlDlNotiBuilder(context: Context): NotificationCompat.Builder {
        createChannel(
            context,
            CHANNEL_ID_UPLOAD_DOWNLOAD,
            context.getString(R.string.str_noti_channel_photo_upload),
            NotificationManager.IMPORTANCE_LOW
        )
        return newBuilder(context, CHANNEL_ID_UPLOAD_DOWNLOAD)
            .setOnlyAlertOnce(true)
    }

    /**
     * Works like the download builder but on its own channel, with the exporting text already set;
     * the title stays the app name from newBuilder.
     */
    fun getExportCacheNotiBuilder(context: Context): NotificationCompat.Builder {
        createChannel(
            context,
            CHANNEL_ID_EXPORT_CACHE,
            context.getString(R.string.str_noti_channel_export_cache),
            NotificationManager.IMPORTANCE_LOW
        )
        return newBuilder(context, CHANNEL_ID_EXPORT_CACHE)
            .setContentText(context.getString(R.string.str_exporting_thumb_cache))
            .setOnlyAlertOnce(true)
    }

    /**
     * Opens the app through its launcher activity, as a tap on the launcher icon does.
     */
    fun getStartAppPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call with an equal intent reuses
        // the same PendingIntent and refreshes its extras instead of creating a second one.
        // FLAG_IMMUTABLE stops the receiver from filling in the intent.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Posts the promotion on a default-importance channel, so unlike the progress channels it may
     * make a sound. The description is set as both the content text and the big text, so it shows
     * on one line when collapsed and in full when expanded. A tap opens the app, and setAutoCancel
     * removes the notification.
     */
    fun notifyPromoteGen2(context: Context) {
        createChannel(
            context,
            CHANNEL_ID_PROMOTION,
            context.getString(R.string.str_noti_channel_promotion),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val notification = newBuilder(context, CHANNEL_ID_PROMOTION)
            .setContentTitle(context.getString(R.string.str_promote_gen2_title))
            .setContentText(context.getString(R.string.str_promote_gen2_desc))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.str_promote_gen2_desc)))
            .setContentIntent(getStartAppPendingIntent(context))
            .setAutoCancel(true)
            .build()
        // Posting the same id again replaces the earlier promotion instead of stacking a new one.
        getNotificationManager(context).notify(NOTIFICATION_ID_PROMOTE_GEN2, notification)
    }

    fun cancelPromoteGen2Notification(context: Context) {
        getNotificationManager(context).cancel(NOTIFICATION_ID_PROMOTE_GEN2)
    }

    /**
     * Shared base of every builder here; callers may override the title, as notifyPromoteGen2
     * does.
     */
    private fun newBuilder(context: Context, channelId: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.splash_icon)
            .setContentTitle(context.getString(R.string.app_full_name))

    /**
     * Creating a channel that already exists only updates its name; its importance stays as the
     * user left it.
     */
    private fun createChannel(context: Context, channelId: String, name: String, importance: Int) {
        getNotificationManager(context).createNotificationChannel(NotificationChannel(channelId, name, importance))
    }

    private fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
