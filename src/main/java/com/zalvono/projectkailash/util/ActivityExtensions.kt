package com.zalvono.projectkailash.util

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.sylibx.ui.style.InsetsHelper

fun AppCompatActivity.isDarkTheme(): Boolean {
    // Compares only the night bits of uiMode, so an undefined night mode counts as not dark.
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}

/**
 * Builds a new controller on every call; nothing is cached.
 */
fun AppCompatActivity.getWindowInsetsController(): WindowInsetsControllerCompat {
    return WindowInsetsControllerCompat(window, window.decorView)
}

fun AppCompatActivity.setIsLightStatusBar(isLight: Boolean) {
    // SDK 31 and later use the insets controller; older versions edit the decor view's
    // systemUiVisibility bits instead.
    if (SdkChecker.isSdk31()) {
        getWindowInsetsController().setAppearanceLightStatusBars(isLight)
    } else {
        window.decorView.systemUiVisibility = setFlags(
            window.decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, isLight,
        )
    }
}

fun AppCompatActivity.setIsLightNavigationBar(isLight: Boolean) {
    if (SdkChecker.isSdk31()) {
        getWindowInsetsController().setAppearanceLightNavigationBars(isLight)
    } else {
        window.decorView.systemUiVisibility = setFlags(
            window.decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, isLight,
        )
    }
}

/**
 * Insets are applied to the binding's root view, as padding unless another mode is given.
 */
fun ViewBinding.applyWindowInsets(
    direction: InsetsHelper.Direction,
    mode: InsetsHelper.Mode = InsetsHelper.Mode.PADDING,
    onSystemInsetsChanged: (Insets) -> Unit = {},
) {
    InsetsHelper.applyWindowInsets(root, direction, mode, onSystemInsetsChanged)
}
