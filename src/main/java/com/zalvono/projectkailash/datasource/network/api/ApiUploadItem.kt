/*
 * Builds the requests for the "Upload.Item" API: a multipart upload of one queued media item, and
 * the backup checks that ask the server which local images it already holds. createUploadResponse
 * picks the server method from the item's upload type, the configured backup destination, the
 * album flag and the folder id, then appends form parts in a fixed order: header fields, the
 * destination fields, the duplicate policy, the file, thumbnails or image analysis, and an
 * optional converted video. Every streamed body registers its byte length with the shared
 * UploadProgress, so progress totals grow as parts are added. createBackupCheckResponse sends
 * every image in one request with both the original and the altered name, while
 * generateLegacyBackupCheckParameters splits those names into two separate parameter sets.
 */
package com.zalvono.projectkailash.datasource.network.api

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BackupCheckVo
import com.zalvono.projectkailash.datasource.network.vo.UploadVo
import com.zalvono.projectkailash.upload.UploadProgress
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.upload.thumbnail.ThumbnailGenerator
import com.zalvono.projectkailash.upload.thumbnail.ThumbnailUtil
import com.zalvono.projectkailash.util.MediaTimeUtils
import com.zalvono.projectkailash.util.similarphoto.SimilarHashHelper
import com.zalvono.projectkailash.util.subjectalbum.ImageClassifierHelper
import com.zalvono.sylibx.syhttp3.requestBody.SyMultipartBuilder
import com.zalvono.sylibx.syhttp3.requestBody.SyRequestBody

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder
import java.time.LocalDate

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API_ID is combined with each item's team-library flag through ApiName.getApiName to form the api
 * name that every request here sends and posts to.
 */
object ApiUploadItem : BaseApi() {
    override val API_ID = "Upload.Item"
    override val API_VERSION = 7

    /**
     * When the available API version is at least this value, require_thumb_version=true is added
     * to the upload form.
     */
    private const val VERSION_SUPPORT_THUMB_VERSION = 5

    private const val METHOD_UPLOAD = "upload"
    private const val METHOD_UPLOAD_TO_FOLDER = "upload_to_folder"
    private const val METHOD_BACKUP_TO_PATH = "backup_to_path"
    private const val METHOD_BACKUP_CHECK = "backup_check"

    private const val KEY_FILE = "file"
    private const val KEY_REQUIRE_THUMB_VERSION = "require_thumb_version"
    private const val KEY_THUMB_XL = "thumb_xl"
    private const val KEY_THUMB_SM = "thumb_sm"
    private const val KEY_FILM_H264 = "film_h264"
    private const val KEY_MODEL_RAW_DATA = "raw_data"
    private const val KEY_MODEL_VERSION = "model_version"

    private const val KEY_SIMILAR_HASH = "similar_hash"
    private const val KEY_NAME = "name"
    private const val KEY_MTIME = "mtime"
    private const val KEY_DATE = "date"
    private const val KEY_FOLDER = "folder"
    private const val KEY_TARGET_FOLDER_ID = "target_folder_id"
    private const val KEY_TARGET_FOLDER_PATH = "target_folder_path"
    private const val KEY_SUBFOLDER = "subfolder"
    private const val KEY_CHECK = "check"
    private const val KEY_DUPLICATE = "duplicate"
    private const val KEY_IS_AUTO_CREATE_DATE_FOLDER = "is_auto_create_date_folder"
    private const val KEY_PASSPHRASE = "passphrase"
    private const val KEY_ALBUM_ID = "album_id"

    /**
     * Quality on the 0–100 scale of Bitmap.compress, used for both the XL and SM thumbnails.
     */
    private const val THUMBNAIL_JPEG_QUALITY = 90

    private const val FOLDER_PHOTO_LIBRARY = "PhotoLibrary"

    /**
     * Sent as model_version next to the classifier's raw_data so the two always travel together.
     */
    private const val CONCEPT_ALBUM_MODEL_VERSION = 3

    const val VERSION_SUPPORT_CHECK_ALTERED_FILE_NAME = 4

    /**
     * Root folder that getBackupFolderList uses when no backup destination path is configured.
     */
    const val FOLDER_MOBILE_BACKUP = "MobileBackup"

    const val SUPPORT_CUSTOM_UPLOAD_DATE_FOLDER_VER = 2

    /**
     * The returned name is used both as the JSON "name" field and as the filename of the file
     * part, so the two always agree; with renaming on, the name is built from takenTime,
     * lastModified and ext.
     */
    fun getUploadName(
        renameBeforeUpload: Boolean,
        uploadItem: UploadQueueTable
    ): String {
        return if (renameBeforeUpload) {
            UploadQueueTable.getAlteredFileName(
                uploadItem.takenTime, uploadItem.lastModified, uploadItem.ext
            )
        } else {
            uploadItem.fileName
        }
    }

    /**
     * Builds one multipart POST for the item and suspends until Retrofit returns the raw Response.
     * A source that cannot be opened drops the file part instead of throwing, and a failed video
     * attachment is logged and skipped.
     */
    suspend fun createUploadResponse(
        context: Context,
        connectionManager: ConnectionManager,
        uploadItem: UploadQueueTable,
        uploadProgress: UploadProgress,
        loginAccount: String,
        isSupportConcept: Boolean,
        isSupportSimilarPhoto: Boolean
    ): Response<UploadVo> {
        val photoBackupConfig = connectionManager.photoBackupConfig
        val uploadRequests = connectionManager.createApiService(UploadRequests::class.java)
        val gson = Gson()
        // A null toTeamLib is treated as false, which selects the personal-library api name.
        val apiName = ApiName.getApiName(API_ID, uploadItem.toTeamLib ?: false)
        // Example: a backup item with destination "/Photos/Phone" and no album goes to
        // backup_to_path; an item with folderId 7 goes to upload_to_folder; a backup item with an
        // empty destination and folderId 0 falls through to plain upload.
        val method = when {
            uploadItem.uploadType.isBackup() && photoBackupConfig.backupDestinationPath.isNotEmpty() &&
                    !uploadItem.willAddToAlbum() -> METHOD_BACKUP_TO_PATH

            uploadItem.folderId > 0 -> METHOD_UPLOAD_TO_FOLDER
            else -> METHOD_UPLOAD
        }
        val uploadName = getUploadName(renameBeforeUpload = connectionManager.preferenceManager.renameBeforeUpload, uploadItem)
        val builder = SyMultipartBuilder().apply {
            type(SyMultipartBuilder.FORM)
            addFormDataPart("method", method)
            addFormDataPart("api", apiName)
            // The same negotiated version is sent as the "version" field and gates the
            // thumbnail-version flag below.
            val apiVer = connectionManager.getApiAvailableVersion(this@ApiUploadItem)
            addFormDataPart("version", apiVer.toString())
            if (apiVer >= VERSION_SUPPORT_THUMB_VERSION) {
                addFormDataPart(KEY_REQUIRE_THUMB_VERSION, true.toString())
            }
            // The name is sent as a JSON string, which quotes and escapes it; the file part's
            // filename is URL-encoded separately below.
            addFormDataPart(KEY_NAME, gson.toJson(uploadName))
            addFormDataPart(KEY_MTIME, uploadItem.lastModified.toString())
            if (method == METHOD_BACKUP_TO_PATH) {
                // Leading and trailing slashes are trimmed before splitting, so "/Photos/Phone/"
                // becomes ["Photos","Phone"].
                val pathList = photoBackupConfig.backupDestinationPath.trim('/').split("/")
                addFormDataPart(KEY_TARGET_FOLDER_PATH, gson.toJson(pathList))
                // getBackupFolderList returns a mutable ArrayList, so the year and month folders
                // can be appended here.
                val folderList = getBackupFolderList(
                    connectionManager,
                    uploadItem,
                    loginAccount
                )
                if (connectionManager.apiCapabilities.isSupportCustomUploadDateFolder
                    && photoBackupConfig.createDateFolders
                ) {
                    // takenTime is treated as seconds since the epoch; integer division by 86400
                    // gives the UTC epoch day with no time-zone shift (90000 s gives day 1). The
                    // month is padded, so March becomes "03".
                    val localDate =
                        LocalDate.ofEpochDay(uploadItem.takenTime / 24 / 60 / 60)
                    folderList.add(localDate.year.toString())
                    folderList.add(
                        localDate.monthValue.toString().padStart(2, '0')
                    )
                }
                addFormDataPart(KEY_SUBFOLDER, gson.toJson(folderList))
                // A passphrase takes priority; the album id is sent only when there is no
                // passphrase and the id is positive.
                if (uploadItem.passphrase.isNullOrEmpty().not()) {
                    addFormDataPart(KEY_PASSPHRASE, gson.toJson(uploadItem.passphrase))
                } else if (uploadItem.albumId > 0) {
                    addFormDataPart(KEY_ALBUM_ID, uploadItem.albumId.toString())
                }
            } else if (method == METHOD_UPLOAD_TO_FOLDER) {
                addFormDataPart(KEY_TARGET_FOLDER_ID, uploadItem.folderId.toString())
            } else {
                // The date field is sent only by the plain upload method.
                addFormDataPart(KEY_DATE, uploadItem.takenTime.toString())
                val folderList: List<String> =
                    if (uploadItem.uploadType.isUpload()) {
                        listOf(FOLDER_PHOTO_LIBRARY)
                    } else {
                        if (connectionManager.apiCapabilities.isSupportCustomUploadDateFolder) {
                            addFormDataPart(KEY_IS_AUTO_CREATE_DATE_FOLDER, photoBackupConfig.createDateFolders.toString())
                        }
                        getBackupFolderList(
                            connectionManager,
                            uploadItem,
                            loginAccount
                        )
                    }
                addFormDataPart(KEY_FOLDER, gson.toJson(folderList))
                if (uploadItem.passphrase.isNullOrEmpty().not()) {
                    addFormDataPart(KEY_PASSPHRASE, gson.toJson(uploadItem.passphrase))
                } else if (uploadItem.albumId > 0) {
                    addFormDataPart(KEY_ALBUM_ID, uploadItem.albumId.toString())
                }
            }
            // Upload-type items follow the user's duplicate preference, while every other item
            // always uses IGNORE.
            addFormDataPart(
                KEY_DUPLICATE, gson.toJson(
                    if (uploadItem.uploadType.isUpload()) {
                        connectionManager.preferenceManager.uploadDefaultAction.value
                    } else {
                        PreferenceManager.DuplicateAction.IGNORE.value
                    }
                )
            )
            // getUploadItemRequestBody returns null when the source URI cannot be opened; the
            // request is then still sent without a file part.
            getUploadItemRequestBody(context, uploadItem, uploadProgress)?.let {
                // The filename is form-URL-encoded as UTF-8, so a space becomes "+" and non-ASCII
                // characters become %XX bytes.
                addFormDataPart(KEY_FILE, uploadName.toUtf8(), it)
            }
            // With device conversion on, XL and SM thumbnails are generated and uploaded, and the
            // XL bitmap also feeds classification and the PDQ hash. Otherwise a bitmap decoded
            // from the source is used only for those two analyses and is then recycled.
            if (connectionManager.preferenceManager.deviceConversionMode.isEnabled()) {
                val thumbnailGenerator = ThumbnailGenerator(context, uploadItem)
                thumbnailGenerator.bitmapXL?.let {
                    addFormDataPart(KEY_THUMB_XL, "xl", getThumbnailRequestBody(it, uploadProgress))
                    // Concept classification runs only for non-video items, while the similarity
                    // hash is computed for any item that has a bitmap.
                    if (isSupportConcept && !uploadItem.isVideo) {
                        val results = ImageClassifierHelper.getClassificationResult(context, it)
                        addFormDataPart(KEY_MODEL_VERSION, CONCEPT_ALBUM_MODEL_VERSION.toString())
                        addFormDataPart(KEY_MODEL_RAW_DATA, gson.toJson(results))
                    }
                    if (isSupportSimilarPhoto) {
                        val pdqPair = SimilarHashHelper.calculatePDQHash(context, it)
                        addFormDataPart(KEY_SIMILAR_HASH, gson.toJson(pdqPair))
                    }
                }
                thumbnailGenerator.bitmapSM?.let {
                    addFormDataPart(KEY_THUMB_SM, "sm", getThumbnailRequestBody(it, uploadProgress))
                }
                // Recycling here is safe for the request, because getThumbnailRequestBody has
                // already copied each thumbnail's JPEG bytes into its own array.
                thumbnailGenerator.recycle()
            } else {
                val bitmap = ThumbnailUtil.getBitmapFromContentUri(context, uploadItem.srcUri)
                bitmap?.let {
                    if (isSupportConcept && !uploadItem.isVideo) {
                        val results = ImageClassifierHelper.getClassificationResult(context, it)
                        addFormDataPart(KEY_MODEL_VERSION, CONCEPT_ALBUM_MODEL_VERSION.toString())
                        addFormDataPart(KEY_MODEL_RAW_DATA, gson.toJson(results))
                    }
                    if (isSupportSimilarPhoto) {
                        val pdqPair = SimilarHashHelper.calculatePDQHash(context, it)
                        addFormDataPart(KEY_SIMILAR_HASH, gson.toJson(pdqPair))
                    }
                    bitmap.recycle()
                }
            }
            // The converted H.264 file is attached only when its path is non-empty and conversion
            // is flagged successful. The asset descriptor is opened only to read the length, the
            // body streams through a separate FileInputStream, and `use` closes the descriptor
            // afterwards.
            uploadItem.convertTempFilepath
                ?.let { convertTempFilepath ->
                    if (convertTempFilepath.isNotEmpty() && uploadItem.isConvertFileSuccess) {
                        try {
                            context.contentResolver.openAssetFileDescriptor(Uri.parse("file://$convertTempFilepath"), "r")
                                ?.use { afd ->
                                    addFormDataPart(
                                        KEY_FILM_H264,
                                        "filmH264",
                                        SyRequestBody.synoCreate("application/octet-stream".toMediaTypeOrNull(),
                                            FileInputStream(convertTempFilepath),
                                            afd.length,
                                            uploadProgress.addListener(afd.length))
                                    ) }
                        } catch (e: IOException) {
                            // An IOException, including FileNotFoundException from opening the
                            // descriptor, is logged to analytics and the upload proceeds without
                            // the film part.
                            connectionManager.firebaseAnalyticsHelper.logVideoConvertError(uploadItem.uploadType, e)
                        }
                    }
                }
        }
        // The request is posted to the path resolved for the same api name that was placed in the
        // form.
        return uploadRequests.upload(
            connectionManager.getApiPathWithName(apiName),
            builder.build()
        )
    }

    /**
     * Uses form encoding (URLEncoder), which differs from percent-encoding only in writing a space
     * as "+".
     */
    private fun String.toUtf8(): String {
        return URLEncoder.encode(this, "UTF-8")
    }

    /**
     * With no destination configured, the result is ["MobileBackup", loginAccount (team library
     * only), deviceName, ...item folders]. With a destination set, only the item's own folders are
     * returned, because the destination itself travels in target_folder_path.
     */
    private fun getBackupFolderList(
        connectionManager: ConnectionManager,
        uploadItem: UploadQueueTable,
        loginAccount: String
    ): ArrayList<String> {
        val parentPath = ArrayList<String>()
        if (connectionManager.photoBackupConfig.backupDestinationPath.isEmpty()) {
            parentPath.add(FOLDER_MOBILE_BACKUP)
            if (uploadItem.toTeamLib == true) {
                parentPath.add(loginAccount)
            }
            parentPath.add(connectionManager.deviceName)
        }
        uploadItem.uploadFolderList.forEach {
            // Empty folder names are skipped, so they never create blank path segments.
            if (it.isNotEmpty() == true) {
                parentPath.add(it)
            }
        }
        return parentPath
    }

    /**
     * The declared content length and the progress listener both use uploadItem.fileSize, not a
     * length measured from the stream.
     */
    private fun getUploadItemRequestBody(
        context: Context,
        uploadItem: UploadQueueTable,
        uploadProgress: UploadProgress
    ): RequestBody? {
        val contentResolver = context.contentResolver
        val stream = getInputStream(contentResolver, uploadItem.srcUri)
        return if (stream != null) SyRequestBody.synoCreate(
            "application/octet-stream".toMediaTypeOrNull(),
            stream,
            uploadItem.fileSize,
            uploadProgress.addListener(uploadItem.fileSize)
        ) else null
    }

    /**
     * Only FileNotFoundException is turned into null; openInputStream itself may also return null,
     * and other exceptions propagate to the caller.
     */
    private fun getInputStream(contentResolver: ContentResolver, uri: String): InputStream? {
        return try {
            contentResolver.openInputStream(Uri.parse(uri))
        } catch (e: FileNotFoundException) {
            null
        }
    }

    /**
     * Compresses the bitmap into JPEG.
     */
    private fun getThumbnailRequestBody(bitmap: Bitmap, uploadProgress: UploadProgress): RequestBody {
        // The whole JPEG is held in memory so that its exact length is known up front for both the
        // body and the progress listener.
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(
            Bitmap.CompressFormat.JPEG,
            THUMBNAIL_JPEG_QUALITY,
            byteArrayOutputStream
        )
        val byteArray = byteArrayOutputStream.toByteArray()
        return SyRequestBody.synoCreate(
            "application/octet-stream".toMediaTypeOrNull(),
            ByteArrayInputStream(byteArray),
            byteArray.size.toLong(),
            uploadProgress.addListener(byteArray.size.toLong())
        )
    }

    /**
     * Sends one form-encoded request in which each image contributes a single entry listing both
     * its original and its altered name. The team-library flag comes from the first image only,
     * and an empty list uses false.
     */
    suspend fun createBackupCheckResponse(
        connectionManager: ConnectionManager,
        images: List<ImageTable>
    ): Response<BackupCheckVo> {
        val uploadRequests = connectionManager.createApiService(UploadRequests::class.java)
        val context = connectionManager.context
        val gson = Gson()
        val apiName = ApiName.getApiName(API_ID, images.firstOrNull()?.inTeamLib ?: false)

        val parameters = mutableListOf<CheckFileInfo>()
        images.forEach { imageTable ->
            val uri = Uri.parse(imageTable.localUri)
            val mediaTime = MediaTimeUtils.getMediaTime(context, uri)
            val alteredFileName = UploadQueueTable.getAlteredFileName(
                mediaTime = mediaTime,
                ext = imageTable.fileName.substringAfterLast(".")
            )
            // Videos and images without a taken time fall back to mtime, so at most one of
            // takentime and mtime is non-null per entry.
            val takenTime =
                if (mediaTime.takenTime != null && !imageTable.isVideo()) {
                    mediaTime.takenTime
                } else {
                    null
                }
            val mtime = if (takenTime == null) mediaTime.mTime else null

            // The original name comes first, so the server can match files uploaded either with or
            // without renaming.
            val fileNameList = listOf(imageTable.fileName, alteredFileName)
            parameters.add(
                CheckFileInfo(
                    name = fileNameList,
                    hash_code = imageTable.duplicateHash,
                    takentime = takenTime,
                    mtime = mtime
                )
            )
        }

        // The check list is serialized to a single JSON string and sent as the form field "check".
        return uploadRequests.backupCheck(
            path = connectionManager.getApiPathWithName(apiName),
            api = apiName,
            method = METHOD_BACKUP_CHECK,
            version = connectionManager.getApiAvailableVersion(this@ApiUploadItem),
            check = gson.toJson(parameters)
        )
    }

    /**
     * Always returns exactly two parameter sets: the first matches on original file names and the
     * second on altered names, with identical hashes and times. It builds the parameters only;
     * sending them is left to the caller.
     */
    fun generateLegacyBackupCheckParameters(
        connectionManager: ConnectionManager,
        images: List<ImageTable>,
    ): List<LegacyBackupCheckParameters> {
        val apiName = ApiName.getApiName(API_ID, images.firstOrNull()?.inTeamLib ?: false)
        val apiVersion = connectionManager.getApiAvailableVersion(this@ApiUploadItem)
        val context = connectionManager.context

        val checkFileInfoList1 = mutableListOf<LegacyCheckFileInfo>()
        val checkFileInfoList2 = mutableListOf<LegacyCheckFileInfo>()
        images.forEach { imageTable ->
            val uri = Uri.parse(imageTable.localUri)
            val mediaTime = MediaTimeUtils.getMediaTime(context, uri)
            val alteredFileName = UploadQueueTable.getAlteredFileName(
                mediaTime = mediaTime,
                ext = imageTable.fileName.substringAfterLast(".")
            )

            // Same rule as createBackupCheckResponse: only non-video images with a taken time send
            // takentime.
            val takenTime = if (mediaTime.takenTime != null && !imageTable.isVideo()) mediaTime.takenTime else null
            val mtime = if (takenTime == null) mediaTime.mTime else null
            checkFileInfoList1.add(
                LegacyCheckFileInfo(
                    name = imageTable.fileName,
                    hash_code = imageTable.duplicateHash,
                    takentime = takenTime,
                    mtime = mtime
                )
            )
            checkFileInfoList2.add(
                LegacyCheckFileInfo(
                    name = alteredFileName,
                    hash_code = imageTable.duplicateHash,
                    takentime = takenTime,
                    mtime = mtime
                )
            )
        }


        val parameters1 = LegacyBackupCheckParameters(
            method = METHOD_BACKUP_CHECK,
            api = apiName,
            version = apiVersion,
            check = checkFileInfoList1
        )

        val parameters2 = LegacyBackupCheckParameters(
            method = METHOD_BACKUP_CHECK,
            api = apiName,
            version = apiVersion,
            check = checkFileInfoList2
        )

        return listOf(parameters1, parameters2)
    }

    /**
     * Both calls post to a caller-supplied path substituted into "{path}". upload takes a prebuilt
     * multipart body, while backupCheck builds a form-encoded body from its fields.
     */
    interface UploadRequests {
        @POST("{path}")
        suspend fun upload(
            @Path("path") path: String,
            @Body body: RequestBody
        ): Response<UploadVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun backupCheck(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_CHECK) check: String
        ): Response<BackupCheckVo>
    }

    /**
     * The serialized names match the form fields of backupCheck, so Gson output of this class
     * mirrors that request.
     */
    data class LegacyBackupCheckParameters(
        @SerializedName("method")
        val method: String,
        @SerializedName("api")
        val api: String,
        @SerializedName("version")
        val version: Int,
        @SerializedName(KEY_CHECK)
        val check: List<LegacyCheckFileInfo>
    )

    data class LegacyCheckFileInfo(
        var name: String,
        var hash_code: String?,
        var takentime: Long? = null,
        var mtime: Long? = null
    )

    /**
     * Same shape as LegacyCheckFileInfo, but name holds every candidate file name for one image.
     */
    data class CheckFileInfo(
        var name: List<String>,
        var hash_code: String?,
        var takentime: Long? = null,
        var mtime: Long? = null
    )
}
