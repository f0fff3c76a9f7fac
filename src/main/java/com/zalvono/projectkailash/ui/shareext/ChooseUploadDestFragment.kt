/*
 * Lets the user choose whether shared content goes to a folder or an album, and passes the choice
 * to an activity-scoped AddToAlbumViewModel. The view model is obtained in onCreate and the
 * binding in onCreateView, and initView sets up the click listeners after the view exists. The
 * album option's visibility comes from the enableHomeService setting, and determinePermission
 * reruns initView to refresh it.
 */
package com.zalvono.projectkailash.ui.shareext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.databinding.FragmentChooseUploadDestBinding
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.album.AddToAlbumViewModel
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.sylibx.ui.style.InsetsHelper

class ChooseUploadDestFragment : BaseFragment() {

    private lateinit var mViewModel: AddToAlbumViewModel
    private lateinit var mBinding: FragmentChooseUploadDestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        retainInstance = true

        // Scoping to the activity shares one view model instance with the host and any other
        // fragment using that activity.
        mViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(AddToAlbumViewModel::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentChooseUploadDestBinding.inflate(inflater, container, false)
        mBinding.applyWindowInsets(InsetsHelper.Direction.HORIZONTAL)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding.folderContainer.setOnClickListener { onSelected(false) }
        mBinding.albumContainer.apply {
            // Re-read on every initView call, so a changed setting shows up when
            // determinePermission runs.
            visibility = mViewModel.userSettingsManager.enableHomeService.toVisibility()
            setOnClickListener { onSelected(true) }
        }
    }


    // Refreshes the destination options once the view exists
    fun determinePermission() {
        // Called before onCreateView, reading the lateinit binding would throw, so it returns
        // silently instead.
        if (!this::mBinding.isInitialized) {
            return
        }
        initView()
    }
    private fun onSelected(isAlbum: Boolean){
        // False selects the folder destination, true the album.
        mViewModel.onDestinationSelected(isAlbum)
    }
}
