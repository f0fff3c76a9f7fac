/*
 * Names the Setting.TeamSpace API id and version, its get and set methods, and the enable_person
 * key.
 */
package com.zalvono.projectkailash.datasource.api

@SuppressWarnings("MagicNumber")
object ApiSettingTeamSpace : BaseApi() {
    override val API_ID: String = "Setting.TeamSpace"
    override val API_VERSION: Int = 1

    const val METHOD_GET = "get"
    const val METHOD_SET = "set"

    const val KEY_ENABLE_PERSON = "enable_person"
}
