/*
 * Shows a lightbox photo with a customized PhotoViewAttacher, so that pinch scaling can be locked
 * and a double tap zooms when the finger lifts. The double-tap listener only records a time. On
 * each ACTION_UP, dispatchTouchEvent checks that time and, within 300 ms, switches between 2.5x
 * and the attacher's minimum scale at the touch point. Taps and long presses are forwarded to a
 * LightboxListener.
 */
package com.zalvono.projectkailash.widget.lightbox

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxListener
import uk.co.senab.photoview.DefaultOnDoubleTapListener
import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

class LightboxPhotoView : PhotoView {
    /**
     * When true, both pinch steps (through onScale) and the double-tap zoom on ACTION_UP are
     * ignored.
     */
    var isScaleLocked = false
    /**
     * -1 means no double tap yet: the current time minus -1 is far above 300 ms, so no zoom is
     * triggered.
     */
    private var mLastDoubleTapTime: Long = -1
    private var lightboxListener: LightboxListener? = null

    lateinit var attacher: PhotoViewAttacher

    inner class MyOnPhotoViewDoubleTapListener : DefaultOnDoubleTapListener(attacher) {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Only record the time; zooming happens on the following ACTION_UP
            mLastDoubleTapTime = System.currentTimeMillis()
            return true
        }
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun init() {
        super.init()
        attacher = object : PhotoViewAttacher(this) {
            override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
                // Pinch steps are dropped while locked, and a non-positive factor is always
                // skipped.
                if (!isScaleLocked && scaleFactor > 0) {
                    super.onScale(scaleFactor, focusX, focusY)
                }
            }
        }

        attacher.setOnDoubleTapListener(MyOnPhotoViewDoubleTapListener())

        lightboxListener?.let { attachLightboxListener(it) }

        // Replace PhotoView's private attacher with the customized one
        try {
            // Reflection writes the customized attacher into PhotoView's private mAttacher field;
            // any failure is swallowed silently.
            val mAttacherField = PhotoView::class.java.getDeclaredField("mAttacher")
            mAttacherField.setAccessible(true)
            mAttacherField.set(this, attacher)
        } catch (t: Throwable) {}
    }

    private fun attachLightboxListener(listener: LightboxListener) {
        with(attacher) {
            setOnViewTapListener { _, _, _ -> listener.onViewTap() }
            setOnLongClickListener { listener.onLongClick()
                true }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                if (lightboxListener != null) {
                    lightboxListener!!.onTouchUp()
                }
                if (!isScaleLocked) {
                    when {
                        // Example: a double tap stamped at t=1000 followed by a lift at t=1200
                        // gives 200 < 300, so the photo zooms; a lift at t=1400 does not.
                        System.currentTimeMillis() - mLastDoubleTapTime < DOUBLE_TAP_ZOOM_IN_TIME_LIMIT -> {
                            scalePhoto(event.x, event.y)
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun setLightboxListener(lis: LightboxListener) {
        lightboxListener = lis
        attachLightboxListener(lis)
    }

    private fun scalePhoto(targetX: Float, targetY: Float) {
        with(attacher) {
            // Below 2.5x the photo animates in to 2.5x around the touch point; at or above 2.5x it
            // animates back to the minimum scale.
            if (scale < TAPPED_ZOOM_IN_SCALE) {
                setScale(TAPPED_ZOOM_IN_SCALE, targetX, targetY, true)
            } else {
                setScale(minimumScale, targetX, targetY, true)
            }
        }
    }

    companion object {
        private const val TAG = "LightboxPhotoView"
        private const val TAPPED_ZOOM_IN_SCALE = 2.5f
        private const val DOUBLE_TAP_ZOOM_IN_TIME_LIMIT = 300 //ms
    }
}
