/*
 * Holds the views of a preview-list header row: the whole-row touch area, a title, and a toggle
 * image that setChecked drives directly.
 */
package com.zalvono.projectkailash.freeupspace

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvono.projectkailash.databinding.ItemFreeUpHeaderBinding
import com.zalvono.projectkailash.widget.ToggleImageView

class FreeUpHeaderViewHolder(binding: ItemFreeUpHeaderBinding) : AbsFreeUpPreviewViewHolder(binding.root) {
    val touchArea: ConstraintLayout = binding.root
    val checkBox: ToggleImageView = binding.cbSelect
    val title: TextView = binding.title
    fun setChecked(checked: Boolean) {
        checkBox.setChecked(checked)
    }
}
