/*
 * Shows the user's albums in a fast-scrolling grid driven by AlbumViewModel. onCreate builds the
 * view model and a smart-album-cover subscription that live as long as the fragment. onViewCreated
 * wires pull-to-refresh and the adapter, observes three LiveData streams and starts loading.
 * notifyAdapterChange picks the adapter notification and snapshots the list. Bottom-sheet choices
 * lead to album creation, display filtering or, after storage and optional notification
 * permission, the upload picker.
 */
package com.zalvono.projectkailash.ui.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.graphics.Insets
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentAlbumBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.ui.settings.AlbumSortSettingsFragment
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.sylibx.ui.style.InsetsHelper
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Also serves the host activity's scroll-to-top, bottom-margin and refresh-toggle calls, and
 * fast-scroll refresh callbacks.
 */
class AlbumFragment : BaseFragment(), MainActivity.ICanScrollToTop, MainActivity.ICanFastScroll, BaseOnFastScrollListenerImpl.IRefreshable {

    @Inject
    lateinit var mAdapter: AlbumAdapter
    private lateinit var mViewModel: AlbumViewModel
    /**
     * Set in onCreateView; the three getters below throw until then, so the public host-facing
     * methods check for null first.
     */
    private var mBinding: FragmentAlbumBinding? = null
    /**
     * Both subscriptions are disposed only in onDestroy, so they span every view the fragment
     * creates.
     */
    private var mClickDisposable: Disposable? = null
    private var mSmartAlbumRefreshIndexDisposable: Disposable? = null

    private val mSwipeRefreshLayout: MySwipeRefreshLayout
        get() = mBinding!!.refreshLayout
    private val albumRecyclerView: FastScrollRecyclerView
        get() = mBinding!!.albumRecyclerView
    private val mLoadingPanel: View
        get() = mBinding!!.loadingPanel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so onCreate and onDestroy can bracket
        // several onCreateView/onDestroyView cycles.
        retainInstance = true
        setHasOptionsMenu(true)
        mViewModel = ViewModelProvider(this, viewModelFactory)[AlbumViewModel::class.java]
        // Adapter updates must run on the main thread, so emissions are observed on the UI
        // scheduler.
        mSmartAlbumRefreshIndexDisposable = mViewModel.smartAlbumRefreshIndexObservable
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { index ->
                mAdapter.notifySmartAlbumCoverItemChange(index)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentAlbumBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner this starts is cleared in refreshLoadingPanelVisibility on the next
        // notifyAdapterChange.
        mSwipeRefreshLayout.setOnRefreshListener { mViewModel.refresh() }

        setRecyclerView()

        // Observers use viewLifecycleOwner so they are dropped with the view and re-added when it
        // is recreated.
        mViewModel.allAlbumMediatorLiveData.observe(viewLifecycleOwner) { item ->
            notifyAdapterChange(item.isSortingChanged)
        }
        mViewModel.smartAlbumCoverListLiveData.observe(viewLifecycleOwner) {
            // The smart album cover sits at adapter position 0.
            val smartAlbumIndex = 0
            mAdapter.notifyItemChanged(smartAlbumIndex)
        }
        mViewModel.combinedLoadingPanelLiveData.observe(viewLifecycleOwner) {
            notifyAdapterChange()
        }
        // Called after the observers are registered, so results are observed.
        mViewModel.listAlbum()
    }

    /**
     * Picks the cheapest correct update. A flip in smart-cover visibility shifts every position by
     * one, so everything is rebound. An empty old or new list also rebinds fully. A sort change
     * rebinds the filter row and the normal albums in place, e.g. start 2 with 10 albums rebinds
     * positions 2 to 11. Otherwise DiffUtil compares the previous and new lists.
     */
    private fun notifyAdapterChange(isSortingChanged: Boolean = false) {
        refreshLoadingPanelVisibility()

        val isSmartCoverShown: Boolean = mViewModel.isSmartAlbumShown
        if (isSmartCoverShown != mViewModel.isNeedShowSmartAlbumCover) {
            mViewModel.isSmartAlbumShown = mViewModel.isNeedShowSmartAlbumCover
            mAdapter.notifyDataSetChanged()
        } else if (mViewModel.albumList.isEmpty() || mViewModel.currentAlbumList.isEmpty()) {
            mAdapter.notifyDataSetChanged()
        } else if (isSortingChanged) {
            if (mViewModel.isNeedShowAlbumFilter) {
                mAdapter.notifyItemChanged(mViewModel.albumFilterIndex)
            }
            mAdapter.notifyItemRangeChanged(mViewModel.normalAlbumStartIndex, mViewModel.albumList.size)
        } else {
            // detectMoves is false, so a moved album is reported as a removal plus an insertion.
            val result = DiffUtil.calculateDiff(
                AlbumDiffCallback(
                    mViewModel.currentAlbumList,
                    mViewModel.albumList,
                    mViewModel.isNeedShowSmartAlbumCover,
                    mViewModel.isNeedShowAlbumFilter
                ),
                false
            )
            // With the static type RecyclerView.Adapter, the adapter overload of dispatchUpdatesTo
            // is chosen.
            result.dispatchUpdatesTo(mAdapter as RecyclerView.Adapter<*>)
        }
        // Records what the adapter now shows; the next diff compares against this, and without it
        // updates would be computed against an older list.
        mViewModel.currentAlbumList = mViewModel.albumList
    }

    /**
     * Before loading completes the panel shows only while no albums are present, e.g. cached
     * albums hide it at once. After completion it is always hidden. The refresh spinner is stopped
     * in both cases.
     */
    private fun refreshLoadingPanelVisibility() {
        if (!mViewModel.isLoadingComplete) {
            mLoadingPanel.visibility = if (mViewModel.albumList.isEmpty()) View.VISIBLE else View.GONE
        } else {
            mLoadingPanel.visibility = View.GONE
        }
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        mClickDisposable?.let {
            it.dispose()
        }
        mSmartAlbumRefreshIndexDisposable?.dispose()
        super.onDestroy()
    }

    private fun setRecyclerView() {
        mAdapter.initProvider(
            mViewModel,
            object : AlbumEmptyViewHolder.OnAddButtonCallback {
                override fun onAddButtonClicked() {
                    showCreateAlbumBottomSheet()
                }
            },
            object : AlbumFilterPanelViewHolder.OnFilterButtonCallback {
                override fun onFilterClicked() {
                    showDisplayFilterBottomSheet()
                }

                override fun onSortingClicked() {
                    openSortSettingsDialog()
                }
            }
        )
        // setRecyclerView runs for each new view of the retained fragment, so the old click
        // subscription is dropped before subscribing again to avoid duplicate handling.
        mClickDisposable?.dispose()
        mClickDisposable = mAdapter.subscribeClick(albumRecyclerView.context)

        // Column count comes from resources and can differ per configuration.
        val columnCount = resources.getInteger(R.integer.album_row_count)
        albumRecyclerView.layoutManager = FastScrollGridLayoutManager(
            albumRecyclerView.context,
            mAdapter,
            columnCount,
            AlbumAdapter.VIEW_TYPE_COUNT
        )
        albumRecyclerView.adapter = mAdapter
        // No item animator, so the notifications above apply without change animations.
        albumRecyclerView.itemAnimator = null
        albumRecyclerView.fastScrollDelegate.setOnFastScrollListener(BaseOnFastScrollListenerImpl(this))
        with(InsetsHelper) {
            // Horizontal and top insets are applied; the bottom inset is set to 0.
            albumRecyclerView.applyWindowInsets(InsetsHelper.Direction.HORIZONTAL) { insets ->
                val inset = Insets.of(insets.left, insets.top, insets.right, 0)
                albumRecyclerView.setInsets(inset)
            }
        }
    }

    /**
     * Builds the menu in code so the upload entry can be hidden when enableHomeService is false
     * before the menu is handed to the sheet.
     */
    private fun showCreateAlbumBottomSheet() {
        // Does nothing while detached, when context is null.
        context?.let {
            val inflater = MenuInflater(it)
            val menu: Menu = MenuBuilder(it)
            inflater.inflate(R.menu.bottom_sheet_create_album, menu)

            val uploadNode: MenuItem? = (menu as MenuBuilder).findItem(R.id.action_create_album_by_upload)
            uploadNode?.let { node ->
                node.isVisible = mViewModel.userSettingsManager.enableHomeService
            }

            val bottomSheetFragment: MainDialogFragment = MainDialogFragment()
            bottomSheetFragment.setMenuItemList(menu)
            bottomSheetFragment.show(childFragmentManager, "")
        }
    }

    /**
     * Any filter that is not all albums shows "my albums" as checked.
     */
    private fun showDisplayFilterBottomSheet() {
        val menuResId = R.menu.bottom_sheet_album_display_filter
        val checkMenuId = if (mViewModel.currentDisplayFilterBy.isAllAlbums()) {
            R.id.action_display_filter_all_albums
        } else {
            R.id.action_display_filter_my_albums
        }
        val bottomSheetFragment: MainDialogFragment = MainDialogFragment.getCheckableInstance(menuResId, checkMenuId)
        bottomSheetFragment.show(childFragmentManager, "")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_album, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_create_album) {
            showCreateAlbumBottomSheet()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Ids not listed are ignored here; every item is still passed to the superclass.
     */
    override fun onBottomSheetItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.action_create_album_by_select -> startActivity(
                PhotoChooserActivity.getIntent(requireContext())
            )
            R.id.action_create_album_by_upload -> requestUploadPermission()
            R.id.action_display_filter_all_albums -> {
                setDisplayFilter(PreferenceManager.AlbumFilterType.ALL_ALBUMS)
            }
            R.id.action_display_filter_my_albums -> {
                setDisplayFilter(PreferenceManager.AlbumFilterType.MY_ALBUMS)
            }

            else -> { }
        }
        super.onBottomSheetItemSelected(item)
    }

    /**
     * Handed to the notification prompt; the result returns with the NOTIFICATION_PERMISSION code.
     */
    private fun requestNotificationPermission() {
        PermissionUtil.requestPermission(
            this,
            PermissionUtil.getNotificationPermissionList(),
            PermissionUtil.RequestCode.NOTIFICATION_PERMISSION
        )
    }

    /**
     * Storage denied shows a dialog. Granted, with the notification prompt not yet shown, shows
     * that prompt instead of opening the picker. Granted otherwise opens the picker.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when {
            requestCode == PermissionUtil.RequestCode.OPEN_UPLOAD_VIEW.value -> {
                val isAllGranted: Boolean = PermissionUtil.areAllGranted(grantResults)
                if (!isAllGranted) {
                    (activity as? BaseActivity)?.showNoStoragePermissionDialog()
                } else {
                    if (!mViewModel.hasShownNotificationPermissionRequest) {
                        NotificationPromoteDialogFragment.showIfNotShowing(
                            childFragmentManager,
                            ::requestNotificationPermission
                        )
                    } else {
                        openUploadPhotoPicker()
                    }
                }
            }

            requestCode == PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value -> {
                // The picker opens whether or not notification permission was granted.
                openUploadPhotoPicker()
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    private fun openUploadPhotoPicker() {
        context?.let {
            startActivity(UploadPhotoPickerActivity.getCreateAlbumIntent(it))
        }
    }

    /**
     * Returns when the view is gone or the layout manager is not a LinearLayoutManager.
     */
    override fun scrollToTop() {
        if (mBinding == null) {
            return
        }
        val layoutManager = albumRecyclerView.layoutManager as? LinearLayoutManager ?: return
        // Jump close to the top first so the smooth scroll stays short
        val scrollPosition: Int = 100
        // E.g. first visible item 500 jumps to 100 and then smooth-scrolls to 0; first visible 40
        // only smooth-scrolls.
        if (layoutManager.findFirstVisibleItemPosition() >= scrollPosition) {
            albumRecyclerView.scrollToPosition(scrollPosition)
        }
        albumRecyclerView.smoothScrollToPosition(0)
    }

    override fun setRecyclerViewBottomMargin(newBottomMargin: Int) {
        if (mBinding == null) {
            return
        }
        val params: ViewGroup.MarginLayoutParams = albumRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reassigned only when the margin changes, avoiding a needless layout
        // pass.
        if (newBottomMargin != params.bottomMargin) {
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, newBottomMargin)
            albumRecyclerView.layoutParams = params
        }
    }

    override fun setEnableRefreshing(enable: Boolean) {
        if (mBinding == null) {
            return
        }
        // Toggles pull-to-refresh; when disabled the swipe gesture cannot start a refresh.
        mSwipeRefreshLayout.isEnabled = enable
    }

    fun refreshSmartAlbumCover() {
        // Passes true to the view model's cover update.
        mViewModel.updateSmartAlbumCover(true)
    }

    private fun openSortSettingsDialog() {
        AlbumSortSettingsFragment
            .getInstance(
                SortingManager.Page.ALBUM_TAB,
                mViewModel.currentSortBy,
                mViewModel.currentSortDirection
            ) { sortBy: SortingManager.AlbumSortBy, sortDirection: SortingManager.SortDirection ->
                mViewModel.saveSortingPref(sortBy, sortDirection)
                // The preference is saved before sorting.
                mViewModel.sortAlbumList(sortBy, sortDirection)
            }
            .show(childFragmentManager, "")
    }

    private fun setDisplayFilter(displayFilterType: PreferenceManager.AlbumFilterType) {
        // Only saves the chosen filter through the view model; nothing here touches the adapter.
        mViewModel.saveDisplayFilter(displayFilterType)
    }
}
