/*
 * Wraps the Browse.Similar API, which lists groups of similar items and edits them by adding or
 * removing members, choosing a top pick or ungrouping. Every public method follows the same order.
 * It creates a Retrofit service from the ConnectionManager, resolves the path and api name for the
 * personal or team library, and takes the available version from the manager. It then posts one
 * form-encoded call with a fixed method name. Lists of ids are serialized by a shared Gson into
 * JSON array text before they become a single form field.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.SimilarListVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseSimilar : BaseApi() {

    override val API_ID: String = "Browse.Similar"
    override val API_VERSION: Int = 1

    // APIs
    private const val RESTFUL_API_PATH = "Browse/Similar" // not in use
    private const val METHOD_LIST_ALL = "list_all"
    private const val METHOD_ADD_ITEM = "add_item"
    private const val METHOD_REMOVE_ITEM = "remove_item"
    private const val METHOD_SET_TOP_PICK = "set_top_pick"
    private const val METHOD_UNGROUP = "ungroup"
    private const val METHOD_GET = "get"

    // params
    private const val KEY_LIMIT = "limit"
    private const val KEY_ID = "id"
    private const val KEY_ID_BEFORE = "id_before"
    private const val KEY_ITEM_ID = "item_id" // List<Long>
    private const val KEY_TOP_PICK = "top_pick" // Long

    /**
     * One Gson instance is reused by every call in this object to turn id lists into JSON text.
     */
    private val gson = Gson()

    suspend fun getListAllResponse(connectionManager: ConnectionManager, inTeamLib: Boolean, idBefore: Long? = null): Response<SimilarListVo> {
        val api: BrowseSimilarRequests = connectionManager.createApiService(BrowseSimilarRequests::class.java)

        return api.listAll(path = connectionManager.getApiPathWithId(API_ID, inTeamLib),
                           api = ApiName.getApiName(API_ID, inTeamLib),
                           method = METHOD_LIST_ALL,
                           version = connectionManager.getApiAvailableVersion(ApiBrowseSimilar),
                           idBefore = idBefore,
                           limit = ApiBrowseItem.ListType.TIMELINE.getLimit())
    }

    /**
     * itemIds go out as one JSON array string, for example listOf(5L, 7L) becomes "[5,7]" and an
     * empty list becomes "[]". topPick is sent alongside as a plain number.
     */
    suspend fun addItem(connectionManager: ConnectionManager, id: Long, itemIds: List<Long>, topPick: Long, inTeamLib: Boolean): Response<BaseVo> {
        val api: BrowseSimilarRequests = connectionManager.createApiService(BrowseSimilarRequests::class.java)

        return api.addItem(path = connectionManager.getApiPathWithId(API_ID, inTeamLib),
                           api = ApiName.getApiName(API_ID, inTeamLib),
                           method = METHOD_ADD_ITEM,
                           version = connectionManager.getApiAvailableVersion(ApiBrowseSimilar),
                           id = id,
                           itemIdList = gson.toJson(itemIds),
                           topPick = topPick)
    }

    /**
     * Same shape as addItem but without a top pick: the group id plus the JSON array of member ids
     * to drop.
     */
    suspend fun removeItem(connectionManager: ConnectionManager, id: Long, itemIds: List<Long>, inTeamLib: Boolean): Response<BaseVo> {
        val api: BrowseSimilarRequests = connectionManager.createApiService(BrowseSimilarRequests::class.java)

        return api.removeItem(path = connectionManager.getApiPathWithId(API_ID, inTeamLib),
                              api = ApiName.getApiName(API_ID, inTeamLib),
                              method = METHOD_REMOVE_ITEM,
                              version = connectionManager.getApiAvailableVersion(ApiBrowseSimilar),
                              id = id,
                              itemIdList = gson.toJson(itemIds))
    }

    /**
     * Unlike add and remove, the single itemId is sent under item_id as a bare number, not wrapped
     * in a JSON array.
     */
    suspend fun setTopPick(connectionManager: ConnectionManager, id: Long, itemId: Long, inTeamLib: Boolean): Response<BaseVo> {
        val api: BrowseSimilarRequests = connectionManager.createApiService(BrowseSimilarRequests::class.java)

        return api.setTopPick(path = connectionManager.getApiPathWithId(API_ID, inTeamLib),
                              api = ApiName.getApiName(API_ID, inTeamLib),
                              method = METHOD_SET_TOP_PICK,
                              version = connectionManager.getApiAvailableVersion(ApiBrowseSimilar),
                              id = id,
                              itemId = itemId)
    }

    /**
     * The group ids are sent as a JSON array under the "id" field (see the interface), so several
     * groups can be ungrouped in one request.
     */
    suspend fun ungroup(connectionManager: ConnectionManager, similarGroupIds: List<Long>, inTeamLib: Boolean): Response<BaseVo> {
        val api: BrowseSimilarRequests = connectionManager.createApiService(BrowseSimilarRequests::class.java)

        return api.ungroup(path = connectionManager.getApiPathWithId(API_ID, inTeamLib),
                           api = ApiName.getApiName(API_ID, inTeamLib),
                           method = METHOD_UNGROUP,
                           version = connectionManager.getApiAvailableVersion(ApiBrowseSimilar),
                           similarGroupIdList = gson.toJson(similarGroupIds))
    }

    @Suppress("ArrayInDataClass")
    private interface BrowseSimilarRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun listAll(@Path("path") path: String,
                            @Field("api") api: String,
                            @Field("method") method: String,
                            @Field("version") version: Int,
                            @Field(KEY_ID_BEFORE) idBefore: Long?,
                            @Field(KEY_LIMIT) limit: Int): Response<SimilarListVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun addItem(@Path("path") path: String,
                            @Field("api") api: String,
                            @Field("method") method: String,
                            @Field("version") version: Int,
                            @Field(KEY_ID) id: Long,
                            @Field(KEY_ITEM_ID) itemIdList: String,
                            @Field(KEY_TOP_PICK) topPick: Long): Response<BaseVo>

        /**
         * item_id carries JSON array text here, matching what removeItem serializes.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun removeItem(@Path("path") path: String,
                               @Field("api") api: String,
                               @Field("method") method: String,
                               @Field("version") version: Int,
                               @Field(KEY_ID) id: Long,
                               @Field(KEY_ITEM_ID) itemIdList: String): Response<BaseVo>

        /**
         * Here item_id carries a single Long, not JSON text.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun setTopPick(@Path("path") path: String,
                               @Field("api") api: String,
                               @Field("method") method: String,
                               @Field("version") version: Int,
                               @Field(KEY_ID) id: Long,
                               @Field(KEY_ITEM_ID) itemId: Long): Response<BaseVo>

        /**
         * The ungroup list travels under KEY_ID, the same key that holds a single group id in the
         * other calls.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun ungroup(@Path("path") path: String,
                            @Field("api") api: String,
                            @Field("method") method: String,
                            @Field("version") version: Int,
                            @Field(KEY_ID) similarGroupIdList: String): Response<BaseVo>
    }
}
