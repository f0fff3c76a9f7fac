/*
 * Shows the thumbnail auto-generation settings and hides the "generate_settings" category whenever
 * the enable switch is off. When opened from the More tab, tapping the switch while it is on asks
 * for confirmation first. The answer comes back through onDialogResult, which turns the switch off
 * and then leaves the screen. The fragment is meant to be created through newInstance, which
 * stores the from-More flag in its arguments.
 */
package com.zalvono.projectkailash.ui.settings

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.preference.PreferenceCategory
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.widget.ManualSwitchPreference
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import dagger.android.support.AndroidSupportInjection

class PrefGenerateThumbnailFragment
: BasePreferenceFragment(), SimpleAlertDialog.Listener {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before addPreferencesFromResource, so the inflated preferences read and store their
        // values in the "thumb_contribution" file rather than the default one.
        preferenceManager.sharedPreferencesName = "thumb_contribution"
        addPreferencesFromResource(R.xml.pref_generate_thumbnail)
        switchPreference?.apply {
            setOnPreferenceClickListener {
                // When opened from the More tab, turning the switch off needs a confirmation first
                if (enterFromMore && switchPreference?.isChecked.isTrue()) {
                    askToDisable()
                    // Returning true consumes the click, so it is not passed on to the preference
                    // tree; the off state is set later in onDialogResult if the user confirms.
                    return@setOnPreferenceClickListener true
                }
                false
            }
            setOnPreferenceChangeListener { _, newValue ->
                settingsCategory?.isVisible = newValue is Boolean && newValue
                true
            }
        }
        // The change listener fires only on later changes, so this line matches the category to
        // the stored switch state when the screen is first built.
        settingsCategory?.isVisible = switchPreference?.isChecked.isTrue()
    }

    private val switchPreference: ManualSwitchPreference?
        get() = findPreference("is_enabled_thumb_contribution") as ManualSwitchPreference?

    private val settingsCategory: PreferenceCategory?
        get() = findPreference("generate_settings") as PreferenceCategory?

    override fun onResume() {
        super.onResume()
        // Set on each resume because all screens share the activity's toolbar, so the title and
        // icon are restored after returning from the back stack.
        setToolbarTitle(R.string.str_auto_generate_thumbnail)
        setToolbarNavIcon(
            if (enterFromMore) R.drawable.bt_close
            else R.drawable.bt_back
        )
    }

    // False when no arguments or no flag were given, as with a plain constructor call.
    private val enterFromMore get() = arguments?.getBoolean(KEY_FROM_MORE, false) ?: false

    private fun askToDisable() {
        // Does nothing if the fragment is detached; the dialog is shown on the activity's fragment
        // manager under ID_CONFIRM_DISABLE_DIALOG.
        activity?.run {
            val dialog = SimpleAlertDialog.createPositiveNegativeDialog(
                ID_CONFIRM_DISABLE_DIALOG,
                0,
                getString(R.string.str_disable_generate_thumbnail_title),
                getString(R.string.str_disable_generate_thumbnail_message),
                getString(R.string.str_ok),
                getString(R.string.str_cancel),
                true
            )
            dialog.showIfNotShowing(supportFragmentManager)
        }
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // Cancelling or dismissing leaves the switch on, because only a positive answer to this
        // dialog's ID acts.
        if (dialogID == ID_CONFIRM_DISABLE_DIALOG && result == DialogInterface.BUTTON_POSITIVE) {
            switchPreference?.setCheckedManually(false)
            if (enterFromMore) {
                // Leaves this screen after turning the feature off, but only when it was opened
                // from the More tab.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    companion object {
        private const val KEY_FROM_MORE = "from_more"

        private const val ID_CONFIRM_DISABLE_DIALOG = 0
        fun newInstance(fromMoreTab: Boolean): PrefGenerateThumbnailFragment {
            return PrefGenerateThumbnailFragment().apply {
                // Kept in the arguments bundle, so the flag survives the fragment being recreated.
                arguments = bundleOf(KEY_FROM_MORE to fromMoreTab)
            }
        }
    }
}
