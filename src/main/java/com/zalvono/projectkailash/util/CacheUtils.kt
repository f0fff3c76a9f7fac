/*
 * Builds the cache path as filesDir plus /.cache/ and creates that folder each time the path is
 * requested. clearCache deletes the folder recursively.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import java.io.File

object CacheUtils {
    private const val CACHE_FOLDER = "/.cache/"

    fun getRootDir(context: Context): File = context.filesDir

    fun getCacheFolderPath(context: Context): String =
        ("${getRootDir(context).path}$CACHE_FOLDER").apply {
            ensureFolderExists(this)
        }

    fun ensureFolderExists(path: String) {
        val folderPath = File(getFolderFromPath(path))
        if (!folderPath.exists()) {
            folderPath.mkdirs()
        }
    }

    private fun getFolderFromPath(path: String): String {
        // Cuts at the last slash. For a path ending in /.cache/ this drops only the trailing
        // slash, so the cache folder itself is what gets created.
        return path.substring(0, path.lastIndexOf("/"))
    }

    fun clearCache(context: Context) {
        // Getting the path creates the folder first, and then it is removed together with its
        // contents.
        File(getCacheFolderPath(context)).deleteRecursively()
    }
}
