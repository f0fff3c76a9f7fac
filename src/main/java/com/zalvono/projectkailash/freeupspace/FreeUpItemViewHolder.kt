/*
 * Caches the views of one free-up-space item from its view binding once, at construction, so
 * whoever binds the item can set its images, extra text, touch panel and check state without
 * looking the views up again.
 */
package com.zalvono.projectkailash.freeupspace

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalvono.projectkailash.databinding.ItemFreeUpImageBinding
import com.zalvono.projectkailash.widget.ToggleImageView

class FreeUpItemViewHolder(binding: ItemFreeUpImageBinding) :
    AbsFreeUpPreviewViewHolder(binding.root) {

    val imageView: ImageView = binding.thumbImage
    val errorIndicator: ImageView = binding.errorIndicator
    val videoIcon: ImageView = binding.infoImage
    val checkBox: ToggleImageView = binding.check
    val additionalText: TextView = binding.additionalText
    val touchPanel: View = binding.touchPanel

    fun setChecked(isChecked: Boolean) {
        checkBox.isChecked = isChecked
    }

}
