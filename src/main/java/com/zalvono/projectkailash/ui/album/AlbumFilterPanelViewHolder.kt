/*
 * Binds the album filter header. The label comes from the filter type's string resource, taps on
 * the filter section and the sorting button go to an optional callback, and the sorting button is
 * hidden when sorting isn't supported. With a null callback, both taps have no effect.
 */
package com.zalvono.projectkailash.ui.album

import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemAlbumFilterPanelBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.util.toVisibility

class AlbumFilterPanelViewHolder(binding: ItemAlbumFilterPanelBinding) : RecyclerView.ViewHolder(binding.root) {

  private val filterText = binding.tvAlbumFilter
  private val filterSection = binding.filterSection
  private val sortingButton = binding.btnSorting

  fun onBindViewHolder(supportSorting: Boolean, filterType: PreferenceManager.AlbumFilterType, callback: OnFilterButtonCallback?) {
    filterText.setText(filterType.stringRes)
    filterSection.setOnClickListener { callback?.onFilterClicked() }
    sortingButton.setOnClickListener { callback?.onSortingClicked() }
    sortingButton.visibility = supportSorting.toVisibility()
  }

  interface OnFilterButtonCallback {
    fun onFilterClicked()
    fun onSortingClicked()
  }
}
