/*
 * Sends form-encoded POST requests for the Browse.Geocoding API to list entries with thumbnails or
 * fetch them by id. Each call gets a BrowseGeocodingRequests service from the ConnectionManager
 * and returns the raw Retrofit Response of SmartCategoryListVo. Every request also carries an
 * accept_language field, taken from Utils.getCurrentAcceptLang on the manager's context.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.SmartCategoryListVo
import com.zalvono.projectkailash.util.Utils
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API: Browse.Geocoding (version = 1)
 */
object ApiBrowseGeocoding : BaseApi() {

    /**
     * This key selects both the request path through getApiPathWithId and the api name through
     * ApiName.getApiName.
     */
    override val API_ID: String = "Browse.Geocoding"
    override val API_VERSION: Int = 1

    private const val METHOD_GET = "get"
    private const val METHOD_LIST = "list"

    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_ID = "id"
    private const val KEY_LIMIT = "limit"
    private const val KEY_OFFSET = "offset"
    /**
     * This field is sent on list and get alike, unlike the other optional keys.
     */
    private const val KEY_ACCEPT_LANGUAGE = "accept_language"

    /**
     * Gson turns this into the JSON text ["thumbnail"] for the additional field.
     */
    private val THUMBNAIL_ADDITIONAL = arrayOf("thumbnail")

    suspend fun getListGeoCoverResponse(
        connectionManager: ConnectionManager,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        // Cover query: offset 0 and limit 4.
        return getListResponse(connectionManager, 0, 4, inTeamLib)
    }

    suspend fun getListGeoResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        // Page query with a limit of 1000; the caller advances offset by 1000 for each further
        // page.
        return getListResponse(connectionManager, offset, 1000, inTeamLib)
    }

    private suspend fun getListResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        limit: Int,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        // The language is read again on every call rather than stored, so the next request picks
        // up a change in the current language.
        return connectionManager.createApiService(BrowseGeocodingRequests::class.java).list(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_LIST,
            version = connectionManager.getApiAvailableVersion(this),
            offset = offset,
            limit = limit,
            additional = Gson().toJson(THUMBNAIL_ADDITIONAL),
            acceptLanguage = Utils.getCurrentAcceptLang(connectionManager.context)
        )
    }

    suspend fun getGetResponse(
        connectionManager: ConnectionManager,
        idList: List<Long>,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        val gson = Gson()
        // idList is sent as JSON array text, so listOf(5L) becomes [5].
        return connectionManager.createApiService(BrowseGeocodingRequests::class.java).get(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_GET,
            version = connectionManager.getApiAvailableVersion(this),
            additional = gson.toJson(THUMBNAIL_ADDITIONAL),
            id = gson.toJson(idList),
            acceptLanguage = Utils.getCurrentAcceptLang(connectionManager.context)
        )
    }

    private interface BrowseGeocodingRequests {
        @POST("{path}")
        @FormUrlEncoded
        suspend fun list(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_OFFSET) offset: Int,
            @Field(KEY_LIMIT) limit: Int,
            @Field(KEY_ADDITIONAL) additional: String,
            @Field(KEY_ACCEPT_LANGUAGE) acceptLanguage: String
        ): Response<SmartCategoryListVo>

        @POST("{path}")
        @FormUrlEncoded
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ADDITIONAL) additional: String,
            @Field(KEY_ID) id: String,
            @Field(KEY_ACCEPT_LANGUAGE) acceptLanguage: String
        ): Response<SmartCategoryListVo>
    }
}
