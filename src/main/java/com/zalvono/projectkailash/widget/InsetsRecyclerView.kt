/*
 * A RecyclerView that applies bottom and horizontal window insets through InsetsHelper unless
 * shouldHandleInsets is false. Each constructor calls handleInset after super. The inset listener
 * turns off clipToPadding and stores the received value in insets, which setInsets can also
 * overwrite.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.sylibx.ui.style.InsetsHelper

open class InsetsRecyclerView : RecyclerView {

    /**
     * Holds Insets.NONE until the first inset callback or setInsets call, and after that the
     * latest value from either.
     */
    var insets: Insets = Insets.NONE
        private set

    /**
     * For a caller that installs its own inset listener in place of this view's, and passes the
     * insets it receives on.
     */
    fun setInsets(insets: Insets) {
        this.insets = insets
    }

    constructor(context: Context) : super(context) {
        handleInset(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        handleInset(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        handleInset(context, attrs, defStyle)
    }

    private fun handleInset(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.InsetsRecyclerView,
                defStyle,
                0
            )
        // A missing attribute reads as true, so insets are handled by default.
        val shouldHandleInsets =
            typedArray.getBoolean(R.styleable.InsetsRecyclerView_shouldHandleInsets, true)
        typedArray.recycle()

        if (shouldHandleInsets) {
            InsetsHelper.applyWindowInsets(
                this,
                direction = InsetsHelper.Direction.BOTTOM or InsetsHelper.Direction.HORIZONTAL
            ) {
                clipToPadding = false
                insets = it
            }
        }
    }
}
