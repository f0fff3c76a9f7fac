/*
 * Backs the album tab by observing three repository streams (owned albums, shared-with-me albums
 * and smart album covers) and turning them into LiveData for the adapter, which reads them through
 * the AlbumProvider members. listAlbum must be called first to start those subscriptions; refresh
 * and updateSmartAlbumCover only ask the repository to update its data, and the new rows then
 * arrive through the same streams. Owned and shared lists are merged according to the saved
 * display filter and re-sorted with the saved sort order on every emission. Two loading panel
 * helpers are folded into one loading flag, and several index properties work out adapter row
 * positions for the header rows.
 */
package com.zalvono.projectkailash.ui.album

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.item.SmartAlbumCoverItem
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.toInt
import io.reactivex.internal.functions.Functions
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AlbumViewModel @Inject constructor(
    private val albumRepo: AlbumRepository,
    private val connectionManager: ConnectionManager,
    private val sortingManager: SortingManager,
    private val preferenceManager: PreferenceManager,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val normalLoadingPanelHelper: LoadingPanelHelper,
    private val sharedLoadingPanelHelper: LoadingPanelHelper,
    val userSettingsQueryHelper: UserSettingsQueryHelper,
    val userSettingsManager: UserSettingsManager
) : ViewModel(), AlbumAdapter.AlbumProvider {

    /**
     * The emitted values are ignored; each time either helper's refresh LiveData changes, the
     * combined flag is recomputed from isLoadingComplete.
     */
    val combinedLoadingPanelLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        this.addSource(normalLoadingPanelHelper.refreshLoadingPanelLiveData) {
            value = isLoadingComplete
        }

        this.addSource(sharedLoadingPanelHelper.refreshLoadingPanelLiveData) {
            value = isLoadingComplete
        }
    }

    override val isLoadingComplete: Boolean get() {
        // With the all-albums filter, both streams feed the list, so loading counts as complete
        // only when both helpers report their view as inited.
        return if (currentDisplayFilterBy.isAllAlbums()) {
            // check both loading complete
            sharedLoadingPanelHelper.isViewInited && normalLoadingPanelHelper.isViewInited
        } else {
            // just check the owned-by-me album
            normalLoadingPanelHelper.isViewInited
        }
    }

    private var normalAlbumDisposable: Disposable? = null
    private var sharedAlbumDisposable: Disposable? = null
    private var smartAlbumCoverDisposable: Disposable? = null

    // Owned and shared-with-me albums are kept apart and merged in allAlbumMediatorLiveData
    private val myAlbumLiveData = MutableLiveData<AlbumListItem>()
    private val shareAlbumLiveData = MutableLiveData<AlbumListItem>()

    /**
     * Each source merges its new list with the other source's last value, and sortAlbumList then
     * writes the sorted result into this mediator, so the lambdas set no value themselves.
     */
    val allAlbumMediatorLiveData = MediatorLiveData<AlbumListItem>().apply {
        this.addSource(myAlbumLiveData) {
            val mergedList = if (currentDisplayFilterBy.isAllAlbums()) {
                // If shared albums have not arrived yet, an empty list stands in for them; for
                // example, 3 owned albums plus 2 shared albums give a sorted list of 5.
                it.albumList + (shareAlbumLiveData.value?.albumList ?: listOf())
            } else {
                it.albumList
            }
            sortAlbumList(currentSortBy, currentSortDirection, mergedList)
        }

        this.addSource(shareAlbumLiveData) { sharedData ->
            val mergedList = if (currentDisplayFilterBy.isAllAlbums()) {
                (myAlbumLiveData.value?.albumList ?: listOf()) + sharedData.albumList
            } else {
                // In owned-only mode a shared emission still re-emits the owned list, which is how
                // the empty list posted by refresh redraws the tab without shared albums.
                myAlbumLiveData.value?.albumList ?: listOf()
            }
            sortAlbumList(currentSortBy, currentSortDirection, mergedList)
        }
    }

    val smartAlbumCoverListLiveData: MutableLiveData<List<SmartAlbumCoverItem>> = MutableLiveData()

    /**
     * The null checks skip any stream that listAlbum never started.
     */
    private fun disposeAll() {
        normalAlbumDisposable?.dispose()
        sharedAlbumDisposable?.dispose()
        smartAlbumCoverDisposable?.dispose()
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }

    override fun openFrom(): Int {
        return super.openFrom()
    }

    private var _currentAlbumList: List<AlbumTable> = listOf()
    var currentAlbumList: List<AlbumTable>
        get() = _currentAlbumList
        set(value) {
            _currentAlbumList = value
        }

    /**
     * This is read from SortingManager on every access, so an order saved through saveSortingPref
     * applies to the next merge.
     */
    val currentSortBy: SortingManager.AlbumSortBy
        get() {
            return sortingManager.getAlbumListSortBy(SortingManager.Page.ALBUM_TAB)
        }
    val currentSortDirection: SortingManager.SortDirection
        get() {
            return sortingManager.getAlbumListSortDirection(SortingManager.Page.ALBUM_TAB)
        }

    val currentDisplayFilterBy: PreferenceManager.AlbumFilterType
        get() {
            return preferenceManager.albumFilterBy
        }

    /**
     * Each stream is subscribed on the io scheduler, so results go through postValue rather than
     * setting values directly. Errors go to an empty consumer, which drops them without notice.
     */
    fun listAlbum() {
        normalAlbumDisposable = albumRepo.observeNormalAlbum(true, normalLoadingPanelHelper)
            .subscribeOn(SchedulerProvider.io())
            .subscribe(
                {
                    // got database results changed
                    myAlbumLiveData.postValue(AlbumListItem(it))
                },
                Functions.emptyConsumer()
            )

        sharedAlbumDisposable = albumRepo.observeSharedWithMeAlbum(true, sharedLoadingPanelHelper)
            .subscribeOn(SchedulerProvider.io())
            .subscribe(
                {
                    // got database results changed
                    shareAlbumLiveData.postValue(AlbumListItem(it))
                },
                Functions.emptyConsumer()
            )

        smartAlbumCoverDisposable = albumRepo.observeSmartAlbumsCover()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(
                {
                    smartAlbumCoverListLiveData.postValue(it)
                },
                Functions.emptyConsumer()
            )
    }

    /**
     * This only starts repository updates. The refreshed data reaches the LiveData through the
     * subscriptions opened in listAlbum.
     */
    fun refresh(silentWhenFail: Boolean = false) {
        userSettingsQueryHelper.getUserSettingAsync()
        albumRepo.updateNormalAlbumDb(silentWhenFail, normalLoadingPanelHelper)

        // Shared-with-me albums are only refreshed when the filter shows them.
        if (currentDisplayFilterBy.isAllAlbums()) {
            albumRepo.updateSharedWithMeAlbumDb(silentWhenFail, sharedLoadingPanelHelper)
        } else {
            // Clearing the shared list keeps stale shared albums out of the merge if the filter is
            // later switched back before a new update arrives.
            shareAlbumLiveData.postValue(AlbumListItem(emptyList()))
        }

        // A silent refresh, such as the one started by a filter change, leaves the smart album
        // covers as they are.
        if (!silentWhenFail) {
            // Smart album covers are only refreshed on a non-silent refresh
            updateSmartAlbumCover()
        }
    }

    fun saveSortingPref(sortBy: SortingManager.AlbumSortBy, sortDirection: SortingManager.SortDirection) {
        sortingManager.setAlbumListSortBy(SortingManager.Page.ALBUM_TAB, sortBy)
        sortingManager.setAlbumListSortDirection(SortingManager.Page.ALBUM_TAB, sortDirection)
    }

    /**
     * By default this sorts albumList, the merged list currently shown, so calling it with only a
     * sort order re-sorts the visible albums. Because it sets the value directly, callers must be
     * on the main thread.
     */
    fun sortAlbumList(
        sortBy: SortingManager.AlbumSortBy,
        sortDirection: SortingManager.SortDirection,
        listItem: List<AlbumTable> = albumList
    ) {
        val sortedAlbumList = SortingManager.getSortedAlbumList(
            SortingManager.Page.ALBUM_TAB,
            listItem,
            sortBy,
            sortDirection
        )
        allAlbumMediatorLiveData.value = AlbumListItem(sortedAlbumList, true)
    }

    fun saveDisplayFilter(displayFilterType: PreferenceManager.AlbumFilterType) {
        // Selecting the filter that is already active does nothing; a real change is saved and
        // logged before a silent refresh, so the merge lambdas read the new filter.
        if (currentDisplayFilterBy != displayFilterType) {
            preferenceManager.albumFilterBy = displayFilterType
            firebaseAnalyticsHelper.logAlbumListFilterChange(displayFilterType)
            refresh(true)
        }
    }

    override val isSupportSorting: Boolean get() {
        return connectionManager.apiCapabilities.isSupportAlbumSorting
    }

    override val isNeedShowAlbumFilter: Boolean get() {
        return true
    }

    val hasShownNotificationPermissionRequest: Boolean
        get() = preferenceManager.hasShownNotificationPermissionRequest

    val smartAlbumRefreshIndexObservable: PublishSubject<Int> = albumRepo.smartAlbumCoverChangeSubject

    // When shown, smart album covers come before the album filter and the normal albums
    var isSmartAlbumShown: Boolean = false

    override val smartAlbumCoverList: List<SmartAlbumCoverItem> get() {
        return smartAlbumCoverListLiveData.value ?: listOf()
    }

    /**
     * With toInt giving 1 for true, showing both the smart covers and the filter puts the first
     * normal album at index 2, and showing only the filter puts it at index 1.
     */
    val normalAlbumStartIndex: Int
        get() = isSmartAlbumShown.toInt() + isAlbumFilterShown.toInt()

    private val isAlbumFilterShown: Boolean
        get() = isNeedShowAlbumFilter

    /**
     * This reports whether cover data exists, while isSmartAlbumShown is a separate flag set from
     * outside the ViewModel.
     */
    override val isNeedShowSmartAlbumCover: Boolean get() {
        return !smartAlbumCoverListLiveData.value.isNullOrEmpty()
    }

    /**
     * The filter sits directly after the smart cover row if that row is shown. The value -1 marks
     * a hidden filter, which cannot happen here because isNeedShowAlbumFilter always returns true.
     */
    val albumFilterIndex: Int
        get() = if (isAlbumFilterShown) isSmartAlbumShown.toInt() else -1

    override val albumList: List<AlbumTable> get() {
        return allAlbumMediatorLiveData.value?.albumList ?: listOf()
    }

    /**
     * The updated covers reach smartAlbumCoverListLiveData through the subscription opened in
     * listAlbum.
     */
    fun updateSmartAlbumCover(silentWhenFail: Boolean = false) {
        albumRepo.updateEnabledSmartAlbumList(silentWhenFail)
    }
}
