/*
 * When the gallery strip selects a page, the holder's pager scrolls to the same position, keeping
 * both views aligned.
 */
package com.zalvono.projectkailash.ui.lightbox

import com.zalvono.projectkailash.ui.lightbox.similar.ui.widget.GalleryRecyclerView

class SimilarPagerScrollListener(private val holder: LightboxAdapter.LightboxSimilarViewHolder) : GalleryRecyclerView.OnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        holder.pager.scrollToPosition(position)
    }
}
