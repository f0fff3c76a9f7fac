/*
 * Binds one TimelineImage into a recycled grid cell. ConnectionManager builds a small-size
 * thumbnail URL, and Glide loads it center-cropped into the thumbnail view. The listener's lambda
 * calls setImageBroken, which picks a fallback icon and shows the empty-state view. Every
 * visibility is set on both branches, so state left over from the previous item bound to this
 * holder does not remain.
 */
package com.zalvono.projectkailash.ui.folder

import android.net.Uri

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemFolderImageBinding
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.items.ImageType
import com.zalvono.projectkailash.datasource.items.ThumbSize
import com.zalvono.projectkailash.datasource.items.ThumbStat
import com.zalvono.projectkailash.datasource.items.TimelineImage
import com.zalvono.projectkailash.datasource.glide.SimpleRequestListener
import com.zalvono.projectkailash.util.Utils

class FolderImageViewHolder(binding: ItemFolderImageBinding): RecyclerView.ViewHolder(binding.root) {

    private val ivThumb = binding.ivThumb
    private val ivInfo = binding.infoImage
    private val vEmptyIcon = binding.emptyIcon
    private val ivDefaultIcon = binding.defaultIcon
    private val tvDuration = binding.durationText
    private val videoOverlay = binding.videoOverlay

    fun bind(item: TimelineImage, connectionManager: ConnectionManager) {
        // A null cacheKey is passed as an empty string, not null.
        val thumbUrl = connectionManager.composeUnitThumbUrl(
            item.unitId,
            item.cacheKey ?: "",
            ThumbSize.SM,
            false,
            item.inTeamLib
        )

        Glide.with(itemView)
            .load(Uri.parse(thumbUrl))
            .dontAnimate()
            .apply(RequestOptions().centerCrop())
            .listener(SimpleRequestListener {
                setImageBroken(item)
            })
            .into(ivThumb)

        // Resets the fallback view hidden by a previous item. setImageBroken is the only place
        // that makes it visible.
        vEmptyIcon.isGone = true
        setImageInfo(item.type, item.duration)

    }

    /**
     * The info badge and overlay follow only isVideo. A video with a null duration still gets the
     * badge, but no duration text.
     */
    private fun setImageInfo(type: ImageType, duration: Long?) {
        if (type.isVideo) {
            ivInfo.isVisible = true
            videoOverlay.isVisible = true
        } else {
            ivInfo.isGone = true
            videoOverlay.isGone = true
        }

        if (type.isVideo && duration != null) {
            tvDuration.isVisible = true
            tvDuration.text = Utils.getStringFromDuration(duration)
        } else {
            tvDuration.isGone = true
        }
    }


    /**
     * The checks run in priority order. A converting status wins over the defect flag, and a
     * defect wins over a plain broken thumbnail. Within the last two cases, video and photo items
     * get separate icons.
     */
    private fun setImageBroken(item: TimelineImage) {
        if (ThumbStat.fromString(item.smStatus).isConverting) {
            ivDefaultIcon.setImageResource(R.drawable.ic_default_loading_l)
        } else if (item.isAmeDefect) {
            if (item.type.isVideo) {
                ivDefaultIcon.setImageResource(R.drawable.ic_default_video_fail_l)
            } else {
                ivDefaultIcon.setImageResource(R.drawable.ic_default_photo_fail_l)
            }
        } else {
            if (item.type.isVideo) {
                ivDefaultIcon.setImageResource(R.drawable.ic_default_video_broken_l)
            } else {
                ivDefaultIcon.setImageResource(R.drawable.ic_default_photo_broken_l)
            }
        }

        vEmptyIcon.isVisible = true
    }
}
