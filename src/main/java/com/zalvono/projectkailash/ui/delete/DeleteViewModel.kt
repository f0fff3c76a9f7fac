/*
 * Runs a delete operation on the sync action held in DeleteOpManager and reports its progress.
 * deleteSelectionItems optionally expands similar groups, looks up related duplicates, and then
 * deletes on an IO coroutine. It reports status through reqStatLiveData and the optional callback.
 * processedItems and duplicatedItems are filled only by addProcessedItems and are read by
 * onDeleteCompleted and insertOpResult, so they stay empty unless it is called. init clears both
 * lists.
 */
package com.zalvono.projectkailash.ui.delete

import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.SearchRepository
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.sync.SyncAction
import com.zalvono.projectkailash.ui.operation.ImageOp
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class DeleteViewModel @Inject constructor(
    private val imageRepo: ImageRepository,
    private val selectionModeManager: SelectionModeManager,
    private val searchRepository: SearchRepository,
) : ViewModel() {

    private var duplicatedItems: ArrayList<ImageTable> = ArrayList()

    private val processedItems: ArrayList<IFolderItem> = ArrayList()

    // live data
    val reqStatLiveData: MutableLiveData<RequestStatus> = MutableLiveData()

    /**
     * Read from DeleteOpManager on every access, so it reflects shared state. When it is null,
     * deleteSelectionItems does nothing and getActionConfig reports zero sizes.
     */
    val currentSyncAction: SyncAction?
        get() = DeleteOpManager.action

    var needFlattenStack: Boolean? = null

    var syncActionStarted = false
    var key = SelectionModeManager.Mode.NONE

    // for delete op
    var deleteConfirmMsgId: Int? = null
    var needCheckType2DeleteBoth = true

    fun init() {
        processedItems.clear()
        duplicatedItems.clear()
    }

    fun deleteSelectionItems(callback: SelectionModeManager.DeleteItemsCallback? = null) {
        // Both early returns happen before busy is posted, so observers see no status change at
        // all.
        val action = this.currentSyncAction ?: return
        if (action.foldersToBeProcessed.isEmpty() && action.imagesToBeProcessed.isEmpty()) {
            return
        }
        // postValue is used because the later updates come from an IO thread.
        reqStatLiveData.postValue(RequestStatus.busy)
        AppScope.launch(Dispatchers.IO) {
            try {
                val processedFolders = action.foldersToBeProcessed
                val processedImages = flattenImageItemsIfNeeded(action)
                // Duplicates are looked up before deleteImages runs on the same images.
                val duplicatedItem = imageRepo.findRelatedDuplicatedItem(processedImages).toHashSet()
                imageRepo.deleteImages(processedFolders, processedImages)
                // A HashSet drops repeated entries, and its size is the count reported by
                // complete.
                val items = hashSetOf<IFolderItem>().apply {
                    addAll(processedFolders) // folderItem
                    addAll(processedImages) // image or similar group
                }
                callback?.onSuccess(items, duplicatedItem)
                reqStatLiveData.postValue(RequestStatus.complete(items.size))
            } catch (e: Throwable) {
                callback?.onError()
                SnackbarHelper.showError(e)
                reqStatLiveData.postValue(RequestStatus.error(e))
            }
        }
    }

    @VisibleForTesting
    internal fun flattenImageItemsIfNeeded(syncAction: SyncAction): List<TimelineImage> {
        // Only true flattens; null or false returns the list unchanged. For example, one single
        // image plus a similar group of 3 yields 4 TimelineImages. A group whose similarGroup or
        // images is null adds nothing.
        return if (needFlattenStack == true) {
            val list = arrayListOf<TimelineImage>()
            syncAction.imagesToBeProcessed.forEach { timelineImage ->
                if (!timelineImage.isSimilarGroup()) {
                    list.add(timelineImage)
                } else {
                    timelineImage.similarGroup?.images?.map { imageTable ->
                        TimelineImage.fromImageTable(imageTable, timelineImage.providerUserId)
                    }?.let { timelineImages ->
                        list.addAll(timelineImages)
                    }
                }
            }
            list
        } else {
            syncAction.imagesToBeProcessed
        }
    }

    fun onDeleteCompleted() {
        val size = processedItems.size
        // Skipped when the action carries an error or when no items were added through
        // addProcessedItems.
        if (currentSyncAction?.throwable != null || size <= 0) {
            return
        }
        searchRepository.removeItemFromResult(currentSyncAction?.processedImages)
        // A size of 1 picks the singular string, and any larger size picks the plural.
        SnackbarHelper.showSticky(String.format(searchRepository.context.getString(if (size <= 1) R.string.str_items_deleted else R.string.str_items_deleted_plurals, size)))
        // The key's mode decides whether selection mode is exited or only cleared.
        if (key.leaveAfterFinished) {
            selectionModeManager.leaveSelectionMode(key)
        } else {
            selectionModeManager.deselectAll(key)
        }

        EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
    }

    fun getImageRepo(): ImageRepository = imageRepo

    fun getSelectionModeManager(): SelectionModeManager = selectionModeManager

    fun getActionConfig(context: Context): ActionConfig {
        // Despite its name, this holds allImages from the action.
        val foldersToBeProcessed: List<TimelineImage> = currentSyncAction?.allImages ?: emptyList()
        val folderSize = foldersToBeProcessed.size
        // A group counts as its member count, and anything else counts as 1. For example, a group
        // of 3 plus a single image gives folderSize 2 and selectedImageSize 4.
        val selectedImageSize = foldersToBeProcessed.map {
            it.similarGroup?.count ?: 1
        }.sum()
        return ActionConfig(ImageOp.DELETE, selectedImageSize, folderSize)
    }

    fun addProcessedItems(items: Iterable<IFolderItem>, duplicated: Iterable<ImageTable>) {
        processedItems.addAll(items)
        this.duplicatedItems.addAll(duplicated)
    }

    fun insertOpResult(success: Boolean): Long {
        // Passes a copy of processedItems. It sends only whether any duplicates exist, not the
        // duplicates themselves.
        return DeleteOpManager.insertResult(success, ArrayList(processedItems), duplicatedItems.isNotEmpty())
    }
}
