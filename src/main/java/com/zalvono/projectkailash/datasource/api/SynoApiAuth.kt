/*
 * Builds login and logout requests for SYNO.API.Auth at version 6. Login collects the credential
 * and device fields into a list, passes it through connectionManager.getEncryptMap, and posts the
 * resulting map with a separate client_time field. Logout sends plain fields with the session id
 * and returns an unexecuted Call. If no path is known for the API name, login throws but logout
 * returns null.
 */
package com.zalvono.projectkailash.datasource.api

import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.vo.LoginVo
import com.zalvono.sylib.syhttp3.tuple.BasicKeyValuePair
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object SynoApiAuth {
    private const val API_NAME = "SYNO.API.Auth"

    /**
     * Sent as its own form field beside the encrypted map, not inside it.
     */
    const val KEY_CLIENT_TIME = "client_time"

    private const val KEY_ACCOUNT = "account"
    private const val KEY_PASSWD = "passwd"
    private const val KEY_SESSION = "session"
    private const val KEY_OTP_CODE = "otp_code"
    private const val KEY_ENABLE_DEVICE_TOKEN ="enable_device_token"
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_DEVICE_NAME = "device_name"
    private const val KEY_SESSION_ID  = "_sid"

    private const val METHOD_LOGIN = "login"
    private const val METHOD_LOGOUT = "logout"

    private const val VALUE_SESSION = "synofoto"
    private const val VERSION = 6

    private interface AuthApiRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun login(
            @Path("path") path: String,
            @FieldMap encryptedParams: Map<String, String>,
            @Field(KEY_CLIENT_TIME) clientTime: String,
        ): Response<LoginVo>

        /**
         * Returns a Call rather than suspending, so nothing is sent until the caller executes or
         * enqueues it.
         */
        @FormUrlEncoded
        @POST("{path}")
        fun logout(
            @Path("path") path: String,
            @Field(BaseApi.KEY_API) api: String,
            @Field(BaseApi.KEY_METHOD) method: String,
            @Field(BaseApi.KEY_VERSION) version: Int,
            @Field(KEY_SESSION_ID) sessionId: String,
        ): Call<BaseVo>
    }

    suspend fun getLoginResponse(
        connectionManager: ConnectionManager,
        account: String?,
        password: String?,
        otpCode: String?,
        isTrustDevice: Boolean?,
    ): Response<LoginVo> {
        val requests = connectionManager.createApiService(AuthApiRequests::class.java)

        // Only an explicit true enables the device token; false and null leave the field out.
        val deviceToken =
            if (isTrustDevice == true) {
                "yes"
            } else {
                null
            }

        // A device name is built only when an otp device id exists. An empty id still yields a
        // name, so device_name can be sent without device_id.
        val deviceId = connectionManager.otpDeviceId
        val deviceName =
            if (deviceId != null) {
                "${connectionManager.deviceName} - SynologyPhotos"
            } else {
                null
            }

        // A null account or password becomes an empty string, so these six fields are always in
        // the list given to getEncryptMap.
        val params = arrayListOf<BasicKeyValuePair> (
            BasicKeyValuePair(BaseApi.KEY_API, API_NAME),
            BasicKeyValuePair(BaseApi.KEY_METHOD, METHOD_LOGIN),
            BasicKeyValuePair(BaseApi.KEY_VERSION, VERSION.toString()),
            BasicKeyValuePair(KEY_ACCOUNT, account.orEmpty()),
            BasicKeyValuePair(KEY_PASSWD, password.orEmpty()),
            BasicKeyValuePair(KEY_SESSION, VALUE_SESSION),
        )

        // Optional fields are appended after the fixed six, and only when non-empty.
        if (!otpCode.isNullOrEmpty()) {
            params.add(BasicKeyValuePair(KEY_OTP_CODE, otpCode))
        }

        if (!deviceToken.isNullOrEmpty()) {
            params.add(
                BasicKeyValuePair(
                    KEY_ENABLE_DEVICE_TOKEN,
                    deviceToken
                )
            )
        }

        if (!deviceId.isNullOrEmpty()) {
            params.add(
                BasicKeyValuePair(
                    KEY_DEVICE_ID,
                    deviceId
                )
            )
        }
        if (!deviceName.isNullOrEmpty()) {
            params.add(
                BasicKeyValuePair(
                    KEY_DEVICE_NAME,
                    deviceName
                )
            )
        }

        // All login fields, including api, method and version, travel only inside this map.
        val encryptedParams = connectionManager.getEncryptMap(params)

        // client_time is whole seconds since the epoch; for example, 1234567890123 ms becomes
        // "1234567890". The !! throws if no path is known for SYNO.API.Auth.
        return requests.login(
            connectionManager.getApiPathWithName(API_NAME)!!,
            encryptedParams,
            (System.currentTimeMillis() / 1000).toString()
        )
    }

    fun getLogoutCall(
        connectionManager: ConnectionManager,
        sessionId: String,
    ): Call<BaseVo>? {
        val requests = connectionManager.createApiService(AuthApiRequests::class.java)
        // Unlike login, a missing path returns null here instead of throwing, so callers must
        // handle a null Call.
        val path = connectionManager.getApiPathWithName(API_NAME) ?: return null

        return requests.logout(
            path,
            API_NAME,
            METHOD_LOGOUT,
            VERSION,
            sessionId
        )
    }
}
