/*
 * Declares every database operation the backup library needs and leaves storage to the owner's
 * subclass, which SyPhotoBackup hands out through getBackupDbManager. Folder progress is asked per
 * MediaStoreSource and path as the largest added, taken, modified or uploaded time. Duplicates are
 * checked by MD5 per record path, and skipped files are kept in a separate list that can be
 * cleared on its own.
 */
package com.zalvono.syphotobackup.core

import android.net.Uri
import com.zalvono.syphotobackup.item.BackupRecordItem
import com.zalvono.syphotobackup.item.SkippedFilesItem
import com.zalvono.symediawatcher.common.MediaStoreSource

/**
 * The backup record database of the backup library: which files were backed up, up to which
 * time each folder is done, and which files were skipped. The owner keeps it in its own store.
 */
abstract class BackupDbManager {
    abstract fun markPhotoDeleted(uri: Uri, isDeleted: Boolean)
    abstract fun queryMaxAddedTime(source: MediaStoreSource, path: String): Long
    abstract fun queryMaxTakenTime(source: MediaStoreSource, path: String): Long
    abstract fun queryMaxModifiedTime(source: MediaStoreSource, path: String): Long
    abstract fun queryMaxUploadedTime(path: String): Long
    abstract fun queryMD5Exist(md5: String, backupRecordPath: String): Boolean
    abstract fun insertBackupRecord(record: BackupRecordItem)
    abstract fun insertCurrentFakeBackupRecord(source: MediaStoreSource, path: String)
    abstract fun queryBackupRecordByPath(backupRecordPath: String): BackupRecordItem?
    abstract fun clearBackupRecord(path: String)
    abstract fun listAllUploadedFilePath(): List<BackupRecordItem>
    abstract fun listSkippedFilesList(): List<SkippedFilesItem>
    abstract fun insertSkippedFile(uri: String, filePath: String, type: SkippedFilesItem.SkippedType)
    abstract fun clearSkippedFilesRecord()
}
