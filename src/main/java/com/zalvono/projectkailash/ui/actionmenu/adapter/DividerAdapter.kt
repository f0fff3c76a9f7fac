/*
 * Supplies one row inflated from the divider layout, with nothing bound, so the row looks the same
 * every time.
 */
package com.zalvono.projectkailash.ui.actionmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemDividerBinding

class DividerAdapter : RecyclerView.Adapter<DividerAdapter.DividerViewHolder>() {

    class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DividerViewHolder {
        val binding = ItemDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DividerViewHolder(binding.root)
    }

    override fun getItemCount(): Int = 1

    /**
     * Empty because the divider has no data to show.
     */
    override fun onBindViewHolder(holder: DividerViewHolder, position: Int) {
    }
}
