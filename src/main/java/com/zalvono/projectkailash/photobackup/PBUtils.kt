/*
 * Helpers for the photo backup code: they sort MediaStore folders into DCIM and non-DCIM sets,
 * pick the path column for the running SDK level and hash files for the backup checks. On SDK 29
 * and up paths come from RELATIVE_PATH together with the volume name, and on older SDKs from the
 * absolute DATA column. Folder paths are turned into customized paths through MediaPathHelper.
 * getFileMD5 returns the FILE_DELETED marker that PBTaskManager compares against.
 */
package com.zalvono.projectkailash.photobackup

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.WorkerThread
import com.zalvono.symediawatcher.common.MediaStoreSource
import com.zalvono.projectkailash.util.MD5Util
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.Utils.isSdk29
import com.zalvono.sylib.util.IOUtils
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.NoSuchAlgorithmException

object PBUtils {
    /**
     * Filled in on first use by getDCIMPath and getDCIMName; an empty string means not yet set.
     */
    private var DCIM_PATH = ""
    private var DCIM_NAME = ""
    const val DCIM = "DCIM"

    const val DCIM_EXTERNAL = 0
    const val NON_DCIM_EXTERNAL = 1

    fun isDCIMPath(path: String) : Boolean {
        // Substring match, so a folder counts as DCIM when the DCIM name appears anywhere in its
        // path.
        return path.contains(getDCIMName())
    }

    fun getDCIMPath() : String {
        if (DCIM_PATH.isEmpty()) {
            // On SDK 29 and up this is only the DCIM directory name, matching relative paths;
            // older SDKs get the absolute public DCIM directory.
            DCIM_PATH = if (isSdk29()) {
                Environment.DIRECTORY_DCIM
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path
            }
        }
        return DCIM_PATH
    }

    fun getDCIMName() : String {
        if (DCIM_NAME.isEmpty()) {
            DCIM_NAME = Environment.DIRECTORY_DCIM
        }
        return DCIM_NAME
    }

    /**
     * Returns two sets, indexed by DCIM_EXTERNAL and NON_DCIM_EXTERNAL, built from both the image
     * and video sources.
     */
    fun categorizeAllFolders(context: Context): List<Set<String>> {
        val output = ArrayList<Set<String>>()

        val dcimFolders = HashSet<String>()
        val nonDcimFolders = HashSet<String>()
        val mediaSources = arrayOf(MediaStoreSource.EXTERNAL_IMAGE, MediaStoreSource.EXTERNAL_VIDEO)

        for (mediaSource in mediaSources) {
            val allFolders = listAllExternalFolders(context, mediaSource)
            for (fullPath in allFolders) {
                if (isDCIMPath(fullPath)) {
                    dcimFolders.add(fullPath)
                    // Whenever any DCIM folder is found, the DCIM root from getDCIMPath is also
                    // added to the set.
                    dcimFolders.add(getDCIMPath())
                } else {
                    nonDcimFolders.add(fullPath)
                }
            }
        }

        // Adding at these indexes relies on the constants being 0 and 1 in this order.
        output.add(DCIM_EXTERNAL, dcimFolders)
        output.add(NON_DCIM_EXTERNAL, nonDcimFolders)

        return output
    }

    /**
     * Collects the distinct customized folder paths of all rows in one MediaStore source; the set
     * removes repeats, so many photos in one folder give one entry.
     */
    fun listAllExternalFolders(context: Context, source: MediaStoreSource): Set<String> {
        val resultPath: MutableSet<String> = HashSet()

        val cursor = context.contentResolver.query(source.uri, null, null, null, "date_added ASC")
        try {
            if (cursor == null || !cursor.moveToFirst())
                return resultPath

            val columnMediaPath = cursor.getColumnIndex(pathColumnName)
            // A missing path column or a non-string first value gives an empty set.
            if (columnMediaPath == -1 || cursor.getType(columnMediaPath) != Cursor.FIELD_TYPE_STRING)
                return resultPath

            do {
                val fullPath = cursor.getString(columnMediaPath)
                val folderPath = Utils.getFolderPath(fullPath)
                var mediaVolume: String? = null
                if (isSdk29()) {
                    val columnVolumeName: Int = cursor.getColumnIndex(MediaStore.MediaColumns.VOLUME_NAME)
                    mediaVolume = cursor.getString(columnVolumeName)
                }
                if (!folderPath.isNullOrEmpty()) {
                    // The volume is null below SDK 29, so MediaPathHelper gets only the folder
                    // path there.
                    var customizedPath = MediaPathHelper.fromMediaStorePath(folderPath, mediaVolume)?.customizedPath
                    if (!customizedPath.isNullOrEmpty())
                        resultPath.add(customizedPath)
                }
            } while (cursor.moveToNext())

        } finally {
            IOUtils.closeSilently(cursor)
        }

        return resultPath
    }

    /**
     * MediaStore column holding each row's location: RELATIVE_PATH on SDK 29 and up, DATA below.
     */
    val pathColumnName : String
        @SuppressLint("NewApi")
        get() {
            return if (isSdk29()) {
                MediaStore.MediaColumns.RELATIVE_PATH
            } else {
                MediaStore.MediaColumns.DATA
            }
        }

    @WorkerThread
    @Throws(FileNotFoundException::class)
    fun getFileMD5(context: Context, uri: Uri): String {
        // This marker stays as the result when the stream is null or when hashing throws
        // IOException or NoSuchAlgorithmException.
        var md5 = "FILE_DELETED"
        // FileNotFoundException from openInputStream is not caught here and reaches the caller.
        val input: InputStream? = context.contentResolver.openInputStream(uri)
        if (input != null) {
            try {
                md5 = MD5Util.readFileMD5(input, true)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } finally {
                IOUtils.closeSilently(input)
            }
        }
        return md5
    }
}
