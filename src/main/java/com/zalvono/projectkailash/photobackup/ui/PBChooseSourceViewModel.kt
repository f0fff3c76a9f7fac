/*
 * Backs a folder-picker screen in which the user chooses which device folders to back up. listData
 * loads DCIM and non-DCIM folders on the IO dispatcher, merges in previously selected folders, and
 * hands them to PBChooseSourceManager. getDisplayList then turns the manager's lists into rows,
 * which are published through sourceItemListLiveData. The adapter drives check and expand changes
 * through the ChooseSourceProvider methods, and refreshAdapterPositionSubject tells it which rows
 * to rebind. init should run before isDirty, because it takes the selection snapshot that isDirty
 * compares against.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.photobackup.BackupRuleHelper
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.common.MediaSourceItem
import com.zalvono.symediawatcher.common.MediaUtils
import com.zalvono.symediawatcher.core.WatcherSettings.BackupSourceMode
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PBChooseSourceViewModel @Inject constructor(
    val backupSourceManager: PBChooseSourceManager,
) : ViewModel(), PBChooseSourceAdapter.ChooseSourceProvider {

    /**
     * Holds the rows the adapter shows; getSourceList and notifyAllDCIMFolderChange read it, so
     * row indices refer to its latest value.
     */
    val sourceItemListLiveData = MutableLiveData<List<MediaSourceItem>>()
    /**
     * Emits adapter positions whose rows must be rebound after a check change.
     */
    val refreshAdapterPositionSubject = PublishSubject.create<Int>()

    private var isExpandDCIMFolder = false
    /**
     * When true, listData keeps the manager's current selection instead of resetting it to CUSTOM
     * mode.
     */
    var isKeptSelection = false
    var needAskAddSrcRule = false
    val isEnableSubmitLiveData = MutableLiveData<Boolean>()
    var isEnableSubmit = false
    private var selectedFolderSetSnapshot = HashSet<String>()
    private var originalSourceMode = BackupSourceMode.DCIM //oriSourceMode, cannot be CUSTOM

    /**
     * Each flag is read from the bundle only while it is still false, so a true value set earlier
     * survives a later call with a missing or false extra.
     */
    fun init(bundle: Bundle?) {
        if (!isKeptSelection) {
            isKeptSelection = bundle?.getBoolean("is_kept_selection") ?: false
        }

        if (!needAskAddSrcRule) {
            needAskAddSrcRule = bundle?.getBoolean("need_ask_add_src_policy") ?: false
        }

        // Copies the selection, so later changes in the manager do not alter this snapshot.
        selectedFolderSetSnapshot = backupSourceManager.selectFolderSet.toHashSet()
    }

    fun isDirty(): Boolean {
        // Reports a change when the selection differs from the init snapshot, or when the starting
        // source mode is not CUSTOM.
        return selectedFolderSetSnapshot != backupSourceManager.selectFolderSet || originalSourceMode != BackupSourceMode.CUSTOM
    }

    fun listData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Index 0 is treated as the DCIM set and index 1 as the non-DCIM set, so the
            // categorized result must have at least two entries.
            val fullFolderSetList = MediaUtils.categorizeAllFolders(context).map { it.toMutableSet() }
            // Add all selected folders to fullFolderSetList
            val uiSelectedFolderSet = SyMediaWatcher.getSettings().uiSelectedFolderSet
            uiSelectedFolderSet.forEach {
                if (MediaUtils.isDCIMPath(it)) {
                    // Adds selected DCIM folders that are missing from the scan, so they still
                    // appear as rows.
                    fullFolderSetList[0].add(it)
                } else {
                    fullFolderSetList[1].add(it)
                }
            }
            if (isKeptSelection) {
                backupSourceManager.setFullFolderSetList(fullFolderSetList)
            } else {
                backupSourceManager.resetData(fullFolderSetList, BackupSourceMode.CUSTOM)
            }
            // postValue is used because this coroutine runs off the main thread.
            sourceItemListLiveData.postValue(getDisplayList())
            // Submitting is only enabled while at least one folder is selected.
            isEnableSubmitLiveData.postValue(!backupSourceManager.selectFolderSet.isEmpty())
        }
    }

    private fun getDisplayList(): List<MediaSourceItem> {
        val displayList = ArrayList<MediaSourceItem>()

        // The DCIM header is always row 0; setFolderChecked relies on this when it refreshes
        // position 0.
        displayList.add(MediaSourceItem.getDCIMInstance())

        val dcimFolderList = backupSourceManager.dcimFolderList
        if (isExpandDCIMFolder) {
            for (dcimPath in dcimFolderList) {
                // Skips the DCIM root itself, because the header row already represents it.
                if (dcimPath == MediaUtils.getDCIMPath()) continue
                displayList.add(MediaSourceItem.getDCIMSubFolderInstance(dcimPath))
            }
        }
        val nonDcimFolderList = backupSourceManager.nonDcimFolderList
        for (nonDcimPath in nonDcimFolderList) {
            displayList.add(MediaSourceItem.getNonDCIMInstance(nonDcimPath))
        }

        // Adjacent items of the same type with the same folder name show their full paths
        val listSize = displayList.size
        // This effectively runs i from 1 to size - 1. For example, two non-DCIM rows with folder
        // paths a/Camera and b/Camera are adjacent and share one folder name, so both show their
        // full paths. Matching rows that are not adjacent are left alone.
        for (i in 1..listSize) {
            if (listSize == i) break
            if (displayList[i].type != displayList[i - 1].type || displayList[i].folderName != displayList[i - 1].folderName) {
                continue
            }
            displayList[i].isShowFullPath = true
            displayList[i - 1].isShowFullPath = true
        }
        return displayList
    }

    /**
     * Returns an empty list until the first display list has been posted.
     */
    override fun getSourceList(): List<MediaSourceItem> = sourceItemListLiveData.value ?: ArrayList()

    override fun toggleDCIMExpand() {
        isExpandDCIMFolder = !isExpandDCIMFolder
        sourceItemListLiveData.postValue(getDisplayList())
    }

    override fun isExpanded() = isExpandDCIMFolder

    override fun setFolderChecked(item: MediaSourceItem, isChecked: Boolean) {
        // Once the user edits the selection, a later listData call keeps it instead of resetting
        // it.
        isKeptSelection = true
        if (isChecked) {
            backupSourceManager.addPath(item.folderPath)
        } else {
            backupSourceManager.removePath(item.folderPath)
        }
        if (item.isDCIM) {
            // Checking the DCIM header changes the state shown by every DCIM sub-folder row, so
            // all of those rows are refreshed.
            notifyAllDCIMFolderChange()
        } else if (item.isDCIMSubFolder) {
            // A sub-folder change only needs the header at position 0 rebound, so it can reflect
            // the sub-folder state.
            refreshAdapterPositionSubject.onNext(0)
        }
        isEnableSubmitLiveData.postValue(!backupSourceManager.selectFolderSet.isEmpty())
    }

    fun getNextStep(): BackupRuleHelper.OpAfterChange {
        // Asks the rule helper what should happen next, treating the current selection as a CUSTOM
        // source.
        return backupSourceManager.backupRuleHelper.getOpAfterChange(BackupSourceMode.CUSTOM, backupSourceManager.selectFolderSet)
    }

    private fun notifyAllDCIMFolderChange() {
        getSourceList().forEachIndexed { index, item ->
            if (item.isDCIMSubFolder || item.isDCIM) {
                refreshAdapterPositionSubject.onNext(index)
            }
        }
    }
}
