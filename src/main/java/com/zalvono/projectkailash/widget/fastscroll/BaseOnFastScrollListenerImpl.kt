/*
 * Reacts to fast-scroll events. Refreshing is turned off while a fast scroll runs and back on when
 * it ends. Glide image loading is paused during large moves and resumed on small ones or at the
 * end.
 */
package com.zalvono.projectkailash.widget.fastscroll

import android.view.View
import com.bumptech.glide.Glide

open class BaseOnFastScrollListenerImpl(private val refreshable: IRefreshable) : FastScrollDelegate.OnFastScrollListener {

    interface IRefreshable {
        fun setEnableRefreshing(enable: Boolean)
    }

    override fun onFastScrolled(view: View, delegate: FastScrollDelegate, touchDeltaY: Int, viewScrollDeltaY: Int, scrollPercent: Float) {

    }

    override fun onFastScrollStart(view: View, delegate: FastScrollDelegate) {
        refreshable.setEnableRefreshing(false)
    }

    override fun onFastScrollEnd(view: View, delegate: FastScrollDelegate) {
        refreshable.setEnableRefreshing(true)
        Glide.with(view.context).resumeRequests()
    }

    override fun onFastScrollMove(view: View, deltaY: Int) {
        // With the threshold of 10, a deltaY of -15 pauses loading, while a move of 10 or less
        // resumes it.
        if (Math.abs(deltaY) > FAST_SCROLL_THRESHOLD) {
            Glide.with(view.context).pauseRequests()
        } else {
            Glide.with(view.context).resumeRequests()
        }
    }

    companion object {
        private const val FAST_SCROLL_THRESHOLD = 10
    }
}
