package com.zalvono.projectkailash.datasource

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.api.ApiName
import com.zalvono.projectkailash.datasource.api.ApiUploadConvertedFile
import com.zalvono.projectkailash.datasource.api.BaseApi
import com.zalvono.projectkailash.datasource.exception.ApiException
import com.zalvono.projectkailash.datasource.exception.InvalidUrlException
import com.zalvono.projectkailash.datasource.models.AccountData
import com.zalvono.projectkailash.datasource.vo.ApiPath
import com.zalvono.projectkailash.datasource.vo.QueryVo
import com.zalvono.sylib.data.SynoURL
import com.zalvono.sylib.syapi.webapi.data.ConnectData
import com.zalvono.sylib.syhttp3.SyHttpClient
import com.zalvono.sylib.syhttp3.cookieStore.CipherPersistentCookieStore
import com.zalvono.sylib.syhttp3.relay.utils.RelayUtil
import com.zalvono.sylibx.applog.syhttp3.SyLogUtil
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import java.io.IOException
import java.net.HttpCookie
import java.net.URI
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorCompletionService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class ConnectionManager @Inject constructor(
    val context: Context,
    val preferenceManager: PreferenceManager,
    val cookieStore: CipherPersistentCookieStore,
    private val gson: Gson,
    private val loginInfoManager: LoginInfoManager,
    private val sortingManager: SortingManager,
    private val httpClient: MyHttpClient,
    @param:Named("image_loader_http_client") private val imageLoaderHttpClient: MyHttpClient,
) {
    class QueryResult(
        val httpUrl: HttpUrl? = null,
        val queryVo: QueryVo? = null,
    )

    /**
     * Initializers run in declaration order, so createRetrofit must not touch properties declared
     * below this block. When not linked, retrofit stays uninitialized until setEnvironment runs.
     */
    init {
        if (isLinked) {
            createRetrofit()
        }
    }

    private val sessionId: String
        get() {
            // Only a found "id" cookie is cached. When the cookie is absent, the value stays null
            // and the cookies are scanned again on the next read.
            if (this.mSessionId == null) {
                try {
                    val uri = URI.create(RelayUtil.getRealURL(loginInfoManager.prefix, isHttps))
                    val list = this.cookieStore[uri]
                    val it: Iterator<*> = list.iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            break
                        }
                        val next = it.next() as HttpCookie
                        if (next.name == "id") {
                            this.mSessionId = next.value
                            break
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // A malformed prefix caches "", so no further scan happens until
                    // resetEnvironment clears it.
                    this.mSessionId = ""
                }
            }
            return this.mSessionId ?: ""
        }
    
    /**
     * Not cached; the cookies are read on every access.
     */
    private val sharingSid: String?
        get() {
            try {
                val uri = URI.create(RelayUtil.getRealURL(loginInfoManager.prefix, isHttps))
                for (cookie in cookieStore[uri]) {
                    if (cookie.name == "sharing_sid") {
                        return cookie.value
                    }
                }
            } catch (_: IllegalArgumentException) {
            }
            return null
        }

    private var mSessionId: String? = null
    private var mDeviceName: String? = null
    private lateinit var retrofit: Retrofit

    val deviceName: String
        get() {
            if (mDeviceName == null) {
                // Order: Settings.Global "device_name" when it is set and differs from the model,
                // then "bluetooth_name", then Build.MODEL. The result is computed once and kept.
                var deviceName = Build.MODEL

                Settings.Global.getString(context.contentResolver, "device_name").let { globalDeviceName ->
                    if (!globalDeviceName.isNullOrEmpty() && globalDeviceName != deviceName) {
                        deviceName = globalDeviceName
                    } else {
                        Settings.Global.getString(context.contentResolver, "bluetooth_name").let { bluetoothName ->
                            if (!bluetoothName.isNullOrEmpty()) {
                                deviceName = bluetoothName
                            }
                        }
                    }
                }
                mDeviceName = deviceName
            }
            return mDeviceName ?: ""
        }

    val isLinked: Boolean
        get() = this.loginInfoManager.isLinked

    val loginAccount: String?
        get() = loginInfoManager.account

    val loginAddress: String?
        get() = loginInfoManager.userInputAddress

    val isHttps: Boolean
        get() = loginInfoManager.isHttps

    /**
     * The certificate is only checked when shouldRespectForceHttpSetting() holds; otherwise this
     * is always true.
     */
    val isPassCertVerification: Boolean
        get() = if (shouldRespectForceHttpSetting()) CertificateStorageManager.isLegalCertificate() else true

    val isSupportRating: Boolean
        get() {
            val apiMaxVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiBrowseItem.API_ID))
            // An API with no recorded max version counts as version 1.
            return (apiMaxVersion ?: 1) >= 2
        }

    val isSupportUploadConvertedFile: Boolean
        get() {
            val apiMaxVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiUploadConvertedFile.API_ID))
            return (apiMaxVersion ?: 1) >= 2
        }

    val connectionInfo: String
        get() {
            loginInfoManager.httpUrl?.let { httpUrl ->
                val url = SynoURL.composeValidURL(httpUrl.host, httpUrl.isHttps, httpUrl.port, httpUrl.port)
                SyLogUtil.getConnectionInfo(url!!).type?.let {
                    return it
                }
            }
            return "Unknown"
        }

    fun getApiPathWithId(apiId: String): String {
        return getApiPathWithName(ApiName.getApiName(apiId))
    }

    fun getApiPathWithName(apiName: String): String {
        return loginInfoManager.getApiPath(apiName)
    }

    private fun getApiMaxVersionWithName(apiName: String): Int? {
        return loginInfoManager.getApiMaxVersion(apiName)
    }

    fun getApiAvailableVersion(api: BaseApi): Int {
        val apiName = ApiName.getApiName(api.API_ID)
        val apiMaxVersion = getApiMaxVersionWithName(apiName)
        // For example, server max 3 with API_VERSION 2 gives 2, and no recorded max gives 1.
        return minOf(apiMaxVersion ?: 1, api.API_VERSION)
    }

    private val serviceMap = ConcurrentHashMap<Class<*>, Any>()
    /**
     * Acquire network api service
     */
    fun <T> createApiService(serviceClass: Class<T>): T {
        // The check and the insert are separate steps, so two threads can each create a service
        // and the last one stays. Cached services keep the Retrofit they were built from until
        // resetEnvironment clears the map.
        if (serviceMap[serviceClass] == null) {
            val apiService = retrofit.create(serviceClass)
            serviceMap[serviceClass] = apiService as Any
        }
        return serviceMap[serviceClass] as T
    }

    private fun getEntryCgiUrl(prefix: String = loginInfoManager.prefix): String {
        return StringBuffer(prefix)
            .append(if (prefix.endsWith("/")) "" else "/")
            .append("${WEBAPI_DIR}entry.cgi?").toString()
    }

    /**
     * Query all supported API and store info in LoginInfoManager.
     */
    fun queryAllAsync() {
        AppScope.launch(Dispatchers.IO) {
            try {
                // Strips leading and trailing whitespace and control characters.
                val address = loginInfoManager.userInputAddress?.trim { it <= ' ' } ?: ""
                val possibleUrlList = ConnectData(address, isHttps).possibleUrlList
                if (possibleUrlList.isEmpty()) {
                    throw InvalidUrlException()
                }
                val queryResult = this@ConnectionManager.queryAll(possibleUrlList)
                loginInfoManager.addAllApi(queryResult.queryVo?.data)
                // Runs only after a successful query, so any failure leaves isLinked unchanged and
                // is only printed.
                storeEnvironment()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Query all supported API.
     */
    @Throws(Throwable::class)
    fun queryAll(urls: List<URL>): QueryResult {
        // One thread per URL, so an empty list fails here because a pool of zero threads is
        // rejected. The executor is published so it can be reached while the query runs.
        val executor: ExecutorService = Executors.newFixedThreadPool(urls.size).also { currentQueryAllExecutor = it }
        val completionService = ExecutorCompletionService<Pair<URL, QueryVo>>(executor)
        // Preserve the fallback result and the errors while waiting for the other URLs.
        var tmpPair: Pair<HttpUrl, QueryVo>? = null
        var tmpApiException: ApiException? = null
        var tmpIOExceptioin: IOException? = null
        var tmpOtherException: Throwable? = null
        try {
            // Submit threads.
            for (url in urls) {
                completionService.submit(QueryCallable(httpClient as SyHttpClient, url))
            }
            // Wait for the results.
            for (i in urls.indices) {
                try {
                    // The first wait blocks with no time limit. Each later wait gives up after 10
                    // seconds and returns null, which moves on to the next slot.
                    val f = if (i == 0) completionService.take() else completionService.poll(10, TimeUnit.SECONDS)
                    // Once the executor has been shut down, the loop stops instead of reading
                    // further futures.
                    if (f != null && !executor.isShutdown) {
                        val pair = f.get()
                        val url = pair.first
                        val queryVo = pair.second
                        try {
                            // An unsuccessful reply without an error object throws a
                            // JSONException. That exception escapes this inner catch and is
                            // classified by the outer one.
                            if (!queryVo.success) {
                                queryVo.error?.let {
                                    throw ApiException(it.code)
                                } ?: throw JSONException("Query object has no error object.")
                            }
                        } catch (e: ApiException) {
                            // Preserve the ApiException; the result is still used.
                            tmpApiException = e
                        }
                        val httpUrl = url.toHttpUrlOrNull()
                        requireNotNull(httpUrl)
                        // Results on ports 5000 and 5001 are only kept as a fallback.
                        if (url.port == 5000 || url.port == 5001) {
                            tmpPair = Pair(httpUrl, queryVo)
                        } else {
                            // The first successful reply on any port other than 5000 or 5001 wins
                            // at once, and the remaining queries are cancelled in finally.
                            return QueryResult(httpUrl, queryVo)
                        }
                    } else if (f != null) {
                        // Reached only when a future arrived but the executor was already shut
                        // down.
                        break
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    break
                } catch (e: Exception) {
                    // Failures inside a task arrive wrapped, so the cause is what gets sorted. The
                    // last ApiException and the last other error are kept, but only the first
                    // IOException is kept.
                    when (val cause = e.cause) {
                        is ApiException -> {
                            tmpApiException = cause
                        }
                        is IOException -> {
                            if (tmpIOExceptioin == null) {
                                tmpIOExceptioin = cause
                            }
                        }
                        else -> {
                            tmpOtherException = cause
                        }
                    }
                }
            }
        } finally {
            // Interrupts every query that is still running, whether a result returned early or
            // not.
            executor.shutdownNow()
            currentQueryAllExecutor = null
        }
        // Precedence after the loop: fallback result, then ApiException, then IOException, then
        // any other error.
        tmpPair?.let {
            return QueryResult(it.first, it.second)
        }
        tmpApiException?.let {
            throw (it)
        }
        tmpIOExceptioin?.let {
            throw (it)
        }
        tmpOtherException?.let {
            throw (it)
        }
        // Neither a result nor an error was received.
        throw (CancellationException())
    }

    fun setAccountInfo(accountData: AccountData) {
        with (accountData) {
            loginInfoManager.userInputAddress = userInputAddress
            loginInfoManager.account = account
            loginInfoManager.password = password
            loginInfoManager.otpCode = otpCode
            loginInfoManager.isTrustDevice = isTrustDevice
        }
        // Must come after the address is stored, because both clients read it from
        // loginInfoManager.
        updateHttpClientConfig()
    }

    private fun updateHttpClientConfig() {
        httpClient.updateUserInputAddress(context, loginInfoManager.userInputAddress)
        imageLoaderHttpClient.updateUserInputAddress(context, loginInfoManager.userInputAddress)
    }

    fun setEnvironment(apiMap: Map<String, ApiPath?>?, baseUrl: HttpUrl?) {
        loginInfoManager.addAllApi(apiMap)
        // A null baseUrl stores a null URL, since an empty string does not parse.
        loginInfoManager.setHttpUrl(baseUrl ?: "".toHttpUrlOrNull())
        // Must follow setHttpUrl because the base URL is read back from loginInfoManager.
        createRetrofit()
    }

    fun storeEnvironment() {
        // Set before storeData so the linked flag is persisted with the rest.
        loginInfoManager.isLinked = true
        loginInfoManager.storeData()
    }

    private fun resetEnvironment() {
        // Forces the next sessionId read to rescan the cookies.
        mSessionId = null
        serviceMap.clear()
        loginInfoManager.clearData()
    }

    private fun createRetrofit() {
        retrofit = Retrofit.Builder()
            .client(httpClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(loginInfoManager.httpUrl.toString() + WEBAPI_DIR)
            .build()
    }

    /**
     * Non-null only while queryAll is running.
     */
    private var currentQueryAllExecutor: ExecutorService? = null
    private val waitReLoginLock = ReentrantLock()
    companion object {
        private const val WEBAPI_DIR = "webapi/"

        private const val UPDATE_INTERVAL_MILLIS = 200

        private const val COOKIE_NAME_SID = "id"

        private const val COOKIE_NAME_SHARING_SID = "sharing_sid"

        const val LIST_FOLDER_LIMIT = 1000
        const val LIST_IMAGE_LIMIT = 1000
        const val LIST_ALBUM_LIMIT = 1000
        const val LIST_SMART_ALBUM_LIMIT = 1000

        private val LOGOUT_CLEAR_COOKIES = arrayOf(COOKIE_NAME_SID, COOKIE_NAME_SHARING_SID)
    }
}
