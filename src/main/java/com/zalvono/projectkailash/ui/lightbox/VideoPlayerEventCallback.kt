/*
 * Relays one lightbox video holder's player events to its views and to the adapter's lightbox
 * listener. The play button is hidden in slideshow mode, while the player is busy, and in full
 * screen. Completion, errors and busy changes each re-derive its visibility. Current-item checks
 * compare the player's item id with the lightbox provider's current item.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.view.View
import com.zalvono.projectkailash.ui.lightbox.datasource.getCurrentItem
import com.zalvono.projectkailash.util.toVisibility

class VideoPlayerEventCallback(private val holder: LightboxAdapter.LightboxVideoViewHolder, private val adapter: LightboxAdapter) : LightboxVideoPlayer.PlayerEventCallback {
    override fun onPlayerCompleted() {
        // After completion the button returns unless a slideshow is running.
        holder.videoBtn.visibility = (!holder.isSlideShowMode()).toVisibility()
        adapter.lightboxListener.onPlayerCompleted()
    }

    override fun onPlayerError() {
        holder.videoBtn.visibility = (!holder.isSlideShowMode()).toVisibility()
        adapter.lightboxListener.onPlayerError()
    }

    override fun onRenderedFirstFrame() {
        // Once a frame has rendered, the placeholder icon and message are hidden.
        holder.defaultIcon.visibility = View.GONE
        holder.defaultMessage.visibility = View.GONE
    }

    override fun onWorkingChanged(isBusy: Boolean) {
        holder.videoBtn.visibility = (!isBusy && !holder.isSlideShowMode() && !adapter.lightboxProvider.isFullScreen).toVisibility()
        holder.progressBar.visibility = isBusy.toVisibility()
    }

    override fun onPlayPauseUpdated(itemId: Long, isPlaying: Boolean) {
        val item = adapter.lightboxProvider.getCurrentItem()
        // Updates for items the lightbox cannot play are always forwarded. Updates for playable
        // items are forwarded only when the id matches the current item, so another page's player
        // does not report its state.
        if (!LightboxVideoPlayer.canPlayInLightbox(item) ||
            item?.itemId == itemId
        )
            adapter.lightboxListener.onPlayPauseUpdated(isPlaying)
        // Pausing leaves the button and controller as they are, and only starting playback updates
        // them.
        if (isPlaying) {
            if (!adapter.lightboxProvider.isFullScreen) {
                holder.videoBtn.visibility = (!holder.isSlideShowMode()).toVisibility()
                holder.playerView.showController()
            } else {
                holder.videoBtn.visibility = View.GONE
                holder.playerView.hideController()
            }
        }
    }

    override fun isCurrentItem(itemId: Long): Boolean {
        val item = adapter.lightboxProvider.getCurrentItem()
        return item?.itemId == itemId
    }

    override fun hasContributionPermission(): Boolean {
        return adapter.lightboxProvider.hasContributionPermission()
    }
}
