/*
 * Draws a divider drawable under each visible RecyclerView child except the last. Each divider
 * spans the parent's padded width and is indented on the left by a start offset given in dp. That
 * offset is converted to pixels once, at construction. onDraw hands off to drawVertical, which
 * draws nothing when the drawable could not be loaded or fewer than two children are laid out.
 */
package com.zalvono.sylibx.sycertificatemanager.ui

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.sylibx.sycertificatemanager.R

class CertificateItemDecoration(context: Context,
                                paddingStart: Int = 0) : RecyclerView.ItemDecoration() {
    private val divider = ContextCompat.getDrawable(context, R.drawable.divider)
    private val paddingStart = paddingStart.dpToPx(context)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(c, parent)
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount = parent.childCount - 1
        if (childCount <= 0) return
        // No divider is drawn below the last child
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin. No item offsets are
            // reserved, so it is drawn over whatever space follows.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left + paddingStart, top, right, bottom)
            divider.draw(c)
        }
    }

    private fun Int.dpToPx(context: Context) : Int {
        // For example, 16 dp at density 2.0 gives 32 px, and a fractional result is truncated by
        // toInt.
        return (this * context.resources.displayMetrics.density).toInt()
    }
}
