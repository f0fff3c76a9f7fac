/*
 * Turns raw touches into step-by-step drag deltas and click detection for subclasses. A press
 * stores its point twice: (x, y) is the last point seen and moves on each move event, while (ox,
 * oy) stays at the press point for the click test on release.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import kotlin.math.pow

abstract class TouchSurfaceListener : View.OnTouchListener {
    private var x =
        0f
    private var y = 0f
    private var ox = 0f
    private var oy = 0f
    abstract fun touchMoves(point: PointF)
    abstract fun onClick()
    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                ox = event.x
                x = ox
                oy = event.y
                y = oy
            }
            MotionEvent.ACTION_MOVE -> {
                touchMoves(
                    PointF(
                        event.x - x,
                        event.y - y
                    )
                )
                x = event.x
                y = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Treat a release within 5px of the press point as a click
                if ((event.x - ox).pow(2) + (event.y - oy).pow(2) < 5f * 5f) {
                    // A release 3 px across and 4 px down gives 9 + 16 = 25, which is not below
                    // 25, so it is not a click; comparing squared distances avoids a square root.
                    onClick()
                }
            }
        }
        // Returning true consumes every event, so the view keeps getting the move and up events
        // that follow a press.
        return true
    }
}
