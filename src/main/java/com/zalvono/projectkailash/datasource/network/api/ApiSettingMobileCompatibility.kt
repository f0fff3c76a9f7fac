/*
 * Fetches the mobile compatibility settings with one form-encoded POST. getGetResponse gets a
 * Retrofit service for the private MobileCompatibilityRequests interface from ConnectionManager
 * and resolves the path from API_ID. It sends only the api, method and version fields. It returns
 * the raw Retrofit Response, so the caller must check for success and for a body that may be null.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.MobileCompatibilityVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiSettingMobileCompatibility : BaseApi() {
    @JvmName("apiId") fun getAPI_ID(): String {
        return API_ID
    }

    @JvmName("apiVersion") fun getAPI_VERSION(): Int {
        return API_VERSION
    }

    override val API_ID = "Setting.MobileCompatibility"
    override val API_VERSION = 1
    private const val METHOD_GET = "get"

    suspend fun getGetResponse(connectionManager: ConnectionManager): Response<MobileCompatibilityVo?> {
        val apiService = connectionManager.createApiService(
            MobileCompatibilityRequests::class.java
        )
        return apiService.get(
            connectionManager.getApiPathWithId(
                getAPI_ID()
            ),
            ApiName.getApiName(getAPI_ID()),
            METHOD_GET,
            connectionManager.getApiAvailableVersion(this)
        )
    }

    /**
     * Retrofit contract: {path} is replaced by the resolved API path, and the three fields are
     * form-encoded into the request body.
     */
    private interface MobileCompatibilityRequests {
        @POST("{path}")
        @FormUrlEncoded
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int
        ): Response<MobileCompatibilityVo?>
    }
}
