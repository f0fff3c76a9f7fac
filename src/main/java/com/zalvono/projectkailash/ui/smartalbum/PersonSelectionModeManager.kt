/*
 * Tracks one app-wide person selection session: a mode chosen on entry, a mutable list of selected
 * people, the on/off state published through LiveData and the selected count through an Rx
 * subject. Callers enter a mode, toggle people, then either leave or merge. Merging runs on the IO
 * dispatcher and sends the selection to the connection manager. On success it ends the session and
 * posts a sticky cover-refresh event. The title shown during selection depends on both the count
 * and the mode.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Singleton
class PersonSelectionModeManager @Inject constructor(
    private val connectionManager: ConnectionManager,
    private val personProgressStatusHelper: PersonProgressStatusHelper
) {

    /**
     * NONE uses 0 for both ids, which getSelectedItemTitle treats as having no title, so it falls
     * back to the count.
     */
    enum class Mode(@StringRes val displayTitleId: Int, @MenuRes val actionModeMenu: Int) {
        NONE(0, 0),
        SHOW_HIDE(R.string.str_show_hide_people, R.menu.person_selection_mode_show_hide),
        MERGE(R.string.str_merge_people, R.menu.person_selection_mode_merge)
    }

    val selectionModeLiveData = MutableLiveData<Boolean>()
    val selectedItemCountSubject: PublishSubject<Int> = PublishSubject.create()

    var isSelecting: Boolean = false
        private set

    var currentMode: Mode = Mode.NONE
        private set

    val selectedItemCount: Int
        get() = selectedItemList.size

    val isEmpty: Boolean
        get() = selectedItemList.isEmpty()

    val isNotEmpty: Boolean
        get() = selectedItemList.isNotEmpty()

    var selectedItemList: ArrayList<PersonTable> = arrayListOf()
    var currentRenamePersonTable: PersonTable? = null

    fun enterSelectionMode(mode: Mode) {
        // Entering again while already selecting is ignored, so a second call cannot switch mode
        // or clear the list.
        if (isSelecting) return

        isSelecting = true
        currentMode = mode
        selectedItemList.clear()
        // postValue delivers the change to observers later on the main thread, so this can be
        // called from a background thread.
        selectionModeLiveData.postValue(isSelecting)
    }

    fun leaveSelectionMode() {
        if (!isSelecting) return
        selectedItemList.clear()
        // Emits 0 so count observers reset before the mode returns to NONE.
        selectedItemCountSubject.onNext(selectedItemCount)
        isSelecting = false
        currentMode = Mode.NONE
        selectionModeLiveData.postValue(isSelecting)
    }

    fun toggleSelectedItem(personTable: PersonTable) {
        // Membership goes by PersonTable equality, and toggling the same person twice leaves the
        // list as it was.
        if (selectedItemList.contains(personTable)) {
            selectedItemList.remove(personTable)
        } else {
            selectedItemList.add(personTable)
        }
        selectedItemCountSubject.onNext(selectedItemCount)
    }

    fun mergePeople(name: String, callback: MergePeopleCallback? = null) {
        AppScope.launch(Dispatchers.IO) {
            try {
                personProgressStatusHelper.postBusy()
                // Needs a non-empty selection. An empty list throws here, and the catch below
                // reports it. The team-library flag is read from the first selected person only.
                val inTeamLib = selectedItemList[0].inTeamLib
                val idNamed = tryFindFirstNamedPersonId()
                // Example: selected ids 5 (unnamed), 7 (named) and 9 give idNamed 7 and
                // idsNotNamed [5, 9].
                val idsNotNamed =
                    selectedItemList.filter { it.id != idNamed }.map { it.id }
                connectionManager.personMerge(
                    idNamed, idsNotNamed, name, inTeamLib
                ).also {
                    leaveSelectionMode()
                    callback?.onSuccess()
                }
                EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
                // On failure the selection and mode are kept, and only the progress state is reset
                // to idle.
                personProgressStatusHelper.postIdle()
            }
        }
    }

    private fun tryFindFirstNamedPersonId(): Long {
        // If no selected person has a non-empty name, the first selected person becomes the merge
        // target.
        return (selectedItemList.find { it.name.isNotEmpty() }?.id
            ?: selectedItemList[0].id)
    }

    fun getSelectedItemTitle(context: Context): String {
        val count = selectedItemCount
        // Example: MERGE with 3 selected returns "3", SHOW_HIDE always returns its title, and NONE
        // with 0 selected returns "0".
        if (count != 0 && currentMode != Mode.SHOW_HIDE) {
            return count.toString()
        }
        return if (currentMode.displayTitleId != 0) {
            context.getString(currentMode.displayTitleId)
        } else {
            count.toString()
        }
    }

    /**
     * Callback invoked after people were merged successfully
     */
    fun interface MergePeopleCallback {
        fun onSuccess()
    }
}
