/*
 * Describes a watched source folder as the DCIM root, a DCIM subfolder or another folder. The
 * display name is derived from the path, except for the DCIM type.
 */
package com.zalvono.symediawatcher.common

data class MediaSourceItem(
    var type: SourceFolderType,
    var folderPath: String,
    var isShowFullPath: Boolean = false
) {
    val isDCIM get() = type == SourceFolderType.DCIM

    val isDCIMSubFolder get() = type == SourceFolderType.DCIM_SUBFOLDER

    enum class SourceFolderType {
        DCIM,
        DCIM_SUBFOLDER,
        NON_DCIM
    }

    /**
     * The DCIM type always shows "DCIM" whatever its path; other types use the last non-empty path
     * segment, so "/x/Pics/" gives "Pics".
     */
    val folderName: String get() {
        if (isDCIM) return "DCIM"
        return FileUtils.getFolderName(folderPath)
    }

    companion object {
        fun getDCIMInstance() = MediaSourceItem(SourceFolderType.DCIM, MediaUtils.getDCIMPath())

        fun getDCIMSubFolderInstance(path: String) = MediaSourceItem(SourceFolderType.DCIM_SUBFOLDER, path)

        fun getNonDCIMInstance(path: String) = MediaSourceItem(SourceFolderType.NON_DCIM, path)
    }
}
