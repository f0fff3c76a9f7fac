package com.zalvono.projectkailash.ui.folder

import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.util.toInt

data class FolderContentItem(
    var subfolderList: List<FolderTable> = listOf(),
    var imageList: List<TimelineImage> = listOf()
) {
    val size: Int
        get() = subfolderList.size + imageList.size
    val isEmpty: Boolean
        get() = size == 0
    val isNotEmpty: Boolean
        get() = size > 0

    /**
     * Get the size of subfolder list and image list, plus one header for each non-empty list.
     *
     * @return The size including the group headers
     */
    val sizeWithHeader: Int
        get() {
            // For example, 2 subfolders and 3 images give 2 + 1 + 3 + 1 = 7; an empty list adds no
            // header.
            return subfolderList.size + subfolderList.isNotEmpty().toInt() + imageList.size + imageList.isNotEmpty().toInt()
        }

    val fullContent: List<IFolderItem>
        get() {
            val newList: MutableList<IFolderItem> =
                ArrayList()
            // Subfolders come before images, which matches the adapter order.
            newList.addAll(subfolderList)
            newList.addAll(imageList)
            return newList
        }

    /**
     * Copies into new lists, so later reassignment of the source's lists does not affect this
     * item; the elements themselves are shared.
     */
    fun clone(folderContentItem: FolderContentItem) {
        val tmpSubFolderList: MutableList<FolderTable> = ArrayList()
        tmpSubFolderList.addAll(folderContentItem.subfolderList)
        subfolderList = tmpSubFolderList
        val tmpImageList: MutableList<TimelineImage> = ArrayList()
        tmpImageList.addAll(folderContentItem.imageList)
        imageList = tmpImageList
    }

    /**
     * Get the item at the adapter position, or null for a header.
     *
     * @param adapterPosition adapter position
     * @return The subfolder or image at that position
     */
    fun getItemFromHeaderList(adapterPosition: Int): IFolderItem? {
        // adapterPosition counts the group headers as well
        var item: IFolderItem? = null
        if (adapterPosition == 0) {
            return null
        } // index 0 is a group header

        try {
            if (subfolderList.isEmpty()) {
                // image is always the last
                item = imageList[adapterPosition - 1]
            } else if (adapterPosition <= subfolderList.size) {
                // subfolderList exist and the clicked item is a subfolder
                item = subfolderList[adapterPosition - 1]
            } else if (adapterPosition == subfolderList.size + 1) {
                return null
            } // image header
            else {
                // subfolderList size exist and the clicked item is a timeline image
                item = imageList[adapterPosition - subfolderList.size - 2]
            }
        } catch (e: IndexOutOfBoundsException) {
            // do nothing
        }
        return item
    }

    /**
     * Get the item position in full folder content list.
     *
     * @return The item position
     */
    fun getItemPositionOfFullContent(adapterPosition: Int): Int {
        if (adapterPosition == 0) {
            return 0
        }

        // one header before the first group, one more before the images when subfolders exist
        var subtrahend = 1
        if (subfolderList.isNotEmpty()) {
            if (adapterPosition > subfolderList.size + 1) {
                ++subtrahend
            }
        }
        // With 2 subfolders, position 4 (the first image) maps to 4 - 2 = 2 in fullContent.
        return adapterPosition - subtrahend
    }
}
