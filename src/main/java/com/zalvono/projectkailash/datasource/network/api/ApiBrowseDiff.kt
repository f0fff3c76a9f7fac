/*
 * Builds form-encoded POST requests to the "Browse.Diff" endpoint. It can ask for the server's
 * current diff version, or for the changes since a stored version and time.
 * getTimelineDiffResponse and getAlbumDiffResponse read the last known version and time from
 * connectionManager.diffVersionManager and hand them to getDiffResponse. getDiffResponse picks a
 * method name from the version that getApiAvailableVersion reports and sends it through a Retrofit
 * service built from BrowseDiffRequests. Every request resolves its path with
 * getApiPathWithId(API_ID) and its api name with getApiName, which varies with the team-library
 * flag.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiName.getApiName
import com.zalvono.projectkailash.datasource.network.api.Constants.KEY_API
import com.zalvono.projectkailash.datasource.network.api.Constants.KEY_METHOD
import com.zalvono.projectkailash.datasource.network.api.Constants.KEY_VERSION
import com.zalvono.projectkailash.datasource.network.vo.DiffVerVo
import com.zalvono.projectkailash.datasource.network.vo.DiffVo
import com.zalvono.projectkailash.util.Utils
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseDiff : BaseApi() {

    override val API_ID: String = "Browse.Diff"
    /**
     * API_VERSION is tied to VER_SUPPORT_SIMILAR (6), the highest cutoff that getDiffResponse
     * checks when choosing a method.
     */
    override val API_VERSION: Int = VER_SUPPORT_SIMILAR

    private const val METHOD_GET_VERSION = "get_version"
    private const val METHOD_LIST = "list"
    private const val METHOD_GET = "get"
    private const val METHOD_LIST_ITEM = "list_item"

    private const val KEY_DIFF_VERSION = "diff_version"
    private const val KEY_VERSION_TIME = "version_time"
    private const val KEY_ACCEPT_LANG = "geocoding_accept_language"
    private const val KEY_ADDITIONAL = "additional"

    /**
     * Versions at or above this value use "list". Versions from VER_SUPPORT_PAGING up to just
     * below it use "list_item".
     */
    const val VER_SUPPORT_SIMILAR = 6
    private const val VER_SUPPORT_PAGING = 3

    suspend fun getDiffVerResponse(
        connectionManager: ConnectionManager,
        inTeamLib: Boolean
    ): Response<DiffVerVo> {
        // The version request carries only the api, method and version fields, with no diff
        // version, time or language.
        return connectionManager.createApiService(BrowseDiffRequests::class.java).getDiffVer(
            connectionManager.getApiPathWithId(API_ID),
            getApiName(API_ID, inTeamLib),
            METHOD_GET_VERSION,
            connectionManager.getApiAvailableVersion(this)
        )
    }

    suspend fun getTimelineDiffResponse(
        connectionManager: ConnectionManager,
        inTeamLib: Boolean
    ): Response<DiffVo> {
        // The team-library flag picks both the api name and which stored diff version and time are
        // sent. The additional field is the timeline's list from ApiBrowseItem, encoded as JSON.
        return getDiffResponse(
            connectionManager, inTeamLib,
            connectionManager.diffVersionManager.getDiffVer(inTeamLib),
            connectionManager.diffVersionManager.getDiffTime(inTeamLib),
            Gson().toJson(ApiBrowseItem.getTimelineFullAdditional(connectionManager))
        )
    }

    suspend fun getAlbumDiffResponse(
        connectionManager: ConnectionManager
    ): Response<DiffVo> {
        // Album diffs always use the non-team api name, and pass forAlbum = true, so
        // getDiffResponse always picks "get" whatever version is available.
        return getDiffResponse(
            connectionManager, false,
            connectionManager.diffVersionManager.albumDiffVer,
            connectionManager.diffVersionManager.albumDiffTime,
            Gson().toJson(ApiBrowseAlbum.ALBUM_LIST_ADDITIONAL_LIST),
            true
        )
    }

    private suspend fun getDiffResponse(
        connectionManager: ConnectionManager,
        inTeamLib: Boolean,
        diffVer: Long,
        diffTime: Long,
        additional: String,
        forAlbum: Boolean = false
    ): Response<DiffVo> {
        val apiAvailableVersion = connectionManager.getApiAvailableVersion(this)
        // Worked example: available version 2 gives "get", 3 to 5 give "list_item", and 6 or above
        // gives "list". forAlbum overrides all of these with "get".
        val method = if (apiAvailableVersion < VER_SUPPORT_PAGING || forAlbum) {
            METHOD_GET
        } else if (apiAvailableVersion < VER_SUPPORT_SIMILAR) {
            METHOD_LIST_ITEM
        } else {
            METHOD_LIST
        }
        // The same apiAvailableVersion that chose the method is sent as the version field, so the
        // method name and the declared version stay consistent.
        return connectionManager.createApiService(BrowseDiffRequests::class.java)
            .getDiff(connectionManager.getApiPathWithId(API_ID),
                getApiName(API_ID, inTeamLib),
                method,
                apiAvailableVersion,
                diffVer,
                diffTime,
                Utils.getCurrentAcceptLang(connectionManager.context),
                additional)
    }

    private interface BrowseDiffRequests {

        @FormUrlEncoded
        @POST("{path}")
        suspend fun getDiffVer(
            @Path("path") albumApiPath: String,
            @Field(KEY_API) api: String,
            @Field(KEY_METHOD) method: String,
            @Field(KEY_VERSION) version: Int
        ): Response<DiffVerVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun getDiff(
            @Path("path") albumApiPath: String,
            @Field(KEY_API) api: String,
            @Field(KEY_METHOD) method: String,
            @Field(KEY_VERSION) version: Int,
            @Field(KEY_DIFF_VERSION) diffVer: Long,
            @Field(KEY_VERSION_TIME) versionTime: Long,
            @Field(KEY_ACCEPT_LANG) acceptLang: String,
            @Field(KEY_ADDITIONAL) additional: String
        ): Response<DiffVo>
    }
}
