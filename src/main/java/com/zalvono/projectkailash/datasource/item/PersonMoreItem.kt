/*
 * Smart album list entry that holds a single mutable count.
 */
package com.zalvono.projectkailash.datasource.item

data class PersonMoreItem(
    var count: Int
) : ISmartAlbumItem
