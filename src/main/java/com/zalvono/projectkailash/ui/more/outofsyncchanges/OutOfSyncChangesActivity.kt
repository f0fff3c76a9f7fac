/*
 * Shows the out-of-sync items as a selectable image grid, from which the user can ignore or delete
 * items. onCreate inflates the layout, puts a ConcatAdapter (header adapter first, then the item
 * adapter) into a fast-scroll grid, subscribes to the view model's LiveData and Rx streams, and
 * only then enters OUT_OF_SYNC_CHANGES selection mode. Selection state lives in the data source
 * that selectionModeManager provides for key(). Grid positions count the header rows, so item
 * positions are shifted by the header adapter's item count. Ignoring goes through a confirmation
 * dialog answered in onDialogResult, while deleting launches DeleteActivity and reports completion
 * from its result.
 */
package com.zalvono.projectkailash.ui.more.outofsyncchanges

import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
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
import com.zalvono.projectkailash.databinding.ActivityOutOfSyncChangesBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.delete.DeleteOpManager
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.projectkailash.widget.fastscroll.SpacingDecoration
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

/**
 * Builds on ImageSelectionModeActivity, which supplies the selection manager, action-mode and
 * bottom-sheet menu hooks, and the dialog result callback overridden below.
 */
class OutOfSyncChangesActivity : ImageSelectionModeActivity() {

    /**
     * Injected adapter for the item rows, whose positions start at zero after the header rows.
     */
    @Inject
    lateinit var mOutOfSyncChangesAdapter: OutOfSyncChangesAdapter

    @Inject
    lateinit var mOutOfSyncChangesHeaderAdapter: OutOfSyncChangesHeaderAdapter

    private lateinit var mBinding: ActivityOutOfSyncChangesBinding
    private lateinit var mRecyclerView: FastScrollRecyclerView
    /**
     * Created lazily on first access, using the viewModelFactory inherited from the base activity.
     */
    private val mViewModel: OutOfSyncChangesViewModel by viewModels { viewModelFactory }

    /**
     * Rx subscriptions are kept in fields so that onDestroy can dispose each one.
     */
    private var mLargePhotoViewPositionDisposable: Disposable? = null
    private var mToggleItemDisposable: Disposable? = null
    private var mLongClickDisposable: Disposable? = null

    /**
     * Order matters: setupViews and observeData use mBinding, which initView assigns, and
     * selection mode is entered only after the list and its observers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupViews()
        observeData()
        enterSelectionMode(SelectionModeManager.Mode.OUT_OF_SYNC_CHANGES)
    }

    /**
     * Disposes the subscriptions before super.onDestroy so that no callback reaches the destroyed
     * views.
     */
    override fun onDestroy() {
        mToggleItemDisposable?.dispose()
        mToggleItemDisposable = null
        mLargePhotoViewPositionDisposable?.dispose()
        mLargePhotoViewPositionDisposable = null
        mLongClickDisposable?.dispose()
        mLongClickDisposable = null
        super.onDestroy()
    }

    private fun initView() {
        mBinding = ActivityOutOfSyncChangesBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun setupViews() {
        setSupportActionBar(mBinding.toolbar)
        mBinding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setRecyclerView()
    }

    private fun observeData() {
        // Any list change rebinds the whole adapter and then switches between the grid and the
        // empty view.
        mViewModel.getOutOfSyncChangesItemLiveData().observe(this) {
            mOutOfSyncChangesAdapter.notifyDataSetChanged()
            refreshContentVisibility()
        }
        // Negative positions are ignored, and errors are swallowed by the empty consumer.
        mLargePhotoViewPositionDisposable = mViewModel.getLargePhotoViewPosition().subscribe(
            { position ->
                if (position >= 0) scrollToPosition(position)
            }, Functions.emptyConsumer()
        )

        mToggleItemDisposable = mViewModel.getToggleItemObservable().subscribe(
            { position ->
                mOutOfSyncChangesAdapter.notifyItemChanged(position, "payload_item_checkbox")
            }, Functions.emptyConsumer()
        )
    }

    /**
     * Refreshes every checkbox first, then replaces the caller's emptyTitle with this screen's own
     * title.
     */
    override fun updateToolbarTitleWithCount(toolbar: Toolbar?, count: Int, emptyTitle: String) {
        refreshAdapterSelection()
        super.updateToolbarTitleWithCount(toolbar, count, getString(R.string.str_out_of_sync_changes))
    }

    /**
     * Delete and Ignore appear only when something is selected, and Delete all and Ignore all
     * appear only when nothing is.
     */
    override fun onPrepareActionModeMenuItem(menu: Menu) {
        val dataSource = selectionModeManager.provideDataSource(key())
        super.onPrepareActionModeMenuItem(menu)
        val selectedCount = dataSource.selectedItemCount
        menu.findItem(R.id.action_delete)?.isVisible = selectedCount > 0
        menu.findItem(R.id.action_ignore)?.isVisible = selectedCount > 0
        menu.findItem(R.id.action_delete_all)?.isVisible = selectedCount == 0
        menu.findItem(R.id.action_delete_all)?.isEnabled = true
        menu.findItem(R.id.action_ignore_all)?.isVisible = selectedCount == 0
        menu.findItem(R.id.action_ignore_all)?.isEnabled = true
    }

    private fun setRecyclerView() {
        val dataSource = selectionModeManager.provideDataSource(key())
        mRecyclerView = mBinding.contentRecyclerView
        val myDragSelectListener =
            MyDragSelectListener()
                .withSelectListener { start: Int, end: Int, isSelect: Boolean ->
                    // Drag positions include the header rows; shift them to item-adapter positions
                    val headerCount = mOutOfSyncChangesHeaderAdapter.itemCount
                    // A drag range that touches a header row is dropped entirely. Example: with
                    // one header row, a drag from 3 to 5 gives itemCount 3 and
                    // adapterStartPosition 2, so items 2, 3 and 4 are selected.
                    if (start < headerCount || end < headerCount) return@withSelectListener
                    val itemCount = end - start + 1
                    val adapterStartPosition = start - headerCount
                    dataSource.setSelected(
                        mViewModel.outOfSyncChangesItemList.subList(
                            adapterStartPosition, adapterStartPosition + itemCount
                        ), isSelect
                    )
                    mOutOfSyncChangesAdapter.notifyItemRangeChanged(
                        adapterStartPosition, itemCount, "payload_item_checkbox"
                    )
                }
                .activatedBySelectionMode(selectionModeManager)

        // Receives the header count so that long-click positions can be offset the same way as
        // drag positions.
        mLongClickDisposable = mOutOfSyncChangesAdapter
            .subscribeLongClick(mOutOfSyncChangesHeaderAdapter.itemCount)
        mOutOfSyncChangesAdapter.initProviders(mViewModel, myDragSelectListener)
        val concatAdapter = ConcatAdapter(mOutOfSyncChangesHeaderAdapter, mOutOfSyncChangesAdapter)
        mRecyclerView.adapter = concatAdapter
        mRecyclerView.addOnItemTouchListener(myDragSelectListener)
        // The column count comes from the DAY view mode, and the layout manager uses it as its
        // span count.
        val scale = Utils.calculateImageColumns(this, TimelineAdapter.ViewMode.DAY)
        mRecyclerView.layoutManager = OutOfSyncChangesLayoutManager(this, concatAdapter, scale)
        refreshContentVisibility()
        setRecyclerViewDecoration(this)
    }

    private fun setRecyclerViewDecoration(context: Context) {
        // Removes the first existing decoration so that repeated calls don't stack spacing.
        if (mRecyclerView.itemDecorationCount > 0) mRecyclerView.removeItemDecorationAt(0)
        val spacingSize = Utils.getGridMinIntervalWidth(context, TimelineAdapter.ViewMode.DAY)
        mRecyclerView.addItemDecoration(SpacingDecoration(spacingSize))
        val fastScrollRecyclerView = mRecyclerView.fastScrollDelegate
        fastScrollRecyclerView.setPaddingBottom(mRecyclerView.paddingBottom)
        val recyclerView = mRecyclerView
        val layoutParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // Negative start and end margins equal to the spacing widen the list by that amount on
        // each side.
        layoutParams.marginStart = -spacingSize
        layoutParams.marginEnd = -spacingSize
        recyclerView.layoutParams = layoutParams
    }

    private fun refreshContentVisibility() {
        // Exactly one of the grid and the empty view is shown, depending on whether the view model
        // is empty.
        mRecyclerView.visibility = (!mViewModel.isEmpty()).toVisibility()
        mBinding.emptyView.visibility = mViewModel.isEmpty().toVisibility()
    }

    private fun scrollToPosition(position: Int) {
        // An offset of half the list height places the target item's top edge at the vertical
        // middle.
        val center = mRecyclerView.height / 2
        (mRecyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(position, center)
    }

    /**
     * Uses item-adapter positions; ConcatAdapter maps them past the header rows.
     */
    private fun refreshAdapterSelection() {
        mOutOfSyncChangesAdapter.notifyItemRangeChanged(
            0, mViewModel.outOfSyncChangesItemList.size, "payload_item_checkbox"
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val dataSource = selectionModeManager.provideDataSource(key())
        // Toggles between all and none. With 10 items, 10 selected means deselect all, while 7
        // selected means select all. On an empty list 0 equals 0, so it deselects nothing.
        if (item.itemId == R.id.action_select_all) {
            val selectedItemCount = dataSource.selectedItemCount
            val totalItemCount = mViewModel.outOfSyncChangesItemList.size
            val allSelected = (selectedItemCount == totalItemCount)
            dataSource.setSelected(mViewModel.outOfSyncChangesItemList, allSelected.not())
            refreshAdapterSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu?) {
        bottomSheetMenuInflater.inflate(R.menu.bottom_sheet_out_of_sync_changes, menu)
        super.onCreateBottomSheetOptionsMenu(menu)
    }

    override fun onPrepareBottomSheetOptionsMenu(menu: Menu?) {
        val selectItem = menu?.findItem(R.id.action_select)
        // Hides the Select entry when there is nothing to select.
        selectItem?.isVisible = mViewModel.outOfSyncChangesItemList.isEmpty().not()
        super.onPrepareBottomSheetOptionsMenu(menu)
    }

    override fun onActionModeMenuItemSelected(menuItem: MenuItem?) {
        val dataSource = selectionModeManager.provideDataSource(key())
        when (menuItem?.itemId) {
            // Selects every item first, so the dialog shows the full count and
            // doIgnoreSelectedItems later acts on all of them.
            R.id.action_ignore_all -> {
                dataSource.setSelected(mViewModel.outOfSyncChangesItemList, true)
                DialogHelper.showConfirmIgnoreDialog(this, DIALOG_IGNORE_ALL_IMAGES, dataSource.selectedItemCount)
            }

            R.id.action_delete_all -> {
                dataSource.setSelected(mViewModel.outOfSyncChangesItemList, true)
                // When createDeleteAction returns null, nothing is launched, but the items stay
                // selected.
                DeleteOpManager.createDeleteAction(selectionModeManager, key())?.run {
                    val intent = DeleteActivity.getIntent(
                        this@OutOfSyncChangesActivity,
                        key(), false, false
                    )
                    imageOpLauncher.launch(intent)
                }
            }

            R.id.action_ignore -> {
                DialogHelper.showConfirmIgnoreDialog(this, DIALOG_IGNORE_SELECTED_IMAGES, dataSource.selectedItemCount)
            }

            R.id.action_delete -> {
                // Deletes only the current selection; the outcome comes back through
                // imageOpLauncher.
                DeleteOpManager.createDeleteAction(selectionModeManager, key())?.run {
                    val intent = DeleteActivity.getIntent(
                        this@OutOfSyncChangesActivity,
                        key(), false, false
                    )
                    imageOpLauncher.launch(intent)
                }
            }

            else -> super.onActionModeMenuItemSelected(menuItem)
        }
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        when (dialogID) {
            // Both dialogs lead to the same method, because Ignore all has already selected
            // everything.
            DIALOG_IGNORE_ALL_IMAGES -> {
                if (result == BUTTON_POSITIVE) doIgnoreSelectedItems()
            }

            DIALOG_IGNORE_SELECTED_IMAGES -> {
                if (result == BUTTON_POSITIVE) doIgnoreSelectedItems()
            }
        }
        super.onDialogResult(dialogID, result, extra)
    }

    private fun doIgnoreSelectedItems() {
        val dataSource = selectionModeManager.provideDataSource(key())
        // Takes the images from the data source's type1ImageList, and that list also decides the
        // count shown in the snackbar.
        val selectedItems = dataSource.type1ImageList
        mViewModel.ignoreImages(selectedItems)
        SnackbarHelper.show(
            getString(
                if (selectedItems.size <= 1) R.string.str_item_ignored
                else R.string.str_item_ignored_plurals, selectedItems.size
            )
        )
    }

    override fun key(): SelectionModeManager.Mode {
        return mViewModel.key()
    }

    /**
     * Grid layout manager over the concatenated adapter, with its own span lookup.
     */
    inner class OutOfSyncChangesLayoutManager(
        context: Context, adapter: ConcatAdapter, spanCount: Int
    ) : FastScrollGridLayoutManager(context, adapter, spanCount, 2, true) {
        init {
            // The header at position 0 spans the whole row
            spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (position) {
                        // With spanCount 4, position 0 takes all 4 spans and every later position
                        // takes 1.
                        0 -> this@OutOfSyncChangesLayoutManager.spanCount
                        else -> 1
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These IDs let onDialogResult tell the two confirmation dialogs apart.
         */
        private const val DIALOG_IGNORE_SELECTED_IMAGES = 1
        private const val DIALOG_IGNORE_ALL_IMAGES = 2

        fun getIntent(context: Context): Intent {
            return Intent(context, OutOfSyncChangesActivity::class.java)
        }
    }

    /**
     * Registered as a property initializer, which runs during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val imageOpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val deleteImageOpRecord = DeleteActivity.getResultRecord(activityResult.data)
        // A null record means the delete screen reported nothing, so the selection manager is not
        // notified.
        deleteImageOpRecord?.run {
            selectionModeManager.onDeleteCompleted(key(), items.size, null)
        }
    }
}
