package com.zalvono.projectkailash.ui.album

import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog

/**
 * Loads album freeze info, dismisses the progress dialog and shows the freeze dialog when needed.
 */
private class FreezeAlbumInfoLoader(
    private val activity: AlbumContentActivity,
    private val progressDialog: SimpleAlertDialog,
) {
    suspend fun load() {
        try {
            val condition = activity.mViewModel.getCantMigrateConditionsDialog()
            // Dismissed before any freeze dialog is shown, and also when no condition comes back.
            progressDialog.dismissIfShowing(activity.supportFragmentManager)
            condition?.let {
                DialogHelper.showFreezeAlbumDialog(activity, it, 5)
            }
        } catch (e: Throwable) {
            // Every failure still dismisses the progress dialog before reporting the error.
            progressDialog.dismissIfShowing(activity.supportFragmentManager)
            SnackbarHelper.showError(e)
        }
    }
}

/**
 * Runs a FreezeAlbumInfoLoader for the activity; the caller has already shown progressDialog.
 */
suspend fun loadFreezeInfo(activity: AlbumContentActivity, progressDialog: SimpleAlertDialog) {
    FreezeAlbumInfoLoader(activity, progressDialog).load()
}
