/*
 * Builds request descriptors for the user settings endpoint and related endpoints, as plain
 * objects whose Gson field names give the wire keys. getFullUserInfoParameters returns a fixed
 * batch of four read requests. getWizardUserSettingsParameters turns up to six optional flags into
 * write requests for either the personal or the team space endpoint. Both ask the
 * ConnectionManager for each target endpoint's available version, so every descriptor carries the
 * version from that lookup rather than the class default.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.ConnectionManager

object ApiSettingUser : BaseApi() {
    override val API_ID = "Setting.User"
    override val API_VERSION = 1
    private const val METHOD_GET = "get"
    private const val METHOD_SET = "set"

    private const val KEY_ENABLE_PERSON = "enable_person"
    private const val KEY_ENABLE_CONCEPT = "enable_concept"
    private const val KEY_ENABLE_SIMILAR = "enable_similar"

    /**
     * Returns four descriptors in this order: user settings get, team space settings get, user
     * info with method "me", then admin settings get. Each one names its own endpoint through
     * ApiName and takes its version from the connection manager for that endpoint, so the list can
     * mix versions.
     */
    fun getFullUserInfoParameters(
        connectionManager: ConnectionManager
    ) = listOf(
        UserInfoApiParameters(
            METHOD_GET,
            ApiName.getApiName(API_ID, false),
            connectionManager.getApiAvailableVersion(ApiSettingUser),
        ),
        UserInfoApiParameters(
            METHOD_GET,
            ApiName.getApiName(ApiSettingTeamSpace.API_ID, false),
            connectionManager.getApiAvailableVersion(ApiSettingTeamSpace)
        ),
        UserInfoApiParameters(
            "me",
            ApiName.getApiName(ApiUserInfo.API_ID, false),
            connectionManager.getApiAvailableVersion(ApiUserInfo)
        ),
        UserInfoApiParameters(
            METHOD_GET,
            ApiName.getApiName(ApiSettingAdmin.API_ID, false),
            connectionManager.getApiAvailableVersion(ApiSettingAdmin)
        )
    )

    /**
     * Each non-null flag adds one set request and each null flag adds nothing, so all six null
     * gives an empty list. Personal flags target this object's API_ID and team flags target
     * ApiSettingTeamSpace. The order is fixed: people, then concept, then similar, with personal
     * before team in each pair. For example, personalPeopleAlbumPermitted = true and
     * teamSimilarPermitted = false with the rest null give two entries: enable_person = true on
     * Setting.User, then enable_similar = false on the team space endpoint.
     */
    fun getWizardUserSettingsParameters(
        connectionManager: ConnectionManager,
        personalPeopleAlbumPermitted: Boolean?,
        teamPeopleAlbumPermitted: Boolean?,
        personalConceptAlbumPermitted: Boolean?,
        teamConceptAlbumPermitted: Boolean?,
        personalSimilarPermitted: Boolean?,
        teamSimilarPermitted: Boolean?
    ): List<Any> {
        // Typed as Any because it mixes three descriptor classes, each carrying a different flag
        // key.
        val requestList: MutableList<Any> = mutableListOf()
        personalPeopleAlbumPermitted?.let {
            requestList.add(
                UserSettingsPeopleAlbumApiParameters(
                    METHOD_SET,
                    ApiName.getApiName(API_ID, false),
                    connectionManager.getApiAvailableVersion(ApiSettingUser),
                    enablePerson = it
                )
            )
        }
        teamPeopleAlbumPermitted?.let {
            requestList.add(
                UserSettingsPeopleAlbumApiParameters(
                    METHOD_SET,
                    ApiName.getApiName(ApiSettingTeamSpace.API_ID, false),
                    connectionManager.getApiAvailableVersion(ApiSettingTeamSpace),
                    enablePerson = it
                )
            )
        }
        personalConceptAlbumPermitted?.let {
            requestList.add(
                UserSettingsConceptAlbumApiParameters(
                    METHOD_SET,
                    ApiName.getApiName(API_ID, false),
                    connectionManager.getApiAvailableVersion(ApiSettingUser),
                    enableConcept = it
                )
            )
        }
        teamConceptAlbumPermitted?.let {
            requestList.add(
                UserSettingsConceptAlbumApiParameters(
                    METHOD_SET,
                    ApiName.getApiName(ApiSettingTeamSpace.API_ID, false),
                    connectionManager.getApiAvailableVersion(ApiSettingTeamSpace),
                    enableConcept = it
                )
            )
        }
        if (personalSimilarPermitted != null) {
            requestList.add(
                UserSettingsSimilarAlbumApiParameters(
                    METHOD_SET,
                    ApiName.getApiName(API_ID, false),
                    connectionManager.getApiAvailableVersion(ApiSettingUser),
                    enableSimilar = personalSimilarPermitted
                )
            )
        }
        if (teamSimilarPermitted != null) {
            requestList.add(
                UserSettingsSimilarAlbumApiParameters(
                    METHOD_SET,
                    ApiName.getApiName(ApiSettingTeamSpace.API_ID, false),
                    connectionManager.getApiAvailableVersion(ApiSettingTeamSpace),
                    enableSimilar = teamSimilarPermitted
                )
            )
        }
        return requestList
    }

    /**
     * The version default is this object's API_VERSION; the calls above always pass version
     * explicitly, so they never use it.
     */
    data class UserInfoApiParameters(
        @SerializedName("method") val method: String,
        @SerializedName("api") val api: String,
        @SerializedName("version") val version: Int = API_VERSION
    )

    /**
     * Each descriptor carries only one of the three flag keys; with Gson's default settings a null
     * enablePerson is left out of the JSON.
     */
    data class UserSettingsPeopleAlbumApiParameters(
        @SerializedName("method") val method: String,
        @SerializedName("api") val api: String,
        @SerializedName("version") val version: Int = API_VERSION,
        @SerializedName(KEY_ENABLE_PERSON) val enablePerson: Boolean? = null
    )

    data class UserSettingsConceptAlbumApiParameters(
        @SerializedName("method") val method: String,
        @SerializedName("api") val api: String,
        @SerializedName("version") val version: Int = API_VERSION,
        @SerializedName(KEY_ENABLE_CONCEPT) val enableConcept: Boolean? = null
    )

    data class UserSettingsSimilarAlbumApiParameters(
        @SerializedName("method") val method: String,
        @SerializedName("api") val api: String,
        @SerializedName("version") val version: Int = API_VERSION,
        @SerializedName(KEY_ENABLE_SIMILAR) val enableSimilar: Boolean? = null
    )
}
