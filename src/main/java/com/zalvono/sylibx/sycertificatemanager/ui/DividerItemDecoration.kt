/*
 * Puts a divider line between list rows. getItemOffsets reserves the drawable's intrinsic height
 * under every row but the last, and onDraw paints the drawable in that space. Both use isLast, so
 * the gap and the line always agree. A drawable that fails to load makes both do nothing.
 */
package com.zalvono.sylibx.sycertificatemanager.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable below every child but the last one, across the list's padded width, and
 * leaves room for it under each such child.
 */
class DividerItemDecoration(context: Context, @DrawableRes dividerRes: Int) : RecyclerView.ItemDecoration() {
    private val divider = ContextCompat.getDrawable(context, dividerRes)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starts below the child's bottom margin and follows its translationY, so the line
            // moves with a row during item animations. Example: bottom 200, margin 8, no
            // translation and a 2 px drawable give bounds from 208 to 210.
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider
        if (divider == null || isLast(view, parent, state)) {
            outRect.setEmpty()
        } else {
            // A drawable without an intrinsic height reports -1, which is clamped to zero here.
            outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(0))
        }
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as a row being removed, counts as last and gets no
        // divider. state.itemCount is the count for the current layout pass.
        return position == RecyclerView.NO_POSITION || position == state.itemCount - 1
    }
}
