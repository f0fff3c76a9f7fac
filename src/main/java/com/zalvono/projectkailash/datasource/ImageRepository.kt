/*
 * Keeps the local ObjectBox image tables in step with the server for the personal and team spaces,
 * and exposes them as Rx streams for the timeline, folders and image details. updateImageDBAsync
 * and updateImageDB pick between a full paged listing (listTimeline) and incremental diffs
 * (fetchDiff). Both flows persist progress in DiffVersionManager so a later run can resume or
 * restart. Remote rows go through updateDb, which writes them and hands them to
 * LocalMappingManager. Timeline changes come back through a single ObjectBox subscription that
 * pushes into a per-space stream. The remaining methods build location headers from address
 * tables, resolve share and cache files, and send edits to the server before pulling a diff.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.AddressTable
import com.zalvono.projectkailash.datasource.database.entity.FolderImageTable_
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.database.entity.ImageAddressTable
import com.zalvono.projectkailash.datasource.database.entity.ImageAddressTable_
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.database.entity.PersonTable_
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.datasource.database.entity.TagTable
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.datasource.device.showOnTimelineCondition
import com.zalvono.projectkailash.datasource.device.type2Condition
import com.zalvono.projectkailash.datasource.glide.util.GlideExtensions
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.exception.ItemEditException
import com.zalvono.projectkailash.datasource.network.exception.ItemNotExistedException
import com.zalvono.projectkailash.datasource.network.vo.SimilarVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.download.DownloadItem
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.ui.editor.EditorViewModel
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.ui.timeline.TimelineHelper
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.util.CacheUtils
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.LogUtils
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.sharing.SharingProvider
import com.zalvono.sylibx.syhttp3.relay.RelayException
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import io.objectbox.query.QueryBuilder
import io.objectbox.reactive.DataSubscriptionList
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

/**
 * One instance serves both spaces; most methods take inTeamLib to choose the personal (false) or
 * team (true) side of each table, flag and stored version.
 */
@Singleton
class ImageRepository @Inject constructor(
    val context: Context,
    val connectionManager: ConnectionManager,
    internal val preferenceManager: PreferenceManager,
    private val sortingManager: SortingManager,
    private val userSettingsManager: UserSettingsManager,
    private val userSettingsQueryHelper: UserSettingsQueryHelper,
    internal val diffVersionManager: DiffVersionManager,
    private val objectBoxHelper: ObjectBoxHelper,
    private val photoBackupConfig: PhotoBackupConfig,
    private val photoInfoModifyHelper: PhotoInfoModifyHelper,
    private val localMappingManager: LocalMappingManager,
    internal val similarRepository: SimilarRepository,
) {

    /**
     * GPS refresh job for each space, kept so a second checkMigrateGps call reuses a job that is
     * still active instead of starting another, and so logoutClean can cancel it.
     */
    private var refreshPersonalTimelineGpsJob: Job? = null
    private var refreshTeamTimelineGpsJob: Job? = null
    /**
     * Shared by checkMigrateGps and listTimeline; whichever runs last overwrites it, and
     * listTimeline sets it back to null when it finishes.
     */
    private var timelineLoadingPanelHelper: LoadingPanelHelper? = null

    /**
     * A PublishSubject, so subscribers only see header changes emitted after they subscribe.
     */
    private val headerIndexChangeSubject = PublishSubject.create<Boolean>()

    /**
     * Holds the ObjectBox subscription made by subscribeTimeline; cancelling it stops delivery for
     * whichever space was subscribed.
     */
    private val timelineSubscriptions = DataSubscriptionList()
    /**
     * get(inTeamLib) returns the per-space stream that postTimeline feeds and observeTimelineList
     * reads.
     */
    private val timelineObservableWrapper = TimelineObservableWrapper()

    /**
     * Set by updateImageDBAsync and updateImageDB with compareAndSet, so only one update per space
     * runs at a time; an overlapping call returns without fetching anything.
     */
    internal val isFetchingPersonalTimeline = AtomicBoolean(false)
    internal val isFetchingTeamTimeline = AtomicBoolean(false)

    /**
     * The helper last built by getCurrentTimelineByViewMode.
     */
    var timelineHelper: TimelineHelper = TimelineHelper.getEmpty()
    var widgetImagesForLightbox: List<TimelineImage> = emptyList()
    var folderImagesForLightbox: List<TimelineImage> = emptyList()

    /**
     * One lock object per cache path, so concurrent getCacheFile calls for the same path wait for
     * each other while different paths proceed in parallel. A null path is a valid key, so every
     * request without a path shares one lock.
     */
    private val downloadToCacheLockMap = HashMap<String?, Any>()

    private val isBackupToTeamSpace: Boolean
        get() = photoBackupConfig.backupDestinationSpace.isTeamSpace

    /**
     * Owner written on locally created rows: 0 when backing up to the team space, otherwise the
     * stored user id if it is positive, otherwise null.
     */
    private val ownerId: Long?
        get() = when {
            isBackupToTeamSpace -> 0
            preferenceManager.userInfoId > 0 -> preferenceManager.userInfoId
            connectionManager.isLinked -> null
            else -> null
        }

    /**
     * Uses onlyChanges = false so the current query result is delivered at once rather than only
     * after the next change. Each emitted list is rebuilt in the stored view mode, which also
     * updates timelineHelper and emits a header change.
     */
    fun observeTimelineHelper(inTeamLib: Boolean, loadingPanelHelper: LoadingPanelHelper? = null): Observable<TimelineHelper> {
        return observeTimelineList(inTeamLib, false).map { imageList ->
            loadingPanelHelper?.databaseObserved(imageList, true)
            getCurrentTimelineByViewMode(TimelineHelper(context, imageList, preferenceManager.timelineViewMode))
        }
    }

    /**
     * Replaces any existing timeline subscription, including one for the other space, before
     * returning the stream. The 500 ms debounce collapses bursts of database writes into their
     * last list; for example, three updates 100 ms apart produce one emission 500 ms after the
     * third.
     */
    fun observeTimelineList(inTeamLib: Boolean, onlyChanges: Boolean = true): Observable<List<TimelineImage>> {
        subscribeTimeline(inTeamLib, onlyChanges)
        return timelineObservableWrapper.get(inTeamLib)
            .debounce(500, TimeUnit.MILLISECONDS, SchedulerProvider.io())
            .subscribeOn(SchedulerProvider.io())
    }

    /**
     * Cancels the previous subscription first, so at most one timeline query is ever observed.
     * Images are ordered newest time first, and itemId ascending breaks ties between equal times.
     */
    fun subscribeTimeline(inTeamLib: Boolean, onlyChanges: Boolean = false) {
        unsubscribeTimeline()
        objectBoxHelper.imageTableBox
            .query(showOnTimelineCondition(inTeamLib, userSettingsManager.isEnableSimilar(inTeamLib)))
            .orderDesc(ImageTable_.time).order(ImageTable_.itemId)
            .build().subscribe(timelineSubscriptions)
            .apply {
                // With onlyChanges the observer skips the initial result and is called only when
                // the query's data changes.
                if (onlyChanges) onlyChanges()
            }
            .observer {
                val imageList = it.map { TimelineImage.fromImageTable(it) }
                // Feeds the same stream that postTimeline exposes, so external callers and the
                // database observer share one path.
                postTimeline(inTeamLib, imageList)
            }
    }

    fun postTimeline(inTeamLib: Boolean, imageList: List<TimelineImage>) {
        timelineObservableWrapper.get(inTeamLib).onNext(imageList)
    }

    fun unsubscribeTimeline() {
        timelineSubscriptions.cancel()
    }

    fun observeHeaderChange(): Observable<Boolean> {
        return headerIndexChangeSubject
    }

    /**
     * Runs on AppScope's IO dispatcher and returns at once. The GPS check starts its own job and
     * does not wait, so only the listing or diff step is covered by the per-space flag. The
     * finally block clears the flag even when a step throws.
     */
    fun updateImageDBAsync(
        inTeamLib: Boolean = preferenceManager.isHomeInTeamLib,
        silentWhenFail: Boolean = false,
        loadingPanelHelper: LoadingPanelHelper? = null,
    ) {
        AppScope.launch(Dispatchers.IO) {
            val fetchingFlag = if (inTeamLib) isFetchingTeamTimeline else isFetchingPersonalTimeline
            if (!fetchingFlag.compareAndSet(false, true)) return@launch
            try {
                checkMigrateGps(inTeamLib, silentWhenFail, loadingPanelHelper)
                if (!diffVersionManager.getTimelineFetchFinished(inTeamLib)) {
                    listTimeline(inTeamLib, loadingPanelHelper)
                } else {
                    fetchDiff(inTeamLib, silentWhenFail, loadingPanelHelper)
                }
            } finally {
                fetchingFlag.set(false)
            }
        }
    }

    /**
     * Suspending form used after similar-group edits; it waits for the listing or diff, and all
     * failures are swallowed by empty handlers. It returns immediately without refreshing when
     * another update for that space holds the flag.
     */
    suspend fun updateImageDB(inTeamLib: Boolean) {
        val fetchingFlag = if (inTeamLib) isFetchingTeamTimeline else isFetchingPersonalTimeline
        if (!fetchingFlag.compareAndSet(false, true)) return
        try {
            checkMigrateGps(inTeamLib, null) { }
            when {
                // listTimeline itself lists similar photos and fetches a diff when it completes,
                // so no extra step is needed in this branch.
                !diffVersionManager.getTimelineFetchFinished(inTeamLib) -> listTimeline(inTeamLib, null) { }
                // A finished timeline with an unfinished similar listing fetches the similar data
                // before applying the diff.
                !diffVersionManager.getSimilarFetchFinished(inTeamLib) -> {
                    similarRepository.listAndMergeSimilarPhotos(inTeamLib) { }
                    fetchDiff(inTeamLib, null) { }
                }
                else -> {
                    fetchDiff(inTeamLib, null) { }
                }
            }
        } finally {
            fetchingFlag.set(false)
        }
    }

    /**
     * Reports a failure through a snackbar unless silentWhenFail is set.
     */
    internal fun checkMigrateGps(inTeamLib: Boolean, silentWhenFail: Boolean = false, loadingPanelHelper: LoadingPanelHelper? = null) {
        checkMigrateGps(inTeamLib, loadingPanelHelper) {
            if (!silentWhenFail) SnackbarHelper.showError(it)
        }
    }

    /**
     * Only acts when a full listing already finished but GPS data was never marked as fetched for
     * that space. It re-lists the whole timeline and stores only items with usable coordinates.
     */
    private fun checkMigrateGps(inTeamLib: Boolean, loadingPanelHelper: LoadingPanelHelper? = null, doWhenFail: (Throwable) -> Unit) {
        if (!preferenceManager.getIsTimelineGpsFetched(inTeamLib) && diffVersionManager.getTimelineFetchFinished(inTeamLib)) {
            timelineLoadingPanelHelper = loadingPanelHelper
            val timelineGpsJob = if (inTeamLib) refreshTeamTimelineGpsJob else refreshPersonalTimelineGpsJob
            // An active job for the space is kept as is; a finished or missing one is replaced by
            // a new launch.
            val newJob = if (timelineGpsJob?.isActive == true) timelineGpsJob else AppScope.launch(Dispatchers.IO) {
                val supportCursor = connectionManager.apiCapabilities.isSupportCursorListTimeline
                val imageObjectVoList = mutableListOf<ImageObjectVo>()
                try {
                    var listedCount = 0
                    var newestItemId: Long? = null
                    do {
                        // Cursor mode asks for items after the last item id seen; offset mode asks
                        // for items after listedCount. The loop stops at the first page with fewer
                        // than 1000 items or when the job is cancelled.
                        val newList = if (supportCursor) {
                            connectionManager.listTimelineById(inTeamLib, newestItemId)
                        } else {
                            connectionManager.listTimelineByOffset(listedCount, inTeamLib)
                        }
                        // Items whose latitude or longitude is exactly 0.0 are dropped along with
                        // items without GPS data.
                        imageObjectVoList.addAll(newList.filter {
                            val geoLocation = it.imageTableAdditional?.gps
                            geoLocation != null && geoLocation.latitude != 0.0 && geoLocation.longitude != 0.0
                        })
                        // Writes in batches once more than 10000 GPS items have built up and the
                        // panel has seen the previous write; otherwise everything waits for the
                        // final write after the loop.
                        if (imageObjectVoList.size > 10000 && timelineLoadingPanelHelper?.isDatabaseObserved == true) {
                            updateDb(imageObjectVoList, timelineLoadingPanelHelper)
                            imageObjectVoList.clear()
                        }
                        listedCount += newList.size
                        newestItemId = newList.lastOrNull()?.itemId
                    } while (isActive && newList.size >= 1000)
                    if (imageObjectVoList.isNotEmpty()) updateDb(imageObjectVoList, null)
                    // Marked as fetched only after the loop and final write complete; a thrown
                    // error skips this line, so the next check retries the whole listing.
                    preferenceManager.setIsTimelineGpsFetched(inTeamLib, true)
                } catch (t: Throwable) {
                    doWhenFail(t)
                } finally {
                    // Reads the shared field when the job ends, so it signals whichever panel
                    // helper was stored last.
                    timelineLoadingPanelHelper?.postServerDone()
                }
            }
            if (inTeamLib) refreshTeamTimelineGpsJob = newJob else refreshPersonalTimelineGpsJob = newJob
        }
    }

    /**
     * Reports a failure through a snackbar unless silentWhenFail is set.
     */
    internal suspend fun fetchDiff(inTeamLib: Boolean, silentWhenFail: Boolean, loadingPanelHelper: LoadingPanelHelper? = null) {
        fetchDiff(inTeamLib, loadingPanelHelper) {
            if (!silentWhenFail) SnackbarHelper.showError(it)
        }
    }

    /**
     * Applies at most five diff pages per call; if the server still reports hasNext after the
     * fifth, the rest waits for the next call. The version is saved after every page, so a failure
     * part-way resumes from the last applied page.
     */
    private suspend fun fetchDiff(inTeamLib: Boolean, loadingPanelHelper: LoadingPanelHelper? = null, doWhenFail: (Throwable) -> Unit) {
        try {
            for (fetchCount in 1..5) {
                val data = connectionManager.getDiff(inTeamLib)
                data.itemDiff?.let {
                    if (!it.modifiedList.isNullOrEmpty()) {
                        // Modified items are written as inserts or updates through updateDb.
                        updateDb(it.modifiedList!!, loadingPanelHelper)
                    }
                    // Deleted and merged ids are handled the same way; a null list is skipped by
                    // listOfNotNull before flattening.
                    val deleteAndMergeList = listOfNotNull(it.deletedList, it.mergedList).flatten()
                    if (deleteAndMergeList.isNotEmpty()) {
                        localMappingManager.clearRelatedDuplicatedFlag(deleteAndMergeList)
                        localMappingManager.onRemoteItemDeleted(deleteAndMergeList) { notifyHeaderChange() }
                    }
                    // Moved items lose their duplicate flags before the move is applied, the same
                    // as deleted ones.
                    if (!it.movedList.isNullOrEmpty()) {
                        localMappingManager.clearRelatedDuplicatedFlag(it.movedList!!)
                        localMappingManager.onRemoteItemMoved(it.movedList!!, inTeamLib)
                    }
                }
                // Each changed similar group is replaced as a whole rather than patched.
                data.similarDiff?.forEach {
                    updateSimilarGroup(inTeamLib, it)
                }
                diffVersionManager.setDiffVersion(data.diffVersion, data.versionTime, inTeamLib)
                // Stops early once the server has no further diff pages.
                if (!data.hasNext) break
            }
            userSettingsQueryHelper.getUserSettingAsync()
            // Success path only; the failure branch below signals the panel itself, or leaves it
            // to listTimeline.
            loadingPanelHelper?.postServerDone()
        } catch (t: Throwable) {
            // An out-of-sync diff cannot be patched: both spaces' tables and diff versions are
            // wiped, and a full listing of this space is run.
            if (ApiException.determineDiffOutOfSyncError(t)) {
                clearAllImageDb()
                // listTimeline ends with its own fetchDiff, so this branch can lead back into
                // fetchDiff once the new listing completes.
                listTimeline(inTeamLib, loadingPanelHelper, doWhenFail)
            } else {
                loadingPanelHelper?.postServerDone()
                doWhenFail(t)
            }
        }
    }

    /**
     * Replaces the group with the given id by removing it and adding it again from the new data,
     * both inside one runInTx call.
     */
    private fun updateSimilarGroup(inTeamLib: Boolean, vo: SimilarVo) {
        objectBoxHelper.runInTx {
            similarRepository.removeSimilarGroup(inTeamLib, vo.id)
            similarRepository.addSimilarGroup(inTeamLib, vo)
        }
    }

    /**
     * Returns without listing, and without marking the fetch finished, when the user lacks
     * management permission for the team space or the home service is off for the personal space.
     * Progress (offset and last item id) is saved after each page, so an interrupted listing
     * resumes from there on the next call.
     */
    internal suspend fun listTimeline(inTeamLib: Boolean, loadingPanelHelper: LoadingPanelHelper? = null, doWhenFail: (Throwable) -> Unit = { }) {
        if ((inTeamLib && !userSettingsManager.teamSpacePermission.isManagement) ||
            !inTeamLib && !userSettingsManager.enableHomeService
        ) {
            return
        }

        timelineLoadingPanelHelper = loadingPanelHelper
        val supportCursor = connectionManager.apiCapabilities.isSupportCursorListTimeline
        // A stored negative offset is read back as 0. For example, an empty first page gives 0 +
        // (0 - 1) = -1 and is saved as -1, and the next call starts again from 0.
        var listedCount = diffVersionManager.getTimelineFetchOffset(inTeamLib).coerceAtLeast(0)
        var newestItemId: Long? = diffVersionManager.getTimelineFetchLastItemId(inTeamLib)

        val allImageList = mutableListOf<ImageObjectVo>()
        try {
            do {
                // Starts over whenever there is no progress, the paging mode changed since the
                // last run, or no last item id was saved (stored as -1). The space's rows are
                // cleared and the diff version is taken before any page is read, so changes made
                // during the listing are picked up by the diff at the end.
                if (listedCount == 0 || diffVersionManager.timelineFetchedByCursor != supportCursor || newestItemId.nullOrNegative()) {
                    // Reset diff version before get anything
                    objectBoxHelper.clearTimelineDataBySpace(inTeamLib)
                    connectionManager.getDiffVer(inTeamLib).apply {
                        diffVersionManager.setDiffVersion(diffVersion, versionTime, inTeamLib)
                    }
                }

                diffVersionManager.timelineFetchedByCursor = supportCursor

                // Page size is taken to be 1000: the loop below continues only while a page has at
                // least that many items.
                val newList = when {
                    supportCursor -> connectionManager.listTimelineById(inTeamLib, newestItemId)
                    else -> connectionManager.listTimelineByOffset(listedCount, inTeamLib)
                }

                // previous list offset was not aligned with current data
                val didOffsetBroken = supportCursor.not() && newestItemId.nullOrNegative().not() &&
                        newList.isNotEmpty() && newestItemId != newList.first().itemId
                // In offset mode each page should begin with the previous page's last item. For
                // example, a first page of 1000 items ending with id 57 sets the offset to 999, so
                // the next page must start with id 57. Any other first id means the server's order
                // shifted, so progress is reset and the next pass clears the space and starts
                // again.
                if (didOffsetBroken) {
                    timelineLoadingPanelHelper?.resetProgressFlags()
                    allImageList.clear()
                    diffVersionManager.setTimelineFetchLastItemId(inTeamLib, -1)
                    diffVersionManager.setTimelineFetchOffset(inTeamLib, 0)
                    newestItemId = null
                    listedCount = 0
                } else {
                    allImageList.addAll(newList)

                    // Writes every page at once on the first initialised run, or when the panel
                    // has seen the previous write; otherwise pages build up and are written
                    // together after the loop.
                    val isFirstTimeFetching = timelineLoadingPanelHelper?.isFirstTimeInited == true
                    val isDbAlreadyObserved = timelineLoadingPanelHelper?.isDatabaseObserved == true
                    if (isFirstTimeFetching || isDbAlreadyObserved) {
                        updateDb(allImageList, timelineLoadingPanelHelper)
                        allImageList.clear()
                    }

                    newestItemId = newList.lastOrNull()?.itemId
                    // -1 stands for "no last item", which nullOrNegative treats as missing on the
                    // next run.
                    diffVersionManager.setTimelineFetchLastItemId(inTeamLib, newestItemId ?: -1)

                    listedCount +=
                        // the last item is listed again as the first item of the next page
                        newList.size - 1
                    // Saved after each page so a later call can continue from here; cursor mode
                    // also saves it, although it pages by item id.
                    diffVersionManager.setTimelineFetchOffset(inTeamLib, listedCount)
                }
            } while (newList.size >= 1000 || (listedCount == 0 && newestItemId == null))
            if (allImageList.isNotEmpty()) {
                updateDb(allImageList, timelineLoadingPanelHelper)
            }
            userSettingsQueryHelper.getUserSettingAsync()
            diffVersionManager.setTimelineFetchFinished(inTeamLib, true)
            // A full listing already includes GPS data, so the separate GPS refresh is not needed
            // for this space.
            preferenceManager.setIsTimelineGpsFetched(inTeamLib, true)
            similarRepository.listAndMergeSimilarPhotos(inTeamLib, doWhenFail)
            // Applies anything that changed on the server since the diff version taken at the
            // start of the listing.
            fetchDiff(inTeamLib, silentWhenFail = true)
        } catch (t: Throwable) {
            doWhenFail(t)
        } finally {
            timelineLoadingPanelHelper?.postServerDone()
            // Cleared so a later GPS job does not signal a panel belonging to this finished
            // listing.
            timelineLoadingPanelHelper = null
        }
    }

    /**
     * @param imageList all need update or insert to db image list
     */
    internal suspend fun updateDb(imageList: List<ImageObjectVo>, loadingPanelHelper: LoadingPanelHelper? = null): List<ImageTable> {
        // Nothing is written while the connection is not linked; both this case and an empty list
        // return an empty result.
        if (imageList.isEmpty() || !connectionManager.isLinked) {
            return emptyList()
        }

        // A copy, because callers clear their list right after this call returns while the
        // launched coroutine below still reads the ids.
        val finalImageList = imageList.toList()

        // Cleared before writing; the batch gates in listTimeline and checkMigrateGps read this
        // flag to decide whether to write again before the observer has caught up.
        loadingPanelHelper?.isDatabaseObserved = false
        objectBoxHelper.insertImageTableFromRemote(finalImageList)
        // Built separately from the stored rows to give LocalMappingManager table objects for
        // pairing remote items with local ones. An item is shared with me when its owner is
        // non-zero and not the current user.
        val imageTableList = finalImageList.map { vo ->
            ImageTable.fromImageObjectVo(objectBoxHelper.imageTableBox, vo, vo.inTeamLib, vo.isSharedWithMe())
        }
        localMappingManager.onRemoteItemInsert(imageTableList)

        // Recording modified items is launched on its own and not awaited, so the returned list
        // does not wait for it.
        AppScope.launch(Dispatchers.IO) {
            putModifiedItemIfNeeded(finalImageList.map { it.itemId })
        }

        return imageTableList
    }

    /**
     * If converting the MediaStore items throws IllegalStateException, nothing is passed to the
     * mapping manager and the failure is only logged.
     */
    fun onLocalItemListedAll(mediaStoreItems: List<MediaStoreItem>, skippedPathWithTimestamp: List<Pair<String, Long>> = emptyList()) {
        try {
            val imageTableList = toImageTableForInsert(mediaStoreItems)
            localMappingManager.onLocalItemListedAll(imageTableList, skippedPathWithTimestamp)
        } catch (e: IllegalStateException) {
            LogUtils.logUidFailWhenListAll()
        }
    }

    /**
     * Same conversion and failure handling as onLocalItemListedAll; the log gets each failing
     * item's path joined with its file name.
     */
    fun onLocalItemModified(mediaStoreItems: List<MediaStoreItem>) {
        try {
            val imageTableList = toImageTableForInsert(mediaStoreItems)
            localMappingManager.onLocalItemInsert(imageTableList)
        } catch (e: IllegalStateException) {
            LogUtils.logUidFailWhenLocalModified(mediaStoreItems.map { "${it.syPath}${it.fileName}" })
        }
    }

    fun onLocalItemDeleted(deletedIds: List<Long>) {
        localMappingManager.onLocalItemDeleted(deletedIds)
    }

    /**
     * Keeps the images of the given helper but rebuilds them in another view mode, stores the
     * result in timelineHelper and emits a header change.
     */
    fun getCurrentTimelineByViewMode(
        originTimelineHelper: TimelineHelper,
        viewMode: TimelineAdapter.ViewMode = preferenceManager.timelineViewMode
    ): TimelineHelper {
        timelineHelper = TimelineHelper(context, originTimelineHelper.timelineImages, viewMode)
        notifyHeaderChange()
        return timelineHelper
    }

    fun notifyHeaderChange() {
        headerIndexChangeSubject.onNext(true)
    }

    /**
     * Month view starts at day 1 of the date's month and year view at January 1, so every date in
     * the same period gives the same range.
     */
    fun getLocation(viewMode: TimelineAdapter.ViewMode, localDate: LocalDate, items: List<TimelineImage>, inTeamLib: Boolean): String {
        return when (viewMode) {
            TimelineAdapter.ViewMode.DAY -> getLocation(viewMode, localDate.year, localDate.monthValue, localDate.dayOfMonth, items, inTeamLib)
            TimelineAdapter.ViewMode.MONTH -> getLocation(viewMode, localDate.year, localDate.monthValue, 1, items, inTeamLib)
            TimelineAdapter.ViewMode.YEAR -> getLocation(viewMode, localDate.year, 1, 1, items, inTeamLib)
        }
    }

    private fun getLocation(
        viewMode: TimelineAdapter.ViewMode,
        year: Int,
        month: Int,
        day: Int,
        items: List<TimelineImage>,
        inTeamLib: Boolean,
    ): String {
        // The range starts at midnight UTC and ends at the start of the next day, month or year,
        // converted to epoch seconds.
        val startTime = LocalDate.of(year, month, day).atStartOfDay(ZoneOffset.UTC)
        val endTime = when (viewMode) {
            TimelineAdapter.ViewMode.DAY -> startTime.plusDays(1)
            TimelineAdapter.ViewMode.MONTH -> startTime.plusMonths(1)
            TimelineAdapter.ViewMode.YEAR -> startTime.plusYears(1)
        }
        return calculateLocation(
            viewMode,
            startTime.toEpochSecond(),
            endTime.toEpochSecond(),
            items,
            inTeamLib,
        )
    }

    /**
     * Goes down the address levels while all items share a single value, up to the view mode's
     * maxAddressLevel. For example, if level 1 gives [X] and level 2 gives [P, Q], the loop stops
     * at level 2 with minor [X] and major [P, Q], and the result is "X - P, Q". If level 1 gives
     * nothing, or only one null or empty value, the result is an empty string.
     */
    private fun calculateLocation(
        viewMode: TimelineAdapter.ViewMode,
        startTime: Long,
        endTime: Long,
        items: List<TimelineImage>,
        inTeamLib: Boolean,
    ): String {
        val maxAddressLevel = viewMode.maxAddressLevel
        var descAndMajorAddress = listOf<String?>()
        var minorAddress = listOf<String?>()
        val imageAddressTableList = objectBoxHelper.distinctItemAddressList(startTime, endTime, items, inTeamLib)
        var level = 1
        do {
            val nearestItemIdAndLevelList = distinctItemAddressLevel(imageAddressTableList, level, viewMode)
            if (nearestItemIdAndLevelList.isEmpty() ||
                (nearestItemIdAndLevelList.size == 1 && nearestItemIdAndLevelList[0].isNullOrEmpty())
            ) break
            // Incremented before the loop test, so with maxAddressLevel 2 the levels examined are
            // 1 and 2 at most.
            level++
            minorAddress = descAndMajorAddress
            descAndMajorAddress = nearestItemIdAndLevelList
        } while (nearestItemIdAndLevelList.size == 1 && level <= maxAddressLevel)

        return getDisplayAddress(descAndMajorAddress, minorAddress)
    }

    /**
     * Day view reads the full address levels 1 to 6, month view the city address levels 1 to 4,
     * and year view only the country address level 1, whatever level is asked for. Levels above
     * the last one read the last level.
     */
    private fun distinctItemAddressLevel(
        imageAddressList: List<ImageAddressTable>,
        level: Int,
        viewMode: TimelineAdapter.ViewMode,
    ): List<String?> {
        val itemIdAndLevelList = imageAddressList.map {
            Pair(it.itemId, when (viewMode) {
                TimelineAdapter.ViewMode.DAY -> {
                    it.address.target.let { address ->
                        when (level) {
                            1 -> address.level1
                            2 -> address.level2
                            3 -> address.level3
                            4 -> address.level4
                            5 -> address.level5
                            else -> address.level6
                        }
                    }
                }
                TimelineAdapter.ViewMode.MONTH -> {
                    it.cityAddress.target.let { address ->
                        when (level) {
                            1 -> address.level1
                            2 -> address.level2
                            3 -> address.level3
                            else -> address.level4
                        }
                    }
                }
                TimelineAdapter.ViewMode.YEAR -> {
                    it.countryAddress.target.level1
                }
            })
        }
        // With zero or one address the value is returned as is, even when it is null. Otherwise
        // values are ordered by how many items carry them, and ties go to the value whose smallest
        // item id is lowest; null can appear as one of the values.
        return if (itemIdAndLevelList.size <= 1) itemIdAndLevelList.map(Pair<Long, String?>::second) else {
            // address -> (occurrence count, smallest item id), most frequent first
            itemIdAndLevelList.groupBy {
                it.second
            }.mapValues {
                it.value.size to it.value.minOf { innerValue -> innerValue.first }
            }.toList().sortedWith(
                compareByDescending<Pair<String?, Pair<Int, Long>>> {
                    it.second.first
                }.thenBy {
                    it.second.second
                }
            ).map {
                it.first
            }
        }
    }

    /**
     * Shows at most the first three non-empty entries of smallList, joined by ", ". When the first
     * entry of largeList is non-empty it is put in front with " - ". An empty or null smallList
     * gives an empty string.
     */
    private fun getDisplayAddress(smallList: List<String?>?, largeList: List<String?>?): String {
        return if (smallList?.isNotEmpty() == true) {
            val list = mutableListOf<String>()
            smallList.forEach {
                if (list.size < 3) {
                    if (it?.isNotEmpty() == true) {
                        list.add(it)
                    }
                } else {
                    // Only skips the current element; forEach keeps going, but nothing more is
                    // added once three entries are collected.
                    return@forEach
                }
            }
            when {
                largeList?.isNotEmpty() == true && largeList[0]?.isNotEmpty() == true ->
                    String.format("%s - %s", largeList[0], TextUtils.join(", ", list))
                else -> TextUtils.join(", ", list)
            }
        } else {
            ""
        }
    }

    /**
     * Emits the folder's images each time its folder-image rows change, debounced by 500 ms and
     * sorted by the folder's own sort key and direction. Links to a missing image (null target or
     * targetId -1) are dropped. With updateAfterServerDone set, the panel is told the database
     * result is not the final one.
     */
    fun observeFolderImageList(folderId: Long, loadingPanelHelper: LoadingPanelHelper? = null, updateAfterServerDone: Boolean = false): Observable<List<TimelineImage>> {
        return RxQuery.observable(
            objectBoxHelper.folderImageTableBox.query(FolderImageTable_.folderId.equal(folderId)).build()
        )
            .debounce(500, TimeUnit.MILLISECONDS, SchedulerProvider.io())
            .map { folderImageTableList ->
                val timelineImageList = folderImageTableList.filter { folderImageTable ->
                    !folderImageTable.image.isNull && folderImageTable.image.targetId != -1L
                }.map { folderImageTable ->
                    TimelineImage.fromImageTable(folderImageTable.image.target)
                }
                val sortedImageList = SortingManager.getSortedImageList(timelineImageList, sortingManager.getFolderSortBy(folderId), sortingManager.getFolderSortDirection(folderId))
                loadingPanelHelper?.databaseObserved(sortedImageList, !updateAfterServerDone)
                sortedImageList
            }
    }

    /**
     * Runs on AppScope's IO dispatcher and reads all pages by offset until a page has fewer than
     * 1000 items. It then writes the images and replaces the folder's contents with exactly the
     * listed items, so images no longer in the folder are unlinked.
     */
    fun listFolderImage(folderId: Long, inTeamLib: Boolean, silentWhenFail: Boolean = false, loadingPanelHelper: LoadingPanelHelper? = null) {
        AppScope.launch(Dispatchers.IO) {
            val folderImageVoList = mutableListOf<ImageObjectVo>()
            try {
                var listedCount = 0
                do {
                    val newList = connectionManager.listFolderImage(listedCount, folderId, inTeamLib)
                    folderImageVoList.addAll(newList)
                    listedCount += newList.size
                } while (newList.size >= 1000)
                if (folderImageVoList.isNotEmpty()) {
                    loadingPanelHelper?.isDatabaseObserved = false
                }
                // Called even for an empty list; updateDb returns early in that case, and the
                // folder is still emptied below.
                updateDb(folderImageVoList, loadingPanelHelper)
                objectBoxHelper.replaceImagesInFolder(folderId, folderImageVoList)
                userSettingsQueryHelper.getUserSettingAsync()
                loadingPanelHelper?.postServerDone()
            } catch (t: Throwable) {
                // A folder permission error leaves the panel without a server-done signal. A
                // missing folder ends quietly. A missing space permission is always shown, and
                // other errors are shown unless silentWhenFail is set.
                if (!ApiException.determineFolderPermissionError(t)) {
                    loadingPanelHelper?.postServerDone()
                }
                when {
                    ApiException.determineFolderNotFoundError(t) -> return@launch
                    (ApiException.determineNoSpacePermissionError(t) || !silentWhenFail) -> SnackbarHelper.showError(t)
                }
            }
        }
    }

    /**
     * ORIGINAL gives a download URL. Other sizes give a thumbnail URL, and SM is swapped for the
     * image's availableSmallSize. cacheKey must not be null for thumbnails, or the !! throws.
     */
    fun getImageUrl(image: TimelineImage, size: ThumbSize, getParamBuilder: ApiBrowseItem.GetParamBuilder? = null): String {
        return when (size) {
            ThumbSize.ORIGINAL -> connectionManager.composeDownloadUnitUrl(false, image.unitId, image.inTeamLib, getParamBuilder)
            else -> {
                val s = if (size == ThumbSize.SM) image.availableSmallSize else size
                connectionManager.composeUnitThumbUrl(image.unitId, image.cacheKey!!, s, false, image.inTeamLib, getParamBuilder)
            }
        }
    }

    /**
     * An unknown id emits an empty ImageTable() instead of nothing. For a found row, people is
     * filled by loading the persons whose ids appear in peopleRelation.
     */
    fun observeImageFullInfo(id: Long): Observable<ImageTable> {
        return RxQuery.observable(objectBoxHelper.imageTableBox.query(ImageTable_.itemId.equal(id)).build())
            .map { imageTables ->
                if (imageTables.isEmpty()) ImageTable()
                else imageTables[0].apply {
                    people = objectBoxHelper.personTableBox.query(
                        PersonTable_.id.oneOf(peopleRelation.map { it.id }.toLongArray())
                    ).build().find()
                }
            }
    }

    /**
     * Returns the table built from the server response, not a row read back after the insert.
     */
    @Throws(ItemNotExistedException::class, RelayException::class, JSONException::class)
    suspend fun updateImageFullInfo(itemId: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): ImageTable {
        val vo = connectionManager.getImageFullInfo(itemId, inTeamLib, getParamBuilder)
        val imageTable = ImageTable.fromImageObjectVo(objectBoxHelper.imageTableBox, vo, inTeamLib, vo.isSharedWithMe())
        objectBoxHelper.insertImageTableFromRemote(listOf(vo))
        localMappingManager.onRemoteItemInsert(listOf(imageTable))
        return imageTable
    }

    /**
     * Reads the latest server data for the item without writing it to the image table. In snapshot
     * mode it copies the stored row's similar-group data into it and records it as modified.
     */
    @Throws(ItemNotExistedException::class, RelayException::class, JSONException::class)
    suspend fun getRotationResult(itemId: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): EditorViewModel.EditResult {
        val vo = connectionManager.getImageFullInfo(itemId, inTeamLib, getParamBuilder)
        val imageTable = ImageTable.fromImageObjectVo(objectBoxHelper.imageTableBox, vo, inTeamLib, vo.isSharedWithMe())
        if (photoInfoModifyHelper.isSnapshotMode()) {
            val similarTable = objectBoxHelper.imageTableBox.query(ImageTable_.itemId.equal(itemId)).build().findFirst()
            similarTable?.let { imageTable.fillSimilarData(it) }
            photoInfoModifyHelper.putModifiedRecord(imageTable)
        }
        return EditorViewModel.EditResult.done(imageTable.cacheKey, imageTable.orientation)
    }

    /**
     * Matches the item and the current accept language ignoring case. Only the first match is
     * used, and null is returned when there is none or its full address link is unset (targetId
     * -1).
     */
    fun queryAddressByItemId(itemId: Long): AddressTable? {
        objectBoxHelper.imageAddressTableBox.query(
            ImageAddressTable_.itemId.equal(itemId)
                .and(ImageAddressTable_.language
                    .equal(Utils.getCurrentAcceptLang(context), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                )
        ).build().find().let {
            return if (it.isEmpty() || it[0].fullAddress.targetId == -1L) null else it[0].fullAddress.target
        }
    }

    fun getSharePhotoUri(item: TimelineImage, useLargePreview: Boolean = false, getParamBuilder: ApiBrowseItem.GetParamBuilder?): Uri {
        return SharingProvider.composeShareUri(item, useLargePreview, getParamBuilder)
    }

    /**
     * Videos and items with isAmeDefect use the original file; others use XL for large previews
     * and SM otherwise. An existing file at the cache path is returned at once. Otherwise a local
     * copy of the original is tried, then a download; a failed download throws IOException.
     */
    @Throws(IOException::class, InterruptedException::class)
    fun getCacheFile(item: TimelineImage, getParamBuilder: ApiBrowseItem.GetParamBuilder?, useLargePreview: Boolean = false): File {
        val size = if (item.type.isVideo() || item.isAmeDefect()) ThumbSize.ORIGINAL else if (useLargePreview) ThumbSize.XL else ThumbSize.SM
        val cacheFilePath = getShareCachePath(item, size)
        // The map is only touched under its own monitor, so two threads asking for the same path
        // always get the same lock object.
        val cacheFileLock = synchronized(downloadToCacheLockMap) {
            downloadToCacheLockMap.getOrPut(cacheFilePath) { Any() }
        }

        synchronized(cacheFileLock) {
            if (cacheFilePath != null) {
                val cacheFile = File(cacheFilePath)
                if (cacheFile.exists()) return cacheFile
            }
            if (item.hasLocal) {
                try {
                    val cachedOrigFilePath = getShareCachePath(item, ThumbSize.ORIGINAL)
                    // Copies to the ORIGINAL path even when a smaller size was asked for, and
                    // returns that file. Any error while copying is ignored so the download below
                    // can still run.
                    val copiedOrigFileUri = copyOrigFileToPrivateCache(item, cachedOrigFilePath)
                    if (copiedOrigFileUri != null) return File(copiedOrigFileUri)
                } catch (ignore: Throwable) {
                }
            }
            return connectionManager.downloadFileToCache(DownloadItem(item, getParamBuilder), size, getShareCachePath(item, size))
                ?: throw IOException("Cannot get cache file.")
        }
    }

    /**
     * Returns the target path only when the copy succeeded. A missing path, a missing localUri or
     * a file that does not exist gives null without copying.
     */
    private fun copyOrigFileToPrivateCache(item: TimelineImage, cacheFilePath: String?): String? {
        var result = false
        val fileUri = item.localUri?.run { Uri.parse(this) }
        if (cacheFilePath != null && fileUri != null && Utils.isFileExists(fileUri.toString(), context)) {
            result = CopyFileToLocalHelper.copyImageByContentResolver(context, fileUri, cacheFilePath)
        }
        return if (result) cacheFilePath else null
    }

    /**
     * Returns null when the item has no file name. For example, item 42 named "a.png" at size SM
     * gives the cache folder path followed by "42/preview/a.jpg", and at XL the same without
     * "preview/". Originals and GIF or WebP files keep their own name via toLowerCaseExt instead
     * of being renamed to jpg. A name without a dot is left as is by replaceAfterLast.
     */
    private fun getShareCachePath(item: TimelineImage, thumbSize: ThumbSize): String? {
        val name = when {
            thumbSize == ThumbSize.ORIGINAL || item.isGifOrWebp() -> Utils.toLowerCaseExt(item.fileName)
            else -> item.fileName?.replaceAfterLast(".", "jpg")
        } ?: return null
        val sizeFolder = if (thumbSize == ThumbSize.SM) "/preview/" else "/"
        val folderPath = CacheUtils.getCacheFolderPath(context)
        return folderPath + item.itemId + sizeFolder + name
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun deleteImages(folders: List<FolderTable>, images: List<TimelineImage>) {
        // Local files are removed only when the user enabled it and the SDK supports media URI
        // operations.
        val deleteLocal = preferenceManager.deleteLocalPhoto && SdkChecker.isSupportMediaUriOp()
        // remove type 1
        val type1List = images.filter { it.isType1() }
        // Type 1 items have their backup tasks removed, then are either deleted from the table or
        // marked as ignored; this step runs before the server call.
        if (type1List.isNotEmpty()) {
            val itemIdList = type1List.map { it.itemId }
            BackupCheckJobService.removeTasks(itemIdList)
            if (deleteLocal) {
                objectBoxHelper.deleteImage(itemIdList)
            } else {
                ignoreImages(type1List)
            }
        }

        // remove others
        val otherTypes = images.filter { it.hasRemote }
        if (folders.isNotEmpty() || otherTypes.isNotEmpty()) {
            // The server delete runs before any local change for remote items and folders, so if
            // it throws, their local rows stay as they were.
            connectionManager.deleteItems(folders, otherTypes)
        }
        if (folders.isNotEmpty()) {
            objectBoxHelper.deleteFoldersById(folders.map { it.id })
        }
        if (otherTypes.isNotEmpty()) {
            localMappingManager.clearRelatedDuplicatedFlag(otherTypes.map { it.itemId })
            if (deleteLocal) {
                objectBoxHelper.deleteImage(otherTypes.map { it.itemId })
            } else {
                // Without local deletion, type 3 rows are removed while type 2 items go through
                // the remote-deleted path, which keeps their local part.
                objectBoxHelper.deleteImage(otherTypes.filter { it.isType3() }.map { it.itemId })
                localMappingManager.onRemoteItemDeleted(otherTypes.filter { it.isType2() }.map { it.itemId })
            }
        }
    }

    fun ignoreImages(images: List<TimelineImage>) {
        localMappingManager.setToIgnored(images)
    }

    /**
     * Cancels the GPS jobs before the tables are cleared, then logs out and wipes tables, diff
     * versions, the Glide cache and stored preferences.
     */
    suspend fun logoutClean() {
        cancelAllListJobs()
        connectionManager.logout()
        clearAllImageDb()
        with(GlideExtensions) { Glide.get(context).clearCache() }
        preferenceManager.logoutClean()
        diffVersionManager.logoutClean()
    }

    private fun cancelAllListJobs() {
        refreshPersonalTimelineGpsJob?.cancel()
        refreshTeamTimelineGpsJob?.cancel()
    }

    /**
     * Clears every table in both spaces and resets both diff versions, so the next update runs a
     * full listing.
     */
    fun clearAllImageDb() {
        objectBoxHelper.clearAllTables()
        diffVersionManager.resetTimelineDiffVersion(true)
        diffVersionManager.resetTimelineDiffVersion(false)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun copyMovePhotos(action: ApiBrowseFolder.FolderAction, idList: List<Long>, targetFolder: FolderTable, inTeamLib: Boolean) {
        // An empty id list makes no server call.
        if (idList.isEmpty()) return

        val folderId = targetFolder.id
        connectionManager.copyMovePhotos(action, idList, folderId, inTeamLib)
        // Only a move into a folder of the other space needs local changes; copies and moves
        // within one space wait for a later diff.
        if (action.isMove() && inTeamLib != targetFolder.inTeamLib) {
            handleCrossSpaceMove(idList, inTeamLib)
        }
    }

    /**
     * Each moved item that is type 2 locally is split: a new type 1 row marked USER_IGNORED is
     * created from it, and the type 2 row loses its local data. Both rows are saved together, then
     * a silent diff is fetched for the source space.
     */
    private suspend fun handleCrossSpaceMove(idList: List<Long>, inTeamLib: Boolean) {
        idList.mapNotNull { itemId ->
            objectBoxHelper.imageTableBox.query(ImageTable_.itemId.equal(itemId).and(type2Condition)).build().findFirst()
        }.map { type2Item ->
            val type1Item = ImageTable.createType1Item(type2Item, ImageTable.NotSyncReason.USER_IGNORED)
            type2Item.clearLocalData()
            objectBoxHelper.imageTableBox.put(type2Item, type1Item)
        }
        fetchDiff(inTeamLib, silentWhenFail = true)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun updateTags(
        itemIdList: List<Long>,
        toBeCreatedTags: List<TagTable>,
        toBeAddedTags: List<TagTable>,
        toBeRemovedTags: List<TagTable>,
        inTeamLib: Boolean,
    ) {
        // Ids returned by the server are written into the TagTable objects in place. If the same
        // objects are also in toBeAddedTags, the add call below uses the new ids; a null result
        // leaves the id unchanged.
        toBeCreatedTags.forEach {
            connectionManager.createTag(it.name, inTeamLib)?.let { createdTagVo ->
                it.id = createdTagVo.id
            }
        }
        // todo: handle api error
        connectionManager.addTag(itemIdList, toBeAddedTags.map { it.id }, inTeamLib)
        connectionManager.removeTag(itemIdList, toBeRemovedTags.map { it.id }, inTeamLib)

        // todo: find a ways to handle real time tag update in lightbox.
        fetchDiff(inTeamLib, silentWhenFail = true)
    }

    /**
     * A null description is sent as an empty string; the change reaches the local table through
     * the silent diff that follows.
     */
    suspend fun editPhotoInfo(id: Long, description: String?, rating: Int, inTeamLib: Boolean) {
        val idList = listOf(id)
        // todo: handle api error
        connectionManager.editPhotoInfo(idList, description ?: "", rating, inTeamLib)
        // todo: find a ways to handle real time rating update in lightbox.
        fetchDiff(inTeamLib, silentWhenFail = true)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun editPhotosRating(imageList: List<TimelineImage>, rating: Int) {
        // Items are split by space because each rating call and diff targets one space; a space
        // with no items is skipped.
        val personalIdList = imageList.filter { !it.inTeamLib }.map { it.itemId }
        val teamIdList = imageList.filter { it.inTeamLib }.map { it.itemId }
        if (personalIdList.isNotEmpty()) {
            // todo: handle api error
            connectionManager.editPhotoRating(personalIdList, rating, false)
            fetchDiff(false, silentWhenFail = true)
        }
        if (teamIdList.isEmpty()) {
            return
        }

        // todo: handle api error
        connectionManager.editPhotoRating(teamIdList, rating, true)
        fetchDiff(true, silentWhenFail = true)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun rotatePhoto(itemId: Long, rotateIndex: Int, inTeamLib: Boolean) {
        // todo: handle api error
        val idList = listOf(itemId)
        // Changes the server only; the local table is refreshed by a later update, not by this
        // call.
        connectionManager.rotatePhoto((idList), rotateIndex, inTeamLib)
    }

    @Throws(ItemEditException::class, RelayException::class, JSONException::class)
    suspend fun editPhotoTime(id: Long, time: Long, inTeamLib: Boolean) {
        // todo: handle api error
        val idList = listOf(id)
        // Changes the server only; no diff is fetched here.
        connectionManager.editPhotoTime(idList, time, inTeamLib)

        // todo: find a ways to handle real time time update in lightbox.
    }

    fun findRelatedDuplicatedItem(deletedItems: List<TimelineImage>): List<ImageTable> {
        return localMappingManager.findRelatedDuplicatedItem(deletedItems.map { it.itemId })
    }

    /**
     * Records modified rows for the topPick value held by the passed group and for the new pick,
     * after the database update.
     */
    @Throws(RelayException::class, JSONException::class)
    suspend fun similarSetTopPick(similarGroup: SimilarTable, itemId: Long, inTeamLib: Boolean) {
        similarRepository.setTopPick(similarGroup.groupId, itemId, inTeamLib)
        updateImageDB(inTeamLib)
        putModifiedItemIfNeeded(longArrayOf(similarGroup.topPick, itemId))
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun similarAddItemToStack(similarGroup: SimilarTable, itemIds: List<Long>, topPick: Long, inTeamLib: Boolean) {
        // Ids are read before the server call so the rows that were in the stack before the change
        // are the ones recorded as modified.
        val beforeItemIds = similarGroup.images.map { it.itemId }
        similarRepository.addItemToStack(similarGroup.groupId, itemIds, topPick, inTeamLib)
        updateImageDB(inTeamLib)
        putModifiedItemIfNeeded(beforeItemIds)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun similarRemoveItemFromStack(similarGroup: SimilarTable, itemIds: List<Long>, inTeamLib: Boolean) {
        // Ids are read before the server call, as in similarAddItemToStack.
        val beforeItemIds = similarGroup.images.map { it.itemId }
        similarRepository.removeFromStack(similarGroup.groupId, itemIds, inTeamLib)
        updateImageDB(inTeamLib)
        putModifiedItemIfNeeded(beforeItemIds)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun similarUngroup(similarGroups: List<SimilarTable>, inTeamLib: Boolean) {
        // Collects the items of every group before ungrouping, so all rows that lost their group
        // are recorded.
        val beforeItemIds = similarGroups.flatMap { it.images }.map { it.itemId }
        similarRepository.ungroup(similarGroups.map { it.groupId }, inTeamLib)
        updateImageDB(inTeamLib)
        putModifiedItemIfNeeded(beforeItemIds)
    }

    private suspend fun putModifiedItemIfNeeded(itemIds: Collection<Long>) {
        putModifiedItemIfNeeded(itemIds.toLongArray())
    }

    /**
     * Loads the rows with the given ids on the IO dispatcher and passes them all in one
     * putModifiedRecord call; ids with no row are left out.
     */
    private suspend fun putModifiedItemIfNeeded(itemIds: LongArray) {
        withContext(Dispatchers.IO) {
            objectBoxHelper.imageTableBox.query(ImageTable_.itemId.oneOf(itemIds)).build().find().toTypedArray().let { similarTables ->
                photoInfoModifyHelper.putModifiedRecord(*similarTables)
            }
        }
    }

    /**
     * Items for which fromMediaStoreItem returns null are dropped; ownerId and the backup space
     * are read again for each item.
     */
    private fun toImageTableForInsert(items: List<MediaStoreItem>): List<ImageTable> {
        return LinkedList<ImageTable>().apply {
            addAll(
                items.mapNotNull {
                    ImageTable.fromMediaStoreItem(it, isBackupToTeamSpace, ownerId, true)
                }
            )
        }
    }

    /**
     * Treats the stored -1 "no item" value the same as null.
     */
    private fun Long?.nullOrNegative(): Boolean {
        return this == null || this < 0
    }

    /**
     * An owner id of 0 never counts as shared, whatever the current user id is.
     */
    private fun ImageObjectVo.isSharedWithMe(): Boolean {
        return ownerUserId != 0L && ownerUserId != preferenceManager.userInfoId
    }
}
