/*
 * Contract a lightbox view model offers to views that host video: attaching the player views,
 * querying readiness, errors and handoff to another player, and holding the full-screen flag that
 * setupShowMode stores.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.view.View
import android.widget.ImageView
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.widget.lightbox.LightboxPhotoView
import com.zalvono.projectkailash.widget.lightbox.ZoomablePlayerView

interface VideoPlaybackProvider {
    fun attachPlayerView(
            glidePhotoView: LightboxPhotoView,
            playerView: ZoomablePlayerView,
            playButton: ImageView,
            progress: View,
            callBack: LightboxVideoPlayer.PlayerEventCallback
    )

    fun isVideoReady(timelineImage: TimelineImage): Boolean

    fun isVideoHasError(): Boolean

    fun isVideoWillPassToOtherPlayer(): Boolean

    var isFullScreen: Boolean
}
