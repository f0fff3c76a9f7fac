package com.zalvono.projectkailash.ui.lightbox

import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxListener

/**
 * Notifies the lightbox of the tap first, then refreshes the gallery.
 */
class SimilarViewTapAction(private val lightboxListener: LightboxListener, private val holder: LightboxAdapter.LightboxSimilarViewHolder) : () -> Unit {
    override fun invoke() {
        lightboxListener.onViewTap()
        holder.updateGalleryView()
    }
}
