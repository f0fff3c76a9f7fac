/*
 * Keeps a local ObjectBox album store in step with the server and exposes it as RxJava
 * Observables: normal, shared, shared-with-me, addable and widget-selectable albums, plus smart
 * albums by type. Each observe method builds a query and maps every emission through sorting and
 * the optional LoadingPanelHelper. Its finally block can then start a refresh on AppScope's IO
 * dispatcher without waiting for it, so the database write, not the caller, drives the next
 * emission. Smart album covers work differently: the enabled types form mSmartAlbumCoverList,
 * which is pushed through smartAlbumCoverListSubject. Each type's cover load then runs in its own
 * child coroutine and reports its slot index through smartAlbumCoverChangeSubject. Failures are
 * shown through SnackbarHelper unless a silentWhenFail flag holds them back.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable_
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.item.SmartAlbumCoverItem
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.UpdatePermissionItem
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import com.zalvono.projectkailash.ui.publicshare.SharingManager
import com.zalvono.projectkailash.ui.smartalbum.PersonProgressStatusHelper
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import com.zalvono.sylibx.syhttp3.relay.RelayException
import io.objectbox.query.QueryBuilder
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

/**
 * A single instance is injected everywhere, so the cover list, subjects and smartAlbumList below
 * are shared by every caller.
 */
@Singleton
class AlbumRepository @Inject constructor(
    val connectionManager: ConnectionManager,
    private val preferenceManager: PreferenceManager,
    private val userSettingsQueryHelper: UserSettingsQueryHelper,
    private val userSettingsManager: UserSettingsManager,
    internal val diffVersionManager: DiffVersionManager,
    internal val objectBoxHelper: ObjectBoxHelper,
    private val sortingManager: SortingManager
) {
    /**
     * Parent of the current batch of per-type cover loads; loadSmartAlbumCovers cancels its
     * children before starting a new batch.
     */
    private var mLoadSmartAlbumCoverJob: Job? = null

    /**
     * Seeded from the enabled types cached in preferences, so covers can be listed before the
     * server answers; updateEnabledSmartAlbumList replaces it with a new list object.
     */
    private var mSmartAlbumCoverList = getEnabledSmartAlbumItemList(preferenceManager.enabledSmartAlbums)
    /**
     * A PublishSubject keeps no value, which is why observeSmartAlbumsCover prepends the current
     * list with startWith.
     */
    private var smartAlbumCoverListSubject = PublishSubject.create<List<SmartAlbumCoverItem>>()
    /**
     * Emits the index in mSmartAlbumCoverList whose coverCollage was just replaced, so subscribers
     * can redraw only that slot.
     */
    var smartAlbumCoverChangeSubject = PublishSubject.create<Int>()

    /**
     * Overwritten with each debounced emission of observeSmartAlbumList.
     */
    var smartAlbumList: List<ISmartAlbumBaseInfo> = arrayListOf()
    var personalPeopleForPicker: List<PersonTable> = arrayListOf()
    var teamPeopleForPicker: List<PersonTable> = arrayListOf()
    var normalAlbumForPicker: List<AlbumTable> = arrayListOf()

    //region Normal Album
    enum class NormalAlbumType(val type: String) {
        NORMAL("normal"),
        CONDITION("condition");

        val isNormal get() = this == NORMAL
        val isCondition get() = this == CONDITION

        companion object {
            /**
             * Only the exact string "condition" maps to CONDITION; null or any other string falls
             * back to NORMAL.
             */
            fun fromType(type: String?): NormalAlbumType {
                return when (type) {
                    CONDITION.type -> CONDITION
                    else -> NORMAL
                }
            }
        }
    }

    /**
     * Lists albums that are neither temporary shares nor shared with me. The orderDesc by id only
     * fixes the input order, because every emission is re-sorted with the ALBUM_TAB sort field and
     * direction, read afresh on each emission.
     */
    fun observeNormalAlbum(
        updateDb: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ): Observable<List<AlbumTable>> {
        // try/finally makes the refresh start even if building the query throws; in that case the
        // exception still propagates after the refresh is launched.
        try {
            val query = objectBoxHelper.albumTableBox
                .query(
                    AlbumTable_.temporaryShared.equal(false)
                        .and(AlbumTable_.isSharedWithMe.equal(false))
                )
                .orderDesc(AlbumTable_.id)
                .build()

            return RxQuery.observable(query)
                .map {
                    val sortedList = SortingManager.getSortedAlbumList(
                        SortingManager.Page.ALBUM_TAB,
                        it,
                        sortingManager.getAlbumListSortBy(SortingManager.Page.ALBUM_TAB),
                        sortingManager.getAlbumListSortDirection(SortingManager.Page.ALBUM_TAB)
                    )
                    loadingPanelHelper?.databaseObserved(sortedList)
                    sortedList
                }
        } finally {
            // The refresh always passes silentWhenFail = true, so a failed background sync started
            // by observing never shows a snackbar.
            if (updateDb) {
                updateNormalAlbumDb(
                     true, loadingPanelHelper
                )
            }
        }
    }

    /**
     * Returns at once, because both fetchDiff and listNormalAlbum do their work in a coroutine on
     * AppScope.
     */
    fun updateNormalAlbumDb(
        silentWhenFail: Boolean = false,
        loadingPanelHelper: LoadingPanelHelper? = null,
    ) {
        // 若之前同步過 album diff version 代表已經有 album db 就優先使用 album diff api
        val diffVer = diffVersionManager.albumDiffVer
        if (diffVer > 0) {
            fetchDiff(silentWhenFail, loadingPanelHelper)
        } else {
            listNormalAlbum(silentWhenFail, loadingPanelHelper)
        }
    }

    /**
     * Applies one server diff: modified albums are written first, then deleted ids are removed,
     * and only then is the new diff version stored. If any step throws, the old version stays, so
     * the next call asks for the same diff again.
     */
    private fun fetchDiff(
        silentWhenFail: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ) {
        AppScope.launch(Dispatchers.IO) {
            try {
                val response = connectionManager.getAlbumDiff()

                val albumDiff = response.albumDiff
                albumDiff?.let {
                    val modifiedList = it.modifiedList
                    if (!modifiedList.isNullOrEmpty()) {
                        objectBoxHelper.insertNormalAlbumTable(modifiedList)
                    }
                    val deletedList = it.deletedList
                    if (!deletedList.isNullOrEmpty()) {
                        val albumTableBox = objectBoxHelper.albumTableBox
                        val deletedAlbums = mutableListOf<AlbumTable>()
                        // Example: 250 ids are queried as 100, 100 and 50; the third drop leaves
                        // an empty list and the loop ends. Ids with no local row simply add
                        // nothing to deletedAlbums.
                        var remainingIds: List<Long> = deletedList
                        // Query the albums to delete in chunks of 100 ids
                        while (remainingIds.isNotEmpty()) {
                            deletedAlbums.addAll(
                                albumTableBox.query(AlbumTable_.id.oneOf(remainingIds.take(100).toLongArray()))
                                    .build()
                                    .find()
                            )
                            remainingIds = remainingIds.drop(100)
                        }
                        // All found rows are removed in one call after every chunk has been
                        // queried.
                        albumTableBox.remove(deletedAlbums)
                    }
                }

                diffVersionManager.setAlbumDiffVersion(response.diffVersion, response.versionTime)
                // On success the panel is told here; the catch block covers the other paths.
                loadingPanelHelper?.postServerDone()
            } catch (e: Throwable) {
                // An out-of-sync diff falls back to a full silent relist. That relist is given the
                // loading panel, so the panel is told when it finishes.
                if (ApiException.determineDiffOutOfSyncError(e)) {
                    AppScope.launch(Dispatchers.IO) {
                        // The caller's silentWhenFail is not passed on; the relist is always
                        // silent.
                        listNormalAlbum(true, loadingPanelHelper)  // Album diff is out of sync, list all albums again
                    }
                } else {
                    // A non-sync error ends the server phase here, since no relist will follow to
                    // report it.
                    loadingPanelHelper?.postServerDone()
                    if (!silentWhenFail) {
                        SnackbarHelper.showError(e)
                    }
                }
            }
        }
    }

    /**
     * Full paged reload of the normal album table. The diff version is requested before the first
     * page and stored only after the last page is written, so a failure anywhere leaves the
     * previously stored version unchanged.
     */
    private fun listNormalAlbum(silentWhenFail: Boolean, loadingPanelHelper: LoadingPanelHelper? = null) {
        AppScope.launch(Dispatchers.IO) {
            try {
                val diffResponse = connectionManager.getDiffVer(false)

                var offset = 0
                var result = connectionManager.listNormalAlbum(offset)
                // Pages are 1000 rows long. Example: 2300 albums gives pages of 1000 (offset 0,
                // replace), 1000 (offset 1000, insert) and 300 (offset 2000, insert); 300 < 1000
                // breaks with offset 2300. With exactly 2000 albums, a third request returns an
                // empty page, which is inserted before the break.
                do {
                    if (result.isNotEmpty()) {
                        // Marks the panel as not yet having seen the database whenever a non-empty
                        // page is about to be written.
                        loadingPanelHelper?.isDatabaseObserved = false
                    }

                    // First time, replace all to make sure the data is up to date
                    if (offset == 0) {
                        // The first page goes through replaceNormalAlbumTable even when it is
                        // empty; later pages are added with insertNormalAlbumTable.
                        objectBoxHelper.replaceNormalAlbumTable(result)
                    } else {
                        objectBoxHelper.insertNormalAlbumTable(result)
                    }
                    offset += result.size
                    if (result.size < 1000) {
                        break
                    }
                    result = connectionManager.listNormalAlbum(offset)
                } while (true)

                diffVersionManager.setAlbumDiffVersion(diffResponse.diffVersion, diffResponse.versionTime)
            } catch (e: Throwable) {
                if (!silentWhenFail) {
                    SnackbarHelper.showError(e)
                }
            } finally {
                // Runs on success and failure, so the panel always learns that the server phase
                // ended.
                loadingPanelHelper?.postServerDone()
            }
        }
    }

    /**
     * Albums the user shares with others: isShared and not shared with me, with no temporaryShared
     * filter. The 100 ms debounce on the IO scheduler collapses bursts of box changes, such as
     * paged inserts, into one sorted emission.
     */
    fun observeSharedAlbum(
        updateDb: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ): Observable<List<AlbumTable>> {
        try {
            val query = objectBoxHelper.albumTableBox
                .query(
                    AlbumTable_.isSharedWithMe.equal(false)
                        .and(AlbumTable_.isShared.equal(true))
                )
                .orderDesc(AlbumTable_.id)
                .build()

            return RxQuery.observable(query).debounce(100, TimeUnit.MILLISECONDS, SchedulerProvider.io())
                .map {
                    val sortedList = SortingManager.getSortedAlbumList(
                        SortingManager.Page.SHARED_WITH_OTHERS,
                        it,
                        sortingManager.getAlbumListSortBy(SortingManager.Page.SHARED_WITH_OTHERS),
                        sortingManager.getAlbumListSortDirection(SortingManager.Page.SHARED_WITH_OTHERS)
                    )
                    loadingPanelHelper?.databaseObserved(sortedList)
                    sortedList
                }
        } finally {
            // make sure the shared album is up-to-date
            if (updateDb) {
                // The shared flag lives in the same table as normal albums, so the normal album
                // sync refreshes this list too.
                updateNormalAlbumDb(
                    true, loadingPanelHelper
                )
            }
        }
    }

    /**
     * Albums shared with me. The passphrase ordering only sets the input order, since each
     * emission is re-sorted with the SHARED_WITH_ME settings.
     */
    fun observeSharedWithMeAlbum(
        updateDb: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ): Observable<List<AlbumTable>> {
        try {
            val query = objectBoxHelper.albumTableBox
                .query(
                    AlbumTable_.isSharedWithMe.equal(true)
                )
                .order(AlbumTable_.passphrase, QueryBuilder.DESCENDING or QueryBuilder.CASE_SENSITIVE)
                .build()

            return RxQuery.observable(query).debounce(100, TimeUnit.MILLISECONDS, SchedulerProvider.io())
                .map {
                    val sortedList = SortingManager.getSortedAlbumList(
                        SortingManager.Page.SHARED_WITH_ME,
                        it,
                        sortingManager.getAlbumListSortBy(SortingManager.Page.SHARED_WITH_ME),
                        sortingManager.getAlbumListSortDirection(SortingManager.Page.SHARED_WITH_ME)
                    )
                    loadingPanelHelper?.databaseObserved(sortedList)
                    sortedList
                }
        } finally {
            if (updateDb) {
                updateSharedWithMeAlbumDb(
                    true, loadingPanelHelper
                )
            }
        }
    }

    /**
     * Unlike listNormalAlbum, this method collects every page in memory first and writes the table
     * once. A failure on any page leaves the stored rows untouched.
     */
    fun updateSharedWithMeAlbumDb(
        silentWhenFail: Boolean = false,
        loadingPanelHelper: LoadingPanelHelper? = null,
    ) {
        AppScope.launch(Dispatchers.IO) {
            try {
                val albums = mutableListOf<NormalAlbumObjectVo>()
                var offset = 0
                // Stops at the first page shorter than 1000. Example: pages of 1000 and then 0
                // make two requests; a first page of 40 makes one.
                do {
                    val result = connectionManager.listSharedWithMeAlbum(offset)
                    albums.addAll(result)
                    offset += result.size
                } while (result.size >= 1000)

                if (albums.isNotEmpty()) {
                    loadingPanelHelper?.isDatabaseObserved = false
                }

                // Called even with an empty list, so an empty server answer is written through
                // replaceAllSharedWithMeAlbumTable as well.
                objectBoxHelper.replaceAllSharedWithMeAlbumTable(albums)
            } catch (e: Throwable) {
                if (!silentWhenFail) {
                    SnackbarHelper.showError(e)
                }
            } finally {
                loadingPanelHelper?.postServerDone()
            }
        }
    }

    /**
     * Every album that is not a temporary share, shared-with-me ones included, ordered by name
     * case-sensitively. It is not re-sorted with SortingManager.
     */
    fun observeAddableAlbums(
        updateDb: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ): Observable<List<AlbumTable>> {
        try {
            return RxQuery.observable(
                objectBoxHelper.albumTableBox
                    .query(AlbumTable_.temporaryShared.equal(false))
                    .order(AlbumTable_.name, QueryBuilder.CASE_SENSITIVE)
                    .build()
            ).debounce(100, TimeUnit.MILLISECONDS, SchedulerProvider.io())
                .map {
                    loadingPanelHelper?.databaseObserved(it)
                    it
                }
        } finally {
            if (updateDb) {
                updateAddableAlbumList(loadingPanelHelper)
            }
        }
    }

    /**
     * Starts two independent syncs that both report to the same panel, so the panel may receive
     * postServerDone from each.
     */
    fun updateAddableAlbumList(loadingPanelHelper: LoadingPanelHelper? = null) {
        updateNormalAlbumDb(true, loadingPanelHelper)
        updateSharedWithMeAlbumDb(
            true, loadingPanelHelper
        )
    }

    /**
     * Matches (not temporaryShared and not shared with me) or shared with me. A shared-with-me
     * album is included even when temporaryShared is true, while a temporary share of the user's
     * own album is not. No loading panel is involved.
     */
    fun observeWidgetSelectableAlbumsList(updateDb: Boolean): Observable<List<AlbumTable>> {
        try {
            val query = objectBoxHelper.albumTableBox
                .query(
                    (AlbumTable_.temporaryShared.equal(false)
                    .and(AlbumTable_.isSharedWithMe.equal(false)))
                    .or(AlbumTable_.isSharedWithMe.equal(true)
                    )
                )
                .order(AlbumTable_.name, QueryBuilder.CASE_SENSITIVE)
                .build()

            return RxQuery.observable(query).debounce(100, TimeUnit.MILLISECONDS, SchedulerProvider.io())
        } finally {
            if (updateDb) {
                updateAddableAlbumList()
            }
        }
    }

    /**
     * The server call comes first; a null response throws and nothing is stored. The local insert
     * makes the observed album queries emit, and the server's id is returned.
     */
    suspend fun createAlbum(albumName: String, idList: List<Long>? = null) : Long {
        val normalAlbumObject = connectionManager.createNormalAlbum(albumName, idList) ?: throw Exception()
        objectBoxHelper.insertNormalAlbumTable(listOf(normalAlbumObject))

        return normalAlbumObject.id
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun createTemporarySharedAlbum(idList: List<Long>? = null) : NormalAlbumObjectVo {
        val dateString = DateUtil.getDateString(DateUtil.getCurrentDate(), true)
        val normalAlbumObject = connectionManager.createTemporarySharedAlbum(dateString, idList)
        normalAlbumObject?.let {
            val passphrase = normalAlbumObject.passphrase?: throw Exception()
            // update to public sharing
            val permissionUpdateItem = UpdatePermissionItem.getPublicUpdateItem(SharingManager.PrivacyType.PUBLIC_VIEW)
                ?: throw Exception()
            val updatePermissionList = listOf(permissionUpdateItem)
            connectionManager.updateSharingPermission(
                passphrase,
                updatePermissionList,
                null,
                null,
                false
            )

            // Store this album at local database, so the shared album list is updated
            objectBoxHelper.insertNormalAlbumTable(listOf(normalAlbumObject))
            return normalAlbumObject
        } ?: throw Exception()
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun deleteAlbum(albumId: Long) {
        connectionManager.deleteAlbum(albumId)
        objectBoxHelper.albumTableBox
            .query(AlbumTable_.id.equal(albumId))
            .build()
            .remove()
    }

    /**
     * Fire-and-forget. The local name changes only after the server accepts it, and any failure is
     * always shown, since there is no silent flag.
     */
    fun renameAlbum(albumId: Long, name: String) {
        AppScope.launch(Dispatchers.IO) {
            try {
                connectionManager.albumSetName(albumId, name)
                objectBoxHelper.updateNormalAlbumName(albumId, name)
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
            }
        }
    }

    /**
     * A null cacheKey is sent as an empty string; the shared-with-me flag and passphrase are
     * passed on to the URL composition.
     */
    fun getThumbUrl(album: AlbumTable, size: ThumbSize): String {
        return connectionManager.composeAlbumThumbUrl(
            album.id,
            album.cacheKey ?: "",
            size,
            false,
            album.isSharedWithMe,
            album.passphrase
        )
    }
    //endregion

    //region Smart Album
    fun observeSmartAlbumList(
        type: SmartAlbumType,
        updateDb: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null,
        inTeamLib: Boolean = preferenceManager.getSmartAlbumTypeInTeamLib(type),
        personProgressStatusHelper: PersonProgressStatusHelper? = null
    ): Observable<List<ISmartAlbumBaseInfo>> {
        // The inTeamLib default is read from preferences at call time. The 500 ms debounce
        // collapses bursts from refreshSmartAlbums, and each surviving emission also overwrites
        // the shared smartAlbumList.
        try {
            return objectBoxHelper.querySmartAlbums(type, inTeamLib)
                .debounce(500, TimeUnit.MILLISECONDS, SchedulerProvider.io())
                .map {
                    smartAlbumList = it
                    loadingPanelHelper?.databaseObserved(it)
                    it
                }
        } finally {
            if (updateDb) {
                updateSmartAlbumDbAsync(
                    type,
                    true,
                    loadingPanelHelper,
                    inTeamLib,
                    personProgressStatusHelper
                )
            }
        }
    }

    /**
     * The list returned by updateSmartAlbumDb is discarded here.
     */
    fun updateSmartAlbumDbAsync(
        type: SmartAlbumType,
        silentWhenFail: Boolean = false,
        loadingPanelHelper: LoadingPanelHelper? = null,
        inTeamLib: Boolean = preferenceManager.getSmartAlbumTypeInTeamLib(type),
        personProgressStatusHelper: PersonProgressStatusHelper? = null
    ) {
        AppScope.launch(Dispatchers.IO) {
            updateSmartAlbumDb(type, silentWhenFail, loadingPanelHelper, inTeamLib, personProgressStatusHelper)
        }
    }

    /**
     * Pages through the server's smart albums for one type, replaces that type's local rows and
     * returns what was fetched. If a page request throws, the pages collected so far are returned
     * but never written to the database.
     */
    suspend fun updateSmartAlbumDb(
        type: SmartAlbumType,
        silentWhenFail: Boolean = false,
        loadingPanelHelper: LoadingPanelHelper? = null,
        inTeamLib: Boolean = preferenceManager.getSmartAlbumTypeInTeamLib(type),
        personProgressStatusHelper: PersonProgressStatusHelper? = null
    ) : MutableList<SmartCategoryObjectVo> {
        val smartAlbumList = mutableListOf<SmartCategoryObjectVo>()
        var offset = 0
        try {
            var result = connectionManager.listSmartAlbum(type, offset, inTeamLib)
            smartAlbumList.addAll(result)
            offset += result.size

            // Example: pages of 1000, 1000 and 12 make three requests and collect 2012 items; a
            // first page of 999 makes no further request.
            while (result.isNotEmpty() && result.size >= 1000) {
                result = connectionManager.listSmartAlbum(type, offset, inTeamLib)
                smartAlbumList.addAll(result)
                offset += result.size
            }

            if (smartAlbumList.isNotEmpty()) {
                loadingPanelHelper?.isDatabaseObserved = false
            }

            objectBoxHelper.refreshSmartAlbums(type, inTeamLib, smartAlbumList)
            userSettingsQueryHelper.getUserSettingAsync()
        } catch (e: Throwable) {
            // A silent call still shows the no-space-permission and people-under-migration errors;
            // a non-silent call shows every error.
            if (silentWhenFail && !ApiException.determineNoSpacePermissionError(e) && !ApiException.determinePeopleAlbumUnderMigrationError(e)) {
                // do nothing
            } else {
                SnackbarHelper.showError(e)
            }
        } finally {
            // Both helpers are released on every path, before the list is returned.
            personProgressStatusHelper?.postIdle()
            loadingPanelHelper?.postServerDone()
        }

        return smartAlbumList
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun renamePerson(personId: Long, inTeamLib: Boolean, name: String) {
        // The local rename happens only after the server call returns without throwing.
        connectionManager.renamePerson(personId, name, inTeamLib)
        objectBoxHelper.renamePersonAlbum(personId, inTeamLib, name)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun showHidePerson(showIdList:List<Long>, hideIdList: List<Long>, inTeamLib: Boolean) {
        connectionManager.personShowHide(showIdList, hideIdList , inTeamLib)
        objectBoxHelper.showHidePersonAlbum(showIdList, hideIdList)
        // Refresh the smart album covers
        EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
    }

    /**
     * Builds the URL from the unit id, while getSmartCoverCollageUrl below uses the item id
     * together with the type string.
     */
    fun getCoverCollageUrl(albumCoverItem: AlbumCoverItem): String {
        return connectionManager.composeUnitThumbUrl(
            albumCoverItem.unitId,
            albumCoverItem.cacheKey ?: "",
            albumCoverItem.availableSmallSize,
            false,
            albumCoverItem.inTeamLib
        )
    }

    fun getSmartCoverCollageUrl(type: SmartAlbumType, albumCoverItem: AlbumCoverItem): String {
        return connectionManager.composeThumbUrl(
            albumCoverItem.itemId,
            type.type,
            albumCoverItem.cacheKey ?: "",
            albumCoverItem.availableSmallSize,
            false,
            albumCoverItem.inTeamLib
        )
    }

    /**
     * type is the string exchanged with the server, for example "geocoding" for PLACE,
     * "general_tag" for TAG and "360" for PANORAMA. The other two values supply the display name
     * and the empty-state icon.
     */
    enum class SmartAlbumType(val type: String, private val displayNameResId: Int, val emptyIconResource: Int) {
        RECENTLY_ADDED("recently_added", R.string.str_recently_added, R.drawable.ic_recently_empty),
        MY_FAVORITE("my_favorite", R.string.str_favorite, R.drawable.ic_favorite_empty),
        PERSON("person", R.string.str_person, R.drawable.ic_people_empty),
        CONCEPT("concept", R.string.str_concept, R.drawable.ic_subject_empty),
        SIMILAR("similar", R.string.str_similar, R.drawable.ic_stack_empty),
        PLACE("geocoding", R.string.str_geocoding, R.drawable.ic_location_empty),
        MAP("map", R.string.str_map_view, R.drawable.ic_location_empty),
        TAG("general_tag", R.string.str_tag, R.drawable.ic_tag_empty),
        VIDEO("video", R.string.str_video, R.drawable.ic_video_empty),
        PANORAMA("360", R.string.str_photos, R.drawable.ic_album_empty),
        LIVE("live", R.string.str_suggestion_live_motion, R.drawable.ic_album_empty),
        MOTION_PHOTO("motion_photo", R.string.str_suggestion_live_motion, R.drawable.ic_album_empty),
        SEARCH("search", R.string.str_search, R.drawable.bt_search);

        /**
         * True only for PERSON and CONCEPT.
         */
        val canRemoveFromAlbum: Boolean
            get() = isPerson() || isConcept()

        fun isPerson() = this == PERSON
        fun isConcept() = this == CONCEPT
        fun isSimilar() = this == SIMILAR
        fun isPlace() = this == PLACE
        fun isMap() = this == MAP
        /**
         * True for PLACE, MAP and RECENTLY_ADDED.
         */
        val hideLocation: Boolean
            get() = this == PLACE || this == MAP || this == RECENTLY_ADDED
        fun isRecentlyAdded() = this == RECENTLY_ADDED

        /**
         * PERSON, PLACE, TAG, PANORAMA, LIVE, MOTION_PHOTO and SEARCH return true.
         */
        fun isNeedExistingAlbums(): Boolean {
            return (this == PERSON || this == PLACE || this == TAG || this == PANORAMA || this == LIVE || this == MOTION_PHOTO || this == SEARCH)
        }

        /**
         * In listSmartAlbumCover this picks listTimelineImageCover over listCategoryCover. It also
         * forces a network fetch while the timeline fetch is unfinished. PANORAMA, LIVE and
         * MOTION_PHOTO are in both this set and isNeedExistingAlbums.
         */
        fun isGenerateFromTimeline(): Boolean {
            return (this == VIDEO || this == RECENTLY_ADDED || this == PANORAMA || this == LIVE || this == MOTION_PHOTO || this == SIMILAR)
        }

        /**
         * PANORAMA returns the literal "360" rather than its string resource; LIVE and
         * MOTION_PHOTO share one display string.
         */
        fun getDisplayName(context: Context): String {
            return when (this) {
                PANORAMA -> "360"
                else -> context.getString(displayNameResId)
            }
        }

        companion object {
            /**
             * Null, unknown strings and "recently_added" itself all land on RECENTLY_ADDED through
             * the else branch.
             */
            fun fromType(type: String?): SmartAlbumType {
                return when (type) {
                    MY_FAVORITE.type -> MY_FAVORITE
                    PERSON.type -> PERSON
                    PLACE.type -> PLACE
                    MAP.type -> MAP
                    TAG.type -> TAG
                    VIDEO.type -> VIDEO
                    PANORAMA.type -> PANORAMA
                    LIVE.type -> LIVE
                    MOTION_PHOTO.type -> MOTION_PHOTO
                    CONCEPT.type -> CONCEPT
                    SIMILAR.type -> SIMILAR
                    SEARCH.type -> SEARCH
                    else -> RECENTLY_ADDED
                }
            }
        }
    }
    //endregion

    //region Smart Album Covers
    private fun getEnabledSmartAlbumItemList(albumList: List<String>): List<SmartAlbumCoverItem> {
        // The order follows the enum declaration, not albumList: ["video", "person"] yields
        // [PERSON, VIDEO]. Unknown strings are ignored, and duplicates still give one item per
        // type.
        return mutableListOf<SmartAlbumCoverItem>()
            .apply {
                for (type in SmartAlbumType.values()) {
                    if (albumList.contains(type.type)) {
                        add(SmartAlbumCoverItem(type))
                    }
                }
            }
    }

    /**
     * Every call starts a server refresh. startWith uses the list held at the moment of the call,
     * and later lists arrive through the subject.
     */
    fun observeSmartAlbumsCover(): Observable<List<SmartAlbumCoverItem>> {
        updateEnabledSmartAlbumList()
        return smartAlbumCoverListSubject.startWith(mSmartAlbumCoverList)
    }

    /**
     * On success the new list is cached in preferences and published, then covers load with
     * forceRefresh = true. On failure the current list is kept and covers load with forceRefresh =
     * false, so local covers are used unless none are ready.
     */
    fun updateEnabledSmartAlbumList(silentWhenFail: Boolean = true) {
        AppScope.launch(Dispatchers.IO) {
            try {
                val list = connectionManager.listEnabledSmartAlbum()
                preferenceManager.enabledSmartAlbums = list

                // A new list object replaces the old one; loads still running from an earlier
                // batch check the slot's type before writing into it.
                mSmartAlbumCoverList = getEnabledSmartAlbumItemList(list)
                smartAlbumCoverListSubject.onNext(mSmartAlbumCoverList)

                // Neither the home service nor the team space is available yet, so refresh the user settings
                if (mSmartAlbumCoverList.isNotEmpty() &&
                    !userSettingsManager.enableHomeService &&
                    !userSettingsManager.teamSpacePermission.isManagement
                ) {
                    userSettingsQueryHelper.getUserSettingAsync()
                }
                loadSmartAlbumCovers(true, silentWhenFail)
            } catch (e: Throwable) {
                if (!silentWhenFail) {
                    SnackbarHelper.showError(e)
                }
                loadSmartAlbumCovers(false, silentWhenFail)
            }
        }
    }

    /**
     * Cancels the previous batch's children, then starts one child per slot, so the types load in
     * parallel. Each child keeps the slot index it was started for.
     */
    private fun loadSmartAlbumCovers(forceRefresh: Boolean, silentWhenFail: Boolean) {
        mLoadSmartAlbumCoverJob?.cancelChildren()
        mLoadSmartAlbumCoverJob = AppScope.launch(Dispatchers.IO){
            for (i in 0 until mSmartAlbumCoverList.size) {
                val item = mSmartAlbumCoverList[i]
                launch { listCategoryCover(
                    item.type,
                    i,
                    forceRefresh,
                    silentWhenFail
                ) }
            }
        }
    }

    /**
     * The personal space is tried first when the home service is on, the type is not set to the
     * team library and its personal sub-setting allows it. The team space is tried only if that
     * produced nothing, the type is in the team library, the user has management permission and
     * the team sub-setting allows it. Only PERSON, CONCEPT and SIMILAR have sub-settings; when
     * neither space applies, an empty cover list is published for the slot.
     */
    internal suspend fun listCategoryCover(type: SmartAlbumType, index: Int, forceRefresh: Boolean, silentWhenFail: Boolean = true) {
        try {
            var albumCoverList: List<AlbumCoverItem> = listOf()
            val inTeamLib = preferenceManager.getSmartAlbumTypeInTeamLib(type)

            val displayTypeEnablerPrivate = if (type.isPerson()) {
                userSettingsManager.personalSpaceEnablePerson
            } else if (type.isConcept()) {
                userSettingsManager.getPersonalSpaceEnableConcept()
            } else if (type.isSimilar()) {
                userSettingsManager.getPersonalSpaceEnableSimilar()
            } else {
                true
            }

            // check inTeamLib first, and then check subPage setting
            // Check the personal smart album first
            if (userSettingsManager.enableHomeService && !inTeamLib && displayTypeEnablerPrivate) {
                albumCoverList = listSmartAlbumCover(type, forceRefresh, false)

            }

            val displayTypeEnablerTeam = if (type.isPerson()) {
                userSettingsManager.teamSpaceEnablePerson
            } else if (type.isConcept()) {
                userSettingsManager.getTeamSpaceEnableConcept()
            } else if (type.isSimilar()) {
                userSettingsManager.getTeamSpaceEnableSimilar()
            } else {
                true
            }

            if (albumCoverList.isEmpty() && inTeamLib &&
                userSettingsManager.teamSpacePermission.isManagement && displayTypeEnablerTeam) {
                albumCoverList = listSmartAlbumCover(type, forceRefresh, true)
            }

            // The cover list is updated and the index emitted on the main thread, only while the
            // slot at `index` still holds this type.
            withContext(Dispatchers.Main) {
                // Example: if the list changed from [VIDEO, PERSON] to [PERSON] while a VIDEO load
                // for index 0 ran, slot 0 now holds PERSON and the result is dropped.
                if (mSmartAlbumCoverList.getOrNull(index)?.type == type) {
                    notifySmartAlbumCoverItemChange(index, albumCoverList)
                }
            }
        } catch (e: Throwable) {
            // A silent call shows only the no-space-permission error; a non-silent call shows
            // every error.
            if ((silentWhenFail && ApiException.determineNoSpacePermissionError(e)) || !silentWhenFail) {
                SnackbarHelper.showError(e)
            }
        }
    }
    
    /**
     * Local rows give up to four covers per type. PERSON reads all its rows, sorts them with
     * PersonTable.comparator and then takes four. SEARCH and the types without a branch start
     * empty, and non-person covers must be isSmReady. The network is asked when nothing is left,
     * when forceRefresh is set, or when a timeline-based type's timeline fetch has not finished.
     * For example, PANORAMA always starts empty and so always asks the network.
     */
    private suspend fun listSmartAlbumCover(
        type: SmartAlbumType,
        forceRefresh: Boolean,
        inTeamLib: Boolean
    ): List<AlbumCoverItem> {
        var smartAlbums: List<AlbumCoverItem>
        when (type) {
            SmartAlbumType.TAG -> {
                smartAlbums = objectBoxHelper.getGeneralTagAlbumQuery(inTeamLib)
                    .find(0, 4)
                    .map { AlbumCoverItem.fromSmartAlbumBaseTable(it) }
            }
            SmartAlbumType.PLACE -> {
                smartAlbums = objectBoxHelper.getGeocodingAlbumQuery(inTeamLib)
                    .find(0, 4)
                    .map { AlbumCoverItem.fromSmartAlbumBaseTable(it) }
            }
            SmartAlbumType.PERSON -> {
                smartAlbums = objectBoxHelper.getPersonAlbumQuery(inTeamLib, false)
                    .find()
                    .sortedWith(PersonTable.comparator)
                    .take(4)
                    .map { AlbumCoverItem.fromSmartAlbumBaseTable(it) }

            }
            SmartAlbumType.CONCEPT -> {
                smartAlbums = objectBoxHelper.getConceptAlbumQuery(inTeamLib)
                    .find(0, 4)
                    .map { AlbumCoverItem.fromSmartAlbumBaseTable(it) }
            }
            SmartAlbumType.SEARCH -> {
                smartAlbums = listOf()
            }
            SmartAlbumType.RECENTLY_ADDED -> {
                smartAlbums = objectBoxHelper.getRecentlyAddedQuery(inTeamLib)
                    .find(0, 4)
                    .map { AlbumCoverItem.fromImageTable(it) }
            }
            SmartAlbumType.VIDEO -> {
                smartAlbums = objectBoxHelper.getTimelineVideoQuery(inTeamLib)
                    .find(0, 4)
                    .map { AlbumCoverItem.fromImageTable(it) }
            }
            SmartAlbumType.SIMILAR -> {
                smartAlbums = objectBoxHelper.getSimilarQuery(inTeamLib)
                    .find(0, 4)
                    .map { AlbumCoverItem.fromImageTable(it) }
            }
            else -> {
                smartAlbums = listOf()
            }
        }

        smartAlbums = smartAlbums.filter { it.isSmReady() || type.isPerson() }
        if (smartAlbums.isEmpty() || forceRefresh ||
            type.isGenerateFromTimeline() && !diffVersionManager.getTimelineFetchFinished(inTeamLib)
        ) {
            try {
                // The list is assigned only after apply completes, so a failed request keeps the
                // local covers. Category covers are added unfiltered, while timeline covers pass
                // the same isSmReady filter as the local ones.
                smartAlbums = arrayListOf<AlbumCoverItem>().apply {
                    if (type.isGenerateFromTimeline()) {
                        var response =
                            connectionManager.listTimelineImageCover(type, inTeamLib)
                        val allList = response.map { AlbumCoverItem.fromImageObjectVo(it) }
                        addAll(allList.filter { it.isSmReady() || type.isPerson() })
                    } else {
                        var response =
                            connectionManager.listCategoryCover(type, inTeamLib)
                        response.forEach {
                            val coverItem = AlbumCoverItem.fromSmartCategoryObjectVo(it, inTeamLib)
                            add(coverItem)
                        }
                    }
                }
            } catch (e: Exception) {
                // Keep the local covers when the request fails
            }
        }
        return smartAlbums
    }

    /**
     * Mutates the shared item in place and then emits its index. index must be within
     * mSmartAlbumCoverList; listCategoryCover checks this and calls it on the main thread.
     */
    internal fun notifySmartAlbumCoverItemChange(index: Int, albumCoverList: List<AlbumCoverItem>) {
        mSmartAlbumCoverList[index].coverCollage = albumCoverList
        smartAlbumCoverChangeSubject.onNext(index)
    }
    //endregion
}
