/*
 * Holds the views of the empty-album cell and forwards add-button taps to an optional callback
 * fixed at creation; with no callback, a tap does nothing. The adapter sets the content, and
 * setImageMarginTop moves the image container.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemAlbumEmptyViewBinding

class AlbumEmptyViewHolder(binding: ItemAlbumEmptyViewBinding, callback: OnAddButtonCallback? = null) : RecyclerView.ViewHolder(binding.root) {

  private val context: Context = binding.root.context
  var addBtn: TextView = binding.addBtn
  var tvNoItems: TextView = binding.tvNoItems
  var emptyImage: ImageView = binding.emptyImage
  var container: View = binding.emptyImageContainer

  init {
    addBtn.setOnClickListener { callback?.onAddButtonClicked() }
  }

  fun setImageMarginTop(@DimenRes resDimenId: Int) {
    val params = container.layoutParams as ViewGroup.MarginLayoutParams
    // Edits the container's layout params in place. The cast requires margin-carrying params, and
    // the pixel size is truncated to an Int.
    params.topMargin = context.resources.getDimension(resDimenId).toInt()
  }

  interface OnAddButtonCallback {
    fun onAddButtonClicked()
  }
}
