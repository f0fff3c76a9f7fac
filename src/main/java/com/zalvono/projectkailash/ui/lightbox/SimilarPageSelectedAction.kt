/*
 * Adapts a position callback to the lightbox listener, ignoring the given position and reporting
 * the holder's own adapter position instead.
 */
package com.zalvono.projectkailash.ui.lightbox

import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxListener

class SimilarPageSelectedAction(private val lightboxListener: LightboxListener, private val holder: LightboxAdapter.LightboxSimilarViewHolder) : ((Int) -> Unit) {
    override fun invoke(position: Int) {
        lightboxListener.onPageSelected(holder.bindingAdapterPosition)
    }
}
