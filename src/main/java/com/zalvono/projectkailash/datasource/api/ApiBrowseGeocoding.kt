/*
 * Reads geocoding entries, either as a paged list or as a lookup by ids, in the same way as the
 * tag calls but with an added accept_language field. Both requests go through
 * BrowseGeocodingRequests as form-encoded POSTs to the path for API_ID. The API name is chosen by
 * inTeamLib and the version comes from the ConnectionManager. The language value is computed from
 * connectionManager.context on every request through Utils.getCurrentAcceptLang, so it reflects
 * whatever that helper returns at call time.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.vo.SmartCategoryListVo
import com.zalvono.projectkailash.util.Utils
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseGeocoding : BaseApi() {
    override val API_ID: String get() = "Browse.Geocoding"
    override val API_VERSION: Int get() = 1
    private const val METHOD_LIST = "list"
    private const val METHOD_GET = "get"

    // Request parameter
    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_ID = "id"
    private const val KEY_ACCEPT_LANGUAGE = "accept_language"

    // Full additional fields
    private val THUMBNAIL_ADDITIONAL = arrayOf("thumbnail")

    private interface BrowseGeocodingRequests {
        // acceptLanguage may be null; Retrofit drops a null @Field, so such a request has no
        // accept_language field.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("offset") offset: Int,
            @Field("limit") limit: Int,
            @Field("additional") additional: String,
            @Field("accept_language") acceptLanguage: String?,
        ): Response<SmartCategoryListVo>

        // The order is additional, then id, then the language. additional and id are both Strings,
        // so a call that swaps them still compiles.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("additional") additional: String,
            @Field("id") id: String,
            @Field("accept_language") acceptLanguage: String?,
        ): Response<SmartCategoryListVo>

    }

    /**
     * Get Geo list for cover
     */
    suspend fun getListGeoCoverResponse(connectionManager: ConnectionManager,
        inTeamLib: Boolean)
            : Response<SmartCategoryListVo> {
        // Cover preview: offset 0 with limit 4.
        return getListResponse(connectionManager, 0, 4, inTeamLib)
    }

    /**
     * Get Geo list
     */
    suspend fun getListGeoResponse(connectionManager: ConnectionManager, offset: Int,
        inTeamLib: Boolean): Response<SmartCategoryListVo> {
        // A page of up to 1000 entries; the next page starts at offset + 1000.
        return getListResponse(connectionManager, offset, 1000, inTeamLib)
    }

    private suspend fun getListResponse(connectionManager: ConnectionManager, offset: Int, limit: Int,
        inTeamLib: Boolean
    )
            : Response<SmartCategoryListVo> {
        val synoApi = connectionManager.createApiService(BrowseGeocodingRequests::class.java)
        // The !! throws NullPointerException when the ConnectionManager knows no path for API_ID.
        val path = connectionManager.getApiPathWithId(API_ID)!!
        val api = ApiName.getApiName(API_ID, inTeamLib)
        val version = connectionManager.getApiAvailableVersion(this)
        val method = METHOD_LIST
        val additional = Gson().toJson(THUMBNAIL_ADDITIONAL)

        // The language is looked up afresh for each request and is not stored in this object.
        return synoApi.list(path, api, method, version, offset, limit, additional,
            Utils.getCurrentAcceptLang(connectionManager.context))
    }


    /**
     * Get specific geos
     * @param idList: The geos we want to get
     */
    suspend fun getGetResponse(connectionManager: ConnectionManager,
        idList: List<Long>, inTeamLib: Boolean)
            : Response<SmartCategoryListVo> {
        val synoApi = connectionManager.createApiService(BrowseGeocodingRequests::class.java)
        val gson = Gson()
        val path = connectionManager.getApiPathWithId(API_ID)!!
        val api = ApiName.getApiName(API_ID, inTeamLib)
        val version = connectionManager.getApiAvailableVersion(this)
        val method = METHOD_GET
        val additional = gson.toJson(THUMBNAIL_ADDITIONAL)
        // Example: listOf(21L) becomes "[21]", and listOf(4L, 9L) becomes "[4,9]".
        val id = gson.toJson(idList)

        return synoApi.get(path, api, method, version, additional, id,
            Utils.getCurrentAcceptLang(connectionManager.context))
    }
}
