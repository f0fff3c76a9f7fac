/*
 * Requests the getinfo method of SYNO.API.Encryption at version 1 and returns the raw response
 * parsed as EncryptVo. Unlike the other request interfaces here, EncryptApiRequests is public.
 */
package com.zalvono.projectkailash.datasource.api

import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.vo.EncryptVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object SynoApiEncryption {
    private const val API_NAME = "SYNO.API.Encryption"

    private const val METHOD_GET_INFO = "getinfo"
    private const val VERSION = 1

    interface EncryptApiRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun encryption(
            @Path("path") path: String,
            @Field(BaseApi.KEY_API) api: String,
            @Field(BaseApi.KEY_METHOD) method: String,
            @Field(BaseApi.KEY_VERSION) version: Int,
        ): Response<EncryptVo>
    }

    suspend fun getInfoResponse(
        connectionManager: ConnectionManager,
    ): Response<EncryptVo> {
        // The API name is sent as-is rather than through ApiName, with a fixed VERSION. The !!
        // throws if no path is known for the name.
        val requests = connectionManager.createApiService(EncryptApiRequests::class.java)

        return requests.encryption(
            connectionManager.getApiPathWithName(API_NAME)!!,
            API_NAME,
            METHOD_GET_INFO,
            VERSION
        )
    }
}
