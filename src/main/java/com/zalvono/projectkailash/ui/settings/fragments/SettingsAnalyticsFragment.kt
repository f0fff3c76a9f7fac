/*
 * Hosts the analytics-sharing on/off choice on a base class from the gdprhelper library, supplying
 * the layout, texts and checkmarks. The base class provides the shared click listener and
 * isUdcEnabled(). This subclass wires both radio buttons to that listener, redraws the checkmarks
 * through updateCheckedIcon, and reports any change to SettingSideMenuManager as the ANALYTICS
 * entry.
 */
package com.zalvono.projectkailash.ui.settings.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentSettingsAnalyticsBinding
import com.zalvono.projectkailash.ui.settings.SettingSideMenuManager
import com.zalvono.projectkailash.ui.settings.SettingsType
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.sylibx.gdprhelper.GDPRStrings
import com.zalvono.sylibx.gdprhelper.ui.AnalyticsPreferenceTVFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SettingsAnalyticsFragment : AnalyticsPreferenceTVFragment() {

    private lateinit var mBinding: FragmentSettingsAnalyticsBinding

    @Inject lateinit var settingSideMenuManager: SettingSideMenuManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentSettingsAnalyticsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.let { binding ->
            binding.title.text = GDPRStrings.getUdcOptionTitle(view.context)
            binding.description.text = getString(R.string.share_analytics_desc)
            binding.radioBtnOn.setOnClickListener(onOffClickListener)
            binding.radioBtnOff.setOnClickListener(onOffClickListener)
            // Draws the current state once the view exists, before any click.
            updateCheckedIcon()
        }
    }

    override fun onAttach(context: Context) {
        // This fragment is not a DaggerFragment, so it injects itself before super.onAttach, and
        // settingSideMenuManager is set before later callbacks use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The enabled flag is not passed on; the side menu is only told that the ANALYTICS entry
     * changed.
     */
    override fun notifyPreferenceChanged(enabled: Boolean) {
        settingSideMenuManager.notifyPreferenceChanged(SettingsType.ANALYTICS)
    }

    override fun updateCheckedIcon() {
        // The on and off checkmarks take opposite values of isUdcEnabled(), which is read once for
        // each.
        mBinding.radioBtnOnChecked.visibility = isUdcEnabled().toVisibility()
        mBinding.radioBtnOffChecked.visibility = (!isUdcEnabled()).toVisibility()
    }

    override fun getPositionButtonId(): Int = com.zalvono.projectkailash.R.id.radio_btn_on
}
