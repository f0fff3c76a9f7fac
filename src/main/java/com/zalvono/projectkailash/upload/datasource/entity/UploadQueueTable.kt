/*
 * Holds one queued upload or backup item and fills its file details from a content or file URI
 * before it is sent. Builder picks the upload and provider types, copies the target album, folder
 * and team-library settings into a new item, and build() then calls initFileInfo, which reads
 * times first and then derives the name, extension and size. Status flags, error classification
 * and the displayed sizes are all read from the item's own fields. clearTempFiles and
 * deleteConvertTempFile remove the cache copies and converted files tied to the item once they are
 * no longer needed.
 */
package com.zalvono.projectkailash.upload.datasource.entity

import android.content.Context
import android.net.Network
import android.net.Uri
import androidx.annotation.StringRes

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.upload.UploadUtil
import com.zalvono.projectkailash.upload.datasource.ProviderType
import com.zalvono.projectkailash.upload.datasource.UploadStatus
import com.zalvono.projectkailash.upload.datasource.UploadType
import com.zalvono.projectkailash.util.MediaTimeUtils
import com.zalvono.projectkailash.util.Utils
import com.zalvono.sylibx.symediauploader.core.IUploadQueueItem
import com.zalvono.sylibx.symediauploader.core.UploadFailReason
import com.zalvono.symediawatcher.common.MediaUtils

import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * Properties keep the defaults shown until initFileInfo or the builder sets them; a new item
 * starts as WAITING with no album or folder.
 */
data class UploadQueueTable(
    var id: Long = 0,
    var srcUri: String = "",
    var fileName: String = "",
    var ext: String = "",
    var fileSize: Long = 0L,
    var lastModified: Long = 0L,
    var takenTime: Long = 0L,
    var status: UploadStatus = UploadStatus.WAITING,
    var albumId: Long = ALBUM_ID_NOT_SET,
    var albumName: String? = null,
    var folderId: Long = FOLDER_ID_NOT_SET,
    var errorCode: Int? = 0,
    var errorMessage: String? = null,
    var toTeamLib: Boolean? = false,
    var uploadType: UploadType = UploadType.NORMAL,
    var uploadFolder: String? = null,
    var passphrase: String? = null,
    var convertTempFilepath: String? = null,
    var isConvertFileSuccess: Boolean = false,
    var uploadTotalContentLength: Long = 0L,
    var isVideo: Boolean = false,
    var providerType: ProviderType = ProviderType.NORMAL,
    var failReason: UploadFailReason = UploadFailReason.UNKNOWN,
) : IUploadQueueItem {

    companion object {
        const val ALBUM_ID_NOT_SET = -1L
        const val FOLDER_ID_NOT_SET = -1L

        /**
         * Convenience overload that takes both times from a MediaTime value.
         */
        fun getAlteredFileName(mediaTime: MediaTimeUtils.MediaTime, ext: String): String {
            return getAlteredFileName(mediaTime.takenTime, mediaTime.mTime, ext)
        }

        /**
         * When takenTime is null, mTime (seconds) is moved by the default zone's offset and then
         * formatted at UTC, so local wall-clock time appears in the name; e.g. mTime 0 in a +9h
         * zone gives 0 + 32400000/1000 = 32400 s, which yields "IMG_19700101_090000.jpg" for ext
         * "jpg".
         */
        fun getAlteredFileName(takenTime: Long?, mTime: Long, ext: String): String {
            return "IMG_" + Instant.ofEpochSecond(takenTime ?: (mTime + TimeZone.getDefault().getOffset(mTime * 1000) / 1000))
                .atZone(ZoneOffset.ofHours(0))
                .toLocalDateTime()
                .format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
                .plus(".")
                .plus(ext)
        }
    }

    /**
     * Backed by the JSON text in uploadFolder, so every get parses it again and every set
     * overwrites it.
     */
    var uploadFolderList: List<String>
        get() = Gson().fromJson(uploadFolder, object : TypeToken<List<String>>() {}.type)
        set(value) {
            uploadFolder = Gson().toJson(value)
        }

    /**
     * Marked transient so Java serialization and Gson's default settings skip it.
     */
    @Transient
    var network: Network? = null

    /**
     * Initializes the file information of this item from [srcUri].
     *
     * This method requires that [srcUri] is set before calling.
     */
    fun initFileInfo(context: Context) {
        if (srcUri.isEmpty()) {
            throw IllegalArgumentException("srcUri must be set before calling fillFileInfoByDb()")
        }

        // Any failure while reading times, name or size turns the item into an error with
        // FILE_NOT_EXIST; fields already filled before the failure keep their new values.
        try {
            val uri = Uri.parse(srcUri)
            // Must run before initFileName, because a renamed file takes its name from takenTime
            // and lastModified.
            initTimeValues(context, uri)
            initFileName(context, uri)
            // If the resolver returns null, fileSize keeps the value it already had, such as one
            // passed to the builder.
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use {
                fileSize = it.length
            }
        } catch (e: Throwable) {
            status = UploadStatus.ERROR
            failReason = UploadFailReason.FILE_NOT_EXIST
        }
    }

    /**
     * Local file: URIs take the name from the path; other URIs ask UploadUtil for the original
     * name.
     */
    private fun initFileName(context: Context, uri: Uri) {
        val localTempFile = isLocalTempFile()
        val originFileName = if (localTempFile) {
            Utils.getFileName(uri.path ?: uri.toString(), true)
        } else {
            UploadUtil.getOriginalFileName(context, uri)
        }

        // Rename to the default format if the original name is longer than
        // 225 characters, starts with a dot, ends with a space or a dot,
        // contains a slash, or the item previously failed with error 606.
        val needRename = originFileName.length > 225 ||
            originFileName.endsWith(" ") ||
            originFileName.endsWith(".") ||
            originFileName.startsWith(".") ||
            originFileName.contains("/") ||
            errorCode == 606

        // The extension comes from the original name even when the file is renamed, so the new
        // name keeps its type.
        ext = Utils.getExtension(originFileName)
        val tmpFileName = getAlteredFileName(takenTime, lastModified, ext)

        fileName = when {
            needRename -> tmpFileName
            else -> originFileName
        }
    }

    private fun initTimeValues(context: Context, uri: Uri) {
        MediaTimeUtils.getMediaTime(context, uri).let {
            // Same fallback as getAlteredFileName, so takenTime always has a value after this and
            // the rename in initFileName never falls back again.
            takenTime = it.takenTime ?: (it.mTime + TimeZone.getDefault().getOffset(it.mTime * 1000) / 1000)
            lastModified = it.mTime
        }
    }

    val isCompleted: Boolean get() = status.isCompleted
    val isConverting: Boolean get() = status.isConverting
    val isUploading: Boolean get() = status.isUploading
    val isIndexing: Boolean get() = status.isIndexing
    val isWaiting: Boolean get() = status.isWaiting
    val isError: Boolean get() = status.isError

    /**
     * Ties each access error to a string resource; NONE uses 0, meaning no message.
     */
    enum class AccessFileError(@StringRes val displayId: Int) {
        NONE(0),
        FILE_NOT_FOUND(R.string.error_file_not_found);

        companion object {
            /**
             * Unknown ids, including 0, map to NONE.
             */
            fun fromDisplayId(displayId: Int): AccessFileError = values().firstOrNull { it.displayId == displayId } ?: NONE
        }
    }

    /**
     * True only for errored items whose fail reason is a file access failure or whose error code
     * means the target album no longer exists.
     */
    val isFileCausedError: Boolean get() = isError && (failReason.isFailOfFileAccessing() || ApiException.isAlbumNotExistErrorCode(errorCode))

    /**
     * Prefix of the temp file a video of this task is converted into.
     */
    val tempFileName: String
        get() = "upload_${id}_"

    /**
     * The size shown for the task: that of the converted file once conversion succeeded, else the
     * source's.
     */
    val displayedFileSize: Long
        get() = convertTempFilepath?.let { File(it) }?.takeIf { isConvertFileSuccess && it.exists() }?.length() ?: fileSize

    /**
     * Get file size of the item for displaying to user.
     * If the value has been updated after conversion, the [uploadTotalContentLength] is used.
     * Otherwise, the original file size is used.
     *
     * @return media file size for displaying.
     */
    @JvmName("getDisplayedFileSizeByContentLength")
    fun getDisplayedFileSize() = if (uploadTotalContentLength > 0) {
        // Set after conversion, so a positive value wins over the source size.
        uploadTotalContentLength
    } else {
        fileSize
    }

    /**
     * Only file: sources have a cache folder to remove; the conversion temp file is deleted in
     * every case.
     */
    fun clearTempFiles(context: Context) {
        if (isLocalTempFile()) {
            Uri.parse(srcUri).path?.let {
                val cacheFolder = getCacheFolder(context, it)
                // The parent check stops deletion when getCacheFolder walked up to the filesystem
                // root without finding cacheDir.
                if (cacheFolder.exists() && cacheFolder.parentFile == context.cacheDir) {
                    cacheFolder.deleteRecursively()
                }
            }
        }
        deleteConvertTempFile()
    }

    /**
     * Get the cache directory of the file.
     * Find the topmost folder below [Context.getCacheDir].
     *
     * e.g. /data/user/0/com.zalvono.projectkailash/cache/FF_/550_VID_0000_AV1.mkv
     *      1. cacheDir/FF_/550_VID_0000_AV1.mkv
     *      2. cacheDir/FF_/
     *      3. cacheDir/
     *      => match. return `cacheDir/FF_/`.
     */
    private fun getCacheFolder(context: Context, path: String): File {
        // File.equals compares path strings, so the path has to be written the same way as
        // cacheDir for the match to succeed.
        var currentFile: File = File(path)

        // Loop to find the cacheDir.
        while (currentFile.parentFile?.equals(context.cacheDir) == false) {
            // Reaching a file with no parent returns that root, which clearTempFiles then declines
            // to delete.
            currentFile = currentFile.parentFile ?: return currentFile
        }

        return currentFile
    }

    /**
     * A missing path or an already deleted file is a no-op.
     */
    fun deleteConvertTempFile() {
        convertTempFilepath?.let {
            val tempFile = File(it)
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
    }

    /**
     * The JvmName keeps this JVM method apart from the getter of the tempFileName property, which
     * would also be named getTempFileName; e.g. id 5 and fileName "a%20b.jpg" decode to "5_a
     * b.jpg".
     */
    @JvmName("getTempFileNameWithId")
    fun getTempFileName(): String = Uri.decode("${id}_$fileName")

    /**
     * A passphrase alone also counts as an album target, even with albumId left unset.
     */
    fun willAddToAlbum() = albumId != ALBUM_ID_NOT_SET || !passphrase.isNullOrEmpty()

    private fun isLocalTempFile() = Uri.parse(srcUri).scheme == "file"

    // Items are identified by their id only.
    override fun equals(other: Any?): Boolean = other is UploadQueueTable && other.id == id

    /**
     * Truncating id to Int still gives equal hashes for equal ids, as equals requires.
     */
    override fun hashCode(): Int = id.toInt()

    /**
     * The private constructor forces callers through uploadBuilder or backupBuilder, which fix the
     * upload and provider type pair.
     */
    @Suppress("DuplicatedCode")
    class Builder private constructor(
        private val uploadType: UploadType,
        private val providerType: ProviderType,
    ) {

        companion object {
            fun uploadBuilder(): Builder {
                return Builder(
                    uploadType = UploadType.NORMAL,
                    providerType = ProviderType.NORMAL,
                )
            }

            /**
             * fastlane only changes the provider type; the upload type stays PHOTO_BACKUP.
             */
            fun backupBuilder(fastlane: Boolean = false): Builder {
                return Builder(
                    uploadType = UploadType.PHOTO_BACKUP,
                    providerType = if (fastlane) ProviderType.FASTLANE else ProviderType.PHOTO_BACKUP,
                )
            }
        }

        private var srcUri: String = ""
        private var syPath: String = ""
        private var albumName: String? = null
        private var albumId: Long = ALBUM_ID_NOT_SET
        private var folderId: Long = FOLDER_ID_NOT_SET
        private var toTeamLib: Boolean = false
        private var passphrase: String? = null
        private var isVideo: Boolean = false
        private var fileSize: Long = 0L
        private var uploadFolderList: List<String> = emptyList()

        fun setUploadSource(srcUri: Uri): Builder = this.apply {
            this.srcUri = srcUri.toString()
        }

        fun setBackupSource(srcUri: Uri, syPath: String): Builder = this.apply {
            this.srcUri = srcUri.toString()
            this.syPath = syPath

            // For a DCIM path the list starts with "DCIM" and adds the folder name when it
            // differs, e.g. a folder named "Camera" gives ["DCIM", "Camera"] while DCIM itself
            // gives ["DCIM"]; other paths give just the folder name.
            if (uploadType.isBackup()) {
                val name = Utils.getFolderName(syPath)
                uploadFolderList = arrayListOf<String>().also { list ->
                    if (MediaUtils.isDCIMPath(syPath)) {
                        list.add("DCIM")
                        if (name != "DCIM") {
                            list.add(name)
                        }
                    } else {
                        list.add(name)
                    }
                }
            }
        }

        fun toAlbum(albumName: String?, albumId: Long, passphrase: String?) = this.apply {
            this.albumName = albumName
            this.albumId = albumId
            this.passphrase = passphrase
        }

        fun toFolder(folderId: Long) = this.apply {
            this.folderId = folderId
        }

        fun toTeamLib(toTeamLib: Boolean) = this.apply {
            this.toTeamLib = toTeamLib
        }

        fun isVideo(isVideo: Boolean) = this.apply {
            this.isVideo = isVideo
        }

        fun fileSize(fileSize: Long) = this.apply {
            this.fileSize = fileSize
        }

        /**
         * This function will not initialize any file info from the srcUri.
         */
        fun buildBasicItem(): UploadQueueTable {
            val item = UploadQueueTable(
                uploadType = uploadType,
                providerType = providerType,
                srcUri = srcUri,
                toTeamLib = toTeamLib,
                isVideo = isVideo,
                folderId = folderId,
                albumName = albumName,
                albumId = albumId,
                passphrase = passphrase,
                fileSize = fileSize,
            )

            return item
        }

        // Applies the folder list for backup types, then reads file info; an unreadable source
        // still returns an item, marked ERROR.
        fun build(context: Context): UploadQueueTable {
            val item = buildBasicItem()

            if (uploadType.isBackup()) {
                item.uploadFolderList = uploadFolderList
            }
            item.initFileInfo(context)
            return item
        }
    }
}
