/*
 * Handles page selection in the similar-stack pager by storing the new position in the holder's
 * provider, and forwards it to the lightbox listener only when the holder shows the lightbox's
 * current item.
 */
package com.zalvono.projectkailash.ui.lightbox

import com.zalvono.projectkailash.ui.lightbox.datasource.getCurrentItem
import com.zalvono.projectkailash.widget.PagerRecyclerView

class SimilarPageChangeListener(private val holder: LightboxAdapter.LightboxSimilarViewHolder, private val adapter: LightboxAdapter) :
    PagerRecyclerView.OnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        holder.mSimilarProvider.galleryPosition = position
        val itemId = holder.heldItemId

        // Holders bound to other lightbox pages only record their position.
        if (itemId == adapter.lightboxProvider.getCurrentItem()?.itemId) {
            holder.mLightboxListener.onPageSelected(position)
        }
    }

    override fun onPageStateChanged(state: Int) {}
}
