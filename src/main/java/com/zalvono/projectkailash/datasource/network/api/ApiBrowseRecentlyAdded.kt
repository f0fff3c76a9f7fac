/*
 * Fetches a short thumbnail list of images added in the last 30 days, for use as a cover. The
 * single public method builds a Retrofit service from the ConnectionManager, then asks the manager
 * for the request path and the usable API version. It also computes a start time and serializes
 * the extra fields as JSON text. It then posts one form-encoded "list" call whose fields are all
 * named by the private constants below.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.ImageListVo
import com.zalvono.projectkailash.util.DateUtil
import java.time.ZoneOffset
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseRecentlyAdded : BaseApi() {

    override val API_ID: String = "Browse.RecentlyAdded"
    override val API_VERSION = 4

    // APIs
    private const val METHOD_LIST = "list"

    // params
    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    private const val KEY_START_TIME = "start_time"
    private const val KEY_END_TIME = "end_time"
    private const val KEY_ADDITIONAL = "additional"

    // list offset and limit
    private const val LIST_COVER_LIMIT = 4

    // additional param
    private val THUMBNAIL_ADDITIONAL = arrayOf("thumbnail")

    /**
     * Each call creates the service anew. Only the first LIST_COVER_LIMIT items (offset 0) are
     * asked for, so this never pages further.
     */
    suspend fun getListCoverResponse(connectionManager: ConnectionManager, inTeamLib: Boolean): Response<ImageListVo> {
        val api: BrowseRecentlyAddedApiRequests = connectionManager.createApiService(BrowseRecentlyAddedApiRequests::class.java)

        // The start is midnight of the date 30 days before today, read as UTC: 30 × 86,400 =
        // 2,592,000 seconds before today's midnight. toEpochSecond(ZoneOffset.UTC) treats that
        // local midnight as UTC, whatever the device's zone.
        val startTime = DateUtil.getCurrentDate().minusDays(30).atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        // The server takes the additional field as JSON text, so the array is sent as the string
        // ["thumbnail"] and not as repeated fields.
        val jsonAdditional = Gson().toJson(THUMBNAIL_ADDITIONAL)

        return api.list(connectionManager.getApiPathWithId(API_ID),
                        ApiName.getApiName(API_ID, inTeamLib),
                        METHOD_LIST,
                        connectionManager.getApiAvailableVersion(ApiBrowseRecentlyAdded),
                        offset = 0,
                        limit = LIST_COVER_LIMIT,
                        start_time = startTime,
                        additional = jsonAdditional)
    }

    /**
     * Retrofit maps each parameter to one form field of a POST to the given path. The field names
     * come from the private keys above.
     */
    @Suppress("ArrayInDataClass")
    private interface BrowseRecentlyAddedApiRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(@Path("path") path: String,
                         @Field("api") api: String,
                         @Field("method") method: String,
                         @Field("version") version: Int,
                         @Field(KEY_OFFSET) offset: Int,
                         @Field(KEY_LIMIT) limit: Int,
                         @Field(KEY_START_TIME) start_time: Long,
                         @Field(KEY_ADDITIONAL) additional: String): Response<ImageListVo>
    }
}
