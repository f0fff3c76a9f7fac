/*
 * Shows a full-screen, swipeable viewer over a list of timeline images that another screen stored
 * in ImageRepository and passed here by key. Arguments are read in onCreate, then onViewCreated
 * wires the toolbar, the slideshow timer, the MotionLayout states and the image adapter. Remote
 * key presses are routed through onKeyDown by the current MotionLayout state: base, toolbar shown
 * or info shown. The base state has a separate slideshow branch. The info panel fills basic fields
 * at once and loads the full details on a background coroutine, writing them back on the main
 * thread. A delayed runnable on the MotionLayout returns the toolbar state to base after a period
 * without toolbar focus changes.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.LayoutInflater
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_UP
import android.view.View.OnAttachStateChangeListener
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalFocusChangeListener
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentLightboxBinding
import com.zalvono.projectkailash.datasource.AppScope
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.ImageListKey
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem.GetParamBuilder
import com.zalvono.projectkailash.datasource.exception.ExceptionInterpreter
import com.zalvono.projectkailash.datasource.items.AlbumCoverItem
import com.zalvono.projectkailash.datasource.items.ImageType
import com.zalvono.projectkailash.datasource.items.ThumbSize
import com.zalvono.projectkailash.datasource.items.TimelineImage
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.FocusRecoverable
import com.zalvono.projectkailash.ui.actionmenu.IPlaySlideshowCallback
import com.zalvono.projectkailash.ui.main.KeyEventHelper.OnKeyEventHandler
import com.zalvono.projectkailash.ui.main.registerKeyEventHandler
import com.zalvono.projectkailash.ui.main.unregisterKeyEventHandler
import com.zalvono.projectkailash.ui.player.PlayerFragment
import com.zalvono.projectkailash.util.DateUtils
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.navigate
import com.zalvono.projectkailash.util.openSlideshowMenu
import com.zalvono.projectkailash.util.toHumanReadableMagnitude
import com.zalvono.projectkailash.widget.KailashAppBar
import com.zalvono.projectkailash.widget.tagview.TagAdapter
import java.io.Serializable
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LightboxFragment : BaseFragment(), OnKeyEventHandler, IPlaySlideshowCallback,
    FocusRecoverable {

    @Inject lateinit var imageRepository: ImageRepository
    @Inject lateinit var slideshowManager: SlideshowManager
    @Inject lateinit var connectionManager: ConnectionManager
    @Inject lateinit var lightboxPositionHelper: LightboxPositionHelper
    @Inject lateinit var preferenceManager: PreferenceManager

    @Inject lateinit var personAdapter: LightboxInfoPeopleAdapter

    private val motionLayout get() = viewBinding.motionLayout
    private val toolbar get() = viewBinding.toolbarParent.appbar

    /**
     * The position of current showing page.
     */
    private val currentPosition get() = viewBinding.imageRecyclerView.currentPosition
    /**
     * Returns null rather than throwing when the pager position is outside the list.
     */
    private val currentItem: TimelineImage?
        get() = imageList.getOrNull(currentPosition)

    /**
     * Passed to the info, player and thumbnail requests to pick the team-library form of the call.
     */
    private val currentItemApiInTeamLib: Boolean
        get() {
            // Album items are never requested through the team library.
            if (listSubject == Subject.ALBUM) {
                return false
            }
            return currentItem?.inTeamLib ?: false
        }

    /**
     * Decides whether the file path and the tags are shown. In ALBUM lists the user needs to own
     * the item, or the item needs to be in the team library while the user holds team management
     * permission. In FOLDER lists the flag from the arguments is used, and every other subject
     * gets true.
     */
    private val managePermission: Boolean
        get() {
            when (listSubject) {
                Subject.ALBUM -> {
                    val isOwner = currentItem?.isOwnedBy(preferenceManager.userInfoId) ?: false
                    val inTeam = currentItem?.inTeamLib ?: false
                    return isOwner || (inTeam && userSettingsManager.teamSpacePermission.isManagement)
                }
                Subject.FOLDER -> return folderManagementPermission
                else -> return true
            }
        }

    /**
     * Fires on every focus change in the window. It restarts the hide countdown only while focus
     * stays somewhere inside the toolbar, so moving between toolbar buttons keeps the toolbar
     * visible.
     */
    private val hideToolbarListener = OnGlobalFocusChangeListener { oldFocus, newFocus ->
        // make sure newFocus in the appbar view only...
        if (viewBinding.toolbarParent.root.hasFocus()) {
            resetHideTimerIfNeed()
        }
    }
    /**
     * Only collapses when the toolbar state is still current, so a late run after the user opened
     * the info panel leaves that panel alone.
     */
    private val hideToolbarRunnable = Runnable {
        if (motionLayout.currentState == R.id.state_show_toolbar) {
            resetToBase()
        }
    }
    /**
     * Set while a slideshow fade is running so that a second timer tick or key press cannot start
     * an overlapping fade.
     */
    private var isSlideshowAnimating = AtomicBoolean(false)
    /**
     * Loaded from ImageRepository by imageListKey in parseArgs and handed unchanged to the image
     * adapter.
     */
    private lateinit var imageList: List<TimelineImage>
    private var startIndex: Int = 0
    private var imageListKey: ImageListKey? = null
    private var getParamBuilder: GetParamBuilder? = null
    private var listSubject: Subject? = null
    /**
     * Read from the arguments and used by managePermission only for FOLDER lists.
     */
    private var folderManagementPermission = false

    private lateinit var viewBinding: FragmentLightboxBinding
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so key events can arrive while no view
        // exists; onKeyDown checks isResumed before touching views.
        registerKeyEventHandler(this)
        // Runs before any view exists, because setupSlideshow and the adapter in onViewCreated
        // both read imageList and startIndex.
        parseArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentLightboxBinding.inflate(layoutInflater).apply {
            // The focus listener is tied to the toolbar's attachment so it is registered on the
            // live ViewTreeObserver. The attach listener removes itself on the first detach, so it
            // does not outlive the view.
            toolbarParent.root.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.viewTreeObserver?.addOnGlobalFocusChangeListener(hideToolbarListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver?.removeOnGlobalFocusChangeListener(hideToolbarListener)
                    toolbarParent.root.removeOnAttachStateChangeListener(this)
                }
            })
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with focus on the pager, so D-pad keys begin in the base state instead of on a
        // toolbar button.
        viewBinding.imageRecyclerView.requestFocus()

        setupToolbar()
        setupSlideshow()
        setupMotionLayout()
        viewBinding.imageRecyclerView.apply {
            adapter =
                LightboxImageAdapter(imageList, getParamBuilder, connectionManager, userSettingsManager)
            // The slideshow manager maps the requested start index to the first shown position.
            scrollToPosition(slideshowManager.getInitPos(startIndex))
        }
        viewBinding.infoParent.personList.adapter = personAdapter
    }

    override fun onResume() {
        super.onResume()
        // Re-arms the hide countdown, since onPause cancelled any pending one.
        resetHideTimerIfNeed()
        if (slideshowManager.isSlideshowMode()) {
            keepScreenOn(true)
        }
    }

    override fun onPause() {
        keepScreenOn(false)
        // Drops a pending hide so it cannot run against a paused fragment.
        motionLayout.removeCallbacks(hideToolbarRunnable)
        super.onPause()
    }

    override fun onStop() {
        // Saves the last viewed position for this subject so another screen can pick it up through
        // LightboxPositionHelper. Nothing is posted for an empty list or a missing subject.
        listSubject?.let { subject ->
            if (imageList.isNotEmpty()) {
                lightboxPositionHelper.postPosition(subject, currentPosition)
            }
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // Clears the listener and adapter so that neither keeps a reference to the destroyed view
        // hierarchy.
        slideshowManager.slideshowEventListener = null
        viewBinding.imageRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The repository holds the list only for this viewer, so it is released when the fragment
        // is gone for good.
        imageListKey?.let { imageRepository.removeImageList(it) }
        unregisterKeyEventHandler(this)
        // AppScope is not tied to this fragment, so an info request still in flight has to be
        // cancelled here.
        job?.cancel()
        super.onDestroy()
    }

    private fun keepScreenOn(on: Boolean) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.window?.apply {
            if (on) addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) else clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Returns false when not resumed or when the MotionLayout is mid-transition in an unknown
     * state, so the key passes on to other handlers.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isResumed) {
            when (motionLayout.currentState) {
                R.id.state_base -> if (slideshowManager.isSlideshowMode()) {
                    return slideshowModeOnKeyDown(keyCode)
                } else {
                    return baseOnKeyDown(keyCode)
                }
                R.id.state_show_toolbar -> return toolbarOnKeyDown(keyCode)
                R.id.state_show_info -> return infoOnKeyDown(keyCode)
            }
        }
        return false
    }

    /**
     * Entry point from the slideshow menu. The current item's video flag is passed so the manager
     * can time video and photo items differently.
     */
    override fun playSlideshow() {
        slideshowManager.isSlideshowMode = true
        slideshowManager.startTimer(currentItem?.isVideo)
        keepScreenOn(true)
    }

    /**
     * Fills date, time and file name at once from the local item, then fetches the full details.
     * For example, time 90000 seconds gives epoch day 1 for the date and 1970-01-02T01:00 in UTC
     * for the weekday and time.
     */
    private fun setupInfo() {
        val time = currentItem?.time ?: 0
        val date = LocalDate.ofEpochDay(time / 24 / 60 / 60)
        viewBinding.infoParent.infoTextviewDate.text = DateUtils.getDateString(date)
        val dateTime = Instant.ofEpochSecond(time).atZone(ZoneOffset.UTC).toLocalDateTime()
        viewBinding.infoParent.infoTextviewTime.text = DateUtils.getWeekTimeString(dateTime)
        viewBinding.infoParent.infoTextviewFilename.text = currentItem?.fileName

        // Cancels the previous request so that fast paging in the info panel keeps a single fetch
        // running.
        job?.cancel()
        job = AppScope.launch(Dispatchers.IO) {
            var throwable: Throwable? = null
            val item = try {
                currentItem?.let {
                    connectionManager.getLightBoxInfo(
                        it.itemId, currentItemApiInTeamLib, getParamBuilder)
                }
            } catch (e: Throwable) {
                throwable = e
                null
            }
            // The panel is cleared before filling so that sections from the previous item do not
            // remain. On failure the same clear happens and the error is interpreted into a
            // snackbar message.
            withContext(Dispatchers.Main) {
                clearFullInfo()
                if (item != null) {
                    setupFullInfo(item)
                } else {
                    SnackbarHelper.show(
                        ExceptionInterpreter.interpret(viewBinding.root.context, throwable), viewBinding.root)
                }
            }
        }
    }

    /**
     * Each section is toggled independently. The address, EXIF, people and tags sections each hide
     * themselves when their source data is absent.
     */
    fun setupFullInfo(item: TimelineImage) {
        with(viewBinding.infoParent) {
            when {
                // The description view is hidden only when the text is an empty string.
                item.description?.isEmpty() == true -> {
                    infoTextviewDescription.visibility = View.GONE
                }
                else -> {
                    infoTextviewDescription.visibility = View.VISIBLE
                    infoTextviewDescription.text = item.description
                }
            }
            ratingBar.rating = item.rating
            infoTextviewFilemeta.text = composeFileMetaString(item)

            when (item.address) {
                null -> {
                    geoInfoView.visibility = View.GONE
                }
                else -> {
                    geoInfoView.visibility = View.VISIBLE
                    infoTextviewLandmark.text = composeAddressString(item)
                    // Coordinates are shown with three decimals, for example 35.01164, 135.76804
                    // becomes "35.012, 135.768".
                    infoTextviewGps.text = String.format("%.3f, %.3f", item.latitude, item.longitude)
                }
            }

            when {
                item.camera.isNullOrEmpty() -> {
                    exifView.visibility = View.GONE
                }
                else -> {
                    exifView.visibility = View.VISIBLE
                    infoTextviewExifCamera.text = item.camera
                    infoTextviewExif.text = composeExifString(item)
                }
            }

            // People are converted to album cover items carrying the item's team-library flag, so
            // the adapter can build their thumbnails.
            val personItems = item.person.orEmpty().map { AlbumCoverItem.fromSmartCategoryObjectVo(it, item.inTeamLib) }
            if (personItems.isEmpty()) {
                infoTextviewPersonTitle.visibility = View.GONE
                personList.isVisible = false
            } else {
                infoTextviewPersonTitle.visibility = View.VISIBLE
                personList.isVisible = true
                personAdapter.submitList(personItems)
            }

            val tags = item.tags
            // Tags are shown only to users with manage permission. They are ordered by id so the
            // order is the same on every load.
            if (!tags.isNullOrEmpty() && managePermission) {
                infoTextviewTagTitle.visibility = View.VISIBLE
                tagList.isVisible = true
                val tagAdapter = TagAdapter(tags.sortedBy { it.id })
                tagList.adapter = tagAdapter
            } else {
                infoTextviewTagTitle.visibility = View.GONE
                tagList.isVisible = false
            }
        }
    }

    /**
     * Resets every field that setupFullInfo may set and hides every optional section.
     */
    fun clearFullInfo() {
        with(viewBinding.infoParent) {
            infoTextviewDescription.text = null
            ratingBar.rating = 0f
            infoTextviewFilemeta.text = null
            geoInfoView.visibility = View.GONE
            exifView.visibility = View.GONE
            infoTextviewPersonTitle.visibility = View.GONE
            personList.isVisible = false
            infoTextviewTagTitle.visibility = View.GONE
            tagList.isVisible = false
        }
    }

    private fun setupToolbar() {
        val buttonList = listOf(KailashAppBar.Button.INFO, KailashAppBar.Button.SLIDESHOW)
        toolbar.buttons = buttonList
        toolbar.callback = object : KailashAppBar.AppBarCallback {
            override fun onSpinnerSelected(spinner: KailashAppBar.Spinner, position: Int) {}
            override fun onButtonClick(button: KailashAppBar.Button) {
                when (button) {
                    KailashAppBar.Button.INFO -> showInfo()
                    // Collapses the toolbar before the menu opens. The menu calls back into
                    // playSlideshow through IPlaySlideshowCallback.
                    KailashAppBar.Button.SLIDESHOW -> {
                        resetToBase()
                        openSlideshowMenu(this@LightboxFragment)
                    }
                    else -> {}
                }
            }
        }

        setupToolbarFocusSearch()
    }

    private fun setupToolbarFocusSearch() {
        viewBinding.toolbarParent.root.setOnFocusSearchListener { focused, dir ->
            when (dir) {
                // Keep focus on the toolbar for vertical moves.
                FOCUS_UP, FOCUS_DOWN -> focused
                else -> null
            }
        }
    }

    /**
     * The manager is sized to the list so it can compute next, previous and shuffled positions.
     */
    private fun setupSlideshow() {
        slideshowManager.init(imageList.size)
        slideshowManager.slideshowEventListener = object : SlideshowManager.SlideshowEventListener {
            override fun onSlideToNext() {
                playSlideshowAnimationToNext()
            }

            // Pauses the slideshow and opens the player only once per video item. The played flag
            // is reset after each slide in playSlideshowAnimationToNext.
            override fun onPlayVideo() {
                currentItem?.let { currentItem ->
                    if (currentItem.isVideo) {
                        if (!slideshowManager.isCurrentVideoPlayed()) {
                            slideshowManager.pause()
                            onClickVideoBtn()
                        }
                    }
                }
            }
        }

        // Covers a slideshow requested through the arguments, which parseArgs already switched on.
        if (slideshowManager.isSlideshowMode()) {
            slideshowManager.startTimer(currentItem?.isVideo)
        }
    }

    // Relayout the info panel once it is fully shown.
    private fun setupMotionLayout() {
        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}
            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (currentId == R.id.state_show_info) {
                    viewBinding.infoParent.root.requestLayout()
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
            }
        })
    }

    /**
     * Fades the pager out over 300 ms, jumps to the manager's next or previous position, and fades
     * back in over 300 ms. The timer restarts only if the slideshow is still running and unpaused
     * when the fade-in ends. The guard flag is cleared only after the fade-in, so a second call
     * during the 600 ms returns at once.
     */
    private fun playSlideshowAnimationToNext(next: Boolean = true) {
        if (isSlideshowAnimating.getAndSet(true)) return
        viewBinding.imageRecyclerView.animate().alpha(0f).setDuration(300).withEndAction {
            val targetPosition = if (next)
                slideshowManager.getNextPosition(currentPosition)
            else
                slideshowManager.getPreviousPosition(currentPosition)
            viewBinding.imageRecyclerView.scrollToPosition(targetPosition)
            viewBinding.imageRecyclerView.animate().alpha(1f).setDuration(300).withEndAction {
                if (slideshowManager.isSlideshowMode() && !slideshowManager.isPaused) {
                    slideshowManager.startTimer(currentItem?.isVideo)
                    slideshowManager.isCurrentVideoPlayed = false
                }
                isSlideshowAnimating.set(false)
            }
            // In shuffle mode the next position is not the neighbouring page, so its large
            // thumbnail is fetched ahead of time.
            if (next && slideshowManager.isShuffleMode()) {
                preloadXlThumb()
            }
        }
    }

    /**
     * Runs after the jump, so it preloads the position after the new current one.
     * DiskCacheStrategy.DATA keeps the fetched source data in Glide's disk cache for the next
     * slide.
     */
    private fun preloadXlThumb() {
        context?.let {
            val targetPosition = slideshowManager.getNextPosition(currentPosition)
            val target = imageList[targetPosition]
            val thumbUrl = connectionManager.composeUnitThumbUrl(
                target.unitId, target.cacheKey.orEmpty(), ThumbSize.XL, false, target.inTeamLib,
                getParamBuilder)
            Glide.with(it).load(thumbUrl).diskCacheStrategy(DiskCacheStrategy.DATA).preload()
        }
    }

    /**
     * Does nothing for photos, so the center key on a photo in base or info state has no effect.
     */
    private fun onClickVideoBtn() {
        currentItem?.let { image ->
            if (image.isVideo) {
                navigate(
                    PlayerFragment::class.java,
                    PlayerFragment.getStartBundle(image, currentItemApiInTeamLib, getParamBuilder))
            }
        }
    }

    /**
     * The start index is clamped into the list range. For example, 10 items with a requested index
     * of 15 start at 9. Slideshow mode is switched on only for a non-empty list.
     */
    private fun parseArgs() {
        imageListKey = arguments?.getSerializable(KEY_IMAGE_LIST_KEY) as? ImageListKey
        imageListKey?.let {
            imageList = imageRepository.getImageList(it).orEmpty()
        }
        startIndex = when {
            imageList.isEmpty() -> 0
            else -> arguments?.getInt(KEY_START_INDEX)?.coerceIn(imageList.indices) ?: 0
        }
        val shouldEnableSlideshow = arguments?.getBoolean(KEY_SLIDESHOW_MODE) ?: false
        slideshowManager.isSlideshowMode = shouldEnableSlideshow && imageList.isNotEmpty()
        getParamBuilder = arguments?.getSerializable(KEY_GET_PARAM) as? GetParamBuilder
        listSubject = arguments?.getSerializable(KET_LIST_SUBJECT) as? Subject
        folderManagementPermission = arguments?.getBoolean(KEY_FOLDER_MANAGE_PERMISSION) ?: false

        // An empty list leaves nothing to show, so the fragment removes itself when it is already
        // added.
        if (imageList.isEmpty() && isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    /**
     * Up and down open the toolbar, left and right page one item, and center or enter play a video
     * item.
     */
    private fun baseOnKeyDown(keyCode: Int): Boolean {
        when (keyCode) {
            KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN -> {
                showToolbar()
                return true
            }
            KEYCODE_DPAD_LEFT -> {
                viewBinding.imageRecyclerView.smoothScrollToPrevious()
                return true
            }
            KEYCODE_DPAD_RIGHT -> {
                viewBinding.imageRecyclerView.smoothScrollToNext()
                return true
            }
            KEYCODE_DPAD_CENTER, KEYCODE_ENTER -> {
                onClickVideoBtn()
                return true
            }
            else -> return false
        }
    }

    /**
     * In slideshow mode up and down are consumed without action. Back ends the slideshow and
     * leaves focus on the slideshow button so it can be restarted quickly.
     */
    private fun slideshowModeOnKeyDown(keyCode: Int): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                slideshowManager.stop()
                keepScreenOn(false)
                showToolbar(KailashAppBar.Button.SLIDESHOW)
                return true
            }
            KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN -> return true
            // In shuffle mode the neighbouring page is not the previous slide, so the manager's
            // position is used through the fade. The timer restarts so a manual move gets a full
            // interval.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (slideshowManager.isShuffleMode()) {
                    playSlideshowAnimationToNext(false)
                } else {
                    viewBinding.imageRecyclerView.smoothScrollToPrevious()
                }
                if (!slideshowManager.isPaused) {
                    slideshowManager.startTimer(currentItem?.isVideo)
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (slideshowManager.isShuffleMode()) {
                    playSlideshowAnimationToNext(true)
                } else {
                    viewBinding.imageRecyclerView.smoothScrollToNext()
                }
                if (!slideshowManager.isPaused) {
                    slideshowManager.startTimer(currentItem?.isVideo)
                }
                return true
            }
            // Toggles pause. The animation shows the state just entered: the play animation on
            // resume and the pause animation on pause.
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (slideshowManager.isPaused) {
                    slideshowManager.startTimer(currentItem?.isVideo)
                    with(viewBinding.slideshowPlayPause) {
                        setAnimation(R.raw.bt_video_play)
                        playAnimation()
                    }
                } else {
                    slideshowManager.pause()
                    with(viewBinding.slideshowPlayPause) {
                        setAnimation(R.raw.bt_video_pause)
                        playAnimation()
                    }
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Back, up and down all collapse the toolbar. Other keys fall through so the toolbar buttons
     * can handle them.
     */
    private fun toolbarOnKeyDown(keyCode: Int): Boolean = when (keyCode) {
        KEYCODE_BACK, KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN -> {
            resetToBase()
            true
        }
        else -> false
    }

    /**
     * While the info panel is open, left and right page the image and reload its info when the
     * scroll call returns true. Up and down scroll the panel by half its height; for example, with
     * a height of 800 and scrollY 0, down scrolls to 400.
     */
    private fun infoOnKeyDown(keyCode: Int): Boolean {
        when (keyCode) {
            KEYCODE_BACK -> {
                resetToBase()
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                val refreshInfo = viewBinding.imageRecyclerView.smoothScrollToPrevious()
                if (refreshInfo) {
                    setupInfo()
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val refreshInfo = viewBinding.imageRecyclerView.smoothScrollToNext()
                if (refreshInfo) {
                    setupInfo()
                }
                return true
            }
            KEYCODE_DPAD_UP -> {
                with(viewBinding.infoScrollview) {
                    smoothScrollTo(0, scrollY - height / 2)
                }
                return true
            }
            KEYCODE_DPAD_DOWN -> {
                with(viewBinding.infoScrollview) {
                    smoothScrollTo(0, scrollY + height / 2)
                }
                return true
            }
            KEYCODE_DPAD_CENTER, KEYCODE_ENTER -> {
                onClickVideoBtn()
                return true
            }
            else -> return false
        }
    }

    /**
     * Builds one line of parts separated by two spaces, in this order: pixel count for photos or
     * duration for videos, width by height, file size, then for managers the file path on a new
     * line.
     */
    private fun composeFileMetaString(item: TimelineImage): String {
        val metaList = mutableListOf<String>()

        if (item.type == ImageType.PHOTO) {
            val p = item.width * item.height
            // Photos whose width times height is below this threshold get no pixel count. For
            // example, 640x480 is 307200, which passes.
            if (p >= 104857) {
                metaList.add("${p.toHumanReadableMagnitude(true)}P")
            }
        } else if (item.isVideo) {
            metaList.add(Utils.getStringFromDuration(item.duration ?: 0L))
        }

        // Dimensions are skipped when either side is zero or negative.
        if (item.width > 0 && item.height > 0) {
            metaList.add("${item.width}x${item.height}")
        }

        metaList.add("${item.fileSize?.toHumanReadableMagnitude(false)}B")

        if (managePermission) {
            metaList.add("\n${item.filePath}")
        }

        return metaList.joinToString("  ")
    }

    /**
     * Joins the non-empty address parts from country down to landmark. For example, country
     * "Japan", state "" and city "Kyoto" give "Japan, Kyoto".
     */
    private fun composeAddressString(item: TimelineImage): String {
        val addressList = mutableListOf<String>().apply {
            item.address?.run {
                addIfNotEmpty(country)
                addIfNotEmpty(state)
                addIfNotEmpty(county)
                addIfNotEmpty(city)
                addIfNotEmpty(town)
                addIfNotEmpty(district)
                addIfNotEmpty(village)
                addIfNotEmpty(route)
                addIfNotEmpty(landmark)
            }
        }
        return TextUtils.join(", ", addressList)
    }

    /**
     * Joins aperture, exposure time, focal length and ISO, in that order, with two spaces.
     */
    private fun composeExifString(item: TimelineImage): String {
        val exifList = listOf(
            formatAperture(item.aperture),
            formatExposureTime(item.exposureTime),
            formatFocalLength(item.focalLength),
            formatISO(item.iso))
        return exifList.joinToString("  ")
    }

    /**
     * Skips both null and empty strings.
     */
    private fun MutableList<String>.addIfNotEmpty(s: String?) {
        s?.let { if (s.isNotEmpty()) add(s) }
    }

    private fun formatAperture(s: String?): String? {
        // Normalises the optional F prefix, slash and spaces in front of the number, so "F2.8" and
        // "f / 1.8" become "f/2.8" and "f/1.8".
        return s?.trim()?.replaceFirst("[Ff]?\\s*/?\\s*(\\d+(.\\d+)?)".toRegex(), "f/$1")
    }

    private fun formatExposureTime(s: String?): String? {
        // Removes the first run of whitespace between two tokens, so "1/60 s" becomes "1/60s".
        return s?.trim()?.replaceFirst("(\\S*)\\s*(\\S*)".toRegex(), "$1$2")
    }

    private fun formatFocalLength(s: String?): String? {
        // Same joining as the exposure time, so "35 mm" becomes "35mm".
        return s?.trim()?.replaceFirst("(\\S*)\\s*(\\S*)".toRegex(), "$1$2")
    }

    private fun formatISO(s: String?): String? {
        // Adds the ISO prefix when it is missing and drops the space after it, so "200" and "ISO
        // 200" both become "ISO200".
        return s?.trim()?.replaceFirst("(ISO)?\\s*(\\d+)".toRegex(), "ISO$2")
    }

    /**
     * Removing before posting keeps at most one pending hide, so the toolbar hides after 3000 ms
     * without a toolbar focus change.
     */
    private fun resetHideTimerIfNeed() {
        motionLayout.apply {
            removeCallbacks(hideToolbarRunnable)
            postDelayed(hideToolbarRunnable, DURATION_HIDE_TOOLBAR)
        }
    }

    private fun showInfo() {
        // The info is requested before the transition so it can load while the panel animates in.
        // Focus stays on the pager so left and right keep paging.
        setupInfo()
        motionLayout.transitionToState(R.id.state_show_info)
        viewBinding.imageRecyclerView.requestFocus()
    }

    /**
     * When a button is given, it receives focus; the slideshow exit uses this. Otherwise the
     * toolbar's default focus is used. Either way, the hide countdown starts.
     */
    private fun showToolbar(defaultFocus: KailashAppBar.Button? = null) {
        motionLayout.transitionToState(R.id.state_show_toolbar)
        when {
            defaultFocus != null -> toolbar.requestFocusToItem(defaultFocus)
            else -> toolbar.requestFocus()
        }
        resetHideTimerIfNeed()
    }

    /**
     * Returns focus to the pager so that baseOnKeyDown sees the next D-pad press.
     */
    private fun resetToBase() {
        motionLayout.transitionToState(R.id.state_base)
        viewBinding.imageRecyclerView.requestFocus()
    }

    /**
     * Always lets the slideshow menu offer playback here.
     */
    override fun canPlaySlideshow() = true

    companion object {
        private const val DURATION_HIDE_TOOLBAR = 3000L

        private const val KEY_IMAGE_LIST_KEY = "image_list_key"
        private const val KEY_START_INDEX = "start_index"
        private const val KEY_SLIDESHOW_MODE = "slideshow_mode"
        private const val KEY_GET_PARAM = "get_param"
        private const val KEY_FOLDER_MANAGE_PERMISSION = "folder_management"
        private const val KET_LIST_SUBJECT = "list_subject"


        /**
         * Builds the arguments that parseArgs reads. Each key constant here has to match the one
         * read there. The key must already refer to a list stored in ImageRepository, because only
         * the key travels in the bundle.
         */
        fun getStartBundle(
            key: ImageListKey,
            subject: Subject = Subject.TIMELINE,
            startIndex: Int = 0,
            isSlideshowMode: Boolean = false,
            getParamBuilder: GetParamBuilder? = null,
            folderManagementPermission: Boolean = false,
        ): Bundle = Bundle().apply {
            putSerializable(KEY_IMAGE_LIST_KEY, key)
            putInt(KEY_START_INDEX, startIndex)
            putBoolean(KEY_SLIDESHOW_MODE, isSlideshowMode)
            putSerializable(KEY_GET_PARAM, getParamBuilder)
            putSerializable(KET_LIST_SUBJECT, subject)
            putBoolean(KEY_FOLDER_MANAGE_PERMISSION, folderManagementPermission)
        }

        /**
         * Serializable so it can travel in the argument bundle. It selects the position-saving
         * slot, the team-library handling and the permission rule.
         */
        enum class Subject: Serializable {
            TIMELINE,
            ALBUM,
            FOLDER,
            SMART_ALBUM,
        }
    }
}
