/*
 * Builds the per-folder list of already-uploaded media shown on the release-space screen and
 * tracks which folders the user has checked. listPathList reads the uploaded records on an IO
 * coroutine and checks each one against MediaStore, dropping files that are gone or have moved. It
 * groups the remaining records by folder, gives the DCIM and non-DCIM folder sets to
 * backupSourceManager, and then posts the ordered FolderCountItem list. The adapter calls back
 * through ReleaseSpaceProvider to expand DCIM and to check folders. Once any folder has been
 * toggled, isKeptSelection makes later listPathList calls skip the rebuild, and row refreshes go
 * out as adapter positions on refreshAdapterPositionSubject.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.sylib.util.IOUtils
import com.zalvono.projectkailash.photobackup.MediaPathHelper
import com.zalvono.syphotobackup.core.SyPhotoBackup
import com.zalvono.syphotobackup.item.BackupRecordItem
import com.zalvono.projectkailash.photobackup.item.FolderCountItem
import com.zalvono.symediawatcher.common.MediaStoreSource
import com.zalvono.projectkailash.photobackup.item.PBSourceItem
import com.zalvono.syphotobackup.releasespace.PBReleaseSpaceManager
import com.zalvono.projectkailash.photobackup.PBUtils
import com.zalvono.projectkailash.util.ServiceStatus
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PBReleaseSpaceViewModel @Inject constructor(
    private val context: Context,
    private val pbObjectBoxHelper: PBObjectBoxHelper,
    val backupSourceManager: PBChooseSourceManager
) : ViewModel(), PBReleaseSpaceAdapter.ReleaseSpaceProvider {
    var isInit = false
    private var isExpended = false // DCIM folder expended
    private var containedDCIM = false // adapter use
    private var isKeptSelection = false // prevent overwrite selection
    var isEnableSubmit = false

    /**
     * Keys are folder paths. The DCIM root key holds every DCIM record, so its count covers all of
     * its subfolders.
     */
    var mFolderRecordMap: Map<String, ArrayList<BackupRecordItem>> = HashMap()
    val folderCountListLiveData = MutableLiveData<List<FolderCountItem>>()
    /**
     * Emits adapter positions that need redrawing. Position 0 is the header row.
     */
    val refreshAdapterPositionSubject: PublishSubject<Int> = PublishSubject.create()

    val isEnableSubmitLiveData = MutableLiveData<Boolean>()

    /**
     * A null status counts as STOP, so release is offered only while the release manager is
     * stopped and isEnableSubmit is true.
     */
    fun isEnableReleaseSpace(): Boolean = (PBReleaseSpaceManager.statusLiveData.value ?: ServiceStatus.STOP) == ServiceStatus.STOP && isEnableSubmit

    fun listPathList() {
        viewModelScope.launch(Dispatchers.IO) {
            val localRecordList = SyPhotoBackup.getBackupDbManager().listAllUploadedFilePath()
            // After any folder toggle, the whole rebuild is skipped and the map, the manager data
            // and both LiveData values keep their previous contents.
            if(!isKeptSelection) { //not use old folder data
                mFolderRecordMap = getFolderRecordMap(localRecordList)

                // Runs before generateFolderCountList because that method iterates the folder
                // lists held by backupSourceManager, which resetData refills from the new map.
                initDataSets()
                folderCountListLiveData.postValue(generateFolderCountList())
                isEnableSubmitLiveData.postValue(backupSourceManager.getSelectFolderSet().isNotEmpty())
            }
        }
    }

    /**
     * Records with no MediaStore row, or whose MediaStore folder differs from the folder of their
     * stored path, are marked deleted and left out. For example, a record at /x/DCIM/Camera/a.jpg
     * is added under the DCIM root key and under /x/DCIM/Camera.
     */
    private fun getFolderRecordMap(localRecordList: List<BackupRecordItem>): MutableMap<String, java.util.ArrayList<BackupRecordItem>> {
        SyPhotoBackup.getBackupSettings().refreshBackupFolderSet(MediaStoreSource.EXTERNAL_IMAGE)
        if (!SyPhotoBackup.getBackupSettings().isUploadPhotoOnly()) {
            // Video folders are refreshed only when the settings allow more than photos.
            SyPhotoBackup.getBackupSettings().refreshBackupFolderSet(MediaStoreSource.EXTERNAL_VIDEO)
        }

        val folderRecordMap = HashMap<String, ArrayList<BackupRecordItem>>()
        for (record in localRecordList) {
            val cursor = context.contentResolver.query(
                record.mediaStoreUri,
                null, null, null, null
            )
            var skip = false
            try {
                // A null cursor or an empty result means the media no longer exists.
                if (cursor == null || cursor.count == 0) {
                    pbObjectBoxHelper.markPhotoDeleted(record.mediaStoreUri, true, record.path)
                    skip = true
                } else if (cursor.moveToFirst()) { //should be only one file
                    val mediaPathHelper =
                        if (Utils.isSdk29()) {
                            val relativePath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH))
                            val volumeName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.VOLUME_NAME))
                            MediaPathHelper.fromMediaStorePath(relativePath, volumeName)
                        } else {
                            val path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                            MediaPathHelper.fromMediaStorePath(Utils.getFolderPath(path))
                        }

                    // A null helper gives null here, which counts as a mismatch against any
                    // non-null folder path.
                    if (mediaPathHelper?.getCustomizedPath() != Utils.getFolderPath(record.path)) {
                        pbObjectBoxHelper.markPhotoDeleted(record.mediaStoreUri, true, record.path)
                        skip = true
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when markPhotoDeleted throws.
                IOUtils.closeSilently(cursor)
            }
            if (skip) {
                continue
            }

            val folderPath = Utils.getFolderPath(record.path)

            // This is a substring test, so the DCIM name anywhere in the path routes the record
            // into the DCIM group.
            if (record.path.contains(PBUtils.getDCIMName())) {
                setContainedDCIM(true)
                addRecord(folderRecordMap, PBUtils.getDCIMPath(), record)
                if (record.path != PBUtils.getDCIMPath()) {
                    addRecord(folderRecordMap, folderPath, record)
                }
            } else {
                addRecord(folderRecordMap, folderPath, record)
            }
        }
        return folderRecordMap
    }

    /**
     * Creates the list for a path on first use and stores it back each time.
     */
    private fun addRecord(folderRecordMap: HashMap<String, ArrayList<BackupRecordItem>>, path: String, record: BackupRecordItem) {
        var list = folderRecordMap[path]
        if (list == null) {
            list = java.util.ArrayList<BackupRecordItem>()
        }
        list.add(record)
        folderRecordMap[path] = list
    }

    /**
     * Splits the map keys into DCIM (the root plus any path PBUtils.isDCIMPath accepts) and
     * everything else. The DCIM set is passed first in the list.
     */
    private fun initDataSets() {
        val dcimFolderSet: MutableSet<String> = HashSet()
        val nonDcimFolderSet: MutableSet<String> = HashSet()
        for (folderPath in mFolderRecordMap.keys) {
            if (folderPath == PBUtils.getDCIMPath()) {
                dcimFolderSet.add(folderPath)
            } else if (PBUtils.isDCIMPath(folderPath)) {
                dcimFolderSet.add(folderPath)
            } else {
                nonDcimFolderSet.add(folderPath)
            }
        }

        backupSourceManager.resetData(listOf(dcimFolderSet, nonDcimFolderSet), SyPhotoBackup.getBackupSettings().getBackupSourceMode())
    }

    fun isDCIMSubfolder(folderPath: String): Boolean {
        return PBUtils.isDCIMPath(folderPath) && (folderPath != PBUtils.getDCIMPath())
    }

    /**
     * Row order is the DCIM root, then DCIM subfolders only while expanded, then non-DCIM folders.
     * Each count is the size of that folder's record list.
     */
    private fun generateFolderCountList(): ArrayList<FolderCountItem> {
        val folderCountItemList = ArrayList<FolderCountItem>()
        //folder order : dcim(everyone with all folders), subfolders, non-dcim
        mFolderRecordMap[PBUtils.getDCIMPath()]?.let {
            folderCountItemList.add(FolderCountItem(PBSourceItem.getDCIMInstance(), it.size))
        }

        if (isExpended) {
            for (folderPath in backupSourceManager.getDcimFolderList()) {
                if (folderPath != PBUtils.getDCIMPath()) {
                    mFolderRecordMap[folderPath]?.let {
                        folderCountItemList.add(FolderCountItem(PBSourceItem.getDCIMSubFolderInstance(folderPath), it.size))
                    }
                }
            }
        }

        for (folderPath in backupSourceManager.getNonDcimFolderList()) {
            mFolderRecordMap[folderPath]?.let {
                folderCountItemList.add(FolderCountItem(PBSourceItem.getNonDCIMInstance(folderPath), it.size))
            }
        }

        var size = folderCountItemList.size
        // Only neighbouring rows are compared. For example, adjacent non-DCIM rows /a/Photos and
        // /b/Photos share a type and a folder name, so both show their full path.
        for (i in 1 until size) {
            if (folderCountItemList[i].getSourceFolder().type == folderCountItemList[i - 1].getSourceFolder().type &&
                folderCountItemList[i].getSourceFolder().getFolderName() == folderCountItemList[i - 1].getSourceFolder().getFolderName()
            ) {
                folderCountItemList[i].getSourceFolder().setShowFullPath(true)
                folderCountItemList[i - 1].getSourceFolder().setShowFullPath(true)
            }
        }
        return folderCountItemList
    }

    override fun getFolderCountList(): List<FolderCountItem> {
        // Returns the last delivered value. Because postValue is asynchronous, a freshly posted
        // list may not be visible yet.
        return folderCountListLiveData.value ?: ArrayList()
    }

    override fun toggleDCIMExpend() {
        isExpended = !isExpended
        // Rebuilds from the current map and the current manager lists without querying MediaStore
        // again.
        folderCountListLiveData.postValue(generateFolderCountList())
    }

    override fun isDCIMExpended(): Boolean {
        return isExpended
    }

    override fun setFolderChecked(folderPath: String, isChecked: Boolean) {
        // Freezes the current data so a later listPathList cannot rebuild over this selection.
        isKeptSelection = true

        if (isChecked) {
            backupSourceManager.addPath(folderPath)
        } else {
            backupSourceManager.removePath(folderPath)
        }

        if (folderPath == PBUtils.getDCIMPath()) {
            notifyAllDCIMFolderChange()
        } else if (isDCIMSubfolder(folderPath)) {
            // Position 1 is the DCIM root row, directly after the header, which presumably
            // reflects the subfolder state.
            refreshAdapterPositionSubject.onNext(1)
        }
        isEnableSubmitLiveData.postValue(backupSourceManager.getSelectFolderSet().isNotEmpty())
    }

    private fun notifyAllDCIMFolderChange() {
        var pos = 0
        for(item in getFolderCountList()) {
            if (item.getSourceFolder().isDCIMSubFolder() || item.getSourceFolder().isDCIM()) {
                // For rows [DCIM, Camera, Music] this emits 1 and 2.
                refreshAdapterPositionSubject.onNext(pos + 1) // the first is main header
            }
            pos++
        }
    }

    override fun isContainedDCIM(): Boolean = containedDCIM
    override fun setContainedDCIM(isContainedDCIM: Boolean) {
        // getFolderRecordMap only ever sets this to true, and it is never cleared between reloads.
        containedDCIM = isContainedDCIM
    }
}
