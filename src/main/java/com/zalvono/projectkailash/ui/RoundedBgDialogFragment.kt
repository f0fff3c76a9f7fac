package com.zalvono.projectkailash.ui

import android.os.Bundle
import android.view.View
import com.zalvono.projectkailash.R
import dagger.android.support.DaggerDialogFragment

/**
 * Injected dialog fragment whose window gets the inset, rounded dialog background.
 */
abstract class RoundedBgDialogFragment : DaggerDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window exists once the view is created, so the background replaces the theme's one
        // before the dialog is first drawn.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_inset_rounded_dialog)
    }
}
