/*
 * Keeps a login history list and the latest login as encrypted JSON strings in shared preferences.
 * Reads decrypt and parse the stored string, and fall back to an empty list or a blank record when
 * there is nothing to parse or parsing fails. Each list change is a read-modify-write: all records
 * are loaded and edited, then the whole list is encrypted and stored again. Saving a login also
 * replaces the stored latest login.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.zalvono.sylib.security.KsHelper
import com.zalvono.sylib.security.data.KsCipherData

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class HistoryManager @Inject constructor(
    val context: Context,
    @Named("history_pref") private val sharedPref: SharedPreferences
) {
    companion object {
        const val PREF_NAME = "history_pref"
        private const val HISTORY_IS_REMEMBER_ME = "history_is_remember_me"
        private const val HISTORY_KEY = "history"
        private const val HISTORY_KEY_LATEST_LOGIN_INFO = "history_latest_login_info"
    }

    /**
     * Defaults to true when never set; apply() updates the in-memory value at once and writes it
     * to disk in the background.
     */
    var isRememberMe: Boolean
        get() = sharedPref.getBoolean(HISTORY_IS_REMEMBER_ME, true)
        set(value) {
            sharedPref.edit().putBoolean(HISTORY_IS_REMEMBER_ME, value).apply()
        }

    fun getAllHistories(): List<HistoryRecord> {
        val value = sharedPref.getString(HISTORY_KEY, "")
        val data = KsCipherData.fromEncoded(value)

        // A null helper or null decrypted text skips parsing and gives an empty list, and so does
        // a parse error.
        return KsHelper.get(context)?.decryptAsString(data)?.let {
            try {
                Gson().fromJson(it, Array<HistoryRecord>::class.java).toList()
            } catch (e: Exception) {
                Log.e("HistoryManager", "gson parse error: $e")
                null
            }
        } ?: emptyList()
    }

    // Insert/update a record
    fun saveLoginInfo(record: HistoryRecord) {
        val originalList = getAllHistories().toMutableList()

        // Remove duplicate
        originalList.remove(record)

        // Putting the record first keeps the newest at the front: saving B into [A, B, C] gives
        // [B, A, C].
        originalList.add(0, record)

        val json = Gson().toJson(originalList)
        val data = KsHelper.get(context)?.encrypt(json)

        sharedPref.edit().putString(HISTORY_KEY, data?.encoded).apply()

        setLatestLoginInfo(record)
    }

    fun getLatestLoginInfo(): HistoryRecord {
        val value = sharedPref.getString(HISTORY_KEY_LATEST_LOGIN_INFO, "")
        val data = KsCipherData.fromEncoded(value)
        return KsHelper.get(context)?.decryptAsString(data)?.let {
            try {
                val record: HistoryRecord = Gson().fromJson(it, HistoryRecord::class.java)
                record
            } catch (e: Exception) {
                Log.e("HistoryManager", "gson parse error: $e")
                null
            }
        } ?: HistoryRecord()
    }

    /**
     * Null clears the stored latest login, after which getLatestLoginInfo returns a blank
     * HistoryRecord.
     */
    fun setLatestLoginInfo(record: HistoryRecord?) {
        if (record == null) {
            sharedPref.edit().remove(HISTORY_KEY_LATEST_LOGIN_INFO).apply()
            return
        }

        val json = Gson().toJson(record)
        val data = KsHelper.get(context)?.encrypt(json)

        sharedPref.edit().putString(HISTORY_KEY_LATEST_LOGIN_INFO, data?.encoded).apply()
    }

    fun removeLoginInfo(record: HistoryRecord) {
        val originalList = getAllHistories().toMutableList()

        originalList.remove(record)

        val json = Gson().toJson(originalList)
        val data = KsHelper.get(context)?.encrypt(json)
        sharedPref.edit().putString(HISTORY_KEY, data?.encoded).apply()
    }

    /**
     * Removes only the list; the latest login and the remember-me flag stay.
     */
    fun clearHistory() {
        sharedPref.edit().remove(HISTORY_KEY).apply()
    }
}
