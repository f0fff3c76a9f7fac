/*
 * Leaves layout and drawing to a subclass and keeps only the on or off decision, reading the
 * current state from GDPRHelper each time.
 */
package com.zalvono.sylibx.gdprhelper.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.zalvono.sylibx.gdprhelper.GDPRHelper

/**
 * The usage data page for TV. A subclass supplies the layout with an On and an Off button that
 * share onOffClickListener, tells which id is the On button, and draws the checked state.
 */
abstract class AnalyticsPreferenceTVFragment : Fragment() {

    /**
     * The On button turns usage data on and any other button turns it off. The choice is stored
     * with the agreement; the subclass hears of it only when it changes.
     */
    protected val onOffClickListener = View.OnClickListener { view ->
        val enabled = view.id == getPositionButtonId()
        // Clicking the button already in effect stores nothing and sends no notification.
        if (enabled != isUdcEnabled()) {
            GDPRHelper.setFirebaseStatus(view.context, GDPRHelper.filterUdcStatus(enabled))
            notifyPreferenceChanged(enabled)
        }
        // Runs on every click, so the icons match the stored state even when nothing changed.
        updateCheckedIcon()
    }

    fun isUdcEnabled(): Boolean = GDPRHelper.getUdcStatus(requireContext())

    protected open fun notifyPreferenceChanged(enabled: Boolean) {
    }

    protected abstract fun updateCheckedIcon()

    protected abstract fun getPositionButtonId(): Int
}
