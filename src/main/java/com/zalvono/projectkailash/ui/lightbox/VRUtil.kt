/*
 * Window and reflection helpers for the panorama screen: keeping the screen on, entering sticky
 * immersive full screen, reading a named field, and mapping an orientation angle to a rotation.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.view.View
import android.view.Window
import android.view.WindowManager

object VRUtil {

    fun keepAwake(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun hideSystemUi(window: Window) {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * Searches only the fields declared on the object's runtime class, not its superclasses; a
     * missing or inaccessible field prints its stack trace and then ends in a bare
     * RuntimeException.
     */
    fun getPrivateField(`object`: Any, fieldName: String): Any? {
        try {
            val field = `object`.javaClass.getDeclaredField(fieldName)
            field.isAccessible = true
            return field.get(`object`)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        throw RuntimeException()
    }

    fun getRotation(orientation: Int): Int {
        var angle = orientation
        // 90 becomes -90 and 270 becomes 90; other values, such as 0 or 180, pass through
        // unchanged.
        when (orientation) {
            90 -> angle = -90
            270 -> angle = 90
        }
        return angle
    }
}
