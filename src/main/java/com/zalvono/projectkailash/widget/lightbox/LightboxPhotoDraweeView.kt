/*
 * Extends a zoomable photo drawee for the lightbox with a scale lock and its own double-tap zoom.
 * A double tap only records its time. The finger lift that follows, seen in dispatchTouchEvent,
 * then toggles the zoom, so the listener and the touch dispatch share the timestamp and the lock
 * flag. Taps, long clicks and lifts are forwarded to a LightboxListener.
 */
package com.zalvono.projectkailash.widget.lightbox

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.facebook.drawee.generic.GenericDraweeHierarchy

import me.relex.photodraweeview.Attacher
import me.relex.photodraweeview.DefaultOnDoubleTapListener
import me.relex.photodraweeview.PhotoDraweeView

class LightboxPhotoDraweeView : PhotoDraweeView {

    private var lightboxListener: LightboxListener? = null
    private var mLastDoubleTapTime: Long = -1

    /**
     * When true, both pinch scaling and the double-tap zoom are ignored.
     */
    var isScaleLocked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy)

    override fun init() {
        // Swaps in the custom attacher only when none exists or it has no drawee view, then lets
        // the base init run with it.
        if (attacher == null || attacher!!.draweeView == null) {
            try {
                // Replace the library's attacher so scaling can be locked
                val field = PhotoDraweeView::class.java.getDeclaredField("mAttacher")
                field.isAccessible = true
                field.set(this, object : Attacher(this) {
                    override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
                        // Drops scale steps while locked and ignores non-positive factors.
                        if (!isScaleLocked && scaleFactor > 0) {
                            super.onScale(scaleFactor, focusX, focusY)
                        }
                    }
                })
            } catch (e: Throwable) {
                throw e
            }
        }
        super.init()
    }

    fun setLightboxListener(lis: LightboxListener) {
        lightboxListener = lis

        // Taps are forwarded without their coordinates.
        setOnViewTapListener { view, x, y ->
            lightboxListener?.onViewTap()
        }

        setOnLongClickListener {
            lightboxListener?.onLongClick()
            // Returning true consumes the long click.
            true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replaces the library's double-tap handling with one that only timestamps the tap.
        setOnDoubleTapListener(MyOnPhotoDraweeDoubleTapListener(attacher))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP -> {
                lightboxListener?.onTouchUp()

                // Zooms only if the lock is off and this lift comes within 300 ms of the last
                // double tap. The initial timestamp of -1 keeps early lifts from zooming.
                if (!isScaleLocked &&
                    System.currentTimeMillis() - mLastDoubleTapTime < DOUBLE_TAP_ZOOM_IN_TIME_LIMIT
                ) {
                    scalePhoto(ev.x, ev.y)
                }
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun scalePhoto(x: Float, y: Float) {
        attacher?.apply {
            // Toggles zoom at the touch point. For example, a scale of 1.0 is below 2.5, so it
            // animates to 2.5, while a scale of 2.5 or more animates back to the minimum scale.
            if (scale < TAPPED_ZOOM_IN_SCALE) {
                setScale(TAPPED_ZOOM_IN_SCALE, x, y, true)
            } else {
                setScale(minimumScale, x, y, true)
            }
        }
    }

    inner class MyOnPhotoDraweeDoubleTapListener(attacher: Attacher) : DefaultOnDoubleTapListener(attacher) {
        override fun onDoubleTap(ev: MotionEvent): Boolean {
            // Not calling super skips the default double-tap zoom; returning true marks the event
            // handled.
            mLastDoubleTapTime = System.currentTimeMillis()
            return true
        }
    }

    companion object {
        private const val TAPPED_ZOOM_IN_SCALE = 2.5f
        private const val DOUBLE_TAP_ZOOM_IN_TIME_LIMIT = 300 // 0.3 sec
    }
}
