/*
 * Keeps album screens fed from the local ObjectBox store while refreshing that store from the
 * server in the background. Each observe method builds a local query stream and, in a finally
 * block, can start a refresh, so the stream exists before the network work begins and the refresh
 * writes into the rows the stream watches. Refreshes run on AppScope with the IO dispatcher, page
 * through the server in steps of 1000 and write through ObjectBoxHelper and ImageRepository.
 * Failures become EventBus events or error snackbars depending on their kind and a silent flag.
 * The latest mapped lists are cached per album in two maps.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable_
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.NormalContentImageTable
import com.zalvono.projectkailash.datasource.database.entity.NormalContentImageTable_
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.database.entity.PersonTable_
import com.zalvono.projectkailash.datasource.database.entity.SmartContentAlbumTable_
import com.zalvono.projectkailash.datasource.database.entity.UserInfoTable
import com.zalvono.projectkailash.datasource.database.entity.UserInfoTable_
import com.zalvono.projectkailash.datasource.item.AlbumConditionRequestItem
import com.zalvono.projectkailash.datasource.item.FaceItem
import com.zalvono.projectkailash.datasource.item.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import com.zalvono.projectkailash.ui.timeline.TimelineHelper
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.event.RefreshAlbumConditionEvent
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.util.map.Directional180DegreeLatLngBounds
import io.objectbox.query.QueryBuilder
import io.objectbox.reactive.DataSubscription
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * A singleton, so the caches, the header subject and the single normal-album load job are shared
 * by every caller of the repository.
 */
@Singleton
class AlbumContentRepository @Inject
constructor(
    val context: Context,
    val connectionManager: ConnectionManager,
    private val imageRepository: ImageRepository,
    internal val sortingManager: SortingManager,
    private val userSettingsQueryHelper: UserSettingsQueryHelper,
    private val objectBoxHelper: ObjectBoxHelper
) {
    fun triggerRelationUpdate(albumId: Long, itemId: Long) {
        objectBoxHelper.triggerAlbumContentRelationUpdate(albumId, itemId)
    }

    // Returns a stream of the album's images as TimelineImage together with the ObjectBox
    // subscription that feeds it, so the caller can stop the underlying observer. When updateDb is
    // true, the finally block starts a silent server refresh after the query and stream are set
    // up.
    fun observeNormalAlbumContent(albumId: Long, updateDb: Boolean, loadingPanelHelper: LoadingPanelHelper? = null, passphrase: String = "", isSharedWithMe: Boolean = false, onlyChange: Boolean = true) : AlbumContentSubscription {
        try {
            val query = objectBoxHelper.normalContentImageTableBox.query(NormalContentImageTable_.albumId.equal(albumId)).build()
            val subscribe = query.subscribe()
            // With onlyChange set, the observer skips the initial result, so the current rows
            // reach the stream only through query.publish() when the Rx stream is subscribed.
            if (onlyChange) subscribe.onlyChanges()
            // The BehaviorSubject bridges the ObjectBox observer into Rx and holds the latest list
            // for a subscriber that arrives after a change.
            val behaviorSubject = BehaviorSubject.create<List<NormalContentImageTable>>()
            val dataSubscription = subscribe.observer { data ->
                behaviorSubject.onNext(data)
            }
            // The 500 ms debounce on the IO scheduler collapses a burst of writes, such as several
            // pages inserted in a row, into one emission. Rows whose image relation has no target
            // are dropped.
            val observable = behaviorSubject
                .debounce(500, TimeUnit.MILLISECONDS, SchedulerProvider.io())
                .map { list -> list.mapNotNull { it.image.target } }
                .map { images ->
                    val timelineImages = images.map { TimelineImage.fromImageTable(it) }
                    // Caches the latest list under the album id; clearAlbumContentImagesById
                    // removes it again.
                    albumContentImages[albumId] = timelineImages
                    // Marks that a database result has been delivered; the refresh sets this back
                    // to false when its first page is non-empty.
                    loadingPanelHelper?.isDatabaseObserved = true
                    timelineImages
                }

            // publish() in doOnSubscribe re-runs the query on each subscription, which gives the
            // first emission when onlyChange suppressed it.
            return AlbumContentSubscription(dataSubscription, observable
                .doOnSubscribe { query.publish() })
        } finally {
            // Always passes silentWhenFail as true, so a refresh already active for this album is
            // not restarted and ordinary errors show no snackbar.
            if (updateDb) updateNormalAlbumContentDBAsync(
                albumId,
                true,
                loadingPanelHelper,
                passphrase,
                isSharedWithMe
            )
        }
    }

    // Starts updateNormalAlbumContentDB on AppScope and keeps its Job, so only one normal-album
    // load is tracked at a time.
    fun updateNormalAlbumContentDBAsync(
        albumId: Long,
        silentWhenFail: Boolean = false,
        loadingPanelHelper: LoadingPanelHelper? = null,
        passphrase: String = "",
        isSharedWithMe: Boolean = false
    ) {
        // A silent request for the album that is already loading is dropped. A non-silent request,
        // or one for another album, falls through and replaces the running job.
        if (isCurrentNormalAlbumContentLoading() && mCurrentFetchingAlbumId == albumId && silentWhenFail)
            return

        // Cancels any earlier job, whatever album it was for, before recording the new album id.
        cancelCurrentNormalAlbumContentLoadJob()
        mCurrentFetchingAlbumId = albumId
        mNormalAlbumContentJob = AppScope.launch(Dispatchers.IO) {
            updateNormalAlbumContentDB(
                albumId,
                silentWhenFail,
                loadingPanelHelper,
                passphrase,
                isSharedWithMe
            )
        }
    }

    // Downloads the album's images page by page and writes each page into the album relation and
    // the image table. Example: 2500 images give pages at offsets 0, 1000 and 2000, holding 1000,
    // 1000 and 500 items, and the 500-item page ends the loop. With exactly 2000 images, a third
    // call at offset 2000 returns an empty page, which is still inserted before the loop stops.
    suspend fun updateNormalAlbumContentDB(
        albumId: Long,
        silentWhenFail: Boolean = false,
        loadingPanelHelper: LoadingPanelHelper? = null,
        passphrase: String = "",
        isSharedWithMe: Boolean = false
    ) {
        try {
            var offset = 0
            do {
                // The sort field and direction are read again for every page, from SortingManager
                // for this album.
                val sortBy = sortingManager.getAlbumSortBy(albumId)
                val sortDirection = sortingManager.getAlbumSortDirection(albumId)
                // The passphrase endpoint is used only when the album is shared with me and a
                // passphrase is given; otherwise the album id is used.
                val list = if (isSharedWithMe && passphrase.isNotEmpty())
                    connectionManager.listSharedWithMeAlbumImages(offset, passphrase, sortBy, sortDirection)
                else
                    connectionManager.listNormalAlbumImages(offset, albumId, sortBy, sortDirection)
                // Only the first page is inserted with the flag set to true; later pages pass
                // false. A non-empty first page also clears isDatabaseObserved until the stream
                // emits again.
                if (offset == 0) {
                    if (list.isNotEmpty())
                        loadingPanelHelper?.isDatabaseObserved = false
                    objectBoxHelper.insertImagesInNormalAlbum(albumId, list, true)
                } else {
                    objectBoxHelper.insertImagesInNormalAlbum(albumId, list, false)
                }
                imageRepository.updateDb(list, loadingPanelHelper)
                // The offset advances by the count received, not by a fixed page size.
                offset += list.size
            } while (list.size >= 1000)
            // Runs only after every page has been fetched and written without error.
            userSettingsQueryHelper.getUserSettingAsync()
        } catch (th: Throwable) {
            // Error kinds are checked in order. A missing album posts LeaveAlbumEvent, and an
            // album-condition error posts RefreshAlbumConditionEvent. The no-space condition error
            // shows a snackbar even in silent mode; other errors show one only when not silent.
            if (ApiException.determineAlbumNotExistsError(th)) {
                EventBus.getDefault()
                    .post(LeaveAlbumEvent())
            } else if (ApiException.determineAlbumConditionError(th)) {
                EventBus.getDefault()
                    .post(RefreshAlbumConditionEvent())
            } else if (ApiException.determineAlbumConditionNoSpaceError(th) || silentWhenFail.not()) {
                SnackbarHelper.showError(th)
            }
        } finally {
            // Runs on success, failure and cancellation alike, so the loading panel is always told
            // that the server step ended.
            loadingPanelHelper?.postServerDone()
        }
    }


    // Holds the latest TimelineImage list per normal album id, written from the content stream's
    // map step.
    val albumContentImages: HashMap<Long, List<TimelineImage>> = HashMap()
    // Holds the latest list per smart album, keyed by type and category id.
    val smartAlbumContentImages: HashMap<SmartAlbumKey, List<TimelineImage>> = HashMap()
    // Emits true each time notifyHeaderChange does not skip, for the smart album and map content
    // streams.
    val headerIndexChangeSubject = PublishSubject.create<Boolean>()
    // The album id of the most recent load started by updateNormalAlbumContentDBAsync, or -1
    // before any load.
    private var mCurrentFetchingAlbumId: Long = -1
    private var mNormalAlbumContentJob: Job? = null

    // Fetches one page from a random offset with a random sort field and direction, stores it,
    // links it to the album and returns the stored rows. Example: an itemCount of 1500 gives an
    // offset chosen from 0 to 500, while an itemCount under 1000 always starts at 0.
    suspend fun listAlbumImagesOneTime(album: AlbumTable): List<ImageTable> {
        val offset =
            if (album.itemCount < 1000) 0 else (0..album.itemCount - 1000).random()
        val passphrase = album.passphrase ?: ""
        val sortBy = listOf(SortingManager.SortBy.FILENAME, SortingManager.SortBy.TAKEN_TIME).random()
        val sortDirection = listOf(SortingManager.SortDirection.ASC, SortingManager.SortDirection.DESC).random()
        val list = if (album.isSharedWithMe && passphrase.isNotEmpty())
            connectionManager.listSharedWithMeAlbumImages(offset, passphrase, sortBy, sortDirection)
        else
             connectionManager.listNormalAlbumImages(offset, album.id, sortBy, sortDirection)
        // The ids come from the server list, before the image rows are written.
        val identities = list.map { it.itemId }
        val resultItems: List<ImageTable> = imageRepository.updateDb(list, null)
        objectBoxHelper.addItemToNormalAlbum(album.id, identities)
        return resultItems
    }

    fun cancelCurrentNormalAlbumContentLoadJob() {
        mNormalAlbumContentJob?.cancel()
    }

    // isActive is false once the job has finished or been cancelled, so a completed load counts as
    // not loading.
    fun isCurrentNormalAlbumContentLoading(): Boolean {
        return mNormalAlbumContentJob != null && mNormalAlbumContentJob?.isActive.isTrue()
    }

    // Emits the local rows for the album id. When updateDb is true, a silent info refresh starts
    // after the stream is built.
    fun observeNormalAlbumInfo(albumId: Long, updateDb: Boolean, passphrase: String = "", isSharedWithMe: Boolean = false) : Observable<List<AlbumTable>> {
        try {
            return RxQuery.observable(objectBoxHelper.albumTableBox.query(AlbumTable_.id.equal(albumId)).build())
        } finally {
            if (updateDb) updateNormalAlbumInfoDBAsync(albumId, true, passphrase, isSharedWithMe)
        }
    }

    // Fire-and-forget: silentWhenFail only decides whether errors show a snackbar.
    fun updateNormalAlbumInfoDBAsync(albumId: Long, silentWhenFail: Boolean = false, passphrase: String = "", isSharedWithMe: Boolean = false) {
        AppScope.launch(Dispatchers.IO) { updateNormalAlbumInfoDB(
            albumId,
            passphrase,
            isSharedWithMe
        ) { th ->
            if (!silentWhenFail) SnackbarHelper.showError(th)
        } }
    }

    private suspend fun updateNormalAlbumInfoDB(
        albumId: Long,
        passphrase: String = "",
        isSharedWithMe: Boolean = false,
        doWhenFail: (Throwable) -> Unit
    ) {
        // Any error, whether from the server call or the database write, goes to doWhenFail
        // instead of being thrown.
        try {
            val list = getAlbumInfoFromServer(albumId, passphrase, isSharedWithMe)
            // A temporarily shared album is only kept while it is still shared.
            if (list.isNotEmpty() && (!list[0].temporaryShared || list[0].isShared)) {
                objectBoxHelper.insertNormalAlbumTable(list)
            } else {
                // An empty server answer, or a temporarily shared album that is no longer shared,
                // removes the local row and posts LeaveAlbumEvent.
                objectBoxHelper.albumTableBox.query(AlbumTable_.id.equal(albumId)).build().remove()
                EventBus.getDefault()
                    .post(LeaveAlbumEvent())
            }
        } catch (th: Throwable) {
            doWhenFail(th)
        }
    }

    suspend fun getAlbumInfoFromServer(
        albumId: Long,
        passphrase: String = "",
        isSharedWithMe: Boolean = false,
    ): List<NormalAlbumObjectVo> {
        // Follows the same passphrase rule as the content fetch: the passphrase lookup needs both
        // the shared-with-me flag and a non-empty passphrase.
        return if (isSharedWithMe && passphrase.isNotEmpty())
            connectionManager.getNormalAlbumByPassphrase(passphrase)
        else
            connectionManager.getNormalAlbumById(albumId)
    }

    // The server change comes first, and if it throws, no refresh is started. The refresh shows
    // errors because silentWhenFail defaults to false.
    suspend fun setCover(albumId: Long, itemId: Long) {
        connectionManager.albumSetCover(albumId, itemId)
        updateNormalAlbumInfoDBAsync(albumId)
    }

    // The sticky post keeps the last RefreshSmartAlbumCoverEvent in EventBus, so subscribers that
    // register later still receive it.
    suspend fun setSmartAlbumCover(smartAlbumId: Long, inTeamLib: Boolean, itemId: Long, type: AlbumRepository.SmartAlbumType) {
        connectionManager.smartAlbumSetCover(smartAlbumId, itemId, inTeamLib, type)
        updateSmartAlbumInfoDBAsync(smartAlbumId, type, inTeamLib)
        EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
    }

    // A non-empty passphrase alone selects the shared-with-me endpoint. It is also passed on as
    // the shared flag to the non-silent info refresh, which runs after the local relation is
    // extended.
    suspend fun addToAlbum(idList: List<Long>, albumId: Long, passphrase: String? = null) {
        if (!passphrase.isNullOrEmpty())
            connectionManager.addItemToSharedWithMe(passphrase, idList)
        else
            connectionManager.addItemToAlbum(albumId, idList)
        objectBoxHelper.addItemToNormalAlbum(albumId, idList)
        updateNormalAlbumInfoDBAsync(albumId, false, passphrase ?: "", !passphrase.isNullOrEmpty())
    }

    // Unlike addToAlbum, the endpoint here is chosen by isSharedWithMe alone. Locally, only the
    // album relation rows are removed; the image rows stay.
    suspend fun removeFromAlbum(albumId: Long, idList: List<Long>, isSharedWithMe: Boolean = false, passphrase: String = "") {
        if (isSharedWithMe)
            connectionManager.deleteItemFromShareWithMe(passphrase, idList)
        else
            connectionManager.deleteItemFromAlbum(albumId, idList)
        val box = objectBoxHelper.normalContentImageTableBox
        val imageIdProperty = NormalContentImageTable_.imageId
        val normalImageTableByAlbumId = NormalContentImageTable_.albumId.equal(albumId)
        // Example: 250 ids give queries for 100, 100 and 50 ids, and all matches are removed in
        // one call. An empty list skips the local work entirely.
        if (idList.isNotEmpty()) {
            val itemToDeleteList = mutableListOf<NormalContentImageTable>()
            // Query the ids in chunks of 100.
            idList.chunked(100).forEach {  smallArray ->
                val normalImageTables = box.query(normalImageTableByAlbumId.and(imageIdProperty.oneOf(smallArray.toLongArray()))).build().find()
                itemToDeleteList.addAll(normalImageTables)
            }
            box.remove(itemToDeleteList)
        }
    }

    // Reads the album's condition and writes it back unchanged through AlbumConditionRequestItem;
    // a null condition does nothing.
    suspend fun refreshAlbumCondition(albumId: Long) {
        connectionManager.getAlbumCondition(albumId)?.let { albumCondition ->
            connectionManager.setAlbumCondition(albumId, AlbumConditionRequestItem.fromAlbumCondition(albumCondition))
        }
    }

    private fun getAlbumProviderQuery(idList: List<Long>) = objectBoxHelper.userInfoTableBox
        .query(UserInfoTable_.id.oneOf(idList.toLongArray())).build()

    // Maps each provider user id to a name from the local user rows; if a result holds duplicate
    // ids, associate keeps the last. The server refresh starts after the stream is built.
    fun observeAlbumProviderMap(idList: List<Long>, updateDb: Boolean = true): Observable<Map<Long, String>> {
        try  {
            return RxQuery.observable(getAlbumProviderQuery(idList))
                .map { list -> list.associate { it.id to it.name } }
        } finally {
            if (updateDb) updateAlbumProviderList(idList)
        }
    }

    // Errors from both the server call and the write are swallowed, so a failed lookup leaves the
    // stream on its old rows. An empty id list makes no call.
    private fun updateAlbumProviderList(idList: List<Long>) {
        if (idList.isEmpty()) return
        AppScope.launch(Dispatchers.IO) {
            try {
                val list = connectionManager.getUserInfoList(idList)
                try {
                    if (list.isNotEmpty()) objectBoxHelper.userInfoTableBox.put(list.map { UserInfoTable.fromUserInfoObjectVo(it) })
                } catch (ignore: Throwable) {
                }
            } catch (ignore: Throwable) {
            }
        }
    }

    // Caches each list under SmartAlbumKey(type, id) and wraps it in a TimelineHelper. Each
    // emission also notifies the header subject unless the type hides its location.
    fun observeSmartAlbumContentWithHeader(
        id: Long,
        type: AlbumRepository.SmartAlbumType,
        inTeamLib: Boolean,
        updateDb: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ): Observable<TimelineHelper> {
        return observeSmartAlbumContentList(id, type, inTeamLib, updateDb, loadingPanelHelper)
            .map { list ->
                smartAlbumContentImages[SmartAlbumKey(type, id)] = list
                loadingPanelHelper?.isDatabaseObserved = true
                notifyHeaderChange(type)
                TimelineHelper(context, list)
            }
    }

    fun observeSmartAlbumContentList(
        id: Long,
        type: AlbumRepository.SmartAlbumType,
        inTeamLib: Boolean,
        updateDb: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ): Observable<List<TimelineImage>> {
        try {
            // The types listed here are built from timeline image rows selected by type. Every
            // other type reads the smart category's join rows and their image targets.
            val observable = when (type) {
                AlbumRepository.SmartAlbumType.SIMILAR,
                AlbumRepository.SmartAlbumType.VIDEO,
                AlbumRepository.SmartAlbumType.RECENTLY_ADDED,
                AlbumRepository.SmartAlbumType.PANORAMA,
                AlbumRepository.SmartAlbumType.MOTION_PHOTO,
                AlbumRepository.SmartAlbumType.LIVE ->
                    objectBoxHelper.querySmartContentFromTimeline(type, inTeamLib)
                        .map { list -> list.map { TimelineImage.fromImageTable(it) } }
                else ->
                    objectBoxHelper.querySmartContentFromSmartCategory(id, type)
                        .map { list -> list.map { TimelineImage.fromImageTable(it.image.target) } }
            }
            // Uses the same 500 ms debounce as the normal album content stream.
            return observable.debounce(500, TimeUnit.MILLISECONDS, SchedulerProvider.io())
        } finally {
            if (updateDb)
                updateSmartAlbumContentDbFromAPIAsync(id, type, inTeamLib, true, loadingPanelHelper)
        }
    }

    fun updateSmartAlbumContentDbFromAPIAsync(
        id: Long,
        type: AlbumRepository.SmartAlbumType,
        inTeamLib: Boolean,
        silentWhenFail: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ) {
        // Map and timeline-generated types refresh the image database through ImageRepository.
        // Every other type pages through the smart album API on its own coroutine.
        if (type.isMap() || type.isGenerateFromTimeline()) {
            imageRepository.updateImageDBAsync(inTeamLib, silentWhenFail, loadingPanelHelper)
        } else {
            AppScope.launch(Dispatchers.IO) {
                updateSmartAlbumContentDbFromAPI(id, type, inTeamLib, silentWhenFail, loadingPanelHelper)
            }
        }
    }

    // Turns silentWhenFail into the failure callback, so a snackbar appears only when not silent.
    suspend fun updateSmartAlbumContentDbFromAPI(
        id: Long,
        type: AlbumRepository.SmartAlbumType,
        inTeamLib: Boolean,
        silentWhenFail: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ) = updateSmartAlbumContentDbFromAPI(id, type, inTeamLib, loadingPanelHelper) { th ->
        if (!silentWhenFail) SnackbarHelper.showError(th)
    }

    // Pages the same way as the normal album load: 1000-item pages continue the loop, the first
    // page is inserted with true and later ones with false, and postServerDone runs in every
    // outcome. Unlike that load, every error goes to doWhenFail with no EventBus routing.
    suspend fun updateSmartAlbumContentDbFromAPI(
        id: Long,
        type: AlbumRepository.SmartAlbumType,
        inTeamLib: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null,
        doWhenFail: (Throwable) -> Unit
    ) {
        try {
            var offset = 0
            do {
                val list = connectionManager.listSmartAlbumContent(id, type, offset, inTeamLib)
                if (offset == 0) {
                    if (list.isNotEmpty())
                        loadingPanelHelper?.isDatabaseObserved = false
                    objectBoxHelper.insertImagesInSmartAlbum(id, type, list, true)
                } else {
                    objectBoxHelper.insertImagesInSmartAlbum(id, type, list, false)
                }
                imageRepository.updateDb(list, loadingPanelHelper)
                offset += list.size
            } while (list.size >= 1000)
            userSettingsQueryHelper.getUserSettingAsync()
        } catch (th: Throwable) {
            doWhenFail(th)
        } finally {
            loadingPanelHelper?.postServerDone()
        }
    }

    // Loads one page of a person album from a random offset, as listAlbumImagesOneTime does, but
    // in the server's default order. The ids linked to the person album are taken from the stored
    // rows rather than from the server list.
    suspend fun listPeopleAlbumImagesOneTime(peopleAlbum: PersonTable): List<ImageTable> {
        val offset =
            if (peopleAlbum.itemCount < 1000) 0 else (0..peopleAlbum.itemCount - 1000).random()
        val list = connectionManager.listSmartAlbumContent(
            peopleAlbum.id,
            AlbumRepository.SmartAlbumType.PERSON,
            offset,
            peopleAlbum.inTeamLib
        )
        val resultItems: List<ImageTable> = imageRepository.updateDb(list, null)
        val identities = resultItems.map { it.itemId }
        objectBoxHelper.addItemToSmartAlbum(peopleAlbum.id, AlbumRepository.SmartAlbumType.PERSON, identities)
        return resultItems
    }

    // A null type, as passed by the map streams, always emits.
    internal fun notifyHeaderChange(type: AlbumRepository.SmartAlbumType?) {
        if (type != null && type.hideLocation) return
        headerIndexChangeSubject.onNext(true)
    }

    // Caches nothing. Each emission marks the database as observed, notifies the header and wraps
    // the list in a TimelineHelper.
    fun observeMapContentWithHeader(
        latLngBounds: Directional180DegreeLatLngBounds,
        inTeamLib: Boolean,
        updateDb: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ): Observable<TimelineHelper> {
        return observeMapContentList(latLngBounds, inTeamLib, updateDb, loadingPanelHelper)
            .map { list ->
                loadingPanelHelper?.isDatabaseObserved = true
                notifyHeaderChange(null)
                TimelineHelper(context, list)
            }
    }

    // This refresh is not silent, so errors show a snackbar, and this stream has no debounce.
    fun observeMapContentList(
        latLngBounds: Directional180DegreeLatLngBounds,
        inTeamLib: Boolean,
        updateDb: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ): Observable<List<TimelineImage>> {
        try {
            val observable = objectBoxHelper.queryTimelineImageFromLatLngBounds(latLngBounds, inTeamLib)
                .map { list -> list.map { TimelineImage.fromImageTable(it) } }
            return observable
        } finally {
            if (updateDb)
                imageRepository.updateImageDBAsync(inTeamLib, false, loadingPanelHelper)
        }
    }

    // Sets isDatabaseObserved on each emission before mapping the rows; the refresh started here
    // is not silent.
    fun observeTimelineImageWithValidGps(inTeamLib: Boolean, updateDb: Boolean, loadingPanelHelper: LoadingPanelHelper? = null): Observable<List<TimelineImage>> {
        try {
            val observable = objectBoxHelper.queryTimelineImageWithValidGps(inTeamLib)
                .map { list ->
                    loadingPanelHelper?.isDatabaseObserved = true
                    list.map { TimelineImage.fromImageTable(it) }
                }
            return observable
        } finally {
            if (updateDb)
                imageRepository.updateImageDBAsync(inTeamLib, false, loadingPanelHelper)
        }
    }

    // Keeps only the rows that implement ISmartAlbumItem; the refresh started here is silent.
    fun observeSmartAlbumInfo(
        categoryId: Long,
        type: AlbumRepository.SmartAlbumType,
        inTeamLib: Boolean,
        updateDb: Boolean
    ): Observable<List<ISmartAlbumItem>> {
        try {
            return objectBoxHelper.querySmartAlbumsById(categoryId, type)
                .map { list -> list.filterIsInstance<ISmartAlbumItem>() }
        } finally {
            if (updateDb) updateSmartAlbumInfoDBAsync(categoryId, type, inTeamLib, true)
        }
    }

    fun updateSmartAlbumInfoDBAsync(
        categoryId: Long,
        type: AlbumRepository.SmartAlbumType,
        inTeamLib: Boolean,
        silentWhenFail: Boolean = false
    ) {
        AppScope.launch(Dispatchers.IO) { updateSmartAlbumInfoDB(categoryId, type, inTeamLib) { th ->
            if (!silentWhenFail) SnackbarHelper.showError(th)
        } }
    }

    // Asks the server about the one category id and hands the answer to refreshSmartCategoryItem,
    // which writes the local rows.
    private suspend fun updateSmartAlbumInfoDB(
        categoryId: Long,
        type: AlbumRepository.SmartAlbumType,
        inTeamLib: Boolean,
        doWhenFail: (Throwable) -> Unit
    ) {
        try {
            val list = connectionManager.getSmartAlbumById(type, listOf(categoryId), inTeamLib)
            objectBoxHelper.refreshSmartCategoryItem(categoryId, type, inTeamLib, list)
        } catch (th: Throwable) {
            doWhenFail(th)
        }
    }

    // Matches the category type string case-insensitively and drops join rows whose album target
    // is missing.
    fun observeSmartExistingAlbum(categoryId: Long, type: AlbumRepository.SmartAlbumType, updateDb: Boolean): Observable<List<AlbumTable>> {
        try {
            return RxQuery.observable(objectBoxHelper.smartContentAlbumTableBox
                .query(SmartContentAlbumTable_.categoryId.equal(categoryId)
                    .and(SmartContentAlbumTable_.categoryType.equal(type.type, QueryBuilder.StringOrder.CASE_INSENSITIVE))).build())
                .map { list -> list.mapNotNull { it.album.target } }
        } finally {
            if (updateDb) updateSmartExistingAlbumDB(categoryId, type, true)
        }
    }

    // All pages are collected before replaceAlbumsInSmartAlbum is called, so a failure on any page
    // leaves the stored albums as they were.
    fun updateSmartExistingAlbumDB(categoryId: Long, type: AlbumRepository.SmartAlbumType, silentWhenFail: Boolean = false) {
        AppScope.launch(Dispatchers.IO) {
            val list: ArrayList<NormalAlbumObjectVo> = ArrayList()
            try {
                var offset = 0
                do {
                    val albumList = connectionManager.listSmartExistingAlbum(categoryId, type, offset)
                    list.addAll(albumList)
                    offset += albumList.size
                } while (albumList.size >= 1000)
                objectBoxHelper.replaceAlbumsInSmartAlbum(categoryId, type, list)
            } catch (th: Throwable) {
                if (silentWhenFail.not()) SnackbarHelper.showError(th)
            }
        }
    }


    suspend fun personListFace(personId: Long, itemIdList: List<Long>, inTeamLib: Boolean): List<FaceItem> {
        return connectionManager.personListFace(personId, itemIdList, inTeamLib)
    }

    // Face ids are looked up first, because the delete call takes face ids rather than item ids.
    // The local person album loses the items only after the server delete succeeds.
    suspend fun personDeleteFace(personId: Long, itemIdList: List<Long>, inTeamLib: Boolean) {
        val faceIdList = personListFace(personId, itemIdList, inTeamLib).map { it.id }
        connectionManager.personDeleteFace(personId, faceIdList, inTeamLib)
        objectBoxHelper.removeFromPersonAlbum(personId, itemIdList)
        EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
    }

    // Runs the server call, then the local hide, then the sticky cover event; a server error stops
    // the later steps.
    suspend fun conceptHideItem(conceptId: Long, itemIdList: List<Long>, inTeamLib: Boolean) {
        connectionManager.conceptHideItem(conceptId, itemIdList, inTeamLib)
        objectBoxHelper.hideFromConceptAlbum(conceptId, itemIdList)
        EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
    }

    fun clearAlbumContentImagesById(albumId: Long) {
        albumContentImages.remove(albumId)
    }

    fun clearSmartAlbumContentImagesById(type: AlbumRepository.SmartAlbumType, albumId: Long) {
        smartAlbumContentImages.remove(SmartAlbumKey(type, albumId))
    }

    /**
     * check people album exist, will update people album data when checking
     *
     * @param peopleId id of the people album
     * @param inTeamLib whether the people album is in the team library
     * @return true if the people album is still in the database
     */
    suspend fun checkPeopleAlbumExist(
        peopleId: Long,
        inTeamLib: Boolean
    ): Boolean {
        // The empty callback swallows errors, so after a failure the answer reflects the rows
        // already stored.
        val type = AlbumRepository.SmartAlbumType.PERSON
        updateSmartAlbumInfoDB(
            peopleId,
            type,
            inTeamLib
        ) { }
        return objectBoxHelper.personTableBox.query(PersonTable_.id.equal(peopleId)).build().findFirst() != null
    }

    /**
     * check normal album exist, will update normal album data when checking
     *
     */
    suspend fun checkNormalAlbumExist(album: AlbumTable): Boolean {
        // The refresh can remove the row and post LeaveAlbumEvent when the server reports the
        // album gone or no longer shared. Errors are swallowed, so after a failure the check reads
        // the existing rows.
        updateNormalAlbumInfoDB(album.id, album.passphrase ?: "", album.isSharedWithMe) { }
        return objectBoxHelper.albumTableBox.query(AlbumTable_.id.equal(album.id)).build().findFirst() != null
    }

 // Pairs the stream with the ObjectBox subscription that feeds it; cancelling dataSubscription
 // stops new rows from reaching the BehaviorSubject.
 data class AlbumContentSubscription(
     val dataSubscription: DataSubscription,
     val observable: io.reactivex.Observable<List<TimelineImage>>
 )

    // A data class, so an equal type and category id address the same cache entry.
    data class SmartAlbumKey(
        val type: AlbumRepository.SmartAlbumType,
        val categoryId: Long
    )
}
