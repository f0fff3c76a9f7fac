/*
 * Looks up a preview image by position in the holder's similar provider, so the position must be
 * below that provider's item count.
 */
package com.zalvono.projectkailash.ui.lightbox

import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage

class SimilarPreviewImageGetter(private val holder: LightboxAdapter.LightboxSimilarViewHolder) : (Int) -> PreviewImage {
    override fun invoke(position: Int): PreviewImage {
        return holder.mSimilarProvider.getItem(position)
    }
}
