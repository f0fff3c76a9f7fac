package com.zalvono.symediawatcher.common

/**
 * Both fields are mutable, so equality and hash change after edits.
 */
data class FolderCountItem(
    var sourceFolder: MediaSourceItem,
    var count: Int
)
