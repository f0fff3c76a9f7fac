/*
 * Holds the device media list and the user's picks for the upload picker and preview screens.
 * listMediaStoreItems fills the LiveData from a background thread. Every position-based getter and
 * selection method reads that LiveData's current value, so positions refer to the last list set or
 * posted. Selection changes go into a set and are announced through the subjects: positions on
 * toggleItemSubject and counts on selectedItemCountSubject.
 */
package com.zalvono.projectkailash.upload.datasource

import androidx.lifecycle.MutableLiveData

import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewDataSource
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerAdapter

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.concurrent.thread

@Singleton
class UploadManager @Inject constructor(private var mediaDatabaseHelper: MediaDatabaseHelper) :
    PreviewDataSource, UploadPhotoPickerAdapter.MediaStoreProvider {
    private var listMediaStoreThread: Thread? = null
    val mediaStoreItemLiveData = MutableLiveData<List<MediaStoreItem>>()

    override val selectedItemCountSubject = PublishSubject.create<Int>()
    private var selectedItemSet = HashSet<MediaStoreItem>()
    override val largePhotoViewPositionSubject = PublishSubject.create<Int>()
    val toggleItemSubject = PublishSubject.create<Int>()

    override val isSelecting = true

    override val selectedItems: HashSet<MediaStoreItem>
        get() = selectedItemSet

    override val mediaStoreItems: List<MediaStoreItem>
        get() {
            // Empty before the first load posts its result and after clearData.
            return mediaStoreItemLiveData.value ?: emptyList()
        }

    override val itemCount: Int
        get() = mediaStoreItems.size

    override fun getItem(position: Int): PreviewImage = mediaStoreItems[position]

    override val selectedItemCount: Int
        get() = selectedItemSet.size

    // Loads the media store items on a background thread unless a load is already running
    fun listMediaStoreItems() {
        // If a load thread is still alive, nothing new starts, so repeated calls during a load run
        // one query; once that thread has ended, the next call starts a fresh load.
        listMediaStoreThread?.takeIf { it.isAlive }
            ?: run {
                try {
                    listMediaStoreThread = thread {
                        try {
                            val mediaStoreItemList = mediaDatabaseHelper.getMediaStoreItems()

                            // Thread.interrupted also clears the flag; it is set when clearData
                            // interrupts this thread, so a late result does not refill the list
                            // that was just emptied.
                            if (!Thread.interrupted())
                                mediaStoreItemLiveData.postValue(mediaStoreItemList)

                        } catch (e: Exception) {
                            // A failing query leaves observers with an empty list rather than the
                            // previous one.
                            mediaStoreItemLiveData.postValue(emptyList())
                        }
                    }
                } catch (e: Exception) {
                    // Covers a failure to create or start the thread itself.
                    mediaStoreItemLiveData.postValue(emptyList())
                }
            }
    }

    fun clearData() {
        selectedItemSet.clear()

        // setValue rather than postValue empties the list at once, and LiveData allows setValue
        // only on the main thread.
        mediaStoreItemLiveData.value = emptyList()

        listMediaStoreThread?.interrupt()
        listMediaStoreThread = null
    }

    override fun toggleSelectedItem(position: Int) {
        // Throws for a position outside the current list, for example any position while the list
        // is empty.
        val mediaStoreItem = mediaStoreItems[position]

        if (!selectedItemSet.contains(mediaStoreItem)) selectedItemSet.add(mediaStoreItem)
        else if (selectedItemSet.contains(mediaStoreItem)) selectedItemSet.remove(mediaStoreItem)

        toggleItemSubject.onNext(position)
        selectedItemCountSubject.onNext(selectedItemSet.size)
    }

    override fun isItemSelected(position: Int): Boolean
            = selectedItemSet.contains(mediaStoreItems[position])

    /**
     * Unlike the list overload, this also emits the position so a single cell can redraw.
     */
    override fun setSelectedItem(position: Int, isSelect: Boolean) {
        setSelectedItem(listOf(mediaStoreItems[position]), isSelect)
        toggleItemSubject.onNext(position)
    }

    /**
     * Items already in the wanted state are left alone, and the count is emitted once after the
     * loop, even when nothing changed or the list is empty.
     */
    fun setSelectedItem(mediaStoreItemList: List<MediaStoreItem>, selected: Boolean) {
        mediaStoreItemList.forEach { mediaStoreItem ->
            if (selected && !selectedItemSet.contains(mediaStoreItem)) selectedItemSet.add(mediaStoreItem)
            else if (!selected && selectedItemSet.contains(mediaStoreItem)) selectedItemSet.remove(mediaStoreItem)
        }
        selectedItemCountSubject.onNext(selectedItemSet.size)
    }
}
