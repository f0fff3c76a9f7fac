/*
 * Builds its screen in code rather than from XML. The screen has a single switch whose state is
 * read from GDPRHelper each time it is created.
 */
package com.zalvono.sylibx.gdprhelper.ui

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.zalvono.sylibx.gdprhelper.GDPRHelper
import com.zalvono.sylibx.gdprhelper.GDPRStrings

/**
 * One switch for the usage data setting. It shows the setting GDPRHelper reports and hands every
 * change back to GDPRHelper, so nothing is stored by the preference itself.
 */
class AnalyticsPreferenceFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)
        screen.addPreference(SwitchPreferenceCompat(context).apply {
            key = KEY_UDC
            isPersistent = false
            isIconSpaceReserved = false
            title = GDPRStrings.getUdcOptionTitle(context)
            // Read once, so a change made elsewhere shows only when the screen is rebuilt.
            isChecked = GDPRHelper.getUdcStatus(context)
            // newValue == true turns anything but Boolean true into false. Returning true lets the
            // switch show the new state.
            setOnPreferenceChangeListener { _, newValue ->
                GDPRHelper.setFirebaseStatus(context, GDPRHelper.filterUdcStatus(newValue == true))
                true
            }
        })
        preferenceScreen = screen
    }

    companion object {
        private const val KEY_UDC = "udc"
    }
}
