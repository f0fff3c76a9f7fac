/*
 * Keeps a source list of images for freeing up space, groups them by folder, filters them by
 * folder, size and age, and sorts them. When sorting by file size it also splits them into titled
 * size sections, and it tracks which items are selected. setSourceData drives the pipeline: it
 * replaces the raw items, rebuilds the folder map and folder sets in refreshDataSets, then
 * calculate filters, sorts and segments into displayList and chunkedImageList. PreviewDataSource
 * positions index displayList, while range and section selection index chunkedImageList, whose
 * slot 0 holds Banner. Each selection change goes through selectionManager and is then announced
 * on toggleItemSubject and selectedItemCountSubject.
 */
package com.zalvono.projectkailash.freeupspace

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.SortingManager.SortBy
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.SectionHeaderSparseArray
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.freeupspace.FreeUpPreference.SizeThreshold
import com.zalvono.projectkailash.freeupspace.FreeUpPreference.TimeThreshold.A_MONTH
import com.zalvono.projectkailash.freeupspace.FreeUpPreference.TimeThreshold.A_WEEK
import com.zalvono.projectkailash.freeupspace.FreeUpPreference.TimeThreshold.A_YEAR
import com.zalvono.projectkailash.freeupspace.FreeUpPreference.TimeThreshold.TWO_YEARS
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewDataSource
import com.zalvono.projectkailash.util.protectedSubList
import com.zalvono.projectkailash.util.safeSetValueNow
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.ObservableHashSet
import com.zalvono.projectkailash.widget.observableHashSetOf
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.common.MediaStoreSource
import com.zalvono.symediawatcher.common.MediaUtils
import io.reactivex.subjects.PublishSubject
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance holds all state, so setSourceData, calculate and onCleared reset the same
 * fields that the selection methods read; sort mode and direction live in pref, not in fields.
 */
@Singleton
class FreeUpSpaceHandler @Inject constructor(
    private val pref: FreeUpPreference,
    val selectionManager: FreeUpSelectionManager
) : PreviewDataSource {
    /**
     * raw all items
     */
    private val rawType2Items = ArrayList<ImageTable>()
    /**
     * Set to true in initFolderRecordMap when some item's localPath contains the DCIM folder name.
     */
    var isContainedDCIM = false

    /**
     * cached epoch second of the time filter threshold, calculated lazily by [calculateTimeThresholdSec].
     * -1 means it is not calculated yet
     */
    private var timeThresholdSec: Long = -1

    /**
     * number of raw items
     */
    val type2Count get() = rawType2Items.size

    override val largePhotoViewPositionSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * current display items after applying sort/segmentation/filter
     */
    val displayList = arrayListOf<ImageTable>()

    override val selectedItemCountSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Read from selectionManager on each access rather than cached.
     */
    override val selectedItemCount
        get() = selectionManager.count()

    /**
     * Emits the items whose selection just changed, followed by a count on
     * selectedItemCountSubject.
     */
    val toggleItemSubject: PublishSubject<List<ImageTable>> = PublishSubject.create()
    override val isSelecting: Boolean
        get() = true
    val displayListLiveData = MutableLiveData<List<TimelineImage>>()



    /**
     * Each read and write goes to pref and no copy is kept here, so a change shows only after the
     * next sortAndSegmentation.
     */
    private var currentSortDirection: SortingManager.SortDirection
        get() = pref.sortDirection
        set(value) {
            pref.sortDirection = value
        }

    var currentMode: SortBy
        get() = pref.sortBy
        set(value) {
            pref.sortBy = value
        }


    /**
     * Compares counts only: with 10 shown and 9 selected this is true, which toggleSelectAll
     * treats as a request to select all.
     */
    val isSomeItemsDeselectedManually: Boolean
        get() = selectedItemCount != displayList.size

    /**
     * true if some items are filtered out
     */
    val isSomeItemsFilteredOut get() = displayList.size != rawType2Items.size



    //<editor-fold desc="section header sparse array">
    /**
     * only valid when current mode is [SortingManager.SortBy.FILE_SIZE]
     */
    var sectionHeaderSparseArray: SectionHeaderSparseArray<SectionTitle> =
        SectionHeaderSparseArray()

    /**
     * Header placeholder kept at index 0 of every FreeUpPreviewList.
     */
    object Banner : IFreeUpPreviewItem

    /**
     * the ArrayList for showing, always starting with [Banner]
     */
    class FreeUpPreviewList : ArrayList<IFreeUpPreviewItem>() {
        init {
            add(Banner)
        }

        /**
         * Re-adds Banner so a cleared list still starts with it and section titles keep starting
         * at position 1.
         */
        override fun clear() {
            super.clear()
            add(Banner)
        }
    }

    /**
     * the list for showing, including [Banner] and [SectionTitle] items
     */

    var chunkedImageList = FreeUpPreviewList()


    /**
     * Counts displayList only, so Banner and section titles from chunkedImageList are not preview
     * positions.
     */
    override val itemCount: Int
        get() = displayList.size

    override fun getItem(position: Int) = TimelineImage.fromImageTable(displayList[position])
    override fun toggleSelectedItem(position: Int) {
        toggleSelection(displayList[position])
    }
    override fun isItemSelected(position: Int): Boolean =
        isItemSelected(displayList[position])

    fun isItemSelected(item: ImageTable): Boolean =
        selectionManager.isSelected(item)

    fun toggleSelection(item: ImageTable) {
        selectionManager.toggle(item)
        notifyOnSelectionChanged(listOf(item))
    }

    fun setSelected(item: ImageTable, select: Boolean) {
        setSelected(listOf(item), select)
    }

    fun setSelected(items: List<ImageTable>, select: Boolean) {
        if (select) {
            selectionManager.selectAll(items)
        } else {
            selectionManager.deselectAll(items)
        }
        notifyOnSelectionChanged(items)
    }

    /**
     * startPos and endPos index chunkedImageList, which includes Banner and section titles;
     * filterIsInstance drops those so only images change. Any exception inside is swallowed by
     * runCatching and no notification is sent.
     */
    fun setSelected(startPos: Int, endPos: Int, select: Boolean) {
        runCatching {
            // calculate the selected list
            val selectedList =
                chunkedImageList.protectedSubList(startPos, endPos).filterIsInstance<ImageTable>()

            if (select) {
                selectionManager.selectAll(selectedList)
            } else {
                selectionManager.deselectAll(selectedList)
            }

            notifyOnSelectionChanged(selectedList)
        }
    }

    /**
     * If the counts differ, every displayed item is selected; otherwise deselectAll() with no
     * argument empties the whole selection. Example: 5 shown and 3 selected selects all 5, while 5
     * shown and 5 selected clears everything.
     */
    fun toggleSelectAll() {
        if (isSomeItemsDeselectedManually) {
            selectionManager.selectAll(displayList)
        } else {
            selectionManager.deselectAll()
        }
        notifyOnSelectionChanged(displayList)
    }

    /**
     * Looks up the section's position range in chunkedImageList and checks each image in it. A
     * failed lookup returns false, while a range holding no images returns true because all() on
     * an empty list is true.
     */
    fun isAllItemsSelectedInSection(sectionTitle: SectionTitle): Boolean {
        val sectionRange = sectionHeaderSparseArray.getSectionRange(sectionTitle)

        val selectedList = runCatching {
            chunkedImageList.protectedSubList(sectionRange.first, sectionRange.last)
                .filterIsInstance<ImageTable>()
        }.getOrElse { return false }

        return selectedList.all { isItemSelected(it) }
    }

    /**
     * Reads the state before changing anything, then deselects the section if it was fully
     * selected and selects all its images otherwise; a failed range lookup changes nothing and
     * sends no notification.
     */
    fun toggleAllItemsInSection(sectionTitle: SectionTitle) {
        val isAllItemsSelectedInSection = isAllItemsSelectedInSection(sectionTitle)
        // calculate the selected list
        val selectedList = runCatching {
            val sectionRange = sectionHeaderSparseArray.getSectionRange(sectionTitle)
            chunkedImageList.protectedSubList(sectionRange.first, sectionRange.last)
                .filterIsInstance<ImageTable>()
        }.getOrElse { return }

        if (isAllItemsSelectedInSection) {
            selectionManager.deselectAll(selectedList)
        } else {
            selectionManager.selectAll(selectedList)
        }

        notifyOnSelectionChanged(selectedList)
    }
    //</editor-fold>

    /**
     * Uris of the selected items that have a local uri
     */
    val toBeRemovedUris: List<Uri>
        get() = selectionManager.selectedItems.toList().mapNotNull { item ->
            item.localUri?.let { Uri.parse(it) }
        }

    /**
     * Keyed by the folder path
     */
    var folderRecordMap = HashMap<String, ArrayList<ImageTable>>()

    /**
     * All folder paths from DCIM
     */
    var dcimFolderSet = emptySet<String>()

    /**
     * All non-DCIM folder paths
     */
    var nonDcimFolderSet = emptySet<String>()


    /**
     * Selected folder paths as a sub set of [dcimFolderSet] + [nonDcimFolderSet]
     */
    var selectedFolderSet: ObservableHashSet<String> = observableHashSetOf()

    /**
     * False while calculate rebuilds the display data and after onCleared; true once a calculate
     * run finishes.
     */
    val isReady = MutableLiveData(false)

    /**
     * Set source data for free up
     *
     * @param newImageList raw data to process
     * @param selectAll true means we will calculate & select immediately by given source data
     */
    suspend fun setSourceData(newImageList: List<ImageTable>, selectAll: Boolean = false) {
        // Also empties the selection and selected folders, so nothing from the previous source
        // survives.
        clearSrcData()
        rawType2Items.addAll(newImageList)

        refreshDataSets()
        calculate(selectAll)
    }

    /**
     * Rebuild [folderRecordMap] and the folder sets from the raw items
     */
    fun refreshDataSets() {
        // Must run first, because the keys classified below come from folderRecordMap built from
        // rawType2Items.
        initFolderRecordMap()

        val dcimSet = hashSetOf<String>()
        val nonDcimSet = hashSetOf<String>()

        // The DCIM root and its subfolders are tested separately but both land in dcimSet; all
        // other keys go to nonDcimSet.
        folderRecordMap.keys.forEach {
            when {
                // dcim folder itself
                it == MediaUtils.getDCIMPath() -> {
                    dcimSet.add(it)
                }
                // dcim subfolder
                MediaUtils.isDCIMPath(it) -> {
                    dcimSet.add(it)
                }
                else -> {
                    nonDcimSet.add(it)
                }
            }
        }

        dcimFolderSet = dcimSet.toSortedFolderSet()
        nonDcimFolderSet = nonDcimSet.toSortedFolderSet()

        // With a saved custom set, only folders present in the current data and in the saved set
        // are selected, so saved paths that hold no items now are dropped; otherwise every folder
        // is selected.
        selectedFolderSet.clear()
        if (pref.hasCustomFolderSet) {
            val records = pref.selectedFolderSet ?: emptySet()

            dcimFolderSet.forEach {
                if (records.contains(it)) {
                    selectedFolderSet.add(it)
                }
            }

            nonDcimFolderSet.forEach {
                if (records.contains(it)) {
                    selectedFolderSet.add(it)
                }
            }
        } else {
            selectedFolderSet.addAll(dcimFolderSet)
            selectedFolderSet.addAll(nonDcimFolderSet)
        }
    }

    /**
     * Refreshes the media watcher's backup folder sets for images, and for videos unless it is set
     * to upload photos only, then maps each folder path to its images. Items with a null localPath
     * go into no folder.
     */
    private fun initFolderRecordMap() {
        SyMediaWatcher.getSettings().refreshBackupFolderSet(MediaStoreSource.EXTERNAL_IMAGE)
        if (!SyMediaWatcher.getSettings().isUploadPhotoOnly) {
            SyMediaWatcher.getSettings().refreshBackupFolderSet(MediaStoreSource.EXTERNAL_VIDEO)
        }

        val recordMap = HashMap<String, ArrayList<ImageTable>>()
        rawType2Items.forEach { imageTable ->
            val srcFolderPath = imageTable.localPath
            if (srcFolderPath != null) {
                val destFolderPath = Utils.getFolderPath(srcFolderPath)
                // Paths containing the DCIM name are filed under the DCIM root key and also under
                // their own folder when it differs. Example: an image in a DCIM subfolder is
                // stored under both the DCIM path key and the subfolder key.
                if (srcFolderPath.contains(MediaUtils.getDCIMName())) {
                    isContainedDCIM = true
                    // 1. add to DCIM
                    addRecord(recordMap, MediaUtils.getDCIMPath(), imageTable)

                    // 2. add to its own folder if srcFolderPath != dcim dir
                    if (destFolderPath != MediaUtils.getDCIMPath()) {
                        addRecord(recordMap, destFolderPath, imageTable)
                    }
                } else {
                    addRecord(recordMap, destFolderPath, imageTable)
                }
            }
        }
        // Replaced as a whole, so the previous map is discarded.
        folderRecordMap = recordMap
    }

    /**
     * Calculate [displayList], [sectionHeaderSparseArray] and [chunkedImageList] for showing items
     * and reset the pending selected/recommended items by [selectAll]
     *
     */
    suspend fun calculate(selectAll: Boolean = true) {
        // mark as not ready while calculating
        isReady.safeSetValueNow(false)

        // Also clears the selection, so a run with selectAll false ends with nothing selected;
        // setSourceData passes false by default.
        clearDisplayData()

        // reset time filter threshold so it is recalculated
        timeThresholdSec = -1

        // In ALL mode every raw item is used and the folder, size and time preferences are
        // ignored; otherwise items are narrowed to the selected folders, then to those at or above
        // the size threshold, then to those at or before the time cutoff.
        val selectedItems =
            if (pref.freeUpMode == FreeUpPreference.FreeUpMode.ALL) {
                rawType2Items
            } else {
                collectItemsInSelectedFolders().filter(::pickBySizeThreshold).filter(::pickByTimeThreshold)
            }

        sortAndSegmentation(selectedItems)

        // With selectAll, every item that passed the filters is selected and announced in one
        // notification.
        selectedItems.also {
            if (selectAll) {
               setSelected(it, true)
            }
        }

        isReady.safeSetValueNow(true)
    }

    /**
     * apply the current [currentMode]/[currentSortDirection] and notify [displayListLiveData]
     */

    fun sortAndSegmentation(filteredList: List<ImageTable> = displayList) {
        // Empties the section headers and resets chunkedImageList to just Banner before they are
        // rebuilt.
        resetSort()

        // sort
        val curList = arrayListOf<ImageTable>().apply {
            addAll(filteredList)
        }
        // Works because filteredList was copied just above: the default argument is displayList
        // itself, and clearing it first would leave nothing to sort.
        displayList.clear()

        // directionFlag multiplies each comparison, so a flag of -1 reverses the order; any mode
        // other than FILE_SIZE sorts by time.
        val comparator =
            if (currentMode == SortBy.FILE_SIZE) {
                SizeComparator(currentSortDirection.directionFlag)
            } else {
                TimeComparator(currentSortDirection.directionFlag)
            }

        // sortedWith is stable, so items with equal size or time keep their input order.
        val sortedList = curList.sortedWith(comparator)
        displayList.addAll(sortedList)

        // segmentation by size
        if (currentMode == SortBy.FILE_SIZE) {
            classifyItemsBySize(displayList)
        } else {
            // Without sections, chunkedImageList is Banner followed by displayList, so chunked
            // position p is display position p-1.
            chunkedImageList.addAll(displayList)
        }

        // postValue delivers later on the main thread, and observers may see only the last of
        // several quick posts.
        displayListLiveData.postValue(displayList.map { TimelineImage.fromImageTable(it) })
    }

    /**
     * NONE keeps every item; otherwise fileSize must be at least byteValue.
     */
    private fun pickBySizeThreshold(item: ImageTable) =
        pref.sizeThreshold == FreeUpPreference.SizeThreshold.NONE || item.fileSize >= pref.sizeThreshold.byteValue

    /**
     * NONE keeps every item; otherwise the cutoff is computed on the first item checked after
     * calculate resets it to -1 and is reused for the rest, keeping items whose time is at or
     * before it.
     */
    private fun pickByTimeThreshold(item: ImageTable) =
        pref.timeThreshold == FreeUpPreference.TimeThreshold.NONE ||
                if (timeThresholdSec < 0) {
                    calculateTimeThresholdSec()
                    item.time <= timeThresholdSec
                } else {
                    item.time <= timeThresholdSec
                }

    /**
     * Starts at 00:00 UTC tomorrow and steps back by the chosen span. Example: on day D with
     * A_WEEK the cutoff is 00:00 UTC of day D-6; any other value keeps the start of tomorrow.
     */
    private fun calculateTimeThresholdSec() {
        timeThresholdSec = LocalDate.now()
            .atStartOfDay(ZoneOffset.UTC)
            .plusDays(1).let {
                when (pref.timeThreshold) {
                    A_WEEK -> it.minusWeeks(1)
                    A_MONTH -> it.minusMonths(1)
                    A_YEAR -> it.minusYears(1)
                    TWO_YEARS -> it.minusYears(2)
                    else -> it
                }
            }.toEpochSecond()
    }


    /**
     * SizeThreshold entries are walked in declaration order, reversed for DESC, and each entry's
     * range forms one section; empty ranges get no title. Example: with Banner at 0, a first
     * section of 3 images puts its title at 1, the images at 2-4 and the next title at 5, and
     * those title positions are the sparse array keys. An item appears once for each range that
     * contains its size.
     */
    private fun classifyItemsBySize(items: List<ImageTable>) {
        val ranges = SizeThreshold.entries.toList().let {
            if (currentSortDirection == SortingManager.SortDirection.DESC)
                it.reversed().toList()
            else
                it.toList()
        }
        val newSectionHeaderSparseArray = SectionHeaderSparseArray<SectionTitle>()
        val newChunkedImagelist = FreeUpPreviewList()

        ranges.forEach { limit ->
            val slice = items.filter {
                pickBySizeThreshold(it, limit.threshold)
            }

            if (slice.isNotEmpty()) {
                val sectionTitle = SectionTitle(limit, slice.size)
                newSectionHeaderSparseArray.append(newChunkedImagelist.size, sectionTitle)
                newChunkedImagelist.add(sectionTitle)
                newChunkedImagelist.addAll(slice)
            }
        }

        // Both are built in new objects and assigned only after every section is added.
        sectionHeaderSparseArray = newSectionHeaderSparseArray
        chunkedImageList = newChunkedImagelist
    }


    /**
     * LongRange.contains includes both ends of the range.
     */
    private fun pickBySizeThreshold(item: ImageTable, range: LongRange) = range.contains(item.fileSize)

    /**
     * collect all images covered by [selectedFolderSet]
     */
    private fun collectItemsInSelectedFolders() : List<ImageTable> {
        // Without a custom folder set, every raw item is returned unfiltered.
        if (!pref.hasCustomFolderSet) return rawType2Items

        val collector = ArrayList<ImageTable>()

        // The DCIM root key is skipped because it holds every DCIM image, including ones also
        // stored under their own subfolder keys; all other keys are distinct folders, so no image
        // is added twice.
        selectedFolderSet.forEach { path ->
            if (path != MediaUtils.getDCIMPath()) {
                folderRecordMap[path]?.let { collector.addAll(it) }
            }
        }

        return collector
    }

    /**
     * Clears source data and selection but not the display lists; onCleared follows it with
     * clearDisplayData.
     */
    private fun clearSrcData() {
        rawType2Items.clear()
        folderRecordMap.clear()
        filterPathSet.clear()
        selectionManager.clear()
        selectedFolderSet.clear()
    }

    /**
     * Posts an empty list so observers drop the old items, and clears the selection as well.
     */
    private fun clearDisplayData() {
        displayList.clear()
        sectionHeaderSparseArray.clear()
        chunkedImageList.clear()
        displayListLiveData.postValue(emptyList())
        selectionManager.clear()
    }

    private fun resetSort() {
        sectionHeaderSparseArray.clear()
        chunkedImageList.clear()
    }

    private val filterPathSet = HashSet<String>()

    /**
     * Sends the changed items first, then the new selected count read from selectionManager.
     */
    private fun notifyOnSelectionChanged(items: List<ImageTable>) {
        toggleItemSubject.onNext(items)
        selectedItemCountSubject.onNext(selectedItemCount)
    }

    /**
     * Uses value rather than postValue so the change is immediate; LiveData requires this call on
     * the main thread.
     */
    fun onCleared() {
        isReady.value = false
        clearSrcData()
        clearDisplayData()
    }

    /**
     * Creates the folder's list on first use and appends the image; storing it back matters only
     * for a new list.
     */
    private fun addRecord(
        map: HashMap<String, ArrayList<ImageTable>>,
        destFolderPath: String,
        image: ImageTable,
    ) {
        val record = map[destFolderPath] ?: ArrayList()
        record.add(image)
        map[destFolderPath] = record
    }

    /**
     * Orders by folder name ignoring case, then by full path ignoring case to break ties; paths
     * equal ignoring case compare equal and only one is kept.
     */
    private fun Set<String>.toSortedFolderSet(): Set<String> {
        return toSortedSet(
            compareBy(
                { Utils.getFolderName(it).lowercase(Locale.ROOT) },
                { it.lowercase(Locale.ROOT) },
            )
        )
    }

    /**
     * A null first argument sorts first and a null second argument last; if both are null it
     * returns -1.
     */
    private class SizeComparator(private val dirFlag: Int) : Comparator<ImageTable> {
        override fun compare(o1: ImageTable?, o2: ImageTable?): Int =
            when {
                // o1 is null, return -1
                o1 == null -> -1
                // o2 is null, return 1
                o2 == null -> 1
                // both are not null
                else -> o1.fileSize.compareTo(o2.fileSize) * dirFlag
            }
    }

    /**
     * Same null handling and direction flag as SizeComparator, comparing time instead of fileSize.
     */
    private class TimeComparator(private val dirFlag: Int) : Comparator<ImageTable> {
        override fun compare(o1: ImageTable?, o2: ImageTable?): Int =
            when {
                // o1 is null, return -1
                o1 == null -> -1
                // o2 is null, return 1
                o2 == null -> 1
                // both are not null
                else -> o1.time.compareTo(o2.time) * dirFlag
            }
    }

    /**
     * One header in chunkedImageList, giving the size range and how many images follow it in that
     * section.
     */
    data class SectionTitle(
        val title: SizeThreshold,
        val itemCount: Int,
    ) : IFreeUpPreviewItem
}
