/*
 * Shows a preference screen built from the pref_about XML resource, with no preference handling of
 * its own.
 */
package com.zalvono.projectkailash.ui.settings

import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import com.zalvono.projectkailash.R

class PrefHelpFromLoginFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_about)
    }
}
