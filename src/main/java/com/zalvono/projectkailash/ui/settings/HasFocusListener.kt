/*
 * Tracks which settings row last held focus and, after each focus change, refreshes the custom
 * selected state of every side menu row.
 */
package com.zalvono.projectkailash.ui.settings

import android.view.View

class HasFocusListener constructor(private val fragment: SettingSideMenuFragment) : View.OnFocusChangeListener {
    var selected = 0
        internal set

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        fragment.mSideMenuList.post { onFocusChangeAction(v, fragment, this) }
    }
}

/**
 * Runs one posted message after the focus change; moving focus from row A to row B posts A's
 * action and then B's, so selected ends at B's ordinal.
 */
private fun onFocusChangeAction(view: View, fragment: SettingSideMenuFragment, o: HasFocusListener) {
    val type = view.tag as? SettingsType
    if (type != null) {
        o.selected = type.ordinal
    }
    for (i in 0 until fragment.mSideMenuList.childCount) {
        fragment.setItemLastFocused(fragment.mSideMenuList.getChildAt(i))
    }
}
