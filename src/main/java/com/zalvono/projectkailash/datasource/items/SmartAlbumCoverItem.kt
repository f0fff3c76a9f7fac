/*
 * Pairs a smart album kind with an optional list of cover items.
 */
package com.zalvono.projectkailash.datasource.items

data class SmartAlbumCoverItem(
    var type: SmartAlbumType,
    var coverCollage: List<AlbumCoverItem>? = null
) : IAlbumItem
