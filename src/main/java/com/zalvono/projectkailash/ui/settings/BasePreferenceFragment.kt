/*
 * Base for preference screens that forwards toolbar and navigation requests to the hosting
 * activity when it implements PreferencePresentContract, and otherwise drops them. The list is
 * padded for bottom and horizontal window insets. initEasterEgg reads preferenceScreen, so it
 * needs the preferences loaded first; it ties the developer category's visibility to the log
 * setting, lets the version preference reveal it and turn that setting on, and opens the developer
 * mode screen.
 */
package com.zalvono.projectkailash.ui.settings

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.zalvono.projectkailash.widget.VersionPreference
import com.zalvono.sylibx.applog.ui.SyLogUi
import com.zalvono.sylibx.ui.style.InsetsHelper.Direction.Companion.BOTTOM
import com.zalvono.sylibx.ui.style.InsetsHelper.Direction.Companion.HORIZONTAL
import com.zalvono.sylibx.ui.style.InsetsHelper.applyWindowInsets

abstract class BasePreferenceFragment : PreferenceFragmentCompat() {

    /**
     * Looked up on each access, so it is null when detached or when the activity lacks the
     * contract, and the helpers below do nothing.
     */
    private val presenter: PreferencePresentContract?
        get() = activity as? PreferencePresentContract

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView.applyWindowInsets(BOTTOM or HORIZONTAL)
    }

    protected fun setToolbarTitle(@StringRes titleId: Int) {
        presenter?.setToolbarTitle(titleId)
    }

    protected fun setToolbarNavIcon(@DrawableRes iconId: Int) {
        presenter?.setToolbarNavIcon(iconId)
    }

    protected fun switchPreferenceFragment(fragment: Fragment) {
        presenter?.switchPreferenceFragment(fragment)
    }

    protected fun isGlobalFlavor() = false

    protected fun initEasterEgg() {
        // The developer category starts hidden unless the log setting is already on.
        val developerCategory = preferenceScreen.findPreference<PreferenceCategory>("developer")
        developerCategory?.isVisible = SyLogUi.isLogSettingEnabled()

        val versionPreference = preferenceScreen.findPreference<VersionPreference>("version")
        // Revealing the category here happens immediately, not on the next screen load.
        versionPreference?.setEasterEggListener {
            developerCategory?.isVisible = true
            SyLogUi.setSettingEnabled(true)
        }

        val developerModePreference =
            preferenceScreen.findPreference<PreferenceScreen>("developer_mode")
        // Returning true marks the click as handled.
        developerModePreference?.setOnPreferenceClickListener {
            switchPreferenceFragment(PrefDeveloperModeFragment())
            true
        }
    }
}
