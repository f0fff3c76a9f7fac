/*
 * Holds the invite screen's state: the chosen role, a busy flag and the CandidateManager shared
 * with the candidate box. The sharing item and share type are read live from SharingManager on
 * each access rather than stored. listSharingUserGroup fills the candidate manager from
 * SharingManager off the main thread. updateCandidatesPrivacy sends the ShareRoleItem candidates
 * together with the chosen role.
 */
package com.zalvono.projectkailash.ui.publicshare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.database.entity.SharingInfoBaseTable
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import com.zalvono.projectkailash.ui.publicshare.SharingManager.ShareRoleType
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.widget.candidate.CandidateManager
import com.zalvono.projectkailash.widget.candidate.ICandidate
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InviteUsersViewModel @Inject constructor(
    val sharingManager: SharingManager,
    val candidateManager: CandidateManager
) : ViewModel() {

    /**
     * Defaults to VIEW until the user taps a role row, and survives activity recreation with the
     * view model.
     */
    var shareRoleType = ShareRoleType.VIEW

    val isBusyLiveData = MutableLiveData<Boolean>()

    val sharingInfo: SharingInfoBaseTable?
        get() = sharingManager.currentSharingItem

    /**
     * Only ShareRoleItem entries count, so this list can be empty even when candidateList is not.
     */
    fun getSelectedCandidates(): List<ShareRoleItem> {
        return candidateManager.candidateList
            .filterIsInstance(ShareRoleItem::class.java)
    }

    /**
     * The cast is unchecked and assumes the subject emits lists of ICandidate.
     */
    @Suppress("UNCHECKED_CAST")
    val notifyDataChangeObservable: Observable<List<ICandidate>>
        get() = candidateManager.notifyDataChangeSubject as Observable<List<ICandidate>>

    fun isFolder() = sharingManager.currentShareType.isFolder()

    fun isConditionAlbum() = sharingManager.currentShareType.isConditionalAlbum()

    fun listSharingUserGroup() {
        // Runs on the IO dispatcher and is cancelled with viewModelScope. Any failure, including
        // one from setFullCandidates, is shown as an error snackbar instead of being thrown.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val sharedCandidates = sharingManager.listUserGroup()

                candidateManager.setFullCandidates(sharedCandidates)
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
            }
        }
    }

    fun updateCandidatesPrivacy() {
        val selectedCandidates =
            candidateManager.candidateList.filterIsInstance(ShareRoleItem::class.java)

        // An empty selection is a no-op. The call runs on the caller's thread, which is the UI
        // thread from the menu click.
        if (selectedCandidates.isNotEmpty()) {
            sharingManager.updateShareRolePermission(selectedCandidates, shareRoleType)
        }
    }
}
