/*
 * Turns a pinch on the RecyclerView into one request to change the view mode. onScaleBegin finds
 * the child nearest the pinch focus and stores its adapter position. onScale multiplies the scale
 * factors together. The first time the running scale moves above or below 1, it calls the listener
 * once with that position and then locks in that direction for the rest of the gesture. If no
 * usable child is found, the gesture is blocked, and onScale ignores it until the next
 * onScaleBegin.
 */
package com.zalvono.projectkailash.ui.timeline

import android.view.ScaleGestureDetector
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScaleGestureListener(private val imageRecyclerView: RecyclerView, private val viewModeListener: ScaleViewModeListener) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * Product of every scale factor since onScaleBegin reset it to 1; above 1 means the fingers
     * have spread apart.
     */
    private var scale: Float = 1F
    /**
     * NONE means the gesture has not picked a direction yet; LARGE or SMALL latch after the single
     * listener call; BLOCK makes onScale a no-op.
     */
    private var scaleType: ScaleType = ScaleType.NONE
    private var mClosestIndex: Int = -1

    enum class ScaleType {
        BLOCK, NONE, LARGE, SMALL
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (scaleType != ScaleType.BLOCK) {
            scale *= detector.scaleFactor

            // Example: a first factor of 1.05 makes scale 1.05, so LARGE is set and the listener
            // fires; later frames no longer match NONE, so it does not fire again even if the
            // pinch reverses.
            if (scaleType == ScaleType.NONE && scale > 1) {
                scaleType = ScaleType.LARGE
                viewModeListener.onScaleToLargerViewMode(mClosestIndex)
            } else if (scaleType == ScaleType.NONE && scale < 1) {
                scaleType = ScaleType.SMALL
                viewModeListener.onScaleToSmallerViewMode(mClosestIndex)
            }

            // Don't let the object get too small or too large.
            scale = Math.max(0.1f, Math.min(scale, 5.0f))
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        val focusX: Int = detector.focusX.toInt()
        val focusY: Int = detector.focusY.toInt()

        // The focus is offset by the RecyclerView's own screen position so it can be compared with
        // the children's getLocationOnScreen values.
        val loc = IntArray(2)
        imageRecyclerView.getLocationOnScreen(loc)
        val index = findClosestIndex(imageRecyclerView, loc[0] + focusX, loc[1] + focusY)

        if (index == -1) { // no child found or no adapter position for the closest child
            scaleType = ScaleType.BLOCK
        } else {
            scale = 1F
            scaleType = ScaleType.NONE
            mClosestIndex = index
        }
        return true
    }

    /**
     * Scans the attached children for the one whose centre is nearest the point; on equal distance
     * the earlier child wins. Returns -1 when there are no children, otherwise that child's
     * adapter position.
     */
    private fun findClosestIndex(recyclerView: RecyclerView, eventX: Int, eventY: Int): Int {
        val childCount: Int = recyclerView.childCount
        var closestView: View? = null
        var closestDistance = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val childView: View = recyclerView.getChildAt(i)
            val point = IntArray(2)
            childView.getLocationOnScreen(point)
            val left = point[0]
            val top = point[1]
            val centerX = left + childView.width / 2
            val centerY = top + childView.height / 2
            val distanceX = eventX - centerX
            val distanceY = eventY - centerY
            // Squared distance keeps the same ordering without a square root; e.g. a point at
            // (100,100) and a centre at (130,140) give 900 + 1600 = 2500.
            val distance = distanceX * distanceX + distanceY * distanceY
            if (distance < closestDistance) {
                closestDistance = distance
                closestView = childView
            }
        }

        return if (closestView == null) {
            -1
        } else {
            recyclerView.getChildAdapterPosition(closestView)
        }
    }

    interface ScaleViewModeListener {
        fun onScaleToLargerViewMode(index: Int)
        fun onScaleToSmallerViewMode(index: Int)
    }
}
