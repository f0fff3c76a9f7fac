/*
 * Shows one header row with a title string resource and can push it down by a top margin given in
 * dp. The margin is applied once, when the holder is created, not on each bind.
 */
package com.zalvono.projectkailash.ui.actionmenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemLoginHistoryTitleBinding
import com.zalvono.projectkailash.util.Utils

class MenuHeaderAdapter(val title: Int, private val marginTop: Float = 0f) :
    RecyclerView.Adapter<MenuHeaderAdapter.TitleViewHolder>() {
    inner class TitleViewHolder(val binding: ItemLoginHistoryTitleBinding, marginTop: Float) :
        RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.title

        init {

            // A margin of zero or less keeps whatever top margin the inflated layout already has.
            if (marginTop > 0f) {
                val lp = itemView.layoutParams
                // Inflating with the parent and attachToRoot false gives layout params made by the
                // RecyclerView, so this check normally passes.
                if (lp is RecyclerView.LayoutParams) {
                    // The dp value is converted to pixels for the item's own context.
                    lp.topMargin = Utils.dp2px(marginTop, itemView.context)
                    // The params are reassigned so the view picks up the new margin on its next
                    // layout.
                    itemView.layoutParams = lp
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TitleViewHolder {
        val binding =
            ItemLoginHistoryTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TitleViewHolder(binding, marginTop)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.title.setText(title)
    }

    override fun getItemCount(): Int = 1
}
