/*
 * Turns a drag across adapter positions into a selection change, then redraws the checkboxes for
 * that range. The inclusive range from..end is mapped onto the view model's full content. In photo
 * chooser mode, items that are not TimelineImage are filtered out. The matching items are passed
 * to the selection data source in one call. The adapter then rebinds those rows with a checkbox
 * payload.
 */
package com.zalvono.projectkailash.ui.folder

import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeDataSource

class FolderDragSelectListener(private val selectionModeScope: SelectionModeDataSource,
                               private val fragment: FolderFragment) : (Int, Int, Boolean) -> Unit {

    override fun invoke(from: Int, end: Int, isSelected: Boolean) {
        val changedContentList = mutableListOf<IFolderItem>()
        val folderContent = fragment.mViewModel.folderContent
        val fullContent = folderContent.fullContent
        val startIndexOfList = folderContent.getItemPositionOfFullContent(from)
        // Passing end + 1 gives subList an exclusive upper bound, so the item at end is included;
        // for from = 2 and end = 4 the list covers positions 2 through 4.
        val endIndexOfList = folderContent.getItemPositionOfFullContent(end + 1)
        for (item in fullContent.subList(startIndexOfList, endIndexOfList)) {
            if (fragment.mViewModel.isInPhotoChooserMode && item !is TimelineImage) {
                continue
            }
            changedContentList.add(item)
        }
        // update selected state
        selectionModeScope.setSelected(changedContentList, isSelected)

        // update checkbox UI
        fragment.mAdapter.notifyItemRangeChanged(from, end - from + 1, "payload_item_checkbox")
    }
}
