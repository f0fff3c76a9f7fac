/*
 * Builds requests for the converted-file web API: listing photos that still need conversion,
 * marking one as broken, and uploading locally generated thumbnails for a unit. Each public
 * function creates a Retrofit service from the ConnectionManager and resolves the request path,
 * the team or personal API name and the version the server offers. It then sends those as form or
 * multipart fields. List-valued fields are serialized as JSON arrays with one shared Gson
 * instance.
 */
package com.zalvono.projectkailash.datasource.network.api

import android.content.Context
import android.graphics.Bitmap
import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.ConvertNeededListVo
import com.zalvono.projectkailash.upload.thumbnail.ThumbGenerationException
import com.zalvono.projectkailash.upload.thumbnail.ThumbnailGenerator
import com.zalvono.sylibx.syhttp3.requestBody.SyMultipartBuilder
import com.zalvono.sylibx.syhttp3.requestBody.SyRequestBody
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiUploadConvertedFile : BaseApi() {
  override val API_ID = "Upload.ConvertedFile"
  override val API_VERSION = 2
  private const val METHOD_LIST_CONVERT_NEEDED = "list_convert_needed"
  private const val METHOD_SET_BROKEN = "set_broken"
  private const val METHOD_UPLOAD = "upload"
  private const val KEY_TYPE = "type"
  private const val KEY_TYPE_PHOTO = "photo"
  private const val KEY_ID = "id"
  private const val KEY_UNIT_ID = "unit_id"
  private const val KEY_THUMB_XL = "thumb_xl"
  private const val KEY_THUMB_SM = "thumb_sm"
  /**
   * JPEG quality for Bitmap.compress, on its 0 to 100 scale.
   */
  private const val THUMBNAIL_JPEG_QUALITY = 90
  /**
   * Thumbnail bodies need a progress listener, but their progress is not reported anywhere.
   */
  private val dummyProgressListener =
      object : SyRequestBody.ProgressListener {
        override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {}
      }
  private val gson by lazy { Gson() }
  const val SUPPORT_LIST_CONVERT = 2

  interface ConvertedFileRequests {
    @FormUrlEncoded
    @POST("{path}")
    suspend fun listConvertNeeded(
        @Path("path") path: String,
        @Field("api") api: String,
        @Field("method") method: String,
        @Field("version") version: Int,
        @Field("type") type: String,
    ): Response<ConvertNeededListVo>

    @FormUrlEncoded
    @POST("{path}")
    fun setBroken(
        @Path("path") path: String,
        @Field("api") api: String,
        @Field("method") method: String,
        @Field("version") version: Int,
        @Field("id") id: String,
        @Field("type") type: String,
    ): Call<BaseVo>

    /**
     * Takes a ready multipart body because files and fields are mixed, so api, method and version
     * travel as parts rather than as annotated fields.
     */
    @POST("{path}") suspend fun upload(@Path("path") path: String, @Body requestBody: RequestBody): Response<BaseVo>
  }

  suspend fun getListConvertNeededResponse(connectionManager: ConnectionManager, inTeamLib: Boolean = false): Response<ConvertNeededListVo> {
    val requests = connectionManager.createApiService(ConvertedFileRequests::class.java)
    val path = connectionManager.getApiPathWithId(API_ID)
    val api = ApiName.getApiName(API_ID, inTeamLib)
    val version = connectionManager.getApiAvailableVersion(this)
    // Sent as the JSON array text ["photo"].
    val type = gson.toJson(arrayOf(KEY_TYPE_PHOTO))
    return requests.listConvertNeeded(path, api, METHOD_LIST_CONVERT_NEEDED, version, type)
  }

  /**
   * Returns an unexecuted Retrofit Call, so the caller decides whether to run it synchronously or
   * enqueue it.
   */
  fun getSetBrokenCall(connectionManager: ConnectionManager, id: Long, inTeamLib: Boolean = false): Call<BaseVo> {
    val requests = connectionManager.createApiService(ConvertedFileRequests::class.java)
    val path = connectionManager.getApiPathWithId(API_ID)
    val api = ApiName.getApiName(API_ID, inTeamLib)
    val version = connectionManager.getApiAvailableVersion(this)
    // A single id is still wrapped in an array, so 42 becomes [42].
    val idArray = gson.toJson(arrayOf(id))
    val type = gson.toJson(arrayOf(KEY_TYPE_PHOTO))
    return requests.setBroken(path, api, METHOD_SET_BROKEN, version, idArray, type)
  }

  /**
   * srcFile is used only to generate thumbnails; the request carries the unit id plus at most two
   * JPEG thumbnails.
   */
  suspend fun getUploadResponse(connectionManager: ConnectionManager, unitId: Long, inTeamLib: Boolean = false, srcFile: File): Response<BaseVo> {
    val requests = connectionManager.createApiService(ConvertedFileRequests::class.java)
    val context: Context = connectionManager.context
    val api = ApiName.getApiName(API_ID, inTeamLib)
    val version = connectionManager.getApiAvailableVersion(this)
    val multipartBuilder =
        SyMultipartBuilder().apply {
          type(SyMultipartBuilder.FORM)
          addFormDataPart("method", METHOD_UPLOAD)
          addFormDataPart("api", api)
          addFormDataPart("version", version.toString())
          // Gson writes the Long as a bare JSON number.
          addFormDataPart(KEY_UNIT_ID, gson.toJson(unitId))
        }
    val thumbnailGenerator = ThumbnailGenerator(context, srcFile, true)
    // A missing bitmap simply leaves out its part; xl and sm are the file names given to the
    // parts.
    thumbnailGenerator.bitmapXL?.let { bitmapXL ->
      multipartBuilder.addFormDataPart(KEY_THUMB_XL, "xl", getThumbnailRequestBody(bitmapXL))
    }
    thumbnailGenerator.bitmapSM?.let { bitmapSM ->
      multipartBuilder.addFormDataPart(KEY_THUMB_SM, "sm", getThumbnailRequestBody(bitmapSM))
    }
    // The bitmaps can be recycled before the upload because each has already been compressed into
    // its own byte array.
    thumbnailGenerator.recycle()

    return requests.upload(connectionManager.getApiPathWithId(API_ID), multipartBuilder.build())
  }

  /**
   * Compresses the bitmap to JPEG in memory and wraps the bytes, with their exact length, as an
   * octet-stream body.
   */
  private fun getThumbnailRequestBody(bitmap: Bitmap): RequestBody =
      ByteArrayOutputStream().let { baos ->
        @Suppress("DEPRECATION")
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, THUMBNAIL_JPEG_QUALITY, baos)) {
          // The exception leaves getUploadResponse before any request is sent.
          throw ThumbGenerationException.conversionFailed()
        }
        baos.toByteArray().run {
          SyRequestBody.synoCreate(
              "application/octet-stream".toMediaTypeOrNull(),
              ByteArrayInputStream(this),
              size.toLong(),
              dummyProgressListener)
        }
      }
}
