/*
 * Tracks which folders and timeline images are selected for one selection mode, keeping each type
 * in its own hash set. The public toggle, bulk-set and single-select calls change those sets and
 * then push the combined count through selectedItemCountSubject. clear pushes zero only while
 * isSelecting is true. The query methods rebuild their lists and checks from the two sets on every
 * call, with no caching. A set of caller class names lets the owner check whether anyone still
 * uses this object.
 */
package com.zalvono.projectkailash.datasource.selectionmode

import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.ImageOwnerHelper
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import io.reactivex.subjects.PublishSubject

/**
 * One selectionMode should implement one [SelectionModeDataSource] object.
 */
class SelectionModeDataSource(
    val mode: SelectionModeManager.Mode,
    var getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
) {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    var isSelecting = false
    /** for caller can check if no more usage */
    val usageSet = HashSet<String>()

    /**
     * Finding and removing members depends on the equals and hashCode of FolderTable and
     * TimelineImage.
     */
    val selectedFolderSet = HashSet<FolderTable>()
    val selectedImageSet = HashSet<TimelineImage>()

    // 單選模式要記錄當前position
    private var singleSelectionCurrentPosition = -1

    /**
     * Notify setting selection mode change occur.
     */
    val selectionModeLiveData = MutableLiveData<Boolean>()

    /**
     * subscribe this if need imageList selected item
     * item count.
     * */
    val selectedItemCountSubject = PublishSubject.create<Int>()

    /**
     * toggleSelectedItemSingle
     * 單選模式，一次只能有一個選項被選中
     * @param item DB entity item
     * @param newPosition for recyclerView position
     */
    fun toggleSelectedItemSingle(item: IFolderItem, newPosition: Int): Int {
        // The previous position is what gets returned; -1 means no position was tracked.
        val lastPosition = singleSelectionCurrentPosition

        // Tapping the selected item again empties the selection and resets the position to -1. Any
        // other item replaces the whole selection. Example: A is selected at position 3 and B is
        // tapped at 7, so the sets become {B}, the position becomes 7 and the method returns 3.
        singleSelectionCurrentPosition = if (getSelectedItemSet().contains(item)) {
            clear()
            -1
        } else {
            clear()
            toggleSelectedItem(item)
            newPosition
        }

        // toggleSelectedItem and clear may already have emitted, so subscribers can receive the
        // same count more than once.
        selectedItemCountSubject.onNext(selectedItemCount)
        return lastPosition
    }

    /**
     * @param item DB entity item
     */
    fun toggleSelectedItem(item: IFolderItem) {
        // Items that are neither FolderTable nor TimelineImage change nothing, but the count is
        // still emitted.
        when (item) {
            is FolderTable -> toggleFolderSelected(item)
            is TimelineImage -> toggleImageSelected(item)
        }

        selectedItemCountSubject.onNext(selectedItemCount)
    }

    private fun toggleFolderSelected(item: FolderTable) {
        if (selectedFolderSet.contains(item)) {
            selectedFolderSet.remove(item)
        } else {
            selectedFolderSet.add(item)
        }
    }

    private fun toggleImageSelected(item: TimelineImage) {
        if (selectedImageSet.contains(item)) {
            selectedImageSet.remove(item)
        } else {
            selectedImageSet.add(item)
        }
    }

    /**
     * Items are split by type and other types are ignored. Adding an item already present, or
     * removing an absent one, changes nothing. The count is emitted once for the whole batch.
     */
    fun setSelected(itemList: List<IFolderItem>, selected: Boolean) {
        setFolderSelected(itemList.filterIsInstance<FolderTable>(), selected)
        setImageSelected(itemList.filterIsInstance<TimelineImage>(), selected)

        selectedItemCountSubject.onNext(selectedItemCount)
    }

    private fun setFolderSelected(items: List<FolderTable>, select: Boolean) = items.forEach { item ->
        if (select) {
            selectedFolderSet.add(item)
        } else {
            selectedFolderSet.remove(item)
        }
    }

    private fun setImageSelected(items: List<TimelineImage>, select: Boolean) = items.forEach { item ->
        if (select) {
            selectedImageSet.add(item)
        } else {
            selectedImageSet.remove(item)
        }
    }

    fun deselectAll() {
        clear()
    }

    val selectedItemCount get() = selectedFolderSet.size + selectedImageSet.size

    fun clear() {
        selectedFolderSet.clear()
        selectedImageSet.clear()

        // No count is emitted while not selecting; deselectAll shares this rule.
        if (isSelecting) {
            selectedItemCountSubject.onNext(0)
        }
    }

    fun contains(item: IFolderItem) = selectedFolderSet.contains(item) || selectedImageSet.contains(item)

    /**
     * A new set is built on every call, so changing it does not change the selection.
     */
    fun getSelectedItemSet() = HashSet<IFolderItem>().apply {
        addAll(selectedFolderSet)
        addAll(selectedImageSet)
    }

    fun getSelectedFolderList() = selectedFolderSet.toList()

    fun getSelectedImageList() = selectedImageSet.toList()

    /**
     * This is recomputed on each access, and hasRemoteImageIdList runs the filter again each time.
     */
    val hasRemoteImageList get() = getSelectedImageList().filter { it.hasRemote }

    val hasRemoteImageIdList get() = hasRemoteImageList.map { it.itemId }

    fun getHasLocalImageList() = getSelectedImageList().filter { it.hasLocal }

    fun getType3ImageList() = getSelectedImageList().filter { it.isType3() }

    val type1ImageList get() = getSelectedImageList().filter { it.isType1() }

    val canAddToAlbumType1ImageList get() = type1ImageList.filter { it.notSyncReason.canAddToAlbum }

    fun isSimilarGroupSelected() = selectedImageSet.any { it.isSimilarGroup() }

    fun isEmpty() = selectedFolderSet.isEmpty() && selectedImageSet.isEmpty()

    fun isNotEmpty() = !isEmpty()

    /**
     * The comparison is strictly greater, so exactly 5000 remote ids does not exceed the limit.
     */
    fun isExceedAddToAlbumLimit() = hasRemoteImageIdList.size > 5000

    fun allSelectedItemsAreImage(): Boolean {
        return selectedFolderSet.isEmpty() && selectedImageSet.isNotEmpty()
    }

    fun isFolderSelected(): Boolean {
        return selectedFolderSet.isNotEmpty()
    }

    fun isImageSelected(): Boolean {
        return selectedImageSet.isNotEmpty()
    }

    fun isType1ItemSelected(): Boolean {
        return selectedImageSet.any { it.isType1() }
    }

    /**
     * "Remote" here means no folder, at least one image and none passing isType1; hasRemote is not
     * checked.
     */
    fun onlyRemoteImageSelected(): Boolean = !isFolderSelected() && isImageSelected() && !isType1ItemSelected()

    fun onlySimilarImageSelected(): Boolean = !isFolderSelected() && isImageSelected() && selectedImageSet.all { it.isSimilarGroup() }

    fun onlyOneRemoteImageSelected(): Boolean = onlyRemoteImageSelected() && selectedImageSet.size == 1

    /**
     * This needs exactly one folder and no images at all.
     */
    fun onlyOneFolderSelected(): Boolean = selectedImageSet.isEmpty() && selectedFolderSet.size == 1

    fun onlyOneSimilarSelected(): Boolean = selectedImageSet.size == 1 && onlySimilarImageSelected()

    fun canEditFolderPermission(): Boolean {
        if (!onlyOneFolderSelected()) {
            return false
        }

        // After the check above, firstOrNull is the only selected folder.
        return selectedFolderSet.firstOrNull()?.canEditFolderPermission() ?: false
    }

    fun isAllImagesOwnedByMe(imageOwnerHelper: ImageOwnerHelper) =
        selectedImageSet.isNotEmpty() && selectedImageSet.all { imageOwnerHelper.isOwnedByMe(it) }

    fun isAllImagesProvidedByMe(imageOwnerHelper: ImageOwnerHelper) =
        selectedImageSet.isNotEmpty() && selectedImageSet.all { imageOwnerHelper.isProvidedByMe(it) }

    fun isAllImagesInSameSpace(): Boolean {
        // Only images with hasRemote count, so local-only images never make this false. An empty
        // selection returns true.
        val hasMyPhotoSpaceImage = selectedImageSet.any { image -> image.hasRemote && !image.inTeamLib }
        val hasSharedSpaceImage = selectedImageSet.any { image -> image.hasRemote && image.inTeamLib }

        return !(hasMyPhotoSpaceImage && hasSharedSpaceImage)
    }

    /**
     * Unlike isAllImagesInSameSpace, an empty image selection gives false.
     */
    fun isAllImagesBackupDuplicated() =
        selectedImageSet.isNotEmpty() && selectedImageSet.all { it.notSyncReason == ImageTable.NotSyncReason.BACKING_UP_DUPLICATE }

    fun isHasImageCanAddToAlbum() = selectedImageSet.isNotEmpty() && selectedImageSet.any { it.notSyncReason.canAddToAlbum }

    /**
     * When isSupportMediaUriOp is true, any selected item counts; otherwise only images with
     * hasRemote do.
     */
    fun hasDeletableItem() = if (SdkChecker.isSupportMediaUriOp()) {
        getSelectedItemSet().isNotEmpty()
    } else {
        hasRemoteImageList.isNotEmpty()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun registerUsage(any: Any) {
        // Entries are keyed by simple class name, so two instances of one class share one entry,
        // and unregistering either removes it.
        usageSet.add(any.javaClass.simpleName)
    }

    fun unregisterUsage(any: Any) {
        val classSimpleName = any.javaClass.simpleName

        usageSet.remove(classSimpleName)
    }

    /**
     * This is also true before anything has registered.
     */
    fun noUsage(): Boolean {
        return usageSet.isEmpty()
    }
}
