/*
 * Reads and writes one boolean flag in the default shared preferences. Both calls open the same
 * store, so isEnableShareAnalytics sees a new value at once, even though apply() writes it to disk
 * in the background.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Keeps the user's choice to share analytics in the default shared preferences, under the key of
 * the share-analytics preference. Sharing is off until the user agrees.
 */
object ShareAnalyticUtils {
    private const val KEY_SHARE_ANALYTICS = "share_analytics"

    fun isEnableShareAnalytics(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SHARE_ANALYTICS, false)
    }

    fun setEnableShareAnalytics(context: Context, enable: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_SHARE_ANALYTICS, enable).apply()
    }
}
