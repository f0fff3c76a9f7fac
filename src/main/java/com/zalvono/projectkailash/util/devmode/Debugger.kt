/*
 * Holds the debugger screen's switches. A compile-time flag decides whether all rows show, a list
 * names the row keys kept in release, and an optional DebuggerPrefs reads and writes logging flags
 * in the SharedPreferences it is given. Whoever sets prefs decides where the flags live, and each
 * flag reads false until it is set.
 */
package com.zalvono.projectkailash.util.devmode

import android.content.SharedPreferences
import com.zalvono.projectkailash.BuildConfig

/**
 * Switches of the hidden debugger screen. A release build shows only the options that help with
 * field problems, and has no debugger preferences.
 */
object Debugger {

    /**
     * As a const taken from BuildConfig, it is fixed at build time and cannot change while the app
     * runs.
     */
    const val SHOW_FULL_DEBUGGER_OPTIONS = BuildConfig.DEBUG

    /**
     * Null unless a debug setup provides them; the debugger rows then read as off and changes
     * are dropped.
     */
    var prefs: DebuggerPrefs? = null

    /**
     * Keys of the debugger rows that stay visible when [SHOW_FULL_DEBUGGER_OPTIONS] is false.
     */
    fun debuggerOptionsForRelease(): List<String> = listOf(
        "reset_backup_wizard_shown",
        "clear_app_logs",
        "clear_delete_setting",
        "clear_relay_record",
        "db_repair_probe_enabled",
        "db_repair_repair_enabled",
        "db_repair_reset_state",
        "db_repair_status",
        "db_repair_run_probe_now",
        "db_repair_run_salvage_now",
    )

    /**
     * Each property goes to the shared preferences on every access, with no cache, so a change
     * made elsewhere to the same keys shows at the next read.
     */
    class DebuggerPrefs(private val sharedPref: SharedPreferences) {
        var logRequestTime: Boolean
            get() = sharedPref.getBoolean(KEY_LOG_REQUEST_TIME, false)
            set(value) = sharedPref.edit().putBoolean(KEY_LOG_REQUEST_TIME, value).apply()

        var logQuickConnectFullTransaction: Boolean
            get() = sharedPref.getBoolean(KEY_LOG_QUICK_CONNECT_FULL_TRANSACTION, false)
            set(value) = sharedPref.edit().putBoolean(KEY_LOG_QUICK_CONNECT_FULL_TRANSACTION, value).apply()

        var logChromecastReceiverError: Boolean
            get() = sharedPref.getBoolean(KEY_LOG_CHROMECAST_RECEIVER_ERROR, false)
            set(value) = sharedPref.edit().putBoolean(KEY_LOG_CHROMECAST_RECEIVER_ERROR, value).apply()

        private companion object {
            const val KEY_LOG_REQUEST_TIME = "log_request_time"
            const val KEY_LOG_QUICK_CONNECT_FULL_TRANSACTION = "log_quick_connect_full_transaction"
            const val KEY_LOG_CHROMECAST_RECEIVER_ERROR = "log_chromecast_receiver_error"
        }
    }
}
