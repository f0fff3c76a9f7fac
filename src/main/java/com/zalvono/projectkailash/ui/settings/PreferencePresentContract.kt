/*
 * Lets settings fragments swap screens and change the toolbar title and navigation icon through
 * their host.
 */
package com.zalvono.projectkailash.ui.settings

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

interface PreferencePresentContract {

    fun switchPreferenceFragment(fragment: Fragment)

    fun setToolbarTitle(titleRes: Int)

    fun setToolbarNavIcon(@DrawableRes iconRes: Int)
}
