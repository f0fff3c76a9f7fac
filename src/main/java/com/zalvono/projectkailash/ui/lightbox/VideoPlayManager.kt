/*
 * Fetches play info for a timeline item off the main thread, then hands it either to a 360-degree
 * video screen or to a Chromecast session. Both public play methods go through one private helper:
 * it asks VideoInfoHelper for play info on the IO dispatcher, switches to the main dispatcher to
 * run the caller's action, and shows any failure through SnackbarHelper. External URIs skip this
 * path and go straight to VideoInfoHelper.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.zalvono.projectkailash.chromecast.ChromecastHelper
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.util.SnackbarHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayManager @Inject constructor(
    private val context: Context,
    private val videoInfoHelper: VideoInfoHelper,
    private val chromecastHelper: ChromecastHelper
) {
    companion object {
        private const val LOG_TAG = "VideoPlayManager"
    }

    /**
     * Play a 360 video
     *
     * @param getParamBuilder Allow callers to change the params used to retrieve the video
     */
    fun play360Video(
        timelineImage: TimelineImage,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ) {
        // Items that are not 360 are dropped silently, with no fetch and no error shown.
        if (timelineImage.type.is360()) {
            getVideoPlayInfoAndPlay(
                timelineImage,
                getParamBuilder
            ) { videoPlayInfo ->
                val intent = Video360Activity.getIntent(context, Uri.parse(videoPlayInfo.url))
                // The injected Context need not be an Activity, and Android requires NEW_TASK to
                // start an activity from a non-Activity context; plain assignment also replaces
                // any flags getIntent set.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    /**
     * Stream the video to a connected Chromecast device
     *
     * @param getParamBuilder Allow callers to change the params used to retrieve the video
     */
    fun playVideoOnChromeCast(
        timelineImage: TimelineImage,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null,
        startPosition: Long? = null
    ) {
        // Unlike play360Video, there is no type check here, so any item is sent for casting.
        getVideoPlayInfoAndPlay(
            timelineImage,
            getParamBuilder
        ) { videoPlayInfo ->
            chromecastHelper.loadVideo(
                timelineImage,
                videoPlayInfo,
                startPosition ?: 0L
            )
        }
    }

    private fun getVideoPlayInfoAndPlay(
        timelineImage: TimelineImage,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?,
        playAction: (VideoInfoHelper.VideoPlayInfo) -> Unit = {}
    ) {
        // The launch is fire-and-forget, so the public methods return before playback starts.
        AppScope.launch(Dispatchers.IO) {
            try {
                val videoPlayInfo = videoInfoHelper.getVideoPlayInfo(
                    timelineImage,
                    getParamBuilder
                )
                // A null url is logged as an empty string.
                Log.d(LOG_TAG, videoPlayInfo.url ?: "")
                withContext(Dispatchers.Main) {
                    playAction(videoPlayInfo)
                }
            } catch (error: Throwable) {
                // Because playAction runs inside this try, an exception it throws also ends up as
                // a snackbar error.
                SnackbarHelper.showError(error)
            }
        }
    }

    /**
     * Play a video from an external URI
     */
    fun playExternal(uiContext: Context?, uri: Uri) {
        videoInfoHelper.playExternal(uiContext, uri)
    }
}
