/*
 * Counts the tasks of an upload batch in two synchronized sets, one for processed tasks and one
 * for failed tasks, and derives the success count from their sizes. A task is counted once per
 * set, as far as its equality allows. reset clears every count for a new batch.
 */
package com.zalvono.projectkailash.upload

import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable

import java.util.Collections
import java.util.HashSet

class UploadTaskCounter {
    private val processedTaskSet = Collections.synchronizedSet(HashSet<UploadQueueTable>())
    private val failedTaskSet = Collections.synchronizedSet(HashSet<UploadQueueTable>())
    var uploadedCount: Int = 0

    val processedCount: Int
        get() = processedTaskSet.size

    val failedCount: Int
        get() = failedTaskSet.size

    val succeedCount: Int
        get() = processedCount - failedCount

    fun setProcessed(task: UploadQueueTable) {
        processedTaskSet.add(task)
    }

    /**
     * Removes the task from both sets, so it drops out of every count.
     */
    fun setCanceled(task: UploadQueueTable) {
        processedTaskSet.remove(task)
        failedTaskSet.remove(task)
    }

    fun setFailed(task: UploadQueueTable) {
        failedTaskSet.add(task)
    }

    fun reset() {
        uploadedCount = 0
        processedTaskSet.clear()
        failedTaskSet.clear()
    }
}
