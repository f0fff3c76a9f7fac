package com.zalvono.projectkailash.datasource.network

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.network.api.ApiIndex
import com.zalvono.projectkailash.download.DownloadService
import com.zalvono.sylib.ui3.util.FileInfoHelper
import com.zalvono.sylib.util.IOUtils
import com.zalvono.sylibx.syhttp3.SyHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Request

@Singleton
class ConnectionManager @Inject constructor(
  private val context: Context,
  private val httpClient: SyHttpClient,
) {

  private fun getDownloadResponse(url: String) = httpClient.newCall(Request.Builder()
    .url(url)
    .build()
  ).execute().also {
    // Any non-2xx status throws before the body is read, so no file content is written for error
    // pages.
    if (!it.isSuccessful) {
      throw IOException()
    }
  }

  /**
   * Closes outputStream as well as the body stream, so callers must not reuse the stream they pass
   * in.
   */
  private fun executeDownloadTask(
    response: okhttp3.Response,
    outputStream: OutputStream,
    progressListener: DownloadService.ProgressListener? = null,
  ) {
    var inputStream: InputStream? = null
    try {
      inputStream = response.body?.byteStream()
      val buffer = ByteArray(1024)
      var totalLength = 0L
      val total = response.body?.contentLength() ?: 0L
      var readLength: Int
      var lastUpdateTime = 0L
      // A missing body counts as an empty read and ends the loop
      while ((inputStream?.read(buffer) ?: 0).also { readLength = it } > 0) {
        outputStream.write(buffer, 0, readLength)
        totalLength += readLength

        val curTime = System.currentTimeMillis()
        // Progress is reported at most once per 200 ms; the first chunk always reports because
        // lastUpdateTime starts at 0.
        if (200 < curTime - lastUpdateTime) {
          progressListener?.update(totalLength, total, totalLength < total)
          lastUpdateTime = curTime
        }
      }

      // A final update always follows the loop, even when the throttle skipped the last chunks.
      progressListener?.update(totalLength, total, true)
    } finally {
      IOUtils.closeSilently(inputStream)
      IOUtils.closeSilently(outputStream)
    }
  }

  enum class DownloadType(val parameter: String) {
    ITEM("item_id"),
    UNIT("unit_id"),
    FOLDER("folder_id"),
  }

  private fun parseDownloadFileName(response: okhttp3.Response, defaultString: String): String {
    val disposition = response.header("Content-Disposition", "")
    if (!disposition.isNullOrEmpty()) {
      val q1 = "filename=\""
      val start = disposition.indexOf(q1) + q1.length
      val end = disposition.indexOf("\";", start)
      // indexOf gives -1 when the marker is absent, so start becomes 9; requiring start > 10
      // rejects that case and a marker at index 0. The name must be closed by `";`, so
      // `attachment; filename="a%20b.jpg";` yields "a b.jpg", while a name ending in a bare quote
      // falls back to the default.
      if (start > 10 && start < end) {
        try {
          return URLDecoder.decode(
            disposition.substring(start, end),
            "UTF-8"
          )
        } catch (ignore: UnsupportedEncodingException) {
        }
      }
    }
    return defaultString
  }

  fun downloadUnitToFile(
    unitId: Long,
    inTeamLib: Boolean,
    dstFile: File,
    getParamBuilder: ApiBrowseItem.GetParamBuilder? = null,
  ) {
    val localSharedLinkUrl = composeDownloadUnitUrl(false, unitId, inTeamLib, getParamBuilder)
    executeDownloadTask(getDownloadResponse(localSharedLinkUrl), FileOutputStream(dstFile))
  }

  private fun downloadComplete(file: File) {
    val name = file.name
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val description = context.getString(R.string.app_full_name)
    val mimetype = FileInfoHelper.getInstance().getMimeTypeByFileName(name)
    downloadManager.addCompletedDownload(
        name,
        description,
        true,
        if (TextUtils.isEmpty(mimetype)) "*/*" else mimetype,
        file.path,
        file.length(),
        false
    )
  }

  /**
   * Returns the first unit whose liveType is PHOTO, or Uri.EMPTY when none matches.
   */
  private suspend fun getLivePhotoUri(itemId: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder? = null): Uri {
    val result = getUnits(itemId, inTeamLib, getParamBuilder)
    for (unitItem in result) {
      if (ImageTable.ImageType.PHOTO.stringValue == unitItem.liveType) {
        val url = composeDownloadOriginalUrl(
            unitItem.id,
            DownloadType.UNIT,
            inTeamLib,
            getParamBuilder
        )
        return Uri.parse(url)
      }
    }

    return Uri.EMPTY
  }

  /**
   * Returns the first unit whose liveType is VIDEO, or Uri.EMPTY when none matches.
   */
  suspend fun getLiveVideoUnitUri(itemId: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder? = null): Uri {
    val result = getUnits(itemId, inTeamLib, getParamBuilder)
    for (unitItem in result) {
      if (ImageTable.ImageType.VIDEO.stringValue == unitItem.liveType) {
        return Uri.parse(
          composeDownloadUnitUrl(
            false,
            unitItem.id,
            inTeamLib,
            getParamBuilder
          )
        )
      }
    }

    return Uri.EMPTY
  }

  /**
   * Throws IllegalArgumentException when the body or its data is null.
   */
  suspend fun getPeopleMigrationStatus(inTeamLib: Boolean) = requireNotNull(executeCall {
    ApiBrowsePerson.getGetMigrationStatusResponse(this@ConnectionManager, inTeamLib)
  }.body()?.data)
  
  /**
   * A missing body reports false, the same as a failed reindex.
   */
  suspend fun reindex() = executeCall {
    ApiIndex.reindex(this@ConnectionManager)
  }.body()?.success ?: false

  suspend fun reindexAll() = executeCall {
    ApiIndex.reindexAll(this@ConnectionManager)
  }.body()?.success ?: false

}
