/*
 * Sends several API calls as a single form-encoded POST. getRequestResponse turns the given items
 * into one JSON string with Gson. It passes that string, with the fixed api name, method and
 * version, to a Retrofit service built by the ConnectionManager, at the path that manager resolves
 * for the api name. The parsed reply comes back as a CompoundVo wrapped in a Retrofit Response.
 */
package com.zalvono.projectkailash.datasource.network.compound

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiCompound {
    private const val API_NAME = "SYNO.Entry.Request"
    private const val VERSION = 1
    private const val METHOD_REQUEST = "request"

    const val KEY_COMPOUND = "compound"
    const val KEY_STOP_WHEN_ERROR = "stop_when_error"

    /**
     * The items can be any objects Gson can serialize; the list becomes one JSON array string in
     * the "compound" field. stopWhenFail goes out as the "stop_when_error" field and defaults to
     * false.
     */
    suspend fun getRequestResponse(
        connectionManager: ConnectionManager,
        compoundItems: List<Any>,
        stopWhenFail: Boolean = false
    ): Response<CompoundVo> {
        return connectionManager
            .createApiService(CompoundRequest::class.java)
            .request(
                connectionManager.getApiPathWithName(API_NAME),
                API_NAME,
                METHOD_REQUEST,
                VERSION,
                Gson().toJson(compoundItems),
                stopWhenFail
            )
    }

    /**
     * Private, so the Retrofit service for this endpoint is only created through
     * getRequestResponse.
     */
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
