/*
 * Sends the wizard settings endpoint's get and set calls through a Retrofit service that is built
 * from the ConnectionManager on each call. Each call posts a form to the path returned for this
 * API_ID, with api, method and version fields. The set calls add one more field holding a JSON
 * array of WizardItem entries built with Gson. The get call returns a WizardVo and both set calls
 * return a BaseVo.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.item.WizardItem
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.WizardVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiSettingWizard : BaseApi() {
    override val API_ID = "Setting.Wizard"
    override val API_VERSION = 1
    private const val METHOD_GET = "get"
    private const val METHOD_SET = "set"
    private const val KEY_WIZARD = "wizard"
    private const val KEY_TIP = "tip"

    /**
     * Creates a fresh service for the call and sends only the api, method and version fields.
     */
    suspend fun getGetResponse(
        connectionManager: ConnectionManager
    ): Response<WizardVo> = connectionManager.createApiService(SettingWizardRequests::class.java)
        .get(
            connectionManager.getApiPathWithId(
                API_ID
            ),
            ApiName.getApiName(API_ID),
            METHOD_GET,
            connectionManager.getApiAvailableVersion(ApiSettingWizard)
        )

    /**
     * Maps every wizard name to WizardItem(serverName, false) and sends the whole list as one JSON
     * string in the wizard field; an empty list still sends the request, with "[]" as the value.
     */
    suspend fun getSetWizardShownResponse(
        connectionManager: ConnectionManager,
        shownWizards: List<WizardItem.WizardName>
    ): Response<BaseVo> {
        val settingWizardRequests =
            connectionManager.createApiService(SettingWizardRequests::class.java)
        val wizardList = shownWizards.map { WizardItem(it.serverName, false) }
        return settingWizardRequests.setWizardShown(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_SET,
            connectionManager.getApiAvailableVersion(ApiSettingWizard),
            Gson().toJson(wizardList)
        )
    }

    /**
     * Sends a single-entry JSON array in the tip field, built the same way as the wizard list but
     * from the tip's serverName.
     */
    suspend fun getSetTipShownResponse(
        connectionManager: ConnectionManager,
        tipName: WizardItem.TipName
    ): Response<BaseVo> {
        val settingWizardRequests =
            connectionManager.createApiService(SettingWizardRequests::class.java)
        val tipList = listOf(WizardItem(tipName.serverName, false))
        return settingWizardRequests.setTipShown(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_SET,
            connectionManager.getApiAvailableVersion(ApiSettingWizard),
            Gson().toJson(tipList)
        )
    }

    private interface SettingWizardRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String?,
            @Field("api") api: String?,
            @Field("method") method: String?,
            @Field("version") version: Int
        ): Response<WizardVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun setWizardShown(
            @Path("path") path: String?,
            @Field("api") api: String?,
            @Field("method") method: String?,
            @Field("version") version: Int,
            @Field(KEY_WIZARD) shownWizards: String
        ): Response<BaseVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun setTipShown(
            @Path("path") path: String?,
            @Field("api") api: String?,
            @Field("method") method: String?,
            @Field("version") version: Int,
            @Field(KEY_TIP) shownTips: String
        ): Response<BaseVo>
    }
}
