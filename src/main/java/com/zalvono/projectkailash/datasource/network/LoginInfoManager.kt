/*
 * Keeps the server address, login details, link state and a map of known web APIs, loading them
 * from shared preferences and a private file when built and writing them back in storeData. The
 * init block rebuilds httpUrl from the stored host, scheme and port, decodes the stored password
 * through DataKeyStoreHelper, and deserialises the API map. Callers fill the map with addAllApi
 * and read it with getApiInfo. prefix, isHttps and the relay checks all derive from httpUrl.
 * clearData drops the link flag, password and API map.
 */
package com.zalvono.projectkailash.datasource.network

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.zalvono.projectkailash.datasource.network.exception.ApiException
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
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Singleton
class LoginInfoManager @Inject constructor(
    var context: Context,
    @Named("cm_pref") var sharedPreferences: SharedPreferences,
    private val dataKeyStoreHelper: DataKeyStoreHelper
) {
    /**
     * Filled from the "know_apis" file at construction, replaced by addAllApi, serialised by
     * storeData and emptied by clearData.
     */
    private val mKnownAPIs = HashMap<String, ApiPath>()
    var httpUrl: HttpUrl? = null
        get() = field ?: "".toHttpUrlOrNull()
        set(value) {
            val urlStr = value.toString()
            val urlStringEmbellish = if (urlStr.endsWith("/")) {
                ""
            } else "/"

            field = "$value$urlStringEmbellish".toHttpUrlOrNull()
        }

    var userInputAddress: String

    var account: String

    var password: String

    var externalHost: String

    var otpCode: String? = null

    var trustDevice: Boolean = false

    var isLinked: Boolean

    init {
        userInputAddress = sharedPreferences.getString(PREF_USER_INPUT_ADDRESS, "") ?: ""

        account = sharedPreferences.getString(PREF_ACCOUNT, "") ?: ""

        externalHost = sharedPreferences.getString(PREF_EXT_HOST_QUICONNECT, "") ?: ""

        isLinked = sharedPreferences.getBoolean(PREF_IS_LINKED, false)

        val hashPwd = sharedPreferences.getString(PREF_PASSWORD, "") ?: ""

        // If decoding returns null, the stored string itself is used as the password.
        password = dataKeyStoreHelper.decodeData(hashPwd) ?: hashPwd
        // read host/port/protocol
        val host = sharedPreferences.getString(PREF_HOST, "") ?: ""
        // With nothing stored, the scheme falls back to https and the port to 5000.
        val scenes = if (sharedPreferences.getBoolean(PREF_IS_HTTPS, true)) "https" else "http"
        val port = sharedPreferences.getInt(PREF_PORT, 5000)
        if (!TextUtils.isEmpty(host)) {
            // set httpUrl for using
            val httpUrlB = host.toHttpUrlOrNull()?.newBuilder() ?: HttpUrl.Builder().host(host)
            httpUrl = httpUrlB.scheme(scenes)
                .port(port)
                .build()
        }

        // Any failure leaves the map empty, such as no file yet, an unreadable stream or an
        // unknown class. Entries that are not String to ApiPath are skipped.
        try {
            val knownApis = FileInputStream(getKnownApiFile()).use { fis ->
                ObjectInputStream(fis).use { ois ->
                    val obj = ois.readObject()
                    val apis = HashMap<String, ApiPath>()
                    if (obj is Map<*, *>) {
                        for ((key, value) in obj) {
                            if (key is String && value is ApiPath) {
                                apis[key] = value
                            }
                        }
                    }
                    apis
                }
            }
            mKnownAPIs.putAll(knownApis)
        } catch (e: Exception) {
            // ignore, the known APIs stay empty
        }
    }

    internal fun storeData(): Unit {
        // Nothing is persisted, and the API file is not rewritten, while there is no URL.
        val httpUrl = this.httpUrl ?: return

        // The link flag is committed synchronously on its own, before the other values are queued
        // with apply.
        sharedPreferences.edit()
            .putBoolean(PREF_IS_LINKED, isLinked)
            .commit()

        sharedPreferences.edit()
            .putString(PREF_HOST, httpUrl.toString())
            .putInt(PREF_PORT, httpUrl.port)
            .putBoolean(PREF_IS_HTTPS, httpUrl.isHttps)
            .putString(PREF_USER_INPUT_ADDRESS, userInputAddress)
            .putString(PREF_ACCOUNT, account)
            .putString(PREF_PASSWORD, dataKeyStoreHelper.encodeData(password))
            .putString(PREF_EXT_HOST_QUICONNECT, externalHost)
            .apply()

        // The whole map overwrites the earlier file. IO errors are only printed, and the
        // preferences above are already written by then.
        val apiFile = getKnownApiFile()
        try {
            val outputStream = ObjectOutputStream(FileOutputStream(apiFile))
            outputStream.writeObject(mKnownAPIs)
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getKnownApiFile(): File {
        val webApiDirectory = context.getDir("webapi", Context.MODE_PRIVATE)
        return File(webApiDirectory, "know_apis")
    }

    /**
     * A null map leaves the current entries untouched. Otherwise the map is replaced as a whole,
     * not merged.
     */
    fun addAllApi(apiMap: Map<String, ApiPath>?): Unit = run {
        if (null != apiMap) {
            mKnownAPIs.clear()
            mKnownAPIs.putAll(apiMap)
        }
    }

    fun getApiInfo(apiName: String): ApiPath {
        // Throws for every name until the map holds it, for example on a fresh install before
        // addAllApi has run.
        return mKnownAPIs[apiName] ?: throw ApiException.apiNotFound
    }

    /**
     * The result is empty without a URL, and otherwise always ends with "/".
     */
    val prefix: String get() {
        httpUrl ?: return ""

        val string = httpUrl?.toUri().toString()
        val postFix = if (string.endsWith("/")) {
            ""
        } else "/"

        return string + postFix
    }

    val isHttps: Boolean get() {
        return httpUrl?.isHttps ?: false
    }

    val isTunnel: Boolean get() {
        return relayConnectivity() == 7
    }

    val isHolePunch: Boolean get() {
        return relayConnectivity() == 6
    }

    fun provideRelayRecord(): RelayRecordKey? {
        val hk = httpUrl ?: return null

        val host = hk.host
        val isHttps = this.isHttps
        return RelayRecordKey.getInstance(host, isHttps)
    }

    /**
     * Returns 0 when there is no URL or no relay record for its host and scheme, which makes
     * isTunnel and isHolePunch both false.
     */
    private fun relayConnectivity() : Int {
        val relayKey = this.provideRelayRecord() ?: return 0

        val relayRecord = RelayUtil.getRelayRecord(relayKey)
        return relayRecord?.connectivity ?: 0
    }

    /**
     * Only the link flag, password and API map are cleared. Account, host, port, typed address and
     * external host stay in preferences.
     */
    fun clearData() {
        mKnownAPIs.clear()
        isLinked = false

        sharedPreferences
            .edit()
            .remove(PREF_IS_LINKED)
            .remove(PREF_PASSWORD)
            .commit()

        getKnownApiFile().delete()
    }

    companion object {
        const val PREF_NAME = "cm_pref"
        const val PREF_ACCOUNT = "account"
        const val PREF_IS_HTTPS = "isHttps"
        const val PREF_USER_INPUT_ADDRESS = "user_input_address"
        private const val PREF_HOST = "host"
        private const val PREF_PORT = "port"
        private const val PREF_PASSWORD = "password"
        private const val PREF_IS_LINKED = "isLinked"
        private const val PREF_EXT_HOST_QUICONNECT = "ext_host_quickconnect"

    }
}
