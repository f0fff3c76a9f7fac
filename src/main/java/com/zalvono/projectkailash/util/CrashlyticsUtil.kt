package com.zalvono.projectkailash.util

import android.content.Context
import com.zalvono.sylibx.applog.core.SyLog

/**
 * Crashes and non-fatal problems worth reporting go to the app log with their tag.
 */
object CrashlyticsUtil {

    /**
     * Writes an uncaught exception to the app log, then lets the previous handler deal with it.
     */
    fun init(context: Context) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            SyLog.e("[Crash] ${context.packageName} thread ${thread.name}", throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }

    fun logException(tag: String, message: String, throwable: Throwable?) {
        SyLog.e("[$tag] $message", throwable)
    }
}
