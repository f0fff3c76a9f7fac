/*
 * Applies a folder change inside the photo chooser. It updates the view model's folder, the back
 * callback and the toolbar title. Changes are ignored while the chooser is on its source selection
 * page.
 */
package com.zalvono.projectkailash.ui.folder

import androidx.fragment.app.FragmentActivity
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity

class PhotoChooserFolderChangeHandler(
        private val activity: FragmentActivity,
        private val fragment: FolderFragment
) : (FolderTable) -> Unit {
    override fun invoke(folder: FolderTable) {
        if ((activity as PhotoChooserActivity).inChooseSourcePage) {
            return
        }
        fragment.mViewModel.currentFolder = folder
        // The callback is enabled when a parent folder exists or the chooser is selecting under
        // its own key.
        fragment.onBackPressedCallback.isEnabled = fragment.mViewModel.canBackToParent()
                || (activity as PhotoChooserActivity).selectionModeManager.isSelecting((activity as PhotoChooserActivity).key())

        fragment.setPhotoChooserToolbarTitle((activity as PhotoChooserActivity), folder)
    }
}
