/*
 * Declares the upload step the library delegates to its owner. doPhotoBackup sends one queue row
 * and answers with a PhotoBackupResult, while cancelCurrentTask and isCurrentTaskVideo act on
 * whichever upload is in progress.
 */
package com.zalvono.syphotobackup.core

import com.zalvono.syphotobackup.db.BackupQueueTable

/**
 * Uploads one queued backup item through the owner's network layer.
 */
abstract class BackupUploadManager {

    /**
     * On success, imageId and unitId name the item that the server made of the upload.
     */
    class PhotoBackupResult @JvmOverloads constructor(
        val result: BackupResult,
        val exception: Exception? = null,
        val errorCode: Int = 0,
    ) {
        /**
         * imageId and unitId stay 0 unless the result came from success; only the companion can
         * set them.
         */
        var imageId: Long = 0L
            private set
        var unitId: Long = 0L
            private set

        companion object {
            @JvmStatic
            fun success(imageId: Long, unitId: Long): PhotoBackupResult =
                PhotoBackupResult(BackupResult.SUCCESS).apply {
                    this.imageId = imageId
                    this.unitId = unitId
                }
        }
    }

    abstract fun doPhotoBackup(backupTask: BackupQueueTable): PhotoBackupResult

    abstract fun cancelCurrentTask()

    abstract fun isCurrentTaskVideo(): Boolean
}
