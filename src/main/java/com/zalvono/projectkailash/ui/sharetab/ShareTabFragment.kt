/*
 * Shows one RecyclerView that switches between an album grid and a photo request list, driven by
 * ShareTabViewModel. When the host activity reports a tab change, the fragment resets the loading
 * flags and asks the view model to switch lists. It then rebuilds the layout manager, adapter and
 * click subscription, and updates which menu items are visible. LiveData observers compare the
 * view model's stored snapshot with its new list, apply either a DiffUtil result or a full
 * refresh, save the new list as the snapshot, and recompute which of the empty views, list and
 * loading panel is shown. The binding exists only between onCreateView and onDestroyView, so the
 * view accessor properties below may only be read in that window.
 */
package com.zalvono.projectkailash.ui.sharetab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentShareTabBinding
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.album.AlbumAdapter
import com.zalvono.projectkailash.ui.album.AlbumDiffCallback
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.photorequest.EditPhotoRequestActivity
import com.zalvono.projectkailash.ui.settings.AlbumSortSettingsFragment
import com.zalvono.projectkailash.ui.sharetab.ShareTabHelper.ShareTab
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.sylibx.ui.style.InsetsHelper
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Also serves MainActivity's scroll-to-top and fast-scroll callbacks, and the fast-scroll
 * listener's refresh toggle, all of which return early once the view is gone.
 */
class ShareTabFragment : BaseFragment(), MainActivity.ICanScrollToTop,
    MainActivity.ICanFastScroll, BaseOnFastScrollListenerImpl.IRefreshable {

    @Inject
    lateinit var mAlbumAdapter: AlbumAdapter

    @Inject
    lateinit var mPRAdapter: PhotoRequestAdapter

    private lateinit var mViewModel: ShareTabViewModel

    /**
     * Null outside the view lifecycle; the accessor properties below use !! and throw if read
     * after onDestroyView.
     */
    private var mBinding: FragmentShareTabBinding? = null
    /**
     * Click subscription of whichever adapter is currently attached; setupRecyclerView replaces it
     * on every tab switch.
     */
    private var mClickDisposable: Disposable? = null
    private var mDisposableOnTabSelected: Disposable? = null
    /**
     * Kept so invalidateOptionMenu can change visibility from the tab callback; while still null
     * the ?. calls there do nothing.
     */
    private var optionMenu: Menu? = null
    /**
     * One instance per view, so the removeItemDecoration call for albums removes the same object
     * the requests branch added.
     */
    private lateinit var itemDecoration: DividerItemDecoration

    private val mSwipeRefreshLayout: MySwipeRefreshLayout
        get() = mBinding!!.refreshLayout

    private val mRecyclerView: FastScrollRecyclerView
        get() = mBinding!!.recyclerView

    private val sharingEmptyView: View
        get() = mBinding!!.emptyView.root

    private val photoRequestEmptyView: View
        get() = mBinding!!.prEmptyView.root

    private val addPhotoRequestBtn: View
        get() = mBinding!!.prEmptyView.addBtn

    private val mLoadingPanel: View
        get() = mBinding!!.loadingPanel.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
        // Scoped to this fragment, so the view model and its lists survive view recreation.
        mViewModel = ViewModelProvider(this, viewModelFactory)[ShareTabViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentShareTabBinding.inflate(inflater, container, false)
        mBinding?.applyWindowInsets(InsetsHelper.Direction.HORIZONTAL)
        return mBinding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        mSwipeRefreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }

        addPhotoRequestBtn.setOnClickListener {
            openCreatePhotoRequest()
        }

        // Must exist before setupRecyclerView, which adds or removes this decoration depending on
        // the tab.
        itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(view.context, R.drawable.divider)?.let {
            itemDecoration.setDrawable(it)
        }

        setupTabLayout()
        setupRecyclerView()

        val shareAlbumLiveData = mViewModel.shareAlbumLiveData

        // A diff is used only when both the old snapshot and the new list are non-empty and
        // sorting did not change. Example: an empty snapshot, an empty new list or a re-sort all
        // take the notifyDataSetChanged path.
        shareAlbumLiveData.observe(viewLifecycleOwner, Observer {
            if (mViewModel.currentAlbumList.isNotEmpty()) {
                if (mViewModel.albumList.isNotEmpty() && !it.isSortingChanged) {
                    val oldList = mViewModel.currentAlbumList
                    val newList = mViewModel.albumList
                    DiffUtil.calculateDiff(
                        AlbumDiffCallback(oldList, newList),
                        false
                    ).dispatchUpdatesTo(mAlbumAdapter)
                } else {
                    mAlbumAdapter.notifyDataSetChanged()
                }
            } else {
                mAlbumAdapter.notifyDataSetChanged()
            }
            // Update the snapshot only after dispatching, so the next emission diffs against what
            // the adapter now shows.
            mViewModel.currentAlbumList = mViewModel.albumList
            refreshLoadingPanelVisibility()
        })

        val photoRequestLiveData = mViewModel.photoRequestLiveData

        photoRequestLiveData.observe(viewLifecycleOwner, Observer {
            if (mViewModel.currentPhotoRequestList.isNotEmpty()) {
                if (mViewModel.getPhotoRequestList().isNotEmpty()) {
                    val oldList = mViewModel.currentPhotoRequestList
                    val newList = mViewModel.getPhotoRequestList()
                    DiffUtil.calculateDiff(
                        PhotoRequestDiffCallback(oldList, newList), false
                    ).let { diffResult ->
                        diffResult.dispatchUpdatesTo(mPRAdapter)
                        // Finds where the old first item moved. If two requests were inserted
                        // above it, it now sits at 2 and the list scrolls to the top. It stays put
                        // if the item stayed at 0 or was removed (NO_POSITION).
                        val position = diffResult.convertOldPositionToNew(0)
                        if (position != 0 && position != DiffUtil.DiffResult.NO_POSITION) {
                            scrollToTop()
                        }
                    }
                } else {
                    mPRAdapter.notifyDataSetChanged()
                }
            } else {
                mPRAdapter.notifyDataSetChanged()
            }
            mViewModel.currentPhotoRequestList = mViewModel.getPhotoRequestList()
            refreshLoadingPanelVisibility()
        })

        val refreshLoadingPanelLiveData = mViewModel.refreshLoadingPanelLiveData

        refreshLoadingPanelLiveData.observe(viewLifecycleOwner, Observer {
            refreshLoadingPanelVisibility()
        })

        // Initial load for whichever tab the view model currently holds.
        mViewModel.listContent()
    }

    override fun onDestroyView() {
        // Both subscriptions capture this view, so they end with it.
        if (mClickDisposable != null) {
            mClickDisposable?.dispose()
            mClickDisposable = null
        }

        if (mDisposableOnTabSelected != null) {
            mDisposableOnTabSelected?.dispose()
            mDisposableOnTabSelected = null
        }

        // Detaching unregisters the RecyclerView from the injected adapter, which lives as long as
        // the fragment rather than the view.
        mBinding?.recyclerView?.adapter = null
        mBinding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The requests list is reloaded on every resume, e.g. after returning from
        // EditPhotoRequestActivity. Albums load only on view creation or on pull-to-refresh.
        if (mViewModel.currentTab == ShareTab.REQUESTS) {
            mViewModel.listContent()
        }

        if (mViewModel.isNeedRefreshUserInfo()) {
            mViewModel.userSettingsQueryHelper.getUserSettingAsync()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_share_tab, menu)
        optionMenu = menu
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Recomputed on every prepare, so the items always match the current tab.
        invalidateOptionMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_sort -> {
                openSortSettingsDialog()
                true
            }
            R.id.action_create_photo_request -> {
                openCreatePhotoRequest()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Sort is shown only on the album tab and create only on the requests tab, each also gated by
     * the server's API capabilities. If both checks fail, both items stay hidden.
     */
    private fun invalidateOptionMenu() {
        val apiCapabilities = mViewModel.connectionManager.apiCapabilities

        val isInPhotoRequests = mViewModel.currentTab == ShareTab.REQUESTS

        optionMenu?.findItem(R.id.action_sort)?.apply {
            isVisible = apiCapabilities.isSupportAlbumSorting && !isInPhotoRequests
        }

        optionMenu?.findItem(R.id.action_create_photo_request)?.apply {
            isVisible = apiCapabilities.isSupportPhotoRequest && isInPhotoRequests
        }
    }

    private fun setupTabLayout() {
        // If the activity is not a TabHost, there is no subscription and the list stays on the
        // view model's current tab.
        val tabHost = activity as? ShareTabHelper.TabHost ?: return
        mDisposableOnTabSelected = tabHost.subscribeOnTabSelected { shareTab ->
            mViewModel.loadingPanelHelper.resetProgressFlags()
            // Refreshed after the reset and before changeList, so the panel reflects the reset
            // flags while the new list is prepared.
            refreshLoadingPanelVisibility()
            mViewModel.changeList(shareTab)
            setupRecyclerView()
            mRecyclerView.scrollToPosition(0)
            invalidateOptionMenu()
        }
    }

    private fun setupRecyclerView() {
        // Disposed first so only the attached adapter's clicks are handled.
        mClickDisposable?.dispose()
        val context = mRecyclerView.context
        if (mViewModel.currentTab == ShareTab.REQUESTS) {
            mPRAdapter.initProvider(mViewModel)
            mClickDisposable = mPRAdapter.subscribeClick(context)
            // A one-column grid gives a plain list. Being a LinearLayoutManager, it also lets
            // scrollToTop work.
            mRecyclerView.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
            mRecyclerView.addItemDecoration(itemDecoration)
            mRecyclerView.adapter = mPRAdapter
        } else {
            mAlbumAdapter.initProvider(mViewModel)
            mClickDisposable = mAlbumAdapter.subscribeClick(context)
            // The column count comes from resources, so it can differ by configuration.
            val rowCount = context.resources.getInteger(R.integer.album_row_count)
            mRecyclerView.layoutManager = FastScrollGridLayoutManager(context, mAlbumAdapter, rowCount, 2)
            mRecyclerView.removeItemDecoration(itemDecoration)
            mRecyclerView.adapter = mAlbumAdapter
        }
        // Item animations are turned off for both adapters.
        mRecyclerView.itemAnimator = null
        mRecyclerView.fastScrollDelegate.setOnFastScrollListener(BaseOnFastScrollListenerImpl(this))
    }

    private fun refreshLoadingPanelVisibility() {
        // Before the view-init flag is set, only the loading panel shows. After it, exactly one of
        // the tab's empty view or the list is visible. Example: on the requests tab with no
        // requests, only photoRequestEmptyView is shown.
        if (mViewModel.loadingPanelHelper.isViewInited) {
            val isInPhotoRequests = mViewModel.currentTab == ShareTab.REQUESTS
            val dataEmpty = if (isInPhotoRequests) mViewModel.getPhotoRequestList().isEmpty() else mViewModel.albumList.isEmpty()
            sharingEmptyView.visibility = (!isInPhotoRequests && dataEmpty).toVisibility()
            photoRequestEmptyView.visibility = (isInPhotoRequests && dataEmpty).toVisibility()
            mRecyclerView.visibility = dataEmpty.not().toVisibility()

            mLoadingPanel.visibility = View.GONE
        } else {
            sharingEmptyView.visibility = View.GONE
            photoRequestEmptyView.visibility = View.GONE
            mRecyclerView.visibility = View.GONE
            mLoadingPanel.visibility = View.VISIBLE
        }

        // Stops the swipe spinner in both branches, which ends a refresh started from the listener
        // in onViewCreated.
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun scrollToTop() {
        // May be called by the activity after the view is destroyed; without this check the !!
        // accessors would throw.
        if (mBinding == null)
            return
        (mRecyclerView.layoutManager as? LinearLayoutManager)?.let {
            // Jump close to the top first so the smooth scroll stays short
            if (it.findFirstVisibleItemPosition() >= 100) {
                // Example: with item 350 first visible, the list jumps to 100 and then animates
                // up. At 40, it animates straight to 0.
                mRecyclerView.scrollToPosition(100)
            }
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

    override fun setRecyclerViewBottomMargin(newBottomMargin: Int) {
        if (mBinding == null)
            return

        // Assumes the parent layout supplies margin layout params; otherwise the cast throws.
        val lp = mRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // Reassigning layoutParams requests a new layout, so it is done only when the margin
        // actually changes.
        if (newBottomMargin != lp.bottomMargin) {
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, newBottomMargin)
            mRecyclerView.layoutParams = lp
        }
    }

    override fun setEnableRefreshing(enable: Boolean) {
        if (mBinding == null)
            return

        // Lets the fast-scroll listener turn off pull-to-refresh, for example while dragging.
        mSwipeRefreshLayout.isEnabled = enable
    }

    private fun openSortSettingsDialog() {
        val pageType = mViewModel.currentPageType
        val sortingBy = mViewModel.currentSortBy
        val sortingDirection = mViewModel.currentSortDirection

        // The dialog opens with the current page type and sort. On confirm, the preference is
        // saved before the shared album list is re-sorted with the same values.
        AlbumSortSettingsFragment.getInstance(pageType, sortingBy, sortingDirection) { sortBy, sortDirection ->
            mViewModel.saveSortingPref(sortBy, sortDirection)
            mViewModel.sortSharedAlbumList(sortBy, sortDirection)
        }.show(childFragmentManager, "")
    }

    private fun openCreatePhotoRequest() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            it.startActivity(EditPhotoRequestActivity.getCreateIntent(it))
        }
    }
}
