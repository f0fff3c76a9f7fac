/*
 * Shows one folder's subfolders and images in a fast-scroll grid and handles browsing,
 * selection-mode actions and folder dialogs for three hosts: MainActivity, PhotoChooserActivity
 * and FolderContentActivity. FolderViewModel owns the folder state. Its LiveData and Rx streams
 * feed FolderAdapter, mostly through a DiffUtil pass against a saved snapshot of the previous
 * content. Selection state lives in the SelectionModeManager data source picked by key(), and both
 * the adapter and the menus read it. The lifecycle order matters: onCreate obtains the view model,
 * onCreateView applies the chooser arguments and onViewCreated wires the list and observers.
 * onActivityCreated then binds the toolbar and back behaviour to the host. Each subscription is
 * disposed in the teardown callback that matches where it was made.
 */
package com.zalvono.projectkailash.ui.folder

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentFolderBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.CapsuleSegmentHelper
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.delete.DeleteOpManager
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity
import com.zalvono.projectkailash.ui.photorequest.EditPhotoRequestActivity
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.settings.PhotoSortSettingsFragment
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.event.LeaveFolderEvent
import com.zalvono.projectkailash.util.event.SortingChangeEvent
import com.zalvono.projectkailash.util.event.UploadToFolderEvent
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.CapsuleContainerLayout
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.sylibx.ui.style.InsetsHelper

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A fragment representing the list of folders.
 */
class FolderFragment : BaseFragment(), MainActivity.ICanScrollToTop, MainActivity.ICanFastScroll,
        HomeFragment.ICanForceRefreshList, BaseOnFastScrollListenerImpl.IRefreshable,
        SelectionModeManager.SelectablePage, SelectionModeScope {

    /**
     * Injected adapter. Its click and long-click streams are subscribed in setRecyclerView and
     * disposed in onDestroyView.
     */
    @Inject
    lateinit var mAdapter: FolderAdapter

    /**
     * Assigned in onCreate. Anything that calls key() or reads the view model before then hits an
     * uninitialized lateinit and throws.
     */
    lateinit var mViewModel: FolderViewModel

    /**
     * Reset to null in onDestroyView, so a recreated view subscribes to fresh click streams and
     * old ones are not left running.
     */
    private var mClickDisposable: Disposable? = null
    private var mLongClickDisposable: Disposable? = null
    /**
     * Replaced every time initViewsByActivity runs, which happens in onActivityCreated and again
     * in onLeaveSelectionMode. The old subscription is disposed first so only one listener updates
     * the toolbar.
     */
    private var mCurrentFolderDisposable: Disposable? = null
    private var mFolderErrorDisposable: Disposable? = null

    private lateinit var mBinding: FragmentFolderBinding

    /**
     * Starts disabled and is switched on only while the folder can go up or selection is active.
     * Chooser mode with items selected clears the selection. Otherwise, active selection outside
     * the folder chooser leaves selection mode. In every other case the list goes up one folder.
     */
    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val dataSource = selectionModeManager.provideDataSource(key())
            when {
                mViewModel.isInPhotoChooserMode && dataSource.selectedItemCount != 0 -> {
                    deselectAll()
                }
                !mViewModel.isChooser && dataSource.isSelecting -> {
                    selectionModeManager.leaveSelectionMode(dataSource.mode)
                }
                else -> {
                    mViewModel.backToParent()
                }
            }
        }
    }

    /**
     * Subscribed in onStart and disposed in onStop, so lightbox scroll requests are followed only
     * while the fragment is visible.
     */
    private var mViewPositionDisposable: Disposable? = null

    /**
     * Created in onResume only when missing or already disposed, and disposed in onPause.
     * Permission changes are therefore tracked only while resumed.
     */
    private var mPermissionChangeDisposable: Disposable? = null
    /**
     * Created in setBusyProgressDialog during onViewCreated, and recreated for each new view.
     */
    private lateinit var mProgressDialog: SimpleAlertDialog

    /**
     * Comes from observeAttributeChanged in onViewCreated and is disposed in onDestroyView.
     */
    private var mFolderCoverChangedDisposable: Disposable? = null

    /**
     * Set in onAttach only when the host context provides a capsule segment. It is null otherwise
     * and after onDetach, so every use is null-safe.
     */
    internal var capsuleHelper: CapsuleSegmentHelper? = null

    /**
     * These binding-backed views are valid only after onCreateView assigns mBinding. Callers that
     * may run earlier check ::mBinding.isInitialized first.
     */
    private val mSwipeRefreshLayout: MySwipeRefreshLayout
        get() = mBinding.refreshLayout

    val folderRecyclerView: FastScrollRecyclerView
        get() = mBinding.folderRecyclerView

    private val mLoadingPanel: View
        get() = mBinding.loadingPanel.root

    /**
     * Falls back to a default AccessPermission when no folder is loaded. Its upload, download and
     * manage flags drive the menu and empty-view decisions below.
     */
    private val currentAccessPermission: AccessPermission
        get() = currentFolder?.accessPermission ?: AccessPermission()

    /**
     * Returns null instead of throwing when read before onCreate has created the view model.
     */
    val currentFolder: FolderTable?
        get() = if (::mViewModel.isInitialized) mViewModel.currentFolder else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*
         * Keep the fragment and its state when activity is rebuild (ex: configuration change).
         */
        retainInstance = true

        /*
         * Enable menu.
         */
        setHasOptionsMenu(true)

        // Marks this page as taking part in selection-mode callbacks from the base fragment.
        isSupportSelectionModeCallBack = true
        // In search-result mode the view model is scoped to the activity, so it is shared with the
        // activity. In every other mode it belongs to this fragment.
        mViewModel = ViewModelProvider(
                if (FolderViewModel.FolderMode.fromValue(arguments).isSearchResult) requireActivity() else this,
                viewModelFactory).get(FolderViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Runs before the view exists, because onViewCreated reads isInPhotoChooserMode right
        // after inflation.
        mViewModel.initFolderChooserValuesFromFragmentArguments(
                context, arguments)

        mBinding = FragmentFolderBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh calls updateDB with false. The upload event handler calls it with true.
        mSwipeRefreshLayout.setOnRefreshListener { mViewModel.updateDB(false) }

        // Photo chooser mode never offers pull-to-refresh.
        if (mViewModel.isInPhotoChooserMode) {
            setEnableRefreshing(false)
        }

        setRecyclerView(view)
        mFolderCoverChangedDisposable = mViewModel.observeAttributeChanged()
        // Each emission either rebinds the whole list (refreshAll) or diffs the new content
        // against originalFolderContent and dispatches only the changes.
        mViewModel.contentPositionLiveData.observe(viewLifecycleOwner) {
            if (it.refreshAll) {
                mAdapter.notifyDataSetChanged()
            } else {
                val oldFolderContentItem = mViewModel.originalFolderContent
                val newFolderContentItem = it.folderContent
                val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                        FolderContentDiffCallBack(oldFolderContentItem, newFolderContentItem),
                        false)
                result.dispatchUpdatesTo(mAdapter)
            }
            // Copies the new content into the snapshot so the next emission diffs from what is on
            // screen now.
            mViewModel.originalFolderContent.clone(it.folderContent)

            refreshLoadingPanelVisibility()

            // Restores the scroll position. Position 0 scrolls to the top. A positive position is
            // restored only when it is below subfolderList.size + 1, so with 3 subfolders
            // positions 1 to 3 are restored and 4 or more are ignored. Negative positions do
            // nothing.
            val positionRecord = it.positionRecord
            val position = positionRecord.position
            when {
                position == 0 -> folderRecyclerView.scrollToPosition(0)
                position > 0 -> {
                    if (position < mViewModel.folderContent.subfolderList.size + 1) {
                        // The saved pixel offset is reused only in the orientation it was recorded
                        // in. After a rotation it falls back to 0.
                        val offset = if (positionRecord.orientation ==
                                resources.configuration.orientation) positionRecord.offset else 0
                        (folderRecyclerView.layoutManager as? LinearLayoutManager)
                                ?.scrollToPositionWithOffset(position, offset)
                    }
                }
            }
        }
        // Loading-state changes only toggle which panels are visible. They do not touch the list
        // data.
        mViewModel.combinedLoadingPanelLiveData.observe(viewLifecycleOwner) {
            refreshLoadingPanelVisibility()
        }
        setBusyProgressDialog()

        // The empty-state add button asks the parent HomeFragment for upload permission, or opens
        // the upload view in FolderContentActivity. Under any other host the click does nothing.
        mBinding.emptyView.addBtn.setOnClickListener {
            val parentFragment = parentFragment
            if (parentFragment is HomeFragment) {
                (parentFragment as HomeFragment).requestUploadPermission()
            } else if (activity is FolderContentActivity) {
                (activity as FolderContentActivity).openUploadView()
            }
        }
    }

    /**
     * The dialog instance is built once per view. Its show and dismiss calls follow isBusyLiveData
     * for the view's lifetime.
     */
    private fun setBusyProgressDialog() {
        val msg = getString(R.string.processing)
        mProgressDialog = SimpleAlertDialog.createProgressDialog(DIALOG_BUSY_PROGRESS, msg)
        mViewModel.isBusyLiveData.observe(viewLifecycleOwner) {
            // 1 shows the progress dialog, 2 and 3 dismiss it.
            when (it.stat) {
                1 -> {
                    // showIfNotShowing keeps repeated busy emissions from stacking dialogs.
                    mProgressDialog.showIfNotShowing(childFragmentManager)
                }
                2, 3 -> {
                    mProgressDialog.dismissIfShowing(childFragmentManager)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Toolbar and navigation binding needs the host activity, so it runs here rather than in
        // onViewCreated.
        initViewsByActivity()
    }

    /**
     * Each host branch subscribes to currentFolderObservable. On each folder it stores the folder
     * in the view model, recomputes whether back is enabled and updates that host's toolbar. The
     * password-error subscription at the end runs for any host.
     */
    private fun initViewsByActivity() {
        activity?.also {
            if (it is MainActivity) {
                setToolbarTitle(it, currentFolder)
                it.toolbar.setNavigationOnClickListener { mViewModel.backToParent() }
                mCurrentFolderDisposable?.dispose()
                mCurrentFolderDisposable = mViewModel.currentFolderObservable
                        .subscribe { folderTable ->
                            mViewModel.currentFolder = folderTable
                            // In MainActivity, back stays enabled while the activity is selecting,
                            // even at the root folder.
                            onBackPressedCallback.isEnabled =
                                    mViewModel.canBackToParent() || it.isSelecting()
                            setToolbarTitle(it, folderTable)
                        }
            } else if (it is PhotoChooserActivity) {
                setPhotoChooserToolbarTitle(it, currentFolder)
                // In the chooser, navigation goes up a folder. When backToParent returns false,
                // meaning there is no parent, it returns to source selection instead.
                it.toolbar.setNavigationOnClickListener { _ ->
                    if (!mViewModel.backToParent()) {
                        it.gotoChooseSource()
                    }
                }
                mCurrentFolderDisposable?.dispose()
                mCurrentFolderDisposable = mViewModel.currentFolderObservable
                        .subscribe { folderTable ->
                            mViewModel.currentFolder = folderTable
                            // The chooser branch ignores selection state: only a parent folder
                            // enables back.
                            onBackPressedCallback.isEnabled = mViewModel.canBackToParent()
                            setPhotoChooserToolbarTitle(it, folderTable)
                        }
            } else if (it is FolderContentActivity) {
                mCurrentFolderDisposable?.dispose()
                mCurrentFolderDisposable = mViewModel.currentFolderObservable
                        .subscribe { folderTable ->
                            mViewModel.currentFolder = folderTable
                            onBackPressedCallback.isEnabled =
                                    mViewModel.canBackToParent() || it.isSelecting()

                            // FolderContentActivity shows the folder name directly, with no
                            // root-folder special case.
                            it.toolbar?.title = folderTable.folderName
                        }
            }
            mFolderErrorDisposable?.dispose()
            // Each needPassword value is handed to a new FolderErrorHandler bound to the current
            // activity and this fragment.
            mFolderErrorDisposable = mViewModel.isNeedPasswordObservable.subscribe { needPassword ->
                FolderErrorHandler(it, this).invoke(needPassword)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Even when refreshing is forbidden, browsing is still initialized on the first resume,
        // before the view model reports isViewInited.
        val shouldForbidRefresh = isRefreshDataForbidden
        if (!shouldForbidRefresh || !mViewModel.isViewInited) {
            mViewModel.initFolderBrowsing()
        }
        // Registered only between onResume and onPause. Plain events posted while paused are
        // missed, but the sticky sorting event is delivered on the next register.
        EventBus.getDefault().register(this)

        // The !! is reached only when the null check on the left has already failed, so it cannot
        // throw here.
        if (mPermissionChangeDisposable == null || mPermissionChangeDisposable!!.isDisposed) {
            mPermissionChangeDisposable = mViewModel.userSettingsManager
                    .permissionChangeSubject
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe { capsuleHelper?.updateViewMode() }
        }
    }

    override fun onPause() {

        mPermissionChangeDisposable?.dispose()

        EventBus.getDefault().unregister(this)

        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The capsule is available only when the hosting context implements CapsuleSegmentHost.
        // Any other host leaves capsuleHelper null.
        capsuleHelper = (context as? CapsuleContainerLayout.CapsuleSegmentHost)?.provideCapsule()

        /*
         *  Enable callback for back pressed on the current activity.
         *  @see androidx.activity.OnBackPressedCallback.
         */
        activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
    }

    override fun onDetach() {
        // Dropped so a detached fragment does not keep the host's capsule.
        capsuleHelper = null
        // Removes the callback added in onAttach, so a later attach does not register it twice.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    /**
     * Re-applies the title for MainActivity and PhotoChooserActivity only. FolderContentActivity
     * gets its title from the folder subscription.
     */
    fun setToolbarTitle() {
        val activity = activity
        if (activity is MainActivity) {
            setToolbarTitle(activity, currentFolder)
        } else if (activity is PhotoChooserActivity) {
            setPhotoChooserToolbarTitle(activity, currentFolder)
        }
    }

    fun setToolbarTitle(activity: MainActivity, currentFolder: FolderTable?) {
        // Touches the toolbar only on the home page and outside selection mode. Otherwise the
        // toolbar is left as it is.
        if (activity.isInHomePage && !activity.isSelecting()) {
            val actionBar = activity.supportActionBar
            val toolbar = activity.toolbar

            // Show actionbar title for non root folder.
            if (currentFolder == null || currentFolder.id == mViewModel.rootFolderId) {
                activity.toolbarTitleContainer.visibility = View.VISIBLE
                toolbar.navigationIcon = null
                actionBar?.setDisplayShowTitleEnabled(false)
            } else {
                activity.toolbarTitleContainer.visibility = View.GONE
                toolbar.setNavigationIcon(R.drawable.bt_back)
                actionBar?.setDisplayShowTitleEnabled(true)
                actionBar?.title = currentFolder.folderName
            }
        }
    }

    fun setPhotoChooserToolbarTitle(activity: PhotoChooserActivity,
                                            currentFolder: FolderTable?) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        if (currentFolder == null || currentFolder.id == mViewModel.rootFolderId) {
            // At the root the title is the change-cover text when isChooser is set, and the
            // activity's space string otherwise.
            val title = if (mViewModel.isChooser) getString(R.string.str_change_folder_cover)
            else activity.getSpaceString()
            activity.setToolbarTitle(title!!)

            // The root keeps its navigation icon only when the personal library is supported and
            // the team space is displayed. Clicking it then reaches gotoChooseSource through the
            // navigation listener.
            if (!mViewModel.isSupportPersonalLib || !mViewModel.teamSpacePermission.isDisplayed) {
                toolbar.navigationIcon = null
            }
        } else {
            // Subfolders in the chooser use the dark back icon.
            toolbar.setNavigationIcon(R.drawable.bt_back_dark)
            activity.setToolbarTitle(currentFolder.folderName)
        }
    }

    /**
     * Selects the image list only and leaves subfolders out. The select-all action in
     * onOptionsItemSelected uses fullContent instead.
     */
    fun selectAllImageItems() {
        val dataSource = selectionModeManager.provideDataSource(key())
        dataSource.setSelected(mViewModel.folderContent.imageList, true)
        refreshAdapterSelection()
    }

    fun deselectAll() {
        // Clears the data source, then repaints only the checkbox payload so images do not reload.
        selectionModeManager.provideDataSource(key()).deselectAll()

        refreshAdapterSelection()
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu,
                                                inflater: MenuInflater) {
        // Chooser mode inflates a different menu, so some items may be missing. Every lookup in
        // onPrepareBottomSheetOptionsMenu is null-safe for that reason.
        if (mViewModel.isInPhotoChooserMode) {
            inflater.inflate(R.menu.bottom_sheet_photo_chooser_folder, menu)
        } else {
            inflater.inflate(R.menu.bottom_sheet_folder, menu)
        }

        super.onCreateBottomSheetOptionsMenu(menu, inflater)
    }

    override fun onPrepareBottomSheetOptionsMenu(menu: Menu) {
        with(menu) {
            findItem(R.id.action_select)?.isVisible =
                    mViewModel.folderContent.isNotEmpty
            findItem(R.id.action_slideshow)?.isVisible =
                    mViewModel.folderContent.imageList.isNotEmpty()
            findItem(R.id.action_upload)?.isVisible =
                    currentAccessPermission.upload
            // The folder-permission item needs an editable folder, team-space management and
            // sharing enabled. With no current folder it stays hidden.
            findItem(R.id.action_folder_permission)?.isVisible = mViewModel.currentFolder?.let {
                it.canEditFolderPermission() && mViewModel.teamSpacePermission.isManagement &&
                        mViewModel.enableSharing
            } ?: false
            // The same canCollectPhotoHere rule is applied to the folder being browsed.
            findItem(R.id.action_create_photo_request)?.isVisible =
                    canCollectPhotoHere(currentFolder)
            findItem(R.id.action_create_folder)?.isVisible =
                    currentAccessPermission.upload
        }
        super.onPrepareBottomSheetOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.action_slideshow -> startSlideshow()
            R.id.action_sort -> openSortSettingsDialog()
            R.id.action_create_folder -> askNewFolderName()
            // Entering folder selection mode works only when the list's context is an
            // ImageSelectionModeActivity. Otherwise the tap does nothing.
            R.id.action_select -> (folderRecyclerView.context as? ImageSelectionModeActivity)
                    ?.enterSelectionMode(SelectionModeManager.Mode.FOLDER)
            // A photo request for the current folder needs both a context and a loaded folder. If
            // either is missing, nothing happens.
            R.id.action_create_photo_request -> context?.let { context ->
                currentFolder?.let {
                    startActivity(EditPhotoRequestActivity.getCreateFromFolder(
                            context,
                            it.id,
                            it.folderPath,
                            it.sharingPassphrase,
                            it.inTeamLib))
                }
            }
            R.id.action_folder_permission -> context?.let { context ->
                currentFolder?.let {
                    startActivity(PublicShareActivity.getFolderShareIntent(context, it))
                }

            }
            else -> super.onBottomSheetItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()

        // Scrolls to the position reported from the lightbox with an offset of half the list
        // height, so the item lands near the middle. Positions outside 0 until itemCount are
        // ignored.
        mViewPositionDisposable = mViewModel.lightboxPositionObservable.subscribe {
            if (it in 0 until mAdapter.itemCount) {
                val offset = folderRecyclerView.height / 2
                (folderRecyclerView.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(it, offset)
            }
        }
    }

    override fun onStop() {

        // Pairs with the subscription made in onStart.
        mViewPositionDisposable?.dispose()

        super.onStop()
    }

    /**
     * Clears every view-bound subscription. currentLayoutManager is reset so the view model does
     * not keep a layout manager whose view is gone.
     */
    override fun onDestroyView() {
        mLongClickDisposable?.dispose()
        mLongClickDisposable = null
        mClickDisposable?.dispose()
        mClickDisposable = null

        mCurrentFolderDisposable?.dispose()
        mFolderErrorDisposable?.dispose()
        mFolderCoverChangedDisposable?.dispose()

        mViewModel.currentLayoutManager = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        /*
         *  Disable callback for back pressed.
         */
        onBackPressedCallback.remove()

        super.onDestroy()
    }

    private fun setRecyclerView(view: View) {
        // One data source, looked up once, backs the drag-selection lambda for the life of this
        // view.
        val dataSource = selectionModeManager.provideDataSource(key())
        refreshLoadingPanelVisibility()

        // Select or deselect the items dragged over.
        val dragSelectListener = { start: Int, end: Int, isSelected: Boolean ->
            val items = (start..end).mapNotNull { position ->
                mViewModel.folderContent.getItemFromHeaderList(position)
            }
            dataSource.setSelected(items, isSelected)
            refreshAdapterSelection()
        }
        // The drag listener is tied to selectionModeManager and is also passed to the adapter
        // through initProviders.
        val dragListener = MyDragSelectListener()
                .withSelectListener(dragSelectListener)
                .activatedBySelectionMode(selectionModeManager)

        // The column count is computed from the context. The layout manager also gets the adapter
        // and the view-type count, and it is stored in the view model.
        val columns = Utils.calculateFolderColumns(view.context)
        val manager = FastScrollGridLayoutManager(view.context, mAdapter,
                columns, FolderAdapter.VIEW_TYPE_COUNT)
        folderRecyclerView.layoutManager = manager

        mViewModel.currentLayoutManager = manager
        // Removing the item animator stops change animations on diff dispatches and on the
        // checkbox and indicator payload refreshes.
        folderRecyclerView.itemAnimator = null
        folderRecyclerView.addOnItemTouchListener(dragListener)

        val adapter = this.mAdapter
        // Click subscriptions use the list's context, which is the host activity that the click
        // targets are started from.
        mClickDisposable = adapter.subscribeClick(folderRecyclerView.context)
        mLongClickDisposable = adapter.subscribeLongClick(folderRecyclerView.context)
        // Providers are set before the adapter is attached, so the first bind already has the view
        // model and drag listener.
        adapter.initProviders(mViewModel, dragListener)
        folderRecyclerView.adapter = adapter

        // The fast-scroll listener is given this fragment as its IRefreshable.
        folderRecyclerView.fastScrollDelegate.onFastScrollListener =
                object : BaseOnFastScrollListenerImpl(this@FolderFragment) {}

        folderRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The flag is only ever set to true here. Any drag or fling marks the list as
                // scrolled.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    mViewModel.hasRecyclerViewScrolled = true
                }
            }
        })

        capsuleHelper?.bindRecyclerView(folderRecyclerView)

        with(InsetsHelper) {
            // Inside FolderContentActivity the list also takes the bottom inset. Other hosts apply
            // the horizontal insets only.
            folderRecyclerView.applyWindowInsets(
                    when (activity) {
                        is FolderContentActivity ->
                            InsetsHelper.Direction.HORIZONTAL.or(InsetsHelper.Direction.BOTTOM)
                        else -> InsetsHelper.Direction.HORIZONTAL
                    }) { folderRecyclerView.setInsets(it) }
        }
    }

    /**
     * Before the view model is initialized only the loading panel shows. After that the mode and
     * content choose between the list and one of two empty views. The refresh spinner is stopped
     * in either case.
     */
    private fun refreshLoadingPanelVisibility() {
        if (mViewModel.isViewInited) {
            // Show empty Layout when it is empty.
            mBinding.emptyView.root.visibility =
                    (mViewModel.folderContent.isEmpty && !mViewModel.isInPhotoChooserMode).toVisibility()
            // Show the add button only with upload permission.
            mBinding.emptyView.addBtn.visibility =
                    currentAccessPermission.upload.toVisibility()
            mBinding.emptyViewPhotoChooser.root.visibility =
                    (mViewModel.folderContent.isEmpty && mViewModel.isInPhotoChooserMode).toVisibility()
            folderRecyclerView.visibility = mViewModel.folderContent.isNotEmpty.toVisibility()
            mLoadingPanel.visibility = View.GONE
        } else {
            mBinding.emptyView.root.visibility = View.GONE
            mBinding.emptyViewPhotoChooser.root.visibility = View.GONE
            folderRecyclerView.visibility = View.GONE
            mLoadingPanel.visibility = View.VISIBLE
        }

        // Clears the pull-to-refresh spinner on every visibility refresh, including the one from
        // the swipe listener's own data update.
        mSwipeRefreshLayout.isRefreshing = false
    }

    private fun startSlideshow() {
        // Starts the lightbox at the first item. Without a context it does nothing.
        context?.let { mViewModel.enterLightbox(it, 0, false, true) }
    }

    private fun openSortSettingsDialog() {
        val sortBy = mViewModel.currentSortBy
        // The dialog opens with the current sort settings. Its callback saves the new preference
        // before re-sorting the content shown.
        PhotoSortSettingsFragment.getInstance(sortBy, mViewModel.currentSortDirection) { newSortBy, newSortDir ->
            mViewModel.saveSortingPref(newSortBy, newSortDir)
            mViewModel.sortFolderContent(newSortBy, newSortDir)
        }.show(childFragmentManager, "")
    }

    private fun askNewFolderName(originalName: String? = null) {
        (activity as? BaseActivity)?.let {
            // A null or empty original name opens the create dialog. Any other name opens the
            // rename dialog with that name filled in. The answer comes back through onDialogResult
            // under the same dialog id.
            val dialogType =
                    if (originalName.isNullOrEmpty()) DIALOG_CREATE_FOLDER
                    else DIALOG_RENAME_FOLDER
            // When no name is passed, the default comes from the view model's generator, seeded
            // with the localized default folder name.
            val defaultName = originalName ?: mViewModel.generateDefaultFolderName(
                    it.getString(R.string.str_default_folder_name)
            )
            // Only runs when the host is a BaseActivity, and the dialog needs it as an
            // AppCompatActivity.
            DialogHelper.showFolderInputDialog(it as AppCompatActivity, dialogType, defaultName)
        }
    }

    override fun onEnterSelectionMode() {
        // Back must be enabled while selecting so it can leave selection mode, even at the root
        // folder.
        onBackPressedCallback.isEnabled = true
        setEnableRefreshing(false)

        // Only folder selection mode reserves bottom space for the selection icon menu.
        if (key() == SelectionModeManager.Mode.FOLDER) {
            setRecyclerViewBottomMargin(resources.getDimensionPixelSize(R.dimen.selection_mode_icon_menu_height))
        }
        refreshAdapterSelection()
    }

    override fun onLeaveSelectionMode() {
        onBackPressedCallback.isEnabled = mViewModel.canBackToParent()
        setEnableRefreshing(true)

        // Leaving selection mode rebinds the toolbar and resubscribes the folder streams, because
        // selection mode replaced the toolbar state.
        initViewsByActivity()
        refreshAdapterSelection()
    }

    /**
     * set whether able to swipe refresh
     */
    override fun setEnableRefreshing(enable: Boolean) {
        // Does nothing before the view exists. Disabling always applies, while enabling is skipped
        // when refreshing is forbidden.
        if (::mBinding.isInitialized && (!enable || !isRefreshDataForbidden)) {
            mSwipeRefreshLayout.isEnabled = enable
        }
    }

    /**
     * Scrolls to the top (or almost on the top) of folder list.
     */
    override fun scrollToTop() {
        if (!::mBinding.isInitialized) return // The view has not been created yet.
        val layoutManager = folderRecyclerView.layoutManager as? LinearLayoutManager ?: return
        // When the first visible item is 100 or further down, the list jumps to 100 first, so the
        // smooth scroll covers at most 100 items. From 40 it smooth-scrolls straight to 0.
        if (layoutManager.findFirstVisibleItemPosition() >= 100) {
            folderRecyclerView.scrollToPosition(100)
        }
        folderRecyclerView.smoothScrollToPosition(0)
    }

    override fun setRecyclerViewBottomMargin(newBottomMargin: Int) {
        if (::mBinding.isInitialized) {
            val layoutParams = folderRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams
            // The layout is updated only when the margin actually changes, with missing margin
            // params read as 0.
            if ((layoutParams?.bottomMargin ?: 0) != newBottomMargin) {
                folderRecyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = newBottomMargin
                }
            }
        }
    }

    override fun onPrepareActionModeMenuItem(menu: Menu) {
        val dataSource = selectionModeManager.provideDataSource(key())

        // The steps run in order. Items are first set from the selection's contents. Missing
        // download or manage permission then forces items off, and the cover, photo-request and
        // sharing checks follow. Later steps only hide or disable, so moving one of them earlier
        // could let a forbidden item show.
        menu.findItem(R.id.action_share)?.let {
            // Share needs every selected item to be downloadable under the folder's permission,
            // and every selected item to be an image.
            it.isEnabled = selectionModeManager.isAllCanDownload(
                    key(), currentAccessPermission.download)
                    && dataSource.allSelectedItemsAreImage()
        }
        menu.findItem(R.id.action_add_to_album)?.let {
            it.isEnabled = dataSource.allSelectedItemsAreImage()
        }
        menu.findItem(R.id.action_download)?.let {
            it.isVisible = dataSource.allSelectedItemsAreImage()
        }
        menu.findItem(R.id.action_edit_tag)?.let {
            it.isVisible = dataSource.allSelectedItemsAreImage()
        }
        menu.findItem(R.id.action_edit_rating)?.let {
            it.isVisible = dataSource.allSelectedItemsAreImage()
        }
        menu.findItem(R.id.action_rename_folder)?.let {
            // Rename is offered only for exactly one selected folder.
            it.isVisible = dataSource.onlyOneFolderSelected()
        }
        menu.findItem(R.id.action_folder_permission)?.let {
            it.isVisible = dataSource.canEditFolderPermission()
        }
        menu.findItem(R.id.action_move_to_folder)?.let {
            it.isVisible = dataSource.isNotEmpty()
        }
        menu.findItem(R.id.action_copy_to_folder)?.let {
            it.isVisible = dataSource.isNotEmpty()
        }

        // Without download permission, share, download, copy and add-to-album are switched off
        // whatever the selection is.
        if (!currentAccessPermission.download) {
            menu.findItem(R.id.action_share)?.let {
                it.isEnabled = false
            }
            menu.findItem(R.id.action_download)?.let {
                it.isVisible = false
            }
            menu.findItem(R.id.action_copy_to_folder)?.let {
                it.isVisible = false
            }
            menu.findItem(R.id.action_add_to_album)?.let {
                it.isEnabled = false
            }
        }

        // Without manage permission, delete, rename, move, tag editing and rating are switched
        // off.
        if (!currentAccessPermission.manage) {
            menu.findItem(R.id.action_delete)?.let {
                it.isEnabled = false
            }
            menu.findItem(R.id.action_rename_folder)?.let {
                it.isVisible = false
            }
            menu.findItem(R.id.action_move_to_folder)?.let {
                it.isVisible = false
            }
            menu.findItem(R.id.action_edit_tag)?.let {
                it.isVisible = false
            }
            menu.findItem(R.id.action_edit_rating)?.let {
                it.isVisible = false
            }
        }

        determineCanSetCover(menu)
        determineCanCollectPhoto(menu)

        // A single-branch when, so it acts as an if. Without team-space management or sharing,
        // folder permission is hidden even if the selection allowed it.
        when {
            !mViewModel.teamSpacePermission.isManagement ||
                    !mViewModel.enableSharing ->
                menu.findItem(R.id.action_folder_permission)?.isVisible = false
        }

        super.onPrepareActionModeMenuItem(menu)
    }

    private fun determineCanSetCover(menu: Menu) {
        val dataSource = selectionModeManager.provideDataSource(key())

        // The step is skipped when the menu has no cover item.
        val item = menu.findItem(R.id.action_set_folder_cover) ?: return

        // One selected remote image can become the cover of the current folder. That needs manage
        // permission on it and a non-root folder, and a missing folder counts as root. One
        // selected folder can have its cover changed under the same rule, applied to that folder.
        // Any other selection hides the item, and the title is swapped to match the case.
        val visible = when {
            !mViewModel.isSupportFolderSetCover -> false
            dataSource.onlyOneRemoteImageSelected() -> {
                item.setTitle(R.string.str_set_as_folder_cover)
                val folderRoot = currentFolder?.isRoot() ?: true
                val permission = currentFolder?.accessPermission
                        ?: AccessPermission()
                permission.manage && !folderRoot
            }
            dataSource.onlyOneFolderSelected() -> {
                item.setTitle(R.string.str_change_folder_cover)
                dataSource.getSelectedFolderList().firstOrNull()?.let {
                    it.accessPermission.manage && !it.isRoot()
                } ?: false
            }
            else -> false
        }
        item.isVisible = visible
    }

    private fun determineCanCollectPhoto(menu: Menu) {
        val dataSource = selectionModeManager.provideDataSource(key())

        menu.findItem(R.id.action_create_photo_request)?.let {
            // Visible only when exactly one folder is selected and that folder passes
            // canCollectPhotoHere.
            it.isVisible = canCollectPhotoHere(
                    dataSource.getSelectedFolderList().firstOrNull()) && dataSource.onlyOneFolderSelected()
        }
    }

    private fun canCollectPhotoHere(folder: FolderTable?): Boolean {
        // A null folder gives false. Otherwise photo requests must be supported, sharing enabled,
        // upload allowed and the folder not the root.
        return folder?.let {
            mViewModel.isSupportPhotoRequest &&
                    mViewModel.userSettingsManager.enableSharing &&
                    folder.accessPermission.upload &&
                    !folder.isRoot()
        } ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val dataSource = selectionModeManager.provideDataSource(key())
        val result: Boolean
        if (item.itemId == R.id.action_select_all) {
            // Acts as a toggle. With 10 items and 10 selected it deselects all 10. With 7 of 10
            // selected it selects all 10, subfolders included.
            val isSelectedAll = dataSource.selectedItemCount ==
                    mViewModel.folderContent.fullContent.size
            dataSource.setSelected(mViewModel.folderContent.fullContent, !isSelectedAll)
            refreshAdapterSelection()
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    override fun onActionModeItemClicked(item: MenuItem?) {
        val dataSource = selectionModeManager.provideDataSource(key())
        when (item?.itemId) {
            R.id.action_download -> {
                // Only asks for storage permission here. The download itself starts in
                // onRequestPermissionsResult.
                requestDownloadPermission()
            }
            R.id.action_folder_permission -> context?.let { context ->
                if (dataSource.onlyOneFolderSelected()) {
                    val folderTable = dataSource.getSelectedFolderList()[0]
                    startActivity(PublicShareActivity.getFolderShareIntent(context, folderTable))
                    // Selection mode is left after the share screen is started.
                    selectionModeManager.leaveSelectionMode(key())
                }
            }
            R.id.action_share -> context?.let { context ->
                try {
                    // Too many items raise ShareTooMuchItemException, which is turned into a
                    // dialog instead of a share.
                    selectionModeManager.shareSelectionItems(context, childFragmentManager, key(), null,
                            mViewModel.currentFolderPermission.download)
                } catch (exception: SelectionModeManager.ShareTooMuchItemException) {
                    DialogHelper.showShareTooMuchItemsDialog(context)
                }
            }
            R.id.action_copy_to_folder -> context?.let { context ->
                selectionModeManager.setupCopyMove(key())
                val intent = FolderChooserActivity.getCopyIntent(context, key())
                startActivity(intent)
            }
            R.id.action_rename_folder -> {
                // The first selected folder's current name fills the rename dialog.
                dataSource.getSelectedFolderList().firstOrNull()?.folderName.let {
                    askNewFolderName(it)
                }
            }
            R.id.action_edit_tag -> {
                context?.let { context ->
                    startActivityForResult(EditTagActivity.getIntent(context,
                            ArrayList(dataSource.hasRemoteImageIdList),
                            mViewModel.inTeamLib), REQUEST_EDIT_TAG)
                }
            }
            R.id.action_edit_rating -> {
                SetRatingsFragment.getInstance()
                        .show(childFragmentManager, "")
            }
            R.id.action_set_folder_cover -> {
                // A single remote image is set as the cover by the view model. For a single
                // folder, the selected folder list is read before leaving selection mode, and the
                // cover picker then opens for that folder.
                if (dataSource.onlyOneRemoteImageSelected()) {
                    mViewModel.setFolderCover()
                    selectionModeManager.leaveSelectionMode(key())
                } else if (dataSource.onlyOneFolderSelected()) {
                    val selectedFolders = dataSource.getSelectedFolderList()
                    selectionModeManager.leaveSelectionMode(key())
                    selectedFolders.getOrNull(0)?.let { folder ->
                        context?.let { context ->
                            val intent = PhotoChooserActivity.getFolderCoverPickerIntent(context,
                                    folder.id, folder.inTeamLib)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            R.id.action_create_photo_request -> {
                // Uses the first selected folder. Selection mode is left before the request editor
                // starts.
                dataSource.getSelectedFolderList().getOrNull(0)?.let {
                    selectionModeManager.leaveSelectionMode(key())
                    context?.let { context ->
                        context.startActivity(EditPhotoRequestActivity.getCreateFromFolder(
                                context,
                                it.id,
                                it.folderPath,
                                it.sharingPassphrase,
                                it.inTeamLib))
                    }
                }
            }
            R.id.action_move_to_folder -> context?.let { context ->
                selectionModeManager.setupCopyMove(key())
                // Unlike copy, the move intent also carries whether the folder is in the team
                // library.
                val intent = FolderChooserActivity.getMoveIntent(context,
                        mViewModel.inTeamLib, key())
                startActivity(intent)
            }
            R.id.action_delete -> {
                // The delete screen opens only when createDeleteAction returns non-null. Its
                // result is handled in onActivityResult under REQUEST_DELETE_PHOTO.
                DeleteOpManager.createDeleteAction(
                        selectionModeManager, key())?.let {
                    context?.let { context ->
                        startActivityForResult(DeleteActivity.getIntent(context,
                                key(), false), REQUEST_DELETE_PHOTO)
                    }
                }
            }
            R.id.action_add_to_album -> {
                context?.let { context ->
                    startActivity(AddToAlbumActivity.getIntent(context, key()))
                }
            }
        }
    }

    @Subscribe
    fun onLeaveFolderEvent(e: LeaveFolderEvent) {
        // Shows a sticky snackbar that the item no longer exists, then goes up one folder.
        SnackbarHelper.showSticky(getString(R.string.error_item_not_exist))
        mViewModel.backToParent()
    }

    @Subscribe
    fun onUploadToFolderEvent(event: UploadToFolderEvent) {
        // Refreshes only when the current folder's id is in the event's list. With no current
        // folder nothing happens.
        if (currentFolder?.let { event.folderIdList.contains(it.id) } == true) {
            mViewModel.updateDB(true)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSortingChangeEvent(event: SortingChangeEvent) {
        // Sticky and delivered on the main thread. Removing the sticky event consumes it, so a
        // later register does not apply the same sort again.
        EventBus.getDefault().removeStickyEvent(event)
        mViewModel.sortFolderContent(
                mViewModel.currentSortBy,
                mViewModel.currentSortDirection)
    }

    private fun requestDownloadPermission() {
        PermissionUtil.requestPermission(this,
                PermissionUtil.getWriteExternalStoragePermissions(),
                PermissionUtil.RequestCode.DOWNLOAD_PHOTOS)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Storage permission and notification permission are asked in turn. A storage denial shows
        // the no-permission dialog. Once storage is granted, the first time shows the notification
        // prompt, and the download then starts on the notification result whether or not that
        // permission was granted. Later times start the download directly.
        if (requestCode == PermissionUtil.RequestCode.DOWNLOAD_PHOTOS.value) {
            if (!PermissionUtil.areAllGranted(grantResults)) {
                (activity as? BaseActivity)?.showNoStoragePermissionDialog()
            } else {
                if (!mViewModel.hasShownNotificationPermissionRequest) {
                    NotificationPromoteDialogFragment.showIfNotShowing(childFragmentManager) {
                        requestNotificationPermission()
                    }
                } else {
                    selectionModeManager.downloadSelectionItems(key())
                }
            }
        } else if (requestCode == PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value) {
            selectionModeManager.downloadSelectionItems(key())
        }
    }

    private fun requestNotificationPermission() {
        PermissionUtil.requestPermission(this,
                PermissionUtil.getNotificationPermissionList(),
                PermissionUtil.RequestCode.NOTIFICATION_PERMISSION)
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // A positive answer with non-empty input goes to create, rename or password handling,
        // chosen by dialog id. Empty or missing input is ignored.
        if (result == DialogInterface.BUTTON_POSITIVE) {
            when (dialogID) {
                DIALOG_CREATE_FOLDER -> {
                    extra?.getString("extra_input")?.let {
                        if (it.isNotEmpty()) {
                            mViewModel.createFolder(it)
                        }
                    }
                }
                DIALOG_RENAME_FOLDER -> {
                    extra?.getString("extra_input")?.let {
                        if (it.isNotEmpty()) {
                            mViewModel.renameFolder(it)
                        }
                    }
                }
                DIALOG_FOLDER_PASSWORD -> {
                    extra?.getString("extra_input")?.let {
                        if (it.isNotEmpty()) {
                            mViewModel.tryFolderPassword(it)
                        }
                    }
                }
            }
        } else {
            // Cancelling the password dialog goes up one folder. If there is no parent, selection
            // mode is left and a PhotoChooserActivity host is finished.
            when (dialogID) {
                DIALOG_FOLDER_PASSWORD ->
                    if (!mViewModel.backToParent()) {
                        selectionModeManager.leaveSelectionMode(key())
                        (activity as? PhotoChooserActivity)?.finish()
                    }
            }
        }
    }

    /**
     * Refreshes the current folder.
     */
    override fun onForceRefreshList() {
        // After a forced refresh the panels are re-evaluated and the list is jumped back to the
        // top.
        mViewModel.forceRefreshFolderBrowsing()
        refreshLoadingPanelVisibility()
        folderRecyclerView.scrollToPosition(0)
    }

    override fun onForceRefreshIconIndicator() {
        // Rebinds every row with the indicator payload, so the adapter can update that part of
        // each row without a full rebind.
        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount,
                "payload_item_indicator")
    }

    private fun refreshAdapterSelection() {
        // Same partial rebind for the checkbox payload. Every selection change in this fragment
        // calls it.
        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount,
                "payload_item_checkbox")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_DELETE_PHOTO -> {
                // A null result record, such as a cancelled delete, leaves the selection alone.
                // Otherwise the manager is told how many items were deleted.
                DeleteActivity.getResultRecord(data)?.let {
                    selectionModeManager.onDeleteCompleted(key(), it.items.size, null)
                }
            }
            REQUEST_EDIT_TAG -> {
                // Selection mode is left only when tag editing returns RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    selectionModeManager.leaveSelectionMode(key())
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Diffs two snapshots by their header-including positions. Folders match by id and images by
     * itemId. Any other pair, including positions that hold neither type, is reported as
     * different.
     */
    class FolderContentDiffCallBack(private val mOldFolderContentItem: FolderContentItem,
                                    private val mNewFolderContentItem: FolderContentItem)
        : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return mOldFolderContentItem.sizeWithHeader
        }

        override fun getNewListSize(): Int {
            return mNewFolderContentItem.sizeWithHeader
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            val oldItem = mOldFolderContentItem.getItemFromHeaderList(oldItemPosition)
            val newItem = mNewFolderContentItem.getItemFromHeaderList(newItemPosition)

            return when {
                oldItem is FolderTable && newItem is FolderTable -> {
                    oldItem.id == newItem.id
                }
                oldItem is TimelineImage && newItem is TimelineImage -> {
                    oldItem.itemId == newItem.itemId
                }
                else -> false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            val oldItem = mOldFolderContentItem.getItemFromHeaderList(oldItemPosition)
            val newItem = mNewFolderContentItem.getItemFromHeaderList(newItemPosition)

            return when {
                oldItem is FolderTable && newItem is FolderTable -> {
                    // Only these folder fields count as content. A change in any other field does
                    // not rebind the row.
                    oldItem.folderName == newItem.folderName &&
                            oldItem.sharingLink == newItem.sharingLink &&
                            oldItem.enablePassword == newItem.enablePassword &&
                            oldItem.accessPermission == newItem.accessPermission &&
                            oldItem.privacyType == newItem.privacyType &&
                            oldItem.thumbnailCoverList == newItem.thumbnailCoverList
                }
                oldItem is TimelineImage && newItem is TimelineImage -> {
                    // Images count as unchanged while their cacheKey is equal.
                    oldItem.cacheKey == newItem.cacheKey
                }
                else -> false
            }
        }
    }

    companion object {

        /**
         * Dialog ids and request codes are separate sets: dialog ids route onDialogResult and
         * request codes route onActivityResult, so the shared values 2 and 3 do not collide.
         */
        private const val DIALOG_BUSY_PROGRESS = 0
        private const val DIALOG_CREATE_FOLDER = 1
        private const val DIALOG_RENAME_FOLDER = 2
        private const val DIALOG_FOLDER_PASSWORD = 3

        private const val REQUEST_EDIT_TAG = 2
        private const val REQUEST_DELETE_PHOTO = 3

        /**
         * Builds a fragment in CHOOSER mode. A null folderId is passed to the view model's init
         * arguments as given.
         */
        fun getPhotoChooserMode(folderId: Long? = null, toTeamLib: Boolean = false): FolderFragment {
            val instance = FolderFragment()
            instance.arguments = FolderViewModel.getInitArguments(
                    folderId, toTeamLib, FolderViewModel.FolderMode.CHOOSER)
            return instance
        }
    }

    /**
     * Every selection lookup and action in this fragment uses this key, so it is valid only after
     * onCreate has set mViewModel.
     */
    override fun key(): SelectionModeManager.Mode = mViewModel.key()

}
