/*
 * Adds horizontal gaps around the covers of a smart album row, mirrored for right-to-left layouts.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal smart album cover row: the first cover gets the spacing on its
 * leading side and every cover gets it on its trailing side, so the gaps between covers and at
 * both ends are equal. Leading and trailing follow the layout direction of the context.
 */
class SmartAlbumCoverItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Zero until setSpacing is called, so no gap is added before then.
     */
    private var spacing = 0

    fun setSpacing(spacing: Int) {
        this.spacing = spacing
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view being removed reports NO_POSITION (-1), which is not 0, so it gets only the
        // trailing gap.
        val position = parent.getChildAdapterPosition(view)
        val leading = if (position == 0) spacing else 0
        // Example: with spacing 16 in a left-to-right layout, item 0 gets left 16 and right 16,
        // and item 1 gets left 0 and right 16.
        val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (isRtl) {
            // In right-to-left the sides swap: the trailing gap goes on the left and the first
            // cover's leading gap goes on the right.
            outRect.set(spacing, 0, leading, 0)
        } else {
            outRect.set(leading, 0, spacing, 0)
        }
    }
}
