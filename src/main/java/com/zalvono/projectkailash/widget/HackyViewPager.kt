/*
 * Both touch entry points check the lock first and then wrap ViewPager's own handling. A caught
 * exception reports the event as not handled, so one bad event is dropped instead of crashing the
 * app.
 */
package com.zalvono.projectkailash.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that can be locked against swiping, and that ignores the IllegalArgumentException
 * ViewPager throws for a pointer index lost during multi-touch (for example while a page zooms).
 */
class HackyViewPager : ViewPager {

    private var isLocked = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * While locked, touches never change the page; setCurrentItem still does.
     */
    fun setLocked(locked: Boolean) {
        isLocked = locked
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false here leaves every touch to the children, such as a zoomable page.
        if (isLocked) {
            return false
        }
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Because the event is not consumed here, the pager never starts a drag.
        if (isLocked) {
            return false
        }
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
