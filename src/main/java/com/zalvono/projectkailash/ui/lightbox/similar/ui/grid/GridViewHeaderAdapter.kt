/*
 * Supplies a single header row for the grid of similar photos, with its text built from a string
 * resource and the count that Provider returns. The count is read only when the row is bound, so
 * the host must notify this adapter to show a new number.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemSimilarGridHeaderDescBinding

class GridViewHeaderAdapter(private val provider: Provider) : RecyclerView.Adapter<GridViewHeaderAdapter.DescriptionViewHolder>() {
    fun interface Provider {
        fun count(): Int
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSimilarGridHeaderDescBinding.inflate(inflater, parent, false)

        return DescriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        // provider.count() is called again on each bind and passed as the string's format
        // argument.
        holder.description.text = holder.description.context.getString(R.string.str_similar_grid_view_description_plural, provider.count())
    }

    /**
     * The count is always 1, whatever the provider's count is, including zero.
     */
    override fun getItemCount(): Int = 1

    inner class DescriptionViewHolder(binding: ItemSimilarGridHeaderDescBinding) : RecyclerView.ViewHolder(binding.root) {
        val description: TextView = binding.description
    }
}
