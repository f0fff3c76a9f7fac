/*
 * Describes one backup queue row and reads its file's three MediaStore times through the content
 * resolver.
 */
package com.zalvono.syphotobackup.db

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.zalvono.projectkailash.photobackup.item.FileATMTime
import com.zalvono.symediawatcher.common.MediaStoreSource

/**
 * One queued backup item: the MediaStore row (source and id) and the record path it is backed up
 * under.
 */
data class BackupQueueTable(
    var id: Long = 0,
    var dbId: Long,
    var source: MediaStoreSource,
    var backupRecordPath: String = "",
) {
    /**
     * The added, taken and modified times of the MediaStore row, in seconds; -1 for what cannot
     * be read. MediaStore keeps the taken time in milliseconds.
     */
    fun getATMTime(context: Context): FileATMTime {
        // The row uri is the source's content uri with dbId appended.
        val uri = ContentUris.withAppendedId(source.uri, dbId)
        val projection = arrayOf(
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.DATE_MODIFIED,
        )
        // A null cursor, a missing row or a thrown exception all fall through to the default
        // FileATMTime; exceptions are printed and not rethrown.
        try {
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Column indices follow the projection order; taken is divided by 1000, so
                    // 5000 ms becomes 5.
                    val added = if (cursor.isNull(0)) -1L else cursor.getLong(0)
                    val taken = if (cursor.isNull(1)) -1L else cursor.getLong(1) / 1000
                    val modified = if (cursor.isNull(2)) -1L else cursor.getLong(2)
                    return FileATMTime(added, taken, modified)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return FileATMTime()
    }
}
