/*
 * Keeps one on/off switch for usage data and gates two senders on it. The switch is stored in the
 * udc_util preferences when a context exists and is mirrored in memory. Analytics.logEvent and
 * Crashlytics.logMessage both ask firebaseContext before sending, so turning the switch off stops
 * both at once.
 */
package com.zalvono.sylibx.udcutil.core

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalvono.sylib.utilities.contextprovider.SynoContextProvider

/**
 * Usage data collection (UDC): whether the user lets the app send usage events and log messages,
 * and the two senders. The switch is kept in the app's preferences. Events go to Firebase
 * Analytics and messages to Firebase Crashlytics, only while the switch is on and a Firebase app
 * is configured; otherwise they are dropped.
 */
object UdcUtil {

    private const val PREF_NAME = "udc_util"
    private const val KEY_ENABLED = "enabled"

    /**
     * Used while no context is available yet.
     */
    private var enabledInMemory = false

    private val context: Context?
        get() = SynoContextProvider.getOrNull()

    /**
     * Once a context exists, the stored value wins. The in-memory value serves as its default and
     * as the answer when there is no context, so a value set before any context existed still
     * counts until something is stored.
     */
    @JvmStatic
    fun isEnabled(): Boolean =
        context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)?.getBoolean(KEY_ENABLED, enabledInMemory)
            ?: enabledInMemory

    /**
     * The user's own choice, for example from the consent dialog or a setting.
     */
    @JvmStatic
    fun setEnabledByUser(enabled: Boolean) {
        setEnabled(enabled)
    }

    /**
     * Sets the switch from the stored consent at start, after the app's own filter (which can keep
     * collection off, for example in a debug build).
     */
    @JvmStatic
    fun restoreEnableStatus(agreed: Boolean, filter: (Boolean) -> Boolean) {
        // For example, agreed true with a filter that returns false stores false.
        setEnabled(filter(agreed))
    }

    private fun setEnabled(enabled: Boolean) {
        enabledInMemory = enabled
        // apply updates the preferences in memory at once and writes them to disk in the
        // background.
        context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)?.edit()
            ?.putBoolean(KEY_ENABLED, enabled)?.apply()
    }

    /**
     * Returns null, so nothing is sent, when there is no context, the switch is off, or no
     * FirebaseApp has been initialized.
     */
    private fun firebaseContext(): Context? =
        context?.takeIf { isEnabled() && FirebaseApp.getApps(it).isNotEmpty() }

    @JvmStatic
    fun getAnalytics(): Analytics = Analytics

    @JvmStatic
    fun getCrashlytics(): Crashlytics = Crashlytics

    object Analytics {
        fun logEvent(event: String, bundle: Bundle?) {
            firebaseContext()?.let { FirebaseAnalytics.getInstance(it).logEvent(event, bundle) }
        }
    }

    object Crashlytics {
        fun logMessage(msg: String) {
            firebaseContext()?.let { FirebaseCrashlytics.getInstance().log(msg) }
        }
    }
}
