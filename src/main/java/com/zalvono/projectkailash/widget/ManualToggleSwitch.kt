/*
 * A FrameLayout around a non-clickable SwitchCompat that reads taps and horizontal swipes itself
 * and reports them through OnToggledListener instead of flipping the switch. A DOWN event stores
 * the press time and x, and the UP event compares against them to tell a swipe from a tap.
 * Toggling only notifies the listener, so the listener must set isChecked for the switch to move.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat

class ManualToggleSwitch : FrameLayout {

    companion object {
        private const val MAX_CLICK_DISTANCE = 15
        private const val MAX_CLICK_DURATION = 500
    }

    interface OnToggledListener {
        fun onToggled()
    }

    constructor(context: Context) : super(context) {
        setLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setLayout()
    }

    /**
     * The switch is not clickable, so touches reach this layout; Kotlin runs this initializer
     * before each constructor body, so setLayout can add the view.
     */
    private val mSwitch = SwitchCompat(context).apply {
        isClickable = false
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }
    private var pressStartTime: Long = 0
    private var pressedX: Float = 0.toFloat()

    private var onToggledListener: OnToggledListener? = null

    var isChecked: Boolean
        get() = mSwitch.isChecked
        set(value) {
            mSwitch.isChecked = value
        }

    fun setOnToggledListener(listener: OnToggledListener) {
        this.onToggledListener = listener
    }

    fun setOnToggledListener(l: () -> Unit) {
        this.onToggledListener = object : OnToggledListener {
            override fun onToggled() = l()
        }
    }

    private fun setLayout() {
        addView(mSwitch)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                pressStartTime = System.currentTimeMillis()
                pressedX = event.x
                return true
            }
            MotionEvent.ACTION_UP -> {
                // The distance is converted to dp: pressing at 100 px and lifting at 40 px on
                // density 2 gives -30.
                val diffX = px2dp(event.x - pressedX)
                if (Math.abs(diffX) > MAX_CLICK_DISTANCE) {
                    // A swipe toggles only toward the other state, left (negative) when checked
                    // and right when unchecked; a swipe the other way is still consumed.
                    if (isChecked && diffX < 0 || !isChecked && diffX > 0) {
                        performToggle()
                    }
                    return true
                } else {
                    // A move within 15 dp that lasts under 500 ms counts as a tap; a slower press
                    // falls through to the superclass.
                    if (System.currentTimeMillis() - pressStartTime < MAX_CLICK_DURATION) {
                        performToggle()
                        performClick()
                        return true
                    }
                }
                return super.onTouchEvent(event)
            }
            else -> return super.onTouchEvent(event)
        }
    }

    fun performToggle() {
        onToggledListener?.onToggled()
    }

    override fun performClick(): Boolean {
        // Calls the super implementation, which generates an AccessibilityEvent
        // and calls the onClick() listener on the view, if any
        return super.performClick()
    }

    private fun px2dp(px: Float): Float {
        val metrics = resources.displayMetrics
        return px / metrics.density
    }

    /**
     * The listener is dropped on detach, so it must be set again if the view is reattached.
     */
    override fun onDetachedFromWindow() {
        onToggledListener = null
        super.onDetachedFromWindow()
    }

}
