/*
 * Sends a batch of API requests as one call to the server's request entry API. getRequestResponse
 * serializes the caller's list with Gson into a single JSON array string. It posts that string as
 * the compound form field, beside the api, method, version and stop_when_error fields, and returns
 * the response parsed as CompoundVo.
 */
package com.zalvono.projectkailash.datasource.compound

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiCompound {
    const val KEY_COMPOUND = "compound"
    const val KEY_STOP_WHEN_ERROR = "stop_when_error"
    private const val API_NAME = "SYNO.Entry.Request"
    private const val METHOD_REQUEST = "request"
    private const val VERSION = 1

    /**
     * stopWhenFail defaults to false and reaches the server unchanged as the stop_when_error form
     * field.
     */
    suspend fun getRequestResponse(
        connectionManager: ConnectionManager,
        compoundItems: List<Any>,
        stopWhenFail: Boolean = false
    ): Response<CompoundVo> =
        connectionManager.createApiService(CompoundRequest::class.java)
            .request(
                connectionManager.getApiPathWithName(API_NAME)!!,
                API_NAME,
                METHOD_REQUEST,
                VERSION,
                Gson().toJson(compoundItems),
                stopWhenFail
            )

    private interface CompoundRequest {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun request(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_COMPOUND) compoundsItems: String,
            @Field(KEY_STOP_WHEN_ERROR) stopWhenFail: Boolean
        ): Response<CompoundVo>
    }
}
