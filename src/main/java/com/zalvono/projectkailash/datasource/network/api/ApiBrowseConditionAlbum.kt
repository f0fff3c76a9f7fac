/*
 * Reads and updates the conditions of condition albums through the Browse.ConditionAlbum API. Both
 * calls get a Retrofit service from the ConnectionManager and post the shared path, api name,
 * method and version fields. Each call JSON-encodes its payload with a Gson built for that call.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.item.AlbumConditionRequestItem
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.AlbumListVo
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Provide APIs for handling Condition Albums
 */
object ApiBrowseConditionAlbum : BaseApi() {

    override val API_ID = "Browse.ConditionAlbum"
    override val API_VERSION = 3

    private const val METHOD_GET = "get"
    private const val METHOD_SET_CONDITION = "set_condition"

    private const val KEY_ID = "id"
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_CONDITION = "condition"

    /**
     * Asks for each album's condition object, posted as ["condition_object"].
     */
    private val ADDITIONAL_CONDITION_OBJECT = arrayOf("condition_object")

    /**
     * Takes several ids at once; an array of 7 and 8 is posted as id=[7,8].
     */
    suspend fun getByIdResponse(
        connectionManager: ConnectionManager,
        albumId: Array<Long>,
    ): Response<AlbumListVo> {
        val gson = Gson()
        val browseAlbumRequests = connectionManager.createApiService(BrowseConditionAlbumRequests::class.java)
        return browseAlbumRequests.get(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_GET,
            connectionManager.getApiAvailableVersion(this),
            gson.toJson(albumId),
            gson.toJson(ADDITIONAL_CONDITION_OBJECT),
        )
    }

    /**
     * Gson turns the whole request item into one JSON object string for the condition field, while
     * the album id stays a plain number.
     */
    suspend fun getSetConditionResponse(
        connectionManager: ConnectionManager,
        albumId: Long,
        condition: AlbumConditionRequestItem,
    ): Response<BaseVo> {
        val gson = Gson()
        val browseAlbumRequests = connectionManager.createApiService(BrowseConditionAlbumRequests::class.java)
        return browseAlbumRequests.setCondition(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_SET_CONDITION,
            connectionManager.getApiAvailableVersion(this),
            albumId,
            gson.toJson(condition),
        )
    }

    /**
     * Form-encoded POST definitions for the two calls, with field names taken from the KEY
     * constants.
     */
    @Suppress("unused")
    private interface BrowseConditionAlbumRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) id: String,
            @Field(KEY_ADDITIONAL) additional: String,
        ): Response<AlbumListVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun setCondition(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) id: Long,
            @Field(KEY_CONDITION) condition: String,
        ): Response<BaseVo>
    }
}
