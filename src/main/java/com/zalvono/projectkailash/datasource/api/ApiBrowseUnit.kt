/*
 * Fetches details for one item through a Retrofit form POST, asking for video metadata and
 * conversion info as extra fields. getUnitsResponse builds the service from ConnectionManager,
 * JSON-encodes the item id and the field list, and merges any extra parameters from an optional
 * builder into the form.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.vo.GetUnitsVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

@SuppressWarnings("MagicNumber")
object ApiBrowseUnit : BaseApi() {
    override val API_ID: String = "Browse.Unit"
    override val API_VERSION: Int = 1

    private const val METHOD_GET = "get"

    private const val KEY_ID_ITEM = "id_item"
    private const val KEY_ADDITIONAL = "additional"

    private val UNIT_GET_ADDITIONAL = arrayOf("video_meta", "video_convert")

    private interface BrowseUnitRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID_ITEM) idItem: String,
            @Field(KEY_ADDITIONAL) additional: String,
            @FieldMap optionsParams: Map<String, String>
        ): Response<GetUnitsVo>
    }

    suspend fun getUnitsResponse(
        connectionManager: ConnectionManager,
        itemId: Long,
        inTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?
    ): Response<GetUnitsVo> {
        val apiService = connectionManager.createApiService(BrowseUnitRequests::class.java)
        // One Gson instance encodes both the id and the additional list; an id of 42 is sent as
        // the text [42], a one-element JSON array.
        val gson = Gson()
        // @FieldMap adds each builder entry as its own form field; with a null builder the map is
        // empty and only the fixed fields are sent. The !! on the path throws NullPointerException
        // if ConnectionManager has no path for this API id.
        return apiService.get(
            path = connectionManager.getApiPathWithId(API_ID)!!,
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_GET,
            version = connectionManager.getApiAvailableVersion(this),
            idItem = gson.toJson(arrayOf(itemId)),
            additional = gson.toJson(UNIT_GET_ADDITIONAL),
            optionsParams = getParamBuilder?.build() ?: emptyMap()
        )
    }
}
