/*
 * Returns the item count of the holder's similar provider, read fresh on every call.
 */
package com.zalvono.projectkailash.ui.lightbox

class SimilarItemCountGetter(private val holder: LightboxAdapter.LightboxSimilarViewHolder) : () -> Int {
    override fun invoke(): Int {
        return holder.mSimilarProvider.getItemCount()
    }
}
