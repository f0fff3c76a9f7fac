/*
 * Builds and sends form-encoded POST requests for the Browse.GeneralTag API to list tags, fetch
 * tags by id and create a tag. Each public method gets a service for the private
 * BrowseGeneralTagRequests interface from the given ConnectionManager. It fills the path, api,
 * method and version fields from the manager and ApiName, and returns the raw Retrofit Response
 * for the caller to check. The inTeamLib flag only reaches ApiName.getApiName, so both cases use
 * the same request shape.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.CreateTagVo
import com.zalvono.projectkailash.datasource.network.vo.SmartCategoryListVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API: Browse.GeneralTag (version = 1)
 */
object ApiBrowseGeneralTag : BaseApi() {

    /**
     * API_ID is the key passed to getApiPathWithId and ApiName.getApiName, so every request here
     * uses whatever path and name those map for it.
     */
    override val API_ID: String = "Browse.GeneralTag"
    override val API_VERSION: Int = 1

    private const val METHOD_GET = "get"
    private const val METHOD_LIST = "list"
    private const val METHOD_CREATE = "create"

    /**
     * These field names are const val because Retrofit annotation arguments must be compile-time
     * constants.
     */
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_ID = "id"
    private const val KEY_LIMIT = "limit"
    private const val KEY_OFFSET = "offset"
    private const val KEY_NAME = "name"

    /**
     * Arrays cannot be const; Gson serializes this to the JSON text ["thumbnail"], which is sent
     * as the additional field on list and get.
     */
    private val THUMBNAIL_ADDITIONAL = arrayOf("thumbnail")

    suspend fun getListTagCoverResponse(
        connectionManager: ConnectionManager,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        // Cover query: only the first few tags, with offset 0 and limit 4.
        return getListResponse(connectionManager, 0, 4, inTeamLib)
    }

    suspend fun getListTagResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        // Page query with a limit of 1000 from the caller's offset, so consecutive pages use
        // offsets 0, 1000, 2000 and so on.
        return getListResponse(connectionManager, offset, 1000, inTeamLib)
    }

    private suspend fun getListResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        limit: Int,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        // The version field comes from getApiAvailableVersion(this), not directly from
        // API_VERSION, so the manager decides which version is sent.
        return connectionManager.createApiService(BrowseGeneralTagRequests::class.java).list(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_LIST,
            version = connectionManager.getApiAvailableVersion(this),
            offset = offset,
            limit = limit,
            additional = Gson().toJson(THUMBNAIL_ADDITIONAL)
        )
    }

    suspend fun getGetResponse(
        connectionManager: ConnectionManager,
        idList: List<Long>,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        val gson = Gson()
        // The ids are sent as JSON array text: listOf(3L, 7L) becomes [3,7], and an empty list
        // becomes [].
        return connectionManager.createApiService(BrowseGeneralTagRequests::class.java).get(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_GET,
            version = connectionManager.getApiAvailableVersion(this),
            additional = gson.toJson(THUMBNAIL_ADDITIONAL),
            id = gson.toJson(idList)
        )
    }

    suspend fun getCreateResponse(
        connectionManager: ConnectionManager,
        name: String,
        inTeamLib: Boolean
    ): Response<CreateTagVo> {
        val gson = Gson()
        // Gson encodes the name as a JSON string, so the name Trip is sent with its surrounding
        // quote marks, and any inner quotes are escaped.
        return connectionManager.createApiService(BrowseGeneralTagRequests::class.java).create(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_CREATE,
            version = connectionManager.getApiAvailableVersion(this),
            name = gson.toJson(name)
        )
    }

    private interface BrowseGeneralTagRequests {
        @POST("{path}")
        @FormUrlEncoded
        suspend fun list(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_OFFSET) offset: Int,
            @Field(KEY_LIMIT) limit: Int,
            @Field(KEY_ADDITIONAL) additional: String
        ): Response<SmartCategoryListVo>

        @POST("{path}")
        @FormUrlEncoded
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ADDITIONAL) additional: String,
            @Field(KEY_ID) id: String
        ): Response<SmartCategoryListVo>

        @POST("{path}")
        @FormUrlEncoded
        suspend fun create(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_NAME) name: String
        ): Response<CreateTagVo>
    }
}
