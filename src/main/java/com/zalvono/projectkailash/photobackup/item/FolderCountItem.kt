/*
 * Pairs a source folder with a mutable integer count.
 */
package com.zalvono.projectkailash.photobackup.item

data class FolderCountItem(
    var sourceFolder: PBSourceItem,
    var count: Int) {
}
