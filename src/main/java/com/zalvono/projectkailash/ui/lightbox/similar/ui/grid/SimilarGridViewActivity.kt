/*
 * Shows one group of similar images as a selectable grid, with a single full-width header row
 * above the images, and runs stack, share, download and delete actions on the selection. onCreate
 * inflates the layout, passes the intent extras to GridViewViewModel, builds the RecyclerView from
 * a ConcatAdapter of header plus grid, subscribes to view-model streams, and then enters SIMILAR
 * selection mode. Selection state lives in the data source that selectionModeManager provides for
 * key(). The activity writes changes into that data source and repaints checkboxes with the
 * "payload_item_checkbox" payload. Deletes and downloads go through activity-result launchers,
 * whose callbacks report back to the view model.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.grid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivitySimilarGridViewBinding
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.delete.DeleteOpManager
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.projectkailash.widget.fastscroll.SpacingDecoration
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class SimilarGridViewActivity : ImageSelectionModeActivity(), SelectionModeScope {

    /**
     * Created lazily through viewModelFactory, so nothing reaches the view model until
     * initViewModel runs after super.onCreate.
     */
    private val viewModel: GridViewViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var gridViewAdapter: GridViewAdapter

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper
    private lateinit var binding: ActivitySimilarGridViewBinding
    private lateinit var mProgressDialog: SimpleAlertDialog

    private lateinit var recyclerView: FastScrollRecyclerView
    /**
     * The header adapter gets a lambda rather than a number, so each time it asks it reads the
     * current gridItems size, not the size at construction.
     */
    private val headerAdapter = GridViewHeaderAdapter { viewModel.gridItems.size }

    /**
     * These four subscriptions are set in observeData and setRecyclerView and kept only so
     * onDestroy can dispose them.
     */
    private var toggleItemDisposable: Disposable? = null
    private var largePhotoViewPositionDisposable: Disposable? = null
    private var longClickDisposable: Disposable? = null
    private var clickDisposable: Disposable? = null

    /**
     * The order matters: the layout must be inflated before setupViews reads the binding, and the
     * view model must get its extras before observeData reads its streams and start position.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initViewModel()
        setupViews()
        observeData()

        enterSelectionMode(SelectionModeManager.Mode.SIMILAR)
    }

    /**
     * Disposes each Rx subscription and clears its field before the base class tears down.
     */
    override fun onDestroy() {
        toggleItemDisposable?.dispose()
        toggleItemDisposable = null
        largePhotoViewPositionDisposable?.dispose()
        largePhotoViewPositionDisposable = null
        longClickDisposable?.dispose()
        longClickDisposable = null
        clickDisposable?.dispose()
        clickDisposable = null
        super.onDestroy()
    }

    private fun initView() {
        binding = ActivitySimilarGridViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * An intent without extras closes the activity instead of initialising the view model.
     */
    private fun initViewModel() {
        intent.extras?.let { extras ->
            viewModel.init(extras)
        } ?: run {
            finish()
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        setRecyclerView()
        mProgressDialog = SimpleAlertDialog.createProgressDialog(
            DIALOG_BUSY_PROGRESS_DIALOG,
            getString(R.string.processing)
        )
    }

    private fun observeData() {
        // A group with one or no items is not worth showing as a grid, so the activity closes.
        // Otherwise the whole grid is redrawn and the empty view is updated.
        viewModel.similarGridLiveData.observe(this) { itemList ->
            if (itemList.size <= 1) {
                finish()
                return@observe
            }
            gridViewAdapter.notifyDataSetChanged()
            refreshContentVisibility()
        }

        // Negative positions are ignored, and errors from the stream are swallowed by the empty
        // consumer.
        largePhotoViewPositionDisposable = viewModel.largePhotoViewPosition.subscribe({ position ->
            if (position >= 0) {
                scrollToPosition(position)
            }
        }, Functions.emptyConsumer())

        // Each emission is a grid position whose selection changed. Only that cell's checkbox is
        // repainted through the payload, unless one or fewer items remain, in which case the
        // activity closes.
        toggleItemDisposable = viewModel.toggleItemObservable
            .subscribe({ position ->
                if (gridViewAdapter.itemCount <= 1) {
                    finish()
                    return@subscribe
                }

                gridViewAdapter.notifyItemChanged(position, "payload_item_checkbox")
            }, Functions.emptyConsumer())

        scrollToPosition(viewModel.position)

        // Status 1 shows the busy dialog. Statuses 2 and 3 refresh the empty state, hide the
        // dialog and reset the view model's request status to idle. Any other value is ignored.
        selectionModeManager.reqStatLiveData.observe(this) { status ->
            when (status.stat) {
                1 -> {
                    mProgressDialog.showIfNotShowing(supportFragmentManager)
                }
                2, 3 -> {
                    refreshContentVisibility()
                    mProgressDialog.dismissIfShowing(supportFragmentManager)
                    viewModel.reqStatLiveData.postValue(RequestStatus.idle)
                }
            }
        }
    }

    /**
     * The title always uses str_similar, whatever emptyTitle the caller passed. Checkboxes are
     * repainted only while the adapter holds more than one item.
     */
    override fun updateToolbarTitleWithCount(toolbar: Toolbar?, count: Int, emptyTitle: String) {
        if (gridViewAdapter.itemCount > 1) {
            refreshAdapterSelection()
        }
        super.updateToolbarTitleWithCount(toolbar, count, getString(R.string.str_similar))
    }

    /**
     * Unstack all is shown only when nothing is selected. Set as cover is shown for any selection
     * but enabled only for exactly one image that is not a top pick. Keep-these is enabled only
     * when at least one item is left unselected; for example, with 5 items, a selection of 1 to 4
     * enables it, and selecting all 5 disables it because nothing would remain to delete.
     */
    override fun onPrepareActionModeMenuItem(menu: Menu) {
        val dataSource = selectionModeManager.provideDataSource(key())

        super.onPrepareActionModeMenuItem(menu)
        val selectedCount = dataSource.selectedItemCount
        menu.findItem(R.id.action_unstack_all)?.run { isVisible = selectedCount == 0 }
        menu.findItem(R.id.action_unstack_all)?.run { isEnabled = true }
        menu.findItem(R.id.action_set_as_cover)?.run { isVisible = selectedCount > 0 }
        menu.findItem(R.id.action_set_as_cover)?.run {
            isEnabled = selectedCount == 1 &&
                dataSource.getSelectedImageList().firstOrNull().let { firstImage -> firstImage != null && !firstImage.isTopPick }
        }
        menu.findItem(R.id.action_remove_from_stack)?.run { isVisible = selectedCount > 0 }
        menu.findItem(R.id.action_keep_this_delete_rest)?.run { isVisible = selectedCount == 1 }
        menu.findItem(R.id.action_keep_these_delete_rest)?.run { isVisible = selectedCount > 1 }
        menu.findItem(R.id.action_keep_these_delete_rest)?.run {
            isEnabled = selectedCount in (1 until viewModel.gridItems.size)
        }
        menu.findItem(R.id.action_more)?.run { isVisible = selectedCount > 0 }
    }

    private fun setRecyclerView() {
        val dataSource = selectionModeManager.provideDataSource(key())

        recyclerView = binding.contentRecyclerView

        // Drag ranges arrive in ConcatAdapter positions, which count the header rows, so they are
        // shifted before indexing gridItems. With a header count of 1, a drag from 3 to 6 covers 4
        // items, subList(2, 6). Ranges that touch the header are dropped entirely.
        val onDragSelectListener = MyDragSelectListener()
            .withSelectListener { start, end, isSelected ->
                val headerCount = headerAdapter.itemCount
                if (start >= headerCount && end >= headerCount) {
                    val selectedCount = end - start + 1
                    val modifiedStart = start - headerCount
                    dataSource.setSelected(
                        viewModel.gridItems.subList(modifiedStart, modifiedStart + selectedCount),
                        isSelected
                    )
                    gridViewAdapter.notifyItemRangeChanged(modifiedStart, selectedCount, "payload_item_checkbox")
                }
            }.activatedBySelectionMode(selectionModeManager)

        clickDisposable = gridViewAdapter.subscribeOnClick(this)
        // The long-click handler receives the header count as it stands at this point.
        longClickDisposable = gridViewAdapter.subscribeLongClick(headerAdapter.itemCount)

        // The adapter gets the view model and drag listener before it is attached to the
        // RecyclerView.
        gridViewAdapter.initProviders(viewModel, onDragSelectListener)
        val concatAdapter = ConcatAdapter(headerAdapter, gridViewAdapter)
        recyclerView.adapter = concatAdapter
        recyclerView.addOnItemTouchListener(onDragSelectListener)

        // The column count uses the DAY view mode, so this grid sizes its cells the same way as
        // that timeline mode.
        val spanCount = Utils.calculateImageColumns(this@SimilarGridViewActivity, TimelineAdapter.ViewMode.DAY)
        recyclerView.layoutManager = SimilarGridLayoutManager(
            this@SimilarGridViewActivity,
            concatAdapter,
            spanCount
        )
        refreshContentVisibility()

        setRecyclerViewDecoration(this@SimilarGridViewActivity)
    }

    /**
     * Supplies the span lookup that lets the header fill a whole row in the grid.
     */
    inner class SimilarGridLayoutManager(
        context: Context,
        adapter: ConcatAdapter,
        spanCount: Int
    ) : FastScrollGridLayoutManager(
        context,
        adapter,
        spanCount,
        2,
        true
    ) {

        init {
            // The header row spans the whole width
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // This assumes the header is exactly one item at position 0. Every image takes
                    // one column, so with 4 columns the header fills row one and images fill 4 per
                    // row below it.
                    return if (position == 0) this@SimilarGridLayoutManager.spanCount else 1
                }
            }
        }
    }

    /**
     * Removing the first decoration keeps repeated calls from stacking spacing. The negative start
     * and end margins widen the list by one interval past its parent on each side.
     */
    private fun setRecyclerViewDecoration(context: Context) {
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        val interval = Utils.getGridMinIntervalWidth(
            context,
            TimelineAdapter.ViewMode.DAY
        )
        val spacingDecoration = SpacingDecoration(interval)
        recyclerView.addItemDecoration(spacingDecoration)
        val fastScrollDelegate = recyclerView.fastScrollDelegate
        // The fast-scroll delegate copies the list's bottom padding.
        fastScrollDelegate.paddingBottom = recyclerView.paddingBottom

        val layoutParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = -interval
        layoutParams.marginStart = -interval
        recyclerView.layoutParams = layoutParams
    }

    /**
     * Both views are driven by the same isEmpty() check, so exactly one of them is visible.
     */
    private fun refreshContentVisibility() {
        recyclerView.visibility = viewModel.isEmpty().not().toVisibility()
        binding.emptyView.visibility = viewModel.isEmpty().toVisibility()
    }

    /**
     * The offset is half the list height; for example, a height of 1200 places the item's top 600
     * pixels below the list's top. Before the first layout pass the height is 0, so the item is
     * aligned to the top.
     */
    private fun scrollToPosition(position: Int) {
        val offsetTop: Int = recyclerView.height / 2
        (recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(position, offsetTop)
    }

    /**
     * Positions here are gridViewAdapter's own, 0 through gridItems.size - 1, so the header is not
     * touched.
     */
    private fun refreshAdapterSelection() {
        gridViewAdapter.notifyItemRangeChanged(0, viewModel.gridItems.size, "payload_item_checkbox")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val dataSource = selectionModeManager.provideDataSource(key())
        return when (item.itemId) {
            // The toolbar's select all toggles the selection: 4 of 4 selected clears everything,
            // while 3 of 4 selects all 4.
            R.id.action_select_all -> {
                val selectedCount = dataSource.selectedItemCount

                val isAllSelected = selectedCount == viewModel.gridItems.size
                dataSource.setSelected(viewModel.gridItems, isAllSelected.not())
                refreshAdapterSelection()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActionModeMenuItemSelected(menu: MenuItem?) {
        when (menu?.itemId) {
            // Unlike the toolbar item, this select all always selects and never clears.
            R.id.action_select_all -> {
                selectionModeManager.setSelected(key(), viewModel.gridItems, true)
                refreshAdapterSelection()
            }
            R.id.action_share -> {
                try {
                    // A selection too large to share throws, and a dialog is shown instead.
                    selectionModeManager.shareSelectionItems(this, supportFragmentManager, key())
                } catch (e: SelectionModeManager.ShareTooMuchItemException) {
                    DialogHelper.showShareTooMuchItemsDialog(this)
                }
            }
            R.id.action_add_to_album -> {
                startActivity(
                    AddToAlbumActivity.getIntent(
                        this,
                        key()
                    )
                )
            }
            R.id.action_download -> {
                // Downloading starts with a storage permission request; the launcher's callback
                // decides what happens next.
                downloadAllLauncher.launch(PermissionUtil.getWriteExternalStoragePermissions())
            }
            R.id.action_edit_tag -> {
                // Only selected items with a remote image id are passed to the tag editor.
                val itemIds =
                    ArrayList(selectionModeManager.getHasRemoteImageIdList(key()))
                startActivity(
                    EditTagActivity.getIntent(
                        this,
                        itemIds,
                        viewModel.inTeamLib
                    )
                )
            }
            R.id.action_edit_rating -> {
                val setRatingsFragment = SetRatingsFragment.getInstance()
                setRatingsFragment.show(supportFragmentManager, "")
            }
            R.id.action_move_to_folder -> {
                // Copy and move both prepare the manager for key() before opening the folder
                // chooser.
                selectionModeManager.setupCopyMove(key())
                startActivity(
                    FolderChooserActivity.getMoveIntent(
                        this,
                        viewModel.inTeamLib,
                        key()
                    )
                )
            }
            R.id.action_copy_to_folder -> {
                selectionModeManager.setupCopyMove(key())
                startActivity(
                    FolderChooserActivity.getCopyIntent(
                        this,
                        key()
                    )
                )
            }
            R.id.action_delete -> {
                deleteItems()
            }
            R.id.action_unstack_all -> {
                viewModel.unstackAll()
            }
            R.id.action_set_as_cover -> {
                viewModel.setAsStackCover()
            }
            R.id.action_remove_from_stack -> {
                viewModel.removeFromStack()
            }
            // Both keep actions share one handler, and the confirmation text depends on how many
            // items are selected.
            R.id.action_keep_this_delete_rest, R.id.action_keep_these_delete_rest -> {
                keepItemsDeleteRest()
            }
            else -> super.onActionModeMenuItemSelected(menu)
        }
    }

    override fun key(): SelectionModeManager.Mode = viewModel.key()

    private fun deleteItems() {
        // When no delete action can be built for the selection, nothing is launched.
        DeleteOpManager.createDeleteAction(viewModel.selectedItems) ?: return
        deleteLauncher.launch(
            DeleteActivity.getIntent(this, key())
        )
    }

    /**
     * Deletes the unselected items. The singular message is used when at most one item is kept.
     */
    private fun keepItemsDeleteRest() {
        DeleteOpManager.createDeleteAction(viewModel.unselectedItems) ?: return
        keepItemsDeleteRestLauncher.launch(
            DeleteActivity.getIntent(
                ctx = this,
                key = key(),
                deleteConfirmMsgId = when {
                    viewModel.selectedItems.size <= 1 -> R.string.keep_selected_delete_rest_desc
                    else -> R.string.keep_selected_delete_rest_desc_plural
                }
            )
        )
    }

    /**
     * If storage is denied, a dialog explains the refusal. The first time through, a notification
     * prompt appears and its callback asks for notification permission. After that, downloading
     * starts directly.
     */
    private val downloadAllLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (!PermissionUtil.areAllGranted(permissions)) {
            showNoStoragePermissionDialog()
        } else if (!viewModel.hasShownNotificationPermissionRequest) {
            NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) {
                requestNotificationDownloadAllPermission()
            }
        } else {
            viewModel.downloadAll()
        }
    }

    private val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onDeleteDone()
        }
    }

    /**
     * A successful keep-and-delete is logged with the GRID trigger point before the view model is
     * told the delete finished.
     */
    private val keepItemsDeleteRestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            firebaseAnalyticsHelper.logKeepThisDelRest(FirebaseAnalyticsHelper.StackOpTriggerPoint.GRID)
            viewModel.onDeleteDone()
        }
    }

    /**
     * Requests notification permission when it is missing; otherwise the download starts
     * immediately.
     */
    internal fun requestNotificationDownloadAllPermission() {
        if (!PermissionUtil.hasNotificationPermission(this)) {
            requestPermissions(
                PermissionUtil.getNotificationPermissionList(),
                PermissionUtil.RequestCode.NOTIFICATION_PERMISSION_DOWNLOAD_ALL.value
            )
        } else {
            viewModel.downloadAll()
        }
    }

    companion object {
        private const val DIALOG_BUSY_PROGRESS_DIALOG = 0

        /**
         * The group id, team-library flag and start position are packed by
         * GridViewViewModel.getSimilarExtra, and initViewModel hands them back to the view model.
         */
        fun getIntent(context: Context, groupId: Long, inTeamLib: Boolean, position: Int): Intent {
            return Intent(context, SimilarGridViewActivity::class.java).apply {
                putExtras(GridViewViewModel.getSimilarExtra(groupId, inTeamLib, position))
            }
        }
    }
}
