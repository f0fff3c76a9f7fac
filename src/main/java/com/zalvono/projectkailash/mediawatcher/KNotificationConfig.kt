/*
 * Gives the media watcher library its notification look: the app name, splash icon and AC4 color,
 * resolved through the injected context at construction. It also gives the intent opened when a
 * new media source is found.
 */
package com.zalvono.projectkailash.mediawatcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.symediawatcher.core.NotificationConfig
import javax.inject.Inject

class KNotificationConfig @Inject constructor(
    private val context: Context
) : NotificationConfig(R.string.app_full_name, R.drawable.splash_icon, ContextCompat.getColor(context, R.color.AC4)) {
    /**
     * makeRestartActivityTask makes MainActivity the root of a fresh task. The custom action lets
     * that activity tell this entry point apart from a normal launch.
     */
    override fun getOnNewSourceFoundIntent(): Intent {
        return Intent.makeRestartActivityTask(ComponentName(context, MainActivity::class.java))
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                action = "pb_action_enter_view"
            }
    }
}
