/*
 * Adds a sticky header to a fast-scroll RecyclerView by handing all header work to a
 * StickyHeaderDelegate, which each constructor builds through init.
 */
package com.zalvono.projectkailash.widget.fastscroll

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class StickyHeaderRecyclerView : FastScrollRecyclerView {
    private lateinit var mStickyHeaderDelegate: StickyHeaderDelegate

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        mStickyHeaderDelegate = StickyHeaderDelegate(this)
    }

    fun notifyStickyHeaderChange() {
        mStickyHeaderDelegate.notifyStickyHeaderChange()
    }

    /**
     * Runs on each overlay pass: the header is laid out before it is drawn, and super draws
     * afterwards so its overlay ends up above the header.
     */
    override fun drawOverlay(canvas: Canvas) {
        mStickyHeaderDelegate.measureAndLayout()
        mStickyHeaderDelegate.draw(canvas)
        super.drawOverlay(canvas)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
