/*
 * Drives a photo chooser screen that either adds selected photos to an album or picks photos as a
 * folder's cover. The init block seeds list mode, team-library flag and source-page visibility
 * from preferences and user settings. initPhotoChooserValues then overrides these from the
 * launching Intent, so it must run before getCurrentFragment builds and caches a fragment. Every
 * selection read goes through the data source keyed by key(). Album and cover work runs on IO
 * coroutines and reports back through LiveData or an OnSetFolderCoverCallBack.
 */
package com.zalvono.projectkailash.ui.photochooser

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.FolderRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.AddToAlbumContract
import com.zalvono.projectkailash.ui.AddToAlbumOp
import com.zalvono.projectkailash.ui.AddToAlbumResult
import com.zalvono.projectkailash.ui.CopyToLocalResult
import com.zalvono.projectkailash.ui.CreateAlbumResult
import com.zalvono.projectkailash.ui.folder.FolderFragment
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.timeline.TimelineFragment
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.safeSetValueNow
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Serves both as the AddToAlbumContract backend for album dialogs and as a SelectionModeScope
 * bound to the PHOTO_CHOOSER selection.
 */
class PhotoChooserViewModel @Inject constructor(
    prefManager: PreferenceManager,
    override val selectionModeManager: SelectionModeManager,
    private val albumContentRepo: AlbumContentRepository,
    private val albumRepo: AlbumRepository,
    private val folderRepo: FolderRepository,
    private val uploadTaskManager: UploadTaskManager,
    private val userSettingsManager: UserSettingsManager,
) : ViewModel(), AddToAlbumContract, SelectionModeScope {

    /**
     * Intent extra keys read by initPhotoChooserValues.
     */
    companion object {
        const val KEY_MODE = "mode"
        const val KEY_ENTRY_FOLDER_ID = "entry_folder_id"
        const val KEY_TO_TEAM_LIB = "to_team_lib"
    }

    /**
     * Stays ADD until initPhotoChooserValues reads KEY_MODE.
     */
    private var mMode: ChooserMode = ChooserMode.ADD

    /**
     * Written with postValue because addToAlbum updates it from an IO coroutine.
     */
    private val addToAlbumCallback = MutableLiveData(AddToAlbumResult.idle)

    /**
     * Moves through started, success or error, then all-finished on each createAlbum call.
     */
    private val createAlbumCallback = MutableLiveData(CreateAlbumResult.idle)
    override fun getAddToAlbumLiveState(): LiveData<AddToAlbumResult> {
        return addToAlbumCallback
    }

    override fun getCreateAlbumLiveState(): LiveData<CreateAlbumResult> {
        return createAlbumCallback
    }
    private val copyToLocalCallback = MutableLiveData(CopyToLocalResult.idle)
    override fun getCopyToLocalLiveState(): LiveData<CopyToLocalResult> {
        return copyToLocalCallback
    }

    /**
     * Stays 0 unless the chooser was opened as a cover chooser. It names both the folder whose
     * cover is set and the folder the chooser's folder fragment opens.
     */
    private var entryFolderId: Long = 0
    /**
     * Assigned in init from preferences. It can be forced to FOLDER by getCurrentFragment,
     * initPhotoChooserValues and switchListMode.
     */
    var currentListMode: HomeFragment.HomeListMode

    var inChooseSourcePage: Boolean

    /**
     * Caches one fragment per list mode, keyed by intValue, so switching modes back and forth
     * reuses the same instance.
     */
    private val fragmentMap: SparseArray<Fragment> = SparseArray()
    /**
     * Returns the fragment for currentListMode and creates it on first request. It may change
     * currentListMode first, so callers should read the mode after calling this.
     */
    fun getCurrentFragment(): Fragment {
        // Without management permission in the team library, only folder mode is available.
        if (inTeamLib && !getTeamSpacePermission().isManagement) {
            currentListMode = HomeFragment.HomeListMode.FOLDER
        }

        // A fragment is built only once per mode. The cover-chooser arguments are therefore fixed
        // by whatever state exists at the first call.
        if (fragmentMap[currentListMode.intValue] == null) {

            val newFragment = when (currentListMode) {
                HomeFragment.HomeListMode.FOLDER -> {
                    if (isCoverChooser()) {
                        FolderFragment.getPhotoChooserMode(entryFolderId, inTeamLib)
                    } else {
                        FolderFragment.getPhotoChooserMode()
                    }
                }
                else -> {
                    TimelineFragment.getPhotoChooserMode()
                }
            }
            fragmentMap.put(currentListMode.intValue, newFragment)
        }

        return fragmentMap[currentListMode.intValue]
    }

    /**
     * Records which album action the user chose, through saveAddToAlbumInfo or
     * saveCreateAlbumInfo. isCreatingAlbum reads it.
     */
    var addToAlbumOp = AddToAlbumOp.noOp()
        private set

    var isChooseSourceFragmentInit: Boolean = false

    /**
     * startWith emits the current count first, so a new subscriber gets a value at once and then
     * each later change. The work runs on the io scheduler and results are delivered on the ui
     * scheduler.
     */
    fun getSelectedItemCountObservable(): Observable<Int> {
        val selectionModeDataSource = selectionModeManager.provideDataSource(key())
        return selectionModeDataSource
            .selectedItemCountSubject.startWith(selectionModeDataSource.selectedItemCount)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
    }

    var inTeamLib: Boolean

    /**
     * Assigns the three properties declared without initializers. isDisplayChooseSourcePage can
     * run here because it only uses the constructor-held userSettingsManager.
     */
    init {
        this.currentListMode = prefManager.homeListMode
        this.inTeamLib = prefManager.isHomeInTeamLib
        this.inChooseSourcePage = isDisplayChooseSourcePage()
    }

    fun isSupportPersonalSpace(): Boolean {
        return userSettingsManager.enableHomeService
    }

    fun getTeamSpacePermission() =
        userSettingsManager.teamSpacePermission

    /**
     * The source page shows only when the personal space is enabled and the team-space permission
     * marks it as displayed.
     */
    fun isDisplayChooseSourcePage() =
        isSupportPersonalSpace() && getTeamSpacePermission().isDisplayed

    /**
     * Unknown or missing KEY_MODE values become ADD; for example 1 gives COVER_CHOOSER and 0 or 7
     * gives ADD. Cover choosing pins the list to FOLDER and skips the source page. It keeps the
     * current inTeamLib when KEY_TO_TEAM_LIB is absent.
     */
    fun initPhotoChooserValues(intent: Intent) {
        mMode = ChooserMode.fromValue(intent.getIntExtra(KEY_MODE, 0))
        inChooseSourcePage = isDisplayChooseSourcePage()

        if (isCoverChooser()) {
            entryFolderId = intent.getLongExtra(KEY_ENTRY_FOLDER_ID, 0)
            inTeamLib = intent.getBooleanExtra(KEY_TO_TEAM_LIB, inTeamLib)
            currentListMode = HomeFragment.HomeListMode.FOLDER
            inChooseSourcePage = false
        }
    }

    /**
     * Toggles FOLDER and TIMELINE, except that a cover chooser always stays on FOLDER.
     */
    fun switchListMode() {
        currentListMode = when {
            isCoverChooser() -> HomeFragment.HomeListMode.FOLDER
            currentListMode == HomeFragment.HomeListMode.FOLDER -> HomeFragment.HomeListMode.TIMELINE
            else -> HomeFragment.HomeListMode.FOLDER
        }
    }

    fun deselectAll() {
        selectionModeManager.provideDataSource(key()).deselectAll()
    }

    override fun saveAddToAlbumInfo(albumName: String, albumId: Long, passphrase: String?) {
        addToAlbumOp = AddToAlbumOp.addToAlbum(albumName, albumId, passphrase)
    }
    /**
     * remoteIds are added to the album directly, and type1Ids are queued for backup into the same
     * album. Backup is only queued if the direct add did not throw. On success the result carries
     * both counts, for example 3 and 2 for three remote and two queued items, and selection mode
     * is left.
     */
    override fun addToAlbum(albumName: String?, albumId: Long, passphrase: String?, remoteIds: List<Long>, type1Ids: List<Long>) {
        selectionModeManager.provideDataSource(key())
        viewModelScope.launch(Dispatchers.IO) {
            val addedItemInfo = remoteIds.size
            val uploadedItemInfo = type1Ids.size
            try {
                albumContentRepo.addToAlbum(remoteIds, albumId, passphrase)

                if (type1Ids.isNotEmpty()) {
                    uploadTaskManager.backupToAlbumForItemId(
                        type1Ids,
                        albumName,
                        albumId,
                        passphrase
                    )
                }

                addToAlbumCallback.postValue(AddToAlbumResult.onSuccess(addedItemInfo, uploadedItemInfo))
                selectionModeManager.leaveSelectionMode(key())
            } catch (throwable: Throwable) {
                // A missing album is reported as a force-leave result so the screen can close.
                // Other failures only show a snackbar, and selection mode stays active.
                if (ApiException.determineAlbumNotExistsError(throwable)) {
                    addToAlbumCallback.postValue(AddToAlbumResult.onForceLeaveError())
                } else {
                    SnackbarHelper.showError(throwable)
                }
            }
        }
    }

    /**
     * The ids are read before leaveSelectionMode is called, and selection mode is left even if
     * setCover later fails. The returned Job lets the caller wait for or cancel the request.
     * onSuccess runs from setCover's completion lambda.
     */
    fun setFolderCover(callback: OnSetFolderCoverCallBack? = null): Job {
        val ids = selectionModeManager.provideDataSource(key()).hasRemoteImageIdList
        selectionModeManager.leaveSelectionMode(key())
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                folderRepo.setCover(entryFolderId, ids, inTeamLib) {
                    callback?.onSuccess()
                }
            } catch (throwable: Throwable) {
                if (ApiException.determineFolderNotFoundError(throwable)) {
                    callback?.onForceLeaveError()
                } else {
                    SnackbarHelper.showError(throwable)
                }
            }
        }
    }

    override fun saveCreateAlbumInfo(albumName: String) {
        addToAlbumOp = AddToAlbumOp.createAlbum(albumName)
    }

    /**
     * Launched in AppScope instead of viewModelScope, so clearing this ViewModel does not cancel
     * it through viewModelScope.
     */
    override fun createAlbum(albumName: String, doUpload: Boolean) {
        val selectionModeDataSource = selectionModeManager.provideDataSource(key())

        AppScope.launch(context = Dispatchers.IO) {
            var newAlbumId: Long = -1

            try {
                // State order per call: onStarted, then onSuccess or onError, then onAllFinished
                // from finally.
                createAlbumCallback.safeSetValueNow(CreateAlbumResult.onStarted())
                val ids = selectionModeDataSource.hasRemoteImageIdList
                val type1Images = selectionModeDataSource.type1ImageList
                newAlbumId = albumRepo.createAlbum(albumName, ids)

                // Unsynced images are uploaded into the new album only when the user agreed
                // (doUpload) and there are any.
                if ((type1Images.isNotEmpty()) && doUpload) {
                    uploadTaskManager.backupToAlbumForTimelineImage(
                        type1Images, albumName, newAlbumId, null
                    )
                }

                // Selection mode is left only after creation succeeds. On error the selection is
                // kept.
                selectionModeManager.leaveSelectionMode(key())
                createAlbumCallback.safeSetValueNow(CreateAlbumResult.onSuccess(newAlbumId, albumName))
            } catch (throwable: Throwable) {
                createAlbumCallback.safeSetValueNow(CreateAlbumResult.onError(throwable))
            } finally {
                createAlbumCallback.safeSetValueNow(CreateAlbumResult.onAllFinished())
            }
        }
    }

    /**
     * Lets the caller of setFolderCover react to success, or to the folder no longer existing.
     */
    interface OnSetFolderCoverCallBack {
        fun onSuccess()

        fun onForceLeaveError()
    }

    fun nothingSelected(): Boolean {
        return selectionModeManager.provideDataSource(key()).isEmpty()
    }

    override fun isCreatingAlbum(): Boolean {
        return addToAlbumOp.isCreatingAlbum()
    }

    /**
     * Only the ADD mode asks. It asks when at least one unsynced image's notSyncReason allows
     * adding it to an album.
     */
    override fun needAskUserForUpload(): Boolean {
        val selectionModeDataSource = selectionModeManager.provideDataSource(key())
        return isAdd() && selectionModeDataSource.type1ImageList.any { it.notSyncReason.canAddToAlbum }
    }

    fun isAdd() = mMode == ChooserMode.ADD

    fun isCoverChooser() = mMode == ChooserMode.COVER_CHOOSER

    override fun key(): SelectionModeManager.Mode {
        return SelectionModeManager.Mode.PHOTO_CHOOSER
    }

    /**
     * Modes travel through the Intent as ordinals (ADD is 0, COVER_CHOOSER is 1), so reordering
     * the entries changes what existing callers request.
     */
    enum class ChooserMode {
        ADD,
        COVER_CHOOSER;

        companion object {
            fun fromValue(value: Int): ChooserMode {
                // Any value without a matching ordinal falls back to ADD.
                return entries.find { value == it.ordinal } ?: ADD
            }
        }
    }
}
