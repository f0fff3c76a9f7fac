/*
 * Sets the layout's bottom margin once on each attach to a window, reading the system bar inset
 * from the root window insets; it changes nothing when those insets are absent or the parent gives
 * no margin params.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * This class applies the bottom system bar inset as its bottom margin
 * */
class SafeInsetConstraintLayout : ConstraintLayout {

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val insets = rootWindowInsets ?: return
        val gestureInsetsBottom =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Ignoring visibility keeps the margin the same whether the bars are shown or
                // hidden.
                insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).bottom
            } else {
                insets.systemWindowInsetBottom
            }
        val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.bottomMargin = gestureInsetsBottom
        // Reassigning the params requests a new layout so the margin takes effect.
        layoutParams = lp
    }
}
