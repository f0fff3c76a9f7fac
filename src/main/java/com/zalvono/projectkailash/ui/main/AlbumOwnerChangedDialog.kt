/*
 * Shows a notice about an album owner change that cannot be cancelled. On confirm it clears the
 * local flag at once and reports the tip as shown to the server in the background.
 */
package com.zalvono.projectkailash.ui.main

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.DialogAlbumOwnerChangedBinding
import com.zalvono.projectkailash.datasource.item.WizardItem
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.ui.wizard.WizardHelper
import com.zalvono.sylibx.applog.core.SyLog
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tells the user that the owner of their albums has changed. Confirming marks the server tip as
 * shown, so the notice does not come back on the next launch.
 */
class AlbumOwnerChangedDialog : DaggerDialogFragment() {

    /**
     * DaggerDialogFragment injects both fields when it attaches, so they are ready by
     * onCreateDialog.
     */
    @Inject
    lateinit var wizardHelper: WizardHelper

    @Inject
    lateinit var connectionManager: ConnectionManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog closes only through its button.
        isCancelable = false
        // The inflated view is the whole dialog body, and OK is its only button.
        val binding = DialogAlbumOwnerChangedBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.str_ok) { _, _ -> onConfirmed() }
            .create()
    }

    private fun onConfirmed() {
        // Cleared before the server call, so the flag stays false even if that call fails.
        wizardHelper.albumOwnerChanged = false
        // Runs in the app scope, so the call still completes after the dialog is gone.
        AppScope.launch(Dispatchers.IO) {
            try {
                connectionManager.setTipsShown(WizardItem.TipName.ALBUM_OWNER_CHANGE)
            } catch (e: Throwable) {
                // Any Throwable is only logged. Nothing retries, and the user is not told.
                SyLog.e("Failed to set the album owner change tip shown", e)
            }
        }
    }
}
