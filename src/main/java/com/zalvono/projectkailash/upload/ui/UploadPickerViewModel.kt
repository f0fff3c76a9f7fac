/*
 * Exposes the picker's state, which is held in the field-injected UploadManager: the media list as
 * LiveData, the selected-item set, and Rx streams for selection count, large-photo position and
 * toggled positions. Each stream is subscribed on the io scheduler and observed on the ui
 * scheduler. Selection changes update the manager first and then emit the row position on
 * toggleItemSubject so observers can refresh that row. uploadManager must be injected before any
 * property here is read.
 */
package com.zalvono.projectkailash.upload.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.upload.datasource.UploadManager
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerAdapter
import com.zalvono.projectkailash.util.SchedulerProvider
import io.reactivex.Observable
import javax.inject.Inject

open class UploadPickerViewModel : ViewModel(), UploadPhotoPickerAdapter.MediaStoreProvider {
    @Inject
    lateinit var uploadManager: UploadManager

    val mediaStoreItemLiveData: LiveData<List<MediaStoreItem>>
        get() = uploadManager.mediaStoreItemLiveData

    /**
     * startWith gives each new subscriber the current count at once, before the subject emits
     * anything.
     */
    val selectedItemCountObservable: Observable<Int>
        get() = uploadManager.selectedItemCountSubject
            .startWith(selectedItems.size)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())

    /**
     * New subscribers first receive -1.
     */
    val largePhotoViewPositionObservable: Observable<Int>
        get() = uploadManager.largePhotoViewPositionSubject
            .startWith(-1)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())

    val toggleItemObservable: Observable<Int>
        get() = uploadManager.toggleItemSubject
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())

    fun listMediaStoreItems() {
        uploadManager.listMediaStoreItems()
    }

    /**
     * Builds a fresh list on every read by parsing each stored uri string.
     */
    val selectedUriList: List<Uri>
        get() {
            val list = mutableListOf<Uri>()
            for (item in uploadManager.selectedItems) {
                list.add(Uri.parse(item.uri))
            }
            return list
        }

    /**
     * Returns an empty list while the LiveData holds no value yet.
     */
    override val mediaStoreItems: List<MediaStoreItem> get() {
        return uploadManager.mediaStoreItemLiveData.value ?: arrayListOf()
    }

    override val selectedItems: HashSet<MediaStoreItem> get() {
        return uploadManager.selectedItems
    }

    override fun toggleSelectedItem(position: Int) {
        // position must index the current media list, or the lookup throws.
        val item = mediaStoreItems[position]
        // Flips the selection: an item already in the set is deselected, otherwise it is selected.
        uploadManager.setSelectedItem(listOf(item), item !in selectedItems)
        uploadManager.toggleItemSubject.onNext(position)
    }

    override fun setSelectedItem(position: Int, isSelect: Boolean) {
        val item = mediaStoreItems[position]
        // Sets the given state directly; calling it twice with the same flag still emits the
        // position each time.
        uploadManager.setSelectedItem(listOf(item), isSelect)
        uploadManager.toggleItemSubject.onNext(position)
    }
}
