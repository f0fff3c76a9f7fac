/*
 * Gives NotificationConfig the app name, icon and accent colour for upload notifications, and
 * builds the intents that open SplashActivity from the uploading and timeout notifications.
 */
package com.zalvono.projectkailash.upload

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.splash.SplashActivity
import com.zalvono.sylibx.symediauploader.core.NotificationConfig

import javax.inject.Inject

/**
 * The colour is resolved from the context once, when the instance is constructed.
 */
class UploadNotificationConfig @Inject constructor(private val context: Context) : NotificationConfig(
    R.string.app_full_name,
    R.drawable.splash_icon,
    ContextCompat.getColor(context, R.color.AC4)
) {
    class IntentAction {
        companion object {
            const val VIEW_UPLOAD_PROGRESS = "action_view_upload_progress"
        }
    }

    override fun getUploadingIntent(): Intent {
        return Intent(
            context.applicationContext,
            SplashActivity::class.java
        ).apply {
            action = IntentAction.VIEW_UPLOAD_PROGRESS
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
    }

    /**
     * Unlike the uploading intent, this one sets no action, so SplashActivity opens without the
     * upload-progress action.
     */
    override fun getTimeoutIntent(): Intent {
        return Intent(
            context.applicationContext,
            SplashActivity::class.java
        ).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
    }
}
