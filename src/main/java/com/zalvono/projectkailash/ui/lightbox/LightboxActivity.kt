/*
 * Shows a swipeable full-screen pager of photos and videos for one list subject (timeline, album,
 * folder, smart album, search or map), chosen by the extras that the companion object builds. The
 * activity wires views to LightboxViewModel, which holds the position, the slideshow manager and
 * the live-photo manager and drives the video player; this class reacts to the view model's
 * LiveData and to pager page changes by refreshing the toolbar, bottom bar, info line and menus.
 * Every page change goes through onPageSelected, which updates the view model position first and
 * then rebuilds the per-item UI. Actions that open another screen (edit, delete, copy, move,
 * download) use activity-result launchers registered at construction, and dialog answers return
 * through onDialogResult keyed by the DIALOG_ ids. Slideshow mode switches the chrome, back
 * handling, keep-screen-on and the timer, driven by SlideshowManager LiveData.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.chromecast.ChromecastHelper
import com.zalvono.projectkailash.databinding.ActivityLightboxBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.editor.EditorActivity
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity
import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxListener
import com.zalvono.projectkailash.ui.lightbox.datasource.currentItem
import com.zalvono.projectkailash.ui.lightbox.datasource.subItem
import com.zalvono.projectkailash.ui.lightbox.datasource.updateCacheKey
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxFolderItem
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxSmartAlbumItem
import com.zalvono.projectkailash.ui.lightbox.settings.LightboxSettingsActivity
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStatus
import com.zalvono.projectkailash.util.AbiUtil
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.capitalizeWords
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.isNullOrDisposed
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.util.setCanOverScroll
import com.zalvono.projectkailash.util.setIsLightNavigationBar
import com.zalvono.projectkailash.util.setIsLightStatusBar
import com.zalvono.projectkailash.widget.PagerRecyclerView
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.lightbox.LightboxPhotoView
import com.zalvono.projectkailash.widget.lightbox.ZoomablePlayerView
import com.zalvono.sylibx.sycertificatemanager.util.AbstractCertificateUtil
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.sylibx.ui.style.InsetsHelper
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import java.time.Instant
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LightboxActivity : VideoPlayableActivity(), LightboxListener, SelectionModeScope {

    @Inject
    lateinit var mPreferenceManager: PreferenceManager

    @Inject
    lateinit var mAdapter: LightboxAdapter

    @Inject
    lateinit var mWatcherSetting: KWatcherSettings

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var uploadIconStateMediator: UploadIconStateMediator

    @Inject
    lateinit var ameDefectHelper: AmeDefectHelper

    /**
     * The view model survives configuration changes, so position, slideshow state and player state
     * are read from it rather than kept in this activity.
     */
    override val mViewModel: LightboxViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ActivityLightboxBinding

    private lateinit var mViewPager: PagerRecyclerView
    private lateinit var mPageChangeListener: LightboxPageChangeListener
    private lateinit var mProgressDialog: SimpleAlertDialog
    /**
     * Kept from onCreate so that onResume can restore the saved page when the image list first
     * arrives empty.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Subscription to the live-photo progress flag, created in setupLiveView and disposed in
     * onDestroy.
     */
    private var liveViewDisposable: Disposable? = null
    /**
     * Created at most once while alive (see setupUploadStatus), even though onPrepareOptionsMenu
     * runs many times; disposed and nulled in onDestroy.
     */
    private var mUploadStatusDisposable: Disposable? = null

    /**
     * Assigned from the binding in setupView and then updated by setupInfo, including from its IO
     * coroutine once it switches back to the main thread.
     */
    lateinit var mInfoDate: TextView
    lateinit var mInfoAddress: TextView
    lateinit var mSeparatorDot: ImageView

    /**
     * Read through the view model on each access, so slideshow state outlives a recreated
     * activity; the listener set on it is cleared in onDestroy.
     */
    private val slideshowManager: SlideshowManager
        get() = mViewModel.slideshowManager

    /**
     * Result launchers are registered as property initializers because registration must happen
     * before the activity reaches STARTED. The copy result is ignored; only the selection set up
     * in setupCopyToFolder is released.
     */
    private val copyTargetLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        selectionModeManager.clear(key())
    }

    /**
     * Acts only on RESULT_OK with at least one processed item. A move that applies only to a
     * sub-item of a similar group refreshes the group gallery in place; otherwise the view model
     * handles the moved item, told whether the target was the team library. The selection is
     * cleared in every case, including cancel.
     */
    private val moveTargetLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val selectionCount =
                FolderChooserActivity.getProcessedItemCountFromIntent(it.data)
            val isTeamLibChosen =
                FolderChooserActivity.getIsTeamLibChosenFromIntent(it.data)
            if (selectionCount > 0) {
                if (mViewModel.isOpOnlyAppliedToSubitem()) {
                    notifySimilarGroupChanged()
                } else {
                    mViewModel.afterItemMoved(isTeamLibChosen)
                }
            }
        }
        selectionModeManager.clear(key())
    }

    /**
     * Runs after the storage permission prompt started from the bottom-sheet download action. If
     * any permission is denied, a dialog is shown instead of downloading. If the notification
     * request has never been shown, the promote dialog is shown first and its callback continues
     * into requestNotificationPermission, which downloads; otherwise the download starts at once.
     */
    private val downloadPhotosLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (!PermissionUtil.areAllGranted(permissions)) {
            showNoStoragePermissionDialog()
        } else if (!mPreferenceManager.hasShownNotificationPermissionRequest) {
            NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) {
                requestNotificationPermission()
            }
        } else {
            mViewModel.downloadCurrentFile()
        }
    }

    /**
     * Applies the editor's result to the current sub-item: the new orientation, a new cache key if
     * one was returned, and, when the rotation was not done locally, clearing the local media
     * fields (store id 0, uri and path null) so the item is no longer tied to its old local copy.
     * Then the view model and adapter refresh the current page, a sticky snackbar confirms, and a
     * sticky event asks smart album covers to refresh.
     */
    private val editPhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            it.data?.let { intent ->
                val newOrientation = EditorActivity.parseNewOrientation(intent)
                mViewModel.subItem?.orientation = newOrientation
                // show live photo icon after rotate
                setLivePhotoIcon()
                EditorActivity.parseNewCacheKey(intent)?.let { newCacheKey ->
                    mViewModel.updateCacheKey(newCacheKey)
                }
                val isLocalPerformed = EditorActivity.parseLocalRotationPerformed(intent)
                if (!isLocalPerformed) {
                    // clear local media info
                    mViewModel.subItem?.mediaStoreId = 0L
                    mViewModel.subItem?.localUri = null
                    mViewModel.subItem?.localPath = null
                }
            }

            // update edited image after rotate
            mViewModel.afterItemRotated()
            mAdapter.notifyItemChanged(mViewModel.currentPosition)

            SnackbarHelper.showSticky(getString(R.string.str_edit_photo_complete))
            EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
        }
    }

    /**
     * A null record (for example no result data) leaves the screen unchanged. Success needs both
     * the success flag and a non-empty item list; any other record is treated as a failure.
     */
    private val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        DeleteActivity.getResultRecord(activityResult.data)?.let { resultRecord ->
            if (resultRecord.success && resultRecord.items.isNotEmpty()) {
                mViewModel.onDeleteDone(resultRecord.hasDuplicated)
            } else {
                mViewModel.onDeleteFailed()
            }
        }
    }

    /**
     * Same result handling as deleteLauncher, but a success is also logged for analytics with the
     * lightbox trigger point.
     */
    private val keepThisDeleteRestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        DeleteActivity.getResultRecord(activityResult.data)?.let { resultRecord ->
            if (resultRecord.success && resultRecord.items.isNotEmpty()) {
                firebaseAnalyticsHelper.logKeepThisDelRest(FirebaseAnalyticsHelper.StackOpTriggerPoint.LIGHTBOX)
                mViewModel.onDeleteDone(resultRecord.hasDuplicated)
            } else {
                mViewModel.onDeleteFailed()
            }
        }
    }

    /**
     * Continues the download flow: without notification permission it asks for it, and the answer
     * arrives in onRequestPermissionsResult, which starts the download whatever the user chose.
     * With the permission already granted it downloads at once.
     */
    fun requestNotificationPermission() {
        if (!PermissionUtil.hasNotificationPermission(this)) {
            requestPermissions(
                PermissionUtil.getNotificationPermissionList(),
                PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value
            )
        } else {
            mViewModel.downloadCurrentFile()
        }
    }

    /**
     * Only the notification request code is handled here; every other code goes to the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value -> mViewModel.downloadCurrentFile()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Order matters: initView creates the binding that every later step uses, initViewModel hands
     * the intent extras to the view model, and setupView assigns mViewPager, which the show-mode,
     * live view and slideshow steps then read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState

        initView()
        initViewModel()
        setupInset()
        setupView()
        setupShowMode()
        setupLiveView()
        setupSlideshow()
        setupChromecast()
    }

    /**
     * The cast button is attached to the inflated menu here; its visibility is decided later in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_lightbox, menu)
        ChromecastHelper.initCastButton(menu, applicationContext)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Called again after each invalidateOptionsMenu, which this class calls on page changes,
     * show-mode changes, slideshow toggles and upload state events, so every visibility rule below
     * is re-evaluated against the current item.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val isCurrentItem1 = mViewModel.currentItem?.isType1() ?: false

        // ame defect
        menu?.findItem(R.id.action_ame_defect)?.let {
            // The help action appears only for items flagged by isAmeDefect, and never in full
            // screen or during a slideshow; the icon switches to the bubble variant while
            // ameDefectHelper.showBubble is true.
            it.isVisible = mViewModel.currentItem?.isAmeDefect() == true &&
                !mViewModel.isFullScreen &&
                !slideshowManager.isSlideShowMode
            it.setIcon(
                if (ameDefectHelper.showBubble) R.drawable.ic_help_bubble else R.drawable.ic_help
            )
        }

        // bottom sheet menu
        menu?.findItem(R.id.action_more)?.isVisible = !slideshowManager.isSlideShowMode

        // The backup item uses a custom action view, so its click listener goes on that view;
        // setupUploadStatus then sets its icon and visibility.
        menu?.findItem(R.id.action_backup_now)?.let {
            val actionView = it.actionView
            actionView?.setOnClickListener {
                onBackupNowClicked()
            }
            setupUploadStatus(it)
        }

        // slideshow
        menu?.findItem(R.id.action_slideshow_setting)?.setVisible(
            slideshowManager.isSlideShowMode
        )

        // cast
        ChromecastHelper.findCastButton(menu)?.isVisible = !isCurrentItem1

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * After the help dialog, the menu is invalidated so the help icon is chosen again from
     * showBubble. The settings action opens the slideshow settings screen, and other ids fall
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_ame_defect -> {
                mViewModel.currentItem?.let {
                    // Passes the current codec, whether the subject is a folder with download
                    // permission, and whether the video is unsupported, so the helper can pick
                    // what to explain.
                    ameDefectHelper.showAmeInfoDialog(
                        this,
                        it,
                        mViewModel.getCurrentVideoCodec(),
                        mViewModel.subject.isFolder() && mViewModel.downloadPermission,
                        mViewModel.isUnsupportedVideo(),
                    )
                    invalidateOptionsMenu()
                }
                true
            }

            R.id.action_slideshow_setting -> {
                startActivity(Intent(this, LightboxSettingsActivity::class.java))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu?) {
        bottomSheetMenuInflater.inflate(R.menu.bottom_sheet_lightbox, menu)
        super.onCreateBottomSheetOptionsMenu(menu)
    }

    /**
     * Builds the bottom-sheet menu from the current item and subject. isCurrentOnline is false
     * when there is no current item, which hides every action that needs a remote copy.
     */
    override fun onPrepareBottomSheetOptionsMenu(menu: Menu?) {
        val subItem = mViewModel.currentItem
        val isCurrentOnline = subItem != null && subItem.hasRemote

        menu?.findItem(R.id.action_remove_from_album)?.let {
            // Removal applies only to albums and smart albums, each checked by its own view model
            // rule. The title for a person smart album talks about removing selected photos; every
            // other case uses the plain remove-from-album text.
            val albumItem = when (mViewModel.subject) {
                Subject.ALBUM -> mViewModel.isCurrentNormalAlbumCanRemove()
                Subject.SMART_ALBUM -> mViewModel.isCurrentSmartAlbumCanRemove()
                else -> false
            }
            it.isVisible = albumItem
            it.title = if (mViewModel.subject.isSmartAlbum()) {
                val smartAlbum = mViewModel.smartAlbumType
                if (smartAlbum?.isPerson().isTrue()) getString(R.string.str_remove_selected_photos)
                else getString(R.string.str_remove_from_album)
            } else {
                getString(R.string.str_remove_from_album)
            }
        }
        menu?.findItem(R.id.action_set_as_cover)?.let {
            // In a regular album, setting the cover needs an album not shared with me and an item
            // whose space is available; smart albums defer to the view model; other subjects never
            // show it.
            val albumItem = when (mViewModel.subject) {
                Subject.ALBUM -> !mViewModel.albumItem.isSharedWithMe &&
                                    mViewModel.isCurrentItemSpaceAvailable()

                Subject.SMART_ALBUM -> mViewModel.isCurrentSmartAlbumCanSetCover()
                else -> false
            }
            it.isVisible = albumItem
        }
        menu?.findItem(R.id.action_add_to_album)?.let {
            // Needs notSyncReason.canAddToAlbum first; a null current item or reason hides the
            // action. Then folders need download permission, albums need an item provided by me
            // with space available, and the remaining subjects always allow it.
            it.isVisible = if (mViewModel.currentItem?.notSyncReason?.canAddToAlbum == true) {
                if (mViewModel.subject.isFolder()) {
                    mViewModel.downloadPermission
                } else {
                    !mViewModel.subject.isAlbum() ||
                        (mViewModel.isCurrentItemProvidedByMe() && mViewModel.isCurrentItemSpaceAvailable())
                }
            } else {
                false
            }
        }
        menu?.findItem(R.id.action_set_folder_cover)?.let {
            it.isVisible = isCurrentOnline && mViewModel.isCurrentFolderCanSetCover()
        }
        menu?.findItem(R.id.action_download)?.let {
            // Downloading always needs a remote copy. Albums also need download permission or an
            // item provided by me, plus available space; folders need download permission; other
            // subjects need nothing more.
            it.isVisible = isCurrentOnline && when (mViewModel.subject) {
                Subject.ALBUM -> (mViewModel.downloadPermission || mViewModel.isCurrentItemProvidedByMe()) &&
                    mViewModel.isCurrentItemSpaceAvailable()
                Subject.FOLDER -> mViewModel.downloadPermission
                else -> true
            }
        }
        menu?.findItem(R.id.action_copy_to_folder)?.let {
            // Copy needs download permission and move needs manage permission; both need a remote
            // item and a subject that supports copy and move.
            it.isVisible = isCurrentOnline && mViewModel.subjectSupportsCopyMove && mViewModel.downloadPermission
        }
        menu?.findItem(R.id.action_move_to_folder)?.let {
            it.isVisible = isCurrentOnline && mViewModel.subjectSupportsCopyMove && mViewModel.managePermission
        }
        menu?.findItem(R.id.action_set_as_stack_cover)?.let {
            it.isVisible = mViewModel.canSubItemSetTopPick
        }
        menu?.findItem(R.id.action_remove_from_stack)?.let {
            it.isVisible = mViewModel.isCurrentItemSimilar()
        }
        menu?.findItem(R.id.action_keep_this_delete_rest)?.let {
            it.isVisible = mViewModel.isCurrentItemSimilar()
        }
        menu?.findItem(R.id.action_delete)?.let {
            // This menu shows delete only for albums and smart albums; onPageSelected shows the
            // bottom-bar delete button only for the other subjects, so each subject has a single
            // delete entry point. In albums, items shared with me are never deletable; otherwise
            // the item must be mine, or in the team library with management permission.
            it.isVisible = when (mViewModel.subject) {
                Subject.ALBUM -> {
                    val isOwnedByMe = mViewModel.isCurrentItemOwnedByMe()
                    val isInTeamLib = mViewModel.currentItem?.inTeamLib == true
                    val isManagement = userSettingsManager.teamSpacePermission.isManagement
                    !mViewModel.albumItem.isSharedWithMe && (isOwnedByMe || (isInTeamLib && isManagement))
                }
                Subject.SMART_ALBUM ->
                    SdkChecker.isSupportMediaUriOp() || mViewModel.currentItem?.hasRemote == true
                else -> false
            }
        }
    }

    /**
     * Routes bottom-sheet choices to the view model or to a local flow; the superclass is always
     * called afterwards. Download starts with the storage permission request, and the result
     * continues in downloadPhotosLauncher.
     */
    override fun onBottomSheetItemSelected(item: MenuItem?) {
        when (item?.itemId) {
            R.id.action_set_as_cover, R.id.action_set_folder_cover -> mViewModel.setCurrentItemAsCover()
            R.id.action_remove_from_album -> handleRemoveFromAlbum()
            R.id.action_set_as_stack_cover -> mViewModel.setSimilarTopPick()
            R.id.action_remove_from_stack -> mViewModel.removeFromSimilar()
            R.id.action_keep_this_delete_rest -> keepThisDeleteRest()
            R.id.action_add_to_album -> mViewModel.subItem?.let {
                startActivity(
                    AddToAlbumActivity.getIntent(
                        this,
                        key(),
                        it.itemId,
                        it.isType1()
                    )
                )
            }
            R.id.action_copy_to_folder -> setupCopyToFolder()
            R.id.action_move_to_folder -> setupMoveToFolder()
            R.id.action_delete -> checkItemsToDelete()
            R.id.action_download -> {
                downloadPhotosLauncher.launch(PermissionUtil.getWriteExternalStoragePermissions())
            }
            R.id.action_slideshow -> {
                enterSlideshowMode()
            }
            R.id.action_remove_selected_from_person -> {
                showRemoveSelectedFromPersonDialog()
            }
            R.id.action_remove_selected_rename -> {
                mViewModel.getFaceListAndStartConfirmFace(this)
            }
        }
        super.onBottomSheetItemSelected(item)
    }

    /**
     * A new observer is attached on each resume. An empty list only scrolls to the saved position.
     * A non-empty list rebuilds the adapter, menu, video and info line, and consumes the one-shot
     * startingSlideshow flag by clearing it before entering slideshow. After every emission
     * autoplay is turned off; onPause sets the flag to whether a video was playing.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.imageLiveData.observe(this) { imageItems: List<TimelineImage> ->
            if (imageItems.isEmpty()) {
                savedInstanceState?.let {
                    val position = retrievePosition(it)
                    mViewPager.scrollToPosition(position)
                }
            } else {
                setupAdapter(imageItems)
                invalidateOptionsMenu()
                mViewModel.subItem?.let {
                    setupVideoView(it, mViewModel.canAutoPlay())
                    setupInfo(it)
                }
                if (mViewModel.startingSlideshow) {
                    mViewModel.startingSlideshow = false
                    enterSlideshowMode()
                }
            }
            mViewModel.setAllowAutoPlay(false)
        }
    }

    /**
     * Only the pager position is saved; it is read back in onResume, and only while the list is
     * still empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        savePosition(outState, mViewModel.position)
        super.onSaveInstanceState(outState)
    }

    /**
     * interceptBackPressed follows slideshow mode (set in setupSlideshow), so back here leaves the
     * slideshow instead of closing the activity.
     */
    override fun handleOnBackPressed() {
        if (slideshowManager.isSlideShowMode) {
            slideshowManager.stop()
        }
    }

    override fun onPause() {
        // The playing state has to be recorded before pauseVideo runs, or it would always read
        // false.
        mViewModel.setAllowAutoPlay(mViewModel.isVideoPlaying())
        mViewModel.pauseVideo()
        slideshowManager.pause()
        super.onPause()
    }

    /**
     * The slideshow manager belongs to the view model, which can outlive this activity, so its
     * listener is nulled to drop the reference to this instance; the adapter's view holders and
     * the live-photo view are released as well.
     */
    override fun onDestroy() {
        liveViewDisposable?.dispose()
        mAdapter.releaseViewHolderSet()
        mViewModel.livePhotoManager.onViewDestroyed()
        mUploadStatusDisposable?.dispose()
        mUploadStatusDisposable = null
        slideshowManager.slideshowEventListener = null
        super.onDestroy()
    }

    override fun onUserSettingsPermissionChanged() {
        // A timeline lightbox closes once timeline permission is gone; other subjects stay open.
        if (mViewModel.noTimelinePermission() && mViewModel.subject.isTimeline()) {
            finish()
        }
        super.onUserSettingsPermissionChanged()
    }

    /**
     * A running slideshow is paused only when the current item plays inside the lightbox. If the
     * user trusts the certificate, the player is rebuilt and playback restarts (or the live photo
     * replays for live and motion items); if not, the slideshow timer restarts.
     */
    override fun onHandleCertificateError() {
        // While video is playing, pause slideshow first
        if (LightboxVideoPlayer.canPlayInLightbox(mViewModel.subItem)) {
            if (slideshowManager.isSlideShowMode && !slideshowManager.isPaused) {
                slideshowManager.pause()
            }
        }
        certificateManager.handleCertificateError(this, callback = object : AbstractCertificateUtil.CallBack {
            override fun trust() {
                // release the video player and recreate it
                mViewModel.releaseVideoPlayer()
                // rebuild video player after certificate trusted
                val item = mViewModel.subItem ?: return
                if (LightboxVideoPlayer.canPlayInLightbox(item)) {
                    // re-setup video with autoPlay always be true
                    setupVideoView(item, true)
                } else if (item.isLiveOrMotion()) {
                    playLivePhoto()
                }
            }

            override fun unTrust() {
                // restore slideshow timer
                slideshowManager.startTimer(mViewModel)
            }
        })
    }

    private fun initView() {
        binding = ActivityLightboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        val intent = intent
        val bundle = intent.extras
        // Without extras there is no subject to show, so the activity finishes instead of
        // initialising the view model.
        if (bundle == null) {
            finish()
            return
        }
        mViewModel.init(bundle)
    }

    private fun setupInset() {
        // The bottom bar and snackbar container take bottom and side insets in the default mode,
        // while the slideshow controller takes them as margins.
        val direction = InsetsHelper.Direction.BOTTOM or InsetsHelper.Direction.HORIZONTAL
        arrayOf(
            binding.bottomBlock,
            binding.snackbarParent
        ).forEach {
            InsetsHelper.applyWindowInsets(it, direction)
        }
        InsetsHelper.applyWindowInsets(
            binding.slideshowController,
            direction,
            InsetsHelper.Mode.MARGIN
        )
    }

    private fun setupView() {
        setSupportActionBar(binding.toolbar)
        setupToolbar()

        // The info screen gets the album and the provided-by-me flag only for album subjects; all
        // subjects pass type, team library flag and manage permission.
        binding.btnShare.setOnClickListener {
            mViewModel.shareSubItem(this, supportFragmentManager)
        }
        binding.btnInfo.setOnClickListener {
            val currentItem = mViewModel.subItem
            if (currentItem != null) {
                val intent = if (mViewModel.subject.isAlbum()) {
                    PhotoInfoActivity.getStartAlbumIntent(
                        this,
                        currentItem.itemId,
                        currentItem.type.stringValue,
                        currentItem.inTeamLib,
                        mViewModel.albumItem,
                        mViewModel.isCurrentItemProvidedByMe(),
                        mViewModel.managePermission
                    )
                } else {
                    PhotoInfoActivity.getStartIntent(
                        this,
                        currentItem.itemId,
                        currentItem.type.stringValue,
                        currentItem.inTeamLib,
                        mViewModel.managePermission,
                    )
                }
                startActivity(intent)
            }
        }
        binding.btnDelete.setOnClickListener { checkItemsToDelete() }
        binding.btnEdit.setOnClickListener { onEditClicked() }

        // Dragging to swipe back pauses a running slideshow; releasing restarts the timer unless
        // the user had already paused it.
        binding.rootLayout.setIsSwipingBackListener { isSwipingBack ->
            if (slideshowManager.isSlideShowMode) {
                if (isSwipingBack) {
                    slideshowManager.pause()
                } else if (!slideshowManager.isPaused) {
                    mViewModel.startSlideshowTimer()
                }
            }
        }

        mInfoDate = binding.infoDate
        mSeparatorDot = binding.separatorDot
        mInfoAddress = binding.infoAddress

        setupViewPager()

        mProgressDialog = SimpleAlertDialog.createProgressDialog(
            DIALOG_BUSY_PROGRESS_DIALOG,
            getString(R.string.processing)
        )
        // Status 1 shows the shared progress dialog; 2 and 3 dismiss it and reset the LiveData to
        // idle so the same status is not handled twice; any other value is ignored. In snapshot
        // mode the current page is rebound after the request ends.
        mViewModel.reqStatLiveData.observe(this) { requestStats: RequestStatus ->
            val status = requestStats.stat
            when (status) {
                1 -> {
                    mProgressDialog.showIfNotShowing(supportFragmentManager)
                }
                2, 3 -> {
                    mProgressDialog.dismissIfShowing(supportFragmentManager)
                    mViewModel.reqStatLiveData.postValue(RequestStatus.idle)
                    if (mViewModel.isSnapshotMode()) {
                        mAdapter.notifyItemChanged(mViewModel.position)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The navigation button goes through the back dispatcher, so during a slideshow it reaches
     * handleOnBackPressed and stops the slideshow rather than closing the screen.
     */
    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(
            if (slideshowManager.isSlideShowMode) R.drawable.bt_close_dark
            else R.drawable.bt_back_dark
        )
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupViewPager() {
        mViewPager = binding.photoPager
        // Providers are given to the adapter before it is attached to the pager.
        mAdapter.initProviders(mViewModel, this)
        mViewPager.setAdapter(mAdapter)
        mPageChangeListener = LightboxPageChangeListener()
        mViewPager.setOnPageChangeListener(mPageChangeListener)
    }

    /**
     * Full screen hides the shadow, toolbar, bottom block and date line together. The menu is
     * invalidated because the help action depends on isFullScreen, and the system bars are updated
     * to match.
     */
    override fun setupShowMode(isFullScreen: Boolean) {
        super.setupShowMode(isFullScreen)
        binding.controlShadow.visibility =
            if (mViewModel.isFullScreen) View.GONE else View.VISIBLE
        binding.toolbar.visibility =
            if (mViewModel.isFullScreen) View.GONE else View.VISIBLE
        binding.bottomBlock.visibility =
            if (mViewModel.isFullScreen) View.GONE else View.VISIBLE
        binding.dateAddressContainer.visibility =
            if (mViewModel.isFullScreen) View.GONE else View.VISIBLE

        mViewModel.setupVideoController()
        setupSimilar()
        invalidateOptionsMenu()
        initSystemBars()
        cancelEnterFullScreenDelay()
    }

    /**
     * On API 30 and later the insets controller is used, with the legacy flags as fallback when
     * the decor view has none. Bars are hidden only in full screen outside multi-window mode, and
     * a swipe brings them back for a moment.
     */
    private fun initSystemBars() {
        if (SdkChecker.isSdk30()) {
            val windowInsetsController = window.decorView.windowInsetsController ?: run {
                initSystemBarsLegacy()
                return
            }
            window.setDecorFitsSystemWindows(false)
            if (mViewModel.isFullScreen && !isInMultiWindowMode) {
                windowInsetsController.hide(WindowInsets.Type.systemBars())
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                windowInsetsController.show(WindowInsets.Type.systemBars())
            }
        } else {
            initSystemBarsLegacy()
        }
    }

    private fun initSystemBarsLegacy() {
        // Both branches keep content laid out behind the bars; full screen adds the hide and
        // immersive flags. Short-edges cutout mode lets content draw into the display cutout too.
        val flag = if (mViewModel.isFullScreen && !isInMultiWindowMode) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        window.attributes = window.attributes.also {
            it.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        binding.rootLayout.systemUiVisibility = flag
    }

    /**
     * The view model receives the live player view, its button icon and the pager. The
     * progress-bar subscription is kept so onDestroy can dispose it.
     */
    private fun setupLiveView() {
        val playerView = binding.liveView
        val liveButtonIcon = binding.liveButtonIcon
        mViewModel.initLivePhotoView(playerView, liveButtonIcon, mViewPager)
        liveViewDisposable = mViewModel.livePhotoManager.observeIsShowProgressBar()
            .subscribe { isShow ->
                binding.liveViewProgressBar.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        binding.liveButtonContainer.setOnClickListener { playLivePhoto() }
    }

    private fun setupSlideshow() {
        // The cover used for slide transitions starts transparent and hidden;
        // playSlideshowAnimation fades it in and out.
        binding.slideshowCover.alpha = 0f
        binding.slideshowCover.visibility = View.GONE

        setupSlideshowController()
        binding.bottomController.visibility = if (slideshowManager.isSlideShowMode) View.GONE else View.VISIBLE
        binding.bgBottom.visibility = if (slideshowManager.isSlideShowMode) View.GONE else View.VISIBLE

        // The equality check skips emissions that match the stored mode, so the setup below runs
        // only on real switches. Leaving slideshow resets the controllers and exits full screen;
        // every switch then refreshes the current item's views, resets zoom when entering, and
        // keeps the screen on only while in slideshow.
        slideshowManager.isSlideShowModeLiveData.observe(this) {
            if (slideshowManager.isSlideShowMode == it) {
                return@observe
            }
            // change slideshow mode
            slideshowManager.isSlideShowMode = it
            interceptBackPressed = it
            invalidateOptionsMenu()
            setupToolbar()
            binding.bottomController.visibility = if (slideshowManager.isSlideShowMode) View.GONE else View.VISIBLE
            binding.bgBottom.visibility = if (slideshowManager.isSlideShowMode) View.GONE else View.VISIBLE
            if (!it) {
                setupSlideshowController()
                setupShowMode(false)
            }

            mViewModel.subItem?.let { item ->
                // update live photo icon
                setLivePhotoIcon()
                // update date, address info
                setupInfo(item)
                // update 360 item
                setup360(item)
                // update video player view
                setupVideoView(item, slideshowManager.isSlideShowMode)
                setupSimilar()
            }

            if (slideshowManager.isSlideShowMode) {
                resetScales(mViewPager)
            }

            keepScreenOn(slideshowManager.isSlideShowMode)
            mAdapter.notifyViewHolderSetChanged()
        }

        // The button shows play while paused and pause while running. Pausing during a slideshow
        // also forces the controller and toolbar into view.
        slideshowManager.isPausedLiveData.observe(this) {
            binding.slideshowPlayPause.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (it) R.drawable.bt_slideshow_play else R.drawable.bt_slideshow_pause
                )
            )
            if (it && slideshowManager.isSlideShowMode) {
                setupSlideshowController(needForceShow = true)
            }
        }

        val slideshowListener = object : SlideshowManager.SlideshowEventListener {
            // Both callbacks are ignored unless the activity is RESUMED, so a timer tick in the
            // background neither animates nor starts playback.
            override fun onSlideTo(newPos: Int) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    playSlideshowAnimation(newPos)
                }
            }

            override fun onPlayVideo() {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val subItem = mViewModel.subItem ?: return
                    if (subItem.isVideo()) {
                        // Uses the same certificate check as onVideoBtnClick: when the video would
                        // go to another player over an unverified certificate that the user has
                        // not chosen to ignore, the slideshow pauses and the warning dialog is
                        // shown instead.
                        if (!connectionManager.isPassCertVerification &&
                            !mPreferenceManager.playerUseHttp &&
                            !mPreferenceManager.ignoreIllegalCertWhenPlayVideo &&
                            mViewModel.isVideoWillPassToOtherPlayer()
                        ) {
                            slideshowManager.pause(postValue = true)
                            showIllegalCertDialog()
                        } else {
                            if (!mViewModel.isVideoPlaying()) {
                                mViewModel.playVideo()
                            }
                        }
                    }
                }
            }
        }
        slideshowManager.slideshowEventListener = slideshowListener

        // Taps are ignored while the pager is locked, as it is during the cover transition. In
        // full screen the controls fade out again after each step.
        binding.slideshowPrev.setOnClickListener {
            if (!mViewPager.isLocked) {
                slideshowManager.slideToPrev()
                if (mViewModel.isFullScreen) {
                    hideSlideshowControllerSmoothly()
                }
            }
        }

        binding.slideshowNext.setOnClickListener {
            if (!mViewPager.isLocked) {
                slideshowManager.slideToNext()
                if (mViewModel.isFullScreen) {
                    hideSlideshowControllerSmoothly()
                }
            }
        }

        // Resuming plays a video that plays inside the lightbox, enters full screen, restarts the
        // timer and fades the controls. Pausing stops the video, pauses the slideshow and keeps
        // the controls visible.
        binding.slideshowPlayPause.setOnClickListener {
            if (slideshowManager.isPaused) {
                if (LightboxVideoPlayer.canPlayInLightbox(mViewModel.subItem)) {
                    mViewModel.playVideo()
                }
                setupShowMode(true)
                mViewModel.startSlideshowTimer()
                hideSlideshowControllerSmoothly()
            } else {
                if (LightboxVideoPlayer.canPlayInLightbox(mViewModel.subItem)) {
                    mViewModel.pauseVideo()
                }
                slideshowManager.pause(postValue = true)
                setupSlideshowController(needForceShow = true)
            }
        }
    }

    /**
     * Goes full screen and starts the timer; the mode switch itself comes back through
     * isSlideShowModeLiveData.
     */
    private fun enterSlideshowMode() {
        // hide controllers
        setupShowMode(isFullScreen = true)
        hideSlideshowControllerSmoothly()
        mViewModel.startSlideshowTimer()

        firebaseAnalyticsHelper.logPlaySlideshow()
    }

    private fun setupSlideshowController(needForceShow: Boolean? = null) {
        // A null needForceShow derives visibility from state: the controller shows only in
        // slideshow outside full screen, and the toolbar whenever not full screen. Passing true
        // shows both.
        val shouldShowSlideshowController = needForceShow ?: (!mViewModel.isFullScreen && slideshowManager.isSlideShowMode)
        binding.slideshowController.clearViewAnimation(shouldShowSlideshowController)

        val shouldShowToolbar = needForceShow ?: !mViewModel.isFullScreen
        binding.toolbar.clearViewAnimation(shouldShowToolbar)
    }

    /**
     * Both views are first made visible at full alpha, then fade after 1.5 s over 0.5 s, so they
     * vanish about 2 s after the call.
     */
    private fun hideSlideshowControllerSmoothly() {
        setupSlideshowController(needForceShow = true)
        binding.slideshowController.hideSmoothly()
        binding.toolbar.hideSmoothly()
    }

    /**
     * The pager is locked and the slideshow paused for the whole transition. The cover fades in
     * over 300 ms, the jump to newPos happens under it, and it fades out over another 300 ms. Only
     * then is the pager unlocked and the timer restarted, and only if the slideshow is still on
     * and not paused.
     */
    private fun playSlideshowAnimation(newPos: Int) {
        // create cover animation
        mViewPager.setLocked(true)
        slideshowManager.pause()
        binding.slideshowCover.alpha = 0f
        binding.slideshowCover.visibility = View.VISIBLE
        binding.slideshowCover.animate()
            .alpha(1f)
            .setDuration(300L)
            .withEndAction {
                mViewPager.scrollToPosition(newPos)
                binding.slideshowCover.animate()
                    .alpha(0f)
                    .setDuration(300L)
                    .withEndAction {
                        binding.slideshowCover.visibility = View.GONE
                        mViewPager.setLocked(false)
                        mViewModel.postPhotoViewPosition()
                        if (slideshowManager.isSlideShowMode && !slideshowManager.isPaused) {
                            slideshowManager.isCurrentVideoPlayedOnAnotherActivity = false
                            mViewModel.startSlideshowTimer()
                        }
                    }
            }
    }

    private fun setupChromecast() {
        mViewModel.setupChromecast(this)
    }

    /**
     * The icon is updated from the current item each time the menu is prepared. The state stream
     * is subscribed only once; it emits item ids, and only an id matching the current item
     * invalidates the menu, which brings control back here to redraw the icon. Stream errors are
     * dropped.
     */
    private fun setupUploadStatus(backupMenuItem: MenuItem) {
        mViewModel.currentItem?.let {
            updateStatusIconInternal(it, backupMenuItem)
        }

        if (mUploadStatusDisposable.isNullOrDisposed()) {
            mUploadStatusDisposable = uploadIconStateMediator.refreshUploadStateIconObservable
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe({
                    if (mViewModel.currentItem?.itemId == it) {
                        invalidateOptionsMenu()
                    }
                }, Functions.emptyConsumer())
        }
    }

    /**
     * The item is hidden in slideshow, when the watcher is off, or when no status exists for the
     * image. Each status shows either the still icon or the Lottie progress view, never both; the
     * progress animation is started only if it is not already running.
     */
    private fun updateStatusIconInternal(currentImage: TimelineImage, backupMenuItem: MenuItem) {
        val mediaStatus = uploadIconStateMediator.getUploadIconStatus(currentImage)
        backupMenuItem.isVisible = !slideshowManager.isSlideShowMode && mWatcherSetting.isWatcherEnabled && mediaStatus != null
        if (mediaStatus == null) {
            return
        }

        val backupNowIcon = backupMenuItem.actionView?.findViewById<ImageView>(R.id.still_backup_icon)
        val backupProcessIcon = backupMenuItem.actionView?.findViewById<LottieAnimationView>(R.id.backup_status_icon)
        when (mediaStatus) {
            UploadIconStatus.FINISHED -> {
                backupNowIcon?.visibility = View.VISIBLE
                backupNowIcon?.setImageResource(R.drawable.ic_backup_done)
                backupNowIcon?.setColorFilter(ContextCompat.getColor(backupNowIcon.context, R.color.LC4))
                backupProcessIcon?.visibility = View.GONE
            }

            UploadIconStatus.PROCESSING -> {
                backupNowIcon?.visibility = View.GONE
                backupProcessIcon?.visibility = View.VISIBLE
                if (backupProcessIcon?.isAnimating == false) {
                    backupProcessIcon.playAnimation()
                }
            }

            UploadIconStatus.FASTLANE_WAITING -> {
                backupNowIcon?.visibility = View.VISIBLE
                backupNowIcon?.setImageResource(R.drawable.ic_waiting_for_backup_now)
                backupProcessIcon?.visibility = View.GONE
            }

            UploadIconStatus.ERROR -> {
                backupNowIcon?.visibility = View.VISIBLE
                backupNowIcon?.setImageResource(R.drawable.ic_backing_error)
                backupProcessIcon?.visibility = View.GONE
            }

            UploadIconStatus.NOT_BACKUP,
            UploadIconStatus.NOT_ANALYZED,
            UploadIconStatus.GENERAL_WAITING -> {
                backupNowIcon?.visibility = View.VISIBLE
                backupNowIcon?.setImageResource(R.drawable.ic_backup_now)
                backupProcessIcon?.visibility = View.GONE
            }
        }
    }

    /**
     * Items where isType1 returns true and whose backup is a duplicate get the duplicate dialog
     * with a count of 1 and go no further. Other items are handled by status: an error shows an
     * alert, waiting or not-yet-analysed items are queued for backup now, a fast-lane wait only
     * shows the snackbar, processing shows a notice, and finished or not-backed-up items do
     * nothing.
     */
    private fun onBackupNowClicked() {
        val currentImage = mViewModel.currentItem ?: return

        if (currentImage.isType1() && currentImage.notSyncReason === ImageTable.NotSyncReason.BACKING_UP_DUPLICATE) {
            val dialog = DialogHelper.getAllBackupNowItemsDuplicatedDialog(
                this,
                DIALOG_BACKUP_DUPLICATE,
                1
            )
            dialog.showIfNotShowing(supportFragmentManager)
            return
        }

        val mediaStatus = uploadIconStateMediator.getUploadIconStatus(currentImage, true)
        when (mediaStatus) {
            UploadIconStatus.ERROR -> {
                val dialog = SimpleAlertDialog.createPositiveNegativeDialog(
                    DIALOG_BACKUP_ERROR,
                    0,
                    null,
                    getString(R.string.str_backup_fail_alert_desc),
                    getString(R.string.str_close),
                    null,
                    true
                )
                dialog.showIfNotShowing(supportFragmentManager)
            }
            UploadIconStatus.FINISHED,
            UploadIconStatus.NOT_BACKUP -> Unit
            UploadIconStatus.GENERAL_WAITING,
            UploadIconStatus.NOT_ANALYZED -> {
                mViewModel.backupCurrentItemNow()
                SnackbarHelper.show(getString(R.string.add_item_to_backup_now_desc))
            }
            UploadIconStatus.FASTLANE_WAITING -> {
                SnackbarHelper.show(getString(R.string.add_item_to_backup_now_desc))
            }
            UploadIconStatus.PROCESSING -> {
                SnackbarHelper.show(getString(R.string.str_backup_now_disable_alert_title))
            }
            else -> Unit
        }
    }

    /**
     * Person smart albums open a bottom sheet and concept smart albums a concept dialog; every
     * other case uses the generic remove-from-album dialog.
     */
    private fun handleRemoveFromAlbum() {
        val shouldShowRemoveFromPersonDialog = mViewModel.subject.isSmartAlbum() && mViewModel.smartAlbumType?.isPerson().isTrue()
        if (shouldShowRemoveFromPersonDialog) {
            showRemoveSelectedFromPersonActionBottomSheet()
            return
        }
        val shouldShowRemoveFromConceptDialog = mViewModel.subject.isSmartAlbum() && mViewModel.smartAlbumType?.isConcept().isTrue()
        if (shouldShowRemoveFromConceptDialog) {
            showRemoveFromConceptDialog()
            return
        }
        DialogHelper.showRemoveFromAlbumDialog(this, DIALOG_REMOVE_FROM_ALBUM)
    }

    private fun showRemoveSelectedFromPersonActionBottomSheet() {
        // An empty title picks the plain remove text and a non-empty one the reassign text; either
        // is formatted with the title. The inflated ids match the cases handled in
        // onBottomSheetItemSelected.
        val contentRef = if (mViewModel.title.isEmpty()) {
            getString(R.string.str_remove_selected_photos_from_person)
        } else {
            getString(R.string.str_reassign_remove_face)
        }
        val title = String.format(contentRef, mViewModel.title)

        MainDialogFragment().apply {
            val menuBuilder = MenuBuilder(this@LightboxActivity)
            MenuInflater(this@LightboxActivity).inflate(R.menu.bottom_sheet_person_content_remove_selected, menuBuilder)
            menuBuilder.findItem(R.id.action_remove_selected_from_person)?.title = title
            setMenuItemList(menuBuilder)
        }.show(supportFragmentManager, "")
    }

    private fun showRemoveSelectedFromPersonDialog() {
        // The count excludes the current photo. Example: itemCount 1 gives 0 and the short text;
        // itemCount 2 gives 1, which still uses the short text when the person has no title but
        // the normal text when it has one.
        val totalCount = mViewModel.itemCount - 1
        val contentRef = if (totalCount == 0 || (mViewModel.title.isEmpty() && totalCount <= 1)) {
            R.string.str_remove_selected_photos_from_person_desc_less_than_two
        } else {
            R.string.str_remove_selected_photos_from_person_desc
        }

        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(
            DIALOG_REMOVE_PHOTOS_FROM_PERSON,
            0,
            getString(R.string.str_remove_selected_photos).capitalizeWords(),
            getString(contentRef),
            getString(R.string.str_remove),
            getString(R.string.str_cancel),
            false
        )
        dialog.showIfNotShowing(supportFragmentManager)
    }

    private fun showRemoveFromConceptDialog() {
        // True when the album would fall below the display threshold after removing this photo.
        // Example: 5 items with threshold 5 gives 4 < 5, so true.
        val isInThreshold = mViewModel.itemCount - 1 < mViewModel.displayThreshold
        DialogHelper.showRemoveFromConceptDialog(this, DIALOG_REMOVE_PHOTOS_FROM_CONCEPT, mViewModel.title, isInThreshold)
    }

    /**
     * The current sub-item becomes the only selection under this screen's key, so the folder
     * chooser acts on it; the launcher callback clears that selection afterwards.
     */
    private fun setupCopyToFolder() {
        mViewModel.subItem?.let {
            selectionModeManager.setSelected(key(), listOf(it), true)
            selectionModeManager.setupCopyMove(key())
            val intent = FolderChooserActivity.getCopyIntent(this, key())
            copyTargetLauncher.launch(intent)
        }
    }

    private fun setupMoveToFolder() {
        mViewModel.subItem?.let {
            selectionModeManager.setSelected(key(), listOf(it), true)
            selectionModeManager.setupCopyMove(key())
            val intent = FolderChooserActivity.getMoveIntent(this, it.inTeamLib, key())
            moveTargetLauncher.launch(intent)
        }
    }

    /**
     * Nothing happens when the view model cannot build a delete action. An unconfirmed action
     * whose delete would hide the album first asks for confirmation; a positive answer calls this
     * method again from onDialogResult. The timeline subscription is dropped before the delete
     * screen opens.
     */
    private fun checkItemsToDelete() {
        val deleteAction = mViewModel.createDeleteAction() ?: return

        // check if album is hidden after deleting
        if (!deleteAction.userConfirmed && mViewModel.checkAlbumHideAfterDelete()) {
            DialogHelper.showConfirmDeleteConceptDialog(this, DIALOG_DELETE_SELECTION_FILES, 1)
            return
        }
        if (mViewModel.subject.isTimeline()) {
            mViewModel.imageRepo.unsubscribeTimeline()
        }
        deleteLauncher.launch(DeleteActivity.getIntent(this, key(), false))
    }

    /**
     * Only a null action stops the flow; the delete screen opens with the keep-this-delete-rest
     * confirmation text.
     */
    private fun keepThisDeleteRest() {
        mViewModel.createKeepThisDeleteRestAction() ?: return
        keepThisDeleteRestLauncher.launch(
            DeleteActivity.getIntent(
                this,
                key(),
                false,
                deleteConfirmMsgId = R.string.keep_selected_delete_rest_desc,
            )
        )
    }

    private fun onEditClicked() {
        val item = mViewModel.currentItem ?: return
        if (item.isLiveOrMotion()) {
            checkToEditLivePhoto()
        } else {
            startEditPhoto()
        }
    }

    // only show one time
    private fun checkToEditLivePhoto() {
        // Rotated live photos skip the warning. Any answer to the warning marks it as shown and
        // opens the editor (see DIALOG_EDIT_LIVE in onDialogResult).
        if (mPreferenceManager.hasShownEditLiveWarning ||
            mViewModel.currentItem?.isRotated() == true) {
            startEditPhoto()
            return
        }

        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(
            DIALOG_EDIT_LIVE,
            0,
            getString(R.string.str_edit_motion_alert_title),
            getString(R.string.str_edit_motion_alert_content),
            getString(R.string.str_got_it),
            null,
            false,
        )
        dialog.showIfNotShowing(supportFragmentManager)
    }

    private fun startEditPhoto() {
        mViewModel.subItem?.let {
            // The album is passed to the editor only when the subject is an album.
            val albumItem = if (mViewModel.subject.isAlbum()) mViewModel.albumItem else null
            editPhotoLauncher.launch(EditorActivity.getStartIntent(this, it, albumItem))
        }
    }

    /**
     * Called only with a non-empty list from the imageLiveData observer. A position beyond the new
     * end is clamped to the last item: position 5 with 3 items becomes 2. The pager then scrolls
     * there, and a running slideshow restarts its timer for the new list.
     */
    private fun setupAdapter(imageItems: List<TimelineImage>) {
        mViewModel.originalImageList = imageItems

        mAdapter.notifyDataSetChanged()
        if (mViewModel.position >= imageItems.size) {
            mViewModel.position = imageItems.size - 1
        }
        mViewPager.scrollToPosition(mViewModel.position)
        mViewModel.postPhotoViewPosition()
        mViewModel.notifyCastingImageChanged()

        if (slideshowManager.isSlideShowMode && !slideshowManager.isPaused) {
            mViewModel.startSlideshowTimer()
        }
    }

    /**
     * Most ids act only on the positive button. The edit-live warning continues on any result. For
     * the certificate dialog, a result of -4 opens general settings, and positive plays the video,
     * first storing the ignore flag if the dont_show_again extra is set. Ids not listed here go to
     * the superclass.
     */
    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        when (dialogID) {
            DIALOG_DELETE_SELECTION_FILES -> {
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    checkItemsToDelete()
                }
            }
            DIALOG_REMOVE_FROM_ALBUM -> {
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    mViewModel.removeCurrentItemFromAlbum()
                }
            }
            DIALOG_REMOVE_PHOTOS_FROM_PERSON -> {
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    mViewModel.removePhotosFromPersonAlbum()
                }
            }
            DIALOG_REMOVE_PHOTOS_FROM_CONCEPT -> {
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    mViewModel.removePhotosFromConceptAlbum()
                }
            }
            DIALOG_EDIT_LIVE -> {
                mPreferenceManager.hasShownEditLiveWarning = true
                startEditPhoto()
            }
            DIALOG_ILLEGAL_CERT -> {
                if (result == -4) {
                    startActivity(PrefSettingsActivity.getGeneralSettingsIntent(this))
                } else if (result == DialogInterface.BUTTON_POSITIVE) {
                    extra?.let {
                        if (it.getBoolean("dont_show_again", false)) {
                            mPreferenceManager.ignoreIllegalCertWhenPlayVideo = true
                        }
                    }
                    mViewModel.playVideo()
                }
            }
            // AME dialogs shown by AmeDefectHelper
            7200 -> {
                if (result == DialogInterface.BUTTON_NEGATIVE) {
                    startActivity(AmeDefectHelper.installAmeLearnMoreIntent)
                }
            }
            // A positive answer starts reindexing and shows a sticky snackbar.
            7201 -> {
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    ameDefectHelper.doReindex()
                    SnackbarHelper.showSticky(getString(R.string.str_indexing))
                }
            }
            7220 -> {
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    startActivity(PrefSettingsActivity.getGenerateThumbnailSettingsIntent(this))
                }
            }
            else -> super.onDialogResult(dialogID, result, extra)
        }
    }

    /**
     * A tap switches between full screen and normal mode, then re-evaluates the slideshow
     * controller and toolbar without forcing them.
     */
    override fun onViewTap() {
        setupShowMode(!mViewModel.isFullScreen)
        setupSlideshowController()
    }

    /**
     * A long press plays the live photo only when its icon would be shown; lifting the finger
     * (onTouchUp) stops it.
     */
    override fun onLongClick() {
        if (showLivePhotoIcon()) {
            playLivePhoto()
        }
    }

    override fun onTouchUp() {
        // pause live photo
        mViewModel.stopLivePhoto()
    }

    override fun onVideoBtnClick() {
        // All four conditions must hold before the warning is shown: no passed certificate check,
        // no plain-HTTP player, no stored choice to ignore the warning, and a video that would go
        // to another player. Otherwise the button toggles playback.
        if (!connectionManager.isPassCertVerification &&
            !mPreferenceManager.playerUseHttp &&
            !mPreferenceManager.ignoreIllegalCertWhenPlayVideo &&
            mViewModel.isVideoWillPassToOtherPlayer()
        ) {
            slideshowManager.pause(postValue = true)
            showIllegalCertDialog()
        } else {
            mViewModel.let { viewModel ->
                if (viewModel.isVideoPlaying()) {
                    viewModel.pauseVideo()
                } else {
                    viewModel.playVideo()
                }
            }
        }
    }

    /**
     * In a running slideshow, a finished video moves on to the next slide.
     */
    override fun onPlayerCompleted() {
        if (slideshowManager.isSlideShowMode && !slideshowManager.isPaused) {
            slideshowManager.slideToNext()
        }
    }

    /**
     * In a running slideshow the error does not stop the show: it pauses, marks the video as
     * played elsewhere and restarts the timer. Outside a slideshow it is handled like playback
     * stopping.
     */
    override fun onPlayerError() {
        if (slideshowManager.isSlideShowMode && !slideshowManager.isPaused) {
            slideshowManager.pause()
            slideshowManager.isCurrentVideoPlayedOnAnotherActivity = true
            slideshowManager.startTimer(mViewModel)
        } else {
            onPlayPauseUpdated(false)
        }
    }

    override fun onPlayPauseUpdated(isPlaying: Boolean) {
        // The screen stays on while a video plays or a slideshow runs. Playback schedules the
        // delayed switch to full screen, and stopping cancels it.
        keepScreenOn(isPlaying || slideshowManager.isSlideShowMode)
        if (isPlaying) {
            delayEnterFullScreen()
        } else {
            cancelEnterFullScreenDelay()
        }
    }

    private fun showIllegalCertDialog() {
        DialogHelper.showCertIllegalDialog(this, DIALOG_ILLEGAL_CERT)
    }

    override fun getSnackbarParent(): View {
        // Outside full screen, snackbars attach to the inset-padded container above the bottom
        // bar.
        if (!mViewModel.isFullScreen) {
            return binding.snackbarParent
        }
        return super.getSnackbarParent()
    }

    /**
     * Zoom counts only when the scale exceeds the minimum by more than 0.1: 1.05 over 1.0 is not
     * zoomed, so swipe back stays on and the pager stays unlocked, unless the change came from
     * touch. A scale of 1.5 disables swipe back and locks the pager.
     */
    private fun disableGesturesByScale(scale: Float, minScale: Float, fromTouch: Boolean = false) {
        /* Disable swipe back or page scrolling, if the scale is not min_scale
         * Change the swipe back and page scrolling status after scaling.
         */
        val zoom = scale - minScale > 0.1f
        binding.rootLayout.isEnableSwipeBack = zoom.not() && !fromTouch
        mViewPager.setLocked(if (zoom || fromTouch) true else false)
    }

    /**
     * Zoom is reset and swipe back re-enabled before playing, because a zoomed photo had turned
     * swipe back off through disableGesturesByScale.
     */
    private fun playLivePhoto() {
        if (mViewModel.subItem?.isLiveOrMotion() == true) {
            // reset scales
            resetScales(mViewPager)
            // reset enable swipe back
            binding.rootLayout.isEnableSwipeBack = true
            // play live photo
            mViewModel.playLivePhoto()
        }
    }

    /**
     * Returns false when there is no sub-item. Live and motion items show the icon only with space
     * available, outside slideshow, and when not rotated.
     */
    private fun showLivePhotoIcon(): Boolean {
        val subItem = mViewModel.subItem ?: return false
        return subItem.isLiveOrMotion() &&
            mViewModel.isCurrentItemSpaceAvailable() &&
            !slideshowManager.isSlideShowMode &&
            !subItem.isRotated()
    }

    private fun setLivePhotoIcon() {
        binding.liveButtonContainer.visibility =
            if (showLivePhotoIcon()) View.VISIBLE else View.GONE
    }

    private fun setupInfo(currentImage: TimelineImage) {
        // The info line shows only when enabled in preferences, with space available, outside
        // slideshow, and not for videos that play inside the lightbox; otherwise date, address and
        // dot are all hidden.
        if (mPreferenceManager.isDisplayDateAndLocationInfo &&
            mViewModel.isCurrentItemSpaceAvailable() &&
            !slideshowManager.isSlideShowMode &&
            !LightboxVideoPlayer.canPlayInLightbox(mViewModel.subItem)
        ) {
            // time is read as epoch seconds and converted at UTC, so the calendar date does not
            // depend on the device's zone; 0 hides the date.
            if (currentImage.time != 0L) {
                val date = Instant.ofEpochSecond(currentImage.time)
                    .atZone(ZoneOffset.UTC)
                    .toLocalDate()
                mInfoDate.text = DateUtil.getDateString(date, true)
                mInfoDate.visibility = View.VISIBLE
            } else {
                mInfoDate.visibility = View.GONE
            }
            // The address is loaded off the main thread and applied on it. The dot shows only when
            // the address is non-empty and the date is visible; any exception hides address and
            // dot.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val address = mViewModel.queryImageAddressString(currentImage.itemId)
                    withContext(Dispatchers.Main) {
                        mInfoAddress.text = address
                        mInfoAddress.visibility =
                            if (address.isNullOrEmpty()) View.GONE else View.VISIBLE
                        mSeparatorDot.visibility =
                            if (!address.isNullOrEmpty() && mInfoDate.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    }
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        mInfoAddress.visibility = View.GONE
                        mSeparatorDot.visibility = View.GONE
                    }
                }
            }
        } else {
            mInfoDate.visibility = View.GONE
            mInfoAddress.visibility = View.GONE
            mSeparatorDot.visibility = View.GONE
        }
    }

    /**
     * Runs only for 360 items on devices that support VR and with space available. Posted so the
     * pager's current view reflects the new page. In slideshow the VR view is detached; otherwise
     * it is set up for the view model position.
     */
    private fun setup360(currentImage: TimelineImage) {
        if (currentImage.type.is360() && AbiUtil.supportsGoogleVR() &&
            mViewModel.isCurrentItemSpaceAvailable()
        ) {
            mViewPager.post {
                mViewPager.currentView?.let {
                    it.findViewById<LottieAnimationView>(R.id.play_360_btn)
                        ?.playAnimation()

                    if (slideshowManager.isSlideShowMode) {
                        val adapterPosition = mViewPager.getChildAdapterPosition(it)
                        mViewPager.get360ViewHolder(adapterPosition)?.detachVRView()
                    } else {
                        mViewPager.get360ViewHolder(mViewModel.position)
                            ?.setupVRView(currentImage, this)
                    }
                }
            }
        }
    }

    /**
     * When a cast session is connected, local playback is stopped instead of started. Otherwise a
     * player holding another item is released before autoplay. The player view's scale listener
     * drives gesture locking, and binding the player view is posted until after layout.
     */
    private fun setupVideoView(timelineImage: TimelineImage, autoPlay: Boolean) {
        val isVideo = LightboxVideoPlayer.canPlayInLightbox(timelineImage)
        if (isVideo) {
            if (mViewModel.isCastSessionConnected) {
                mViewModel.stopVideo()
            } else {
                if (!mViewModel.isItemHeldByPlayer(timelineImage.itemId)) {
                    mViewModel.releaseVideoPlayer()
                }
                if (autoPlay) {
                    mViewModel.playVideo()
                }
            }
            mViewPager.currentView?.let {
                it.findViewById<ZoomablePlayerView>(R.id.player_view)
                    ?.setOnScaleChangeListener { scale, minScale, fromTouch ->
                        disableGesturesByScale(scale, minScale, fromTouch)
                    }
            }
            mViewPager.post {
                mViewPager.currentView?.let {
                    val position = mViewPager.getChildAdapterPosition(it)
                    mViewPager.getVideoContentHolder(position)?.bindVideoPlayerView()
                }
            }
        } else {
            mViewModel.stopVideo()
        }
        // The bottom background is hidden for playable videos and similar groups. Pager overscroll
        // is turned off for videos.
        binding.bgBottom.visibility =
            if (!isVideo && !timelineImage.isSimilarGroup()) View.VISIBLE else View.GONE

        mViewPager.setCanOverScroll(!isVideo)
    }

    /**
     * Leaving the album closes this screen whenever the event is delivered.
     */
    @Subscribe
    fun onLeaveAlbumEvent(event: LeaveAlbumEvent) {
        finish()
    }

    /**
     * The bottom sheet is dismissed and any live photo stopped first. Position and similar group
     * id are then updated, and every item-specific step below runs after that update.
     */
    override fun onPageSelected(position: Int) {
        dismissBottomSheetMenu()
        mViewModel.stopLivePhoto()

        mViewModel.position = position
        mViewModel.similarGroupId = mViewModel.currentItem?.similarGroup?.groupId
        mViewModel.subItem?.let {
            setLivePhotoIcon()
            setupInfo(it)
            setup360(it)
            setupVideoView(it, mViewModel.canAutoPlay())
            setupSimilar()

            resetVRView(mViewPager)

            mViewModel.notifyCastingImageChanged()

            // Album and smart album subjects keep delete in the bottom sheet instead. Other
            // subjects need manage permission, plus either media URI support or a remote copy.
            val canDelete = when (mViewModel.subject) {
                Subject.ALBUM, Subject.SMART_ALBUM -> false
                else -> mViewModel.managePermission &&
                    (SdkChecker.isSupportMediaUriOp() || mViewModel.currentItem?.hasRemote.isTrue())
            }
            binding.btnDelete.visibility =
                if (canDelete) View.VISIBLE else View.GONE
            // Share needs an item provided by me or one that can be downloaded, and in both cases
            // space available.
            binding.btnShare.visibility =
                if ((mViewModel.isCurrentItemProvidedByMe() || mViewModel.isCurrentItemCanDownload()) &&
                    mViewModel.isCurrentItemSpaceAvailable()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.btnInfo.visibility =
                if (mViewModel.isCurrentItemSpaceAvailable()) View.VISIBLE else View.GONE
            binding.btnEdit.visibility =
                if (mViewModel.isCurrentItemEditable()) View.VISIBLE else View.GONE
            invalidateOptionsMenu()
        }

        (mViewPager.currentView?.findViewById<LightboxPhotoView>(R.id.photo_view_glide))?.let {
            // The Glide photo view reports scale changes without a touch flag, so only zoom level
            // decides gesture locking there.
            it.attacher?.setOnScaleChangeListener { _, _, _ ->
                disableGesturesByScale(it.attacher.scale, it.attacher.minimumScale)
            }
        }
    }

    /**
     * Only acts when the current position holds a similar-group holder; a holder that is not laid
     * out yet, or any other holder type, is left alone.
     */
    private fun setupSimilar() {
        val holder =
            mViewPager.findViewHolderForAdapterPosition(mViewModel.position)
        if (holder is LightboxAdapter.LightboxSimilarViewHolder) {
            holder.updateGalleryView()
        }
    }

    private fun notifySimilarGroupChanged() {
        val holder =
            mViewPager.findViewHolderForAdapterPosition(mViewModel.position)
        if (holder is LightboxAdapter.LightboxSimilarViewHolder) {
            holder.notifyGalleryChanged()
        }
    }

    override fun configEdgeToEdge() {
        super.configEdgeToEdge()
        setIsLightStatusBar(false)
        setIsLightNavigationBar(false)
    }

    /**
     * Shared by the selection manager calls, DeleteActivity and FolderChooserActivity, so they all
     * work on the same selection scope.
     */
    override fun key(): SelectionModeManager.Mode {
        return mViewModel.key()
    }

    /**
     * lastState starts at 0, the idle scroll state. Scrolling that happens while dragging or
     * settling hides the date line; going back to idle posts the position, restarts a running
     * slideshow's timer and shows the line again outside full screen. Any non-idle state pauses a
     * slideshow.
     */
    inner class LightboxPageChangeListener : PagerRecyclerView.OnPageChangeListener() {
        private var lastState = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (lastState != 0 && dx != 0) {
                // hide while flicking
                binding.dateAddressContainer.visibility = View.GONE
            }
        }

        override fun onPageStateChanged(state: Int) {
            lastState = state
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                mViewModel.postPhotoViewPosition()
                if (slideshowManager.isSlideShowMode && !slideshowManager.isPaused) {
                    slideshowManager.isCurrentVideoPlayedOnAnotherActivity = false
                    mViewModel.startSlideshowTimer()
                }
                if (!mViewModel.isFullScreen) {
                    binding.dateAddressContainer.visibility = View.VISIBLE
                }
            } else {
                if (slideshowManager.isSlideShowMode) {
                    slideshowManager.pause()
                }
            }
        }

        override fun onPageSelected(position: Int) {
            this@LightboxActivity.onPageSelected(position)
        }
    }

    /**
     * Cancelling the animator also stops any pending hideSmoothly end action, which only runs when
     * an animation ends normally, so the view is not hidden later after being shown here.
     */
    private fun View.clearViewAnimation(show: Boolean) {
        clearAnimation()
        animate().cancel()
        alpha = 1f
        visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The end action puts alpha back to 1 so the view appears opaque the next time it is made
     * visible.
     */
    private fun View.hideSmoothly() {
        animate().setStartDelay(1500)
            .alpha(0f)
            .setDuration(500L)
            .withEndAction {
                visibility = View.GONE
                alpha = 1f
            }
    }

    private fun savePosition(bundle: Bundle, position: Int) {
        bundle.putInt(KEY_POSITION, position)
    }

    /**
     * Returns 0 when no position was saved.
     */
    private fun retrievePosition(bundle: Bundle): Int {
        return bundle.getInt(KEY_POSITION, 0)
    }

    companion object {
        const val ALBUM_ITEM = "album_item"
        const val IN_TEAM_LIB = "in_team_lib"
        const val FOLDER_ITEM = "folder_item"

        // for smart album
        const val SMART_ALBUM_ITEM = "smart_album_item"
        const val SMART_ALBUM_TITLE = "smart_album_title"
        const val ENTER_SMART_ALBUM_FROM_SEARCH = "enter_smart_album_from_search"
        // to identify if concept album should be hidden after one photo deleted
        const val DISPLAY_THRESHOLD = "display_threshold"

        /**
         * The subject is stored as its enum ordinal, so the reading side must decode it with the
         * same Subject order.
         */
        const val LIST_SUBJECT = "subject"
        const val STARTING_POSITION = "starting_position"
        const val STARTING_SLIDESHOW = "starting_slideshow"

        private const val KEY_POSITION = "position"

        /**
         * onDialogResult switches on these ids, so they must stay distinct from each other and
         * from the 7200, 7201 and 7220 helper dialog ids.
         */
        private const val DIALOG_ILLEGAL_CERT = 6
        private const val DIALOG_EDIT_LIVE = 7
        private const val DIALOG_REMOVE_FROM_ALBUM = 2
        private const val DIALOG_BUSY_PROGRESS_DIALOG = 5
        private const val DIALOG_DELETE_SELECTION_FILES = 1
        private const val DIALOG_BACKUP_ERROR = 8
        private const val DIALOG_BACKUP_DUPLICATE = 9
        private const val DIALOG_REMOVE_PHOTOS_FROM_PERSON = 10
        private const val DIALOG_REMOVE_PHOTOS_FROM_CONCEPT = 11

        /**
         * Timeline lightboxes carry only the subject, start position and slideshow flag.
         */
        fun getStartTimelineIntent(
            context: Context,
            adapterPosition: Int,
            startingSlideshow: Boolean = false,
        ): Intent {
            val bundle = Bundle().apply {
                putInt(LIST_SUBJECT, Subject.TIMELINE.ordinal)
                putInt(STARTING_POSITION, adapterPosition)
                putBoolean(STARTING_SLIDESHOW, startingSlideshow)
            }
            return getStartingIntent(context, bundle)
        }

        fun getStartAlbumIntent(
            context: Context,
            adapterPosition: Int,
            lightboxAlbumItem: LightboxAlbumItem,
            startingSlideshow: Boolean = false,
        ): Intent {
            val bundle = Bundle().apply {
                putInt(LIST_SUBJECT, Subject.ALBUM.ordinal)
                putInt(STARTING_POSITION, adapterPosition)
                putParcelable(ALBUM_ITEM, lightboxAlbumItem)
                putBoolean(STARTING_SLIDESHOW, startingSlideshow)
            }
            return getStartingIntent(context, bundle)
        }

        fun getStartFolderIntent(
            context: Context,
            adapterPosition: Int,
            folderItem: LightboxFolderItem,
            startingSlideshow: Boolean = false,
        ): Intent {
            val bundle = Bundle().apply {
                putInt(LIST_SUBJECT, Subject.FOLDER.ordinal)
                putInt(STARTING_POSITION, adapterPosition)
                putParcelable(FOLDER_ITEM, folderItem)
                putBoolean(STARTING_SLIDESHOW, startingSlideshow)
            }
            return getStartingIntent(context, bundle)
        }

        fun getStartSmartAlbumIntent(
            context: Context,
            adapterPosition: Int,
            smartAlbumItem: LightboxSmartAlbumItem,
            startingSlideshow: Boolean = false,
        ): Intent {
            val bundle = Bundle().apply {
                putInt(LIST_SUBJECT, Subject.SMART_ALBUM.ordinal)
                putInt(STARTING_POSITION, adapterPosition)
                putParcelable(SMART_ALBUM_ITEM, smartAlbumItem)
                putBoolean(STARTING_SLIDESHOW, startingSlideshow)
            }
            return getStartingIntent(context, bundle)
        }

        /**
         * People and concept lightboxes share the smart album subject; they differ in the title
         * and, for concepts, the display threshold and the search-entry flag.
         */
        fun getStartPeopleIntent(
            context: Context,
            adapterPosition: Int,
            smartAlbumItem: LightboxSmartAlbumItem,
            startingSlideshow: Boolean = false,
            personName: String = "",
        ): Intent {
            val bundle = Bundle().apply {
                putInt(LIST_SUBJECT, Subject.SMART_ALBUM.ordinal)
                putInt(STARTING_POSITION, adapterPosition)
                putParcelable(SMART_ALBUM_ITEM, smartAlbumItem)
                putBoolean(STARTING_SLIDESHOW, startingSlideshow)
                putString(SMART_ALBUM_TITLE, personName)
            }
            return getStartingIntent(context, bundle)
        }

        fun getStartConceptIntent(
            context: Context,
            adapterPosition: Int,
            smartAlbumItem: LightboxSmartAlbumItem,
            startingSlideshow: Boolean = false,
            title: String,
            displayThreshold: Int = 0,
            enterFromSearch: Boolean = false,
        ): Intent {
            val bundle = Bundle().apply {
                putInt(LIST_SUBJECT, Subject.SMART_ALBUM.ordinal)
                putInt(STARTING_POSITION, adapterPosition)
                putParcelable(SMART_ALBUM_ITEM, smartAlbumItem)
                putBoolean(STARTING_SLIDESHOW, startingSlideshow)
                putString(SMART_ALBUM_TITLE, title)
                putInt(DISPLAY_THRESHOLD, displayThreshold)
                putBoolean(ENTER_SMART_ALBUM_FROM_SEARCH, enterFromSearch)
            }
            return getStartingIntent(context, bundle)
        }

        /**
         * Search lightboxes carry only the subject and start position.
         */
        fun getSearchIntent(context: Context, adapterPosition: Int): Intent {
            val bundle = Bundle().apply {
                putInt(LIST_SUBJECT, Subject.SEARCH.ordinal)
                putInt(STARTING_POSITION, adapterPosition)
            }
            return getStartingIntent(context, bundle)
        }

        fun getMapContentIntent(
            context: Context,
            adapterPosition: Int,
            inTeamLib: Boolean,
            startingSlideshow: Boolean = false,
        ): Intent {
            val bundle = Bundle().apply {
                putInt(LIST_SUBJECT, Subject.MAP.ordinal)
                putInt(STARTING_POSITION, adapterPosition)
                putBoolean(IN_TEAM_LIB, inTeamLib)
                putBoolean(STARTING_SLIDESHOW, startingSlideshow)
            }
            return getStartingIntent(context, bundle)
        }

        private fun getStartingIntent(context: Context, bundle: Bundle): Intent {
            val starter = Intent(context, LightboxActivity::class.java)
            starter.putExtras(bundle)
            return starter
        }
    }
}
