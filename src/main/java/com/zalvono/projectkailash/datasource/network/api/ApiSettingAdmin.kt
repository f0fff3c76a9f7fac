package com.zalvono.projectkailash.datasource.network.api

object ApiSettingAdmin : BaseApi() {
    override fun getAPI_ID(): String {
        return API_ID
    }

    override fun getAPI_VERSION(): Int {
        return API_VERSION
    }

    private const val API_ID = "Setting.Admin"
    private const val API_VERSION = 1
    /**
     * Public so that callers outside this object can name this method.
     */
    const val METHOD_GET = "get"
}
