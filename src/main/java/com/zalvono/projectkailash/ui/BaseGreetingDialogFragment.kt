/*
 * Base for greeting dialogs with a rounded background: it sets that background once the view
 * exists and lets subclasses size the dialog on every onStart. It also offers helpers to dismiss
 * only while added, to lock orientation to portrait, and to show a gradient while a ScrollView has
 * more content below.
 */
package com.zalvono.projectkailash.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.core.view.isVisible
import com.zalvono.projectkailash.R
import dagger.android.support.DaggerDialogFragment

abstract class BaseGreetingDialogFragment : DaggerDialogFragment() {

    companion object {
        const val WIDTH_LIMIT_IN_WIDE_SCREEN = 0.75F
    }

    override fun onStart() {
        super.onStart()

        onSetDialogSize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 設定 dialog 圓角背景
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_album_notify_inset_rounded_dialog)
    }

    protected open fun onSetDialogSize() {
        // Override by the actual class
    }

    protected fun dismissDialog() {
        if (isAdded) {
            dismiss()
        }
    }

    /**
     * Does nothing if either view is null; the post sets the first state after layout, because no
     * scroll event fires until the user scrolls.
     */
    protected fun observesCanShowGradient(scrollView: ScrollView?, gradientIfCanScroll: View?) {
        if (scrollView == null) {
            return
        }

        if (gradientIfCanScroll == null) {
            return
        }

        scrollView.viewTreeObserver?.addOnScrollChangedListener {
            updateGradientVisibility(scrollView, gradientIfCanScroll)
        }

        scrollView.post {
            updateGradientVisibility(scrollView, gradientIfCanScroll)
        }
    }

    private fun updateGradientVisibility(scrollView: ScrollView, gradientIfCanScroll: View) {
        // Visible while content extends below the viewport. For example, with scrollY 0, height
        // 500 and a child of 800, 500 < 800 shows the gradient; at scrollY 300, 800 < 800 is false
        // and it hides.
        gradientIfCanScroll.isVisible = scrollView.scrollY + scrollView.height < scrollView.getChildAt(0).height
    }

    protected fun lockHostActivityOrientation(lock: Boolean) {
        activity?.requestedOrientation = if (lock) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
