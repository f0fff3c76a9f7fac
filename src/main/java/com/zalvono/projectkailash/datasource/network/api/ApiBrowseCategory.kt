/*
 * Fetches the album category data from the Browse.Category API through a Retrofit service built by
 * the ConnectionManager. The request carries only the path, api name, method and version fields,
 * so it takes no input from the caller beyond the connection.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.AlbumCategoryVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseCategory : BaseApi() {

    override val API_ID = "Browse.Category"
    override val API_VERSION = 3

    private const val METHOD_GET = "get"

    /**
     * The version posted is the one the connection manager reports for this object, not
     * API_VERSION read directly.
     */
    suspend fun getGetResponse(connectionManager: ConnectionManager): Response<AlbumCategoryVo> {
        val browseCategoryRequests = connectionManager.createApiService(
            BrowseCategoryRequests::class.java,
        )
        return browseCategoryRequests.get(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_GET,
            connectionManager.getApiAvailableVersion(this),
        )
    }

    @Suppress("unused")
    private interface BrowseCategoryRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
        ): Response<AlbumCategoryVo>
    }
}
