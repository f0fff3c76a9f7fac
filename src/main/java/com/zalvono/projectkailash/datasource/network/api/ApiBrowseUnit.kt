/*
 * Fetches the unit records of one item through Browse.Unit "get", asking for video metadata and
 * video conversion details. It first settles whether to use the team or personal library from the
 * optional parameter builder and the item's own flag. It then builds a Retrofit service from the
 * ConnectionManager and posts a form-encoded request. Any extra options from the builder are added
 * as additional form fields.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.GetUnitsVo
import com.zalvono.projectkailash.util.apiInTeamLib
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseUnit : BaseApi() {

    override val API_ID = "Browse.Unit"
    override val API_VERSION: Int = 1

    // APIs
    private const val METHOD_GET = "get"

    // params
    private const val KEY_ID_ITEM = "id_item"
    private const val KEY_ADDITIONAL = "additional" // List<String>

    // additional param
    private val UNIT_GET_ADDITIONAL = arrayOf("video_meta", "video_convert")

    /**
     * getParamBuilder may be null. In that case no option fields are sent, and the library choice
     * is left to apiInTeamLib with the item's flag.
     */
    suspend fun getUnitsResponse(connectionManager: ConnectionManager,
                                 itemId: Long,
                                 itemInTeamLib: Boolean,
                                 getParamBuilder: ApiBrowseItem.GetParamBuilder?): Response<GetUnitsVo> {
        val inTeamLib = getParamBuilder.apiInTeamLib(itemInTeamLib)
        val api: BrowseUnitRequests = connectionManager.createApiService(BrowseUnitRequests::class.java)
        val gson = Gson()

        // The path is resolved from the id alone, while inTeamLib only affects the api name.
        return api.get(path = connectionManager.getApiPathWithId(API_ID),
                       api = ApiName.getApiName(API_ID, inTeamLib),
                       method = METHOD_GET,
                       version = connectionManager.getApiAvailableVersion(ApiBrowseUnit),
                       idItem = gson.toJson(arrayOf(itemId)),
                       additional = gson.toJson(UNIT_GET_ADDITIONAL),
                       optionsParams = getParamBuilder?.build() ?: emptyMap())
    }

    @Suppress("ArrayInDataClass")
    private interface BrowseUnitRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(@Path("path") path: String,
                        @Field("api") api: String,
                        @Field("method") method: String,
                        @Field("version") version: Int,
                        @Field(KEY_ID_ITEM) idItem: String,
                        @Field(KEY_ADDITIONAL) additional: String,
                        @FieldMap optionsParams: Map<String, String>): Response<GetUnitsVo>
    }
}
