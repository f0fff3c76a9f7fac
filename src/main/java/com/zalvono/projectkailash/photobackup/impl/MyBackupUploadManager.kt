/*
 * Adapts the backup library's upload hook to this app. Each queued backup task becomes an upload
 * item, which PBUploadManager uploads while the calling thread waits. On success, the returned
 * unit and image ids are linked to the file's local content URI in ImageRepository. Cancel and
 * video queries go to the same PBUploadManager, so they describe whatever upload it is running.
 */
package com.zalvono.projectkailash.photobackup.impl

import android.content.ContentUris
import android.content.Context
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.photobackup.PBUploadManager
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.syphotobackup.core.BackupResult
import com.zalvono.syphotobackup.core.BackupUploadManager
import com.zalvono.syphotobackup.db.BackupQueueTable
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class MyBackupUploadManager @Inject constructor(
    private val context: Context,
    private val imageRepo: ImageRepository,
    private val backupManager: PBUploadManager,
    private val photoBackupConfig: PhotoBackupConfig,
) : BackupUploadManager() {

    override fun doPhotoBackup(backupTask: BackupQueueTable): PhotoBackupResult {
        val backupItem = UploadQueueTable.getPhotoBackupItem(
            context,
            backupTask,
            photoBackupConfig.getBackupDestinationSpace().isTeamSpace
        )
        // An unreadable source file ends the task before any upload, and nothing is written to the
        // repository.
        if (backupItem.isAccessFileError) {
            return PhotoBackupResult(BackupResult.PHOTOBACKUP_FILE_NOT_EXIST)
        }

        val isVideo = backupTask.source.isVideo
        // The overridden method is synchronous, so runBlocking holds the caller's thread until the
        // suspending upload returns.
        val result = runBlocking {
            backupManager.doPhotoBackup(backupItem, isVideo)
        }

        // Any result other than SUCCESS is returned unchanged, with no local link recorded.
        if (result.result == BackupResult.SUCCESS) {
            val atmTime = backupTask.getATMTime(context)
            // The task's database id is appended as the last path segment of the source collection
            // URI; for example, id 42 gives that URI ending in /42.
            val fileUri =
                ContentUris.withAppendedId(backupTask.source.uri, backupTask.dbId).toString()
            // Modified time is in seconds; the repository expects milliseconds
            imageRepo.addLocalUri(
                result.unitId,
                result.imageId,
                fileUri,
                atmTime.modifiedTime * 1000
            )
        }
        return result
    }

    override fun cancelCurrentTask() {
        backupManager.cancelCurrentTask()
    }

    override fun isCurrentTaskVideo(): Boolean {
        return backupManager.isCurrentTaskVideo
    }
}
