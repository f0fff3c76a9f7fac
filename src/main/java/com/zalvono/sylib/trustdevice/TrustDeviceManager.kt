/*
 * Stores one device id per server address and account in its own private preferences file. Each id
 * is encrypted through KsHelper and saved in KsCipherData's encoded form. Reading reverses this,
 * and anything that cannot be read comes back as null. getInstance keeps one manager, tied to the
 * application context.
 */
package com.zalvono.sylib.trustdevice

import android.content.Context
import com.zalvono.sylib.security.KsHelper
import com.zalvono.sylib.security.data.KsCipherData

/**
 * Keeps the device id that a server returns when the user trusts this device at an OTP login, one
 * per server address and account, encrypted in the app's private preferences.
 */
class TrustDeviceManager private constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getDeviceId(address: String, account: String): String? {
        val stored = prefs.getString(key(address, account), null) ?: return null
        // A missing KsHelper, a malformed stored string or a failed decryption all give null, the
        // same as no entry.
        return KsHelper.get(context)?.decryptAsString(KsCipherData.fromEncoded(stored))
    }

    fun addDeviceId(address: String, account: String, deviceId: String) {
        // When the id cannot be encrypted nothing is written, so any earlier id under the same key
        // stays.
        val encoded = KsHelper.get(context)?.encrypt(deviceId)?.encoded ?: return
        prefs.edit().putString(key(address, account), encoded).apply()
    }

    fun removeDeviceId(address: String, account: String) {
        prefs.edit().remove(key(address, account)).apply()
    }

    /**
     * The address is lower-cased, so NAS.local and nas.local share an entry, while the account
     * keeps its case. The newline keeps address "a" with account "bc" apart from "ab" with "c", as
     * long as the address holds no newline.
     */
    private fun key(address: String, account: String) = address.lowercase() + "\n" + account

    companion object {
        private const val PREF_NAME = "sylib_trust_device"

        @Volatile
        private var instance: TrustDeviceManager? = null

        @JvmStatic
        fun getInstance(context: Context): TrustDeviceManager {
            val appContext = context.applicationContext ?: context
            // The cached manager is reused only when it was built from the same application
            // context. Otherwise a new one replaces it.
            instance?.takeIf { it.context === appContext }?.let { return it }
            synchronized(this) {
                return instance?.takeIf { it.context === appContext }
                    ?: TrustDeviceManager(appContext).also { instance = it }
            }
        }
    }
}
