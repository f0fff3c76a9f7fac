/*
 * Shows the photo timeline as a grid of headers and image items, fed by TimelineViewModel, and
 * lets the user switch between day, month and year layouts from the menu or by pinching. Data
 * flows one way: the view model owns the timeline list, and LiveData observers and Rx streams tell
 * the injected adapter which rows to rebind, often with a payload string so only part of a row is
 * redrawn. Selection mode runs through SelectionModeManager under this fragment's key():
 * drag-select marks items, the action-mode menu shows or hides operations, and doImageOp launches
 * activities whose results come back in onActivityResult or onRequestPermissionsResult.
 * Subscriptions follow the lifecycle: streams made in onCreate and onViewCreated live until
 * onDestroy, and the scroll-position stream lives only from onStart to onStop. The view model,
 * adapter and binding must all exist before onViewCreated wires up the RecyclerView.
 */
package com.zalvono.projectkailash.ui.timeline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentTimelineBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.ITimelineItem
import com.zalvono.projectkailash.datasource.item.TimelineHeader
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.CapsuleSegmentHelper
import com.zalvono.projectkailash.ui.StackOpBottomSheet
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.delete.DeleteOpManager
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.operation.FlattenUtils
import com.zalvono.projectkailash.ui.operation.ImageOp
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter.ViewMode
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.widget.CapsuleContainerLayout
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollDelegate
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.PopupIndicator
import com.zalvono.projectkailash.widget.fastscroll.SpacingDecoration
import com.zalvono.projectkailash.widget.fastscroll.StickyHeaderRecyclerView
import com.zalvono.sylibx.ui.style.InsetsHelper
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimelineFragment : BaseFragment(),
    ScaleGestureListener.ScaleViewModeListener,
    MainActivity.ICanScrollToTop,
    MainActivity.ICanFastScroll,
    HomeFragment.ICanForceRefreshList,
    BaseOnFastScrollListenerImpl.IRefreshable,
    SelectionModeManager.SelectablePage,
    SelectionModeScope {

    /**
     * Set in onAttach only when the host activity implements CapsuleSegmentHost, and cleared in
     * onDetach, so every use goes through ?. and does nothing when absent.
     */
    @set:VisibleForTesting var capsuleHelper: CapsuleSegmentHelper? = null
    @Inject lateinit var mWatcherSetting: KWatcherSettings
    @Inject lateinit var mAdapter: TimelineAdapter

    private lateinit var mBinding: FragmentTimelineBinding
    /**
     * Click and long-click subscriptions are recreated each time the RecyclerView is set up and
     * are disposed in onDestroy.
     */
    private var mClickDisposable: Disposable? = null
    private var mLongClickDisposable: Disposable? = null
    /**
     * Active only between onStart and onStop; disposed and nulled in onStop so the next onStart
     * makes a new one.
     */
    private var mViewPositionDisposable: Disposable? = null
    private var mLocationDisposable: Disposable? = null
    private var mSwitchToMonthViewDisposable: Disposable? = null
    private var mUploadStatusDisposable: Disposable? = null
    /**
     * Timeline size seen at the previous LiveData emission; the observer compares against it to
     * choose a full reset or a ranged rebind.
     */
    private var mLastTimelineSize = 0

    /**
     * Built by viewModelFactory, which is not declared in this class.
     */
    private val mViewModel by viewModels<TimelineViewModel> { viewModelFactory }

    /**
     * These getters read through mBinding, so they throw if used before onCreateView has assigned
     * it.
     */
    val imageRecyclerView: StickyHeaderRecyclerView get() = mBinding.imageRecyclerView
    private val mSwipeRefreshLayout get() = mBinding.refreshLayout
    private val emptyView get() = mBinding.emptyView.root
    private val mLoadingPanel get() = mBinding.loadingPanel.root
    private val mAnimateViewFront get() = mBinding.animateImageFront
    /**
     * Read from the view model on every access, so it always reflects the latest list rather than
     * a copy held here.
     */
    internal val timelineList: List<ITimelineItem>
        get() = mViewModel.getTimelineHelper().timelineList

    /**
     * Runs once per fragment instance because of retainInstance, so the streams subscribed here
     * outlive view recreation and are disposed only in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the view model's dirtyHelper with the parent FragmentManager, recursive flag
        // true so child fragments' lifecycles are reported too; unregistered in onDestroy with the
        // same instance.
        registerLifecycleCallback()
        retainInstance = true
        setHasOptionsMenu(true)
        isSupportSelectionModeCallBack = true
        // The emitted index is ignored; any emission redraws the sticky header and rebinds every
        // row with a location payload.
        mLocationDisposable =
            mViewModel.headerRefreshIndexObservable
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    // The sticky header is refreshed first, then all rows from 0 to itemCount are
                    // rebound with the payload rather than rebuilt.
                    imageRecyclerView.notifyStickyHeaderChange()
                    mAdapter.notifyItemRangeChanged(
                        0,
                        mAdapter.itemCount,
                        "payload_force_calculate_location"
                    )
                }
        // The emitted value is used as the sectioned position to keep on screen, so the month
        // layout opens around that item instead of the computed center.
        mSwitchToMonthViewDisposable = mViewModel.switchToMonthViewSubject
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { timelinePos -> onChangeViewMode(ViewMode.MONTH, timelinePos) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The photo chooser flag is read before inflation so onViewCreated can already enter
        // chooser selection mode; the team-library flag is read only in that mode and is false
        // when the argument is absent.
        arguments?.let {
            if (it.getBoolean(KEY_PHOTO_CHOOSER_MODE)) {
                mViewModel.isPhotoChooserMode = true
                arguments?.let { bundle ->
                    val isInTeamLib = bundle.getBoolean("in_team_lib")
                    mViewModel.isPhotoChooserInTeamLib = isInTeamLib
                }
            }
        }

        // attachToParent is false because the FragmentManager adds the returned view to the
        // container itself.
        mBinding = FragmentTimelineBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chooser mode enters selection mode before the RecyclerView is set up, so the adapter
        // binds its first rows already in that mode.
        if (mViewModel.isPhotoChooserMode) {
            selectionModeManager.enterSelectionMode(view.context, SelectionModeManager.Mode.PHOTO_CHOOSER)
        }

        mSwipeRefreshLayout.setOnRefreshListener {
            mViewModel.refresh(false)
        }
        // Disabling always takes effect in setEnableRefreshing, so chooser mode never offers
        // pull-to-refresh.
        if (mViewModel.isPhotoChooserMode) {
            setEnableRefreshing(false)
        }

        setRecyclerView(view)

        // Chooses the notify call by size: previous 40 and new 40 rebinds rows 0 to 39 in place;
        // previous 40 and new 41, or any empty list, forces notifyDataSetChanged. The stored size
        // is then updated and the panels are recomputed.
        mViewModel.timelineLiveData.observe(viewLifecycleOwner, {
            if (it.timelineList.isEmpty() || it.timelineList.size != mLastTimelineSize) {
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.notifyItemRangeChanged(0, it.timelineList.size)
            }
            mLastTimelineSize = it.timelineList.size
            refreshLoadingPanelVisibility()
        })

        mViewModel.refreshLoadingPanelLiveData.observe(viewLifecycleOwner, {
            refreshLoadingPanelVisibility()
        })

        // The button acts only when the parent fragment is a HomeFragment; under any other parent
        // the click does nothing.
        mBinding.emptyView.addBtn.setOnClickListener {
            if (parentFragment is HomeFragment) {
                (parentFragment as HomeFragment).requestUploadPermission()
            }
        }

        // Maps an upload-state event to a row: a linear scan finds the first TimelineImage whose
        // itemId equals the emitted remote id, and only that row is rebound with the backup-status
        // payload. No match means no update, and errors are swallowed by the empty consumer.
        mUploadStatusDisposable =
            mViewModel.refreshUploadStateIconObservable
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe({ remoteId ->
                    var position = -1
                    for ((iterPosition, item) in mViewModel.getTimelineHelper().timelineList.withIndex()) {
                        if (item is TimelineImage && (item.itemId == remoteId)) {
                            position = iterPosition
                            break
                        }
                    }
                    if (position != -1) {
                        mAdapter.notifyItemChanged(position, "payload_backup_status")
                    }
                }, Functions.emptyConsumer())
    }

    /**
     * Wires the grid in a fixed order: panels, fast-scroll indicator, drag-select listener,
     * adapter and layout manager, pinch handling, item spacing, capsule binding and insets. The
     * capsule is bound only after the layout manager exists.
     */
    private fun setRecyclerView(view: View) {
        // The same data source is shared by drag-select and the action-mode handlers through
        // key().
        val selectionDataSource = selectionModeManager.provideDataSource(key())

        refreshLoadingPanelVisibility()

        imageRecyclerView.fastScrollDelegate.run {
            val popupIndicator = PopupIndicator.Builder(imageRecyclerView).build()
            initIndicatorPopup(popupIndicator)
            setOnFastScrollListener(object : BaseOnFastScrollListenerImpl(this@TimelineFragment) {
                override fun onFastScrolled(
                    view: View,
                    delegate: FastScrollDelegate,
                    touchDeltaY: Int,
                    viewScrollDeltaY: Int,
                    scrollPercent: Float
                ) {
                    // The bubble text comes from the adapter position of the topmost attached
                    // child, not from the scroll percentage.
                    val childAt = imageRecyclerView.getChildAt(0)
                    val adapterPosition = imageRecyclerView.getChildAdapterPosition(childAt)

                    delegate.setIndicatorText(mAdapter.getBubbleText(adapterPosition))
                }

                // The capsule is hidden while the fast-scroll thumb is dragged and shown again,
                // before the base class's end handling, when dragging stops.
                override fun onFastScrollStart(view: View, delegate: FastScrollDelegate) {
                    super.onFastScrollStart(view, delegate)
                    capsuleHelper?.hide()
                }

                override fun onFastScrollEnd(view: View, delegate: FastScrollDelegate) {
                    capsuleHelper?.show()
                    super.onFastScrollEnd(view, delegate)
                }
            })
        }

        // Drag-select reports an inclusive range, hence subList(start, end + 1): start 3 and end 7
        // give five items and notifyItemRangeChanged(3, 5). Only IFolderItem entries are passed to
        // setSelected, so headers in the range are skipped, and the header row that owns start is
        // fully rebound afterwards.
        val patchMyTouchListener = MyDragSelectListener().apply {
            withSelectListener { start, end, isSelected ->
                val unmutableSelectionList = timelineList.subList(start, end + 1)
                val selectionList = unmutableSelectionList.filterIsInstance(IFolderItem::class.java)
                selectionDataSource.setSelected(selectionList, isSelected)
                mAdapter.notifyItemRangeChanged(start, (end - start + 1), "payload_item_checkbox")
                val headerIndex = mViewModel.getTimelineHelper().getHeaderIndex(start)
                mAdapter.notifyItemChanged(headerIndex)
            }
            // Ties the listener to the selection mode manager.
            activatedBySelectionMode(selectionModeManager)
        }

        fun recyclerView_Setup() {
            imageRecyclerView.let { iv ->
                val adapterInRv = mAdapter.apply {
                    // Disposing first keeps a repeat setup from leaving earlier click
                    // subscriptions alive on the same adapter.
                    mClickDisposable?.dispose()
                    mLongClickDisposable?.dispose()
                    mClickDisposable = subscribeClick(imageRecyclerView.context)
                    mLongClickDisposable = subscribeLongClick(
                        imageRecyclerView.context
                    )
                    initProviders(mViewModel, patchMyTouchListener)
                    // Stable ids have to be set before the adapter is attached below; RecyclerView
                    // rejects the change once the adapter has registered observers.
                    this.setHasStableIds(true)
                }

                iv.adapter = adapterInRv

                // Column count depends on the current view mode, so the grid opens in whichever
                // mode the view model already holds.
                val imageColumns =
                    Utils.calculateImageColumns(view.context, mViewModel.getViewMode())
                iv.setHasFixedSize(true)
                iv.layoutManager = FastScrollGridLayoutManager(
                    view.context,
                    adapterInRv,
                    imageColumns,
                    TimelineAdapter.VIEW_TYPE_COUNT
                )

                // With no item animator, payload rebinds and mode switches redraw immediately
                // instead of cross-fading each changed row.
                iv.itemAnimator = null
                // The cache tuning is an extension declared in TimelineAdapter's companion, so it
                // has to be called inside that scope.
                with(TimelineAdapter) { iv.optimizedRecyclerViewCache(mViewModel.getViewMode()) }
                iv.addOnItemTouchListener(patchMyTouchListener)
            }
        }

        // Every touch goes to the ScaleGestureDetector, whose listener calls back into this
        // fragment; the view model's isScaleEventStarted flag tracks the pinch. Two or more
        // pointers start it and disable refresh. The last finger up, a cancel or an outside event
        // end it, re-enable refresh and stop any scroll, and that ending event is consumed.
        fun set_ScaleViewModeListener() {
            val scaleGestureListener = ScaleGestureListener(imageRecyclerView, this)
            val scaleGestureDetector = ScaleGestureDetector(view.context, scaleGestureListener)
            imageRecyclerView.setOnTouchListener { v, event ->
                val pointerCount = event.pointerCount
                val maskedAction = event.actionMasked
                // Pass the touch event to the gesture detector.
                scaleGestureDetector.onTouchEvent(event)

                if (mViewModel.isScaleEventStarted) {
                    if ( // last finger lifted, or the gesture was cancelled
                        pointerCount == 1 && maskedAction == MotionEvent.ACTION_UP ||
                        maskedAction == MotionEvent.ACTION_CANCEL || maskedAction == MotionEvent.ACTION_OUTSIDE
                    ) {
                        mViewModel.isScaleEventStarted = false
                        // Enabling goes through setEnableRefreshing, so refresh stays off here
                        // when refreshing data is forbidden.
                        setEnableRefreshing(true)
                        // Stops any fling that the fingers leaving the screen could otherwise
                        // start, so the grid stays still after the layout change.
                        imageRecyclerView.stopScroll()
                        // consume the event so the drag-select listener does not receive it
                        return@setOnTouchListener true
                    }
                } else {
                    // finger count at least two
                    if (pointerCount >= 2) {
                        mViewModel.isScaleEventStarted = true
                        setEnableRefreshing(false)
                    }
                }
                // events are consumed while a scale gesture is in progress
                mViewModel.isScaleEventStarted
            }
        }

        // Setup RecyclerView.
        recyclerView_Setup()
        // Set up ScaleViewModeListener for imageRecyclerView.
        set_ScaleViewModeListener()
        // Set RecyclerView item decoration.
        setRecyclerViewDecoration(view.context)

        // Done after the layout manager is set so the capsule binds to a fully configured
        // RecyclerView.
        capsuleHelper?.bindRecyclerView(imageRecyclerView)

        // Only horizontal window insets are applied, and they are handed to the RecyclerView
        // rather than set as padding here.
        InsetsHelper.applyWindowInsets(imageRecyclerView, InsetsHelper.Direction.HORIZONTAL) { insets ->
            imageRecyclerView.setInsets(insets)
        }
    }

    /**
     * Until loadingPanelHelper reports isViewInited, only the loading panel shows. After that, the
     * grid shows when the list has items; otherwise the normal or the chooser empty view shows,
     * chosen by isPhotoChooserMode. The refresh spinner is stopped in both cases.
     */
    private fun refreshLoadingPanelVisibility() {
        if (mViewModel.loadingPanelHelper.isViewInited) {
            emptyView.visibility = (timelineList.isEmpty() && !mViewModel.isPhotoChooserMode).toVisibility()
            mBinding.emptyViewPhotoChooser.root
                .visibility = (timelineList.isEmpty() && mViewModel.isPhotoChooserMode).toVisibility()

            imageRecyclerView.visibility = timelineList.isNotEmpty().toVisibility()
            mLoadingPanel.visibility = View.GONE
        } else {
            imageRecyclerView.visibility = View.GONE
            mBinding.emptyViewPhotoChooser.root.visibility = View.GONE
            emptyView.visibility = View.GONE
            mLoadingPanel.visibility = View.VISIBLE
        }
        mSwipeRefreshLayout.isRefreshing = false
    }

    @VisibleForTesting
    internal fun setRecyclerViewDecoration(context: Context) {
        // Only the decoration at index 0 is replaced, so repeated calls on a mode change do not
        // stack spacing decorations.
        if (imageRecyclerView.itemDecorationCount > 0)
            imageRecyclerView.removeItemDecorationAt(0)
        val itemMarginPixel =
            Utils.getGridMinIntervalWidth(context, mViewModel.getViewMode())
        val decor = SpacingDecoration(itemMarginPixel)
        imageRecyclerView.addItemDecoration(decor)
        val lp = imageRecyclerView.layoutParams as MarginLayoutParams
        // The start and end margins are set to the negative of the item spacing, so a spacing of
        // 4px gives margins of -4px and widens the grid by that amount on each side.
        lp.marginStart = -(itemMarginPixel)
        lp.marginEnd = -(itemMarginPixel)
        imageRecyclerView.layoutParams = lp
    }

    override fun onStart() {
        super.onStart()
        // Indices outside 0 until itemCount are ignored. The offset places the item's top edge
        // half the view's height down, so with a height of 1600 the item starts 800px from the
        // top. The cast to LinearLayoutManager makes this a no-op for any other layout manager.
        mViewPositionDisposable = mViewModel.getTimelinePositionObservable().subscribe { timelineIndex ->
            if (timelineIndex in 0 until mAdapter.itemCount) {
                val recyclerViewOffset = imageRecyclerView.height / 2
                (imageRecyclerView.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(timelineIndex, recyclerViewOffset)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Lists the timeline on every resume unless refreshing is forbidden; even then it lists
        // while the first load has not initialised the view.
        if (!isRefreshDataForbidden || mViewModel.loadingPanelHelper.isViewInited.not()) {
            mViewModel.listTimeline()
        }
    }

    override fun onStop() {
        mViewPositionDisposable?.dispose()
        mViewPositionDisposable = null
        super.onStop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host implementing CapsuleSegmentHost provides a capsule; any other context leaves
        // capsuleHelper null.
        capsuleHelper = (context as? CapsuleContainerLayout.CapsuleSegmentHost)?.provideCapsule()
    }

    override fun onDetach() {
        capsuleHelper = null
        super.onDetach()
    }

    private fun registerLifecycleCallback() {
        this.parentFragmentManager
                .registerFragmentLifecycleCallbacks(mViewModel.dirtyHelper, true)
    }

    private fun unregisterLifecycleCallback() {
        this.parentFragmentManager
                .unregisterFragmentLifecycleCallbacks(mViewModel.dirtyHelper)
    }

    /**
     * Disposes every subscription that spans the fragment's lifetime and unregisters the lifecycle
     * callbacks that onCreate registered.
     */
    override fun onDestroy() {
        mLongClickDisposable?.dispose()
        mLongClickDisposable = null
        mClickDisposable?.dispose()
        mClickDisposable = null
        mLocationDisposable?.dispose()
        mLocationDisposable = null
        mSwitchToMonthViewDisposable?.dispose()
        mSwitchToMonthViewDisposable = null
        mUploadStatusDisposable?.dispose()
        mUploadStatusDisposable = null
        unregisterLifecycleCallback()
        super.onDestroy()
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Chooser mode gets its own bottom-sheet menu in place of the normal timeline menu.
        if (mViewModel.isPhotoChooserMode) {
            inflater.inflate(R.menu.bottom_sheet_photo_chooser_timeline, menu)
        } else {
            inflater.inflate(R.menu.bottom_sheet_timeline, menu)
        }
        super.onCreateBottomSheetOptionsMenu(menu, inflater)
    }

    override fun onPrepareBottomSheetOptionsMenu(menu: Menu) {
        // Selecting and slideshow are hidden when the timeline is empty and also in the year
        // layout.
        menu.findItem(R.id.action_select)?.isVisible = timelineList.isNotEmpty() && mViewModel.getViewMode() != ViewMode.YEAR
        menu.findItem(R.id.action_slideshow)?.isVisible = timelineList.isNotEmpty() && mViewModel.getViewMode() != ViewMode.YEAR
        super.onPrepareBottomSheetOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            // Selection is entered only when the view's context is an ImageSelectionModeActivity;
            // otherwise the handler returns without doing anything.
            R.id.action_select -> (imageRecyclerView.context as? ImageSelectionModeActivity)
                ?.enterSelectionMode(SelectionModeManager.Mode.TIMELINE)
                ?: return
            R.id.action_slideshow -> startSlideshow()
            // These calls omit the position, so the default argument anchors the switch at
            // getCenterViewPosition().
            R.id.view_mode_day -> onChangeViewMode(ViewMode.DAY)
            R.id.view_mode_month -> onChangeViewMode(ViewMode.MONTH)
            R.id.view_mode_year -> onChangeViewMode(ViewMode.YEAR)
            else -> super.onBottomSheetItemSelected(menuItem)
        }
    }

    override fun setEnableRefreshing(enable: Boolean) {
        // Calls made before the binding exists are ignored. Disabling always applies; enabling
        // applies only when refreshing data is not forbidden, so enable=true with a forbidden
        // refresh leaves the layout unchanged.
        if (this::mBinding.isInitialized) {
            if (!enable || !isRefreshDataForbidden) {
                mSwipeRefreshLayout.isEnabled = enable
            }
        }
    }

    private fun startSlideshow() {
        context?.also { context ->
            startActivity(LightboxActivity.getStartTimelineIntent(context, 0, true))
        }
    }

    @VisibleForTesting
    internal fun getImageItemSize(viewWidth: Int, paddingWidth: Int, columns: Int): Int {
        // Equal width per column after the gaps between columns: width 1080, spacing 4 and 4
        // columns give (1080 - 12) / 4 = 267, with integer division dropping any remainder.
        return (viewWidth - (paddingWidth * (columns - 1))) / columns
    }

    /**
     * Returns 0 for an empty list or a layout manager that is not a LinearLayoutManager, and -1
     * when no children are attached. Otherwise it takes the first fully visible position plus half
     * the child count, stepping one past a header: first 10 and 21 children give 20, and 21 if row
     * 20 is a header.
     */
    private fun getCenterViewPosition(): Int {
        if (timelineList.isEmpty()) {
            return 0
        }
        val firstVisibleItemPosition = (imageRecyclerView.layoutManager as? LinearLayoutManager)
            ?.findFirstCompletelyVisibleItemPosition()
            ?: return 0
        val childCount = imageRecyclerView.childCount
        if (childCount == 0) {
            return -1
        }
        val middleAtVisiblePool = childCount / 2
        val middleVisibleItemPosition = firstVisibleItemPosition + middleAtVisiblePool

        return if (middleVisibleItemPosition in 0 until timelineList.size &&
            timelineList[middleVisibleItemPosition] is TimelineHeader) {
            middleVisibleItemPosition + 1 // skip header
        } else {
            middleVisibleItemPosition
        }
    }

    /**
     * Does nothing once the layout is DAY. A position of -1 means no center was found, so the
     * default argument computes one.
     */
    override fun onScaleToLargerViewMode(centerViewPosition: Int) {
        if (mViewModel.getViewMode() != ViewMode.DAY) {
            if (centerViewPosition == -1) {
                val largerViewMode = mViewModel.getViewMode().getLargerViewMode()
                onChangeViewMode(largerViewMode)
            } else {
                val largerViewMode = mViewModel.getViewMode().getLargerViewMode()
                onChangeViewMode(largerViewMode, centerViewPosition)
            }
        }
    }

    override fun onScaleToSmallerViewMode(centerViewPosition: Int) {
        val selectionMode = selectionModeManager.provideDataSource(key())
        // Without selection the smallest layout is YEAR; while selecting, the limit is MONTH, in
        // line with selecting being hidden in the year layout.
        if (!selectionMode.isSelecting && mViewModel.getViewMode() != ViewMode.YEAR ||
            selectionMode.isSelecting && mViewModel.getViewMode() != ViewMode.MONTH
        ) {
            if (centerViewPosition == -1) {
                val smallerViewMode = mViewModel.getViewMode().getSmallerViewMode()
                onChangeViewMode(smallerViewMode)
            } else {
                val smallerViewMode = mViewModel.getViewMode().getSmallerViewMode()
                onChangeViewMode(smallerViewMode, centerViewPosition)
            }
        }
    }

    /**
     * Same-mode requests do nothing. For an empty list the mode and span count change at once.
     * Otherwise the anchor's on-screen center and its mode-independent index are saved, a
     * screenshot covers the grid, the view model changes mode on the IO dispatcher, and on Main
     * the anchor is mapped back to its new sectioned index and scrolled so its center stays at the
     * same height.
     */
    fun onChangeViewMode(newViewMode: ViewMode, sectionedPosition: Int = getCenterViewPosition()) {
        if (mViewModel.getViewMode() != newViewMode) {
            val imageColumns = Utils.calculateImageColumns(requireContext(), newViewMode)
            with(TimelineAdapter) { imageRecyclerView.optimizedRecyclerViewCache(newViewMode) }

            val gridLayoutManager = imageRecyclerView.layoutManager as FastScrollGridLayoutManager
            if (timelineList.isEmpty()) {
                mViewModel.setViewMode(newViewMode)
                gridLayoutManager.setSpanCount(imageColumns)
                return
            }
            val centerView = gridLayoutManager.findViewByPosition(sectionedPosition)
            // Vertical pixel center of the anchor row; it falls back to 0 when that position is
            // not laid out.
            val currentCenterPha = (centerView?.y?.toInt() ?: 0) + (centerView?.height ?: 0) / 2
            // Converted to an index that does not depend on header layout, because section
            // positions change with the view mode.
            val oldIndex = mViewModel.getActualIndex(sectionedPosition)

            // Taken before the mode changes, so the overlay shows the old layout while the new one
            // is built underneath.
            setAnimateViewFront()

            AppScope.launch(Dispatchers.IO) {
                mViewModel.changeViewMode(newViewMode)
                withContext(Dispatchers.Main) {
                    capsuleHelper?.updateViewMode()
                    // Scrolling, the item-size reset and decoration run only while the fragment
                    // still has a context; the span count below is set either way. Offset example:
                    // center 900, window 1080, spacing 4 and 4 columns give a 267px item and an
                    // offset of 900 - 133 = 767.
                    context?.also { context ->
                        gridLayoutManager.scrollToPositionWithOffset(
                            mViewModel.getSectionedIndex(oldIndex),
                            currentCenterPha - getImageItemSize(
                                Utils.getWindowWidth(context),
                                Utils.getGridMinIntervalWidth(context, mViewModel.getViewMode()),
                                imageColumns
                            ) / 2
                        )
                        gridLayoutManager.resetChildSize()
                        setRecyclerViewDecoration(context)
                        fadeOutAnimateFront()
                    }
                    gridLayoutManager.setSpanCount(imageColumns)
                }
            }
        }
    }

    private fun setAnimateViewFront() {
        // Captures the RecyclerView with the current mode's spacing trimmed off both sides: width
        // 1080 and spacing 4 give a 1072px-wide shot starting at x = 4, as tall as the overlay
        // view.
        val intervalWidth = Utils.getGridMinIntervalWidth(requireContext(), mViewModel.getViewMode())
        val bitmap = Utils.getScreenShot(
                imageRecyclerView,
                intervalWidth,
                0,
                imageRecyclerView.width - intervalWidth * 2,
                mAnimateViewFront.height
        )
        mAnimateViewFront.setImageBitmap(bitmap)
        mAnimateViewFront.visibility = View.VISIBLE
    }

    @VisibleForTesting
    internal fun fadeOutAnimateFront() {
        // Fades the overlay over 500 ms, then hides it and restores alpha 1 so the next screenshot
        // shows at full opacity.
        mAnimateViewFront.alpha = 1f
        mAnimateViewFront.animate()
                .alpha(0f)
                .setDuration(500)
                .withEndAction {
                    mAnimateViewFront.visibility = View.GONE
                    mAnimateViewFront.alpha = 1f
                }
    }

    override fun onPrepareActionModeMenuItem(menu: Menu) {
        val selectionMode = selectionModeManager.provideDataSource(key())
        val onlyRemoteImagesSelected = selectionMode.onlyRemoteImageSelected()
        // Backup is offered only when the watcher is on, some item of that type is selected, and
        // at least one such image has a notSyncReason that allows adding to an album.
        menu.findItem(R.id.action_backup_now)?.isVisible =
                mWatcherSetting.isWatcherEnabled && selectionMode.isType1ItemSelected() &&
                selectionMode.type1ImageList.any { it.notSyncReason.canAddToAlbum }
        menu.findItem(R.id.action_download)?.isVisible = !selectionMode.hasRemoteImageList.isEmpty()
        // Tag, rating, move and copy appear only when every selected item is remote.
        menu.findItem(R.id.action_edit_tag)?.isVisible = onlyRemoteImagesSelected
        menu.findItem(R.id.action_edit_rating)?.isVisible = onlyRemoteImagesSelected
        menu.findItem(R.id.action_move_to_folder)?.isVisible = onlyRemoteImagesSelected
        menu.findItem(R.id.action_copy_to_folder)?.isVisible = onlyRemoteImagesSelected
        // Delete stays visible but is disabled when nothing selected can be deleted.
        menu.findItem(R.id.action_delete)?.isEnabled = selectionMode.hasDeletableItem()
        menu.findItem(R.id.action_unstack_all)?.isVisible = selectionMode.onlyOneSimilarSelected()
        super.onPrepareActionModeMenuItem(menu)
    }

    override fun onActionModeItemClicked(item: MenuItem?) {
        val selectionDataSource = selectionModeManager.provideDataSource(key())

        // Items that map to an ImageOp go to doImageOp; only the remaining ids are handled by the
        // when below.
        val imageOp = ImageOp.fromMenuItem(item)
        if (imageOp != ImageOp.UNKNOWN) {
            doImageOp(imageOp)
            return
        }

        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (item?.itemId) {
            R.id.action_backup_now -> {
                // When every selected image is a backup duplicate, only a dialog with the
                // selection count is shown; otherwise only the album-eligible images are backed up
                // and selection mode ends.
                if (selectionDataSource.isAllImagesBackupDuplicated()) {
                    context?.let {
                        DialogHelper.getAllBackupNowItemsDuplicatedDialog(
                            it,
                            DIALOG_BACKUP_DUPLICATE,
                            selectionDataSource.type1ImageList.size
                        )
                            .showIfNotShowing(childFragmentManager)
                    }
                } else {
                    mViewModel.backupSelectedItemNow(
                        selectionDataSource.canAddToAlbumType1ImageList
                    )
                    selectionModeManager.leaveSelectionMode(key())
                }
            }
            R.id.action_unstack_all -> {
                // Logged with the LIST trigger point before the similar stack is unstacked through
                // the image repository.
                firebaseAnalyticsHelper.logUnstack(FirebaseAnalyticsHelper.StackOpTriggerPoint.LIST)
                selectionModeManager.unstackSimilar(key(), mViewModel.imageRepo)
            }
        }
    }

    /**
     * A null isFlatten means the user has not yet chosen whether to flatten a similar group.
     * Delete is handled before that check and then falls to the else branch of the when. Any other
     * op with a similar group selected opens the bottom sheet and returns.
     */
    @VisibleForTesting
    fun doImageOp(imageOp: ImageOp, isFlatten: Boolean? = null) {
        val selectionMode = selectionModeManager.provideDataSource(key())

        if (imageOp.isDelete()) {
            // Returns without opening DeleteActivity when no delete action could be created.
            DeleteOpManager.createDeleteAction(selectionModeManager, key())
                ?: return

            context?.also { context ->
                mViewModel.imageRepo.unsubscribeTimeline() // no subscribe timeline when user deletes the images.
                startActivityForResult(
                    DeleteActivity.getIntent(context, key()),
                    REQUEST_DELETE_PHOTO
                )
            }
        } else if (selectionMode.isSimilarGroupSelected() && isFlatten == null) {
            askFlatten(imageOp)
            return
        }

        when (imageOp) {
            ImageOp.SHARE -> context?.let {
                try {
                    selectionModeManager.shareSelectionItems(
                        it,
                        childFragmentManager,
                        key(),
                        isFlatten
                    )
                } catch (e: SelectionModeManager.ShareTooMuchItemException) {
                    // A ShareTooMuchItemException leads only to a dialog; nothing is shared.
                    DialogHelper.showShareTooMuchItemsDialog(it)
                }
            }
            ImageOp.ADD_TO_ALBUM -> context?.also {
                startActivity(AddToAlbumActivity.getIntent(it, key(), isFlatten))
            }
            // The download starts only after the permission result arrives in
            // onRequestPermissionsResult.
            ImageOp.DOWNLOAD -> requestDownloadPermission()
            ImageOp.MOVE_TO_FOLDER -> context?.also {
                // The copy or move setup is stored in the manager before the folder chooser opens,
                // so the chooser can read it under the same key.
                selectionModeManager.setupCopyMove(key(), isFlatten)
                startActivity(FolderChooserActivity.getMoveIntent(it, mViewModel.inTeamLib, key()))
            }
            ImageOp.COPY_TO_FOLDER -> context?.also {
                selectionModeManager.setupCopyMove(key(), isFlatten)
                startActivity(FolderChooserActivity.getCopyIntent(it, key()))
            }
            ImageOp.EDIT_TAG -> context?.also { context ->
                val selectionList = FlattenUtils.flattenIfRequire(selectionMode.hasRemoteImageList, isFlatten)
                val list = selectionList.map { it.itemId }

                startActivityForResult(
                    EditTagActivity.getIntent(
                        context, ArrayList(list), mViewModel.inTeamLib
                    ),
                    REQUEST_EDIT_TAG
                )
            }
            ImageOp.EDIT_RATING -> SetRatingsFragment.getInstance(isFlatten)
                .show(childFragmentManager, "")
            else -> {}
        }
    }

    private fun requestDownloadPermission() {
        PermissionUtil.requestPermission(
            this,
            PermissionUtil.getWriteExternalStoragePermissions(),
            PermissionUtil.RequestCode.DOWNLOAD_PHOTOS)
    }

    private fun requestNotificationPermission() {
        PermissionUtil.requestPermission(
            this,
            PermissionUtil.getNotificationPermissionList(),
            PermissionUtil.RequestCode.NOTIFICATION_PERMISSION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A denied storage request shows the no-permission dialog, but only when the host is a
        // MainActivity. When granted and the notification prompt has not been shown, the prompt
        // appears and its action requests notification permission. Otherwise the download starts
        // with the bottom sheet's last decision.
        if (requestCode == PermissionUtil.RequestCode.DOWNLOAD_PHOTOS.value) {
            if (!PermissionUtil.areAllGranted(grantResults)) {
                (activity as? MainActivity?)?.showNoStoragePermissionDialog()
            } else if (!mViewModel.hasShownNotificationPermissionRequest) {
                NotificationPromoteDialogFragment.showIfNotShowing(childFragmentManager) {
                    requestNotificationPermission()
                }
            } else {
                selectionModeManager.downloadSelectionItems(
                    key(),
                    StackOpBottomSheet.lastDecision
                )
            }
        } else if (requestCode == PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value) {
            // The download starts after the notification request whatever the user answered,
            // called with only the key.
            selectionModeManager.downloadSelectionItems(key())
        }
    }

    override fun scrollToTop() {
        if (this::mBinding.isInitialized) {
            (imageRecyclerView.layoutManager as? LinearLayoutManager)?.apply {
                val firstVisibleItemPosition = findFirstVisibleItemPosition()
                // From far down it jumps to position 100 first, so the smooth scroll animates
                // across at most about 100 rows instead of the whole list.
                if (firstVisibleItemPosition >= 100)
                    imageRecyclerView.scrollToPosition(100)
                imageRecyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun setRecyclerViewBottomMargin(newBottomMargin: Int) {
        if (this::mBinding.isInitialized) {
            val lp = imageRecyclerView.layoutParams as MarginLayoutParams
            // Layout params are reassigned only when the margin really changes, which avoids an
            // extra layout pass.
            if (newBottomMargin != lp.bottomMargin) {
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, newBottomMargin)
                imageRecyclerView.layoutParams = lp
            }
        }
    }

    override fun onForceRefreshList() {
        // Resets progress flags and refreshes the panels before the forced reload, then returns to
        // the top and updates the capsule.
        mViewModel.loadingPanelHelper.resetProgressFlags()
        refreshLoadingPanelVisibility()
        mViewModel.listTimeline(true)
        imageRecyclerView.scrollToPosition(0)
        capsuleHelper?.updateViewMode()
    }

    override fun onForceRefreshIconIndicator() {
        // Rebinds every row with the indicator payload only, leaving the rest of each row
        // unchanged.
        mAdapter.notifyItemRangeChanged(0, timelineList.size, "payload_item_indicator")
    }

    override fun onEnterSelectionMode() {
        setEnableRefreshing(false)
        // Raises the bottom margin to the selection menu height so the last rows stay above that
        // menu; leaving selection does not reset it here.
        val newMargin = resources.getDimensionPixelSize(R.dimen.selection_mode_icon_menu_height)
        setRecyclerViewBottomMargin(newMargin)
        mAdapter.notifyItemRangeChanged(0, timelineList.size, "payload_item_checkbox")
    }

    override fun onLeaveSelectionMode() {
        if (!isRefreshDataForbidden) {
            setEnableRefreshing(true)
        }
        // Rebinding all rows with the checkbox payload shows or hides selection checkboxes without
        // rebuilding the rows.
        mAdapter.notifyItemRangeChanged(0, timelineList.size, "payload_item_checkbox")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_EDIT_TAG -> {
                // A successful tag edit ends selection mode; a cancelled one keeps the selection.
                if (resultCode == Activity.RESULT_OK) {
                    selectionModeManager.leaveSelectionMode(key())
                }
            }
            REQUEST_DELETE_PHOTO -> {
                // The record is null when DeleteActivity returns none; then only the timeline
                // subscription is resumed.
                val record = DeleteActivity.getResultRecord(data)

                record?.also {
                    mViewModel.onDeleteComplete(it.items.toSet(), it.hasDuplicated)
                    selectionModeManager.onDeleteCompleted(key(), it.items.size, null)
                }
                mViewModel.resumeSubscribeTimeline()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun askFlatten(op: ImageOp) {
        // The bottom sheet is shown on the parent FragmentManager with the manager's action config
        // for this op and key.
        val originConfig = selectionModeManager.getActionConfig(key(), op)
        StackOpBottomSheet.showIfNotShowing(originConfig, parentFragmentManager)
    }

    companion object {
        /**
         * The request codes tell the two activity results apart in onActivityResult; the dialog id
         * is used only by the duplicate-backup dialog.
         */
        private const val DIALOG_BACKUP_DUPLICATE = 3
        private const val REQUEST_EDIT_TAG = 2
        private const val REQUEST_DELETE_PHOTO = 3
        private const val KEY_PHOTO_CHOOSER_MODE = "photo_chooser_mode"

        /**
         * Sets only the chooser flag, so in_team_lib reads as false for fragments built here.
         */
        fun getPhotoChooserMode(): TimelineFragment {
            val fragment = TimelineFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_PHOTO_CHOOSER_MODE, true)
            fragment.arguments = bundle
            return fragment
        }
    }
}
