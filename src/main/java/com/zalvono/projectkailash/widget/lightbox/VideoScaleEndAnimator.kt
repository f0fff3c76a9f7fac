/*
 * Animates a float from one scale to another over 200 ms and passes each intermediate value to the
 * supplied listener from its own update callback; callers still have to start it.
 */
package com.zalvono.projectkailash.widget.lightbox

import android.animation.ValueAnimator

class VideoScaleEndAnimator(
        from: Float,
        to: Float,
        private val listener: OnVideoScaleChangedListener) : ValueAnimator(), ValueAnimator.AnimatorUpdateListener {

    init {
        setFloatValues(from, to)
        duration = DEFAULT_DURATION
        addUpdateListener(this)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        listener.newScale(value)
    }

    fun interface OnVideoScaleChangedListener {
        fun newScale(scale: Float)
    }

    companion object {
        private const val DEFAULT_DURATION: Long = 200
    }
}
