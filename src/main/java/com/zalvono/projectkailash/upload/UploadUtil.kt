/*
 * Gives upload helpers for content Uris. One finds a file name by querying the ContentResolver for
 * the display name and the stored data path. The other decides from the Uri prefix whether the
 * file must be copied locally first.
 */
package com.zalvono.projectkailash.upload

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.zalvono.sylib.util.IOUtils

object UploadUtil {
    fun getOriginalFileName(context: Context, uri: Uri): String {
        var result = ""
        val projection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
        )
        // The query can return null, and then the result stays empty. Any exception while reading
        // also yields an empty string, and the finally block still closes the cursor.
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result = getValidFileNameFromCursor(cursor)
                }
            } catch (_: Throwable) {
                return ""
            } finally {
                IOUtils.closeSilently(cursor)
            }
        } else {
            IOUtils.closeSilently(cursor)
        }
        return result
    }

    fun isNeedCopyFileToLocal(uri: Uri): Boolean {
        val uriPath = uri.toString()
        return !uriPath.startsWith("content://media/", true)
    }

    private fun getValidFileNameFromCursor(cursor: Cursor): String {
        var result = try {
            cursor.getString(
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            ) ?: ""
        } catch (_: Throwable) {
            // If the display name column is missing or unreadable, the method gives up and returns
            // an empty string.
            return ""
        }
        return try {
            // A name with a dot is treated as already carrying its suffix.
            if (result.contains(".")) {
                return result
            }

            /**
             * The file name has no suffix, and filePath will have the file suffix.
             * Ex. file name only (From DISPLAY_NAME) : Image_111
             *     filePath (from DATA) : /storage/emulated/0/Pictures/Image_111.png
             * In such situation, we will return the last path segment with suffix
             *        (ex. Image_111.png)
             */
            val filePath = cursor.getString(
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            ) ?: ""

            val strArray = filePath.split("/")
            // An empty data path splits to a single empty string, so the result is empty.
            val fileName = strArray.last()
            result = fileName
            return result
        } catch (_: Throwable) {
            // If reading the data column fails, the method falls back to the display name without
            // a suffix.
            result
        }
    }
}
