/*
 * Requests user info for a list of user ids in one form-encoded POST. Like the other API objects,
 * it resolves the path, API name and server version through the ConnectionManager.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.UserInfoVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiUserInfo : BaseApi() {
  override val API_ID = "UserInfo"
  override val API_VERSION = 1

  const val METHOD_ME = "me"
  private const val METHOD_GET = "get"
  private const val KEY_ID = "id"

  private interface UserInfoRequests {
    @FormUrlEncoded
    @POST("{path}")
    suspend fun get(
        @Path("path") path: String,
        @Field("api") api: String,
        @Field("method") method: String,
        @Field("version") version: Int,
        @Field("id") idList: String
    ): Response<UserInfoVo>
  }

  suspend fun getGetResponse(
      connectionManager: ConnectionManager,
      idList: List<Long>
  ): Response<UserInfoVo> {
    // A fresh Gson is created on each call; it only serializes the id list.
    val gson = Gson()
    val requests = connectionManager.createApiService(UserInfoRequests::class.java)
    val path = connectionManager.getApiPathWithId(API_ID)
    // No team-library flag is passed here.
    val api = ApiName.getApiName(API_ID)
    val version = connectionManager.getApiAvailableVersion(this)
    // For example, listOf(3, 5) becomes [3,5], and an empty list becomes [].
    val idArray = gson.toJson(idList)
    return requests.get(path, api, METHOD_GET, version, idArray)
  }
}
