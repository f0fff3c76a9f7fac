package com.zalvono.projectkailash.util

import com.zalvono.sylibx.applog.core.SyLog

/**
 * Non-fatal problems worth reporting go to the app log with their tag.
 */
object CrashlyticsUtil {

    fun logException(tag: String, message: String, throwable: Throwable?) {
        SyLog.e("[$tag] $message", throwable)
    }
}
