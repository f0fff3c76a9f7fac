/*
 * Maps an upload queue row's status to the icon a timeline item shows. Waiting rows are split by
 * whether their provider is a fast lane one.
 */
package com.zalvono.projectkailash.upload.datasource.timelineicon

import com.zalvono.projectkailash.upload.datasource.UploadStatus
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable

/**
 * The backup state a timeline item shows in its corner icon.
 */
enum class UploadIconStatus {
    /** The item is excluded from backup. */
    NOT_BACKUP,

    /** The item has not been looked at by the backup yet. */
    NOT_ANALYZED,

    /** Queued in the regular backup queue. */
    GENERAL_WAITING,

    /** Queued to be backed up right away. */
    FASTLANE_WAITING,

    /** Being converted or uploaded; shown as an animated icon. */
    PROCESSING,
    /**
     * The upload completed.
     */
    FINISHED,
    /**
     * The upload failed.
     */
    ERROR;

    companion object {
        /**
         * The when has no else branch and covers every UploadStatus, so a new status will not
         * compile until it is mapped here.
         */
        fun fromUploadTable(uploadTable: UploadQueueTable): UploadIconStatus =
            when (uploadTable.status) {
                UploadStatus.COMPLETED -> FINISHED
                UploadStatus.ERROR -> ERROR
                UploadStatus.CONVERTING,
                UploadStatus.UPLOADING,
                UploadStatus.INDEXING -> PROCESSING
                UploadStatus.UPCOMING,
                UploadStatus.WAITING -> if (uploadTable.providerType.isFastlane) FASTLANE_WAITING else GENERAL_WAITING
                // A cancelled upload shows the same as an item excluded from backup.
                UploadStatus.CANCELED -> NOT_BACKUP
                UploadStatus.UNKNOWN -> NOT_ANALYZED
            }
    }
}

/**
 * Items in progress are drawn by a view holder with an animated icon.
 */
fun iconIsAnimating(status: UploadIconStatus?): Boolean = status == UploadIconStatus.PROCESSING
