/*
 * Holds one boolean per optional server feature, so callers can check a flag before using that
 * feature. One further check is derived from an existing flag rather than stored.
 */
package com.zalvono.projectkailash.datasource.network.item

data class ApiCapabilities(
    val isSupportRating: Boolean,
    val isSupportMotionPhoto: Boolean,
    val isSupportAlbumSorting: Boolean,
    val isSupportFolderPermission: Boolean,
    val isSupportFolderSetCover: Boolean,
    val isSupportPhotoRequest: Boolean,
    val isSupportCustomUploadDateFolder: Boolean,
    val isSupportThumbVersion: Boolean,
    val isSupportDuplicateHash: Boolean,
    val isSupportRestfulApi: Boolean,
    val isSupportUploadConvertedFile: Boolean,
    val isSupportCursorListTimeline: Boolean,
    val isSupportSimilarStacking: Boolean,
) {
    /**
     * This reports true exactly when cursor-list timeline is supported, since there is no separate
     * field for move/merge diff.
     */
    fun isSupportMoveMergeDiff(): Boolean = isSupportCursorListTimeline
}
