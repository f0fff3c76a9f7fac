/*
 * Builds a panorama view and gives it a bitmap loaded with Glide. setup is the entry point: if the
 * view is not yet a child of the given layout, setup inserts it behind the other children and
 * constrains it to a centered 2:1 box. It then gets the image addresses from getImageUris and
 * passes them to setupVRImage, which shows a low-quality preview first when a second address
 * exists. The panorama view's own buttons and touch tracking are switched off when it is created.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.glide.addOnLoadFailedListener
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import javax.inject.Inject

class VRHelper @Inject constructor(
    private val imageRepo: ImageRepository
) {
    /**
     * Receives the Throwable from a failed main-image load in setupVRImage.
     */
    interface OnErrorCallback {
        fun onError(error: Throwable)
    }

    fun generateVRView(context: Context): VrPanoramaView {
        return VrPanoramaView(context).apply {
            this.id = View.generateViewId()
            // A height of 0 leaves the size to the 2:1 ratio set in bindToCurrentView.
            this.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            this.setPureTouchTracking(false)
            this.setTouchTrackingEnabled(false)
            this.setFullscreenButtonEnabled(false)
            this.setInfoButtonEnabled(false)
            this.setStereoModeButtonEnabled(false)
        }
    }

    /**
     * setup image and add vr view to currentView
     *
     * @param[itemParam] [ApiBrowseItem.GetParamBuilder]
     */
    fun setup(
        image: TimelineImage,
        itemParam: ApiBrowseItem.GetParamBuilder?,
        vrView: VrPanoramaView,
        currentView: ConstraintLayout,
    ) {
        // Stops the same view from being added twice and the load from restarting when setup runs
        // again for a layout that already holds it.
        if (!isVrViewExists(vrView, currentView)) {
            bindToCurrentView(vrView, currentView)
            val uris = getImageUris(image, itemParam)
            setupVRImage(uris, vrView, null)
        }
    }

    private fun isVrViewExists(vrView: VrPanoramaView, currentView: ConstraintLayout): Boolean {
        val parent = vrView.parent
        return (parent != null && parent == currentView)
    }

    private fun bindToCurrentView(vrView: VrPanoramaView, currentView: ConstraintLayout) {
        // Index 0 puts the panorama beneath the layout's other children in drawing order.
        currentView.addView(vrView, 0)
        ConstraintSet().apply {
            this.centerHorizontally(vrView.id, ConstraintSet.PARENT_ID)
            this.centerVertically(vrView.id, ConstraintSet.PARENT_ID)
            // Ratio "2" makes the width twice the height, so a 1080 px wide layout gets a 540 px
            // tall view, centered on both axes.
            this.setDimensionRatio(vrView.id, "2")
        }.applyTo(currentView)
    }

    /**
     * get image uris
     *
     * The first uri of the return list is the hight quality uri, and the second is the low quality on meanwhile.
     *
     * @param[forceHighResolution] Force use high quality uri only.
     * @param[itemParam] [ApiBrowseItem.GetParamBuilder]
     */
    fun getImageUris(
        image: TimelineImage,
        itemParam: ApiBrowseItem.GetParamBuilder?,
        forceHighResolution: Boolean = false
    ): Array<Uri> {

        // A local file takes precedence and gives a one-entry array, so no low-quality preview is
        // loaded.
        return if (image.localUri != null) {
            arrayOf(Uri.parse(image.localUri))
        } else {
            val vrThumbSize =
                if (image.isAmeDefect()) ThumbSize.ORIGINAL else ThumbSize.XL
            val highQualityUri =
                Uri.parse(imageRepo.getImageUrl(image, vrThumbSize, itemParam))
            return if (forceHighResolution) {
                arrayOf(highQualityUri)
            } else {
                val lowQualityUri =
                    Uri.parse(imageRepo.getImageUrl(image, ThumbSize.SM, itemParam))
                // Order matters: setupVRImage loads index 0 as the main image and index 1 as its
                // thumbnail.
                arrayOf(highQualityUri, lowQualityUri)
            }
        }
    }

    fun setupVRImage(
        uri: Uri,
        vrView: VrPanoramaView,
        errorCallback: OnErrorCallback? = null
    ) {
        // Wraps the single uri, so no thumbnail request is built and only the error callback is
        // passed on.
        return setupVRImage(arrayOf(uri), vrView, errorCallback)
    }

    private fun setupVRImage(
        uris: Array<Uri>,
        vrView: VrPanoramaView,
        errorCallback: OnErrorCallback?
    ) {
        // getOrNull(1) gives null for a one-element array, and a null thumbnail request leaves
        // Glide to show only the main image.
        val slowThumbRequest =
            uris.getOrNull(1)?.let { Glide.with(vrView).asBitmap().load(it).apply(RequestOptions.centerInsideTransform()) }
        Glide.with(vrView)
            .asBitmap()
            .load(uris[0])
            .addOnLoadFailedListener {
                // Only a non-null failure cause is reported; setup passes a null callback, so
                // failures from that path reach no callback.
                if (it != null) {
                    errorCallback?.onError(it)
                }
            }
            .thumbnail(slowThumbRequest)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Runs for the thumbnail and again for the main image as each arrives, so the
                    // low-quality panorama is replaced once the main one loads.
                    vrView.loadImageFromBitmap(resource, null)
                }

                // Left empty, so clearing the request does not take away the image already passed
                // to the panorama view.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
