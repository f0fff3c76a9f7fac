/*
 * Starts the slideshow menu activity from a fragment and runs the callback when the activity
 * returns RESULT_OK. The extension form lets Kotlin callers write
 * fragment.openSlideshowMenu(callback), and its JvmName keeps it apart from the top-level function
 * for Java callers.
 */
package com.zalvono.projectkailash.util

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.zalvono.projectkailash.ui.actionmenu.ActionMenuActivity
import com.zalvono.projectkailash.ui.actionmenu.IPlaySlideshowCallback

private const val KEY_SLIDESHOW_MENU = "slideshow_menu"

/**
 * Opens the slideshow menu. Choosing to start the slideshow there returns RESULT_OK, and then
 * [callback] plays it.
 */
fun openSlideshowMenu(fragment: Fragment, callback: IPlaySlideshowCallback) {
    // A fragment that is not attached to an activity has no registry to launch from, so the call
    // does nothing.
    val activity = fragment.activity ?: return
    // lateinit lets the result lambda refer to the launcher that register is still creating.
    lateinit var launcher: ActivityResultLauncher<Intent>
    // Registered for this one launch and unregistered with its result, so it needs no lifecycle.
    launcher = activity.activityResultRegistry.register(
        KEY_SLIDESHOW_MENU,
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher.unregister()
        if (result.resultCode == Activity.RESULT_OK) {
            callback.playSlideshow()
        }
    }
    launcher.launch(ActionMenuActivity.getPlaySlideshowIntent(activity))
}

@JvmName("openSlideshowMenuFrom")
fun Fragment.openSlideshowMenu(callback: IPlaySlideshowCallback) {
    openSlideshowMenu(this, callback)
}
