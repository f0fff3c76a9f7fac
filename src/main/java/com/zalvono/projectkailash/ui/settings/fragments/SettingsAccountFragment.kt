/*
 * Shows the signed-in account's avatar, server address and account name, and signs the user out
 * after a confirmation dialog. The logout button opens a PositiveNegativeDialogFragment on the
 * child fragment manager under REQUEST_KEY_LOGOUT. A result listener registered under the same key
 * performs the logout when the dialog reports its negative choice. Logout clears the connection,
 * preferences and sorting state, then switches to LoginActivity.
 */
package com.zalvono.projectkailash.ui.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentSettingsAccountBinding
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.widget.dialog.PositiveNegativeDialogFragment
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SettingsAccountFragment : DaggerFragment() {

    private lateinit var mBinding: FragmentSettingsAccountBinding

    /**
     * The three managers are filled in by DaggerFragment during attach, before any view callback
     * reads them.
     */
    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var sortingManager: SortingManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentSettingsAccountBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide shows ic_account until the avatar from connectionManager has loaded.
        mBinding.let { binding ->
            Glide.with(binding.avatar.context)
                .load(connectionManager.userInfoAvatar)
                .placeholder(R.drawable.ic_account)
                .into(binding.avatar)
            binding.address.text = connectionManager.loginAddress
            binding.account.text = connectionManager.loginAccount
            // Registered with viewLifecycleOwner, so the listener is dropped when the view is
            // destroyed and registered again for each new view.
            childFragmentManager.setFragmentResultListener(
                REQUEST_KEY_LOGOUT,
                viewLifecycleOwner,
            ) { _, resultBundle ->
                // The dialog's negative button is the logout action
                if (PositiveNegativeDialogFragment.isNegative(resultBundle)) {
                    // Session, stored login preferences and sorting state are all cleared before
                    // LoginActivity is started.
                    connectionManager.logout()
                    preferenceManager.logoutClean()
                    sortingManager.clear()
                    startActivity(LoginActivity.getIntent(binding.root.context))
                    // Finishing the host activity removes the settings screen from the back stack;
                    // the ?. skips this when the fragment is no longer attached.
                    activity?.finish()
                }
            }
            binding.logoutButton.setOnClickListener {
                PositiveNegativeDialogFragment().apply {
                    arguments = PositiveNegativeDialogFragment.getStartBundle(
                        REQUEST_KEY_LOGOUT,
                        R.string.str_confirm_logout,
                        0,
                        com.zalvono.string.R.string.str_cancel,
                        com.zalvono.string.R.string.logout_title,
                    )
                }.show(childFragmentManager, "SettingsAccountFragmentLogout")
            }
        }
    }

    companion object {
        /**
         * Must be the same key for the result listener and the dialog's start bundle, or the
         * logout result never arrives.
         */
        private const val REQUEST_KEY_LOGOUT = "request_key_logout"
    }
}
