/*
 * Keeps the shared download queue and counters as a singleton. addToDownloadQueue adds remote
 * items and starts DownloadService unless a run is already marked active. The service pulls
 * waiting items with getNextDownloadItem and calls clear once its run ends. queueLock guards the
 * queue edits and the reset.
 */
package com.zalvono.projectkailash.download

import android.content.Context

import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.util.lock

import java.util.concurrent.locks.ReentrantLock

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadTaskManager @Inject constructor(
    private val context: Context
) {
    private val queueLock = ReentrantLock()
    private var isDownloading = false

    internal val jobQueue = ArrayList<DownloadItem>()
    var totalTasks: Int = 0
    var completeTasks: Int = 0
    var lastError: Throwable? = null

    /**
     * Duplicates are skipped by DownloadItem equality, so totalTasks counts only items actually
     * added.
     */
    private fun addJob(newTasks: List<TimelineImage>, getParamBuilder: ApiBrowseItem.GetParamBuilder?) {
        queueLock.lock {
            newTasks.forEach {
                val item = DownloadItem(it, getParamBuilder)
                if (!jobQueue.contains(item)) {
                    jobQueue.add(item)
                    totalTasks++
                }
            }
        }
    }

    /**
     * Returns the first waiting item in insertion order, or null when none is waiting. Items are
     * never removed here, so finished ones stay until clear.
     */
    fun getNextDownloadItem(): DownloadItem? {
        var nextItem: DownloadItem? = null
        queueLock.lock {
            for (task in jobQueue) {
                if (task.isWaiting()) {
                    nextItem = task
                    break
                }
            }
        }
        return nextItem
    }

    /**
     * Resetting isDownloading lets the next addToDownloadQueue start the service again.
     */
    fun clear() {
        queueLock.lock {
            jobQueue.clear()
            totalTasks = 0
            completeTasks = 0
            lastError = null
            isDownloading = false
        }
    }

    fun addToDownloadQueue(newTasks: List<TimelineImage>, getParamBuilder: ApiBrowseItem.GetParamBuilder?) {
        // Only items with a remote copy are queued.
        val remoteTasks = newTasks.filter { it.hasRemote }
        addJob(remoteTasks, getParamBuilder)
        // isDownloading stays true until clear, so later calls during a run only extend the queue
        // the running loop is reading.
        if (!isDownloading) {
            // Start the foreground service that works through the queue
            context.startForegroundService(DownloadService.getIntent(context))
            isDownloading = true
        }
    }
}
