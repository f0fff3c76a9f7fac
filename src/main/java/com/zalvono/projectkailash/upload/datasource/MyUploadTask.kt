/*
 * Upload task base that answers the uploader's fastlane and photo-backup questions from the
 * provider type stored on its queue row.
 */
package com.zalvono.projectkailash.upload.datasource

import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.sylibx.symediauploader.core.UploadTask

abstract class MyUploadTask(override val task: UploadQueueTable) : UploadTask(task) {
    override fun isFastlane(): Boolean = task.providerType.isFastlane
    override fun isPhotoBackup(): Boolean = task.providerType.isBackup
}
