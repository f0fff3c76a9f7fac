/*
 * Placeholder list item for an empty section; the factories tag it as in-process (0) or completed
 * (1).
 */
package com.zalvono.projectkailash.upload.datasource

class UploadQueueEmpty(val type: Int) : IUploadQueueItem {
    companion object {
        private const val IN_PROCESS = 0
        private const val COMPLETED = 1

        fun getInProcess() = UploadQueueEmpty(IN_PROCESS)

        fun getCompleted() = UploadQueueEmpty(COMPLETED)
    }
}
