/*
 * Returns the holder's similar provider gallery position, read fresh on every call.
 */
package com.zalvono.projectkailash.ui.lightbox

class SimilarGalleryPositionGetter(private val holder: LightboxAdapter.LightboxSimilarViewHolder) : () -> Int {
    override fun invoke(): Int {
        return holder.mSimilarProvider.galleryPosition
    }
}
