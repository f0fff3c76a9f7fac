/*
 * Decides whether a queued upload is a video, first from the MIME type the content resolver
 * reports for its source URI, then from the URI text, then from its stored extension; any one
 * positive check is enough.
 */
package com.zalvono.projectkailash.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import java.util.Locale

object MediaTypeUtil {
    private val VIDEO_FORMAT_LIST = arrayOf("asf", "wmv", "mpg", "mpeg", "mp4", "mov", "avi", "divx", "xvid", "flv", "f4v", "m4v", "3gp", "3g2", "qt", "m2ts", "m2t", "mts")

    fun isVideo(context: Context, uploadQueueTable: UploadQueueTable): Boolean {
        val uri = Uri.parse(uploadQueueTable.srcUri)
        return determineVideoByUri(context, uri) || determineVideoByExtension(uploadQueueTable.ext)
    }

    /**
     * The regex must match the whole string, so "video/mp4" passes but "application/video" does
     * not; null is false.
     */
    fun determineVideoByMimeType(type: String?): Boolean {
        return type != null && "video/.*".toRegex().matches(type)
    }

    private fun determineVideoByUri(context: Context, uri: Uri): Boolean {
        val isRealVideo = determineVideoByMimeType(context.contentResolver.getType(uri))
        if (isRealVideo) {
            return true
        }
        // This is the fallback when no video MIME type is reported: a content URI whose text
        // contains "video" anywhere also counts.
        val uriInString = uri.toString()
        return uri.scheme == ContentResolver.SCHEME_CONTENT && uriInString.contains("video")
    }

    private fun determineVideoByExtension(ext: String?): Boolean {
        ext?.let {
            VIDEO_FORMAT_LIST.forEach { suffix ->
                if (suffix.compareTo(ext.lowercase(Locale.US)) == 0) {
                    return true
                }
            }
        }
        return false
    }
}
