/*
 * Pairs a smart album type with its cover collage items, which default to an empty list.
 */
package com.zalvono.projectkailash.datasource.item

import com.zalvono.projectkailash.datasource.AlbumRepository

data class SmartAlbumCoverItem(
    var type: AlbumRepository.SmartAlbumType,
    var coverCollage: List<AlbumCoverItem> = listOf()
)
