/*
 * Reads albums by id and replaces the condition of a rule album, both as form-encoded POSTs
 * through a private Retrofit interface to the path looked up for API_ID. Each public method gets
 * the path, API name and version from the ConnectionManager, encodes its structured argument as
 * JSON with Gson, and returns the raw Retrofit Response. getByIdResponse also asks for
 * condition_object as extra data, while getSetConditionResponse sends the whole condition as a
 * single JSON string.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.item.AlbumConditionRequestItem
import com.zalvono.projectkailash.datasource.vo.AlbumListVo
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseConditionAlbum : BaseApi() {
    override val API_ID: String get() = "Browse.ConditionAlbum"
    override val API_VERSION: Int get() = 2
    private const val METHOD_GET = "get"
    private const val METHOD_SET_CONDITION = "set_condition"

    // Request parameter
    private const val KEY_ID = "id"
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_CONDITION = "condition"

    // Additional fields
    private val ADDITIONAL_CONDITION_OBJECT =
        arrayOf("condition_object")


    private interface BrowseConditionAlbumRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("id") id: String,
            @Field("additional") additional: String
        ): Response<AlbumListVo>

        // Here id is a plain number, whereas get sends a JSON array string of ids.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun setCondition(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field("id") id: Long,
            @Field("condition") condition: String
        ): Response<BaseVo>
    }

    /**
     * Get specific album
     * @param albumId: The albums we want to get
     */
    suspend fun getByIdResponse(connectionManager: ConnectionManager, albumId: Array<Long?>)
            : Response<AlbumListVo> {
        val gson = Gson()
        val synoApi = connectionManager.createApiService(BrowseConditionAlbumRequests::class.java)
        // The !! throws NullPointerException if the ConnectionManager knows no path for API_ID.
        val path = connectionManager.getApiPathWithId(API_ID)!!
        val api = ApiName.getApiName(API_ID)
        val version = connectionManager.getApiAvailableVersion(this)
        val method = METHOD_GET
        // Example: an albumId of arrayOf(12L, 40L) becomes the field value "[12,40]", so several
        // albums can be asked for in one request.
        val id = gson.toJson(albumId)
        val additional = gson.toJson(ADDITIONAL_CONDITION_OBJECT)

        return synoApi.get(path, api, method, version, id, additional)
    }

    /**
     * Set the new condition for a rule album
     * @param albumId The albumId of a rule album
     * @param condition The data structure of condition
     */
    suspend fun getSetConditionResponse(connectionManager: ConnectionManager,
        albumId: Long, condition: AlbumConditionRequestItem
    ): Response<BaseVo> {
        val gson = Gson()
        val synoApi = connectionManager.createApiService(BrowseConditionAlbumRequests::class.java)
        val path = connectionManager.getApiPathWithId(API_ID)!!
        val api = ApiName.getApiName(API_ID)
        val version = connectionManager.getApiAvailableVersion(this)
        val method = METHOD_SET_CONDITION
        // Gson serializes the whole AlbumConditionRequestItem into one JSON object string by
        // reflection, so its field names, or their @SerializedName values, become the keys sent in
        // the condition field.
        val conditionString = gson.toJson(condition)

        return synoApi.setCondition(path, api, method, version, albumId, conditionString)
    }
}
