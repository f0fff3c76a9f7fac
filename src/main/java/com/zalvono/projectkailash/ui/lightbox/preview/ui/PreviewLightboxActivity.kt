/*
 * Shows a swipeable, full-screen preview of images and videos in one of several modes (upload
 * picker, out-of-sync page, free-up-space, similar), chosen by the intent extras that the
 * companion factory methods build. The view model holds the mode, the item list, the current
 * position, the selection and playback state, and the activity renders that state. onCreate
 * inflates the binding, loads the intent into the view model, wires the views and subscribes to
 * live-photo progress. onResume observes the combined item list and diffs it into whichever
 * adapter the mode selects. Page changes then drive live-photo, 360 and video setup, and deletion
 * runs through the selection manager and DeleteActivity.
 */
package com.zalvono.projectkailash.ui.lightbox.preview.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityUploadLargeViewBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.delete.DeleteOpManager
import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter
import com.zalvono.projectkailash.ui.lightbox.LightboxVideoPlayer
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoActivity
import com.zalvono.projectkailash.ui.lightbox.VideoPlayableActivity
import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxListener
import com.zalvono.projectkailash.ui.lightbox.datasource.getCurrentItem
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity
import com.zalvono.projectkailash.util.AbiUtil
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.setCanOverScroll
import com.zalvono.projectkailash.util.setIsLightNavigationBar
import com.zalvono.projectkailash.util.setIsLightStatusBar
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.PagerRecyclerView
import com.zalvono.projectkailash.widget.lightbox.ZoomablePlayerView
import com.zalvono.sylibx.sycertificatemanager.util.AbstractCertificateUtil
import com.zalvono.sylibx.ui.style.InsetsHelper
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Activity that adds this screen's page, selection and playback handling to the base
 * video-playable activity, and receives the lightbox gestures (tap, long press, touch-up, video
 * button) through LightboxListener.
 */
@SuppressLint("CheckResult")
@Suppress("TooManyFunctions")
class PreviewLightboxActivity : VideoPlayableActivity(), LightboxListener {
    /**
     * Overrides the base class's view model property, so the shared base logic works with this
     * screen's view model.
     */
    override val mViewModel: PreviewLightboxViewModel by viewModels { viewModelFactory }
    /**
     * Resolved on every read from the current mode. In upload-picker mode it returns
     * mPreviewAdapter, which is lateinit and only assigned in setupViewPager, so reading it
     * earlier in that mode throws.
     */
    private val mAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>
        get() {
            return if (mViewModel.uiMode().isUploadPicker()) {
                mPreviewAdapter
            } else {
                mLightboxAdapter
            }
        }

    /**
     * Used in every mode except upload picker, where PreviewLightboxAdapter replaces it.
     */
    @Inject
    lateinit var mLightboxAdapter: LightboxAdapter

    @Inject
    lateinit var mPreferenceManager: PreferenceManager

    /**
     * Created only in upload-picker mode, by setupViewPager.
     */
    private lateinit var mPreviewAdapter: PreviewLightboxAdapter
    private lateinit var binding: ActivityUploadLargeViewBinding
    private lateinit var toolbar: Toolbar
    private lateinit var viewPager: PagerRecyclerView
    private lateinit var tvItemCount: TextView
    /**
     * Registered while the activity is constructed, because registerForActivityResult must run
     * before the activity starts. The callback acts only when DeleteActivity returns a result
     * record. If no record comes back, nothing is refreshed.
     */
    private val imageOpLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            DeleteActivity.getResultRecord(activityResult.data)?.let {
                // Rebinds every page in place without any structural change. The list itself is
                // only diffed in setupAdapter.
                mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
                // Reports how many items the record holds, so the selection manager can close out
                // the delete for this view model's key.
                selectionModeManager.onDeleteCompleted(mViewModel.key(), it.items.size, null)
            }
        }
    /**
     * Kept so onDestroy can dispose the live-photo progress subscription.
     */
    private var liveViewDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews reads its children, and initViewModel must run
        // before setupViews because the mode read there comes from the intent.
        initView()
        initViewModel()
        setupViews()
        setupLiveView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only upload-picker mode inflates a menu here. Other modes return true without adding
        // items from this method.
        when (mViewModel.uiMode()) {
            PreviewLightboxViewModel.Mode.UPLOAD_PICKER -> {
                menuInflater.inflate(R.menu.activity_upload_large, menu)
                menu.findItem(R.id.upload_settings)?.actionView?.let {
                    it.setOnClickListener {
                        // Submitting needs at least one selected item, so with none selected the
                        // page currently shown becomes the selection.
                        if (mViewModel.selectedItemCount == 0) {
                            // If there is no selected item, auto select current item
                            val position = mViewModel.position
                            mViewModel.toggleSelectedItem(position)
                        }
                        // Only the flag is returned. The selection stays in the view model and is
                        // not put in the intent.
                        val intent = Intent().apply {
                            putExtra(KEY_SUBMIT_IMAGES, true)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
            else -> {}
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        when (mViewModel.uiMode()) {
            // On the out-of-sync page, the ignore action's view and the delete item share one
            // enabled state. The selected-count observer calls invalidateOptionsMenu, which
            // re-runs this method.
            PreviewLightboxViewModel.Mode.OUT_OF_SYNC_PAGE -> {
                menu?.findItem(R.id.action_ignore)?.actionView?.isEnabled = getOutOfSyncMenuEnableState()
                menu?.findItem(R.id.action_delete)?.isEnabled = getOutOfSyncMenuEnableState()
            }
            else -> {}
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun getOutOfSyncMenuEnableState(): Boolean {
        // True when not selecting, or when selecting with at least one item chosen. For example,
        // selecting with a count of 0 gives false, and not selecting gives true whatever the
        // count; a null count counts as 0.
        return !mViewModel.isSelecting || (mViewModel.selectedCountLiveData.value ?: 0) > 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            // Outside selection mode, the current page is selected alone so the delete covers just
            // that item. Inside it, leaveAfterSuccess is set so the list observer in onResume
            // finishes the out-of-sync page after the delete.
            if (!selectionModeManager.isSelecting(mViewModel.key())) {
                selectionModeManager.enterSelectionMode(this@PreviewLightboxActivity, mViewModel.key())
                val position = mViewModel.position
                mViewModel.toggleSelectedItem(position)
            } else {
                mViewModel.leaveAfterSuccess = true
            }

            val action = DeleteOpManager.createDeleteAction(selectionModeManager, mViewModel.key())

            // A null action launches nothing. Either way, the menu item falls through to super.
            if (null != action) {
                val intent = DeleteActivity.getIntent(this@PreviewLightboxActivity, mViewModel.key(), false)
                imageOpLauncher.launch(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        binding = ActivityUploadLargeViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        mViewModel.initValues(intent)
    }

    @Suppress("LongMethod")
    private fun setupViews() {
        toolbar = binding.uploadToolbar
        // Pads the toolbar for the top and side system insets so it clears the status bar in
        // edge-to-edge layout.
        InsetsHelper.applyWindowInsets(
            toolbar,
            InsetsHelper.Direction.TOP or InsetsHelper.Direction.HORIZONTAL
        )
        viewPager = binding.gallery
        tvItemCount = binding.tvItemCount

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { finish() }
        // The bottom toolbar, which holds the info button, is shown only in similar mode.
        binding.bottomToolBar.visibility = if (mViewModel.uiMode().isSimilar()) View.VISIBLE else View.GONE
        InsetsHelper.applyWindowInsets(
            binding.bottomToolBar,
            InsetsHelper.Direction.BOTTOM or InsetsHelper.Direction.HORIZONTAL
        )
        binding.btnInfo.setOnClickListener {
            val currentItem = mViewModel.getItem(mViewModel.position)
            // Only TimelineImage items open the photo info screen. Any other item type makes the
            // click do nothing.
            val item = currentItem as? TimelineImage ?: return@setOnClickListener
            startActivity(
                PhotoInfoActivity.getStartIntent(
                    this,
                    item.itemId,
                    item.type.stringValue,
                    item.inTeamLib,
                    true
                )
            )
        }

        // Uses the plural string only when size > 1, so 0 and 1 both use the singular format. It
        // then invalidates the menu so the out-of-sync enabled state is recomputed.
        mViewModel.selectedCountLiveData.observe(this) { size: Int ->
            tvItemCount.text = String.format(
                getString(if (size > 1) R.string.str_selected_items_plurals else R.string.str_selected_items),
                size
            )
            invalidateOptionsMenu()
        }
        // The count label shows only while selecting on the out-of-sync and similar pages, and
        // always in free-up-space mode. Upload-picker mode keeps the layout's own visibility.
        when (mViewModel.uiMode()) {
            PreviewLightboxViewModel.Mode.UPLOAD_PICKER -> {
                toolbar.setNavigationIcon(R.drawable.bt_close_dark)
            }
            PreviewLightboxViewModel.Mode.OUT_OF_SYNC_PAGE -> {
                toolbar.setNavigationIcon(R.drawable.bt_back_dark)
                tvItemCount.visibility = mViewModel.isSelecting.toVisibility()
            }
            PreviewLightboxViewModel.Mode.SIMILAR -> {
                toolbar.setNavigationIcon(R.drawable.bt_back_dark)
                tvItemCount.visibility = mViewModel.isSelecting.toVisibility()
            }
            PreviewLightboxViewModel.Mode.FREE_UP_SPACE -> {
                toolbar.setNavigationIcon(R.drawable.bt_back_dark)
                tvItemCount.visibility = View.VISIBLE
            }
            else -> {}
        }
        setupViewPager()
    }

    private fun setupViewPager() {
        // The adapter has to be built before it is assigned to the pager, since mAdapter resolves
        // to it.
        if (mViewModel.uiMode().isUploadPicker()) {
            mPreviewAdapter = PreviewLightboxAdapter(mViewModel)
        } else {
            mLightboxAdapter.initProviders(mViewModel, this)
            mLightboxAdapter.initPreviewProvider(mViewModel)
        }
        viewPager.adapter = mAdapter
        // The scroll and cache size are applied only when the position is in range. For example,
        // with 3 items and position 5 neither is applied.
        if (mViewModel.itemCount > mViewModel.position) {
            viewPager.scrollToPosition(mViewModel.position)
            viewPager.setItemViewCacheSize(OFFSCREEN_PAGE_LIMIT)
        }

        // Forwards page selection to this activity's own onPageSelected; state changes are
        // ignored.
        viewPager.setOnPageChangeListener(object : PagerRecyclerView.OnPageChangeListener() {
            override fun onPageStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                this@PreviewLightboxActivity.onPageSelected(position)
            }
        })
    } // setupViewPager

    override fun onResume() {
        super.onResume()
        // The out-of-sync page closes when its list empties or after a delete that set
        // leaveAfterSuccess. Otherwise the list is diffed in and the current item's video is set
        // up, auto-playing only if the view model allows it.
        mViewModel.getCombinedLiveData().observe(this) { items: List<PreviewImage> ->
            if (mViewModel.uiMode().isOutOfSyncPage() && (items.isEmpty() || mViewModel.leaveAfterSuccess)) {
                finish()
                return@observe
            }
            setupAdapter(items)
            mViewModel.getCurrentItem()?.let {
                setupVideoView(it, mViewModel.canAutoPlay())
            }
            // Auto-play is switched off after the first delivery, so later list updates do not
            // restart playback.
            mViewModel.setAllowAutoPlay(false)
        }
    }

    override fun onUserSettingsPermissionChanged() {
        // Similar mode closes once timeline permission is gone; the base handling still runs
        // afterwards.
        if (mViewModel.noTimelinePermission() && mViewModel.uiMode().isSimilar()) {
            finish()
        }
        super.onUserSettingsPermissionChanged()
    }

    override fun onHandleCertificateError() {
        // When the user trusts the certificate, the player is released and the current item
        // restarted. An inline-playable video is set up with auto-play; otherwise a live or motion
        // photo is played. Declining does nothing.
        certificateManager.handleCertificateError(
            this,
            callback = object : AbstractCertificateUtil.CallBack {
                override fun trust() {
                    mViewModel.releaseVideoPlayer()
                    mViewModel.getCurrentItem()?.let { item ->
                        if (LightboxVideoPlayer.canPlayInLightbox(item)) {
                            setupVideoView(item, true)
                        } else {
                            mViewModel.getCurrentItem()?.run {
                                if (isLiveOrMotion()) {
                                    playLivePhoto()
                                }
                            }
                        }
                    }
                }

                override fun unTrust() {}
            }
        )
    }

    /**
     * After the base class switches modes, the video controller is updated and a similar-group
     * page refreshes its gallery. A null result from isSimilarGroup counts as false. Any pending
     * delayed full-screen is cancelled so it cannot override this toggle.
     */
    override fun setupShowMode(isFullScreen: Boolean) {
        super.setupShowMode(isFullScreen)
        mViewModel.setupVideoController()
        mViewModel.getCurrentItem()?.let {
            if (it.isSimilarGroup() == true) {
                viewPager.getSimilarViewHolder(mViewModel.position)?.updateGalleryView()
            }
        }
        cancelEnterFullScreenDelay()
    }

    private fun setupLiveView() {
        // Shows the shared progress bar whenever the live-photo manager reports loading. The
        // subscription is disposed in onDestroy.
        liveViewDisposable = mViewModel.livePhotoManager.observeIsShowProgressBar().subscribe { progressVisible ->
            binding.liveViewProgressBar.visibility = if (progressVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        liveViewDisposable?.dispose()
        liveViewDisposable = null
        super.onDestroy()
    }

    private fun setupAdapter(newList: List<PreviewImage>) {
        val callback = PreviewDiffCallback(mViewModel.originalList, newList)
        // The diff runs with move detection from the view model's previous list, and the updates
        // go to whichever adapter the mode uses.
        val diffResult = DiffUtil.calculateDiff(callback, true)
        diffResult.dispatchUpdatesTo(mAdapter)
        // A copy is stored as the next baseline, so later changes to newList do not alter it.
        mViewModel.originalList = newList.toList()
        // Clamps the position to the last index when the list shrinks. For example, size 4 with
        // position 5 posts 3; an empty list posts -1.
        if (mViewModel.position >= newList.size) {
            mViewModel.postCurrentPosition(newList.size - 1)
        }
    }

    override fun onDialogResult(dialogID: Int, button: Int, extraData: Bundle?) {
        if (dialogID == DIALOG_ILLEGAL_CERT) {
            // Button -1 is DialogInterface's positive button. It plays the video and, if
            // "dont_show_again" was checked, stores the preference so the certificate dialog is
            // skipped next time. Button -4 opens the general settings.
            when (button) {
                -1 -> {
                    extraData?.run {
                        val isAutoPlay = this.getBoolean("dont_show_again", false)
                        if (isAutoPlay) {
                            mPreferenceManager.ignoreIllegalCertWhenPlayVideo = true
                        }
                    }
                    mViewModel.playVideo()
                }
                -4 -> {
                    startActivity(PrefSettingsActivity.getGeneralSettingsIntent(this))
                }
            }
        }
        super.onDialogResult(dialogID, button, extraData)
    }

    override fun onViewTap() {
        // Each tap flips between full-screen and normal display.
        setupShowMode(!mViewModel.isFullScreen)
    }

    override fun onLongClick() {
        // A long press plays only where the live icon would be shown.
        if (showLivePhotoIcon()) {
            playLivePhoto()
        }
    }

    private fun showLivePhotoIcon(): Boolean {
        val currentItem = mViewModel.getCurrentItem() ?: return false
        // Needs a live or motion item, with its space available, that is not rotated.
        return currentItem.isLiveOrMotion() && mViewModel.isCurrentItemSpaceAvailable() && !currentItem.isRotated()
    }

    /**
     * Binds the shared liveView to this page's icon. Nothing happens if the page's holder or
     * selection binding is not present.
     */
    private fun setLivePhotoIcon(position: Int) {
        val showIcon = showLivePhotoIcon()
        viewPager.getPhotoViewHolder(position)?.selectionBinding?.let { selectionBinding ->
            val liveView = binding.liveView
            mViewModel.initLivePhotoView(liveView, selectionBinding.liveButtonIcon, viewPager)
            selectionBinding.liveButtonContainer.visibility = if (showIcon) View.VISIBLE else View.GONE
            selectionBinding.liveButtonContainer.setOnClickListener {
                playLivePhoto()
            }
        }
    }

    override fun onTouchUp() {
        // Lifting the finger stops a live photo started by long press.
        mViewModel.stopLivePhoto()
    }

    override fun onVideoBtnClick() {
        // The certificate dialog appears only when all four conditions hold: certificate
        // verification has not passed, the player is not using HTTP, the user has not chosen to
        // ignore the warning, and the video would go to another player. Otherwise the button
        // toggles play and pause.
        if (connectionManager.isPassCertVerification.not() &&
            !mPreferenceManager.playerUseHttp &&
            !mPreferenceManager.ignoreIllegalCertWhenPlayVideo &&
            mViewModel.isVideoWillPassToOtherPlayer()
        ) {
            showIllegalCertDialog()
        } else {
            if (mViewModel.isVideoPlaying()) {
                mViewModel.pauseVideo()
            } else {
                mViewModel.playVideo()
            }
        }
    }

    override fun onPlayerError() {
        // An error is treated as paused: the screen stops being kept on and the pending
        // full-screen is cancelled.
        onPlayPauseUpdated(false)
    }

    override fun onPlayerCompleted() {
    }

    override fun onPlayPauseUpdated(isPlaying: Boolean) {
        // While playing, the screen stays on and full-screen is scheduled after a delay.
        keepScreenOn(isPlaying)
        if (isPlaying) {
            delayEnterFullScreen()
        } else {
            cancelEnterFullScreenDelay()
        }
    }

    private fun showIllegalCertDialog() {
        DialogHelper.showCertIllegalDialog(this, DIALOG_ILLEGAL_CERT)
    }

    private fun disableGesturesByScale(currentScale: Float, minScale: Float, fromTouch: Boolean = false) {
        // Zoomed more than 0.1 above the minimum locks the pager and disables swipe-back. For
        // example, 1.5 against 1.0 gives 0.5, so both are locked. At the minimum, a touch-driven
        // change keeps the pager locked and swipe-back off; any other change unlocks both.
        if ((currentScale - minScale) > 0.1f) {
            binding.rootLayout.isEnableSwipeBack = false
            viewPager.setLocked(true)
        } else {
            binding.rootLayout.isEnableSwipeBack = !fromTouch
            viewPager.setLocked(false || fromTouch)
        }
    }

    private fun playLivePhoto() {
        mViewModel.getCurrentItem()?.let {
            if (it.isLiveOrMotion()) {
                // Zoom is reset first and swipe-back is re-enabled, since the live photo plays at
                // normal scale.
                resetScales(viewPager)
                binding.rootLayout.isEnableSwipeBack = true
                mViewModel.playLivePhoto()
            }
        }
    }

    private fun setup360(item: PreviewImage) {
        // Only a TimelineImage of 360 type qualifies, and only when the device supports Google VR
        // and the item's space is available.
        if (item !is TimelineImage) return
        if (item.type.is360() && AbiUtil.supportsGoogleVR() && mViewModel.isCurrentItemSpaceAvailable()) {
            // Posted so the newly selected page's view exists before its icon and VR view are set
            // up.
            viewPager.post {
                viewPager.currentView?.let {
                    val icon360 = it.findViewById<LottieAnimationView?>(R.id.play_360_btn)
                    icon360?.playAnimation()
                    viewPager.get360ViewHolder(mViewModel.position)?.setupVRView(item, this)
                }
            }
        }
    }

    private fun setupVideoView(item: PreviewImage, autoPlay: Boolean) {
        // Non-TimelineImage items return early, so the player and overscroll are left untouched
        // for them.
        if (item !is TimelineImage) return
        val canPlay = LightboxVideoPlayer.canPlayInLightbox(item)
        if (canPlay) {
            // A player holding a different item is released first; one already holding this item
            // keeps its state.
            if (!mViewModel.isItemHeldByPlayer(item.itemId)) {
                mViewModel.releaseVideoPlayer()
            }
            if (autoPlay) {
                mViewModel.playVideo()
            }
            // Zooming the player view locks or unlocks paging and swipe-back through
            // disableGesturesByScale.
            viewPager.currentView?.findViewById<ZoomablePlayerView?>(R.id.player_view)?.let { playerView ->
                playerView.setOnScaleChangeListener { currentScale, minScale, fromTouch ->
                    disableGesturesByScale(
                        currentScale,
                        minScale,
                        fromTouch
                    )
                }
            }
            // Binding is posted so it runs after layout and uses the adapter position of the view
            // actually shown.
            viewPager.post {
                viewPager.currentView?.let {
                    val position: Int = viewPager.getChildAdapterPosition(it)
                    val holder = viewPager.getVideoContentHolder(position)
                    holder?.bindVideoPlayerView()
                }
            }
        } else {
            mViewModel.stopVideo()
        }

        // Overscroll is turned off for inline-playable videos and on for everything else.
        setCanOverScroll(viewPager, !canPlay)
    }

    override fun onPageSelected(position: Int) {
        // Any running live photo is stopped before the page changes.
        mViewModel.stopLivePhoto()

        // Compared before the new position is posted, so re-selecting the same page does not
        // restart its video.
        val positionChanged = mViewModel.position != position

        mViewModel.postCurrentPosition(position)
        mViewModel.getCurrentItem()?.let {
            setLivePhotoIcon(position)
            setup360(it)

            if (positionChanged) {
                setupVideoView(it, true)
            }

            resetVRView(viewPager)
        }

        // Zoom is reset on every selection, even when there is no current item.
        resetScales(viewPager)
    }

    @Suppress("DEPRECATION")
    override fun configEdgeToEdge() {
        super.configEdgeToEdge()
        setIsLightStatusBar(false)
        setIsLightNavigationBar(false)
    }

    companion object {
        /**
         * Public so the calling screen can read the submit flag from the result.
         */
        const val KEY_SUBMIT_IMAGES: String = "submit_images"
        private const val DIALOG_ILLEGAL_CERT: Int = 1
        /**
         * Used as the pager's item view cache size.
         */
        private const val OFFSCREEN_PAGE_LIMIT: Int = 2

        /**
         * Each factory puts the mode's arguments from the view model into the intent, and
         * initValues reads them back in onCreate.
         */
        fun getUploadPickerIntent(context: Context, position: Int): Intent {
            return Intent(context, PreviewLightboxActivity::class.java).apply {
                putExtras(PreviewLightboxViewModel.getPickerArguments(position))
            }
        }

        fun getOutOfSyncPageIntent(context: Context, position: Int): Intent {
            return Intent(context, PreviewLightboxActivity::class.java).apply {
                putExtras(PreviewLightboxViewModel.getOutOfSyncArguments(position))
            }
        }

        fun getFreeUpSpaceIntent(context: Context, position: Int): Intent {
            return Intent(context, PreviewLightboxActivity::class.java).apply {
                putExtras(PreviewLightboxViewModel.getFreeUpSpaceArguments(position))
            }
        }

        fun getSimilarIntent(context: Context, position: Int): Intent {
            return Intent(context, PreviewLightboxActivity::class.java).apply {
                putExtras(PreviewLightboxViewModel.getSimilarArguments(position))
            }
        }
    }
}
