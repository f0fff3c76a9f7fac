/*
 * Backs the out-of-sync changes screen and acts as the adapter's item provider, forwarding the
 * items, the selection key and the event streams from OutOfSyncChangesManager. Ignoring images
 * hands them to the repository, then clears the selection. When the ViewModel is cleared, it
 * resets selection usage, leaves selection mode and drops the manager's data.
 */
package com.zalvono.projectkailash.ui.more.outofsyncchanges

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager
import io.reactivex.Observable
import javax.inject.Inject

class OutOfSyncChangesViewModel @Inject constructor(
    private val imageRepo: ImageRepository,
    private val outOfSyncChangesManager: OutOfSyncChangesManager,
    private val selectionModeManager: SelectionModeManager,
) : ViewModel(),
    OutOfSyncChangesAdapter.OutOfSyncChangesProvider {

    /**
     * This is a getter, so every read asks the manager. The adapter's count and binds therefore
     * see its current list.
     */
    override val outOfSyncChangesItemList get() = outOfSyncChangesManager.getItems()

    override fun key() = outOfSyncChangesManager.key()

    fun getLargePhotoViewPosition(): Observable<Int> =
        outOfSyncChangesManager.largePhotoViewPositionSubject

    fun getToggleItemObservable(): Observable<Int> =
        outOfSyncChangesManager.toggleItemSubject

    fun getOutOfSyncChangesItemLiveData(): LiveData<List<TimelineImage>> =
        outOfSyncChangesManager.outOfSyncChangesItemLiveData

    fun isEmpty() = outOfSyncChangesItemList.isEmpty()

    /**
     * The repository receives the list before deselectAll runs, so the items are handed over while
     * they are still selected.
     */
    fun ignoreImages(selectedItems: List<TimelineImage>) {
        imageRepo.ignoreImages(selectedItems)
        selectionModeManager.deselectAll(key())
    }

    override fun onCleared() {
        // Both key-based calls read key() before clearData runs last. The super call follows the
        // cleanup.
        selectionModeManager.provideDataSource(key()).usageSet.clear()
        selectionModeManager.leaveSelectionMode(key())
        outOfSyncChangesManager.clearData()
        super.onCleared()
    }
}
