/*
 * Lets a capsule-shaped LinearLayout inside a CoordinatorLayout slide out of view while content
 * scrolls and come back when scrolling stops. show and hide forward to CapsuleOnScrollBehavior
 * when that behavior is attached, and the behavior itself reacts to nested scroll events. The
 * nested interfaces declare what a host and a segment must supply to work with
 * CapsuleSegmentHelper.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.zalvono.projectkailash.ui.CapsuleSegmentHelper
import kotlin.math.abs

class CapsuleContainerLayout : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun show() {
        dispatchOnFastScrollBehavior(true)
    }

    fun hide() {
        dispatchOnFastScrollBehavior(false)
    }

    /**
     * Does nothing unless the view's layout params are CoordinatorLayout params whose behavior is
     * a CapsuleOnScrollBehavior.
     */
    private fun dispatchOnFastScrollBehavior(isSlideUp: Boolean) {
        (layoutParams as? CoordinatorLayout.LayoutParams)?.let { lp ->
            (lp.behavior as? CapsuleOnScrollBehavior)?.run {
                if (isSlideUp) {
                    this.slideUp(this@CapsuleContainerLayout)
                } else {
                    this.slideDown(this@CapsuleContainerLayout)
                }
            }
        }
    }

    class CapsuleOnScrollBehavior : HideBottomViewOnScrollBehavior<CapsuleContainerLayout> {
        constructor() : super()
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        /**
         * Every finished nested scroll brings the capsule back, whichever direction the content
         * moved.
         */
        override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: CapsuleContainerLayout, target: View, type: Int) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
            slideUp(child)
        }

        override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: CapsuleContainerLayout,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int,
            consumed: IntArray
        ) {
            // This override does not call super, so direction is ignored: any step that consumes
            // more than 1 pixel vertically, up or down, hides the capsule, and a step of 0 or 1
            // pixel shows it.
            if (abs(dyConsumed) > 1) {
                slideDown(child)
            } else if (abs(dyConsumed) <= 1) {
                slideUp(child)
            }
        }
    }

    interface CapsuleSegmentHost {
        fun provideCapsule(): CapsuleSegmentHelper
    }

    interface CapsuleSegmentContract {
        fun inTeamLib(): Boolean
        fun noTimelinePermission(): Boolean
        fun isRoot(): Boolean
        fun setViewMode(viewMode: CapsuleSegmentHelper.CapsuleMode)
        fun scrollToTop()
    }
}
