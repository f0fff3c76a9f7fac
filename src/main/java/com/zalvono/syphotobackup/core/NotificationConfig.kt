/*
 * Gives backup notifications the owner's name and icon resources; a subclass may override the
 * intent, which is null by default.
 */
package com.zalvono.syphotobackup.core

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the backup notifications show; the intent opens the owner when a new source folder is
 * found.
 */
abstract class NotificationConfig(
    @StringRes val appNameResId: Int,
    @DrawableRes val iconResId: Int,
) {
    open fun getOnNewSourceFoundIntent(): Intent? = null
}
