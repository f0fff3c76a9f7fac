/*
 * Holds the login session for one server: address, account, password, link flag, server URL, and a
 * cached table of known web API names with their paths and maximum versions. The constructor loads
 * everything from the injected preferences and a private serialized file. Callers change the
 * public properties and then call storeData to persist them. clearData removes only the session
 * parts. The tunnel and hole-punch checks look up the relay record for the current host and HTTPS
 * flag, so their result changes when httpUrl changes.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.zalvono.projectkailash.datasource.network.vo.ApiPath
import com.zalvono.projectkailash.util.DataKeyStoreHelper
import com.zalvono.sylibx.syhttp3.relay.RelayRecordKey
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LoginInfoManager @Inject constructor(
    var context: Context,
    @param:Named("cm_pref") @property:Named("cm_pref") var sharedPreferences: SharedPreferences,
    private val dataKeyStoreHelper: DataKeyStoreHelper
) {
    /**
     * Replaced as a whole by addAllApi and clearData; it is persisted only by storeData.
     */
    private var mKnownAPIs: Map<String, ApiPath> = HashMap()
    var userInputAddress: String = ""
    var account: String = ""
    var password: String = ""
    var otpCode: String? = null
    var trustDevice = false
    var isLinked: Boolean
    var externalHost: String = ""
    var httpUrl: HttpUrl? = null
        get() = (field ?: "".toHttpUrlOrNull()) as HttpUrl?
        set(value) {
            // Keeps a trailing slash on the stored URL; a value whose text lacks one is reparsed
            // with a slash appended.
            field = if (value.toString().endsWith("/")) value else "$value/".toHttpUrlOrNull()
        }

    val isHttps: Boolean
        get() {
            return httpUrl?.isHttps ?: false
        }

    // connectivity value 7: relayed through a tunnel
    val isTunnel: Boolean
        get() = relayConnectivity() == 7

    // connectivity value 6: connected by hole punching
    val isHolePunch: Boolean
        get() = relayConnectivity() == 6


    init {
        userInputAddress = sharedPreferences.getString(PREF_USER_INPUT_ADDRESS, "").orEmpty()
        account = sharedPreferences.getString(PREF_ACCOUNT, "").orEmpty()
        externalHost = sharedPreferences.getString(PREF_EXT_HOST_QUICONNECT, "").orEmpty()
        isLinked = sharedPreferences.getBoolean(PREF_IS_LINKED, false)

        val encodedPwd = sharedPreferences.getString(PREF_PASSWORD, "").orEmpty()
        // The stored password is encoded by storeData; if decoding yields null, the raw stored
        // text is used as the password.
        password = dataKeyStoreHelper.decodeData(encodedPwd) ?: encodedPwd

        val savedHost = sharedPreferences.getString(PREF_HOST, "").orEmpty()
        // With nothing saved, the URL defaults to https on port 5000.
        val protocol = if (sharedPreferences.getBoolean(PREF_IS_HTTPS, true)) "https" else "http"
        val port = sharedPreferences.getInt(PREF_PORT, 5000)
        if (!TextUtils.isEmpty(savedHost)) {
            httpUrl =
                (savedHost.toHttpUrlOrNull()?.newBuilder() ?: HttpUrl.Builder().host(savedHost))
                    .scheme(protocol)
                    .port(port)
                    .build()
        }

        // A missing or unreadable file leaves the API table empty rather than failing
        // construction.
        try {
            val inputStream = ObjectInputStream(FileInputStream(knownApiFile))
            mKnownAPIs = inputStream.readObject() as HashMap<String, ApiPath>
            inputStream.close()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns 0 when there is no URL or no relay record for the host.
     */
    private fun relayConnectivity(): Int {
        return httpUrl?.host?.let {
            RelayRecordKey.getInstance(it, isHttps)
        }?.let {
            RelayUtil.getRelayRecord(it)
        }?.let {
            it.connectivity
        } ?: 0
    }

    /**
     * Does nothing without a URL. The link flag is committed synchronously, while the other fields
     * are written asynchronously with apply.
     */
    internal fun storeData() {
        val httpUrl = this.httpUrl ?: return
        sharedPreferences.edit().putBoolean(
            PREF_IS_LINKED,
            isLinked
        ).commit()
        sharedPreferences.edit()
            .putString(PREF_HOST, httpUrl.toString())
            .putInt(PREF_PORT, httpUrl.port)
            .putBoolean(PREF_IS_HTTPS, httpUrl.isHttps)
            .putString(PREF_USER_INPUT_ADDRESS, userInputAddress)
            .putString(PREF_ACCOUNT, account)
            .putString(PREF_PASSWORD, dataKeyStoreHelper.encodeData(password))
            .putString(PREF_EXT_HOST_QUICONNECT, externalHost)
            .apply()

        // Serializes the whole API table, overwriting the earlier file.
        try {
            val outputStream = ObjectOutputStream(FileOutputStream(knownApiFile))
            outputStream.writeObject(mKnownAPIs)
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private val knownApiFile: File
        get() = File(context.getDir("webapi", Context.MODE_PRIVATE), "know_apis")

    fun addAllApi(apiMap: Map<String, ApiPath>?) {
        if (apiMap != null) {
            // Copies the map, so later changes by the caller do not reach the table; null leaves
            // the current table untouched.
            mKnownAPIs = HashMap(apiMap)
        }
    }

    fun getApiPath(apiName: String): String? {
        return mKnownAPIs[apiName]?.path
    }

    fun getApiMaxVersion(apiName: String): Int? {
        return mKnownAPIs[apiName]?.maxVersion
    }

    /**
     * Empty when no URL is set, otherwise always ends with "/", so API paths can be appended
     * directly.
     */
    val prefix: String
        get() {
            if (httpUrl == null) {
                return ""
            }
            return "${this.httpUrl?.toUri()}".let {
                if (it.endsWith("/")) it else "$it/"
            }
        }

    /**
     * Keeps the saved host, port, account and address preferences. userInputAddress is cleared
     * only in memory until the next storeData.
     */
    fun clearData() {
        mKnownAPIs = HashMap()
        this.isLinked = false
        sharedPreferences.edit()
            .remove(PREF_IS_LINKED)
            .remove(PREF_PASSWORD)
            .commit()

        knownApiFile.delete()
        userInputAddress = ""
    }

    companion object {
        /**
         * Matches the name of the injected preferences qualifier.
         */
        const val PREF_NAME: String = "cm_pref"

        // dsm account related
        const val PREF_USER_INPUT_ADDRESS: String = "user_input_address"
        const val PREF_ACCOUNT: String = "account"
        const val PREF_IS_HTTPS: String = "isHttps"
        private const val PREF_PASSWORD = "password"
        private const val PREF_HOST = "host"
        private const val PREF_PORT = "port"
        private const val PREF_IS_LINKED = "isLinked"
        private const val PREF_EXT_HOST_QUICONNECT = "ext_host_quickconnect"
    }
}
