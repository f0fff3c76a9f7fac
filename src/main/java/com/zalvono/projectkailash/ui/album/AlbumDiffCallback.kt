/*
 * Tells DiffUtil how an album list changed when the list may begin with up to two header cells: a
 * smart-album cell at index 0 and a filter panel after it. The list sizes add the header count,
 * and album positions subtract it before indexing the lists. Any comparison that touches the
 * smart-album index reports the same item with the same contents. Any comparison that touches the
 * filter index reports a different item, so DiffUtil treats the panel as removed and reinserted.
 */
package com.zalvono.projectkailash.ui.album

import androidx.recyclerview.widget.DiffUtil
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.util.toInt

class AlbumDiffCallback(
  private val mOldAlbumList: List<AlbumTable>,
  private val mNewAlbumList: List<AlbumTable>,
  private val hasSmartAlbum: Boolean = false,
  private val hasFilter: Boolean = false,
) : DiffUtil.Callback() {

  private fun getSmartAlbumIndex(): Int {
    return if (hasSmartAlbum) {
      0
    } else {
      -1
    }
  }

  /**
   * The filter comes after the smart album, at index 1 when the smart album is present, at 0 when
   * it is not, and -1 when there is no filter.
   */
  private fun getAlbumFilterIndex(): Int {
    return if (hasFilter) {
      hasSmartAlbum.toInt()
    } else {
      -1
    }
  }

  private fun getHeaderCount(): Int {
    return hasSmartAlbum.toInt() + hasFilter.toInt()
  }

  override fun getOldListSize() = mOldAlbumList.size + getHeaderCount()

  override fun getNewListSize() = mNewAlbumList.size + getHeaderCount()

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    if (hasSmartAlbum && (
        oldItemPosition == getSmartAlbumIndex() ||
          newItemPosition == getSmartAlbumIndex()
        )
    ) {
      // always update smart album
      return true
    }
    if (hasFilter && (
        oldItemPosition == getAlbumFilterIndex() ||
          newItemPosition == getAlbumFilterIndex()
        )
    ) {
      // always update filter panel
      return false
    }

    // With both headers present, position 2 maps to album index 0, and albums match by id.
    return mOldAlbumList[oldItemPosition - getHeaderCount()].id == mNewAlbumList[newItemPosition - getHeaderCount()].id
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    if (hasSmartAlbum && (
        oldItemPosition == getSmartAlbumIndex() ||
          newItemPosition == getSmartAlbumIndex()
        )
    ) {
      // always display smart album
      return true
    }
    if (hasFilter && (
        oldItemPosition == getAlbumFilterIndex() ||
          newItemPosition == getAlbumFilterIndex()
        )
    ) {
      // always update filter panel
      return false
    }

    return mOldAlbumList[oldItemPosition - getHeaderCount()].areDisplayedContentsTheSame(mNewAlbumList[newItemPosition - getHeaderCount()])
  }
}
