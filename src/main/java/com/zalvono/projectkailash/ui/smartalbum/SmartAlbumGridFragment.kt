/*
 * Shows a grid of smart albums of one type, passed as a string argument by getFragment and turned
 * back into a type when the view is created. onResume asks the view model to list albums, and its
 * live data triggers a full adapter rebind. After that, refreshLoadingPanelVisibility chooses
 * between the loading panel, the grid and the empty view. onPause calls disposeAll on the view
 * model. Swipe refresh and fast scroll both go back through the view model, and the public setters
 * do nothing until the binding exists.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentSmartAlbumGridBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import javax.inject.Inject

class SmartAlbumGridFragment : BaseFragment(), BaseOnFastScrollListenerImpl.IRefreshable {

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * Stores only the type's string key, so fromType in onCreateView must map that key back to
         * the same type.
         */
        fun getFragment(type: AlbumRepository.SmartAlbumType): SmartAlbumGridFragment {
            val fragment = SmartAlbumGridFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TYPE, type.type)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var mAdapter: SmartAlbumGridAdapter

    private lateinit var mBinding: FragmentSmartAlbumGridBinding

    private val mViewModel: SmartAlbumGridViewModel by viewModels { viewModelFactory }

    private val mRecyclerView: FastScrollRecyclerView
        get() =  mBinding.smartAlbumRecyclerView

    private val mSwipeRefreshLayout: MySwipeRefreshLayout
        get() = mBinding.refreshLayout

    private val mLoadingPanel: View
        get() =  mBinding.loadingPanel.root

    private val mEmptyView: View
        get() =  mBinding.emptyView.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, including its injected adapter, across configuration changes, so
        // onCreate runs once while the views are recreated.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The type is set before inflating because setRecyclerView, run from onViewCreated, reads
        // it to build the layout manager.
        arguments?.apply {
            mViewModel.type = AlbumRepository.SmartAlbumType.fromType(getString(KEY_TYPE, ""))
        }
        mBinding = FragmentSmartAlbumGridBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with false; refreshCurrentContent passes true instead.
        mViewModel.listSmartAlbum(false)
    }

    override fun onPause() {
        mViewModel.disposeAll()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // The adapter reads its items from the view model through initProvider, so a change notice
        // is enough to redraw the whole grid.
        mViewModel.smartAlbumLiveData.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
            refreshLoadingPanelVisibility()
        }
        mViewModel.refreshLoadingPanelLiveData.observe(viewLifecycleOwner) {
            refreshLoadingPanelVisibility()
        }

    }

    private fun setupView() {
        mSwipeRefreshLayout.setOnRefreshListener { mViewModel.refresh(false) }
        setRecyclerView()
    }

    private fun setRecyclerView() {
        // The provider must be set before the adapter is attached, since binding reads items from
        // the view model.
        mAdapter.initProvider(mViewModel)
        context?.apply {
            val spanCount = resources.getInteger(R.integer.people_album_row_count)
            mRecyclerView.adapter = mAdapter
            mRecyclerView.layoutManager = FastScrollGridLayoutManager(
                this,
                mAdapter,
                spanCount,
                if (mViewModel.type.isPlace()) SmartAlbumGridAdapter.VIEW_TYPE_COUNT else 1
            )
            // The listener gets this fragment as its IRefreshable, so it can call
            // setEnableRefreshing on it.
            mRecyclerView.fastScrollDelegate.setOnFastScrollListener(
                BaseOnFastScrollListenerImpl(
                    this@SmartAlbumGridFragment
                )
            )
            refreshLoadingPanelVisibility()
        }
    }

    /**
     * Flags are reset and visibility recomputed before the forced reload, and the grid then jumps
     * back to its first item.
     */
    fun refreshCurrentContent() {
        mViewModel.loadingPanelHelper.resetProgressFlags()
        refreshLoadingPanelVisibility()
        mViewModel.listSmartAlbum(true)
        mRecyclerView.scrollToPosition(0)
    }

    /**
     * For example, once the helper is initialised with an empty list, only the empty view shows;
     * before initialisation, only the loading panel shows.
     */
    private fun refreshLoadingPanelVisibility() {
        if (mViewModel.loadingPanelHelper.isViewInited) {
            mLoadingPanel.setVisibility(View.GONE)
            mRecyclerView.setVisibility(mViewModel.smartAlbumList.isNotEmpty().toVisibility())
            mEmptyView.setVisibility(mViewModel.smartAlbumList.isEmpty().toVisibility())
        } else {
            mLoadingPanel.setVisibility(View.VISIBLE)
            mRecyclerView.setVisibility(View.GONE)
            mEmptyView.setVisibility(View.GONE)
        }

        // Cleared on every call, so any live data update also ends a pull-to-refresh spinner.
        mSwipeRefreshLayout.isRefreshing = false
    }

    fun setRecyclerViewBottomMargin(newBottomMargin: Int) {
        // Can be called before onCreateView, so it returns until the binding exists.
        if (!::mBinding.isInitialized) {
            return
        }
        val params = mRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // Going from 0 to 120 reassigns the params; passing the current value leaves them
        // untouched.
        if (newBottomMargin != params.bottomMargin) {
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                newBottomMargin
            )
            mRecyclerView.layoutParams = params
        }
    }

    override fun setEnableRefreshing(enable: Boolean) {
        if (!::mBinding.isInitialized) {
            return
        }
        // A request to enable is ignored while refreshing data is forbidden, but disabling always
        // applies.
        if (enable && isRefreshDataForbidden) {
            return
        }
        mSwipeRefreshLayout.isEnabled = enable
    }
}
