/*
 * Describes one media item to back up by folder path, file name, a MediaStoreSource and its
 * MediaStore row id, and reads that row's timestamps. getATMTime queries the source's content URI
 * for the single row whose _ID equals dbId and packs its added, taken and modified columns into a
 * FileATMTime. getUri builds the same row's content URI from source.uri and dbId, and
 * getBackupRecordPath joins path and fileName.
 */
package com.zalvono.projectkailash.photobackup

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.zalvono.symediawatcher.common.MediaStoreSource
import com.zalvono.projectkailash.photobackup.item.FileATMTime
import com.zalvono.sylib.util.IOUtils

data class PhotoBackupTask(
    var path: String,
    var fileName: String,
    var source: MediaStoreSource,
    var dbId: Long,
) {

    /**
     * Returns the default FileATMTime, with every field at -1, when the query gives a null cursor
     * or no matching row.
     */
    fun getATMTime(context: Context): FileATMTime {
        var fileATMTime = FileATMTime()
        val selection = MediaStore.MediaColumns._ID + "=?"
        val selectionArgs = arrayOf(dbId.toString())
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " ASC"

        val cursor =
            context.contentResolver.query(source.uri, null, selection, selectionArgs, sortOrder)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                val mediaStoreDateTakenColumnName: String = source.mediaStoreDateTakenColumnName
                val dateAddedInSecond = getLongFromCursor(cursor, MediaStore.MediaColumns.DATE_ADDED)
                val dateTakenInMS = getLongFromCursor(cursor, mediaStoreDateTakenColumnName)
                val dateModifyInSecond = getLongFromCursor(cursor, MediaStore.MediaColumns.DATE_MODIFIED)
                fileATMTime = FileATMTime(dateAddedInSecond, dateTakenInMS, dateModifyInSecond)
            }
        } finally {
            IOUtils.closeSilently(cursor)
        }
        return fileATMTime
    }

    // Returns -1 when the column is missing from the cursor.
    private fun getLongFromCursor(cursor: Cursor, columnName: String): Long {
        val index = cursor.getColumnIndex(columnName)
        return if (index >= 0) {
            cursor.getLong(index)
        } else {
            -1
        }
    }

    fun getUri(): Uri {
        return ContentUris.withAppendedId(source.uri, dbId)
    }

    /**
     * Plain concatenation with no separator added, so "/sdcard/DCIM/" + "a.jpg" gives
     * "/sdcard/DCIM/a.jpg" only if path already ends with one.
     */
    fun getBackupRecordPath(): String = path + fileName
}
