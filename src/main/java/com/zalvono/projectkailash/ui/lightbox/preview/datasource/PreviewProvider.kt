/*
 * Position-indexed access to preview items and their selection state, plus a selection toggle.
 */
package com.zalvono.projectkailash.ui.lightbox.preview.datasource

interface PreviewProvider {
    val isSelecting: Boolean
    val itemCount: Int
    val selectedItemCount: Int

    fun isItemSelected(position: Int): Boolean
    fun toggleSelectedItem(position: Int)

    fun getItem(position: Int): PreviewImage
}
