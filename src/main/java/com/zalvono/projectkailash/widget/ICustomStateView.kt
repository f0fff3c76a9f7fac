package com.zalvono.projectkailash.widget

/**
 * Defines an interface to allow manual control over a custom drawable state
 */
interface ICustomStateView {
    /**
     * SlideMenuView uses this to mark the selected item while focus is outside the menu.
     */
    fun setCustomState(isCustomState: Boolean)
}
