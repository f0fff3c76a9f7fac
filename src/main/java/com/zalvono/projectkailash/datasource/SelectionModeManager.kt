/*
 * Keeps one SelectionModeDataSource per Mode, which is created on first use and dropped only once
 * it has no usages. It exposes the selection queries and bulk operations that screens run against
 * it. Each public method takes a Mode and looks up that mode's data source through
 * provideDataSource. It then either answers from the current selection or starts an operation such
 * as share, download, delete, rename, copy/move or a similar-group edit. Network work runs in
 * AppScope on Dispatchers.IO and reports progress through the single reqStatLiveData.
 * pendingSyncAction and copyMoveHelper are shared by all modes: createDeleteAction comes before
 * onDeleteCompleted, setupCopyMove comes before checkConflict and copyMoveItems, and leaving any
 * mode resets both.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeDataSource
import com.zalvono.projectkailash.datasource.sync.SyncAction
import com.zalvono.projectkailash.download.DownloadTaskManager
import com.zalvono.projectkailash.ui.delete.ActionConfig
import com.zalvono.projectkailash.ui.operation.FlattenUtils
import com.zalvono.projectkailash.ui.operation.ImageOp
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper
import com.zalvono.projectkailash.util.startActivityAndSkipPassCode
import com.zalvono.sylibx.syhttp3.relay.RelayException
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

/**
 * SelectionModeManager
 * Singleton to manage selection mode status and coordinate with operation classes
 */
@Singleton
class SelectionModeManager @Inject constructor(
    internal val context: Context,
    // Operation injections
    private val shareBottomSheetHelper: ShareBottomSheetHelper,
    private val nativeShareSheetUtil: NativeShareSheetUtil,
    private val downloadTaskManager: DownloadTaskManager,
    private val searchRepository: SearchRepository,
    private val userSettingsManager: UserSettingsManager,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val imageOwnerHelper: ImageOwnerHelper,
) {
    /**
     * Delete action stored by createDeleteAction and read by onDeleteCompleted for its processed
     * images. It is one field for all modes, so leaving any mode or finishing a delete sets it
     * back to null.
     */
    var pendingSyncAction: SyncAction? = null
    /**
     * Holds the items captured by setupCopyMove. When null, checkConflict answers false and
     * copyMoveItems falls back to the live selection.
     */
    private var copyMoveHelper: CopyMoveHelper? = null

    // Separate data source for each mode
    private val dataSources = HashMap<Mode, SelectionModeDataSource>()

    /**
     * Progress of the running operation, shared by every mode. Observers see busy, complete
     * (sometimes with an item count) or error, and enterSelectionMode resets it to idle.
     */
    val reqStatLiveData = MutableLiveData<RequestStatus>()

    /**
     * Per-screen selection settings, where a menu id of 0 means that menu is absent. NONE and
     * PHOTO_CHOOSER have neither menu, and OUT_OF_SYNC_CHANGES has no bottom sheet. With
     * leaveAfterFinished false (OUT_OF_SYNC_CHANGES and SIMILAR), finished operations only
     * deselect instead of leaving selection mode. TIMELINE is the one mode with select-all
     * disabled.
     */
    enum class Mode(
        @MenuRes val actionModeMenu: Int,
        @MenuRes val bottomSheetMenu: Int,
        val isEnableSelectAll: Boolean,
        val leaveAfterFinished: Boolean,
    ) {
        // No menus
        NONE(0, 0, true, true),
        TIMELINE(
            R.menu.selection_mode_select,
            R.menu.selection_mode_bottom_sheet_timeline,
            isEnableSelectAll = false,
            leaveAfterFinished = true
        ),
        ALBUM(
            R.menu.selection_mode_album,
            R.menu.selection_mode_bottom_sheet_album,
            isEnableSelectAll = true,
            leaveAfterFinished = true
        ),
        SMART_ALBUM(
            R.menu.selection_mode_album,
            R.menu.selection_mode_bottom_sheet_smart_album,
            isEnableSelectAll = true,
            leaveAfterFinished = true
        ),
        FOLDER(
            R.menu.selection_mode_select,
            R.menu.selection_mode_bottom_sheet_folder,
            isEnableSelectAll = true,
            leaveAfterFinished = true
        ),
        SEARCH(
            R.menu.selection_mode_album,
            R.menu.selection_mode_bottom_sheet_search,
            isEnableSelectAll = true,
            leaveAfterFinished = true
        ),
        OUT_OF_SYNC_CHANGES(
            R.menu.selection_mode_out_of_sync_changes,
            0,
            isEnableSelectAll = true,
            leaveAfterFinished = false
        ),
        SIMILAR(
            R.menu.selection_mode_similar_grid,
            R.menu.selection_mode_bottom_sheet_similar_grid,
            isEnableSelectAll = true,
            leaveAfterFinished = false
        ),

        // No menus
        PHOTO_CHOOSER(
            0,
            0,
            isEnableSelectAll = true,
            leaveAfterFinished = true
        );

        companion object {
            /**
             * Reverses Mode.ordinal, so 0 gives NONE and 2 gives ALBUM. An ordinal outside 0..8
             * throws because entries is indexed directly.
             */
            fun getFromOrdinal(ordinal: Int): Mode {
                return entries[ordinal]
            }
        }
    }

    interface DeleteItemsCallback {
        fun onSuccess(deletedItemSet: Set<IFolderItem>, duplicatedItemSet: Set<ImageTable>)
        fun onError()
    }

    /**
     * Reads the map directly, so a mode that was never used, or was removed, reports false without
     * creating a data source.
     */
    fun isSelecting(mode: Mode): Boolean {
        return dataSources[mode]?.isSelecting ?: false
    }

    fun enterSelectionMode(context: Context, mode: Mode, getParamBuilder: ApiBrowseItem.GetParamBuilder? = null) {
        // Re-entering is a no-op, so the status reset and true notification below happen only on
        // the transition into selection mode.
        if (isSelecting(mode)) return
        provideDataSource(mode).apply {
            isSelecting = true
            this.getParamBuilder = getParamBuilder
            // postValue delivers later on the main thread, so observers see idle and true after
            // this call returns. A context that implements SnackbarHelperCallback is also told to
            // clear its snackbar.
            reqStatLiveData.postValue(RequestStatus.idle)
            selectionModeLiveData.postValue(true)
            (context as? SnackbarHelper.SnackbarHelperCallback)?.onClearSnackbar()
        }
    }

    /**
     * Clears the mode's selection but keeps its data source in the map. With notifyChange false,
     * false is not posted, so observers keep their last value.
     */
    fun leaveSelectionMode(mode: Mode, notifyChange: Boolean = true) {
        if (!isSelecting(mode)) return
        provideDataSource(mode).apply {
            isSelecting = false
            clear()
        }
        // Reset single-action state so it does not leak into the next selection.
        pendingSyncAction = null
        copyMoveHelper = null
        if (notifyChange) {
            provideDataSource(mode).selectionModeLiveData.postValue(false)
        }
    }

    /**
     * Drops the data source only when noUsage() reports true. A later call for this mode then gets
     * a new SelectionModeDataSource(mode) from provideDataSource.
     */
    fun removeSelectionMode(mode: Mode) {
        if (dataSources[mode]?.noUsage().isTrue()) {
            dataSources.remove(mode)
        }
    }

    fun observeSelectionMode(
        mode: Mode,
        viewContext: Context,
        owner: LifecycleOwner,
        observer: Observer<Boolean>
    ) {
        // registerUsage ties the view context to this data source, which is what the noUsage()
        // check in removeSelectionMode is weighed against. The observer follows the owner's
        // lifecycle.
        provideDataSource(mode).apply {
            registerUsage(viewContext)
            selectionModeLiveData.observe(owner, observer)
        }
    }

    /**
     * Returns the Int computed by the data source for this toggle, unchanged.
     */
    fun toggleSelectedItemSingle(mode: Mode, item: IFolderItem, newPosition: Int): Int {
        return provideDataSource(mode).toggleSelectedItemSingle(item, newPosition)
    }

    fun toggleSelectedItem(mode: Mode, item: IFolderItem) {
        provideDataSource(mode).toggleSelectedItem(item)
    }

    fun setSelected(mode: Mode, itemList: List<IFolderItem>, selected: Boolean) {
        provideDataSource(mode).setSelected(itemList, selected)
    }

    /**
     * Same as clear: the selection is emptied but isSelecting stays true, unlike
     * leaveSelectionMode.
     */
    fun deselectAll(mode: Mode) {
        clear(mode)
    }

    /**
     * This and the accessors below go through provideDataSource, so asking about an unused mode
     * creates its empty data source.
     */
    fun getSelectedItemCount(mode: Mode): Int {
        return provideDataSource(mode).selectedItemCount
    }

    fun getSelectedFolderList(mode: Mode): List<FolderTable> {
        return provideDataSource(mode).getSelectedFolderList()
    }

    fun clear(mode: Mode) {
        provideDataSource(mode).clear()
    }

    fun contains(mode: Mode, item: IFolderItem): Boolean {
        return provideDataSource(mode).contains(item)
    }

    fun getSelectedImageList(mode: Mode): List<TimelineImage> {
        return provideDataSource(mode).getSelectedImageList()
    }

    fun getHasRemoteImageList(mode: Mode): List<TimelineImage> {
        return provideDataSource(mode).hasRemoteImageList
    }

    fun getHasRemoteImageIdList(mode: Mode): List<Long> {
        return provideDataSource(mode).hasRemoteImageIdList
    }

    fun getType1ImageList(mode: Mode): List<TimelineImage> {
        return provideDataSource(mode).type1ImageList
    }

    fun getCanAddToAlbumType1ImageList(mode: Mode): List<TimelineImage> {
        return provideDataSource(mode).canAddToAlbumType1ImageList
    }

    fun isSimilarGroupSelected(mode: Mode): Boolean {
        return provideDataSource(mode).isSimilarGroupSelected()
    }

    fun isEmpty(mode: Mode): Boolean {
        return provideDataSource(mode).isEmpty()
    }

    fun isNotEmpty(mode: Mode): Boolean {
        return !isEmpty(mode)
    }

    /**
     * Counts each selected image as the size of its similar group, or 1 when it has none. Example:
     * one image heading a group of 4 plus one ungrouped image gives selectedTotalCount 5 and
     * actualContentCount 2. An empty selection gives 0 and 0.
     */
    fun getActionConfig(mode: Mode, op: ImageOp): ActionConfig {
        val selectedImageSet = provideDataSource(mode).selectedImageSet
        val imageListOwnedByMe = selectedImageSet.toList()
        val selectedTotalCount =
            imageListOwnedByMe.sumOf { it.similarGroup?.count ?: 1 }
        val actualContentCount = imageListOwnedByMe.size
        return ActionConfig(op, selectedTotalCount, actualContentCount)
    }

    fun isExceedAddToAlbumLimit(mode: Mode): Boolean {
        return provideDataSource(mode).isExceedAddToAlbumLimit()
    }

    fun allSelectedItemsAreImage(mode: Mode): Boolean {
        return provideDataSource(mode).allSelectedItemsAreImage()
    }

    fun isType1ItemSelected(mode: Mode): Boolean {
        return provideDataSource(mode).isType1ItemSelected()
    }

    fun onlyRemoteImageSelected(mode: Mode): Boolean =
        provideDataSource(mode).onlyRemoteImageSelected()

    fun onlySimilarImageSelected(mode: Mode): Boolean =
        provideDataSource(mode).onlySimilarImageSelected()

    fun onlyOneRemoteImageSelected(mode: Mode): Boolean =
        provideDataSource(mode).onlyOneRemoteImageSelected()

    fun onlyOneFolderSelected(mode: Mode): Boolean =
        provideDataSource(mode).onlyOneFolderSelected()

    fun onlyOneSimilarSelected(mode: Mode): Boolean =
        provideDataSource(mode).onlyOneSimilarSelected()

    fun canEditFolderPermission(mode: Mode): Boolean =
        provideDataSource(mode).canEditFolderPermission()

    fun isAllImagesOwnedByMe(mode: Mode): Boolean {
        return provideDataSource(mode).isAllImagesOwnedByMe(imageOwnerHelper)
    }

    fun isAllImagesProvidedByMe(mode: Mode): Boolean {
        return provideDataSource(mode).isAllImagesProvidedByMe(imageOwnerHelper)
    }

    fun isAllImagesInSameSpace(mode: Mode): Boolean {
        return provideDataSource(mode).isAllImagesInSameSpace()
    }

    fun isAllImagesEditable(mode: Mode): Boolean {
        val source = provideDataSource(mode)
        // An empty selection returns false here, since all over an empty set would give true.
        if (source.selectedImageSet.isEmpty()) return false
        return source.selectedImageSet.all { image ->
            isImageEditable(image)
        }
    }

    fun isAllImagesBackupDuplicated(mode: Mode): Boolean {
        return provideDataSource(mode).isAllImagesBackupDuplicated()
    }

    fun isHasImageCanAddToAlbum(mode: Mode): Boolean {
        return provideDataSource(mode).isHasImageCanAddToAlbum()
    }

    /**
     * For team-library images only the account-wide team permission counts, not the image itself.
     * For personal images only ownership counts.
     */
    private fun isImageEditable(image: TimelineImage): Boolean {
        return if (image.inTeamLib) {
            // Team Lib: Only Owner/Manager can edit
            userSettingsManager.teamSpacePermission == UserSettingsManager.TeamSpacePermission.MANAGEMENT
        } else {
            // Personal Space: Owner can edit, shared partner cannot
            imageOwnerHelper.isOwnedByMe(image)
        }
    }

    /**
     * True only when every selected item is a remote image, no folder is selected, and either
     * temporary sharing or download is allowed.
     */
    fun isEnableShareBtn(mode: Mode, downloadPermission: Boolean, inAlbum: Boolean): Boolean {
        val source = provideDataSource(mode)
        return source.onlyRemoteImageSelected()
                && !source.isFolderSelected()
                && (isAllCanTemporaryShare(mode, downloadPermission, inAlbum) || isAllCanDownload(mode, downloadPermission))
    }

    /**
     * In an album, every image must be provided by me and downloadPermission is ignored. Outside
     * an album, only downloadPermission counts. Example: inAlbum false with downloadPermission
     * true gives true whatever the ownership.
     */
    private fun isAllCanTemporaryShare(mode: Mode, downloadPermission: Boolean, inAlbum: Boolean): Boolean {
        return (inAlbum && isAllImagesProvidedByMe(mode)) || (!inAlbum && downloadPermission)
    }

    fun isAllCanDownload(mode: Mode, downloadPermission: Boolean): Boolean {
        val source = provideDataSource(mode)
        // An empty remote list gives false rather than the vacuous true of all.
        if (source.hasRemoteImageList.isEmpty()) return false
        return source.hasRemoteImageList.all {
            imageOwnerHelper.canDownloadByMe(it, downloadPermission)
        }
    }

    /**
     * Unlike isAllImagesEditable, an empty selection returns true here, because all over an empty
     * set is true.
     */
    fun isAllImagesSpaceAvailable(mode: Mode): Boolean {
        return provideDataSource(mode).selectedImageSet.all {
            userSettingsManager.isSpaceAvailable(it.inTeamLib)
        }
    }

    fun hasDeletableItem(mode: Mode): Boolean =
        provideDataSource(mode).hasDeletableItem()

    /**
     * Fallback sharing through the app's bottom sheet. The selection is left or deselected only in
     * onShareStart, so dismissing the sheet without sharing keeps it.
     */
    private fun legacyShareSelectionItems(
        fm: FragmentManager, mode: Mode, isTemporarySharePermitted: Boolean, isFlatten: Boolean?
    ) {
        val source = provideDataSource(mode)
        val onSharedCallback = object : ShareBottomSheetHelper.Callback {
            override fun onShareStart() {
                if (mode.leaveAfterFinished) {
                    leaveSelectionMode(mode)
                } else {
                    deselectAll(mode)
                }
            }
            override fun onDismiss() = Unit
        }
        shareBottomSheetHelper.builder().setShareList(FlattenUtils.flattenIfRequire(source.selectedImageSet, isFlatten), isTemporarySharePermitted, source.getParamBuilder).show(fm, onSharedCallback)
    }

    /**
     * Returns silently on an empty selection. Throws ShareTooMuchItemException when the selected
     * set, counted before flattening, is larger than SHARE_TO_3RD_PARTY_LIMIT: 1000 images pass
     * and 1001 throw.
     */
    @Throws(ShareTooMuchItemException::class)
    fun shareSelectionItems(
        context: Context, fm: FragmentManager, mode: Mode, flatten: Boolean? = null,
        downloadPermission: Boolean = true, inAlbum: Boolean = false
    ) {
        val source = provideDataSource(mode)
        if (source.selectedImageSet.isEmpty()) {
            return
        }

        if (source.selectedImageSet.size > SHARE_TO_3RD_PARTY_LIMIT) {
            throw ShareTooMuchItemException()
        }

        // Temporary sharing also needs no type-1 item in the selection and sharing enabled in user
        // settings.
        val isTemporarySharePermitted =
            isAllCanTemporaryShare(mode, downloadPermission, inAlbum) && !source.isType1ItemSelected() && userSettingsManager.enableSharing
        if (SdkChecker.isSupportSystemShareSheet()) {
            // The intent is built from the selection first, because leaving or deselecting next
            // clears the data source that supplies it.
            val intent = nativeShareSheetUtil.createMediaShareIntent(
                context,
                FlattenUtils.flattenIfRequire(source.selectedImageSet, flatten),
                isTemporarySharePermitted,
                false,
                source.getParamBuilder
            )
            if (mode.leaveAfterFinished) {
                leaveSelectionMode(mode)
            } else {
                // TODO: not clear all, only clear the item from image source
                deselectAll(mode)
            }
            context.startActivityAndSkipPassCode(intent)
        } else {
            legacyShareSelectionItems(fm, mode, isTemporarySharePermitted, flatten)
        }
    }

    /**
     * Queues only when an image is selected, but leaves or deselects in every case, so a
     * folder-only selection still ends up cleared.
     */
    fun downloadSelectionItems(mode: Mode, flatten: Boolean? = null) {
        val source = provideDataSource(mode)
        if (source.isImageSelected()) {
            downloadTaskManager.addToDownloadQueue(
                FlattenUtils.flattenIfRequire(source.selectedImageSet, flatten), source.getParamBuilder
            )
        }
        if (mode.leaveAfterFinished) {
            leaveSelectionMode(mode)
        } else {
            // TODO: not clear all, only clear the item from image source
            deselectAll(mode)
        }
    }

    /**
     * Builds the delete action from the current selection, stores it in
     * pendingSyncAction and returns it.
     */
    fun createDeleteAction(mode: Mode): SyncAction {
        val source = provideDataSource(mode)
        val action = SyncAction.delete(
            source.selectedFolderSet.toList(),
            source.getType3ImageList(),
            source.getHasLocalImageList(),
        )
        // Stored so onDeleteCompleted can remove the processed images from the search result.
        // Leaving selection mode before completion resets this to null.
        pendingSyncAction = action
        return action
    }

    /**
     * Completion callback for delete. On success it updates the search
     * result, shows a snackbar, optionally leaves selection mode and
     * refreshes smart-album covers. pendingSyncAction is always cleared.
     */
    fun onDeleteCompleted(mode: Mode, deletedCount: Int, throwable: Throwable?) {
        // A failure or zero deletions only drops the pending action: there is no snackbar and no
        // status post, and the selection stays. Past this check deletedCount is at least 1, so the
        // singular string below is chosen only for exactly one item.
        if (throwable != null || deletedCount <= 0) {
            pendingSyncAction = null
            return
        }
        // Drop the deleted items from the current search result
        searchRepository.removeItemFromResult(
            pendingSyncAction?.processedImages,
        )
        // Show snack bar when one or more items deleted successfully
        SnackbarHelper.showSticky(
            String.format(
                context.getString(if (deletedCount <= 1) R.string.str_items_deleted else R.string.str_items_deleted_plurals, deletedCount)
            )
        )
        // This comes after the search update because leaveSelectionMode nulls pendingSyncAction,
        // whose images have already been read. Without braces only the leave call is conditional,
        // so the event and the status post run for every mode.
        if (mode.leaveAfterFinished)
            // Leave selection mode
            leaveSelectionMode(mode)
        // Refresh Smart-album cover images if needed
        EventBus.getDefault()
            .postSticky(RefreshSmartAlbumCoverEvent())
        // complete carries the deleted count so observers can report it.
        reqStatLiveData.postValue(RequestStatus.complete(deletedCount))
        // Drop the pending action now that its post-processing is done.
        pendingSyncAction = null
    }

    /**
     * Renames only the first selected folder. With no folder selected it returns before posting
     * busy, so observers see nothing.
     */
    fun renameFolder(mode: Mode, folderRepo: FolderRepository, folderName: String) {
        val folderId = provideDataSource(mode).selectedFolderSet.firstOrNull()?.id ?: return
        reqStatLiveData.postValue(RequestStatus.busy)

        AppScope.launch(Dispatchers.IO) {
            try {
                folderRepo.renameFolder(folderId, folderName)
                reqStatLiveData.postValue(RequestStatus.complete())
                // Selection state changes on the main thread, while status posts use postValue and
                // may run from IO.
                withContext(Dispatchers.Main) {
                    if (mode.leaveAfterFinished) {
                        leaveSelectionMode(mode)
                    } else {
                        deselectAll(mode)
                    }
                }
            } catch (error: Throwable) {
                // On failure the selection is kept as it was.
                SnackbarHelper.showError(error)
                reqStatLiveData.postValue(RequestStatus.error(error))
            }
        }
    }

    // region copy move
    /** Set up a copy/move action from the current selection. */
    fun setupCopyMove(mode: Mode, flatten: Boolean? = null) {
        val source = provideDataSource(mode)
        if (source.isNotEmpty()) {
            // Snapshots the folders plus the remote images now, so the later copy/move acts on
            // this list even if the selection changes. An empty selection leaves any earlier
            // helper in place.
            copyMoveHelper = CopyMoveHelper(source.selectedFolderSet.toList() + FlattenUtils.flattenIfRequire(source.hasRemoteImageList, flatten))
        }
    }

    /**
     * False when setupCopyMove has captured nothing.
     */
    fun checkConflict(destFolder: FolderTable): Boolean {
        return copyMoveHelper?.checkConflict(destFolder) ?: false
    }

    fun copyMoveItems(
        mode: Mode, imageRepo: ImageRepository, folderRepo: FolderRepository, chosenFolder: FolderTable, action: ApiBrowseFolder.FolderAction
    ): Job {
        val source = provideDataSource(mode)
        reqStatLiveData.postValue(RequestStatus.busy)
        // Prefers the snapshot from setupCopyMove and falls back to the current selection.
        val actionItemSet: Collection<IFolderItem> = copyMoveHelper?.selectedItems ?: source.getSelectedItemSet()
        val folderList = arrayListOf<Long>()
        val itemIdList = arrayListOf<Long>()
        // Overwritten by each item in turn, so the last item iterated decides the team-library
        // flag passed to both repository calls.
        var isTeamLibItem = false

        actionItemSet.forEach {
            // Any item that is not a FolderTable is cast to TimelineImage. Folder ids and image
            // item ids go to separate lists for the two APIs.
            if (it is FolderTable) {
                folderList.add(it.id)
                isTeamLibItem = it.inTeamLib
            } else {
                itemIdList.add((it as TimelineImage).itemId)
                isTeamLibItem = it.inTeamLib
            }
        }
        // Returns the Job so the caller can wait for or cancel the work; busy was already posted
        // synchronously above.
        return AppScope.launch(Dispatchers.IO) {
            try {
                copyMoveItems(
                    imageRepo, folderRepo, action, folderList, itemIdList, isTeamLibItem, chosenFolder
                )
                // Logged only after both repository calls return without throwing.
                firebaseAnalyticsHelper.logCopyMoveActionType(action)
                // complete carries the number of items acted on: 2 folders plus 3 images give 5.
                reqStatLiveData.postValue(RequestStatus.complete(actionItemSet.size))
                withContext(Dispatchers.Main) {
                    if (mode.leaveAfterFinished) {
                        leaveSelectionMode(mode)
                    } else {
                        deselectAll(mode)
                    }
                }
            } catch (error: Throwable) {
                SnackbarHelper.showError(error)
                reqStatLiveData.postValue(RequestStatus.error(error))
            }
        }
    }

    /** Two separate calls due to different APIs to move folders and photos */
    @Throws(RelayException::class, JSONException::class)
    private suspend fun copyMoveItems(
        imageRepo: ImageRepository, folderRepo: FolderRepository, actionType: ApiBrowseFolder.FolderAction,
        folderList: List<Long>, itemIdList: List<Long>,
        isSrcInTeamLib: Boolean, destFolder: FolderTable
    ) {
        // Photos are copied or moved first. If that call throws, folders are not attempted and the
        // exception reaches the caller's catch. Both calls run even when their list is empty.
        imageRepo.copyMovePhotos(actionType, itemIdList, destFolder, isSrcInTeamLib)
        folderRepo.copyMoveFolders(actionType, folderList, destFolder.id, isSrcInTeamLib)
    }
    // endregion copy move

    // region Removal, Ungroup, Top Pick

    /**
     * Remove selected photos from a person album.
     */
    fun removePhotosFromPersonAlbum(
        mode: Mode,
        albumContentRepo: AlbumContentRepository,
        personId: Long,
        inTeamLib: Boolean,
    ): Job {
        // The data source is taken here, but the selected ids are read inside the coroutine.
        val source = provideDataSource(mode)
        return AppScope.launch(Dispatchers.IO) {
            try {
                reqStatLiveData.postValue(RequestStatus.busy)
                val selectedItemList = source.hasRemoteImageIdList
                albumContentRepo.personDeleteFace(personId, selectedItemList, inTeamLib)
                // The message count is the number of remote image ids sent; the string comes from
                // the repository's context.
                SnackbarHelper.show(getItemRemovedString(albumContentRepo.context, selectedItemList.size))
                withContext(Dispatchers.Main) { leaveSelectionMode(mode) }
            } catch (error: Throwable) {
                SnackbarHelper.showError(error)
            } finally {
                // finally posts complete even after an error, so observers get complete rather
                // than error from this method. The selection is left only on success.
                reqStatLiveData.postValue(RequestStatus.complete())
            }
        }
    }

    /**
     * Remove selected photos from a concept album.
     */
    fun removePhotosFromConceptAlbum(
        mode: Mode,
        albumContentRepo: AlbumContentRepository,
        conceptId: Long,
        inTeamLib: Boolean,
    ): Job {
        val source = provideDataSource(mode)
        return AppScope.launch(Dispatchers.IO) {
            try {
                reqStatLiveData.postValue(RequestStatus.busy)
                val selectedItemList = source.hasRemoteImageIdList
                albumContentRepo.conceptHideItem(conceptId, selectedItemList, inTeamLib)
                SnackbarHelper.show(getItemRemovedString(albumContentRepo.context, selectedItemList.size))
                withContext(Dispatchers.Main) { leaveSelectionMode(mode) }
            } catch (error: Throwable) {
                SnackbarHelper.showError(error)
            } finally {
                // As with person albums, status always ends in complete, and selection mode is
                // left only on success.
                reqStatLiveData.postValue(RequestStatus.complete())
            }
        }
    }

    /**
     * Set top-pick photo of similar group.
     */
    fun setSimilarTopPick(mode: Mode, imageRepo: ImageRepository) {
        val source = provideDataSource(mode)
        val selectedItemList = source.getSelectedImageList()
        // Acts only when exactly one image is selected and it belongs to a similar group.
        // Otherwise nothing happens and no status is posted.
        if (selectedItemList.size == 1) {
            selectedItemList.firstOrNull()?.let { image ->
                image.similarGroup?.let { group ->
                    AppScope.launch(Dispatchers.IO) {
                        reqStatLiveData.postValue(RequestStatus.busy)
                        try {
                            imageRepo.similarSetTopPick(group, image.itemId, image.inTeamLib)
                            reqStatLiveData.postValue(RequestStatus.complete())
                            withContext(Dispatchers.Main) {
                                // Clears the selection but stays in selection mode, unlike the
                                // album removals.
                                source.clear()
                            }
                            SnackbarHelper.show(context.getString(R.string.str_set_top_pick_success))
                        } catch (error: Throwable) {
                            reqStatLiveData.postValue(RequestStatus.error(error))
                            SnackbarHelper.showError(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Remove selected photos from similar.
     */
    fun removePhotosFromSimilar(mode: Mode, imageRepo: ImageRepository) {
        val source = provideDataSource(mode)
        val selectedItemList = source.getSelectedImageList()
        if (selectedItemList.isEmpty()) return
        // The group, original top pick and team flag are taken from the first selected image and
        // applied to every selected id. A missing group or top pick returns without any work.
        val group = selectedItemList.firstOrNull()?.similarGroup ?: return
        val originalTopPick = selectedItemList.firstOrNull()?.similarGroup?.topPick ?: return
        val inTeamLib = selectedItemList.firstOrNull()?.inTeamLib ?: return
        val imageList = selectedItemList.map { it.itemId }
        AppScope.launch(Dispatchers.IO) {
            reqStatLiveData.postValue(RequestStatus.busy)
            try {
                imageRepo.similarRemoveItemFromStack(group, imageList, inTeamLib)
                reqStatLiveData.postValue(RequestStatus.complete())
                withContext(Dispatchers.Main) {
                    source.clear()
                }
                // Singular text for one item, plural with the count otherwise.
                val message = if (imageList.size <= 1) {
                    context.getString(R.string.str_remove_from_stack_success)
                } else {
                    context.getString(R.string.str_remove_from_stack_success_plurals, imageList.size)
                }
                // Undo puts the removed ids back into the same group with the top pick saved
                // before removal.
                SnackbarHelper.showSticky(
                    message,
                    context.getString(R.string.str_undo),
                    SnackbarHelper.Duration.UNDOABLE,
                    getUndoScope(
                        imageRepo, group, imageList, originalTopPick, inTeamLib
                    )
                )
            } catch (error: Throwable) {
                reqStatLiveData.postValue(RequestStatus.error(error))
                SnackbarHelper.showError(error)
            }
        }
    }

    /**
     * Unstack (similar group) selected photos.
     */
    fun unstackSimilar(
        mode: Mode,
        imageRepo: ImageRepository,
        leaveWhenSuccess: Boolean = true,
    ) {
        val source = provideDataSource(mode)
        val selectedItemList = source.getSelectedImageList()
        if (selectedItemList.isEmpty()) return
        val group = selectedItemList.firstOrNull()?.similarGroup ?: return
        val originalTopPick = group.topPick
        val inTeamLib = group.inTeamLib
        // The message and undo use every image in the group, not only the selected ones. Selecting
        // one image of a five-image group reports and restores 5.
        val imageList = group.images.map { it.itemId }
        AppScope.launch(Dispatchers.IO) {
            reqStatLiveData.postValue(RequestStatus.busy)
            try {
                // Only the first selected image's group is ungrouped, even if the selection spans
                // several groups.
                imageRepo.similarUngroup(listOf(group), inTeamLib)
                reqStatLiveData.postValue(RequestStatus.complete())
                withContext(Dispatchers.Main) {
                    source.clear()
                }
                val message = context.getString(R.string.str_unstack_all_sucess, imageList.size)
                SnackbarHelper.showSticky(
                    message,
                    context.getString(R.string.str_undo),
                    SnackbarHelper.Duration.UNDOABLE,
                    getUndoScope(
                        imageRepo, group, imageList, originalTopPick, inTeamLib
                    )
                )
                // Leaving is optional here, so a caller can stay in selection mode after
                // unstacking.
                if (leaveWhenSuccess)
                    leaveSelectionMode(mode)
            } catch (error: Throwable) {
                reqStatLiveData.postValue(RequestStatus.error(error))
                SnackbarHelper.showError(error)
            }
        }
    }

    /**
     * Builds the undo action for removePhotosFromSimilar and unstackSimilar. Each time it is
     * invoked it posts busy at once, then re-adds itemIdList to the group with originalTopPick on
     * IO.
     */
    private fun getUndoScope(
        imageRepo: ImageRepository,
        group: SimilarTable,
        itemIdList: List<Long>,
        originalTopPick: Long,
        inTeamLib: Boolean,
    ): SnackbarHelper.ActionCallback = SnackbarHelper.ActionCallback {
        reqStatLiveData.postValue(RequestStatus.busy)
        AppScope.launch(Dispatchers.IO) {
            try {
                imageRepo.similarAddItemToStack(group, itemIdList, originalTopPick, inTeamLib)
                reqStatLiveData.postValue(RequestStatus.complete())
            } catch (error: Throwable) {
                reqStatLiveData.postValue(RequestStatus.error(error))
                SnackbarHelper.showError(error)
            }
        }
    }

    /**
     * Exactly 1 uses the singular string; 0 and anything above 1 use the plural, so 3 formats the
     * plural text with 3.
     */
    private fun getItemRemovedString(context: Context, itemCount: Int): String {
        val formatSource = context.getString(if (itemCount == 1) R.string.str_items_removed else R.string.str_items_removed_plurals)
        return String.format(formatSource, itemCount)
    }
    // endregion

    interface Callback {
        /**
         * Empty default bodies let a screen override only the hook it needs.
         */
        fun onPrepareActionModeMenuItem(menu: Menu) {}
        fun onActionModeMenuItemSelected(menu: MenuItem?) {}
    }

    interface SelectablePage {
        fun onEnterSelectionMode()
        fun onLeaveSelectionMode()
    }

    /**
     * Thrown by shareSelectionItems when the selection exceeds SHARE_TO_3RD_PARTY_LIMIT; callers
     * have to catch it.
     */
    class ShareTooMuchItemException : IllegalStateException()

    /**
     * Creates a mode's data source on first request. Every later call returns the same instance
     * until removeSelectionMode drops it.
     */
    fun provideDataSource(mode: Mode): SelectionModeDataSource {
        return dataSources.getOrPut(mode) {
            SelectionModeDataSource(mode)
        }
    }
    /**
     * Runs block with the mode's data source as receiver and returns its result, creating the
     * source if needed.
     */
    fun <R> withDataSource(mode: Mode, block: SelectionModeDataSource.() -> R): R {
        return provideDataSource(mode).run(block)
    }

    companion object {
        const val ADD_TO_ALBUM_LIMIT = 5000
        /**
         * Largest number of selected images shareSelectionItems accepts before throwing.
         */
        const val SHARE_TO_3RD_PARTY_LIMIT = 1000
    }
}
