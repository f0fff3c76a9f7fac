/*
 * Assembles the method, api name and version for four calls, in this order: user settings,
 * team-space settings, the user info API's me method and admin settings. Every api name uses
 * ApiName's default, so all four get the personal-library prefix. Each version is what
 * ConnectionManager reports for that API.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.ConnectionManager

object ApiSettingUser : BaseApi() {
    override val API_ID: String = "Setting.User"
    override val API_VERSION: Int = 1

    private const val METHOD_GET = "get"

    fun getFullUserInfoParameters(connectionManager: ConnectionManager): List<UserInfoApiParameters> {
        return listOf(
            UserInfoApiParameters(
                method = METHOD_GET,
                api = ApiName.getApiName(apiId = API_ID),
                version = connectionManager.getApiAvailableVersion(api = this)
            ),
            UserInfoApiParameters(
                method = METHOD_GET,
                api = ApiName.getApiName(apiId = ApiSettingTeamSpace.API_ID),
                version = connectionManager.getApiAvailableVersion(api = ApiSettingTeamSpace)
            ),
            UserInfoApiParameters(
                method = "me",
                api = ApiName.getApiName(apiId = ApiUserInfo.API_ID),
                version = connectionManager.getApiAvailableVersion(api = ApiUserInfo)
            ),
            UserInfoApiParameters(
                method = METHOD_GET,
                api = ApiName.getApiName(apiId = ApiSettingAdmin.API_ID),
                version = connectionManager.getApiAvailableVersion(api = ApiSettingAdmin)
            )
        )
    }

    /**
     * Gson writes these fields under the keys method, api and version; version defaults to this
     * object's API_VERSION, though getFullUserInfoParameters always passes one.
     */
    data class UserInfoApiParameters(
        @SerializedName("method") val method: String,
        @SerializedName("api") val api: String,
        @SerializedName("version") val version: Int = API_VERSION
    )
}
