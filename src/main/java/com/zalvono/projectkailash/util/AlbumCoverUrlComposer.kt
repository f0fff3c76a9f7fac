/*
 * Builds thumbnail URL strings for albums and album covers by passing item fields to
 * ConnectionManager, which does the actual composition. Smart album covers go through
 * composeSmartAlbumThumbUrl, which picks between a per-item thumb URL and a unit-based collage
 * URL. Plain albums go through getThumbUrl at the size the caller passes. In every path a null
 * cache key is passed on as an empty string.
 */
package com.zalvono.projectkailash.util

import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.items.AlbumCoverItem
import com.zalvono.projectkailash.datasource.items.AlbumItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.datasource.item.ThumbSize
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlbumCoverUrlComposer @Inject constructor(
    val connectionManager: ConnectionManager,
) {
    fun composeSmartAlbumThumbUrl(type: SmartAlbumType, albumCoverItem: AlbumCoverItem): String {
        // Only PERSON covers use the item id and the type's own value; every other smart type uses
        // the unit-based collage URL at fixed size SM.
        return when (type) {
            SmartAlbumType.PERSON -> getSmartCoverCollageUrl(type, albumCoverItem)
            else -> getCoverCollageUrl(albumCoverItem)
        }
    }

    private fun getSmartCoverCollageUrl(type: SmartAlbumType, albumCoverItem: AlbumCoverItem): String {
        return connectionManager.composeThumbUrl(
            albumCoverItem.itemId,
            type.type,
            albumCoverItem.cacheKey.orEmpty(),
            albumCoverItem.getAvailableSmallSize(),
            false,
            albumCoverItem.inTeamLib
        )
    }

    fun getThumbUrl(album: AlbumItem, size: ThumbSize): String {
        return connectionManager.composeAlbumThumbUrl(
            album.id,
            album.cacheKey.orEmpty(),
            size,
            false,
            album.isSharedWithMe,
            album.passphrase
        )
    }

    private fun getCoverCollageUrl(albumCoverItem: AlbumCoverItem): String {
        return connectionManager.composeUnitThumbUrl(
            albumCoverItem.unitId,
            albumCoverItem.cacheKey.orEmpty(),
            ThumbSize.SM,
            true,
            albumCoverItem.inTeamLib
        )
    }
}
