/*
 * Backs a screen that frees device space by deleting local media, grouped by folder, in batches.
 * listPathList loads records from localMappingManager into freeUpSpaceHandler on the IO
 * dispatcher, then builds folder rows and posts them through LiveData. Folder selection lives in
 * the handler; a selection change goes through toggleSelect and then calculateList, which
 * recomputes the handler's selection. Deletion runs in sections: setupReleaseUris must come first,
 * because until it runs, getCurrentDeleteSection returns an empty list and onDeleteSectionSuccess
 * has no section to advance.
 */
package com.zalvono.projectkailash.freeupspace

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.photobackup.ui.ReleaseSpaceHelper
import com.zalvono.projectkailash.widget.ObservableHashSet
import com.zalvono.symediawatcher.common.FolderCountItem
import com.zalvono.symediawatcher.common.MediaSourceItem
import com.zalvono.symediawatcher.common.MediaUtils
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FreeUpSpaceViewModel @Inject constructor(
    private val localMappingManager: LocalMappingManager,
    val preference: FreeUpPreference,
    val freeUpSpaceHandler: FreeUpSpaceHandler
) : ViewModel(),
    FreeUpPathAdapter.FreeUpSpaceProvider {

    /**
     * Holds the latest load or recalculation, and each new launch cancels the previous one first,
     * so an older result is not posted over a newer one.
     */
    private var calculateListJob: Job? = null
    val folderCountListLiveData = MutableLiveData<List<FolderCountItem>>()
    /**
     * Gets 0 after every selection change made here.
     */
    val refreshAdapterPositionSubject = PublishSubject.create<Int>()
    val isEnableSubmitLiveData = MutableLiveData<Boolean>()
    /**
     * null means no sectioned delete is in progress (onCancelDeleteSection posts null). Otherwise
     * it holds the helper's remaining count.
     */
    val remainedItemLiveData = MutableLiveData<Int?>()
    /**
     * Delegates to the handler, so selection edits made here are what the handler computes from.
     */
    val selectedFolderSet: ObservableHashSet<String>
        get() = freeUpSpaceHandler.selectedFolderSet

    private val dcimFolderSet: Set<String>
        get() = freeUpSpaceHandler.dcimFolderSet

    private val nonDcimFolderSet: Set<String>
        get() = freeUpSpaceHandler.nonDcimFolderSet

    val folderRecordMap: HashMap<String, ArrayList<ImageTable>>
        get() = freeUpSpaceHandler.folderRecordMap

    override var isDCIMExpanded: Boolean = false

    override var isContainedDCIM: Boolean
        get() = freeUpSpaceHandler.isContainedDCIM
        set(value) {
            freeUpSpaceHandler.isContainedDCIM = value
        }

    /**
     * Example: DCIM set {A,B} with selection {A} gives SEMI_SELECTED, and selection {A,B,X} gives
     * ALL. An empty DCIM set yields ALL, because containsAll of an empty set is true.
     */
    override val dcimSubFolderSelectState: FreeUpPathAdapter.DCIMSubFolderSelectState
        get() = when {
            selectedFolderSet.containsAll(dcimFolderSet) -> FreeUpPathAdapter.DCIMSubFolderSelectState.ALL
            selectedFolderSet.intersect(dcimFolderSet).isNotEmpty() -> FreeUpPathAdapter.DCIMSubFolderSelectState.SEMI_SELECTED
            else -> FreeUpPathAdapter.DCIMSubFolderSelectState.NONE
        }

    var isInit = false
    var hasShownSectionMsg = false
    /**
     * Release is allowed only when the manager status is idle, with a null status counted as idle,
     * and isEnableSubmit is true.
     */
    val isEnableReleaseSpace: Boolean
        get() {
            return FreeUpSpaceManager.statusLiveData.value.run {
                this ?: RequestStatus.idle
            } == RequestStatus.idle && isEnableSubmit
        }

    var isEnableSubmit = false

    override fun isItemsSelected(folderPath: String): Boolean = folderPath in selectedFolderSet

    /**
     * True when no folder from either set is missing from the selection. With both sets empty this
     * is true, so toggleSelectAllFolder clears.
     */
    override val isAllFolderSelected: Boolean get() {
        return dcimFolderSet.firstOrNull { it !in selectedFolderSet } == null &&
                nonDcimFolderSet.firstOrNull { it !in selectedFolderSet } == null
    }

    override fun toggleSelectAllFolder() {
        if (isAllFolderSelected) {
            selectedFolderSet.clear()
        } else {
            selectedFolderSet.addAll(dcimFolderSet)
            selectedFolderSet.addAll(nonDcimFolderSet)
        }
        refreshAdapterPositionSubject.onNext(0)
    }

    val selectedFileUriList: List<Uri>
        get() = freeUpSpaceHandler.toBeRemovedUris

    /**
     * Stays false until setupReleaseUris creates the helper, and again after
     * onCancelDeleteSection.
     */
    val isNeedSectionedDelete: Boolean
        get() = releaseSpaceHelper?.isNeedSectionedDelete ?: false

    private var releaseSpaceHelper: ReleaseSpaceHelper? = null
    /**
     * Loads only the first time unless force is set. isInit is set at the end of the coroutine, so
     * a second call made before the first finishes also loads and cancels the first.
     */
    fun listPathList(force: Boolean = false, selectAll: Boolean = true) {
        if (!isInit || force) {
            calculateListJob?.cancel()
            calculateListJob =
                viewModelScope.launch(Dispatchers.IO) {
                    freeUpSpaceHandler.setSourceData(
                        localMappingManager.listAllType2(),
                        selectAll
                    )
                    // postValue is used because this runs off the main thread.
                    folderCountListLiveData.postValue(generateFolderCountList())
                    isEnableSubmitLiveData.postValue(freeUpSpaceHandler.selectionManager.count() > 0)
                    isInit = true
                }
        }
    }

    /**
     * Recomputes the handler's selection without reloading source data.
     */
    fun calculateList(selectAll: Boolean = true) {
        calculateListJob?.cancel()
        calculateListJob =
            viewModelScope.launch(Dispatchers.IO) {
                freeUpSpaceHandler.calculate(selectAll)
                isEnableSubmitLiveData.postValue(freeUpSpaceHandler.selectionManager.count() > 0)
            }
    }

    /**
     * Row order is the DCIM root, then DCIM subfolders other than the root only when expanded,
     * then non-DCIM folders. Folders with no entry in folderRecordMap get no row, and each count
     * is the size of the folder's record list.
     */
    private fun generateFolderCountList(): ArrayList<FolderCountItem> {
        val countList = ArrayList<FolderCountItem>()
        folderRecordMap[MediaUtils.getDCIMPath()]?.let {
            countList.add(FolderCountItem(MediaSourceItem.getDCIMInstance(), it.size))
        }
        if (isDCIMExpanded) {
            dcimFolderSet.forEach { path ->
                if (path != MediaUtils.getDCIMPath()) {
                    folderRecordMap[path]?.let {
                        countList.add(FolderCountItem(MediaSourceItem.getDCIMSubFolderInstance(path), it.size))
                    }
                }
            }
        }
        nonDcimFolderSet.forEach { path ->
            folderRecordMap[path]?.let {
                countList.add(FolderCountItem(MediaSourceItem.getNonDCIMInstance(path), it.size))
            }
        }
        //Mark folders to show full path
        (1 until countList.size).forEach {
            if (countList[it].sourceFolder.type != countList[it - 1].sourceFolder.type) {
                return@forEach
            }
            if (countList[it].sourceFolder.folderName == countList[it - 1].sourceFolder.folderName) {
                countList[it].sourceFolder.isShowFullPath = true
                countList[it - 1].sourceFolder.isShowFullPath = true
            }
        }
        return countList
    }

    /**
     * Takes the current to-be-removed URIs and posts the helper's remaining count.
     */
    fun setupReleaseUris() {
        ReleaseSpaceHelper(selectedFileUriList).apply {
            remainedItemLiveData.postValue(remainCount)
            releaseSpaceHelper = this
        }
    }

    fun getCurrentDeleteSection(): List<Uri> = releaseSpaceHelper?.currentSection ?: listOf()

    /**
     * Parses ids from the current section's URIs and reports them as deleted. It then starts a
     * forced reload without waiting for it and advances to the next section, posting 0 when there
     * is no helper.
     */
    fun onDeleteSectionSuccess() {
        viewModelScope.launch(Dispatchers.IO) {
            val deletedIds = getCurrentDeleteSection().map { ContentUris.parseId(it) }
            localMappingManager.onLocalItemDeleted(deletedIds)
            listPathList(force = true)
            remainedItemLiveData.postValue(releaseSpaceHelper?.moveToNextSection() ?: 0)
        }
    }

    /**
     * Dropping the helper makes isNeedSectionedDelete false. The reload that follows only happens
     * if no load has completed yet.
     */
    fun onCancelDeleteSection() {
        releaseSpaceHelper = null
        hasShownSectionMsg = false
        remainedItemLiveData.postValue(null)
        listPathList()
    }

    private fun isDCIMSubfolder(folderPath: String): Boolean =
        MediaUtils.isDCIMPath(folderPath) && folderPath != MediaUtils.getDCIMPath()

    override val folderCountList: List<FolderCountItem> get() = folderCountListLiveData.value ?: ArrayList()

    /**
     * Flips the flag and rebuilds the rows so DCIM subfolder rows appear or disappear.
     */
    override fun toggleDCIMExpand() {
        isDCIMExpanded.not().run {
            isDCIMExpanded = this
            folderCountListLiveData.postValue(generateFolderCountList())
        }
    }

    override fun setFolderChecked(folderPath: String) {
        toggleSelect(folderPath)
        refreshAdapterPositionSubject.onNext(0)
        calculateList()
    }

    fun saveSelectedPathToPref() {
        preference.selectedFolderSet = selectedFolderSet
        calculateList()
    }

    /**
     * Without a custom folder set this returns the "all" text. Otherwise an entry equal to "DCIM"
     * is kept, and after it, paths containing DCIM in any case are skipped, so set iteration order
     * matters. Other paths become "/" plus the text after the first ":/", for example
     * "x:/Pictures/A" becomes "/Pictures/A". Paths without ":/" are dropped by runCatching.
     */
    fun getSelectedFoldersStr(context: Context): String {
        if (!preference.hasCustomFolderSet) {
            return context.getString(R.string.all)
        }

        var isSelectedDCIM = false
        val selectedFolders = LinkedList<String>()
        freeUpSpaceHandler.selectedFolderSet.forEach { path ->
            if (path == "DCIM") {
                isSelectedDCIM = true
                selectedFolders.add(path)
            } else if (!isSelectedDCIM || !path.contains("DCIM", true)) {

                runCatching {
                    selectedFolders.add("/" + path.split(":/")[1])
                }
            }
        }

        // Exactly one entry shows that entry; zero or several show the count message.
        return if (selectedFolders.size == 1) {
            requireNotNull(selectedFolders.first)
        } else {
            context.getString(R.string.str_chosen_folder_count_msg, selectedFolders.size)
        }
    }

    /**
     * Checking the DCIM root checks every DCIM subfolder, and checking a subfolder also checks the
     * root. Unchecking the root unchecks them all, and unchecking the last checked subfolder
     * unchecks the root.
     */
    private fun toggleSelect(folderPath: String) {
        if (folderPath !in selectedFolderSet) {
            selectedFolderSet.add(folderPath)
            if (folderPath == MediaUtils.getDCIMPath()) {
                setAllDCIMSubFolder(true)
            } else if (isDCIMSubfolder(folderPath) && MediaUtils.getDCIMPath() !in selectedFolderSet) { // Checking a subfolder of dcim also checks dcim
                selectedFolderSet.add(MediaUtils.getDCIMPath())
            }
        } else {
            selectedFolderSet.remove(folderPath)
            if (folderPath == MediaUtils.getDCIMPath()) {
                setAllDCIMSubFolder(false)
            } else if (isDCIMSubfolder(folderPath) &&
                selectedFolderSet.filter { isDCIMSubfolder(it) }
                    .intersect(dcimFolderSet)
                    .isEmpty()
            ) { // If there is no subfolder of dcim is checked, auto uncheck dcim
                selectedFolderSet.remove(MediaUtils.getDCIMPath())
            }
        }
    }

    fun toggleSelectAll() {
        freeUpSpaceHandler.toggleSelectAll()
    }

    private fun setAllDCIMSubFolder(isChecked: Boolean) {
        dcimFolderSet.forEach {
            if (isChecked) {
                selectedFolderSet.add(it)
            } else {
                selectedFolderSet.remove(it)
            }
        }
    }

    /**
     * The 0 case is tested first, then equality with type2Count, then 1. Example: type2Count 1
     * with one item selected and a mode that is not isAll gives the one-item text. With a null
     * context the result is "Clear".
     */
    fun getFreeUpBtnText(context: Context?): String = context?.getString(
        when (freeUpSpaceHandler.selectedItemCount) {
            0 -> R.string.str_free_up_no_item_desc
            freeUpSpaceHandler.type2Count -> {
                if (preference.freeUpMode.isAll) {
                    R.string.str_free_up_all_items
                } else if (freeUpSpaceHandler.selectedItemCount == 1) {
                    R.string.str_free_up_one_item_desc
                } else {
                    R.string.str_free_up_items_desc
                }
            }
            1 -> R.string.str_free_up_one_item_desc
            else -> R.string.str_free_up_items_desc
        },
        freeUpSpaceHandler.selectedItemCount
    ) ?: "Clear"

    /**
     * Returns the header string resource for the section at position. It returns -1 if the lookup
     * throws or the header is not a SectionTitle.
     */
    fun getBubbleText(position: Int): Int {
        return runCatching {
            val type =
                (freeUpSpaceHandler.sectionHeaderSparseArray.getSectionHeader(position) as FreeUpSpaceHandler.SectionTitle)
                    .title.getHeaderStrRes()
            type
        }.getOrDefault(-1)
    }

    fun registerOnPrefChangedListener(listener: FreeUpPreference.OnFreeUpPrefChangedListener) = preference.registerOnChangedListener(listener)
    fun unregisterOnPrefChangedListener(listener: FreeUpPreference.OnFreeUpPrefChangedListener) = preference.unregisterOnChangedListener(listener)

    /**
     * Cancels any running load or recalculation before letting the handler release its own state.
     */
    override fun onCleared() {
        calculateListJob?.cancel()
        freeUpSpaceHandler.onCleared()
        super.onCleared()
    }
}
