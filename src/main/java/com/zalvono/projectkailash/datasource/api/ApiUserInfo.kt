/*
 * Fetches user information for a list of numeric user ids through the UserInfo API's get method.
 * The ids go out as one JSON array field. METHOD_ME is public for callers but is not used by the
 * request built here.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.UserInfoVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiUserInfo : BaseApi() {
    private const val METHOD_GET = "get"
    const val METHOD_ME = "me"

    private const val KEY_ID = "id"

    override val API_ID      = "UserInfo"
    override val API_VERSION = 1

    private interface UserInfoRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field(BaseApi.KEY_API) api: String,
            @Field(BaseApi.KEY_METHOD) method: String,
            @Field(BaseApi.KEY_VERSION) version: Int,
            @Field(KEY_ID) id: String,
        ): Response<UserInfoVo>
    }

    /**
     * Gson serializes idList, so listOf(3L, 7L) becomes "[3,7]" and an empty list becomes "[]".
     * Path and version come from the connection manager, and a missing path throws.
     */
    suspend fun getGetResponse(connectionManager: ConnectionManager, idList: List<Long>): Response<UserInfoVo> {
        val gson        = Gson()
        val requests= connectionManager.createApiService(UserInfoRequests::class.java)

        return requests.get(
            connectionManager.getApiPathWithId (API_ID)!!,
            ApiName.getApiName(API_ID),
            METHOD_GET,
            connectionManager.getApiAvailableVersion(this),
            gson.toJson(idList)
        )
    }
}
