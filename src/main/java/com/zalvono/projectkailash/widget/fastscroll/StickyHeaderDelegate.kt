/*
 * Draws a pinned date header over the top of a timeline grid, using a private header view that is
 * never added to the hierarchy. measureAndLayout finds the header of the first visible item,
 * rebinds it when it changes, lays the view out, computes a vertical push-up offset and shortens
 * the location text to fit. Binding sets the title at once and then loads the location on a
 * background coroutine. That result is applied on the main thread only if the header is still
 * current. draw then paints the header at the stored offset, and both measureAndLayout and draw do
 * nothing in selection mode.
 */
package com.zalvono.projectkailash.widget.fastscroll

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemTimelineHeaderBinding
import com.zalvono.projectkailash.datasource.item.TimelineHeader
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.ui.timeline.TimelineHeaderViewHolder
import com.zalvono.projectkailash.util.Utils

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickyHeaderDelegate(private val recyclerView: RecyclerView) {

    /**
     * Set to zero or a negative value by measureAndLayout; draw translates by it.
     */
    private var yOffset: Float = 0f
    /**
     * Header of the first visible item; asynchronous location results are compared against this to
     * drop stale ones.
     */
    private var currentHeader: TimelineHeader? = null
    private val binding = ItemTimelineHeaderBinding.inflate(LayoutInflater.from(recyclerView.context))
    private val stickyHeaderView: View = binding.root
    private val stickyHeaderViewHolder = TimelineHeaderViewHolder(binding)
    /**
     * Reused on every draw call for the opaque fill behind the header.
     */
    private val paint = Paint()

    fun measureAndLayout() {
        val recyclerViewAdapter = recyclerView.adapter as TimelineAdapter
        if (recyclerViewAdapter.isSelectionMode) {
            return
        }
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val latestHeader = recyclerViewAdapter.getHeader(firstVisibleItemPosition)
        // Rebinds only when the first visible item belongs to a different header, so plain
        // scrolling within one section skips binding.
        if (latestHeader != currentHeader) {
            currentHeader = latestHeader
            notifyStickyHeaderChange()
        }
        stickyHeaderView.measure(recyclerView.measuredWidth, recyclerView.measuredHeight)
        // Computed after measure because getYOffset reads the header's measured height.
        yOffset = getYOffset(firstVisibleItemPosition, layoutManager, recyclerViewAdapter).toFloat()
        stickyHeaderView.layout(
            0,
            0,
            recyclerView.measuredWidth,
            recyclerView.measuredHeight
        )
        val locationTextView = stickyHeaderView.findViewById<TextView>(R.id.location)
        if (locationTextView != null) {
            ellipsizeLocationText(locationTextView)
        }
    }

    fun notifyStickyHeaderChange() {
        val recyclerViewAdapter = recyclerView.adapter as TimelineAdapter
        currentHeader?.let {
            bindStickyHeader(it, stickyHeaderViewHolder, recyclerViewAdapter)
        }
    }

    private fun bindStickyHeader(
        timelineHeader: TimelineHeader,
        timelineHeaderViewHolder: TimelineHeaderViewHolder,
        recyclerViewAdapter: TimelineAdapter
    ) {
        val newTitle = timelineHeader.getDateTitle(recyclerViewAdapter.currentViewMode)
        // Applies the cached location when the title changes or a location is already known, so
        // the previous section's location is not kept.
        if (timelineHeaderViewHolder.title.text != newTitle || timelineHeader.location != null) {
            timelineHeaderViewHolder.setLocation(timelineHeader.location)
        }
        timelineHeaderViewHolder.title.text = newTitle
        // Refreshes the location every time the header is bound, even when one is already cached.
        asyncBindHeaderLocation(recyclerViewAdapter, stickyHeaderViewHolder, timelineHeader)
    }

    private fun asyncBindHeaderLocation(
        recyclerViewAdapter: TimelineAdapter,
        timelineHeaderViewHolder: TimelineHeaderViewHolder,
        item: TimelineHeader
    ) {
        // Computes the location off the main thread and stores it on the header item, so later
        // bindings can use it at once.
        AppScope.launch(Dispatchers.Default) {
            item.location = recyclerViewAdapter.getHeaderLocation(item)
            withContext(Dispatchers.Main) {
                // Drops the result if the user scrolled to another header while it loaded.
                if (item == currentHeader) {
                    timelineHeaderViewHolder.setLocation(item.location)
                }
            }
        }
    }

    private fun getYOffset(
        firstVisibleItemPosition: Int,
        layoutManager: GridLayoutManager,
        recyclerViewAdapter: TimelineAdapter
    ): Int {
        // Stays 0 when the first visible item is itself a header, because that header already
        // covers the pinned position.
        var yOffset = 0
        // View type 0 is a header
        if (recyclerViewAdapter.getItemViewType(firstVisibleItemPosition) != 0) {
            val nextCloseIndex = getNextCloseHeaderIndex(
                firstVisibleItemPosition,
                layoutManager,
                recyclerViewAdapter
            )
            if (nextCloseIndex != -1) {
                val nextAdapterItemView = layoutManager.findViewByPosition(nextCloseIndex)
                if (nextAdapterItemView != null) {
                    val headerHeight = stickyHeaderView.measuredHeight
                    // Pushes the pinned header up as the next header approaches it. For example,
                    // with a header height of 80 and the next header's top at 50, yOffset = −30.
                    if (nextAdapterItemView.top < headerHeight) {
                        yOffset = -(headerHeight - nextAdapterItemView.top)
                    }
                }
            }
        }
        return yOffset
    }

    private fun getNextCloseHeaderIndex(
        firstVisibleItemPosition: Int,
        layoutManager: GridLayoutManager,
        recyclerViewAdapter: TimelineAdapter
    ): Int {
        // Scans at most one row ahead. For example, with first = 10, spanCount = 4 and itemCount =
        // 12, it checks positions 10 to 11 (min(14, 11) = 11) and returns the first header found,
        // or −1.
        val adapterLastItemPosition = recyclerViewAdapter.itemCount - 1
        // To fix IndexOutOfBounds Exception.
        val secondVisibleItemPosition = min(
            firstVisibleItemPosition + layoutManager.spanCount,
            adapterLastItemPosition
        )
        // Clamping can make the upper bound smaller than first; this check skips the scan in that
        // case.
        if (firstVisibleItemPosition <= secondVisibleItemPosition) {
            for (i in firstVisibleItemPosition..secondVisibleItemPosition) {
                if (recyclerViewAdapter.getItemViewType(i) == 0) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Available width = the RecyclerView's measured width + its start and end margins + start and
     * end padding − the text view's end padding − its end margin − its global left. When the
     * visible text width reaches that width, the text is cut with a trailing ellipsis.
     */
    private fun ellipsizeLocationText(locationTextView: TextView) {
        val locationViewRect = Rect()
        locationTextView.getGlobalVisibleRect(locationViewRect)
        val recyclerViewWidth = recyclerView.measuredWidth +
            if (recyclerView.layoutParams is ViewGroup.MarginLayoutParams) {
                (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).marginStart
            } else {
                0
            } +
            if (recyclerView.layoutParams is ViewGroup.MarginLayoutParams) {
                (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
            } else {
                0
            } + recyclerView.paddingStart +
            recyclerView.paddingEnd -
            locationTextView.paddingEnd -
            if (locationTextView.layoutParams is ViewGroup.MarginLayoutParams) {
                (locationTextView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
            } else {
                0
            } -
            locationViewRect.left
        if (locationViewRect.width() >= recyclerViewWidth) {
            locationTextView.text = TextUtils.ellipsize(
                locationTextView.text,
                locationTextView.paint,
                recyclerViewWidth.toFloat(),
                TextUtils.TruncateAt.END
            )
        }
    }

    fun draw(canvas: Canvas) {
        // Nothing has been bound before the first measureAndLayout call finds a header.
        currentHeader ?: return

        val recyclerViewAdapter = recyclerView.adapter as TimelineAdapter
        if (recyclerViewAdapter.isSelectionMode) {
            return
        }
        canvas.save()
        // The horizontal shift matches the grid's side inset for the current view mode, and the
        // vertical shift applies the push-up offset.
        canvas.translate(
            recyclerView.paddingLeft + Utils.getGridMinIntervalWidth(
                recyclerView.context,
                recyclerViewAdapter.currentViewMode
            ).toFloat(),
            yOffset
        )
        paint.color = recyclerView.context.getColor(R.color.LC13)
        // An opaque strip the width of the RecyclerView and the height of the header, so that
        // items scrolling underneath are hidden.
        canvas.drawRect(
            0f,
            0f,
            recyclerView.measuredWidth.toFloat(),
            stickyHeaderView.measuredHeight.toFloat(),
            paint
        )
        stickyHeaderView.draw(canvas)
        canvas.restore()
    }
}
