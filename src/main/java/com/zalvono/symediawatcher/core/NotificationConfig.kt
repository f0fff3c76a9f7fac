package com.zalvono.symediawatcher.core

import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Supplies the app name, icon and icon colour used by the library's notifications; an iconColor of
 * 0 means no colour was given.
 */
abstract class NotificationConfig(
    @StringRes val appNameResId: Int,
    @DrawableRes val iconResId: Int,
    @ColorRes val iconColor: Int = 0,
) {
    companion object {
        const val PB_ACTION_ENTER_VIEW: String = "pb_action_enter_view"
    }

    /**
     * You can override this method to get the return [Intent]
     * to let user navigate to your upload records view
     *
     * For example, you can return the result like this:
     * ```
     * Intent(context, YourActivity::class.java)
     * ```
     */
    open fun getOnNewSourceFoundIntent(): Intent?
    {
        // Null leaves the new-source notification with no tap action.
        return null
    }
}
