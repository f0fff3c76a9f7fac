/*
 * Gives a segmented button group a capsule outline in every constructor, so the shape holds
 * however the view is created.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup

/**
 * Segmented button group drawn as a capsule: its outline has fully rounded ends, and the segments
 * are clipped to it.
 */
class CapsuleSegmentedButtonGroup : SegmentedButtonGroup {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The outline provider reads the view's current size each time the outline is rebuilt, for
     * example after a resize, so the capsule follows the view's size. clipToOutline then crops the
     * background and children to it.
     */
    private fun init() {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is half the height, so both ends are semicircles.
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        clipToOutline = true
    }
}
