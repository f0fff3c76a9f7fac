/*
 * Sends login and logout requests for the auth API through a Retrofit service that
 * ConnectionManager creates. Login gathers the account, password, session and any one-time-code
 * and device fields into pairs, hands them all to connectionManager.getEncryptMap, and posts the
 * map it returns. The client time in seconds is added as a separate field. Logout posts plain
 * fields with the session id and returns a Call that has not been run, or null when no API path is
 * known.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.LoginVo
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object SynoApiAuth {
    private const val API_NAME = "SYNO.API.Auth"
    private const val VERSION = 6
    private const val KEY_ACCOUNT = "account"
    private const val KEY_PASSWD = "passwd"
    private const val KEY_SESSION = "session"
    private const val VALUE_SESSION = "synofoto"
    private const val KEY_SESSION_ID = "_sid"
    private const val METHOD_LOGIN = "login"
    private const val METHOD_LOGOUT = "logout"
    private const val KEY_OTP_CODE = "otp_code"
    private const val KEY_ENABLE_DEVICE_TOKEN = "enable_device_token"
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_DEVICE_NAME = "device_name"
    const val KEY_CLIENT_TIME = "client_time"

    // get login response vo
    suspend fun getLoginResponse(connectionManager: ConnectionManager, account: String, password: String, otpCode: String?, isTrustDevice: Boolean?): Response<LoginVo> {
        val apiRequests = connectionManager.createApiService(AuthApiRequests::class.java)

        // convert boolean to constant
        val enableDeviceToken = if (isTrustDevice == true) "yes" else null

        // a device name is only sent along with an otp device id
        val otpDeviceId = connectionManager.otpDeviceId
        // With a device name of MyPhone this gives MyPhone - Android-Photos; with no otp device id
        // it stays null and is skipped below.
        val deviceName = otpDeviceId?.let { connectionManager.deviceName + " - Android-Photos" }

        // get encrypted params
        val paramsList = mutableListOf<Pair<String, String>>()
        paramsList.add(Pair("api", API_NAME))
        paramsList.add(Pair("method", METHOD_LOGIN))
        paramsList.add(Pair("version", VERSION.toString()))
        paramsList.add(Pair(KEY_ACCOUNT, account))
        paramsList.add(Pair(KEY_PASSWD, password))
        paramsList.add(Pair(KEY_SESSION, VALUE_SESSION))
        // optional parameters
        if (!otpCode.isNullOrEmpty()) paramsList.add(Pair(KEY_OTP_CODE, otpCode))
        if (!enableDeviceToken.isNullOrEmpty()) paramsList.add(Pair(KEY_ENABLE_DEVICE_TOKEN, enableDeviceToken))
        if (!otpDeviceId.isNullOrEmpty()) paramsList.add(Pair(KEY_DEVICE_ID, otpDeviceId))
        if (!deviceName.isNullOrEmpty()) paramsList.add(Pair(KEY_DEVICE_NAME, deviceName))

        // Every pair, the password included, goes through getEncryptMap, and only the map it
        // returns is sent as form fields.
        val encryptParams = connectionManager.getEncryptMap(paramsList)

        // get api path
        val apiPath = connectionManager.getApiPathWithName(API_NAME)

        // get timestamp
        val timestamp = System.currentTimeMillis() / 1000

        // get login response
        return apiRequests.login(apiPath, encryptParams, timestamp.toString())
    }

    // get logout call
    fun getLogoutCall(connectionManager: ConnectionManager, sessionId: String): Call<BaseVo>? {
        val apiRequests = connectionManager.createApiService(AuthApiRequests::class.java)
        val apiPath = connectionManager.getApiPathWithName(API_NAME)
        // If the path cannot be resolved, no request is built and null is returned; otherwise the
        // caller must execute or enqueue the returned Call.
        return apiPath?.let {
            apiRequests.logout(it, API_NAME, METHOD_LOGOUT, VERSION, sessionId)
        }
    }

    /**
     * Retrofit puts each method's path into the POST URL; login sends the encrypted map plus
     * client_time outside it, while logout sends api, method, version and _sid without going
     * through getEncryptMap.
     */
    private interface AuthApiRequests {
        @POST("{path}")
        @FormUrlEncoded
        suspend fun login(
            @Path("path") path: String?,
            @FieldMap encryptedParams: Map<String, String>,
            @Field(KEY_CLIENT_TIME) clientTime: String
        ): Response<LoginVo>

        @POST("{path}")
        @FormUrlEncoded
        fun logout(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_SESSION_ID) sessionId: String
        ): Call<BaseVo>
    }
}
