/*
 * Builds form-encoded POST requests for the "Browse.Person" web API through Retrofit, and
 * assembles parameter objects for batched show/hide and merge operations. Each public suspend
 * method asks the ConnectionManager for an implementation of the private request interface. It
 * then fills the four common fields: the path from API_ID, the api name chosen by inTeamLib, a
 * method constant and the version reported by the ConnectionManager. Call-specific fields come
 * last. List arguments and some names are turned into JSON text with the shared Gson instance
 * before they go into form fields. The two generate methods send nothing; they return
 * Gson-annotated data classes whose keys match the same field names.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.ListFaceVo
import com.zalvono.projectkailash.datasource.network.vo.PeopleMigrationStatusVo
import com.zalvono.projectkailash.datasource.network.vo.SmartCategoryListVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowsePerson : BaseApi() {

    /**
     * API_ID is used both to look up the request path and to build the api field. API_VERSION is
     * only the default version in the two parameter data classes; requests themselves use the
     * version from the ConnectionManager.
     */
    override val API_ID = "Browse.Person"
    override val API_VERSION = 1

    /**
     * These keys are shared by the Retrofit field annotations and the SerializedName annotations
     * below, so renaming one changes both the direct requests and the batched parameter JSON.
     */
    private const val KEY_MERGED_ID = "merged_id"
    private const val KEY_TARGET_ID = "target_id"
    private const val KEY_PHOTO_ID = "photo_id"
    private const val KEY_FACE_ID = "face_id"
    private const val KEY_SHOW = "show"
    private const val KEY_PERSON_ID = "person_id"
    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_SHOW_HIDDEN = "show_hidden"
    private const val KEY_SHOW_MORE = "show_more"
    private const val KEY_ID = "id"
    private const val KEY_ITEM_ID = "item_id"
    private const val KEY_NAME = "name"

    /**
     * Sent as the method field. METHOD_MERGE and METHOD_SHOW appear only in the parameter data
     * classes, never in a direct request here.
     */
    private const val METHOD_LIST = "list"
    private const val METHOD_GET = "get"
    private const val METHOD_GET_MIGRATION_STATUS = "get_migration_status"
    private const val METHOD_LIST_FACE = "list_face"
    private const val METHOD_SET = "set"
    private const val METHOD_SEPARATE = "separate"
    private const val METHOD_DELETE_FACE = "delete_face"
    private const val METHOD_MERGE = "merge"
    private const val METHOD_SET_COVER = "set_cover"
    private const val METHOD_SHOW = "show"

    /**
     * Turns lists and strings into JSON text for form fields; for example THUMBNAIL_ADDITIONAL
     * becomes ["thumbnail"].
     */
    private val gson = Gson()
    private val THUMBNAIL_ADDITIONAL = arrayOf("thumbnail")

    /**
     * Every declaration posts to a relative URL taken whole from the path argument and carries
     * api, method and version fields before its own fields.
     */
    private interface BrowsePersonRequests {

        // offset and limit page the result; additional arrives as JSON text, not as a list.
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
            @Field(KEY_SHOW_HIDDEN) showHidden: Boolean,
            @Field(KEY_SHOW_MORE) showMore: Boolean
        ): Response<SmartCategoryListVo>

        // id is a JSON array string of person ids, not a single number.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ADDITIONAL) additional: String,
            @Field(KEY_ID) id: String
        ): Response<SmartCategoryListVo>

        // Carries only the common fields.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun getMigrationStatus(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int
        ): Response<PeopleMigrationStatusVo>

        // personId goes as a plain number, while itemId is a JSON array string.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun listFace(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_PERSON_ID) personId: Long,
            @Field(KEY_ITEM_ID) itemId: String
        ): Response<ListFaceVo>

        // name is expected already JSON-encoded by the caller in this object.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun set(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) id: Long,
            @Field(KEY_NAME) name: String
        ): Response<BaseVo>

        // Both ids are sent as plain numbers.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun setCover(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) id: Long,
            @Field(KEY_PHOTO_ID) photoId: Long
        ): Response<BaseVo>

        // faceId and name are JSON text; targetId is a plain number.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun separate(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_FACE_ID) faceId: String,
            @Field(KEY_NAME) name: String,
            @Field(KEY_TARGET_ID) targetId: Long
        ): Response<BaseVo>

        // faceId is a JSON array string; personId is a plain number.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun deleteFace(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_PERSON_ID) personId: Long,
            @Field(KEY_FACE_ID) faceId: String
        ): Response<BaseVo>
    }

    /**
     * Always asks for the first page of at most 4 persons, with hidden persons excluded.
     */
    suspend fun getListPersonCoverResponse(connectionManager: ConnectionManager, inTeamLib: Boolean): Response<SmartCategoryListVo> {
        return getListResponse(
            connectionManager = connectionManager,
            offset = 0,
            limit = 4,
            showHidden = false,
            inTeamLib = inTeamLib
        )
    }

    /**
     * Asks for up to 1000 persons from offset, hidden ones included; the caller pages by raising
     * offset, so the second page starts at offset 1000.
     */
    suspend fun getListPersonResponse(connectionManager: ConnectionManager, offset: Int, inTeamLib: Boolean): Response<SmartCategoryListVo> {
        return getListResponse(
            connectionManager = connectionManager,
            offset = offset,
            limit = 1000,
            showHidden = true,
            inTeamLib = inTeamLib
        )
    }

    /**
     * Shared by both list calls; only offset, limit and showHidden vary, while additional is
     * always the thumbnail request and show_more is always true.
     */
    private suspend fun getListResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        limit: Int,
        showHidden: Boolean,
        inTeamLib: Boolean
    ): Response<SmartCategoryListVo> {
        val service = connectionManager.createApiService(BrowsePersonRequests::class.java)
        return service.list(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_LIST,
            version = connectionManager.getApiAvailableVersion(this@ApiBrowsePerson),
            offset = offset,
            limit = limit,
            additional = gson.toJson(THUMBNAIL_ADDITIONAL),
            showHidden = showHidden,
            showMore = true
        )
    }

    /**
     * idList is sent as one JSON array field, so [3, 7] becomes "[3,7]" and an empty list becomes
     * "[]".
     */
    suspend fun getGetResponse(connectionManager: ConnectionManager, idList: List<Long>, inTeamLib: Boolean): Response<SmartCategoryListVo> {
        val service = connectionManager.createApiService(BrowsePersonRequests::class.java)
        return service.get(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_GET,
            version = connectionManager.getApiAvailableVersion(this@ApiBrowsePerson),
            additional = gson.toJson(THUMBNAIL_ADDITIONAL),
            id = gson.toJson(idList)
        )
    }

    /**
     * Needs no arguments beyond the common fields.
     */
    suspend fun getGetMigrationStatusResponse(connectionManager: ConnectionManager, inTeamLib: Boolean): Response<PeopleMigrationStatusVo> {
        val service = connectionManager.createApiService(BrowsePersonRequests::class.java)
        return service.getMigrationStatus(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_GET_MIGRATION_STATUS,
            version = connectionManager.getApiAvailableVersion(this@ApiBrowsePerson)
        )
    }

    /**
     * itemId is serialized to a JSON array string, such as [12] becoming "[12]".
     */
    suspend fun getListFaceResponse(connectionManager: ConnectionManager, personId: Long, itemId: List<Long>, inTeamLib: Boolean): Response<ListFaceVo> {
        val service = connectionManager.createApiService(BrowsePersonRequests::class.java)
        return service.listFace(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_LIST_FACE,
            version = connectionManager.getApiAvailableVersion(this@ApiBrowsePerson),
            personId = personId,
            itemId = gson.toJson(itemId)
        )
    }

    /**
     * The faces to remove are sent as one JSON array string under face_id, scoped by the plain
     * personId.
     */
    suspend fun getDeleteFaceResponse(connectionManager: ConnectionManager, personId: Long, faceId: List<Long>, inTeamLib: Boolean): Response<BaseVo> {
        val service = connectionManager.createApiService(BrowsePersonRequests::class.java)
        return service.deleteFace(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_DELETE_FACE,
            version = connectionManager.getApiAvailableVersion(this@ApiBrowsePerson),
            personId = personId,
            faceId = gson.toJson(faceId)
        )
    }

    /**
     * Both faceId and name are JSON-encoded, so a name of Team A is sent with its surrounding
     * quotes as "\"Team A\"", while targetId stays a plain number.
     */
    suspend fun getSeparateResponse(connectionManager: ConnectionManager, faceId: List<Long>, name: String, targetId: Long, inTeamLib: Boolean): Response<BaseVo> {
        val service = connectionManager.createApiService(BrowsePersonRequests::class.java)
        return service.separate(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_SEPARATE,
            version = connectionManager.getApiAvailableVersion(this@ApiBrowsePerson),
            faceId = gson.toJson(faceId),
            name = gson.toJson(name),
            targetId = targetId
        )
    }

    /**
     * name is JSON-encoded, so the form value includes the surrounding quotes.
     */
    suspend fun getSetResponse(connectionManager: ConnectionManager, id: Long, name: String, inTeamLib: Boolean): Response<BaseVo> {
        val service = connectionManager.createApiService(BrowsePersonRequests::class.java)
        return service.set(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_SET,
            version = connectionManager.getApiAvailableVersion(this@ApiBrowsePerson),
            id = id,
            name = gson.toJson(name)
        )
    }

    /**
     * Sends the person id and the chosen photo id as plain numbers with no JSON encoding.
     */
    suspend fun getSetCoverResponse(connectionManager: ConnectionManager, id: Long, photoId: Long, inTeamLib: Boolean): Response<BaseVo> {
        val service = connectionManager.createApiService(BrowsePersonRequests::class.java)
        return service.setCover(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID, inTeamLib),
            method = METHOD_SET_COVER,
            version = connectionManager.getApiAvailableVersion(this@ApiBrowsePerson),
            id = id,
            photoId = photoId
        )
    }


    /**
     * Returns zero, one or two entries: show first, then hide, each skipped when its list is
     * empty. For example, show [1, 2] with hide [] gives one entry with show = true. Both entries
     * keep the default method METHOD_SHOW; only the show flag tells them apart, and the version
     * always comes from the ConnectionManager rather than the API_VERSION default.
     */
    fun generateShowHideParameters(connectionManager: ConnectionManager, showIdList: List<Long>, hideIdList: List<Long>, inTeamLib: Boolean): List<ShowHideParameters> {
        val list = mutableListOf<ShowHideParameters>()
        if (showIdList.isNotEmpty()) {
            list.add(ShowHideParameters(ApiName.getApiName(API_ID, inTeamLib), showIdList, connectionManager.getApiAvailableVersion(this), true))
        }
        if (hideIdList.isNotEmpty()) {
            list.add(ShowHideParameters(ApiName.getApiName(API_ID, inTeamLib), hideIdList, connectionManager.getApiAvailableVersion(this), false))
        }
        return list
    }

    fun generateMergeParameters(connectionManager: ConnectionManager, targetId: Long, mergeIdList: List<Long>, name: String, inTeamLib: Boolean): List<MergeParameters> {
        val list = mutableListOf<MergeParameters>()
        val apiName = ApiName.getApiName(API_ID, inTeamLib)
        // A non-empty name renames the target person before the merge
        if (name.isNotEmpty()) {
            // The positional nulls fill targetId and mergedId, so this entry carries only id and
            // name.
            list.add(MergeParameters(apiName, connectionManager.getApiAvailableVersion(this), METHOD_SET, null, null, id = targetId, name = name))
        }
        // Always added last, even when mergeIdList is empty, so the result holds one or two
        // entries and a rename always precedes the merge.
        list.add(MergeParameters(apiName, connectionManager.getApiAvailableVersion(this), METHOD_MERGE, targetId = targetId, mergedId = mergeIdList))
        return list
    }

    /**
     * version and method have defaults, but generateShowHideParameters always passes the version
     * explicitly.
     */
    data class ShowHideParameters(
        @SerializedName("api")
        val api: String,
        @SerializedName(KEY_ID)
        val id: List<Long>,
        @SerializedName("version")
        val version: Int = API_VERSION,
        @SerializedName(KEY_SHOW)
        val show: Boolean,
        @SerializedName("method")
        val method: String = METHOD_SHOW,
    )

    /**
     * One class serves both the rename and the merge entries, so every operation-specific field is
     * nullable. Under Gson's default settings, null fields are left out, so a set entry serializes
     * only id and name and a merge entry only target_id and merged_id.
     */
    data class MergeParameters(
        @SerializedName("api")
        val api: String,
        @SerializedName("version")
        val version: Int = API_VERSION,
        @SerializedName("method")
        val method: String,
        @SerializedName(KEY_TARGET_ID)
        val targetId: Long?,
        @SerializedName(KEY_MERGED_ID)
        val mergedId: List<Long>?,
        @SerializedName(KEY_ID)
        val id: Long? = null,
        @SerializedName(KEY_NAME)
        val name: String? = null,
    )
}
