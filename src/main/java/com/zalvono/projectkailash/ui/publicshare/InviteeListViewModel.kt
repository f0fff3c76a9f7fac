/*
 * Drives the invitee list screen on top of a SharingManager and feeds InviteeListAdapter through
 * its provider interface. init reads a mode, an album flag and an item id from the launch intent.
 * Outside share-settings mode, it subscribes to the sharing info and rebuilds the rows on each
 * emission. The rows are published through inviteeListLiveData, which the adapter reads back, and
 * saveChanges writes pending edits off the main thread, reporting busy, error and completion state
 * through LiveData.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.SharingInfoBaseTable
import com.zalvono.projectkailash.datasource.item.IInviteeItem
import com.zalvono.projectkailash.datasource.item.InviteOwnerItem
import com.zalvono.projectkailash.datasource.item.InviteeMembersHeader
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InviteeListViewModel @Inject constructor(
    private val sharingManager: SharingManager
) : ViewModel(), InviteeListAdapter.InviteeListProvider {

    companion object {
        /**
         * Builds the extras that init reads back; for example itemId 42 with addInvitee true
         * stores mode 2 (ADD_INVITEE's ordinal), is_album true and item_id 42.
         */
        fun generateAlbumArguments(itemId: Long, addInvitee: Boolean): Bundle {
            val mode = if (addInvitee) Mode.ADD_INVITEE else Mode.EDIT_INVITEE
            return Bundle().apply {
                putInt(KEY_MODE, mode.ordinal)
                putBoolean(KEY_IS_ALBUM, true)
                putLong(KEY_ITEM_ID, itemId)
            }
        }

        private const val KEY_MODE = "mode"
        private const val KEY_IS_ALBUM = "is_album"
        private const val KEY_ITEM_ID = "item_id"
    }

    private enum class Mode {
        EDIT_SHARE_SETTING,
        EDIT_INVITEE,
        ADD_INVITEE;

        companion object {
            /**
             * Any ordinal other than EDIT_INVITEE's or ADD_INVITEE's, including the missing-key
             * default, yields EDIT_SHARE_SETTING.
             */
            fun fromOrdinal(ordinal: Int): Mode {
                return when (ordinal) {
                    EDIT_INVITEE.ordinal -> EDIT_INVITEE
                    ADD_INVITEE.ordinal -> ADD_INVITEE
                    else -> EDIT_SHARE_SETTING
                }
            }
        }
    }

    private var inviteeListDisposable: Disposable? = null
    private var sharingInfoDisposable: Disposable? = null

    // region LiveData
    val isBusyLiveData = MutableLiveData<Boolean>()
    val inviteeListLiveData = MutableLiveData<List<IInviteeItem>>()
    val isErrorLiveData = MutableLiveData<Throwable>()
    val isSaveChangeCompleteLiveData = MutableLiveData<Boolean>()
    // endregion

    val sharingInfo: SharingInfoBaseTable?
        get() = sharingManager.currentSharingItem

    val currentShareType: SharingManager.ShareType
        get() = sharingManager.currentShareType

    /**
     * These defaults stay in place when init is never called or the intent has no extras, leaving
     * the screen in share-settings mode.
     */
    private var mode: Mode = Mode.EDIT_SHARE_SETTING
    private var isAlbum: Boolean = true
    private var itemId: Long = -1L

    override fun onCleared() {
        inviteeListDisposable?.dispose()
        sharingInfoDisposable?.dispose()
        super.onCleared()
    }

    fun listInviteeList() {
        // Sorting comes before reading modifiedList so the rows appear in sorted order; postValue
        // lets this run from the io subscription thread.
        sharingManager.shareRoleHelper.sortRoles()
        inviteeListLiveData.postValue(generateInviteeList(sharingManager.shareRoleHelper.modifiedList))
    }

    fun init(intent: Intent) {
        val extras = intent.extras ?: return
        mode = Mode.fromOrdinal(extras.getInt(KEY_MODE, Mode.EDIT_SHARE_SETTING.ordinal))

        if (isEditShareSettingMode()) {
            return
        }
        isAlbum = extras.getBoolean(KEY_IS_ALBUM, true)
        itemId = extras.getLong(KEY_ITEM_ID, -1L)

        // Subscribes only when no live subscription exists, so repeated init calls keep a single
        // stream.
        if (sharingInfoDisposable == null || sharingInfoDisposable!!.isDisposed) {
            isBusyLiveData.postValue(true)
            sharingInfoDisposable = sharingManager.observeSharingInfo(isAlbum, itemId)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({ sharingInfo ->
                    isBusyLiveData.postValue(false)
                    listInviteeList()
                }, { throwable ->
                    isBusyLiveData.postValue(false)
                    isErrorLiveData.postValue(throwable)
                })
        }
    }

    private fun generateInviteeList(shareRoles: List<ShareRoleItem>): List<IInviteeItem> {
        // With no roles there are no rows at all, even if an owner is known.
        if (shareRoles.isEmpty()) {
            return emptyList()
        }

        val list: MutableList<IInviteeItem> = mutableListOf()

        // The owner row and the members header appear together, and only for non-folder shares
        // whose current item is an AlbumTable with a non-null ownerName.
        if (!isShareTypeFolder()) {
            (sharingManager.currentSharingItem as? AlbumTable)?.let {
                it.ownerName?.let { owner ->
                    list.add(InviteOwnerItem(owner))
                    list.add(InviteeMembersHeader())
                }
            }
        }

        list.addAll(shareRoles)
        return list
    }

    fun saveChanges() {
        // With nothing to save, completion is reported at once and the busy flag is never touched.
        if (isEditShareSettingMode() || !sharingManager.isDirty()) {
            isSaveChangeCompleteLiveData.postValue(true)
            return
        }
        isBusyLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                sharingManager.saveChanges()
                isSaveChangeCompleteLiveData.postValue(true)
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
            } finally {
                isBusyLiveData.postValue(false)
            }
        }
    }

    override fun isShareTypeFolder() = sharingManager.currentShareType.isFolder()

    fun isEditShareSettingMode(): Boolean {
        return mode == Mode.EDIT_SHARE_SETTING
    }

    fun isAddInviteeMode(): Boolean {
        return mode == Mode.ADD_INVITEE
    }

    /**
     * Switches ADD_INVITEE to EDIT_INVITEE so isAddInviteeMode turns false once the add page has
     * opened.
     */
    fun addInviteePageLaunched() {
        mode = Mode.EDIT_INVITEE
    }

    /**
     * postValue updates this value only after the main thread runs the posted change, so the
     * adapter sees an empty list until the first list arrives.
     */
    override val inviteeList: List<IInviteeItem>
        get() = inviteeListLiveData.value ?: emptyList()

    /**
     * Always true, so every invitee row shows the arrow and opens the permission page on tap.
     */
    override fun canEditPermission() = true
}
