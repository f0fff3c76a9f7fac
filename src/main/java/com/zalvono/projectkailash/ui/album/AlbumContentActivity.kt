/*
 * Shows one album's photos in a grid where adapter position 0 is the banner or cover row and each
 * later position maps onto the view model's normalAlbumContentList at index position minus one.
 * onCreate builds the layout, feeds the intent extras to the view model and sets up the views. It
 * then observes view-model LiveData to refresh adapter payloads, the options menu and the loading
 * panel. The toolbar, bottom-sheet and selection-mode menus take their visibility from view-model
 * permission flags and from the selection data source keyed by key(). Dialog results,
 * activity-result launchers, permission callbacks and EventBus events route actions back into the
 * view model or the selection manager, or close the screen.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.appwidget.common.WidgetNavigateDispatcher
import com.zalvono.projectkailash.databinding.ActivityAlbumContentBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.delete.DeleteOpManager
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity
import com.zalvono.projectkailash.ui.photorequest.EditPhotoRequestActivity
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.settings.PhotoSortSettingsFragment
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.PermissionUtil.RequestCode
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.event.AddedToAlbumEvent
import com.zalvono.projectkailash.util.event.ItemSharedChangedEvent
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.event.RefreshAlbumConditionEvent
import com.zalvono.projectkailash.util.event.RemoveTempSharingAlbumEvent
import com.zalvono.projectkailash.util.event.StartUploadEvent
import com.zalvono.projectkailash.util.setEnableStatus
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.projectkailash.widget.fastscroll.SpacingDecoration
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Passes itself to BaseOnFastScrollListenerImpl as the IRefreshable, and acts as the
 * SelectionModeScope whose key() comes from the view model.
 */
class AlbumContentActivity : ImageSelectionModeActivity(),
    BaseOnFastScrollListenerImpl.IRefreshable,
    SelectionModeScope {
    /**
     * Created lazily through the inherited viewModelFactory on first access, which happens in
     * initViewModel during onCreate.
     */
    val mViewModel: AlbumContentViewModel by viewModels { viewModelFactory }

    /**
     * Row 0 carries the album banner and rows 1 onward carry content, so every content refresh in
     * this class starts at position 1.
     */
    @Inject
    lateinit var mAdapter: AlbumContentAdapter
    private lateinit var binding: ActivityAlbumContentBinding
    private lateinit var mToolbar: Toolbar
    private lateinit var mSwipeRefreshLayout: MySwipeRefreshLayout
    private lateinit var mLoadingPanel: View
    private lateinit var mRecyclerView: FastScrollRecyclerView
    /**
     * Kept so onDestroy can dispose the adapter click subscription.
     */
    private var clickDisposable: Disposable? = null
    /**
     * Kept so onDestroy can dispose the adapter long-click subscription.
     */
    private var longClickDisposable: Disposable? = null
    /**
     * Subscription to the view model's scroll-position stream, disposed in onDestroy.
     */
    private var viewPositionDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: setupViews reads binding, which initView creates, and reads view-model
        // state, which initViewModel fills from the extras.
        initView()
        initViewModel()
        setupViews()

        mViewModel.normalAlbumImageLiveData.observe(this) {
            // Starts at 1 so the banner row is left alone, and sends no payload so content rows
            // fully rebind.
            mAdapter.notifyItemRangeChanged(1, mAdapter.itemCount)
            mViewModel.refreshInfo()
            refreshLoadingPanelVisibility()
        }

        mViewModel.refreshLoadingPanelLiveData.observe(this) {
            refreshLoadingPanelVisibility()
        }

        mViewModel.albumInfoLiveData.observe(this) {
            if (it != null) {
                // When the album was opened from the sharing tab and is no longer shared, the
                // screen closes.
                if (mViewModel.isFromSharingTab && ! it.isShared) {
                    finish()
                }
                mAdapter.notifyItemChanged(0, "payload_banner")
                invalidateOptionsMenu()
                // The freeze notice follows the album's freezeAlbum flag on every info update.
                binding.freezeAlbum.visibility = it.freezeAlbum.toVisibility()
            }
        }

        // refresh item's owner icon
        mViewModel.albumProviderMapLiveData.observe(this) {
            mAdapter.notifyItemRangeChanged(1, mAdapter.itemCount, "payload_item_provider")
        }

        // Positions outside 0 until itemCount are dropped. A valid one is scrolled so the item's
        // top sits half the list height below the list top; for example, a height of 1200 puts it
        // 600px down. Errors are swallowed by the empty consumer.
        viewPositionDisposable = mViewModel.albumContentPositionObservable.subscribe({ column ->
            if (column < 0 || column >= mAdapter.itemCount) {
                return@subscribe
            }
            val y = mRecyclerView.height / 2
            (mRecyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(column, y)
        }, Functions.emptyConsumer())

        // The content is listed only on a fresh start. After the inherited check reports
        // recreation from rotation, the data already held by the view model is reused.
        if (!isActivityRecreatedAfterRotated(savedInstanceState)) {
            mViewModel.listAlbumContent()
        }

        // This action string is set only by getStartFromWidgetIntent.
        if (intent.action == "action_started_from_widget") {
            WidgetNavigateDispatcher.tryWidgetNavigate(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Album info is reloaded on every resume, so changes made on other screens show up when
        // the user returns.
        mViewModel.updateNormalAlbumInfo()
    }

    override fun onSelectedCountUpdated(selectedCount: Int) {
        super.onSelectedCountUpdated(selectedCount)
        refreshAdapterSelection()
    }

    /**
     * Rebinds only the checkbox payload on content rows; with 30 items this touches positions 1 to
     * 30.
     */
    private fun refreshAdapterSelection() {
        mAdapter.notifyItemRangeChanged(
            1,
            mViewModel.normalAlbumContentList.size,
            "payload_item_checkbox"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_album_content, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Walks every menu item and adjusts only the add and comment entries; other ids fall through
     * unchanged.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            val size = menu.size()
            for (i in 0 until size) {
                val item = menu.getItem(i)
                when (item.itemId) {
                    R.id.action_add_to_album -> {
                        item.isVisible =
                            !mViewModel.albumType.isCondition && mViewModel.accessPermission.upload
                    }
                    R.id.action_comment -> {
                        // The comment entry appears only for shared albums, and its icon switches
                        // to the bubble variant when unread comments exist.
                        item.isVisible = mViewModel.isShared
                        item.icon = if (mViewModel.hasUnreadComment) {
                            ContextCompat.getDrawable(this, R.drawable.bt_comment_bubble)
                        } else {
                            ContextCompat.getDrawable(this, R.drawable.bt_comment)
                        }
                    }
                }
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val selectionModeDataSource = selectionModeManager.provideDataSource(key())
        when (item.itemId) {
            R.id.action_select_all -> {
                // Acts as a toggle: with 10 items and all 10 selected, selectAll is false and
                // everything is cleared; any other count selects all of them.
                val selectAll =
                    !((selectionModeDataSource.selectedItemCount == mViewModel.normalAlbumContentList.size))
                selectionModeDataSource.setSelected(mViewModel.normalAlbumContentList, selectAll)
                // Count is itemCount minus one, which covers all rows after the banner.
                mAdapter.notifyItemRangeChanged(
                    1,
                    mAdapter.itemCount - 1,
                    "payload_item_checkbox"
                )
            }
            R.id.action_add_to_album -> openAddToAlbumDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a standalone menu from the add-to-album resource and hands it to MainDialogFragment.
     * The ids action_add_by_select and action_add_by_upload are handled in
     * onBottomSheetItemSelected.
     */
    private fun openAddToAlbumDialog() {
        val dialog = MainDialogFragment()
        val menu = MenuBuilder(this)
        MenuInflater(this).inflate(R.menu.bottom_sheet_album_content_add_to_album, menu)
        val uploadItem = menu.findItem(R.id.action_add_by_upload)
        if (uploadItem != null) {
            // Upload from the device is offered only when the user setting enableHomeService is
            // on.
            uploadItem.isVisible = userSettingsManager.enableHomeService
        }
        dialog.setMenuItemList(menu)
        dialog.show(supportFragmentManager, "")
    }

    /**
     * The album entries are inflated before super so the base menu entries are added after them.
     */
    override fun onCreateBottomSheetOptionsMenu(mainMenu: Menu?) {
        bottomSheetMenuInflater.inflate(R.menu.bottom_sheet_album_content, mainMenu)
        super.onCreateBottomSheetOptionsMenu(mainMenu)
    }

    /**
     * Runs over every bottom-sheet item; ids not listed keep their inflated state.
     */
    override fun onPrepareBottomSheetOptionsMenu(menu: Menu?) {
        if (menu != null) {
            val size = menu.size()
            for (i in 0 until size) {
                val item = menu.getItem(i)
                when (item.itemId) {
                    // Selecting needs at least one item and download permission.
                    R.id.action_select -> item.isVisible =
                        (mViewModel.normalAlbumContentList.isNotEmpty()) && mViewModel.accessPermission.download
                    R.id.action_slideshow -> item.isVisible =
                        mViewModel.normalAlbumContentList.isNotEmpty()
                    R.id.action_delete_album -> item.isVisible = !mViewModel.isSharedWithMe
                    R.id.action_download_all -> {
                        // Download-all can be visible while disabled, as with an empty album when
                        // isAllCanDownload is true.
                        item.isEnabled = mViewModel.normalAlbumContentList.isNotEmpty()
                        item.isVisible = mViewModel.isAllCanDownload
                    }
                    R.id.action_create_photo_request -> {
                        item.isVisible =
                            mViewModel.supportPhotoRequest && mViewModel.userSettingsManager.enableSharing && !mViewModel.albumType.isCondition && mViewModel.accessPermission.upload
                    }
                    R.id.action_share -> {
                        item.isVisible = userSettingsManager.enableSharing && !mViewModel.isSharedWithMe
                        // With albumInfo still null, null == false is false, so sharing stays
                        // disabled until info arrives and the album is not frozen.
                        item.isEnabled = mViewModel.albumInfo?.freezeAlbum == false
                    }
                    R.id.action_view_condition_info -> {
                        val albumInfo = mViewModel.albumInfo
                        // Condition info needs a condition album with loaded info, not frozen, and
                        // not shared with this user.
                        item.isVisible = mViewModel.albumType.isCondition
                                && albumInfo != null
                                && !albumInfo.freezeAlbum
                                && !mViewModel.isSharedWithMe
                    }
                    R.id.action_rename_album -> item.isVisible = !mViewModel.isSharedWithMe
                }
            }
        }
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        val bottomSheetActionId = item?.itemId
        // A null item gives a null id, which matches no branch and goes to super.
        when (bottomSheetActionId) {
            R.id.action_sort -> {
                openSortSettingsDialog()
            }
            R.id.action_view_condition_info -> {
                startActivity(ConditionInfoActivity.getIntent(this, mViewModel.albumId, mViewModel.passphrase, mViewModel.isSharedWithMe))
            }
            R.id.action_delete_album -> {
                DialogHelper.showConfirmDeleteAlbumDialog(this, DIALOG_DELETE_ALBUM)
            }
            R.id.action_select -> {
                // Selection mode opens in ALBUM mode with the view model's query builder.
                enterSelectionMode(SelectionModeManager.Mode.ALBUM, mViewModel.getParamBuilder)
            }
            R.id.action_slideshow -> {
                // The slideshow starts at index 0 of the album's lightbox item.
                startActivity(LightboxActivity.getStartAlbumIntent(this, 0, mViewModel.lightboxAlbumItem, true))
            }
            R.id.action_download_all -> {
                // Storage permissions are requested first; downloadAllLauncher decides what
                // happens next.
                downloadAllLauncher.launch(PermissionUtil.getWriteExternalStoragePermissions())
            }
            R.id.action_create_photo_request -> {
                startActivity(
                    EditPhotoRequestActivity.getCreateFromAlbum(
                        this,
                        mViewModel.albumId,
                        mViewModel.passphrase,
                        mViewModel.albumName
                    )
                )
            }
            R.id.action_share -> {
                val albumInfo = mViewModel.albumInfo
                if (albumInfo != null) {
                    startActivity(PublicShareActivity.getAlbumShareIntent(this, albumInfo.id, albumInfo.name))
                }
            }
            R.id.action_rename_album -> openRenameInputDialog()
            R.id.action_add_by_select -> {
                // Albums shared with this user need the passphrase variant of the chooser intent.
                startActivity(
                    if (mViewModel.isSharedWithMe) PhotoChooserActivity.getAddToSharedWithMeIntent(
                        this,
                        mViewModel.albumName,
                        mViewModel.albumId,
                        mViewModel.passphrase
                    )
                    else PhotoChooserActivity.getAddToAlbumIntent(this, mViewModel.albumName, mViewModel.albumId)
                )
            }
            R.id.action_add_by_upload -> {
                // The inherited permission check reports through openUploadViewLauncher, which
                // opens the upload picker.
                checkAndRequestStoragePermission(openUploadViewLauncher)
            }
            else -> super.onBottomSheetItemSelected(item)
        }
    }

    private fun openRenameInputDialog() {
        DialogHelper.showRenameAlbumDialog(this, DIALOG_RENAME_ALBUM, mViewModel.albumName)
    }

    private fun openSortSettingsDialog() {
        // The sort dialog opens with the current choices; its callback saves the preference and
        // then re-sorts the loaded content.
        PhotoSortSettingsFragment.getInstance(
            mViewModel.currentSortBy,
            mViewModel.currentSortDirection
        ) { sortBy, sortDirection ->
            mViewModel.saveSortingPref(sortBy, sortDirection)
            mViewModel.sortAlbumContent(sortBy, sortDirection)
        }.show(supportFragmentManager, "")
    }

    /**
     * Subscriptions are disposed before super so their callbacks stop reaching the views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        longClickDisposable?.dispose()
        longClickDisposable = null
        clickDisposable?.dispose()
        clickDisposable = null
        viewPositionDisposable?.dispose()

        super.onDestroy()
    }

    override fun onUserSettingsPermissionChanged() {
        // The screen closes only when sharing was turned off, it was opened from the sharing tab,
        // and the album belongs to this user. It unregisters from EventBus first so no further
        // events arrive while it finishes.
        if (!userSettingsManager.enableSharing && mViewModel.isFromSharingTab && !mViewModel.isSharedWithMe) {
            EventBus.getDefault().unregister(this)
            SnackbarHelper.showSticky(getString(R.string.error_need_share_permission))
            finish()
        }

        super.onUserSettingsPermissionChanged()
    }

    private fun initView() {
        binding = ActivityAlbumContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        // Without extras the view model keeps its defaults.
        intent.extras?.let { mViewModel.init(it) }
    }

    private fun setupViews() {
        mSwipeRefreshLayout = binding.refreshLayout
        mSwipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes false to refresh. The spinner is cleared in
            // refreshLoadingPanelVisibility once data arrives.
            mViewModel.refresh(false)
        }

        mLoadingPanel = binding.loadingPanel
        setRecyclerView()
        setupToolbar()
        setupFreezeInfo()
    }

    private fun setRecyclerView() {
        // The same data source instance is captured by the drag listener below.
        val selectionModeDataSource = selectionModeManager.provideDataSource(key())

        mRecyclerView = binding.contentRecyclerView
        val dragSelectListener = MyDragSelectListener()
            .withSelectListener { start: Int, end: Int, isSelected: Boolean ->
                val imageList = if (end == 0) {
                    // A range ending on row 0 covers only the banner, so there is nothing to
                    // select.
                    return@withSelectListener // ignore for cover.
                } else {
                    // to sync position with adapter.
                    val startPos = getContentPosition(start)
                    val endPos = getContentPosition(end + 1)
                    mViewModel.normalAlbumContentList.subList(startPos, endPos)
                }
                selectionModeDataSource.setSelected(imageList, isSelected)
                mAdapter.notifyItemRangeChanged(start, end - start + 1, "payload_item_checkbox")
            }
            .activatedBySelectionMode(selectionModeManager)

        mAdapter.apply {
            // The returned subscriptions are kept so onDestroy can dispose them.
            subscribeClick(this@AlbumContentActivity).also { clickDisposable = it }
            subscribeLongClick(this@AlbumContentActivity).also { longClickDisposable = it }
            initProviders(
                mViewModel,
                this@AlbumContentActivity,
                dragSelectListener,
                object : AlbumEmptyViewHolder.OnAddButtonCallback {
                    override fun onAddButtonClicked() {
                        openAddToAlbumDialog()
                    }
                }
            )
        }

        mRecyclerView.adapter = mAdapter

        // Column count uses the DAY view-mode sizing.
        val spanCount = Utils.calculateImageColumns(this, TimelineAdapter.ViewMode.DAY)
        mRecyclerView.layoutManager = FastScrollGridLayoutManager(
            this,
            mAdapter,
            spanCount,
            AlbumContentAdapter.VIEW_TYPE_COUNT,
            false
        )
        mRecyclerView.addOnItemTouchListener(dragSelectListener)
        // With no animator, the frequent payload rebinds for checkboxes and providers apply
        // without change animations.
        mRecyclerView.itemAnimator = null
        // Spacing is applied after the layout manager is set.
        setRecyclerViewDecoration(this)
        // The fast-scroll delegate gets this activity as its IRefreshable.
        mRecyclerView.fastScrollDelegate.setOnFastScrollListener(BaseOnFastScrollListenerImpl(this))

        // Sets the initial panel state before any LiveData has fired.
        refreshLoadingPanelVisibility()
    }

    private fun setRecyclerViewDecoration(context: Context) {
        // Only one decoration is kept, so calling this again replaces it instead of stacking
        // spacing.
        if (mRecyclerView.itemDecorationCount > 0) {
            mRecyclerView.removeItemDecorationAt(0)
        }
        val spacing = Utils.getGridMinIntervalWidth(context, TimelineAdapter.ViewMode.DAY)

        mRecyclerView.addItemDecoration(SpacingDecoration(spacing))

        val layoutParams = mRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // Negative side margins of the same width widen the list by the spacing on each side; a
        // spacing of 4 gives -4 on the left and on the right.
        layoutParams.setMargins(-spacing, 0, -spacing, 0)
    }

    private fun refreshLoadingPanelVisibility() {
        // The panel stays up until the loading helper reports its view as inited. The swipe
        // spinner is stopped on every call, whatever the panel state.
        mLoadingPanel.visibility = if (mViewModel.loadingPanelHelper.isViewInited) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mSwipeRefreshLayout.isRefreshing = false
    }

    private fun setupToolbar() {
        mToolbar = binding.toolbar
        setSupportActionBar(mToolbar)

        // The title is hidden; the back icon closes the screen.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mToolbar.setNavigationIcon(R.drawable.bt_back)
        mToolbar.setNavigationOnClickListener {
            finish()
        }

        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val offsetUpperLimit = binding.toolbar.height + verticalOffset
            enforceStatusBarContrast(offsetUpperLimit < binding.toolbar.insets.top)

            // In selection mode the margin belongs to the action menu, so scroll offsets must not
            // overwrite it.
            if (!isSelecting()) {
                setRecyclerViewBottomMargin(mToolbar.height + verticalOffset)
            }
        }
    }

    private fun setupFreezeInfo() {
        binding.freezeAlbum.setOnClickLearnMoreListener {
            // A non-cancellable progress dialog is handed to loadFreezeInfo, which runs on the IO
            // dispatcher within the activity's lifecycle scope.
            val dialog = SimpleAlertDialog.createProgressDialog(0, getString(R.string.str_loading), false)
            dialog.showIfNotShowing(this.supportFragmentManager)
            lifecycleScope.launch(Dispatchers.IO) { loadFreezeInfo(this@AlbumContentActivity, dialog) }
        }
    }

    private fun setRecyclerViewBottomMargin(newBottomMargin: Int) {
        val layoutParams = mRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reassigned only on a real change, since the app-bar listener calls
        // this on every offset step.
        if (newBottomMargin != layoutParams.bottomMargin) {
            layoutParams.setMargins(
                layoutParams.leftMargin, layoutParams.topMargin,
                layoutParams.rightMargin, newBottomMargin
            )
            mRecyclerView.layoutParams = layoutParams
        }
    }

    override fun onEnterSelectionMode() {
        super.onEnterSelectionMode()
        // Back is intercepted and pull-to-refresh disabled while selecting, and the list makes
        // room for the action menu.
        interceptBackPressed = true
        setEnableRefreshing(false)

        setRecyclerViewBottomMargin(actionMenuHeightDimen)
        refreshAdapterSelection()
    }

    override fun onLeaveSelectionMode(selectionToolbar: Toolbar?) {
        // Reverses onEnterSelectionMode. The app bar is expanded without animation and the margin
        // reset to 0, because the offset listener skipped updates during selection.
        interceptBackPressed = false
        setEnableRefreshing(true)

        refreshAdapterSelection()
        binding.appBarLayout.setExpanded(true, false)
        setRecyclerViewBottomMargin(0)
        // Hands the activity's own toolbar to super, whatever toolbar was passed in.
        super.onLeaveSelectionMode(mToolbar)
    }

    override fun setEnableRefreshing(enable: Boolean) {
        // Can be called before setRecyclerView runs, so it waits until mRecyclerView exists;
        // mSwipeRefreshLayout is assigned before it in setupViews. Disabling always applies, while
        // enabling also needs refreshing not to be forbidden.
        if (this::mRecyclerView.isInitialized && (!enable || !isRefreshDataForbidden())) {
            mSwipeRefreshLayout.isEnabled = enable
        }
    }

    override fun onPrepareActionModeMenuItem(menu: Menu) {
        super.onPrepareActionModeMenuItem(menu)

        val mode = key()
        // The manager itself answers the selection checks, each asked for the current mode.
        val selectionModeDataSource = selectionModeManager

        menu.findItem(R.id.action_share)?.setEnableStatus(
            selectionModeDataSource.isAllImagesSpaceAvailable(mode)
        )

        // Enabled only when every selected image was provided by this user and its space is
        // available.
        menu.findItem(R.id.action_add_to_album)?.setEnableStatus(
            selectionModeDataSource.isAllImagesProvidedByMe(mode) &&
                selectionModeDataSource.isAllImagesSpaceAvailable(mode)
        )

        menu.findItem(R.id.action_add_to_album)?.apply {
            // Visibility is set after the enable state; with albumInfo null, the entry is hidden.
            isVisible = mViewModel.albumInfo?.uploadPermission ?: false
        }

        menu.findItem(R.id.action_set_as_cover)?.apply {
            isVisible = selectionModeDataSource.onlyOneRemoteImageSelected(mode) &&
                    selectionModeDataSource.isAllImagesSpaceAvailable(mode)
        }

        menu.findItem(R.id.action_download)?.apply {
            // Download shows with album download permission or when all images are owned by this
            // user, and in both cases only when their space is available.
            isVisible = (mViewModel.accessPermission.download ||
                    selectionModeDataSource.isAllImagesOwnedByMe(mode)).and(
                    selectionModeDataSource.isAllImagesSpaceAvailable(mode)
            )
        }

        menu.findItem(R.id.action_edit_tag)?.apply {
            isVisible = selectionModeDataSource.isAllImagesEditable(mode) &&
                    selectionModeDataSource.isAllImagesInSameSpace(mode) &&
                selectionModeDataSource.isAllImagesSpaceAvailable(mode)
        }

        menu.findItem(R.id.action_edit_rating)?.apply {
            isVisible = selectionModeDataSource.isAllImagesEditable(mode) &&
                    selectionModeDataSource.isAllImagesSpaceAvailable(mode)
        }

        menu.findItem(R.id.action_remove_from_album)?.apply {
            // Removing is offered only for normal albums.
            isVisible = mViewModel.albumType.isNormal
        }

        menu.findItem(R.id.action_delete)?.apply {
            // Deleting needs an album not shared with this user, with every selected image
            // editable.
            isVisible = !mViewModel.isSharedWithMe && selectionModeDataSource.isAllImagesEditable(mode)
        }

        // Runs last because it overrides the share, remove and cover settings made above for
        // albums shared with this user.
        if (mViewModel.isSharedWithMe) {
            menu.findItem(R.id.action_share)?.setEnableStatus(
                selectionModeDataSource.isEnableShareBtn(
                    mode, mViewModel.accessPermission.download, true
                )
            )
            menu.findItem(R.id.action_remove_from_album)?.apply {
                isVisible = selectionModeDataSource.isAllImagesProvidedByMe(mode)
            }
            menu.findItem(R.id.action_set_as_cover)?.apply {
                isVisible = false
            }
        }
    }

    override fun onActionModeMenuItemSelected(menu: MenuItem?) {
        when (menu?.itemId) {
            R.id.action_set_as_cover -> mViewModel.setSelectedItemAsCover()
            R.id.action_remove_from_album -> {
                DialogHelper.showRemoveFromAlbumDialog(this, DIALOG_REMOVE_FROM_ALBUM)
            }
            R.id.action_delete -> {
                // DeleteActivity starts only when a delete action could be created for this mode.
                // Its result comes back in imageOpLauncher.
                DeleteOpManager.createDeleteAction(selectionModeManager, key())?.let {
                    imageOpLauncher.launch(DeleteActivity.getIntent(this, key(), false))
                }
            }
            R.id.action_edit_tag -> {
                val ids = ArrayList<Long>()
                // Takes the inTeamLib of the last selected image; with no remote images, ids is
                // empty and it stays false.
                var inTeamLib = false
                selectionModeManager.getHasRemoteImageList(key()).let { imageList ->
                    for (image in imageList) {
                        ids.add(image.itemId)
                        inTeamLib = image.inTeamLib
                    }
                }

                val intent = EditTagActivity.getIntent(this, ids, inTeamLib)
                editTagLauncher.launch(intent)
            }
            R.id.action_edit_rating -> SetRatingsFragment.getInstance().show(supportFragmentManager, "")
            R.id.action_share -> {
                // Sharing too many items throws instead of sharing, and a dialog explains the
                // limit.
                try {
                    selectionModeManager.shareSelectionItems(
                        this, supportFragmentManager, key(), false,
                        mViewModel.accessPermission.download,
                        true
                    )
                } catch (e: SelectionModeManager.ShareTooMuchItemException) {
                    DialogHelper.showShareTooMuchItemsDialog(this)
                }
            }
            R.id.action_download -> {
                // Storage permissions first; downloadPhotosLauncher continues the flow.
                downloadPhotosLauncher.launch(PermissionUtil.getWriteExternalStoragePermissions())
            }
            R.id.action_add_to_album -> {
                // The add-to-album screen receives the selection mode key.
                val intent = AddToAlbumActivity.getIntent(this, key())
                startActivity(intent)
            }
            else -> super.onActionModeMenuItemSelected(menu)
        }
    }

    /**
     * Maps an adapter row to a content index, with row 0 treated as content 0: row 0 gives 0, row
     * 1 gives 0, row 7 gives 6.
     */
    private fun getContentPosition(adapterPosition: Int): Int {
        return if (adapterPosition == 0) 0 else adapterPosition - 1
    }

    /**
     * Delivered sticky on the main thread. When the item stopped being shared and this screen came
     * from the sharing tab, listing is cancelled and the screen closes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onItemSharedChangedEvent(event: ItemSharedChangedEvent) {
        if (!event.isSharing && mViewModel.isFromSharingTab) {
            mViewModel.cancelListAlbumContent()
            finish()
        } else {
            super.onItemSharedChangedEvent(event)
        }
    }

    /**
     * With no threadMode, EventBus delivers this on the posting thread. It unregisters before
     * finishing so no later events reach the closing screen.
     */
    @Subscribe
    fun onLeaveAlbumEvent(event: LeaveAlbumEvent) {
        mViewModel.refreshSearchAlbumList()
        EventBus.getDefault().unregister(this)
        SnackbarHelper.showSticky(getString(R.string.error_album_not_exist))
        finish()
    }

    /**
     * Any removal of a temporary sharing album cancels listing and closes this screen, with no
     * album id check.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onRemoveTempSharingAlbumEvent(event: RemoveTempSharingAlbumEvent) {
        mViewModel.cancelListAlbumContent()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshAlbumConditionEvent(event: RefreshAlbumConditionEvent) {
        DialogHelper.showRefreshAlbumConditionDialog(this, mViewModel.isSharedWithMe, DIALOG_REFRESH_CONDITION)
    }

    /**
     * The sticky copy is removed before queueing so a later registration does not deliver the same
     * upload again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUploadEvent(event: StartUploadEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        addToEventQueue(event)
    }

    /**
     * The sticky copy is removed even for other albums; only events for this album are queued.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onAddedToAlbumEvent(event: AddedToAlbumEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        if (event.albumId == mViewModel.albumId) {
            addToEventQueue(event)
        }
    }

    /**
     * Only RESULT_OK results act, and super is called for every result.
     */
    override fun onDialogResult(dialogID: Int, resultCode: Int, result: Bundle?) {
        if (resultCode == RESULT_OK) {
            when (dialogID) {
                DIALOG_REMOVE_FROM_ALBUM -> mViewModel.removeSelectedItemFromAlbum()
                // On success the screen unregisters from EventBus and closes. No failure callback
                // is overridden here.
                DIALOG_DELETE_ALBUM -> mViewModel.deleteAlbum(object : AlbumContentViewModel.APICallBackListener {
                    override fun onSuccess() {
                        mViewModel.refreshSearchAlbumList()
                        EventBus.getDefault().unregister(this@AlbumContentActivity)
                        SnackbarHelper.showSticky(getString(R.string.str_delete_album_sucess))
                        finish()
                    }
                })
                DIALOG_RENAME_ALBUM -> {
                    // Null, empty and unchanged names are ignored; any other name is sent to
                    // renameAlbum.
                    val newName = result?.getString("extra_input")
                    newName?.takeUnless { it.isEmpty() }?.also {
                        if (it != mViewModel.albumName) {
                            mViewModel.renameAlbum(it)
                        }
                    }
                }
                DIALOG_REFRESH_CONDITION -> {
                    // Users the album is shared with have the screen closed rather than the
                    // condition refreshed.
                    if (mViewModel.isSharedWithMe) {
                        finish()
                    } else {
                        mViewModel.refreshAlbumCondition()
                    }
                }
                DIALOG_FREEZE_ALBUM -> { /* do nothing */ }
            }
        }
        super.onDialogResult(dialogID, resultCode, result)
    }

    /**
     * Launchers are registered as property initializers, during construction, which the Activity
     * Result API requires before the activity is started.
     */
    private val editTagLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                selectionModeManager.leaveSelectionMode(key())
                if (mViewModel.albumType.isCondition) {
                    mViewModel.refresh(true)
                }
            }
        }

    /**
     * Storage denied shows the no-permission dialog. If the notification prompt has not been shown
     * yet, the promote dialog appears and its callback requests notification permission. Otherwise
     * the selection downloads directly.
     */
    private val downloadPhotosLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions: Map<String, Boolean> ->
            if (!PermissionUtil.areAllGranted(permissions)) {
                showNoStoragePermissionDialog()
            } else if (!mViewModel.hasShownNotificationPermissionRequest) {
                NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) {
                    requestNotificationDownloadPermission()
                }
            } else {
                selectionModeManager.downloadSelectionItems(key())
            }
        }


    /**
     * Same flow as downloadPhotosLauncher, but for the whole album through mViewModel.downloadAll.
     */
    private val downloadAllLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions: Map<String, Boolean> ->
            if (!PermissionUtil.areAllGranted(permissions)) {
                showNoStoragePermissionDialog()
            } else if (!mViewModel.hasShownNotificationPermissionRequest) {
                NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) {
                    requestNotificationDownloadAllPermission()
                }
            } else {
                mViewModel.downloadAll()
            }
        }

    /**
     * Requests notification permission only when missing; otherwise the selection downloads right
     * away. The request result is handled in onRequestPermissionsResult.
     */
    fun requestNotificationDownloadPermission() {
        if (!PermissionUtil.hasNotificationPermission(this)) {
            requestPermissions(
                PermissionUtil.getNotificationPermissionList(),
                RequestCode.NOTIFICATION_PERMISSION.value
            )
        } else {
            selectionModeManager.downloadSelectionItems(key())
        }
    }

    /**
     * Same as requestNotificationDownloadPermission, but with its own request code so the result
     * starts downloadAll.
     */
    fun requestNotificationDownloadAllPermission() {
        if (!PermissionUtil.hasNotificationPermission(this)) {
            requestPermissions(
                PermissionUtil.getNotificationPermissionList(),
                RequestCode.NOTIFICATION_PERMISSION_DOWNLOAD_ALL.value
            )
        } else {
            mViewModel.downloadAll()
        }
    }

    /**
     * Uses its own request code so onRequestPermissionsResult knows to open the upload picker.
     */
    fun requestNotificationUploadPermission() {
        if (!PermissionUtil.hasNotificationPermission(this)) {
            requestPermissions(
                PermissionUtil.getNotificationPermissionList(),
                RequestCode.NOTIFICATION_PERMISSION_UPLOAD.value
            )
        } else {
            startActivity(
                if (mViewModel.isSharedWithMe) UploadPhotoPickerActivity.getAddToSharedWithMeIntent(
                    this,
                    mViewModel.albumName,
                    mViewModel.albumId,
                    mViewModel.passphrase
                )
                else UploadPhotoPickerActivity.getAddToAlbumIntent(this, mViewModel.albumName, mViewModel.albumId)
            )
        }
    }

    /**
     * The three notification request codes continue their action whatever grantResults holds; any
     * other code goes to super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == RequestCode.NOTIFICATION_PERMISSION.value) {
            selectionModeManager.downloadSelectionItems(key())
        } else if (requestCode == RequestCode.NOTIFICATION_PERMISSION_DOWNLOAD_ALL.value) {
            mViewModel.downloadAll()
        } else if (requestCode == RequestCode.NOTIFICATION_PERMISSION_UPLOAD.value) {
            startActivity(
                if (mViewModel.isSharedWithMe) UploadPhotoPickerActivity.getAddToSharedWithMeIntent(
                    this,
                    mViewModel.albumName,
                    mViewModel.albumId,
                    mViewModel.passphrase
                )
                else UploadPhotoPickerActivity.getAddToAlbumIntent(this, mViewModel.albumName, mViewModel.albumId)
            )
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Called from checkAndRequestStoragePermission. It follows the same storage-then-notification
     * flow and ends by opening the upload picker for this album.
     */
    private val openUploadViewLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions: Map<String, Boolean> ->
            if (!PermissionUtil.areAllGranted(permissions)) {
                showNoStoragePermissionDialog()
            } else if (!mViewModel.hasShownNotificationPermissionRequest) {
                NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) {
                    requestNotificationUploadPermission()
                }
            } else {
                startActivity(
                    if (mViewModel.isSharedWithMe) UploadPhotoPickerActivity.getAddToSharedWithMeIntent(
                        this,
                        mViewModel.albumName,
                        mViewModel.albumId,
                        mViewModel.passphrase
                    )
                    else UploadPhotoPickerActivity.getAddToAlbumIntent(this, mViewModel.albumName, mViewModel.albumId)
                )
            }
        }

    /**
     * A null result record, for example from a cancelled delete, leaves everything as it was.
     * Otherwise the manager is told how many items were deleted and the album reloads.
     */
    private val imageOpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val result = DeleteActivity.getResultRecord(it.data)
        if (result != null) {
            selectionModeManager.onDeleteCompleted(key(), result.items.size, null)
            mViewModel.refresh(true)
        }
    }

    /**
     * The view model's mode keys both the selection data source and the manager calls.
     */
    override fun key(): SelectionModeManager.Mode {
        return mViewModel.key()
    }

    companion object {
        /**
         * Dialog ids passed to DialogHelper and matched in onDialogResult.
         */
        private const val DIALOG_REMOVE_FROM_ALBUM = 1
        private const val DIALOG_DELETE_ALBUM = 2
        private const val DIALOG_RENAME_ALBUM = 3
        private const val DIALOG_REFRESH_CONDITION = 4
        private const val DIALOG_FREEZE_ALBUM = 5

        /**
         * Builds the album extras through the view model with isFromSharingTab false, so the
         * sharing-tab close rules never apply.
         */
        fun getNormalAlbumIntent(
            context: Context,
            albumId: Long,
            isSharedWithMe: Boolean = false,
            passphrase: String = ""
        ): Intent {
            val intent = Intent(context, AlbumContentActivity::class.java)
            intent.putExtras(
                AlbumContentViewModel.getAlbumExtra(
                    albumId,
                    passphrase,
                    isSharedWithMe,
                    isFromSharingTab = false
                )
            )
            return intent
        }

        /**
         * Same extras with isFromSharingTab true. That turns on the closing paths in the albumInfo
         * observer, onItemSharedChangedEvent and onUserSettingsPermissionChanged.
         */
        fun getNormalAlbumIntentFromSharingTab(
            context: Context,
            albumId: Long,
            isSharedWithMe: Boolean = false,
            passphrase: String = ""
        ): Intent {
            val intent = Intent(context, AlbumContentActivity::class.java)
            intent.putExtras(
                AlbumContentViewModel.getAlbumExtra(
                    albumId,
                    passphrase,
                    isSharedWithMe,
                    isFromSharingTab = true
                )
            )
            return intent
        }

        /**
         * Extends the normal album intent with the album item and the optional widget error id. It
         * sets the action that onCreate checks before calling WidgetNavigateDispatcher.
         */
        fun getStartFromWidgetIntent(
            context: Context,
            lightboxAlbumItem: LightboxAlbumItem,
            widgetError: WidgetError?
        ): Intent{
            return getNormalAlbumIntent(
                context,
                lightboxAlbumItem.albumId,
                lightboxAlbumItem.isSharedWithMe,
                lightboxAlbumItem.passphrase
            ).apply {
                val bundle = Bundle()
                bundle.putParcelable("album_item", lightboxAlbumItem)
                // The error id is added only when an error was given.
                widgetError?.let { bundle.putInt("widget_error", widgetError.id) }
                putExtras(bundle)
                action = "action_started_from_widget"
            }
        }
    }
}
