/*
 * Builds form-encoded POST list requests for Browse.Person and returns the raw Retrofit Response.
 * Both public calls pass fixed paging and hidden-person settings to getListResponse.
 * getListResponse asks connectionManager for the service, the path and the version, and asks
 * ApiName for the API name to send given inTeamLib. Every request asks only for thumbnail data and
 * sets show_more.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.vo.SmartCategoryListVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Client for Browse.Person. Every call requests only the thumbnail additional field.
 */
object ApiBrowsePerson : BaseApi() {
    override val API_ID: String get() = "Browse.Person"
    override val API_VERSION: Int get() = 1
    private const val METHOD_LIST = "list"

    // Full additional fields
    private val THUMBNAIL_ADDITIONAL = arrayOf("thumbnail")

    private interface BrowsePersonRequests {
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
            @Field("show_hidden") showHidden: Boolean,
            @Field("show_more") showMore: Boolean
        ): Response<SmartCategoryListVo>
    }

    /**
     * Get person list for cover: the first four persons, hidden ones left out.
     */
    suspend fun getListPersonCoverResponse(
        connectionManager: ConnectionManager,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        // The request is offset 0 with limit 4, so the reply holds at most the first four persons,
        // and hidden persons are not requested.
        return getListResponse(connectionManager, 0, 4, false, inTeamLib)
    }

    /**
     * Get person list, 1000 at a time with hidden persons included.
     */
    suspend fun getListPersonResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        // A caller pages by offset. For example, offset 2000 asks for the persons from 2000
        // through 2999, hidden ones included.
        return getListResponse(connectionManager, offset, 1000, true, inTeamLib)
    }

    private suspend fun getListResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        limit: Int,
        showHidden: Boolean,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        val synoApi = connectionManager.createApiService(BrowsePersonRequests::class.java)
        // The non-null assertion throws NullPointerException when connectionManager has no path
        // for API_ID, so the request is never sent.
        val path = connectionManager.getApiPathWithId(API_ID)!!
        val api = ApiName.getApiName(API_ID, inTeamLib)
        val version = connectionManager.getApiAvailableVersion(this)
        // Gson writes the array as the JSON text ["thumbnail"], which is sent as one form field.
        val additional = Gson().toJson(THUMBNAIL_ADDITIONAL)

        // show_more is passed as true on every request, whichever public call started it.
        return synoApi.list(path, api, METHOD_LIST, version, offset, limit, additional, showHidden, true)
    }
}
