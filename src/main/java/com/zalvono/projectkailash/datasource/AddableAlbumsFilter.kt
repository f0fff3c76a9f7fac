/*
 * Drops albums that are shared with the user but lack upload permission, keeping the user's own
 * albums and writable shared ones, and reports the kept list to the loading panel helper if one
 * exists.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.util.LoadingPanelHelper

class AddableAlbumsFilter(private val loadingPanelHelper: LoadingPanelHelper?) : (List<AlbumTable>) -> List<AlbumTable> {
    override fun invoke(albums: List<AlbumTable>): List<AlbumTable> {
        val filter = albums.filterNot { it.isSharedWithMe && !it.uploadPermission }
        loadingPanelHelper?.databaseObserved(filter)
        return filter
    }
}
