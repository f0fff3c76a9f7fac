package com.zalvono.projectkailash.datasource.network

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.google.gson.Gson
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiDownload
import com.zalvono.projectkailash.datasource.network.api.ApiName
import com.zalvono.projectkailash.datasource.network.api.ApiStreaming
import com.zalvono.projectkailash.datasource.network.api.ApiThumbnail
import com.zalvono.projectkailash.datasource.network.vo.objects.VideoConvert
import com.zalvono.projectkailash.download.DownloadItem
import com.zalvono.projectkailash.download.DownloadService
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper
import com.zalvono.projectkailash.util.apiInTeamLib
import com.zalvono.sylib.ui3.util.FileInfoHelper
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

// This part of the ConnectionManager class builds the thumbnail, video and download URLs
// and saves a downloaded file to the media store.
// Members declared elsewhere in this class that are used here:
//   private fun getSessionId(): String
//   private fun getSharingSid(): String?
//   val isHttps: Boolean
//   fun getApiAvailableVersion(api: BaseApi): Int
//   private fun getEntryCgiUrl(prefix: String? = null): String
//   fun composeUnitThumbUrl(unitId: Long, imageCacheKey: String, size: ThumbSize, appendSid: Boolean, isInTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): String
//   fun getDownloadResponse(url: String): okhttp3.Response
//   private fun executeDownloadTask(response: okhttp3.Response, outputStream: OutputStream, progressListener: DownloadService.ProgressListener?)
//   private fun parseDownloadFileName(response: okhttp3.Response, defaultName: String): String
//   private suspend fun getLivePhotoUri(itemId: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): Uri
//   suspend fun getImageFullInfo(itemId: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): ImageObjectVo
@Singleton
class ConnectionManager @Inject constructor(
    private val context: Context,
    private val preferenceManager: PreferenceManager,
    private val gson: Gson,
    private val loginInfoManager: LoginInfoManager,
) {
    /**
     * parameter is the query key that carries the id list in a download URL.
     */
    enum class DownloadType(val parameter: String) {
        ITEM("item_id"),
        UNIT("unit_id"),
        FOLDER("folder_id")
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
        val useHttp = shouldConvertMediaUrlToHttp()
        val httpPort = preferenceManager.playerHttpPort
        // If no external host is set, the login prefix is used instead.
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
            .append("&_sid=").append(getSessionId())
            .append("&_sharing_sid=").append(getSharingSid())
        if (getParamBuilder != null) {
            val shouldAppendWSLinkIdUrl = getParamBuilder.composedUrl
            if (shouldAppendWSLinkIdUrl != null) {
                thumbUrlBuilder.append(shouldAppendWSLinkIdUrl)
            }
        }
        return thumbUrlBuilder.toString()
    }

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
            urlBuilder.append("&_sid=").append(gson.toJson(getSessionId()))
        }
        // A passphrase is added only for albums shared with the user, and only when it is non-null
        // and non-empty.
        if (isSharedWithMe) {
            passphrase?.also {
                if (it.isNotEmpty()) {
                    urlBuilder.append("&passphrase=").append(gson.toJson(it))
                }
            }
        }
        return urlBuilder.toString()
    }

    private fun composeDownloadOriginalUrl(
        id: Long,
        type: DownloadType,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?
    ): String {
        val gson = Gson()
        val api = ApiName.getApiName(ApiDownload.API_ID, isInTeamLib)
        // The fixed API_VERSION is used here, not the negotiated getApiAvailableVersion.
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

    suspend fun getMotionPhotoVideoUri(itemId: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): Uri {
        val imageObjectVo = getImageFullInfo(itemId, inTeamLib, getParamBuilder)
        val motionPhoto = imageObjectVo.imageTableAdditional?.motionPhoto
        // Returns Uri.EMPTY when the image has no motion photo data or no stream URL could be
        // built.
        return if (motionPhoto == null) {
            Uri.EMPTY
        } else {
            val videoUrl = composeVideoPlayInfo(false, itemId, inTeamLib, getParamBuilder, VideoConvert(imageObjectVo.type, motionPhoto)).url
            if (videoUrl == null) Uri.EMPTY else Uri.parse(videoUrl)
        }
    }

    fun composeVideoPlayInfo(isRemote: Boolean, unitId: Long, itemInTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?, quality: VideoConvert): VideoInfoHelper.VideoPlayInfo {
        val isInTeamLib = apiInTeamLib(getParamBuilder, itemInTeamLib)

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
            .append("&_sid=").append(gson.toJson(getSessionId()))
        // Motion photo streams are addressed by item, and every other quality by unit.
        if (quality.quality == "motion_photo") {
            urlBuilder.append("&type=").append(gson.toJson("item"))
        } else {
            urlBuilder.append("&type=").append(gson.toJson("unit"))
        }
        val sharingSid = getSharingSid()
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

    fun composeDownloadUnitUrl(isRemote: Boolean, unitId: Long, itemInTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): String {
        val isInTeamLib = apiInTeamLib(getParamBuilder, itemInTeamLib)

        var baseUrl = loginInfoManager.prefix
        // Remote callers keep the login prefix unchanged, while others go through
        // RelayUtil.getRealURL first.
        baseUrl = if (isRemote) baseUrl else RelayUtil.getRealURL(baseUrl, isHttps)

        val gson = Gson()
        val urlBuilder = StringBuilder(getEntryCgiUrl(baseUrl))
            .append("api=").append(ApiName.getApiName(ApiDownload.API_ID, isInTeamLib))
            .append("&version=").append(ApiDownload.API_VERSION)
            .append("&method=").append("download")
            .append("&unit_id=").append(gson.toJson(listOf(unitId)))
            .append("&_sid=").append(gson.toJson(getSessionId()))

        val sharingSid = getSharingSid()
        if (sharingSid != null) {
            urlBuilder.append("&_sharing_sid=").append(gson.toJson(sharingSid))
        }

        if (getParamBuilder != null) {
            val shouldAppendWSLinkIdUrl = getParamBuilder.composedUrl
            if (shouldAppendWSLinkIdUrl != null) {
                urlBuilder.append(shouldAppendWSLinkIdUrl)
            }
        }

        // The http conversion applies only to remote URLs, and it is done on the finished URL
        // after every query parameter is appended.
        val shouldConvertMediaUrlToHttp = isRemote && shouldConvertMediaUrlToHttp()
        val httpPort = preferenceManager.playerHttpPort
        return RelayUtil.getExternalUrl(urlBuilder.toString(), isHttps, shouldConvertMediaUrlToHttp, httpPort)
    }

    fun getUserInfoAvatar(): String? {
        return preferenceManager.userInfoPhoto.let { userInfoPhoto ->
            if (userInfoPhoto.isNotEmpty()) {
                val realURL = RelayUtil.getRealURL(loginInfoManager.prefix, isHttps)
                realURL + (if (realURL.endsWith("/")) "" else "/") + userInfoPhoto
            } else {
                null
            }
        }
    }

    fun shouldConvertMediaUrlToHttp(): Boolean {
        return if (shouldRespectForceHttpSetting()) {
            preferenceManager.playerUseHttp
        } else {
            false
        }
    }

    /**
     * The player's force-http preference is honoured only on a direct https connection, never over
     * a tunnel or hole punch.
     */
    fun shouldRespectForceHttpSetting(): Boolean {
        val isHttps = loginInfoManager.isHttps
        val isTunnel = loginInfoManager.isTunnel
        val isHolePunch = loginInfoManager.isHolePunch
        return isHttps && !isTunnel && !isHolePunch
    }

    /**
     * Returns null without any network call when cachePath is null. Otherwise it blocks the
     * calling thread until the whole file is written, and IOExceptions from the request or
     * resolveCacheFile propagate to the caller.
     */
    fun downloadFileToCache(item: DownloadItem, size: ThumbSize, cachePath: String?): File? {
        return cachePath?.let {
            runBlocking(Dispatchers.IO) {
                val response = getDownloadResponse(getDownloadFileUrl(item, size))
                // The name comes from the server response and falls back to the item's own name,
                // so it goes through resolveCacheFile before any file is created.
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
     * Resolves fileName against cachePath and throws IOException unless the canonical result lies
     * strictly inside the canonical cache directory. For example, under /cache the name "../a.jpg"
     * resolves to /a.jpg and ".", which resolves to /cache itself, are both rejected, while
     * "a.jpg" is accepted.
     */
    private fun resolveCacheFile(cachePath: String, fileName: String): File {
        val file = File(cachePath, fileName)
        val base = File(cachePath, "").canonicalFile
        val target = file.canonicalFile
        // Comparing Path objects checks whole path elements, so /cache2/a.jpg does not count as
        // being inside /cache.
        if (target == base || !target.toPath().startsWith(base.toPath())) {
            throw IOException("Invalid file name: $fileName")
        }
        return file
    }

    @Throws(IOException::class)
    suspend fun downloadFile(
        item: DownloadItem,
        size: ThumbSize,
        progressListener: DownloadService.ProgressListener? = null
    ) {
        try {
            // Live photos are fetched from their own URI, and everything else goes through
            // getDownloadFileUrl.
            val url = if (!item.isLivePhoto)
                getDownloadFileUrl(item, size) else
                getLivePhotoUri(item.itemId, item.inTeamLib, item.getParamBuilder).toString()
            val response = getDownloadResponse(url)
            val fileName = parseDownloadFileName(response, item.fileName ?: "")

            // get the contentResolver instance to store the file
            val contentResolver: ContentResolver = context.contentResolver
            val type = FileInfoHelper.getInstance().getMimeTypeByFileName(fileName)
            // Uses the wildcard MIME type when none can be derived from the file name's extension.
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
                // Files are saved under Downloads/<app full name>. MediaStore.Downloads and
                // RELATIVE_PATH require API 29 or later.
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + context.getString(
                    R.string.app_full_name))
            }
            val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            // When insert returns null, nothing is written and item.localUri is left unchanged.
            if (uri != null) {
                contentResolver.openOutputStream(uri)?.use {
                    executeDownloadTask(response, it, progressListener)
                }
                // Set URI from content resolver to DownloadItem
                item.localUri = "$uri"
            }
        } catch (e: IOException) {
            // The exception is logged here and then rethrown, so callers still see the failure.
            e.printStackTrace()
            throw e
        }
    }

    /**
     * ORIGINAL downloads the item's original file by item id. Any other size fetches the unit
     * thumbnail with the session id appended, and an empty cache key is used when the item has
     * none.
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
}
