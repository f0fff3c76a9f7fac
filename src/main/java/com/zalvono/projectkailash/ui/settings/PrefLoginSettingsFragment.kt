/*
 * Builds the about/settings screen from pref_about. When isGlobalFlavor() returns true, the
 * "share_analytics" entry opens PrefShareAnalyticsFragment and shows an on/off summary. Otherwise
 * the whole "analytics" category is hidden.
 */
package com.zalvono.projectkailash.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.onOffSummary
import com.zalvono.projectkailash.util.ShareAnalyticUtils

class PrefLoginSettingsFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_about)
        if (isGlobalFlavor()) {
            (findPreference<Preference>("share_analytics") as? PreferenceScreen)?.apply {
                setOnPreferenceClickListener {
                    // Asks the hosting activity to swap in the analytics screen; returning true
                    // marks the click as handled.
                    switchPreferenceFragment(PrefShareAnalyticsFragment())
                    true
                }
            }
        } else {
            (preferenceScreen.findPreference("analytics") as PreferenceCategory?)?.isVisible = false
        }

        initEasterEgg()
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.settings)
        setToolbarNavIcon(R.drawable.bt_back)
        // Refreshed in onResume, so the on/off summary shows the current state after returning
        // from the analytics screen.
        if (isGlobalFlavor()) {
            (findPreference<Preference>("share_analytics") as? PreferenceScreen)?.apply {
                onOffSummary(ShareAnalyticUtils.isEnableShareAnalytics(context))
            }

            preferenceScreen.findPreference<Preference>("terms_eula")?.let {
                it.isVisible = false
            }
        }
    }
}
