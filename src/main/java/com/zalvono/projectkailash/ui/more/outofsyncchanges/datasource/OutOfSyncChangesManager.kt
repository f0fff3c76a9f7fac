/*
 * Keeps a live, newest-first list of images whose not-sync reason is REMOTE_DELETED and serves it
 * to the preview and selection-mode screens. An ObjectBox query feeds a MediatorLiveData that
 * turns each row into a TimelineImage. The position-based accessors read that LiveData's current
 * value, so they see an empty list until it has emitted. All selection state lives in the
 * SelectionModeManager data source for the OUT_OF_SYNC_CHANGES key, and this class hands counting,
 * toggling, checking and clearing to it.
 */
package com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.device.withNotSyncReason
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewDataSource
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage

import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.QueryBuilder
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OutOfSyncChangesManager @Inject constructor(
    private val objectBoxHelper: ObjectBoxHelper,
    override val selectionModeManager: SelectionModeManager
) : PreviewDataSource, SelectionModeScope {

    /**
     * Rows are sorted by time descending, and rows with equal times are ordered by mediaStoreId
     * descending, so the order of positions is fixed.
     */
    private val objectBoxLiveData = ObjectBoxLiveData(
        getOutOfSyncItemQueryBuilder()
            .orderDesc(ImageTable_.time)
            .orderDesc(ImageTable_.mediaStoreId)
            .build()
    )

    // Maps the ImageTable rows from the database into TimelineImage items.
    val outOfSyncChangesItemLiveData: LiveData<List<TimelineImage>> =
        MediatorLiveData<List<TimelineImage>>().apply {
            addSource(objectBoxLiveData) { list ->
                value = list.map { TimelineImage.fromImageTable(it) }
            }
        }

    override val largePhotoViewPositionSubject = PublishSubject.create<Int>()

    /**
     * Emits the toggled position only after the selection data source has been updated; nothing is
     * emitted for an out-of-range position.
     */
    val toggleItemSubject = PublishSubject.create<Int>()

    /**
     * Returns a new builder on each call, so the LiveData query and hasNotSyncChanges apply the
     * same filter.
     */
    private fun getOutOfSyncItemQueryBuilder(): QueryBuilder<ImageTable> {
        return objectBoxHelper.imageTableBox.query(withNotSyncReason(ImageTable.NotSyncReason.REMOTE_DELETED))
    }

    /**
     * The data source is looked up on every access instead of being cached here.
     */
    override val selectedItemCountSubject: PublishSubject<Int> get() {
        return selectionModeManager.provideDataSource(key()).selectedItemCountSubject
    }

    /**
     * Queries the box directly instead of reading the LiveData, so the answer does not depend on
     * anyone observing it; findFirst gives null when no row matches.
     */
    val hasNotSyncChanges: Boolean
        get() = getOutOfSyncItemQueryBuilder().build().findFirst() != null

    /**
     * The value is null until the mediator has received its first list.
     */
    fun getItems(): List<TimelineImage> = outOfSyncChangesItemLiveData.value ?: emptyList()

    fun clearData() {
        selectionModeManager.provideDataSource(key()).clear()
    }

    override val itemCount get() = getItems().size

    /**
     * Indexes the list directly, so a position outside 0 until itemCount throws, unlike the
     * getOrNull lookups below.
     */
    override fun getItem(position: Int): PreviewImage = getItems()[position]

    override fun toggleSelectedItem(position: Int) {
        // An out-of-range position returns early and leaves the selection unchanged.
        selectionModeManager.provideDataSource(key()).toggleSelectedItem(getItems().getOrNull(position) ?: return)
        toggleItemSubject.onNext(position)
    }

    override fun isItemSelected(position: Int): Boolean {
        // An out-of-range position counts as not selected.
        return selectionModeManager.provideDataSource(key()).contains(getItems().getOrNull(position) ?: return false)
    }

    override val isSelecting: Boolean get() {
        return selectionModeManager.provideDataSource(key()).isSelecting
    }

    override val selectedItemCount: Int get() {
        return selectionModeManager.provideDataSource(key()).selectedItemCount
    }

    override fun key() = SelectionModeManager.Mode.OUT_OF_SYNC_CHANGES
}
