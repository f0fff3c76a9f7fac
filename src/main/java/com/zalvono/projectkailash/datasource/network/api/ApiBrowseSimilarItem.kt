/*
 * Fetches a small thumbnail list from the Browse.SimilarItem "list_similar" method, for a
 * similar-items cover. The one public method builds a Retrofit service from the ConnectionManager.
 * It asks for the first page only, sized by the COVER list type, and requests thumbnails through
 * the additional field.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.ImageListVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiBrowseSimilarItem : BaseApi() {

    override val API_ID: String = "Browse.SimilarItem"
    override val API_VERSION: Int = 1

    // APIs
    private const val RESTFUL_API_PATH = "Browse/SimilarItem" // not in use
    private const val METHOD_LIST_SIMILAR = "list_similar"

    // params
    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    private const val KEY_ADDITIONAL = "additional" // List<String>

    // additional param
    private val THUMBNAIL_ADDITIONAL = arrayOf("thumbnail")

    /**
     * A new Gson is created on each call to serialize the additional array to the JSON text
     * ["thumbnail"].
     */
    suspend fun getListSimilarCoverResponse(connectionManager: ConnectionManager, inTeamLib: Boolean): Response<ImageListVo> {
        val gson = Gson()
        val api: BrowseSimilarRequests = connectionManager.createApiService(BrowseSimilarRequests::class.java)

        // The request path is resolved from ApiBrowseSimilar's id. The api name, method and
        // version come from this object, so the two ids must stay in step with what the server
        // routes.
        return api.listSimilar(path = connectionManager.getApiPathWithId(ApiBrowseSimilar.API_ID, inTeamLib),
                               api = ApiName.getApiName(API_ID, inTeamLib),
                               method = METHOD_LIST_SIMILAR,
                               version = connectionManager.getApiAvailableVersion(ApiBrowseSimilarItem),
                               offset = 0,
                               limit = ApiBrowseItem.ListType.COVER.getLimit(),
                               additional = gson.toJson(THUMBNAIL_ADDITIONAL))
    }

    /**
     * This private interface has the same name as the one in ApiBrowseSimilar but is a separate
     * type, with only the list_similar call.
     */
    @Suppress("ArrayInDataClass")
    private interface BrowseSimilarRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun listSimilar(@Path("path") path: String,
                                @Field("api") api: String,
                                @Field("method") method: String,
                                @Field("version") version: Int,
                                @Field(KEY_OFFSET) offset: Int,
                                @Field(KEY_LIMIT) limit: Int,
                                @Field(KEY_ADDITIONAL) additional: String): Response<ImageListVo>
    }
}
