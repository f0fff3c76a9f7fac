package com.zalvono.projectkailash.datasource.network

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.WizardItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiName
import com.zalvono.projectkailash.datasource.network.api.ApiPhotoRequest
import com.zalvono.projectkailash.datasource.network.api.ApiSettingWizard
import com.zalvono.projectkailash.datasource.network.api.ApiThumbnail
import com.zalvono.projectkailash.datasource.network.api.ApiUserInfo
import com.zalvono.projectkailash.datasource.network.vo.WizardVo
import com.zalvono.projectkailash.datasource.network.vo.objects.UserInfoObjectVo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionManager @Inject constructor(private val gson: Gson) {
    /**
     * This API is used to update a photo request.
     */
    suspend fun photoRequestUpdate(passphrase: String, param: ApiPhotoRequest.PhotoRequestParameter): Boolean {
        val apiRes = executeCall { ApiPhotoRequest.update(this, passphrase, param) }
        // A missing body or success flag counts as a failed update.
        return apiRes.body()?.success ?: false
    }

    /**
     * This API is used to get photo system setting wizard data.
     *
     */
    suspend fun getWizard(): WizardVo.WizardData {
        val getWizardRes = executeCall { ApiSettingWizard.getGetResponse(this) }
        // A missing body or data yields default wizard data instead of null.
        return getWizardRes.body()?.data ?: WizardVo.WizardData()
    }

    /**
     * This API is used to set wizard that has been shown.
     *
     * @param shownWizards list of [WizardItem.WizardName]
     */
    suspend fun setWizardShown(shownWizards: List<WizardItem.WizardName>) {
        // The response is discarded, so a failed call is not reported to the caller.
        executeCall { ApiSettingWizard.getSetWizardShownResponse(this, shownWizards) }
    }

    /**
     * This API is used to get UserInfo of given user ID(UID) in Photos.
     *
     * @param idList : uid list
     */
    suspend fun getUserInfoList(idList: List<Long>): List<UserInfoObjectVo> {
        val getUserInfoRes = executeCall { ApiUserInfo.getGetResponse(this, idList) }
        // A missing body, data or list yields an empty list.
        return getUserInfoRes.body()?.data?.list ?: emptyList()
    }

    /**
     * This API is used to set the specified tip as shown.
     */
    suspend fun setTipsShown(tipName: WizardItem.TipName) {
        executeCall {
            ApiSettingWizard.getSetTipShownResponse(this, tipName)
        }
    }

    /**
     * This API is used to get unit thumbnail's url.
     *
     * @param appendSid append sid in url or not
     *
     * @return url
     */
    fun composeUnitThumbUrl(
        unitId: Long,
        imageCacheKey: String,
        size: ThumbSize,
        appendSid: Boolean,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): String {
        // The thumbnail type is fixed to unit.
        return composeThumbUrl(
            unitId,
            "unit",
            imageCacheKey,
            size,
            appendSid,
            isInTeamLib,
            getParamBuilder
        )
    }

    fun composeThumbUrl(
        id: Long,
        type: String,
        cacheKey: String,
        size: ThumbSize,
        appendSid: Boolean,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): String {
        // Each string value is written through Gson, so it arrives as a quoted JSON literal; with
        // cache key abc this gives cache_key="abc", and the type unit gives type="unit". The API
        // name depends on isInTeamLib.
        var apiUrl = getEntryCgiUrl() + "api=" +
                ApiName.getApiName(ApiThumbnail.API_ID, isInTeamLib) + "&version=" +
                getApiAvailableVersion(ApiThumbnail) + "&method=get&id=" + id +
                "&type=" + gson.toJson(type) +
                "&size=" + gson.toJson(size.stringValue) +
                "&cache_key=" + gson.toJson(cacheKey)
        if (appendSid) {
            // The session id is also JSON-quoted and only added when requested.
            apiUrl += "&_sid=" + gson.toJson(sessionId)
        }
        // Builder parameters are appended as given, after all fixed parameters, and only when a
        // builder is passed.
        getParamBuilder?.getComposedUrl()?.let { apiUrl += it }
        return apiUrl
    }

    fun composeUserDefinedFolderThumbUrl(
        folderId: Long,
        cacheKey: String,
        folderCoverSequence: Long,
        appendSid: Boolean,
        isInTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): String {
        // Unlike composeThumbUrl, the type is written bare here, and the cover sequence is written
        // as a plain number, e.g. folder_cover_seq=3.
        var apiUrl = getEntryCgiUrl() +
                "api=" + ApiName.getApiName(ApiThumbnail.API_ID, isInTeamLib) + "&version=" + getApiAvailableVersion(ApiThumbnail) +
                "&method=get&id=" + folderId +
                "&type=folder" +
                "&cache_key=" + gson.toJson(cacheKey) +
                "&folder_cover_seq=$folderCoverSequence"
        if (appendSid) {
            apiUrl += "&_sid=" + gson.toJson(sessionId)
        }
        getParamBuilder?.getComposedUrl()?.let { apiUrl += it }
        return apiUrl
    }
}
