/*
 * Backs a smart album screen, covering person, concept, similar and map album types. init reads
 * the Bundle built by getSmartAlbumExtra once. listContent then subscribes to repository streams
 * for the album's images, its info record and, for some types, its existing albums, and posts each
 * result into a LiveData. refresh and refreshInfo ask the repository to update its data, and the
 * new values reach the screen through those same subscriptions. The adapter reads state through
 * the provider overrides, which return the current LiveData values, and selection actions go
 * through SelectionModeManager under the SMART_ALBUM mode.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.ConceptTable
import com.zalvono.projectkailash.datasource.item.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.item.ITimelineItem
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper
import com.zalvono.projectkailash.ui.lightbox.Subject
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper
import com.zalvono.projectkailash.ui.timeline.TimelineHelper
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStatus
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.map.Directional180DegreeLatLngBounds
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class SmartAlbumContentViewModel @Inject constructor(
    private val albumContentRepo: AlbumContentRepository,
    private val imageRepo: ImageRepository,
    val preferenceManager: PreferenceManager,
    val loadingPanelHelper: LoadingPanelHelper,
    private val lightboxViewPositionHelper: LightboxViewPositionHelper,
    private val userSettingsManager: UserSettingsManager,
    override val selectionModeManager: SelectionModeManager,
    private val confirmFaceManager: ConfirmFaceManager,
    private val mapViewContentHelper: MapViewContentHelper,
    private val uploadIconStateMediator: UploadIconStateMediator,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : ViewModel(), SmartAlbumContentAdapter.SmartAlbumContentProvider, SelectionModeScope {
    /**
     * Stays -1 until init runs, and also when the Bundle has no id, because getSmartAlbumExtra
     * only stores positive ids.
     */
    var categoryId: Long = -1
    var type: AlbumRepository.SmartAlbumType = AlbumRepository.SmartAlbumType.PERSON
    override var title: String = ""

    // Stored per smart album type in the preferences
    var inTeamLib: Boolean
        get() = preferenceManager.getSmartAlbumTypeInTeamLib(type)
        set(inTeamLib) = preferenceManager.setSmartAlbumTypeInTeamLib(type, inTeamLib)

    /**
     * Read by isFromSearch and canSetCover; a concept album opened from search cannot have its
     * cover set.
     */
    var enterFromSearch = false

    /**
     * Set only in init, for map types. When it is non-null and the type is a map, listContent uses
     * the map content query instead of the category query.
     */
    var mLatLngBounds: Directional180DegreeLatLngBounds? = null

    /**
     * Makes init run once, so calling it again with a new Bundle leaves the state that is already
     * loaded unchanged.
     */
    private var isInit = false

    val smartAlbumContentLiveData: MutableLiveData<TimelineHelper> = MutableLiveData()
    /**
     * A null or disposed value tells listContent to subscribe again; any other value means a
     * stream is already running.
     */
    private var listContentDisposable: Disposable? = null

    val smartAlbumInfoLiveData: MutableLiveData<ISmartAlbumItem> = MutableLiveData()
    private var albumInfoDisposable: Disposable? = null

    val existingAlbumsLiveData: MutableLiveData<List<AlbumTable>> = MutableLiveData()
    private var existingAlbumsDisposable: Disposable? = null

    /**
     * Only concept albums whose info is a ConceptTable have a non-zero threshold; every other case
     * gives 0.
     */
    val displayThreshold: Int
        get() = if (!type.isConcept()) 0 else {
            val info = smartAlbumInfo
            if (info is ConceptTable) info.displayThreshold else 0
        }

    val refreshUploadStateIconObservable: Observable<Long> =
        uploadIconStateMediator.refreshUploadStateIconObservable

    /**
     * True when deleting the selection would leave a concept album with fewer images than its
     * threshold, for example 10 images, 4 selected and a threshold of 8: 6 < 8 gives true. Other
     * types give false, because type.isConcept() is checked last.
     */
    fun checkAlbumHideAfterDelete(): Boolean {
        val dataSource = selectionModeManager.provideDataSource(key())
        val result = timelineHelper.timelineImages.size - dataSource.selectedItemCount < displayThreshold
        return type.isConcept() && result
    }

    val refreshLoadingPanelLiveData: MutableLiveData<Boolean> = loadingPanelHelper.refreshLoadingPanelLiveData
    /**
     * Streams the repository's header index changes, which are delivered on the UI scheduler.
     */
    val headerRefreshIndexObservable: Observable<Boolean> =
        albumContentRepo.headerIndexChangeSubject
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())

    val hasShownNotificationPermissionRequest: Boolean
        get() = preferenceManager.hasShownNotificationPermissionRequest

    /**
     * Subscriptions are disposed first so that nothing posts after the ViewModel is gone. Then the
     * map helper and the repository's cached images for this type and category are cleared.
     */
    override fun onCleared() {
        disposeAll()
        mapViewContentHelper.clear()
        albumContentRepo.clearSmartAlbumContentImagesById(type, categoryId)
        super.onCleared()
    }

    /**
     * The fields are not set to null. listContent also checks isDisposed, so it subscribes again
     * after this call.
     */
    fun disposeAll() {
        listContentDisposable?.dispose()
        albumInfoDisposable?.dispose()
        existingAlbumsDisposable?.dispose()
    }

    fun init(bundle: Bundle) {
        if (!isInit) {
            isInit = true
            categoryId = bundle.getLong(KEY_CATEGORY_ID, -1)
            // type must be set before inTeamLib, because the inTeamLib setter and its default
            // value are both keyed by type.
            type = AlbumRepository.SmartAlbumType.fromType(bundle.getString(KEY_TYPE, ""))
            // Assigning this writes to preferences, so an explicit Bundle value becomes the stored
            // choice for this album type. When the Bundle has no value, the stored value is
            // written back unchanged.
            inTeamLib = bundle.getBoolean(KEY_IN_TEAM_LIB, preferenceManager.getSmartAlbumTypeInTeamLib(type))
            title = bundle.getString(KEY_TITLE, "") ?: ""
            enterFromSearch = bundle.getBoolean(KEY_ENTER_FROM_SEARCH, false)
            // The map bounds are captured from the helper's current view only when none are held
            // yet.
            if (type.isMap() && mLatLngBounds == null) {
                mLatLngBounds = mapViewContentHelper.currentLatLngBounds
            }
        }
    }

    /**
     * Safe to call repeatedly: each of the three streams is only subscribed to when it is not
     * already active.
     */
    fun listContent(forceRefresh: Boolean = false) {

        // Disposing here makes the check below true, so a new content subscription replaces the
        // old one.
        if (forceRefresh) {
            listContentDisposable?.dispose()
        }

        if (listContentDisposable == null || listContentDisposable!!.isDisposed) {
            // The map query is used only for a map type with bounds; in every other case the
            // category query after ?: is used. Each map emission also updates mapViewContentHelper
            // with its images before being passed through.
            val timelineContentObservable = mLatLngBounds?.takeIf { type.isMap() }?.let { latLngBounds ->
                albumContentRepo.observeMapContentWithHeader(latLngBounds, inTeamLib, true, loadingPanelHelper).map {
                    mapViewContentHelper.update(it.timelineImages)
                    it
                }
            } ?: albumContentRepo.observeSmartAlbumContentWithHeader(categoryId, type, inTeamLib, true, loadingPanelHelper)
            // Errors are dropped by the empty handler, so a failed stream posts nothing further.
            listContentDisposable = timelineContentObservable
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(smartAlbumContentLiveData::postValue) { _ -> }
        } else {
            // The stream is already live, so this asks the repository for new content with
            // silentWhenFail set to true. The let always runs here, because the value is non-null
            // in this branch.
            listContentDisposable?.let {
                refresh(true)
            }
        }
        if (albumInfoDisposable == null || albumInfoDisposable!!.isDisposed) {
            // Posts the first info item, or null when the list is empty, so smartAlbumInfo and
            // displayThreshold follow the latest result.
            albumInfoDisposable = albumContentRepo.observeSmartAlbumInfo(categoryId, type, inTeamLib, true)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { aboutAlbumsList ->
                        smartAlbumInfoLiveData.postValue(if (aboutAlbumsList.isNotEmpty()) aboutAlbumsList[0] else null)
                    }
                ) { _ -> }
        }
        // The stored albums are only observed here; refreshInfo updates them from the API.
        if (type.isNeedExistingAlbums() && (existingAlbumsDisposable == null || existingAlbumsDisposable!!.isDisposed)) {
            existingAlbumsDisposable = albumContentRepo.observeSmartExistingAlbum(categoryId, type, false)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(existingAlbumsLiveData::postValue) { _ -> }
        }
    }

    /**
     * Starts the repository's content update for the current category, type and library. New rows
     * reach the screen through the listContent subscription.
     */
    fun refresh(silentWhenFail: Boolean) {
        albumContentRepo.updateSmartAlbumContentDbFromAPIAsync(
            categoryId, type, inTeamLib, silentWhenFail, loadingPanelHelper
        )
    }

    /**
     * Runs on the IO dispatcher. It updates the info record first, then the existing albums for
     * the types that need them.
     */
    fun refreshInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            albumContentRepo.updateSmartAlbumInfoDBAsync(categoryId, type, inTeamLib, true)
            if (type.isNeedExistingAlbums()) {
                albumContentRepo.updateSmartExistingAlbumDB(categoryId, type, true)
            }
        }
    }

    /**
     * Does nothing unless exactly one item is selected. If setting the cover fails, an error
     * snackbar is shown and selection mode stays active.
     */
    fun setSelectedItemAsCover(context: Context) {
        val dataSource = selectionModeManager.provideDataSource(key())
        if (dataSource.selectedItemCount == 1) {
            val imageId = dataSource.hasRemoteImageIdList[0]
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    albumContentRepo.setSmartAlbumCover(categoryId, inTeamLib, imageId, type)
                    SnackbarHelper.show(context.getString(R.string.str_set_cover_success))
                    selectionModeManager.leaveSelectionMode(dataSource.mode)
                }
                    .onFailure { SnackbarHelper.showError(it) }
            }
        }
    }

    /**
     * The returned Job lets the caller track the request. The busy status is posted inside
     * runCatching, and complete is posted in also, so it is sent on both success and failure.
     */
    fun getFaceListAndStartConfirmFace(context: Context): Job {
        val dataSource = selectionModeManager.provideDataSource(key())
        return viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                selectionModeManager.reqStatLiveData.postValue(RequestStatus.busy)
                val cates = dataSource.hasRemoteImageIdList
                val faceList = albumContentRepo.personListFace(categoryId, cates, inTeamLib)
                confirmFaceManager.setFaceList(faceList, inTeamLib)
                context.startActivity(ConfirmFaceActivity.getIntent(context, categoryId))
            }.onFailure { t ->
                SnackbarHelper.showError(t)
            }.also {
                selectionModeManager.reqStatLiveData.postValue(RequestStatus.complete())
            }
        }
    }

    /**
     * Before the first content emission this is an empty helper, so any reader such as
     * checkAlbumHideAfterDelete sees zero images.
     */
    override val timelineHelper: TimelineHelper
        get() = smartAlbumContentLiveData.value ?: TimelineHelper.getEmpty()

    override val currentCategoryId: Long
        get() = categoryId

    override val currentType: AlbumRepository.SmartAlbumType
        get() = type

    override val currentInTeamLib: Boolean
        get() = inTeamLib

    override val smartAlbumInfo: ISmartAlbumItem?
        get() = smartAlbumInfoLiveData.value

    override val existingAlbums: List<AlbumTable>
        get() = existingAlbumsLiveData.value ?: ArrayList()

    override fun getUploadIconStatus(item: ITimelineItem): UploadIconStatus? {
        return uploadIconStateMediator.getUploadIconStatus(item)
    }

    override val isFromSearch: Boolean
        get() = enterFromSearch

    /**
     * Needs the home service, plus the personal flag that matches the current type. Types that are
     * not person, concept or similar pass the flag checks, for example a map album needs only
     * enableHomeService.
     */
    val isDisplayPersonalLib: Boolean
        get() = userSettingsManager.enableHomeService &&
            (userSettingsManager.personalSpaceEnablePerson || !type.isPerson()) &&
            (userSettingsManager.getPersonalSpaceEnableConcept() || !type.isConcept()) &&
            (userSettingsManager.getPersonalSpaceEnableSimilar() || !type.isSimilar())
    /**
     * Works like isDisplayPersonalLib, but requires team management permission and the team flags.
     */
    val isDisplayTeamLib: Boolean
        get() = userSettingsManager.teamSpacePermission.isManagement &&
            (userSettingsManager.teamSpaceEnablePerson || !type.isPerson()) &&
            (userSettingsManager.getTeamSpaceEnableConcept() || !type.isConcept()) &&
            (userSettingsManager.getTeamSpaceEnableSimilar() || !type.isSimilar())

    /**
     * The personal/team tab is shown only when both libraries are available for a type generated
     * from the timeline, and it is hidden while items are being selected.
     */
    val isNeedShowSpaceTab: Boolean
        get() {
            val available =
                isDisplayPersonalLib && isDisplayTeamLib && type.isGenerateFromTimeline()
            val currentMode = selectionModeManager.isSelecting(key())
            return available && !currentMode
        }

    /**
     * Checks only the library currently chosen by inTeamLib.
     */
    val isSupportSpace: Boolean
        get() =
            (!inTeamLib && isDisplayPersonalLib) || (inTeamLib && isDisplayTeamLib)

    /**
     * && binds tighter than ||, so a person album can always set its cover, and a concept album
     * only when not opened from search.
     */
    val canSetCover: Boolean
        get() = type.isPerson() || type.isConcept() && !enterFromSearch

    /**
     * Each access builds a new chain. Lightbox positions for smart album or map subjects become
     * the sectioned index in timelineHelper plus one; positions for other subjects map to -1.
     */
    val albumContentPositionObservable: Observable<Int>
        get() {
            return lightboxViewPositionHelper.getPositionObservable()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .map {
                    when (it.subject) {
                        Subject.SMART_ALBUM, Subject.MAP -> {
                            1 + timelineHelper.getSectionedImageIndex(it.position)
                        }

                        else -> -1
                    }
                }
        }

    // unstack
    fun unstackSelectedItem() {
        // The unstack is logged with the list trigger point before the selected items are
        // unstacked.
        firebaseAnalyticsHelper.logUnstack(FirebaseAnalyticsHelper.StackOpTriggerPoint.LIST)
        selectionModeManager.unstackSimilar(key(), imageRepo)
    }

    fun removePhotosFromPersonAlbum() {
        selectionModeManager.removePhotosFromPersonAlbum(key(), albumContentRepo, categoryId, inTeamLib)
    }

    fun removePhotosFromConceptAlbum() {
        selectionModeManager.removePhotosFromConceptAlbum(key(), albumContentRepo, categoryId, inTeamLib)
    }

    /**
     * Every SelectionModeManager call here uses this mode to find the selection data source.
     */
    override fun key(): SelectionModeManager.Mode {
        return SelectionModeManager.Mode.SMART_ALBUM
    }

    companion object {
        private const val KEY_CATEGORY_ID = "category_id"
        private const val KEY_TYPE = "type"
        private const val KEY_TITLE = "title"
        private const val KEY_IN_TEAM_LIB = "in_team_lib"
        private const val KEY_ENTER_FROM_SEARCH = "key_enter_from_search"

        /**
         * Builds the arguments that init reads. Keys are left out for null values, non-positive
         * ids and empty titles, so init falls back to its defaults; for example categoryId 0 is
         * not stored, and init reads -1.
         */
        fun getSmartAlbumExtra(
            type: AlbumRepository.SmartAlbumType,
            categoryId: Long? = null,
            inTeamLib: Boolean? = null,
            title: String? = null,
            enterFromSearch: Boolean = false
        ): Bundle {
            return bundleOf(KEY_TYPE to type.type, KEY_ENTER_FROM_SEARCH to enterFromSearch).apply {
                categoryId?.takeIf { it > 0 }?.also { putLong(KEY_CATEGORY_ID, it) }
                inTeamLib?.also { putBoolean(KEY_IN_TEAM_LIB, it) }
                title?.takeIf { it.isNotEmpty() }?.also { putString(KEY_TITLE, it) }
            }
        }
    }
}
