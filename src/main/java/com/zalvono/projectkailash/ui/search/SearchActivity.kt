/*
 * Runs the search screen: the search view passes typed and submitted text to SearchViewModel, and
 * LiveData from the view model drives which panel is visible (suggestions, loading panel, result
 * grid or empty view). Results appear in a grid where rows can be drag-selected, and selection
 * state is kept by selectionModeManager under the mode returned by key(), which comes from the
 * view model. The selection-mode action menu starts other screens through result launchers; some
 * of their results leave selection mode or re-run the search. A tab switches between personal and
 * team space, and the screen closes itself whenever the current space becomes unavailable.
 */
package com.zalvono.projectkailash.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivitySearchBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.delete.DeleteOpManager
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentAdapter
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.SpacingDecoration
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import java.util.Locale
import javax.inject.Inject

/**
 * Being a SelectionModeScope, every selection call in this activity passes key(), so the view
 * model decides which selection state the screen reads and writes.
 */
class SearchActivity : ImageSelectionModeActivity(), SelectionModeScope {

    private lateinit var binding: ActivitySearchBinding
    @Inject
    lateinit var mSuggestionAdapter: SearchSuggestionAdapter
    private lateinit var mSuggestionRecyclerView: RecyclerView

    private lateinit var mResultRecyclerView: RecyclerView

    @Inject
    lateinit var mResultAdapter: SmartAlbumContentAdapter

    private val mViewModel: SearchViewModel by viewModels { viewModelFactory }


    @Inject
    lateinit var mPreferenceManager: PreferenceManager

    /**
     * The three subscriptions are kept in fields so that onDestroy can dispose them.
     */
    private var mViewPositionDisposable: Disposable? = null

    private var mLongClickDisposable: Disposable? = null

    private var mClickDisposable: Disposable? = null

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }

        /**
         * These indices match the order in which setupSpaceTab adds its two tabs.
         */
        private const val INDEX_PERSONAL_SPACE = 0
        private const val INDEX_TEAM_SPACE = 1
    }

    /**
     * A cancelled tag edit keeps the current selection; only RESULT_OK leaves selection mode.
     */
    private val editTagLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectionModeManager.leaveSelectionMode(key())
            }
        }

    /**
     * Checks run in order: a denied storage permission shows a dialog and stops; if the
     * notification prompt has not been shown yet, the promote dialog appears and its callback
     * continues the download; otherwise the download starts at once.
     */
    private val downloadPhotosLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (!PermissionUtil.areAllGranted(permissions)) {
                showNoStoragePermissionDialog()
            } else if (!mPreferenceManager.hasShownNotificationPermissionRequest) {
                NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) {
                    requestNotificationPermission()
                }
            } else {
                selectionModeManager.downloadSelectionItems(key())
            }
        }

    /**
     * After a successful copy or move, selection mode is left and the search runs again, so the
     * grid is rebuilt from fresh results.
     */
    private val copyMoveLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectionModeManager.leaveSelectionMode(key())
                mViewModel.performSearch()
            }
        }

    /**
     * The result code is not checked; only a non-null result record from DeleteActivity reports
     * the number of deleted items to the selection manager.
     */
    private val imageOpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val resultRecord = DeleteActivity.getResultRecord(activityResult.data)
            if (resultRecord != null) {
                selectionModeManager.onDeleteCompleted(key(), resultRecord.items.size, null)
            }
        }

    /**
     * This uses the request-code permission API, so the answer arrives in
     * onRequestPermissionsResult rather than in a launcher callback.
     */
    private fun requestNotificationPermission() {
        if (!PermissionUtil.hasNotificationPermission(this)) {
            requestPermissions(
                PermissionUtil.getNotificationPermissionList(),
                PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value
            )
        } else {
            selectionModeManager.downloadSelectionItems(key())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // grantResults is not read, so the download starts whether or not notification permission
        // was granted.
        if (requestCode == PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value) {
            selectionModeManager.downloadSelectionItems(key())
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mSuggestionRecyclerView = binding.recyclerViewSuggestions
        mResultRecyclerView = binding.searchResultRecyclerView
        setupToolbar()
        setupRecyclerView()
        setupSearchView()
        setupSpaceTab()
        // Only on first creation is the query cleared and focused; after recreation the search
        // view keeps its restored state.
        if (savedInstanceState == null) {
            binding.searchText.setQuery("", false)
            binding.searchText.requestFocus()
        }
        // setQuery with submit set to true also calls onQueryTextSubmit on the listener, so a
        // keyword from the view model runs a search just like typed input.
        mViewModel.keywordSearchLiveData.observe(this) { s ->
            binding.searchText.setQuery(s, true)
            binding.searchText.isFocusable = false
            binding.searchText.clearFocus();
        }
        mViewModel.suggestionsLiveData.observe(this) {
            mSuggestionAdapter.notifyDataSetChanged()
        }

        mViewModel.showResultViewsLiveData.observe(this) {
            refreshViewVisibility()
        }

        mViewModel.isBusyLiveData.observe(this) {
            refreshViewVisibility()
        }
        // When the new result is empty, the list scrolls back to the top so a later result does
        // not open at an old offset.
        mViewModel.itemResultLiveData.observe(this) { helper ->
            mResultAdapter.notifyDataSetChanged()
            if (helper.timelineList.isEmpty()) {
                mResultRecyclerView.scrollToPosition(0)
            }
        }

        // Positions outside the adapter range are ignored; a valid one is scrolled to half the
        // list height, e.g. a 1200px list places the item's top at 600px. Errors are dropped by
        // the empty consumer.
        mViewPositionDisposable = mViewModel.getSearchPositionObservable()
            .subscribe({ integer: Int ->
                if (integer in 0 until mResultAdapter.itemCount) {
                    val view = mResultRecyclerView
                    val i = view.height / 2
                    (view.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(
                        integer,
                        i
                    )
                }
            }, Functions.emptyConsumer())
        // LiveData may not have a value yet, so visibility is set once here using the false
        // defaults in refreshViewVisibility.
        refreshViewVisibility()
    }

    /**
     * Exactly one of the suggestions, loading panel, result grid or empty view shows: with results
     * shown, not busy and an empty timeline, only the empty view is visible; if results are not
     * shown, only suggestions are.
     */
    private fun refreshViewVisibility() {
        val showResultViewsLiveData = mViewModel.showResultViewsLiveData.value ?: false
        val isBusyLiveData = mViewModel.isBusyLiveData.value ?: false
        binding.tabSpace.visibility = spaceTabVisibility()
        mSuggestionRecyclerView.visibility = (!showResultViewsLiveData).toVisibility()
        binding.loadingPanel.root.visibility =
            (showResultViewsLiveData && isBusyLiveData).toVisibility()
        mResultRecyclerView.visibility =
            (showResultViewsLiveData && !isBusyLiveData && !isSearchResultEmpty()).toVisibility()
        binding.emptyView.root.visibility =
            (showResultViewsLiveData && !isBusyLiveData && isSearchResultEmpty()).toVisibility()
    }

    /**
     * The space tab appears only while results are shown and the view model allows switching
     * space.
     */
    private fun spaceTabVisibility(): Int {
        return (mViewModel.showResultViewsLiveData.value == true && mViewModel.enableSwitchSpace).toVisibility()
    }

    private fun isSearchResultEmpty(): Boolean {
        return mViewModel.timelineHelper.timelineList.isEmpty()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * The same drag listener is passed to the adapter and also added as a touch listener, and it
     * is active only while selection mode is on.
     */
    private fun setupRecyclerView() {
        mSuggestionAdapter.initProvider(mViewModel)
        mSuggestionRecyclerView.adapter = mSuggestionAdapter
        mSuggestionRecyclerView.layoutManager = LinearLayoutManager(this)

        val context = this
        val dragSelectListener = MyDragSelectListener()
            .withSelectListener { start, end, isSelected ->
                if (end == 0) {
                    return@withSelectListener
                }
                val items = mViewModel.timelineHelper.timelineList
                    .subList(
                        getContentPosition(start),
                        getContentPosition(end + 1)
                    )
                    .filterIsInstance<IFolderItem>()
                selectionModeManager.setSelected(key(), items, isSelected)
                mResultAdapter.notifyItemRangeChanged(start, end - start + 1, "payload_item_checkbox")
                mResultAdapter.notifyItemChanged(
                    mViewModel.timelineHelper.getHeaderIndex(getContentPosition(start)) + 1,
                    "payload_item_checkbox"
                )
            }.activatedBySelectionMode(selectionModeManager)

        mResultAdapter.apply {
            mClickDisposable = subscribeClick(context)
            mLongClickDisposable = subscribeLongClick(context)
            initProviders(mViewModel, this@SearchActivity, dragSelectListener)
            mResultRecyclerView.adapter = this
        }

        mResultRecyclerView.addOnItemTouchListener(dragSelectListener)

        // Both the column count and the spacing use the DAY view mode, so grid and spacing stay in
        // step.
        val columns = Utils.calculateImageColumns(context, TimelineAdapter.ViewMode.DAY)

        mResultRecyclerView.layoutManager = FastScrollGridLayoutManager(
            context,
            mResultAdapter,
            columns,
            SmartAlbumContentAdapter.VIEW_TYPE_COUNT,
            false
        )
        // With no item animator, the checkbox payload refreshes redraw rows in place without
        // change animations.
        mResultRecyclerView.itemAnimator = null
        setResultRecyclerViewDecoration()
    }

    /**
     * Any change in the selected count redraws every checkbox, not just the rows that changed.
     */
    override fun onSelectedCountUpdated(count: Int) {
        super.onSelectedCountUpdated(count)
        refreshAdapterSelection()
    }

    // Maps an adapter position to an index in the timeline list
    private fun getContentPosition(adapterPosition: Int): Int {
        // Adapter positions 0 and 1 both map to timeline index 0; any other position moves down by
        // one, e.g. 5 becomes 4.
        return if (adapterPosition == 0) {
            0
        } else {
            adapterPosition - 1
        }
    }

    private fun refreshAdapterSelection() {
        // The refresh starts at adapter position 1 and covers as many rows as timelineItemList
        // holds.
        mResultAdapter.notifyItemRangeChanged(
            1,
            mViewModel.timelineItemList.size,
            "payload_item_checkbox"
        )
    }

    private fun setResultRecyclerViewDecoration() {
        // Removing the first decoration before adding a new one keeps repeated calls from stacking
        // spacing.
        if (mResultRecyclerView.itemDecorationCount > 0) {
            mResultRecyclerView.removeItemDecorationAt(0)
        }
        val size = Utils.getGridMinIntervalWidth(this, TimelineAdapter.ViewMode.DAY)
        val line = SpacingDecoration(size)
        mResultRecyclerView.addItemDecoration(line)
        (mResultRecyclerView.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(-size, 0, -size, 0)
    }

    private fun setupSearchView() {
        binding.searchText.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Focus is cleared and the keyboard hidden before the view model handles the
                // query; its return value tells the search view whether the submit was handled.
                binding.searchText.clearFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(
                        binding.searchText.windowToken,
                        0
                    )
                return mViewModel.onQueryTextSubmit(query)
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return mViewModel.onQueryTextChange(newText)
            }
        })
        // Search history is requested once the listener is set, to fill the suggestion list.
        mViewModel.listSearchHistory()
    }

    private fun setupSpaceTab() {
        val tabs = arrayOf(
            binding.tabSpace.newTab()
                .setText(getString(R.string.personal_space).uppercase(Locale.ROOT)),
            binding.tabSpace.newTab()
                .setText(getString(R.string.team_space).uppercase(Locale.ROOT))
        )
        tabs.forEach { binding.tabSpace.addTab(it) }
        // The initial tab is selected before the listener is added, so restoring the current space
        // does not start a search.
        tabs[if (mViewModel.inTeamLib) INDEX_TEAM_SPACE else INDEX_PERSONAL_SPACE].select()

        binding.tabSpace.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab counts as personal space, and a search runs only when the space
                    // really changes.
                    val nextInTeamLib = tab?.position == INDEX_TEAM_SPACE
                    if (mViewModel.inTeamLib != nextInTeamLib) {
                        mViewModel.inTeamLib = nextInTeamLib
                        mViewModel.performSearch()
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
    }

    override fun onEnterSelectionMode() {
        super.onEnterSelectionMode()
        // While selecting, back presses are intercepted, the space tab is hidden and the search
        // view cannot take focus.
        interceptBackPressed = true
        refreshAdapterSelection()
        binding.tabSpace.visibility = View.GONE
        binding.searchText.clearFocus()
        binding.searchText.isFocusable = false
    }

    override fun onLeaveSelectionMode(toolbar: Toolbar?) {
        interceptBackPressed = false
        refreshAdapterSelection()
        binding.tabSpace.visibility = spaceTabVisibility()
        // As the tab shows again, the list is scrolled so the reappearing tab does not cover the
        // first fully visible row.
        if (mViewModel.enableSwitchSpace) {
            setRecyclerViewTabLayoutOffset(mResultRecyclerView, binding.tabSpace)
        }
        // The activity's own toolbar is passed up in place of the argument.
        super.onLeaveSelectionMode(binding.toolbar)
    }

    private fun setRecyclerViewTabLayoutOffset(recyclerView: RecyclerView, tabLayout: TabLayout) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
        val view = recyclerView.findViewHolderForAdapterPosition(firstVisiblePos)?.itemView
        val firstVisibleTop = view?.top
        // The tab is measured first because it may have been GONE; e.g. a 144px tab with the first
        // row's top at 20px gives an offset of -124. If no view holder is found, a top of 0 is
        // used.
        tabLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val topOffset =
            -tabLayout.measuredHeight + (firstVisibleTop ?: 0)
        layoutManager.scrollToPositionWithOffset(firstVisiblePos, topOffset)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val dataSource = selectionModeManager.provideDataSource(key())
        when (item.itemId) {
            R.id.action_select_all -> {
                // Select all works as a toggle: with 10 images and 10 selected it clears them all,
                // and with 7 selected it selects all 10.
                val isAllSelectedWhenMenuPressed =
                    dataSource.selectedItemCount == mViewModel.timelineHelper.timelineImages.size
                dataSource.setSelected(
                    mViewModel.timelineHelper.timelineImages,
                    !isAllSelectedWhenMenuPressed
                )
                refreshAdapterSelection()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareActionModeMenuItem(menu: Menu) {
        val dataSource = selectionModeManager.provideDataSource(key())
        // Delete is enabled only if some selected item can be deleted; move and copy are shown
        // only when only remote images are selected.
        menu.findItem(R.id.action_delete)?.isEnabled = dataSource.hasDeletableItem()
        val hasOnlyRemoteImages = dataSource.onlyRemoteImageSelected()
        menu.findItem(R.id.action_move_to_folder)?.isVisible = hasOnlyRemoteImages
        menu.findItem(R.id.action_copy_to_folder)?.isVisible = hasOnlyRemoteImages
        super.onPrepareActionModeMenuItem(menu)
    }

    override fun onActionModeMenuItemSelected(item: MenuItem?) {
        when (item?.itemId) {
            R.id.action_share -> {
                try {
                    selectionModeManager.shareSelectionItems(
                        this,
                        supportFragmentManager,
                        key()
                    )
                } catch (e: SelectionModeManager.ShareTooMuchItemException) {
                    // Sharing too many items shows a dialog instead of sharing.
                    DialogHelper.showShareTooMuchItemsDialog(this)
                }
            }
            R.id.action_add_to_album -> {
                AddToAlbumActivity.getIntent(this, key()).run {
                    startActivity(this)
                }
            }
            R.id.action_delete -> {
                // When createDeleteAction returns null, no delete screen opens.
                DeleteOpManager.createDeleteAction(selectionModeManager, key())?.run {
                    val intent = DeleteActivity.getIntent(
                        this@SearchActivity,
                        key(),
                        false
                    )
                    imageOpLauncher.launch(intent)
                }
            }
            R.id.action_download -> {
                // Download starts by requesting storage permissions; downloadPhotosLauncher
                // continues the flow.
                downloadPhotosLauncher.launch(PermissionUtil.getWriteExternalStoragePermissions())
            }
            R.id.action_edit_tag -> {
                // Only selected items that have a remote image give IDs, copied into an ArrayList
                // for the intent.
                val selectionIdList = selectionModeManager.getHasRemoteImageIdList(key())
                EditTagActivity.getIntent(this, ArrayList(selectionIdList), mViewModel.inTeamLib)
                    .run {
                        editTagLauncher.launch(this)
                    }
            }
            R.id.action_edit_rating -> {
                SetRatingsFragment.getInstance()
                    .show(supportFragmentManager, "")
            }

            R.id.action_move_to_folder -> {
                // Copy and move both call setupCopyMove before the chooser starts; only the move
                // intent is given the current space.
                selectionModeManager.setupCopyMove(key())
                FolderChooserActivity.getMoveIntent(this, mViewModel.inTeamLib, key()).run {
                    copyMoveLauncher.launch(this)
                }
            }

            R.id.action_copy_to_folder -> {
                selectionModeManager.setupCopyMove(key())
                FolderChooserActivity.getCopyIntent(this, key()).run {
                    copyMoveLauncher.launch(this)
                }
            }
            else -> super.onActionModeMenuItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so losing access to a space while away closes the
        // screen.
        determineSupportSpace()
    }

    private fun determineSupportSpace() {
        // The screen finishes when it shows personal space without a personal space, or team space
        // without team permission.
        if ((!mViewModel.hasPersonalSpace && !mViewModel.inTeamLib) || !mViewModel.hasTeamPermission && mViewModel.inTeamLib) {
            finish()
        }
    }

    override fun onUserSettingsPermissionChanged() {
        determineSupportSpace()
        super.onUserSettingsPermissionChanged()

    }

    override fun onDestroy() {
        // Click and view-position subscriptions are disposed before super.onDestroy.
        mLongClickDisposable?.dispose()
        mLongClickDisposable = null

        mClickDisposable?.dispose()
        mClickDisposable = null

        mViewPositionDisposable?.dispose()
        super.onDestroy()
    }

    override fun key(): SelectionModeManager.Mode {
        return mViewModel.key()
    }
}
