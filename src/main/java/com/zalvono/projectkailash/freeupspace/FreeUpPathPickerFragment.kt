/*
 * Shows a folder list where the user picks paths to free up space, with the rows driven by the
 * view model from the base fragment. The folder-count LiveData and the refresh subject redraw the
 * adapter. The selected-folder subject invalidates the options menu, so the Done action's enabled
 * state is recomputed. Done saves the selection and returns to the previous step. The selection
 * subscription runs from start to stop; the refresh subscription lasts until destroy.
 */
package com.zalvono.projectkailash.freeupspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentFreeUpPathPickerBinding
import com.zalvono.projectkailash.util.SchedulerProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FreeUpPathPickerFragment : AbsFreeUpBaseFragment() {
    @Inject
    lateinit var mAdapter: FreeUpPathAdapter

    private lateinit var mBinding: FragmentFreeUpPathPickerBinding
    private lateinit var mRecyclerView: RecyclerView

    private var refreshAdapterPositionDisposable: Disposable? = null
    private var selectedFoldersDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentFreeUpPathPickerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeData()
    }

    private fun setupViews() {
        mRecyclerView = mBinding.rvBackupFolderList
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            ?.let { dividerItemDecoration.setDrawable(it) }
        mRecyclerView.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(dividerItemDecoration)
        }

        // Gives the view model to the adapter as its provider, which relies on the view model
        // implementing FreeUpPathAdapter.FreeUpSpaceProvider.
        mAdapter.setupProvider(mViewModel as FreeUpPathAdapter.FreeUpSpaceProvider)

        mRecyclerView.adapter = mAdapter
    }

    fun observeData() {
        mViewModel.folderCountListLiveData.observe(viewLifecycleOwner) {
            // Which rows changed isn't known here, so every row is redrawn on any count update.
            mAdapter.notifyDataSetChanged()
        }

        mViewModel.refreshAdapterPositionSubject
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                // The payload lets the adapter update every row in place through its payload-aware
                // bind, not through a full rebind.
                mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "payload_set_checked")
            }
            .let { refreshAdapterPositionDisposable = it }

        subscribeSelectedFolders()

    }

    private fun subscribeSelectedFolders() {
        mViewModel.selectedFolderSet.subject
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                // Invalidation makes onCreateOptionsMenu run again, so the Done state follows the
                // current selection.
                activity?.invalidateOptionsMenu()
            }
            .let { selectedFoldersDisposable = it }
    }

    override fun onStart() {
        super.onStart()
        // observeData already subscribes when the view is created, and onStart follows it, so this
        // check prevents a second subscription; after onStop clears the field, the next onStart
        // subscribes again.
        if (selectedFoldersDisposable == null) {
            subscribeSelectedFolders()
        }
    }

    override fun onStop() {
        selectedFoldersDisposable?.dispose()
        // Clearing the field is what lets onStart subscribe again.
        selectedFoldersDisposable = null
        super.onStop()
    }

    override fun onDestroy() {
        // This subscription survives stop and start and is released only here.
        refreshAdapterPositionDisposable?.dispose()
        refreshAdapterPositionDisposable = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_free_up_path_select, menu)

        val menuDone = menu.findItem(R.id.action_done)
        // A custom action view doesn't go through onOptionsItemSelected, so the click is handled
        // on the view itself.
        menuDone?.actionView?.let {
            it.setOnClickListener {
                mViewModel.saveSelectedPathToPref()
                (activity as? FreeUpSpaceActivity)?.popToPrevStep(FreeUpSpaceActivity.Mode.EASY)
            }
            // With zero folders selected Done is disabled; with one or more it is enabled.
            it.isEnabled = mViewModel.freeUpSpaceHandler.selectedFolderSet.size > 0
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


}
