package com.zalvono.projectkailash.upload.datasource

import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.sylibx.symediauploader.core.UploadTask

/**
 * Keeps the typed UploadQueueTable so getTask needs no cast. The fastlane and backup flags come
 * from its providerType.
 */
abstract class MyUploadTask(private val task: UploadQueueTable) : UploadTask(task) {
    override fun getTask(): UploadQueueTable {
        return task
    }

    override fun isFastlane(): Boolean = getTask().providerType.isFastlane
    override fun isPhotoBackup(): Boolean = getTask().providerType.isBackup
}
