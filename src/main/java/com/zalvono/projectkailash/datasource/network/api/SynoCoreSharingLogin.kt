/*
 * Logs in to a shared link by encrypting the sharing id and password through ConnectionManager,
 * then posting them with the api, method and version fields, which are not encrypted.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object SynoCoreSharingLogin {
  private const val API_NAME = "SYNO.Core.Sharing.Login"

  private const val VERSION = 1

  private const val METHOD_LOGIN = "login"

  private const val KEY_SHARING_ID = "sharing_id"

  private const val KEY_PASSWORD = "password"

  suspend fun getLoginResponse(
    connectionManager: ConnectionManager,
    passphrase: String?,
    password: String?,
  ): Response<BaseVo> {
    val gson = Gson()
    // Gson turns each value into a JSON literal, so abc is sent as "abc" with its quotes and a
    // null as the bare word null, before encryption.
    val encodedParams = listOf(
      KEY_SHARING_ID to gson.toJson(passphrase),
      KEY_PASSWORD to gson.toJson(password),
    )
    val encryptedParams = connectionManager.getEncryptMap(encodedParams)
    val apiRequests =
      connectionManager.createApiService(SharingLoginRequests::class.java)
    val path = connectionManager.getApiPathWithName(API_NAME)
    // The named arguments map onto the login fields, and the encrypted map is merged in as extra
    // form fields through @FieldMap.
    return apiRequests.login(
      path = path,
      api = API_NAME,
      method = METHOD_LOGIN,
      version = VERSION,
      optionalParams = encryptedParams,
    )
  }

  interface SharingLoginRequests {
    @FormUrlEncoded
    @POST("{path}")
    suspend fun login(
      @Path("path") path: String?,
      @Field("api") api: String,
      @Field("method") method: String,
      @Field("version") version: Int,
      @FieldMap optionalParams: Map<String, String>,
    ): Response<BaseVo>
  }
}
