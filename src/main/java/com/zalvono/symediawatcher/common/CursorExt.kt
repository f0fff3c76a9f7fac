/*
 * Cursor helpers that read MediaStore columns by name. The OrThrow variants fail when a column is
 * missing, and the API-annotated ones need the stated Android level. The OrNull variants turn
 * every failure into null.
 */
package com.zalvono.symediawatcher.common

import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi

fun Cursor.getSizeColumnOrThrow(): Long = getLong(getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))

@RequiresApi(api = Build.VERSION_CODES.R)
fun Cursor.getIsTrashedColumnOrThrow(): Int =
    getInt(getColumnIndexOrThrow(MediaStore.MediaColumns.IS_TRASHED))

@RequiresApi(api = Build.VERSION_CODES.Q)
fun Cursor.getVolNameColumnOrThrow(): String =
    getString(getColumnIndexOrThrow(MediaStore.MediaColumns.VOLUME_NAME))

@RequiresApi(api = Build.VERSION_CODES.Q)
fun Cursor.getRelativePathColumnOrThrow(): String =
    getString(getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH))

/**
 * Returns null for a null cursor, a missing column, a SQL NULL value, or any exception thrown
 * while reading.
 */
fun Cursor?.getStringWithNameOrNull(name: String): String? {
    if (this == null) return null
    return try {
        val index = getColumnIndexOrThrow(name)
        if (isNull(index)) null else getString(index)
    } catch (th: Throwable) {
        null
    }
}

/**
 * Follows the same null rules as the string reader, but reads the column as a Long.
 */
fun Cursor?.getLongWithNameOrNull(name: String): Long? {
    if (this == null) return null
    return try {
        val index = getColumnIndexOrThrow(name)
        if (isNull(index)) null else getLong(index)
    } catch (th: Throwable) {
        null
    }
}
