/*
 * Asks the server for its encryption info by posting the API name, the getinfo method and version
 * 1 to the path ConnectionManager resolves for that name, and returns the raw Retrofit response.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.EncryptVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object SynoApiEncryption {
    private const val API_NAME = "SYNO.API.Encryption"
    private const val METHOD_GET_INFO = "getinfo"
    private const val VERSION = 1

    /**
     * Public so that ConnectionManager's createApiService can build it; path is nullable because
     * getApiPathWithName can return null, as the logout code above handles.
     */
    interface EncryptApiRequests {
        @POST("{path}")
        @FormUrlEncoded
        suspend fun encryption(
                @Path("path") path: String?,
                @Field("api") api: String,
                @Field("method") method: String,
                @Field("version") version: Int
        ): Response<EncryptVo>
    }

    // get encryption response
    suspend fun getInfoResponse(connectionManager: ConnectionManager): Response<EncryptVo> {
        val encryptApiRequests = connectionManager.createApiService(EncryptApiRequests::class.java)
        val apiPath = connectionManager.getApiPathWithName(API_NAME)
        return encryptApiRequests.encryption(apiPath, API_NAME, METHOD_GET_INFO, VERSION)
    }
}
