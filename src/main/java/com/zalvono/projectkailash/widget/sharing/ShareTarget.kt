/*
 * Holds one share sheet entry: its icon, its label and the action run on tap, with toString
 * returning the label.
 */
package com.zalvono.projectkailash.widget.sharing

import android.graphics.drawable.Drawable

data class ShareTarget(val icon: Drawable, val name: CharSequence, val action: Runnable) {
    override fun toString(): String {
        return name.toString()
    }
}
