/*
 * Shows one settings row with a fixed title resource and a changeable summary string, and passes
 * row clicks to an optional listener. Callers change the text through changeSummary, which stores
 * the new summary and notifies the single row so it rebinds. The title never changes after
 * construction.
 */
package com.zalvono.projectkailash.ui.actionmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemSettingBinding

class ListPrefAdapter(
    private val title: Int,
    private var summary: String,
    private val onClickListener: View.OnClickListener? = null
) : RecyclerView.Adapter<ListPrefAdapter.ListPrefItemViewHolder>() {
    data class ListPrefItemViewHolder(val binding: ItemSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.title
        val tvSummary: TextView = binding.summary
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListPrefItemViewHolder {
        val binding =
            ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListPrefItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListPrefItemViewHolder, position: Int) {
        holder.tvTitle.setText(title)
        holder.tvSummary.setText(summary)
        // The click handler is set again on each bind; with a null listener the tap has no effect.
        holder.itemView.setOnClickListener { onClickListener?.onClick(it) }
    }

    override fun getItemCount(): Int = 1

    fun changeSummary(newSummary: String) {
        summary = newSummary
        // With itemCount fixed at 1, this marks just row 0 for rebinding, which reads the updated
        // summary.
        notifyItemRangeChanged(0, itemCount)
    }
}
