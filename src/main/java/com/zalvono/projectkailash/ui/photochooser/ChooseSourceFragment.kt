/*
 * Shows the personal and team space entries, with visibility read from the activity's
 * PhotoChooserViewModel. A tap tells the hosting chooser activity which space to open.
 */
package com.zalvono.projectkailash.ui.photochooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.databinding.FragmentChooseSourceBinding
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.sylibx.ui.style.InsetsHelper

/**
 * The first page of the photo chooser and the folder chooser: the user picks the personal or the
 * team space, and the activity then shows that space's photos or folders.
 */
class ChooseSourceFragment : BaseFragment() {

    /**
     * Assigned in onCreate and read in onViewCreated, which the fragment lifecycle always calls
     * later.
     */
    private lateinit var mViewModel: PhotoChooserViewModel
    private lateinit var mBinding: FragmentChooseSourceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this page reads the same PhotoChooserViewModel as the
        // activity.
        mViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(PhotoChooserViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to container here, because the fragment manager adds the returned root
        // itself.
        mBinding = FragmentChooseSourceBinding.inflate(inflater, container, false)
        // Pads the root by the horizontal window insets only.
        mBinding.applyWindowInsets(InsetsHelper.Direction.HORIZONTAL)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.personalSpaceContainer.apply {
            // Visibility is set once here. It does not follow later changes in the view model
            // while the page is shown.
            visibility = mViewModel.isSupportPersonalSpace().toVisibility()
            setOnClickListener { onSelected(false) }
        }
        mBinding.teamSpaceContainer.apply {
            // The team entry follows the permission's isDisplayed flag.
            visibility = mViewModel.getTeamSpacePermission().isDisplayed.toVisibility()
            setOnClickListener { onSelected(true) }
        }
    }

    /**
     * Both casts are tried, so the page works in either host; in any other activity a tap does
     * nothing. The flag is false for the personal space and true for the team space.
     */
    private fun onSelected(inTeamLib: Boolean) {
        (activity as? PhotoChooserActivity)?.gotoPhotoChooser(inTeamLib)
        (activity as? FolderChooserActivity)?.gotoFolderChooser(inTeamLib)
    }
}
