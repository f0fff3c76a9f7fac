/*
 * Binds one timeline image cell. It loads the thumbnail from a URL built by ConnectionManager, and
 * shows a video icon, overlay and duration for videos. When the thumbnail request fails,
 * setImageBroken shows a status icon over the cell: a loading icon while the item is converting, a
 * failure icon when it is an AME defect, and a broken icon otherwise, each chosen by photo or
 * video type.
 */
package com.zalvono.projectkailash.ui.timeline

import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemTimelineImageBinding
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.items.ImageType
import com.zalvono.projectkailash.datasource.items.ThumbSize
import com.zalvono.projectkailash.datasource.items.ThumbStat
import com.zalvono.projectkailash.datasource.items.TimelineImage
import com.zalvono.projectkailash.datasource.glide.SimpleRequestListener
import com.zalvono.projectkailash.util.Utils

class TimelineImageViewHolder(binding: ItemTimelineImageBinding) : RecyclerView.ViewHolder(binding.root) {
    private val ivThumb: ShapeableImageView = binding.ivThumb
    private val ivInfo: ImageView = binding.infoImage
    private val vEmptyIcon: FrameLayout = binding.emptyIcon
    private val ivDefaultIcon: ImageView = binding.defaultIcon
    private val tvDuration = binding.durationText
    private val videoOverlay = binding.videoOverlay

    fun bind(item: TimelineImage, getParamBuilder: ApiBrowseItem.GetParamBuilder?, connectionManager: ConnectionManager) {
        val (teamLibUnitId, cacheKey) = item.unitId to item.cacheKey
        // A missing cacheKey is passed as an empty string; the small thumbnail size is always
        // requested.
        val thumbUrl = connectionManager.composeUnitThumbUrl(
            teamLibUnitId,
            cacheKey ?: "",
            ThumbSize.SM,
            false,
            item.inTeamLib,
            getParamBuilder
        )

        Glide.with(itemView)
            .load(Uri.parse(thumbUrl))
            .dontAnimate()
            .apply(RequestOptions().centerCrop())
            .listener(
                SimpleRequestListener {
                    // handle thumbnail error and broken/converting process
                    setImageBroken(item)
                })
            .into(ivThumb)

        // View holders are reused, so the fallback icon from an earlier failed item is hidden
        // again on each bind.
        vEmptyIcon.isVisible = false
        setImageInfo(item.type, item.duration)
    }

    private fun setImageInfo(type: ImageType, duration: Long?) {
        ivInfo.isVisible = type.isVideo()
        videoOverlay.isVisible = type.isVideo()

        // The duration text is shown only for videos that have a duration; a video without one
        // shows only the icon and overlay.
        if (type.isVideo() && duration != null) {
            tvDuration.isVisible = true
            tvDuration.text = Utils.getStringFromDuration(duration)
        } else {
            tvDuration.isVisible = false
        }
    }

    private fun setImageBroken(item: TimelineImage) {
        // The cases are checked in order, so a converting item shows the loading icon even if it
        // is also an AME defect.
        when {
            ThumbStat.fromString(item.smStatus).isConverting() -> {
                // in converting
                ivDefaultIcon.setImageResource(R.drawable.ic_default_loading_l)
            }
            item.isAmeDefect -> {
                // ame analyze fail
                if (item.type.isVideo()) {
                    ivDefaultIcon.setImageResource(R.drawable.ic_default_video_fail_l)
                } else {
                    ivDefaultIcon.setImageResource(R.drawable.ic_default_photo_fail_l)
                }
            }
            else -> {
                // broken thumbnail or not supported status, show the default broken icon
                if (item.type.isVideo()) {
                    ivDefaultIcon.setImageResource(R.drawable.ic_default_video_broken_l)
                } else {
                    ivDefaultIcon.setImageResource(R.drawable.ic_default_photo_broken_l)
                }
            }
        }

        vEmptyIcon.isVisible = true
    }
}
