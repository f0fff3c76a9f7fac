package com.zalvono.projectkailash.datasource.network

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.DiffVersionManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseConcept
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseSimilar
import com.zalvono.projectkailash.datasource.network.api.ApiName
import com.zalvono.projectkailash.datasource.network.api.ApiPhotoRequest
import com.zalvono.projectkailash.datasource.network.api.ApiSharingFolderPermission
import com.zalvono.projectkailash.datasource.network.api.ApiUploadConvertedFile
import com.zalvono.projectkailash.datasource.network.api.ApiUploadItem
import com.zalvono.projectkailash.datasource.network.api.BaseApi
import com.zalvono.projectkailash.datasource.network.api.QueryCallable
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.exception.InvalidUrlException
import com.zalvono.projectkailash.datasource.network.item.ApiCapabilities
import com.zalvono.projectkailash.datasource.network.item.ConnectData
import com.zalvono.projectkailash.datasource.network.item.MyAccount
import com.zalvono.projectkailash.datasource.network.vo.ApiPath
import com.zalvono.projectkailash.datasource.network.vo.QueryVo
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import com.zalvono.sylibx.syhttp3.SyHttpClient
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorCompletionService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONException
import retrofit2.Retrofit

@Singleton
class ConnectionManager @Inject constructor(
        val context: Context,
        val preferenceManager: PreferenceManager,
        val cookieStore: CipherPersistentCookieStore,
        val photoBackupConfig: PhotoBackupConfig,
        val diffVersionManager: DiffVersionManager,
        val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
        private val gson: Gson,
        private val loginInfoManager: LoginInfoManager,
        private val httpClient: SyHttpClient,
        @Named("image_loader_http_client") val imageLoaderHttpClient: SyHttpClient,
        @Named("upload_http_client") private val uploadHttpClient: SyHttpClient
) {
    companion object {
        private const val COOKIE_NAME_SID = "id"
        private const val COOKIE_NAME_SHARING_SID = "sharing_sid"
        private const val WEBAPI_DIR = "webapi/"
        private const val UPDATE_INTERVAL_MILLIS = 200
        const val LIST_FOLDER_LIMIT = 1000
        const val LIST_ALBUM_LIMIT = 1000
        const val LIST_SMART_ALBUM_LIMIT = 1000
        const val LIST_IMAGE_LIMIT = 1000
        const val LIST_PHOTO_REQUEST_LIMIT = 1000
        private val LOGOUT_CLEAR_COOKIES = arrayOf(
                COOKIE_NAME_SID,
                COOKIE_NAME_SHARING_SID
        )
    }

    class QueryResult(
            val httpUrl: HttpUrl? = null,
            val queryVo: QueryVo? = null
    )

    private lateinit var retrofit: Retrofit
    private lateinit var uploadRetrofit: Retrofit
    private val serviceMap: ConcurrentHashMap<Class<*>, Any> = ConcurrentHashMap()

    private var mSessionId: String? = null
    private var mDeviceName: String? = null
    private val waitReLoginLock = Mutex()

    private var currentQueryAllExecutor: ExecutorService? = null

    /**
     * Retrofit is built here only for an account that is already linked. Otherwise it waits for
     * setEnvironment.
     */
    init {
        if (isLinked) {
            createRetrofit()
        }
    }

    private val sessionId: String
        get() {
            if (mSessionId == null) {
                try {
                    val cookies = cookieStore.get(
                            URI.create(RelayUtil.getRealURL(loginInfoManager.prefix, isHttps))
                    )
                    for (cookie in cookies) {
                        if (COOKIE_NAME_SID == cookie.name) {
                            mSessionId = cookie.value
                            break
                        }
                    }
                } catch (e: Exception) {
                    // An empty id is cached too, so later reads return "" without consulting the
                    // cookie store again.
                    mSessionId = ""
                }
            }
            return mSessionId ?: ""
        }

    /**
     * Unlike sessionId, this is not cached and is read from the cookie store on every access. Only
     * an invalid prefix URI is swallowed.
     */
    private val sharingSid: String?
        get() {
            try {
                val cookies = cookieStore.get(
                        URI.create(RelayUtil.getRealURL(loginInfoManager.prefix, isHttps))
                )
                for (cookie in cookies) {
                    if (COOKIE_NAME_SHARING_SID == cookie.name) {
                        return cookie.value
                    }
                }
            } catch (e: IllegalArgumentException) {
                // the prefix is not a valid URI
            }
            return null
        }

    val deviceName: String
        get() {
            if (mDeviceName == null) {
                var deviceName = Build.MODEL
                var name = Settings.Global.getString(context.contentResolver, "device_name")
                // The device_name setting is used only when it is set and differs from
                // Build.MODEL. Otherwise the Bluetooth name is tried, and Build.MODEL is the last
                // fallback.
                if (name.isNullOrEmpty() || name == deviceName) {
                    name = Settings.Global.getString(context.contentResolver, "bluetooth_name")
                    if (!name.isNullOrEmpty()) {
                        deviceName = name
                    }
                } else {
                    deviceName = name
                }
                mDeviceName = deviceName
            }
            return mDeviceName ?: ""
        }

    val isLinked: Boolean
        get() = loginInfoManager.isLinked

    val loginAccount: String?
        get() = loginInfoManager.account

    val loginAddress: String?
        get() = loginInfoManager.userInputAddress

    val isHttps: Boolean
        get() = loginInfoManager.isHttps

    /**
     * When shouldRespectForceHttpSetting() is false, certificate storage is not consulted at all.
     */
    val isPassCertVerification: Boolean
        get() = if (!shouldRespectForceHttpSetting()) {
            true
        } else CertificateStorageManager.isLegalCertificate()
    // if is not force http, don't check cert

    val apiCapabilities: ApiCapabilities
        get() {
            // An API missing from the server's list counts as version 1, so every ">= 2"
            // capability built on it is false.
            val browseItemVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiBrowseItem.API_ID))
            val browseAlbumVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiBrowseAlbum.API_ID))
            val browseFolderVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiBrowseFolder.API_ID))

            val browseSharedItemVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiUploadItem.API_ID))
            val uploadConvertedFileVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiUploadConvertedFile.API_ID))
            val supportBrowseConverted = isSupportApi(ApiUploadConvertedFile.API_ID)
                    && isSupportApi(ApiBrowseConcept.API_ID)

            return ApiCapabilities(
                    supportSearch = browseItemVersion >= 2,
                    supportItemCountCmd = browseItemVersion >= 3,
                    supportSharedAlbum = browseAlbumVersion >= 2,
                    supportSharedAlbumWriter = isSupportApi(ApiSharingFolderPermission.API_ID, true),
                    supportSharedRegularAlbum = browseFolderVersion >= 2,
                    supportSharedAlbumPhotoRequest = isSupportApi(ApiPhotoRequest.API_ID),
                    supportSharedAlbumUploadVideo = browseSharedItemVersion >= 2,
                    supportFace = browseItemVersion >= 5,
                    supportAlbum = browseItemVersion >= 5,
                    supportSceneTag = supportBrowseConverted,
                    supportSceneTagPersonalMode = uploadConvertedFileVersion >= 2,
                    supportHighlight = supportBrowseConverted && browseItemVersion >= 6,
                    supportSimilar = isSupportApi(ApiBrowseSimilar.API_ID)
            )
        }

    private val isUsingQuickConnect: Boolean
        get() = RelayUtil.isQuickConnectId(loginAddress)

    @Throws(ApiException::class)
    fun getApiPathWithId(apiId: String, inTeamLib: Boolean = false): String {
        return getApiPathWithName(ApiName.getApiName(apiId, inTeamLib))
    }

    @Throws(ApiException::class)
    fun getApiPathWithName(apiName: String): String {
        return loginInfoManager.getApiInfo(apiName).path
    }

    private fun getApiMaxVersionWithName(apiName: String): Int {
        return try {
            loginInfoManager.getApiInfo(apiName).maxVersion
        } catch (e: ApiException) {
            // return default version 1
            1
        }
    }

    private fun isSupportApi(apiId: String, inTeamLib: Boolean = false): Boolean {
        return try {
            getApiPathWithId(apiId, inTeamLib)
            true
        } catch (e: ApiException) {
            false
        }
    }

    /**
     * Uses the lower of the server's max version and the client's version. For example, a server
     * max of 6 with API_VERSION 3 gives 3, and an API unknown to the server gives 1.
     */
    fun getApiAvailableVersion(api: BaseApi): Int {
        return minOf(getApiMaxVersionWithName(ApiName.getApiName(api.API_ID)), api.API_VERSION)
    }

    /**
     * Services are built once per interface and cached. The retrofit instances are lateinit, so
     * calling this before createRetrofit has run throws UninitializedPropertyAccessException.
     */
    fun <T> createApiService(serviceClass: Class<T>): T {
        if (serviceMap[serviceClass] == null) {
            val retrofit = when (serviceClass) {
                // Upload requests go through the upload client's Retrofit instance. Every other
                // service uses the default one.
                ApiUploadItem.UploadRequests::class.java -> this.uploadRetrofit
                else -> this.retrofit
            }
            serviceMap[serviceClass] = retrofit.create(serviceClass) as Any
        }
        @Suppress("UNCHECKED_CAST")
        return serviceMap[serviceClass] as T
    }

    private fun getEntryCgiUrl(
            prefix: String = loginInfoManager.prefix
    ): String {
        return prefix + (if (prefix.endsWith("/")) "" else "/") + WEBAPI_DIR + "entry.cgi?"
    }

    fun doQueryAll() {
        try {
            // Strips spaces and control characters (everything <= ' ') from both ends of the typed
            // address.
            val trimmedAddress = loginInfoManager.userInputAddress.trim { it <= ' ' }

            val isQuickConnectId = ConnectData(trimmedAddress, isHttps)
            val possibleUrlList = isQuickConnectId.possibleUrlList
            if (possibleUrlList.isEmpty()) {
                throw InvalidUrlException()
            }

            // Try all candidate URLs and fetch API lists
            val queryResult = queryAll(possibleUrlList)
            loginInfoManager.addAllApi(queryResult.queryVo?.data)

            // Reached only when queryAll returned a result. Any failure along the way is printed
            // and swallowed, so callers get no error.
            storeEnvironment()

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(ApiException::class, IOException::class, Throwable::class)
    fun queryAll(urls: List<URL>): QueryResult {
        // One thread per candidate URL, so every query starts at once. An empty list makes this
        // throw IllegalArgumentException, which is why doQueryAll rejects an empty list first.
        val queryExecutor: ExecutorService = Executors.newFixedThreadPool(urls.size)
        val queryCompletionService = ExecutorCompletionService<Any>(queryExecutor)
        var firstSuccessPair: Pair<HttpUrl, QueryVo>? = null
        var lastIOException: IOException? = null
        var lastApiException: ApiException? = null
        var lastThrowable: Throwable? = null
        try {
            currentQueryAllExecutor = queryExecutor
            for (url in urls) {
                queryCompletionService.submit(QueryCallable(httpClient, url) as Callable<Any>)
            }

            // Waits for at most urls.size completions. A timed-out poll still uses up one pass, so
            // slow queries can be left unread and are then cancelled in the finally block.
            for (i in urls.indices) {
                try {
                    // Firstly, use take() method for blocking the thread until the next query finished.
                    // The rest of them use poll() method and pass a timeout
                    val queryFuture = if (i == 0) {
                        queryCompletionService.take()
                    } else {
                        queryCompletionService.poll(10, TimeUnit.SECONDS)
                    }
                    // The queryFuture can be null when timeout
                    if (queryFuture != null && !queryExecutor.isShutdown) {
                        val queryURLPair = queryFuture.get() as Pair<URL, QueryVo>
                        val url = queryURLPair.first
                        val queryVo = queryURLPair.second

                        // Keep the error and continue to process the rest URLs
                        try {
                            if (!queryVo.success) {
                                // A failed response must carry an error object. Its code becomes
                                // the ApiException that is recorded while the other URLs are still
                                // tried.
                                val error = queryVo.error ?: throw JSONException("Query object has no error object.")
                                throw ApiException(error.code)
                            }
                        } catch (e: ApiException) {
                            lastApiException = e
                            continue
                        }

                        val httpUrl = requireNotNull(url.toHttpUrlOrNull())
                        // Results on the default DSM ports are kept as a fallback
                        if ((url.port == 5000) || (url.port == 5001)) {
                            firstSuccessPair = Pair(httpUrl, queryVo)
                            continue
                        }

                        // The first success on any other port wins at once, and the remaining
                        // queries are cancelled.
                        return QueryResult(httpUrl, queryVo)
                    } else if (queryFuture != null) {
                        // The executor has been shut down
                        break
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    break
                } catch (e: Exception) {
                    // Future.get wraps the query's failure in an ExecutionException, so the cause
                    // is what gets classified. The first IOException is kept, but the latest
                    // ApiException and the latest other throwable replace earlier ones.
                    val cause = e.cause
                    if (cause is ApiException) {
                        lastApiException = cause
                    } else if (cause is IOException) {
                        if (lastIOException == null) {
                            lastIOException = cause
                        }
                    } else {
                        lastThrowable = cause
                    }
                }
            }
        } finally {
            // Cancel all the remaining queries
            queryExecutor.shutdownNow()
            currentQueryAllExecutor = null
        }

        // Fall back to a result on a default DSM port
        if (firstSuccessPair != null) {
            return QueryResult(firstSuccessPair.first, firstSuccessPair.second)
        }
        // No successes is a failure. Throw the error we found.
        if (lastApiException != null) {
            throw lastApiException
        } else if (lastIOException != null) {
            throw lastIOException as IOException
        } else if (lastThrowable != null) {
            throw lastThrowable
        } else {
            throw CancellationException()
        }
    }

    /**
     * In-flight calls are cancelled before the pool is emptied, on all three clients, so no call
     * keeps a pooled connection in use.
     */
    fun evictConnectionPool() {
        for (client in listOf(httpClient, imageLoaderHttpClient, uploadHttpClient)) {
            client.client.dispatcher.cancelAll()
            client.client.connectionPool.evictAll()
        }
    }

    fun setAccountInfo(myAccount: MyAccount) {
        with(loginInfoManager) {
            userInputAddress = myAccount.userInputAddress
            account = myAccount.account
            password = myAccount.password
            otpCode = myAccount.otpCode
            trustDevice = myAccount.isTrustDevice
        }
        // The new address has to reach every client after the login fields are stored, because the
        // clients read it from loginInfoManager.
        updateHttpClientConfig()
    }

    private fun updateApiTransformer() {
        MyHttpClient.updateApiTransformer(imageLoaderHttpClient, apiCapabilities.isSupportRestfulApi)
    }

    private fun updateHttpClientConfig() {
        for (client in listOf(httpClient, imageLoaderHttpClient, uploadHttpClient)) {
            MyHttpClient.updateUserInputAddress(client, loginInfoManager.userInputAddress)
        }
        updateApiTransformer()
    }

    fun setEnvironment(apiMap: Map<String, ApiPath>, baseUrl: HttpUrl?) {
        loginInfoManager.addAllApi(apiMap)
        // The base URL and API map are stored before Retrofit is rebuilt, so the new instance uses
        // them.
        loginInfoManager.httpUrl = baseUrl ?: "".toHttpUrlOrNull()
        createRetrofit()
    }
}
