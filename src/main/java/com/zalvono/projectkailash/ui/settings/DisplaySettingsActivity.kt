/*
 * Hosts one settings screen, chosen by a string extra. getUdcIntent builds an intent that carries
 * the type, and onCreate reads it back and puts the matching fragment into root_frame. Only
 * TYPE_UDC is recognised, so a missing or unknown type closes the activity at once.
 */
package com.zalvono.projectkailash.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityDisplaySettingsBinding
import com.zalvono.projectkailash.ui.settings.fragments.SettingsAnalyticsFragment

class DisplaySettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDisplaySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisplaySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getStringExtra returns null when the extra is absent, and that case falls to the else
        // branch.
        val type = this.intent.getStringExtra(KEY_TYPE)

        when (type) {
            TYPE_UDC -> {
                replace(SettingsAnalyticsFragment::class.java)
            }
            else -> finish()
        }
    }

    /**
     * The fragment manager creates the fragment from its class with null arguments and swaps out
     * whatever root_frame held before.
     */
    private fun replace(fragmentClass: Class<out Fragment>) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_frame, fragmentClass, null)
            .commit()
    }

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"
        private const val TYPE_UDC = "TYPE_UDC"

        fun getUdcIntent(context: Context) : Intent {
            return Intent(context, DisplaySettingsActivity::class.java).apply {
                putExtra(KEY_TYPE, TYPE_UDC)
            }
        }
    }
}
