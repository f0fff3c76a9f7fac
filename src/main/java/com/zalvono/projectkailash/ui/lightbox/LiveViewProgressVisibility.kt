/*
 * Shows or hides the live-view progress bar from a boolean, using GONE so the hidden bar takes no
 * layout space.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.view.View

import com.zalvono.projectkailash.databinding.ActivityLightboxBinding

internal class LiveViewProgressVisibility(private val binding: ActivityLightboxBinding) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        binding.liveViewProgressBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
}
