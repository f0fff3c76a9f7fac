package com.zalvono.projectkailash.datasource.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseSimilar
import com.zalvono.projectkailash.datasource.network.api.ApiSearch
import com.zalvono.projectkailash.datasource.network.api.ApiSettingMobileCompatibility
import com.zalvono.projectkailash.datasource.network.api.ApiSettingUser
import com.zalvono.projectkailash.datasource.network.compound.ApiCompound
import com.zalvono.projectkailash.datasource.network.item.SuggestionResult
import com.zalvono.projectkailash.datasource.network.vo.FullUserSettingsCompound
import com.zalvono.projectkailash.datasource.network.vo.MobileCompatibilityVo
import com.zalvono.projectkailash.datasource.network.vo.SettingAdminGetVo
import com.zalvono.projectkailash.datasource.network.vo.SettingUserVo
import com.zalvono.projectkailash.datasource.network.vo.SuggestionVo
import com.zalvono.projectkailash.datasource.network.vo.TeamSpaceEnabledVo
import com.zalvono.projectkailash.datasource.network.vo.UserInfoMeVo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionManager
@Inject
constructor(private val gson: Gson) {
    companion object

    suspend fun similarUngroup(
        similarGroupIds: List<Long>,
        inTeamLib: Boolean,
    ) {
        executeCall {
            ApiBrowseSimilar.ungroup(
                this,
                similarGroupIds = similarGroupIds,
                inTeamLib = inTeamLib,
            )
        }
    }

    // Compound
    suspend fun getFullUserSettingsData(): FullUserSettingsCompound? {
        val requestParameters = ApiSettingUser.getFullUserInfoParameters(this)
        val response =
            executeCompoundCall {
                ApiCompound.getRequestResponse(this, requestParameters)
            }
        response.body()?.data?.result?.let { result ->
            val fullUserSettingsData = FullUserSettingsCompound()
            // Result entries are read by position, so they must follow the order of the requests
            // from getFullUserInfoParameters: user setting, team space, user info, then admin
            // setting. If fewer results come back than were requested, every field is left unset.
            if (result.size >= requestParameters.size) {
                fullUserSettingsData.userSetting =
                    gson.fromJson(
                        result[0] as JsonElement,
                        SettingUserVo::class.java,
                    )
                fullUserSettingsData.teamSpaceEnableData =
                    gson.fromJson(
                        result[1] as JsonElement,
                        TeamSpaceEnabledVo::class.java,
                    )
                fullUserSettingsData.userInfo =
                    gson.fromJson(
                        result[2] as JsonElement,
                        UserInfoMeVo::class.java,
                    )
                fullUserSettingsData.adminSettingGet =
                    gson.fromJson(
                        result[3] as JsonElement,
                        SettingAdminGetVo::class.java,
                    )
            }
            // This is non-null even when the size check failed, so callers can get a compound
            // whose fields were never filled.
            return fullUserSettingsData
        }
        // Null only when the response has no body, data or result list.
        return null
    }

    suspend fun setWizardUserSettingsData(
        personalPeopleAlbumPermitted: Boolean? = null,
        teamPeopleAlbumPermitted: Boolean? = null,
        personalConceptAlbumPermitted: Boolean? = null,
        teamConceptAlbumPermitted: Boolean? = null,
        personalSimilarPermitted: Boolean? = null,
        teamSimilarPermitted: Boolean? = null,
    ) {
        val requestParameters =
            ApiSettingUser.getWizardUserSettingsParameters(
                this,
                personalPeopleAlbumPermitted = personalPeopleAlbumPermitted,
                teamPeopleAlbumPermitted = teamPeopleAlbumPermitted,
                personalConceptAlbumPermitted = personalConceptAlbumPermitted,
                teamConceptAlbumPermitted = teamConceptAlbumPermitted,
                personalSimilarPermitted = personalSimilarPermitted,
                teamSimilarPermitted = teamSimilarPermitted,
            )
        // When there is nothing to send, no request is made at all.
        if (requestParameters.isNotEmpty()) {
            executeCompoundCall {
                ApiCompound.getRequestResponse(this, requestParameters)
            }
        }
    }

    suspend fun getMobileCompatibilityData(): MobileCompatibilityVo.MobileCompatibilityData? {
        val response =
            executeCall {
                ApiSettingMobileCompatibility.getGetResponse(this)
            }
        return response.body()?.data?.mobileCompatibility
    }

    // Compound
    suspend fun getSearchSuggestion(keyword: String): SuggestionResult {
        var tmpKeyword = keyword
        val response =
            executeCompoundCall(ignoreSidExpireError = true) {
                ApiCompound.getRequestResponse(
                    this,
                    ApiSearch.generateSuggestParameters(this, keyword),
                )
            }
        response.body()?.data?.result?.let { result ->
            var tagSuggestion: SuggestionVo? = null
            var placeSuggestion: SuggestionVo? = null
            // Index 0 holds the tag suggestion and index 1 the place suggestion. A missing entry
            // leaves that suggestion null instead of failing the whole lookup, and it then becomes
            // an empty list below.
            try {
                tagSuggestion =
                    gson.fromJson(
                        result[0] as JsonElement,
                        SuggestionVo::class.java,
                    )
            } catch (_: IndexOutOfBoundsException) {
            }
            try {
                placeSuggestion =
                    gson.fromJson(
                        result[1] as JsonElement,
                        SuggestionVo::class.java,
                    )
            } catch (_: IndexOutOfBoundsException) {
            }

            // orEmpty turns a missing suggestion or list into an empty list, so the result never
            // holds null lists.
            val placeList =
                placeSuggestion?.data?.list?.map { vo -> SearchHistoryTable.fromSearchHistory(searchHistory = vo, isPlaceSuggestion = true) }.orEmpty()
            val tagList =
                tagSuggestion?.data?.list?.map { vo -> SearchHistoryTable.fromSearchHistory(searchHistory = vo, isPlaceSuggestion = false) }.orEmpty()
            // Carries the keyword this request was made with, which is never reassigned, so the
            // result can be matched to its query.
            return SuggestionResult(
                keyword = tmpKeyword,
                tagSuggestion = tagList,
                placeSuggestion = placeList,
            )
        }
        // Returned when the response has no body, data or result list.
        return SuggestionResult.emptyItem
    }

}
