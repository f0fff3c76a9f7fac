/*
 * Fetches the server's recently added items through a Retrofit form POST, limited to items added
 * since a start time thirty days back. getListCoverResponse is a fixed first page of
 * getListResponse. getListResponse builds the service from ConnectionManager, works out the start
 * time, JSON-encodes the extra fields it wants and returns the response unchecked.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.vo.ImageListVo
import com.zalvono.projectkailash.util.DateUtil
import java.time.ZoneOffset
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

@SuppressWarnings("MagicNumber")
object ApiBrowseRecentlyAdded : BaseApi() {
    override val API_ID: String = "Browse.RecentlyAdded"
    override val API_VERSION: Int = 1

    private const val METHOD_LIST = "list"

    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    private const val KEY_START_TIME = "start_time"
    private const val KEY_END_TIME = "end_time"
    private const val KEY_ADDITIONAL = "additional"

    /**
     * Sent as the additional field after Gson turns it into the JSON array text
     * ["thumbnail","video_meta"].
     */
    private val THUMBNAIL_ADDITIONAL = arrayOf("thumbnail", "video_meta")
    private const val LIST_COVER_LIMIT = 4

    private interface BrowseRecentlyAddedApiRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_OFFSET) offset: Int,
            @Field(KEY_LIMIT) limit: Int,
            @Field(KEY_START_TIME) startTime: Long,
            @Field(KEY_ADDITIONAL) additional: String
        ): Response<ImageListVo>
    }

    /**
     * Fetches the first four entries (offset 0, limit LIST_COVER_LIMIT), the same query as the
     * first page of getListResponse.
     */
    suspend fun getListCoverResponse(
        connectionManager: ConnectionManager,
        inTeamLib: Boolean
    ): Response<ImageListVo> {
        return getListResponse(
            connectionManager = connectionManager,
            offset = 0,
            limit = LIST_COVER_LIMIT,
            inTeamLib = inTeamLib
        )
    }

    suspend fun getListResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        limit: Int,
        inTeamLib: Boolean
    ): Response<ImageListVo> {
        val apiService = connectionManager.createApiService(BrowseRecentlyAddedApiRequests::class.java)
        // Start of the day thirty days before DateUtil's current date, read as UTC and turned into
        // epoch seconds, so the window spans 30 × 86400 = 2,592,000 seconds plus the part of today
        // already past.
        val startTime = DateUtil.getCurrentDate()
            .minusDays(30)
            .atStartOfDay()
            .toEpochSecond(ZoneOffset.UTC)
        val additional = Gson().toJson(THUMBNAIL_ADDITIONAL)
        // The !! on the path throws NullPointerException when ConnectionManager has no path for
        // this API id; the version sent is whatever ConnectionManager reports, not API_VERSION.
        return apiService.list(
            path = connectionManager.getApiPathWithId(API_ID)!!,
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_LIST,
            version = connectionManager.getApiAvailableVersion(this),
            offset = offset,
            limit = limit,
            startTime = startTime,
            additional = additional
        )
    }
}
