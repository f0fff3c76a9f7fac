/*
 * Fades out the holder's Glide placeholder once the VR panorama reports a successful load, then
 * removes it from layout when the 300 ms fade ends.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.view.View
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener

class Lightbox360VrEventListener(
    private val holder: LightboxAdapter.Lightbox360ViewHolder
) : VrPanoramaEventListener() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        holder.glidePhotoView.animate().alpha(0f).setDuration(300)
            .withEndAction { holder.glidePhotoView.visibility = View.GONE }
    }
}
