/*
 * Backs a photo picker screen by passing item listing and selection state through to UploadManager
 * and turning its subjects into Rx streams delivered on the UI scheduler. Selection changes go to
 * UploadManager, and toggles also push the item position to observers. Uploads start either
 * directly or after an album is created, which first stores the new album id and name.
 * startUploadService reads the destination fields only when its coroutine runs, so they should be
 * set before it is called.
 */
package com.zalvono.projectkailash.upload.picker

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.UploadManager
import com.zalvono.projectkailash.util.SchedulerProvider
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashSet
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadPhotoPickerViewModel @Inject constructor(
    private val uploadManager: UploadManager,
    private val uploadTaskManager: UploadTaskManager,
    private val albumRepo: AlbumRepository
) : ViewModel(), UploadPhotoPickerAdapter.MediaStoreProvider {
    var isNeedCreateAlbum = false
    var toTeamSpace = false
    /**
     * Stays -1 until createAlbumAndUpload stores an id returned by the album repository.
     */
    var addToAlbumId: Long = -1
    var addToAlbumName: String? = null
    var uploadToSharedWithMe: String = ""

    var mMediaStoreItemList = listOf<MediaStoreItem>()
    var uploadUriList: List<Uri> = ArrayList()
    var uploadToFolderId: Long = -1

    fun listMediaStoreItems() = uploadManager.listMediaStoreItems()

    val mediaStoreItemLiveData: LiveData<List<MediaStoreItem>>
        get() = uploadManager.mediaStoreItemLiveData

    /**
     * The start value is read each time this getter runs, so with 3 items selected a new
     * subscriber gets 3 first, then later counts from the subject.
     */
    val selectedItemCountObservable: Observable<Int>
        get() = uploadManager.selectedItemCountSubject
            .startWith(selectedItems.size)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())

    /**
     * Subscribers get -1 first, before any position the subject emits.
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

    fun setSelectedItem(mediaStoreItemList: List<MediaStoreItem>, selected: Boolean) =
        uploadManager.setSelectedItem(mediaStoreItemList, selected)

    fun getSelectedUriList(): List<Uri> {
        // Order follows HashSet iteration, not the order in which items were picked.
        return uploadManager.selectedItems.map { Uri.parse(it.uri) }
    }

    override val mediaStoreItems: List<MediaStoreItem>
        get() = uploadManager.mediaStoreItems

    override val selectedItems: HashSet<MediaStoreItem>
        get() = uploadManager.selectedItems

    override fun toggleSelectedItem(position: Int) {
        uploadManager.toggleSelectedItem(position)
        // Emitting after the toggle means toggleItemObservable subscribers see the position only
        // once UploadManager's state has changed.
        uploadManager.toggleItemSubject.onNext(position)
    }

    override fun setSelectedItem(position: Int, isSelect: Boolean) =
        uploadManager.setSelectedItem(position, isSelect)

    override fun onCleared() {
        uploadManager.clearData()
        super.onCleared()
    }

    fun createAlbumAndUpload(uriList: List<Uri>, albumName: String,
                             callback: OnAPICallback? = null) {
        // If createAlbum throws, nothing is queued. onError and onAllFinished run on the IO
        // dispatcher, and only onSuccess is switched to Main. onAllFinished runs after either
        // outcome.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = albumRepo.createAlbum(albumName)
                setAlbumInfoAndStartUpload(uriList, albumName, result)
                withContext(Dispatchers.Main) {
                    callback?.onSuccess()
                }
            } catch (e: Throwable) {
                callback?.onError(e)
            } finally {
                callback?.onAllFinished()
            }
        }
    }

    private fun setAlbumInfoAndStartUpload(uriList: List<Uri>, albumName: String, result: Long) {
        addToAlbumId = result
        addToAlbumName = albumName
        startUploadService(uriList)
    }

    fun startUploadService(uriList: List<Uri>) {
        // Launched in AppScope rather than viewModelScope, so onCleared does not cancel it through
        // this view model's scope.
        AppScope.launch(Dispatchers.IO) {
            uploadTaskManager.addToUploadQueue(
                uriList,
                toTeamSpace,
                uploadToFolderId,
                addToAlbumName,
                addToAlbumId,
                uploadToSharedWithMe
            )
        }
    }

    interface OnAPICallback {
        fun onSuccess()
        fun onError(throwable: Throwable)
        fun onAllFinished()
    }
}
