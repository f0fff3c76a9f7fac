/*
 * Adds one extra drawable state to a LinearLayout: setCustomState stores a flag and refreshes the
 * view, and onCreateDrawableState appends STATE_CUSTOM while the flag is on, so selector
 * backgrounds can react to it.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zalvono.projectkailash.R

/**
 * A custom LinearLayout that allows for the use of a custom drawable state.
 */
class CustomStateLinearLayout : LinearLayout, ICustomStateView {

    private var isCustomState = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that mergeDrawableStates has room to add STATE_CUSTOM.
        val drawableStates = super.onCreateDrawableState(extraSpace + 1)
        if (isCustomState) {
            mergeDrawableStates(drawableStates, STATE_CUSTOM)
        }
        return drawableStates
    }

    override fun setCustomState(isCustomState: Boolean) {
        this.isCustomState = isCustomState
        // Makes the framework call onCreateDrawableState again and reapply the state-based
        // drawables.
        refreshDrawableState()
    }

    companion object {
        private val STATE_CUSTOM = intArrayOf(R.attr.state_custom)
    }
}
