/*
 * Wraps the search web API. It sends form-encoded POST requests that list matching items or
 * albums, and it builds parameter objects for keyword suggestions. Each request method gets a
 * Retrofit service for the private SearchRequests interface from ConnectionManager. It fills the
 * path, api name, method and version from this object's API_ID and encodes the keyword and extra
 * options as JSON text. The inTeamLib flag changes only the api name that ApiName.getApiName
 * returns. The request methods suspend, so they must be called from a coroutine.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.AlbumListVo
import com.zalvono.projectkailash.datasource.network.vo.ImageListVo
import com.zalvono.projectkailash.util.Utils
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A singleton whose API_ID and API_VERSION override BaseApi members; the accessors below also
 * return them.
 */
object ApiSearch : BaseApi() {
    /**
     * Java code sees this as apiId(). It returns the API_ID property, which the request methods
     * pass to ApiName and getApiPathWithId.
     */
    @JvmName("apiId") fun getAPI_ID(): String {
        return API_ID
    }

    @JvmName("apiVersion") fun getAPI_VERSION(): Int {
        return API_VERSION
    }

    /**
     * This one identifier both resolves the request path and builds the api field, so changing it
     * changes where every search request goes.
     */
    override val API_ID = "Search.Search"
    /**
     * This is the default version in SuggestParameters; the request methods send whatever
     * connectionManager.getApiAvailableVersion(this) returns instead.
     */
    override val API_VERSION = 6

    private const val METHOD_LIST_ITEM = "list_item"
    private const val METHOD_LIST_ALBUM = "list_album"
    private const val METHOD_SUGGEST = "suggest"
    private const val KEY_LIMIT = "limit"
    private const val KEY_OFFSET = "offset"
    private const val KEY_KEYWORD = "keyword"
    private const val KEY_ACCEPT_LANGUAGE = "accept_language"
    private const val KEY_GEOCODING_ACCEPT_LANGUAGE = "geocoding_accept_language"
    private const val KEY_ADDITIONAL = "additional"

    /**
     * Asks for up to 1000 items that match keyword, starting at offset; the caller moves offset
     * forward to page. The keyword, the accept language and ApiBrowseItem's search additional set
     * are each turned into JSON. A null keyword therefore goes out as the text null, and a string
     * arrives quoted.
     */
    suspend fun getListItemResponse(
        connectionManager: ConnectionManager,
        keyword: String?,
        offset: Int,
        inTeamLib: Boolean
    ): Response<ImageListVo?> {
        // A new Gson is made on each call and is used only to turn values into JSON text.
        val gson = Gson()
        val apiService = connectionManager.createApiService(
            SearchRequests::class.java
        )
        // Read through the context that connectionManager holds, each time this method runs.
        val acceptLang =
            Utils.getCurrentAcceptLang(
                connectionManager.context
            )
        // The accept language is sent in the geocoding_accept_language field, as
        // SearchRequests.listItem declares, and this request has no separate accept_language
        // field.
        return apiService.listItem(
            connectionManager.getApiPathWithId(
                getAPI_ID()
            ),
            ApiName.getApiName(getAPI_ID(), inTeamLib),
            METHOD_LIST_ITEM,
            connectionManager.getApiAvailableVersion(this),
            offset,
            1000,
            gson.toJson(keyword),
            gson.toJson(acceptLang),
            gson.toJson(ApiBrowseItem.getSearchAdditional(connectionManager))
        )
    }

    /**
     * Works like getListItemResponse but for albums. The limit is fixed at 1000, the keyword is
     * sent as JSON with ApiBrowseAlbum's full additional list, and no language field is sent.
     */
    suspend fun getListAlbumResponse(
        connectionManager: ConnectionManager,
        keyword: String?,
        offset: Int,
        inTeamLib: Boolean
    ): Response<AlbumListVo?> {
        val gson = Gson()
        val apiService = connectionManager.createApiService(
            SearchRequests::class.java
        )
        return apiService.listAlbum(
            connectionManager.getApiPathWithId(
                getAPI_ID()
            ),
            ApiName.getApiName(getAPI_ID(), inTeamLib),
            METHOD_LIST_ALBUM,
            connectionManager.getApiAvailableVersion(this),
            offset,
            1000,
            gson.toJson(keyword),
            gson.toJson(ApiBrowseAlbum.ALBUM_LIST_ADDITIONAL_FULL)
        )
    }

    /**
     * Builds two suggest parameter sets that differ only in api name. Index 0 uses the name for
     * inTeamLib false and index 1 the name for inTeamLib true. Both use the available version and
     * the current accept language. This method sends nothing.
     */
    fun generateSuggestParameters(connectionManager: ConnectionManager, keyword: String): List<SuggestParameters> {
        val list = ArrayList<SuggestParameters>()
        list.add(
            SuggestParameters(
                ApiName.getApiName(getAPI_ID(), false),
                connectionManager.getApiAvailableVersion(this),
                ApiSearch.METHOD_SUGGEST,
                keyword,
                Utils.getCurrentAcceptLang(
                    connectionManager.context
                )
            )
        )
        list.add(
            SuggestParameters(
                ApiName.getApiName(getAPI_ID(), true),
                connectionManager.getApiAvailableVersion(this),
                ApiSearch.METHOD_SUGGEST,
                keyword,
                Utils.getCurrentAcceptLang(
                    connectionManager.context
                )
            )
        )
        return list
    }

    data class SuggestParameters(
        @SerializedName("api")
        val api: String,
        @SerializedName("version")
        val version: Int=API_VERSION,
        @SerializedName("method")
        val method: String,
        @SerializedName("keyword")
        val keyword: String,
        @SerializedName("accept_language")
        val acceptLanguage: String
    )

    private interface SearchRequests {
        @POST("{path}")
        @FormUrlEncoded
        suspend fun listItem(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("offset") offset: Int,
            @Field("limit") limit: Int,
            @Field("keyword") keyword: String,
            @Field(KEY_GEOCODING_ACCEPT_LANGUAGE) acceptLanguage: String,
            @Field("additional") additional: String
        ): Response<ImageListVo?>

        /**
         * Same as listItem, but it has no language field.
         */
        @POST("{path}")
        @FormUrlEncoded
        suspend fun listAlbum(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("offset") offset: Int,
            @Field("limit") limit: Int,
            @Field("keyword") keyword: String,
            @Field("additional") additional: String
        ): Response<AlbumListVo?>
    }
}
