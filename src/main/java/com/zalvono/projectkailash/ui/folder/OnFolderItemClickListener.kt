/*
 * Callback for a tap on a folder grid entry, given the item and its position.
 */
package com.zalvono.projectkailash.ui.folder

import com.zalvono.projectkailash.datasource.items.IFolderItem

interface OnFolderItemClickListener {
  fun onItemClick(item: IFolderItem, position: Int)
}
