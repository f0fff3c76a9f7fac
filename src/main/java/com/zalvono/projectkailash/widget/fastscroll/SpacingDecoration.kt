/*
 * Sets left, right and bottom offsets for each grid cell from its span position alone, so the gaps
 * between columns equal spacing and every column loses about the same width. RecyclerView asks for
 * these offsets for each child during layout, and nothing is kept between calls.
 */
package com.zalvono.projectkailash.widget.fastscroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces grid items [spacing] pixels apart, with [spacing] on the outer edges as well. Callers pull
 * the list out by [spacing] on both sides with negative margins, so the outer columns reach the
 * parent's edges and only the gaps between items remain. For example, with 3 columns and spacing
 * 9 the columns get left/right offsets 9/3, 6/6 and 3/9.
 */
class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
        // With no grid, or with an item that has no span position yet (a negative spanIndex), the
        // item gets spacing on the left, right and bottom, like a one-column grid.
        if (layoutManager == null || layoutParams == null || layoutParams.spanIndex < 0) {
            outRect.set(spacing, 0, spacing, spacing)
            return
        }
        val spanCount = layoutManager.spanCount
        val column = layoutParams.spanIndex
        // A full-span item, such as a header, starts at column 0 and gets the full spacing on both
        // sides.
        val lastColumn = column + layoutParams.spanSize
        // Multiplying before dividing keeps rounding small. With spacing 8 and 3 columns, column 2
        // gets a left offset of 8 - 16 / 3 = 3, not 8 - 2 * (8 / 3) = 4. Top stays 0, so rows are
        // kept apart only by the bottom offset.
        outRect.set(
            spacing - column * spacing / spanCount,
            0,
            lastColumn * spacing / spanCount,
            spacing
        )
    }
}
