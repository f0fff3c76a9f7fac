/*
 * Shows the MenuItem entries of a DialogProvider as RecyclerView rows: items with a submenu become
 * header rows, and all others become clickable rows that report clicks back through the provider's
 * onItemClick. The adapter keeps no list of its own and reads dialogProvider.data again for every
 * count, bind and divider draw. Attaching the adapter to a RecyclerView adds a decoration that
 * draws dividers below headers and between groups. A row whose itemId equals checkId shows the
 * check mark.
 */
package com.zalvono.projectkailash.ui

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemSheetHeaderBinding
import com.zalvono.projectkailash.databinding.ItemSheetMainBinding

class MainDialogAdapter(
    private val checkId: Int,
    private val dialogProvider: DialogProvider
) : RecyclerView.Adapter<MainDialogAdapter.AbstractViewHolder>() {

    companion object {
        private const val TITLE_ENABLED_ALPHA = 1.0f
        /**
         * Disabled rows dim both the title and the description to this opacity.
         */
        private const val TITLE_DISABLED_ALPHA = 0.3f
        /**
         * getItemViewType picks between these two view types using MenuItem.hasSubMenu().
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    abstract inner class AbstractViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun onBindViewHolder(item: MenuItem)
    }

    interface DialogProvider {
        val data: List<MenuItem>

        fun onItemClick(menuItem: MenuItem)
    }

    inner class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val divider = context.run {
            ContextCompat.getDrawable(this, R.drawable.divider)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // If the divider drawable cannot be loaded, no dividers are drawn.
            divider ?: return

            // Child index i is used directly as the data index, and the last item has no next
            // item, so no divider is drawn below it.
            for (i in 0 until parent.childCount) {
                val current = dialogProvider.data.getOrNull(i)
                val next = dialogProvider.data.getOrNull(i + 1) ?: continue

                // Divider below a header or between items of different groups
                if (current?.groupId != next.groupId || current.hasSubMenu()) {
                    // For data [header, A(group 1), B(group 1), C(group 2)], dividers go below the
                    // header and between B and C, but not between A and B. Each divider spans the
                    // full width, starting at the child's bottom and using the drawable's
                    // intrinsic height.
                    val top = parent.getChildAt(i).bottom
                    val bottom = top + divider.intrinsicHeight

                    divider.setBounds(0, top, parent.width, bottom)
                    divider.draw(c)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (dialogProvider.data[position].hasSubMenu()) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            val binding = ItemSheetHeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = ItemSheetMainBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return dialogProvider.data.size
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        val data = dialogProvider.data[position]
        holder.onBindViewHolder(data)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A new decoration is added every time the adapter is attached.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
    }

    /**
     * If any item has an icon, every row reserves icon space so that titles line up. This scans
     * the whole list on each item bind.
     */
    private fun iconReserved(): Boolean {
        return dialogProvider.data.any { it.icon != null }
    }

    private inner class HeaderViewHolder(itemView: ItemSheetHeaderBinding) :
        AbstractViewHolder(itemView.root) {

        private val sheetTitle = itemView.sheetTitle

        override fun onBindViewHolder(item: MenuItem) {
            sheetTitle.text = item.title
        }
    }

    private inner class ItemViewHolder(itemView: ItemSheetMainBinding) :
        AbstractViewHolder(itemView.root) {

        private val sheetCheck = itemView.sheetCheck
        private val sheetTitle = itemView.sheetTitle
        private val sheetDescription = itemView.sheetDescription
        private val sheetIconReserved = itemView.iconReserved
        private val sheetIcon = itemView.icon

        /**
         * Sets the row's enabled state and switches the text opacity between the two alpha
         * constants.
         */
        private fun setEnabled(isEnabled: Boolean) = itemView.run {
            this.isEnabled = isEnabled
            sheetTitle.alpha = if (isEnabled) TITLE_ENABLED_ALPHA else TITLE_DISABLED_ALPHA
            sheetDescription.alpha = if (isEnabled) TITLE_ENABLED_ALPHA else TITLE_DISABLED_ALPHA
        }

        override fun onBindViewHolder(item: MenuItem) {
            sheetTitle.text = item.title
            // The description is shown only for a non-null, non-empty tooltipText. The run block
            // returns Unit, so the elvis branch runs only when the chain yields null.
            item.tooltipText?.takeUnless(CharSequence::isEmpty)?.run {
                sheetDescription.visibility = View.VISIBLE
                sheetDescription.text = this
            } ?: run {
                sheetDescription.visibility = View.GONE
            }
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener {
                dialogProvider.onItemClick(item)
            }
            setEnabled(item.isEnabled)
            // Only the item whose itemId matches checkId shows the check mark.
            sheetCheck.visibility = if (item.itemId == checkId) View.VISIBLE else View.GONE
            sheetIconReserved.visibility = if (iconReserved()) View.VISIBLE else View.GONE
            // A null icon clears any image left over from a recycled row.
            sheetIcon.setImageDrawable(item.icon)
        }
    }
}
