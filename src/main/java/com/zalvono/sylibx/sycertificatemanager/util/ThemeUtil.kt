/*
 * Tints a toolbar's title and navigation icon from the current theme.
 */
package com.zalvono.sylibx.sycertificatemanager.util

import android.util.TypedValue
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

object ThemeUtil {
    /**
     * Colours the title and the navigation icon with the theme's colorControlNormal, so the
     * toolbar reads well on the light and the night theme alike. Without that attribute the
     * toolbar keeps its colours.
     */
    @JvmStatic
    fun setToolbarTint(toolbar: Toolbar) {
        val value = TypedValue()
        // resolveAttribute with resolveRefs true follows references, and false means the theme
        // lacks the attribute.
        if (!toolbar.context.theme.resolveAttribute(androidx.appcompat.R.attr.colorControlNormal, value, true)) {
            return
        }
        // A nonzero resourceId means the attribute names a colour resource, possibly a state list,
        // and its default colour is used. Otherwise data holds the colour value itself.
        val color = if (value.resourceId != 0) {
            ContextCompat.getColorStateList(toolbar.context, value.resourceId)?.defaultColor ?: return
        } else {
            value.data
        }
        toolbar.setTitleTextColor(color)
        // mutate() so that the tint does not reach other users of the same drawable.
        toolbar.navigationIcon = toolbar.navigationIcon?.mutate()?.apply { setTint(color) }
    }
}
