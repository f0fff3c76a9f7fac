/*
 * Passes a smart album's cover list and index unchanged to notifySmartAlbumCoverItemChange.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.item.AlbumCoverItem

fun AlbumRepository.notifySmartAlbumCoverChange(
    index: Int,
    smartAlbumCover: List<AlbumCoverItem>
) = notifySmartAlbumCoverItemChange(index, smartAlbumCover)
