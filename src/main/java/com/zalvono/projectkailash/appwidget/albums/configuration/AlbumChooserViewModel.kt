/*
 * Supplies the chooser adapter with a filtered album list and single-selection state. albumList
 * re-filters the repository's picker albums by a case-insensitive match on searchText each time it
 * is read. The selected id lives in selectedCategoryId, starts at -1, is set from a Bundle by init
 * and is changed by onItemSelected, which also sets isModified.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import javax.inject.Inject

class AlbumChooserViewModel @Inject constructor(
    private val albumRepo: AlbumRepository
) : ViewModel(), AlbumChooserAdapter.AlbumChooserProvider {
    internal var searchText: String = ""

    var selectedCategoryId: MutableLiveData<Long> = MutableLiveData(-1L)

    var isModified = false

    override val albumList: List<AlbumTable>
        get() {
            return albumRepo.normalAlbumForPicker.filter {
                it.name.contains(searchText, ignoreCase = true)
            }
        }

    override fun isAlbumSelected(albumId: Long): Boolean {
        return albumId == selectedCategoryId.value
    }

    override fun onItemSelected(albumId: Long) {
        if (albumId != selectedCategoryId.value) {
            // postValue applies the new id asynchronously on the main thread, not at once.
            selectedCategoryId.postValue(albumId)
            isModified = true
        }
    }

    fun init(bundle: Bundle) {
        // Falls back to 0 when the bundle has no category_id.
        selectedCategoryId.postValue(bundle.getLong("category_id", 0))
    }
}
