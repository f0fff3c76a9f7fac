/*
 * Keeps the person smart-album list for the screen and turns the repository's stream into a list
 * ready to display. listPersonAlbum subscribes to the repository on the io scheduler, stores each
 * full list in currentFullAlbumList, and posts a derived list to personAlbumLiveData.
 * postCurrentListChanged and expandPersonList rebuild that derived list without subscribing again.
 * showHidePersonAlbum turns the current selection into show and hide id lists and sends them to
 * the repository in a coroutine. inTeamLib is read from and written to PreferenceManager; init
 * sets it from the bundle, and the show/hide call and the migration observer both use it.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.item.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.item.PersonMoreItem
import com.zalvono.projectkailash.datasource.network.vo.PeopleMigrationStatusVo
import com.zalvono.projectkailash.ui.PeopleMigrationStatusHelper
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxSmartAlbumItem
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class PersonViewModel @Inject constructor(
    private val albumRepo: AlbumRepository,
    val loadingPanelHelper: LoadingPanelHelper,
    private val preferenceManager: PreferenceManager,
    private val userSettingsManager: UserSettingsManager,
    val personSelectionModeManager: PersonSelectionModeManager,
    val personProgressStatusHelper: PersonProgressStatusHelper,
    private val peopleMigrationStatusHelper: PeopleMigrationStatusHelper,
) : ViewModel(), PersonAdapter.PersonProvider {
    companion object {
        /**
         * A person with more than 4 items, such as 5, is always kept when the list is shrunk. If
         * no person has more than 4 items, the list is not shrunk at all.
         */
        private const val SHRINK_PERSON_LIST_THRESHOLD = 4
    }
    private var mPersonAlbumDisposable: Disposable? = null
    val personAlbumLiveData: MutableLiveData<List<ISmartAlbumItem>> =
        MutableLiveData<List<ISmartAlbumItem>>()
    val refreshLoadingPanelLiveData: MutableLiveData<Boolean> =
        loadingPanelHelper.refreshLoadingPanelLiveData
    /**
     * Starts true and is set to false only by expandPersonList; nothing here sets it back to true.
     */
    private var isShrinkList = true
    /**
     * Holds the unfiltered list so the displayed list can be rebuilt when the selection mode or
     * the shrink state changes.
     */
    var currentFullAlbumList: List<ISmartAlbumBaseInfo> = emptyList()
    private val isShownHidden get() = personSelectionModeManager.currentMode == PersonSelectionModeManager.Mode.SHOW_HIDE
    val isDisplayTeamLib get() = userSettingsManager.teamSpaceEnablePerson
            && userSettingsManager.teamSpacePermission.isManagement
    val isDisplayPersonalLib get() = userSettingsManager.personalSpaceEnablePerson
            && userSettingsManager.enableHomeService
    val isDisplayTabSpace get() = isDisplayTeamLib && isDisplayPersonalLib
    var inTeamLib get() = preferenceManager.getSmartAlbumTypeInTeamLib(SmartAlbumType.PERSON)
        set(value) = preferenceManager.setSmartAlbumTypeInTeamLib(SmartAlbumType.PERSON, value)

    fun init(bundle: Bundle?) {
        // isTrue() turns a null bundle into false. If the parcelable is missing, the method
        // returns and inTeamLib keeps its stored value.
        if (bundle?.containsKey("smart_album_item").isTrue()) {
            val item =
                (if (SdkChecker.isSdk33()) bundle?.getParcelable("smart_album_item", LightboxSmartAlbumItem::class.java) else bundle?.getParcelable("smart_album_item")) ?: return
            inTeamLib = item.inTeamLib
        }
    }

    fun disposeAll() {
        mPersonAlbumDisposable?.dispose()
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }

    /***
     * @param forceRefresh dispose the current subscription and observe the album list again
     */
    fun listPersonAlbum(forceRefresh: Boolean = false) {
        if (forceRefresh) {
            mPersonAlbumDisposable?.dispose()
        }
        // A null disposable fails this check, so the method subscribes. A live subscription is not
        // duplicated; the repository is asked to update its database silently instead. After
        // forceRefresh the old subscription is disposed, so this check fails and the method
        // subscribes again.
        if (mPersonAlbumDisposable?.isDisposed == false) {
            refresh(true)
            return
        }
        mPersonAlbumDisposable = albumRepo
            .observeSmartAlbumList(
                SmartAlbumType.PERSON,
                true,
                loadingPanelHelper,
                personProgressStatusHelper = personProgressStatusHelper,
            )
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({ smartAlbumList: List<ISmartAlbumBaseInfo> ->
                currentFullAlbumList = smartAlbumList
                // Errors go to an empty consumer, so the LiveData keeps its last posted value.
                personAlbumLiveData.postValue(smartAlbumList.getDisplayedAlbumList())
            }, Functions.emptyConsumer())
    }

    fun postCurrentListChanged() {
        personAlbumLiveData.postValue(currentFullAlbumList.getDisplayedAlbumList())
    }

    private fun List<ISmartAlbumBaseInfo>.getDisplayedAlbumList(): List<ISmartAlbumItem> {
        // The steps are: drop hidden persons and non-person items, sort with
        // PersonTable.comparator, then shrink the list unless the list is expanded or every person
        // is at or under the threshold.
        val hiddenList = hidePersonList(this@getDisplayedAlbumList)
        val sortedList = hiddenList.sortedWith(PersonTable.comparator)
        // Example: sorted counts are 10 (unnamed), 3 (unnamed) and 2 (named). The 10 exceeds the
        // threshold, so the list is shrunk to the 10 and the named 2 plus PersonMoreItem(1).
        return if (isShrinkList && !isAllPeopleCountBelowThreshold(sortedList)) {
            shrinkPersonList(sortedList)
        } else {
            sortedList
        }
    }

    private fun hidePersonList(itemList: List<ISmartAlbumBaseInfo>): List<PersonTable> {
        val tmpList = mutableListOf<PersonTable>()

        for (item in itemList) {
            if (item is PersonTable) {
                // In SHOW_HIDE mode hidden persons are listed too, so they can be selected and
                // shown again.
                if (isShownHidden || item.isShow) {
                    tmpList.add(item)
                }
            }
        }
        return tmpList
    }

    private fun isAllPeopleCountBelowThreshold(itemList: List<ISmartAlbumBaseInfo>): Boolean {
        for (item in itemList) {
            if (item is PersonTable) {
                if (item.itemCount > SHRINK_PERSON_LIST_THRESHOLD) {
                    return false
                }
            }
        }
        return true
    }

    private fun shrinkPersonList(itemList: List<ISmartAlbumBaseInfo>): List<ISmartAlbumItem> {
        val tmpList = mutableListOf<ISmartAlbumItem>()

        for (item in itemList) {
            if (item is PersonTable) {
                if (item.name.isNotEmpty() || item.itemCount > SHRINK_PERSON_LIST_THRESHOLD) {
                    tmpList.add(item)
                }
            }
        }
        // The input holds only PersonTable items, so the size difference is the number of dropped
        // persons. The "more" placeholder is added only when at least one person was dropped.
        if (itemList.size - tmpList.size > 0) {
            tmpList.add(PersonMoreItem(itemList.size - tmpList.size))
        }
        return tmpList
    }

    fun refresh(
        silentWhenFail: Boolean,
        personProgressStatusHelper: PersonProgressStatusHelper? = null,
    ) {
        albumRepo.updateSmartAlbumDbAsync(
            SmartAlbumType.PERSON,
            silentWhenFail,
            loadingPanelHelper,
            personProgressStatusHelper = personProgressStatusHelper,
        )
    }

    fun showHidePersonAlbum() {
        // With nothing selected there is nothing to toggle, so no coroutine starts and the
        // progress state is not changed.
        if (personSelectionModeManager.isEmpty) {
            return
        }
        val showPersonIdList = mutableListOf<Long>()
        val hidePersonIdList = mutableListOf<Long>()
        val currentList = currentFullAlbumList.filterIsInstance<PersonTable>() // 剔除Person More
        personSelectionModeManager.selectedItemList.forEach {
            // Selected items are matched to the current list with indexOf, and items not found are
            // skipped. The current isShow value decides the direction: a shown person is hidden
            // and a hidden person is shown.
            val index = currentList.indexOf(it)
            if (index >= 0) {
                if (currentList[index].isShow) {
                    hidePersonIdList
                } else {
                    showPersonIdList
                }.add(it.id)
            }
        }
        // Runs on the IO dispatcher. postBusy comes first, and postIdle runs in finally, so the
        // progress state returns to idle even if the call fails. The selection mode is left only
        // when showHidePerson succeeds; on a failure the error goes to the snackbar.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                personProgressStatusHelper.postBusy()
                albumRepo.showHidePerson(showPersonIdList, hidePersonIdList, inTeamLib)

                personSelectionModeManager.leaveSelectionMode()
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
            } finally {
                personProgressStatusHelper.postIdle()
            }
        }
    }

    fun startObservePeopleMigrationStatus(
        owner: LifecycleOwner,
        observer: Observer<PeopleMigrationStatusVo.Data?>,
    ) {
        // Passes the inTeamLib value read at the moment of the call, together with viewModelScope.
        peopleMigrationStatusHelper.startObserve(inTeamLib, viewModelScope, owner, observer)
    }

    fun stopObservePeopleMigrationStatus(owner: LifecycleOwner) {
        peopleMigrationStatusHelper.stopObserve(owner)
    }

    // region PersonProvider
    override val personAlbumList: List<ISmartAlbumItem> get() {
        // Before the first value is posted, this returns an empty list.
        return personAlbumLiveData.value ?: emptyList()
    }

    override fun expandPersonList() {
        // Turning off shrinking is permanent for this instance. The list is rebuilt from
        // albumRepo.smartAlbumList rather than from currentFullAlbumList.
        isShrinkList = false
        personAlbumLiveData.postValue(albumRepo.smartAlbumList.getDisplayedAlbumList())
    }
    // endregion PersonProvider
}
