/*
 * Backs a three-tab share screen. It reads the selected tab from preferences, subscribes to that
 * tab's repository stream, and posts album or photo request lists into LiveData, which the
 * adapters read back through the provider interfaces. listContent opens the subscription once;
 * while it is still live, later calls ask the repository to update through refresh instead of
 * subscribing again. changeList stores the new tab, disposes the old stream and subscribes anew.
 * Sort settings are stored per page type derived from the tab, and link sharing picks the system
 * share sheet or a bottom sheet depending on the SDK check.
 */
package com.zalvono.projectkailash.ui.sharetab

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.PhotoRequestRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.ui.album.AlbumAdapter
import com.zalvono.projectkailash.ui.album.AlbumListItem
import com.zalvono.projectkailash.ui.sharetab.ShareTabHelper.ShareTab
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper
import com.zalvono.projectkailash.util.startActivityAndSkipPassCode
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class ShareTabViewModel @Inject
constructor(
    private val albumRepo: AlbumRepository,
    private val photoRequestRepo: PhotoRequestRepository,
    private val preferenceManager: PreferenceManager,
    private val shareBottomSheetHelper: ShareBottomSheetHelper,
    private val nativeShareSheetUtil: NativeShareSheetUtil,
    private val sortingManager: SortingManager,
    private val userSettingsManager: UserSettingsManager,
    val userSettingsQueryHelper: UserSettingsQueryHelper,
    val loadingPanelHelper: LoadingPanelHelper,
    val connectionManager: ConnectionManager
): ViewModel(), AlbumAdapter.AlbumProvider, PhotoRequestAdapter.PhotoRequestProvider {
    // Holds the one subscription for the current tab. It is null before the first listContent
    // call, and disposeAll disposes it without nulling it, which is why listContent checks both
    // null and isDisposed.
    private var listContentDisposable: Disposable? = null
    val shareAlbumLiveData: MutableLiveData<AlbumListItem> = MutableLiveData()
    val photoRequestLiveData: MutableLiveData<List<PhotoRequestTable>> = MutableLiveData()

    val refreshLoadingPanelLiveData: MutableLiveData<Boolean> = loadingPanelHelper.refreshLoadingPanelLiveData

    var currentAlbumList: List<AlbumTable> = emptyList()
    var currentPhotoRequestList: List<PhotoRequestTable> = emptyList()

    // Recomputed from the stored position on every access, so writing
    // preferenceManager.sharedTabPosition switches the tab seen by every getter and method below
    // at once.
    val currentTab: ShareTab
        get() {
            val pos = preferenceManager.sharedTabPosition
            return ShareTab.fromOrdinal(pos)
        }

    val currentPageType: SortingManager.Page
        get() {
            // Only ME maps to SHARED_WITH_ME, so REQUESTS and every other tab read and write the
            // SHARED_WITH_OTHERS sort settings.
            return when(currentTab) {
                ShareTab.ME -> SortingManager.Page.SHARED_WITH_ME
                else -> SortingManager.Page.SHARED_WITH_OTHERS
            }
        }

    val currentSortBy: SortingManager.AlbumSortBy
        get() {
            return sortingManager.getAlbumListSortBy(currentPageType)
        }

    val currentSortDirection: SortingManager.SortDirection
        get() {
            return sortingManager.getAlbumListSortDirection(currentPageType)
        }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }

    private fun disposeAll() {
        listContentDisposable?.dispose()
    }

    fun listContent() {
        // Subscribes only when no stream is live. With a live stream already posting, it asks for
        // a silent refresh instead.
        if (listContentDisposable == null || listContentDisposable?.isDisposed == true) {
            listContentDisposable = when (currentTab) {
                ShareTab.ME -> {
                    // Runs on the io scheduler, so results go through postValue rather than
                    // setValue. Stream errors go to an empty consumer and are dropped.
                    albumRepo.observeSharedWithMeAlbum(true, loadingPanelHelper)
                        .subscribeOn(SchedulerProvider.io())
                        .subscribe(Consumer { albumList: List<AlbumTable> ->
                            shareAlbumLiveData.postValue(AlbumListItem(albumList))
                        }, Functions.emptyConsumer())
                }
                ShareTab.REQUESTS -> {
                    photoRequestRepo.observePhotoRequest(true, loadingPanelHelper)
                        .subscribeOn(SchedulerProvider.io())
                        .subscribe(Consumer { photoRequestList: List<PhotoRequestTable> ->
                            photoRequestLiveData.postValue(photoRequestList)
                        }, Functions.emptyConsumer())
                }
                else -> {
                    albumRepo.observeSharedAlbum(true, loadingPanelHelper)
                        .subscribeOn(SchedulerProvider.io())
                        .subscribe(Consumer { albumList: List<AlbumTable> ->
                            shareAlbumLiveData.postValue(AlbumListItem(albumList))
                        }, Functions.emptyConsumer())
                }
            }
        } else {
            // True keeps failures of this repeated load silent.
            refresh(true)
        }
    }

    fun refresh(silentWhenFail: Boolean = false) {
        // The user settings request is fired alongside the tab update and is not awaited before
        // it.
        userSettingsQueryHelper.getUserSettingAsync()
        when (currentTab) {
            ShareTab.ME -> albumRepo.updateSharedWithMeAlbumDb(silentWhenFail, loadingPanelHelper)
            ShareTab.REQUESTS -> photoRequestRepo.listPhotoRequest(silentWhenFail, loadingPanelHelper)
            else -> albumRepo.updateNormalAlbumDb(silentWhenFail, loadingPanelHelper)
        }
    }

    fun changeList(tab: ShareTab) {
        // The position is stored first because listContent reads currentTab. Disposing in between
        // makes listContent's isDisposed check pass, so it subscribes to the new tab instead of
        // refreshing the old one.
        preferenceManager.sharedTabPosition = tab.ordinal
        disposeAll()
        listContent()
    }

    // True only when migration is not finished and the preference asking to show the
    // migration-finished notice is set.
    fun isNeedRefreshUserInfo(): Boolean {
        return (!userSettingsManager.getUserIsMigrationFinished()
                && preferenceManager.isNeedToShowServerMigrationFinished)
    }

    // Reads the last delivered LiveData value, or an empty list before the first emission. A value
    // sent with postValue shows up here only after it reaches the main thread.
    override val albumList: List<AlbumTable> get() {
        return shareAlbumLiveData.value?.albumList?: emptyList()
    }

    override fun getPhotoRequestList(): List<PhotoRequestTable> {
        return photoRequestLiveData.value?: emptyList()
    }

    // The request is deleted only from the OK button; Cancel just closes the dialog.
    override fun onPhotoRequestDelete(context: Context, item: PhotoRequestTable) {
        AlertDialog.Builder(context, R.style.datePickerDialogTheme)
            .setTitle(R.string.str_delete_photo_request_title)
            .setMessage(R.string.str_delete_photo_request_message)
            .setPositiveButton(R.string.str_ok) { _, _ ->
                photoRequestRepo.deletePhotoRequest(item)
            }
            .setNegativeButton(R.string.str_cancel, null)
            .create()
            .show()
    }

    override fun shareCurrentLink(context: Context, fm: FragmentManager, item: PhotoRequestTable) {
        // An item with an empty link opens neither share UI.
        if (item.sharingLink.isEmpty())
            return

        if (SdkChecker.isSupportSystemShareSheet()) {
            val intent = nativeShareSheetUtil.createLinkTextShareIntent(context, item.sharingLink)
            context.startActivityAndSkipPassCode(intent)
        }
        else {
            shareBottomSheetHelper
                .builder()
                .setShareTextUrl(item.sharingLink)
                .show(fm)
        }
    }

    // Saved under the current page type, so a choice made on the ME tab leaves the other tabs'
    // settings unchanged.
    fun saveSortingPref(sortBy: SortingManager.AlbumSortBy, sortDirection: SortingManager.SortDirection) {
        sortingManager.setAlbumListSortBy(currentPageType, sortBy)
        sortingManager.setAlbumListSortDirection(currentPageType, sortDirection)
    }

    fun sortSharedAlbumList(sortBy: SortingManager.AlbumSortBy, sortDirection: SortingManager.SortDirection) {
        // Sorts the list the adapter currently sees and posts it back with the second
        // AlbumListItem argument set to true, which the stream subscriptions above leave at its
        // default.
        val sortedAlbumList = SortingManager.getSortedAlbumList(currentPageType, albumList, sortBy, sortDirection)
        shareAlbumLiveData.postValue(AlbumListItem(sortedAlbumList, true))
    }

    override fun openFrom(): Int = 1

}
