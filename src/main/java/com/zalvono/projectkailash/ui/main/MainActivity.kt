/*
 * The main screen hosts four tab fragments (home, albums, share, more) in a swipe-locked ViewPager
 * that is driven by a bottom navigation bar. The selected tab index lives in the view model.
 * onCreate inflates the layout and sends unlinked users to login. It then applies any tab
 * preselection carried by a widget intent, and only after that wires the navigation bar, pager and
 * toolbar and makes the first forced changeTab. changeTab is the central path: it syncs the
 * checked navigation item, app bar expandability, toolbar title, pager page and options menu
 * together. Sticky EventBus events, LiveData observers and bottom sheet callbacks all reach tab
 * content through MainPagerAdapter.fragmentInstances, which holds only fragments the pager has
 * instantiated, so every lookup tolerates a missing page.
 */
package com.zalvono.projectkailash.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.WidgetType
import com.zalvono.projectkailash.appwidget.common.WidgetNavigateDispatcher
import com.zalvono.projectkailash.databinding.ActivityMainBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.WizardItem
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.photobackup.event.PhotoBackupOnOffEvent
import com.zalvono.projectkailash.photobackup.event.PromoteSimilarEvent
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity
import com.zalvono.projectkailash.photobackup.ui.SleepBackupEntryActivity
import com.zalvono.projectkailash.photobackup.ui.SleepBackupPromoteSheet
import com.zalvono.projectkailash.ui.CapsuleSegmentHelper
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.StackOpBottomSheet
import com.zalvono.projectkailash.ui.album.AlbumFragment
import com.zalvono.projectkailash.ui.more.MoreTabFragment
import com.zalvono.projectkailash.ui.operation.ImageOp
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.sharetab.ShareTabFragment
import com.zalvono.projectkailash.ui.sharetab.ShareTabHelper
import com.zalvono.projectkailash.ui.timeline.TimelineFragment
import com.zalvono.projectkailash.ui.wizard.WizardActivity
import com.zalvono.projectkailash.ui.wizard.WizardHelper
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator
import com.zalvono.projectkailash.util.LaunchUtils
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import com.zalvono.projectkailash.util.event.ShowWizardEvent
import com.zalvono.projectkailash.util.event.StartUploadEvent
import com.zalvono.projectkailash.util.event.ThumbContributorOnOffEvent
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.CapsuleContainerLayout
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : ImageSelectionModeActivity(),
    SleepBackupPromoteSheet.SleepBackupPromoteListener,
    CapsuleContainerLayout.CapsuleSegmentHost,
    ShareTabHelper.TabHost,
    StackOpBottomSheet.Callback {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var photoBackupConfig: PhotoBackupConfig

    @Inject
    lateinit var capsuleHelper: CapsuleSegmentHelper

    @Inject
    lateinit var uploadTaskManager: UploadTaskManager

    @Inject
    lateinit var uploadIconStateMediator: UploadIconStateMediator

    @Inject
    lateinit var wizardHelper: WizardHelper

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    private lateinit var binding: ActivityMainBinding

    /**
     * Backs the selected tab index, the home space flag and the permission state that the tab,
     * toolbar and menu logic below read.
     */
    private val mViewModel: MainViewModel by viewModels { viewModelFactory }

    private lateinit var mTabContainer: View
    private lateinit var mTabLayout: TabLayout

    /**
     * Kept in the same order as the tabs in mTabLayout, so a tab position maps directly to a
     * ShareTab. It is rebuilt only by setupTabTitle.
     */
    private val shareTabs = arrayListOf<ShareTabHelper.ShareTab>()
    /**
     * A PublishSubject has no replay, so only subscribers already attached when a share tab is
     * selected receive it.
     */
    private val shareTabSelected = PublishSubject.create<ShareTabHelper.ShareTab>()

    /**
     * Unknown item ids map to -1, which fails the check against HOME.index (0), so returning false
     * leaves the bar's selection unchanged. For example, navigation_share maps to 2, which shows
     * the share tab strip and switches to page 2.
     */
    private val mOnNavigationItemSelectedListener = NavigationBarView.OnItemSelectedListener { item ->
        val selectedTabIndex = MainTabs.getIndexFromItemId(item.itemId)
        if (selectedTabIndex >= MainTabs.HOME.index) {
            setShowTab(MainTabs.SHARE.index == selectedTabIndex)
            changeTab(selectedTabIndex)
            true
        } else {
            false
        }
    }

    val appBarLayout: AppBarLayout
        get() = binding.appBarLayout

    val toolbar: Toolbar
        get() = binding.toolbar

    val toolbarTitleContainer: View
        get() = binding.toolbarTitleContainer

    /**
     * Only usable after setupViewPager has set a MainPagerAdapter; before that the cast cannot
     * succeed.
     */
    private val pagerAdapter: MainPagerAdapter
        get() = binding.viewpager.adapter as MainPagerAdapter

    /**
     * Reads and writes go straight to the view model, so every path that sets the tab shares one
     * value.
     */
    private var selectedTabIndex: Int
        get() = mViewModel.selectedTabIndex
        set(tabIndex) {
            mViewModel.selectedTabIndex = tabIndex
        }

    val isInHomePage: Boolean
        get() = selectedTabIndex == MainTabs.HOME.index

    private fun setShowTab(visible: Boolean) {
        mTabContainer.visibility = visible.toVisibility()
    }

    /**
     * Runs on every onResume. Clearing the backup action means the jump to the backup status
     * screen happens once per intent rather than on each resume.
     */
    private fun navigate() = repeat(1) {
        when (intent.action) {
            "pb_action_enter_view" -> {
                intent.action = null
                if (photoBackupConfig.isBackupActivated) {
                    changeTab(MainTabs.MORE.index)
                    startActivity(PBStatusActivity.getOpenBackupSourceIntent(this))
                }
            }
            "action_started_from_widget" -> {
                WidgetNavigateDispatcher.tryWidgetNavigate(this)
            }
        }
    }

    /**
     * initViewModeForAppWidget must run before setupViews, because setupViews makes its first
     * changeTab with whatever selectedTabIndex the widget extras set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        initViewModeForAppWidget()
        setupViews()
    }

    /**
     * The capsule helper is released before the base class tears down the activity.
     */
    override fun onDestroy() {
        capsuleHelper.tearDown()
        super.onDestroy()
    }

    private fun initView() {
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }

    private fun initViewModel() {
        // Only triggers the login launch; the rest of onCreate still builds the screen.
        if (connectionManager.isLinked.not()) {
            LaunchUtils.launchLogin(this)
        }
    }

    private fun initViewModeForAppWidget() {
        // API 33+ uses the typed overload; older versions use a cast that yields null on a
        // mismatch. A missing or wrong extra returns early and leaves the stored tab untouched.
        val widgetType = if (SdkChecker.isSdk33()) {
            intent.getSerializableExtra(KEY_WIDGET_TYPE, WidgetType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(KEY_WIDGET_TYPE) as? WidgetType
        } ?: return

        when (widgetType) {
            WidgetType.THROWBACKS -> {
                // Stores the widget's space choice in the view model, so the home title and
                // content open in that space.
                val inTeamLib = intent.getBooleanExtra(KEY_IN_TEAM_LIB, false).apply {
                    mViewModel.isHomeInTeamLib = this
                }
                // A throwbacks widget always opens the home tab in timeline list mode.
                preferenceManager.homeListMode = HomeFragment.HomeListMode.TIMELINE
                selectedTabIndex = MainTabs.HOME.index
            }

            WidgetType.ALBUM, WidgetType.PEOPLE_ALBUM -> {
                selectedTabIndex = MainTabs.ALBUM.index
            }

            else -> {}
        }
    }

    private fun setupViews() {
        // A null tint list lets the navigation icons keep their drawable colours, including the
        // bubble variants set below.
        binding.navigation.itemIconTintList = null
        binding.navigation.setOnItemSelectedListener(mOnNavigationItemSelectedListener)
        setupViewPager()
        setupToolbar()

        // forceRefreshTitle is needed because on first run the index already equals the stored
        // one. Without it, changeTab would only scroll to top and never set the title or page.
        changeTab(selectedTabIndex, true)
        capsuleHelper.bindView(binding.segment)

        // Update dot of More tab based on whether there is a certificate error.
        certificateManager.isCertificateErrorLiveData.observe(this) {
            binding.navigation.menu.findItem(R.id.navigation_more)?.setIcon(
                if (it) R.drawable.tab_more_bubble else R.drawable.tab_more
            )
        }

        // Check SleepBackupPromote dialog showing status for every changes of
        // the number of un-completed photo-backup item
        uploadTaskManager.unCompletedCountLiveData.observe(this) {
            // Re-evaluated on every change of the uncompleted count, so the sheet can appear once
            // the backlog crosses the threshold.
            if (checkToShowSleepBackup()) {
                SleepBackupPromoteSheet.showIfNotShowing(supportFragmentManager)
            }
        }
    }

    /**
     * Moves to More first, so returning from the sleep backup screen lands on that tab.
     */
    override fun goToSleepBackupEntry() {
        changeTab(MainTabs.MORE.index)
        startActivity(SleepBackupEntryActivity.getStartIntent(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the photo-request flag is acted on here.
        if (intent.getBooleanExtra(TAG_SWITCH_TO_PHOTO_REQUEST, false)) {
            goToPhotoRequestEntry()
        }
    }

    /**
     * The tabs are rebuilt before the lookup so shareTabs reflects current settings. If REQUESTS
     * is absent, indexOf gives -1, getTabAt returns null and no tab is selected.
     */
    private fun goToPhotoRequestEntry() {
        val shareTabIndex = MainTabs.SHARE.index
        changeTab(shareTabIndex)
        setupTabTitle()
        mTabLayout.getTabAt(shareTabs.indexOf(ShareTabHelper.ShareTab.REQUESTS))?.select()
        setShowTab(true)
    }

    private fun setupViewPager() {
        // With a limit of 3, all four pages stay alive once created, so fragmentInstances normally
        // holds every tab.
        binding.viewpager.offscreenPageLimit = MainTabs.entries.size - 1
        binding.viewpager.setLocked(true) // disable swiping between fragments
        binding.viewpager.adapter = MainPagerAdapter(supportFragmentManager)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Each page change clears finished upload ids and tells the capsule whether the
                // home page is showing.
                uploadIconStateMediator.cleanFinishedItemIdList()
                capsuleHelper.setIsHome(position == MainTabs.HOME.index)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val offsetTop = binding.toolbar.height + verticalOffset
            if (offsetTop < binding.toolbar.insets.top) {
                //  The toolbar is going to be overlapped with the status bar
                enforceStatusBarContrast(true)
            } else {
                enforceStatusBarContrast(false)
            }
            // Skipped during selection mode; onLeaveSelectionMode resets the margin itself.
            if (isSelecting().not()) {
                setTimelineViewBottomMargin(verticalOffset)
            }
        })
        mTabContainer = binding.tabContainer
        mTabLayout = binding.tabLayout
        mTabLayout.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Expands the app bar without animation, then emits the ShareTab at the
                    // selected position. getOrNull ignores a position with no matching entry in
                    // shareTabs.
                    appBarLayout.setExpanded(true, false)
                    shareTabs.getOrNull(mTabLayout.selectedTabPosition)?.let {
                        shareTabSelected.onNext(it)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Reselecting the current tab only asks its fragment to scroll to top, if it supports that.
     * Any other index, or a forced call, updates the stored index, title, page and menu, then
     * checks for album dialogs.
     */
    private fun changeTab(index: Int, forceRefreshTitle: Boolean = false) {
        setupAppBarExpandable(index)
        // An index outside MainTabs gives item id -1, for which findItem returns null, so no item
        // is checked.
        binding.navigation.menu.findItem(MainTabs.getItemIdFromIndex(index))?.isChecked = true

        // Example: tapping Photos while already on Photos takes this branch; the initial call from
        // setupViews with forceRefreshTitle takes the else branch.
        if (index == selectedTabIndex && !forceRefreshTitle) {
            // scroll to top...
            pagerAdapter.fragmentInstances[index]?.let {
                if (it is ICanScrollToTop) {
                    it.scrollToTop()
                }
            }
        } else {
            selectedTabIndex = index
            setupToolbarTitle(index)
            binding.viewpager.setCurrentItem(index, false)
            invalidateOptionsMenu()
            checkToShowNotifyForAlbumTab()
        }
    }

    private fun setupAppBarExpandable(index: Int) {
        // Only the More tab collapses the app bar, disables toolbar scrolling and hides the
        // toolbar.
        val disableExpandable = index == MainTabs.MORE.index
        appBarLayout.setExpanded(disableExpandable.not(), false)
        toolbar.setScrollable(disableExpandable.not())
        toolbar.visibility = if (disableExpandable) View.GONE else View.VISIBLE
    }

    private fun setupToolbarTitle(index: Int) {
        // The larger title style and the space switcher appear only on the home page when the view
        // model says it shows a space.
        if (mViewModel.isHomeTabDisplaySpace() && isInHomePage) {
            TextViewCompat.setTextAppearance(binding.toolbarTitle, R.style.LF5)
            binding.toolbarSpaceContainer.visibility = View.VISIBLE
            binding.toolbarSpaceContainer.setOnClickListener { showSwitchSpaceBottomSheet() }
            setToolbarSpaceTitle()
        } else {
            TextViewCompat.setTextAppearance(binding.toolbarTitle, R.style.LF3)
            binding.toolbarSpaceContainer.visibility = View.GONE
        }

        // The title is taken from the navigation menu item at the same position, so menu order
        // must match the MainTabs indexes.
        binding.toolbarTitle.text = binding.navigation.menu.getItem(index).title.toString()

        if (isInHomePage) {
            (pagerAdapter.fragmentInstances[index] as? HomeFragment)?.run {
                setToolbarTitle()
            }
        } else {
            toolbarTitleContainer.visibility = View.VISIBLE
            supportActionBar?.setDisplayShowTitleEnabled(false)
            binding.toolbar.run {
                title = ""
                navigationIcon = null
            }
        }
    }

    private fun setToolbarSpaceTitle() {
        binding.tvToolbarSpace.text = getString(if (mViewModel.isHomeInTeamLib) R.string.team_space else R.string.personal_space)
    }

    private fun showSwitchSpaceBottomSheet() {
        // Pre-checks the current space so the sheet shows which one is active; the choice comes
        // back through onBottomSheetItemSelected.
        val checkedItem = if (mViewModel.isHomeInTeamLib) {
            R.id.action_team_space
        } else {
            R.id.action_personal_space
        }
        MainDialogFragment.getCheckableInstance(R.menu.bottom_sheet_home_switch_space, checkedItem)
            .show(supportFragmentManager, "")
    }

    private fun switchSpace(isCheckInTeamLib: Boolean) {
        // Returns early when the space is unchanged. Otherwise the flag is stored before the home
        // fragment refreshes, so the refresh reads the new space.
        if (mViewModel.isHomeInTeamLib == isCheckInTeamLib) return

        mViewModel.isHomeInTeamLib = isCheckInTeamLib

        (pagerAdapter.fragmentInstances[MainTabs.HOME.index] as? HomeFragment)?.run {
            selectionModeManager.leaveSelectionMode(key())
            refreshCurrentFragment()
            appBarLayout.setExpanded(true, false)
            setToolbarSpaceTitle()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_search)?.run {
            // Search shows on every tab except More, and only when the home service is enabled or
            // the user manages the team space.
            isVisible = selectedTabIndex != MainTabs.MORE.index &&
                (userSettingsManager.enableHomeService || mViewModel.teamSpacePermission.isManagement)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        // Each branch acts only when the choice differs from the current space, so analytics logs
        // real switches only.
        when (item?.itemId) {
            R.id.action_team_space -> {
                if (mViewModel.isHomeInTeamLib.not()) {
                    switchSpace(true)
                    firebaseAnalyticsHelper.logSpaceChangeTo(true)
                }
            }

            R.id.action_personal_space -> {
                if (mViewModel.isHomeInTeamLib) {
                    switchSpace(false)
                    firebaseAnalyticsHelper.logSpaceChangeTo(false)
                }
            }

            else -> super.onBottomSheetItemSelected(item)
        }
    }

    /**
     * Hides the navigation bar while selecting and forwards the event to the current page if it
     * supports selection.
     */
    override fun onEnterSelectionMode() {
        super.onEnterSelectionMode()
        interceptBackPressed = true
        capsuleHelper.setSelectionMode(true)
        binding.navigation.visibility = View.GONE
        val fragment = pagerAdapter.fragmentInstances[selectedTabIndex]
        if (fragment is SelectionModeManager.SelectablePage) {
            fragment.onEnterSelectionMode()
        }
    }

    override fun onLeaveSelectionMode(toolbar: Toolbar?) {
        // Uses the navigation bar's checked item, not the stored index, to decide whether to
        // re-expand the app bar.
        if (MainTabs.getIndexFromItemId(binding.navigation.selectedItemId) == MainTabs.HOME.index) {
            appBarLayout.setExpanded(true, false)
        }
        binding.navigation.visibility = View.VISIBLE
        // Resets the timeline bottom margin to the toolbar height, since offset updates were
        // skipped during selection.
        setTimelineViewBottomMargin(0)
        capsuleHelper.setSelectionMode(false)
        val fragment = pagerAdapter.fragmentInstances[selectedTabIndex]
        if (fragment is HomeFragment) {
            fragment.getCurrentFragmentRecyclerView()?.let { setRecyclerViewToolbarOffset(it, binding.toolbar, appBarLayout) }
        }
        interceptBackPressed = false

        // The base class gets the activity's own toolbar rather than the argument, and the title
        // is rebuilt afterwards.
        super.onLeaveSelectionMode(this.toolbar)
        setupToolbarTitle(selectedTabIndex)

        // The current page is looked up again after the base call before being told that selection
        // mode ended.
        val fragment2 = pagerAdapter.fragmentInstances[selectedTabIndex]
        if (fragment2 is SelectionModeManager.SelectablePage) {
            fragment2.onLeaveSelectionMode()
        }
    }

    // For timeline selection behavior
    private fun setTimelineViewBottomMargin(verticalOffset: Int) = runIfCurrentFragmentIs<ICanFastScroll> {
        setRecyclerViewBottomMargin(verticalOffset + toolbar.height)
    }

    // A helper function to avoid repeating checking `current Fragment instanceof SomeCheckedClass`
    // in every single point-of-interest functions/callbacks
    private inline fun <reified T> runIfCurrentFragmentIs(block: T.() -> Unit) {
        // The reified type check runs at runtime; nothing happens if the current page is missing
        // or of another type.
        val fragment = pagerAdapter.fragmentInstances[selectedTabIndex]
        if (fragment is T) {
            block(fragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the tab from the navigation bar's checked item and re-applies the title, tab
        // strip and app bar state for it. An unknown id (-1) skips all of that.
        val selectedTabIndex = MainTabs.getIndexFromItemId(binding.navigation.selectedItemId)
        if (selectedTabIndex >= MainTabs.HOME.index) {
            this.selectedTabIndex = selectedTabIndex
            determineUserSettingsPermission()
            setupToolbarTitle(selectedTabIndex)
            setShowTab(MainTabs.SHARE.index == selectedTabIndex)
            setupAppBarExpandable(selectedTabIndex)
        }
        // Checks the local index from the bar, which is -1 when the item is unknown.
        capsuleHelper.setIsHome(selectedTabIndex == MainTabs.HOME.index)
        navigate()
    }

    private fun determineUserSettingsPermission() {
        // No permission for either space, nothing to sync
        if (mViewModel.teamSpacePermission.noTeamSpacePermission && mViewModel.enableHomeService.not()) return
        // Sync timeline content on permission change
        if (mViewModel.isHomeInTeamLib) {
            // Example: in the team space with no team permission, the home tab is forced to the
            // personal space. With permission but no management role, the timeline re-checks its
            // own access.
            if (mViewModel.teamSpacePermission.noTeamSpacePermission) {
                // No space permission at all, force switch to personal space
                switchSpace(false)
            } else if ((mViewModel.teamSpacePermission.isManagement).not()) {
                (pagerAdapter.fragmentInstances[MainTabs.HOME.index] as? HomeFragment)?.determineTimelinePermission()
            }
        } else {
            if (mViewModel.enableHomeService.not()) {
                // No personal space permission, force switch to team space
                switchSpace(true)
            }
        }

        // Sync Smart Albums cover on permission change
        if (mViewModel.currentAlbumPermissionState.isPermissionChanged()) {
            (pagerAdapter.fragmentInstances[MainTabs.ALBUM.index] as? AlbumFragment)?.refreshSmartAlbumCover()
            setupTabTitle()
            mViewModel.currentAlbumPermissionState.storeCurrentData()
        }
        invalidateOptionsMenu()
    }

    private fun setupTabTitle() {
        // Clears and rebuilds both the tab strip and shareTabs so their positions stay aligned.
        mTabLayout.removeAllTabs()
        shareTabs.clear()
        shareTabs.addAll(ShareTabHelper.generateTabTitleRes(userSettingsManager))
        val titles = ShareTabHelper.ShareTab.toStrResArray(shareTabs)

        val currTabIndex = preferenceManager.sharedTabPosition
        // A stored position past the end is reset to 0. Example: with 2 titles and a stored 3, the
        // first tab is selected.
        if (currTabIndex >= titles.size) {
            preferenceManager.sharedTabPosition = 0
        }
        for (i in titles.indices) {
            val tab = mTabLayout.newTab()
            tab.text = getString(titles[i]).uppercase()
            mTabLayout.addTab(tab)
            if (i == preferenceManager.sharedTabPosition) {
                // Selecting fires onTabSelected, so current subscribers receive the restored share
                // tab.
                tab.select()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUploadEvent(event: StartUploadEvent) {
        // Removing the sticky copy means this event is delivered once and does not reach the
        // activity again on a later registration.
        EventBus.getDefault().removeStickyEvent(event)
        addToEventQueue(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onShowWizardEvent(event: ShowWizardEvent) {
        // Removes the sticky event before opening the wizard, so it opens once per post.
        EventBus.getDefault().removeStickyEvent(event)
        startActivity(Intent(this, WizardActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPromoteSimilarEvent(event: PromoteSimilarEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        // Show the red dot in Albums tab.
        binding.navigation.menu.findItem(R.id.navigation_albums)?.setIcon(R.drawable.tab_album_bubble)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshSmartAlbumCoverEvent(event: RefreshSmartAlbumCoverEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        (pagerAdapter.fragmentInstances[MainTabs.ALBUM.index] as? AlbumFragment)?.refreshSmartAlbumCover()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPhotoBackupEnabledEvent(event: PhotoBackupOnOffEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Backup turned on outside the wizard checks the sheet while ignoring when it was last
        // shown; the home page is refreshed in every case.
        if (event.enabled && event.fromWizard.not()) {
            if (checkToShowSleepBackup(ignoreLastShowTime = true)) {
                SleepBackupPromoteSheet.showIfNotShowing(supportFragmentManager)
            }
        }

        (pagerAdapter.fragmentInstances[MainTabs.HOME.index] as? HomeFragment)?.run {
            selectionModeManager.leaveSelectionMode(key())
            refreshCurrentFragment()
            appBarLayout.setExpanded(true, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onThumbContributorOnOffEvent(event: ThumbContributorOnOffEvent) {
        // Only the home fragment's indicator is refreshed; nothing happens if that page does not
        // exist yet.
        EventBus.getDefault().removeStickyEvent(event)
        (pagerAdapter.fragmentInstances[MainTabs.HOME.index] as? HomeFragment)?.refreshIconIndicator()
    }

    private fun checkToShowSleepBackup(ignoreLastShowTime: Boolean = false): Boolean {
        // All three conditions must hold, and the backlog must exceed 1000: a count of 1000 gives
        // false and 1001 gives true.
        return photoBackupConfig.isBackupActivated &&
            preferenceManager.checkToShowSleepBackup(ignoreLastShowTime) &&
            uploadTaskManager.unCompleteBackupNum > 1000
    }

    override fun onUserSettingsPermissionChanged() {
        // Permissions are applied before the home title is rebuilt, so the title reflects any
        // forced space switch.
        determineUserSettingsPermission()
        if (isInHomePage) {
            setupToolbarTitle(selectedTabIndex)
        }

        super.onUserSettingsPermissionChanged()
    }

    private fun checkToShowNotifyForAlbumTab() {
        // Only runs on the Albums tab. The owner-changed dialog takes priority over the similar
        // promotion, and the tag lookups stop either dialog from being added twice.
        if (selectedTabIndex != MainTabs.ALBUM.index) return

        if (wizardHelper.albumOwnerChanged &&
            supportFragmentManager.findFragmentByTag(TAG_ALBUM_OWNER_CHANGED) == null
        ) {
            AlbumOwnerChangedDialog().show(supportFragmentManager, TAG_ALBUM_OWNER_CHANGED)
        } else if (wizardHelper.isNeedShow(WizardItem.WizardName.SIMILAR) &&
            connectionManager.apiCapabilities.isSupportSimilarStacking &&
            supportFragmentManager.findFragmentByTag(TAG_PROMOTE_SIMILAR) == null
        ) {
            PromoteSimilarDialog().show(supportFragmentManager, TAG_PROMOTE_SIMILAR)

            // Clear the red dot in Albums tab.
            binding.navigation.menu.findItem(R.id.navigation_albums)?.setIcon(R.drawable.tab_albums)
        }
    }

    fun onSimilarDialogResult(personalEnabled: Boolean? = null, teamEnabled: Boolean? = null) {
        // Runs on the IO dispatcher. A value is sent only for a space whose similar option was
        // shown, and null leaves that space unchanged. Example: personalEnabled = true with only
        // the team option shown sends null for both.
        lifecycleScope.launch(Dispatchers.IO) {
            if (personalEnabled != null || teamEnabled != null) {
                val isPersonalChanged = if (wizardHelper.isShowPersonalSimilar()) personalEnabled else null
                val isTeamChanged = if (wizardHelper.isShowTeamSimilar()) teamEnabled else null
                connectionManager.setWizardUserSettingsData(
                    personalSimilarPermitted = isPersonalChanged,
                    teamSimilarPermitted = isTeamChanged
                )
                // The sticky post reaches onRefreshSmartAlbumCoverEvent on the main thread. The
                // wizard is marked shown even when both arguments are null.
                EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
            }
            connectionManager.setWizardShown(listOf(WizardItem.WizardName.SIMILAR))
            wizardHelper.setAllShown()
        }
    }

    /**
     * CapsuleContainerLayout.CapsuleSegmentHost start
     */
    override fun provideCapsule() = capsuleHelper

    /**
     * ShareTabHelper.TabHost start
     */
    override fun subscribeOnTabSelected(consumer: Consumer<ShareTabHelper.ShareTab>): Disposable {
        // Refresh tabs before subscribing
        setupTabTitle()

        // Errors are ignored
        return shareTabSelected.subscribe(consumer, Functions.emptyConsumer())
    }

    /**
     * Returns null for a position outside the current shareTabs.
     */
    override fun getSelectedTab(position: Int) = shareTabs.getOrNull(position)

    /**
     * Acts only when the current tab is home and its inner page is the timeline; otherwise the
     * chosen operation is dropped.
     */
    override fun onTargetsDecided(op: ImageOp, flatten: Boolean) {
        (pagerAdapter.fragmentInstances[selectedTabIndex] as? HomeFragment)
            ?.currentFragment
            ?.let {
                if (it is TimelineFragment) {
                    it.doImageOp(op, flatten)
                }
            }
    }

    override fun key() = mViewModel.key()

    override fun onSheetDismiss() {
        // DO NOTHING
    }

    /**
     * FragmentPagerAdapter reuses a fragment already held by the FragmentManager and calls getItem
     * only when none exists. Recording each result in instantiateItem therefore also captures
     * restored fragments. Only the current page is resumed.
     */
    class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val fragmentInstances = SparseArray<Fragment>()
        override fun getCount(): Int {
            return MainTabs.entries.size
        }

        override fun getItem(index: Int): Fragment {
            // Any index other than the first three yields the More fragment.
            return when (index) {
                MainTabs.HOME.index -> HomeFragment()
                MainTabs.ALBUM.index -> AlbumFragment()
                MainTabs.SHARE.index -> ShareTabFragment()
                else -> MoreTabFragment()
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int) =
            super.instantiateItem(container, position).also {
                fragmentInstances.put(position, it as Fragment)
            }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The entry is dropped before the base class detaches the fragment, so lookups never
            // return a destroyed page.
            fragmentInstances.remove(position)
            super.destroyItem(container, position, obj)
        }
    }

    /**
     * Each index must match both the pager position and the navigation menu order that
     * setupToolbarTitle relies on.
     */
    enum class MainTabs(val index: Int, @IdRes val itemId: Int) {
        HOME(0, R.id.navigation_photos),
        ALBUM(1, R.id.navigation_albums),
        SHARE(2, R.id.navigation_share),
        MORE(3, R.id.navigation_more);

        companion object {

            /**
             * Returns -1 for any id outside the four tabs, which callers treat as "no tab".
             */
            fun getIndexFromItemId(@IdRes itemId: Int): Int {
                return when (itemId) {
                    R.id.navigation_albums -> ALBUM.index
                    R.id.navigation_share -> SHARE.index
                    R.id.navigation_photos -> HOME.index
                    R.id.navigation_more -> MORE.index
                    else -> -1
                }
            }

            fun getItemIdFromIndex(index: Int): Int {
                return when (index) {
                    HOME.index -> R.id.navigation_photos
                    ALBUM.index -> R.id.navigation_albums
                    SHARE.index -> R.id.navigation_share
                    MORE.index -> R.id.navigation_more
                    else -> -1
                }
            }
        }
    }

    interface ICanFastScroll {
        fun setRecyclerViewBottomMargin(newBottomMargin: Int)
    }

    interface ICanScrollToTop {
        fun scrollToTop()
    }

    companion object {
        const val SCROLL_TO_TOP_THRESHOLD = 100

        private const val TAG_PROMOTE_SIMILAR = "promote_similar"
        private const val TAG_ALBUM_OWNER_CHANGED = "album_owner_changed"
        private const val TAG_SWITCH_TO_PHOTO_REQUEST = "switch_to_photo_request"
        private const val KEY_WIDGET_TYPE = "widget_type"
        private const val KEY_IN_TEAM_LIB = "in_team_lib"

        fun getIntent(context: Context) = Intent(context, MainActivity::class.java)

        /**
         * NEW_TASK with CLEAR_TASK replaces the whole task, so this activity becomes its only
         * entry.
         */
        fun getClearTopIntent(context: Context): Intent {
            return getIntent(context).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        /**
         * CLEAR_TOP removes activities above an existing instance; the flag extra is what
         * onNewIntent checks.
         */
        fun getSwitchToPhotoRequestIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(TAG_SWITCH_TO_PHOTO_REQUEST, true)
            }
        }

        /**
         * The widget action makes navigate() dispatch the widget, and the THROWBACKS type
         * preselects the home timeline in the requested space.
         */
        fun getSwitchToTimelineIntent(context: Context, inTeamLib: Boolean): Intent {
            return Intent(context, MainActivity::class.java).apply {
                action = "action_started_from_widget"
                putExtra(KEY_WIDGET_TYPE, WidgetType.THROWBACKS)
                putExtra(KEY_IN_TEAM_LIB, inTeamLib)
            }
        }

        /**
         * The caller's extras are copied unchanged; initViewModeForAppWidget opens Albums only if
         * they carry an ALBUM or PEOPLE_ALBUM widget type.
         */
        fun getSwitchToAlbumIntent(context: Context, extras: Bundle): Intent {
            return Intent(context, MainActivity::class.java).apply {
                action = "action_started_from_widget"
                putExtras(extras)
            }
        }
    }
}
