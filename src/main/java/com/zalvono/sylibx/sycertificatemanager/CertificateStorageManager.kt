/*
 * Keeps the user's trusted certificates as one JSON array string under a single preferences key,
 * and holds process-wide connection state in the companion. Every read parses the whole array and
 * every change writes the whole array back. Add and remove are therefore read-modify-write steps,
 * made atomic by @Synchronized on the one shared instance. getInstance must run first to create
 * that instance. The companion's flags are plain volatile fields: ServerCertificateChecker sets
 * them and AbstractCertificateUtil reads the current certificate.
 */
package com.zalvono.sylibx.sycertificatemanager

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException

/**
 * The certificates the user chose to trust, kept in the app's preferences. One entry per address:
 * trusting a new certificate for an address replaces the one trusted before.
 */
class CertificateStorageManager private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    @Synchronized
    fun getAllCertificates(): List<CertificateItem> {
        // When nothing is stored yet, as after removeAllCertificates, the result is an empty list.
        val json = preferences.getString(KEY_CERTIFICATES, null) ?: return emptyList()
        // A stored string that is not a JSON array, or an element that is not an object, turns the
        // whole result into an empty list instead of failing the caller. Items that fromJson
        // returns null for are skipped one by one.
        return try {
            val array = JSONArray(json)
            (0 until array.length()).mapNotNull { CertificateItem.fromJson(array.getJSONObject(it)) }
        } catch (e: JSONException) {
            emptyList()
        }
    }

    /**
     * True when the user trusted exactly this certificate for this address.
     */
    @Synchronized
    fun containCertificate(certificateItem: CertificateItem): Boolean =
        getAllCertificates().contains(certificateItem)

    /**
     * Returns the first stored entry that isSameAddress accepts, or null when none does.
     * addCertificate drops older entries for an address, so normally only one entry can match.
     */
    @Synchronized
    fun getCertificate(userInputAddress: String?): CertificateItem? =
        getAllCertificates().firstOrNull { it.isSameAddress(userInputAddress) }

    /**
     * Returns false when the same certificate was already trusted for the address.
     */
    @Synchronized
    fun addCertificate(certificateItem: CertificateItem): Boolean {
        val all = getAllCertificates()
        if (all.contains(certificateItem)) return false
        // Example: with A trusted for host1 and B for host2, adding C for host1 stores [B, C]. The
        // new entry always goes last.
        save(all.filterNot { it.isSameAddress(certificateItem.userInputAddress) } + certificateItem)
        return true
    }

    @Synchronized
    fun removeCertificate(certificateItem: CertificateItem): Boolean {
        // Returns false without writing when no equal item is stored. The list minus operator
        // drops only the first equal element.
        val all = getAllCertificates()
        if (!all.contains(certificateItem)) return false
        save(all - certificateItem)
        return true
    }

    @Synchronized
    fun removeAllCertificates() {
        // apply() changes the in-memory preferences at once and writes to disk in the background,
        // so a following getAllCertificates already sees nothing stored.
        preferences.edit().remove(KEY_CERTIFICATES).apply()
    }

    /**
     * It needs no lock of its own, because it is only called from the synchronized add and remove,
     * which hold the instance lock.
     */
    private fun save(items: List<CertificateItem>) {
        val array = JSONArray()
        items.forEach { array.put(it.toJson()) }
        preferences.edit().putString(KEY_CERTIFICATES, array.toString()).apply()
    }

    companion object {
        private const val PREFERENCE_NAME = "sycertificatemanager_trusted_certificates"
        private const val KEY_CERTIFICATES = "certificates"

        @Volatile
        private var instance: CertificateStorageManager? = null

        @Volatile
        internal var applicationContext: Context? = null
            private set

        /**
         * False once a server certificate failed the system's checks, until login succeeds again.
         */
        @Volatile
        private var isLegalCertificate = true

        /**
         * The certificate of the server last contacted, offered to the user when it is not trusted.
         */
        @Volatile
        @JvmStatic
        var currentCertificateItem: CertificateItem? = null
            private set

        @JvmStatic
        fun getInstance(context: Context): CertificateStorageManager {
            // Double-checked locking. The volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two first callers from each building one.
            // Later calls ignore their context argument.
            return instance ?: synchronized(this) {
                // The application context is kept so that the process-wide singleton holds no
                // Activity. A context whose applicationContext is null is used as it is.
                val appContext = context.applicationContext ?: context
                instance ?: CertificateStorageManager(appContext).also {
                    applicationContext = appContext
                    instance = it
                }
            }
        }

        @JvmStatic
        fun isLegalCertificate(): Boolean = isLegalCertificate

        @JvmStatic
        fun setIsLegalCertificate(isLegal: Boolean) {
            isLegalCertificate = isLegal
        }

        @JvmStatic
        fun setCurrentCertificateItemIfNecessary(certificateItem: CertificateItem) {
            // Compares with equals and writes only on a change, so an equal item leaves the held
            // reference as it was.
            if (currentCertificateItem != certificateItem) {
                currentCertificateItem = certificateItem
            }
        }
    }
}
