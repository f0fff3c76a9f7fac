/*
 * Copies the content behind a Uri into a new subdirectory of the app cache and returns a file Uri
 * for the copy, or null if anything fails. copyFileToLocal creates the directory and takes the
 * display name from UploadUtil, keeping only its last path segment. It checks that the result
 * still lies inside the new directory, then hands the copy to copyImageByContentResolver.
 */
package com.zalvono.projectkailash.datasource

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import com.zalvono.projectkailash.upload.UploadUtil
import com.zalvono.sylib.util.IOUtils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object CopyFileToLocalHelper {
    fun copyFileToLocal(context: Context, uri: Uri): Uri? {
        val appContext = context.applicationContext
        val cacheDir = createUniqueCacheDir(appContext)
        val fileName = UploadUtil.getOriginalFileName(appContext, uri)
        // File(fileName).name strips directory parts from the name. The canonical check below then
        // rejects names such as ".." that would still resolve outside the new directory.
        val fileDestination = File(cacheDir, File(fileName).name)
        if (!fileDestination.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            return null
        }
        val fileDestFullPath = fileDestination.absolutePath
        if (copyImageByContentResolver(appContext, uri, fileDestFullPath)) {
            return Uri.fromFile(fileDestination)
        } else {
            return null
        }
    }

    private fun createUniqueCacheDir(
        context: Context
    ): File {
        val cacheDir = context.cacheDir
        // The directory is named after the current millis. If that name is taken, a counter suffix
        // starting at 2 is tried, e.g. "<millis>-2" and then "<millis>-3", until a free name is
        // found.
        val dirName = System.currentTimeMillis().toString()
        var uniqueDir = File(cacheDir, dirName)
        var i = 2
        while (uniqueDir.exists()) {
            uniqueDir = File(cacheDir, dirName + "-" + i)
            i++
        }

        // Create the directory if it doesn't exist
        uniqueDir.mkdirs()

        return uniqueDir
    }

    /**
     * Streams srcUri through the content resolver into destPath, truncating any existing file. Any
     * exception returns false, and both streams are closed on every path.
     */
    fun copyImageByContentResolver(context: Context, srcUri: Uri, destPath: String): Boolean {
        val contentResolver = context.applicationContext.contentResolver
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            inputStream = contentResolver.openInputStream(srcUri)
            val destFile = File(destPath)
            if (!destFile.exists()) {
                // If the destination file doesn't exist, create it.
                destFile.createNewFile()
            }
            fileOutputStream = FileOutputStream(destFile, false)
            inputStream?.copyTo(fileOutputStream)
            return true
        } catch (e: Exception) {
            return false
        } finally {
            IOUtils.closeSilently(inputStream)
            IOUtils.closeSilently(fileOutputStream)
        }
    }
}
