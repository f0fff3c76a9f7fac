/*
 * Wraps two read-only calls of the Sharing.Misc API: listing the albums shared with the current
 * user and listing users and groups. Each call builds a fresh Retrofit service from the connection
 * manager and posts the api, method and version fields, with the path and version taken from that
 * same manager. The album listing adds paging and a fixed set of extra attributes, while the
 * user-group listing sends nothing else.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.AlbumListVo
import com.zalvono.projectkailash.datasource.network.vo.ListUserGroupVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiSharingMisc : BaseApi() {
    override val API_ID: String = "Sharing.Misc"
    override val API_VERSION: Int = 1

    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    private const val KEY_ADDITIONAL = "additional"
    /**
     * Every album page asks for this many items, and callers only choose the offset: offset 0
     * returns up to the first 5000 albums, and offset 5000 returns the next batch.
     */
    private const val MAX_ALBUM_LIMIT = 5000
    /**
     * Gson serializes this array into one JSON array string,
     * ["thumbnail","sharing_info","provider_count","access_permission"], which is sent as the
     * single additional field.
     */
    private val ALBUM_LIST_ADDITIONAL_FULL = arrayOf(
        "thumbnail",
        "sharing_info",
        "provider_count",
        "access_permission"
    )
    private const val METHOD_LIST_SHARED_WITH_ME = "list_shared_with_me_album"
    private const val METHOD_LIST_USER_GROUP = "list_user_group"

    /**
     * Both methods post to the path given at call time, so the endpoint is resolved per request
     * rather than fixed in the annotation.
     */
    private interface SharingMiscRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun listSharedWithMe(
            @Path("path") path: String,
            @Field("api") ignoreApiString: String?,
            @Field("method") ignoreMethodString: String?,
            @Field("version") ignoreVersionInt: Int,
            @Field(KEY_OFFSET) offset: Int,
            @Field(KEY_LIMIT) limit: Int,
            @Field(KEY_ADDITIONAL) additional: String
        ): Response<AlbumListVo>


        @FormUrlEncoded
        @POST("{path}")
        suspend fun listUserGroup(
            @Path("path") path: String,
            @Field("api") ignoreApiString: String?,
            @Field("method") ignoreMethodString: String?,
            @Field("version") ignoreVersionInt: Int
        ): Response<ListUserGroupVo>
    }

    /**
     * Get the albums shared to the user.
     */
    suspend fun getListSharedWithMeResponse(
        connectionManager: ConnectionManager,
        offset: Int
    ): Response<AlbumListVo> {
        // The offset is passed through unchanged, and no check is made that it is non-negative.
        return connectionManager.createApiService(SharingMiscRequests::class.java)
            .listSharedWithMe(
                connectionManager.getApiPathWithId(API_ID),
                ApiName.getApiName(API_ID),
                METHOD_LIST_SHARED_WITH_ME,
                connectionManager.getApiAvailableVersion(this),
                offset,
                MAX_ALBUM_LIMIT,
                Gson().toJson(ALBUM_LIST_ADDITIONAL_FULL)
            )
    }

    /**
     * Takes no paging or filter arguments, so the response covers whatever the server returns for
     * a single call.
     */
    suspend fun getListUserGroupResponse(
        connectionManager: ConnectionManager
    ): Response<ListUserGroupVo> {
        return connectionManager.createApiService(SharingMiscRequests::class.java)
            .listUserGroup(
                connectionManager.getApiPathWithId(API_ID),
                ApiName.getApiName(API_ID),
                METHOD_LIST_USER_GROUP,
                connectionManager.getApiAvailableVersion(this)
            )
    }
}
