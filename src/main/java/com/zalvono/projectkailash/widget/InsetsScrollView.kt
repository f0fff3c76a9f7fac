/*
 * A ScrollView that applies bottom and horizontal window insets through InsetsHelper in margin
 * mode unless shouldHandleInsets is false. Every constructor calls handleInsets after super,
 * passing its attributes and style.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.zalvono.projectkailash.R
import com.zalvono.sylibx.ui.style.InsetsHelper

open class InsetsScrollView : ScrollView {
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
            context.obtainStyledAttributes(attrs, R.styleable.InsetsScrollView, defStyle, 0)
        // The attribute defaults to true, so only an explicit false skips the insets.
        val shouldHandleInsets =
            typedArray.getBoolean(R.styleable.InsetsScrollView_shouldHandleInsets, true)
        typedArray.recycle()

        // No listener is passed, so nothing here changes clipToPadding or stores the insets.
        if (shouldHandleInsets) {
            InsetsHelper.applyWindowInsets(
                this,
                direction = InsetsHelper.Direction.BOTTOM or InsetsHelper.Direction.HORIZONTAL,
                mode = InsetsHelper.Mode.MARGIN
            )
        }
    }
}
