/*
 * Sends one form-encoded get request for album category data, posting only the api, method and
 * version fields to the path the ConnectionManager holds for API_ID.
 */
package com.zalvono.projectkailash.datasource.api

import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.vo.AlbumCategoryVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseCategory : BaseApi() {
    override val API_ID: String get() = "Browse.Category"
    override val API_VERSION: Int get() = 1
    private const val METHOD_GET = "get"

    private interface BrowseCategoryRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int
        ): Response<AlbumCategoryVo>

    }

    /**
     * Builds a new Retrofit service on each call and returns the raw Response, so the caller must
     * check for success and read the body itself.
     */
    suspend fun getGetResponse(connectionManager: ConnectionManager): Response<AlbumCategoryVo> {
        val synoApi = connectionManager.createApiService(BrowseCategoryRequests::class.java)
        // The !! makes a missing path throw NullPointerException before any request is made.
        val path = connectionManager.getApiPathWithId(API_ID)!!
        val api = ApiName.getApiName(API_ID)
        val version = connectionManager.getApiAvailableVersion(this)
        val method = METHOD_GET
        return synoApi.get(path, api, method, version)
    }
}
