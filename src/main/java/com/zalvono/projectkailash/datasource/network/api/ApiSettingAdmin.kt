/*
 * Holds the identifier, version and get method name for the admin settings API; nothing here sends
 * a request.
 */
package com.zalvono.projectkailash.datasource.network.api

object ApiSettingAdmin : BaseApi() {
    @JvmName("apiId") fun getAPI_ID(): String {
        return API_ID
    }

    @JvmName("apiVersion") fun getAPI_VERSION(): Int {
        return API_VERSION
    }

    override val API_ID = "Setting.Admin"
    override val API_VERSION = 1
    const val METHOD_GET = "get"
}
