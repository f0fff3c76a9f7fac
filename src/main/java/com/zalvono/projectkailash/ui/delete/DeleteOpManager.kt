/*
 * A process-wide singleton that keeps the latest delete SyncAction, built from the selection mode
 * or from an explicit image list, and a concurrent map of operation results.
 */
package com.zalvono.projectkailash.ui.delete

import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.sync.SyncAction
import java.util.concurrent.ConcurrentHashMap

object DeleteOpManager {
    private val resultMap = ConcurrentHashMap<Long, Result>()

    var action: SyncAction? = null

    fun createDeleteAction(selectionModeManager: SelectionModeManager, key: SelectionModeManager.Mode): SyncAction? {
        action = selectionModeManager.createDeleteAction(key)
        return action
    }

    /**
     * A null list sets action to null and returns null.
     */
    fun createDeleteAction(items: List<TimelineImage>?): SyncAction? {
        action = items?.let { SyncAction.delete(it) }
        return action
    }

    /**
     * The key is the current time in milliseconds, so a second insert in the same millisecond
     * replaces the first.
     */
    fun insertResult(success: Boolean, items: List<IFolderItem>, hasDuplicated: Boolean, targetId: Long = -1): Long {
        val key = System.currentTimeMillis()
        resultMap[key] = Result(success, items, hasDuplicated, targetId)
        return key
    }

    /**
     * No code in this object removes results, so an id can be read any number of times.
     */
    fun getResult(id: Long): Result? = resultMap[id]

    data class Result(val success: Boolean, val items: List<IFolderItem>, val hasDuplicated: Boolean, val targetId: Long = -1)
}
