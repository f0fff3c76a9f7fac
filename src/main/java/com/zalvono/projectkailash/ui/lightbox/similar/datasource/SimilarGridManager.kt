/*
 * Holds the images of one similar-photo group for the lightbox grid and preview, and routes their
 * selection through SelectionModeManager under the SIMILAR mode. init subscribes to the repository
 * query and posts the mapped images into similarGridLiveData. Each PreviewDataSource method then
 * reads the latest posted list through getItems. clearData cancels the subscription and resets the
 * state so that another group can be loaded.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.datasource

import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.SimilarRepository
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewDataSource
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage
import io.objectbox.reactive.DataSubscription
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SimilarGridManager @Inject constructor(
    private val similarRepository: SimilarRepository,
    override val selectionModeManager: SelectionModeManager
) : PreviewDataSource, SelectionModeScope {
    /**
     * Turns init into a no-op until clearData resets this, so a different group is only loaded
     * after clearing.
     */
    private var isInit = false
    private var dataSubscription: DataSubscription? = null

    var similarGridLiveData: MutableLiveData<List<TimelineImage>> = MutableLiveData()
        private set

    override val largePhotoViewPositionSubject: PublishSubject<Int> = PublishSubject.create()
    val toggleItemSubject: PublishSubject<Int> = PublishSubject.create()
    override val selectedItemCountSubject: PublishSubject<Int>
        get() = selectionModeManager.provideDataSource(key()).selectedItemCountSubject

    private var groupId: Long = -1L
    var inTeamLib: Boolean = false
        private set


    fun init(groupId: Long, inTeamLib: Boolean) {
        if (isInit) return
        isInit = true
        this.groupId = groupId
        this.inTeamLib = inTeamLib
        dataSubscription?.cancel()
        // postValue lets the observer deliver from any thread. Only the first SimilarTable in the
        // result is shown, and an empty result gives an empty list.
        dataSubscription = similarRepository.queryGroupById(groupId, inTeamLib)
            .subscribe().observer { data: List<SimilarTable> ->
                similarGridLiveData.postValue(
                    data.firstOrNull()?.images?.map { TimelineImage.fromImageTable(it) } ?: listOf()
                )
            }
    }

    /**
     * postValue is applied later on the main thread, so right after an update this can still
     * return the previous list. Before the first post it returns an empty list.
     */
    fun getItems() = similarGridLiveData.value ?: listOf()

    fun clearData() {
        selectionModeManager.provideDataSource(key()).clear()
        dataSubscription?.cancel()
        dataSubscription = null
        // A new LiveData replaces the old one, so observers of the previous instance get no more
        // updates and must observe the new property value.
        similarGridLiveData = MutableLiveData()
        isInit = false
        groupId = -1
        inTeamLib = false
    }

    /* PreviewDataSource */

    override val itemCount: Int get() = getItems().size

    /**
     * Unlike the other position-based methods, this does not check the index and throws for a
     * position outside the list.
     */
    override fun getItem(position: Int): PreviewImage = getItems()[position]

    override fun toggleSelectedItem(position: Int) {
        selectionModeManager.provideDataSource(key()).apply {
            // Out-of-range positions are ignored, and toggleItemSubject emits only when an item
            // was actually toggled.
            getItems().getOrNull(position)?.let {
                toggleSelectedItem(it)
                toggleItemSubject.onNext(position)
            }
        }
    }

    override fun isItemSelected(position: Int): Boolean = selectionModeManager
        .provideDataSource(key())
        .run {
            getItems().getOrNull(position)?.let {
                contains(it)
            } ?: false
        }

    override val isSelecting: Boolean
        get() = selectionModeManager.provideDataSource(key()).isSelecting
    override val selectedItemCount: Int
        get() = selectionModeManager.provideDataSource(key()).selectedItemCount

    override fun key(): SelectionModeManager.Mode = SelectionModeManager.Mode.SIMILAR
}
