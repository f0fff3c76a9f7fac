/*
 * Extracts the video embedded in a motion photo into an MP4 cache file for each item and wraps
 * that file in a Media3 progressive source for playback. getLocalMediaSource finds where the
 * embedded video starts with getMicroVideoOffset, which scans the source stream for an ftyp box
 * signature. It then copies everything from that offset to the cache file. A cache file already
 * present for the item id is reused without rereading the source, so the id alone keys the cache.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.FileDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.zalvono.projectkailash.datasource.ThumbCacheManager
import com.zalvono.sylib.util.IOUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class MotionPhotoHelper @Inject constructor(private val context: Context) {

    private val contentResolver
        get() = context.applicationContext.contentResolver

    /**
     * The folder is looked up on every access and created with mkdir if absent; mkdir makes only
     * the last folder level.
     */
    private val cacheFolder: File
        get(): File = File(ThumbCacheManager.getMotionPhotoCacheFolderPath(context)).also { file ->
            if (!file.exists()) {
                file.mkdir()
            }
        }

    @Throws(Exception::class)
    fun getLocalMediaSource(itemId: Long, uriStr: String?): MediaSource {
        // A missing URI, no video signature or no file descriptor each ends in a plain Exception.
        if (uriStr == null) throw Exception()
        val cacheFile = File(cacheFolder, "${itemId}.mp4")
        if (!cacheFile.exists()) {
            var uri = Uri.parse(uriStr)
            val mediaUri = uri.toMediaUriOrNull(context)
            if (mediaUri != null) {
                uri = mediaUri
            }
            val microVideoOffset = getMicroVideoOffset(uri)
            if (microVideoOffset == NO_POSITION) {
                throw Exception()
            }
            val pfd = contentResolver.openFileDescriptor(uri, "r") ?: throw Exception()
            val fis = FileInputStream(pfd.fileDescriptor)
            val fos = FileOutputStream(cacheFile)
            val fromChannel = fis.channel
            val toChannel = fos.channel
            try {
                // The count is the whole file size, which reaches past the end of the file;
                // transferTo stops at end of file, so the copy runs from the offset to the end. On
                // failure the partial file is deleted, so a later call does not reuse it.
                fromChannel.transferTo(microVideoOffset.toLong(), fromChannel.size(), toChannel)
            } catch (e: IOException) {
                IOUtils.closeSilently(toChannel)
                IOUtils.closeSilently(fos)
                cacheFile.delete()
                throw e
            }
            IOUtils.closeSilently(toChannel)
            IOUtils.closeSilently(fromChannel)
            IOUtils.closeSilently(fos)
            IOUtils.closeSilently(fis)
            IOUtils.closeSilently(pfd)
        }
        return ProgressiveMediaSource.Factory(FileDataSource.Factory())
            .createMediaSource(MediaItem.fromUri(Uri.fromFile(cacheFile)))
    }


    @Throws(IOException::class)
    fun getMicroVideoOffset(localUri: Uri): Int {
        var index = NO_POSITION
        contentResolver.openInputStream(localUri)?.use { input ->
            try {
                var pattern = byteArrayOf()
                var readCount = 0
                var chunkIndex = 0
                val patterns = FTYP_PATTERNS.map { e -> e.toByteArray() }
                // Reads 1024-byte chunks until a match is found or the stream ends. Example: a
                // signature at byte 3000 lies in chunk 2, whose search range begins with chunk 1
                // at byte 1024. The local index 1976 therefore becomes 3000, and the returned
                // offset is 2996, where the box size field starts four bytes before "ftyp".
                while (readCount != -1 && index == NO_POSITION) {
                    val chunked = ByteArray(1024)
                    readCount = input.read(chunked)
                    // Search the previous chunk together with the current one so matches across the boundary are found
                    val searchRange = pattern.plus(chunked)
                    for (it in patterns) {
                        var localIndex = searchRange.indexOf(it)
                        if (localIndex > NO_POSITION && chunkIndex > 0) {
                            localIndex += (chunkIndex - 1) * 1024
                        }
                        // A match at offset 4 or less is ignored, and the next signature is tried.
                        if (localIndex > PREFIX_VIDEO_HEADER) {
                            index = localIndex - PREFIX_VIDEO_HEADER
                            break
                        }
                    }
                    chunkIndex++
                    pattern = chunked
                }
            } catch (e: IOException) {
                // A read error ends the search
            }
        }
        return index
    }

    private fun ByteArray.indexOf(subArray: ByteArray): Int {
        // Returns the first position of subArray, or -1 when it is absent or longer than this
        // array, since the range is then empty.
        for (i in 0..this.size - subArray.size) {
            var found = true
            for (j in subArray.indices) {
                if (subArray[j] != this[i + j]) {
                    found = false
                    break
                }
            }
            if (found) return i
        }
        return -1
    }

    companion object {
        private const val PREFIX_VIDEO_HEADER = 4
        private const val NO_POSITION = -1
        private val FTYP_PATTERNS = listOf("ftypmp42", "ftypisom", "ftypiso6")
    }
}
