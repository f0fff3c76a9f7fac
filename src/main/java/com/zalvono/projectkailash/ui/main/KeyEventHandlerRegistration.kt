/*
 * Lets fragments add and remove key event handlers on their host activity's KeyEventHelper without
 * knowing the activity's type.
 */
package com.zalvono.projectkailash.ui.main

import androidx.fragment.app.Fragment

/**
 * A host activity that passes its key events through a KeyEventHelper.
 */
interface KeyEventHelperProvider {
    val keyEventHelper: KeyEventHelper
}

/**
 * Puts handler on top of the host activity's key handlers. Nothing happens when the host has no
 * KeyEventHelper.
 */
fun Fragment.registerKeyEventHandler(handler: KeyEventHelper.OnKeyEventHandler) {
    (activity as? KeyEventHelperProvider)?.keyEventHelper?.registerHandler(handler)
}

/**
 * Pass the same handler instance that was registered. With no activity, or a host without a
 * helper, nothing happens.
 */
fun Fragment.unregisterKeyEventHandler(handler: KeyEventHelper.OnKeyEventHandler) {
    (activity as? KeyEventHelperProvider)?.keyEventHelper?.unregisterHandler(handler)
}
