package com.zalvono.projectkailash.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.Utils
import com.zalvono.sylibx.syserviceutil.common.SdkChecker

/**
 * Horizontal pager that snaps one page per fling, draws a strip between pages, and can take
 * margins from the display cutout and system bars.
 */
class PagerRecyclerView : RecyclerView {

    companion object {
        private const val OFFSCREEN_LIMIT = 1
    }

    private val mSnapHelper: PagerSnapHelper = PagerSnapHelper()

    private var handleInsets = false

    /**
     * Whether PagerRecyclerView is locked.
     * If true, PagerRecyclerView is disabled from scrolling.
     */
    var isLocked = false
        private set

    fun setLocked(locked: Boolean) {
        isLocked = locked
    }

    private var mPageChangeListener: OnPageChangeListener? = null

    private val mDividerDeco = SpacingItemDecoration(context, 24f, android.R.color.black)

    constructor(context: Context) : super(context) {
        // All three constructors use the same setup. A null item animator means adapter updates
        // swap pages without change animations.
        layoutManager = OffscreenLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(mDividerDeco)
        setHasFixedSize(true)
        itemAnimator = null
        mSnapHelper.attachToRecyclerView(this)
        initAttrs(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutManager = OffscreenLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(mDividerDeco)
        setHasFixedSize(true)
        itemAnimator = null
        mSnapHelper.attachToRecyclerView(this)
        initAttrs(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        layoutManager = OffscreenLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(mDividerDeco)
        setHasFixedSize(true)
        itemAnimator = null
        mSnapHelper.attachToRecyclerView(this)
        initAttrs(context, attrs, defStyle)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyle: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.PagerRecyclerView,
            defStyle,
            0
        ).apply {
            // Index 0 of the PagerRecyclerView styleable defaults to true, so insets are handled
            // unless the attribute is set to false. The one-argument constructor therefore always
            // handles them.
            handleInsets = getBoolean(0, true)
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Margins are set once per attach and are not recomputed when insets change later. A
        // parent whose layout params are not MarginLayoutParams throws a ClassCastException here.
        if (handleInsets) {
            val safeInsetLeft = rootWindowInsets?.displayCutout?.safeInsetLeft ?: 0
            val safeInsetRight = rootWindowInsets?.displayCutout?.safeInsetRight ?: 0

            val paddingLeft: Int
            val paddingRight: Int

            // From API 30, bar insets are read whether or not the bars are visible, so the margin
            // stays while they are hidden. Older levels report only the currently visible insets.
            // Example: a 90 px left cutout plus a 0 px bar gives marginStart 90.
            if (SdkChecker.isSdk30()) {
                paddingLeft =
                    rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())?.left ?: 0
                paddingRight =
                    rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())?.right ?: 0
            } else {
                paddingLeft = rootWindowInsets?.systemWindowInsetLeft ?: 0
                paddingRight = rootWindowInsets?.systemWindowInsetRight ?: 0
            }

            (layoutParams as MarginLayoutParams).apply {
                marginStart = safeInsetLeft + paddingLeft
                marginEnd = safeInsetRight + paddingRight
                // Re-assigning the view's own params triggers a new layout with the changed
                // margins.
                layoutParams = this
            }
        }
    }

    val currentView: ViewGroup?
        get() {
            // Throws if the layout manager has been replaced by one that is not a
            // LinearLayoutManager.
            val manager = layoutManager as LinearLayoutManager
            return mSnapHelper.findSnapView(manager) as? ViewGroup
        }

    /**
     * A LinearLayoutManager extension that lays out OFFSCREEN_LIMIT extra pages on each side
     */
    private class OffscreenLinearLayoutManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) :
        LinearLayoutManager(context, orientation, reverseLayout) {

        /**
         * Lays out one page width beyond each edge so neighbours exist before they scroll in.
         * Example: width 1080, padding 0 gives 1080 px on each side.
         */
        override fun calculateExtraLayoutSpace(state: State, extraLayoutSpace: IntArray) {
            val pageOffset = width - paddingLeft - paddingRight
            extraLayoutSpace[0] = pageOffset * OFFSCREEN_LIMIT
            extraLayoutSpace[1] = pageOffset * OFFSCREEN_LIMIT
        }
    }

    /**
     * Interface definition for a callback to be invoked when the snap position in PagerRecyclerView changes.
     *
     * didScrollToPosition() lets PagerRecyclerView know when the position has changed.
     * If the initial page is in position 0, call didScrollToPosition(0) to make sure PagerRecyclerView can send the snap position change at the first page edge.
     */
    abstract class OnPageChangeListener : OnScrollListener() {
        /**
         * Holds the last event seen by onInterceptTouchEvent. While it is null, onScrolled does
         * nothing.
         */
        internal var currentTouchEvent: MotionEvent? = null

        private lateinit var mSnapHelper: PagerSnapHelper

        /**
         * -1 means nothing has been recorded yet, so the first resolved snap position always
         * notifies.
         */
        private var mSnapPosition = -1
        private var lastState = SCROLL_STATE_IDLE

        /**
         * Must run before any scroll callback, or mSnapHelper throws as uninitialized.
         * setOnPageChangeListener calls it.
         */
        fun init(snapHelper: PagerSnapHelper) {
            mSnapHelper = snapHelper
        }

        /**
         * Records the given snap position and notifies onPageSelected().
         *
         * @param position Position index of snap view
         */
        fun didScrollToPosition(position: Int) {
            mSnapPosition = position
            onPageSelected(position)
        }

        /**
         * After the finger lifts, the page is reported during the settle scroll, before the view
         * goes idle.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val touchEventActionMasked = currentTouchEvent?.actionMasked ?: return
            if (touchEventActionMasked == MotionEvent.ACTION_UP) {
                maybeNotifySnapPositionChange(recyclerView)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Checked before onPageStateChanged, so onPageSelected fires before the idle state is
            // reported.
            if (newState == SCROLL_STATE_IDLE) {
                maybeNotifySnapPositionChange(recyclerView)
            }

            onPageStateChanged(newState)
            lastState = newState
        }

        protected abstract fun onPageStateChanged(state: Int)

        protected abstract fun onPageSelected(position: Int)

        private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
            val snapPosition = getSnapPosition(mSnapHelper, recyclerView)
            // Notifies only on change, and that change can be to NO_POSITION if no snap view is
            // found.
            if (mSnapPosition != snapPosition) {
                didScrollToPosition(snapPosition)
            }
        }

        private fun getSnapPosition(snapHelper: PagerSnapHelper, recyclerView: RecyclerView): Int {
            val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
            val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
            return layoutManager.getPosition(snapView)
        }
    }

    /**
     * A ItemDecoration extension that draws spacing between pages
     */
    private class SpacingItemDecoration(
        context: Context,
        widthInDp: Float,
        @ColorRes dividerColor: Int
    ) :
        ItemDecoration() {

        private val dividerWidth = Utils.dp2px(widthInDp, context)

        private val dividerPaint: Paint = Paint().apply {
            color = ContextCompat.getColor(context, dividerColor)
            style = Paint.Style.FILL
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: State) {
            if (parent.layoutManager !is OffscreenLinearLayoutManager) return

            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom

            // The last laid-out child gets no strip. The strip slides with the child's right edge:
            // with width 1080 and right 540, fraction 0.5 spans right ± dividerWidth/2. Right ≤
            // -1080 clamps to -1, so it spans right-2·dividerWidth to right-dividerWidth.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)
                if (child != null) {
                    val fraction =
                        child.right.toFloat() / child.width
                    val limitFraction = fraction.coerceIn(-1.0f, 1.0f)
                    c.drawRect(
                        child.right - dividerWidth * (1 - limitFraction),
                        top.toFloat(),
                        child.right + dividerWidth - dividerWidth * (1 - limitFraction),
                        bottom.toFloat(),
                        dividerPaint
                    )
                }
            }
        }
    }

    /**
     * The listener receives every event even when interception is declined.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Retrieve the touch event.
        mPageChangeListener?.currentTouchEvent = ev

        val recyclerViewUnder = findScrollableChildRecyclerViewUnder(this, ev.x, ev.y)

        // If we have a child RecyclerView under the current event, do not intercept.
        if (recyclerViewUnder != null) {
            return false
        }

        return if (isLocked || ev.pointerCount > 1) { // ignore multi-touch
            false // do not intercept touch events while locked or multi-touching
        } else {
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Find a horizontally scrollable RecyclerView under the given x and y coordinates.
     *
     * @param viewGroup The ViewGroup we start searching from.
     * @param x         The x-coordinate of touch event.
     * @param y         The y-coordinate of touch event.
     * @param maxDepth  The max depth of children which will be checked, if the depth of a child is less than 0, will not search this child.
     * @return The first RecyclerView found, return null if none is found.
     */
    private fun findScrollableChildRecyclerViewUnder(
        viewGroup: ViewGroup,
        x: Float,
        y: Float,
        maxDepth: Int = 2
    ): RecyclerView? { // restrict searching depth to maxDepth
        // Depth-first in child order, and the first match wins. With maxDepth 2, three levels
        // below viewGroup are searched.
        viewGroup.children.forEach { child ->
            if (isPointInsideView(x, y, child)) {
                // View treats direction 0 like a positive one, so a child already at its end does
                // not count.
                if (child is RecyclerView && child.canScrollHorizontally(0)) {
                    return child
                }
                if (child is ViewGroup && maxDepth > 0) {
                    val targetDescendant =
                        findScrollableChildRecyclerViewUnder(child, x, y, maxDepth - 1)
                    if (targetDescendant != null) {
                        return targetDescendant
                    }
                }
            }
        }
        return null
    }

    /**
     * Determine if coordinate is inside view
     *
     * @param x    The x-coordinate of touch event in PagerRecyclerView's local coordinates.
     * @param y    The y-coordinate of touch event in PagerRecyclerView's local coordinates.
     * @param view Specific child view of PagerRecyclerView.
     * @return true if (x, y) is inside the view, false otherwise.
     */
    private fun isPointInsideView(x: Float, y: Float, view: View): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val touchX = x + location[0]
        val touchY = y + location[1]
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]

        // point is inside view bounds
        return touchX >= viewX && touchX <= viewX + view.width && touchY >= viewY && touchY <= viewY + view.height
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)

        // Posted so the listener runs after this call returns. It fires even when the position is
        // unchanged, and there is no range check.
        post { mPageChangeListener?.didScrollToPosition(position) }
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // Reporting false while locked also keeps a parent PagerRecyclerView's search from
        // treating this view as a scrollable child.
        return isLocked.not() && super.canScrollHorizontally(direction)
    }

    override fun findViewHolderForAdapterPosition(position: Int): ViewHolder? {
        // NO_POSITION, as returned by a failed snap lookup, gives null without a search.
        return if (position == RecyclerView.NO_POSITION) null else super.findViewHolderForAdapterPosition(position)
    }

    /**
     * Set a listener interface to know when the page has been turned
     *
     * @param onPageChangeListener Callback interface implementation
     */
    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?) {
        // The previous listener is removed first, so at most one is registered, and passing null
        // only clears it.
        mPageChangeListener?.apply {
            removeOnScrollListener(this)
        }
        mPageChangeListener = null
        if (onPageChangeListener != null) {
            mPageChangeListener = onPageChangeListener
            onPageChangeListener.init(mSnapHelper)
            addOnScrollListener(onPageChangeListener)
        }
    }
}
