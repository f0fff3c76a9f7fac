/*
 * Connects the app to a photo server and serves as the single gateway for its web API. It probes
 * candidate server URLs in parallel and keeps the winner's API table. It rebuilds the Retrofit
 * instances from that table, runs every typed request through a shared error and re-login wrapper,
 * and composes direct URLs for thumbnails, streaming and downloads. Setup runs in a fixed order:
 * queryAll picks a base URL, setEnvironment stores the API map and rebuilds Retrofit, then
 * storeEnvironment marks the login as linked. Requests share four pieces of state: the cookie
 * store, the cached session id, the per-interface service cache and a mutex that lets only one
 * re-login run at a time. Downloads use the OkHttp client directly and stream the body into
 * MediaStore Downloads or a cache file.
 */
package com.zalvono.projectkailash.datasource.network

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.DiffVersionManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable
import com.zalvono.projectkailash.datasource.item.AlbumCondition
import com.zalvono.projectkailash.datasource.item.AlbumConditionRequestItem
import com.zalvono.projectkailash.datasource.item.FaceItem
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.ShareRole
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.UnitItem
import com.zalvono.projectkailash.datasource.item.UpdatePermissionItem
import com.zalvono.projectkailash.datasource.item.WizardItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseCategory
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseConcept
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseConditionAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseDiff
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseGeneralTag
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseGeocoding
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseNormalAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseRecentlyAdded
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseSimilar
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseSimilarItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseUnit
import com.zalvono.projectkailash.datasource.network.api.ApiDownload
import com.zalvono.projectkailash.datasource.network.api.ApiIndex
import com.zalvono.projectkailash.datasource.network.api.ApiName
import com.zalvono.projectkailash.datasource.network.api.ApiPhotoRequest
import com.zalvono.projectkailash.datasource.network.api.ApiSearch
import com.zalvono.projectkailash.datasource.network.api.ApiSettingMobileCompatibility
import com.zalvono.projectkailash.datasource.network.api.ApiSettingUser
import com.zalvono.projectkailash.datasource.network.api.ApiSettingWizard
import com.zalvono.projectkailash.datasource.network.api.ApiSharingAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiSharingFolderPermission
import com.zalvono.projectkailash.datasource.network.api.ApiSharingMisc
import com.zalvono.projectkailash.datasource.network.api.ApiSharingPassphrase
import com.zalvono.projectkailash.datasource.network.api.ApiStreaming
import com.zalvono.projectkailash.datasource.network.api.ApiThumbnail
import com.zalvono.projectkailash.datasource.network.api.ApiUploadConvertedFile
import com.zalvono.projectkailash.datasource.network.api.ApiUploadItem
import com.zalvono.projectkailash.datasource.network.api.ApiUserInfo
import com.zalvono.projectkailash.datasource.network.api.BaseApi
import com.zalvono.projectkailash.datasource.network.api.QueryCallable
import com.zalvono.projectkailash.datasource.network.api.SynoApiAuth
import com.zalvono.projectkailash.datasource.network.api.SynoApiEncryption
import com.zalvono.projectkailash.datasource.network.api.SynoCoreSharingLogin
import com.zalvono.projectkailash.datasource.network.api.SynoPhotosShareItem
import com.zalvono.projectkailash.datasource.network.compound.ApiCompound
import com.zalvono.projectkailash.datasource.network.compound.CompoundVo
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.exception.HttpStatusException
import com.zalvono.projectkailash.datasource.network.exception.InvalidUrlException
import com.zalvono.projectkailash.datasource.network.exception.ItemEditException
import com.zalvono.projectkailash.datasource.network.exception.ItemNotExistedException
import com.zalvono.projectkailash.datasource.network.item.ApiCapabilities
import com.zalvono.projectkailash.datasource.network.item.ConnectData
import com.zalvono.projectkailash.datasource.network.item.MyAccount
import com.zalvono.projectkailash.datasource.network.item.SuggestionResult
import com.zalvono.projectkailash.datasource.network.vo.AlbumCategoryVo
import com.zalvono.projectkailash.datasource.network.vo.AlbumListVo
import com.zalvono.projectkailash.datasource.network.vo.ApiPath
import com.zalvono.projectkailash.datasource.network.vo.BackupCheckVo
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.ConvertNeededListVo
import com.zalvono.projectkailash.datasource.network.vo.DiffVerVo
import com.zalvono.projectkailash.datasource.network.vo.DiffVo
import com.zalvono.projectkailash.datasource.network.vo.EncryptVo
import com.zalvono.projectkailash.datasource.network.vo.FullUserSettingsCompound
import com.zalvono.projectkailash.datasource.network.vo.ImageListVo
import com.zalvono.projectkailash.datasource.network.vo.ItemSetResultVo
import com.zalvono.projectkailash.datasource.network.vo.LoginVo
import com.zalvono.projectkailash.datasource.network.vo.MobileCompatibilityVo
import com.zalvono.projectkailash.datasource.network.vo.QueryVo
import com.zalvono.projectkailash.datasource.network.vo.SetSharedVo
import com.zalvono.projectkailash.datasource.network.vo.SettingAdminGetVo
import com.zalvono.projectkailash.datasource.network.vo.SettingUserVo
import com.zalvono.projectkailash.datasource.network.vo.SimilarListVo
import com.zalvono.projectkailash.datasource.network.vo.SimilarVo
import com.zalvono.projectkailash.datasource.network.vo.SmartCategoryListVo
import com.zalvono.projectkailash.datasource.network.vo.SuggestionVo
import com.zalvono.projectkailash.datasource.network.vo.TeamSpaceEnabledVo
import com.zalvono.projectkailash.datasource.network.vo.UploadVo
import com.zalvono.projectkailash.datasource.network.vo.UserInfoMeVo
import com.zalvono.projectkailash.datasource.network.vo.WizardVo
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableTags
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.PhotoRequestObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.UserInfoObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.VideoConvert
import com.zalvono.projectkailash.download.DownloadItem
import com.zalvono.projectkailash.download.DownloadService
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper
import com.zalvono.projectkailash.ui.publicshare.SharingManager
import com.zalvono.projectkailash.upload.UploadProgress
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.apiInTeamLib
import com.zalvono.projectkailash.util.event.ForceLogoutEvent
import com.zalvono.projectkailash.util.event.OtpNeededEvent
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.sylib.data.SynoURL
import com.zalvono.sylib.trustdevice.TrustDeviceManager
import com.zalvono.sylib.ui3.util.FileInfoHelper
import com.zalvono.sylib.util.IOUtils
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.applog.syhttp3.SyLogUtil
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import com.zalvono.sylibx.syhttp3.SyHttpClient
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore
import com.zalvono.sylibx.syhttp3.relay.RelayException
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import com.zalvono.sylibx.syhttp3.util.CgiEncryption
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.HttpCookie
import java.net.URI
import java.net.URL
import java.net.URLDecoder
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
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Singleton, so every caller shares one cookie-backed session, one API table and one service
 * cache. There are three injected clients: general requests, image loading and uploads.
 * updateHttpClientConfig gives all three the same user-entered address.
 */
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
        /**
         * sessionId and sharingSid read these cookie names, and clearCookies removes them before
         * each login.
         */
        private const val COOKIE_NAME_SID = "id"
        private const val COOKIE_NAME_SHARING_SID = "sharing_sid"
        private const val WEBAPI_DIR = "webapi/"
        /**
         * Minimum gap in milliseconds between in-loop progress callbacks in executeDownloadTask.
         * For example, a chunk written 150 ms after the last report is counted but not reported.
         */
        private const val UPDATE_INTERVAL_MILLIS = 200
        const val LIST_FOLDER_LIMIT = 1000
        const val LIST_ALBUM_LIMIT = 1000
        const val LIST_SMART_ALBUM_LIMIT = 1000
        const val LIST_IMAGE_LIMIT = 1000
        const val LIST_PHOTO_REQUEST_LIMIT = 1000
        /**
         * Only these two session cookies are removed by clearCookies. Every other cookie in the
         * store is left in place.
         */
        private val LOGOUT_CLEAR_COOKIES = arrayOf(
                COOKIE_NAME_SID,
                COOKIE_NAME_SHARING_SID
        )
    }

    /**
     * Outcome of queryAll: the base URL that answered and its parsed API list. queryAll only
     * builds it with both fields set.
     */
    class QueryResult(
            val httpUrl: HttpUrl? = null,
            val queryVo: QueryVo? = null
    )

    /**
     * Maps a download target to the query parameter that composeDownloadOriginalUrl writes. The id
     * is sent as a one-element JSON array; for example, UNIT with id 7 appends &unit_id=[7].
     */
    enum class DownloadType(val parameter: String) {
        ITEM("item_id"),
        UNIT("unit_id"),
        FOLDER("folder_id")
    }

    /**
     * Built by createRetrofit from the stored base URL. If the account was not linked at
     * construction and setEnvironment has not run yet, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit
    /**
     * Same base URL as retrofit but backed by the upload client. createApiService uses it only for
     * ApiUploadItem.UploadRequests.
     */
    private lateinit var uploadRetrofit: Retrofit
    /**
     * Holds one proxy per service interface. Each entry stays bound to the Retrofit that created
     * it until resetEnvironment clears the map; setEnvironment rebuilds Retrofit without clearing
     * it.
     */
    private val serviceMap: ConcurrentHashMap<Class<*>, Any> = ConcurrentHashMap()

    /**
     * Session id cached from the cookie store. Null means it is looked up again on the next
     * access; login paths set it to null before authenticating so the new cookie is read.
     */
    private var mSessionId: String? = null
    /**
     * Worked out once by deviceName and then reused for the life of this singleton.
     */
    private var mDeviceName: String? = null
    /**
     * Held by the coroutine that is running tryReLogin. Other callers find it locked and wait
     * instead of starting a second login.
     */
    private val waitReLoginLock = Mutex()

    /**
     * Pool of the queryAll call in progress. logout uses it to call shutdownNow on probes that are
     * still pending.
     */
    private var currentQueryAllExecutor: ExecutorService? = null

    /**
     * Only a linked login has a stored base URL to build Retrofit from. Otherwise the lateinit
     * fields stay unset until setEnvironment runs.
     */
    init {
        if (isLinked) {
            createRetrofit()
        }
    }

    /**
     * Scans the cookies for the resolved server URL and caches the value of the id cookie. If the
     * lookup throws, the empty string is cached, and later reads return empty without retrying
     * until mSessionId is reset to null. If no id cookie exists, the field stays null, so the
     * store is searched again on the next read.
     */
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
                    mSessionId = ""
                }
            }
            return mSessionId ?: ""
        }

    /**
     * Not cached: each read scans the cookie store again. It returns null when no sharing cookie
     * exists or when the prefix cannot form a URI.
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

    /**
     * Prefers the global device_name setting. If that is empty or equals Build.MODEL, it tries
     * bluetooth_name, and keeps the model if that is empty too. Example: device_name equal to the
     * model and bluetooth_name "X" gives "X".
     */
    val deviceName: String
        get() {
            if (mDeviceName == null) {
                var deviceName = Build.MODEL
                var name = Settings.Global.getString(context.contentResolver, "device_name")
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
     * When the force-HTTP setting does not apply (plain HTTP, tunnel or hole punch), this reports
     * true without checking. Otherwise the certificate storage decides.
     */
    val isPassCertVerification: Boolean
        get() = if (!shouldRespectForceHttpSetting()) {
            true
        } else CertificateStorageManager.isLegalCertificate()
    // if is not force http, don't check cert

    val apiCapabilities: ApiCapabilities
        get() {
            // Recomputed from the API table on every read. A missing API counts as version 1, so
            // after resetEnvironment only thresholds of 1 or lower pass.
            val browseItemVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiBrowseItem.API_ID))
            val browseAlbumVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiBrowseAlbum.API_ID))
            val browseFolderVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiBrowseFolder.API_ID))

            // Holds the upload item API's maximum version. The thumb-version and duplicate-hash
            // flags below compare it with 5 and 6.
            val browseSharedItemVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiUploadItem.API_ID))
            val uploadConvertedFileVersion = getApiMaxVersionWithName(ApiName.getApiName(ApiUploadConvertedFile.API_ID))
            // Converted-file support needs both the converted-file API and the concept API to be
            // listed, in addition to the list-convert version check below.
            val supportBrowseConverted = isSupportApi(ApiUploadConvertedFile.API_ID)
                    && isSupportApi(ApiBrowseConcept.API_ID)

            // Folder permission is looked up under its team-library API name. The RESTful flag is
            // true only when the server's thumbnail version is above the client's own
            // ApiThumbnail.API_VERSION.
            return ApiCapabilities(
                    isSupportRating = browseItemVersion >= ApiBrowseItem.SUPPORT_RATING_VERSION,
                    isSupportMotionPhoto = browseItemVersion >= ApiBrowseItem.SUPPORT_MOTION_PHOTO_VERSION,
                    isSupportAlbumSorting = browseAlbumVersion >= ApiBrowseAlbum.SUPPORT_ALBUM_SORTING_VERSION,
                    isSupportFolderPermission = isSupportApi(ApiSharingFolderPermission.API_ID, true),
                    isSupportFolderSetCover = browseFolderVersion >= ApiBrowseFolder.SUPPORT_SET_COVER_VERSION,
                    isSupportPhotoRequest = isSupportApi(ApiPhotoRequest.API_ID),
                    isSupportCustomUploadDateFolder = browseSharedItemVersion >= ApiUploadItem.SUPPORT_CUSTOM_UPLOAD_DATE_FOLDER_VER,
                    isSupportThumbVersion = browseSharedItemVersion >= 5,
                    isSupportDuplicateHash = browseSharedItemVersion >= 6,
                    isSupportRestfulApi = getApiMaxVersionWithName(ApiName.getApiName(ApiThumbnail.API_ID)) > ApiThumbnail.API_VERSION,
                    isSupportUploadConvertedFile = supportBrowseConverted && uploadConvertedFileVersion >= ApiUploadConvertedFile.SUPPORT_LIST_CONVERT,
                    isSupportCursorListTimeline = browseItemVersion >= ApiBrowseItem.SUPPORT_CURSOR_LIST_TIMELINE,
                    isSupportSimilarStacking = isSupportApi(ApiBrowseSimilar.API_ID)
            )
        }

    private val isUsingQuickConnect: Boolean
        get() = RelayUtil.isQuickConnectId(loginAddress)

    /**
     * Picks the personal or team-library name for the id, then reads its path. Throws ApiException
     * when the server did not list that API.
     */
    @Throws(ApiException::class)
    fun getApiPathWithId(apiId: String, inTeamLib: Boolean = false): String {
        return getApiPathWithName(ApiName.getApiName(apiId, inTeamLib))
    }

    @Throws(ApiException::class)
    fun getApiPathWithName(apiName: String): String {
        return loginInfoManager.getApiInfo(apiName).path
    }

    /**
     * Falls back to version 1 for an unlisted API, so capability checks never need to handle the
     * exception.
     */
    private fun getApiMaxVersionWithName(apiName: String): Int {
        return try {
            loginInfoManager.getApiInfo(apiName).maxVersion
        } catch (e: ApiException) {
            // return default version 1
            1
        }
    }

    /**
     * An API counts as supported exactly when its path lookup does not throw.
     */
    private fun isSupportApi(apiId: String, inTeamLib: Boolean = false): Boolean {
        return try {
            getApiPathWithId(apiId, inTeamLib)
            true
        } catch (e: ApiException) {
            false
        }
    }

    /**
     * Negotiated version, the lower of the server maximum and the client's own version. For
     * example, server 4 and client 2 gives 2, and an unlisted API gives 1.
     */
    fun getApiAvailableVersion(api: BaseApi): Int {
        return minOf(getApiMaxVersionWithName(ApiName.getApiName(api.API_ID)), api.API_VERSION)
    }

    /**
     * Creates the Retrofit proxy on first use and caches it per class. Upload request interfaces
     * go to the upload client and all others to the general client.
     */
    fun <T> createApiService(serviceClass: Class<T>): T {
        if (serviceMap[serviceClass] == null) {
            val retrofit = when (serviceClass) {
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

    /**
     * Blocking discovery from start to finish: builds candidate URLs from the entered address,
     * probes them and stores the winner. Every failure is printed and swallowed, including
     * InvalidUrlException when there are no candidates, so callers cannot detect failure through
     * exceptions.
     */
    fun doQueryAll() {
        try {
            // The predicate strips spaces and control characters at both ends, the same rule as
            // Java's String.trim.
            val trimmedAddress = loginInfoManager.userInputAddress.trim { it <= ' ' }

            // ConnectData expands the trimmed address and the scheme into the candidate URLs
            // probed below.
            val isQuickConnectId = ConnectData(trimmedAddress, isHttps)
            val possibleUrlList = isQuickConnectId.possibleUrlList
            if (possibleUrlList.isEmpty()) {
                throw InvalidUrlException()
            }

            // Try all candidate URLs and fetch API lists
            val queryResult = queryAll(possibleUrlList)
            // queryAll returns only with both fields set. The cast reads the server's API list as
            // a name-to-path map.
            setEnvironment(queryResult.queryVo?.data as Map<String, ApiPath>?, queryResult.httpUrl)

            // Runs only after setEnvironment succeeds and persists the linked state.
            storeEnvironment()

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Probes every URL in parallel and returns the first success from a port other than 5000 or
     * 5001. Successes on those two ports are held back and returned only after the other probes
     * finish or time out. If nothing succeeds, it rethrows a recorded failure in this order:
     * ApiException, then IOException, then any other cause, else CancellationException.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(ApiException::class, IOException::class, Throwable::class)
    fun queryAll(urls: List<URL>): QueryResult {
        // The pool has one thread per URL. An empty list makes newFixedThreadPool throw
        // IllegalArgumentException, because the pool size must be positive.
        val queryExecutor: ExecutorService = Executors.newFixedThreadPool(urls.size)
        val queryCompletionService = ExecutorCompletionService<Any>(queryExecutor)
        var firstSuccessPair: Pair<HttpUrl, QueryVo>? = null
        var lastIOException: IOException? = null
        var lastApiException: ApiException? = null
        var lastThrowable: Throwable? = null
        try {
            // Published so logout can call shutdownNow from another thread. The loop below then
            // stops via the shutdown check or InterruptedException.
            currentQueryAllExecutor = queryExecutor
            for (url in urls) {
                queryCompletionService.submit(QueryCallable(httpClient, url) as Callable<Any>)
            }

            // One pass per submitted probe. The first wait blocks without limit; each later one
            // gives up after 10 seconds and yields null, which just moves to the next pass. With
            // three URLs, the loop waits at most 20 seconds after the first completion.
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
                        // Each probe yields the URL it tried together with the parsed response.
                        // get() rethrows a probe failure wrapped in ExecutionException, which the
                        // generic catch below handles.
                        val queryURLPair = queryFuture.get() as Pair<URL, QueryVo>
                        val url = queryURLPair.first
                        val queryVo = queryURLPair.second

                        // Keep the error and continue to process the rest URLs
                        try {
                            // An unsuccessful envelope is recorded as an ApiException and the loop
                            // continues. A missing error object throws JSONException, which skips
                            // the inner catch and reaches the generic catch below.
                            if (!queryVo.success) {
                                val error = queryVo.error ?: throw JSONException("Query object has no error object.")
                                throw ApiException(error.code)
                            }
                        } catch (e: ApiException) {
                            lastApiException = e
                            continue
                        }

                        // A URL that does not parse as an HttpUrl makes requireNotNull throw
                        // IllegalArgumentException, which also lands in the generic catch.
                        val httpUrl = requireNotNull(url.toHttpUrlOrNull())
                        // Results on the default DSM ports are kept as a fallback
                        if ((url.port == 5000) || (url.port == 5001)) {
                            // A later default-port success replaces an earlier one, so the
                            // fallback kept is the last default-port answer to arrive.
                            firstSuccessPair = Pair(httpUrl, queryVo)
                            continue
                        }

                        // The first success on any other port wins at once. The finally block
                        // still shuts the pool down and cancels the slower probes.
                        return QueryResult(httpUrl, queryVo)
                    } else if (queryFuture != null) {
                        // The executor has been shut down
                        break
                    }
                } catch (e: InterruptedException) {
                    // Interruption, for example from logout's shutdownNow, stops the waiting. Any
                    // fallback found so far is still returned below.
                    e.printStackTrace()
                    break
                } catch (e: Exception) {
                    // Probe failures arrive wrapped, so the cause is sorted. Each ApiException
                    // replaces the previous one, only the first IOException is kept, and any other
                    // cause replaces lastThrowable.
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
            // Cleared in finally, so a later logout does not shut down this finished pool.
            currentQueryAllExecutor = null
        }

        // Fall back to a result on a default DSM port
        if (firstSuccessPair != null) {
            // The fallback outranks every recorded error, so a default-port answer succeeds even
            // when all other candidates failed.
            return QueryResult(firstSuccessPair.first, firstSuccessPair.second)
        }
        // No successes is a failure. Throw the error we found.
        if (lastApiException != null) {
            // CancellationException is reached when no probe produced a usable result or error,
            // for example when every poll timed out or the loop stopped after a shutdown.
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
     * Cancels running and queued calls on all three clients and drops their pooled connections, so
     * later requests open fresh connections.
     */
    fun evictConnectionPool() {
        for (client in listOf(httpClient, imageLoaderHttpClient, uploadHttpClient)) {
            client.client.dispatcher.cancelAll()
            client.client.connectionPool.evictAll()
        }
    }

    /**
     * Copies the credentials into LoginInfoManager and then pushes the new address to the clients.
     * It neither logs in nor probes URLs.
     */
    fun setAccountInfo(myAccount: MyAccount) {
        with(loginInfoManager) {
            userInputAddress = myAccount.userInputAddress
            account = myAccount.account
            password = myAccount.password
            otpCode = myAccount.otpCode
            trustDevice = myAccount.isTrustDevice
        }
        updateHttpClientConfig()
    }

    /**
     * Tells the image loader client whether the server's thumbnail API is newer than the client's,
     * based on the current API table.
     */
    private fun updateApiTransformer() {
        with(MyHttpClient) { imageLoaderHttpClient.updateApiTransformer(apiCapabilities.isSupportRestfulApi) }
    }

    /**
     * All three clients receive the same entered address. The image loader is refreshed afterwards
     * because its transformer depends on the capabilities.
     */
    private fun updateHttpClientConfig() {
        for (client in listOf(httpClient, imageLoaderHttpClient, uploadHttpClient)) {
            with(MyHttpClient) { client.updateUserInputAddress(loginInfoManager.userInputAddress) }
        }
        updateApiTransformer()
    }

    /**
     * Merges the API map, sets the base URL and rebuilds both Retrofit instances. A null baseUrl
     * leaves httpUrl null, because an empty string does not parse as an HttpUrl. createRetrofit
     * then receives the base string "nullwebapi/", which Retrofit rejects.
     */
    fun setEnvironment(apiMap: Map<String, ApiPath>?, baseUrl: HttpUrl?) {
        loginInfoManager.addAllApi(apiMap)
        loginInfoManager.httpUrl = baseUrl ?: "".toHttpUrlOrNull()
        createRetrofit()
    }

    /**
     * Marks the account as linked and persists the state. The init block checks this flag to
     * rebuild Retrofit on the next start.
     */
    fun storeEnvironment() {
        loginInfoManager.isLinked = true
        loginInfoManager.storeData()

        updateApiTransformer()
    }

    /**
     * Drops the session id, the cached service proxies and the stored login data. The Retrofit
     * instances remain until the next createRetrofit.
     */
    fun resetEnvironment() {
        mSessionId = null

        serviceMap.clear()
        loginInfoManager.clearData()
    }

    /**
     * Both instances use the base URL plus webapi/. They use a default GsonConverterFactory rather
     * than the injected gson, so responses are parsed without that instance's configuration.
     */
    private fun createRetrofit() {
        retrofit = Retrofit.Builder()
            .client(httpClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("${loginInfoManager.httpUrl}webapi/")
            .build()

        uploadRetrofit = Retrofit.Builder()
            .client(uploadHttpClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("${loginInfoManager.httpUrl}webapi/")
            .build()
    }

    /**
     * Runs the request lambda and checks the response envelope. On a relay failure or a
     * no-permission error it calls tryReLogin once and retries with isNeedReLogin false, so a
     * second failure is thrown. An unsuccessful envelope becomes an ApiException carrying the
     * server code. A successful data envelope with null data throws ApiException with code 2. A
     * missing body becomes InvalidUrlException for status 405 and HttpStatusException for any
     * other status.
     */
    private suspend fun <T : BaseVo?> executeCall(
        isNeedReLogin: Boolean = true,
        callBlock: suspend () -> Response<T>
    ): Response<T> {
        val response = try {
            callBlock()
        } catch (re: RelayException) {
            logRelayErrorIfNeeded(re)
            // Without permission to re-login, the relay error propagates unchanged. This also
            // limits the recursion to a single retry.
            if (!isNeedReLogin) throw re
            tryReLogin()
            return executeCall(false, callBlock)
        }

        response.body()?.let { responseBody ->
            if (!responseBody.success) {
                // The field-level error list from the server is kept in the thrown exception.
                responseBody.error?.let {
                    logApiErrorIfNeeded(it.code)
                    if (ApiException.isNoPermissionError(it.code) && isNeedReLogin) {
                        tryReLogin()
                        return executeCall(false, callBlock)
                    }
                    throw ApiException(it.code, it.errors)
                } ?: throw JSONException("${response.javaClass.simpleName} has no error object.")
            } else {
                // Only BaseDataVo envelopes must carry data. Plain envelopes pass on their success
                // flag alone.
                if ((responseBody is BaseDataVo<*>) && responseBody.data == null) throw ApiException(2)
                return response
            }
        } ?: if (response.code() == 405) {
            throw InvalidUrlException()
        } else {
            throw HttpStatusException(response.code())
        }
    }

    /**
     * Batched version of executeCall, with the same relay and re-login handling. The outer
     * envelope sets hasFail when any inner request failed, and the first inner error with a
     * numeric code decides the outcome. With ignoreInnerError the partial response is returned as
     * is, so callers can still read the entries that succeeded.
     */
    private suspend fun executeCompoundCall(
        ignoreInnerError: Boolean = false,
        isNeedReLogin: Boolean = true,
        callBlock: suspend () -> Response<out CompoundVo>
    ): Response<out CompoundVo> {
        val response = try {
            callBlock()
        } catch (re: RelayException) {
            logRelayErrorIfNeeded(re)
            if (!isNeedReLogin) throw re
            tryReLogin()
            return executeCompoundCall(ignoreInnerError, false, callBlock)
        }

        response.body()?.let { responseBody ->
            responseBody.data?.let { compoundVo ->
                if (compoundVo.hasFail && !ignoreInnerError) {
                    // Results are scanned in order, and inner errors without a numeric code are
                    // skipped. If no result has a code, the response is rejected as malformed.
                    compoundVo.result?.forEach { result ->
                        if (result.has("error")) {
                            val errorCode = result.getAsJsonObject("error")?.getAsJsonPrimitive("code")?.asInt
                            errorCode?.let {
                                logApiErrorIfNeeded(it)
                                if (ApiException.isNoPermissionError(it) && isNeedReLogin) {
                                    tryReLogin()
                                    return executeCompoundCall(ignoreInnerError, false, callBlock)
                                }
                                throw ApiException(it)
                            }
                        }
                    }
                    throw JSONException("Compound response format is not correct.")
                } else {
                    return response
                }
            } ?: if (response.code() == 405) {
                throw InvalidUrlException()
            } else {
                throw HttpStatusException(response.code())
            }
        } ?: if (response.code() == 405) {
            throw InvalidUrlException()
        } else {
            throw HttpStatusException(response.code())
        }
    }

    /**
     * Only relay errno 100 is reported to crash logging; other errno values are not logged.
     */
    private fun logRelayErrorIfNeeded(re: RelayException) {
        when (re.errno) {
            100 -> {
                CrashlyticsUtil.logException("Quickconnect", "RELAY_ERR_NO_SERVER_INFO", null)
            }
        }
    }

    /**
     * Records an analytics event for excluded-format errors just before the caller throws. Other
     * codes are not logged here.
     */
    private fun logApiErrorIfNeeded(errorCode: Int) {
        when {
            ApiException.isExcludedFormatError(errorCode) -> {
                firebaseAnalyticsHelper.logExcludedFormatEvent()
            }
        }
    }

    /**
     * Old session cookies are dropped before authenticating, so the cookie read afterwards belongs
     * to the new session.
     */
    suspend fun login() {
        clearCookies()
        return doAuthReq()
    }

    // Removes only the session cookies listed in LOGOUT_CLEAR_COOKIES.
    private fun clearCookies() {
        // Matches are collected first and removed afterwards, so the store is not changed while
        // its own lists are being iterated.
        val cookies = ArrayList<Pair<URI, HttpCookie>>()
        for (uri in cookieStore.getURIs()) {
            for (cookie in cookieStore.get(uri)) {
                if (LOGOUT_CLEAR_COOKIES.contains(cookie.name)) {
                    cookies.add(Pair(uri, cookie))
                }
            }
        }
        for (cookie in cookies) {
            cookieStore.remove(cookie.first, cookie.second)
        }
    }

    /**
     * Cancels any running discovery and fires a logout request without waiting for its result,
     * then clears local state at once. The session id is read when the call is built, before
     * resetEnvironment clears it. An ApiException while building the call (logout API not listed)
     * is ignored.
     */
    fun logout() {
        currentQueryAllExecutor?.shutdownNow()

        try {
            // The logout result is not used.
            SynoApiAuth.getLogoutCall(this, sessionId)?.enqueue(object : Callback<BaseVo> {
                override fun onResponse(call: Call<BaseVo>, response: Response<BaseVo>) {
                }

                override fun onFailure(call: Call<BaseVo>, t: Throwable) {
                }
            })
        } catch (ignored: ApiException) {
        }

        resetEnvironment()
    }

    /**
     * Only one re-login runs at a time. The first caller takes the mutex and logs in. Concurrent
     * callers check every second until it is released or 30 seconds pass, then return without
     * knowing the outcome, and their retried request reports any remaining error.
     */
    @Throws(ApiException::class)
    suspend fun tryReLogin(otpCode: Int? = null, trustDevice: Boolean? = null) {
        if (!waitReLoginLock.tryLock()) {
            // Another re-login is running; wait up to 30 seconds for it to finish
            waitReLoginLock.waitForUnlocked(30000L)
            return
        }
        try {
            // Auth Part: Get auth info
            if (otpCode != null) {
                // An OTP is sent only when the caller passes one explicitly. Automatic re-logins
                // clear both the code and the trust flag, so a stale code is not sent again.
                loginInfoManager.otpCode = otpCode.toString()
                loginInfoManager.trustDevice = trustDevice ?: false
            } else {
                loginInfoManager.otpCode = null
                loginInfoManager.trustDevice = false
            }

            mSessionId = null
            login()
        } catch (apiEx: ApiException) {
            // Force-logout and OTP-needed errors are posted on the event bus and then replaced by
            // ApiException.handled. All other API errors are rethrown unchanged.
            if (ApiException.determineForceLogoutError(apiEx)) {
                EventBus.getDefault().post(ForceLogoutEvent())
                throw ApiException.handled
            } else if (ApiException.needOtp(apiEx.errorCode)) {
                // Only the censored device id is logged.
                SyLog.d("[OTP] During API req, errCode: ${apiEx.errorCode}, did: $censoredOtpDeviceId", apiEx)
                EventBus.getDefault().post(OtpNeededEvent(apiEx.errorCode))
                throw ApiException.handled
            } else {
                throw apiEx
            }
        } finally {
            // Runs on every exit path, including the rethrows above, so waiting callers are
            // released.
            waitReLoginLock.unlockIfLocked()
        }
    }


    /**
     * Tries login up to retry times, recursing with retry - 1. With retry 3 and every attempt
     * failing, three logins run and the last exception is thrown. Retry 0 or below throws a bare
     * Throwable without trying.
     */
    @Throws(Throwable::class)
    suspend fun doBackupReconnect(delay: Int, retry: Int = 1) {
        if (retry <= 0) {
            throw Throwable()
        }
        try {
            mSessionId = null
            login()
        } catch (t: Exception) {
            if (retry > 1) {
                doBackupReconnect(delay, retry - 1)
            } else {
                throw t
            }
        }
    }

    /**
     * executeCall(false) turns off the re-login retry. A body without data throws ApiException
     * with its default code.
     */
    @Throws(ApiException::class)
    private suspend fun doEncryptionReq(): EncryptVo.CipherData {
        return (executeCall(false) { SynoApiEncryption.getInfoResponse(this) } as Response<EncryptVo>)
                .body()?.data ?: throw ApiException()
    }

    /**
     * Login runs with re-login turned off, so a failed login cannot recurse into tryReLogin. When
     * the response carries a device id, it is stored for the current host and account.
     */
    @Throws(ApiException::class)
    private suspend fun doAuthReq() {
        val response = executeCall(false) {
            SynoApiAuth.getLoginResponse(this,
                    loginInfoManager.account,
                    loginInfoManager.password,
                    loginInfoManager.otpCode,
                    loginInfoManager.trustDevice)
        } as Response<LoginVo>

        response.body()?.data?.did?.let {
            setOtpDeviceId(it)
        }
    }

    /**
     * Encrypts the parameter pairs using the server's public key, cipher text, token and server
     * time, then flattens the result into a map. A repeated name keeps its last value. A missing
     * public key throws IllegalArgumentException before any encryption.
     */
    suspend fun getEncryptMap(paramList: List<Pair<String, String>>): Map<String, String> {
        val data = doEncryptionReq()
        val encryption = CgiEncryption()
        if (data.publicKey == null) {
            throw IllegalArgumentException("PublicKey should not be null")
        }
        encryption.setPublicKeyFromB64PKCS(data.publicKey!!)
        encryption.setCipherText(data.cipherKey)
        encryption.setCipherToken(data.cipherToken)
        val ans = encryption.encryptFromParamList(paramList, data.serverTime)

        val encryptionMap: MutableMap<String, String> = HashMap()
        for (it in ans) {
            encryptionMap[it.first] = it.second
        }
        return encryptionMap
    }

    /**
     * The name depends on the rename-before-upload preference.
     */
    fun getUploadName(uploadItem: UploadQueueTable): String = ApiUploadItem.getUploadName(preferenceManager.renameBeforeUpload, uploadItem)

    /**
     * Keyed by the host of the base URL plus the account. With no base URL, the host key is the
     * empty string.
     */
    val otpDeviceId: String?
        get() {
            val ip: String = loginInfoManager.httpUrl?.host ?: ""
            return TrustDeviceManager.getInstance(context).getDeviceId(ip, loginInfoManager.account)
        }

    /**
     * Keeps the first eight characters and masks the rest. For example, a 12-character id shows
     * eight characters and four asterisks. Ids of eight characters or fewer are unchanged, and a
     * null or empty id gives n/a.
     */
    val censoredOtpDeviceId: String
        get() {
            var otpDid = otpDeviceId ?: "n/a"
            if (otpDid.isEmpty()) {
                otpDid = "n/a"
            } else {
                val needReplace: Int = Integer.min(8, otpDid.length)
                otpDid = otpDid.replaceRange(needReplace, otpDid.length, "*".repeat(otpDid.length - needReplace))
            }
            return otpDid
        }

    /**
     * Uses the same host and account key as otpDeviceId, so a stored id can be read back.
     */
    private fun setOtpDeviceId(did: String) {
        val ip: String = loginInfoManager.httpUrl?.host ?: ""
        TrustDeviceManager.getInstance(context).addDeviceId(ip, loginInfoManager.account, did)
    }

    /**
     * Starts the upload on the IO dispatcher and returns the Deferred at once. Re-login is turned
     * off, so relay and permission failures surface when the Deferred is awaited.
     */
    suspend fun uploadAsync(
        uploadItem: UploadQueueTable,
        progress: UploadProgress.Progress,
        userName: String,
        isSupportConcept: Boolean,
        isSupportSimilarPhoto: Boolean
    ): Deferred<Response<UploadVo>> {
        val uploadProgress = UploadProgress(progress)
        return AppScope.async(Dispatchers.IO) {
            executeCall(false) {
                uploadResponse(
                    table = uploadItem,
                    uploadProgress = uploadProgress,
                    userName = userName,
                    isSupportConcept = isSupportConcept,
                    isSupportSimilarPhoto = isSupportSimilarPhoto
                )
            }
        }
    }

    /**
     * Servers whose upload item API is below version 4 get the legacy compound check.
     * requireNotNull turns a null result from either path into IllegalArgumentException.
     */
    suspend fun backupCheck(images: List<ImageTable>): List<BackupCheckVo.BaseBackupCheckVo> {
        return if (getUseLegacyBackupCheckMethod()) {
            requireNotNull(legacyBackupCheckCompound(images))
        } else {
            requireNotNull(executeCall {
                ApiUploadItem.createBackupCheckResponse(
                    connectionManager = this@ConnectionManager,
                    images = images,
                )
            }.body()?.data?.list)
        }
    }

    // Backup Check API starts from 4, so check is it less than 4
    private fun getUseLegacyBackupCheckMethod(): Boolean {
        return if (getApiMaxVersionWithName(ApiName.getApiName(ApiUploadItem.API_ID)) < 4) {
            true
        } else {
            false
        }
    }

    /**
     * Sends the legacy parameters as one compound request and merges the first two result lists
     * element by element. Any parsing failure returns null, including a response with fewer than
     * two results.
     */
    private suspend fun legacyBackupCheckCompound(
        images: List<ImageTable>
    ): List<BackupCheckVo.BaseBackupCheckVo>? {
        val param = ApiUploadItem.generateLegacyBackupCheckParameters(this, images)
        val response = executeCompoundCall {
            val commonResponse = ApiCompound.getRequestResponse(
                connectionManager = this,
                compoundItems = param
            )
            commonResponse
        }
        return try {
            // Only the first two compound results are parsed and merged pairwise
            response.body()?.data?.result?.take(2)?.map {
                val s = it.getAsJsonObject("data").getAsJsonArray("list")
                s.map {
                    gson.fromJson(it, BackupCheckVo.BaseBackupCheckVo::class.java)
                }
            }?.map {
                it.toTypedArray()
            }?.let {
                // zip stops at the shorter list, so lists of 10 and 8 entries give 8 merged
                // entries.
                it[0].zip(it[1]) { obj0, obj1 ->
                    BackupCheckVo.BaseBackupCheckVo.merge(obj0, obj1)
                }
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Offset paging. A response without a list gives an empty result, while server errors still
     * throw from executeCall.
     */
    suspend fun listTimelineByOffset(
        offset: Int,
        inTeamLib: Boolean
    ): List<ImageObjectVo> {
        return executeCall {
            ApiBrowseItem.getListTimelineResponse(
                connectionManager = this,
                offset = offset,
                inTeamLib = inTeamLib
            )
        }.body()?.data?.list ?: emptyList()
    }

    /**
     * idBefore is forwarded unchanged as the cursor for the list request, including null.
     */
    @Throws(ApiException::class, JSONException::class, CancellationException::class, RelayException::class)
    suspend fun listTimelineById(inTeamLib: Boolean, idBefore: Long?): List<ImageObjectVo> {
        val response: Response<ImageListVo> = executeCall {
            ApiBrowseItem.getListAllResponse(this, inTeamLib, idBefore)
        }
        return response.body()?.data?.list ?: emptyList()
    }

    @Throws(ApiException::class, JSONException::class, CancellationException::class, RelayException::class)
    suspend fun listSimilar(inTeamLib: Boolean, idBefore: Long?): List<SimilarVo> {
        val response: Response<SimilarListVo> = executeCall {
            ApiBrowseSimilar.getListAllResponse(this, inTeamLib, idBefore)
        }
        return response.body()?.data?.list ?: emptyList()
    }
    
    @Throws(ApiException::class, JSONException::class, CancellationException::class, RelayException::class)
    suspend fun listNormalAlbumImages(
        offset: Int,
        albumId: Long,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection
    ): List<ImageObjectVo> {
        val response: Response<ImageListVo> = executeCall {
            ApiBrowseItem.getListNormalAlbumResponse(this, offset, albumId, sortBy, sortDirection)
        }
        return response.body()?.data?.list ?: emptyList()
    }

    @Throws(ApiException::class, JSONException::class, CancellationException::class, RelayException::class)
    suspend fun listSharedWithMeAlbumImages(
        offset: Int,
        passphrase: String,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection
    ): List<ImageObjectVo> {
        val response: Response<ImageListVo> = executeCall {
            ApiBrowseItem.getListSharedWithMeAlbumResponse(this, offset, passphrase, sortBy, sortDirection)
        }
        return response.body()?.data?.list ?: emptyList()
    }

    @Throws(ApiException::class, JSONException::class, CancellationException::class, RelayException::class)
    suspend fun getImageAddress(idList: List<Long>, inTeamLib: Boolean): List<ImageObjectVo> {
        val response: Response<ImageListVo> = executeCall {
            ApiBrowseItem.getImageAddressResponse(this, idList, inTeamLib)
        }
        return response.body()?.data?.list ?: emptyList()
    }

    /**
     * Folders and images are deleted in one compound request. Any inner failure throws the first
     * error that has a code.
     */
    suspend fun deleteItems(folders: List<IFolderItem>, images: List<IFolderItem>) {
        executeCompoundCall {
            val requestList = ApiBrowseItem.generateDeleteParameters(this, folders, images)
            return@executeCompoundCall ApiCompound.getRequestResponse(this, requestList)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if the response carries no data. The two diff
     * methods below follow the same rule.
     */
    suspend fun getDiffVer(inTeamLib: Boolean): DiffVerVo.Data {
        val response = executeCall {
            ApiBrowseDiff.getDiffVerResponse(this, inTeamLib)
        }.body()

        return requireNotNull(response?.data)
    }

    suspend fun getDiff(inTeamLib: Boolean): DiffVo.Data {
        val response = executeCall {
            ApiBrowseDiff.getTimelineDiffResponse(this, inTeamLib)
        }.body()

        return requireNotNull(response?.data)
    }

    suspend fun getAlbumDiff(): DiffVo.Data {
        val response = executeCall {
            ApiBrowseDiff.getAlbumDiffResponse(this)
        }.body()

        return requireNotNull(response?.data)
    }

    suspend fun listNormalAlbum(offset: Int): List<NormalAlbumObjectVo> {
        val response = executeCall {
            ApiBrowseAlbum.getListAlbumResponse(this, offset)
        }.body()

        return response?.data?.list ?: emptyList()
    }

    suspend fun getNormalAlbumById(albumId: Long): List<NormalAlbumObjectVo> {
        val response = executeCall {
            ApiBrowseAlbum.getNormalAlbumByIdResponse(this, albumId)
        }.body()

        return response?.data?.list ?: emptyList()
    }

    // Album
    suspend fun getNormalAlbumByPassphrase(passphrase: String): List<NormalAlbumObjectVo> =
        executeCall {
            ApiBrowseAlbum.getNormalAlbumByPassphraseResponse(
                this,
                passphrase
            )
        }.body()?.data?.list
            ?: emptyList()

    /**
     * Returns the created album, or null when the response does not include it.
     */
    suspend fun createNormalAlbum(albumName: String, item: List<Long>? = null): NormalAlbumObjectVo? =
        executeCall {
            ApiBrowseNormalAlbum.getCreateNormalAlbumResponse(this, albumName, item)
        }.body()?.data?.album

    suspend fun createTemporarySharedAlbum(
        albumName: String,
        item: List<Long>? = null
    ): NormalAlbumObjectVo? =
        executeCall {
            ApiBrowseNormalAlbum.getCreateTemporarySharedAlbumResponse(
                this,
                albumName,
                item
            )
        }.body()?.data?.album

    suspend fun addItemToAlbum(albumId: Long, item: List<Long>) {
        executeCall {
            ApiBrowseNormalAlbum.getAddItemResponse(this, albumId, item)
        }
    }

    suspend fun addItemToSharedWithMe(passphrase: String, item: List<Long>) {
        executeCall {
            ApiBrowseNormalAlbum.getAddItemToShareWithMeResponse(this, passphrase, item)
        }
    }

    suspend fun deleteItemFromAlbum(albumId: Long, item: List<Long>) {
        executeCall {
            ApiBrowseNormalAlbum.getDeleteItemResponse(this, albumId, item)
        }
    }

    /**
     * Requests a single id and reads the condition of the first returned entry. No entry, or an
     * entry without a condition, gives null.
     */
    suspend fun getAlbumCondition(albumId: Long): AlbumCondition? {
        val responseVo = executeCall {
            ApiBrowseConditionAlbum.getByIdResponse(
                this@ConnectionManager,
                arrayOf(albumId)
            )
        }.body()
        return responseVo?.data?.list?.getOrNull(0)?.additional?.condition
    }

    suspend fun setAlbumCondition(
        albumId: Long,
        condition: AlbumConditionRequestItem
    ) {
        executeCall {
            ApiBrowseConditionAlbum.getSetConditionResponse(
                this@ConnectionManager,
                albumId,
                condition
            )
        }
    }

    suspend fun deleteItemFromShareWithMe(passphrase: String, item: List<Long>) {
        executeCall {
            ApiBrowseNormalAlbum.getDeleteItemFromShareWithMeResponse(
                this@ConnectionManager,
                passphrase,
                item
            )
        }
    }

    suspend fun albumSetCover(albumId: Long, itemId: Long) {
        executeCall {
            ApiBrowseAlbum.getSetCoverResponse(
                this@ConnectionManager,
                albumId,
                itemId
            )
        }
    }

    /**
     * only supports [AlbumRepository.SmartAlbumType.PERSON] and
     * [AlbumRepository.SmartAlbumType.CONCEPT]
     */
    suspend fun smartAlbumSetCover(
        smartAlbumId: Long,
        itemId: Long,
        inTeamLib: Boolean,
        type: AlbumRepository.SmartAlbumType
    ) {
        // Any other type sends no request and returns normally, so callers get no error for it.
        when (type) {
            AlbumRepository.SmartAlbumType.PERSON -> {
                executeCall {
                    ApiBrowsePerson.getSetCoverResponse(
                        this@ConnectionManager,
                        smartAlbumId,
                        itemId,
                        inTeamLib
                    )
                }
            }

            AlbumRepository.SmartAlbumType.CONCEPT -> {
                executeCall {
                    ApiBrowseConcept.getSetCoverResponse(
                        this@ConnectionManager,
                        smartAlbumId,
                        itemId,
                        inTeamLib
                    )
                }
            }

            else -> {
                /* DO NOTHING */
            }
        }
    }

    /**
     * Sends the show and hide lists together as one compound request.
     */
    suspend fun personShowHide(
        showIdList: List<Long>,
        hideIdList: List<Long>,
        inTeamLib: Boolean,
    ) {
        executeCompoundCall {
            val compoundEvent = ApiBrowsePerson.generateShowHideParameters(
                this@ConnectionManager,
                showIdList,
                hideIdList,
                inTeamLib
            )
            val apiInfo = ApiCompound.getRequestResponse(
                this@ConnectionManager,
                compoundEvent
            )

            apiInfo
        }
    }


    /**
     * The target id, merged ids and name are built into one compound request.
     */
    suspend fun personMerge(
        targetId: Long,
        mergedId: List<Long>,
        name: String,
        inTeamLib: Boolean,
    ) {
        executeCompoundCall {
            val compoundEvent = ApiBrowsePerson.generateMergeParameters(
                this@ConnectionManager,
                targetId,
                mergedId,
                name,
                inTeamLib
            )
            val apiInfo = ApiCompound.getRequestResponse(
                this@ConnectionManager,
                compoundEvent
            )
            apiInfo
        }
    }

    // People/Faces
    suspend fun personListFace(personId: Long, itemId: List<Long>, inTeamLib: Boolean): List<FaceItem> {
        val response = executeCall { ApiBrowsePerson.getListFaceResponse(this, personId, itemId, inTeamLib) }
        return response.body()?.data?.list ?: emptyList()
    }

    suspend fun personDeleteFace(personId: Long, faceId: List<Long>, inTeamLib: Boolean) {
        executeCall { ApiBrowsePerson.getDeleteFaceResponse(this, personId, faceId, inTeamLib) }
    }

    suspend fun separateFace(faceId: List<Long>, name: String, targetId: Long, inTeamLib: Boolean) {
        executeCall { ApiBrowsePerson.getSeparateResponse(this, faceId, name, targetId, inTeamLib) }
    }

    suspend fun conceptHideItem(conceptId: Long, itemId: List<Long>, inTeamLib: Boolean) {
        executeCall { ApiBrowseConcept.getHideItemResponse(this, conceptId, itemId, inTeamLib) }
    }

    suspend fun albumSetName(albumId: Long, name: String) {
        executeCall { ApiBrowseAlbum.getSetNameResponse(this, albumId, name) }
    }

    suspend fun deleteAlbum(albumId: Long) {
        executeCall { ApiBrowseAlbum.getDeleteResponse(this, listOf(albumId)) }
    }
    suspend fun copyMovePhotos(action: ApiBrowseFolder.FolderAction, idList: List<Long>, targetId: Long, inTeamLib: Boolean) {
        executeCall { copyMovePhotos2(action, idList, targetId, inTeamLib) }
    }

    // SharedAlbum
    suspend fun listSharedWithMeAlbum(offset: Int): List<NormalAlbumObjectVo> {
        val response = executeCall { ApiSharingMisc.getListSharedWithMeResponse(this, offset) }
        return response.body()?.data?.list ?: emptyList()
    }

    /**
     * Collects the category ids and skips entries whose id is null.
     */
    suspend fun listEnabledSmartAlbum(): List<String> {
        val response = executeCall {
            ApiBrowseCategory.getGetResponse(this)
        }.body()?.data

        val result= mutableListOf<String>()
        response?.list?.forEach {
            it.id?.let { id -> result.add(id) }
        }

        return result
    }

    /**
     * Each supported type calls its own cover API. Any other type sends no request and returns an
     * empty list.
     */
    suspend fun listCategoryCover(
        type: AlbumRepository.SmartAlbumType,
        inTeamLib: Boolean
    ): List<SmartCategoryObjectVo> {
        // Each smart album type has its own cover API
        val response = when (type) {
            AlbumRepository.SmartAlbumType.PERSON -> {
                executeCall { ApiBrowsePerson.getListPersonCoverResponse(this, inTeamLib) }
            }

            AlbumRepository.SmartAlbumType.CONCEPT -> {
                executeCall { ApiBrowseConcept.getListConceptCoverResponse(this, inTeamLib) }
            }

            AlbumRepository.SmartAlbumType.PLACE -> {
                executeCall { ApiBrowseGeocoding.getListGeoCoverResponse(this, inTeamLib) }
            }

            AlbumRepository.SmartAlbumType.TAG -> {
                executeCall { ApiBrowseGeneralTag.getListTagCoverResponse(this, inTeamLib) }
            }

            else -> {
                null
            }
        }

        return response?.body()?.data?.list ?: emptyList()
    }

    // Types without a cover request give an empty list.
    suspend fun listTimelineImageCover(type: AlbumRepository.SmartAlbumType, inTeamLib: Boolean): List<ImageObjectVo> {
        val response = when (type) {
            AlbumRepository.SmartAlbumType.SIMILAR -> executeCall {
                ApiBrowseSimilarItem.getListSimilarCoverResponse(this, inTeamLib)
            }
            AlbumRepository.SmartAlbumType.VIDEO -> executeCall {
                ApiBrowseItem.getListVideoAlbumCoverResponse(this, inTeamLib)
            }
            AlbumRepository.SmartAlbumType.RECENTLY_ADDED -> executeCall {
                ApiBrowseRecentlyAdded.getListCoverResponse(this, inTeamLib)
            }
            else -> null
        }
        val vo = response?.body()
        return (vo?.data?.list ?: listOf())
    }

    // Types without a smart album request give an empty list.
    suspend fun listSmartAlbum(type: AlbumRepository.SmartAlbumType, offset: Int, inTeamLib: Boolean): List<SmartCategoryObjectVo> {
        val response = when (type) {
            AlbumRepository.SmartAlbumType.PERSON -> executeCall {
                ApiBrowsePerson.getListPersonResponse(this, offset, inTeamLib)
            }
            AlbumRepository.SmartAlbumType.CONCEPT -> executeCall {
                ApiBrowseConcept.getListConceptResponse(this, offset, inTeamLib)
            }
            AlbumRepository.SmartAlbumType.PLACE -> executeCall {
                ApiBrowseGeocoding.getListGeoResponse(this, offset, inTeamLib)
            }
            AlbumRepository.SmartAlbumType.TAG -> executeCall {
                ApiBrowseGeneralTag.getListTagResponse(this, offset, inTeamLib)
            }
            else -> null
        }
        val vo = response?.body()
        return (vo?.data?.list ?: listOf())
    }

    /**
     * Only person, tag, place and concept send a request; other types return an empty list.
     */
    suspend fun listSmartAlbumContent(id: Long, type: AlbumRepository.SmartAlbumType, offset: Int, inTeamLib: Boolean): List<ImageObjectVo> {
        val response: Response<ImageListVo>? =
            when (type) {
                AlbumRepository.SmartAlbumType.PERSON -> executeCall {
                        ApiBrowseItem.getListPersonAlbumResponse(
                            this@ConnectionManager,
                            offset,
                            id,
                            inTeamLib
                        )
                    }

                AlbumRepository.SmartAlbumType.TAG -> executeCall {
                    ApiBrowseItem.getListGeneralTagAlbumResponse(
                        this@ConnectionManager,
                        offset,
                        id,
                        inTeamLib
                    )
                }

                AlbumRepository.SmartAlbumType.PLACE -> executeCall {
                        ApiBrowseItem.getListGeoAlbumResponse(
                            this@ConnectionManager,
                            offset,
                            id,
                            inTeamLib
                        )
                    }

                AlbumRepository.SmartAlbumType.CONCEPT -> executeCall {
                    ApiBrowseItem.getListConceptAlbumResponse(
                        this@ConnectionManager,
                        offset,
                        id,
                        inTeamLib
                    )
                }

                else -> null
            }
        return response?.body()?.data?.list ?: emptyList()
    }

    suspend fun getSmartAlbumById(type: AlbumRepository.SmartAlbumType, idList: List<Long>, inTeamLib: Boolean): List<SmartCategoryObjectVo> {
        val resp = when (type) {
            AlbumRepository.SmartAlbumType.PERSON -> executeCall { ApiBrowsePerson.getGetResponse(this@ConnectionManager, idList, inTeamLib) }
            AlbumRepository.SmartAlbumType.CONCEPT -> executeCall { ApiBrowseConcept.getGetResponse(this@ConnectionManager, idList, inTeamLib) }
            AlbumRepository.SmartAlbumType.PLACE -> executeCall { ApiBrowseGeocoding.getGetResponse(this@ConnectionManager, idList, inTeamLib) }
            AlbumRepository.SmartAlbumType.TAG -> executeCall { ApiBrowseGeneralTag.getGetResponse(this@ConnectionManager, idList, inTeamLib) }
            else -> null
        }
        return resp?.body()?.data?.list ?: listOf()
    }

    /**
     * Handles person, place and tag only. Concept and every other type return an empty list
     * without a request.
     */
    suspend fun listSmartExistingAlbum(id: Long, type: AlbumRepository.SmartAlbumType, offset: Int): List<NormalAlbumObjectVo> {
        val resp = when(type) {
            AlbumRepository.SmartAlbumType.PERSON -> executeCall { ApiBrowseNormalAlbum.getListPersonAlbumResponse(this@ConnectionManager, id, offset) }
            AlbumRepository.SmartAlbumType.PLACE -> executeCall { ApiBrowseNormalAlbum.getListGeocodingAlbumResponse(this@ConnectionManager, id, offset) }
            AlbumRepository.SmartAlbumType.TAG -> executeCall { ApiBrowseNormalAlbum.getListGeneralTagAlbumResponse(this@ConnectionManager, id, offset) }
            else -> null
        }

        return resp?.body()?.data?.list ?: listOf()
    }

    suspend fun renamePerson(id: Long, name: String, inTeamLib: Boolean) {
        executeCall { ApiBrowsePerson.getSetResponse(this@ConnectionManager, id, name, inTeamLib) }
    }

    suspend fun listFolder(offset: Int, parentId: Long, inTeamLib: Boolean): List<FolderObjectVo> =
        executeCall {
            // A negative parent id lists from the top level
            ApiBrowseFolder.getListResponse(
                this@ConnectionManager,
                parentId.takeIf { it >= 0 },
                offset,
                inTeamLib
            )
        }
            .body()?.data?.list.orEmpty()

    /**
     * A null folder id requests the root. A missing root throws IllegalArgumentException.
     */
    suspend fun getRootFolder(inTeamLib: Boolean): FolderObjectVo =
        requireNotNull(
            executeCall { ApiBrowseFolder.getGetResponse(this@ConnectionManager, null, inTeamLib) }
                .body()?.data?.folder
        )

    suspend fun getFolderFullInfo(folderId: Long, inTeamLib: Boolean): FolderObjectVo? =
        executeCall { ApiBrowseFolder.getGetResponse(this@ConnectionManager, folderId, inTeamLib) }
            .body()?.data?.folder

    suspend fun listFolderImage(offset: Int, folderId: Long, inTeamLib: Boolean): List<ImageObjectVo> =
        executeCall {
            ApiBrowseItem.getListFolderResponse(this@ConnectionManager, offset, folderId, inTeamLib)
        }
            .body()?.data?.list.orEmpty()

    /**
     * Uses only the first returned entry's units. No entry gives an empty list.
     */
    suspend fun getUnits(id: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): List<UnitItem> {
        val response = executeCall {
            ApiBrowseUnit.getUnitsResponse(this@ConnectionManager, id, inTeamLib, getParamBuilder)
        }

        return response.body()?.data?.list?.getOrNull(0)?.unit ?: emptyList()
    }

    /**
     * A missing item throws ItemNotExistedException, where most lookups here return null or an
     * empty list.
     */
    suspend fun getImageFullInfo(id: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): ImageObjectVo {
        val response = executeCall {
            ApiBrowseItem.getImageFullInfoResponse(this@ConnectionManager, id, inTeamLib, getParamBuilder)
        }

        return response.body()?.data?.list?.getOrNull(0) ?: throw ItemNotExistedException()
    }

    /**
     * The library scope comes from the home-in-team-library preference, not from a parameter.
     */
    suspend fun renameFolder(id: Long, name: String): FolderObjectVo? {
        val response = executeCall {
            ApiBrowseFolder.getRenameResponse(
                this@ConnectionManager,
                id,
                name,
                preferenceManager.isHomeInTeamLib
            )
        }

        return response.body()?.data?.folder
    }

    suspend fun createFolder(parentId: Long, name: String, inTeamLib: Boolean): FolderObjectVo? {
        val response = executeCall {
            ApiBrowseFolder.getCreateResponse(this@ConnectionManager, parentId, name, inTeamLib)
        }

        return response.body()?.data?.folder
    }

    suspend fun copyMoveFolders(action: ApiBrowseFolder.FolderAction, idList: List<Long>, targetId: Long, inTeamLib: Boolean) {
        executeCompoundCall {
            val paramList = ApiBrowseFolder.generateFolderActionParameters(
                this@ConnectionManager,
                action,
                idList,
                targetId,
                inTeamLib,
                preferenceManager.copyMoveDefaultAction
            )
            ApiCompound.getRequestResponse(this@ConnectionManager, paramList)
        }
    }

    suspend fun folderSetCover(folderId: Long, ids: Array<Long>, inTeamLib: Boolean) {
        executeCall {
            ApiBrowseFolder.setFolderCover(this@ConnectionManager, folderId, ids, inTeamLib)
        }
    }

    // Server calls for sharing: passwords, permissions, user groups and tags.
    /**
        Share link
     */
    suspend fun tryPassword(passphrase: String, password: String) {
        executeCall {
            SynoCoreSharingLogin.getLoginResponse(this@ConnectionManager, passphrase, password)
        }
    }

    /**
     * Albums and single items use different sharing APIs; both return the share data, or null when
     * it is absent.
     */
    suspend fun setShared(isAlbum: Boolean, itemId: Long, enabled: Boolean): SetSharedVo.ShareData? {
        return executeCall {
            (if (isAlbum) {
                ApiSharingAlbum.setSharedResp(this@ConnectionManager, itemId, enabled)
            } else {
                SynoPhotosShareItem.setSharedResp(this@ConnectionManager, itemId, enabled)
            })
        }.body()?.data
    }

    suspend fun updateSharingPermission(passphrase: String, permission: List<UpdatePermissionItem>, password: String?, expiration: Long?, inTeamLib: Boolean) {
        executeCall {
            ApiSharingPassphrase.getUpdatePermissionResponse(this@ConnectionManager, passphrase, permission, password, expiration, inTeamLib)
        }
    }

    suspend fun updateFolderSharingPermission(folderId: Long, privacyType: SharingManager.PrivacyType, permission: List<UpdatePermissionItem>? = null,
                                              password: String? = null) {
        // Read once before the call, so a retry after re-login sends the same value.
        val applyPermissionToSubfolders = preferenceManager.applyPermissionToSubfolders
        executeCall {
            ApiSharingFolderPermission.getUpdateResponse(this@ConnectionManager, folderId, privacyType, applyPermissionToSubfolders, permission, password)
        }
    }

    suspend fun listUserGroup(): List<ShareRole> {
        return executeCall {
            ApiSharingMisc.getListUserGroupResponse(this@ConnectionManager)
        }.body()?.data?.list.orEmpty()
    }

    suspend fun createTag(name: String, isInTeamLib: Boolean): ImageTableTags? {
        return executeCall {
            ApiBrowseGeneralTag.getCreateResponse(this@ConnectionManager, name, isInTeamLib)
        }.body()?.data?.tag
    }

    suspend fun addTag(idList: List<Long>, tagList: List<Long>, isInTeamLib: Boolean) {
        // Nothing is sent when either list is empty; removeTag below follows the same rule.
        if (idList.isNotEmpty() && tagList.isNotEmpty()) {
            executeCall {
                ApiBrowseItem.getAddTagResponse(this@ConnectionManager, idList, tagList, isInTeamLib)
            }
        }
    }

	/* remove tags from items */
	suspend fun removeTag(idList: List<Long>, tagList: List<Long>, isInTeamLib: Boolean) {
		if (idList.isNotEmpty() && tagList.isNotEmpty())
			executeCall { ApiBrowseItem.getRemoveTagResponse(this, idList, tagList, isInTeamLib) }
	}

    /* edit photo info and rating */
    suspend fun editPhotoInfo(idList: List<Long>, description: String, rating: Int, isInTeamLib: Boolean) {
        executeCall { ApiBrowseItem.getSetPhotoInfoResponse(this, idList, description, rating, isInTeamLib) }
    }

    /* edit photo rating */
    suspend fun editPhotoRating(idList: List<Long>, rating: Int, isInTeamLib: Boolean) {
        executeCall { ApiBrowseItem.getSetPhotoRatingResponse(this, idList, rating, isInTeamLib) }
    }

    /* edit taken time */
    suspend fun editPhotoTime(idList: List<Long>, time: Long, isInTeamLib: Boolean) {
        val response = executeCall { ApiBrowseItem.getSetPhotoTimeResponse(this, idList, time, isInTeamLib) }
        // The call can succeed while still reporting per-item failures. Any entry in errorList
        // throws ItemEditException.
        val apiResult = response.body() as ItemSetResultVo?
        if (apiResult?.data?.errorList?.isNotEmpty() == true) throw ItemEditException()
    }

    /* rotate photo */
    suspend fun rotatePhoto(idList: List<Long>, rotateIndex: Int, inTeamLib: Boolean) {
        // A rotation index of 0 or below sends nothing.
        if (rotateIndex > 0)
            executeCall { ApiBrowseItem.getSetPhotoRotationResponse(this, idList, rotateIndex, inTeamLib) }
    }

    /* add item to stack */
    suspend fun similarAddToStack(similarGroupId: Long, itemIds: List<Long>, topPickId: Long, inTeamLib: Boolean) {
        executeCall { ApiBrowseSimilar.addItem(this, similarGroupId, itemIds, topPickId, inTeamLib) }
    }

    /* remove item from stack */
    suspend fun similarRemoveFromStack(similarGroupId: Long, itemIds: List<Long>, inTeamLib: Boolean) {
        executeCall { ApiBrowseSimilar.removeItem(this, similarGroupId, itemIds, inTeamLib) }
    }

    /* set top pick */
    suspend fun similarSetTopPick(similarGroupId: Long, itemId: Long, inTeamLib: Boolean) {
        executeCall { ApiBrowseSimilar.setTopPick(this, similarGroupId, itemId, inTeamLib) }
    }

    suspend fun similarUngroup(
        similarGroupIds: List<Long>,
        inTeamLib: Boolean,
    ) {
        executeCall {
            ApiBrowseSimilar.ungroup(
                this,
                similarGroupIds = similarGroupIds,
                inTeamLib = inTeamLib,
            )
        }
    }

    // Compound
    suspend fun getFullUserSettingsData(): FullUserSettingsCompound? {
        // Results are read by position: 0 is user settings, 1 team space, 2 user info and 3 admin
        // settings. If fewer results come back than were requested, an empty settings object is
        // returned. A missing result list gives null.
        val requestParameters = ApiSettingUser.getFullUserInfoParameters(this)
        val response =
            executeCompoundCall {
                ApiCompound.getRequestResponse(this, requestParameters)
            }
        response.body()?.data?.result?.let { result ->
            val fullUserSettingsData = FullUserSettingsCompound()
            if (result.size >= requestParameters.size) {
                fullUserSettingsData.userSetting =
                    gson.fromJson(
                        result[0] as JsonElement,
                        SettingUserVo::class.java,
                    )
                fullUserSettingsData.teamSpaceEnableData =
                    gson.fromJson(
                        result[1] as JsonElement,
                        TeamSpaceEnabledVo::class.java,
                    )
                fullUserSettingsData.userInfo =
                    gson.fromJson(
                        result[2] as JsonElement,
                        UserInfoMeVo::class.java,
                    )
                fullUserSettingsData.adminSettingGet =
                    gson.fromJson(
                        result[3] as JsonElement,
                        SettingAdminGetVo::class.java,
                    )
            }
            return fullUserSettingsData
        }
        return null
    }

    suspend fun setWizardUserSettingsData(
        personalPeopleAlbumPermitted: Boolean? = null,
        teamPeopleAlbumPermitted: Boolean? = null,
        personalConceptAlbumPermitted: Boolean? = null,
        teamConceptAlbumPermitted: Boolean? = null,
        personalSimilarPermitted: Boolean? = null,
        teamSimilarPermitted: Boolean? = null,
    ) {
        val requestParameters =
            ApiSettingUser.getWizardUserSettingsParameters(
                this,
                personalPeopleAlbumPermitted = personalPeopleAlbumPermitted,
                teamPeopleAlbumPermitted = teamPeopleAlbumPermitted,
                personalConceptAlbumPermitted = personalConceptAlbumPermitted,
                teamConceptAlbumPermitted = teamConceptAlbumPermitted,
                personalSimilarPermitted = personalSimilarPermitted,
                teamSimilarPermitted = teamSimilarPermitted,
            )
        // When no flag is given, there are no parameters and no request is sent.
        if (requestParameters.isNotEmpty()) {
            executeCompoundCall {
                ApiCompound.getRequestResponse(this, requestParameters)
            }
        }
    }

    suspend fun getMobileCompatibilityData(): MobileCompatibilityVo.MobileCompatibilityData? {
        val response =
            executeCall {
                ApiSettingMobileCompatibility.getGetResponse(this)
            }
        return response.body()?.data?.mobileCompatibility
    }

    // Compound
    suspend fun getSearchSuggestion(keyword: String): SuggestionResult {
        // Inner errors are ignored, so a failure in one suggestion source still leaves the other
        // usable.
        var tmpKeyword = keyword
        val response =
            executeCompoundCall(ignoreInnerError = true) {
                ApiCompound.getRequestResponse(
                    this,
                    ApiSearch.generateSuggestParameters(this, keyword),
                )
            }
        // Each position is parsed only if it exists. A missing one is skipped through
        // IndexOutOfBoundsException.
        response.body()?.data?.result?.let { result ->
            var tagSuggestion: SuggestionVo? = null
            var placeSuggestion: SuggestionVo? = null
            try {
                tagSuggestion =
                    gson.fromJson(
                        result[0] as JsonElement,
                        SuggestionVo::class.java,
                    )
            } catch (_: IndexOutOfBoundsException) {
            }
            try {
                placeSuggestion =
                    gson.fromJson(
                        result[1] as JsonElement,
                        SuggestionVo::class.java,
                    )
            } catch (_: IndexOutOfBoundsException) {
            }

            // The second result becomes teamResult with inTeamLib true, and the first becomes
            // personalResult with inTeamLib false.
            val placeList =
                placeSuggestion?.data?.list?.map { vo -> SearchHistoryTable.fromSearchHistory(searchHistory = vo, inTeamLib = true) }.orEmpty()
            val tagList =
                tagSuggestion?.data?.list?.map { vo -> SearchHistoryTable.fromSearchHistory(searchHistory = vo, inTeamLib = false) }.orEmpty()
            return SuggestionResult(
                keyword = tmpKeyword,
                personalResult = tagList,
                teamResult = placeList,
            )
        }
        return SuggestionResult.emptyItem
    }

    suspend fun searchItem(keyword: String, offset: Int, inTeamLib: Boolean): List<ImageObjectVo> {
        val response = executeCall {
            ApiSearch.getListItemResponse(this@ConnectionManager, keyword, offset, inTeamLib)
        }

        return response.body()?.data?.list ?: emptyList()
    }

    suspend fun searchAlbum(keyword: String, offset: Int, inTeamLib: Boolean): List<NormalAlbumObjectVo> {
        val response = executeCall {
            ApiSearch.getListAlbumResponse(this@ConnectionManager, keyword, offset, inTeamLib)
        }

        return response.body()?.data?.list ?: emptyList()
    }

    suspend fun photoRequestCreate(param: ApiPhotoRequest.PhotoRequestParameter): PhotoRequestObjectVo? {
        val response = executeCall {
            ApiPhotoRequest.create(this@ConnectionManager, param)
        }

        return response.body()?.data
    }

    /**
     * Returns false only when the body is missing, because an unsuccessful envelope already threw
     * in executeCall. photoRequestUpdate below works the same way.
     */
    suspend fun photoRequestDelete(passphrase: Array<String>): Boolean {
        val response = executeCall {
            ApiPhotoRequest.delete(this@ConnectionManager, passphrase)
        }

        return response.body()?.success ?: false
    }

    suspend fun photoRequestList(offset: Int): List<PhotoRequestObjectVo> {
        val response = executeCall {
            ApiPhotoRequest.list(this@ConnectionManager, offset)
        }

        return response.body()?.data?.list ?: emptyList()
    }

    /**
     * This API is used to update a photo request.
     */
    suspend fun photoRequestUpdate(passphrase: String, param: ApiPhotoRequest.PhotoRequestParameter): Boolean {
        val apiRes = executeCall { ApiPhotoRequest.update(this, passphrase, param) }
        return apiRes.body()?.success ?: false
    }

    /**
     * This API is used to get photo system setting wizard data.
     *
     */
    suspend fun getWizard(): WizardVo.WizardData {
        val getWizardRes = executeCall { ApiSettingWizard.getGetResponse(this) }
        // A response without data gives default wizard data instead of an error.
        return getWizardRes.body()?.data ?: WizardVo.WizardData()
    }

    /**
     * This API is used to set wizard that has been shown.
     *
     * @param shownWizards list of [WizardItem.WizardName]
     */
    suspend fun setWizardShown(shownWizards: List<WizardItem.WizardName>) {
        executeCall { ApiSettingWizard.getSetWizardShownResponse(this, shownWizards) }
    }

    /**
     * This API is used to get UserInfo of given user ID(UID) in Photos.
     *
     * @param idList : uid list
     */
    suspend fun getUserInfoList(idList: List<Long>): List<UserInfoObjectVo> {
        val getUserInfoRes = executeCall { ApiUserInfo.getGetResponse(this, idList) }
        return getUserInfoRes.body()?.data?.list ?: emptyList()
    }

    /**
     * This API is used to set the specified tip as shown.
     */
    suspend fun setTipsShown(tipName: WizardItem.TipName) {
        executeCall {
            ApiSettingWizard.getSetTipShownResponse(this, tipName)
        }
    }

    /**
     * This API is used to get unit thumbnail's url.
     *
     * @param appendSid append sid in url or not
     *
     * @return url
     */
    fun composeUnitThumbUrl(
        unitId: Long,
        imageCacheKey: String,
        size: ThumbSize,
        appendSid: Boolean,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): String {
        return composeThumbUrl(
            unitId,
            "unit",
            imageCacheKey,
            size,
            appendSid,
            isInTeamLib,
            getParamBuilder
        )
    }

    /**
     * String values are JSON-encoded with gson but not URL-encoded, so type unit is sent as "unit"
     * with its quotes; numbers are appended raw. The session id is appended only when appendSid is
     * set, and the builder's extra parameters go last.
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
        var apiUrl = getEntryCgiUrl() + "api=" +
                ApiName.getApiName(ApiThumbnail.API_ID, isInTeamLib) + "&version=" +
                getApiAvailableVersion(ApiThumbnail) + "&method=get&id=" + id +
                "&type=" + gson.toJson(type) +
                "&size=" + gson.toJson(size.stringValue) +
                "&cache_key=" + gson.toJson(cacheKey)
        // Reading sessionId here may hit the cookie store on the first call.
        if (appendSid) {
            apiUrl += "&_sid=" + gson.toJson(sessionId)
        }
        getParamBuilder?.composedUrl?.let { apiUrl += it }
        return apiUrl
    }

    /**
     * Unlike composeThumbUrl this sends no size, and the folder cover sequence is appended raw
     * without JSON encoding.
     */
    fun composeUserDefinedFolderThumbUrl(
        folderId: Long,
        cacheKey: String,
        folderCoverSequence: Long,
        appendSid: Boolean,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): String {
        var apiUrl = getEntryCgiUrl() +
                "api=" + ApiName.getApiName(ApiThumbnail.API_ID, isInTeamLib) + "&version=" + getApiAvailableVersion(ApiThumbnail) +
                "&method=get&id=" + folderId +
                "&type=folder" +
                "&cache_key=" + gson.toJson(cacheKey) +
                "&folder_cover_seq=$folderCoverSequence"
        if (appendSid) {
            apiUrl += "&_sid=" + gson.toJson(sessionId)
        }
        getParamBuilder?.composedUrl?.let { apiUrl += it }
        return apiUrl
    }

    /**
     * Compose url for other app to preview item (thumbnail)
     *
     * @param isInTeamLib Indicate if this item is in Personal Space or Team Space
     */
    fun composeExternalItemThumbUrl(
        imageId: Long,
        imageCacheKey: String,
        isInTeamLib: Boolean,
        thumbSize: ThumbSize,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?
    ): String {
        // Uses the external host when one is set, otherwise the stored prefix, and may switch to
        // HTTP on the player port. Values are appended raw, and both session ids are always
        // included. A missing sharing id appends the text null.
        val useHttp = shouldConvertMediaUrlToHttp()
        val httpPort = preferenceManager.playerHttpPort
        val host = loginInfoManager.externalHost.ifEmpty { loginInfoManager.prefix }
        val prefix = RelayUtil.getExternalUrl(host, isHttps, useHttp, httpPort)
        // get thumbnail url
        val thumbUrlBuilder = StringBuilder(getEntryCgiUrl(prefix))
            .append("api=").append(ApiName.getApiName(ApiThumbnail.API_ID, isInTeamLib))
            .append("&version=").append(getApiAvailableVersion(ApiThumbnail))
            .append("&method=").append("get")
            .append("&id=").append(imageId)
            .append("&type=").append("item")
            .append("&size=").append(thumbSize.stringValue)
            .append("&cache_key=").append(imageCacheKey)
            .append("&_sid=").append(sessionId)
            .append("&_sharing_sid=").append(sharingSid)
        if (getParamBuilder != null) {
            val shouldAppendWSLinkIdUrl = getParamBuilder.composedUrl
            if (shouldAppendWSLinkIdUrl != null) {
                thumbUrlBuilder.append(shouldAppendWSLinkIdUrl)
            }
        }
        return thumbUrlBuilder.toString()
    }

    /**
     * Always uses the personal-space API name. A passphrase is added only for shared-with-me
     * albums when it is not empty.
     */
    fun composeAlbumThumbUrl(
        albumId: Long,
        cacheKey: String,
        size: ThumbSize,
        appendSid: Boolean,
        isSharedWithMe: Boolean,
        passphrase: String? = null,
    ): String {
        val urlBuilder = StringBuilder(getEntryCgiUrl())
            .append("api=").append(ApiName.getApiName(ApiThumbnail.API_ID))
            .append("&version=").append(getApiAvailableVersion(ApiThumbnail))
            .append("&method=").append("get")
            .append("&id=").append(albumId)
            .append("&type=").append(gson.toJson("album"))
            .append("&cache_key=").append(gson.toJson(cacheKey))
            .append("&size=").append(gson.toJson(size.stringValue))
        if (appendSid) {
            urlBuilder.append("&_sid=").append(gson.toJson(sessionId))
        }
        if (isSharedWithMe) {
            passphrase?.also {
                if (it.isNotEmpty()) {
                    urlBuilder.append("&passphrase=").append(gson.toJson(it))
                }
            }
        }
        return urlBuilder.toString()
    }

    /**
     * Uses the client's own download API version without negotiating. A fresh Gson encodes the id
     * as a one-element JSON array under the DownloadType parameter. No session id is appended.
     */
    private fun composeDownloadOriginalUrl(
        id: Long,
        type: DownloadType,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?
    ): String {
        val gson = Gson()
        val api = ApiName.getApiName(ApiDownload.API_ID, isInTeamLib)
        val version = ApiDownload.API_VERSION
        val urlBuilder = StringBuilder(getEntryCgiUrl())
            .append("api=").append(api)
            .append(String.format("&version=%d", version))
            .append("&method=").append("download")
            .append("&" + type.parameter + "=").append(gson.toJson(listOf(id)).toString())
        if (getParamBuilder != null) {
            val shouldAppendWSLinkIdUrl = getParamBuilder.composedUrl
            if (shouldAppendWSLinkIdUrl != null) {
                urlBuilder.append(shouldAppendWSLinkIdUrl)
            }
        }
        return urlBuilder.toString()
    }

    /**
     * Fetches the full item info to find motion-photo metadata. Without that metadata it returns
     * Uri.EMPTY, and otherwise it builds a local streaming URL.
     */
    suspend fun getMotionPhotoVideoUri(itemId: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): Uri {
        val imageObjectVo = getImageFullInfo(itemId, inTeamLib, getParamBuilder)
        val motionPhoto = imageObjectVo.imageTableAdditional?.motionPhoto
        return if (motionPhoto == null) {
            Uri.EMPTY
        } else {
            val videoUrl = composeVideoPlayInfo(false, itemId, inTeamLib, getParamBuilder, VideoConvert(imageObjectVo.type, motionPhoto)).url
            if (videoUrl == null) Uri.EMPTY else Uri.parse(videoUrl)
        }
    }

    /**
     * Remote playback keeps the stored prefix, while local playback resolves the real URL first.
     * Either may then switch to HTTP on the player port. The quality string and session id are
     * JSON-encoded.
     */
    fun composeVideoPlayInfo(isRemote: Boolean, unitId: Long, itemInTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?, quality: VideoConvert): VideoInfoHelper.VideoPlayInfo {
        val isInTeamLib = getParamBuilder.apiInTeamLib(itemInTeamLib)

        val baseUrl =
            if (isRemote) loginInfoManager.prefix else RelayUtil.getRealURL(loginInfoManager.prefix, isHttps)
        val useHttp = shouldConvertMediaUrlToHttp()
        val httpPort = preferenceManager.playerHttpPort
        val prefix = RelayUtil.getExternalUrl(baseUrl, isHttps, useHttp, httpPort)

        val urlBuilder = StringBuilder(getEntryCgiUrl(prefix))
            .append("api=").append(ApiName.getApiName(ApiStreaming.API_ID, isInTeamLib))
            .append("&version=").append(getApiAvailableVersion(ApiStreaming))
            .append("&method=").append("streaming")
            .append("&id=").append(unitId)
            .append("&quality=").append(gson.toJson(quality.quality))
            .append("&_sid=").append(gson.toJson(sessionId))
        // Motion photos are streamed with type item and all other qualities with type unit. The id
        // sent is always the unitId argument.
        if (quality.quality == "motion_photo") {
            urlBuilder.append("&type=").append(gson.toJson("item"))
        } else {
            urlBuilder.append("&type=").append(gson.toJson("unit"))
        }
        val sharingSid = this.sharingSid
        if (sharingSid != null) {
            urlBuilder.append("&_sharing_sid=").append(gson.toJson(sharingSid))
        }
        if (getParamBuilder != null) {
            val shouldAppendWSLinkIdUrl = getParamBuilder.composedUrl
            if (shouldAppendWSLinkIdUrl != null) {
                urlBuilder.append(shouldAppendWSLinkIdUrl)
            }
        }
        return VideoInfoHelper.VideoPlayInfo(urlBuilder.toString(), quality.metadata.videoCodec)
    }

    /**
     * Remote use keeps the stored prefix and local use resolves the real URL. The URL carries the
     * session id and, when present, the sharing id.
     */
    fun composeDownloadUnitUrl(isRemote: Boolean, unitId: Long, itemInTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): String {
        val isInTeamLib = getParamBuilder.apiInTeamLib(itemInTeamLib)

        var baseUrl = loginInfoManager.prefix
        baseUrl = if (isRemote) baseUrl else RelayUtil.getRealURL(baseUrl, isHttps)

        val gson = Gson()
        val urlBuilder = StringBuilder(getEntryCgiUrl(baseUrl))
            .append("api=").append(ApiName.getApiName(ApiDownload.API_ID, isInTeamLib))
            .append("&version=").append(ApiDownload.API_VERSION)
            .append("&method=").append("download")
            .append("&unit_id=").append(gson.toJson(listOf(unitId)))
            .append("&_sid=").append(gson.toJson(sessionId))

        val sharingSid = this.sharingSid
        if (sharingSid != null) {
            urlBuilder.append("&_sharing_sid=").append(gson.toJson(sharingSid))
        }

        if (getParamBuilder != null) {
            val shouldAppendWSLinkIdUrl = getParamBuilder.composedUrl
            if (shouldAppendWSLinkIdUrl != null) {
                urlBuilder.append(shouldAppendWSLinkIdUrl)
            }
        }

        // Conversion to HTTP is applied to the finished URL and only for remote use; local URLs
        // keep their scheme.
        val shouldConvertMediaUrlToHttp = isRemote && shouldConvertMediaUrlToHttp()
        val httpPort = preferenceManager.playerHttpPort
        return RelayUtil.getExternalUrl(urlBuilder.toString(), isHttps, shouldConvertMediaUrlToHttp, httpPort)
    }

    /**
     * Joins the resolved server URL and the stored photo path, adding a slash only if the URL
     * lacks one. An empty stored path gives null.
     */
    val userInfoAvatar: String? get() {
        return preferenceManager.userInfoPhoto.let { userInfoPhoto ->
            if (userInfoPhoto.isNotEmpty()) {
                val realURL = RelayUtil.getRealURL(loginInfoManager.prefix, isHttps)
                realURL + (if (realURL.endsWith("/")) "" else "/") + userInfoPhoto
            } else {
                null
            }
        }
    }

    /**
     * The player's HTTP preference is honoured only when the force-HTTP setting applies.
     */
    fun shouldConvertMediaUrlToHttp(): Boolean {
        return if (shouldRespectForceHttpSetting()) {
            preferenceManager.playerUseHttp
        } else {
            false
        }
    }

    /**
     * Applies only to direct HTTPS connections. Tunnel and hole-punch connections never respect
     * it.
     */
    fun shouldRespectForceHttpSetting(): Boolean {
        val isHttps = loginInfoManager.isHttps
        val isTunnel = loginInfoManager.isTunnel
        val isHolePunch = loginInfoManager.isHolePunch
        return isHttps && !isTunnel && !isHolePunch
    }

    /**
     * Blocks the calling thread on the IO dispatcher until the file is fully written. A null
     * cachePath returns null without downloading. The server-suggested name is checked by
     * resolveCacheFile before writing.
     */
    fun downloadFileToCache(item: DownloadItem, size: ThumbSize, cachePath: String?): File? {
        return cachePath?.let {
            runBlocking(Dispatchers.IO) {
                val response = getDownloadResponse(getDownloadFileUrl(item, size))
                val fileName = parseDownloadFileName(response, item.fileName ?: "")
                val file = resolveCacheFile(cachePath, fileName)
                file.outputStream().use {
                    executeDownloadTask(response, it, null)
                }
                file
            }
        }
    }

    /**
     * Compares canonical paths. It rejects names that resolve to the cache directory itself or
     * outside it, throwing IOException; for example, an empty name or ../x is rejected.
     */
    private fun resolveCacheFile(cachePath: String, fileName: String): File {
        val file = File(cachePath, fileName)
        val base = File(cachePath, "").canonicalFile
        val target = file.canonicalFile
        // Path.startsWith compares whole path elements, so a sibling directory whose name merely
        // begins with the cache directory's name fails the test.
        if (target == base || !target.toPath().startsWith(base.toPath())) {
            throw IOException("Invalid file name: $fileName")
        }
        return file
    }

    /**
     * Live photos download the original of the photo unit; other items use the URL for the
     * requested size. The file goes into MediaStore Downloads under a folder named after the app,
     * an API that exists from API level 29. IOExceptions are printed and rethrown.
     */
    @Throws(IOException::class)
    suspend fun downloadFile(
        item: DownloadItem,
        size: ThumbSize,
        progressListener: DownloadService.ProgressListener? = null
    ) {
        try {
            val url = if (!item.isLivePhoto)
                getDownloadFileUrl(item, size) else
                getLivePhotoUri(item.itemId, item.inTeamLib, item.getParamBuilder).toString()
            val response = getDownloadResponse(url)
            val fileName = parseDownloadFileName(response, item.fileName ?: "")

            // get the contentResolver instance to store the file
            val contentResolver: ContentResolver = context.contentResolver
            val type = FileInfoHelper.getInstance().getMimeTypeByFileName(fileName)
            val mimeType =
                if (TextUtils.isEmpty(type)) {
                    "*/*"
                } else {
                    type
                }

            // content values to store file details
            val contentValues = ContentValues().apply {
                put(MediaStore.Downloads.TITLE, fileName)
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, mimeType)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + context.getString(
                    R.string.app_full_name))
            }
            // If insert returns null, nothing is written, localUri stays unset and no error is
            // raised.
            val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                contentResolver.openOutputStream(uri)?.use {
                    executeDownloadTask(response, it, progressListener)
                }
                // Set URI from content resolver to DownloadItem
                item.localUri = "$uri"
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * ORIGINAL downloads the source file by item id. Any other size fetches that thumbnail by unit
     * id with the session id embedded, and a null cache key becomes empty.
     */
    internal fun getDownloadFileUrl(item: DownloadItem, size: ThumbSize) = if (size == ThumbSize.ORIGINAL) {
        composeDownloadOriginalUrl(item.itemId, DownloadType.ITEM, item.inTeamLib, item.getParamBuilder)
    } else {
        composeUnitThumbUrl(
            item.unitId,
            item.cacheKey ?: "",
            size, appendSid = true, isInTeamLib = item.inTeamLib, getParamBuilder = item.getParamBuilder
        )
    }

  /**
   * Synchronous call on the general client. Any non-2xx status throws an IOException with no
   * message.
   */
  internal fun getDownloadResponse(url: String) = httpClient.newCall(Request.Builder()
    .url(url)
    .build()
  ).execute().also {
    if (!it.isSuccessful) {
      throw IOException()
    }
  }

  /**
   * Copies the body in 1024-byte chunks and reports progress at most once per interval, then once
   * more at the end. Inside the loop the third argument is totalLength < total, and the final call
   * passes true. An unknown length makes contentLength -1, so the in-loop flag is false.
   */
  internal fun executeDownloadTask(
    response: okhttp3.Response,
    outputStream: OutputStream,
    progressListener: DownloadService.ProgressListener? = null,
  ) {
    var inputStream: InputStream? = null
    try {
      inputStream = response.body?.byteStream()
      val buffer = ByteArray(1024)
      var totalLength = 0L
      val total = response.body?.contentLength() ?: 0L
      var readLength: Int
      var lastUpdateTime = 0L
      // A missing body counts as an empty read and ends the loop
      while ((inputStream?.read(buffer) ?: 0).also { readLength = it } > 0) {
        outputStream.write(buffer, 0, readLength)
        totalLength += readLength

        val curTime = System.currentTimeMillis()
        // lastUpdateTime starts at 0, so the first chunk is always reported.
        if (UPDATE_INTERVAL_MILLIS < curTime - lastUpdateTime) {
          progressListener?.update(totalLength, total, totalLength < total)
          lastUpdateTime = curTime
        }
      }

      // The final report runs only when the loop ends normally. An IOException while reading or
      // writing skips it.
      progressListener?.update(totalLength, total, true)
    } finally {
      // The caller's output stream is closed here as well, even when the copy fails.
      IOUtils.closeSilently(inputStream)
      IOUtils.closeSilently(outputStream)
    }
  }

  /**
   * Extracts the quoted filename from Content-Disposition and URL-decodes it as UTF-8. The closing
   * quote must be followed by a semicolon. Otherwise, or when no usable name is found, the
   * fallback name is returned.
   */
  private fun parseDownloadFileName(response: okhttp3.Response, defaultString: String): String {
    val disposition = response.header("Content-Disposition", "")
    if (!disposition.isNullOrEmpty()) {
      val filenameMarker = "filename=\""
      val start = disposition.indexOf(filenameMarker) + filenameMarker.length
      val end = disposition.indexOf("\";", start)
      // The marker is 10 characters long. When it is absent, indexOf returns -1 and start becomes
      // 9; a marker at index 0 gives 10. The start > 10 test rejects both.
      if (start > 10 && start < end) {
        try {
          return URLDecoder.decode(
            disposition.substring(start, end),
            "UTF-8"
          )
        } catch (ignore: UnsupportedEncodingException) {
        }
      }
    }
    return defaultString
  }

  /**
   * Downloads one unit from the resolved local URL into dstFile without progress reports.
   * executeDownloadTask closes the file stream.
   */
  fun downloadUnitToFile(
    unitId: Long,
    inTeamLib: Boolean,
    dstFile: File,
    getParamBuilder: ApiBrowseItem.GetParamBuilder? = null,
  ) {
    val localSharedLinkUrl = composeDownloadUnitUrl(false, unitId, inTeamLib, getParamBuilder)
    executeDownloadTask(getDownloadResponse(localSharedLinkUrl), FileOutputStream(dstFile))
  }

  private fun downloadComplete(file: File) {
    val name = file.name
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val description = context.getString(R.string.app_full_name)
    val mimetype = FileInfoHelper.getInstance().getMimeTypeByFileName(name)
    downloadManager.addCompletedDownload(
        name,
        description,
        true,
        if (TextUtils.isEmpty(mimetype)) "*/*" else mimetype,
        file.path,
        file.length(),
        false
    )
  }

  /**
   * Uses the first unit whose live type is the photo type and builds its original download URL. If
   * no such unit exists, it returns Uri.EMPTY.
   */
  private suspend fun getLivePhotoUri(itemId: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder? = null): Uri {
    val result = getUnits(itemId, inTeamLib, getParamBuilder)
    for (unitItem in result) {
      if (ImageTable.ImageType.PHOTO.stringValue == unitItem.liveType) {
        val url = composeDownloadOriginalUrl(
            unitItem.id,
            DownloadType.UNIT,
            inTeamLib,
            getParamBuilder
        )
        return Uri.parse(url)
      }
    }

    return Uri.EMPTY
  }

  /**
   * Same scan for the video unit, but it returns the unit download URL on the resolved local URL.
   */
  suspend fun getLiveVideoUnitUri(itemId: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder? = null): Uri {
    val result = getUnits(itemId, inTeamLib, getParamBuilder)
    for (unitItem in result) {
      if (ImageTable.ImageType.VIDEO.stringValue == unitItem.liveType) {
        return Uri.parse(
          composeDownloadUnitUrl(
            false,
            unitItem.id,
            inTeamLib,
            getParamBuilder
          )
        )
      }
    }

    return Uri.EMPTY
  }

  /**
   * requireNotNull throws IllegalArgumentException when the response carries no data.
   */
  suspend fun getPeopleMigrationStatus(inTeamLib: Boolean) = requireNotNull(executeCall {
    ApiBrowsePerson.getGetMigrationStatusResponse(this@ConnectionManager, inTeamLib)
  }.body()?.data)
  
  /**
   * Returns false only when the body is missing, because unsuccessful envelopes throw earlier.
   * reindexAll works the same way.
   */
  suspend fun reindex() = executeCall {
    ApiIndex.reindex(this@ConnectionManager)
  }.body()?.success ?: false

  suspend fun reindexAll() = executeCall {
    ApiIndex.reindexAll(this@ConnectionManager)
  }.body()?.success ?: false

    /**
     * List photos that need to be converted
     *
     * @param inTeamLib Whether to query the team library
     * @return List of ConvertNeededVo, empty if the response has no list
     */
    suspend fun listConvertNeededPhotos(inTeamLib: Boolean): List<ConvertNeededListVo.ConvertNeededVo> {
        val resp = executeCall {
            ApiUploadConvertedFile.getListConvertNeededResponse(
                connectionManager = this@ConnectionManager,
                inTeamLib = inTeamLib,
            )
        }
        return resp.body()?.data?.list ?: emptyList()
    }

    /**
     * Mark converting as broken
     *
     * @param id The photo ID to mark as broken
     */
    fun setConvertBroken(id: Long, inTeamLib: Boolean) {

        // Mark as broken
        ApiUploadConvertedFile.getSetBrokenCall(
            connectionManager = this,
            id = id,
            inTeamLib = inTeamLib,
        ).enqueue(
            object : Callback<BaseVo> {
                // The request is sent in the background. Both callbacks are empty, so neither
                // success nor failure reaches the caller.
                override fun onResponse(call: Call<BaseVo>, response: Response<BaseVo>) {}

                override fun onFailure(call: Call<BaseVo>, t: Throwable) {}
            },
        )
    }

    /**
     * Upload converted thumbnail file
     *
     * @param id The photo ID
     * @param srcFile The converted thumbnail file to upload
     */
    fun uploadConvertedThumbnail(
        id: Long,
        inTeamLib: Boolean,
        srcFile: File,
    ) {
        // Blocks the calling thread until the upload finishes. Re-login is turned off, and any
        // error propagates to the caller.
        runBlocking {
            executeCall(false) {
                UploadConvertedThumbnailCall(
                    connectionManager = this@ConnectionManager,
                    photoId = id,
                    inTeamLib = inTeamLib,
                    srcFilePath = srcFile,
                )
            }
        }
    }


    /**
     * Returns null before a base URL is known. Otherwise it rebuilds a URL from host, scheme and
     * port and asks the logging utility for its connection type. The !! throws if composeValidURL
     * returns null.
     */
    fun connectionType(): String? {
        return loginInfoManager.httpUrl?.let {
            val url =
                SynoURL.composeValidURL(it.host, it.isHttps, it.port, it.port)
            SyLogUtil.getConnectionInfo(url!!).type
        }
    }


    /**
     * Unlocks whenever the mutex is held, without checking which coroutine owns it.
     */
    private fun Mutex.unlockIfLocked() {
        if (isLocked) {
            unlock()
        }
    }

    /**
     * Check if the mutex is unlocked within the timeout period.
     *
     * @receiver The mutex to check
     * @param maxWaitTimeMillis Maximum time to wait
     * @param checkIntervalMillis Interval between checks
     * @return true if mutex is unlocked, false if timeout reached
     */
    private suspend fun Mutex.waitForUnlocked(
        maxWaitTimeMillis: Long,
        checkIntervalMillis: Long = 1000L,
    ): Boolean {
        // Checks once per interval, by default every second; for example, 30000 ms allows at most
        // 30 waits before the final check.
        var remainingTime = maxWaitTimeMillis

        // A non-positive interval cannot make progress through the loop, so the current state is
        // returned at once.
        if (checkIntervalMillis <= 0) return !isLocked

        while (remainingTime > 0) {
            if (!isLocked) {
                return true
            }

            val waitTime = minOf(checkIntervalMillis, remainingTime)
            kotlinx.coroutines.delay(waitTime)
            remainingTime -= waitTime
        }

        return !isLocked
    }
}
