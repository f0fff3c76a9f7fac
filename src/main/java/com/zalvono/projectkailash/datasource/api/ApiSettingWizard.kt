/*
 * Builds and sends the single form-encoded POST for the Setting.Wizard API's get method. It
 * returns the raw Retrofit response, so callers check success and read the body themselves. The
 * path, API name and version are all looked up from the connection manager at call time.
 */
package com.zalvono.projectkailash.datasource.api

import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiSettingWizard: BaseApi() {
    private const val METHOD_GET = "get"
    override val API_ID     = "Setting.Wizard"
    override val API_VERSION    = 1

    private interface SettingWizardRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field(BaseApi.KEY_API) api: String,
            @Field(BaseApi.KEY_METHOD) method: String,
            @Field(BaseApi.KEY_VERSION) version: Int,
        ): Response<BaseVo>
    }

    /**
     * Throws if the connection manager knows no path for this API id. The version sent is whatever
     * getApiAvailableVersion returns for this object, not API_VERSION read directly.
     */
    suspend fun getGetResponse(connectionManager: ConnectionManager): Response<BaseVo> {
        val requests    = connectionManager.createApiService(SettingWizardRequests::class.java)

        return requests.get(
            connectionManager.getApiPathWithId (API_ID)!!,
            ApiName.getApiName(API_ID),
            METHOD_GET,
            connectionManager.getApiAvailableVersion(this),
        )
    }
}
