package com.zalvono.projectkailash.datasource

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.api.ApiDownload
import com.zalvono.projectkailash.datasource.api.ApiName
import com.zalvono.projectkailash.datasource.api.ApiStreaming
import com.zalvono.projectkailash.datasource.api.ApiThumbnail
import com.zalvono.projectkailash.datasource.items.ThumbSize
import com.zalvono.projectkailash.datasource.vo.QueryVo
import com.zalvono.projectkailash.datasource.vo.objects.VideoConvert
import com.zalvono.sylib.syhttp3.relay.utils.RelayUtil
import javax.inject.Singleton
import okhttp3.HttpUrl

@Singleton
class ConnectionManager constructor(
    private val preferenceManager: PreferenceManager,
    private val gson: Gson,
    private val loginInfoManager: LoginInfoManager
) {
    companion object

    fun composeUnitThumbUrl(
        unitId: Long,
        imageCacheKey: String,
        size: ThumbSize,
        appendSid: Boolean,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?
    ): String {
        return composeThumbUrl(unitId, "unit", imageCacheKey, size, appendSid, isInTeamLib, getParamBuilder)
    }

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
        // String values go through gson.toJson, so they are sent as quoted JSON literals
        // (type=unit becomes type="unit"), while numeric ids are appended as bare digits.
        sb.append(getEntryCgiUrl())
            .append("api=").append(ApiName.getApiName(ApiThumbnail.API_ID, isInTeamLib))
            .append("&version=").append(getApiAvailableVersion(ApiThumbnail))
            .append("&method=get")
            .append("&id=").append(id)
            .append("&type=").append(gson.toJson(type))
            .append("&size=").append(gson.toJson(size.stringValue))
            .append("&cache_key=").append(gson.toJson(cacheKey))
        if (appendSid) {
            sb.append("&_sid=").append(gson.toJson(getSessionId()))
        }

        // Extra query text from the builder goes after all fixed parameters, appended verbatim and
        // only when both builder and its composedUrl are non-null.
        if (getParamBuilder != null) {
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
        val sb = StringBuilder().apply {
            // Type is the literal folder here, and folder_cover_seq goes out as a bare number
            // alongside the JSON-quoted cache key.
            append(getEntryCgiUrl())
                .append("api=").append(ApiName.getApiName(ApiThumbnail.API_ID, isInTeamLib))
                .append("&version=").append(getApiAvailableVersion(ApiThumbnail))
                .append("&method=get")
                .append("&id=").append(folderId)
                .append("&type=folder")
                .append("&cache_key=").append(gson.toJson(cacheKey))
                .append("&folder_cover_seq=").append(folderCoverSequence)
            if (appendSid) {
                append("&_sid=").append(gson.toJson(getSessionId()))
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
        // The API name is resolved without a team-library flag, so album thumbnails always use the
        // same API name.
        sb.append(getEntryCgiUrl())
            .append("api=").append(ApiName.getApiName(ApiThumbnail.API_ID))
            .append("&version=").append(getApiAvailableVersion(ApiThumbnail))
            .append("&method=get")
            .append("&id=").append(albumId)
            .append("&type=").append(gson.toJson("album"))
            .append("&cache_key=").append(gson.toJson(cacheKey))
            .append("&size=").append(gson.toJson(size.stringValue))
        if (appendSid) {
            sb.append("&_sid=").append(gson.toJson(getSessionId()))
        }

        // The passphrase is added only for shared-with-me albums, and is skipped when it is null
        // or empty even then.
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
    ): VideoPlayManager.VideoPlayInfo {
        // The streaming URL is built on the external address, with http conversion and the player
        // port applied before the query is added.
        val externalMyDSUrl = RelayUtil.getExternalUrl(
                RelayUtil.getRealURL(loginInfoManager.getPrefix(), isHttps()),
                isHttps(),
                shouldConvertMediaUrlToHttp(),
                preferenceManager.playerHttpPort
        )
        val composedUrl = StringBuilder()

        // Throws if no external URL could be derived from the login prefix.
        composedUrl.append(getEntryCgiUrl(externalMyDSUrl!!))
        val apiName: String = ApiName.getApiName(ApiStreaming.API_ID, inTeamLib)
        composedUrl.append("api=").append(apiName)
        composedUrl.append("&version=").append(ApiStreaming.API_VERSION)
        composedUrl.append("&method=streaming")
        composedUrl.append("&id=").append(unitId)
        composedUrl.append("&quality=").append(gson.toJson(quality.quality))
        composedUrl.append("&_sid=").append(gson.toJson(getSessionId()))
        composedUrl.append("&type=").append(gson.toJson("unit"))
        // The sharing session id is appended only when one exists; the regular _sid is always
        // sent.
        getSharingSid()?.let {
            composedUrl.append("&_sharing_sid=").append(gson.toJson(it))
        }
        if (getParamBuilder != null) {
            getParamBuilder.composedUrl?.let { composedUrl.append(it) }
        }
        return VideoPlayManager.VideoPlayInfo(
                (composedUrl.toString()),
                quality.metadata.videoCodec
        )
    }

    fun composeDownloadUnitUrl(
        unitId: Long,
        inTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?
    ): String {
        val dsUrl = RelayUtil.getRealURL(loginInfoManager.getPrefix(), isHttps())
        val gson = Gson()
        val sb = StringBuilder()
        sb.append(getEntryCgiUrl(dsUrl!!))
            .append("api=")
            .append(ApiName.getApiName(ApiDownload.API_ID, inTeamLib))
            .append("&version=")
            .append(ApiDownload.API_VERSION)
            .append("&method=download")
            .append("&unit_id=")
        // Unit ids are sent as a JSON array even for one item, e.g. id 42 gives unit_id=[42].
        sb.append(gson.toJson(listOf(unitId)))
        sb.append("&_sid=").append(gson.toJson(getSessionId()))
        getSharingSid()?.let {
            sb.append("&_sharing_sid=").append(gson.toJson(it))
        }

        if (getParamBuilder != null) {
            getParamBuilder.composedUrl?.let { sb.append(it) }
        }
        // Unlike streaming, the complete URL, query included, is passed through external-URL
        // conversion.
        return RelayUtil.getExternalUrl(
            sb.toString(),
            isHttps(),
            shouldConvertMediaUrlToHttp(),
            preferenceManager.playerHttpPort
        )
    }

    fun getUserInfoAvatar(): String? {
        val photo = preferenceManager.userInfoPhoto
        // An empty stored photo means no avatar, so null is returned instead of a bare host URL.
        if (photo.isNotEmpty()) {
            val dsUrl = RelayUtil.getRealURL(loginInfoManager.getPrefix(), isHttps())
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

    /**
     * Both fields default to null, so a result may carry either, both or neither.
     */
    class QueryResult constructor(
        val httpUrl: HttpUrl? = null,
        val queryVo: QueryVo? = null
    )
}
