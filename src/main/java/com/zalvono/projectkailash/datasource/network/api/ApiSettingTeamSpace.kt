/*
 * Holds the identifier, version, get and set method names and the enable_person key for the team
 * space settings API; nothing here sends a request.
 */
package com.zalvono.projectkailash.datasource.network.api

object ApiSettingTeamSpace : BaseApi() {
    @JvmName("apiId") fun getAPI_ID(): String {
        return API_ID
    }

    @JvmName("apiVersion") fun getAPI_VERSION(): Int {
        return API_VERSION
    }

    override val API_ID = "Setting.TeamSpace"
    override val API_VERSION = 1

    const val METHOD_GET = "get"
    const val METHOD_SET = "set"
    const val KEY_ENABLE_PERSON = "enable_person"
}
