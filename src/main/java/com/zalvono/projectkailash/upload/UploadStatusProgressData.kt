/*
 * Carries one upload task's progress as a conversion percentage and byte counts, each instance
 * built by a companion factory that fills only the fields for its stage. An unset field keeps its
 * default, so an error snapshot reports 0 for both percentages.
 */
package com.zalvono.projectkailash.upload

import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable

data class UploadStatusProgressData(
    val task: UploadQueueTable? = null,
    val convertingPercent: Int = 0,
    val uploadProgressData: UploadProgress.ProgressData = UploadProgress.ProgressData()
) {

    fun getUploadProgressPercent(): Int {
        // Multiplies before dividing to keep integer precision: 512 bytes of 2048 gives 51200 /
        // 2048 = 25. A zero content length returns 0 instead of dividing by zero.
        return if (uploadProgressData.contentLength == 0L) 0 else
            ((uploadProgressData.bytesRead * 100) / uploadProgressData.contentLength).toInt()
    }

    companion object {

        fun buildConvertingProgress(task: UploadQueueTable,
            convertingPercent: Int = 0
        ) = UploadStatusProgressData(
            task = task,
            convertingPercent = convertingPercent
        )

        fun buildUploadProgress(task: UploadQueueTable,
            uploadProgressData: UploadProgress.ProgressData = UploadProgress.ProgressData()
        ) = UploadStatusProgressData(
            task = task,
            uploadProgressData = uploadProgressData
        )

        /**
         * Only the task is set, so convertingPercent is 0 and the progress data keeps its
         * defaults.
         */
        fun buildErrorProgress(task: UploadQueueTable) = UploadStatusProgressData(
            task = task
        )
    }
}
