/*
 * Shows albums shared with the user in a grid. SharingViewModel owns the adapter, the loaded count
 * and the busy state. The app bar refresh button, sorting changes, permission changes and
 * leave-album events call checkToLoadMore with force = true. First view creation, resume and grid
 * selection call it without the flag. onCreateView must build the empty view before onViewCreated
 * passes it to setEmptyView, and the view model from onCreate must exist before either runs.
 */
package com.zalvono.projectkailash.ui.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.EmptyViewSharingBinding
import com.zalvono.projectkailash.databinding.HeaderAlbumBinding
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.items.AlbumItem
import com.zalvono.projectkailash.ui.BaseProgressFragment
import com.zalvono.projectkailash.ui.MainFocusFinder
import com.zalvono.projectkailash.ui.actionmenu.ActionMenuActivity
import com.zalvono.projectkailash.ui.actionmenu.observeSortingChangedListener
import com.zalvono.projectkailash.ui.actionmenu.sortByKey
import com.zalvono.projectkailash.ui.actionmenu.sortDirectionKey
import com.zalvono.projectkailash.ui.album.fragment.AlbumContentFragment
import com.zalvono.projectkailash.ui.observe
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.navigate
import com.zalvono.projectkailash.widget.KailashAppBar
import javax.inject.Inject

class SharingFragment : BaseProgressFragment(), MainFocusFinder.TwoColumnFocusFinder {
    private lateinit var mViewModel: SharingViewModel
    private lateinit var mEmptyBinding: EmptyViewSharingBinding
    @Inject lateinit var mSortingManager: SortingManager
    /**
     * Lazy, so one listener instance lasts for the fragment's lifetime and is re-registered with
     * each new view lifecycle in onViewCreated.
     */
    private val sortingChangedListener by lazy { SortingChangedListener() }
    override var onGlobalFocusChangeListener: MainFocusFinder.OnGlobalFocusChangeListener? = null
    private var isFullScreenPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = ViewModelProvider(this, viewModelFactory).get(SharingViewModel::class.java)
        // Observed with the fragment itself as owner, not the view lifecycle, so this is
        // registered once per fragment instance.
        SnackbarHelper.observe(this) {
            if (it is LeaveAlbumEvent) mViewModel.checkToLoadMore(force = true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mEmptyBinding = EmptyViewSharingBinding.inflate(inflater, container, false)
        // The header is attached to the empty view's root, so the title stays visible when the
        // list is empty; the cast requires that root to be a ViewGroup.
        HeaderAlbumBinding.inflate(inflater, mEmptyBinding.root as ViewGroup, true).title.setText(R.string.str_shared_with_me)
        // The base class builds the real layout; mEmptyBinding must already be set here because
        // onViewCreated reads it.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyView(mEmptyBinding.root)

        appBar?.apply {
            setButtons(listOf(KailashAppBar.Button.SORT, KailashAppBar.Button.REFRESH))
            setCallback(object : KailashAppBar.AppBarCallback {
                override fun onSpinnerSelected(spinner: KailashAppBar.Spinner, position: Int) = Unit
                override fun onButtonClick(button: KailashAppBar.Button) {
                    when (button) {
                        KailashAppBar.Button.SORT -> startActivity(
                            ActionMenuActivity.getChangeSortingIntent(context, SortingManager.Page.SHARED_WITH_ME)
                        )
                        KailashAppBar.Button.REFRESH -> refresh()
                        else -> Unit
                    }
                }
            })
        }

        // Tied to viewLifecycleOwner so progress updates stop when the view is destroyed while the
        // fragment lives on.
        mViewModel.isBusy().observe(viewLifecycleOwner) {
            handleLoadingStatus(it)
        }
        mSortingManager.observeSortingChangedListener(requireContext(), viewLifecycleOwner, sortingChangedListener)

        setupListView()

        mViewModel.checkToLoadMore()
    }

    override fun onResume() {
        super.onResume()
        // The app bar and grid form the two focus columns; they are removed again in onPause so a
        // paused page no longer takes part in focus search.
        addFocusFinder(view, listOf(appBar, verticalGridView))
        // The first display reaches this after the call at the end of onViewCreated, so
        // checkToLoadMore runs twice then.
        mViewModel.checkToLoadMore()
    }

    override fun onPause() {
        removeFocusFinder(view)
        super.onPause()
    }

    override fun isEmpty(): Boolean {
        // Emptiness comes from the view model's loaded count, not from the adapter's item count.
        return mViewModel.realLoadedSize == 0
    }

    override fun onViewLayoutDone() {
        // Runs after layout so spacing can use the item size and the adapter's span count
        // together.
        calculateSpacingPx(R.dimen.size_item_rect_l, mViewModel.adapter.spanSize)
    }

    private fun refresh() {
        mViewModel.checkToLoadMore(force = true)
    }

    private fun setupListView() {
        verticalGridView.adapter = mViewModel.adapter
        verticalGridView.setOnChildSelectedListener { _, _, position, _ ->
            mViewModel.checkToLoadMore(position)
        }
        mViewModel.addAlbumItemDecoration(verticalGridView)
        mViewModel.adapter.setOnItemClickListener { item ->
            if (item is AlbumItem) {
                navigate(
                    AlbumContentFragment::class.java,
                    AlbumContentFragment.getArguments(item)
                )
            }
        }
    }

    override fun isFullScreenPage(): Boolean {
        return isFullScreenPage
    }

    override fun onPermissionChanged() {
        refresh()
    }

    // Reloads the list only when the sorting of this page changes
    private inner class SortingChangedListener : Observer<String> {
        override fun onChanged(orderBy: String) {
            when (orderBy) {
                // Both the sort-by key and the sort-direction key of SHARED_WITH_ME force a
                // reload. Keys for other pages fall through the when without action.
                SortingManager.Page.SHARED_WITH_ME.sortByKey, SortingManager.Page.SHARED_WITH_ME.sortDirectionKey -> {
                    mViewModel.checkToLoadMore(force = true)
                }
            }
        }
    }
}
