/*
 * A Toolbar that applies horizontal window insets through InsetsHelper. On each inset callback, it
 * sets the top inset as the top padding of the topmost view in its hierarchy, not of the toolbar,
 * and records the insets.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import com.zalvono.sylibx.ui.style.InsetsHelper

class InsetsToolbar : Toolbar {

    /**
     * Holds Insets.NONE until the first callback; only the listener in handleInsets changes it.
     */
    var insets: Insets = Insets.NONE
        private set

    constructor(context: Context) : super(context) {
        handleInsets()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        handleInsets()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        handleInsets()
    }

    private fun handleInsets() {
        InsetsHelper.applyWindowInsets(
            this,
            direction = InsetsHelper.Direction.HORIZONTAL,
            listener = {
                rootView.setPadding(rootView.paddingLeft, it.top, rootView.paddingRight, rootView.paddingBottom)
                insets = it
            }
        )
    }
}
