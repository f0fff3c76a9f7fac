/*
 * Plays one lightbox video item at a time through a single ExoPlayer bound to views the host
 * passes in. prepare resolves a URI on an IO coroutine, taking the item's local mapping first and
 * otherwise asking VideoInfoHelper, then sets a progressive media source on the main thread. A
 * player listener turns playback states into callback calls, icon changes and one snapshot capture
 * per item. Failures go into mError, which notifies the callback, and play() later uses that error
 * to retry, report or hand the URI to an external player. The mute flag lives in the companion, so
 * every instance shares it.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.ImageOwnerHelper
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.exception.ItemNotExistedException
import com.zalvono.projectkailash.datasource.network.exception.PlayVideoOverHttpException
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider
import com.zalvono.projectkailash.thumbcontributor.ThumbContributorCacheUtils
import com.zalvono.projectkailash.util.extractHandleablePlayerError
import com.zalvono.projectkailash.util.isFalse
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.util.toInt
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.widget.lightbox.LightboxPhotoView
import com.zalvono.projectkailash.widget.lightbox.ZoomablePlayerView
import com.zalvono.sylibx.syhttp3.SyHttpClient
import java.io.FileOutputStream
import java.net.ConnectException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The injected helpers cover network access, URI lookup, ownership and permission checks,
 * slideshow state and thumbnail contribution.
 */
class LightboxVideoPlayer @Inject constructor(
    private val context: Context,
    private val httpClient: SyHttpClient,
    private val imageRepo: ImageRepository,
    private val imageOwnerHelper: ImageOwnerHelper,
    private val userSettingsManager: UserSettingsManager,
    private val slideshowManager: SlideshowManager,
    private val thumbContributionTaskProvider: ThumbContributionTaskProvider,
    internal val videoInfoHelper: VideoInfoHelper,
) {
    /**
     * Hooks into the host page. isCurrentItem decides whether errors reach the user, and
     * hasContributionPermission is one way to allow the snapshot capture.
     */
    interface PlayerEventCallback {
        fun onWorkingChanged(isBusy: Boolean)
        fun onPlayPauseUpdated(itemId: Long, isPlaying: Boolean)
        fun onRenderedFirstFrame()
        fun onPlayerError()
        fun onPlayerCompleted()
        fun hasContributionPermission(): Boolean
        fun isCurrentItem(itemId: Long): Boolean
    }

    internal var mCallback: PlayerEventCallback? = null
    private var mGlidePhotoView: LightboxPhotoView? = null // For block the reuse of photo view to show the last video's poster
    private var mPlayerView: ZoomablePlayerView? = null
    private var mVideoBtn: ImageView? = null
    private var mMuteBtn: ImageView? = null
    private var mProgressBar: View? = null
    internal var mVideoPlayer: ExoPlayer? = null

    /**
     * Any non-null assignment fires onPlayerError. Clearing it to null, as STATE_READY does,
     * notifies nothing.
     */
    private var mError: Throwable? = null
        set(value) {
            field = value
            if (value != null) {
                mCallback?.onPlayerError()
            }
        }
    /**
     * Holds only the latest URI-loading coroutine. prepare and stop cancel it.
     */
    private var mLoadVideoJob: Job? = null

    /**
     * Kept so onPlayerError knows whether a retry without the local mapping is still open. The
     * retry passes false, so it happens at most once per failure chain.
     */
    private var mUseLocalMapping = true
    private var mCurrentItem: TimelineImage? = null
    private var mGetParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    /**
     * Makes the snapshot check run once per item. Only prepare with a different itemId resets it.
     */
    private var mCurrentItemProcessed = false
    /**
     * Stored apart from mCurrentItemUri so prepare can tell that the current URI came from the
     * mapping, and so play() prefers it for external playback.
     */
    internal var mCurrentItemLocalUri: Uri? = null
    internal var mCurrentItemUri: Uri? = null
    internal var mVideoPlayInfo: VideoInfoHelper.VideoPlayInfo? = null

    /**
     * The player is created eagerly. release() nulls it and the next prepare builds a new one.
     */
    init {
        mVideoPlayer = createPlayer()
    }

    val videoCodec: String?
        get() = mVideoPlayInfo?.videoCodec

    /**
     * Returns 0 when no item has been prepared.
     */
    val itemId: Long
        get() = mCurrentItem?.itemId ?: 0L

    private val unitId: Long
        get() = mCurrentItem?.unitId ?: 0L

    private val fileName: String?
        get() = mCurrentItem?.fileName

    private val inTeamLib: Boolean
        get() = mCurrentItem?.inTeamLib ?: false

    /**
     * True when either defect flag on the current item reports true. A missing item counts as not
     * defective.
     */
    private fun isAmeDefect() =
        mCurrentItem?.isAmeDefect().isTrue() || mCurrentItem?.isSmAmeDefect().isTrue()

    fun hasError() = mError != null

    fun isPlaying() = mVideoPlayer?.isPlaying ?: false

    fun isEnded() = mVideoPlayer?.playbackState == Player.STATE_ENDED

    fun isBuffering() = mVideoPlayer?.playbackState == Player.STATE_BUFFERING

    fun isIdle() = mVideoPlayer?.playbackState == Player.STATE_IDLE

    fun isReady() = mVideoPlayer?.playbackState == Player.STATE_READY

    /**
     * True from release() until prepare creates a player again.
     */
    fun isReleased() = mVideoPlayer == null

    /**
     * Binds this player and its state to a new set of views. It can be called again for recycled
     * views.
     */
    fun attachView(
        glidePhotoView: LightboxPhotoView,
        videoBtn: ImageView,
        playerView: ZoomablePlayerView,
        progress: View,
        callback: PlayerEventCallback
    ) {
        Log.d(LOG_TAG, "$itemId attachView")
        mCallback = callback
        mGlidePhotoView = glidePhotoView
        mVideoBtn = videoBtn

        mProgressBar = progress
        // The mute button lives inside the player view, and its click flips the shared mute flag
        // for all instances.
        mMuteBtn = playerView.findViewById<ImageView>(R.id.btn_mute)?.apply {
            setOnClickListener { updateMute(!isMuted) }
        }
        // The previous view is unbound first, so two views never hold the same player.
        mPlayerView?.apply {
            player = null
        }
        mPlayerView = playerView.apply {
            player = mVideoPlayer
        }
        // Shows the spinner while buffering or idle with no error. A freshly created player is
        // idle, so it reports busy until prepared.
        callback.onWorkingChanged((isBuffering() || isIdle()) && !hasError())
        toggleMuteButton()
        updateControllerUi()
    }

    /**
     * Makes the poster view visible again before letting go, so a reused page shows its photo
     * rather than a blank area.
     */
    private fun detachView() {
        Log.d(LOG_TAG, "$itemId detachView")
        mCallback = null
        mGlidePhotoView?.visibility = View.VISIBLE
        mGlidePhotoView = null
        mVideoBtn = null
        mMuteBtn = null
        mPlayerView?.apply {
            player = null
        }
        mPlayerView = null
        mProgressBar = null
    }

    fun prepare(timelineImage: TimelineImage, getParamBuilder: ApiBrowseItem.GetParamBuilder?, playWhenReady: Boolean, useLocalMapping: Boolean = true) {
        Log.d(LOG_TAG, "prepare ${timelineImage.itemId}, playWhenReady = $playWhenReady")
        // Resolved URIs, play info and the snapshot flag are reset when the item changes, so
        // re-preparing the same item reuses the URI it already has, unless that URI came from the
        // local mapping and the local mapping is not used.
        if (timelineImage.itemId != itemId) {
            mCurrentItemLocalUri = null
            mCurrentItemUri = null
            mVideoPlayInfo = null
            mCurrentItemProcessed = false
        } else if (!useLocalMapping && mCurrentItemUri == mCurrentItemLocalUri) {
            mCurrentItemUri = null
        }
        mCurrentItem = timelineImage
        mGetParamBuilder = getParamBuilder
        mUseLocalMapping = useLocalMapping

        // Recreates the player after release() so a released instance can be prepared again.
        if (mVideoPlayer == null) {
            mVideoPlayer = createPlayer()
        }
        // Loads media only from idle. A player already buffering, ready or ended keeps its source
        // and only gets playWhenReady updated below.
        if (isIdle() || isReleased()) {
            mCallback?.onWorkingChanged(true)
            // Cancels an earlier load so a result for a previous call stops at its next suspension
            // point instead of replacing the source.
            mLoadVideoJob?.cancel()
            mLoadVideoJob = AppScope.launch(Dispatchers.IO) {
                try {
                    // The local mapping wins over any URI resolved earlier. Play info is cleared
                    // because no lookup was made.
                    if (useLocalMapping) {
                        timelineImage.localUri?.let {
                            mCurrentItemLocalUri = Uri.parse(it)
                            mCurrentItemUri = mCurrentItemLocalUri
                            mVideoPlayInfo = null
                        }
                    }
                    // A remote lookup happens only when no URI is known yet, so re-preparing the
                    // same item skips it.
                    if (mCurrentItemUri == null) {
                        videoInfoHelper.getVideoPlayInfo(timelineImage, getParamBuilder).let {
                            Log.d(LOG_TAG, it.url ?: "url null")
                            mCurrentItemUri = Uri.parse(it.url)
                            mVideoPlayInfo = it
                        }
                    }
                    val videoUri = mCurrentItemUri ?: return@launch
                    // The player is touched only on the main thread, the same thread that runs its
                    // listener callbacks and the other methods here.
                    withContext(Dispatchers.Main) {
                        mVideoPlayer?.let { player ->
                            player.setMediaSource(createDataSource(videoUri))
                            player.prepare()
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is not an error, so it is not reported
                } catch (t: Throwable) {
                    // The busy state is cleared and the error stored on the main thread before
                    // showError, which shows it only for the current item.
                    withContext(Dispatchers.Main) {
                        mCallback?.onWorkingChanged(false)
                        mError = t
                    }
                    showError(t)
                }
            }
        }
        // Applied on every call, so re-preparing a ready item just switches autoplay on or off.
        mVideoPlayer?.playWhenReady = playWhenReady
    }

    fun pause() {
        if (isPlaying()) {
            Log.d(LOG_TAG, "pause")
            mVideoPlayer?.pause()
        }
    }

    fun currentPosition(): Long? = mVideoPlayer?.currentPosition

    /**
     * Picks an action from the stored error. No error means play. A ConnectException re-prepares
     * with autoplay and without the mapping. Another handleable error is shown.
     * ItemNotExistedException is shown and not retried. Otherwise a known URI, local first, opens
     * externally unless a slideshow is running.
     */
    fun play() {
        val timelineImage = mCurrentItem ?: return
        val uri = mCurrentItemLocalUri ?: mCurrentItemUri
        val playerError = mError
        val error = playerError?.extractHandleablePlayerError()
        when {
            playerError == null -> playInternal()
            error is ConnectException -> prepare(timelineImage, mGetParamBuilder, true, false)
            error != null -> showError(error)
            playerError is ItemNotExistedException -> showError(playerError) // don't play externally if the item doesn't exist
            uri != null && !slideshowManager.isSlideShowMode -> {
                Log.d(LOG_TAG, "external play")
                videoInfoHelper.playExternal(mPlayerView?.context, uri)
            }
        }
    }

    /**
     * play() alone does not restart a player in STATE_ENDED, so it seeks to the default position
     * first.
     */
    private fun playInternal() {
        if (!hasError()) {
            if (isEnded()) {
                Log.d(LOG_TAG, "seekToDefaultPosition")
                mVideoPlayer?.seekToDefaultPosition()
            }
            Log.d(LOG_TAG, "play")
            mVideoPlayer?.play()
        }
    }

    fun stop() {
        stop(true)
    }

    /**
     * A user stop rewinds. The automatic stop on STATE_ENDED keeps the position, so isEnded stays
     * true and the next play rewinds instead.
     */
    private fun stop(fromUser: Boolean) {
        Log.d(LOG_TAG, "stop fromUser = $fromUser")
        mLoadVideoJob?.cancel()
        mVideoPlayer?.playWhenReady = false
        if (fromUser) {
            mVideoPlayer?.seekToDefaultPosition()
        }
        mCallback?.onWorkingChanged(false)
    }

    /**
     * Writes the shared flag but applies it only to this player. Other instances pick it up on
     * their next updateMute or createPlayer.
     */
    fun updateMute(newMute: Boolean) {
        isMuted = newMute
        mVideoPlayer?.let { syncVolumeWithConfig(it) }
    }

    fun setupVideoController(showController: Boolean, slideshowMode: Boolean, isCast: Boolean) {
        mPlayerView?.run {
            // The controller is shown only when requested, not casting and ready to play.
            if (showController && !isCast && isReady())
                showController()
            else
                hideController()
        }
        // Example: an error with showController false, no slideshow and the progress bar gone
        // gives true, so the play button stays visible for a retry. A visible progress bar always
        // hides it.
        val controllerState = if (hasError() || showController) !slideshowMode && mProgressBar?.visibility != View.VISIBLE else false
        mVideoBtn?.setVisibility(controllerState.toVisibility())
    }

    /**
     * stop() runs while the callback is still set, so the host gets onWorkingChanged(false). The
     * player is then released and nulled, so isReleased() becomes true.
     */
    fun release() {
        stop()
        mVideoPlayInfo = null
        mCallback = null
        detachView()
        mVideoPlayer?.release()
        mVideoPlayer = null
        Log.d(LOG_TAG, "$itemId released")
    }

    /**
     * True only when a playback error was caused by a container the extractors could not
     * recognise.
     */
    fun isUnsupportedFormat() = (mError as? PlaybackException)?.cause is UnrecognizedInputFormatException

    @OptIn(UnstableApi::class)
    internal fun createDataSource(videoUri: Uri): MediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(
            context,
            OkHttpDataSource.Factory(httpClient.client)
                .setUserAgent(Util.getUserAgent(context, context.packageName))
        )

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUri))

        return mediaSource
    }

    private fun createPlayer(): ExoPlayer {
        val audioAttr = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        // Decoder fallback lets playback try another decoder when the preferred one fails. Audio
        // focus is handled only while unmuted.
        return ExoPlayer.Builder(context)
            .setRenderersFactory(DefaultRenderersFactory(context).setEnableDecoderFallback(true))
            .setAudioAttributes(audioAttr, !isMuted)
            .build()
            .apply {
                syncVolumeWithConfig(this)
                addListener(object : Player.Listener {

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        setPlayerState(playbackState)
                        updateControllerUi()
                    }

                    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                        updateControllerUi()
                    }

                    // If the mapping was used and the error has no handleable cause, the item is
                    // re-prepared without it. The player is idle after the error and the URI
                    // equals the local one, so prepare clears it and does a remote lookup.
                    // Otherwise the error is stored, reported and playback stopped.
                    override fun onPlayerError(error: PlaybackException) {
                        val handleablePlayerError = error.extractHandleablePlayerError()
                        mCurrentItem?.let { timelineImage ->
                            if (mUseLocalMapping && handleablePlayerError == null) { // retry without the local mapping
                                prepare(timelineImage, mGetParamBuilder, true, false)
                            } else {
                                mCallback?.onWorkingChanged(false)
                                mError = error
                                when {
                                    // A connection failure while media URLs are forced to http
                                    // under https is reported as the more specific
                                    // PlayVideoOverHttpException.
                                    handleablePlayerError is ConnectException && isVideoForcedPlayOverHttp() -> showError(PlayVideoOverHttpException())
                                    handleablePlayerError != null -> showError(handleablePlayerError)
                                }
                                // This is the user-style stop, so the position is also rewound.
                                stop()
                            }
                        }
                    }

                    // For a defective item, the first frame may be captured once. Personal-library
                    // items require ownership. Team-library items require contribution or
                    // management permission.
                    override fun onRenderedFirstFrame() {
                        mCallback?.onRenderedFirstFrame()
                        if (isAmeDefect() && !mCurrentItemProcessed) {
                            (mCallback?.hasContributionPermission().isTrue() || userSettingsManager.teamSpacePermission.isManagement).let { hasPermission ->
                                if (inTeamLib.isFalse() && imageOwnerHelper.isOwnedByMe(mCurrentItem) || inTeamLib.isTrue() && hasPermission) {
                                    // capture snapshot of video when user has permission
                                    captureSnapshot(unitId, inTeamLib)
                                }
                            }
                            // Set even when no permission applies, so later first frames of the
                            // same item skip the check.
                            mCurrentItemProcessed = true
                        }
                    }
                })
            }
    }

    private fun updateControllerUi() {
        Log.d(LOG_TAG, "updateControllerUi")
        if (isPlaying()) {
            mVideoBtn?.setImageResource(R.drawable.bt_360_video_pause)
        } else {
            mVideoBtn?.setImageResource(R.drawable.bt_video)
        }
        // Hiding the poster only once ready or playing keeps the poster visible until the new
        // video can draw.
        if (isPlaying() || mVideoPlayer?.playbackState == Player.STATE_READY) {
            // Block the reuse of photo view to avoid showing the last video's poster
            // when scrolling to the new video that is not prepared yet.
            mGlidePhotoView?.visibility = View.GONE
        }
        mCallback?.onPlayPauseUpdated(itemId, isPlaying())
    }

    /**
     * Maps ExoPlayer states onto the callback. Only READY clears a stored error.
     */
    private fun setPlayerState(state: Int) {
        when (state) {
            Player.STATE_READY -> {
                // State to indicate the player is able to immediately play from its current position.
                Log.d(LOG_TAG, "$itemId prepared")
                mError = null
                mCallback?.onWorkingChanged(false)
                mGlidePhotoView?.visibility = View.GONE
            }

            Player.STATE_ENDED -> {
                // State to indicate the player has finished playing media.
                Log.d(LOG_TAG, "$itemId ended")
                // The stop comes before onPlayerCompleted, so the host sees a stopped, non-busy
                // player when it reacts.
                stop(false)
                mCallback?.onPlayerCompleted()
            }

            Player.STATE_BUFFERING -> {
                // State to indicate that the player is not able to immediately play the media, but is doing work toward being able to do so.
                mCallback?.onWorkingChanged(true)
            }

            Player.STATE_IDLE -> {
                // State to indicate the player is either initialized or has been stopped and requires being reprepared to play the media.
            }
        }
    }

    /**
     * Sets the volume from the negated mute flag and re-applies the current audio attributes so
     * audio focus is requested only when unmuted. It also refreshes the mute icon.
     */
    private fun syncVolumeWithConfig(player: ExoPlayer) {
        player.volume = isMuted.not().toInt().toFloat()
        player.setAudioAttributes(player.audioAttributes, !isMuted)
        toggleMuteButton()
    }

    private fun toggleMuteButton() {
        val icon = if (isMuted) R.drawable.bt_volume_off_dark else R.drawable.bt_volume_dark
        mMuteBtn?.setImageResource(icon)
    }

    /**
     * False while detached, which keeps errors silent for players without a view.
     */
    private fun isCurrentVideo() = mCallback?.isCurrentItem(itemId) ?: false

    /**
     * Errors from players that are not on the current page, such as preloaded neighbours, are
     * dropped.
     */
    internal fun showError(throwable: Throwable) {
        if (isCurrentVideo()) {
            SnackbarHelper.showError(throwable)
        }
    }

    /**
     * True only when URLs are converted to http and the connection itself is https.
     */
    private fun isVideoForcedPlayOverHttp() =
        imageRepo.connectionManager.let { it.shouldConvertMediaUrlToHttp() && it.isHttps }

    /**
     * The callback may deliver no bitmap, in which case nothing happens. File writing and task
     * queueing run on a new thread, off the thread that delivered the bitmap.
     */
    private fun captureSnapshot(unitId: Long, inTeamLib: Boolean) {
        mPlayerView?.captureSnapshot { bitmap ->
            bitmap ?: return@captureSnapshot
            Thread {
                try {
                    // keep an existing original file
                    val destFile = ThumbContributorCacheUtils.getOrigFile(context, unitId, inTeamLib)
                    if (!destFile.exists()) {
                        FileOutputStream(destFile).use {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        }
                    }
                    // The thumbnail task is queued even when the file already existed.
                    thumbContributionTaskProvider.addThumbTask(unitId, fileName, true, inTeamLib)
                } catch (e: Exception) {
                    // failures are ignored
                }
            }.start()
        }
    }

    /**
     * Shared state for all instances. isMuted starts true.
     */
    companion object {
        private const val LOG_TAG = "LightboxVideoPlayer"

        // Muted by default
        private var isMuted = true

        /**
         * Only sets the flag. Existing players keep their volume until updateMute or a new player
         * applies it.
         */
        fun muteOnForeground() {
            isMuted = true
        }

        /**
         * A null item or type gives false.
         */
        fun canPlayInLightbox(timelineImage: TimelineImage?) = timelineImage?.type?.isTraditionalVideo() ?: false
    }
}
