/*
 * Rebuilds a horizontal row of tappable entries from an Android Menu and sizes the bottom sheet
 * that holds the row. invalidateMenu drops the old children and picks icon mode when more than two
 * items are visible. It then creates one themed TextView per visible item and, in text mode,
 * inserts a weighted spacer. adjustMenuHeight then sets or animates the height for that mode.
 * Clicks are routed to the hosting context when that context implements BottomSheetMenuCallback.
 */
package com.zalvono.projectkailash.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.toInt
import com.zalvono.projectkailash.util.withFixedFontScale

class BottomSheetMenuLayout : LinearLayout {

    /**
     * Resolved once from the theme in the constructor; if the attribute is missing the id is 0,
     * and setBackgroundResource(0) then clears the background.
     */
    private val selectableItemBackgroundBorderlessResId: Int

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
        selectableItemBackgroundBorderlessResId = outValue.resourceId
    }

    fun invalidateMenu(menu: Menu) {
        removeAllViews()
        // When the context does not implement the callback, the views are still built but tapping
        // them does nothing.
        val callback = context as? BottomSheetMenuCallback

        val visibleCount = getVisibleItemCount(menu)
        // Three or more visible items use icon mode with equal-width cells; one or two visible
        // items use text mode.
        val isIconMode = visibleCount > TEXT_STYLE_LIMIT
        val menuContext = getThemedContext(isIconMode)

        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.isVisible == false) continue

            val view = TextView(menuContext).apply {
                id = item.itemId
                text = item.title
                tooltipText = item.tooltipText
                visibility = if (item.isVisible == true) View.VISIBLE else View.GONE
                isEnabled = item.isEnabled == true

                // Borderless ripple background.
                setBackgroundResource(selectableItemBackgroundBorderlessResId)

                // Use item.icon as txtView.drawableTop.
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    if (isIconMode) { item.icon } else { null },
                    null,
                    null
                )

                // The selection is forwarded only after menuItemPreCondition accepts this item.
                setOnClickListener {
                    if (callback != null && callback.menuItemPreCondition(item)) {
                        callback.onActionModeMenuItemSelected(item)
                    }
                }
            }

            addView(view)

            if (isIconMode) {
                view.updateWeight()
            }
        }

        // The spacer takes all free width. With two items it is inserted at index 1 and pushes
        // them to opposite ends; with one item it is inserted at index 0 and pushes that item to
        // the end.
        if (!isIconMode) {
            addPlaceHolder(childCount / 2)
        }

        adjustMenuHeight(isIconMode)
    }

    private fun adjustMenuHeight(isIconMode: Boolean) {
        val desiredHeight = getDesiredMenuHeight(isIconMode)

        // Repeated calls in the same mode leave the height alone once the measured height already
        // matches.
        if (height == desiredHeight) {
            return
        }

        // The parent must be a view that carries a BottomSheetBehavior inside a CoordinatorLayout,
        // because BottomSheetBehavior.from throws otherwise; a null parent fails the cast.
        val parent = parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        val expanded = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
        // Only an expanded sheet animates, over 100 ms, so the visible resize is smooth; a
        // collapsed or hidden sheet jumps straight to the new height.
        if (expanded) {
            ValueAnimator.ofInt(height, desiredHeight).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    layoutParams.height = animation.animatedValue as Int
                    requestLayout()
                }
                duration = 100L
                start()
            }
        } else {
            layoutParams.height = desiredHeight
            requestLayout()
        }
    }

    private fun addPlaceHolder(insertAt: Int) {
        View(context).also { addView(it, insertAt) }.updateWeight()
    }

    private fun getDesiredMenuHeight(isIconMode: Boolean): Int {
        return if (isIconMode) {
            context.resources.getDimensionPixelSize(R.dimen.selection_mode_icon_menu_height)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.selection_mode_text_menu_height)
        }
    }

    private fun getThemedContext(isIconMode: Boolean): Context {
        val context = context.withFixedFontScale()
        return if (isIconMode) {
            ContextThemeWrapper(context, R.style.BottomToolMenuIconItem)
        } else {
            ContextThemeWrapper(context, R.style.BottomToolMenuTextItem)
        }
    }

    /**
     * Zero width with weight 1 makes such children share the row's free width equally. The cast
     * holds because addView gives children of this LinearLayout its default LayoutParams type, and
     * reassigning layoutParams requests a new layout.
     */
    private fun View.updateWeight() {
        (layoutParams as LayoutParams).apply {
            gravity = Gravity.CENTER
            width = 0
            weight = 1f
        }.let { layoutParams = it }
    }

    /**
     * Sums the converted isVisible flag of every menu item so the mode is known before any view is
     * built.
     */
    private fun getVisibleItemCount(menu: Menu): Int {
        var count = 0
        for (i in 0 until menu.size()) {
            count += menu.getItem(i).isVisible.toInt()
        }
        return count
    }

    companion object {
        private const val TEXT_STYLE_LIMIT = 2
    }

    interface BottomSheetMenuCallback {
        fun menuItemPreCondition(menu: MenuItem): Boolean
        fun onActionModeMenuItemSelected(menu: MenuItem?)
    }
}
