/*
 * Builds form-encoded POST requests for the "Browse.Folder" endpoint: listing, fetching, renaming,
 * creating and setting a folder cover. Each call creates a Retrofit service from
 * BrowseFolderApiRequests and sends four common values: the path from getApiPathWithId(API_ID), an
 * api name chosen by the team-library flag, a method string, and the version from
 * getApiAvailableVersion. Copy and move are not sent here. Instead, generateFolderActionParameters
 * returns one CopyMoveParameters per folder id, and each one's Gson field names match the form
 * keys. Names, id arrays and additional lists are JSON-encoded with Gson before sending.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiName.getApiName
import com.zalvono.projectkailash.datasource.network.api.Constants.KEY_API
import com.zalvono.projectkailash.datasource.network.api.Constants.KEY_METHOD
import com.zalvono.projectkailash.datasource.network.api.Constants.KEY_VERSION
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.FolderListVo
import com.zalvono.projectkailash.datasource.network.vo.FolderVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseFolder : BaseApi() {

    override val API_ID: String = "Browse.Folder"
    /**
     * API_VERSION is tied to SUPPORT_SET_COVER_VERSION (2). It is also the default version in
     * CopyMoveParameters.
     */
    override val API_VERSION: Int = SUPPORT_SET_COVER_VERSION

    private const val METHOD_LIST = "list"
    private const val METHOD_GET = "get"
    private const val METHOD_RENAME = "rename"
    private const val METHOD_CREATE = "create"
    private const val METHOD_SET_COVER = "set_cover"
    private const val METHOD_COPY = "copy"
    private const val METHOD_MOVE = "move"
    const val METHOD_DELETE = "delete"

    private const val KEY_ID = "id"
    private const val KEY_LIMIT = "limit"
    private const val KEY_OFFSET = "offset"
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_NAME = "name"
    private const val KEY_TARGET_ID = "target_id"
    private const val KEY_ID_ITEM = "id_item"
    private const val KEY_ACTION = "action"

    private val ADDITIONAL_THUMBNAIL = arrayOf(
        "thumbnail"
    )

    /**
     * Serialized as the JSON array ["thumbnail","sharing_info","access_permission"] into the
     * additional field of list and get requests.
     */
    private val ADDITIONAL_FULL = arrayOf(
        "thumbnail",
        "sharing_info",
        "access_permission"
    )

    /**
     * A shared Gson instance, used to JSON-encode names and id arrays for rename, create and
     * setCover.
     */
    private val gson = Gson()

    const val SUPPORT_SET_COVER_VERSION = 2

    suspend fun getListResponse(
        connectionManager: ConnectionManager,
        parentId: Long?,
        offset: Int,
        inTeamLib: Boolean
    ): Response<FolderListVo> {
        // Pages are fixed at 1000 entries. Offset 0 returns the first page and offset 1000 the
        // next. A null parentId leaves the id field out, because Retrofit skips null @Field
        // values.
        return connectionManager.createApiService(BrowseFolderApiRequests::class.java)
            .list(connectionManager.getApiPathWithId(API_ID),
                getApiName(API_ID, inTeamLib),
                METHOD_LIST,
                connectionManager.getApiAvailableVersion(this),
                offset,
                1000,
                parentId,
                Gson().toJson(ADDITIONAL_FULL))
    }

    suspend fun getGetResponse(
        connectionManager: ConnectionManager,
        id: Long?,
        inTeamLib: Boolean
    ): Response<FolderVo> {
        return connectionManager.createApiService(BrowseFolderApiRequests::class.java)
            .get(connectionManager.getApiPathWithId(API_ID),
                getApiName(API_ID, inTeamLib),
                METHOD_GET,
                connectionManager.getApiAvailableVersion(this),
                id,
                Gson().toJson(ADDITIONAL_FULL))
    }

    suspend fun getRenameResponse(
        connectionManager: ConnectionManager,
        id: Long?,
        name: String,
        inTeamLib: Boolean
    ): Response<FolderVo> {
        // The name goes through gson.toJson, so the field carries a quoted JSON string: Trip is
        // sent as "Trip" with the quotes included.
        return connectionManager.createApiService(BrowseFolderApiRequests::class.java).rename(
            connectionManager.getApiPathWithId(API_ID),
            getApiName(API_ID, inTeamLib),
            METHOD_RENAME,
            connectionManager.getApiAvailableVersion(this),
            id,
            gson.toJson(name)
        )
    }

    suspend fun getCreateResponse(
        connectionManager: ConnectionManager,
        parentId: Long,
        name: String,
        inTeamLib: Boolean
    ): Response<FolderVo> {
        // Create sends the parent folder in the target_id field, not in id, and JSON-encodes the
        // name the same way rename does.
        return connectionManager.createApiService(BrowseFolderApiRequests::class.java).create(
            connectionManager.getApiPathWithId(API_ID),
            getApiName(API_ID, inTeamLib),
            METHOD_CREATE,
            connectionManager.getApiAvailableVersion(this),
            parentId,
            gson.toJson(name)
        )
    }

    suspend fun setFolderCover(
        connectionManager: ConnectionManager,
        folderId: Long,
        ids: Array<Long>,
        inTeamLib: Boolean
    ): Response<BaseVo> {
        // The folder goes in id, and the item ids are JSON-encoded into id_item. For example,
        // arrayOf(12L, 34L) is sent as [12,34].
        return connectionManager.createApiService(BrowseFolderApiRequests::class.java).setCover(
            connectionManager.getApiPathWithId(API_ID),
            getApiName(API_ID, inTeamLib),
            METHOD_SET_COVER,
            connectionManager.getApiAvailableVersion(this),
            folderId,
            gson.toJson(ids))
    }

    /**
     * Returns one entry per id, in list order. An empty idList yields an empty list, and duplicate
     * ids yield duplicate entries. Every entry shares the same method, target, version, api name
     * and collision action, so only the id differs.
     */
    fun generateFolderActionParameters(connectionManager: ConnectionManager,
                                       action: FolderAction,
                                       idList: List<Long>,
                                       targetId: Long,
                                       inTeamLib: Boolean,
                                       collisionAction: PreferenceManager.CopyMoveAction): List<CopyMoveParameters> {
        val result = arrayListOf<CopyMoveParameters>()
        idList.forEach { id ->
            val method = when (action) {
                // The when covers every FolderAction constant, so adding a constant forces a new
                // branch here.
                FolderAction.COPY -> METHOD_COPY
                FolderAction.MOVE -> METHOD_MOVE
            }
            result += CopyMoveParameters(
                method,
                id,
                connectionManager.getApiAvailableVersion(this),
                targetId,
                getApiName(API_ID, inTeamLib),
                collisionAction.value)
        }
        return result
    }

    enum class FolderAction {
        MOVE,
        COPY;

        fun isMove() = this == MOVE
    }

    data class CopyMoveParameters(
        @SerializedName(KEY_METHOD) val method: String,
        @SerializedName(KEY_ID) val id: Long,
        @SerializedName(KEY_VERSION) val version: Int = API_VERSION,
        @SerializedName(KEY_TARGET_ID) val targetId: Long,
        @SerializedName(KEY_API) val api: String,
        @SerializedName(KEY_ACTION) val collisionAction: String
    )

    /**
     * Each method posts to "{path}", which is filled with the resolved folder API path. Nullable
     * Long fields are omitted when null.
     */
    private interface BrowseFolderApiRequests {

        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(
            @Path("path") folderApiPath: String,
            @Field(KEY_API) api: String,
            @Field(KEY_METHOD) method: String,
            @Field(KEY_VERSION) version: Int,
            @Field(KEY_OFFSET) offset: Int,
            @Field(KEY_LIMIT) limit: Int,
            @Field(KEY_ID) id: Long?,
            @Field(KEY_ADDITIONAL) additional: String
        ): Response<FolderListVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") folderApiPath: String,
            @Field(KEY_API) api: String,
            @Field(KEY_METHOD) method: String,
            @Field(KEY_VERSION) version: Int,
            @Field(KEY_ID) id: Long?,
            @Field(KEY_ADDITIONAL) additional: String
        ): Response<FolderVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun rename(
            @Path("path") folderApiPath: String,
            @Field(KEY_API) api: String,
            @Field(KEY_METHOD) method: String,
            @Field(KEY_VERSION) version: Int,
            @Field(KEY_ID) id: Long?,
            @Field(KEY_NAME) name: String
        ): Response<FolderVo>

        /**
         * targetId is nullable here, but getCreateResponse always passes a non-null parentId.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun create(
            @Path("path") folderApiPath: String,
            @Field(KEY_API) api: String,
            @Field(KEY_METHOD) method: String,
            @Field(KEY_VERSION) version: Int,
            @Field(KEY_TARGET_ID) targetId: Long?,
            @Field(KEY_NAME) name: String
        ): Response<FolderVo>

        /**
         * idItem is a pre-encoded JSON array string, not a list, so Retrofit sends it as a single
         * field.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun setCover(
            @Path("path") folderApiPath: String,
            @Field(KEY_API) api: String,
            @Field(KEY_METHOD) method: String,
            @Field(KEY_VERSION) version: Int,
            @Field(KEY_ID) id: Long,
            @Field(KEY_ID_ITEM) idItem: String
        ): Response<BaseVo>
    }
}
