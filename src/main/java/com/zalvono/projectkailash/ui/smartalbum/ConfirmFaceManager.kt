/*
 * Keeps the app-wide state for confirming which detected faces to split off into a separate
 * person: the face list, whether it belongs to the team library, and the set of selected face ids.
 * setFaceList loads a list with every face selected, and toggleFace flips single faces.
 * separateFace then sends the selected ids to the server in the background and clears the
 * selection once the call succeeds.
 */
package com.zalvono.projectkailash.ui.smartalbum

import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.FaceItem
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Singleton
class ConfirmFaceManager @Inject constructor(
    private val connectionManager: ConnectionManager,
    private val personProgressStatusHelper: PersonProgressStatusHelper,
) {

    var inTeamLib: Boolean = false
    var targetPersonTable: PersonTable? = null
    var faceItemList: List<FaceItem> = emptyList()
    val checkIdSet = HashSet<Long>()

    fun getFirstSelectedFaceItem(): FaceItem? {
        // Follows the order of faceItemList rather than the order of selection, so the first
        // listed face that is still checked is returned, or null when nothing is checked.
        return faceItemList.firstOrNull { checkIdSet.contains(it.id) }
    }

    // Every face of the new list starts out selected.
    fun setFaceList(faceItemList: List<FaceItem>, inTeamLib: Boolean) {
        this.faceItemList = faceItemList
        this.inTeamLib = inTeamLib
        this.checkIdSet.clear()
        this.checkIdSet.addAll(faceItemList.map { it.id })
    }

    /**
     * An id that is not in faceItemList is still added here, and it is sent by separateFace.
     */
    fun toggleFace(faceId: Long) {
        if (checkIdSet.contains(faceId)) {
            checkIdSet.remove(faceId)
        } else {
            checkIdSet.add(faceId)
        }
    }

    fun separateFace(name: String, targetId: Long, callback: SeparateFaceCallback) {
        AppScope.launch(Dispatchers.IO) {
            try {
                personProgressStatusHelper.postBusy()
                // The selected ids are read when the coroutine runs, not when separateFace is
                // called, so a toggle made in between changes what is sent.
                connectionManager.separateFace(checkIdSet.toList(), name, targetId, inTeamLib)
                // Clearing happens only after the network call returns, so a failed call keeps the
                // selection for a retry; clear() leaves faceItemList and inTeamLib unchanged.
                clear()
                // The callback runs on the IO dispatcher, not the main thread.
                callback.onSuccess()
                EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
            } catch (t: Throwable) {
                SnackbarHelper.showError(t)
            } finally {
                // Runs on success and on failure, so every postBusy is matched by a postIdle.
                personProgressStatusHelper.postIdle()
            }
        }
    }

    fun clear() {
        checkIdSet.clear()
        targetPersonTable = null
    }

    fun interface SeparateFaceCallback {
        fun onSuccess()
    }

}
