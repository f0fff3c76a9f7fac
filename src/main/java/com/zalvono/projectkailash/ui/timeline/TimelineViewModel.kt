/*
 * Backs the timeline screen by holding the current TimelineHelper in LiveData and answering the
 * adapter's TimelineProvider queries: view mode, team-library flag, index mapping, upload icon
 * status and selection key. listTimeline keeps one subscription to the repository's timeline
 * stream. Each emission is posted to timelineLiveData and, when dirtyHelper reports the library
 * dirty, also starts a database update; while that subscription is alive, later calls only
 * refresh. Photo chooser mode takes the view mode and team-library flag from local fields instead
 * of preferences. Readers go through getTimelineHelper, which returns an empty helper until the
 * first value is posted.
 */
package com.zalvono.projectkailash.ui.timeline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.ITimelineItem
import com.zalvono.projectkailash.datasource.item.TimelineHeader
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter.TimelineProvider
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter.ViewMode
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStatus
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimelineViewModel @Inject constructor(
  val imageRepo: ImageRepository,
  val loadingPanelHelper: LoadingPanelHelper,
  val dirtyHelper: TimelineFragmentDirtyHelper,
  private val pref: PreferenceManager,
  private val lightboxViewPositionHelper: LightboxViewPositionHelper,
  private val uploadTaskManager: UploadTaskManager,
  private val uploadIconStateMediator: UploadIconStateMediator,
  private val userSettingsManager: UserSettingsManager
) : ViewModel(), TimelineProvider {

  /**
   * Kept so repeated listTimeline calls reuse one live subscription instead of stacking new ones.
   */
  private var timelineDisposable: Disposable? = null
  var isPhotoChooserMode: Boolean = false
  var isPhotoChooserInTeamLib: Boolean = false
  var isScaleEventStarted = false

  val timelineLiveData = MutableLiveData<TimelineHelper>()
  val refreshUploadStateIconObservable: Observable<Long> = uploadIconStateMediator.refreshUploadStateIconObservable
  val refreshLoadingPanelLiveData: MutableLiveData<Boolean> = loadingPanelHelper.refreshLoadingPanelLiveData
  val headerRefreshIndexObservable: Observable<Boolean> = imageRepo.observeHeaderChange()

  val switchToMonthViewSubject: PublishSubject<Int> = PublishSubject.create()

  private var photoChooserViewMode = ViewMode.DAY

  private var subscribeTimelineOnlyChanges = true
  private var similarEnabledDisposable: Disposable? = null

  /**
   * Only enabling the setting forces a fresh subscription; a false value is ignored and the
   * current timeline stays as it is.
   */
  init {
    similarEnabledDisposable = userSettingsManager.similarEnablingChangeSubject
      .observeOn(SchedulerProvider.ui())
      .subscribe { isEnabled ->
      if (isEnabled) {
        listTimeline(true)
      }
    }
  }

  override fun onCleared() {
    // The repository holds its own reference to the helper, so it is reset to empty here before
    // both subscriptions are disposed.
    imageRepo.timelineHelper = TimelineHelper.getEmpty()
    timelineDisposable?.dispose()
    similarEnabledDisposable?.dispose()
    super.onCleared()
  }

  val inTeamLib: Boolean
    get() = if (isPhotoChooserMode) isPhotoChooserInTeamLib else pref.isHomeInTeamLib

  /**
   * In photo chooser mode the chosen mode lives only in this ViewModel and never overwrites the
   * saved timeline preference.
   */
  fun setViewMode(mode: ViewMode) {
    if (isPhotoChooserMode) {
      photoChooserViewMode = mode
    } else pref.timelineViewMode = mode
  }

  fun getViewMode() = if (isPhotoChooserMode) photoChooserViewMode else pref.timelineViewMode

  /**
   * Turns lightbox page positions into adapter positions so the grid can follow the lightbox;
   * positions from any other subject become -1.
   */
  fun getTimelinePositionObservable() = lightboxViewPositionHelper.getPositionObservable()
    .map {
      if (it.subject.isTimeline()) getSectionedIndex(it.position) else -1
    }

  val hasShownNotificationPermissionRequest: Boolean
    get() {
      return pref.hasShownNotificationPermissionRequest
    }

  fun listTimeline(force: Boolean = false) {
    // The repository is given the current helper before subscribing; until the first emission this
    // is the empty helper.
    imageRepo.timelineHelper = getTimelineHelper()
    if (force) {
      timelineDisposable?.dispose()
    }
    // A new subscription is made on the first call, after a forced dispose, or after the stream
    // ends; otherwise the existing stream is kept and only refreshed.
    if (timelineDisposable == null || timelineDisposable!!.isDisposed) {
      timelineDisposable = imageRepo.observeTimelineHelper(inTeamLib, loadingPanelHelper).subscribe({ helper ->
        timelineLiveData.postValue(helper)
        // A dirty library triggers a database update after each posted timeline, and the flag is
        // cleared right away so the next emission does not repeat it.
        if (dirtyHelper.onDirty(inTeamLib)) {
          imageRepo.updateImageDBAsync(inTeamLib, true, loadingPanelHelper)
          dirtyHelper.onFinishRefresh(inTeamLib)
        }
      }, { err -> err.printStackTrace() })
    } else {
      // Year view is rebuilt on an IO coroutine, which is why changeViewMode uses postValue
      // instead of setting the value directly.
      if (getViewMode() == ViewMode.YEAR) {
        viewModelScope.launch(Dispatchers.IO) {
          changeViewMode(ViewMode.YEAR)
        }
      }
      refresh(true)
    }
  }

  /**
   * Works on a copy of the image list. When hasDuplicated is true, the next
   * resumeSubscribeTimeline subscribes without the only-changes filter.
   */
  fun onDeleteComplete(deletedItems: Set<IFolderItem>, hasDuplicated: Boolean) {
    val newTimelineList = ArrayList(getTimelineHelper().timelineImages)
    newTimelineList.removeAll(deletedItems)
    subscribeTimelineOnlyChanges = !hasDuplicated
    imageRepo.postTimeline(inTeamLib, newTimelineList)
  }

  /**
   * The flag is read once and then reset to true, so a full subscription happens only after a
   * delete that had duplicates.
   */
  fun resumeSubscribeTimeline() {
    imageRepo.subscribeTimeline(inTeamLib, subscribeTimelineOnlyChanges)
    subscribeTimelineOnlyChanges = true
  }

  fun refresh(silentWhenFail: Boolean) {
    imageRepo.updateImageDBAsync(inTeamLib, silentWhenFail, loadingPanelHelper)
    dirtyHelper.onFinishRefresh(inTeamLib)
  }

  fun changeViewMode(mode: ViewMode) {
    this.setViewMode(mode)
    val currentTimeline = imageRepo.getCurrentTimelineByViewMode(getTimelineHelper())
    timelineLiveData.postValue(currentTimeline)
  }

  /**
   * Out-of-range positions return -1. A header row maps to the item after it, so position 3
   * holding a header reads item 4. Year view finds that image in timelineImages by its time; other
   * modes let the helper map the position.
   */
  fun getActualIndex(adapterPosition: Int): Int {
    if (adapterPosition < 0 || adapterPosition >= getTimelineHelper().timelineList.size) {
      return -1
    }
    val pos = if (getTimelineHelper().timelineList[adapterPosition] is TimelineHeader) {
      adapterPosition + 1
    } else {
      adapterPosition
    }
    return if (getViewMode() == ViewMode.YEAR) {
      val item = getTimelineHelper().timelineList[pos] as TimelineImage
      searchImageByTime(item.time)
    } else {
      getTimelineHelper().getActualIndex(pos)
    }
  }

  /**
   * Kotlin's binarySearch returns the index, or -(insertion point) - 1 when no match is found.
   * Negating the comparison treats the list as newest first: for times [30, 20, 10] and a target
   * of 20, the middle compare gives 0, so the result is 1.
   */
  private fun searchImageByTime(imageTime: Long): Int {
    return getTimelineHelper().timelineImages.binarySearch {
      // binarySearch assume ascending order, so invert time to perform descending order
      -it.time.compareTo(imageTime)
    }
  }

  fun getSectionedIndex(position: Int): Int {
    return getTimelineHelper().getSectionedImageIndex(position, getViewMode())
  }

  fun backupSelectedItemNow(backupItems: List<TimelineImage>) {
    uploadTaskManager.backupTimelineImageNow(backupItems)
  }

  /**
   * Returns the empty helper before the first post, so index lookups see an empty list instead of
   * null.
   */
  override fun getTimelineHelper(): TimelineHelper {
    return timelineLiveData.value ?: TimelineHelper.getEmpty()
  }

  override fun getCurrentViewMode(): ViewMode {
    return getViewMode()
  }

  override fun getCurrentInTeamLib(): Boolean {
    return inTeamLib
  }

  /**
   * Only emits the position; subscribers to switchToMonthViewSubject perform the switch.
   */
  override fun switchToMonthView(adapterPosition: Int) {
    switchToMonthViewSubject.onNext(adapterPosition)
  }

  override fun getUploadIconStatus(item: ITimelineItem): UploadIconStatus? {
    return uploadIconStateMediator.getUploadIconStatus(item)
  }

  override fun key(): SelectionModeManager.Mode {
    return if (isPhotoChooserMode) SelectionModeManager.Mode.PHOTO_CHOOSER else SelectionModeManager.Mode.TIMELINE
  }
}
