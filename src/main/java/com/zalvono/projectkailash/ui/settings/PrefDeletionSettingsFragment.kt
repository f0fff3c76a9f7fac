/*
 * Shows a two-option radio group that switches PreferenceManager.deleteLocalPhoto on or off.
 * onViewCreated keeps the group in a field and wires the listeners: a checked change writes the
 * preference, and tapping either row container checks its radio button. Each onResume sets the
 * toolbar and selects the button that matches the stored value.
 */
package com.zalvono.projectkailash.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentPrefDeletionSettingsBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.BaseFragment
import javax.inject.Inject

class PrefDeletionSettingsFragment : BaseFragment() {

    private lateinit var binding: FragmentPrefDeletionSettingsBinding

    @Inject
    lateinit var preferenceManager: PreferenceManager
    /**
     * Set in onViewCreated; onResume reads it to show the stored choice.
     */
    private var rgDeleteSettings: RadioGroup? = null

    override fun onResume() {
        super.onResume()
        (activity as? PreferencePresentContract)?.run {
            setToolbarTitle(R.string.str_setting_deletion)
            setToolbarNavIcon(R.drawable.bt_back)
        }

        // The stored value is read again on each resume, so the selection matches it when the user
        // returns from other screens.
        rgDeleteSettings?.check(if (preferenceManager.deleteLocalPhoto) R.id.rb_enable else R.id.rb_disable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPrefDeletionSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rgDeleteSettings = binding.deleteSettings
        binding.deleteSettings.setOnCheckedChangeListener { _, checkedId ->
            preferenceManager.deleteLocalPhoto = checkedId == R.id.rb_enable
        }
        binding.rbEnableContainer.setOnClickListener {
            binding.rbEnable.isChecked = true
        }
        binding.rbDisableContainer.setOnClickListener {
            binding.rbDisable.isChecked = true
        }
    }
}
