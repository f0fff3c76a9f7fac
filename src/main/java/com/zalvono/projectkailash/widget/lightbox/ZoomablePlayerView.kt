/*
 * Lets the user pinch-zoom, pan and double-tap-zoom the video surface of a Media3 PlayerView, and
 * capture a snapshot of the frame. When the content aspect ratio changes, the view works out how
 * much of itself the fitted video fills on each axis, derives the zoom limits and resets the
 * surface. Touches go to a tap detector first, and unconsumed moves go to a scale detector. Both
 * routes change the surface through setScale and setTranslation, and fitToEdge then snaps the
 * video back to the borders. currentScale, centerPoint and preScaleRatio mirror the surface view's
 * scale and translation, so every change to the surface must go through those two methods.
 */
package com.zalvono.projectkailash.widget.lightbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.ScaleGestureDetector
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import kotlin.math.abs
import kotlin.math.max

@UnstableApi
class ZoomablePlayerView : PlayerView {

    /**
     * When true, pinch and double-tap zoom are ignored, while one-finger scrolling still pans.
     */
    var isScaleLocked: Boolean = false
    /**
     * Zoom relative to the fitted video; the surface's own scale is this value times
     * preScaleRatio.
     */
    private var currentScale: Float = 1F
    /**
     * Scale a double tap zooms to when the video is not already zoomed past minScale.
     */
    private var fullScreenScale: Float = 1F
    private var minScale: Float = 1F
    private var maxScale: Float = 4F
    /**
     * Held so a new double tap can cancel the running animation before starting another.
     */
    private var scaleAnimator: VideoScaleEndAnimator? = null
    private var scaleChangeListener: OnScaleChangeListener? = null
    /**
     * Media URI seen by the last aspect-ratio pass, used to tell a new item from a re-layout of
     * the same one.
     */
    private var currentVideoUri: Uri? = null

    /**
     * View coordinates of the video box centre, moved in step with the surface translation so
     * videoRect can be computed without reading the view.
     */
    private val centerPoint = PointF()
    /**
     * Fraction of the view width and height the video covers at scale 1; one component is 1 and
     * the other is at most 1.
     */
    private val preScaleRatio = PointF(1F, 1F)
    private val scaleGestureListener = VideoScaleGestureListener()
    private val scaleGestureDetector = ScaleGestureDetector(context, scaleGestureListener)
    private val tapGestureDetector = GestureDetector(context, VideoTapGestureListener())

    private val widthF: Float
        get() = width.toFloat()

    private val heightF: Float
        get() = height.toFloat()

    /**
     * On-screen bounds of the zoomed video; e.g. view 1080x1920, preScaleRatio (1, 0.316) and
     * scale 2 give a 2160x~1214 box around centerPoint.
     */
    private val videoRect: RectF
        get() {
            val halfVideoWidth = widthF * preScaleRatio.x * currentScale / 2F
            val halfVideoHeight = heightF * preScaleRatio.y * currentScale / 2F
            return RectF(centerPoint.x - halfVideoWidth,
                centerPoint.y - halfVideoHeight,
                centerPoint.x + halfVideoWidth,
                centerPoint.y + halfVideoHeight)
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    fun setOnScaleChangeListener(onScaleChangeListener: OnScaleChangeListener) {
        scaleChangeListener = onScaleChangeListener
    }

    /**
     * Scales about the view centre, so the offset moves centerPoint to viewCenter + (centerPoint -
     * viewCenter) * expectedScale; setTranslation then refits to the edges.
     */
    fun resetScale() {
        val expectedScale = minScale / currentScale
        if (expectedScale == 1F) {
            return
        }

        setScale(expectedScale, false)
        val xOffset = (centerPoint.x - widthF / 2F) * (expectedScale - 1)
        val yOffset = (centerPoint.y - heightF / 2F) * (expectedScale - 1)
        setTranslation(xOffset, yOffset)
    }

    /**
     * Returns early when there is no player, no local media URI, or a zero video or view size,
     * leaving the previous ratios in place.
     */
    override fun onContentAspectRatioChanged(contentFrame: AspectRatioFrameLayout?, aspectRatio: Float) {
        val player = player ?: return
        val uri = player.currentMediaItem?.localConfiguration?.uri ?: return
        val uriChanged = uri != currentVideoUri
        currentVideoUri = uri

        val videoSize = PointF(player.videoSize.width.toFloat(), player.videoSize.height.toFloat())
        if (0F == videoSize.x || 0F == videoSize.y) {
            return
        }
        if (0F == widthF || 0F == heightF) {
            return
        }

        val viewRatio = widthF / heightF
        val videoRatio = videoSize.x / videoSize.y
        val oriPreScaleRatio = PointF(preScaleRatio.x, preScaleRatio.y)
        // A view wider than the video shrinks the width; e.g. a 1080x1920 view (0.5625) with a
        // 1920x1080 video (1.778) takes the second branch and gives (1, 0.316).
        when {
            viewRatio > videoRatio -> {
                preScaleRatio.set(videoRatio / viewRatio, 1F)
            }

            viewRatio < videoRatio -> {
                preScaleRatio.set(1F, viewRatio / videoRatio)
            }

            else -> {
                preScaleRatio.set(1F, 1F)
            }
        }

        // Same item and same fit means a plain re-layout, so the user's current zoom is kept.
        if (!uriChanged && oriPreScaleRatio == preScaleRatio) {
            return
        }

        if ((widthF < heightF) == (videoSize.x < videoSize.y)) {
            minScale = max(preScaleRatio.x, preScaleRatio.y)
            maxScale = DEFAULT_MAX
        } else {
            minScale = DEFAULT_MIN
            maxScale = DEFAULT_MAX
        }

        // Zoom that makes the letterboxed axis fill the view, capped at maxScale; e.g. a y ratio
        // of 0.316 gives about 3.16, and a video that already fills the view gets 1.5.
        fullScreenScale = when {
            widthF * preScaleRatio.x < widthF -> {
                (1F / preScaleRatio.x).coerceAtMost(maxScale)
            }

            heightF * preScaleRatio.y < heightF -> {
                (1F / preScaleRatio.y).coerceAtMost(maxScale)
            }

            else -> {
                DEFAULT_DOUBLE_TAP
            }
        }

        // The surface keeps only the fit ratio and loses its translation, so zoom restarts at 1
        // and centred, matching the reset of currentScale and centerPoint below.
        getVideoSurfaceView()?.let {
            it.scaleX = preScaleRatio.x
            it.scaleY = preScaleRatio.y
            it.translationX = 0F
            it.translationY = 0F
        }
        currentScale = 1F

        centerPoint.set(widthF / 2F, heightF / 2F)
    }

    /**
     * The bitmap size is the video box divided by currentScale, i.e. the fitted, unzoomed size.
     * Results are reported through onGetBitmap, later on the main looper for a SurfaceView and at
     * once for a TextureView, with null for a zero size, a failed copy or an unknown surface type.
     */
    fun captureSnapshot(onGetBitmap: (Bitmap?) -> Unit = {}) {
        val captureWidth = (videoRect.width() / currentScale).toInt()
        val captureHeight = (videoRect.height() / currentScale).toInt()

        if (captureWidth == 0 || captureHeight == 0) {
            onGetBitmap.invoke(null)
            return
        }

        when (val surfaceView = getVideoSurfaceView()) {
            is SurfaceView -> {
                // PixelCopy scales the surface content into this bitmap at the fitted size.
                val bitmap = Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888)
                val listener = PixelCopy.OnPixelCopyFinishedListener { result: Int ->
                    if (PixelCopy.SUCCESS == result) {
                        onGetBitmap.invoke(bitmap)
                    } else {
                        onGetBitmap.invoke(null)
                    }
                }

                // A request that throws still reports null, so the caller always gets exactly one
                // callback.
                try {
                    PixelCopy.request(surfaceView, bitmap, listener, Handler(Looper.getMainLooper()))
                } catch (e: Exception) {
                    onGetBitmap.invoke(null)
                }
            }

            is TextureView -> {
                // The TextureView keeps the full view size and is only stretched through scaleX
                // and scaleY, so the captured bitmap is scaled by preScaleRatio to get the fitted
                // proportions back.
                val oriBitmap = surfaceView.bitmap

                if (null != oriBitmap) {
                    val matrix = Matrix()
                    matrix.postScale(preScaleRatio.x, preScaleRatio.y)
                    val newBitmap = Bitmap.createBitmap(
                        oriBitmap,
                        0, 0, oriBitmap.width, oriBitmap.height,
                        matrix, true)
                    onGetBitmap.invoke(newBitmap)
                } else {
                    onGetBitmap.invoke(null)
                }
            }

            else -> {
                onGetBitmap.invoke(null)
            }
        }
    }

    /**
     * onDown claims every ACTION_DOWN, so the scale detector only ever receives MOVE events here;
     * pointer changes are passed on as a flag instead.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (tapGestureDetector.onTouchEvent(event)) {
            return true
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                scaleGestureDetector.onTouchEvent(event)
            }

            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_UP -> {
                // The next onScale resyncs lastPoint instead of panning by the jump in focus that
                // adding or lifting a finger causes.
                scaleGestureListener.notifyPointerCountChange()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // On release the video snaps to the edges and the final scale is reported with
                // fromTouch false.
                fitToEdge()
                scaleChangeListener?.onScaleChange(currentScale, minScale, false)
            }

            else -> {
                return false
            }
        }
        return true
    }

    /**
     * x and y are deltas added to the current translation. fitToEdge passes fit=false so that it
     * does not call itself again.
     */
    private fun setTranslation(x: Float, y: Float, fit: Boolean = true) {
        getVideoSurfaceView()?.let {
            val videoView = it
            videoView.translationX += x
            videoView.translationY += y
        }

        centerPoint.x += x
        centerPoint.y += y

        if (fit) {
            fitToEdge()
        }
    }

    /**
     * newScale is a factor, not an absolute value; e.g. 2 at currentScale 1.5 gives 3. The
     * listener hears about every step.
     */
    private fun setScale(newScale: Float, fromTouch: Boolean) {
        currentScale *= newScale

        getVideoSurfaceView()?.let {
            it.scaleX = currentScale * preScaleRatio.x
            it.scaleY = currentScale * preScaleRatio.y
        }

        scaleChangeListener?.onScaleChange(currentScale, minScale, fromTouch)
    }

    /**
     * On each axis, a box that fits is centred; a box larger than the view but with an edge pulled
     * inside is shifted so that edge meets the border. E.g. width 1080, box 2160 with left at 100
     * gives deltaX -100.
     */
    private fun fitToEdge() {
        val box = videoRect
        val parent = RectF(0F, 0F, widthF, heightF)

        if (!parent.contains(box)) {
            val deltaX = when {
                box.width() <= parent.width() -> {
                    // center horizontal
                    parent.width() / 2 - centerPoint.x
                }

                parent.right > box.right -> {
                    // box right edge is towards parent's inner area
                    // move it back to parent's right border
                    parent.right - box.right
                }

                box.left > parent.left -> {
                    // box left edge is towards parent's inner area
                    // move it back to parent's left border
                    parent.left - box.left
                }

                else -> {
                    0F
                }
            }

            val deltaY = when {
                box.height() <= parent.height() -> {
                    // center vertical
                    parent.height() / 2 - centerPoint.y
                }

                parent.bottom > box.bottom -> {
                    // box bottom edge is towards parent's inner area
                    // move it back to parent's bottom border
                    parent.bottom - box.bottom
                }

                box.top > parent.top -> {
                    // box top edge is towards parent's inner area
                    // move it back to parent's top border
                    parent.top - box.top
                }

                else -> {
                    0F
                }
            }

            setTranslation(deltaX, deltaY, false)
        }
    }

    fun interface OnScaleChangeListener {
        fun onScaleChange(scale: Float, minimumScale: Float, fromTouch: Boolean)
    }

    /**
     * Pinch zooms around the focus where the gesture began and pans with the focus when there is
     * no real scale change.
     */
    private inner class VideoScaleGestureListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private val scaleBeginFocus = PointF()
        private val lastPoint = PointF()
        private var pointerCountChanged = false

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (isScaleLocked) return false

            // The starting focus stays the pivot for every zoom offset in this gesture.
            scaleBeginFocus.set(detector.focusX, detector.focusY)
            lastPoint.set(scaleBeginFocus)

            return super.onScaleBegin(detector)
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (isScaleLocked) return false

            // skip scale once pointer changed
            if (pointerCountChanged) {
                lastPoint.set(detector.focusX, detector.focusY)
                pointerCountChanged = false
                return true
            }

            // pinch
            val scaleFactor = detector.scaleFactor
            var deltaScale = scaleFactor
            // At a limit and pushing further, deltaScale 0 turns the step into a pure pan.
            if (deltaScale < 1 && abs(currentScale - minScale) < 0.001F ||
                deltaScale > 1 && abs(currentScale - maxScale) < 0.001F
            ) {
                deltaScale = 0F
            } else {
                // Overshoot is clamped to the limit; e.g. scale 3.8 with factor 1.1 would reach
                // 4.18, so deltaScale becomes 4 / 3.8 ≈ 1.053.
                val scale = currentScale * deltaScale
                if (deltaScale < 1 && scale < minScale) {
                    deltaScale = minScale / currentScale
                } else if (deltaScale > 1 && scale > maxScale) {
                    deltaScale = maxScale / currentScale
                }
            }

            if (deltaScale > 0) {
                setScale(deltaScale, true)
            }

            // pan
            if (deltaScale == 0F || abs(scaleFactor - 1) < DEFAULT_MIN / 100F) {
                setTranslation(detector.focusX - lastPoint.x, detector.focusY - lastPoint.y)
            } else {
                val xOffset = (centerPoint.x - scaleBeginFocus.x) * (scaleFactor - 1)
                val yOffset = (centerPoint.y - scaleBeginFocus.y) * (scaleFactor - 1)
                setTranslation(xOffset, yOffset)
            }

            lastPoint.set(detector.focusX, detector.focusY)
            return true
        }

        fun notifyPointerCountChange() {
            pointerCountChanged = true
        }
    }

    private inner class VideoTapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Claiming the down event is needed for the GestureDetector to deliver the later tap
            // and scroll callbacks.
            return e.action == MotionEvent.ACTION_DOWN
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (isScaleLocked) return false

            // Toggles: a zoomed-in video goes back to minScale, otherwise it zooms to
            // fullScreenScale.
            val toScale = when {
                currentScale > minScale -> minScale
                else -> fullScreenScale
            }

            scaleAnimator?.cancel()
            // Each animated absolute scale becomes a delta from currentScale, and the pan keeps
            // the tapped point fixed on screen.
            scaleAnimator = VideoScaleEndAnimator(currentScale, toScale) {
                // delta scale
                val deltaScale = it / currentScale
                setScale(deltaScale, false)

                // pan
                var xOffset = (centerPoint.x - e.x) * (deltaScale - 1)
                var yOffset = (centerPoint.y - e.y) * (deltaScale - 1)
                setTranslation(xOffset, yOffset)
            }
            scaleAnimator?.start()

            return true
        }

        /**
         * The distances are the previous position minus the current one, so they are negated;
         * multi-finger moves are left to the scale detector.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (e2.pointerCount == 1) {
                setTranslation(-distanceX, -distanceY)
                return true
            }

            return false
        }

        /**
         * Fires only after the double-tap timeout passes, so a double tap never also clicks.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return performClick()
        }

        override fun onLongPress(e: MotionEvent) {
            performLongClick()
        }
    }

    companion object {
        private const val TAG = "ZoomablePlayerView"

        /**
         * Default zoom limits and the double-tap scale used when the video already fills the view.
         */
        private const val DEFAULT_MIN = 1F
        private const val DEFAULT_MAX = 4F
        private const val DEFAULT_DOUBLE_TAP = 1.5F
    }
}
