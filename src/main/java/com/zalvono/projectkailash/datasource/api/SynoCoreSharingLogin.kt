/*
 * Logs into a shared item by posting a sharing id and password to the server's login API, and
 * returns the raw Retrofit response typed as BaseVo. getLoginResponse builds the key-value pairs
 * and passes them through the connection manager's getEncryptMap. It then creates the Retrofit
 * service and posts the resulting map, with the fixed api, method and version fields, to the path
 * the manager resolves for the API name.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.sylib.syhttp3.tuple.BasicKeyValuePair
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object SynoCoreSharingLogin {
    private const val API_NAME = "SYNO.Core.Sharing.Login"
    private const val METHOD_LOGIN = "login"
    private const val VERSION = 1
    private const val KEY_SHARING_ID = "sharing_id"
    private const val KEY_PASSWORD = "password"

    suspend fun getLoginResponse(
        connectionManager: ConnectionManager,
        passphrase: String,
        password: String
    ): Response<BaseVo> {
        val gson = Gson()
        val inputParams = ArrayList<BasicKeyValuePair>()
        // The passphrase argument is sent under the sharing_id key, and Gson turns each string
        // into a quoted JSON string literal before the pair is added.
        inputParams.add(BasicKeyValuePair(KEY_SHARING_ID, gson.toJson(passphrase)))
        inputParams.add(BasicKeyValuePair(KEY_PASSWORD, gson.toJson(password)))
        val params = connectionManager.getEncryptMap(inputParams)
        return connectionManager.createApiService(SharingLoginRequests::class.java)
            .login(
                connectionManager.getApiPathWithName(API_NAME)!!,
                API_NAME,
                METHOD_LOGIN,
                VERSION,
                params
            )
    }

    interface SharingLoginRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun login(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @FieldMap optionalParams: Map<String, String>
        ): Response<BaseVo>
    }
}
