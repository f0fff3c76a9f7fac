/*
 * Sends form-encoded POST requests to the server's "Browse.NormalAlbum" API to list albums
 * filtered by tag, person or place, to create normal or temporarily shared albums, and to add or
 * remove items either by album id or by passphrase. Each public method gets a Retrofit service
 * from ConnectionManager, fills the shared api, method and version fields plus the endpoint path
 * derived from API_ID, and hands back the raw Retrofit Response. Values sent as JSON (names,
 * passphrases, id lists, the additional list) are encoded with Gson first. List filters go through
 * ListParamBuilder, whose map is merged into the form, while null arguments leave their field out
 * of the request.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.AlbumListVo
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.CreateAlbumVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseNormalAlbum : BaseApi() {
    /**
     * Used both to look up the endpoint path through ConnectionManager and to resolve the api form
     * field through ApiName.
     */
    override val API_ID = "Browse.NormalAlbum"
    override val API_VERSION = 4

    private const val METHOD_LIST = "list"
    private const val METHOD_CREATE = "create"
    private const val METHOD_ADD_ITEM = "add_item"
    private const val METHOD_DELETE_ITEM = "delete_item"

    private const val TYPE_PHOTO = "photo"
    private const val TYPE_VIDEO = "video"
    private const val TYPE_LIVE = "live"
    private const val TYPE_BURST = "burst"
    private const val TYPE_PANORAMA = "360"

    private const val KEY_GENERAL_TAG_ID = "general_tag_id"
    private const val KEY_PERSON_ID = "person_id"
    private const val KEY_GEOCODING_ID = "geocoding_id"
    private const val KEY_TYPE = "type"
    private const val KEY_LIMIT = "limit"
    private const val KEY_SHARED = "shared"
    private const val KEY_NAME = "name"
    private const val KEY_ITEM = "item"
    private const val KEY_ID = "id"
    private const val KEY_SORT_BY = "sort_by"
    private const val KEY_OFFSET = "offset"
    private const val KEY_SORT_DIRECTION = "sort_direction"
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_PASSPHRASE = "passphrase"

    /**
     * Mutable builder whose setters return the same instance so calls chain; for example
     * type("photo").personId(42).build() gives {"type" to "photo", "person_id" to "42"}.
     */
    private data class ListParamBuilder(
        var type: String? = null,
        var geocodingId: Long? = null,
        var generalTagId: Long? = null,
        var personId: Long? = null,
        var shared: Boolean? = null,
    ) {
        fun type(type: String): ListParamBuilder = this.apply { this.type = type }
        fun geocodingId(geocodingId: Long): ListParamBuilder = this.apply { this.geocodingId = geocodingId }
        fun generalTagId(generalTagId: Long): ListParamBuilder = this.apply { this.generalTagId = generalTagId }
        fun personId(personId: Long): ListParamBuilder = this.apply { this.personId = personId }
        fun shared(shared: Boolean): ListParamBuilder = this.apply { this.shared = shared }

        // Only the parameters that were set end up in the request.
        fun build(): Map<String, String> {
            val result = HashMap<String, String>()
            // Numbers and booleans are sent as their toString form, so shared = true becomes the
            // text "true".
            type?.let { result[KEY_TYPE] = it }
            geocodingId?.let { result[KEY_GEOCODING_ID] = it.toString() }
            generalTagId?.let { result[KEY_GENERAL_TAG_ID] = it.toString() }
            personId?.let { result[KEY_PERSON_ID] = it.toString() }
            shared?.let { result[KEY_SHARED] = it.toString() }
            return result
        }
    }

    /**
     * Lists photo albums for one general tag id; the tag filter and the photo type are the only
     * extra fields besides paging.
     */
    suspend fun getListGeneralTagAlbumResponse(
        connectionManager: ConnectionManager,
        id: Long,
        offset: Int,
    ): Response<AlbumListVo> {
        val params = ListParamBuilder()
            .type(TYPE_PHOTO)
            .generalTagId(id)
            .build()
        return getListResponse(connectionManager, params, offset)
    }

    /**
     * Same request as the tag variant, but filtered by person_id instead of general_tag_id.
     */
    suspend fun getListPersonAlbumResponse(
        connectionManager: ConnectionManager,
        id: Long,
        offset: Int,
    ): Response<AlbumListVo> {
        val params = ListParamBuilder()
            .type(TYPE_PHOTO)
            .personId(id)
            .build()
        return getListResponse(connectionManager, params, offset)
    }

    /**
     * Same request again, filtered by geocoding_id.
     */
    suspend fun getListGeocodingAlbumResponse(
        connectionManager: ConnectionManager,
        id: Long,
        offset: Int,
    ): Response<AlbumListVo> {
        val params = ListParamBuilder()
            .type(TYPE_PHOTO)
            .geocodingId(id)
            .build()
        return getListResponse(connectionManager, params, offset)
    }


    /**
     * Issues a single page request: the caller picks the offset and at most 1000 albums come back,
     * so reading further means calling again with a larger offset.
     */
    private suspend fun getListResponse(
        connectionManager: ConnectionManager,
        optionalParams: Map<String, String>,
        offset: Int,
    ): Response<AlbumListVo> {
        val gson = Gson()
        // Retrofit drops null field values, so sortBy and sortDirection are not sent at all and
        // the server's default ordering applies.
        return connectionManager.createApiService(BrowseNormalAlbumRequests::class.java)
            .list(
                path = connectionManager.getApiPathWithId(API_ID),
                api = ApiName.getApiName(API_ID),
                method = METHOD_LIST,
                version = connectionManager.getApiAvailableVersion(this),
                offset = offset,
                limit = 1000,
                sortBy = null,
                sortDirection = null,
                additional = gson.toJson(ApiBrowseAlbum.ALBUM_LIST_ADDITIONAL_LIST),
                optionalParams = optionalParams
            )
    }

    /**
     * Passing null for isShared means no shared field is sent, which separates a normal album from
     * the shared one below.
     */
    suspend fun getCreateNormalAlbumResponse(
        connectionManager: ConnectionManager,
        albumName: String,
        item: List<Long>?,
    ): Response<CreateAlbumVo> {
        return getCreateResponse(connectionManager, albumName, null, item)
    }

    suspend fun getCreateTemporarySharedAlbumResponse(
        connectionManager: ConnectionManager,
        albumName: String,
        item: List<Long>?,
    ): Response<CreateAlbumVo> {
        // Only this path sends shared = true; the named argument keeps the positional order, so
        // item still fills the last parameter.
        return getCreateResponse(connectionManager, albumName, isShared = true, item)
    }

    private suspend fun getCreateResponse(
        connectionManager: ConnectionManager,
        albumName: String,
        isShared: Boolean?,
        item: List<Long>?,
    ): Response<CreateAlbumVo> {
        // Gson wraps the name in JSON quotes, so an album called Trip is sent as "Trip" with the
        // quotes included.
        val gson = Gson()
        return connectionManager.createApiService(BrowseNormalAlbumRequests::class.java)
            .create(
                path = connectionManager.getApiPathWithId(API_ID),
                api = ApiName.getApiName(API_ID),
                method = METHOD_CREATE,
                version = connectionManager.getApiAvailableVersion(this),
                name = gson.toJson(albumName),
                shared = isShared,
                item = item?.let { gson.toJson(it) },
            )
    }

    /**
     * Adds items to an album the caller addresses by id; the ids go out as a JSON array such as
     * [1,2,3], and the null passphrase is left out of the form.
     */
    suspend fun getAddItemResponse(
        connectionManager: ConnectionManager,
        albumId: Long,
        item: List<Long>,
    ): Response<BaseVo> {
        val gson = Gson()
        return connectionManager.createApiService(BrowseNormalAlbumRequests::class.java)
            .addItem(
                path = connectionManager.getApiPathWithId(API_ID),
                api = ApiName.getApiName(API_ID),
                method = METHOD_ADD_ITEM,
                version = connectionManager.getApiAvailableVersion(this),
                id = albumId,
                passphrase = null,
                item = gson.toJson(item)
            )
    }

    /**
     * Targets an album reached through a share passphrase: id is null and so omitted, and the
     * passphrase is sent JSON-quoted like the album name.
     */
    suspend fun getAddItemToShareWithMeResponse(
        connectionManager: ConnectionManager,
        passphrase: String,
        item: List<Long>,
    ): Response<BaseVo> {
        val gson = Gson()
        return connectionManager.createApiService(BrowseNormalAlbumRequests::class.java)
            .addItem(
                path = connectionManager.getApiPathWithId(API_ID),
                api = ApiName.getApiName(API_ID),
                method = METHOD_ADD_ITEM,
                version = connectionManager.getApiAvailableVersion(this),
                id = null,
                passphrase = gson.toJson(passphrase),
                item = gson.toJson(item)
            )
    }

    /**
     * Mirror of getAddItemResponse using the delete_item method; the form fields are identical.
     */
    suspend fun getDeleteItemResponse(
        connectionManager: ConnectionManager,
        albumId: Long,
        item: List<Long>,
    ): Response<BaseVo> {
        val gson = Gson()
        return connectionManager.createApiService(BrowseNormalAlbumRequests::class.java)
            .deleteItem(
                path = connectionManager.getApiPathWithId(API_ID),
                api = ApiName.getApiName(API_ID),
                method = METHOD_DELETE_ITEM,
                version = connectionManager.getApiAvailableVersion(this),
                id = albumId,
                passphrase = null,
                item = gson.toJson(item)
            )
    }

    /**
     * Mirror of getAddItemToShareWithMeResponse for removal, again addressing the album by
     * passphrase instead of id.
     */
    suspend fun getDeleteItemFromShareWithMeResponse(
        connectionManager: ConnectionManager,
        passphrase: String,
        item: List<Long>,
    ): Response<BaseVo> {
        val gson = Gson()
        return connectionManager.createApiService(BrowseNormalAlbumRequests::class.java)
            .deleteItem(
                path = connectionManager.getApiPathWithId(API_ID),
                api = ApiName.getApiName(API_ID),
                method = METHOD_DELETE_ITEM,
                version = connectionManager.getApiAvailableVersion(this),
                id = null,
                passphrase = gson.toJson(passphrase),
                item = gson.toJson(item)
            )
    }

    /**
     * Every call posts to a {path} placeholder that is filled per request with the value from
     * getApiPathWithId, and all parameters travel as url-encoded form fields.
     */
    private interface BrowseNormalAlbumRequests {
        /**
         * The fixed fields come first and the FieldMap entries are appended after them, so a
         * filter key repeating a fixed key would be sent twice.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_OFFSET) offset: Int,
            @Field(KEY_LIMIT) limit: Int,
            @Field(KEY_SORT_BY) sortBy: String?,
            @Field(KEY_SORT_DIRECTION) sortDirection: String?,
            @Field(KEY_ADDITIONAL) additional: String,
            @FieldMap optionalParams: Map<String, String>,
        ): Response<AlbumListVo>

        /**
         * shared and item are nullable so that a normal album request can leave both fields out.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun create(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_NAME) name: String,
            @Field(KEY_SHARED) shared: Boolean?,
            @Field(KEY_ITEM) item: String?,
        ): Response<CreateAlbumVo>

        /**
         * id and passphrase are both nullable; the callers above always set exactly one of them.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun addItem(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) id: Long?,
            @Field(KEY_PASSPHRASE) passphrase: String?,
            @Field(KEY_ITEM) item: String,
        ): Response<BaseVo>

        /**
         * Same shape as addItem, so the two item calls differ only in the method value.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun deleteItem(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) id: Long?,
            @Field(KEY_PASSPHRASE) passphrase: String?,
            @Field(KEY_ITEM) item: String,
        ): Response<BaseVo>
    }
}
