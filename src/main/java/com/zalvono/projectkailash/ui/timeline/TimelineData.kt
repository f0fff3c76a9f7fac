/*
 * Builds the list for a timeline grid that groups images by day, newest day first, with a date
 * header in front of each day. addItems counts images per day and gathers addresses per day. It
 * then rebuilds the flat list from all images and records the header positions in decoMap.
 * TimelineItemDeco reads decoMap to leave space above header rows and to draw each header as a
 * bitmap above its row.
 */
package com.zalvono.projectkailash.ui.timeline

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.core.util.keyIterator
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.HeaderTimelineBinding
import com.zalvono.projectkailash.datasource.items.ITimelineItem
import com.zalvono.projectkailash.datasource.items.TimelineHeader
import com.zalvono.projectkailash.datasource.items.TimelineImage
import com.zalvono.projectkailash.util.DateUtils
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.accumulate
import com.zalvono.projectkailash.util.addDummyItems
import java.time.LocalDate
import java.util.TreeMap

class TimelineData {
    // Using TreeMap to sort items by dates.
    private val timelineDates = TreeMap<LocalDate, Int>(compareByDescending { it })
    /**
     * Address summary per day, filled only while showLocation is true.
     */
    private val addressMap = hashMapOf<LocalDate, AddressData>()

    // Items keep in the order in which they are created or added.
    val imageItems = ArrayList<TimelineImage>()

    /**
     * Maps a position in the list returned by addItems to its header. The first column holds a
     * Date header and the rest of the row holds Dummy entries.
     */
    private val decoMap = SparseArray<TimelineHeader>()
    private val itemDeco = TimelineItemDeco(decoMap)
    var isAllItemsLoaded = false
    var showLocation = true

    fun clear() {
        timelineDates.clear()
        imageItems.clear()
        isAllItemsLoaded = false
    }

    /**
     * Returns the whole rebuilt list, not just the new items, so the caller must replace its
     * content with it. The slicing assumes imageItems are in the same newest-first day order as
     * timelineDates. Otherwise images end up under the wrong date.
     */
    fun addItems(newItems: List<TimelineImage>, isRecentlyAdded: Boolean = false): List<ITimelineItem> {
        if (newItems.isEmpty()) return emptyList()
        newItems.forEach { item ->
            // isRecentlyAdded determine which time to be used
            val date =
                if (isRecentlyAdded) {
                    // Here indexedTime is treated as milliseconds and turned into seconds; time is
                    // already used as seconds.
                    item.indexedTime / 1000L
                } else {
                    item.time
                }.toEpochDate()

            timelineDates.accumulate(date)

            if (showLocation) {
                item.address?.also {
                    (addressMap[date] ?: AddressData().also { addressMap[date] = it }).addAddress(it)
                }
            }
        }

        imageItems.addAll(newItems)
        decoMap.clear()

        return ArrayList<ITimelineItem>().also { ret ->
            var currentPosition = 0
            // For each day, a header is added at the current list size, then that day's images,
            // then the row is padded to the span size.
            timelineDates.iterator().forEach { entry ->
                if (currentPosition > ret.size) {
                    return@forEach
                }
                addHeader(decoMap, ret.size, entry.key, addressMap[entry.key])
                // protectedSubList clamps the range, so a count that runs past the stored images
                // takes only what exists.
                ret.addAll(imageItems.protectedSubList(currentPosition, currentPosition + entry.value))
                currentPosition += entry.value
                ret.addDummyItems(getSpanSize(), ret.size)
            }
        }
    }

    fun getOffset(): Int {
        return imageItems.size
    }

    fun addTimelineDecoration(gridView: VerticalGridView) {
        gridView.addItemDecoration(itemDeco)
    }

    fun isEmpty(): Boolean {
        return imageItems.isEmpty()
    }

    /**
     * Epoch seconds are turned into a UTC epoch day; for example, 172800 becomes day 2, which is
     * 1970-01-03.
     */
    private fun Long.toEpochDate(): LocalDate = LocalDate.ofEpochDay((this / 24L / 60L / 60L))

    private fun addHeader(
        headers: SparseArray<TimelineHeader>,
        position: Int,
        date: LocalDate,
        address: AddressData?
    ) {
        headers.put(position, TimelineHeader.Date(date, address))
        for (i in 1 until getSpanSize()) {
            headers.put(position + i, TimelineHeader.Dummy)
        }
    }

    private fun <T> List<T>.protectedSubList(fromIndex: Int, toIndex: Int): List<T> =
        subList(fromIndex.coerceAtLeast(0), toIndex.coerceAtMost(size))

    /**
     * Seven columns per row; header and row positions are computed from this value.
     */
    private fun getSpanSize() = 7

    //region TimelineItemDeco
    private class TimelineItemDeco(private val decoMap: SparseArray<TimelineHeader>) : RecyclerView.ItemDecoration() {
        companion object {
            /**
             * Number of rows drawn on each side of the focused row.
             */
            private const val HEADER_SEARCH_RANGE = 5
        }

        private var headerViewHolder: HeaderTimelineBinding? = null

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val context = view.context
            val layoutPosition = parent.getChildAdapterPosition(view)
            val resources = context.resources

            // Only positions found in decoMap get the extra top margin, which leaves room for the
            // header bitmap drawn above them.
            if (decoMap.get(layoutPosition) != null) {
                outRect.top = resources.getDimension(R.dimen.margin_bottom_folder_item).toInt()
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            // Draw only the headers around the focused row; fall back to all headers on failure.
            val layoutManager = parent.layoutManager
            val gridLayoutManager = layoutManager
            // The focused child is used, or else the view found by a rightward focus search; this
            // choice picks the row around which headers are drawn.
            val parentView = gridLayoutManager?.focusedChild ?: parent.focusSearch(View.FOCUS_RIGHT)

            runCatching {
                val focusedPosition = parent.getChildLayoutPosition(parentView)

                (focusedPosition / getSpanSize() - HEADER_SEARCH_RANGE).coerceAtLeast(0).let { start ->
                    for (i in start until (start + 2 * HEADER_SEARCH_RANGE)) {
                        drawHeader(i * getSpanSize(), parent, c)
                    }
                }
            }.onFailure {
                // If finding the focused position throws, every header in decoMap is tried
                // instead.
                decoMap.keyIterator().forEach { position ->
                    drawHeader(position, parent, c)
                }
            }
        }

        private fun drawHeader(headerPos: Int, parent: RecyclerView, c: Canvas) {
            // Dummy entries and empty positions draw nothing.
            val header = decoMap.get(headerPos) as? TimelineHeader.Date ?: return

            // Only headers whose row has a bound view holder are drawn, so rows that are not on
            // screen are skipped.
            parent.findViewHolderForAdapterPosition(headerPos)?.itemView?.let { item ->
                val headerViewHolder = this.headerViewHolder ?: initHeaderViewHolder(parent)

                // draw the header image
                headerViewHolder.let { holder ->
                    holder.tvDate.run {
                        text = DateUtils.getDateString(header.date)
                    }
                    header.addressData?.let { addressData ->
                        holder.separator.visibility = View.VISIBLE
                        holder.tvLocation.visibility = View.VISIBLE
                        holder.tvLocation.text = addressData.getAddressString()
                    } ?: kotlin.run {
                        holder.separator.visibility = View.GONE
                        holder.tvLocation.visibility = View.GONE
                    }

                    // TODO: improvement -- rebinding to screenshot each time, change the whole implementation
                    c.drawBitmap(
                        holder.screenshot,
                        item.x.toFloat(),
                        (item.top - holder.itemViewHeight).toFloat(),
                        null
                    )
                }
            }
        }

        private fun initHeaderViewHolder(parent: RecyclerView): HeaderTimelineBinding {
            val inflater = LayoutInflater.from(parent.context)
            val headerBinding = HeaderTimelineBinding.inflate(inflater, null, false)
            return headerBinding.also {
                headerViewHolder = it
            }
        }

        private fun getSpanSize() = 7

        /**
         * Valid only after screenshot has measured the root; in drawHeader, screenshot runs first
         * as the argument to drawBitmap.
         */
        private val HeaderTimelineBinding.itemViewHeight: Int
            get() = root.measuredHeight

        /**
         * The header laid out at its own size and drawn into a bitmap.
         */
        private val HeaderTimelineBinding.screenshot: Bitmap
            get() {
                // The root has no parent, so it is measured without limits and laid out at its
                // natural size before being captured.
                root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                root.layout(0, 0, root.measuredWidth, root.measuredHeight)
                // An empty header gives a one-pixel transparent bitmap, which draws nothing.
                return Utils.getScreenShot(root, 0, 0, root.measuredWidth, root.measuredHeight)
                    ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
    }
    //endregion
}
