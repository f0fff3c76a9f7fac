/*
 * A GridLayoutManager that estimates vertical scroll offset and range from measured row heights,
 * so a scrollbar can track position more closely than the default estimate. Heights are sampled
 * per view type while the list scrolls. computeVerticalScrollRange adds up row heights over all
 * adapter positions, records a running offset per position in positionTable and caches the total.
 * computeVerticalScrollOffset adds the first visible child's scrolled-away part to that position's
 * table entry. Adapter changes drop the cached range and table, and every path falls back to
 * GridLayoutManager's own values when heights or table entries are missing.
 */
package com.zalvono.projectkailash.widget.fastscroll

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class FastScrollGridLayoutManager(
    context: Context,
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    spanCount: Int,
    /** Number of item view types whose heights are measured */
    var totalType: Int = 1,
    /**
     * Enable this improve precision if each item would not change in height
     */
    var isChildSizeFixed: Boolean = true,
) : GridLayoutManager(context, spanCount) {

    /**
     * When the adapter implements this, init installs a span lookup that delegates both span size
     * and span index to the adapter.
     */
    interface FastScrollSpanSizeLookup {
        fun isFullSpan(position: Int): Boolean
        fun getSpanIndex(position: Int, spanCount: Int): Int
    }

    /**
     * Maps a view type to its measured height, including vertical margins.
     */
    private val childSizesMap = mutableMapOf<Int, Int>()
    /**
     * Zero means the range is not computed yet, or could not be computed.
     */
    private var preciseVerticalScrollRange = 0
    // Vertical offset of each adapter position, filled while computing the scroll range
    private var positionTable = Array<Int?>(0) { null }

    init {
        // Each range callback routes to onChanged, which clears the cached range and reallocates
        // the table at the current item count. Measured heights are kept unless isChildSizeFixed
        // is false.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (!isChildSizeFixed) {
                    resetChildSize()
                }
                preciseVerticalScrollRange = 0
                positionTable = arrayOfNulls(adapter.itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                onChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                onChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                onChanged()
            }
        })

        if (adapter is FastScrollSpanSizeLookup) {
            spanSizeLookup = object : SpanSizeLookup() {
                init {
                    isSpanIndexCacheEnabled = true
                    isSpanGroupIndexCacheEnabled = true
                }

                override fun getSpanSize(position: Int): Int {
                    // A full-span item takes the whole row; every other item takes one span.
                    return if ((adapter as FastScrollSpanSizeLookup).isFullSpan(position)) this@FastScrollGridLayoutManager.spanCount else 1
                }

                override fun getSpanIndex(position: Int, spanCount: Int): Int {
                    return (adapter as FastScrollSpanSizeLookup).getSpanIndex(position, spanCount)
                }
            }
        }
    }

    fun resetChildSize() {
        childSizesMap.clear()
    }

    override fun onScrollStateChanged(state: Int) {
        // Measuring happens only while dragging or settling, not when idle.
        if (state == RecyclerView.SCROLL_STATE_IDLE) return
        // Once totalType types have heights, further scrolling does no measuring.
        if (childSizesMap.size >= totalType) return // Skip if all view types has been measured before

        for (i in 0 until childCount) { // Get sizes of different view types
            val childAt = getChildAt(i) ?: continue
            val type = adapter.getItemViewType(getPosition(childAt))
            if (childSizesMap[type] == null) {
                // For example, a decorated height of 200 with top and bottom margins of 8 gives
                // 216.
                val height =
                    (getDecoratedMeasuredHeight(childAt) + ((childAt.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0)) + ((childAt.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                        ?: 0)
                // A zero height is not stored, so a later child of the same type can supply the
                // height.
                if (height > 0) {
                    childSizesMap[type] = height
                }
            }
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0 || state.itemCount == 0) return 0
        val position = findFirstVisibleItemPosition()
        val child = findViewByPosition(position)

        // Distance the first visible child is scrolled past, plus its top margin. For example, y
        // of -40 and a top margin of 8 give 48.
        val currentOffset = (-(child?.y?.toInt() ?: 0)) + (child?.run { (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin } ?: 0)

        return try {
            if (preciseVerticalScrollRange == 0) {
                super.computeVerticalScrollOffset(state)
            } else {
                // A null entry means the range walk has not reached this position.
                positionTable[position]?.let {
                    currentOffset + it
                } ?: super.computeVerticalScrollOffset(state)
            }
        } catch (e: IndexOutOfBoundsException) {
            super.computeVerticalScrollOffset(state)
        }
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        if (childCount == 0 || state.itemCount == 0) return 0
        if (preciseVerticalScrollRange == 0) {
            val adapterItemCount = adapter.itemCount
            // A zero result is not cached, so the walk is retried on the next call.
            getVerticalRangeToPosition(adapterItemCount).takeIf { it != 0 }
                ?.let { preciseVerticalScrollRange = it }
                ?: return super.computeVerticalScrollRange(state)
        }
        return preciseVerticalScrollRange
    }

    /**
     * Adds a row's height only when a new row starts. With spanCount 3, span 1 per item and a
     * height of 100, positions 0 to 3 get entries 0, 100, 100 and 100, and the range ends at 200.
     */
    private fun getVerticalRangeToPosition(nextPosition: Int): Int {
        return try {
            var range = 0
            var i = 0
            var accumulatedSpan = 0
            while (i < nextPosition) {
                positionTable[i] = range
                val spanSize = spanSizeLookup.getSpanSize(i)
                // A new row starts at the first item, or when this item's span no longer fits in
                // the current row.
                if (accumulatedSpan == 0 || (accumulatedSpan + spanSize) > spanCount) {
                    val type = adapter.getItemViewType(i)
                    // An unmeasured view type makes the whole range unknown, which is signalled by
                    // returning 0.
                    range += childSizesMap[type] ?: return 0
                    accumulatedSpan = 0
                }
                accumulatedSpan += spanSize
                i++
            }
            range
        } catch (e: IndexOutOfBoundsException) {
            // The table starts empty, so the first write can throw. Resizing it here to the item
            // count lets a later call fill it.
            positionTable = arrayOfNulls(adapter.itemCount)
            0
        }
    }
}
