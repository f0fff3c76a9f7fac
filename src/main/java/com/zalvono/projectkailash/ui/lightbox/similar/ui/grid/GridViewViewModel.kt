/*
 * Backs the grid screen for one similar-photo group. init reads a group id, a team-library flag
 * and a starting position from the Bundle built by getSimilarExtra, and passes the first two to
 * SimilarGridManager. Grid items, their LiveData and the exposed Observables are all read from
 * that manager. Selection and stack actions go through SelectionModeManager under the mode
 * returned by key(), which also comes from the manager. onCleared empties the selection usage set,
 * leaves selection mode and clears the manager's data.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.grid

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.lightbox.similar.datasource.SimilarGridManager
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GridViewViewModel @Inject constructor(
    private val imageRepo: ImageRepository,
    private val preferenceManager: PreferenceManager,
    private val similarGridManager: SimilarGridManager,
    override val selectionModeManager: SelectionModeManager,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : ViewModel(), GridViewAdapter.GridViewProvider, SelectionModeScope {

    /**
     * This is the same instance that SelectionModeManager holds, so the busy and complete values
     * posted by onDeleteDone land on the manager's status object.
     */
    val reqStatLiveData: MutableLiveData<RequestStatus> = selectionModeManager.reqStatLiveData

    val largePhotoViewPosition get() = similarGridManager.largePhotoViewPositionSubject as Observable<Int>

    val toggleItemObservable get() = similarGridManager.toggleItemSubject as Observable<Int>

    val similarGridLiveData get() = similarGridManager.similarGridLiveData as LiveData<List<TimelineImage>>

    val hasShownNotificationPermissionRequest get() = preferenceManager.hasShownNotificationPermissionRequest

    val inTeamLib get() = similarGridManager.inTeamLib

    override val gridItems get() = similarGridManager.getItems()

    /**
     * Stays -1 until init runs, and also after init when the Bundle has no starting position.
     */
    var position: Int = POSITION_UNSET
        private set

    fun init(bundle: Bundle) {
        // Missing keys fall back to group id -1 and inTeamLib false.
        similarGridManager.init(
            groupId = bundle.getLong(KEY_GROUP_ID, -1),
            inTeamLib = bundle.getBoolean(KEY_IN_TEAM_LIB, false)
        )
        position = bundle.getInt(STARTING_POSITION, POSITION_UNSET)
    }

    fun isEmpty() = gridItems.isEmpty()

    fun downloadAll() {
        selectionModeManager.downloadSelectionItems(this.key())
    }

    fun setAsStackCover() {
        firebaseAnalyticsHelper.logSetStackCover(FirebaseAnalyticsHelper.StackOpTriggerPoint.GRID)
        selectionModeManager.setSimilarTopPick(this.key(), imageRepo)
    }

    fun removeFromStack() {
        firebaseAnalyticsHelper.logRemoveFromStack(FirebaseAnalyticsHelper.StackOpTriggerPoint.GRID)
        selectionModeManager.removePhotosFromSimilar(this.key(), imageRepo)
    }

    val selectedItems: List<TimelineImage>
        get() {
            val selectionModeDataSource = selectionModeManager.provideDataSource(this.key())
            return selectionModeDataSource.getSelectedImageList()
        }

    /**
     * Returns grid items that are not in the current selection. List minus Set drops every
     * occurrence of a selected item, so duplicates in gridItems do not survive.
     */
    val unselectedItems get() = gridItems - selectedItems.toSet()

    fun unstackAll() {
        val selectionModeDataSource = selectionModeManager.provideDataSource(this.key())
        firebaseAnalyticsHelper.logUnstack(FirebaseAnalyticsHelper.StackOpTriggerPoint.GRID)
        // Clearing the selection and then selecting every grid item makes the unstack act on the
        // whole group, not on whatever the user had picked.
        selectionModeDataSource.deselectAll()
        selectionModeDataSource.setSelected(gridItems, true)
        selectionModeManager.unstackSimilar(this.key(), imageRepo, false)
    }

    fun onDeleteDone() {
        // The coroutine runs on the IO dispatcher, which is why status updates use postValue
        // instead of setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                reqStatLiveData.postValue(RequestStatus.busy)
                imageRepo.updateImageDB(inTeamLib)
            } catch (e: Throwable) {
                // do nothing
            }
            // This is posted after the try block, so a thrown refresh still ends in complete and
            // the busy state does not stay set.
            reqStatLiveData.postValue(RequestStatus.complete())
        }
    }

    override fun onCleared() {
        selectionModeManager.provideDataSource(this.key()).usageSet.clear()
        selectionModeManager.leaveSelectionMode(this.key())
        similarGridManager.clearData()
        super.onCleared()
    }

    override fun key(): SelectionModeManager.Mode = similarGridManager.key()

    companion object {

        private const val POSITION_UNSET = -1

        private const val KEY_GROUP_ID = "key_group_id"
        private const val KEY_IN_TEAM_LIB = "in_team_lib"
        private const val STARTING_POSITION = "starting_position"

        // Builds the Bundle that init reads. The keys here must stay the same as the ones read
        // there.
        fun getSimilarExtra(groupId: Long, inTeamLib: Boolean, position: Int): Bundle = bundleOf(
            KEY_GROUP_ID to groupId,
            KEY_IN_TEAM_LIB to inTeamLib,
            STARTING_POSITION to position
        )
    }
}
