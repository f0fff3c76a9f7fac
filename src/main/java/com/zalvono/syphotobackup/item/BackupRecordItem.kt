package com.zalvono.syphotobackup.item

import android.content.ContentUris
import android.net.Uri
import com.zalvono.symediawatcher.common.MediaStoreSource

/**
 * A backed-up file as the backup library sees it: its path, its MediaStore row and times, and
 * whether it was uploaded or its space released.
 */
data class BackupRecordItem(
    var path: String,
    var dbId: Long,
    var dataSource: String?,
    var addedTime: Long,
    var takenTime: Long,
    var modifiedTime: Long,
    var uploadTime: Long,
    var dbType: Long,
    var hadBeenCleaned: Boolean,
    var uploaded: Boolean,
    var md5: String,
) {
    /**
     * The content uri of the MediaStore row; dbType holds the MediaStoreSource as a number.
     */
    val mediaStoreUri: Uri
        get() = ContentUris.withAppendedId(MediaStoreSource.fromLong(dbType).uri, dbId)
}
