/*
 * Shows the analytics sharing switch. Turning it off displays a warning dialog with only an OK
 * button, and the change is still accepted.
 */
package com.zalvono.projectkailash.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.preference.ShareAnalyticsPreference
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import dagger.android.support.AndroidSupportInjection

class PrefShareAnalyticsFragment : BasePreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_analytics)

        (findPreference("enable_share_analytics") as ShareAnalyticsPreference?)?.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (!(newValue as Boolean)) {
                    // Only switching off triggers the warning; returning true accepts the new
                    // value in both directions.
                    showAlertMessage()
                }
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.str_analytics)
        setToolbarNavIcon(R.drawable.bt_back)
    }

    private fun showAlertMessage() {
        // Dialog 1 has no title, no negative button and OK as the only choice.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(
            1,
            0,
            null,
            getString(R.string.str_share_analytics_disable_warn),
            getString(R.string.str_ok),
            null,
            false
        )
        // The cast requires the host to be PrefSettingsActivity, and it throws for any other
        // activity.
        val ctx = activity as PrefSettingsActivity
        dialog.showIfNotShowing(ctx.supportFragmentManager)
    }
}
