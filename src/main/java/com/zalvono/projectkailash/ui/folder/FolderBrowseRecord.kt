/*
 * Holds what one visited folder shows: its subfolders, its images, and the PositionRecord saved
 * when a child was entered; createPlaceHolder starts both lists empty for BrowseStack to fill.
 */
package com.zalvono.projectkailash.ui.folder

import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.TimelineImage

data class FolderBrowseRecord(
    val folderInfo: FolderTable,
    val subFolderList: MutableList<FolderTable>,
    val itemList: MutableList<TimelineImage>,
    var enterPositionRecord: PositionRecord = PositionRecord()
) {
    companion object {
        fun createPlaceHolder(folderInfo: FolderTable): FolderBrowseRecord {
            return FolderBrowseRecord(folderInfo, mutableListOf(), mutableListOf())
        }
    }
}
