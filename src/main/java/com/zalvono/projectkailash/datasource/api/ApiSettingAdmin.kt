/*
 * Names the Setting.Admin API id, its version and its get method.
 */
package com.zalvono.projectkailash.datasource.api

@SuppressWarnings("MagicNumber")
object ApiSettingAdmin : BaseApi() {
    override val API_ID: String = "Setting.Admin"
    override val API_VERSION: Int = 1

    const val METHOD_GET = "get"
}
