/*
 * Backs the full-screen lightbox that pages through images from one source: the timeline, an
 * album, a folder, a smart album, a map region or search results. init reads the subject and its
 * parcelable item from a Bundle and subscribes once to the matching repository stream. Each
 * emission is wrapped as IndexedLightboxData and handed through subscriptionConsumer to
 * postImageFromDataSources, which restores the position and publishes to imageLiveData. Assigning
 * originalImageList rebuilds a flattened list in which similar-photo stacks are expanded, and
 * flattenedPosition reads from it. Subject-specific getters and actions read albumItem, folderItem
 * or smartAlbumItem, so they need init to have set the matching one first.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.chromecast.ChromecastHelper
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.FolderRepository
import com.zalvono.projectkailash.datasource.ImageOwnerHelper
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.SearchRepository
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.datasource.sync.SyncAction
import com.zalvono.projectkailash.download.DownloadTaskManager
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionParam
import com.zalvono.projectkailash.ui.delete.DeleteOpManager
import com.zalvono.projectkailash.ui.lightbox.datasource.IndexedLightboxData
import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxDataBehaviorConsumer
import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxProvider
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper
import com.zalvono.projectkailash.ui.lightbox.datasource.getCurrentItem
import com.zalvono.projectkailash.ui.lightbox.datasource.getSubItem
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxFolderItem
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxSmartAlbumItem
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceActivity
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceManager
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.addIfNotEmpty
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.isFalse
import com.zalvono.projectkailash.util.isNullOrDisposed
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.util.map.Directional180DegreeLatLngBounds
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import io.objectbox.reactive.DataSubscription
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the LightboxProvider (item count, items, stack sub-items and positions) and as a
 * SelectionModeScope whose key() picks the selection data source. Stack edits and album removals
 * go through the shared SelectionModeManager, so the single item is first selected there and the
 * manager then acts on that selection.
 */
class LightboxViewModel @Inject constructor(
    override val livePhotoManager: LivePhotoManager,
    public override val chromecastHelper: ChromecastHelper,
    val slideshowManager: SlideshowManager,
    val imageRepo: ImageRepository,
    private val albumContentRepo: AlbumContentRepository,
    private val folderRepo: FolderRepository,
    override val videoPlayManager: VideoPlayManager,
    override val lightboxVideoPlayer: LightboxVideoPlayer,
    private val lightboxViewPositionHelper: LightboxViewPositionHelper,
    private val downloadTaskManager: DownloadTaskManager,
    private val shareBottomSheetHelper: ShareBottomSheetHelper,
    private val nativeShareSheetUtil: NativeShareSheetUtil,
    override val preferenceManager: PreferenceManager,
    private val searchRepo: SearchRepository,
    private val confirmFaceManager: ConfirmFaceManager,
    private val mapViewContentHelper: MapViewContentHelper,
    override val userSettingsManager: UserSettingsManager,
    private val uploadTaskManager: UploadTaskManager,
    private val thumbBindingHelper: ThumbBindingHelper,
    private val imageOwnerHelper: ImageOwnerHelper,
    internal val photoInfoModifyHelper: PhotoInfoModifyHelper,
    override val selectionModeManager: SelectionModeManager,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : VideoPlayableViewModel(), LightboxProvider, SelectionModeScope {
    /**
     * Read from the bundle only on the first init, while position is still unset, so a re-init
     * does not restart a slideshow.
     */
    var startingSlideshow = false

    // Rebuild the flattened list whenever the source list changes
    var originalImageList: List<TimelineImage> by Delegates.observable(emptyList()) { _, _, _ ->
        calculateFlattenList()
    }

    /**
     * Captured from mapViewContentHelper on the first MAP init and kept on later inits, so a
     * re-subscription queries the same region.
     */
    private var mLatLngBounds: Directional180DegreeLatLngBounds? = null
    /**
     * These three are set in init only for the matching subject; reading one under another subject
     * throws UninitializedPropertyAccessException, which is why smartAlbumType wraps its read in
     * runCatching.
     */
    lateinit var albumItem: LightboxAlbumItem
    private lateinit var folderItem: LightboxFolderItem
    private lateinit var smartAlbumItem: LightboxSmartAlbumItem
    /**
     * Team-library flag for the MAP subject; inTeamLib returns it only when the subject is MAP.
     */
    private var mapViewInTeamLib = false
    /**
     * Stays empty unless the subject is a person or concept smart album.
     */
    var title: String = ""
        private set

    /**
     * Index into originalImageList, where a whole similar stack counts as one entry, not into
     * flattenedItemList. Every assignment notifies livePhotoManager, even when the value is
     * unchanged.
     */
    var position: Int = POSITION_UNSET
        set(value) {
            field = value
            livePhotoManager.notifyCurrentItemChanged()
        }

    /**
     * Passed to subscriptionConsumer.matchItem when the position is restored after new data
     * arrives.
     */
    var similarGroupId: Long? = null
    /**
     * Maps a similar-group id to the member index chosen inside that stack. The first read through
     * getSimilarStackPosition stores its default, so later reads return that value until
     * setSimilarStackPosition overwrites it.
     */
    private val similarPositionMap = HashMap<Long, Int>()

    var subject = Subject.TIMELINE
        private set
    /**
     * Backing field for the isFullScreen override; it only records the value and triggers nothing.
     */
    private var isFullscreen = false

    /**
     * Minimum item count for a concept smart album, compared in checkAlbumHideAfterDelete.
     */
    var displayThreshold: Int = 0
        private set
    /**
     * When true, a concept smart album allows neither set-cover nor remove.
     */
    private var enterSmartAlbumFromSearch = false

    /**
     * Set only for the ALBUM subject and cancelled in onCleared.
     */
    private var dataSubscription: DataSubscription? = null
    /**
     * Guards every subscribe helper: a new stream is attached only while this is null or disposed,
     * so calling init again does not subscribe twice.
     */
    private var imageDisposable: Disposable? = null
    /**
     * Kept so a new flatten run can cancel an unfinished one, and so notifyCastingImageChanged can
     * tell whether a run is still going.
     */
    private var calculateFlattenListJob: Job? = null

    val imageLiveData = MutableLiveData<List<TimelineImage>>()
    /**
     * Shared with selectionModeManager, so busy and complete states posted here reach whoever
     * observes the manager.
     */
    val reqStatLiveData = selectionModeManager.reqStatLiveData

    /**
     * Item id of the first widget-preloaded image; while it is set, the stream filter blocks data
     * that no longer contains that item.
     */
    private var appWidgetCurrentItemId: Long? = null
    /**
     * Makes the next maintainPosition match the widget item id instead of the current item, and is
     * cleared after one use.
     */
    private var firstTimeEnteringFromWidget = false
    /**
     * Keeps the latest IndexedLightboxData (read back through get() and matchItem) and forwards
     * each value to postImageFromDataSources.
     */
    private val subscriptionConsumer = LightboxDataBehaviorConsumer.create { images: IndexedLightboxData ->
        postImageFromDataSources(images)
    }

    /**
     * Atomic because it is set from the main thread in notifyCastingImageChanged and read and
     * cleared inside the IO flatten coroutine.
     */
    private val isChromecastWaiting = AtomicBoolean(false)

    /**
     * True when stacks are shown and the entry at position is a similar group, so delete and the
     * other single-item actions affect the chosen stack member rather than the whole group.
     */
    fun isOpOnlyAppliedToSubitem(): Boolean = displaySimilar() && originalImageList.getOrNull(position)?.isSimilarGroup().isTrue()

    //region getters

    val smartAlbumType get() = kotlin.runCatching { smartAlbumItem.type }.getOrNull()
    /**
     * Album and folder subjects take the permission carried by their parcelable item; every other
     * subject allows downloads.
     */
    val downloadPermission: Boolean
        get() = when (subject) {
            Subject.ALBUM -> albumItem.downloadPermission
            Subject.FOLDER -> folderItem.downloadPermission
            else -> true
        }
    /**
     * In an album, the user may manage an item they own, or a team-library item if their
     * team-space permission is management.
     */
    val managePermission: Boolean
        get() = when (subject) {
            Subject.ALBUM -> isCurrentItemOwnedByMe() || (getCurrentItem()?.inTeamLib == true && isTeamSpaceManagement())
            Subject.FOLDER -> folderItem.managePermission
            else -> true
        }

    /**
     * Album, smart album and map subjects are excluded from copy and move.
     */
    val subjectSupportsCopyMove get() = subject.isTimeline() || subject.isFolder() || subject.isSearch()

    /**
     * Only album subjects pass browse parameters to downloads and shares; for any other subject
     * this is null.
     */
    override val paramBuilder: ApiBrowseItem.GetParamBuilder?
        get() = if (subject.isAlbum()) ApiBrowseItem.GetParamBuilder.fromLightboxAlbumItem(albumItem) else null

    override val currentPosition get() = position

    /**
     * A temporary share needs sharing enabled in user settings and a remote copy of the item.
     * Album items also need to be provided by this user, while other subjects reuse
     * downloadPermission.
     */
    private fun isCurrentItemCanTemporaryShare(): Boolean {
        if (!userSettingsManager.enableSharing) return false
        val currentItem = getCurrentItem()
        return currentItem?.hasRemote.isTrue() && when (subject) {
            Subject.ALBUM -> isCurrentItemProvidedByMe()
            else -> downloadPermission
        }
    }

    fun isCurrentItemOwnedByMe() = imageOwnerHelper.isOwnedByMe(getCurrentItem())

    fun isCurrentItemProvidedByMe() = imageOwnerHelper.isProvidedByMe(getCurrentItem())

    fun isCurrentItemCanDownload() = imageOwnerHelper.canDownloadByMe(getCurrentItem(), downloadPermission)

    private fun isTeamSpaceManagement() = userSettingsManager.teamSpacePermission.isManagement

    /**
     * Requires server support for folder covers, a folder subject that is not the root, and manage
     * permission.
     */
    fun isCurrentFolderCanSetCover(): Boolean {
        return isSupportFolderSetCover() && subject.isFolder() && folderItem.isRoot.not() && managePermission
    }

    /**
     * Person albums always qualify; concept albums qualify only when they were not opened from
     * search.
     */
    fun isCurrentSmartAlbumCanSetCover(): Boolean {
        return subject.isSmartAlbum()
                && (smartAlbumItem.type.isPerson()
            || (smartAlbumItem.type.isConcept() && !enterSmartAlbumFromSearch)
                )
    }

    /**
     * Only normal albums qualify, and a shared-with-me album only when this user provided the
     * item.
     */
    fun isCurrentNormalAlbumCanRemove() = subject.isAlbum() && albumItem.albumType.isNormal && (isCurrentItemProvidedByMe() || !albumItem.isSharedWithMe)

    /**
     * Uses the same person and concept rule as isCurrentSmartAlbumCanSetCover.
     */
    fun isCurrentSmartAlbumCanRemove(): Boolean {
        return subject.isSmartAlbum() && (smartAlbumItem.type.isPerson()
                || (smartAlbumItem.type.isConcept() && !enterSmartAlbumFromSearch)
                )
    }

    /**
     * False when there is no current item; otherwise the item decides, given managePermission.
     */
    fun isCurrentItemEditable() = getCurrentItem()?.canEdit(managePermission) ?: false

    fun isSnapshotMode() = photoInfoModifyHelper.isSnapshotMode()

    /**
     * Folder and timeline follow the home screen's library choice, smart album and map use the
     * value passed in, and album and search are always false.
     */
    private val inTeamLib
        get() = when (subject) {
            Subject.FOLDER -> preferenceManager.isHomeInTeamLib
            Subject.TIMELINE -> preferenceManager.isHomeInTeamLib
            Subject.SMART_ALBUM -> smartAlbumItem.inTeamLib
            Subject.MAP -> mapViewInTeamLib
            else -> false
        }

    /**
     * Checks space in the library the current item belongs to, and falls back to the personal
     * library when there is no item.
     */
    fun isCurrentItemSpaceAvailable() = userSettingsManager.isSpaceAvailable(getCurrentItem()?.inTeamLib ?: false)

    /**
     * Unlike isOpOnlyAppliedToSubitem, this checks getCurrentItem() rather than indexing
     * originalImageList directly.
     */
    fun isCurrentItemSimilar(): Boolean = displaySimilar() && getCurrentItem()?.isSimilarGroup().isTrue()

    /**
     * True only when stacks are shown and the current sub-item is explicitly not the top pick; a
     * null sub-item gives false.
     */
    val canSubItemSetTopPick: Boolean
        get() = displaySimilar() && getSubItem()?.isTopPick.isFalse()
//endregion

    internal val context: Context get() = imageRepo.context

    /**
     * Reads the server's advertised capabilities through the repository's connection manager.
     */
    private fun isSupportFolderSetCover(): Boolean {
        return imageRepo.connectionManager.apiCapabilities.isSupportFolderSetCover
    }

    /**
     * Every image with stacks expanded; written by calculateFlattenList on an IO thread.
     */
    var flattenedItemList: List<TimelineImage> = ArrayList()
        private set
    /**
     * For each entry of originalImageList, its start index in flattenedItemList. For example, [A,
     * stack of 3, B] gives indices [0, 1, 4].
     */
    private var flattenedIndices: List<Int> = ArrayList()

    /**
     * Can run again on an existing instance: subject is re-read every time, but position and
     * startingSlideshow are taken from the bundle only while position is unset, and each subscribe
     * helper skips work when a stream is already live.
     */
    fun init(bundle: Bundle) {
        subject = Subject.fromOrdinal(bundle.getInt("subject", Subject.TIMELINE.ordinal))
        if (position == POSITION_UNSET) {
            position = bundle.getInt("starting_position", 0)
            startingSlideshow = bundle.getBoolean("starting_slideshow", false)
        }

        // The branches not listed here (timeline) fall through to subscribeImageObservable.
        when (subject) {
            Subject.SEARCH -> subscribeSearchObservable()
            Subject.SMART_ALBUM -> {
                bundle.run {
                    // On devices where isSdk33() holds, the class-typed getParcelable overload is
                    // used; older devices use the reified form. A missing parcelable skips the
                    // whole branch, including the subscription.
                    if (SdkChecker.isSdk33()) {
                        getParcelable("smart_album_item", LightboxSmartAlbumItem::class.java)
                    } else {
                        getParcelable<LightboxSmartAlbumItem>("smart_album_item")
                    }
                }?.also {
                    smartAlbumItem = it

                    subscribeSmartAlbumObservable(smartAlbumItem.categoryId, smartAlbumItem.type)
                    // Person and concept albums read a title; concept albums also read the display
                    // threshold and whether they were entered from search.
                    if (smartAlbumItem.type.isPerson()) {
                        title = bundle.getString("smart_album_title", "")
                    } else if (smartAlbumItem.type.isConcept()) {
                        title = bundle.getString("smart_album_title", "")
                        displayThreshold = bundle.getInt("display_threshold", 0)
                        enterSmartAlbumFromSearch = bundle.getBoolean("enter_smart_album_from_search", false)
                    }
                }
            }
            Subject.FOLDER -> {
                bundle.run {
                    if (SdkChecker.isSdk33()) {
                        getParcelable("folder_item", LightboxFolderItem::class.java)
                    } else {
                        getParcelable<LightboxFolderItem>("folder_item")
                    }
                }?.also {
                    folderItem = it
                    subscribeFolderObservable(folderItem.folderId)
                }
            }
            Subject.ALBUM -> {
                bundle.run {
                    if (SdkChecker.isSdk33()) {
                        getParcelable("album_item", LightboxAlbumItem::class.java)
                    } else {
                        getParcelable<LightboxAlbumItem>("album_item")
                    }
                }?.also {
                    albumItem = it
                    // Passphrase and shared-with-me status are forwarded so the repository can
                    // query shared or protected albums.
                    subscribeAlbumObservable(albumItem.albumId, albumItem.passphrase, albumItem.isSharedWithMe)
                }
            }
            Subject.MAP -> {
                mapViewInTeamLib = bundle.getBoolean("in_team_lib", false)
                // Keeps earlier bounds so the region stays stable when the ViewModel is
                // re-initialised.
                mLatLngBounds = mLatLngBounds ?: mapViewContentHelper.currentLatLngBounds
                subscribeMapContentObservable()
            }
            else -> subscribeImageObservable()
        }

        // Paired with onLeaveLightbox in onCleared.
        photoInfoModifyHelper.onEnterLightbox()
    }

    /**
     * Contribution is allowed only inside a folder where downloads are permitted.
     */
    override fun hasContributionPermission(): Boolean {
        return subject.isFolder() && downloadPermission
    }

    /**
     * The preload is computed before the guard, so the one-shot widget preload is consumed even
     * when a stream already exists. The album content data subscription is also stored so
     * onCleared can cancel it.
     */
    private fun subscribeAlbumObservable(albumId: Long, passphrase: String = "", isSharedWithMe: Boolean = false) {
        val initialList = handleAppWidgetPreload(albumContentRepo.albumContentImages[albumId])
        if (imageDisposable.isNullOrDisposed()) {
            val albumLiveData = albumContentRepo.observeNormalAlbumContent(albumId, false, null, passphrase, isSharedWithMe)
            dataSubscription = albumLiveData.dataSubscription

            imageDisposable = observeIndexedImageList(initialList, albumLiveData.observable)
        }
    }

    /**
     * Folder and search preloads skip handleAppWidgetPreload, so they neither use nor clear
     * pending widget images.
     */
    private fun subscribeFolderObservable(folderId: Long) {
        val initialList = imageRepo.folderImagesForLightbox
        if (imageDisposable.isNullOrDisposed()) {
            imageDisposable = observeIndexedImageList(initialList, imageRepo.observeFolderImageList(folderId))
        }
    }

    /**
     * The timeline stream is chosen by inTeamLib, which for this subject follows the home library
     * setting.
     */
    private fun subscribeImageObservable() {
        val initialList = handleAppWidgetPreload(imageRepo.timelineHelper.timelineImages)
        if (imageDisposable.isNullOrDisposed()) {
            imageDisposable = observeIndexedImageList(initialList, imageRepo.observeTimelineList(inTeamLib))
        }
    }

    /**
     * The cached content for this type and category id, if any, becomes the preload, unless widget
     * images take its place.
     */
    private fun subscribeSmartAlbumObservable(categoryId: Long, type: AlbumRepository.SmartAlbumType) {
        val initialList = handleAppWidgetPreload(
            albumContentRepo.smartAlbumContentImages[AlbumContentRepository.SmartAlbumKey(type, categoryId)]
        )
        if (imageDisposable.isNullOrDisposed()) {
            imageDisposable = observeIndexedImageList(initialList, albumContentRepo.observeSmartAlbumContentList(categoryId, type, inTeamLib, false))
        }
    }

    /**
     * Starts from the images of the current result timeline and then follows later result updates.
     */
    private fun subscribeSearchObservable() {
        val initialList = searchRepo.getResultTimeline().timelineImages

        if (imageDisposable.isNullOrDisposed()) {
            imageDisposable = observeIndexedImageList(initialList, searchRepo.observeSearchImageResult())
        }
    }

    /**
     * An empty cached map list becomes null, so no preload emission is sent. Without known bounds
     * nothing is subscribed at all.
     */
    private fun subscribeMapContentObservable() {
        val initialList = mapViewContentHelper.timelineImages.takeIf { it.isNotEmpty() }
        mLatLngBounds?.let {
            if (imageDisposable.isNullOrDisposed()) {
                imageDisposable = observeIndexedImageList(
                    initialList,
                    albumContentRepo.observeMapContentList(it, inTeamLib, false)
                )
            }
        }
    }

    /**
     * Snapshots widget images and clears the repository field, so they are used by one lightbox
     * only. For example, with widget images [X, Y], the result is [X, Y], X's id is remembered and
     * the next maintainPosition targets X; with none, the container preload or an empty list is
     * returned.
     */
    private fun handleAppWidgetPreload(containerPreload: List<TimelineImage>?): List<TimelineImage> {
        val appWidgetPreload = imageRepo.widgetImagesForLightbox.toList()
        imageRepo.widgetImagesForLightbox = emptyList()

        return if (appWidgetPreload.isNotEmpty()) {
            appWidgetCurrentItemId = appWidgetPreload.firstOrNull()?.itemId
            firstTimeEnteringFromWidget = true
            appWidgetPreload
        } else {
            containerPreload ?: emptyList()
        }
    }

    /**
     * concatArray emits the preload first and switches to the repository stream only after that,
     * so the pager shows cached data at once. displaySimilar() is re-read for each repository
     * emission. Work runs on the IO scheduler and results arrive on the UI scheduler; errors go to
     * an empty consumer, so they end the stream without any callback.
     */
    private fun observeIndexedImageList(
        preload: List<TimelineImage>?,
        repoObservable: Observable<List<TimelineImage>>
    ): Disposable {
        return Observable.concatArray(
            *listOfNotNull(
                preload?.let { Observable.just(IndexedLightboxData.fromPreload(it)) },
                repoObservable.map { IndexedLightboxData.fromRepo(it, displaySimilar()) }
            ).toTypedArray()
        ).subscribeOn(SchedulerProvider.io())
            .filter { images ->
                // While the widget item is shown, only pass data that still contains it
                val itemId = appWidgetCurrentItemId
                // Passes when no widget item is pending, when the user has left the widget item,
                // or when the data still contains it. For example, while widget item 42 is
                // displayed, a list lacking 42 is dropped, which stops the view jumping away from
                // it.
                itemId == null || itemId != getSubItem()?.itemId || Ref.BooleanRef().also { flag ->
                    images.match(itemId, null, null) { _, _ -> flag.element = true }
                }.element
            }
            .observeOn(SchedulerProvider.ui())
            .subscribe(subscriptionConsumer, Functions.emptyConsumer())
    }

    /**
     * Restores the position after new data arrives. It runs before imageLiveData is updated in
     * postImageFromDataSources, so position already refers to the new list when observers see it.
     */
    private fun maintainPosition() {
        val currentItemId = appWidgetCurrentItemId
        val item = getCurrentItem()
        val currentId: Long
        val mediaStoreId: Long?
        if (firstTimeEnteringFromWidget && currentItemId != null) {
            currentId = currentItemId
            firstTimeEnteringFromWidget = false
            mediaStoreId = null
        } else {
            // With no current item (empty or unset list) there is nothing to match, so the
            // position stays as it is.
            if (item == null) return
            currentId = item.itemId
            mediaStoreId = item.mediaStoreId
        }

        // matchItem reports the item's new index and, for a stack, the group id and member index.
        // getSimilarStackPosition keeps any stored member choice, storing the reported one only if
        // none exists, and the result is written back.
        subscriptionConsumer.matchItem(currentId, mediaStoreId, similarGroupId) { id, idPair ->
            if (displaySimilar() && idPair != null) {
                val (groupId, currentPosition) = idPair
                if (currentPosition >= 0) {
                    val stackPosition = getSimilarStackPosition(groupId, currentPosition)
                    setSimilarStackPosition(groupId, stackPosition)
                }
            }
            position = id
            // Posted after position is assigned, so the helper receives the updated index.
            postPhotoViewPosition()
        }
    }

    /**
     * Publishes the subject together with the index within the unflattened list.
     */
    fun postPhotoViewPosition() = lightboxViewPositionHelper.post(subject, position)

    /**
     * Shares only the sub-item, using the system share sheet where it is supported and the app's
     * bottom sheet otherwise.
     */
    fun shareSubItem(context: Context, fm: FragmentManager) {
        getSubItem()?.also {
            if (SdkChecker.isSupportSystemShareSheet()) {
                context.startActivity(
                    nativeShareSheetUtil.createMediaShareIntent(
                        context, listOf(it), isCurrentItemCanTemporaryShare(), true, paramBuilder
                    )
                )
            } else {
                shareBottomSheetHelper.builder()
                    .setShareList(listOf(it), isCurrentItemCanTemporaryShare(), paramBuilder)
                    .show(fm)
            }
        }
    }

    /**
     * Null when there is no sub-item; otherwise a delete action for that single image.
     */
    fun createDeleteAction(): SyncAction? = getSubItem()?.run { DeleteOpManager.createDeleteAction(listOf(this)) }

    /**
     * Order matters: the modify helper and search results drop the item first, then a stack
     * refresh starts, then timeline or snapshot data is rebuilt from the consumer's last value
     * with the item removed.
     */
    fun onDeleteDone(hasDuplicated: Boolean) {
        getSubItem()?.also { deletedItem ->
            photoInfoModifyHelper.onItemDeleted(deletedItem.itemId)

            if (subject.isSearch()) {
                searchRepo.removeItemFromResult(listOf(deletedItem))
            }

            SnackbarHelper.show(context.getString(R.string.str_item_deleted))

            handleSubitemDeleted()

            // The timeline gets the locally pruned list at once and is then re-subscribed, with
            // the flag depending on hasDuplicated. Snapshot mode must pass force, because
            // otherwise postImageFromDataSources would only check for a top-pick change.
            if (subject.isTimeline() || isSnapshotMode()) {
                val data = calculateCurrentItemList()
                if (subject.isTimeline()) {
                    imageRepo.postTimeline(inTeamLib, data.rawData)
                    imageRepo.subscribeTimeline(inTeamLib, !hasDuplicated)
                }
                if (isSnapshotMode()) {
                    postImageFromDataSources(data, force = true)
                }

                // Sticky, so smart album screens created after this point still receive the cover
                // refresh.
                EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
            }
        }
    }

    /**
     * Only a stack-member delete refreshes the image DB. Errors are swallowed and complete is
     * posted either way, so the busy state always ends.
     */
    private fun handleSubitemDeleted() {
        if (isOpOnlyAppliedToSubitem()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    reqStatLiveData.postValue(RequestStatus.busy)
                    imageRepo.updateImageDB(inTeamLib)
                } catch (e: Throwable) {
                }
                reqStatLiveData.postValue(RequestStatus.complete())
            }
        }
    }

    /**
     * Returns the consumer's data unchanged when there is no sub-item, or when a stack member was
     * deleted in snapshot mode; otherwise it removes the deleted item.
     */
    private fun calculateCurrentItemList(): IndexedLightboxData {
        val data = subscriptionConsumer.get()
        val deletedItem = getSubItem() ?: return data
        return when {
            !isOpOnlyAppliedToSubitem() || !isSnapshotMode() -> data.removeItem(deletedItem, displaySimilar())
            else -> data
        }
    }

    /**
     * After a failed delete the timeline stream is re-subscribed with true.
     */
    fun onDeleteFailed() {
        if (subject.isTimeline()) {
            imageRepo.subscribeTimeline(inTeamLib, true)
        }
    }

    /**
     * Counts the list as it will be after one removal. For example, 5 items with a threshold of 5
     * gives 4 < 5, so a concept album would be hidden; person albums always return false.
     */
    fun checkAlbumHideAfterDelete(): Boolean {
        if (!subject.isSmartAlbum()) return false

        val newSize = originalImageList.size - 1
        return smartAlbumItem.type.isConcept() && newSize < displayThreshold
    }

    //region actions
    fun downloadCurrentFile() {
        // Queues only the sub-item, with album browse parameters when in an album.
        getSubItem()?.run { downloadTaskManager.addToDownloadQueue(listOf(this), paramBuilder) }
    }

    fun backupCurrentItemNow() {
        // Backs up the current item immediately only when isType1() holds for it.
        getCurrentItem()?.takeIf { it.isType1() }?.run { uploadTaskManager.backupTimelineImageNow(listOf(this)) }
    }

    /**
     * Uses the current entry rather than the stack sub-item. For folders the success snackbar
     * comes from the repository callback, and the early return keeps the shared snackbar below
     * from showing twice. Subjects without covers do nothing, and any thrown error becomes an
     * error snackbar.
     */
    fun setCurrentItemAsCover() {
        getCurrentItem()?.also { currentItem ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    when (subject) {
                        Subject.ALBUM -> albumContentRepo.setCover(albumItem.albumId, currentItem.itemId)
                        Subject.FOLDER -> {
                            folderRepo.setCover(
                                folderItem.folderId,
                                listOf(currentItem.itemId),
                                inTeamLib
                            ) {
                                SnackbarHelper.show(context.getString(R.string.str_set_cover_success))
                            }
                            return@launch
                        }
                        Subject.SMART_ALBUM -> {
                            albumContentRepo.setSmartAlbumCover(smartAlbumItem.categoryId, inTeamLib, currentItem.itemId, smartAlbumItem.type)
                        }
                        else -> return@launch
                    }
                    SnackbarHelper.show(context.getString(R.string.str_set_cover_success))
                } catch (e: Throwable) {
                    SnackbarHelper.showError(e)
                }
            }
        }
    }

    /**
     * Does nothing outside album subjects; the snackbar fills the removed count with 1.
     */
    fun removeCurrentItemFromAlbum() {
        getCurrentItem()?.also { currentItem ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    when {
                        !subject.isAlbum() -> return@launch
                        else -> {
                            albumContentRepo.removeFromAlbum(
                                albumItem.albumId,
                                listOf(currentItem.itemId),
                                albumItem.isSharedWithMe,
                                albumItem.passphrase,
                            )
                            SnackbarHelper.show(String.format(context.getString(R.string.str_items_removed), 1))
                        }
                    }
                } catch (e: Throwable) {
                    SnackbarHelper.showError(e)
                }
            }
        }
    }

    /**
     * Reads smartAlbumItem.type first, so it needs a smart album subject. The selection is reset
     * to just the sub-item before the manager removes the selected photos from the person album.
     */
    fun removePhotosFromPersonAlbum() {
        val source = selectionModeManager.provideDataSource(key())
        when {
            !smartAlbumItem.type.isPerson() -> {}
            else -> getSubItem()?.also {
                source.deselectAll()
                source.setSelected(listOf(it), true)
                selectionModeManager.removePhotosFromPersonAlbum(key(), albumContentRepo, smartAlbumItem.categoryId, inTeamLib)
            }
        }
    }

    /**
     * Same single-item selection flow as removePhotosFromPersonAlbum, for concept albums.
     */
    fun removePhotosFromConceptAlbum() {
        val source = selectionModeManager.provideDataSource(key())
        when {
            !smartAlbumItem.type.isConcept() -> {}
            else -> {
                getSubItem()?.also {
                    source.deselectAll()
                    source.setSelected(listOf(it), true)
                    selectionModeManager.removePhotosFromConceptAlbum(key(), albumContentRepo, smartAlbumItem.categoryId, inTeamLib)
                }
            }
        }
    }

    /**
     * On IO, selects only the sub-item, loads the faces for its remote image ids, stores them in
     * confirmFaceManager and opens the confirm screen. The busy state is cleared in finally,
     * whatever the outcome.
     */
    fun getFaceListAndStartConfirmFace(context: Context) {
        val source = selectionModeManager.provideDataSource(key())
        when {
            !smartAlbumItem.type.isPerson() -> {}
            else -> getSubItem()?.also {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        reqStatLiveData.postValue(RequestStatus.busy)
                        source.deselectAll()
                        source.setSelected(listOf(it), true)
                        val hasRemoteImageIdList = source.hasRemoteImageIdList
                        val list = albumContentRepo.personListFace(smartAlbumItem.categoryId, hasRemoteImageIdList, inTeamLib)
                        confirmFaceManager.setFaceList(list, inTeamLib)
                        context.startActivity(ConfirmFaceActivity.getIntent(context, smartAlbumItem.categoryId))
                    } catch (e: Throwable) {
                        SnackbarHelper.showError(e)
                    } finally {
                        reqStatLiveData.postValue(RequestStatus.complete())
                    }
                }
            }
        }
    }

    /**
     * Removes the item locally only when it moved to the other library and is not a stack; a null
     * flag means the library is unknown and nothing is removed. Folders re-list their images in
     * every case.
     */
    fun afterItemMoved(isMovedToTeamLib: Boolean?) {
        val movedItem = getSubItem()
        if (movedItem != null && isMovedToTeamLib != null && movedItem.inTeamLib != isMovedToTeamLib && !movedItem.isSimilarGroup()) {
            val newImageList = arrayListOf<TimelineImage>().apply {
                addAll(originalImageList)
                remove(movedItem)
            }

            imageLiveData.postValue(newImageList)
        }

        if (subject.isFolder()) {
            imageRepo.listFolderImage(folderItem.folderId, inTeamLib, true)
        }
    }

    /**
     * Only albums need a relation update after a rotation.
     */
    fun afterItemRotated() {
        getSubItem()?.also { currentItem ->
            if (subject.isAlbum()) {
                albumContentRepo.triggerRelationUpdate(albumItem.albumId, currentItem.itemId)
            }
        }
    }

    /**
     * Selects just the sub-item and lets the manager make it the stack's top pick.
     */
    fun setSimilarTopPick() {
        val dataSource = selectionModeManager.provideDataSource(key())
        val item = getSubItem() ?: return
        firebaseAnalyticsHelper.logSetStackCover(FirebaseAnalyticsHelper.StackOpTriggerPoint.LIGHTBOX)
        dataSource.deselectAll()
        dataSource.setSelected(listOf(item), true)
        selectionModeManager.setSimilarTopPick(key(), imageRepo)
    }

    /**
     * Selects just the sub-item and lets the manager take it out of its stack.
     */
    fun removeFromSimilar() {
        val dataSource = selectionModeManager.provideDataSource(key())
        val item = getSubItem() ?: return
        firebaseAnalyticsHelper.logRemoveFromStack(FirebaseAnalyticsHelper.StackOpTriggerPoint.LIGHTBOX)
        dataSource.deselectAll()
        dataSource.setSelected(listOf(item), true)
        selectionModeManager.removePhotosFromSimilar(key(), imageRepo)
    }

    /**
     * Deletes every other member of the current stack, keeping only the displayed sub-item;
     * returns null when there is no stack or no sub-item.
     */
    fun createKeepThisDeleteRestAction(): SyncAction? {
        val similarGroup = getCurrentItem()?.similarGroup ?: return null
        val subItem = getSubItem() ?: return null
        return similarGroup.images
            .filter { it.itemId != subItem.itemId }
            .map { TimelineImage.fromImageTable(it, it.ownerUserId) }
            .run { DeleteOpManager.createDeleteAction(this) }
    }

    /**
     * Collects non-empty address parts from broadest to narrowest and keeps the first
     * MAX_ADDRESS_LEVEL. For example, parts A, B, C, D give "A, B, C"; an unknown address gives an
     * empty string.
     */
    fun queryImageAddressString(itemId: Long): String {
        return imageRepo.queryAddressByItemId(itemId)?.run {
            val addressList = arrayListOf<String>()
            addressList.addIfNotEmpty(country)
            addressList.addIfNotEmpty(state)
            addressList.addIfNotEmpty(county)
            addressList.addIfNotEmpty(city)
            addressList.addIfNotEmpty(town)
            addressList.addIfNotEmpty(district)
            addressList.addIfNotEmpty(village)
            addressList.addIfNotEmpty(route)
            addressList.addIfNotEmpty(landmark)
            val truncatedList = if (addressList.size > MAX_ADDRESS_LEVEL) addressList.subList(0, MAX_ADDRESS_LEVEL) else addressList
            return@run TextUtils.join(", ", truncatedList)
        }.orEmpty()
    }

    /**
     * In snapshot mode, new data is not applied unless force is set; it is only checked for a
     * top-pick change. Otherwise the position is restored and the raw list is published.
     */
    private fun postImageFromDataSources(images: IndexedLightboxData, force: Boolean = false) {
        when {
            isSnapshotMode() && !force -> tryHandleTopPickChanged(images)
            else -> {
                maintainPosition()
                imageLiveData.value = images.rawData
            }
        }
    }

    /**
     * Applies the data only when another member of the current stack now sits at the current
     * index, meaning the group's top pick changed. It stops at the first such member, and the
     * forced post re-runs maintainPosition.
     */
    private fun tryHandleTopPickChanged(images: IndexedLightboxData) {
        val current = position
        val group = originalImageList.getOrNull(current)
        if (!isSnapshotMode() || group == null || !group.isSimilarGroup()) return

        val snapshot = group.similarGroup?.images?.map { TimelineImage.fromImageTable(it) } ?: emptyList()

        // Another stack member now sits at the current position: the top pick changed
        for (i in snapshot.indices) {
            if (snapshot[i].itemId == group.itemId) continue
            if (Ref.BooleanRef().also { flag ->
                images.match(snapshot[i]) { index, _ ->
                    if (index == current) {
                        flag.element = true
                        postImageFromDataSources(images, force = true)
                    }
                }
            }.element) {
                break
            }
        }
    }
    //endregion

    override fun displaySimilar(): Boolean {
        // Stacks are shown only on the timeline, when enabled for its library, and in similar-type
        // smart albums.
        return when (subject) {
            Subject.TIMELINE -> userSettingsManager.isEnableSimilar(inTeamLib)
            Subject.SMART_ALBUM -> smartAlbumItem.type.isSimilar()
            else -> false
        }
    }

    /**
     * Cancels any earlier run, so only the latest list is flattened. yield() between entries gives
     * cancellation a point to take effect.
     */
    internal fun calculateFlattenList() {
        calculateFlattenListJob?.cancel()
        calculateFlattenListJob = viewModelScope.launch(Dispatchers.IO) {
            when (!displaySimilar()) {
                true -> {
                    flattenedItemList = originalImageList
                    flattenedIndices = originalImageList.indices.toList()
                }
                else -> {
                    // Each stack adds all its members and records its start index. For example,
                    // [A, stack(g1, g2, g3), B] gives [A, g1, g2, g3, B] with indices [0, 1, 4].
                    var index = 0
                    val imageList = arrayListOf<TimelineImage>()
                    val posList = arrayListOf<Int>()
                    originalImageList.forEach { item ->
                        when {
                            item.isSimilarGroup() -> {
                                item.similarGroup?.also { stack ->
                                    imageList.addAll(stack.images.map { TimelineImage.fromImageTable(it, it.ownerUserId) })
                                    posList.add(index)
                                    index += stack.images.size
                                }
                            }
                            else -> {
                                imageList.add(item)
                                posList.add(index)
                                ++index
                            }
                        }
                        yield()
                    }

                    flattenedItemList = imageList
                    flattenedIndices = posList
                }
            }
            // A cast request that arrived during flattening is served here on the main thread once
            // the list is ready.
            if (isChromecastWaiting.get()) {
                withContext(Dispatchers.Main) {
                    chromecastHelper.showPhoto()
                }
                isChromecastWaiting.set(false)
            }
        }
    }

    override var isFullScreen: Boolean
        get() = isFullscreen
        set(value) {
            isFullscreen = value
        }

    /**
     * Counts unflattened entries, so a stack counts as one page.
     */
    override val itemCount: Int
        get() = originalImageList.size

    /**
     * Returns the modify helper's record for the entry, so pending info edits are reflected; an
     * out-of-range position throws.
     */
    override fun getItem(position: Int): TimelineImage {
        return photoInfoModifyHelper.getTimelineImageRecord(originalImageList[position])
    }

    /**
     * Picks the stored member index of the stack, defaulting to the top pick's index, and returns
     * null when stacks are hidden or the entry is not a stack. isTopPick is copied from the stack
     * table onto the returned record.
     */
    override fun parseSubItem(image: TimelineImage?): ImageTable? {
        if (!displaySimilar()) return null

        val similar = image?.similarGroup
        return similar?.run {
            val topPickIndex = images.indexOfFirst { it.isTopPick }
            val currentIndex = getSimilarStackPosition(groupId, topPickIndex)
            images.getOrNull(currentIndex)?.let { table ->
                photoInfoModifyHelper.getImageTableRecord(table).also { it.isTopPick = table.isTopPick }
            }
        }
    }

    /**
     * Albums contribute with their id and passphrase, folders with their id and download
     * permission, and other subjects with default parameters.
     */
    override fun contributeThumbIfNeeded(image: TimelineImage) {
        val param = when (subject) {
            Subject.ALBUM -> ThumbContributionParam(albumItem.albumId, albumItem.passphrase)
            Subject.FOLDER -> ThumbContributionParam(
                folderId = folderItem.folderId,
                folderPermission = folderItem.downloadPermission
            )
            else -> ThumbContributionParam()
        }

        thumbBindingHelper.contributeThumb(image, param)
    }

    override fun setSimilarStackPosition(groupId: Long, position: Int) {
        similarPositionMap[groupId] = position
    }

    /**
     * getOrPut stores the default on a miss, so the first caller fixes the value for that group.
     */
    override fun getSimilarStackPosition(groupId: Long, defaultPosition: Int) =
        similarPositionMap.getOrPut(key = groupId) { defaultPosition }

    /**
     * Maps the pager index to flattenedItemList. For example, with indices [0, 1, 4], position 1
     * and member 2 chosen, the result is 3; a position outside flattenedIndices gives
     * POSITION_UNSET.
     */
    val flattenedPosition: Int
        get() {
            return flattenedIndices.getOrNull(currentPosition)?.let { index ->
                when {
                    !displaySimilar() -> index
                    else -> {
                        val groupId = getCurrentItem()?.similarGroup?.groupId ?: 0L
                        index + getSimilarStackPosition(groupId, defaultPosition = 0)
                    }
                }
            } ?: POSITION_UNSET
        }

    /**
     * Map views share the smart album selection mode.
     */
    private val mode get() = when (subject) {
        Subject.ALBUM -> SelectionModeManager.Mode.ALBUM
        Subject.FOLDER -> SelectionModeManager.Mode.FOLDER
        Subject.TIMELINE -> SelectionModeManager.Mode.TIMELINE
        Subject.SMART_ALBUM, Subject.MAP -> SelectionModeManager.Mode.SMART_ALBUM
        Subject.SEARCH -> SelectionModeManager.Mode.SEARCH
    }

    override fun key(): SelectionModeManager.Mode = mode
    //region player control

    fun setupChromecast(lifecycleOwner: LifecycleOwner) {
        // This ViewModel is registered as the provider that chromecastHelper reads photos from.
        chromecastHelper.setupProvider(this)
        // On connection the current image is cast, and video resumes if it was playing. The video
        // controller is reconfigured on every change of the session state.
        chromecastHelper.observeIsCastSessionConnected(lifecycleOwner) {
            if (it) {
                notifyCastingImageChanged()
            }
            if (it && isVideoPlaying()) {
                playVideo()
            }
            setupVideoController()
        }
    }

    /**
     * While a flatten run is active, casting is deferred to the end of that run.
     */
    fun notifyCastingImageChanged() {
        if (calculateFlattenListJob?.isActive == true) {
            isChromecastWaiting.set(true)
        } else {
            chromecastHelper.showPhoto()
        }
    }

    /**
     * Configures the controls only when the sub-item can play in the lightbox, passing the inverse
     * of fullscreen, slideshow mode and the cast state.
     */
    fun setupVideoController() {
        if (LightboxVideoPlayer.canPlayInLightbox(getSubItem())) {
            lightboxVideoPlayer.setupVideoController(
                !isFullScreen,
                slideshowManager.isSlideShowMode,
                isCastSessionConnected
            )
        }
    }
    //endregion

    override fun onCleared() {
        // Clears the selection, then stops all background work and streams before the slideshow
        // stops.
        selectionModeManager.provideDataSource(key()).deselectAll()
        calculateFlattenListJob?.cancel()
        dataSubscription?.cancel()
        imageDisposable?.dispose()
        chromecastHelper.resetFlags()
        isChromecastWaiting.set(false)
        slideshowManager.stop()
        // Snapshot mode kept new data from being applied, so the position is matched once more
        // against the last data the consumer held.
        if (isSnapshotMode()) {
            maintainPosition()
        }

        // Paired with onEnterLightbox from init.
        photoInfoModifyHelper.onLeaveLightbox()

        super.onCleared()
    }

    /**
     * Starts the timer only when there is something to show.
     */
    fun startSlideshowTimer() {
        if (originalImageList.isNotEmpty()) {
            slideshowManager.startTimer(this)
        }
    }

    companion object {
        /**
         * Most address parts queryImageAddressString joins.
         */
        private const val MAX_ADDRESS_LEVEL = 3
        /**
         * Marks position as not yet read from the bundle, and flattenedPosition as having no
         * match.
         */
        const val POSITION_UNSET = -1
    }
}
