/*
 * Builds and sends form-encoded POST requests for albums: listing them in pages, fetching them by
 * id or passphrase, renaming, changing the cover and deleting. Each public function asks the
 * ConnectionManager for a Retrofit service built from the private BrowseAlbumRequests interface.
 * It fills in the shared path, api name, method and version fields and JSON-encodes list and
 * string arguments with Gson. It then returns the raw Response for the caller to check, and
 * nothing is kept between calls.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.AlbumListVo
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.util.Utils
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseAlbum : BaseApi() {

    /**
     * Used both to look up the request path and as the api field value, so every request here goes
     * to the same endpoint and differs only by its method field and parameters.
     */
    override val API_ID = "Browse.Album"
    override val API_VERSION = 4

    /**
     * Extra data asked for by the list call; the full set below adds condition_object, which only
     * the get requests ask for.
     */
    val ALBUM_LIST_ADDITIONAL_LIST = arrayOf(
        "thumbnail",
        "sharing_info",
        "access_permission",
        "provider_count",
    )
    val ALBUM_LIST_ADDITIONAL_FULL = arrayOf(
        "thumbnail",
        "sharing_info",
        "access_permission",
        "condition_object",
        "provider_count",
    )

    private const val METHOD_GET = "get"
    private const val METHOD_LIST = "list"
    private const val METHOD_SET_COVER = "set_cover"
    private const val METHOD_SET_NAME = "set_name"
    private const val METHOD_DELETE = "delete"

    private const val KEY_ACCEPT_LANGUAGE = "accept_language"
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_CATEGORY = "category"
    private const val KEY_ID = "id"
    private const val KEY_ID_ITEM = "id_item"
    private const val KEY_LIMIT = "limit"
    private const val KEY_OFFSET = "offset"
    private const val KEY_SORT_BY = "sort_by"
    private const val KEY_SORT_DIRECTION = "sort_direction"
    private const val KEY_NAME = "name"
    private const val KEY_PASSPHRASE = "passphrase"

    private const val CATEGORY_ALL = "all"

    const val SUPPORT_ALBUM_SORTING_VERSION = 2

    /**
     * Fetches one page of all albums with the limit fixed at 1000, so a caller wanting the second
     * page passes offset 1000. The sort fields are passed as null, which Retrofit leaves out of
     * the form body, so no sort order is sent. The category goes as JSON, so the field value is
     * "all" with its quotes.
     */
    suspend fun getListAlbumResponse(
        connectionManager: ConnectionManager,
        offset: Int,
    ): Response<AlbumListVo> {
        val gson = Gson()
        val browseAlbumRequests =
            connectionManager.createApiService(BrowseAlbumRequests::class.java)
        return browseAlbumRequests.list(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_LIST,
            connectionManager.getApiAvailableVersion(this),
            offset,
            1000,
            null,
            null,
            gson.toJson(CATEGORY_ALL),
            gson.toJson(ALBUM_LIST_ADDITIONAL_LIST),
            Utils.getCurrentAcceptLang(connectionManager.context),
        )
    }

    /**
     * Wraps the single id in an array because the get method takes an id list; id 42 is posted as
     * [42].
     */
    suspend fun getNormalAlbumByIdResponse(
        connectionManager: ConnectionManager,
        albumId: Long,
    ): Response<AlbumListVo> {
        return getGetResponse(
            connectionManager,
            arrayOf(albumId),
        )
    }

    /**
     * The single-id lookup calls this; it asks for the full additional set, including
     * condition_object, and sends the current accept language.
     */
    private suspend fun getGetResponse(
        connectionManager: ConnectionManager,
        albumId: Array<Long>,
    ): Response<AlbumListVo> {
        val gson = Gson()
        val browseAlbumRequests =
            connectionManager.createApiService(BrowseAlbumRequests::class.java)
        return browseAlbumRequests.get(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_GET,
            connectionManager.getApiAvailableVersion(this),
            gson.toJson(albumId),
            gson.toJson(ALBUM_LIST_ADDITIONAL_FULL),
            Utils.getCurrentAcceptLang(connectionManager.context),
        )
    }

    /**
     * Looks up an album by passphrase instead of id using the same get method; the passphrase is
     * JSON-quoted, and unlike the id lookup no accept_language field is sent.
     */
    suspend fun getNormalAlbumByPassphraseResponse(
        connectionManager: ConnectionManager,
        passphrase: String,
    ): Response<AlbumListVo> {
        val gson = Gson()
        val browseAlbumRequests =
            connectionManager.createApiService(BrowseAlbumRequests::class.java)
        return browseAlbumRequests.getByPassphrase(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_GET,
            connectionManager.getApiAvailableVersion(this),
            gson.toJson(passphrase),
            gson.toJson(ALBUM_LIST_ADDITIONAL_FULL),
        )
    }

    /**
     * Both ids go out as plain numbers rather than JSON because the interface declares them as
     * Long fields.
     */
    suspend fun getSetCoverResponse(
        connectionManager: ConnectionManager,
        albumId: Long,
        itemId: Long,
    ): Response<BaseVo> {
        val browseAlbumRequests =
            connectionManager.createApiService(BrowseAlbumRequests::class.java)
        return browseAlbumRequests.setCover(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_SET_COVER,
            connectionManager.getApiAvailableVersion(this),
            albumId,
            itemId,
        )
    }

    /**
     * Only the name is JSON-encoded: a name of Trip is posted as "Trip" with its quotes, and Gson
     * escapes any quotes or backslashes inside it.
     */
    suspend fun getSetNameResponse(
        connectionManager: ConnectionManager,
        albumId: Long,
        name: String,
    ): Response<BaseVo> {
        val gson = Gson()
        val browseAlbumRequests =
            connectionManager.createApiService(BrowseAlbumRequests::class.java)
        return browseAlbumRequests.setName(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_SET_NAME,
            connectionManager.getApiAvailableVersion(this),
            albumId,
            gson.toJson(name),
        )
    }

    /**
     * All ids go in one request as a JSON array, so deleting albums 1 and 2 posts id=[1,2], and an
     * empty list posts [].
     */
    suspend fun getDeleteResponse(
        connectionManager: ConnectionManager,
        albumId: List<Long>,
    ): Response<BaseVo> {
        val gson = Gson()
        val browseAlbumRequests =
            connectionManager.createApiService(BrowseAlbumRequests::class.java)
        return browseAlbumRequests.delete(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID),
            METHOD_DELETE,
            connectionManager.getApiAvailableVersion(this),
            gson.toJson(albumId),
        )
    }

    @Suppress("unused")
    private interface BrowseAlbumRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("id") id: String,
            @Field("additional") additional: String,
            @Field(KEY_ACCEPT_LANGUAGE) acceptLang: String,
        ): Response<AlbumListVo>

        /**
         * Same request shape as get, but the passphrase field takes the place of id.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun getByPassphrase(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_PASSPHRASE) passphrase: String,
            @Field("additional") additional: String,
        ): Response<AlbumListVo>

        /**
         * The nullable sort parameters are the only optional fields here; a null value is dropped
         * from the body rather than sent empty.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("offset") offset: Int,
            @Field("limit") limit: Int,
            @Field(KEY_SORT_BY) sortBy: String?,
            @Field(KEY_SORT_DIRECTION) sortDirection: String?,
            @Field("category") category: String,
            @Field("additional") additional: String,
            @Field(KEY_ACCEPT_LANGUAGE) acceptLang: String,
        ): Response<AlbumListVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun setCover(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("id") id: Long,
            @Field("id_item") itemId: Long,
        ): Response<BaseVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun setName(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("id") id: Long,
            @Field("name") name: String,
        ): Response<BaseVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun delete(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("id") id: String,
        ): Response<BaseVo>
    }
}
