/*
 * Shared lightbox view model that sends the current item to the in-lightbox player, the 360 player
 * or a cast session, and answers player state queries for the activity. Subclasses provide the
 * settings, managers and players. The currentVideoItem extension decides which item every action
 * applies to. allowAutoPlay gates autoplay only for the item the player already holds. The player
 * is released in onCleared.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import com.zalvono.projectkailash.chromecast.ChromecastHelper
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.widget.PagerRecyclerView
import com.zalvono.projectkailash.widget.lightbox.LightboxPhotoView
import com.zalvono.projectkailash.widget.lightbox.ZoomablePlayerView

abstract class VideoPlayableViewModel : ViewModel(), VideoPlaybackProvider {
    /**
     * Starts false, so canAutoPlay is false for a held item until setAllowAutoPlay(true) is
     * called.
     */
    private var allowAutoPlay = false

    protected abstract val userSettingsManager: UserSettingsManager
    protected abstract val preferenceManager: PreferenceManager
    protected abstract val chromecastHelper: ChromecastHelper
    protected abstract val lightboxVideoPlayer: LightboxVideoPlayer
    protected abstract val videoPlayManager: VideoPlayManager
    abstract val paramBuilder: ApiBrowseItem.GetParamBuilder?
    abstract val livePhotoManager: LivePhotoManager

    /**
     * For example, with noTeamSpacePermission set and Home Service off, the result is true.
     * Otherwise, when isHomeInTeamLib is set, the result is true for non-management users; when it
     * is not set, the result is true when Home Service is off.
     */
    fun noTimelinePermission(): Boolean {
        // if noTeamSpacePermission on TeamSpace, check user permission on Home Service
        if (userSettingsManager.teamSpacePermission.noTeamSpacePermission && !userSettingsManager.enableHomeService) return true
        // basic check permission
        return if (preferenceManager.isHomeInTeamLib) {
            !userSettingsManager.teamSpacePermission.isManagement
        } else {
            !userSettingsManager.enableHomeService
        }
    }

    fun initLivePhotoView(liveVideoView: PlayerView, liveButton: LottieAnimationView, viewPager: PagerRecyclerView) {
        livePhotoManager.setupView(liveVideoView, liveButton, viewPager)
    }

    fun playLivePhoto() {
        // Does not restart while already playing, and plays only live or motion items.
        if (!livePhotoManager.isPlaying) {
            currentVideoItem?.let {
                if (it.isLiveOrMotion()) {
                    livePhotoManager.play(it, paramBuilder)
                }
            }
        }
    }

    fun stopLivePhoto() {
        // Checks playerIsPlaying, which is a separate property from the isPlaying used in
        // playLivePhoto.
        if (livePhotoManager.playerIsPlaying) {
            livePhotoManager.stop()
        }
    }

    override fun attachPlayerView(
            glidePhotoView: LightboxPhotoView,
            playerView: ZoomablePlayerView,
            playButton: ImageView,
            progress: View,
            callBack: LightboxVideoPlayer.PlayerEventCallback
    ) {
        lightboxVideoPlayer.attachView(glidePhotoView, playButton, playerView, progress, callBack)
    }

    /**
     * Reports ready only when the player holds this item, so the state of a different item is
     * never reported as this one's.
     */
    override fun isVideoReady(timelineImage: TimelineImage) = if (isItemHeldByPlayer(timelineImage.itemId)) {
        lightboxVideoPlayer.isReady()
    } else {
        false
    }

    override fun isVideoHasError() = lightboxVideoPlayer.hasError()

    /**
     * Returns true when there is no current item, the item is not a traditional photo or video, a
     * cast session is connected, or the player has an error. For example, a traditional video with
     * no cast and no error gives false.
     */
    override fun isVideoWillPassToOtherPlayer(): Boolean {
        val video = currentVideoItem ?: return true
        val isTraditionalVideoOrPhoto = video.type.isTraditionalPhoto() || video.type.isTraditionalVideo()
        val hasError = lightboxVideoPlayer.hasError()
        return !(isTraditionalVideoOrPhoto && !isCastSessionConnected && !hasError)
    }

    fun isUnsupportedVideo() = lightboxVideoPlayer.isUnsupportedFormat()

    /**
     * A null id never matches, even if the player's id is null.
     */
    fun isItemHeldByPlayer(itemId: Long?) = lightboxVideoPlayer.itemId.let {
        itemId != null && itemId == it
    }

    fun isVideoPlaying() = lightboxVideoPlayer.isPlaying()

    fun getCurrentVideoCodec() = lightboxVideoPlayer.videoCodec

    fun stopVideo() = lightboxVideoPlayer.stop()

    /**
     * Returns true when the player does not hold the current item, including when there is none.
     * For a held item, every condition must hold.
     */
    fun canAutoPlay(): Boolean {
        val video = currentVideoItem
        val isItemHeldByPlayer = isItemHeldByPlayer(video?.itemId)
        return if (isItemHeldByPlayer) {
            !isVideoWillPassToOtherPlayer() && !lightboxVideoPlayer.isEnded() && allowAutoPlay
        } else {
            true
        }
    }

    fun pauseVideo() {
        lightboxVideoPlayer.pause()
    }

    /*
    * use allowAutoPlay as a flag to forbid autoplay
    */
    fun setAllowAutoPlay(value: Boolean) {
        allowAutoPlay = value
    }

    fun updateMute(newMute: Boolean) {
        lightboxVideoPlayer.updateMute(newMute)
    }

    fun playVideo() {
        // With no current item, nothing happens. Items that are neither playable in the lightbox
        // nor 360 are ignored unless a cast session is connected.
        val video = currentVideoItem ?: return
        if (!isCastSessionConnected) {
            when {
                // play videos that the Lightbox player supports
                LightboxVideoPlayer.canPlayInLightbox(video) -> {
                    // Resumes when the player is not released and is either not idle or in error.
                    // Otherwise it prepares the item again with the third flag true.
                    if (!lightboxVideoPlayer.isReleased() && (!lightboxVideoPlayer.isIdle() || lightboxVideoPlayer.hasError())) {
                        lightboxVideoPlayer.play()
                    } else {
                        // the player is released or idle, it is necessary to prepare again.
                        lightboxVideoPlayer.prepare(video, paramBuilder, true)
                    }
                }
                video.is360() -> {
                    // play 360 videos
                    videoPlayManager.play360Video(video, paramBuilder)
                }
            }
        } else {
            // The local position is read before stop() below, then handed to the cast call.
            videoPlayManager.playVideoOnChromeCast(video, paramBuilder, lightboxVideoPlayer.currentPosition())
            lightboxVideoPlayer.stop()
        }
    }

    fun releaseVideoPlayer() {
        lightboxVideoPlayer.release()
    }

    /**
     * Open so subclasses can override it. The base version queries chromecastHelper on every read.
     */
    open val isCastSessionConnected: Boolean get() = chromecastHelper.isCastSessionConnected()

    override fun onCleared() {
        releaseVideoPlayer()
        super.onCleared()
    }
}
