/*
 * Tracks the chain of folders the user has browsed into as a stack of FolderBrowseRecord entries,
 * with the top mirrored in currentFolder. onEnterFolder pushes an empty placeholder record and
 * saves the given scroll position on the record being left. onBackToParent pops back to the
 * previous record. The current getters read the top record and fall back to 0 or a fresh empty
 * list when no folder is open.
 */
package com.zalvono.projectkailash.ui.folder

import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import java.util.Stack

class BrowseStack {

    private val stack = Stack<FolderBrowseRecord>()

    var currentFolder: FolderBrowseRecord? = null

    val size: Int
        get() = stack.size

    /**
     * Enter other folder
     */
    fun onEnterFolder(folder: FolderTable, positionRecord: PositionRecord = PositionRecord()) {
        // ignore entering the parent of the current folder
        if (stack.size != 0 && currentFolder != null && folder.id == currentFolder!!.folderInfo.parentId) {
            // Entering the current folder's parent pushes nothing, so going up is left to
            // onBackToParent.
            return
        }

        val record = FolderBrowseRecord.createPlaceHolder(folder)
        currentFolder?.let {
            it.enterPositionRecord = positionRecord
        }
        currentFolder = record
        stack.push(record)
    }

    /**
     * Back to parent
     */
    fun onBackToParent() {
        // Needs at least two records, because peek on an emptied java.util.Stack throws
        // EmptyStackException.
        stack.pop()
        currentFolder = stack.peek()
    }

    val currentFolderId: Long
        get() = currentFolder?.folderInfo?.id ?: 0

    val currentFolderList: MutableList<FolderTable>
        get() = currentFolder?.subFolderList ?: mutableListOf()

    val currentImageList: MutableList<TimelineImage>
        get() = currentFolder?.itemList ?: mutableListOf()

    /**
     * Clear all browsed info
     */
    fun clear() {
        stack.clear()
        currentFolder = null
    }

    fun updateChangedFolderInBrowseStack(updatedFolder: FolderTable) {
        if (size == 0) return
        // Scans from the top and stops at the first record for the updated folder's parent,
        // replacing the matching subfolder entry in place; if no record or entry matches, nothing
        // changes.
        for (i in stack.size - 1 downTo 0) {
            if (stack[i].folderInfo.id == updatedFolder.parentId) {
                val browseFolder = stack[i].subFolderList as MutableList<FolderTable>
                for (j in browseFolder.indices) {
                    if (browseFolder[j].id == updatedFolder.id) {
                        browseFolder[j] = updatedFolder
                        break
                    }
                }
                break
            }
        }
    }
}
