/*
 * Has two entry points. init puts a crash-logging handler in front of the existing default one
 * and, when Firebase is configured, enables Crashlytics according to the user's analytics choice.
 * logException then sends each report to the app log and, if init found Firebase, to Crashlytics
 * as well. init must run first for anything to reach Crashlytics.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalvono.projectkailash.BuildConfig
import com.zalvono.projectkailash.R
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.gdprhelper.AppType

/**
 * Crashes and non-fatal problems worth reporting go to the app log with their tag, and to Firebase
 * Crashlytics when a Firebase app is configured.
 */
object CrashlyticsUtil {

    /**
     * The consent type this app asks for: usage data collection, in the China variant for the
     * china flavour.
     */
    val GDPR_APP_TYPE: AppType = AppType.forChina(BuildConfig.FLAVOR == "china", R.string.app_full_name)

    /**
     * Null until init finds a configured Firebase app; reports then go to the app log only.
     */
    private var crashlytics: FirebaseCrashlytics? = null

    /**
     * Writes an uncaught exception to the app log, then lets the previous handler deal with it.
     */
    fun init(context: Context) {
        // The previous handler is captured first so the new one can chain to it. If there is none,
        // only the log line is written.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            SyLog.e("[Crash] ${context.packageName} thread ${thread.name}", throwable)
            previous?.uncaughtException(thread, throwable)
        }
        // Crashlytics is fetched only when a Firebase app exists; otherwise crashlytics stays
        // null.
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            crashlytics = FirebaseCrashlytics.getInstance().apply {
                // Collection follows the user's share-analytics choice.
                setCrashlyticsCollectionEnabled(ShareAnalyticUtils.isEnableShareAnalytics(context))
            }
        }
    }

    /**
     * Without a throwable, Crashlytics records an exception carrying the tag and message, so every
     * report has a stack trace.
     */
    fun logException(tag: String, message: String, throwable: Throwable?) {
        SyLog.e("[$tag] $message", throwable)
        crashlytics?.apply {
            // The message also goes into the Crashlytics log, alongside the recorded exception.
            log("[$tag] $message")
            recordException(throwable ?: NonFatalException("[$tag] $message"))
        }
    }

    private class NonFatalException(message: String) : Exception(message)
}
