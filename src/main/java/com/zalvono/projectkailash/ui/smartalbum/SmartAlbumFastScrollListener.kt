/*
 * Updates the fast-scroll indicator while the scrollbar is dragged. It takes the list's first
 * attached child, resolves that child's adapter position, and shows the adapter's bubble text for
 * that position.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.view.View
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollDelegate

class SmartAlbumFastScrollListener(
    private val activity: SmartAlbumContentActivity
) : BaseOnFastScrollListenerImpl(activity) {
    override fun onFastScrolled(
        view: View,
        delegate: FastScrollDelegate,
        touchDeltaY: Int,
        viewScrollDeltaY: Int,
        scrollPercent: Float
    ) {
        // Child 0 is the topmost attached view and may be only partly on screen; its adapter
        // position picks the text.
        val firstCompletelyVisibleItemView = activity.mRecyclerView.getChildAt(0)
        val firstVisibleItemPosition = activity.mRecyclerView.getChildAdapterPosition(firstCompletelyVisibleItemView)

        // set the content to the scrollbar
        delegate.setIndicatorText(
            activity.mAdapter.getBubbleText(firstVisibleItemPosition)
        )
    }
}
