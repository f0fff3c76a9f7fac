/*
 * Shows a grid of images proposed for deletion and lets the user choose which ones to free. In
 * onCreate it subscribes to three Rx subjects on the view model's freeUpSpaceHandler and builds
 * the adapter, so mAdapter already exists when onViewCreated wires up the RecyclerView,
 * drag-select and spacing. The handler's isReady LiveData controls when the progress dialog shows
 * and when the list refreshes. The sort dialog only writes the preference, and onSortChanged then
 * re-sorts the handler and redraws the list. onDestroy unregisters the listener, disposes each
 * subscription and tears down the adapter.
 */
package com.zalvono.projectkailash.freeupspace

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentFreeUpPreviewBinding
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollDelegate
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.projectkailash.widget.fastscroll.PopupIndicator
import com.zalvono.projectkailash.widget.fastscroll.SpacingDecoration
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class FreeUpPreviewFragment : AbsFreeUpBaseFragment(), FreeUpPreference.OnFreeUpPrefChangedListener,
    BaseOnFastScrollListenerImpl.IRefreshable, OnSortBtnClickCallback {


    @Inject
    lateinit var pref: FreeUpPreference

    @Inject
    lateinit var thumbBindingHelper: ThumbBindingHelper

    private lateinit var mAdapter: FreeUpPreviewAdapter
    /**
     * These subscriptions are kept as fields so onDestroy can dispose them, because they outlive
     * any single view.
     */
    private var toggleItemDisposable: Disposable? = null
    private var longClickDisposable: Disposable? = null
    private var selectItemDisposable: Disposable? = null
    private var mLargePhotoViewPositionDisposable: Disposable? = null
    private lateinit var mBinding: FragmentFreeUpPreviewBinding
    private val mContext: Context get() = requireContext()
    private var progressDialog: SimpleAlertDialog? = null
    /**
     * Set only at the end of onViewCreated; until then, a ready signal neither refreshes the list
     * nor dismisses the dialog.
     */
    private var isViewInited: Boolean = false
    internal val imageRecyclerView: FastScrollRecyclerView
        get() = mBinding.imageRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Created once per fragment instance and reused; it is shown whenever the handler reports
        // that it is not ready.
        progressDialog = SimpleAlertDialog.createProgressDialog(
            0,
            mContext.getString(R.string.processing),
            false
        )
        // Runs before any view exists, so the callbacks below only touch the adapter and binding
        // once the UI thread delivers an emission.
        observeData()
    }

    private fun observeData() {
        mViewModel.registerOnPrefChangedListener(this)
        toggleItemDisposable = mViewModel.freeUpSpaceHandler.toggleItemSubject
            .observeOn(SchedulerProvider.ui())
            .subscribe { images ->
                images.forEach {
                    // The position comes from a linear search of the flat chunkedImageList, so
                    // each toggled image costs a scan of the list.
                    val index = mViewModel.freeUpSpaceHandler.chunkedImageList.indexOf(it)
                    // The payload lets the adapter rebind only the checkbox instead of reloading
                    // the thumbnail.
                    mAdapter.notifyItemChanged(index, "payload_item_checkbox")
                }
                // Header check states are derived from their items, so they are refreshed after
                // every item has been updated.
                mAdapter.notifyHeadersCheckChanged()
            }
        selectItemDisposable = mViewModel.freeUpSpaceHandler.selectedItemCountSubject
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                updateFreeUpBtnText()
            }
        // A negative position means there is nothing to scroll to, and errors go to an empty
        // consumer so a failing stream does not crash the fragment.
        mLargePhotoViewPositionDisposable =
            mViewModel.freeUpSpaceHandler.largePhotoViewPositionSubject
                .observeOn(SchedulerProvider.ui())
                .subscribe({ position ->
                    if(position >= 0) {
                        scrollToPosition(position)
                    }
                }, Functions.emptyConsumer())
        mAdapter = FreeUpPreviewAdapter(
            mViewModel.freeUpSpaceHandler,
            thumbBindingHelper,
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentFreeUpPreviewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A false value shows the processing dialog, and a true value reloads the list and hides
        // the dialog.
        mViewModel.freeUpSpaceHandler.isReady.observe(viewLifecycleOwner) { isReady ->
            if (isReady) {
                if(isViewInited) {
                    updateListView()
                    progressDialog?.dismissIfShowing(parentFragmentManager)
                }
            } else {
                progressDialog?.showIfNotShowing(parentFragmentManager)
            }
        }
        mBinding.btnStartFreeUpSpace.setOnClickListener {
            (activity as? FreeUpSpaceActivity)?.doFreeUpSpaceDeletion()
        }
        setupRecyclerView()
        updateFreeUpBtnText()
        isViewInited = true
    }

    private fun setupRecyclerView() {
        // set drag-select listener
        val listener = MyDragSelectListener().withSelectListener { start, end, isSelected ->
            if (end == 0)
                return@withSelectListener
            // Example: start 3 and end 7 give count 5, so setSelected gets the end-exclusive range
            // 3 to 8 and five items from position 3 are rebound.
            val count = end - start + 1
            mViewModel.freeUpSpaceHandler.setSelected(start, start + count, isSelected)
            mAdapter.notifyItemRangeChanged(start, count, "payload_item_checkbox")
            mAdapter.notifyHeadersCheckChanged()
        }
        longClickDisposable = mAdapter.subscribeLongClick()
        mAdapter.setDragSelectListener(listener)
        // The column count is the same one used for the timeline's day mode, so the grid matches
        // that layout.
        val spanCount = Utils.calculateImageColumns(mContext, TimelineAdapter.ViewMode.DAY)
        imageRecyclerView.setAdapter(mAdapter)
        // The layout manager receives the adapter and the view-type count, which it needs to lay
        // out header rows and image cells in one grid.
        imageRecyclerView.setLayoutManager(
            FastScrollGridLayoutManager(
                mContext,
                mAdapter,
                spanCount,
                FreeUpPreviewAdapter.VIEW_TYPE_COUNT
            )
        )
        imageRecyclerView.addOnItemTouchListener(listener)
        setRecyclerViewDecoration()
    }

    private fun setupFastScrollBubble() {
        // Called again on every list update, which installs a fresh indicator popup and listener
        // each time.
        val fastScrollDelegate = imageRecyclerView.getFastScrollDelegate()
        fastScrollDelegate.initIndicatorPopup(
            PopupIndicator.Builder(
                imageRecyclerView as ViewGroup
            ).build()
        )
        fastScrollDelegate.setOnFastScrollListener(object :
            BaseOnFastScrollListenerImpl(this@FreeUpPreviewFragment) {
            override fun onFastScrolled(
                view: View,
                delegate: FastScrollDelegate,
                touchDeltaY: Int,
                viewScrollDeltaY: Int,
                scrollPercent: Float
            ) {
                // The adapter position of the first attached child serves as the anchor for the
                // bubble text.
                val firstVisibleView = imageRecyclerView.getChildAt(0)
                val position = imageRecyclerView.getChildAdapterPosition(firstVisibleView)
                // if sort by file size, we show size bubble in FastScrollRecyclerView
                if (mViewModel.preference.sortBy == SortingManager.SortBy.FILE_SIZE) {
                    val bubbleMsg = mViewModel.getBubbleText(position)
                    // getBubbleText returns a string resource id; a non-positive id leaves the
                    // bubble showing its previous text.
                    if (bubbleMsg > 0) {
                        delegate.setIndicatorText(getString(bubbleMsg))
                    }
                }
            }
        })
    }

    private fun scrollToPosition(position: Int) {
        // Get the height of RecyclerView
        val recyclerViewHeight = imageRecyclerView.height
        // Calculate center offset for the target position
        val centerOffset = recyclerViewHeight / 2
        // scroll to position with center offset
        val mgr = imageRecyclerView.layoutManager as GridLayoutManager
        // The offset is measured to the item's top edge, so with a 1200 px tall list the target's
        // top lands 600 px down, at the vertical middle.
        mgr.scrollToPositionWithOffset(
            position,
            centerOffset
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflating only when the item is missing keeps the menu from gaining duplicate entries if
        // it is created again.
        if (menu.findItem(R.id.action_select_all) == null)
            inflater.inflate(R.menu.fragment_free_up_space_preview, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.action_select_all) {
            toggleSelectAll()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun setRecyclerViewDecoration() {
        // Removing the first decoration keeps repeated calls from stacking extra spacing.
        if (imageRecyclerView.itemDecorationCount > 0) {
            imageRecyclerView.removeItemDecorationAt(0)
        }
        val intervalWidth = Utils.getGridMinIntervalWidth(
            requireContext(),
            TimelineAdapter.ViewMode.DAY
        )
        val spacingDecoration = SpacingDecoration(intervalWidth)
        imageRecyclerView.addItemDecoration(spacingDecoration)
        val layoutParams = (imageRecyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Negative side margins equal to the spacing pull the grid outward, so the
            // decoration's outer gaps line up with the screen edges.
            setMargins(-intervalWidth, 0, -intervalWidth, 0)
        }
    }

    private fun updateListView() {
        // Guards callers such as onSortChanged, which may run before the handler has finished
        // preparing its data.
        if(mViewModel.freeUpSpaceHandler.isReady.value != true) return
        mAdapter.notifyDataSetChanged()
        setupFastScrollBubble() // once data changes, we need to re-setup FastScrollBubble
        updateFreeUpBtnText()
    }

    override fun onDestroy() {
        mViewModel.unregisterOnPrefChangedListener(this)
        toggleItemDisposable?.dispose()
        toggleItemDisposable = null
        selectItemDisposable?.dispose()
        selectItemDisposable = null
        longClickDisposable?.dispose()
        longClickDisposable = null
        mLargePhotoViewPositionDisposable?.dispose()
        mLargePhotoViewPositionDisposable = null
        // The adapter is torn down after the subscriptions, since longClickDisposable comes from
        // it.
        mAdapter.tearDown()
        super.onDestroy()
    }

    /**
     * This screen has no pull-to-refresh, so the refresh toggle from the fast-scroll listener does
     * nothing.
     */
    override fun setEnableRefreshing(enable: Boolean) {}

    private fun updateFreeUpBtnText() {
        mBinding.btnStartFreeUpSpace.text = mViewModel.getFreeUpBtnText(context)
        // With zero images selected the button is disabled, so deletion cannot start on an empty
        // selection.
        mBinding.btnStartFreeUpSpace.isEnabled = mViewModel.freeUpSpaceHandler.selectedItemCount != 0
    }

    private fun toggleSelectAll() {
        // Select-all state lives in the view model; the UI updates through the toggle and count
        // subjects subscribed in observeData.
        mViewModel.toggleSelectAll()
    }

    override fun onSortChanged() {
        mViewModel.freeUpSpaceHandler.sortAndSegmentation()
        updateListView()
    }

    /**
     * The dialog opens on the current sort settings and only writes the choice back to the
     * preference; the list is re-sorted when onSortChanged is called.
     */
    override fun onSortBtnClinked() {
        FreeUpSortDialogFragment.getInstance(
            pref.sortBy,
            pref.sortDirection
        ) { sortBy: SortingManager.SortBy, sortDirection: SortingManager.SortDirection ->
            pref.sortBy = sortBy
            pref.sortDirection = sortDirection
        }.show(childFragmentManager, "")
    }
}
