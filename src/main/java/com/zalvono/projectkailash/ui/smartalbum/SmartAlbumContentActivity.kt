/*
 * Shows the photos of one smart album in a fast-scrolling grid and lets the user select images and
 * run operations on them; the album kind comes from the view model's type, and the grid has a
 * header item at adapter position 0. onCreate inflates the binding, loads the view model from the
 * intent extras, wires the toolbar, space tab and grid, and then subscribes to view-model LiveData
 * and Rx streams that drive payload-based adapter updates. Selection lives in the selection mode
 * manager's data source under key(), and timeline list index i is adapter position i + 1.
 * Action-mode operations go through doImageOp; for selected similar groups it first asks
 * StackOpBottomSheet and resumes in onTargetsDecided. Launched activities and dialogs report back
 * into the selection manager or the view model.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.appwidget.common.WidgetNavigateDispatcher
import com.zalvono.projectkailash.databinding.ActivitySmartAlbumContentBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.entity.ConceptTable
import com.zalvono.projectkailash.datasource.database.entity.GeocodingTable
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.item.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.item.ITimelineItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.StackOpBottomSheet
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.delete.DeleteOpManager
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxSmartAlbumItem
import com.zalvono.projectkailash.ui.operation.FlattenUtils
import com.zalvono.projectkailash.ui.operation.ImageOp
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.ui.timeline.TimelineHelper
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.capitalizeWords
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.projectkailash.widget.fastscroll.PopupIndicator
import com.zalvono.projectkailash.widget.fastscroll.SpacingDecoration
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

/**
 * Acts as the header's person-content listener for rename, as the refreshable for fast scrolling,
 * as the stack-op callback that returns flatten decisions, and as a SelectionModeScope whose key()
 * scopes every selection-manager call made here.
 */
class SmartAlbumContentActivity : ImageSelectionModeActivity(),
    SmartAlbumContentAdapter.PersonContentListener,
    BaseOnFastScrollListenerImpl.IRefreshable,
    StackOpBottomSheet.Callback,
    SelectionModeScope {
    /**
     * Every data-source lookup and selection-manager call in this class passes this key, so it
     * decides which selection set is read and written.
     */
    override fun key(): SelectionModeManager.Mode {
        return mViewModel.key()
    }

    /**
     * Header at position 0, then one row per timeline entry; the payload notifications below
     * depend on this offset.
     */
    @Inject
    lateinit var mAdapter: SmartAlbumContentAdapter
    /**
     * Assigned in setRecyclerView; refreshCurrentContent and refreshLoadingPanelVisibility touch
     * it, so they must not run before setupViews has reached that call.
     */
    internal lateinit var mRecyclerView: FastScrollRecyclerView
    /**
     * Assigned in setRecyclerView just before the first visibility refresh.
     */
    private lateinit var mLoadingPanel: View
    private lateinit var mSwipeRefreshLayout: MySwipeRefreshLayout
    /**
     * The five subscription handles are kept so onDestroy can dispose and clear each one.
     */
    private var mClickDisposable: Disposable? = null
    private var mLongClickDisposable: Disposable? = null
    private var mLocationDisposable: Disposable? = null
    private var mViewPositionDisposable: Disposable? = null
    private var mUploadStatusDisposable: Disposable? = null
    /**
     * Created lazily from viewModelFactory, so per the androidx ViewModel contract it outlives
     * configuration changes of this activity.
     */
    val mViewModel by viewModels<SmartAlbumContentViewModel> { viewModelFactory }
    private lateinit var binding: ActivitySmartAlbumContentBinding
    /**
     * Read-through getter: each access returns the view model's current list; index i here is
     * adapter position i + 1.
     */
    private val timelineItemList: List<ITimelineItem>
        get() = mViewModel.timelineHelper.timelineList
    /**
     * Used only to hand the current PersonTable to the rename flow.
     */
    @Inject
    lateinit var personSelectionModeManager: PersonSelectionModeManager

    //region Activity result launcher
    private val editTagLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            selectionModeManager.leaveSelectionMode(key())
        }
    }

    /**
     * A null result intent or null extras gives -1, which skips the update; otherwise the returned
     * id becomes the category id and content reloads from the top.
     */
    private val renamePersonLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val id = it.data?.extras?.getLong("id") ?: -1
                if (id >= 0) {
                    mViewModel.categoryId = id
                    refreshCurrentContent()
                }
            }
        }
    /**
     * If any storage permission is denied, only the no-permission dialog shows. If all are granted
     * and the notification prompt has not been shown, the promote dialog's action leads to
     * requestNotificationPermission, which downloads without the stack decision; otherwise the
     * download uses StackOpBottomSheet.lastDecision.
     */
    private val downloadPhotosLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results: Map<String, Boolean> ->
            if (!PermissionUtil.areAllGranted(results)) {
                showNoStoragePermissionDialog()
            } else {
                if (!mViewModel.hasShownNotificationPermissionRequest) {
                    NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) {
                        requestNotificationPermission()
                    }
                } else {
                    selectionModeManager.downloadSelectionItems(
                        key(),
                        StackOpBottomSheet.lastDecision
                    )
                }
            }
        }
    /**
     * Only a non-null result record is reported, with its item count; without a record nothing
     * reaches the selection manager.
     */
    private val imageOpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        DeleteActivity.getResultRecord(result.data)?.let { resultRecord ->
            selectionModeManager.onDeleteCompleted(key(), resultRecord.items.size, null)
        }
    }

    //endregion
    fun requestNotificationPermission() {
        if (!PermissionUtil.hasNotificationPermission(this)) {
            requestPermissions(
                PermissionUtil.getNotificationPermissionList(),
                PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value
            )
        } else {
            selectionModeManager.downloadSelectionItems(key())
        }
    }

    /**
     * For the notification request code the download runs whatever grantResults contain; other
     * codes go to the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value) {
            selectionModeManager.downloadSelectionItems(key())
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // ===========================================================================
    // Override Callback methods
    // ===========================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initViewModel()
        setupViews()
        observeData()

        // This action string is the one set by getStartFromWidgetIntent.
        if (intent.action == "action_started_from_widget") {
            WidgetNavigateDispatcher.tryWidgetNavigate(this)
        }
    }

    private fun initView() {
        binding = ActivitySmartAlbumContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Without extras init is skipped and the view model keeps its defaults.
     */
    private fun initViewModel() {
        intent.extras?.let {
            mViewModel.init(it)

            // finish() does not return from onCreate, so the rest of the setup still runs for this
            // activity.
            if (mViewModel.type.isMap() && mViewModel.mLatLngBounds == null) {
                // map content without bounds cannot be shown, exit
                finish()
            }
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        if (mViewModel.type.isGenerateFromTimeline()) {
            // Timeline-generated types use the type's localized name; all other types use the
            // title passed in the extras.
            binding.toolbarTitle.setText(mViewModel.type.getDisplayName(this))
        } else {
            binding.toolbarTitle.text = mViewModel.title
        }
        binding.toolbar.setNavigationIcon(R.drawable.bt_back)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. Example: toolbar height 200 and top inset 60; offset -150 gives 50, which is
        // below 60, so status bar contrast is enforced. Outside selection the grid's bottom margin
        // follows the same sum, 200 when expanded and 0 when fully collapsed; in selection mode
        // the margin stays at the action menu height.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset: Int ->
            val adjustVerticalOffset = verticalOffset + binding.toolbar.height
            enforceStatusBarContrast(adjustVerticalOffset < binding.toolbar.insets.top)
            if (!isSelecting()) {
                setRecyclerViewBottomMargin(verticalOffset + binding.toolbar.height)
            }
        })
        // Must be set before setRecyclerView, because the first refreshLoadingPanelVisibility
        // there writes isRefreshing.
        mSwipeRefreshLayout = binding.refreshLayout
        mSwipeRefreshLayout.setOnRefreshListener { mViewModel.refresh(false) }
        setRecyclerView()
        // Runs after setRecyclerView because determineSupportSpace may call refreshCurrentContent,
        // which scrolls the grid.
        setSpaceTab()
    }

    private fun setSpaceTab() {
        determineSupportSpace()
        binding.toolbarSpaceContainer.setOnClickListener {
            showSwitchSpaceBottomSheet()
        }
    }

    /**
     * Decision table: a type that is neither timeline-generated nor space-capable finishes. For
     * timeline-generated types, no library displayed finishes; team hidden while viewing team
     * switches to personal; personal hidden while viewing personal switches to team; each switch
     * reloads. The tab is updated in every case, including after finish(). It runs on create, on
     * resume and on settings-permission changes.
     */
    private fun determineSupportSpace() {
        if (!(mViewModel.type.isGenerateFromTimeline() || mViewModel.isSupportSpace)) {
            finish()
        } else if (mViewModel.type.isGenerateFromTimeline()) {
            if (!mViewModel.isDisplayPersonalLib && !mViewModel.isDisplayTeamLib) {
                finish()
            } else if (!mViewModel.isDisplayTeamLib && mViewModel.inTeamLib) {
                mViewModel.inTeamLib = false
                refreshCurrentContent()
            } else if (!mViewModel.isDisplayPersonalLib && !mViewModel.inTeamLib) {
                mViewModel.inTeamLib = true
                refreshCurrentContent()
            }
        }
        setSelectSpaceTab()
    }

    private fun setSelectSpaceTab() {
        // The label follows inTeamLib, and the tab shows only when the view model says it is
        // needed.
        binding.tvToolbarSpace.setText(if (mViewModel.inTeamLib) R.string.team_space else R.string.personal_space)
        binding.toolbarSpaceContainer.visibility = (mViewModel.isNeedShowSpaceTab).toVisibility()

        // The title uses LF5 when the space tab shares the toolbar and LF3 when it does not.
        TextViewCompat.setTextAppearance(
            binding.toolbarTitle,
            if (mViewModel.isNeedShowSpaceTab) {
                R.style.LF5
            } else {
                R.style.LF3
            },
        )
    }

    /**
     * Flags are reset before the visibility refresh, so that refresh sees the reset state; the
     * list then reloads and the grid returns to the top.
     */
    private fun refreshCurrentContent() {
        mViewModel.loadingPanelHelper.resetProgressFlags()
        refreshLoadingPanelVisibility()
        mViewModel.listContent(true)
        mRecyclerView.scrollToPosition(0)
    }

    private fun showSwitchSpaceBottomSheet() {
        // The check mark reflects the current space; both ids are handled in
        // onBottomSheetItemSelected, which ignores a pick of the space already shown.
        val checkedId = if (mViewModel.inTeamLib) {
            R.id.action_team_space
        } else {
            R.id.action_personal_space
        }
        MainDialogFragment.getCheckableInstance(
            R.menu.bottom_sheet_home_switch_space,
            checkedId,
        )
            .show(supportFragmentManager, "")
    }

    private fun setRecyclerView() {
        // The same data source receives drag-selection changes, so selection state is shared with
        // the menus and selection mode.
        val dataSource = selectionModeManager.provideDataSource(key())
        mRecyclerView = binding.contentRecyclerView
        mLoadingPanel = binding.loadingPanel.root
        refreshLoadingPanelVisibility()
        // Only person albums register the header listener used for rename.
        if (mViewModel.type.isPerson()) {
            mAdapter.setPersonContentListener(this)
        }
        mRecyclerView.fastScrollDelegate.run {
            val indicator = PopupIndicator
                .Builder(mRecyclerView)
                .build()
            initIndicatorPopup(indicator)
            // The empty anonymous subclass passes this activity as the refreshable, so fast
            // scrolling can reach setEnableRefreshing.
            setOnFastScrollListener(object : BaseOnFastScrollListenerImpl(this@SmartAlbumContentActivity) {})
        }
        val onSelectListener = MyDragSelectListener()
            .withSelectListener { start: Int, end: Int, isSelected: Boolean ->
                // adapter positions are shifted by the header item
                val from = getContentPosition(minOf(start, end))
                // Example: a drag from adapter position 5 back to 2 gives from = 1 and to = 4, so
                // timeline indices 1 to 4 are taken and non-image entries are dropped. Positions 0
                // and 1 both map to index 0.
                val to = getContentPosition(maxOf(start, end))
                val images = timelineItemList
                    .filterIndexed { index, _ -> index in from..to }
                    .filterIsInstance<TimelineImage>()
                dataSource.setSelected(images, isSelected)
            }
            .activatedBySelectionMode(selectionModeManager)
        // Column count uses the DAY view mode sizing, the same mode as the spacing width below.
        val spanCount =
            Utils.calculateImageColumns(this, TimelineAdapter.ViewMode.DAY)
        // The layout manager gets the adapter, its view-type count and whether the type is
        // timeline-generated.
        val layoutManager = FastScrollGridLayoutManager(
            this, mAdapter, spanCount, SmartAlbumContentAdapter.VIEW_TYPE_COUNT,
            mViewModel.type.isGenerateFromTimeline()
        )
        mAdapter.run {
            // Click streams are subscribed before the adapter is attached, and the handles are
            // kept for onDestroy.
            mClickDisposable = subscribeClick(this@SmartAlbumContentActivity)
            mLongClickDisposable = subscribeLongClick(this@SmartAlbumContentActivity)
            initProviders(mViewModel, this@SmartAlbumContentActivity, onSelectListener)
            mRecyclerView.adapter = this
        }
        mRecyclerView.addOnItemTouchListener(onSelectListener)
        mRecyclerView.layoutManager = layoutManager
        // A null item animator disables change animations, so the many payload updates redraw rows
        // in place.
        mRecyclerView.itemAnimator = null
        setRecyclerViewDecoration(this)
    }

    /**
     * Disabling is always applied; enabling is skipped while data refresh is forbidden. The
     * isInitialized check covers calls made before setupViews assigns the layout.
     */
    override fun setEnableRefreshing(enable: Boolean) {
        if (::mSwipeRefreshLayout.isInitialized &&
            (!enable || !isRefreshDataForbidden())
        ) {
            mSwipeRefreshLayout.isEnabled = enable
        }
    }

    private fun setRecyclerViewDecoration(context: Context) {
        // The first decoration is removed, so repeated calls do not add spacing twice.
        if (mRecyclerView.itemDecorationCount > 0) {
            mRecyclerView.removeItemDecorationAt(0)
        }
        val gridMinIntervalWidth = Utils.getGridMinIntervalWidth(context, TimelineAdapter.ViewMode.DAY)
        val itemDecoration = SpacingDecoration(gridMinIntervalWidth)
        mRecyclerView.addItemDecoration(itemDecoration)
        (mRecyclerView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            -gridMinIntervalWidth,
            0,
            -gridMinIntervalWidth,
            0
        )
    }

    private fun observeData() {
        // A non-empty list updates rows 1..size with a location payload and leaves the header
        // alone; an empty list forces a full rebind. Info, the menu and the loading panel are then
        // refreshed because they all depend on the list.
        mViewModel.smartAlbumContentLiveData.observe(this) { timelineHelper: TimelineHelper ->
            if (!timelineHelper.timelineList.isNullOrEmpty()) {
                mAdapter.notifyItemRangeChanged(
                    1,
                    timelineHelper.timelineList.size,
                    "payload_force_calculate_location"
                )
            } else {
                mAdapter.notifyDataSetChanged()
            }
            mViewModel.refreshInfo()
            invalidateOptionsMenu()
            refreshLoadingPanelVisibility()
        }
        // Person albums refresh only the header. Concept albums reached from search ignore the
        // threshold. GeocodingTable is tested before the general base info, so a geocoding item
        // sets its display name as the title. A concept item that is not a ConceptTable falls
        // through to the later branches.
        mViewModel.smartAlbumInfoLiveData.observe(this) { item: ISmartAlbumItem? ->
            if (mViewModel.type.isPerson()) {
                mAdapter.notifyItemChanged(0, "payload_person_info")
            } else if (mViewModel.type.isConcept() &&
                item is ConceptTable
            ) {
                if (!mViewModel.enterFromSearch) {
                    mAdapter.setDisplayThreshold(item.displayThreshold)
                }
            } else if (item is GeocodingTable) {
                binding.toolbarTitle.text = item.displayName
            } else if (item is ISmartAlbumBaseInfo) {
                binding.toolbarTitle.text = item.name
            }
        }
        // Only the header row (position 0) shows existing albums.
        mViewModel.existingAlbumsLiveData.observe(this) {
            mAdapter.notifyItemChanged(
                0, "payload_existing_albums"
            )
        }
        // The emitted value is ignored; every row, header included, recomputes location.
        mLocationDisposable = mViewModel.headerRefreshIndexObservable
            .subscribe { _ ->
                mAdapter.notifyItemRangeChanged(
                    0,
                    mAdapter.itemCount,
                    "payload_force_calculate_location"
                )
            }
        // Positions outside 0..itemCount-1 are ignored. The offset puts the item's top edge half
        // the grid height below the start; with a 1200 px grid it lands 600 px down.
        mViewPositionDisposable = mViewModel
            .albumContentPositionObservable
            .subscribe { position ->
                if (0 <= position && position < mAdapter.itemCount) {
                    val offset = mRecyclerView.height / 2
                    (mRecyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                        position,
                        offset
                    )
                }
            }
        // Work is subscribed on io and results observed on ui, so notifyItemChanged runs on the
        // main thread. Errors go to an empty consumer, which ends the stream without reporting
        // anything.
        mUploadStatusDisposable = mViewModel
            .refreshUploadStateIconObservable
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({ itemId ->
                val position = mViewModel.timelineHelper.timelineList.indexOfFirst {
                    it is TimelineImage && itemId != null && it.itemId == itemId
                }
                if (position != -1) {
                    mAdapter.notifyItemChanged(
                        position + 1,
                        "payload_item_backup_status"
                    )
                }
            }, Functions.emptyConsumer())
        mViewModel.refreshLoadingPanelLiveData.observe(this) { refreshLoadingPanelVisibility() }
    }

    /**
     * Until the view reports it is initialised only the loading panel shows; afterwards exactly
     * one of grid and empty view is visible. The swipe spinner stops in both cases.
     */
    private fun refreshLoadingPanelVisibility() {
        if (mViewModel.loadingPanelHelper.isViewInited) {
            mRecyclerView.visibility = mViewModel.timelineHelper.timelineList.isNotEmpty().toVisibility()
            binding.emptyView.root.visibility = mViewModel.timelineHelper.timelineList.isEmpty().toVisibility()
            mLoadingPanel.visibility = View.GONE
        } else {
            mRecyclerView.visibility = View.GONE
            binding.emptyView.root.visibility = View.GONE
            mLoadingPanel.visibility = View.VISIBLE
        }
        mSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Back presses are intercepted while selecting, pull-to-refresh is off, and the bottom margin
     * makes room for the action menu.
     */
    override fun onEnterSelectionMode() {
        super.onEnterSelectionMode()
        interceptBackPressed = true
        setEnableRefreshing(false)
        setRecyclerViewBottomMargin(actionMenuHeightDimen)
        refreshAdapterSelection()
    }

    /**
     * Undoes the selection-mode state. The app bar expands without animation, and the margin goes
     * to 0 until the next offset callback sets it again. The superclass always gets this
     * activity's toolbar, not the argument.
     */
    override fun onLeaveSelectionMode(toolbar: Toolbar?) {
        interceptBackPressed = false
        setEnableRefreshing(true)
        refreshAdapterSelection()
        binding.appBarLayout.setExpanded( /* expanded = */true, /* animate = */false)
        setRecyclerViewBottomMargin(0)

        // leave selection mode, update data source.
        mViewModel.listContent()

        super.onLeaveSelectionMode(binding.toolbar)
    }

    /**
     * The layout params are written back only on a real change, so repeated offset callbacks with
     * the same value cause no relayout.
     */
    private fun setRecyclerViewBottomMargin(newBottomMargin: Int) {
        val marginLayoutParams = mRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        if (newBottomMargin != marginLayoutParams.bottomMargin) {
            marginLayoutParams.setMargins(
                marginLayoutParams.leftMargin,
                marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin,
                newBottomMargin
            )
            mRecyclerView.layoutParams = marginLayoutParams
        }
    }

    override fun onSelectedCountUpdated(count: Int) {
        super.onSelectedCountUpdated(count)
        refreshAdapterSelection()
    }

    /**
     * Only timeline rows get the checkbox payload; the header at position 0 is left out.
     */
    private fun refreshAdapterSelection() {
        mAdapter.notifyItemRangeChanged(
            1,
            timelineItemList.size,
            "payload_item_checkbox"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Search is hidden when this screen was opened from search.
        menu?.findItem(R.id.action_search)?.isVisible = !mViewModel.enterFromSearch
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val dataSource = selectionModeManager.provideDataSource(key())
        return when (item.itemId) {
            R.id.action_select_all -> {
                // Toggle: if the selected count equals the image count, all are deselected,
                // otherwise all are selected. With 10 images, 10 selected clears the selection and
                // 7 selected selects all 10.
                val allSelected = dataSource.selectedItemCount == mViewModel.timelineHelper.timelineImages.size
                dataSource.setSelected(mViewModel.timelineHelper.timelineImages, !allSelected)
                refreshAdapterSelection()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu?) {
        bottomSheetMenuInflater.inflate(R.menu.bottom_sheet_smart_content, menu)
        super.onCreateBottomSheetOptionsMenu(menu)
    }

    override fun onPrepareBottomSheetOptionsMenu(menu: Menu?) {
        // Select and slideshow need content; rename also requires a person album.
        menu?.findItem(R.id.action_select)?.isVisible = !timelineItemList.isEmpty()
        menu?.findItem(R.id.action_slideshow)?.isVisible = !timelineItemList.isEmpty()
        menu?.findItem(R.id.action_rename)?.isVisible = mViewModel.type.isPerson() && !timelineItemList.isEmpty()
        super.onPrepareBottomSheetOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        when (item?.itemId) {
            R.id.action_select -> enterSelectionMode(SelectionModeManager.Mode.SMART_ALBUM)
            // Every slideshow starts at position 0. The intent is picked by type in the order map,
            // person, concept, then the generic smart-album intent.
            R.id.action_slideshow -> startActivity(
                if (mViewModel.type.isMap()) {
                    LightboxActivity.getMapContentIntent(this, 0, mViewModel.inTeamLib, true)
                } else if (mViewModel.type.isPerson()) {
                    LightboxActivity.getStartPeopleIntent(this, 0, mViewModel.lightboxSmartAlbumItem, true, mViewModel.title)
                } else if (mViewModel.type.isConcept()) {
                    LightboxActivity.getStartConceptIntent(this, 0, mViewModel.lightboxSmartAlbumItem, true, mViewModel.title, mViewModel.displayThreshold)
                } else {
                    LightboxActivity.getStartSmartAlbumIntent(this, 0, mViewModel.lightboxSmartAlbumItem, true)
                }
            )
            R.id.action_rename -> onShowRenamePersonActivity()
            R.id.action_remove_selected_from_person -> showRemoveSelectedFromPersonDialog()
            R.id.action_remove_selected_rename -> mViewModel.getFaceListAndStartConfirmFace(this)
            // Switching reloads only when the space actually changes; the tab label is updated
            // after the reload starts.
            R.id.action_team_space -> {
                if (!mViewModel.inTeamLib) {
                    mViewModel.inTeamLib = true
                    refreshCurrentContent()
                    setSelectSpaceTab()
                }
            }
            R.id.action_personal_space -> {
                if (mViewModel.inTeamLib) {
                    mViewModel.inTeamLib = false
                    refreshCurrentContent()
                    setSelectSpaceTab()
                }
            }
            else -> super.onBottomSheetItemSelected(item)
        }
    }

    /**
     * Space availability is re-checked on each resume, and content reloads unless refresh is
     * forbidden.
     */
    override fun onResume() {
        super.onResume()
        determineSupportSpace()
        if (!isRefreshDataForbidden()) {
            mViewModel.listContent(true)
        }
    }

    /**
     * View-model work and all five subscriptions are released before the superclass tears down.
     */
    override fun onDestroy() {
        mViewModel.disposeAll()
        mLocationDisposable?.dispose()
        mLocationDisposable = null
        mLongClickDisposable?.dispose()
        mLongClickDisposable = null
        mClickDisposable?.dispose()
        mClickDisposable = null
        mViewPositionDisposable?.dispose()
        mViewPositionDisposable = null
        mUploadStatusDisposable?.dispose()
        mUploadStatusDisposable = null
        super.onDestroy()
    }

    /**
     * Maps adapter positions to timeline indices. The header (0) and the first row (1) both give
     * 0; position 5 gives 4.
     */
    fun getContentPosition(adapterPosition: Int): Int {
        return if (adapterPosition == 0) {
            0
        } else {
            adapterPosition - 1
        }
    }

    override fun onUserSettingsPermissionChanged() {
        determineSupportSpace()
        super.onUserSettingsPermissionChanged()
    }

    override fun onPrepareActionModeMenuItem(menu: Menu) {
        val source = selectionModeManager.provideDataSource(key())

        val setCoverItem = menu.findItem(R.id.action_set_as_cover)
        // Set-as-cover needs the view model's permission and exactly one remote image selected.
        setCoverItem?.isVisible = mViewModel.canSetCover && source.onlyOneRemoteImageSelected()

        val removeFromAlbumItem = menu.findItem(R.id.action_remove_selected)
        removeFromAlbumItem?.run {
            isVisible = mViewModel.type.canRemoveFromAlbum
            // Person albums pick the plural title for more than one selected item; concept albums
            // use the remove-from-album title; other types get a null title.
            title = when {
                mViewModel.type.isPerson() ->
                    if (source.selectedItemCount > 1) {
                        this@SmartAlbumContentActivity.getString(R.string.str_remove_selected_photos_plurals)
                    } else {
                        this@SmartAlbumContentActivity.getString(R.string.str_remove_selected_photos)
                    }

                mViewModel.type.isConcept() -> this@SmartAlbumContentActivity.getString(R.string.str_remove_from_album)
                else -> null
            }
        }

        // Delete stays visible but is disabled when nothing selected can be deleted.
        menu.findItem(R.id.action_delete)?.apply {
            isEnabled = source.hasDeletableItem()
        }

        menu.findItem(R.id.action_download)?.run { isVisible = source.onlyRemoteImageSelected() }
        menu.findItem(R.id.action_edit_tag)?.run { isVisible = source.onlyRemoteImageSelected() }
        menu.findItem(R.id.action_edit_rating)?.run { isVisible = source.onlyRemoteImageSelected() }
        // Unstack needs a single similar item selected inside a similar album.
        menu.findItem(R.id.action_unstack_all)?.run { isVisible = source.onlyOneSimilarSelected() && mViewModel.type.isSimilar() }

        super.onPrepareActionModeMenuItem(menu)
    }

    override fun onActionModeMenuItemSelected(item: MenuItem?) {
        val source = selectionModeManager.provideDataSource(key())
        // Menu items that map to an ImageOp are handled by doImageOp and skip the id checks below.
        val op = ImageOp.fromMenuItem(item)
        if (op != ImageOp.UNKNOWN) {
            doImageOp(op)
            return
        }
        when (item?.itemId) {
            R.id.action_set_as_cover -> mViewModel.setSelectedItemAsCover(this)
            R.id.action_remove_selected -> {
                if (mViewModel.type.isPerson()) {
                    val removeString = getString(
                        if (mViewModel.title.isEmpty()) {
                            R.string.str_remove_selected_photos_from_person
                        } else {
                            R.string.str_reassign_remove_face
                        }
                    )
                    val removeSelectedFromPersonString = String.format(removeString, mViewModel.title)

                    MainDialogFragment().run {
                        val menuBuilder = MenuBuilder(this@SmartAlbumContentActivity).also { builder ->
                            MenuInflater(this@SmartAlbumContentActivity).inflate(
                                R.menu.bottom_sheet_person_content_remove_selected,
                                builder
                            )
                            builder.findItem(R.id.action_remove_selected_from_person)?.title = removeSelectedFromPersonString
                        }
                        this.setMenuItemList(menuBuilder)
                        this.show(supportFragmentManager, "")
                    }
                } else if (mViewModel.type.isConcept()) {
                    // True when fewer images would remain than the display threshold. Example: 12
                    // images, 5 selected, threshold 10 leaves 7, which is under 10, so the
                    // concept-deletion variant is shown.
                    val shouldDeleteConcept = mViewModel.timelineHelper.timelineImages.size - source.selectedItemCount < mViewModel.displayThreshold

                    DialogHelper.showRemoveFromConceptDialog(
                        this@SmartAlbumContentActivity,
                        DIALOG_REMOVE_PHOTOS_FROM_CONCEPT,
                        mViewModel.title,
                        shouldDeleteConcept
                    )
                }
            }
            R.id.action_unstack_all -> mViewModel.unstackSelectedItem()
            else -> super.onActionModeMenuItemSelected(item)
        }
    }

    /** A null isFlatten means no stack decision has been made yet. */
    private fun doImageOp(op: ImageOp, isFlatten: Boolean? = null) {
        val source = selectionModeManager.provideDataSource(key())
        when {
            op.isDelete() -> checkItemsToDelete()
            mViewModel.type == AlbumRepository.SmartAlbumType.SIMILAR &&
                source.isSimilarGroupSelected() &&
                isFlatten == null -> {
                askFlatten(op)
                return
            }
        }

        when (op) {
            ImageOp.SHARE -> {
                try {
                    // Too many items shows a dialog instead of sharing.
                    selectionModeManager.shareSelectionItems(this, supportFragmentManager, key(), isFlatten)
                } catch (e: SelectionModeManager.ShareTooMuchItemException) {
                    DialogHelper.showShareTooMuchItemsDialog(this)
                }
            }
            ImageOp.ADD_TO_ALBUM -> {
                startActivity(AddToAlbumActivity.getIntent(this, key(), isFlatten))
            }
            ImageOp.DOWNLOAD -> {
                // isFlatten is not passed here; the permission callback reads
                // StackOpBottomSheet.lastDecision instead.
                downloadPhotosLauncher.launch(PermissionUtil.getWriteExternalStoragePermissions())
            }
            ImageOp.EDIT_TAG -> {
                // The item ids come from the remote image list, flattened or not according to the
                // decision.
                val itemIds = FlattenUtils
                    .flattenIfRequire(source.hasRemoteImageList, isFlatten)
                    .map { it.itemId }
                val intent = EditTagActivity.getIntent(this, ArrayList(itemIds), mViewModel.inTeamLib)
                editTagLauncher.launch(intent)
            }
            ImageOp.EDIT_RATING -> {
                SetRatingsFragment
                    .getInstance(isFlatten)
                    .show(supportFragmentManager, "")
            }
            else -> {}
        }
    }

    /**
     * showIfNotShowing keeps repeated taps from stacking sheets; the choice returns through
     * onTargetsDecided.
     */
    private fun askFlatten(op: ImageOp) {
        StackOpBottomSheet.showIfNotShowing(
            selectionModeManager.getActionConfig(key(), op),
            supportFragmentManager
        )
    }

    private fun showRemoveSelectedFromPersonDialog() {
        val dataSource = selectionModeManager.provideDataSource(key())

        // Despite its name, this holds the number of images that would remain after removal.
        val shouldDeletePerson = mViewModel.timelineHelper.timelineImages.size - dataSource.selectedItemCount
        val descriptionRes =
            if (shouldDeletePerson != 0 && (mViewModel.title.isNotEmpty() || shouldDeletePerson > 1)) {
                R.string.str_remove_selected_photos_from_person_desc
            } else {
                R.string.str_remove_selected_photos_from_person_desc_less_than_two
            }
        SimpleAlertDialog.createPositiveNegativeDialog(
            DIALOG_REMOVE_PHOTOS_FROM_PERSON,
            0,
            this.getString(
                R.string.str_remove_selected_photos
            ).capitalizeWords(),
            this.getString(descriptionRes),
            this.getString(R.string.str_remove),
            this.getString(R.string.str_cancel),
            false
        ).showIfNotShowing(supportFragmentManager)
    }

    /**
     * The PersonTable is stored only when the info really is one; the rename result arrives in
     * renamePersonLauncher.
     */
    override fun onShowRenamePersonActivity() {
        (mViewModel.smartAlbumInfo as? PersonTable)?.let {
            personSelectionModeManager.currentRenamePersonTable = it
        }
        val renameIntent = RenamePersonActivity.getRenameIntent(
            this,
            mViewModel.categoryId,
            mViewModel.title,
            mViewModel.inTeamLib
        )
        renamePersonLauncher.launch(renameIntent)
    }

    private fun checkItemsToDelete() {
        // Without a delete action nothing happens. If the user has not confirmed and the album
        // would be hidden, a confirm dialog comes first. A positive answer marks the manager's
        // pending action confirmed and calls this method again.
        DeleteOpManager.createDeleteAction(selectionModeManager, key())?.let { action ->
            if (!action.userConfirmed && mViewModel.checkAlbumHideAfterDelete()) {
                DialogHelper.showConfirmDeleteConceptDialog(
                    this@SmartAlbumContentActivity,
                    DIALOG_DELETE_SELECTION_FILES,
                    selectionModeManager.getSelectedItemCount(key())
                )
            } else {
                val intent = DeleteActivity.getIntent(
                    this,
                    key(),
                    if (mViewModel.type.isSimilar()) null else false
                )
                imageOpLauncher.launch(intent)
            }
        }
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // Only positive answers act; every result still reaches the superclass.
        if (result == DialogInterface.BUTTON_POSITIVE) {
            when (dialogID) {
                DIALOG_DELETE_SELECTION_FILES -> {
                    selectionModeManager.pendingSyncAction?.userConfirmed = true
                    checkItemsToDelete()
                }
                DIALOG_REMOVE_PHOTOS_FROM_PERSON -> {
                    mViewModel.removePhotosFromPersonAlbum()
                }
                DIALOG_REMOVE_PHOTOS_FROM_CONCEPT -> {
                    mViewModel.removePhotosFromConceptAlbum()
                }
            }
        }
        super.onDialogResult(dialogID, result, extra)
    }

    /**
     * Dismissing the sheet without a decision leaves the operation undone.
     */
    override fun onSheetDismiss() {}

    /**
     * Re-entry point for doImageOp, now with a non-null decision so the stack question is skipped.
     */
    override fun onTargetsDecided(op: ImageOp, flatten: Boolean) {
        doImageOp(op, flatten)
    }

    companion object {
        /**
         * The three ids are distinct so onDialogResult can tell the dialogs apart.
         */
        private const val DIALOG_DELETE_SELECTION_FILES = 1
        private const val DIALOG_REMOVE_PHOTOS_FROM_PERSON = 3
        private const val DIALOG_REMOVE_PHOTOS_FROM_CONCEPT = 4

        /**
         * The extras built here are what mViewModel.init reads in initViewModel.
         */
        fun getIntent(
            context: Context,
            type: AlbumRepository.SmartAlbumType,
            categoryId: Long,
            inTeamLib: Boolean,
            title: String = "",
            enterFromSearch: Boolean = false
        ): Intent {
            return Intent(context, SmartAlbumContentActivity::class.java).apply {
                putExtras(
                    SmartAlbumContentViewModel.getSmartAlbumExtra(
                        type,
                        categoryId,
                        inTeamLib,
                        title,
                        enterFromSearch
                    )
                )
            }
        }

        /**
         * Takes no category id, and inTeamLib may be null.
         */
        fun getIntent(
            context: Context,
            type: AlbumRepository.SmartAlbumType,
            inTeamLib: Boolean? = null,
            enterFromSearch: Boolean = false
        ): Intent {
            return Intent(context, SmartAlbumContentActivity::class.java).apply {
                putExtras(
                    SmartAlbumContentViewModel.getSmartAlbumExtra(
                        type,
                        inTeamLib = inTeamLib,
                        enterFromSearch = enterFromSearch
                    )
                )
            }
        }

        /**
         * Map variant: fixed MAP type with only the space flag.
         */
        fun getMapContentIntent(context: Context, inTeamLib: Boolean): Intent {
            return Intent(context, SmartAlbumContentActivity::class.java).apply {
                putExtras(
                    SmartAlbumContentViewModel.getSmartAlbumExtra(
                        AlbumRepository.SmartAlbumType.MAP,
                        inTeamLib = inTeamLib
                    )
                )
            }
        }

        /**
         * Adds the parcelable item and, if there is one, the widget error id to the category
         * extras, and sets the action that onCreate checks before dispatching widget navigation.
         */
        fun getStartFromWidgetIntent(
            context: Context,
            lightboxSmartAlbumItem: LightboxSmartAlbumItem,
            widgetError: WidgetError?
        ): Intent {
            return getIntent(
                context,
                lightboxSmartAlbumItem.type,
                lightboxSmartAlbumItem.categoryId,
                lightboxSmartAlbumItem.inTeamLib
            ).apply {
                putExtras(Bundle().apply {
                    putParcelable("smart_album_item", lightboxSmartAlbumItem)
                    widgetError?.let { putInt("widget_error", it.id) }
                })
                action = "action_started_from_widget"
            }
        }
    }
}
