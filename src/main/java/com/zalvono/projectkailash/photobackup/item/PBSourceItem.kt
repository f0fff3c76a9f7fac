/*
 * Pairs a folder path with a type telling whether it is the DCIM root, a DCIM subfolder or another
 * folder, plus a full-path display flag. The companion factories build each type, and folderName
 * reports "DCIM" for the root but otherwise asks Utils.getFolderName for the path's name.
 */
package com.zalvono.projectkailash.photobackup.item

import com.zalvono.projectkailash.photobackup.PBUtils
import com.zalvono.projectkailash.util.Utils

data class PBSourceItem(
    var type: SourceFolderType,
    var folderPath: String,
    var isShowFullPath: Boolean = false) {

    companion object {
        /**
         * A getter, so each read builds a new item from the current PBUtils.getDCIMPath result.
         */
        val DCIMInstance: PBSourceItem
            get() = PBSourceItem(SourceFolderType.DCIM, PBUtils.getDCIMPath())

        fun getDCIMSubFolderInstance(path: String): PBSourceItem {
            return PBSourceItem(SourceFolderType.DCIM_SUBFOLDER, path)
        }

        fun getNonDCIMInstance(path: String): PBSourceItem {
            return PBSourceItem(SourceFolderType.NON_DCIM, path)
        }
    }

    val isDCIM: Boolean
        get() = type == SourceFolderType.DCIM

    val isDCIMSubFolder: Boolean
        get() = type == SourceFolderType.DCIM_SUBFOLDER

    val folderName: String
        get() {
            return if (isDCIM) {
                "DCIM"
            } else Utils.getFolderName(folderPath)
        }

    enum class SourceFolderType {
        DCIM,
        DCIM_SUBFOLDER,
        NON_DCIM

    }
}
