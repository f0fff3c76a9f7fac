/*
 * Holds the state behind an album content screen. init reads the album id, passphrase and sharing
 * flags from a Bundle built by getAlbumExtra, and listAlbumContent then subscribes to the
 * repository's image and album-info streams and republishes them through LiveData. Each image list
 * is scanned to decide whether every item can be downloaded and whether provider names must be
 * shown, which may open a third subscription for the provider name map. Sorting, refresh, rename,
 * delete, download and the selection-mode actions are passed to the repositories and managers.
 * init must run before listAlbumContent because every query is keyed on albumId, and onCleared
 * releases all subscriptions and the cached images.
 */
package com.zalvono.projectkailash.ui.album

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.ImageOwnerHelper
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SearchRepository
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.CantMigrateCondition
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.download.DownloadTaskManager
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import io.objectbox.reactive.DataSubscription
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the data provider for AlbumContentAdapter and as a selection-mode scope, so the
 * adapter and selection code read the overrides at the bottom instead of the LiveData fields
 * directly.
 */
class AlbumContentViewModel @Inject constructor(
    private val albumRepo: AlbumRepository,
    private val albumContentRepo: AlbumContentRepository,
    private val sortingManager: SortingManager,
    private val lightboxViewPositionHelper: LightboxViewPositionHelper,
    private val downloadTaskManager: DownloadTaskManager,
    override val selectionModeManager: SelectionModeManager,
    val loadingPanelHelper: LoadingPanelHelper,
    private val searchRepo: SearchRepository,
    val userSettingsManager: UserSettingsManager,
    private val imageOwnerHelper: ImageOwnerHelper,
    private val preferenceManager: PreferenceManager
) : ViewModel(), AlbumContentAdapter.AlbumContentProvider, SelectionModeScope {

    /**
     * Returned together with the image observable and paired with listAlbumContentDisposable;
     * cancelListAlbumContent and onCleared release both together.
     */
    private var dataSubscription: DataSubscription? = null
    private var listAlbumContentDisposable: Disposable? = null
    private var albumInfoDisposable: Disposable? = null
    private var albumProviderDisposable: Disposable? = null
    /**
     * Last non-empty album info received; unlike albumInfoLiveData it is not reset to null when an
     * empty info list arrives.
     */
    private var mCurrentAlbumItem: AlbumTable? = null
    /**
     * Computed by analyzeAlbumContentInfo and read by the adapter through isNeedShowProviderInfo.
     */
    private var mIsNeedShowProviderInfo: Boolean = false
    /**
     * Download permission from the Bundle; used only in the fallback lightbox item, before any
     * album info has arrived.
     */
    private var widgetAccessPermissionDownload : Boolean = true
    override var isFromSharingTab = false
    /**
     * Falls back to a default AccessPermission until album info is available.
     */
    private val mAccessPermission: AccessPermission
        get() = albumInfo?.accessPermission ?: AccessPermission()

    /**
     * Filled with postValue from the IO thread, so a read through normalAlbumContentList can
     * briefly return the previous list.
     */
    val normalAlbumImageLiveData: MutableLiveData<List<TimelineImage>> = MutableLiveData()
    /**
     * Exposes the helper's own LiveData, so refresh-panel state is shared with the helper and not
     * copied.
     */
    val refreshLoadingPanelLiveData: MutableLiveData<Boolean> = loadingPanelHelper.refreshLoadingPanelLiveData
    val albumInfoLiveData: MutableLiveData<AlbumTable?> = MutableLiveData()
    val albumProviderMapLiveData: MutableLiveData<Map<Long, String>> = MutableLiveData()

    /**
     * Stays -1 until init runs; every repository and sorting call in this class uses it as the
     * key.
     */
    var albumId = ALBUM_ID_NOT_FOUND
        private set
    var isSharedWithMe = false
        private set
    /**
     * passphrase and isSharedWithMe start from the Bundle and are overwritten by the album info
     * subscription once a record arrives.
     */
    var passphrase = ""
        private set
    var hasUnreadComment = true
        private set
    /**
     * Recomputed only for non-empty image lists; an empty list leaves the previous value.
     */
    var isAllCanDownload = true
        private set
    var isShared = false
        private set
    val supportPhotoRequest: Boolean
        get() = albumContentRepo.connectionManager.apiCapabilities.isSupportPhotoRequest
    /**
     * Sort order is stored per album, so each album keeps its own preference.
     */
    val currentSortBy
        get() = sortingManager.getAlbumSortBy(albumId)
    val currentSortDirection
        get() = sortingManager.getAlbumSortDirection(albumId)

    val albumContentPositionObservable: Observable<Int>
        get() {
            // For an album subject the lightbox position is shifted by one, so position 0 gives 1
            // and position 4 gives 5; any other subject gives -1.
            return lightboxViewPositionHelper.getPositionObservable()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .map { position -> if (position.subject.isAlbum()) position.position + 1 else -1 }
        }

    /**
     * With no album info yet, the title is the current date string.
     */
    val albumName: String
        get() = albumInfo?.name ?: DateUtil.getDateString(DateUtil.getCurrentDate(), true)

    val albumType
        get() = albumInfo?.realType ?: AlbumRepository.NormalAlbumType.NORMAL

    /**
     * Built from the current album info, which may still be null at this point.
     */
    val getParamBuilder
        get() = ApiBrowseItem.GetParamBuilder.fromAlbumTable(albumInfo)

    /**
     * Reads the keys written by getAlbumExtra and falls back to an unknown id, no passphrase and
     * not shared.
     */
    fun init(bundle: Bundle) {
        albumId = bundle.getLong(KEY_ALBUM_ID, ALBUM_ID_NOT_FOUND)
        isSharedWithMe = bundle.getBoolean(KEY_IS_SHARED_WITH_ME, false)
        passphrase = bundle.getString(KEY_PASSPHRASE, "") ?: ""
        // This read has no explicit default, so a missing key gives false, whereas getAlbumExtra
        // writes true by default.
        widgetAccessPermissionDownload = bundle.getBoolean(KEY_ACCESS_PERMISSION_DOWNLOAD)
        isFromSharingTab = bundle.getBoolean(KEY_IS_FROM_SHARING_TAB, false)
    }

    /**
     * Once album info exists, its type, passphrase, sharing flag and download permission are used;
     * before that, the values come from the Bundle with the NORMAL type.
     */
    override val lightboxAlbumItem: LightboxAlbumItem
        get() = albumInfo?.let {
            LightboxAlbumItem(
                currentAlbumId,
                it.realType,
                it.passphrase?:"",
                it.isSharedWithMe,
                accessPermission.download
            )
        }?:
        LightboxAlbumItem(
            albumId,
            AlbumRepository.NormalAlbumType.NORMAL,
            passphrase,
            isSharedWithMe,
            widgetAccessPermissionDownload
        )

    /**
     * Cancels the subscriptions and the running content load, leaves ALBUM selection mode and
     * drops this album's cached images before the base cleanup runs.
     */
    override fun onCleared() {
        dataSubscription?.cancel()
        listAlbumContentDisposable?.dispose()
        albumInfoDisposable?.dispose()
        albumProviderDisposable?.dispose()
        selectionModeManager.leaveSelectionMode(key())
        albumContentRepo.cancelCurrentNormalAlbumContentLoadJob()
        albumContentRepo.clearAlbumContentImagesById(albumId)
        super.onCleared()
    }

    /**
     * Stops only the image stream; the album info and provider subscriptions stay active.
     */
    fun cancelListAlbumContent() {
        dataSubscription?.cancel()
        listAlbumContentDisposable?.dispose()
        listAlbumContentDisposable = null
    }

    /**
     * Starts two streams: images are analysed and posted from the IO thread, while album info is
     * delivered on the UI thread, so albumInfoLiveData is set synchronously there.
     */
    fun listAlbumContent() {
        val imageObservableWithDataSubscription = albumContentRepo.observeNormalAlbumContent(albumId, true, loadingPanelHelper, passphrase, isSharedWithMe, false)
        dataSubscription = imageObservableWithDataSubscription.dataSubscription
        listAlbumContentDisposable = imageObservableWithDataSubscription
            .observable
            .subscribeOn(SchedulerProvider.io())
            .subscribe({ albumImageList ->
                           analyzeAlbumContentInfo(albumImageList)
                           normalAlbumImageLiveData.postValue(albumImageList)
                       }, Functions.emptyConsumer())

        albumInfoDisposable = albumContentRepo.observeNormalAlbumInfo(albumId, true, passphrase, isSharedWithMe)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe ({ albums ->
                            if (albums.isNotEmpty()) {
                                val albumItem = albums[0]
                                isSharedWithMe = albumItem.isSharedWithMe
                                passphrase = albumItem.passphrase?:""
                                mCurrentAlbumItem = albumItem
                                albumInfoLiveData.value = albumItem
                                // Analysis is repeated here because provider visibility depends on
                                // providerCount, which exists only once album info is known.
                                analyzeAlbumContentInfo(normalAlbumContentList)
                            } else {
                                // An empty result clears the published info, but mCurrentAlbumItem
                                // keeps the last record.
                                albumInfoLiveData.value = null
                            }
            }, Functions.emptyConsumer())
    }

    fun updateNormalAlbumInfo() {
        albumContentRepo.updateNormalAlbumInfoDBAsync(albumId, true, passphrase, isSharedWithMe)
    }

    /**
     * Runs only for a non-empty list and resets both flags first. For example, with providerCount
     * 1 and a first image not provided by me, providers are shown; with providerCount 3 they are
     * shown regardless of ownership.
     */
    private fun analyzeAlbumContentInfo(albumImageList: List<TimelineImage>) {
        if (albumImageList.isNotEmpty()) {
            isAllCanDownload = true
            mIsNeedShowProviderInfo = false

            // Collects distinct provider user ids; images without a provider id are skipped.
            val uidSet = hashSetOf<Long>()
            for (imageItem in albumImageList) {
                val providerUserId = imageItem.providerUserId

                if (providerUserId != null) {
                    uidSet.add(providerUserId)
                }

                // A single image that cannot be downloaded with the current download permission
                // clears isAllCanDownload for the whole album.
                if (!imageOwnerHelper.canDownloadByMe(imageItem, accessPermission.download)) {
                    isAllCanDownload = false
                }
            }

            val albumInfo = albumInfo
            if (albumInfo != null) {
                mIsNeedShowProviderInfo = albumInfo.providerCount >= 2 || (albumImageList.isNotEmpty() && !imageOwnerHelper.isProvidedByMe(albumImageList[0]))
                if (mIsNeedShowProviderInfo) {
                    listAlbumProviderInfoList(uidSet.toList())
                }
            }
        }
    }

    private fun listAlbumProviderInfoList(uidList: List<Long>) {
        // Disposes the previous provider lookup so that only the newest id list posts results.
        albumProviderDisposable?.dispose()
        albumProviderDisposable = albumContentRepo.observeAlbumProviderMap(uidList)
            .subscribeOn(SchedulerProvider.io())
            .subscribe { result -> albumProviderMapLiveData.postValue(result) }
    }

    /**
     * Empties both the repository cache entry and the published list so the panel restarts from a
     * blank state.
     */
    private fun resetLoadingPanelFlags() {
        loadingPanelHelper.resetProgressFlags()
        albumContentRepo.albumContentImages[albumId] = listOf()
        normalAlbumImageLiveData.postValue(listOf())
    }

    fun refresh(silentWhenFail: Boolean) {
        // An interrupting, non-silent refresh clears the list first; a silent refresh keeps what
        // is already shown.
        if (albumContentRepo.isCurrentNormalAlbumContentLoading() && !silentWhenFail) {
            resetLoadingPanelFlags()
        }
        albumContentRepo.updateNormalAlbumContentDBAsync(albumId, silentWhenFail, loadingPanelHelper, passphrase, isSharedWithMe)
    }

    fun refreshInfo() {
        albumContentRepo.updateNormalAlbumInfoDBAsync(albumId, true, passphrase, isSharedWithMe)
    }

    fun saveSortingPref(sortBy: SortingManager.SortBy, sortDirection: SortingManager.SortDirection) {
        sortingManager.setAlbumSortBy(albumId, sortBy)
        sortingManager.setAlbumSortDirection(albumId, sortDirection)
    }

    fun sortAlbumContent(sortBy: SortingManager.SortBy, sortDirection: SortingManager.SortDirection) {
        // While a load is running, the list is not sorted here; refresh(false) clears it and
        // reloads instead.
        if (albumContentRepo.isCurrentNormalAlbumContentLoading()){
            refresh(false)
        } else {
            // The sorted list is written to the repository cache and to LiveData so both hold the
            // same order.
            val sortedList = SortingManager.getSortedImageList(normalAlbumContentList, sortBy, sortDirection)
            albumContentRepo.albumContentImages[albumId] = sortedList
            normalAlbumImageLiveData.postValue(sortedList)
        }
    }

    fun setSelectedItemAsCover() {
        val dataSource = selectionModeManager.provideDataSource(key())
        // Acts only when exactly one remote image is selected; any other selection returns without
        // feedback.
        if (!dataSource.onlyOneRemoteImageSelected()) {
            return
        }
        val id = dataSource.hasRemoteImageIdList[0]
        // On success, a confirmation is shown and selection mode is left; any failure is shown as
        // an error and the selection stays.
        viewModelScope.launch(Dispatchers.IO) {
            try{
                albumContentRepo.setCover(albumId, id)
                SnackbarHelper.show(albumContentRepo.context.getString(R.string.str_set_cover_success))
                selectionModeManager.leaveSelectionMode(dataSource.mode)
            } catch (t: Throwable) {
                SnackbarHelper.showError(t)
            }
        }
    }

    fun removeSelectedItemFromAlbum() {
        val dataSource = selectionModeManager.provideDataSource(key())
        val itemIdList = dataSource.hasRemoteImageIdList
        // Does nothing when no remote images are selected.
        if (itemIdList.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                try{
                    albumContentRepo.removeFromAlbum(albumId, itemIdList, isSharedWithMe, passphrase)
                    // Picks the singular string for exactly one item and the plural string
                    // otherwise, so 1 removed item uses str_items_removed and 3 use
                    // str_items_removed_plurals.
                    val text = if (itemIdList.size == 1)
                        String.format(albumContentRepo.context.getString(R.string.str_items_removed), itemIdList.size)
                    else
                        String.format(albumContentRepo.context.getString(R.string.str_items_removed_plurals), itemIdList.size)
                    SnackbarHelper.show(text)
                    selectionModeManager.leaveSelectionMode(dataSource.mode)
                } catch (t: Throwable) {
                    SnackbarHelper.showError(t)
                }
            }
        }
    }

    fun downloadAll() {
        // Keeps only images whose destination, team library or not, has space available; if none
        // pass, nothing is queued.
        val items = normalAlbumContentList.filter { userSettingsManager.isSpaceAvailable(it.inTeamLib) }
        if (items.isNotEmpty()) {
            downloadTaskManager.addToDownloadQueue(items, getParamBuilder)
        }
    }

    fun renameAlbum(name: String) {
        albumRepo.renameAlbum(albumId, name)
    }

    /**
     * onSuccess is called on the main thread only after deletion succeeds; a failure shows a
     * snackbar and never calls the callback.
     */
    fun deleteAlbum(callback: APICallBackListener) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                albumRepo.deleteAlbum(albumId)
                withContext(Dispatchers.Main) {
                    callback.onSuccess()
                }
            } catch (t: Throwable) {
                SnackbarHelper.showError(t)
            }
        }
    }

    /**
     * Queries the server directly and returns the first album's condition, or null when the server
     * returns no album.
     */
    suspend fun getCantMigrateConditionsDialog(): CantMigrateCondition? {
        val serverAlbums = albumContentRepo.getAlbumInfoFromServer(albumId, passphrase, isSharedWithMe)
        return if (serverAlbums.isNotEmpty()) {
            serverAlbums[0].cantMigrateCondition
        } else {
            null
        }
    }

    fun refreshSearchAlbumList() {
        // Uses the last non-empty album record, so it still works after the info stream reported
        // an empty list.
        mCurrentAlbumItem?.let {
            searchRepo.removeAlbumsFromResult(listOf(it))
        }
    }

    fun refreshAlbumCondition() {
        // Runs on AppScope instead of viewModelScope. After the condition update it clears the
        // progress flags and the shown list, then reloads silently.
        AppScope.launch(Dispatchers.IO) {
            try{
                albumContentRepo.refreshAlbumCondition(albumId)
                loadingPanelHelper.resetProgressFlags()
                normalAlbumImageLiveData.postValue(listOf())
                refresh(true)
            } catch (t: Throwable) {
                SnackbarHelper.showError(t)
            }
        }
    }

    /**
     * Reads the last delivered LiveData value and returns a new empty list before the first
     * delivery.
     */
    override val normalAlbumContentList: List<TimelineImage> get() = normalAlbumImageLiveData.value?: ArrayList()

    override val albumInfo: AlbumTable? get() = albumInfoLiveData.value

    override val accessPermission get() = mAccessPermission

    override val currentAlbumId get() = albumId

    override val isLoadingComplete get() = loadingPanelHelper.isViewInited

    override val isNeedShowProviderInfo get() = mIsNeedShowProviderInfo

    /**
     * Empty until the provider lookup has posted a result.
     */
    override val providerMap: Map<Long, String> get() = albumProviderMapLiveData.value?: HashMap()

    /**
     * Every selection-mode call in this class uses the ALBUM mode as its key.
     */
    override fun key() = SelectionModeManager.Mode.ALBUM

    val hasShownNotificationPermissionRequest
        get() = preferenceManager.hasShownNotificationPermissionRequest
    /**
     * The keys are shared by init and getAlbumExtra, so both sides read and write the same Bundle
     * entries.
     */
    companion object {
        private const val ALBUM_ID_NOT_FOUND = -1L
        private const val KEY_ALBUM_ID = "album_id"
        private const val KEY_IS_SHARED_WITH_ME = "is_shared_with_me"
        private const val KEY_PASSPHRASE = "passphrase"
        private const val KEY_ACCESS_PERMISSION_DOWNLOAD = "access_permission_download"
        private const val KEY_IS_FROM_SHARING_TAB = "is_from_sharing_tab"
        /**
         * Apart from the album id, every value has a default: empty passphrase, not shared,
         * download allowed and not opened from the sharing tab.
         */
        fun getAlbumExtra(
            albumId: Long,
            passphrase: String = "",
            isSharedWithMe: Boolean = false,
            accessPermissionDownload: Boolean = true,
            isFromSharingTab: Boolean = false): Bundle = bundleOf(
            KEY_ALBUM_ID to albumId,
            KEY_PASSPHRASE to passphrase,
            KEY_IS_SHARED_WITH_ME to isSharedWithMe,
            KEY_ACCESS_PERMISSION_DOWNLOAD to accessPermissionDownload,
            KEY_IS_FROM_SHARING_TAB to isFromSharingTab
        )
    }

    /**
     * Used by deleteAlbum to report success on the main thread.
     */
    interface APICallBackListener {
        fun onSuccess()
    }
}
