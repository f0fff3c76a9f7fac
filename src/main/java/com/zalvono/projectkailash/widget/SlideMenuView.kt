/*
 * Shows a vertical grid menu with one row per PageType, in declaration order. Every row view
 * shares one focus listener. On each focus change, the listener remembers the row whose focus
 * changed. Once the grid as a whole has lost focus, it marks only that row's child with the custom
 * drawable state, so the last-used entry stays highlighted. While any row holds focus, every
 * child's custom state is cleared.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemSideMenuBinding
import com.zalvono.projectkailash.ui.main.PageType

class SlideMenuView : VerticalGridView {

    /**
     * One instance is shared by all rows, so selectedPosition keeps its value as focus moves
     * between them.
     */
    private val hasFocusListener = HasFocusListener(this)

    constructor(context: Context) : super(context) {
        adapter = SlideMenuAdapter()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        adapter = SlideMenuAdapter()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        adapter = SlideMenuAdapter()
    }

    private class HasFocusListener(
        private val view: SlideMenuView,
    ) : OnFocusChangeListener {

        private var selectedPosition = 0

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Posted so that hasFocus is read after the current focus change has finished, not
            // partway through it.
            view.post {
                (v.tag as? PageType)?.let { selectedPosition = it.ordinal }
                val viewHasFocus = view.hasFocus()

                // Example: leaving the grid from the third row sets selectedPosition to 2 when
                // that row loses focus, so only child 2 gets true. Focusing the grid again sets
                // every child to false.
                for (i in 0 until view.childCount) {
                    (view.getChildAt(i) as? ICustomStateView)?.setCustomState(
                        !viewHasFocus && i == selectedPosition,
                    )
                }

                view.invalidate()
            }
        }
    }

    private inner class SlideMenuAdapter : RecyclerView.Adapter<SlideMenuAdapter.HeaderViewHolder>() {

        /**
         * Adapter positions match PageType ordinals, and the focus listener compares child indexes
         * with those ordinals.
         */
        private val items = PageType.values().toList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
            HeaderViewHolder(
                ItemSideMenuBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )

        override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) =
            holder.onBind(items[position])

        override fun getItemCount() = items.size

        private inner class HeaderViewHolder(binding: ItemSideMenuBinding) : RecyclerView.ViewHolder(binding.root) {

            private val icon: ImageView = binding.iconView

            private val title: TextView = binding.titleView

            init {
                itemView.onFocusChangeListener = hasFocusListener
            }

            fun onBind(type: PageType) {
                itemView.tag = type
                icon.setImageResource(type.iconId)
                title.setText(type.title)
            }
        }
    }
}
