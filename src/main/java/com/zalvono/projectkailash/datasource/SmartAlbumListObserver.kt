/*
 * Returns the smart album list unchanged. First it reports the list to the loading panel helper,
 * if present, and stores it as the repository's smartAlbumList.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.util.LoadingPanelHelper

class SmartAlbumListObserver(private val loadingPanelHelper: LoadingPanelHelper?, private val repository: AlbumRepository) : (List<ISmartAlbumBaseInfo>) -> List<ISmartAlbumBaseInfo> {
    override fun invoke(albums: List<ISmartAlbumBaseInfo>): List<ISmartAlbumBaseInfo> {
        loadingPanelHelper?.databaseObserved(albums)
        repository.smartAlbumList = albums
        return albums
    }
}
