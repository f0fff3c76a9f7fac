/*
 * Shows the stored player HTTP port in an edit field and saves a new port when the keyboard's
 * editor action fires, then tells SettingSideMenuManager that the HTTP_PORT entry changed.
 */
package com.zalvono.projectkailash.ui.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvono.projectkailash.databinding.FragmentSettingsHttpPortBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.settings.SettingSideMenuManager
import com.zalvono.projectkailash.ui.settings.SettingsType
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SettingsHttpPortFragment : DaggerFragment() {

    private lateinit var mBinding: FragmentSettingsHttpPortBinding

    @Inject
    lateinit var preferencesManager: PreferenceManager

    @Inject lateinit var settingSideMenuManager: SettingSideMenuManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentSettingsHttpPortBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.let { binding ->
            binding.editTextHttpPort.apply {
                // Filled from the stored preference; edits are not saved until an editor action.
                setText(preferencesManager.playerHttpPort.toString())
                setOnEditorActionListener { textView, _, _ ->
                    // Non-numeric input is ignored
                    textView.text?.toString()?.toIntOrNull()?.let {
                        preferencesManager.playerHttpPort = it
                        settingSideMenuManager.notifyPreferenceChanged(SettingsType.HTTP_PORT)
                    }
                    // Returning true marks the action handled even when nothing was saved, so the
                    // default editor action does not run.
                    true
                }
            }
        }
    }
}
