/*
 * Keeps the uploader's run state: a pause flag held only in memory and shared by every instance,
 * plus a suspended flag, fail reason and API error code persisted in a private SharedPreferences
 * file. getCanRunUpload is blocked by either pause or suspend, both of which record a reason.
 * resume lifts only the pause, while reset clears everything.
 */
package com.zalvono.sylibx.symediauploader.core

import android.content.Context
import android.content.SharedPreferences

class UploadCommander(context: Context) {

    companion object{
        private const val KEY_IS_SUSPENDED = "is_suspended"
        private const val KEY_ERROR_CODE = "error_code"
        private const val KEY_FAIL_REASON = "fail_reason"
        private const val KEY_UPLOADER_STATUS = "uploader_status"

        /**
         * Ask uploader to pause Uploading thread.
         * It is only related to Uploading, could be canceled by explicitly resuming uploader.
         */
        private var pausedFlag = false
    }

    /**
     * Values written here survive a process restart, unlike pausedFlag, which starts out false
     * again in a new process.
     */
    private val statusPref: SharedPreferences = context.getSharedPreferences(KEY_UPLOADER_STATUS, Context.MODE_PRIVATE)

    fun isPaused(): Boolean {
        return pausedFlag
    }

    fun isSuspended(): Boolean {
        return statusPref.getBoolean(KEY_IS_SUSPENDED, false)
    }

    private fun setSuspended(value: Boolean) {
        statusPref.edit().putBoolean(KEY_IS_SUSPENDED, value).apply()
    }

    fun getFailReason(): UploadFailReason {
        // The reason is stored as its Long id, and an id with no matching entry reads back as
        // UNKNOWN.
        val reasonIntVal = statusPref.getLong(KEY_FAIL_REASON, UploadFailReason.UNKNOWN.id)
        return UploadFailReason.get(reasonIntVal)
    }

    private fun setFailReason(value: UploadFailReason) {
        statusPref.edit().putLong(KEY_FAIL_REASON, value.id)
            .apply()
    }

    /**
     * API error code
     */
    fun getErrorCode(): Int {
        return statusPref.getInt(KEY_ERROR_CODE, 0)
    }

    fun setErrorCode(value: Int) {
        statusPref.edit().putInt(KEY_ERROR_CODE, value).apply()
    }

    fun getCanRunUpload(): Boolean {
        return !isPaused() && !isSuspended()
    }

    fun pause(failReason: UploadFailReason) {
        pausedFlag = true
        setFailReason(failReason)
    }

    fun suspend(failReason: UploadFailReason) {
        setSuspended(true)
        setFailReason(failReason)
    }

    /**
     * resume() will reset fail reason status
     */
    fun resume() {
        // Suspension and the error code are left unchanged, so a suspended uploader stays blocked
        // until reset is called.
        pausedFlag = false
        setFailReason(UploadFailReason.UNKNOWN)
    }

    fun reset() {
        pausedFlag = false
        setSuspended(false)
        setErrorCode(0)
        setFailReason(UploadFailReason.UNKNOWN)
    }
}
