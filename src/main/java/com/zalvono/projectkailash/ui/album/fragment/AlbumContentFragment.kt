/*
 * Shows one album's items in a vertical grid, with an empty-state view that holds the album
 * header, app bar buttons for sorting and slideshow, and a lightbox opened on item click. The
 * fragment only wires lifecycle and UI callbacks; AlbumContentViewModel owns the adapter, argument
 * parsing and paging. onCreate builds the view model and reacts to leave and refresh-condition
 * events, and onViewCreated fills the header, attaches the adapter and starts watching sort
 * changes. onResume and onPause subscribe and release the lightbox-position stream and the busy
 * observer as a pair. Loading is requested through checkToLoadMore from resume, grid selection,
 * sort changes and refresh events.
 */
package com.zalvono.projectkailash.ui.album.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.EmptyViewAlbumContentBinding
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.items.AlbumItem
import com.zalvono.projectkailash.ui.BaseProgressFragment
import com.zalvono.projectkailash.ui.actionmenu.ActionMenuActivity
import com.zalvono.projectkailash.ui.actionmenu.IPlaySlideshowCallback
import com.zalvono.projectkailash.ui.album.viewmodel.AlbumContentViewModel
import com.zalvono.projectkailash.ui.lightbox.LightboxFragment
import com.zalvono.projectkailash.ui.main.KeyEventHelper
import com.zalvono.projectkailash.ui.main.registerKeyEventHandler
import com.zalvono.projectkailash.ui.main.unregisterKeyEventHandler
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.event.RefreshAlbumConditionEvent
import com.zalvono.projectkailash.util.navigate
import com.zalvono.projectkailash.util.openSlideshowMenu
import com.zalvono.projectkailash.util.popBackStackIfSaveStateChecked
import com.zalvono.projectkailash.widget.KailashAppBar
import com.zalvono.projectkailash.widget.dialog.MessageDialogFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AlbumContentFragment : BaseProgressFragment(), KeyEventHelper.OnKeyEventHandler, IPlaySlideshowCallback {

    companion object {
        /**
         * Delegates to the view model so callers build the same bundle that
         * initValuesFromArguments and parseArgumentsAndFillView later read.
         */
        fun getArguments(albumItem: AlbumItem) = AlbumContentViewModel.getArguments(albumItem)

        private const val DIALOG_REFRESH_CONDITION = "DIALOG_REFRESH_CONDITION"
    }

    @Inject
    lateinit var mSortingManager: SortingManager
    private lateinit var mViewModel: AlbumContentViewModel
    private lateinit var mEmptyBinding: EmptyViewAlbumContentBinding
    /**
     * Set in onResume and disposed in onPause, so the grid only follows lightbox positions while
     * this fragment is resumed.
     */
    private var lightboxPositionDisposable: Disposable? = null

    /**
     * Lazy, so every call to observeSortingChangedListener passes one shared listener instance.
     */
    private val sortingChangedListener by lazy {
        SortingChangedListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate and unregistered in onDestroy, so the handler spans the
        // fragment's whole life rather than its view's.
        registerKeyEventHandler(this)

        mViewModel = ViewModelProvider(
            this,
            getViewModelFactory()
        ).get(AlbumContentViewModel::class.java)

        SnackbarHelper.observe(this) {
            if (it is LeaveAlbumEvent) {
                activity?.onBackPressed()
            } else if (it is RefreshAlbumConditionEvent) {
                if (it.needToResolve) {
                    // The listener is attached before the dialog is shown, under the same key the
                    // dialog receives, so the result is not missed; albums shared with me are left
                    // instead of refreshed.
                    childFragmentManager.setFragmentResultListener(DIALOG_REFRESH_CONDITION, this) { _, _ ->
                        if (mViewModel.isSharedWithMe) {
                            parentFragmentManager.popBackStackIfSaveStateChecked()
                            return@setFragmentResultListener
                        }
                        mViewModel.refreshAlbumCondition()
                    }
                    val dialog = MessageDialogFragment()
                    val titleId = if (mViewModel.isSharedWithMe) {
                        R.string.str_condition_update_shared_with_me_title
                    } else {
                        R.string.str_condition_update_title
                    }
                    val msgId = if (mViewModel.isSharedWithMe) {
                        R.string.str_condition_update_shared_with_me_desc
                    } else {
                        R.string.str_condition_update_desc
                    }
                    dialog.arguments = MessageDialogFragment.getStartBundle(
                        dialogKey = DIALOG_REFRESH_CONDITION,
                        title = titleId,
                        msg = msgId,
                        okStr = R.string.str_ok
                    )
                    dialog.show(childFragmentManager, DIALOG_REFRESH_CONDITION)
                } else {
                    // No dialog is needed here, so loading restarts from position 0.
                    mViewModel.checkToLoadMore(0, true)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated before super.onCreateView because the empty view also carries the header
        // binding that onViewCreated and onViewLayoutDone use.
        mEmptyBinding = EmptyViewAlbumContentBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val emptyView = mEmptyBinding.root
        setEmptyView(emptyView)

        // Gives the fragment's view key focus right away, so remote or keyboard navigation works
        // without a touch first.
        view.requestFocus()

        getAppBar()?.let {
            it.setButtons(listOf(KailashAppBar.Button.SORT, KailashAppBar.Button.SLIDESHOW))
            it.setCallback(object : KailashAppBar.AppBarCallback {
                override fun onButtonClick(button: KailashAppBar.Button) {
                    when (button) {
                        KailashAppBar.Button.SORT -> {
                            startActivity(ActionMenuActivity.getChangeSortingIntent(it.context, SortingManager.Page.ALBUM_CONTENT))
                        }
                        KailashAppBar.Button.SLIDESHOW -> {
                            this@AlbumContentFragment.openSlideshowMenu(this@AlbumContentFragment)
                        }
                        else -> {}
                    }
                }

                override fun onSpinnerSelected(spinner: KailashAppBar.Spinner, position: Int) {}
            })
        }

        // The view model reads the arguments before the header is filled and the adapter is
        // attached in setupListView.
        mViewModel.initValuesFromArguments(arguments)

        val headerBinding = mEmptyBinding.headerBinding
        mViewModel.parseArgumentsAndFillView(arguments, headerBinding)
        setupListView()

        mSortingManager.observeSortingChangedListener(viewLifecycleOwner,
            sortingChangedListener)
    }

    override fun onResume() {
        super.onResume()
        lightboxPositionDisposable = mViewModel.subscribeLightboxPosition {
            val convertedPosition = mViewModel.getConvertedAdapterPosition(it)
            val totalCount = mViewModel.adapter.currentList.size
            // The converted position can fall outside the list, for example -1 or a value equal to
            // the list size; the scroll is then skipped.
            if (convertedPosition >= 0 && convertedPosition < totalCount) {
                verticalGridView.scrollToPosition(convertedPosition)
            }
        }
        // Added on each resume and removed in onPause, so only one busy observer is active at a
        // time.
        mViewModel.isBusy.observe(viewLifecycleOwner, {
            handleLoadingStatus(it)
            // The slideshow button follows canPlaySlideshow, which depends on the loaded count, so
            // it is refreshed whenever the busy state changes.
            getAppBar()?.setItemVisibility(KailashAppBar.Button.SLIDESHOW, canPlaySlideshow())
        })
        mViewModel.checkToLoadMore()
    }

    override fun onPause() {
        mViewModel.isBusy.removeObservers(viewLifecycleOwner)
        lightboxPositionDisposable?.dispose()
        super.onPause()
    }

    override fun onDestroy() {
        unregisterKeyEventHandler(this)
        super.onDestroy()
    }

    /**
     * Emptiness uses the view model's real loaded size rather than the adapter's currentList size.
     */
    override fun isEmpty(): Boolean {
        return mViewModel.getRealLoadedSize() == 0
    }

    override fun onViewLayoutDone() {
        calculateSpacingPx(R.dimen.size_timeline_item, mViewModel.adapter.getSpanSize())
        // Makes the header title as wide as the grid once its layout size is known.
        mEmptyBinding.headerBinding.title.width = verticalGridView.width
        mViewModel.addAlbumItemDecoration(arguments, verticalGridView)
    }

    private fun setupListView() {
        verticalGridView.adapter = mViewModel.adapter
        // Each selected position goes to the view model, which decides whether to load more items.
        verticalGridView.setOnChildSelectedListener { _, _, position, _ ->
            mViewModel.checkToLoadMore(position)
        }

        mViewModel.adapter.setOnItemClickListener {
            // The clicked item is passed with the slideshow flag false; playSlideshow passes no
            // item and true.
            navigate(LightboxFragment::class.java, mViewModel.getLightboxBundle(it, false))
        }
    }

    override fun canPlaySlideshow(): Boolean {
        return !isEmpty()
    }

    override fun playSlideshow() {
        if (canPlaySlideshow()) {
            navigate(LightboxFragment::class.java, mViewModel.getLightboxBundle(null, true))
        }
    }

    /**
     * Always returns false, so every key event falls through to other handlers.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    private inner class SortingChangedListener : Observer<String> {
        override fun onChanged(t: String) {
            // Only changes to the album content page's sort key or sort direction key force a
            // reload; changes for other pages are ignored.
            if (t == SortingManager.Page.ALBUM_CONTENT.getSortByKey()
                || t == SortingManager.Page.ALBUM_CONTENT.getSortDirectionKey()
            ) {
                mViewModel.checkToLoadMore(forceReload = true)
            }
        }
    }
}
