/*
 * Adapts the backup library's BackupDbManager to the app's ObjectBox storage. Most methods forward
 * straight to PBObjectBoxHelper. The record and skipped-file methods convert between library item
 * types and the app's entities. listAllUploadedFilePath builds its own query on the helper's box.
 */
package com.zalvono.projectkailash.photobackup.impl

import android.net.Uri
import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable_
import com.zalvono.syphotobackup.core.BackupDbManager
import com.zalvono.syphotobackup.item.BackupRecordItem
import com.zalvono.symediawatcher.common.MediaStoreSource
import com.zalvono.syphotobackup.item.SkippedFilesItem
import io.objectbox.kotlin.query
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyBackupDbManager
@Inject constructor(
    private val objectBoxHelper: PBObjectBoxHelper,
) : BackupDbManager() {
    override fun markPhotoDeleted(uri: Uri, isDeleted: Boolean) {
        objectBoxHelper.markPhotoDeleted(uri, isDeleted)
    }

    override fun queryMaxAddedTime(source: MediaStoreSource, path: String): Long {
        return objectBoxHelper.queryMaxAddedTime(source, path)
    }

    override fun queryMaxTakenTime(source: MediaStoreSource, path: String): Long {
        return objectBoxHelper.queryMaxTakenTime(source, path)
    }

    override fun queryMaxModifiedTime(source: MediaStoreSource, path: String): Long {
        return objectBoxHelper.queryMaxModifiedTime(source, path)
    }

    override fun queryMaxUploadedTime(path: String): Long {
        return objectBoxHelper.queryMaxUploadTime(path)
    }

    override fun queryMD5Exist(md5: String, backupRecordPath: String): Boolean {
        return objectBoxHelper.queryMD5Exist(md5, backupRecordPath)
    }

    override fun insertBackupRecord(record: BackupRecordItem) {
        // The library item becomes a BackupRecordTable entity before storing;
        // queryBackupRecordByPath does the reverse with toLibItem.
        val entity = BackupRecordTable.getFromLibItem(record)
        objectBoxHelper.insertBackupRecord(entity)
    }

    override fun insertCurrentFakeBackupRecord(source: MediaStoreSource, path: String) {
        objectBoxHelper.insertCurrentFakeBackupRecord(source, path)
    }

    override fun queryBackupRecordByPath(backupRecordPath: String): BackupRecordItem? {
        // Returns null when the helper finds no record for the path; otherwise the entity is
        // converted to the library type.
        return objectBoxHelper.queryBackupRecordByPath(backupRecordPath)?.toLibItem()
    }

    override fun clearBackupRecord(path: String) {
        objectBoxHelper.clearBackupRecord(path)
    }

    override fun listAllUploadedFilePath(): List<BackupRecordItem> {
        // Keeps only records that are uploaded and not yet cleaned, and drops those whose md5 is
        // the literal FAKE_MD5. For example, an uploaded, uncleaned record with md5 FAKE_MD5 is
        // excluded, while the same record with a real digest is returned.
        return objectBoxHelper.backupRecordTableBox
            .query {
                equal(BackupRecordTable_.hadBeenCleaned, false)
                equal(BackupRecordTable_.uploaded, true)
                notEqual(BackupRecordTable_.md5, "FAKE_MD5")
            }
            .find()
            .map {
                it.toLibItem()
            }
    }

    override fun listSkippedFilesList(): List<SkippedFilesItem> {
        // Skipped-file entities from the helper are converted one by one to SkippedFilesItem,
        // keeping the helper's order.
        return objectBoxHelper.listSkippedFiles().map {
            it.toLibItem()
        }
    }

    override fun insertSkippedFile(uri: String, filePath: String, type: SkippedFilesItem.SkippedType) {
        objectBoxHelper.insertSkippedFile(uri, filePath, type)
    }

    override fun clearSkippedFilesRecord() {
        objectBoxHelper.clearSkippedFilesRecord()
    }
}
