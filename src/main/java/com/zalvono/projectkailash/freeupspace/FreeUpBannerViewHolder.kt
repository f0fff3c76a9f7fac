/*
 * Banner row holder that exposes the sort button and description view. It forwards sort-button
 * taps to a caller-supplied OnSortBtnClickCallback.
 */
package com.zalvono.projectkailash.freeupspace

import android.widget.ImageView
import android.widget.TextView

import com.zalvono.projectkailash.databinding.ItemFreeUpBannerBinding

class FreeUpBannerViewHolder(binding: ItemFreeUpBannerBinding): AbsFreeUpPreviewViewHolder(binding.root) {
    val sortBtn: ImageView = binding.btnSorting
    val description: TextView = binding.tvDescription

    fun setOnSortBtnClickListener(cb: OnSortBtnClickCallback) {
        // Each call replaces the previous click listener, so only the latest callback is invoked.
        sortBtn.setOnClickListener {
            cb.onSortBtnClinked()
        }
    }
}
