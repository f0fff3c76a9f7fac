/*
 * Base class for upload notification settings: a string resource for the app name, an icon
 * resource and an icon colour that defaults to transparent. Subclasses may override the intents,
 * which are null by default.
 */
package com.zalvono.sylibx.symediauploader.core

import android.content.Intent
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class NotificationConfig(
    @StringRes val appNameResId: Int,
    @DrawableRes val iconResId: Int,
    @ColorInt val iconColor: Int = Color.TRANSPARENT
) {
    open fun getUploadingIntent(): Intent? = null
    open fun getTimeoutIntent(): Intent? = null
}
