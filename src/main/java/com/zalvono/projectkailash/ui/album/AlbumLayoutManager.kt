/*
 * Lays out a fast-scroll grid in which the adapter's view type decides how many columns each
 * position spans. The constructor passes its arguments to the parent, then installs a span lookup
 * that asks the adapter for the type of each position as the grid measures it.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager

class AlbumLayoutManager : FastScrollGridLayoutManager {

    constructor(
        context: Context,
        adapter: AlbumAdapter,
        spanCount: Int,
        totalType: Int
    ) : super(context, adapter, spanCount, totalType) {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapter.getItemViewType(position)
                // View types 0 and 2 take the whole row
                return when (type) {
                    0 -> {
                        // The layout manager's span count is read on every call, so a later change
                        // to spanCount also changes what full-width items span.
                        this@AlbumLayoutManager.spanCount
                    }
                    2 -> {
                        this@AlbumLayoutManager.spanCount
                    }
                    else -> {
                        // Any other type fills one cell, so with spanCount 3, three such items
                        // share a row.
                        1
                    }
                }
            }

        }
    }

}
