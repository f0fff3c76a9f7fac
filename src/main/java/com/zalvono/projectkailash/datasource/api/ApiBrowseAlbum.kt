/*
 * Fetches the album list as a form-encoded POST through a private Retrofit interface, to the path
 * the ConnectionManager holds for API_ID. getListAlbumResponse collects the path, API name and
 * version from the ConnectionManager and turns the extra-field names into a JSON string with Gson.
 * It then asks for one page of up to 1000 albums starting at the caller's offset and returns the
 * raw Retrofit Response.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.vo.AlbumListVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseAlbum : BaseApi() {
    override val API_ID: String get() = "Browse.Album"
    override val API_VERSION: Int get() = 2
    private const val METHOD_LIST = "list"

    // Request parameter
    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    private const val KEY_SORT_BY = "sort_by"
    private const val KEY_SORT_DIRECTION = "sort_direction"
    private const val KEY_ADDITIONAL = "additional"

    // Full additional fields
    private val ALBUM_LIST_ADDITIONAL_FULL = arrayOf("thumbnail",
        "sharing_info",
        "access_permission",
        "condition_object",
        "provider_count"
    )

    private interface BrowseAlbumRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("offset") offset: Int,
            @Field("limit") limit: Int,
            @Field("sort_by") sortBy: String?,
            @Field("sort_direction") sortByDirection: String?,
            @Field("additional") additional: String
        ): Response<AlbumListVo>

    }

    /**
     * Get Album list
     */
    suspend fun getListAlbumResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        sortBy: SortingManager.AlbumSortBy?,
        sortByDirection: SortingManager.SortDirection?
    )
            : Response<AlbumListVo> {
        val gson = Gson()
        val synoApi = connectionManager.createApiService(BrowseAlbumRequests::class.java)
        // The !! throws NullPointerException when the ConnectionManager has no path for API_ID, so
        // no request is sent in that case.
        val path = connectionManager.getApiPathWithId(API_ID)!!
        val api = ApiName.getApiName(API_ID)
        val version = connectionManager.getApiAvailableVersion(this)
        val method = METHOD_LIST
        val sortByString = sortBy?.key
        val sortByDirectionString = sortByDirection?.key
        val additional = gson.toJson(ALBUM_LIST_ADDITIONAL_FULL)

        // The limit is fixed at 1000, so callers page by raising offset, for example 0 and then
        // 1000.
        return synoApi.list(path,
            api,
            method,
            version,
            offset,
            1000,
            sortByString,
            sortByDirectionString,
            additional)
    }

}
