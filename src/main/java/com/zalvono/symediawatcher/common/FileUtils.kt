/*
 * Path and existence helpers that work on slash-separated strings and content URIs.
 */
package com.zalvono.symediawatcher.common

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.io.File

object FileUtils {
    /**
     * Returns the last non-empty segment, skipping trailing slashes; "/a/b/" gives "b", and ""
     * gives "".
     */
    fun getFolderName(filePath: String): String {
        val folders = filePath.split("/")
        var i = folders.size - 1
        var folderName = ""
        while (i >= 0 && folderName.isEmpty()) {
            folderName = folders[i]
            i--
        }
        return folderName
    }

    /**
     * Drops the last segment, keeps any leading slash and always ends with one: "/a/b/c.jpg" gives
     * "/a/b/", and "a/b" gives "a/".
     */
    fun getFolderPath(filePath: String?): String? {
        if (filePath == null) return null
        val folders = filePath.split("/")
        val lastIdx = folders.size - 1
        var path = ""
        for (i in 0 until lastIdx) {
            if (folders[i].isNotEmpty()) {
                if (i != 0 || filePath.startsWith("/")) path += "/"
                path += folders[i]
            }
        }
        path += "/"
        return path
    }

    /**
     * A string containing ":/" is opened through the ContentResolver, and any exception or null
     * stream counts as absent; any other string is checked as a plain file path.
     */
    fun isFileExists(uri: String, context: Context): Boolean {
        if (TextUtils.isEmpty(uri)) return false
        if (uri.contains(":/")) {
            return runCatching {
                context.contentResolver.openInputStream(Uri.parse(uri))?.use { true }
            }.getOrNull() ?: false
        } else {
            return File(uri).exists()
        }
    }
}
