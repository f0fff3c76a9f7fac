/*
 * Builds the login settings screen: a remember-me toggle whose on/off label mirrors the
 * HistoryManager flag, a button that opens certificate management, and an analysis entry whose
 * visibility follows Utils.isGlobal(). onCreateView creates the binding, and onViewCreated then
 * sets the labels, click listeners and focus order. Every listener reads the binding, so it must
 * already be set when they run.
 */
package com.zalvono.projectkailash.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentLoginSettingsBinding
import com.zalvono.projectkailash.datasource.HistoryManager
import com.zalvono.projectkailash.ui.main.CertificateManageActivity
import com.zalvono.projectkailash.ui.settings.DisplaySettingsActivity
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toVisibility
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class LoginSettingsFragment : DaggerFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: FragmentLoginSettingsBinding

    /**
     * Filled in by Dagger, since this is a DaggerFragment, before onViewCreated reads it.
     */
    @Inject
    lateinit var historyManager: HistoryManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the label from the stored flag so it shows the current state before any click.
        binding.textViewRememberMe.setText(if (historyManager.isRememberMe) R.string.str_on else R.string.str_off)
        binding.btnRememberMe.setOnClickListener {
            // Flips the flag, then reads the property back for the label. After a click the label
            // shows whatever the getter now returns.
            historyManager.isRememberMe = !historyManager.isRememberMe
            binding.textViewRememberMe.setText(if (historyManager.isRememberMe) R.string.str_on else R.string.str_off)
        }

        // The analysis button only exists in the global build; otherwise focus stays on this button.
        if (Utils.isGlobal()) {
            binding.btnTrustedConnection.nextFocusDownId = R.id.btn_analysis
            binding.btnTrustedConnection.nextFocusForwardId = R.id.btn_analysis
        } else {
            binding.btnTrustedConnection.nextFocusDownId = R.id.btn_trusted_connection
            binding.btnTrustedConnection.nextFocusForwardId = R.id.btn_trusted_connection
        }

        binding.btnTrustedConnection.setOnClickListener {
            startActivity(Intent(activity, CertificateManageActivity::class.java))
        }

        // Header and button both follow the same flag, so the header never appears without the
        // button.
        binding.headerAnalysis.visibility = Utils.isGlobal().toVisibility()
        binding.btnAnalysis.visibility = Utils.isGlobal().toVisibility()
        binding.btnAnalysis.setOnClickListener {
            startActivity(DisplaySettingsActivity.getUdcIntent(it.context))
        }
        // Runs last, after the focus targets above are set.
        binding.root.requestFocus()
    }
}
