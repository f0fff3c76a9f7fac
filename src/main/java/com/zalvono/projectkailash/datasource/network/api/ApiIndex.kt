/*
 * Asks the server to rebuild its index through the Index API, either for the current user or for
 * all users. Both methods build a Retrofit service from the ConnectionManager and resolve the path
 * and version from it. They post one form-encoded call whose only extra field is the type.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiIndex : BaseApi() {
    override val API_ID: String = "Index"
    override val API_VERSION: Int = 1

    // APIs
    private const val METHOD_REINDEX = "reindex"
    private const val METHOD_REINDEX_ALL_USER = "reindex_all_user"

    // optional
    private const val TYPE_THUMBNAIL = "thumbnail"

    // parameters
    private const val KEY_TYPE = "type"

    /**
     * The shared Gson turns the type constant into JSON text for both calls.
     */
    private val gson = Gson()

    /**
     * ApiName.getApiName is called without a library flag, so it defaults to false and this always
     * targets the personal-library name.
     */
    suspend fun reindex(connectionManager: ConnectionManager): Response<BaseVo> {
        val api: IndexApiRequests = connectionManager.createApiService(IndexApiRequests::class.java)

        return api.reindex(connectionManager.getApiPathWithId(API_ID),
                           ApiName.getApiName(API_ID),
                           METHOD_REINDEX,
                           connectionManager.getApiAvailableVersion(ApiIndex),
                           gson.toJson(TYPE_THUMBNAIL))
    }

    /**
     * Same request as reindex except for the method name, which asks for a reindex of every user.
     * It uses the same thumbnail type and the same personal-library api name.
     */
    suspend fun reindexAll(connectionManager: ConnectionManager): Response<BaseVo> {
        val api: IndexApiRequests = connectionManager.createApiService(IndexApiRequests::class.java)

        return api.reindexAll(connectionManager.getApiPathWithId(API_ID),
                              ApiName.getApiName(API_ID),
                              METHOD_REINDEX_ALL_USER,
                              connectionManager.getApiAvailableVersion(ApiIndex),
                              gson.toJson(TYPE_THUMBNAIL))
    }

    /**
     * Both calls share one field layout and differ only in the method value the caller passes in.
     */
    @Suppress("ArrayInDataClass")
    private interface IndexApiRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun reindex(@Path("path") path: String,
                            @Field("api") api: String,
                            @Field("method") method: String,
                            @Field("version") version: Int,
                            @Field(KEY_TYPE) type: String): Response<BaseVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun reindexAll(@Path("path") path: String,
                               @Field("api") api: String,
                               @Field("method") method: String,
                               @Field("version") version: Int,
                               @Field(KEY_TYPE) type: String): Response<BaseVo>
    }
}
