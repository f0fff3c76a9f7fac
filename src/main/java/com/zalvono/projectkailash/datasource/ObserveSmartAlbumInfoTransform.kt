/*
 * Returns the same list typed as smart album items through an unchecked cast. No element is
 * converted or checked here.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.item.ISmartAlbumItem

internal object ObserveSmartAlbumInfoTransform : (List<ISmartAlbumBaseInfo>) -> List<ISmartAlbumItem> {
    override fun invoke(albumList: List<ISmartAlbumBaseInfo>): List<ISmartAlbumItem> {
        return albumList as List<ISmartAlbumItem>
    }
}
