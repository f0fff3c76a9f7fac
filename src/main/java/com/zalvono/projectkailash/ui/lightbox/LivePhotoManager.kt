/*
 * Plays the short video clip of a live or motion photo over a pager, fading the pager out while
 * the clip runs and locking paging. play first tries the local file and then a network URI on an
 * IO coroutine, and hands the media source to one ExoPlayer on the main thread. The player's state
 * callbacks feed back into play: on READY it is called again for the same item, which marks it
 * prepared, picks the highest frame rate track, fades the video in and loops the live button.
 * setupView must come before play, and onViewDestroyed releases the player and drops the views.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable.ImageType
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem.GetParamBuilder
import com.zalvono.projectkailash.util.MotionPhotoHelper
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.extractHandleablePlayerError
import com.zalvono.projectkailash.widget.PagerRecyclerView
import com.zalvono.sylibx.syhttp3.SyHttpClient
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LivePhotoManager @Inject constructor(
    private val context: Context,
    private val connectionManager: ConnectionManager,
    private val httpClient: SyHttpClient,
    private val motionPhotoHelper: MotionPhotoHelper,
    private val videoPlayManager: VideoPlayManager
) {

    /**
     * Progress bar visibility: true while loading or buffering, false once ready, stopped or
     * failed.
     */
    private val mIsShowProgressBarSubject = PublishSubject.create<Boolean>()

    private var mGetParamBuilder: GetParamBuilder? = null
    private var mCurrentItem: TimelineImage? = null
    /**
     * Id of the item whose clip is loaded in the player, or -1 when none is; play skips reloading
     * when the ids match.
     */
    private var mPreparedLiveItemId: Long = -1L

    private var mLiveVideoPlayer: ExoPlayer? = null
    private var mLiveVideoView: PlayerView? = null
    private var mViewPager: PagerRecyclerView? = null
    private var mLiveButtonIcon: LottieAnimationView? = null

    /**
     * True from play until the fade-out in setLiveVideoViewVisible(false) finishes; it drives the
     * live button animation.
     */
    var isPlaying = false
        private set
    
    /**
     * Cleared at once by stop; setPlayerState ignores state changes while it is false, so a late
     * READY after stop does not restart playback.
     */
    var playerIsPlaying = false
        private set
    private var mState = Player.STATE_IDLE

    private var mLoadVideoJob: Job? = null
    /**
     * Set only by playOnline; onPlayerError uses it to hand the clip to external playback.
     */
    private var mCurrentItemUri: Uri? = null

    /**
     * A new subscriber gets false first, then the values pushed after it subscribed.
     */
    fun observeIsShowProgressBar(): Observable<Boolean> {
        return mIsShowProgressBarSubject.startWith(false)
    }

    /**
     * Makes the next play reload the clip even if the item id is unchanged.
     */
    fun notifyCurrentItemChanged() {
        mPreparedLiveItemId = -1
    }

    fun setupView(
        liveVideoView: PlayerView,
        liveButton: LottieAnimationView,
        viewPager: PagerRecyclerView
    ) {
        mLiveVideoView = liveVideoView
        mLiveButtonIcon = liveButton
        mViewPager = viewPager

        // The player outlives repeated setupView calls and is only built when none exists.
        if (mLiveVideoPlayer == null) {
            mLiveVideoPlayer = createPlayer()
        }
    }

    fun play(item: TimelineImage, getParamBuilder: GetParamBuilder?) {
        isPlaying = true
        playerIsPlaying = true
        mCurrentItem = item
        mGetParamBuilder = getParamBuilder

        if (mLiveVideoView?.player == null) {
            mLiveVideoView?.player = mLiveVideoPlayer
        }
        // Unprepared item: for example, id 42 with -1 prepared starts a load; the later READY sets
        // 42 and calls play again, which then takes the else-if branch.
        if (item.itemId != mPreparedLiveItemId) {
            // need to load live video
            mIsShowProgressBarSubject.onNext(true)
            mLiveVideoView?.player?.stop()

            // A null localUri throws at !!, which is caught like any local failure and falls back
            // to the network.
            mLoadVideoJob = AppScope.launch(Dispatchers.IO) {
                try {
                    // try local video first
                    playLocal(item.itemId, item.localUri!!)
                } catch (localException: Throwable) {
                    // local not found or error, try online
                    try {
                        playOnline(item.itemId, item.type, item.inTeamLib, getParamBuilder)
                    } catch (onlineException: Throwable) {
                        // both local and online fail, show error
                        SnackbarHelper.showError(onlineException)
                        // stop touches views and the player, so it runs on the main thread.
                        withContext(Dispatchers.Main) { stop() }
                    }
                }
            }
        } else if (mState == Player.STATE_READY) {
            // no need to load again, play immediately
            mPreparedLiveItemId = item.itemId
            // Track formats are only known once the player is ready, so track selection happens
            // here and not on load.
            selectHighestFrameRateTrack()
            mIsShowProgressBarSubject.onNext(false)
            setLiveVideoViewVisible(true)
            updateLottieButtonAnim()
        }
        // Set on both paths, so a freshly prepared player starts by itself as soon as it is ready.
        mLiveVideoPlayer?.playWhenReady = true
        // Keeps the pager from changing pages while the clip is shown.
        mViewPager?.setLocked(true)
    }

    private suspend fun playLocal(itemId: Long, localUri: String) {
        val mediaSource = motionPhotoHelper.getLocalMediaSource(itemId, localUri)
        // The player is only called on the main thread; the media source is built on IO.
        withContext(Dispatchers.Main) {
            mLiveVideoPlayer?.apply {
                setMediaSource(mediaSource)
                prepare()
            }
        }
    }

    /**
     * Live items and motion photos use different URIs; other types yield Uri.EMPTY and end in
     * stop.
     */
    private suspend fun playOnline(itemId: Long, type: ImageType, inTeamLib: Boolean, getParamBuilder: GetParamBuilder?) {
        val videoUri = when (type) {
            ImageType.LIVE -> connectionManager.getLiveVideoUnitUri(itemId, inTeamLib, getParamBuilder)
            ImageType.MOTION_PHOTO -> connectionManager.getMotionPhotoVideoUri(itemId, inTeamLib, getParamBuilder)
            else -> Uri.EMPTY
        }

        if (videoUri != Uri.EMPTY) {
            mCurrentItemUri = videoUri
            withContext(Dispatchers.Main) {
                mLiveVideoPlayer?.apply {
                    setMediaSource(createDataSource(videoUri))
                    prepare()
                }
            }
        } else {
            Log.d(LOG_TAG, "video not found!")
            // NonCancellable lets this stop run even though stop cancels mLoadVideoJob, the
            // coroutine running it.
            withContext(Dispatchers.Main + NonCancellable) { stop() }
        }
    }

    /**
     * Pauses and rewinds without releasing the player, so a later play of the same prepared item
     * needs no reload; isPlaying is cleared only when the fade-out ends.
     */
    fun stop() {
        playerIsPlaying = false
        mLoadVideoJob?.cancel()
        if (mLiveVideoView?.player == null) {
            mLiveVideoView?.player = mLiveVideoPlayer
        }
        setLiveVideoViewVisible(false)

        mLiveVideoPlayer?.apply {
            playWhenReady = false
            // Rewinds so the next play starts the clip from its beginning.
            seekToDefaultPosition()
        }

        mIsShowProgressBarSubject.onNext(false)
        mViewPager?.setLocked(false)
    }

    /**
     * stop runs before release because it still uses the player; the prepared id is reset because
     * a new player starts empty.
     */
    fun onViewDestroyed() {
        stop()
        mLiveVideoPlayer?.release()
        mLiveVideoView = null
        mLiveButtonIcon = null
        mViewPager = null
        mLiveVideoPlayer = null
        mPreparedLiveItemId = -1
    }

    /**
     * OkHttp carries network requests with the shared client and the app's user agent, while
     * DefaultDataSource also serves local URIs; a progressive source suits a single-file clip.
     */
    @OptIn(UnstableApi::class)
    internal fun createDataSource(videoUri: Uri): MediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(
            context, OkHttpDataSource.Factory(httpClient.client).setUserAgent(
                Util.getUserAgent(context, context.packageName)
            )
        )

        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(videoUri)
        )
    }

    /**
     * Cross-fades over 200 ms by animating the pager's alpha: showing sets the video opaque and
     * fades the pager out, hiding makes the pager visible and fades it back in.
     */
    private fun setLiveVideoViewVisible(visible: Boolean) {
        if (visible) {
            mLiveVideoView?.alpha = 1F
        } else {
            mViewPager?.visibility = View.VISIBLE
        }
        mViewPager?.animate()?.alpha(if (visible) 0F else 1F)?.setDuration(200)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Applied only at the end, so the pager stays visible while it fades.
                    mViewPager?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
                    if (!visible) {
                        mLiveVideoView?.alpha = 0F
                        isPlaying = false
                        updateLottieButtonAnim()
                    }
                }
            })
    }

    /**
     * Builds the player with adaptive track selection and routes its state changes and errors back
     * into this manager.
     */
    private fun createPlayer(): ExoPlayer {
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(
            context,
            trackSelectionFactory
        )

        return ExoPlayer.Builder(context).setTrackSelector(trackSelector).build().apply {
            addListener(object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    setPlayerState(playbackState)
                }

                override fun onPlayerError(error: PlaybackException) {
                    try {
                        val uploadingVideoUri = mCurrentItemUri
                        val extractError = error.extractHandleablePlayerError()
                        // A recognised error is shown first; otherwise, once a network URI has
                        // been used, the clip goes to external playback; otherwise the default
                        // listener runs.
                        when {
                            extractError != null -> SnackbarHelper.showError(extractError)
                            uploadingVideoUri != null -> videoPlayManager.playExternal(mLiveVideoView?.context, uploadingVideoUri)
                            else -> super.onPlayerError(error)
                        }
                    } catch (exception: Throwable) {
                        SnackbarHelper.showError(exception)
                    } finally {
                        // Every error, including one thrown while handling it, ends in stop.
                        stop()
                    }
                }

            })
        }
    }

    /**
     * mState is stored first because the READY branch re-enters play, which checks it.
     */
    private fun setPlayerState(state: Int) {
        mState = state
        if (playerIsPlaying) {
            when (state) {
                Player.STATE_BUFFERING -> {
                    mIsShowProgressBarSubject.onNext(true)
                }

                Player.STATE_READY -> {
                    mCurrentItem?.let {
                        mPreparedLiveItemId = it.itemId
                        // The prepared id now matches and mState is READY, so play takes its
                        // show-now branch.
                        play(it, mGetParamBuilder)
                    }
                }

                // Playback runs once and then hands back to the pager.
                Player.STATE_ENDED -> stop()
            }
        }
    }

    /**
     * Only video groups count and the comparison is strict, so with tracks at 30 and 60 fps the 60
     * fps group wins, and on a tie the earlier group stays.
     */
    private fun selectHighestFrameRateTrack() {
        val player = mLiveVideoView?.player ?: return

        // find the video track group with the highest frame rate
        var bestVideoTrackGroup: Tracks.Group? = null
        var maxFrameRate = -1f
        for (trackGroup in player.currentTracks.groups) {
            for (i in 0 until trackGroup.length) {
                val format = trackGroup.getTrackFormat(i)
                if (trackGroup.type == C.TRACK_TYPE_VIDEO && format.frameRate > maxFrameRate) {
                    maxFrameRate = format.frameRate
                    bestVideoTrackGroup = trackGroup
                }
            }
        }

        // make ExoPlayer use the highest frame rate video track
        val parametersBuilder = player.trackSelectionParameters.buildUpon().clearOverrides()
        // With no video group the overrides are only cleared and the player chooses freely.
        if (bestVideoTrackGroup != null) {
            parametersBuilder.setOverrideForType(
                TrackSelectionOverride(bestVideoTrackGroup.mediaTrackGroup, 0)
            )
        }
        player.trackSelectionParameters = parametersBuilder.build()
    }

    /**
     * Loops the button only while the clip is ready and shown; otherwise it stops and resets to
     * frame 0.
     */
    private fun updateLottieButtonAnim() {
        if (mState == Player.STATE_READY && isPlaying) {
            mLiveButtonIcon?.repeatCount = LottieDrawable.INFINITE
            mLiveButtonIcon?.playAnimation()
        } else {
            mLiveButtonIcon?.repeatCount = 0
            mLiveButtonIcon?.cancelAnimation()
            mLiveButtonIcon?.frame = 0
        }
    }

    companion object {
        /**
         * Tag for the log line written when no clip URI is found.
         */
        private val LOG_TAG = "LivePhotoManager"
    }
}
