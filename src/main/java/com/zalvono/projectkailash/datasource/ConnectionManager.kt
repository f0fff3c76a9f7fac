/*
 * Connects the app to the server's web API. It keeps login state in LoginInfoManager and finds the
 * server's API list by probing several candidate URLs in parallel (queryAll). It builds a Retrofit
 * client against the chosen base URL, and every request goes through executeCall or
 * executeCompoundCall, which turn missing bodies and error payloads into exceptions. After a
 * no-permission error, they log in again once and retry. The thumbnail, streaming and download
 * URLs are built by hand from the entry.cgi path and the session id cookie. Shared state is the
 * cached session id and device name, the Retrofit instance with its cached services, the running
 * probe executor and a one-permit semaphore that lets only one re-login run at a time. Retrofit
 * must exist, either built at construction when already linked or by setEnvironment, before
 * createApiService is called.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.api.ApiBrowseAlbum
import com.zalvono.projectkailash.datasource.api.ApiBrowseCategory
import com.zalvono.projectkailash.datasource.api.ApiBrowseConditionAlbum
import com.zalvono.projectkailash.datasource.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.api.ApiBrowseGeneralTag
import com.zalvono.projectkailash.datasource.api.ApiBrowseGeocoding
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.api.ApiBrowseRecentlyAdded
import com.zalvono.projectkailash.datasource.api.ApiBrowseUnit
import com.zalvono.projectkailash.datasource.api.ApiDownload
import com.zalvono.projectkailash.datasource.api.ApiName
import com.zalvono.projectkailash.datasource.api.ApiSettingUser
import com.zalvono.projectkailash.datasource.api.ApiSettingWizard
import com.zalvono.projectkailash.datasource.api.ApiSharingMisc
import com.zalvono.projectkailash.datasource.api.ApiStreaming
import com.zalvono.projectkailash.datasource.api.ApiThumbnail
import com.zalvono.projectkailash.datasource.api.ApiUploadConvertedFile
import com.zalvono.projectkailash.datasource.api.BaseApi
import com.zalvono.projectkailash.datasource.api.SynoApiAuth
import com.zalvono.projectkailash.datasource.api.SynoApiEncryption
import com.zalvono.projectkailash.datasource.api.SynoCoreSharingLogin
import com.zalvono.projectkailash.datasource.compound.ApiCompound
import com.zalvono.projectkailash.datasource.compound.CompoundVo
import com.zalvono.projectkailash.datasource.exception.ApiException
import com.zalvono.projectkailash.datasource.exception.HttpStatusException
import com.zalvono.projectkailash.datasource.exception.InvalidUrlException
import com.zalvono.projectkailash.datasource.item.UnitItem
import com.zalvono.projectkailash.datasource.item.AlbumCondition
import com.zalvono.projectkailash.datasource.item.AlbumConditionRequestItem
import com.zalvono.projectkailash.datasource.items.FolderItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.items.TimelineImage
import com.zalvono.projectkailash.datasource.models.AccountData
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper
import com.zalvono.projectkailash.datasource.network.MyHttpClient.updateUserInputAddress
import com.zalvono.projectkailash.datasource.network.api.QueryCallable
import com.zalvono.projectkailash.datasource.vo.AlbumListVo
import com.zalvono.projectkailash.datasource.network.vo.ApiPath
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.vo.EncryptVo
import com.zalvono.projectkailash.datasource.network.vo.FullUserSettingsCompound
import com.zalvono.projectkailash.datasource.vo.ImageListVo
import com.zalvono.projectkailash.datasource.network.vo.QueryVo
import com.zalvono.projectkailash.datasource.network.vo.SettingAdminGetVo
import com.zalvono.projectkailash.datasource.network.vo.SettingUserVo
import com.zalvono.projectkailash.datasource.vo.SmartCategoryListVo
import com.zalvono.projectkailash.datasource.network.vo.TeamSpaceEnabledVo
import com.zalvono.projectkailash.datasource.network.vo.UserInfoMeVo
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import com.zalvono.projectkailash.datasource.vo.objects.VideoConvert
import com.zalvono.sylib.data.SynoURL
import com.zalvono.projectkailash.datasource.network.item.ConnectData
import com.zalvono.sylibx.syhttp3.SyHttpClient
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import com.zalvono.sylib.syhttp3.tuple.BasicKeyValuePair
import com.zalvono.sylibx.syhttp3.util.CgiEncryption
import com.zalvono.sylib.trustdevice.TrustDeviceManager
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
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A single instance is shared across the app. The session cache, the service cache and the
 * re-login semaphore are therefore shared by every caller.
 */
@Singleton
class ConnectionManager @Inject constructor(
    val context: Context,
    val preferenceManager: PreferenceManager,
    val cookieStore: CipherPersistentCookieStore,
    private val gson: Gson,
    private val loginInfoManager: LoginInfoManager,
    private val sortingManager: SortingManager,
    private val httpClient: SyHttpClient,
    @param:Named("image_loader_http_client") private val imageLoaderHttpClient: SyHttpClient,
) {
    /**
     * Pairs the base URL that queryAll settled on with the API query response received from it.
     */
    class QueryResult constructor(
        val httpUrl: HttpUrl? = null,
        val queryVo: QueryVo? = null
    )

    /**
     * Retrofit is built here only when a stored link exists. Otherwise setEnvironment must run
     * before any service is created, because the lateinit retrofit field would still be unset.
     */
    init {
        if (isLinked) {
            createRetrofit()
        }
    }

    /**
     * Finds the "id" cookie stored for the server's real URL and caches its value in mSessionId.
     * If no such cookie exists, the cache stays null, so the lookup is repeated on the next read.
     * tryReLogin and resetEnvironment clear the cache.
     */
    private val sessionId: String
        get() {
            if (this.mSessionId == null) {
                try {
                    // RelayUtil resolves the stored prefix to the address actually used.
                    // URI.create throws IllegalArgumentException for a malformed result, which the
                    // catch below handles.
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
                    // A malformed URI caches an empty value. Later reads return it without looking
                    // at the cookies again until the cache is cleared.
                    this.mSessionId = ""
                }
            }
            return this.mSessionId ?: ""
        }
    
    /**
     * Unlike sessionId, this value is not cached. Each read walks the cookie store again, so a
     * "sharing_sid" set after a shared-album password login is seen at once. It returns null when
     * the cookie is absent or the URI is malformed.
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

    /**
     * Picks a readable device name once and caches it. The global "device_name" setting is used
     * when it is set and differs from Build.MODEL. Otherwise "bluetooth_name" is used if it is
     * set, and otherwise the model itself. Example: model "X1", device_name "X1" and
     * bluetooth_name "Phone" give "Phone".
     */
    val deviceName: String
        get() {
            if (mDeviceName == null) {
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
     * Certificate validation only matters for a direct HTTPS connection. Over a tunnel, hole punch
     * or plain HTTP, this is always true.
     */
    val isPassCertVerification: Boolean
        get() = if (shouldRespectForceHttpSetting()) CertificateStorageManager.isLegalCertificate() else true

    /**
     * Rating needs version 2 or higher of the browse item API. An API the server never reported
     * counts as version 1, so it gives false.
     */
    val isSupportRating: Boolean
        get() {
            val apiMaxVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiBrowseItem.API_ID))
            return (apiMaxVersion ?: 1) >= 2
        }

    /**
     * Same rule as isSupportRating, applied to the converted-file upload API.
     */
    val isSupportUploadConvertedFile: Boolean
        get() {
            val apiMaxVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiUploadConvertedFile.API_ID))
            return (apiMaxVersion ?: 1) >= 2
        }

    /**
     * Rebuilds a URL from the stored base URL's host, scheme and port and asks SyLogUtil for its
     * connection type. It falls back to "Unknown" when no base URL is stored or no type is
     * reported.
     */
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

    fun getApiPathWithId(apiId: String): String? {
        return getApiPathWithName(ApiName.getApiName(apiId))
    }

    /**
     * The path comes from the API map that queryAll results were stored into. It is null for an
     * API the server did not report.
     */
    fun getApiPathWithName(apiName: String): String? {
        return loginInfoManager.getApiPath(apiName)
    }

    private fun getApiMaxVersionWithName(apiName: String): Int? {
        return loginInfoManager.getApiMaxVersion(apiName)
    }

    /**
     * Uses the lower of the server's maximum version and the client's own version. Example: server
     * maximum 3 and client version 2 give 2. An unreported API gives 1.
     */
    fun getApiAvailableVersion(api: BaseApi): Int {
        val apiName = ApiName.getApiName(api.API_ID)
        val apiMaxVersion = getApiMaxVersionWithName(apiName)
        return minOf(apiMaxVersion ?: 1, api.API_VERSION)
    }

    /**
     * Holds one Retrofit proxy per service interface. Entries keep the Retrofit instance they were
     * created from until resetEnvironment clears the map, even if createRetrofit runs again later.
     */
    private val serviceMap = ConcurrentHashMap<Class<*>, Any>()
    /**
     * Acquire network api service
     */
    fun <T> createApiService(serviceClass: Class<T>): T {
        if (serviceMap[serviceClass] == null) {
            val apiService = retrofit.create(serviceClass)
            serviceMap[serviceClass] = apiService as Any
        }
        return serviceMap[serviceClass] as T
    }

    /**
     * Adds a slash only when the prefix lacks one, so a prefix "P" and a prefix "P/" both give
     * "P/webapi/entry.cgi?". The trailing "?" lets callers append query pairs directly.
     */
    private fun getEntryCgiUrl(prefix: String = loginInfoManager.prefix): String {
        return StringBuffer(prefix)
            .append(if (prefix.endsWith("/")) "" else "/")
            .append("${WEBAPI_DIR}entry.cgi?").toString()
    }

    /**
     * Query all supported API and store info in LoginInfoManager.
     */
    fun queryAllAsync() {
        // Runs on the IO dispatcher, and every failure, including an empty candidate list, is only
        // printed. It stores the API map and marks the link but does not set the base URL or
        // rebuild Retrofit.
        AppScope.launch(Dispatchers.IO) {
            try {
                // Trims whitespace and control characters (every char up to ' ') from both ends of
                // the address the user typed.
                val address = loginInfoManager.userInputAddress?.trim { it <= ' ' } ?: ""
                val possibleUrlList = ConnectData(address, isHttps).possibleUrlList
                // queryAll creates one thread per URL, so an empty list is rejected here before it
                // can reach the thread pool.
                if (possibleUrlList.isEmpty()) {
                    throw InvalidUrlException()
                }
                val queryResult = this@ConnectionManager.queryAll(possibleUrlList)
                loginInfoManager.addAllApi(queryResult.queryVo?.data as Map<String, ApiPath>?)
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
        // Starts one thread per candidate URL. The executor is kept in a field so that logout can
        // cancel a probe that is still running.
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
                    // The first result is awaited without a limit. Each later one waits up to 10
                    // seconds, and on timeout f is null and the iteration is simply used up.
                    // Example: with three URLs, one timeout leaves only one more result to wait
                    // for.
                    val f = if (i == 0) completionService.take() else completionService.poll(10, TimeUnit.SECONDS)
                    // A shut-down executor means logout cancelled the probe. The loop stops and
                    // falls through to whatever was already collected.
                    if (f != null && !executor.isShutdown) {
                        val pair = f.get()
                        val url = pair.first
                        val queryVo = pair.second
                        try {
                            // A failed response that carries an error code is recorded as an
                            // ApiException, but its URL and data are still accepted below. A
                            // failure without an error object throws JSONException, which escapes
                            // to the outer handler.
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
                            return QueryResult(httpUrl, queryVo)
                        }
                    } else if (f != null) {
                        break
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    break
                } catch (e: Exception) {
                    // future.get wraps the callable's exception in an ExecutionException, so the
                    // real cause is sorted here. The newest ApiException, the first IOException
                    // and the newest other cause are kept.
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
            // Runs on every exit, including the early return above, so the remaining probes are
            // interrupted and the field no longer points at a finished executor.
            executor.shutdownNow()
            currentQueryAllExecutor = null
        }
        // When no result returned early, the outcome is chosen in this order: the fallback result,
        // then the ApiException, then the IOException, then any other error.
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

    /**
     * Copies the credentials that doAuthReq later reads, then points both HTTP clients at the new
     * address. It must run before login.
     */
    fun setAccountInfo(accountData: AccountData) {
        with (accountData) {
            loginInfoManager.userInputAddress = userInputAddress
            loginInfoManager.account = account
            loginInfoManager.password = password
            loginInfoManager.otpCode = otpCode
            loginInfoManager.trustDevice = isTrustDevice
        }
        updateHttpClientConfig()
    }

    /**
     * The image loader has its own client, so both must be updated or image requests would still
     * target the old address.
     */
    private fun updateHttpClientConfig() {
        httpClient.updateUserInputAddress(loginInfoManager.userInputAddress)
        imageLoaderHttpClient.updateUserInputAddress(loginInfoManager.userInputAddress)
    }

    /**
     * Records the API map and base URL, then rebuilds Retrofit so new services use this base URL.
     * Services already cached in serviceMap are not rebuilt.
     */
    fun setEnvironment(apiMap: Map<String, ApiPath?>?, baseUrl: HttpUrl?) {
        loginInfoManager.addAllApi(apiMap as Map<String, ApiPath>?)
        loginInfoManager.httpUrl = baseUrl ?: "".toHttpUrlOrNull()
        createRetrofit()
    }

    /**
     * Persists the link so that the next construction of this class builds Retrofit in its init
     * block.
     */
    fun storeEnvironment() {
        loginInfoManager.isLinked = true
        loginInfoManager.storeData()
    }

    /**
     * Clears the cached session id, the cached services and the stored login data. Retrofit itself
     * is left as it was.
     */
    private fun resetEnvironment() {
        mSessionId = null
        serviceMap.clear()
        loginInfoManager.clearData()
    }

    /**
     * Retrofit requires a base URL ending in "/", which WEBAPI_DIR supplies after the stored base
     * URL.
     */
    private fun createRetrofit() {
        retrofit = Retrofit.Builder()
            .client(httpClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(loginInfoManager.httpUrl.toString() + WEBAPI_DIR)
            .build()
    }

    /**
     * Set only while queryAll runs, so logout can interrupt its threads.
     */
    private var currentQueryAllExecutor: ExecutorService? = null
    /**
     * One permit, so only one re-login runs at a time. Callers that arrive meanwhile wait for it
     * instead of starting their own.
     */
    private val reLoginSemaphore = Semaphore(1)

    /**
     * Runs the request and turns the result into either a successful response or an exception. A
     * missing body becomes InvalidUrlException for status 405 and HttpStatusException otherwise. A
     * successful BaseDataVo without data becomes ApiException(2). A failure body without an error
     * object becomes JSONException.
     */
    private suspend fun <T : BaseVo> executeCall(
        isNeedReLogin: Boolean = true,
        callBlock: suspend () -> Response<T>
    ): Response<T> {
        val response = callBlock.invoke()

        val body = response.body()
        if (body == null) {
            when (response.code()) {
                405 -> { throw InvalidUrlException() }
                else -> { throw HttpStatusException(response.code()) }
            }
        }

        if (body.success) {
            if (body is BaseDataVo<*> && body.data == null) {
                throw ApiException(2)
            }
            return response
        } else {
            val errorDataVo = body.error
                ?: throw JSONException("${response::class.java.simpleName} has no error object.")
            // After a no-permission error, it logs in again and repeats the same block once with
            // re-login turned off. A second failure is therefore thrown instead of looping.
            if (ApiException.isNoPermissionError(errorDataVo.code) && isNeedReLogin) {
                tryReLogin()
                return executeCall(false, callBlock)
            } else {
                throw ApiException(errorDataVo.code, errorDataVo.errors)
            }
        }
    }

    /**
     * Handles a compound response, which bundles several API results. A missing body or missing
     * data is mapped to an exception the same way executeCall does it. When hasFail is set and
     * ignoreInnerError is false, the results are scanned for the first item with an error code.
     */
    private suspend fun executeCompoundCall(
        ignoreInnerError: Boolean = false,
        isNeedReLogin: Boolean = true,
        callBlock: suspend () -> Response<out CompoundVo>
    ): Response<out CompoundVo> {
        val response = callBlock.invoke()

        val body = response.body()
        if (body == null || body.data == null) {
            when (response.code()) {
                405 -> { throw InvalidUrlException() }
                else -> { throw HttpStatusException(response.code()) }
            }
        }

        val compoundDataVo = body.data
        // A response whose hasFail flag is false is returned as it is, even if individual items
        // carry errors.
        if (compoundDataVo!!.hasFail && !ignoreInnerError) {
            val result = compoundDataVo.result
            if (result != null) {
                for (itemRes in result) {
                    if (itemRes.has("error")) {
                        val errorObj = itemRes.getAsJsonObject("error")
                        val errorCode = errorObj?.getAsJsonPrimitive("code")?.asInt
                        if (errorCode != null) {
                            // The compound session is expired
                            if (ApiException.isNoPermissionError(errorCode) && isNeedReLogin) {
                                tryReLogin()
                                return executeCompoundCall(ignoreInnerError, false, callBlock)
                            }
                            throw ApiException(errorCode)
                        }
                    }
                }
            }
            // Reached when hasFail is set but no item carried a readable error code.
            throw JSONException("Compound response format is not correct.")
        }

        return response
    }

    @Throws(ApiException::class)
    suspend fun login() {
        clearCookies()
        doAuthReq()
    }

    /**
     * Collects every "id" and "sharing_sid" cookie across all stored URIs, then removes them in a
     * second pass. The store is not changed while its lists are being walked.
     */
    private fun clearCookies() {
        val targetList = arrayListOf<Pair<URI?, HttpCookie>>()
        for (uri in cookieStore.getURIs()) {
            val cookieList = cookieStore.get(uri)
            for (cookie in cookieList) {
                if (cookie.name in LOGOUT_CLEAR_COOKIES) {
                    targetList.add(Pair(uri, cookie))
                }
            }
        }
        for (pair in targetList) {
            cookieStore.remove(pair.first, pair.second)
        }
    }

    /**
     * Cancels any running probe and sends the logout request with the current session id. Its
     * callbacks ignore the outcome.
     */
    fun logout() {
        currentQueryAllExecutor?.shutdownNow()

        val call: Call<BaseVo>? = SynoApiAuth.getLogoutCall(this, sessionId)
        call?.enqueue(object : Callback<BaseVo> {
            override fun onResponse(call: Call<BaseVo>, response: Response<BaseVo>) {
            }

            override fun onFailure(call: Call<BaseVo>, t: Throwable) {
            }
        })

        // Runs right after the request is queued, without waiting for its reply. The session id
        // was already read into the call above, before this clears it.
        resetEnvironment()
    }

    /**
     * The first caller takes the permit, drops the cached session id and logs in. A caller
     * arriving during that login waits up to 30 seconds for the permit, hands it straight back and
     * returns without logging in, so its retry uses the new session.
     */
    suspend fun tryReLogin() {
        if (!reLoginSemaphore.tryAcquire()) {
            val timeOut: Long = 30
            if (reLoginSemaphore.tryAcquire(timeOut, TimeUnit.SECONDS)) {
                reLoginSemaphore.release()
            }
            return
        }

        try {
            mSessionId = null // wants to update session;
            login()
        } catch (apiE: ApiException) {
            // Only ApiException is handled here, by determineForceLogoutError. Any other exception
            // from login propagates, and the finally block still releases the permit.
            ApiException.determineForceLogoutError(apiE)
        } finally {
            reLoginSemaphore.release()
        }
    }

    @Throws(ApiException::class)
    private suspend fun doEncryptionReq(): EncryptVo.CipherData {
        val response = executeCall(false) { SynoApiEncryption.getInfoResponse(this) }

        val data = response.body()?.data

        if (data != null) {
            return data
        }
        throw ApiException()
    }

    // network
    private suspend fun doAuthReq() {
        val authRes = executeCall(false) {
            SynoApiAuth.getLoginResponse(
                this@ConnectionManager,
                account = loginInfoManager.account,
                password = loginInfoManager.password,
                otpCode = loginInfoManager.otpCode,
                isTrustDevice = loginInfoManager.trustDevice
            )
        }.body()
        // A device id returned by the server is saved under this server's host and account, where
        // otpDeviceId reads it back.
        authRes?.data?.did?.let {
            setOtpDeviceId(did = it)
        }
    }

    /**
     * Fetches new cipher data on every call, then encrypts the parameters with its public key,
     * cipher key, token and server time. Parameters with the same name keep the last value in the
     * returned map.
     */
    suspend fun getEncryptMap(paramList: List<BasicKeyValuePair>): Map<String, String> {
        val cipherInfo = doEncryptionReq()
        val encryption = CgiEncryption()
        encryption.setPublicKeyFromB64PKCS(cipherInfo.publicKey!!)
        encryption.setCipherText(cipherInfo.cipherKey)
        encryption.setCipherToken(cipherInfo.cipherToken)
        val encryptedParamList = encryption.encryptFromParamList(paramList, cipherInfo.serverTime)!!
        val encryptedParamMap: MutableMap<String, String> = HashMap()
        for (pair in encryptedParamList) {
            encryptedParamMap[pair.first] = pair.second
        }
        return encryptedParamMap
    }

    /**
     * Looks up the trusted-device id under the same host and account key that setOtpDeviceId
     * writes.
     */
    val otpDeviceId: String? get() {
        val url = loginInfoManager.httpUrl?.host ?: ""
        return TrustDeviceManager.getInstance(context)
            .getDeviceId(url, loginInfoManager.account)
    }

    private fun setOtpDeviceId(did: String) {
        val url = loginInfoManager.httpUrl?.host ?: ""
        TrustDeviceManager.getInstance(context)
            .addDeviceId(url, loginInfoManager.account, did)
    }

    suspend fun getUnits(
        id: Long, inTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?,
    ): List<UnitItem> {
        val res = executeCall {
            ApiBrowseUnit.getUnitsResponse(
                this@ConnectionManager,
                itemId = id,
                inTeamLib = inTeamLib,
                getParamBuilder = getParamBuilder
            )
        }
        // Only the units of the first returned entry are used. A missing body, data or list gives
        // an empty list.
        return res.body()?.data?.list?.get(0)?.unit ?: emptyList()
    }

    /**
     * Fetches user settings, team space state, user info and admin settings in one compound call.
     */
    suspend fun getFullUserSettingsData(): FullUserSettingsCompound? {
        val params = ApiSettingUser.getFullUserInfoParameters(this)
        val compoundRes = executeCompoundCall {
            ApiCompound.getRequestResponse(this@ConnectionManager, params)
        }
        val result = compoundRes.body()?.data?.result ?: return null
        val retData = FullUserSettingsCompound()
        if (result.size >= params.size) {
            retData.userSetting = gson.fromJson(result[0], SettingUserVo::class.java)
            retData.teamSpaceEnableData = gson.fromJson(result[1], TeamSpaceEnabledVo::class.java)
            retData.userInfo = gson.fromJson(result[2], UserInfoMeVo::class.java)
            retData.adminSettingGet = gson.fromJson(result[3], SettingAdminGetVo::class.java)
        }
        return retData
    }

    /**
     * True only for a direct HTTPS connection, that is, neither a tunnel nor a hole-punched link.
     */
    fun shouldRespectForceHttpSetting(): Boolean {
        return loginInfoManager.isHttps && !loginInfoManager.isTunnel && !loginInfoManager.isHolePunch
    }

    suspend fun listTimeline(offset: Int, inTeamLib: Boolean): List<TimelineImage>? {
        // The lambda runs inside the ConnectionManager method, so this refers to the manager that
        // the API helpers take.
        val response = executeCall { ApiBrowseItem.getListTimelineResponse(this, offset, inTeamLib) }
        return TimelineImage.fromImageObjectVo(response.body()?.data?.list)
    }

    suspend fun getLightBoxInfo(
        itemId: Long,
        inTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder
    ): TimelineImage? {
        val response = executeCall { ApiBrowseItem.getLightboxInfoResponse(this, listOf(itemId), inTeamLib, getParamBuilder) }
        return TimelineImage.fromImageObjectVo(response.body()?.data?.list).firstOrNull()
    }

    suspend fun listNormalAlbumImages(
        offset: Int,
        albumId: Long,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection
    ): List<TimelineImage>? {
        val response = executeCall {
            ApiBrowseItem.getListNormalAlbumResponse(this, offset, albumId, sortBy, sortDirection)
        }
        return TimelineImage.fromImageObjectVo(response.body()?.data?.list)
    }

    suspend fun listSharedWithMeAlbumImages(
        offset: Int,
        passphrase: String,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection,
    ): List<TimelineImage>? {
        val response = executeCall {
            ApiBrowseItem.getListSharedWithMeAlbumResponse(this, offset, passphrase, sortBy, sortDirection)
        }
        return TimelineImage.fromImageObjectVo(response.body()?.data?.list)
    }

    suspend fun listNormalAlbum(offset: Int): List<NormalAlbumObjectVo> {
        // The sort order comes from the settings saved for the album tab.
        val response = executeCall { ApiBrowseAlbum.getListAlbumResponse(this, offset, sortingManager.getAlbumListSortBy(SortingManager.Page.ALBUM_TAB), sortingManager.getAlbumListSortDirection(SortingManager.Page.ALBUM_TAB)) }
        return response.body()?.data?.list ?: listOf()
    }

    suspend fun listSmartAlbum(type: SmartAlbumType, offset: Int, inTeamLib: Boolean): List<SmartCategoryObjectVo> {
        // Types without a list call give an empty list.
        val response = when (type) {
            SmartAlbumType.PERSON -> executeCall { ApiBrowsePerson.getListPersonResponse(this, offset, inTeamLib) }
            SmartAlbumType.PLACE -> executeCall { ApiBrowseGeocoding.getListGeoResponse(this, offset, inTeamLib) }
            SmartAlbumType.TAG -> executeCall { ApiBrowseGeneralTag.getListTagResponse(this, offset, inTeamLib) }
            else -> null
        }
        return response?.body()?.data?.list ?: listOf()
    }

    /**
     * As a when expression without else, it must cover every SmartAlbumType, so a new type needs a
     * branch here.
     */
    suspend fun listSmartAlbumContent(id: Long, type: SmartAlbumType, offset: Int, inTeamLib: Boolean): List<TimelineImage> {
        val response = when (type) {
            SmartAlbumType.PERSON -> executeCall { ApiBrowseItem.getListPersonAlbumResponse(this, offset, id, inTeamLib) }
            SmartAlbumType.PLACE -> executeCall { ApiBrowseItem.getListGeoAlbumResponse(this, offset, id, inTeamLib) }
            SmartAlbumType.TAG -> executeCall { ApiBrowseItem.getListGeneralTagAlbumResponse(this, offset, id, inTeamLib) }
            SmartAlbumType.VIDEO -> executeCall { ApiBrowseItem.getListVideoAlbumResponse(this, offset, inTeamLib) }
            // Recently added items are fetched in pages of 1000
            SmartAlbumType.RECENTLY_ADDED -> executeCall { ApiBrowseRecentlyAdded.getListResponse(this, offset, 1000, inTeamLib) }
        }
        val list = response.body()?.data?.list
        return TimelineImage.fromImageObjectVo(list)
    }

    /**
     * Returns the condition of the first returned album, or null when any part of the response is
     * missing.
     */
    suspend fun getAlbumCondition(albumId: Long): AlbumCondition? = executeCall { ApiBrowseConditionAlbum.getByIdResponse(this, arrayOf(albumId)) }.body()?.data?.list?.getOrNull(0)?.additional?.condition

    //region Condition
    suspend fun setAlbumCondition(albumId: Long, condition: AlbumConditionRequestItem) {
        executeCall {
            ApiBrowseConditionAlbum.getSetConditionResponse(this, albumId, condition)
        }
    }
    //endregion

    //region Folder
    suspend fun listFolder(offset: Int, parentId: Long, inTeamLib: Boolean): List<FolderItem> {
        // A negative parent id means no parent filter
        val pid = if (parentId < 0) null else parentId
        // The sort setting is looked up with the original parentId, including negative ones, not
        // the filtered pid.
        val folderSort = sortingManager.getFolderSortDirection(parentId)
        val resp = executeCall {
            ApiBrowseFolder.getListResponse(this, pid, offset, inTeamLib, folderSort)
        }

        // Each folder is converted with the same team-library flag that was used for the request.
        return resp.body()?.data?.list?.map { FolderItem.fromFolderVo(it, inTeamLib) }.orEmpty()
    }

    suspend fun getRootFolder(inTeamLib: Boolean): FolderItem {
        val resp = executeCall {
            // A null folder id asks for the root folder.
            ApiBrowseFolder.getGetResponse(this, null, inTeamLib)
        }
        // An empty FolderItem stands in when the response has no folder.
        val folder = resp.body()?.data?.folder ?: return FolderItem()

        return FolderItem.fromFolderVo(folder, inTeamLib)
    }

    suspend fun getFolderFullInfo(folderId: Long, inTeamLib: Boolean): FolderObjectVo? {
        val resp = executeCall {
            ApiBrowseFolder.getGetResponse(this, folderId, inTeamLib)
        }

        return resp.body()?.data?.folder
    }
    //endregion

    suspend fun listFolderImage(offset: Int, folderId: Long, inTeamLib: Boolean): List<TimelineImage> {
        val sortBy = sortingManager.getFolderSortBy(folderId)
        val sortDirection = sortingManager.getFolderSortDirection(folderId)

        // The folder's saved sort settings are used. A missing list gives an empty result.
        return TimelineImage.fromImageObjectVo((executeCall { ApiBrowseItem.getListFolderResponse(this, offset, folderId,
                inTeamLib, sortBy, sortDirection) }.body() as ImageListVo?)
                ?.data?.list ?: listOf())
    }

    suspend fun tryPassword(passphrase: String, password: String) {
        // Returns nothing on success. A wrong password surfaces as an ApiException from
        // executeCall.
        executeCall { SynoCoreSharingLogin.getLoginResponse(this, passphrase, password) }
    }

    suspend fun listSharedWithMeAlbum(offset: Int): List<NormalAlbumObjectVo> {
        // The sort order comes from the settings saved for the shared-with-me page.
        return (executeCall { ApiSharingMisc.getListSharedWithMeResponse(this, offset,
                sortingManager.getAlbumListSortBy(SortingManager.Page.SHARED_WITH_ME),
                sortingManager.getAlbumListSortDirection(SortingManager.Page.SHARED_WITH_ME)) }
                .body() as AlbumListVo?)?.data?.list ?: listOf()
    }

    suspend fun listEnabledSmartAlbum(): List<String> {
        // Returns the ids of the enabled categories and drops any without an id. A missing list
        // gives an empty one.
        return executeCall { ApiBrowseCategory.getGetResponse(this) }
                .body()?.data?.list
                ?.mapNotNull { it.id }
                ?: listOf()
    }

    suspend fun listCategoryCover (
        type: SmartAlbumType,
        inTeamLib: Boolean,
    ): List<SmartCategoryObjectVo> {
        // Types without a cover call give an empty list.
        val response: Response<SmartCategoryListVo>? = when (type) {
            SmartAlbumType.PERSON -> executeCall { ApiBrowsePerson.getListPersonCoverResponse(this, inTeamLib) }
            SmartAlbumType.PLACE -> executeCall { ApiBrowseGeocoding.getListGeoCoverResponse(this, inTeamLib) }
            SmartAlbumType.TAG -> executeCall { ApiBrowseGeneralTag.getListTagCoverResponse(this, inTeamLib) }
            else -> null
        }
        val result = response?.body()?.data?.list ?: emptyList<SmartCategoryObjectVo>()
        // People without a name are left out of the person covers
        return if (type.isPerson()) result.filter { it.categoryName?.isNotEmpty() == true }
        else
            result
    }

    suspend fun listTimelineImageCover (
        type: SmartAlbumType,
        inTeamLib: Boolean,
    ): List<ImageObjectVo> {
        // Only the video and recently added types have image covers. Every other type gives an
        // empty list.
        val response: Response<ImageListVo>? = when (type) {
            SmartAlbumType.VIDEO -> executeCall { ApiBrowseItem.getListVideoAlbumCoverResponse(this, inTeamLib) }
            SmartAlbumType.RECENTLY_ADDED -> executeCall { ApiBrowseRecentlyAdded.getListCoverResponse(this, inTeamLib) }
            else -> null
        }
        return response?.body()?.data?.list ?: emptyList()
    }

    suspend fun getWizard() {
        // The response is discarded. Only its errors, thrown by executeCall, reach the caller.
        executeCall { ApiSettingWizard.getGetResponse(this) }
    }

    fun composeUnitThumbUrl(
        unitId: Long,
        imageCacheKey: String,
        size: ThumbSize,
        appendSid: Boolean,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): String {
        // Delegates to composeThumbUrl with the type fixed to "unit".
        return composeThumbUrl(unitId, "unit", imageCacheKey, size, appendSid, isInTeamLib, getParamBuilder)
    }

    /**
     * Builds a thumbnail URL by hand. String values go through gson.toJson, so they appear as JSON
     * strings in quotes rather than URL-encoded. Example: id 42 and type unit give
     * "&id=42&type=\"unit\"" after the api, version and method pairs.
     */
    fun composeThumbUrl(
        id: Long,
        type: String,
        cacheKey: String,
        size: ThumbSize,
        appendSid: Boolean,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): String {
        val sb = StringBuilder()
        sb.append(getEntryCgiUrl())
            .append("api=").append(ApiName.getApiName(ApiThumbnail.API_ID, isInTeamLib))
            .append("&version=").append(getApiAvailableVersion(ApiThumbnail))
            .append("&method=get")
            .append("&id=").append(id)
            .append("&type=").append(gson.toJson(type))
            .append("&size=").append(gson.toJson(size.stringValue))
            .append("&cache_key=").append(gson.toJson(cacheKey))
        // The session id comes from the cookie cache and may be empty when no "id" cookie exists.
        if (appendSid) {
            sb.append("&_sid=").append(gson.toJson(sessionId))
        }

        if (getParamBuilder != null) {
            // The builder's extra parameters are appended exactly as it composed them.
            getParamBuilder.composedUrl?.let { sb.append(it) }
        }

        return sb.toString()
    }

    fun composeUserDefinedFolderThumbUrl(
        folderId: Long,
        cacheKey: String,
        folderCoverSequence: Long,
        appendSid: Boolean,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): String {
        // Unlike composeThumbUrl, this has no size parameter, the type is written unquoted, and
        // the folder cover sequence is added.
        val sb = StringBuilder().apply {
            append(getEntryCgiUrl())
                .append("api=").append(ApiName.getApiName(ApiThumbnail.API_ID, isInTeamLib))
                .append("&version=").append(getApiAvailableVersion(ApiThumbnail))
                .append("&method=get")
                .append("&id=").append(folderId)
                .append("&type=folder")
                .append("&cache_key=").append(gson.toJson(cacheKey))
                .append("&folder_cover_seq=").append(folderCoverSequence)
            if (appendSid) {
                append("&_sid=").append(gson.toJson(sessionId))
            }
            if (getParamBuilder != null) {
                getParamBuilder.composedUrl?.let { append(it) }
            }
        }

        return sb.toString()
    }

    /**
     * @param passphrase: only shared with me album needs this parameter
     */
    fun composeAlbumThumbUrl(
        albumId: Long,
        cacheKey: String,
        size: ThumbSize,
        appendSid: Boolean,
        isSharedWithMe: Boolean,
        passphrase: String? = null
    ): String {
        val sb = StringBuilder()
        // The API name is looked up without a team-library flag, so it does not vary with the
        // library.
        sb.append(getEntryCgiUrl())
            .append("api=").append(ApiName.getApiName(ApiThumbnail.API_ID))
            .append("&version=").append(getApiAvailableVersion(ApiThumbnail))
            .append("&method=get")
            .append("&id=").append(albumId)
            .append("&type=").append(gson.toJson("album"))
            .append("&cache_key=").append(gson.toJson(cacheKey))
            .append("&size=").append(gson.toJson(size.stringValue))
        if (appendSid) {
            sb.append("&_sid=").append(gson.toJson(sessionId))
        }

        // The passphrase is added only for shared-with-me albums and only when it is non-empty.
        if (isSharedWithMe) {
            if (!passphrase.isNullOrEmpty()) {
                sb.append("&passphrase=").append(gson.toJson(passphrase))
            }
        }

        return sb.toString()
    }

    fun composeVideoPlayInfo(
        unitId: Long,
        inTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?,
        quality: VideoConvert
    ): VideoInfoHelper.VideoPlayInfo {
        // Turns the real server URL into the external base. It may switch to HTTP on the player's
        // port when shouldConvertMediaUrlToHttp allows it.
        val externalMyDSUrl = RelayUtil.getExternalUrl(
                RelayUtil.getRealURL(loginInfoManager.prefix, isHttps),
                isHttps,
                shouldConvertMediaUrlToHttp(),
                preferenceManager.playerHttpPort
        )
        val composedUrl = StringBuilder()

        composedUrl.append(getEntryCgiUrl(externalMyDSUrl!!))
        val apiName: String = ApiName.getApiName(ApiStreaming.API_ID, inTeamLib)
        composedUrl.append("api=").append(apiName)
        // Uses the client's fixed streaming version, not the version negotiated through
        // getApiAvailableVersion.
        composedUrl.append("&version=").append(ApiStreaming.API_VERSION)
        composedUrl.append("&method=streaming")
        composedUrl.append("&id=").append(unitId)
        composedUrl.append("&quality=").append(gson.toJson(quality.quality))
        // The session id is always added here, even when empty. The sharing session follows only
        // when that cookie exists.
        composedUrl.append("&_sid=").append(gson.toJson(sessionId))
        composedUrl.append("&type=").append(gson.toJson("unit"))
        sharingSid?.let {
            composedUrl.append("&_sharing_sid=").append(gson.toJson(it))
        }
        if (getParamBuilder != null) {
            getParamBuilder.composedUrl?.let { composedUrl.append(it) }
        }
        // Returns the URL together with the codec of the chosen quality, so the player can check
        // that it can decode the stream.
        return VideoInfoHelper.VideoPlayInfo(
                (composedUrl.toString()),
                quality.metadata.videoCodec
        )
    }

    fun composeDownloadUnitUrl(
        unitId: Long,
        inTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?
    ): String {
        // Unlike composeVideoPlayInfo, this starts from the real URL and converts the whole
        // finished URL with getExternalUrl at the end.
        val dsUrl = RelayUtil.getRealURL(loginInfoManager.prefix, isHttps)
        // Encodes with a local default Gson rather than the injected one.
        val gson = Gson()
        val sb = StringBuilder()
        sb.append(getEntryCgiUrl(dsUrl!!))
            .append("api=")
            .append(ApiName.getApiName(ApiDownload.API_ID, inTeamLib))
            .append("&version=")
            .append(ApiDownload.API_VERSION)
            .append("&method=download")
            .append("&unit_id=")
        // The unit id is sent as a JSON array, so 42 becomes [42].
        sb.append(gson.toJson(listOf(unitId)))
        sb.append("&_sid=").append(gson.toJson(sessionId))
        sharingSid?.let {
            sb.append("&_sharing_sid=").append(gson.toJson(it))
        }

        if (getParamBuilder != null) {
            getParamBuilder.composedUrl?.let { sb.append(it) }
        }
        return RelayUtil.getExternalUrl(
            sb.toString(),
            isHttps,
            shouldConvertMediaUrlToHttp(),
            preferenceManager.playerHttpPort
        )
    }

    /**
     * Joins the real server URL and the stored photo path with exactly one slash. It returns null
     * when no photo path is stored.
     */
    fun getUserInfoAvatar(): String? {
        val photo = preferenceManager.userInfoPhoto
        if (photo.isNotEmpty()) {
            val dsUrl = RelayUtil.getRealURL(loginInfoManager.prefix, isHttps)
            return dsUrl +
                    (if (dsUrl!!.endsWith("/")) "" else "/") +
                    photo
        }
        return null
    }

    /**
     * Whether to convert media urls (player, download) to http, following the player setting
     * only when the force-http setting is respected.
     */
    fun shouldConvertMediaUrlToHttp(): Boolean {
        return if (shouldRespectForceHttpSetting()) {
            preferenceManager.playerUseHttp
        } else {
            false
        }
    }

    companion object {
        /**
         * The entry.cgi path and the Retrofit base URL both sit under this directory. Its trailing
         * slash is what satisfies Retrofit's rule for base URLs.
         */
        private const val WEBAPI_DIR = "webapi/"

        private const val UPDATE_INTERVAL_MILLIS = 200

        /**
         * The name of the session cookie that sessionId reads.
         */
        private const val COOKIE_NAME_SID = "id"

        /**
         * The name of the shared-album session cookie that sharingSid reads.
         */
        private const val COOKIE_NAME_SHARING_SID = "sharing_sid"

        const val LIST_FOLDER_LIMIT = 1000
        const val LIST_IMAGE_LIMIT = 1000
        const val LIST_ALBUM_LIMIT = 1000
        const val LIST_SMART_ALBUM_LIMIT = 1000

        /**
         * clearCookies removes these cookies from every stored URI before each login.
         */
        private val LOGOUT_CLEAR_COOKIES = arrayOf(COOKIE_NAME_SID, COOKIE_NAME_SHARING_SID)
    }
}
