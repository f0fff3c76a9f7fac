/*
 * Lets the user pick whether the lightbox slideshow shuffles and which of six durations it uses,
 * reading both values from PreferenceManager when the screen is built. The switch and radio
 * buttons only hold the choice on screen. Nothing is stored until the save item in the options
 * menu is tapped, which calls saveAndLeave to write both values and close the screen. Leaving by
 * the toolbar arrow does not save.
 */
package com.zalvono.projectkailash.ui.lightbox.settings

import android.os.Bundle
import android.view.Menu
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityLightboxSettingsBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.lightbox.SlideshowManager
import javax.inject.Inject

class LightboxSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityLightboxSettingsBinding

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLightboxSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        // Labels are filled from indices 0 to 5 of this list, so it must hold at least six entries
        // or the lookups below throw an index error.
        val duration = SlideshowManager.durationsInSecond
        with(binding) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            enableShuffleSwitch.isChecked = preferenceManager.slideshowIsShuffle
            shuffleContainer.setOnClickListener {
                enableShuffleSwitch.isChecked = !enableShuffleSwitch.isChecked
            }

            // Stored speed is an index into the slideshow durations list
            when (preferenceManager.slideshowSpeed) {
                // A stored value outside 0 to 5 leaves every button unchecked, and saving then
                // falls through to the else branch and stores 0.
                0 -> setting2s.isChecked = true
                1 -> setting5s.isChecked = true
                2 -> setting10s.isChecked = true
                3 -> setting20s.isChecked = true
                4 -> setting30s.isChecked = true
                5 -> setting60s.isChecked = true
            }

            setting2sContainer.setOnClickListener { setting2s.isChecked = true }
            setting2sTitle.text = getString(R.string.str_seconds, duration[0])
            setting5sContainer.setOnClickListener { setting5s.isChecked = true }
            setting5sTitle.text = getString(R.string.str_seconds, duration[1])
            setting10sContainer.setOnClickListener { setting10s.isChecked = true }
            setting10sTitle.text = getString(R.string.str_seconds, duration[2])
            setting20sContainer.setOnClickListener { setting20s.isChecked = true }
            setting20sTitle.text = getString(R.string.str_seconds, duration[3])
            setting30sContainer.setOnClickListener { setting30s.isChecked = true }
            setting30sTitle.text = getString(R.string.str_seconds, duration[4])
            setting60sContainer.setOnClickListener { setting60s.isChecked = true }
            setting60sTitle.text = getString(R.string.str_seconds, duration[5])
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_edit_tag, menu)
        // The safe calls skip the listener when the item or its action view is missing, and in
        // that case tapping save stores nothing.
        menu.findItem(R.id.action_save)?.actionView?.setOnClickListener {
            saveAndLeave(
                shuffle = binding.enableShuffleSwitch.isChecked,
                speed = when (binding.speedSettings.checkedRadioButtonId) {
                    R.id.setting_5s -> 1
                    R.id.setting_10s -> 2
                    R.id.setting_20s -> 3
                    R.id.setting_30s -> 4
                    R.id.setting_60s -> 5
                    else -> 0
                }
            )
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun saveAndLeave(
        shuffle: Boolean,
        speed: Int,
    ) {
        preferenceManager.slideshowIsShuffle = shuffle
        preferenceManager.slideshowSpeed = speed
        onBackPressedDispatcher.onBackPressed()
    }
}
