/*
 * Toggles whether the player uses HTTP through two radio buttons backed by
 * PreferenceManager.playerUseHttp, with a checkmark view next to each. A click writes the
 * preference only when the value changes. It then redraws the checkmarks and notifies
 * SettingSideMenuManager for both the PLAY_CONTENT_OVER_HTTP and HTTP_PORT entries.
 */
package com.zalvono.projectkailash.ui.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvono.projectkailash.databinding.FragmentSettingsPlayContentOverHttpBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.settings.SettingSideMenuManager
import com.zalvono.projectkailash.ui.settings.SettingsType
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SettingsPlayContentOverHttpFragment : DaggerFragment() {

    private lateinit var mBinding: FragmentSettingsPlayContentOverHttpBinding

    @Inject
    lateinit var preferencesManager: PreferenceManager

    @Inject lateinit var settingSideMenuManager: SettingSideMenuManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentSettingsPlayContentOverHttpBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checkmarks show the stored value before any click; mBinding is already set by
        // onCreateView.
        updateCheckedIcon()
        mBinding.let { binding ->
            binding.radioBtnOn.setOnClickListener {
                // Clicking the option that is already selected does nothing: no write, no redraw,
                // no notifications.
                if (!preferencesManager.playerUseHttp) {
                    preferencesManager.playerUseHttp = true
                    updateCheckedIcon()
                    settingSideMenuManager.notifyPreferenceChanged(SettingsType.PLAY_CONTENT_OVER_HTTP)
                    // HTTP_PORT is notified too, so the side menu refreshes the port entry
                    // whenever this toggle changes.
                    settingSideMenuManager.notifyPreferenceChanged(SettingsType.HTTP_PORT)
                }
            }
            binding.radioBtnOff.setOnClickListener {
                if (preferencesManager.playerUseHttp) {
                    preferencesManager.playerUseHttp = false
                    updateCheckedIcon()
                    settingSideMenuManager.notifyPreferenceChanged(SettingsType.PLAY_CONTENT_OVER_HTTP)
                    settingSideMenuManager.notifyPreferenceChanged(SettingsType.HTTP_PORT)
                }
            }
        }
    }

    /**
     * Exactly one checkmark is visible: true shows the on mark and hides the off mark with GONE,
     * false does the reverse.
     */
    private fun updateCheckedIcon() {
        if (preferencesManager.playerUseHttp) {
            mBinding.radioBtnOnChecked.visibility = View.VISIBLE
            mBinding.radioBtnOffChecked.visibility = View.GONE
        } else {
            mBinding.radioBtnOnChecked.visibility = View.GONE
            mBinding.radioBtnOffChecked.visibility = View.VISIBLE
        }
    }
}
