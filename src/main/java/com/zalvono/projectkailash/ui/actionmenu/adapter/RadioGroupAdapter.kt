/*
 * Base for single-choice lists. Subclasses supply the item count, each row's title, the current
 * selected index and what to do on selection. This class binds each row's title and check mark,
 * and handles clicks. A click calls onItemSelected and then rebinds every row, so the check mark
 * moves to the index the subclass now reports.
 */
package com.zalvono.projectkailash.ui.actionmenu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemActionMenuRadioBinding
import com.zalvono.projectkailash.util.toVisibility

abstract class RadioGroupAdapter : RecyclerView.Adapter<RadioGroupAdapter.RadioItemViewHolder>() {

    /**
     * Read again on every bind; a value that matches no position leaves every row unchecked.
     */
    abstract val selectedIndex: Int

    protected abstract fun getTitle(context: Context, position: Int): String

    abstract fun onItemSelected(position: Int)

    class RadioItemViewHolder(val binding: ItemActionMenuRadioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.title
        val ivChecked: ImageView = binding.radioBtnChecked
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RadioItemViewHolder {
        val binding =
            ItemActionMenuRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RadioItemViewHolder, position: Int) {
        holder.tvTitle.text = getTitle(holder.tvTitle.context, position)
        // Only the row whose position equals selectedIndex shows its check image.
        holder.ivChecked.visibility = (position == selectedIndex).toVisibility(false)
        holder.itemView.setOnClickListener {
            // The subclass updates its state first, so the rebind below sees the new
            // selectedIndex.
            onItemSelected(position)
            notifyItemRangeChanged(0, itemCount)
        }
    }
}
