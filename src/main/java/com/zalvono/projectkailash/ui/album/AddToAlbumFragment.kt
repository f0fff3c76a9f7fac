/*
 * Shows the host activity's albums as a vertical, divided, fast-scrolling list backed by
 * AddToAlbumViewModel. The view model is scoped to the activity, so the activity and this fragment
 * share one instance. The injected adapter gets that view model, the host context as its
 * AlbumListener and the share-extension flag through initProvider, so the host activity must
 * implement that listener. Album data comes from listAlbum, called when the view is created and on
 * pull-to-refresh, and lands in albumLiveData, whose observer redraws the whole list and stops the
 * refresh spinner.
 */
package com.zalvono.projectkailash.ui.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentFolderBinding
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.sylibx.ui.style.InsetsHelper
import javax.inject.Inject

class AddToAlbumFragment :
        BaseFragment(),
        BaseOnFastScrollListenerImpl.IRefreshable {

    private lateinit var mViewModel: AddToAlbumViewModel
    /**
     * Set in onCreateView; every later use goes through safe calls, so a callback that arrives
     * without a view does nothing.
     */
    private var mBinding: FragmentFolderBinding? = null

    @Inject
    lateinit var mAdapter: AddToAlbumAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        mViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(AddToAlbumViewModel::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentFolderBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This signal only stops the spinner and does not touch the list.
        mViewModel.refreshLoadingPanelLiveData.observe(
            viewLifecycleOwner, {
                refreshLoadingPanelVisibility()
            }
        )

        mViewModel.albumLiveData.observe(
            viewLifecycleOwner, {
                mAdapter.notifyDataSetChanged()
                refreshLoadingPanelVisibility()
            }
        )

        mBinding?.refreshLayout?.setOnRefreshListener {
            mViewModel.listAlbum()
        }

        mBinding?.folderRecyclerView?.let {
            val context = it.context
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // build divider
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(context, R.drawable.divider)?.let(this::setDrawable)
            }
            it.addItemDecoration(dividerItemDecoration)
            // Passes this fragment as the IRefreshable, so the listener can reach
            // setEnableRefreshing.
            it.fastScrollDelegate.setOnFastScrollListener(BaseOnFastScrollListenerImpl(this@AddToAlbumFragment))

            it.adapter = mAdapter

            InsetsHelper.applyWindowInsets(it, InsetsHelper.Direction.HORIZONTAL or InsetsHelper.Direction.BOTTOM) { insets ->
                it.setInsets(insets)
            }
        }

        // Populate data
        mAdapter.initProvider(mViewModel, context as AddToAlbumAdapter.AlbumListener, mViewModel.uiMode.isShareExtension)
        // Runs after initProvider, so the adapter has its provider before any album data arrives.
        mViewModel.listAlbum()
    }

    /**
     * Disabling the layout blocks the swipe gesture, so no listAlbum call starts from a pull.
     */
    override fun setEnableRefreshing(enable: Boolean) {
        mBinding?.refreshLayout?.isEnabled = enable
    }

    private fun refreshLoadingPanelVisibility() {
        // Clears only the spinner; the layout itself stays on screen.
        mBinding?.refreshLayout?.isRefreshing = false
    }
}
