/*
 * Holds one folder's subfolders and images as two separately paged lists, each with its own flag
 * for whether loading has finished. Pages are appended through addFolders and addImages.
 * contentList flattens both into one grid list, folders first, passing each group to addDummyItems
 * with the span of 5. imageStartPosition gives the index where images begin, which is the folder
 * count rounded up to a whole row.
 */
package com.zalvono.projectkailash.ui.folder

import com.zalvono.projectkailash.datasource.items.FolderItem
import com.zalvono.projectkailash.datasource.items.IFolderItem
import com.zalvono.projectkailash.datasource.items.TimelineImage
import com.zalvono.projectkailash.util.addDummyItems
import com.zalvono.projectkailash.util.toInt

/**
 * a data wrapper to wrap items and mark items loading stat
 */
class FolderData(val folderId: Long) {
    private val spanSize = 5
    val subFolders = arrayListOf<FolderItem>()
    val imageItems = arrayListOf<TimelineImage>()
    var isAllFoldersLoaded = false
    var isAllImagesLoaded = false
    val isAllItemsLoaded: Boolean
        get() {
            return isAllFoldersLoaded && isAllImagesLoaded
        }
    /**
     * Example: 7 folders give 7 / 5 = 1 plus 1 for the partial row, so images start at 10. With 0
     * folders they start at 0.
     */
    val imageStartPosition: Int
        get() {
            // folder rows rounded up to full rows of spanSize
            return (subFolders.size / spanSize + (subFolders.size % spanSize > 0)
                .toInt()) * spanSize
        }

    /**
     * Each call overwrites the flag with the latest isFinished, so a later page passed with false
     * clears an earlier true.
     */
    fun addFolders(folders: List<FolderItem>, isFinished: Boolean) {
        subFolders.addAll(folders)
        isAllFoldersLoaded = isFinished
    }

    fun addImages(images: List<TimelineImage>, isFinished: Boolean) {
        imageItems.addAll(images)
        isAllImagesLoaded = isFinished
    }

    /**
     * A new list is built on every read, so each access copies all items and returns a snapshot.
     */
    val contentList: List<IFolderItem>
        get() {
            // add subFolders first
            val folderItems = mutableListOf<IFolderItem>()
            folderItems.addAll(subFolders)
            // add dummy items to folder
            addDummyItems(folderItems, spanSize, subFolders.size)
            // add images
            folderItems.addAll(imageItems)
            // add dummy items to images
            addDummyItems(folderItems, spanSize, imageItems.size)
            return folderItems
        }

    /**
     * Clears the flags as well as the lists, so isAllItemsLoaded is false until both lists report
     * finished again.
     */
    fun clearData() {
        isAllFoldersLoaded = false
        isAllImagesLoaded = false
        subFolders.clear()
        imageItems.clear()
    }

    val isEmpty: Boolean
        get() {
            return subFolders.isEmpty() && imageItems.isEmpty()
        }
    val isEmptyImage: Boolean
        get() {
            return imageItems.isEmpty()
        }

}
