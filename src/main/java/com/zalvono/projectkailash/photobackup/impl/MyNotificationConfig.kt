/*
 * Supplies the backup library's notification settings: the app name and splash icon resources, and
 * the intent opened when a new backup source is found.
 */
package com.zalvono.projectkailash.photobackup.impl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.syphotobackup.core.NotificationConfig
import javax.inject.Inject

class MyNotificationConfig @Inject constructor(
    private val context: Context,
) : NotificationConfig(
    R.string.app_full_name,
    R.drawable.splash_icon,
) {

    override fun getOnNewSourceFoundIntent(): Intent {
        // makeRestartActivityTask starts MainActivity as the root of a cleared task.
        return Intent.makeRestartActivityTask(ComponentName(context, MainActivity::class.java))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            .setAction("pb_action_enter_view")
    }
}
