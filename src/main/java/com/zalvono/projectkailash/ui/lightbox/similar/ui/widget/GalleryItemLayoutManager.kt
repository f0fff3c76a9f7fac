/*
 * Horizontal layout manager for a gallery strip in which the item under the RecyclerView's centre
 * is the focused one. After each layout pass and each scroll, selectChild walks the attached
 * children and tests each decorated span against containerCenter. It then tells
 * GalleryItemConstraintLayout children whether they are centred and whether a centred child came
 * before them. A private decoration pads the first and last items so that both ends of the list
 * can reach the centre. A scroll listener added on attach hides the first item and notifies a
 * listener once that item's left edge is at or past the left edge.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.widget

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.Utils
import kotlin.ranges.until

class GalleryItemLayoutManager(private val recyclerView: RecyclerView) : LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false) {

    private val resources: Resources = recyclerView.context.resources
    private val stickyItemDistance = Utils.dp2px(STICKY_ITEM_DISTANCE, recyclerView.context)
    private val normalItemSize = resources.getDimensionPixelSize(R.dimen.griditem_gallery_width)
    private val focusedItemSize = resources.getDimensionPixelSize(R.dimen.griditem_gallery_out_rect)
    private val spacingItemDecoration: SpacingItemDecoration = SpacingItemDecoration()
    private val internalFirstItemFullyVisibleListener = FirstItemFullyVisibleListener()
    private var showFirstItemListener: ShowFirstItemListener? = null

    /**
     * Computed as half of recyclerView.right. Child edges get parentLeft added before they are
     * compared with this value.
     */
    val containerCenter get() = recyclerView.right / 2
    val parentLeft get() = recyclerView.left

    init {
        recyclerView.addItemDecoration(spacingItemDecoration)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        selectChild()
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        selectChild()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val result = super.scrollHorizontallyBy(dx, recycler, state)
        selectChild()
        return result
    }

    // make the preview item zoomed in or zoomed out
    // view will be zoomed in if the item is center
    private fun selectChild() {
        // Becomes true once a centred child has been seen, so children after it get alignRight
        // true and children before it get false.
        var hit = false
        for (i in 0 until childCount) {
            val child: View = getChildAt(i) ?: continue

            // Position 0 is left out of the click and fade handling. Other children get alpha =
            // (right - normalItemSize) / normalItemSize, clamped to 0..1. With normalItemSize 100,
            // a right edge at 150 gives alpha 0.5, and a right edge at 200 or beyond gives full
            // opacity.
            if (recyclerView.getChildAdapterPosition(child) > 0) {
                child.setOnClickListener(CenterOnClickListener())
                val frameWidth = child.right - normalItemSize
                child.alpha = (frameWidth.toFloat() / normalItemSize).coerceIn(0f..1f)
            }

            val isCenter = getSelectedRange(child).contains(containerCenter)

            if (child is GalleryItemConstraintLayout) {
                child.update(isCenter, hit)
            }

            if (isCenter) {
                hit = true
            }
        }
    }

    fun findSnapTarget(): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (getSelectedRange(child).contains(containerCenter)) {
                return child
            }
        }
        return null
    }

    /**
     * The range is half-open, so a centre lying exactly on a shared edge belongs only to the item
     * on the right.
     */
    private fun getSelectedRange(child: View) =
        getDecoratedLeft(child).plus(parentLeft) until getDecoratedRight(child).plus(parentLeft)

    private fun centerChildView(child: View) {
        val childCenter: Int = parentLeft + (child.left + child.right) / 2
        // This is positive when the child's centre lies to the right of the container centre, and
        // scrolling by it moves that child onto the centre.
        val scrollNeeded = childCenter - containerCenter
        recyclerView.smoothScrollBy(scrollNeeded, 0)
    }

    fun scrollPositionToCenter(position: Int) {
        // Posted to the view's queue, so the bounds are read when the runnable runs, not during
        // this call.
        recyclerView.post {
            // Uses the same terms as the first item's left padding, except that the centre is the
            // midpoint of left and right. Example: centre 540, normal 100, sticky 36 and focused
            // 160 give 540 - 100 - 36 - 80 = 324 when parentLeft is 0.
            val offset = ((recyclerView.right + recyclerView.left) / 2) -
                parentLeft - normalItemSize - stickyItemDistance - focusedItemSize / 2
            scrollToPositionWithOffset(position, offset)
        }
    }

    /**
     * Registers the scroll listener that updates the first item's visibility.
     */
    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        view?.let {
            // Removing before adding keeps the listener from being registered twice when the
            // manager is attached again.
            it.removeOnScrollListener(internalFirstItemFullyVisibleListener)
            it.addOnScrollListener(internalFirstItemFullyVisibleListener)
        }
    }

    fun determineEntryVisibility() {
        recyclerView.post {
            val firstItemView = findViewByPosition(0)
            // This parses as (left ?: 0) <= 0, so a first item that is not laid out also counts as
            // completely visible and is reported as true.
            val isCompletelyVisible = firstItemView?.left ?: 0 <= 0
            firstItemView?.visibility = if (isCompletelyVisible) View.GONE else View.VISIBLE
            showFirstItemListener?.onFirstItemVisible(isCompletelyVisible)
        }
    }

    fun setShowFirstItemListener(showFirstItemListener: ShowFirstItemListener?) {
        this.showFirstItemListener = showFirstItemListener
    }

    private inner class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            // Views without an adapter position get no offsets set here.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }

            if (adapterPosition == 0) {
                // With the example values, this is a left pad of 324. A 100 px first item then
                // ends at 424, and the 36 px gap brings the next item's start to 460. A next item
                // 160 px wide therefore sits centred on 540.
                outRect.left = containerCenter - parentLeft - normalItemSize - stickyItemDistance - focusedItemSize / 2
                outRect.right = stickyItemDistance
            } else {
                val adapter = parent.adapter
                val totalCount = adapter?.itemCount
                if (totalCount == adapterPosition + 1) {
                    // Spacing after the last item lets it reach the center of the parent.
                    val spacing = containerCenter - focusedItemSize / 2
                    outRect.left = 0
                    outRect.right = spacing
                } else {
                    outRect.left = 0
                    outRect.right = 0
                }
            }
        }
    }

    private inner class CenterOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            centerChildView(v)
        }
    }

    private inner class FirstItemFullyVisibleListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            determineEntryVisibility()
        }
    }

    /**
     * Being a fun interface lets callers pass a lambda to setShowFirstItemListener.
     */
    fun interface ShowFirstItemListener {
        fun onFirstItemVisible(isCompletelyVisible: Boolean)
    }

    companion object {
        private const val STICKY_ITEM_DISTANCE = 12F
    }
}
