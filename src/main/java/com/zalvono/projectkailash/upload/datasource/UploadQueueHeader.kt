/*
 * Section header of the upload queue list, holding its type, item count and, for the in-process
 * section only, whether all tasks are paused; completed headers always leave that false.
 */
package com.zalvono.projectkailash.upload.datasource

data class UploadQueueHeader(val headerType: Int, val count: Int, val isAllTasksPaused: Boolean = false) : IUploadQueueItem {

    companion object {
        private const val HEADER_IN_PROCESS = 0
        private const val HEADER_COMPLETED = 1

        fun getInProcessHeader(count: Int, isAllTasksPaused: Boolean) = UploadQueueHeader(HEADER_IN_PROCESS, count, isAllTasksPaused)

        fun getCompletedHeader(count: Int) = UploadQueueHeader(HEADER_COMPLETED, count)
    }

    fun isInProcess() = headerType == HEADER_IN_PROCESS
}
