/*
 * Feeds the chip list in `CandidateEditLayout` with one row per candidate, plus one extra last row
 * that only reserves space. `CandidateEditLayout` finds that last row by its tag and draws its
 * real edit text there. Clicking a chip makes it the manager's focused candidate and restyles the
 * chips.
 */
package com.zalvono.projectkailash.widget.candidate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemCandidateSelectedItemBinding
import com.zalvono.projectkailash.util.Utils

class CandidateEditLayoutAdapter(
        private val candidateManager: CandidateManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the candidate count is the edit-text slot; for three candidates,
        // that is position 3.
        return if (position < candidateManager.candidateList.size) TYPE_CANDIDATE_ITEM else TYPE_EDIT_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCandidateSelectedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CandidateItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The extra row is the edit-text slot, so the count is never below one.
        return candidateManager.candidateList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_CANDIDATE_ITEM && holder is CandidateItemViewHolder) {
            val item = candidateManager.candidateList[position]
            holder.title.text = item.displayedName

            // Focus is matched by display name, so every chip sharing that name is highlighted.
            val focused = item.displayedName == candidateManager.currentFocus?.displayedName
            holder.setFocused(focused)

            holder.itemView.setOnClickListener {
                candidateManager.currentFocus = item
                // Refreshes only the chip rows; the placeholder row after them is not rebound.
                notifyItemRangeChanged(0, candidateManager.candidateList.size)
            }
        } else {
            // edit_text item
            with(holder.itemView) {
                // `CandidateEditLayout.onLayout` searches for this exact tag, and it equals
                // `TAG_EDIT_TEXT`.
                tag = "edit_text"
                layoutParams.apply {
                    width = Utils.dp2px(EDIT_TEXT_WIDTH_DP, context)
                }
                // Invisible rather than gone, so the slot still takes 100 dp in the wrapping rows.
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Ids equal positions, so a candidate's id shifts when an earlier one is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class CandidateItemViewHolder(
            binding: ItemCandidateSelectedItemBinding
    ): RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.selectedTitle

        fun setFocused(focused: Boolean) {
            title.setTextColor(ContextCompat.getColor(title.context, if (focused) R.color.LC4 else R.color.AC4))
            title.setBackgroundResource(if (focused) R.drawable.bg_candidate_selected_focused else R.drawable.bg_candidate_selected)
        }
    }

    companion object {
        private const val TYPE_CANDIDATE_ITEM = 0
        private const val TYPE_EDIT_TEXT = 1

        const val TAG_EDIT_TEXT = "edit_text"

        private const val EDIT_TEXT_WIDTH_DP = 100f
    }
}
