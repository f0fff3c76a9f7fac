/*
 * Decides whether copying or moving the selected items into a destination folder would place a
 * folder inside itself or its own subtree.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.IFolderItem

class CopyMoveHelper(val selectedItems: List<IFolderItem>) {

    fun checkConflict(destFolder: FolderTable): Boolean {
        val destPathWithSuffix = destFolder.folderPath + "/"
        selectedItems.forEach { folderItem ->
            if (folderItem is FolderTable && folderItem.inTeamLib == destFolder.inTeamLib) {
                // Only FolderTable items in the same library as the destination count. Both paths
                // end in "/", so /a/ matches destination /a/b/ but not /ab/.
                val pathWithSuffix = with(folderItem.folderPath) {
                    if (!this.endsWith("/")) "$this/" else this
                }
                val isPathMatched = destPathWithSuffix.startsWith(pathWithSuffix)
                if (isPathMatched) {
                    return true
                }
            }
        }
        return false
    }
}
