/*
 * Applies a drag-selection range on the smart album screen. It maps adapter positions to timeline
 * positions, marks the folder items in that range as selected or cleared, and then refreshes the
 * checkbox payload for the range and for one row derived from the header index.
 */
package com.zalvono.projectkailash.ui.smartalbum

import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.ITimelineItem
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeDataSource

class SmartAlbumDragSelectListener(
    private val selectionModeScope: SelectionModeDataSource,
    private val activity: SmartAlbumContentActivity
) : Function3<Int, Int, Boolean, Unit> {
    override fun invoke(firstSelection: Int, lastSelection: Int, selected: Boolean) {
        // A drag whose last position is 0 changes nothing.
        if (lastSelection == 0) {
            return
        }

        val videoSelections = mutableListOf<IFolderItem>()
        // Adding one to lastSelection makes the exclusive sublist end cover the last dragged row;
        // filterIsInstanceTo keeps only IFolderItem entries, so other timeline entries are
        // skipped.
        activity.mViewModel.timelineHelper.timelineList
            .subList(activity.getContentPosition(firstSelection), activity.getContentPosition(lastSelection + 1))
            .filterIsInstanceTo(videoSelections, IFolderItem::class.java)
        selectionModeScope.setSelected(videoSelections, selected)

        activity.mAdapter.notifyItemRangeChanged(
            firstSelection,
            lastSelection - firstSelection + 1,
            "payload_item_checkbox"
        )

        val headerIndex = activity.mViewModel.timelineHelper.getHeaderIndex(activity.getContentPosition(firstSelection))
        // The row notified here is one past the header index found for the first selected content
        // position.
        val headerSafeIndex = headerIndex + 1
        activity.mAdapter.notifyItemChanged(headerSafeIndex, "payload_item_checkbox")
    }
}
