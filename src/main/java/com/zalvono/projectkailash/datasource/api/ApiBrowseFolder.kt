/*
 * Lists the children of a folder and reads a single folder, each as a form-encoded POST through
 * the private BrowseFolderApiRequests interface. Both methods take the path for API_ID and the
 * version from the ConnectionManager. They pick the API name with ApiName.getApiName(API_ID,
 * inTeamLib), so one code path serves both values of that flag. The list call always sorts by
 * filename, with only the direction chosen by the caller, and both calls ask for the same three
 * extra fields.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.vo.FolderListVo
import com.zalvono.projectkailash.datasource.vo.FolderVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseFolder : BaseApi() {

    override val API_ID: String get() = "Browse.Folder"
    override val API_VERSION: Int get() = 2
    private const val METHOD_GET = "get"
    private const val METHOD_LIST = "list"

    private const val KEY_ID = "id"
    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    private const val KEY_SORT_BY = "sort_by"
    private const val KEY_SORT_DIRECTION = "sort_direction"
    private const val KEY_ADDITIONAL = "additional"

    /**
     * Gson encodes this as ["thumbnail","sharing_info","access_permission"], the additional field
     * for both list and get.
     */
    private val ADDITIONAL_FULL = arrayOf(
        "thumbnail",
        "sharing_info",
        "access_permission"
    )

    suspend fun getListResponse(
        connectionManager: ConnectionManager,
        parentId: Long?,
        offset: Int,
        inTeamLib: Boolean,
        sortDirection: SortingManager.SortDirection
    ): Response<FolderListVo> {
        val synoApi = connectionManager.createApiService(BrowseFolderApiRequests::class.java)
        val path = connectionManager.getApiPathWithId(API_ID)!!
        val api = ApiName.getApiName(API_ID, inTeamLib)
        val version = connectionManager.getApiAvailableVersion(this)
        val method = METHOD_LIST
        // The sort key is always filename; the caller can change only the direction.
        val sortBy = SortingManager.SortBy.FILENAME.key
        val direction = sortDirection.key
        val additional = Gson().toJson(ADDITIONAL_FULL)

        return synoApi.list(
            path, api, method, version, offset, 1000, parentId, sortBy, direction, additional
        )
    }


    /**
     * A null id leaves the id field out of the form body; the additional field is still sent.
     */
    suspend fun getGetResponse(
        connectionManager: ConnectionManager,
        id: Long?,
        inTeamLib: Boolean
    ): Response<FolderVo> {
        val synoApi = connectionManager.createApiService(BrowseFolderApiRequests::class.java)
        val path = connectionManager.getApiPathWithId(API_ID)!!
        val api = ApiName.getApiName(API_ID, inTeamLib)
        val version = connectionManager.getApiAvailableVersion(this)
        val method = METHOD_GET
        val additional = Gson().toJson(ADDITIONAL_FULL)

        return synoApi.get(path, api, method, version, id, additional)
    }

    private interface BrowseFolderApiRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("id") id: Long?,
            @Field("additional") additional: String
        ): Response<FolderVo>

        /**
         * parentId is posted under the field name id, the same name that get uses for the folder
         * itself.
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
            @Field("id") parentId: Long?,
            @Field("sort_by") sortBy: String,
            @Field("sort_direction") sortDirection: String,
            @Field("additional") additional: String
        ): Response<FolderListVo>
    }

}
