/*
 * Lets the user pick one of three playback quality biases, stores the choice in the injected
 * preference manager, and shows a check mark beside the active option. When the view is created,
 * the marks are synced to the stored value. Each option's click handler writes its bias only if it
 * differs from the stored one, redraws the marks, and then notifies the side menu manager that
 * playback quality changed. The handlers and updateCheckedIcon all depend on mBinding, which
 * onCreateView sets.
 */
package com.zalvono.projectkailash.ui.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvono.projectkailash.databinding.FragmentSettingsPlaybackQualityBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper as VideoPlayManager
import com.zalvono.projectkailash.ui.settings.SettingSideMenuManager
import com.zalvono.projectkailash.ui.settings.SettingsType
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SettingsPlaybackQualityFragment : DaggerFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentSettingsPlaybackQualityBinding

    @Inject
    lateinit var preferencesManager: PreferenceManager

    @Inject
    lateinit var settingSideMenuManager: SettingSideMenuManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container and not attached to it; the fragment manager adds the
        // returned root itself.
        mBinding = FragmentSettingsPlaybackQualityBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any click so that a reopened screen shows the persisted choice rather than
        // no mark at all.
        updateCheckedIcon()

        // Set quality option listeners
        mBinding.radioBtnAuto.setOnClickListener {
            // The guard means tapping the already selected option writes nothing and sends no
            // notification, so the side menu is told only about real changes.
            if (preferencesManager.playQuality != VideoPlayManager.QualityBias.AUTO) {
                preferencesManager.playQuality = VideoPlayManager.QualityBias.AUTO
                updateCheckedIcon()
                // Called after the preference is written and the marks are redrawn.
                settingSideMenuManager.notifyPreferenceChanged(SettingsType.PLAYBACK_QUALITY)
            }
        }
        mBinding.radioBtnQualityFirst.setOnClickListener {
            if (preferencesManager.playQuality != VideoPlayManager.QualityBias.QUALITY) {
                preferencesManager.playQuality = VideoPlayManager.QualityBias.QUALITY
                updateCheckedIcon()
                settingSideMenuManager.notifyPreferenceChanged(SettingsType.PLAYBACK_QUALITY)
            }
        }
        mBinding.radioBtnSpeedFirst.setOnClickListener {
            if (preferencesManager.playQuality != VideoPlayManager.QualityBias.SPEED) {
                preferencesManager.playQuality = VideoPlayManager.QualityBias.SPEED
                updateCheckedIcon()
                settingSideMenuManager.notifyPreferenceChanged(SettingsType.PLAYBACK_QUALITY)
            }
        }
    }

    private fun updateCheckedIcon() {
        // Clearing all three marks before showing one keeps at most one mark visible, whichever
        // value was shown before.
        mBinding.radioBtnAutoChecked.visibility = View.GONE
        mBinding.radioBtnQualityChecked.visibility = View.GONE
        mBinding.radioBtnSpeedChecked.visibility = View.GONE

        when (preferencesManager.playQuality) {
            VideoPlayManager.QualityBias.AUTO ->
                mBinding.radioBtnAutoChecked.visibility = View.VISIBLE

            VideoPlayManager.QualityBias.QUALITY ->
                mBinding.radioBtnQualityChecked.visibility = View.VISIBLE

            VideoPlayManager.QualityBias.SPEED ->
                mBinding.radioBtnSpeedChecked.visibility = View.VISIBLE
        }
    }
}
