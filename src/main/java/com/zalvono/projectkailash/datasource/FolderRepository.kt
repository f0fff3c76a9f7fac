/*
 * Keeps a local ObjectBox store of folders in step with the server and exposes that store as Rx
 * streams. Methods that talk to the network either launch on AppScope with the IO dispatcher or
 * are suspend functions, and they write results through objectBoxHelper instead of returning them.
 * The observe methods re-emit their box queries after a 500 ms debounce, so screens see server
 * changes by way of the database. Cover changes also push the refreshed row through
 * folderAttributeChanged, and subfolder order comes from SortingManager's per-parent settings.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.database.entity.FolderTable_
import com.zalvono.projectkailash.datasource.item.FolderShortcut
import com.zalvono.projectkailash.datasource.item.FolderThumbnailCoverItem
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.LeaveFolderEvent
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Singleton
class FolderRepository @Inject constructor(
    val context: Context,
    private val connectionManager: ConnectionManager,
    private val objectBoxHelper: ObjectBoxHelper,
    private val preferenceManager: PreferenceManager,
    val sortingManager: SortingManager,
) {
    /**
     * Hot subject with no replay: subscribers see only rows emitted after they subscribe, and in
     * this class only setCover feeds it.
     */
    private val mFolderAttributeChangedSubject = PublishSubject.create<FolderTable>()
    val folderAttributeChanged: Observable<FolderTable>
        get() = mFolderAttributeChangedSubject

    /**
     * Pairs a folder with its children; the parent is nullable, so a holder can carry subfolders
     * without their parent row.
     */
    data class FullFolderTable(
        var parentFolder: FolderTable?,
        var subFolders: List<FolderTable>
    )

    // Share Extension start
    fun observeShareExtensionFolderShortcuts(): Observable<List<FolderShortcut>> {
        /**
         * Shortcut ids are read once, when this method is called, so later changes to the
         * preference do not reach the returned stream.
         */
        val folderShortcuts = preferenceManager.shareExtUploadShortcut
        val folderShortcutIds = folderShortcuts.map { shortcut -> shortcut.folderId }
        /**
         * Shortcuts whose row is missing from the box, or whose folder lacks upload permission,
         * are dropped. The list can therefore be shorter than the stored shortcuts, and its order
         * comes from the query, not from the shortcut list.
         */
        return RxQuery.observable(
            objectBoxHelper.folderTableBox
                .query(FolderTable_.id.oneOf(folderShortcutIds.toLongArray())).build()
        )
            .debounce(500, TimeUnit.MILLISECONDS, SchedulerProvider.io())
            .map { folderTableList ->
                folderTableList.filter { folderTable ->
                    folderTable.uploadPermission
                }.map { folderTable ->
                    FolderShortcut(folderTable.id, folderTable.folderPath, folderTable.inTeamLib)
                }
            }
    }
    // Share Extension end

    fun observeParentFolder(parentId: Long): Observable<FolderTable> {
        // An empty result is filtered out rather than emitted, so subscribers simply wait until
        // the row is stored; otherwise the first match is emitted.
        return RxQuery.observable(
            objectBoxHelper.folderTableBox
                .query().equal(FolderTable_.id, parentId).build()
        )
            .debounce(500, TimeUnit.MILLISECONDS, SchedulerProvider.io())
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    fun observeSubFolders(parentId: Long, loadingPanelHelper: LoadingPanelHelper? = null, updateAfterServerDone: Boolean = false): Observable<List<FolderTable>> {
        // notEqual keeps a row whose parentId equals its own id from appearing as its own child.
        // The folderPath order is replaced below by SortingManager, and the debounce folds bursts
        // of writes into one emission.
        return RxQuery.observable(
            objectBoxHelper.folderTableBox
                .query()
                .equal(FolderTable_.parentId, parentId)
                .and()
                .notEqual(FolderTable_.id, parentId)
                .order(FolderTable_.folderPath)
                .build()
        )
            .debounce(500, TimeUnit.MILLISECONDS, SchedulerProvider.io())
            .map { folderList ->
                loadingPanelHelper?.databaseObserved(folderList, !updateAfterServerDone)
                // Sort key and direction are read on each emission, so a changed sort setting
                // takes effect at the next database change for this parent.
                SortingManager.getSortedFolderList(
                    folderList,
                    sortingManager.getFolderSortBy(parentId),
                    sortingManager.getFolderSortDirection(parentId)
                )
            }
    }

    /**
     * Fire-and-forget: the result reaches callers only through observeSubFolders emitting the
     * rewritten rows.
     */
    fun listSubFolder(parentId: Long, inTeamLib: Boolean, silentWhenFail: Boolean = false, loadingPanelHelper: LoadingPanelHelper? = null) {
        AppScope.launch(Dispatchers.IO) {
            try {
                val allSubFolders = mutableListOf<FolderObjectVo>()

                // Page through the sub folders until an empty page is returned
                var offset = 0
                // Pages advance by 1000 and stop only on an empty page. For 2500 subfolders,
                // requests go out at offsets 0, 1000, 2000 and 3000, and the last returns nothing.
                do {
                    val folders = connectionManager.listFolder(offset, parentId, inTeamLib).also {
                        allSubFolders.addAll(it)
                    }
                    offset += 1000
                } while (folders.isNotEmpty())

                if (allSubFolders.isNotEmpty()) {
                    loadingPanelHelper?.isDatabaseObserved = false
                }
                // Runs only after every page succeeds, so a failure on any page leaves the stored
                // children untouched.
                objectBoxHelper.replaceFoldersById(parentId, allSubFolders, inTeamLib)
                loadingPanelHelper?.postServerDone()
            } catch (ex: Throwable) {
                // Folder-permission errors skip postServerDone, so the panel is not told the
                // server finished.
                if (!ApiException.determineFolderPermissionError(ex)) {
                    loadingPanelHelper?.postServerDone()
                }
                // Not-found sends LeaveFolderEvent instead of a snackbar. A no-space-permission
                // error shows a snackbar even when silentWhenFail is true.
                if (ApiException.determineFolderNotFoundError(ex)) {
                    EventBus.getDefault().post(LeaveFolderEvent())
                } else if (ApiException.determineNoSpacePermissionError(ex) || !silentWhenFail) {
                    SnackbarHelper.showError(ex)
                }
            }
        }
    }

    /**
     * Fetches full folder info and stores it. For team-library folders it first adds the parent's
     * shared flag and, when needed, a sharing link.
     */
    fun updateFolderInfoDB(
        folderId: Long,
        inTeamLib: Boolean,
        silentWhenFail: Boolean = false,
        onSuccess: (FolderTable) -> Unit = {},
        onError: (Throwable) -> Unit = {
            SnackbarHelper.showError(it)
        }
    ) {
        AppScope.launch(Dispatchers.IO) {
            // On any failure onSuccess is never called; only folder-not-found deletes the local
            // row.
            val folderResult = try {
                connectionManager.getFolderFullInfo(folderId, inTeamLib)
            } catch (ex: Throwable) {
                if (ApiException.determineFolderNotFoundError(ex)) {
                    objectBoxHelper.deleteFoldersById(listOf(folderId))
                } else if (!silentWhenFail) {
                    onError(ex)
                }
                return@launch
            }

            // A null result is treated like not-found: the local row is deleted and neither
            // callback runs.
            if (folderResult == null) {
                objectBoxHelper.deleteFoldersById(listOf(folderId))
                return@launch
            }

            val folderTable = FolderTable.fromFolderVo(folderResult, inTeamLib)

            // Personal-library folders are stored as received, with no parent or sharing-link
            // lookups.
            if (!inTeamLib) {
                objectBoxHelper.insertFolders(listOf(folderTable))
                onSuccess(folderTable)
                return@launch
            }

            // If the parent fetch fails, isParentShared keeps the value fromFolderVo gave it.
            if (!folderTable.isFirstLayer()) {
                try {
                    val parentFolder = connectionManager.getFolderFullInfo(folderTable.parentId, inTeamLib = true)
                    folderTable.isParentShared = parentFolder?.isShared
                } catch (ex: Throwable) {
                    //no action
                }
            }

            // Shared folders, and folders deeper than 2, skip the setShared call and keep their
            // existing sharingLink.
            if (folderTable.isShared || folderTable.getDepth() > 2) {
                objectBoxHelper.insertFolders(listOf(folderTable))
                onSuccess(folderTable)
                return@launch
            }

            // The returned sharingLink is copied onto the row, so a null response clears it. An
            // exception leaves it as fromFolderVo set it, and the row is still stored.
            try {
                val data = connectionManager.setShared(
                    isAlbum = false,
                    itemId = folderId,
                    enabled = false
                )
                folderTable.sharingLink = data?.sharingLink
            } catch (ex: Throwable) {
                // no action
            }

            objectBoxHelper.insertFolders(listOf(folderTable))
            onSuccess(folderTable)
        }
    }

    /**
     * Any error from getRootFolder propagates before anything is saved. On success the root id is
     * written to the matching preference before the row is inserted.
     */
    suspend fun getRootFolderFromServer(inTeamLib: Boolean): FolderTable {
        val result = connectionManager.getRootFolder(inTeamLib)

        if (inTeamLib) {
            preferenceManager.folderViewTeamRootId = result.folderId
        } else {
            preferenceManager.folderViewRootId = result.folderId
        }
        objectBoxHelper.insertFolders(listOf(result), inTeamLib)

        return FolderTable.fromFolderVo(result, inTeamLib)
    }

    /**
     * Never returns null: a missing row falls back to FolderTable.getRootFolder, which is not
     * saved. inTeamLib is used only by that fallback.
     */
    fun queryRootFolder(rootFolderId: Long, inTeamLib: Boolean): FolderTable {
        return objectBoxHelper.folderTableBox
            .query()
            .equal(FolderTable_.id, rootFolderId)
            .build()
            .findFirst()
            ?: FolderTable.getRootFolder(rootFolderId, inTeamLib)
    }

    /**
     * Returns once updateFolderInfoDB has launched, not when it finishes. onActionsDone runs later
     * on the IO coroutine and only on success. If folderSetCover throws, no refresh happens.
     */
    suspend fun setCover(folderId: Long, itemId: List<Long>, inTeamLib: Boolean, onActionsDone: () -> Unit) {
        connectionManager.folderSetCover(folderId, itemId.toTypedArray(), inTeamLib)
        updateFolderInfoDB(folderId, inTeamLib, false,
            onSuccess = { updatedFolderTable ->
                mFolderAttributeChangedSubject.onNext(updatedFolderTable)
                onActionsDone()
            })
    }

    /**
     * Yields an empty string when either cacheKey or folderCoverSequence is null.
     */
    fun getUserDefinedFolderThumbUrl(folderThumbnailCoverItem: FolderThumbnailCoverItem, folderId: Long): String {
        return folderThumbnailCoverItem.cacheKey?.let { cacheKey ->
            folderThumbnailCoverItem.folderCoverSequence?.let { coverSequence ->
                connectionManager.composeUserDefinedFolderThumbUrl(
                    folderId,
                    cacheKey,
                    coverSequence,
                    false,
                    isInTeamLib = folderThumbnailCoverItem.inTeamLib
                )
            }
        } ?: ""
    }

    /**
     * Yields an empty string when cacheKey is null; the URL uses the small size and no sid.
     */
    fun getFolderCoverCollageUrl(folderThumbnailCoverItem: FolderThumbnailCoverItem): String {
        return folderThumbnailCoverItem.cacheKey?.let { cacheKey ->
            connectionManager.composeThumbUrl(
                id = folderThumbnailCoverItem.thumbUnitId,
                type = "unit",
                cacheKey = cacheKey,
                size = folderThumbnailCoverItem.availableSmallSize,
                appendSid = false,
                isInTeamLib = folderThumbnailCoverItem.inTeamLib
            )
        } ?: ""
    }

    suspend fun createFolder(parentId: Long, name: String, inTeamLib: Boolean): FolderTable {
        // A null response becomes ApiException(2), so callers get either a stored folder or an
        // exception.
        val folderCreatedVo = connectionManager.createFolder(parentId, name, inTeamLib)
            ?: throw ApiException(2)
        objectBoxHelper.insertFolders(listOf(folderCreatedVo), inTeamLib)
        return FolderTable.fromFolderVo(folderCreatedVo, inTeamLib)
    }

    suspend fun renameFolder(folderId: Long, name: String) {
        // Server first, then local: a server failure throws before the stored name changes.
        connectionManager.renameFolder(folderId, name)
        objectBoxHelper.renameFolder(folderId, name)
    }

    /**
     * An empty list returns without a request. Only the server call is made here; the local store
     * is not updated by this method.
     */
    suspend fun copyMoveFolders(action: ApiBrowseFolder.FolderAction, idList: List<Long>, targetId: Long, inTeamLib: Boolean) {
        if (idList.isEmpty()) {
            return
        }
        connectionManager.copyMoveFolders(action, idList, targetId, inTeamLib)
    }
}
