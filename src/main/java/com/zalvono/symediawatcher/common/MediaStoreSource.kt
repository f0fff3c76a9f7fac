/*
 * Maps the external image and video MediaStore collections to content URIs and to 1-based numeric
 * codes that round-trip through toLong and fromLong. fromUri classifies a URI by its MIME type.
 */
package com.zalvono.symediawatcher.common

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.util.Objects

enum class MediaStoreSource(var uri: Uri) {
    EXTERNAL_IMAGE(Objects.requireNonNull(MediaStore.Images.Media.getContentUri("external"), "getContentUri(...) must not be null")),
    EXTERNAL_VIDEO(Objects.requireNonNull(MediaStore.Video.Media.getContentUri("external"), "getContentUri(...) must not be null"));

    /**
     * Both constants return the same images DATE_TAKEN column name.
     */
    val mediaStoreDateTakenColumnName: String
        get() {
            return MediaStore.Images.ImageColumns.DATE_TAKEN
        }

    fun isImage(): Boolean {
        return this == EXTERNAL_IMAGE
    }

    fun isVideo(): Boolean {
        return this == EXTERNAL_VIDEO
    }

    /**
     * EXTERNAL_IMAGE maps to 1 and EXTERNAL_VIDEO to 2, so reordering the constants changes the
     * codes.
     */
    fun toInt(): Int {
        return ordinal + 1
    }

    fun toLong(): Long {
        return toInt().toLong()
    }

    companion object {
        /**
         * Looks up the 1-based code; 0 or 3 is out of range and throws.
         */
        fun fromLong(value: Long): MediaStoreSource {
            return values()[value.toInt() - 1]
        }

        fun fromUri(context: Context, uri: Uri): MediaStoreSource {
            // Any type matching "video/.*" gives video; a null or other type falls back to image.
            val contentType = context.contentResolver.getType(uri)
            if (contentType != null) {
                if (contentType.matches("video/.*".toRegex())) {
                    return EXTERNAL_VIDEO
                }
            }
            return EXTERNAL_IMAGE
        }
    }
}
