/*
 * Both bind overloads route clicks into the same onClick, so a view and a preference bound to one
 * handler share a single count and time.
 */
package com.zalvono.sylibx.applog.ui.util

import android.os.SystemClock
import android.view.View
import androidx.preference.Preference

/**
 * Counts quick clicks on a view or preference. Each counted click reports how many clicks are
 * still needed; 0 means the easter egg is activated, and counting starts over. A pause longer
 * than [CLICK_INTERVAL_MS] between two clicks also starts counting over.
 */
class EasterEggHandler(
    private val clickOccurrences: Int,
    private val onEasterEggActivated: (Int) -> Unit
) {
    private var count = 0
    private var lastClickTime = 0L

    fun bind(view: View) {
        view.setOnClickListener { onClick() }
    }

    /**
     * The click still goes on to the preference's own handling.
     */
    fun bind(preference: Preference) {
        preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onClick()
            false
        }
    }

    fun onClick() {
        val now = SystemClock.elapsedRealtime()
        // Example with clickOccurrences 5: clicks 700 ms apart report 4, 3, 2, 1 and then 0. If
        // the third click comes after a 1500 ms gap, the count restarts and it reports 4 again.
        if (now - lastClickTime > CLICK_INTERVAL_MS) {
            count = 0
        }
        lastClickTime = now
        count++
        val remaining = (clickOccurrences - count).coerceAtLeast(0)
        // remaining is clamped at 0, so a clickOccurrences of 0 or less reports 0 on every click.
        // Reaching 0 restarts the count.
        if (remaining == 0) {
            count = 0
        }
        onEasterEggActivated(remaining)
    }

    companion object {
        private const val CLICK_INTERVAL_MS = 1000L
    }
}
