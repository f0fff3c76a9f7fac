/*
 * A LinearSnapHelper that asks a GalleryItemLayoutManager which view to snap to and how far to
 * move, and falls back to the parent behaviour for other layout managers. A fling moves by at most
 * one item from the current snap view. Snapping moves only along x.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.widget

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class GallerySnapHelper : LinearSnapHelper() {
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The fling listener is cleared first because SnapHelper refuses to attach when a
        // RecyclerView already has one set.
        recyclerView?.onFlingListener = null
        super.attachToRecyclerView(recyclerView)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (layoutManager is GalleryItemLayoutManager) {
            layoutManager.findSnapTarget()
        } else {
            super.findSnapView(layoutManager)
        }
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        if (layoutManager !is GalleryItemLayoutManager) {
            return RecyclerView.NO_POSITION
        }

        val currentView = findSnapView(layoutManager)
        if (currentView == null) {
            return RecyclerView.NO_POSITION
        }

        val itemPosition = layoutManager.getPosition(currentView)

        // A fast fling moves by one item in its direction, otherwise stay on the current item
        val flingDirection = if (velocityX > 1000) {
            1
        } else if (velocityX < -1000) {
            -1
        } else {
            0
        }


        // For example, at item 0 with velocity -1500 the result -1 is clamped to 0. With 5 items
        // at item 4 and velocity 1500, the result 5 is clamped to 4.
        return (itemPosition + flingDirection).coerceIn(0, layoutManager.itemCount - 1)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        if (layoutManager !is GalleryItemLayoutManager) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }

        // This returns the x offset that brings the view's center to the container center. For
        // example, with parentLeft 0, a view spanning 100 to 300 and containerCenter 540, the
        // offset is -340. The y offset is always 0.
        return intArrayOf(
            layoutManager.parentLeft + (targetView.left + targetView.right) / 2 - layoutManager.containerCenter,
            0
        )
    }
}
