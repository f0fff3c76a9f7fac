/*
 * Wraps the concept API: listing concepts in pages or as a short preview, fetching concepts by id,
 * setting a concept's cover and hiding items from a concept. Every function builds the private
 * BrowseConceptRequests service from the ConnectionManager and posts the shared path, api name,
 * method and version fields plus its own arguments. The inTeamLib flag goes to ApiName.getApiName,
 * so the api name can change while path and method stay the same. Lists and arrays are sent as
 * JSON through one Gson instance kept on the object.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.SmartCategoryListVo
import com.zalvono.projectkailash.util.Utils
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseConcept : BaseApi() {

    override val API_ID = "Browse.Concept"
    override val API_VERSION = 1

    private const val METHOD_GET = "get"
    private const val METHOD_LIST = "list"
    private const val METHOD_COUNT = "count"
    private const val METHOD_SET_COVER = "set_cover"
    private const val METHOD_HIDE_ITEM = "hide_item"

    private const val KEY_ID = "id"
    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    private const val KEY_ACCEPT_LANGUAGE = "accept_language"
    private const val KEY_ITEM_ID = "item_id"
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_PHOTO_ID = "photo_id"

    /**
     * Only thumbnail data is requested with concepts; Gson posts it as ["thumbnail"].
     */
    private val THUMBNAIL_ADDITIONAL = arrayOf("thumbnail")

    /**
     * Held once for the whole object; a Gson instance can be reused across calls and threads.
     */
    private val gson = Gson()

    /**
     * Asks only for the first four concepts, with offset 0 and limit 4.
     */
    suspend fun getListConceptCoverResponse(
        connectionManager: ConnectionManager,
        inTeamLib: Boolean,
    ): Response<SmartCategoryListVo> {
        return getListResponse(connectionManager, 0, 4, inTeamLib)
    }

    /**
     * Pages through concepts 1000 at a time, so the second page needs offset 1000.
     */
    suspend fun getListConceptResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        inTeamLib: Boolean,
    ): Response<SmartCategoryListVo> {
        return getListResponse(connectionManager, offset, 1000, inTeamLib)
    }

    /**
     * Both list functions call this; it sends the additional list and the current accept language
     * from the connection manager's context with every page.
     */
    private suspend fun getListResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        limit: Int,
        inTeamLib: Boolean,
    ): Response<SmartCategoryListVo> {
        val browseConceptRequests: BrowseConceptRequests = connectionManager.createApiService(
            BrowseConceptRequests::class.java,
        )
        return browseConceptRequests.list(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID, inTeamLib),
            METHOD_LIST,
            connectionManager.getApiAvailableVersion(this),
            offset,
            limit,
            gson.toJson(THUMBNAIL_ADDITIONAL),
            Utils.getCurrentAcceptLang(connectionManager.context),
        )
    }

    /**
     * Fetches all listed concepts in one request; ids 5 and 9 are posted as id=[5,9].
     */
    suspend fun getGetResponse(
        connectionManager: ConnectionManager,
        idList: List<Long>,
        inTeamLib: Boolean,
    ): Response<SmartCategoryListVo> {
        val browseConceptRequests: BrowseConceptRequests = connectionManager.createApiService(
            BrowseConceptRequests::class.java,
        )
        return browseConceptRequests.get(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID, inTeamLib),
            METHOD_GET,
            connectionManager.getApiAvailableVersion(this),
            gson.toJson(THUMBNAIL_ADDITIONAL),
            gson.toJson(idList),
            Utils.getCurrentAcceptLang(connectionManager.context),
        )
    }

    /**
     * The id argument fills the id field and conceptId fills the photo_id field, both as plain
     * numbers.
     */
    suspend fun getSetCoverResponse(
        connectionManager: ConnectionManager,
        id: Long,
        conceptId: Long,
        inTeamLib: Boolean,
    ): Response<BaseVo> {
        val browseConceptRequests: BrowseConceptRequests = connectionManager.createApiService(
            BrowseConceptRequests::class.java,
        )
        return browseConceptRequests.setCover(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID, inTeamLib),
            METHOD_SET_COVER,
            connectionManager.getApiAvailableVersion(this),
            id,
            conceptId,
        )
    }

    /**
     * Hides several items from concept id in one request; the item ids go as a JSON array in
     * item_id, for example [3,4].
     */
    suspend fun getHideItemResponse(
        connectionManager: ConnectionManager,
        id: Long,
        itemIdList: List<Long>,
        inTeamLib: Boolean,
    ): Response<BaseVo> {
        val browseConceptRequests: BrowseConceptRequests = connectionManager.createApiService(
            BrowseConceptRequests::class.java,
        )
        return browseConceptRequests.hideItem(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID, inTeamLib),
            METHOD_HIDE_ITEM,
            connectionManager.getApiAvailableVersion(this),
            id,
            gson.toJson(itemIdList),
        )
    }

    /**
     * Retrofit definitions for the concept calls: form-encoded POSTs to {path}, with field names
     * taken from the KEY constants so they match the functions above.
     */
    @Suppress("unused")
    private interface BrowseConceptRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_OFFSET) offset: Int,
            @Field(KEY_LIMIT) limit: Int,
            @Field(KEY_ADDITIONAL) additional: String,
            @Field(KEY_ACCEPT_LANGUAGE) acceptLang: String,
        ): Response<SmartCategoryListVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ADDITIONAL) additional: String,
            @Field(KEY_ID) id: String,
            @Field(KEY_ACCEPT_LANGUAGE) acceptLang: String,
        ): Response<SmartCategoryListVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun setCover(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) id: Long,
            @Field(KEY_PHOTO_ID) photoId: Long,
        ): Response<BaseVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun hideItem(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) id: Long,
            @Field(KEY_ITEM_ID) itemIdList: String,
        ): Response<BaseVo>
    }
}
