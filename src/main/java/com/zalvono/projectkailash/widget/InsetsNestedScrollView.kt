/*
 * A NestedScrollView that applies bottom and horizontal window insets through InsetsHelper unless
 * shouldHandleInsets is false. Every constructor runs handleInsets after super, reading the
 * attribute with the given default style. When the inset listener fires, clipToPadding is turned
 * off, so content can draw into the padded area while scrolling.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.zalvono.projectkailash.R
import com.zalvono.sylibx.ui.style.InsetsHelper

open class InsetsNestedScrollView : NestedScrollView {
    constructor(context: Context) : super(context) {
        handleInsets(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        handleInsets(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        handleInsets(context, attrs, defStyle)
    }

    private fun handleInsets(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.InsetsNestedScrollView, defStyle, 0)
        // The attribute defaults to true, so only an explicit false skips the insets.
        val shouldHandleInsets =
            typedArray.getBoolean(R.styleable.InsetsNestedScrollView_shouldHandleInsets, true)
        typedArray.recycle()

        if (shouldHandleInsets) {
            InsetsHelper.applyWindowInsets(
                this,
                direction = InsetsHelper.Direction.BOTTOM or InsetsHelper.Direction.HORIZONTAL,
                listener = {
                    clipToPadding = false
                }
            )
        }
    }
}
