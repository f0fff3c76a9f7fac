/*
 * Shows the person albums of the personal or team space as a fast-scrolling grid and lets the user
 * pick people to show, hide or merge, or switch spaces. List data, loading flags, request status
 * and selection state all live in PersonViewModel and its helpers. The activity observes them
 * through LiveData and Rx and redraws the adapter, menus, panels and busy dialog when they change.
 * A sticky-free event bus message starts polling people migration status, which swaps the list for
 * a migration panel until it reports done. The list is reloaded in onResume and subscriptions are
 * torn down in onPause.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.appwidget.common.WidgetNavigateDispatcher
import com.zalvono.projectkailash.databinding.ActivityPersonBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.network.vo.PeopleMigrationStatusVo
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxSmartAlbumItem
import com.zalvono.projectkailash.ui.selectionmode.BaseSelectionModeActivity
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.event.PeopleUnderMigrationEvent
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonActivity : BaseSelectionModeActivity(), BaseOnFastScrollListenerImpl.IRefreshable {

    @Inject
    lateinit var mAdapter: PersonAdapter
    private lateinit var binding: ActivityPersonBinding
    private val mViewModel: PersonViewModel by viewModels { viewModelFactory }
    private lateinit var mRecyclerView: FastScrollRecyclerView
    private lateinit var mLoadingPanel: View
    private var mClickDisposable: Disposable? = null
    private lateinit var mSwipeRefreshLayout: MySwipeRefreshLayout
    private lateinit var mProgressDialog: SimpleAlertDialog
    private var mSelectionModeCountDisposable: Disposable? = null

    private val personSelectionModeManager: PersonSelectionModeManager
        get() = mViewModel.personSelectionModeManager

    /**
     * Answers the fast-scroll listener registered in setRecyclerView and the check in
     * setEnableRefreshing; a refresh is blocked while a selection is in progress.
     */
    override fun isRefreshDataForbidden(): Boolean {
        return mViewModel.personSelectionModeManager.isSelecting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView inflates the binding, which works because LiveData only delivers to
        // an observer once the lifecycle is at least started, by which point setContentView has
        // run.
        observeSelectionModeSignals()
        initView()
        initViewModel()
        setupView()
        // Every list update rebinds the whole adapter and re-evaluates the menus, because merge is
        // only enabled with two or more albums, and the loading or empty panels.
        mViewModel.personAlbumLiveData.observe(this) {
            mAdapter.notifyDataSetChanged()
            invalidateOptionsMenu()
            refreshLoadingPanelVisibility()
        }
        mViewModel.refreshLoadingPanelLiveData.observe(this) {
            refreshLoadingPanelVisibility()
        }
        // BUSY shows the modal progress dialog and any other status dismisses it; the
        // IfShowing/IfNotShowing helpers keep repeated emissions from stacking dialogs.
        this.mViewModel.personProgressStatusHelper.reqStatusLiveData.observe(this) { status ->
            if (status == PersonProgressStatusHelper.ProgressStatus.BUSY) {
                this.mProgressDialog.showIfNotShowing(this.supportFragmentManager)
            } else {
                this.mProgressDialog.dismissIfShowing(this.supportFragmentManager)
            }
        }
        // The selection manager belongs to the view model, so after a configuration change it may
        // still be selecting; the menu and count subscription are rebuilt here to match.
        if (personSelectionModeManager.isSelecting) {
            enterSelectionMode(mViewModel.personSelectionModeManager.currentMode)
        }
    }

    override fun observeSelectionModeSignals() {
        // The toolbar title and menu are rebuilt on every switch, and the current count is pushed
        // at once so the title never shows a stale number.
        personSelectionModeManager.selectionModeLiveData.observe(this) { isSelecting ->
            if (isSelecting) {
                onEnterSelectionMode()
            } else {
                onLeaveSelectionMode()
            }
            invalidateOptionsMenu()
            toggleSelectionModeMenu()
            onSelectedCountUpdated(personSelectionModeManager.selectedItemCount)
        }
        // This method is called again from enterSelectionMode, so the old count subscription is
        // dropped first to avoid two subscribers updating the title.
        mSelectionModeCountDisposable?.dispose()
        // startWith emits the current count before any change arrives, so the title is filled as
        // soon as the subscription starts.
        mSelectionModeCountDisposable = personSelectionModeManager.selectedItemCountSubject.startWith(personSelectionModeManager.selectedItemCount)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({ count ->
                onSelectedCountUpdated(count)
            }, Functions.emptyConsumer())
    }

    override fun disposeSelectionModeSignals() {
        mSelectionModeCountDisposable?.dispose()
        mSelectionModeCountDisposable = null
    }

    override fun updateToolbarTitleWithCount(toolbar: Toolbar?, count: Int, emptyTitle: String) {
        toolbar?.run {
            // The count and emptyTitle arguments are not used; the title text comes from the
            // selection manager.
            title = mViewModel.personSelectionModeManager.getSelectedItemTitle(this@PersonActivity)
        }
    }

    override fun isSelecting(): Boolean {
        return mViewModel.personSelectionModeManager.isSelecting
    }

    private fun initView() {
        binding = ActivityPersonBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        mViewModel.init(intent.extras)
    }


    private fun setupView() {
        setSupportActionBar(binding.toolbar)
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.bt_back)
            setNavigationOnClickListener { finish() }
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarTitle.text = AlbumRepository.SmartAlbumType.PERSON.getDisplayName(this)
        // AppBarLayout reports 0 when fully expanded and a negative offset while collapsing, so
        // verticalPadding is the toolbar height still on screen. With a 168 px toolbar and offset
        // -120, 48 px remain; if the top inset is 63, 48 < 63 and status bar contrast is enforced.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val verticalPadding = binding.toolbar.height + verticalOffset
            enforceStatusBarContrast(verticalPadding < binding.toolbar.insets.top)
            if (!isSelecting()) {
                // Outside selection mode the list's bottom margin follows the visible toolbar
                // height; in selection mode onEnterSelectionMode pins it to 0 instead.
                setRecyclerViewBottomMargin(binding.toolbar.height + verticalOffset)
            }
        }
        mSwipeRefreshLayout = binding.refreshLayout
        mSwipeRefreshLayout.setOnRefreshListener {
            mViewModel.refresh(false)
        }
        mLoadingPanel = binding.loadingPanel.root
        mProgressDialog = SimpleAlertDialog.createProgressDialog(DIALOG_BUSY_PROGRESS, getString(R.string.processing), false)
        // Must run before setSpaceTab, because setSelectSpaceTab may call refreshCurrentContent,
        // which scrolls mRecyclerView and would fail on an uninitialised lateinit.
        setRecyclerView()
        setSpaceTab()
    }

    private fun refreshLoadingPanelVisibility() {
        // Until the view model marks the view as initialised only the loading panel is shown;
        // afterwards exactly one of list or empty view is visible, depending on whether
        // personAlbumList has items.
        if (mViewModel.loadingPanelHelper.isViewInited) {
            mLoadingPanel.visibility = View.GONE
            mRecyclerView.visibility = mViewModel.personAlbumList.isNotEmpty().toVisibility()
            binding.emptyView.root.visibility = mViewModel.personAlbumList.isEmpty().toVisibility()
        } else {
            mLoadingPanel.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
            binding.emptyView.root.visibility = View.GONE
        }
        // Always stops the pull-to-refresh spinner, so any list or loading-flag update ends a
        // manual refresh.
        mSwipeRefreshLayout.isRefreshing = false
    }

    private fun setRecyclerViewBottomMargin(newBottomMargin: Int) {
        val params = mRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // Offsets arrive on every scroll tick, so layoutParams are only reassigned, which requests
        // a layout, when the margin really changes.
        if (newBottomMargin != params.bottomMargin) {
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, newBottomMargin)
            mRecyclerView.layoutParams = params
        }
    }

    private fun setSpaceTab() {
        setSelectSpaceTab()
        binding.toolbarSpaceContainer.setOnClickListener {
            if (!isSelecting()) {
                showSwitchSpaceBottomSheet()
            }
        }
    }

    private fun setSelectSpaceTab() {
        // Only the first matching branch runs. If team is hidden but inTeamLib is true, it
        // switches to personal and reloads; the reload calls back into this method, where no
        // branch matches any more, so the recursion ends. If neither space may be shown, the
        // activity closes.
        when {
            // if no permission, finish activity
            !mViewModel.isDisplayPersonalLib && !mViewModel.isDisplayTeamLib -> {
                finish()
            }
            // no team space permission
            !mViewModel.isDisplayTeamLib && mViewModel.inTeamLib -> {
                mViewModel.inTeamLib = false
                refreshCurrentContent()
            }
            // no personal space permission
            !mViewModel.isDisplayPersonalLib && !mViewModel.inTeamLib -> {
                mViewModel.inTeamLib = true
                refreshCurrentContent()
            }
        }

        binding.tvToolbarSpace.text = if (mViewModel.inTeamLib) getString(R.string.team_space) else getString(R.string.personal_space)
        // The space chooser shows only when the view model allows switching, and the title style
        // changes so the two fit together.
        binding.toolbarSpaceContainer.visibility = mViewModel.isDisplayTabSpace.toVisibility()
        TextViewCompat.setTextAppearance(
            binding.toolbarTitle,
            if (mViewModel.isDisplayTabSpace) R.style.LF5 else R.style.LF3,
        )
    }

    /**
     * Order matters: the tab is re-checked first, then migration polling stops and its panel
     * hides, then the loading flags are reset so the loading panel shows until
     * listPersonAlbum(true) returns, and the grid goes back to the top.
     */
    private fun refreshCurrentContent() {
        setSelectSpaceTab()
        mViewModel.stopObservePeopleMigrationStatus(this)
        showMigrationView(false)
        mViewModel.loadingPanelHelper.resetProgressFlags()
        refreshLoadingPanelVisibility()
        mViewModel.listPersonAlbum(true)
        mRecyclerView.scrollToPosition(0)
    }

    private fun showSwitchSpaceBottomSheet() {
        // Preselects the active space in the sheet; the chosen item comes back through
        // onBottomSheetItemSelected.
        val menuItemId = when {
            mViewModel.inTeamLib -> R.id.action_team_space
            else -> R.id.action_personal_space
        }
        val bottomSheet = MainDialogFragment.getCheckableInstance(R.menu.bottom_sheet_home_switch_space, menuItemId)
        bottomSheet.show(supportFragmentManager, "")
    }

    private fun setRecyclerView() {
        // The adapter needs the view model before it is attached, and the click subscription is
        // kept so onDestroy can dispose it.
        mAdapter.initProviders(mViewModel)
        mClickDisposable = mAdapter.subscribeClick(this)
        val numberOfColumns = resources.getInteger(R.integer.people_album_row_count)
        mRecyclerView = binding.smartAlbumRecyclerView
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = FastScrollGridLayoutManager(this, mAdapter, numberOfColumns)
        mRecyclerView.fastScrollDelegate.setOnFastScrollListener(BaseOnFastScrollListenerImpl(this))
        refreshLoadingPanelVisibility()
    }

    private fun enterSelectionMode(mode: PersonSelectionModeManager.Mode) {
        // Re-subscribes the count signal, which disposeSelectionModeSignals may have cleared,
        // before the manager flips state and its LiveData drives onEnterSelectionMode.
        observeSelectionModeSignals()
        onCreateSelectionModeMenu(mode.actionModeMenu)
        mViewModel.personSelectionModeManager.enterSelectionMode(mode)
    }

    override fun onEnterSelectionMode() {
        super.onEnterSelectionMode()
        // With back pressing intercepted, back goes to handleOnBackPressed and leaves selection
        // mode instead of closing the activity.
        interceptBackPressed = true
        setEnableRefreshing(false)
        mViewModel.postCurrentListChanged()

        setRecyclerViewBottomMargin(0)
        // The app bar is expanded without animation and toolbar scrolling is locked so the
        // selection toolbar stays in view with a zero bottom margin.
        binding.appBarLayout.setExpanded(true, false)
        binding.toolbar.setScrollable(false)
    }

    override fun onLeaveSelectionMode(toolbar: Toolbar?) {
        interceptBackPressed = false
        setEnableRefreshing(true)
        // While a request is in flight the list is not reposted; the request's own completion
        // updates it.
        if (mViewModel.personProgressStatusHelper.isIdle()) {
            mViewModel.postCurrentListChanged()
        }
        binding.toolbar.setScrollable(true)
        super.onLeaveSelectionMode(binding.toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Select-all is always hidden here, and search and more only appear outside selection
        // mode.
        menu?.findItem(R.id.action_select_all)?.isVisible = false
        menu?.findItem(R.id.action_search)?.isVisible = !isSelecting()
        menu?.findItem(R.id.action_more)?.isVisible = !isSelecting()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onPrepareBottomSheetOptionsMenu(menu: Menu?) {
        // Show/hide depends on the full album list, while merge needs at least two albums in the
        // visible list.
        menu?.findItem(R.id.action_show_hide_people)?.isEnabled = mViewModel.currentFullAlbumList.isNotEmpty()
        menu?.findItem(R.id.action_merge)?.isEnabled = mViewModel.personAlbumList.size >= 2
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu?) {
        bottomSheetMenuInflater.inflate(R.menu.bottom_sheet_person, menu)
        super.onCreateBottomSheetOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        when (item?.itemId) {
            R.id.action_show_hide_people -> enterSelectionMode(PersonSelectionModeManager.Mode.SHOW_HIDE)
            R.id.action_merge -> enterSelectionMode(PersonSelectionModeManager.Mode.MERGE)
            R.id.action_team_space -> {
                // Choosing the space already shown does nothing; only a real switch triggers a
                // reload.
                if (!mViewModel.inTeamLib) {
                    mViewModel.inTeamLib = true
                    refreshCurrentContent()
                }
            }
            R.id.action_personal_space -> {
                if (mViewModel.inTeamLib) {
                    mViewModel.inTeamLib = false
                    refreshCurrentContent()
                }
            }
            else -> super.onBottomSheetItemSelected(item)
        }
    }


    override fun onPrepareActionModeMenuItem(menu: Menu) {
        menu.findItem(R.id.action_show_hide_done)?.isEnabled = mViewModel.personSelectionModeManager.isNotEmpty
        // Merging needs at least two selected people; show/hide only needs a non-empty selection.
        menu.findItem(R.id.action_merge)?.isEnabled = mViewModel.personSelectionModeManager.selectedItemList.size >= 2
        super.onPrepareActionModeMenuItem(menu)
    }

    override fun onActionModeMenuItemSelected(menu: MenuItem?) {
        when (menu?.itemId) {
            R.id.action_show_hide_done -> mViewModel.showHidePersonAlbum()
            R.id.action_merge -> {
                MergePeopleDialogFragment.getMergePeopleInstance(true) {
                    // The refresh after merging passes personProgressStatusHelper, the helper
                    // whose reqStatusLiveData drives the busy dialog observed in onCreate.
                    mViewModel.refresh(false, mViewModel.personProgressStatusHelper)
                }.show(supportFragmentManager, "")
            }
            else -> {
                super.onActionModeMenuItemSelected(menu)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Permissions may have changed while paused, so the space tab is re-checked before the
        // list is reloaded on every resume.
        setSelectSpaceTab()
        mViewModel.listPersonAlbum()
        // This action string is the one set by getStartFromWidgetIntent, so only widget launches
        // are dispatched onward.
        if(intent.action == "action_started_from_widget"){
            WidgetNavigateDispatcher.tryWidgetNavigate(this)
        }
    }

    override fun onPause() {
        // Pairs with the reload in onResume: view-model work is disposed whenever the activity
        // leaves the foreground.
        mViewModel.disposeAll()
        super.onPause()
    }

    override fun onDestroy() {
        mSelectionModeCountDisposable?.dispose()
        mSelectionModeCountDisposable = null
        mClickDisposable?.dispose()
        mClickDisposable = null
        super.onDestroy()
    }

    override fun onUserSettingsPermissionChanged() {
        setSelectSpaceTab()
        super.onUserSettingsPermissionChanged()
    }

    override fun setEnableRefreshing(enable: Boolean) {
        // mSwipeRefreshLayout is assigned in setupView before setRecyclerView runs, so an
        // initialised mRecyclerView also means the refresh layout is ready.
        if (!::mRecyclerView.isInitialized) {
            return
        }

        // Disabling is always applied, but enabling is skipped while isRefreshDataForbidden
        // reports a selection in progress.
        if (!enable || !isRefreshDataForbidden()) {
            mSwipeRefreshLayout.isEnabled = enable
        }
    }

    override fun handleOnBackPressed() {
        personSelectionModeManager.leaveSelectionMode()
    }

    /******************
     * Event Bus
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onPeopleUnderMigrationEvent(e: PeopleUnderMigrationEvent) {
        // Each event starts migration status observation with a new observer;
        // refreshCurrentContent is where it is stopped again.
        mViewModel.startObservePeopleMigrationStatus(this, PeopleMigrationObserver())
    }

    /******************
     * Migration View
     */

    private fun showMigrationView(show: Boolean) {
        if (show) {
            binding.migrationLayout.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
        } else {
            binding.migrationLayout.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    private fun updateMigrationStatusUI(statusData: PeopleMigrationStatusVo.Data?) {
        statusData ?: return

        // The list area is hidden for every status that is not done, so only PROCESSING, DONE or
        // the pending fallback decide what the migration panel says.
        showMigrationView(!statusData.status.isDone)

        when (statusData.status) {
            PeopleMigrationStatusVo.MigrationStatus.PROCESSING -> {
                // Show migration processing view
                binding.migrationTitle.text = getString(R.string.str_people_migration_processing)
                binding.migrationDetail.text = getString(R.string.str_people_migration_processing_detail)
                // Guards the division: with completion 37 and total 120, 37 / 120 * 100 = 30.83,
                // truncated to 30 percent; a total of 0 hides the progress row instead.
                if (statusData.total > 0) {
                    binding.migrationProgressView.visibility = View.VISIBLE
                    val progressPercentage = (statusData.completion.toDouble() / statusData.total * 100).toInt()
                    binding.migrationPercentage.text = getString(R.string.str_people_migration_progress, progressPercentage.toString())
                } else {
                    // not done, but can't get progress percentage
                    binding.migrationProgressView.visibility = View.INVISIBLE
                }
            }
            PeopleMigrationStatusVo.MigrationStatus.DONE -> {
                // A finished migration reloads the current space, which also stops polling and
                // hides the migration panel.
                refreshCurrentContent()
            }
            else -> {
                // Show migration pending view (default)
                binding.migrationTitle.text = getString(R.string.str_people_migration_pending)
                binding.migrationDetail.text = getString(R.string.str_people_migration_pending_detail)
                binding.migrationProgressView.visibility = View.INVISIBLE
            }
        }
    }

    inner class PeopleMigrationObserver : Observer<PeopleMigrationStatusVo.Data?> {
        /**
         * Each status emitted by the view model's migration LiveData is passed straight to
         * updateMigrationStatusUI, which ignores nulls.
         */
        override fun onChanged(value: PeopleMigrationStatusVo.Data?) {
            updateMigrationStatusUI(value)
        }
    }

    companion object {
        /**
         * Identifier passed to SimpleAlertDialog for the busy dialog shown during requests.
         */
        private const val DIALOG_BUSY_PROGRESS = 0

        fun getIntent(context: Context) = Intent(context, PersonActivity::class.java)

        fun getStartFromWidgetIntent(context: Context, lightboxSmartAlbumItem: LightboxSmartAlbumItem, widgetError: WidgetError?) =
            Intent(context, PersonActivity::class.java).apply {
                // The album item is always stored under "smart_album_item"; "widget_error" is only
                // added when an error is given, holding its id.
                val bundle = Bundle().apply {
                    putParcelable("smart_album_item", lightboxSmartAlbumItem)
                    widgetError?.run {
                        putInt("widget_error", id)
                    }
                }
                action = "action_started_from_widget"
                putExtras(bundle)
            }
    }
}
