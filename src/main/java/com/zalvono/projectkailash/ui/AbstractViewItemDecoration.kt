package com.zalvono.projectkailash.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.util.Utils

/**
 * Draws a snapshot of the header view above the first adapter item. Call generateScreenShot()
 * before the first onDraw, or reading the lateinit bitmap throws.
 */
abstract class AbstractViewItemDecoration(private val view: View) : RecyclerView.ItemDecoration() {

    private lateinit var viewScreenShot: Bitmap

    fun generateScreenShot() {
        view.measure(
            View.MeasureSpec.getSize(view.measuredWidth),
            View.MeasureSpec.getSize(view.measuredHeight)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        viewScreenShot = Utils.getScreenShot(view, 0, 0, view.measuredWidth, view.measuredHeight) ?: return
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Can be RecyclerView.NO_POSITION (-1) for a removed view; overrides receive it unchanged.
        val position = parent.getChildAdapterPosition(view)
        outRect.top = getTopOffset(position)
        outRect.bottom = getBottomOffset(position)
        outRect.left = getLeftOffset(position)
        outRect.right = getRightOffset(position)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Nothing is drawn once the item at position 0 has no view holder, so the header scrolls
        // away with it.
        val itemView = parent.findViewHolderForAdapterPosition(0)?.itemView ?: return
        // y = first item top - header height - margin, e.g. 120 - 100 - 20 = 0.
        c.drawBitmap(
            viewScreenShot,
            itemView.x,
            itemView.top.toFloat() - view.measuredHeight - getHeaderMarginBottom(),
            null
        )
    }

    /**
     * By default, the header position will be visible right on top of the first item.
     * Override this offset if the items need to be shifted vertically.
     *
     * Note that this will affect all items.
     */
    protected open fun getTopOffset(position: Int): Int = getHeaderHeight()

    protected open fun getBottomOffset(position: Int): Int = 0

    protected open fun getLeftOffset(position: Int): Int = 0

    protected open fun getRightOffset(position: Int): Int = 0

    /**
     * Get the margin between the header and the first item vertically.
     */
    protected open fun getHeaderMarginBottom(): Int = 0

    /**
     * Get the height to offset the first item, based on the header view's height.
     */
    protected fun getHeaderHeight() = view.measuredHeight

}
