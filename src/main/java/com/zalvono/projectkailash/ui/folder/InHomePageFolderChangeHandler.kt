/*
 * Updates the home page toolbar and back handling when the shown folder changes. It does nothing
 * unless the MainActivity is on its home page. The app bar is expanded without animation only when
 * the folder differs from the fragment's current one. The view model's folder is then updated.
 */
package com.zalvono.projectkailash.ui.folder

import androidx.fragment.app.FragmentActivity
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.ui.main.MainActivity

class InHomePageFolderChangeHandler(
        private val activity: FragmentActivity,
        private val fragment: FolderFragment
) : (FolderTable) -> Unit {
    override fun invoke(folder: FolderTable) {
        if ((activity as MainActivity).isInHomePage) {
            val currentFolder = fragment.currentFolder
            // A null current folder counts as a change, so the first folder shown also expands the
            // bar.
            if (currentFolder == null || folder.id != currentFolder.id) {
                (activity as MainActivity).appBarLayout.setExpanded(true, false)
            }
            fragment.setToolbarTitle((activity as MainActivity), folder)
            fragment.mViewModel.currentFolder = folder

            // Intercept back button
            fragment.onBackPressedCallback.isEnabled = (fragment.mViewModel.canBackToParent()
                    || (activity as MainActivity).isSelecting())
            (activity as MainActivity).capsuleHelper.updateViewMode()
        }
    }
}
