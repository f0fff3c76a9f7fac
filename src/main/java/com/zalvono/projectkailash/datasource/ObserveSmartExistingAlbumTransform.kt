/*
 * Lists the albums linked from smart-content rows in the reverse of the input order. Rows whose
 * album link is null or has target id -1 are skipped.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.SmartContentAlbumTable

internal object ObserveSmartExistingAlbumTransform : (List<SmartContentAlbumTable>) -> List<AlbumTable> {
    override fun invoke(imageList: List<SmartContentAlbumTable>): List<AlbumTable> {
        return imageList.filter { !it.album.isNull && it.album.targetId != -1L }
            .reversed()
            .map { it.album.target }
    }
}
