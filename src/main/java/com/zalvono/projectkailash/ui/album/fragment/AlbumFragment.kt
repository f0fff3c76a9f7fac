/*
 * Shows the album list in a vertical grid whose adapter, loading state and paging all come from
 * AlbumViewModel. The list reloads through mViewModel.refresh() on leave-album and
 * refresh-condition snackbar events, on the app bar's refresh button and on permission changes. A
 * sort change for the album tab only forces a load-more check. Clicking an item opens album
 * content or a smart album screen, depending on the item's class and smart album type. Focus
 * handling is delegated to TwoColumnFocusFinder, which is registered in onResume and removed in
 * onPause.
 */
package com.zalvono.projectkailash.ui.album.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.EmptyViewAlbumBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.items.AlbumItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumCoverItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.ui.BaseProgressFragment
import com.zalvono.projectkailash.ui.MainFocusFinder
import com.zalvono.projectkailash.ui.actionmenu.ActionMenuActivity
import com.zalvono.projectkailash.ui.actionmenu.observeSortingChangedListener
import com.zalvono.projectkailash.ui.actionmenu.sortByKey
import com.zalvono.projectkailash.ui.actionmenu.sortDirectionKey
import com.zalvono.projectkailash.ui.album.viewmodel.AlbumViewModel
import com.zalvono.projectkailash.ui.observe
import com.zalvono.projectkailash.ui.smartalbum.fragment.SmartAlbumContentFragment
import com.zalvono.projectkailash.ui.smartalbum.fragment.SmartAlbumFragment
import com.zalvono.projectkailash.ui.smartalbum.viewmodel.SmartAlbumViewModel
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.event.RefreshAlbumConditionEvent
import com.zalvono.projectkailash.util.navigate
import com.zalvono.projectkailash.widget.KailashAppBar
import javax.inject.Inject

class AlbumFragment : BaseProgressFragment(),
    MainFocusFinder.TwoColumnFocusFinder {

    /**
     * Created in onCreate and used by every later callback, so onCreate has to run before any view
     * setup touches it.
     */
    private lateinit var mViewModel: AlbumViewModel
    /**
     * Inflated in onCreateView and handed to setEmptyView in onViewCreated, so that order is
     * required or the lateinit access throws.
     */
    private lateinit var mEmptyBinding: EmptyViewAlbumBinding

    @Inject
    lateinit var mSortingManager: SortingManager

    /**
     * Lazy, so the same listener instance is reused each time the view is recreated and registered
     * again against the new viewLifecycleOwner.
     */
    private val sortingChangedListener by lazy { SortingChangedListener() }
    override fun isFullScreenPage(): Boolean = false
    override var onGlobalFocusChangeListener: MainFocusFinder.OnGlobalFocusChangeListener? = null

    /**
     * The super<...> qualifier picks the TwoColumnFocusFinder implementation explicitly; the two
     * overrides below do the same.
     */
    override fun addFocusFinder(view: View?, focusibleList: List<View?>) {
        super<MainFocusFinder.TwoColumnFocusFinder>.addFocusFinder(view, focusibleList)
    }

    override fun provideLastFocusedItem(): View? {
        return super<MainFocusFinder.TwoColumnFocusFinder>.provideLastFocusedItem()
    }

    override fun removeFocusFinder(view: View?) {
        super<MainFocusFinder.TwoColumnFocusFinder>.removeFocusFinder(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the view model and its adapter outlive view recreation.
        mViewModel = ViewModelProvider(this, viewModelFactory)[AlbumViewModel::class]

        // Both event types lead to the same full refresh; any other snackbar state is ignored.
        SnackbarHelper.observe(this) { snackBarState ->
            when (snackBarState) {
                is LeaveAlbumEvent -> {
                    // update album list
                    mViewModel.refresh()
                }
                is RefreshAlbumConditionEvent -> {
                    run {
                        mViewModel.refresh()
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the root is not added to the container here; it is passed
        // to setEmptyView later.
        mEmptyBinding = EmptyViewAlbumBinding.inflate(inflater, container, false)
        mEmptyBinding.headerBinding.title.text = getString(R.string.str_albums)
        val recyclerView = super.onCreateView(inflater, container, savedInstanceState)
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyView(mEmptyBinding.root)
        // set app bar
        appBar?.let {
            it.setButtons(listOf(KailashAppBar.Button.SORT, KailashAppBar.Button.REFRESH))
            it.setCallback(object : KailashAppBar.AppBarCallback {
                override fun onButtonClick(button: KailashAppBar.Button) {
                    when (button) {
                        KailashAppBar.Button.SORT -> {
                            // Sorting is edited in a separate activity; a change to the album
                            // tab's sort keys is picked up afterwards by SortingChangedListener.
                            startActivity(ActionMenuActivity.getChangeSortingIntent(it.context, SortingManager.Page.ALBUM_TAB))
                        }
                        KailashAppBar.Button.REFRESH -> {
                            mViewModel.refresh()
                        }
                        else -> {}
                    }
                }

                override fun onSpinnerSelected(spinner: KailashAppBar.Spinner, position: Int) {}
            })
        }

        mViewModel.isBusy().observe(viewLifecycleOwner, ::handleLoadingStatus)
        // Bound to viewLifecycleOwner, so the observation ends with the view rather than with the
        // fragment.
        mSortingManager.observeSortingChangedListener(requireContext(), viewLifecycleOwner, sortingChangedListener)
        setupListView()
    }

    override fun onResume() {
        super.onResume()
        // The app bar and the grid form the two focus columns; this is paired with
        // removeFocusFinder in onPause.
        addFocusFinder(view, listOf(appBar, verticalGridView))
        // check load more
        mViewModel.checkToLoadMore()
    }

    override fun onPause() {
        removeFocusFinder(view)
        super.onPause()
    }

    override fun isEmpty(): Boolean {
        // Empty means the view model reports zero really loaded items, not that the adapter has no
        // rows.
        return mViewModel.getRealLoadedSize() == 0
    }

    override fun onViewLayoutDone() {
        // Runs after layout so spacing is computed from the item dimension and the adapter's
        // current span size.
        calculateSpacingPx(R.dimen.size_item_rect_l, mViewModel.adapter.spanSize)
    }

    private fun setupListView() {
        verticalGridView.adapter = mViewModel.adapter
        // Each newly selected position is passed on so the view model can decide whether to fetch
        // the next page.
        verticalGridView.setOnChildSelectedListener { parent, view, position, id ->
            mViewModel.checkToLoadMore(position)
        }
        mViewModel.addAlbumItemDecoration(verticalGridView)
        mViewModel.adapter.setOnItemClickListener {
            when (it) {
                is AlbumItem -> {
                    navigate(
                        this,
                        AlbumContentFragment::class.java,
                        AlbumContentFragment.getArguments(it)
                    )
                }
                is SmartAlbumCoverItem -> {
                    //launch smart album content
                    when (it.type) {
                        // These types open the intermediate SmartAlbumFragment list instead of
                        // going straight to content.
                        SmartAlbumType.TAG, SmartAlbumType.PLACE, SmartAlbumType.PERSON -> {
                            navigate(
                                this,
                                SmartAlbumFragment::class.java,
                                SmartAlbumViewModel.getTypeArguments(it.type)
                            )
                        }
                        // These types go directly to content, with a team-library preference
                        // looked up by mapping the item's type value to
                        // AlbumRepository.SmartAlbumType.
                        SmartAlbumType.VIDEO,
                        SmartAlbumType.RECENTLY_ADDED -> {
                            navigate(
                                this,
                                SmartAlbumContentFragment::class.java,
                                SmartAlbumContentFragment.getTypeArguments(
                                    it.type,
                                    mViewModel.preferenceManager.getSmartAlbumTypeInTeamLib(AlbumRepository.SmartAlbumType.fromType(it.type.type))
                                )
                            )
                        }
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun onPermissionChanged() {
        mViewModel.refresh()
    }

    private inner class SortingChangedListener : Observer<String> {
        override fun onChanged(key: String) {
            // Only the album tab's sort-by and direction keys matter; keys for other pages are
            // ignored.
            if (key == SortingManager.Page.ALBUM_TAB.sortByKey || key == SortingManager.Page.ALBUM_TAB.sortDirectionKey) {
                // force = true runs the load check even when the current position alone would not
                // call for one.
                mViewModel.checkToLoadMore(force = true)
            }
        }
    }
}
