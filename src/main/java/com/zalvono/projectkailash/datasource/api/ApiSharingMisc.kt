/*
 * Requests the albums shared with the current user from the Sharing.Misc API as one page of up to
 * 5000 entries, starting at an offset the caller gives. Sorting is optional. The extra per-album
 * fields requested are always the same four, sent as one JSON array string. Path and version come
 * from the connection manager when the call is made.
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

object ApiSharingMisc: BaseApi() {
    private const val METHOD_LIST_SHARED_WITH_ME = "list_shared_with_me_album"
    override val API_ID             = "Sharing.Misc"
    override val API_VERSION        = 1

    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT  = "limit"
    private const val KEY_SORT_BY = "sort_by"
    private const val KEY_SORT_DIRECTION = "sort_direction"
    private const val KEY_ADDITIONAL = "additional"

    /**
     * Fixed page size sent as limit on every call, so callers only choose the offset.
     */
    private const val MAX_ALBUM_LIMIT = 5000

    private val ALBUM_LIST_ADDITIONAL_FULL = arrayOf(
        "thumbnail",
        "sharing_info",
        "provider_count",
        "access_permission"
    )

    private interface SharingMiscRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun listSharedWithMe(
            @Path("path") path: String,
            @Field(BaseApi.KEY_API) api: String,
            @Field(BaseApi.KEY_METHOD) method: String,
            @Field(BaseApi.KEY_VERSION) version: Int,
            @Field(KEY_OFFSET) offset : Int,
            @Field(KEY_LIMIT) limit : Int,
            @Field(KEY_SORT_BY) sortBy: String?,
            @Field(KEY_SORT_DIRECTION) sortByDirection: String?,
            @Field(KEY_ADDITIONAL) additional: String,
        ): Response<AlbumListVo>
    }

    suspend fun getListSharedWithMeResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        sortBy: SortingManager.AlbumSortBy?,
        sortDirection: SortingManager.SortDirection?,
    ): Response<AlbumListVo> {
        // Serializes the additional list to the single form value
        // ["thumbnail","sharing_info","provider_count","access_permission"].
        val gson = Gson()
        val requests = connectionManager.createApiService(SharingMiscRequests::class.java)

        return requests.listSharedWithMe(
            connectionManager.getApiPathWithId(API_ID)!!,
            ApiName.getApiName(API_ID),
            METHOD_LIST_SHARED_WITH_ME,
            connectionManager.getApiAvailableVersion(this),
            offset,
            MAX_ALBUM_LIMIT,
            sortBy?.key,
            sortDirection?.key,
            gson.toJson(ALBUM_LIST_ADDITIONAL_FULL)
        )
    }
}
