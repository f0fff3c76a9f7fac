/*
 * Maps a file name's extension to a MIME type through three lookups in turn. First the platform's
 * MimeTypeMap, then a fixed table of image and video types, and last URLConnection's guess from
 * the whole name. One shared instance serves every caller and holds no state of its own.
 */
package com.zalvono.sylib.ui3.util

import android.content.Context
import android.webkit.MimeTypeMap
import java.net.URLConnection
import java.util.Locale

/**
 * File type lookups by file name.
 */
class FileInfoHelper private constructor() {

    /**
     * The MIME type for the name's extension, or null when it is unknown.
     */
    fun getMimeTypeByFileName(fileName: String?): String? {
        if (fileName.isNullOrEmpty()) return null
        val dot = fileName.lastIndexOf('.')
        // No dot, or a dot at the very end as in "photo.", means no extension and so null. A
        // leading dot, as in ".mp4", still counts.
        if (dot < 0 || dot == fileName.length - 1) return null
        val extension = fileName.substring(dot + 1).lowercase(Locale.US)
        // Example: "IMG_1.HEIC" gives heic. If MimeTypeMap has no entry for it, EXTRA_TYPES gives
        // image/heic.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: EXTRA_TYPES[extension]
            ?: URLConnection.guessContentTypeFromName(fileName)
    }

    companion object {
        /**
         * Consulted only when MimeTypeMap has no type for the extension. The keys are lower case
         * to match the lower-cased extension.
         */
        private val EXTRA_TYPES = mapOf(
            "jpg" to "image/jpeg",
            "jpeg" to "image/jpeg",
            "png" to "image/png",
            "gif" to "image/gif",
            "bmp" to "image/bmp",
            "webp" to "image/webp",
            "heic" to "image/heic",
            "heif" to "image/heif",
            "tif" to "image/tiff",
            "tiff" to "image/tiff",
            "dng" to "image/x-adobe-dng",
            "mp4" to "video/mp4",
            "m4v" to "video/mp4",
            "mov" to "video/quicktime",
            "3gp" to "video/3gpp",
            "mkv" to "video/x-matroska",
            "avi" to "video/x-msvideo",
            "webm" to "video/webm"
        )

        private val instance = FileInfoHelper()

        /**
         * Kept for callers that set the helper up with the app; lookups need no context.
         */
        @JvmStatic
        fun initInstance(context: Context): FileInfoHelper = instance

        @JvmStatic
        fun getInstance(): FileInfoHelper = instance
    }
}
