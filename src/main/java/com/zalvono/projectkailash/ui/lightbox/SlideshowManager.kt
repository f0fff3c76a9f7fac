/*
 * Runs a timed slideshow over a LightboxProvider's items. startTimer rebuilds the play order,
 * shuffled or in sequence, when the shuffle setting or the item count changes. It then launches
 * one coroutine that waits and either asks the listener to play the current video or slides to the
 * next item, so each startTimer call schedules a single step. playIndexQueue maps a playlist slot
 * to an item position, reversedIndex maps a position back to its slot, and playlistIndex tracks
 * the current slot. pause cancels the pending step, and stop also clears the order.
 */
package com.zalvono.projectkailash.ui.lightbox

import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxProvider
import com.zalvono.projectkailash.ui.lightbox.datasource.getCurrentItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class SlideshowManager @Inject constructor(
    private val preferenceManager: PreferenceManager,
    internal val userSettingsManager: UserSettingsManager
) {

    companion object {
        private const val PLAY_VIDEO_TIME_INTERVAL = 1500L
        private const val TRIGGER_VIDEO_TIME_INTERVAL = 500L

        /**
         * preferenceManager.slideshowSpeed indexes this list, so a speed of 2 means 10 seconds per
         * slide.
         */
        val durationsInSecond = listOf(2, 5, 10, 20, 30, 60)
    }

    interface SlideshowEventListener {
        fun onPlayVideo()
        fun onSlideTo(newPos: Int)
    }

    /**
     * Holds the single pending step. pause cancels and nulls it, and delaySlideToNext checks it
     * after waiting.
     */
    private var mTriggerJob: Job? = null
    val triggerJob: Job? get() = mTriggerJob

    var slideshowEventListener: SlideshowEventListener? = null
    var isCurrentVideoPlayedOnAnotherActivity = false
    var isSlideShowMode = false
    val isSlideShowModeLiveData = MutableLiveData<Boolean>()
    val isPausedLiveData = MutableLiveData<Boolean>()
    val isPaused get() = isPausedLiveData.value ?: false
    var playIndexQueue: List<Int> = listOf()
        private set
    var reversedIndex: List<Int> = listOf()
        private set
    internal var lightboxProvider: LightboxProvider? = null

    private var isShuffle = preferenceManager.slideshowIsShuffle
    /**
     * The current slot in playIndexQueue. It stays -1 until startTimer runs.
     */
    private var playlistIndex = -1

    fun getTriggerTimeInterval(): Long {
        // An out-of-range speed falls back to 2 s. For example, speed 4 gives 30 * 1000 = 30000
        // ms.
        return (durationsInSecond.getOrNull(preferenceManager.slideshowSpeed) ?: durationsInSecond[0]) * 1000L
    }

    fun startTimer(provider: LightboxProvider) {
        this.lightboxProvider = provider
        updateSettings()

        // The provider must have more items than currentPosition, or this indexing throws.
        playlistIndex = reversedIndex[provider.currentPosition]

        if (isPaused) isPausedLiveData.postValue(false)
        if (!isSlideShowMode) isSlideShowModeLiveData.postValue(true)
        mTriggerJob = AppScope.launch(Dispatchers.IO) {
            val currentItem = provider.getCurrentItem() ?: return@launch
            val isSpaceAvailable = userSettingsManager.isSpaceAvailable(currentItem.inTeamLib)
            // Only videos that play in the lightbox can report a playback error
            val isCurrentVideoHasError = LightboxVideoPlayer.canPlayInLightbox(currentItem) && provider.isVideoHasError()
            // A video with space available advances after 500 ms if it was handed to another
            // player. It advances after the normal interval if it reported an error. Otherwise it
            // is played after 1500 ms. Any other item advances after the normal interval.
            when {
                currentItem.isVideo() && isSpaceAvailable -> {
                    if (isCurrentVideoPlayedOnAnotherActivity || isCurrentVideoHasError) {
                        if (isCurrentVideoHasError) delaySlideToNext(getTriggerTimeInterval())
                        else delaySlideToNext(TRIGGER_VIDEO_TIME_INTERVAL)
                    } else delayPlayVideo()
                }
                else -> delaySlideToNext(getTriggerTimeInterval())
            }
        }
    }

    private suspend fun delayPlayVideo() {
        delay(PLAY_VIDEO_TIME_INTERVAL)
        withContext(Dispatchers.Main) {
            slideshowEventListener?.onPlayVideo()
            // This records whether the video goes to another player, so the next startTimer call
            // moves on after only 500 ms.
            isCurrentVideoPlayedOnAnotherActivity = lightboxProvider?.isVideoWillPassToOtherPlayer() ?: false
        }
    }

    private suspend fun delaySlideToNext(delayMillis: Long) {
        delay(delayMillis)
        // This skips the advance when pause has cleared the job or the job is no longer active.
        if (mTriggerJob?.isActive != true) return
        withContext(Dispatchers.Main) {
            slideToNext()
        }
    }

    fun slideToNext() {
        val nextPosition = getNextPosition()
        playlistIndex = reversedIndex[nextPosition]
        slideshowEventListener?.onSlideTo(nextPosition)
    }

    fun getNextPosition(): Int {
        // The slot wraps to the start. With queue [2,0,1] and playlistIndex 2, the slot becomes 3
        // % 3 = 0 and the position is 2.
        val pos = (playlistIndex + 1) % playIndexQueue.size
        return playIndexQueue[pos]
    }

    fun slideToPrev() {
        val prevPosition = getPrevPosition()
        playlistIndex = reversedIndex[prevPosition]
        slideshowEventListener?.onSlideTo(prevPosition)
    }

    fun getPrevPosition(): Int {
        // Adding the size keeps the modulo non-negative. With playlistIndex 0 and size 3, the slot
        // becomes 2.
        val pos = (playlistIndex - 1 + playIndexQueue.size) % playIndexQueue.size
        return playIndexQueue[pos]
    }

    /**
     * Only a call with postValue set marks the slideshow as paused and resets the video hand-off
     * flag.
     */
    fun pause(postValue: Boolean = false) {
        if (postValue) {
            isPausedLiveData.postValue(true)
            isCurrentVideoPlayedOnAnotherActivity = false
        }
        mTriggerJob?.cancel()
        mTriggerJob = null
    }

    fun stop() {
        pause()
        isCurrentVideoPlayedOnAnotherActivity = false
        isSlideShowModeLiveData.postValue(false)
        playIndexQueue = listOf()
        reversedIndex = listOf()
        playlistIndex = -1
    }

    private fun updateSettings() {
        // A missing provider counts as a size change, so the order is always rebuilt.
        val isPlayIndexQueueSizeChanged = lightboxProvider?.let {
            playIndexQueue.size != it.itemCount
        } ?: true
        val shuffleSetting = preferenceManager.slideshowIsShuffle
        if (isShuffle != shuffleSetting || isPlayIndexQueueSizeChanged) {
            isShuffle = shuffleSetting
            when {
                isShuffle -> shuffle()
                else -> unShuffle()
            }
        }
    }

    /**
     * The current position keeps its own slot. With 4 items and pos 1, [0,2,3] may shuffle to
     * [3,0,2], which becomes [3,1,0,2] with reversedIndex [2,1,3,0].
     */
    private fun shuffle() {
        val playlist = generatePlaylist(lightboxProvider?.itemCount).toMutableList()
        val pos = lightboxProvider?.currentPosition ?: 0
        if (playlist.isNotEmpty()) {
            // Remove current position before shuffling so it won't be shuffled
            playlist.removeAt(pos)
            playIndexQueue = playlist
                .shuffled()
                .toMutableList()
                .apply { add(pos, pos) }
            reversedIndex = playIndexQueue
                .indices
                .map { 0 }
                .toMutableList()
                .apply {
                    // This builds the inverse, so reversedIndex[position] gives that position's
                    // slot.
                    playIndexQueue.forEachIndexed { i, n -> set(n, i) }
                }
        } else {
            playIndexQueue = listOf()
            reversedIndex = listOf()
        }
    }

    private fun unShuffle() {
        playIndexQueue = generatePlaylist(lightboxProvider?.itemCount)
        // The identity order is its own inverse, so the same list serves both lookups.
        reversedIndex = playIndexQueue
    }

    private fun generatePlaylist(size: Int?): List<Int> =
        (0..<(size ?: 0)).toMutableList()
}
