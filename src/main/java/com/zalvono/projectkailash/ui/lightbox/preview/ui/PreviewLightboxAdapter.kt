/*
 * Shows a provider's items in a RecyclerView, each row pairing a Glide-loaded photo with a
 * selection check. The adapter takes its count from the provider and hands each position to the
 * holder's bindItem, which loads the image and then matches the check to the provider's selection
 * state. A click on the check only calls the provider's toggle; the holder does not re-read the
 * selection state after that call.
 */
package com.zalvono.projectkailash.ui.lightbox.preview.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zalvono.projectkailash.databinding.LightboxBaseLayerBinding
import com.zalvono.projectkailash.databinding.LightboxImageLayerBinding
import com.zalvono.projectkailash.databinding.LightboxPreviewLayerBinding
import com.zalvono.projectkailash.ui.GlideSignatureTools
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewProvider
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.ToggleImageView
import com.zalvono.projectkailash.widget.lightbox.LightboxPhotoView

class PreviewLightboxAdapter(
    private val provider: PreviewProvider
) : RecyclerView.Adapter<PreviewLightboxAdapter.PreviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        return PreviewViewHolder(
            LightboxImageLayerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        holder.bindItem(position)
    }

    /**
     * The count is read on each call, so it follows the provider's current size.
     */
    override fun getItemCount(): Int = provider.itemCount

    inner class PreviewViewHolder(binding: LightboxImageLayerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both layer bindings bind to the same inflated root, so their views come from one layout.
         */
        private val baseBinding = LightboxBaseLayerBinding.bind(binding.root)
        private val selectionBinding = LightboxPreviewLayerBinding.bind(binding.root)

        private val check: ToggleImageView = selectionBinding.check
        private val defaultIcon: ImageView = baseBinding.defaultIcon
        private val defaultMessage: TextView = baseBinding.defaultMessage
        private val photoView: LightboxPhotoView = baseBinding.photoViewGlide

        /**
         * Default icon and message stay hidden for every holder; binding never shows them.
         */
        init {
            defaultIcon.visibility = View.GONE
            defaultMessage.visibility = View.GONE
        }

        private fun setupCheck(position: Int) {
            check.visibility = provider.isSelecting.toVisibility()
            check.isChecked = provider.isItemSelected(position)
            // The listener keeps the position from this bind, and each later bind replaces it.
            check.setOnClickListener { provider.toggleSelectedItem(position) }
        }

        private fun setupImage(imageUri: String) {
            // The request runs inside GlideSignatureTools so loadWithSignature can be called as an
            // extension on the drawable request.
            with(GlideSignatureTools) { photoView.context.run { Glide.with(photoView).asDrawable() }.loadWithSignature(
                photoView.context,
                imageUri
            ) }.into(photoView)
        }

        fun bindItem(position: Int) {
            val imageData = provider.getItem(position)
            // Only MediaStoreItem items give a URI; any other item type passes an empty string to
            // the loader.
            setupImage((imageData as? MediaStoreItem)?.uri ?: "")
            setupCheck(position)
        }
    }
}
