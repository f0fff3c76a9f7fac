/*
 * Finds the folders that hold images and videos in MediaStore and sorts them into DCIM and
 * non-DCIM sets. categorizeAllFolders runs the image and video sources through
 * listAllMediaFolders. That method pages through listMediaStore by ascending _ID and turns each
 * row's relative path and volume into a path string. The DCIM name and path are filled in on first
 * use and cached in private fields.
 */
package com.zalvono.symediawatcher.common

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import kotlin.jvm.JvmStatic

object MediaUtils {
    const val DCIM = "DCIM"
    const val DCIM_EXTERNAL = 0
    const val NON_DCIM_EXTERNAL = 1
    private var DCIM_PATH = ""
    private var DCIM_NAME = ""

    private const val MEDIA_STORE_QUERY_LIMIT = 5000

    /**
     * Substring test: true when the DCIM name appears anywhere in the path.
     */
    @JvmStatic
    fun isDCIMPath(path: String): Boolean = path.contains(getDCIMName())

    @JvmStatic
    fun getDCIMPath(): String {
        if (DCIM_PATH.isEmpty()) {
            DCIM_PATH = Environment.DIRECTORY_DCIM
        }
        return DCIM_PATH
    }

    @JvmStatic
    fun getDCIMName(): String {
        if (DCIM_NAME.isEmpty()) {
            DCIM_NAME = Environment.DIRECTORY_DCIM
        }
        return DCIM_NAME
    }

    /**
     * Returns a two-item list indexed by DCIM_EXTERNAL for DCIM folders and NON_DCIM_EXTERNAL for
     * the rest; a folder found by both the image and video queries is stored once.
     */
    @JvmStatic
    fun categorizeAllFolders(context: Context): List<Set<String>> {
        val resultList = ArrayList<Set<String>>()
        val dcimSet = HashSet<String>()
        val nonDcimSet = HashSet<String>()
        val mediaStoreSources = arrayOf(
            MediaStoreSource.EXTERNAL_IMAGE,
            MediaStoreSource.EXTERNAL_VIDEO
        )
        for (mediaStoreSource in mediaStoreSources) {
            val folders = listAllMediaFolders(context, mediaStoreSource)
            for (folder in folders) {
                when {
                    isDCIMPath(folder) -> {
                        dcimSet.add(folder)
                        // Also include the top-level DCIM folder itself
                        dcimSet.add(getDCIMPath())
                    }
                    else -> nonDcimSet.add(folder)
                }
            }
        }
        // These adds must run in this order, because ArrayList.add(index, …) needs the index to be
        // no greater than the size, so index 1 works only after index 0 is filled.
        resultList.add(DCIM_EXTERNAL, dcimSet)
        resultList.add(NON_DCIM_EXTERNAL, nonDcimSet)
        return resultList
    }

    /**
     * Loops until a query returns null or no rows. For example, 12,000 matching rows come back as
     * pages of 5,000, 5,000 and 2,000, and a fourth query after the last ID returns nothing and
     * ends the loop.
     */
    @JvmStatic
    fun listAllMediaFolders(context: Context, source: MediaStoreSource): Set<String> {
        val result = HashSet<String>()
        var lastIdInPreviousQuery: Long? = null
        while (true) {
            val cursor = listMediaStore(context, source, lastIdInPreviousQuery)
            try {
                if (cursor == null || cursor.count == 0) {
                    return result
                }
                while (cursor.moveToNext()) {
                    val relativePath = cursor.getStringWithNameOrNull(MediaStore.MediaColumns.RELATIVE_PATH)
                    val folderPath = FileUtils.getFolderPath(relativePath)
                    val volumeName = cursor.getStringWithNameOrNull(MediaStore.MediaColumns.VOLUME_NAME)
                    val path = MediaPath.fromMediaStorePath(folderPath, volumeName)
                    val syPath = path?.syPath
                    // Rows whose path and volume give no usable path are skipped.
                    if (!syPath.isNullOrEmpty()) {
                        result.add(syPath)
                    }
                    // Recording every row's ID lets the next page start after the last row read; a
                    // row without an _ID stops reading this page.
                    lastIdInPreviousQuery = cursor.getLongWithNameOrNull(MediaStore.MediaColumns._ID) ?: break
                }
            } finally {
                // Runs on every exit from a page, including the early return.
                cursor.closeAnyway()
            }
        }
    }

    /**
     * Query MediaStore to search for images or videos.
     *
     * @param context The context to access ContentResolver.
     * @param source The MediaStoreSource target, providing which ContentUri to query.
     * @param lastIdInPreviousQuery Used in paged queries, select the rows that have greater IDs than
     * the given ID to avoid duplicate queries.
     *
     * @return The query Cursor if successful, or null if failed.
     */
    private fun listMediaStore(
        context: Context,
        source: MediaStoreSource,
        lastIdInPreviousQuery: Long? = null
    ): Cursor? {
        val projection = arrayListOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.VOLUME_NAME,
        )
        // Paged query: sorted by ID, limited in size
        val queryArgs = Bundle().apply {
            if (lastIdInPreviousQuery != null) {
                // Select the rows that have greater IDs than the given lastIdInPreviousQuery.
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION,
                    "${MediaStore.Files.FileColumns._ID} > $lastIdInPreviousQuery")
            }
            // Ascending ID order lets the "greater than last ID" selection page through rows
            // without skipping any.
            putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Files.FileColumns._ID))
            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_ASCENDING)
            putInt(ContentResolver.QUERY_ARG_LIMIT, MEDIA_STORE_QUERY_LIMIT)
        }
        // Passes null as the cancellation signal, so a page query cannot be cancelled partway
        // through.
        return context.contentResolver.query(source.uri, projection.toTypedArray(), queryArgs, null)
    }
}
