/*
 * Drives a folder browser screen that acts as the home folder view, a folder or backup-destination
 * chooser, a photo chooser or a search result list. One of the init methods first reads the launch
 * Intent or fragment arguments to set the mode. Then initFolderBrowsing finds the root or entry
 * folder, and enterFolder pushes it onto a BrowseStack. Each folder change subscribes to the
 * repositories' parent-folder, subfolder and image streams, copies their results into the stack's
 * current lists and posts a FolderContentPositionItem with a scroll hint. updateDB asks the
 * repositories to refresh the same folder and forwards folder permission errors to isErrorSubject
 * for a password prompt.
 */
package com.zalvono.projectkailash.ui.folder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.FolderRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.SelectionModeManager.Mode
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.SortingManager.SortBy
import com.zalvono.projectkailash.datasource.SortingManager.SortDirection
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.UserSettingsManager.TeamSpacePermission
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder.FolderAction
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.toInt
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FolderViewModel @Inject constructor(
  private val imageRepo: ImageRepository,
  private val folderRepo: FolderRepository,
  private val preferenceManager: PreferenceManager,
  private val sortingManager: SortingManager,
  private val lightboxViewPositionHelper: LightboxViewPositionHelper,
  override val selectionModeManager: SelectionModeManager,
  private val imageLoadingPanelHelper: LoadingPanelHelper,
  private val folderLoadingPanelHelper: LoadingPanelHelper,
  val userSettingsManager: UserSettingsManager
) : ViewModel(), FolderAdapter.FolderProvider, SelectionModeScope {
  /**
   * Read by createFolder, checkConflict, tryFolderPassword, setFolderCover and the subfolder
   * filter; within this class it is only ever reset to null, by forceRefreshFolderBrowsing.
   */
  var currentFolder: FolderTable? = null
  /**
   * enterFolder uses it to read the tapped item's top offset; when null, the stored position
   * record keeps its default offset and orientation.
   */
  var currentLayoutManager: GridLayoutManager? = null
  /**
   * Set by initFolderBrowsing, either from the fetched or queried root or from the id saved in
   * preferences when that lookup fails.
   */
  var rootFolderId = 0L
  /**
   * Reset by listFolderContent and set once the first non-empty subfolder list after entering a
   * folder asks for a scroll to the top, so later emissions do not ask again.
   */
  var hasRecyclerViewScrolled = false
  /**
   * Folder queried as the root for search results and choosers; zero unless the fragment arguments
   * carry KEY_ENTRY_FOLDER_ID.
   */
  private var entryFolderId = 0L
  /**
   * One subscription per stream of the current folder; listFolderContent replaces all three and
   * onCleared disposes them.
   */
  private var folderDisposable: Disposable? = null
  private var subfolderDisposable: Disposable? = null
  private var imageDisposable: Disposable? = null
  var originalFolderContent = FolderContentItem()
  val contentPositionLiveData = MutableLiveData<FolderContentPositionItem>()

  /**
   * Either helper's LiveData changing triggers a recompute; the emitted value ignores the source
   * value and is true only when both helpers report isViewInited.
   */
  val combinedLoadingPanelLiveData: MediatorLiveData<Boolean> =
    MediatorLiveData<Boolean>().apply {
      addSource(
        folderLoadingPanelHelper.refreshLoadingPanelLiveData,
        Observer { value: Boolean? ->
          setValue(
            areAllApiFinished()
          )
        })
      addSource(
        imageLoadingPanelHelper.refreshLoadingPanelLiveData,
        Observer { value: Boolean? ->
          setValue(
            areAllApiFinished()
          )
        })
    }

  /**
   * Same test as areAllApiFinished; the init methods return early when it is true, so a recreated
   * view keeps the mode it already has.
   */
  val isViewInited: Boolean
    get() = imageLoadingPanelHelper.isViewInited && folderLoadingPanelHelper.isViewInited

  val isBusyLiveData = MutableLiveData<RequestStatus>()
  /**
   * Selection mode returned by key(); FOLDER unless the fragment arguments select the photo
   * chooser.
   */
  private var mSelectionModeKey = Mode.FOLDER
  /**
   * Navigation history: onEnterFolder stores a position record with each folder, and after
   * onBackToParent the restored top supplies its enterPositionRecord and cached lists.
   */
  private val browseStack = BrowseStack()
  private var viewMode = ViewMode.HOME
  var inChooseSourcePage = false
  /**
   * Starts from the home page's library choice; the init methods overwrite it from launch extras
   * for move, backup, search and chooser screens.
   */
  var isChooserInTeamLib: Boolean = preferenceManager.isHomeInTeamLib

  val isSupportPhotoRequest: Boolean
    get() = imageRepo.connectionManager.apiCapabilities.isSupportPhotoRequest

  val isSupportFolderSetCover: Boolean
    get() = imageRepo.connectionManager.apiCapabilities.isSupportFolderSetCover

  /**
   * Chooser pages follow isChooserInTeamLib, the home page follows preferenceManager.isHomeInTeamLib.
   */
  val inTeamLib: Boolean
    get() {
      return if (viewMode != ViewMode.HOME) {
        isChooserInTeamLib
      } else {
        preferenceManager.isHomeInTeamLib
      }
    }
  private val bothSpaceVisible: Boolean
    get() = isSupportPersonalLib && teamSpacePermission.isDisplayed

  /**
   * True only when both libraries are visible and the mode lets the user pick either one: copy,
   * share extension, photo request, or a move that did not start in the team library.
   */
  val isDisplayChooseSourcePage: Boolean
    get() =
      bothSpaceVisible && (isCopy || isShareExt || isPhotoRequest || (isMove && !moveFromTeam))
  val isSupportPersonalLib: Boolean
    get() = userSettingsManager.enableHomeService
  val teamSpacePermission: TeamSpacePermission
    get() = userSettingsManager.teamSpacePermission
  private var moveFromTeam = false

  val enableSharing: Boolean
    get() = userSettingsManager.enableSharing
  /**
   * Sorting is stored per folder, so both getters follow the top of browseStack and change as the
   * user navigates.
   */
  val currentSortBy: SortBy
    get() = sortingManager.getFolderSortBy(
      browseStack.currentFolderId
    )
  val currentSortDirection: SortDirection
    get() = sortingManager.getFolderSortDirection(
      browseStack.currentFolderId
    )

  /**
   * Emits the folder permission errors that updateDB and tryFolderPassword push into
   * isErrorSubject, delivered on the UI scheduler so the view can ask for a password.
   */
  val isNeedPasswordObservable: Observable<Throwable>
    get() = isErrorSubject
      .subscribeOn(SchedulerProvider.io())
      .observeOn(SchedulerProvider.ui())
  private val isErrorSubject = PublishSubject.create<Throwable>()

  /**
   * Emits folder info on each enter, each back navigation and each parent-folder stream update.
   */
  val currentFolderObservable: Observable<FolderTable>
    get() = currentFolderSubject
      .subscribeOn(SchedulerProvider.io())
      .observeOn(SchedulerProvider.ui())
  private val currentFolderSubject = PublishSubject.create<FolderTable>()

  /**
   * Maps the lightbox's current position to an index in this folder's grid; positions from a
   * subject that is not a folder give ITEM_POSITION_NOT_IN_THIS_FOLDER.
   */
  val lightboxPositionObservable: Observable<Int>
    get() = lightboxViewPositionHelper.getPositionObservable()
      .subscribeOn(SchedulerProvider.io())
      .observeOn(SchedulerProvider.ui())
      .map { position: LightboxViewPositionHelper.LightboxPosition ->
        if (position.subject.isFolder()) {
          val subfolderListSize = folderContent.subfolderList.size
          // The grid index skips the subfolder entries, adds the toInt() value of whether any
          // subfolder exists, adds one fixed slot and then the image position.
          subfolderListSize + (subfolderListSize > 0).toInt() + 1 + position.position
        } else {
          ITEM_POSITION_NOT_IN_THIS_FOLDER
        }
      }

  val hasShownNotificationPermissionRequest: Boolean
    get() = preferenceManager.hasShownNotificationPermissionRequest

  /**
   * The bottom entry is the root or entry folder, so a stack of one cannot go back.
   */
  fun canBackToParent(): Boolean = browseStack.size > 1

  fun backToParent(): Boolean =
    if (!canBackToParent()) {
      false
    } else {
      // The lightbox list belongs to the folder being left, so it is emptied before the pop.
      imageRepo.folderImagesForLightbox = emptyList()
      browseStack.onBackToParent()
      // Restores the parent's cached images at once, so a lightbox opened before the image stream
      // emits still gets the parent's images.
      folderImages = browseStack.currentImageList
      browseStack.currentFolder?.let {
        currentFolderSubject.onNext(it.folderInfo)
        // Include the record of previous subfolder position
        notifyContentChanged(it.enterPositionRecord, true)
        // Resubscribes the streams for the parent, then refreshes it from the server with failures
        // kept silent.
        listFolderContent()
        updateDB(true)
      }
      // Returns true whenever a pop happened, even if the new top has no folder entry.
      true
    }

  /**
   * Configures an activity-hosted chooser from its Intent: the mode, the library to browse and the
   * selection mode that holds the items to copy or move.
   */
  fun initFolderChooserValues(intent: Intent) {
    if (isViewInited) {
      return
    }
    // A missing or unknown KEY_MODE value resolves to MOVE, because 0 is MOVE's ordinal and
    // fromValue falls back to MOVE.
    mMode = FolderMode.fromValue(intent.getIntExtra(KEY_MODE, 0))
    viewMode =
      if (isBackupTo) ViewMode.BACKUP_DEST_CHOOSER else ViewMode.FOLDER_CHOOSER
    // The default for the extra is inTeamLib, which already reads isChooserInTeamLib here because
    // viewMode was just set away from HOME.
    if (isBackupTo) {
      isChooserInTeamLib =
        intent.getBooleanExtra(KEY_TO_TEAM_LIB, inTeamLib)
    }
    // A move browses the library the items come from.
    if (isMove) {
      moveFromTeam = intent.getBooleanExtra(KEY_MOVE_FROM_TEAM, false)
      isChooserInTeamLib = moveFromTeam
    }
    // This must come after mMode and moveFromTeam are set, because isDisplayChooseSourcePage reads
    // isCopy, isMove, moveFromTeam and the other mode flags.
    inChooseSourcePage = isDisplayChooseSourcePage
    if (intent.hasExtra(KEY_SELECTION_MODE_KEY)) {
      // Selection mode holding the items to copy or move
      mCopyMoveKey = Mode.getFromOrdinal(
        intent.getIntExtra(KEY_SELECTION_MODE_KEY, Mode.NONE.ordinal)
      )
    }
  }

  /**
   * Configures a fragment-hosted search result or photo chooser from arguments such as those built
   * by getInitArguments; any other mode in the arguments leaves the state unchanged.
   */
  fun initFolderChooserValuesFromFragmentArguments(
    context: Context,
    arguments: Bundle?
  ) {
    if (isViewInited || arguments == null) {
      // No need to init twice
      return
    }
    // A Bundle without KEY_MODE yields MOVE, which matches neither branch below.
    val mode = FolderMode.fromValue(arguments)
    if (mode.isSearchResult) {
      entryFolderId = arguments.getLong(
        KEY_ENTRY_FOLDER_ID,
        0
      )
      isChooserInTeamLib =
        arguments.getBoolean(KEY_TO_TEAM_LIB, inTeamLib)
      viewMode = ViewMode.SEARCH_RESULT
      mMode = mode
    } else if (mode.isChooser) {
      viewMode =
        ViewMode.PHOTO_CHOOSER // for update view & behavior related to photo selection
      mSelectionModeKey = Mode.PHOTO_CHOOSER
      // Entering PHOTO_CHOOSER selection mode here keeps key() and the selection manager in
      // agreement before any folder is entered.
      selectionModeManager.enterSelectionMode(context, Mode.PHOTO_CHOOSER)
      // "in_team_lib" takes precedence over KEY_TO_TEAM_LIB; with neither key the library stays as
      // it was.
      isChooserInTeamLib = if (arguments.containsKey("in_team_lib")) {
        arguments.getBoolean("in_team_lib", isChooserInTeamLib)
      } else if (arguments.containsKey(KEY_TO_TEAM_LIB)) {
        arguments.getBoolean(KEY_TO_TEAM_LIB, isChooserInTeamLib)
      } else {
        isChooserInTeamLib
      }
      // mMode becomes CHOOSER only with an entry folder id; that is what makes initFolderBrowsing
      // query the entry folder and makes isInSingleChooserMode true.
      if (arguments.containsKey(KEY_ENTRY_FOLDER_ID)) {
        entryFolderId = arguments.getLong(KEY_ENTRY_FOLDER_ID, 0)
        mMode = FolderMode.CHOOSER
      }
    }
  }

  /**
   * Builds the stack only when it is empty; otherwise it only refreshes the current folder.
   * silentWhenFail is passed on to enterFolder and updateDB.
   */
  fun initFolderBrowsing(silentWhenFail: Boolean = true) {
    if (browseStack.size == 0) {
      // The root lookup and enterFolder run inside this IO coroutine; enterFolder publishes
      // content with postValue, which may be called off the main thread.
      viewModelScope.launch(Dispatchers.IO) {
        try {
          // Search results and choosers query the entry folder, otherwise get the root folder from the server
          val rootFolder = if (isSearchResult || isChooser) {
            folderRepo.queryRootFolder(entryFolderId, inTeamLib)
          } else {
            folderRepo.getRootFolderFromServer(inTeamLib)
          }
          rootFolderId = rootFolder.id
          enterFolder(rootFolder, 0, silentWhenFail)
        } catch (e: Throwable) {
          e.printStackTrace()
          // Each library has its own stored root id, so the fallback picks the one matching
          // inTeamLib.
          rootFolderId = if (inTeamLib) {
            preferenceManager.folderViewTeamRootId
          } else {
            preferenceManager.folderViewRootId
          }

          // use known root ID from preferenceManager
          enterFolder(
            folderRepo.queryRootFolder(rootFolderId, inTeamLib),
            0,
            silentWhenFail
          )
        }
      }
    } else {
      updateDB(true)
    }
  }

  /**
   * Resets both loading helpers and empties the stack, so initFolderBrowsing takes the root-fetch
   * path again; passing false makes this refresh non-silent on failure.
   */
  fun forceRefreshFolderBrowsing() {
    imageLoadingPanelHelper.resetProgressFlags()
    folderLoadingPanelHelper.resetProgressFlags()
    browseStack.clear()
    currentFolder = null
    initFolderBrowsing(false)
  }

  /**
   * Refreshes folder info, subfolders and images for the top of the stack; return values are
   * ignored, and only permission errors from the info update are handled here.
   */
  fun updateDB(silentWhenFail: Boolean) {
    folderRepo.updateFolderInfoDB(browseStack.currentFolderId, inTeamLib, false) {
      if (ApiException.determineFolderPermissionError(it)) {
        isErrorSubject.onNext(it)
      }
    }
    folderRepo.listSubFolder(
      browseStack.currentFolderId,
      inTeamLib,
      silentWhenFail,
      folderLoadingPanelHelper
    )
    imageRepo.listFolderImage(
      browseStack.currentFolderId,
      inTeamLib,
      silentWhenFail,
      imageLoadingPanelHelper
    )
  }

  private fun disposeListSubscribers() {
    folderDisposable?.dispose()
    subfolderDisposable?.dispose()
    imageDisposable?.dispose()
  }

  /**
   * Drops the previous folder's subscriptions and subscribes to the parent-folder, subfolder and
   * image streams of the stack's top. isEnterFolder allows one scroll to the top;
   * listAfterServerDone goes to the repositories unchanged.
   */
  private fun listFolderContent(
    isEnterFolder: Boolean = false,
    listAfterServerDone: Boolean = false
  ) {
    disposeListSubscribers()
    hasRecyclerViewScrolled = false
    folderDisposable = if ((folderDisposable == null) || folderDisposable!!.isDisposed) {
      folderRepo.observeParentFolder(browseStack.currentFolderId)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(
          {
            currentFolderSubject.onNext(it)
          },
          {
          })
    } else {
      folderDisposable
    }
    subfolderDisposable = if ((subfolderDisposable == null) || subfolderDisposable!!.isDisposed) {
      folderRepo.observeSubFolders(
        browseStack.currentFolderId,
        folderLoadingPanelHelper,
        listAfterServerDone
      )
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(
          {
            // The filter applies only when choosing a backup destination inside a team-library
            // folder without management permission; every other case keeps the list as emitted.
            val fileredSubfolderList = if (
              viewMode == ViewMode.BACKUP_DEST_CHOOSER &&
              currentFolder?.inTeamLib == true &&
              !userSettingsManager.teamSpacePermission.isManagement
            ) {
              // Filter out password-protected folders, which cannot be chosen here
              it.filter { !it.enablePassword }
            } else {
              it
            }

            // The stack's lists are refilled in place, so notifyContentChanged publishes them and
            // back navigation later finds them cached.
            browseStack.currentFolderList.clear()
            browseStack.currentFolderList.addAll(fileredSubfolderList)
            // Only the first non-empty emission after entering a folder gets PositionRecord(0); an
            // empty list leaves that request for the next emission, and all other emissions get a
            // default record.
            val position = if (isEnterFolder &&
              fileredSubfolderList.isNotEmpty() &&
              !hasRecyclerViewScrolled
            ) {
              // Set hasRecyclerViewScrolled to true if it's scorll to top.
              hasRecyclerViewScrolled = true
              PositionRecord(0)
            } else {
              PositionRecord()
            }
            notifyContentChanged(position, false)
          },
          {
          }
        )
    } else {
      subfolderDisposable
    }
    imageDisposable = if ((imageDisposable == null) || imageDisposable!!.isDisposed) {
      imageRepo.observeFolderImageList(
        browseStack.currentFolderId,
        imageLoadingPanelHelper,
        listAfterServerDone
      )
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(
          {
            // folderImages feeds enterLightbox, so it is kept equal to the emitted list.
            folderImages = it
            browseStack.currentImageList.clear()
            browseStack.currentImageList.addAll(it)
            notifyContentChanged(PositionRecord(), false)
          },
          {
          }
        )
    } else {
      imageDisposable
    }
  }

  /** Check if both folder and image list API request are done or not (finished means success / error) */
  internal fun areAllApiFinished(): Boolean =
    folderLoadingPanelHelper.isViewInited && imageLoadingPanelHelper.isViewInited

  /**
   * Stores both settings for the current folder only; sortFolderContent is what applies them to
   * the lists.
   */
  fun saveSortingPref(sortBy: SortBy, sortDirection: SortDirection) {
    // Save sorting preference
    sortingManager.setFolderSortBy(browseStack.currentFolderId, sortBy)
    sortingManager.setFolderSortDirection(
      browseStack.currentFolderId,
      sortDirection
    )
  }

  /**
   * Sort subfolder list and photo list before reshow the changes.
   */
  fun sortFolderContent(sortBy: SortBy, sortDirection: SortDirection) {
    // Subfolder
    val sortedFolderList = SortingManager.getSortedFolderList(
      browseStack.currentFolderList,
      sortBy,
      sortDirection
    )
    // Both lists are refilled in place, so the stack keeps the same list objects that
    // notifyContentChanged publishes.
    browseStack.currentFolderList.clear()
    browseStack.currentFolderList.addAll(sortedFolderList)

    // Photo
    val sortedImageList = SortingManager.getSortedImageList(
      browseStack.currentImageList,
      sortBy,
      sortDirection
    )
    browseStack.currentImageList.clear()
    browseStack.currentImageList.addAll(sortedImageList)

    // folderImages takes the sorted order, so lightbox positions match the grid.
    folderImages = sortedImageList

    // Update the UI of the elements
    notifyContentChanged(PositionRecord(), true)
  }

  fun generateDefaultFolderName(baseStr: String): String {
    val folderList = browseStack.currentFolderList
    // n existing names can block at most n of the n + 1 candidates, so a free name is always
    // reached; the i == end test only ends the loop.
    val end = folderList.size + 1
    for (i in 1..end) {
      // The first try has no index
      // e.g. Make folder -> try folderName
      // e.g. Make folder -> try folderName (1) -> ...
      val folderName = if (i == 1) baseStr else "$baseStr ($i)"
      val isConflicted = folderList.any { it.folderName == folderName }
      if (!isConflicted || i == end) {
        return folderName
      }
    }

    // Program never enters the code path

    return baseStr
  }

  /**
   * Posts busy, then on IO creates the folder under currentFolder, adds it to the current list,
   * re-sorts (which republishes the grid) and enters it; a failure shows a snackbar and posts an
   * error status.
   */
  fun createFolder(folderName: String) {
    isBusyLiveData.postValue(RequestStatus.busy)
    currentFolder?.let {
      viewModelScope.launch(Dispatchers.IO) {
        try {
          val newFolder = folderRepo.createFolder(it.id, folderName, inTeamLib)
          isBusyLiveData.postValue(RequestStatus.complete())
          browseStack.currentFolderList.add(newFolder)
          sortFolderContent(currentSortBy, currentSortDirection)
          enterFolder(newFolder)
        } catch (t: Throwable) {
          SnackbarHelper.showError(t)
          isBusyLiveData.postValue(RequestStatus.error(t))
        }
      }
    }
  }

  /**
   * With no current folder the result is true.
   */
  fun checkConflict(): Boolean = currentFolder?.let {
    selectionModeManager.checkConflict(it)
  } ?: true

  fun renameFolder(folderName: String) {
    // Renames through the selection held under key().
    selectionModeManager.renameFolder(key(), folderRepo, folderName)
  }

  /**
   * Uses the selection mode read from KEY_SELECTION_MODE_KEY, not key(); every mode other than
   * COPY is sent as MOVE.
   */
  fun copyMoveItems(destinationFolder: FolderTable) {
    selectionModeManager.copyMoveItems(
      mCopyMoveKey,
      imageRepo,
      folderRepo,
      destinationFolder,
      if (isCopy) FolderAction.COPY else FolderAction.MOVE
    )
  }

  /**
   * Try the given password with the sharing passphrase of the current folder
   */
  fun tryFolderPassword(password: String) {
    // On success the folder is refreshed with silentWhenFail false; another permission error goes
    // back to isErrorSubject so the prompt can reappear.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val sharingPassphrase = currentFolder?.sharingPassphrase ?: ""
        imageRepo.connectionManager.tryPassword(sharingPassphrase, password)
        updateDB(false)
      } catch (error: Throwable) {
        if (ApiException.determineFolderPermissionError(error)) {
          isErrorSubject.onNext(error)
        } else {
          // Only show other types of error
          SnackbarHelper.showError(error)
        }
      }
    }
  }

  /**
   * Publishes the stack's current lists with a scroll hint. postValue allows calls from IO
   * coroutines, but several posts made before the main thread runs are merged, and only the last
   * is delivered.
   */
  private fun notifyContentChanged(
    positionRecord: PositionRecord = PositionRecord(),
    refreshAll: Boolean = false
  ) {
    this.contentPositionLiveData.postValue(
      FolderContentPositionItem(
        FolderContentItem(
          browseStack.currentFolderList,
          browseStack.currentImageList
        ),
        positionRecord,
        refreshAll
      )
    )
  }

  /**
   * refreshAll is true after back navigation and sorting, and false for stream emissions and for
   * entering a folder.
   */
  data class FolderContentPositionItem(
    var folderContent: FolderContentItem,
    var positionRecord: PositionRecord = PositionRecord(),
    var refreshAll: Boolean
  )

  /**
   * Reads the last value applied to the LiveData, so a value still pending from postValue is not
   * seen; before the first post it returns an empty item.
   */
  override val folderContent get() = this.contentPositionLiveData.value?.folderContent ?: FolderContentItem()

  override val folderId: Long get() = this.browseStack.currentFolderId

  /**
   * Pushes the folder with a position record of the tapped item so backToParent can restore it,
   * then publishes the folder, resubscribes its streams and refreshes it. Both loading helpers are
   * reset first so loading state restarts for the new folder.
   */
  override fun enterFolder(
    folder: FolderTable,
    enterPosition: Int,
    silentWhenFail: Boolean
  ) {
    val modeItem = selectionModeManager.provideDataSource(key())
    imageLoadingPanelHelper.resetProgressFlags()
    folderLoadingPanelHelper.resetProgressFlags()
    val positionRecord = PositionRecord(enterPosition)
    currentLayoutManager?.let {
      // The tapped item's top within the grid, or 0 when that position has no laid-out view, for
      // example when it is scrolled off screen.
      positionRecord.offset = it.findViewByPosition(enterPosition)?.top ?: 0
    }
    currentLayoutManager?.let {
      positionRecord.orientation = imageRepo.context.resources.configuration.orientation
    }
    browseStack.onEnterFolder(folder, positionRecord)
    browseStack.currentFolder?.let {
      currentFolderSubject.onNext(it.folderInfo)
      notifyContentChanged(PositionRecord(0), false)
      // listAfterServerDone is true only for a password-protected folder the user does not own.
      listFolderContent(true, folder.enablePassword && !folder.accessPermission.own)
      updateDB(silentWhenFail)
      // In the photo chooser, selections from the previous folder are cleared on entry.
      if (isInPhotoChooserMode) {
        // Uncheck select all button
        modeItem.deselectAll()
      }
    }
  }

  /**
   * Falls back to a default AccessPermission when there is no current folder.
   */
  override val currentFolderPermission: AccessPermission get() =
    currentFolder?.accessPermission ?: AccessPermission()

  /**
   * Hands folderImages to the repository before starting LightboxActivity, so position indexes
   * that list. newTask replaces the intent's flags with FLAG_ACTIVITY_NEW_TASK, which Android
   * needs when context is not an Activity.
   */
  override fun enterLightbox(
    context: Context,
    position: Int,
    newTask: Boolean,
    startingSlideshow: Boolean
  ) {
    imageRepo.folderImagesForLightbox = folderImages
    val intent = LightboxActivity.getStartFolderIntent(
      context,
      position,
      getLightboxFolderItem(),
      startingSlideshow
    )
    if (newTask) {
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(intent)
  }

  /**
   * Takes hasRemoteImageIdList from the current selection and leaves selection mode once setCover
   * returns; on failure selection mode stays active and the error is shown.
   */
  fun setFolderCover() {
    val modeData = selectionModeManager.provideDataSource(key())
    currentFolder?.let { item ->
      val hasPhoto = modeData.hasRemoteImageIdList
      viewModelScope.launch(Dispatchers.IO) {
        try {
          folderRepo.setCover(item.id, hasPhoto, inTeamLib) {
            SnackbarHelper.showSticky(imageRepo.context.getString(R.string.str_folder_cover_updated))
          }
          selectionModeManager.leaveSelectionMode(modeData.mode)
        } catch (t: Throwable) {
          SnackbarHelper.showError(t)
        }
      }
    }
  }

  /**
   * Observe changes made to Folder object.
   * Update BrowseStack to reflect the result immediately.
   */
  fun observeAttributeChanged(): Disposable =
    folderRepo.folderAttributeChanged
      .subscribeOn(SchedulerProvider.io())
      .observeOn(SchedulerProvider.ui())
      .subscribe(
        { folder ->
          browseStack.updateChangedFolderInBrowseStack(folder)
        },
        Functions.emptyConsumer()
      )

  /**
   * A missing current folder counts as the root.
   */
  override val currentFolderIsRoot: Boolean get() = this.currentFolder?.isRoot() ?: true
  /**
   * Sharing indicators appear only in the team library, and only for users with management
   * permission.
   */
  override fun showSharingIndicator(): Boolean = inTeamLib && teamSpacePermission.isManagement
  override val isInPhotoChooserMode: Boolean get() {
    return viewMode == ViewMode.PHOTO_CHOOSER
  }

  /**
   * Single choice applies only when the photo chooser was opened with an entry folder id, since
   * only that sets mMode to CHOOSER.
   */
  override val isInSingleChooserMode: Boolean get() =
    viewMode == ViewMode.PHOTO_CHOOSER && isChooser

  override fun key(): Mode = mSelectionModeKey

  /**
   * MOVE until an init method sets it; every is* mode flag below reads it.
   */
  private var mMode = FolderMode.MOVE
  /**
   * NONE unless the launch Intent carries KEY_SELECTION_MODE_KEY.
   */
  private var mCopyMoveKey = Mode.NONE
  /**
   * Images of the current folder as last emitted or sorted; enterLightbox hands this list to the
   * repository.
   */
  private var folderImages: List<TimelineImage> = ArrayList()

  /**
   * Screen role set by the init methods; HOME is the default and is the only role whose inTeamLib
   * reads the home library preference.
   */
  enum class ViewMode {
    HOME,
    PHOTO_CHOOSER,
    FOLDER_CHOOSER,
    BACKUP_DEST_CHOOSER,
    SEARCH_RESULT
  }

  /**
   * Passed between screens as its ordinal under KEY_MODE, so the constant order defines what each
   * stored value means.
   */
  enum class FolderMode {
    MOVE,
    COPY,
    BACKUP_TO,
    SHARE_EXT,
    SEARCH_RESULT,
    CHOOSER,
    PHOTO_REQUEST;

    val isSearchResult: Boolean
      get() = this == SEARCH_RESULT
    val isChooser: Boolean
      get() = this == CHOOSER

    companion object {
      fun fromValue(value: Int): FolderMode {
        return values().find { value == it.ordinal } ?: MOVE
      }

      fun fromValue(bundle: Bundle?): FolderMode {
        // A null bundle gives 0 and a missing key gives MOVE's ordinal; both resolve to MOVE.
        return fromValue(bundle?.getInt(KEY_MODE, MOVE.ordinal) ?: 0)
      }
    }
  }

  val isMove: Boolean
    get() = mMode == FolderMode.MOVE
  val isCopy: Boolean
    get() = mMode == FolderMode.COPY
  val isBackupTo: Boolean
    get() = mMode == FolderMode.BACKUP_TO
  val isPhotoRequest: Boolean
    get() = mMode == FolderMode.PHOTO_REQUEST
  val isShareExt: Boolean
    get() = mMode == FolderMode.SHARE_EXT
  private val isSearchResult: Boolean
    get() = mMode.isSearchResult
  val isChooser: Boolean
    get() = mMode.isChooser

  companion object {
    /**
     * Returned by lightboxPositionObservable when the lightbox subject is not a folder.
     */
    private const val ITEM_POSITION_NOT_IN_THIS_FOLDER = -1
    const val KEY_MODE = "mode"
    const val KEY_TO_TEAM_LIB = "to_team_lib"
    const val KEY_MOVE_FROM_TEAM = "move_from_team"
    const val KEY_SELECTION_MODE_KEY = "selection_mode_key"
    const val KEY_ENTRY_FOLDER_ID = "entry_folder_id"

    /**
     * Builds the fragment arguments read by initFolderChooserValuesFromFragmentArguments; the
     * entry folder and library flag are written only with a folderId, so a chooser built without
     * one keeps its previous mMode.
     */
    fun getInitArguments(
      folderId: Long? = null,
      toTeamLib: Boolean = false,
      folderMode: FolderMode
    ): Bundle {
      val args = Bundle()
      args.putInt(KEY_MODE, folderMode.ordinal)
      if (folderId != null) {
        args.putLong(KEY_ENTRY_FOLDER_ID, folderId)
        args.putBoolean(KEY_TO_TEAM_LIB, toTeamLib)
      }
      return args
    }
  }

  /**
   * Stops the stream subscriptions and clears the lightbox image list held by the repository, so
   * neither outlives this screen.
   */
  override fun onCleared() {
    disposeListSubscribers()
    imageRepo.folderImagesForLightbox = emptyList()
    super.onCleared()
  }
}
