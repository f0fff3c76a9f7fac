/*
 * A horizontal RecyclerView that always installs a GalleryItemLayoutManager and a shared
 * GallerySnapHelper, and reports which item is settled in view through an abstract scroll
 * listener. setOnPageChangeListener gives the listener that same snap helper before registering
 * it, so the listener's snap lookups match what the helper snaps to. A page is reported when the
 * snapped item changes during a drag or when scrolling goes idle, and also, posted, after
 * scrollToPosition.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GalleryRecyclerView : RecyclerView {
    private val mSnapHelper: GallerySnapHelper = GallerySnapHelper()
    private var mPageChangeListener: OnPageChangeListener? = null

    /**
     * The cast works because every constructor installs a GalleryItemLayoutManager, and it holds
     * only while no other manager replaces it.
     */
    override fun getLayoutManager(): GalleryItemLayoutManager {
        return super.getLayoutManager() as GalleryItemLayoutManager
    }

    constructor(context: Context) : super(context) {
        setLayoutManager(GalleryItemLayoutManager(this))
        setHasFixedSize(true)
        // Item animations are turned off, so adapter changes are applied at once.
        itemAnimator = null
        mSnapHelper.attachToRecyclerView(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setLayoutManager(GalleryItemLayoutManager(this))
        setHasFixedSize(true)
        itemAnimator = null
        mSnapHelper.attachToRecyclerView(this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        setLayoutManager(GalleryItemLayoutManager(this))
        setHasFixedSize(true)
        itemAnimator = null
        mSnapHelper.attachToRecyclerView(this)
    }

    /**
     * Horizontal scrolling is always reported as possible, in both directions and at either end.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?) {
        // The previous listener is removed first, so at most one page listener is registered at a
        // time.
        mPageChangeListener?.let { removeOnScrollListener(it) }

        mPageChangeListener = null
        // init must run before addOnScrollListener, because the lateinit snap helper is read on
        // the first scroll callback.
        mPageChangeListener = onPageChangeListener?.also { listener ->
            listener.init(mSnapHelper)
            addOnScrollListener(listener)
        }
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)

        // Posting delays the callback until the message queue reaches it, after this call has
        // returned.
        post {
            mPageChangeListener?.didScrollToPosition(position)
        }
    }

    abstract class OnPageChangeListener : OnScrollListener() {
        private lateinit var mSnapHelper: GallerySnapHelper
        /**
         * A value of -1 means no position has been recorded yet. It equals
         * RecyclerView.NO_POSITION, so finding no snap view produces no notification.
         */
        private var mSnapPosition = -1
        private var lastState = RecyclerView.SCROLL_STATE_IDLE

        fun init(snapHelper: GallerySnapHelper) {
            mSnapHelper = snapHelper
        }

        fun didScrollToPosition(position: Int) {
            mSnapPosition = position
            // Subscribers get the position shifted down by one: position 3 reports 2, and position
            // 0 reports -1.
            onPageSelected(position - 1)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // While dragging, every scroll step checks for a new snap target. Flings and settling
            // are reported only once the list goes idle.
            if (lastState == RecyclerView.SCROLL_STATE_DRAGGING) {
                maybeNotifySnapPositionChange(recyclerView)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                maybeNotifySnapPositionChange(recyclerView)
            }
            // The new state is stored after the idle check, so onScrolled sees the state set by
            // the latest change.
            lastState = newState
        }

        private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
            val snapPosition: Int = getSnapPosition(mSnapHelper, recyclerView)
            val snapPositionChanged = mSnapPosition != snapPosition
            if (snapPositionChanged) {
                didScrollToPosition(snapPosition)
            }
        }

        private fun getSnapPosition(
            snapHelper: GallerySnapHelper,
            recyclerView: RecyclerView
        ): Int {
            val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
            val view: View = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
            return layoutManager.getPosition(view)
        }

        protected abstract fun onPageSelected(position: Int)
    }
}
