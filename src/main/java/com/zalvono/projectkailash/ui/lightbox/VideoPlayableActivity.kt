/*
 * Keeps a lightbox screen's video mute state in step with the app coming back from background, the
 * system media volume and the volume keys, and offers shared helpers for delayed full screen,
 * screen-on and pager resets. A PassCodeObserver app callback is registered in onCreate and
 * removed in onDestroy. Its onForeground sets a flag and turns autoplay off, and the next onResume
 * reads that flag to mute, then clears it. A settings content observer is registered in onResume
 * and removed in onPause, so volume changes are tracked only while the activity is resumed.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.database.ContentObserver
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.KeyEvent
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.widget.PagerRecyclerView
import com.zalvono.projectkailash.widget.lightbox.LightboxPhotoView
import com.zalvono.projectkailash.widget.lightbox.ZoomablePlayerView
import com.zalvono.sylibx.passcode.PassCodeObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class VideoPlayableActivity : BaseActivity() {

    /**
     * Subclasses supply the view model. The app callback and the volume observer read it, so it
     * must be usable from onCreate onward.
     */
    protected abstract val mViewModel: VideoPlayableViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is a property, so it is built during construction, before onCreate runs,
        // and is never null here.
        PassCodeObserver.registerAppCallback(appFgBgCallback)
    }

    private val appFgBgCallback = object : PassCodeObserver.AppCallback {
        // Set by onForeground and consumed, then reset, by the next onResume.
        var appResumedFromBackground = false

        override fun onBackground() {
            super.onBackground()
        }

        override fun onForeground() {
            appResumedFromBackground = true
            mViewModel.setAllowAutoPlay(false)
        }

        fun clearFlag() {
            appResumedFromBackground = false
        }
    }

    override fun onResume() {
        super.onResume()
        // mute the playback when the app returns from background
        if (appFgBgCallback.appResumedFromBackground) {
            mViewModel.updateMute(true)
        }
        // Clearing here means only the first resume after a foreground return mutes. Later resumes
        // leave the mute state alone.
        appFgBgCallback.clearFlag()
        // With notifyForDescendants true, a change to any system setting fires onChange, so the
        // observer checks the volume itself.
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, systemVolumeObserver)
    }

    /**
     * The Handler is created on the thread that builds the activity, and onChange callbacks are
     * delivered through it.
     */
    private val systemVolumeObserver = object: ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            // This path only ever mutes. Unmuting is left to the volume-up key.
            if (!systemMediaVolumeIsZero()) return
            // mute when the system media volume drops to zero
            mViewModel.updateMute(true)
        }
    }

    private fun systemMediaVolumeIsZero(): Boolean {
        // If the service is not an AudioManager, the method returns false, so the volume is
        // treated as not zero.
        val audioManager = getSystemService(AUDIO_SERVICE) as? AudioManager
        return audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }

    override fun onPause() {
        // Mirrors the registration in onResume, so the observer is attached only between onResume
        // and onPause.
        contentResolver?.unregisterContentObserver(systemVolumeObserver)
        super.onPause()
    }

    override fun onDestroy() {
        PassCodeObserver.unregisterAppCallback(appFgBgCallback)
        super.onDestroy()
    }

    /**
     * Volume up always unmutes. Volume down mutes only when STREAM_MUSIC reads 0; otherwise it
     * passes false, which unmutes. The super call still runs for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                mViewModel.updateMute(false)
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val muted = systemMediaVolumeIsZero()
                mViewModel.updateMute(muted)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    protected fun keepScreenOn(alwaysOn: Boolean) {
        if (alwaysOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Does nothing when no delay is pending. Clearing the reference means a later call starts
     * fresh.
     */
    protected fun cancelEnterFullScreenDelay() {
        delayEnterFullScreenJob?.cancel()
        delayEnterFullScreenJob = null
    }

    private var delayEnterFullScreenJob: Job? = null

    /**
     * Each call cancels any earlier timer, so full screen is entered only 2000 ms after the last
     * call. The job lives in lifecycleScope. It waits off the main thread, then switches to Main
     * to change the UI.
     */
    protected fun delayEnterFullScreen() {
        cancelEnterFullScreenDelay()
        delayEnterFullScreenJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(ENTER_FULL_SCREEN_DELAY)
            withContext(Dispatchers.Main) {
                setupShowMode(true)
            }
        }
    }

    /**
     * The default argument re-reads the stored mode, so a call with no arguments reapplies it.
     * Overrides should call super so the view model keeps the value.
     */
    protected open fun setupShowMode(isFullScreen: Boolean = mViewModel.isFullScreen) {
        mViewModel.isFullScreen = isFullScreen
    }

    /**
     * Resets the zoom of the current page's photo view to its minimum scale and its player view.
     * It unlocks the pager even when there is no current view.
     */
    protected fun resetScales(viewPager: PagerRecyclerView) {
        viewPager.currentView?.let { view ->
            view.findViewById<LightboxPhotoView>(R.id.photo_view_glide)
                ?.run {
                    attacher.apply {
                        setScale(minimumScale)
                    }
                }
            view.findViewById<ZoomablePlayerView>(R.id.player_view)
                ?.run {
                    resetScale()
                }
        }
        viewPager.setLocked(false)
    }

    /**
     * Only children currently attached to the pager are visited. A child that is not a 360 holder
     * at its adapter position is skipped.
     */
    protected fun resetVRView(viewPager: PagerRecyclerView) {
        // detach the VR views of the items that are not currently displayed
        for (i in 0 until viewPager.childCount) {
            val view = viewPager.getChildAt(i)
            if (view != viewPager.currentView) {
                val viewHolder = viewPager.get360ViewHolder(viewPager.getChildAdapterPosition(view))
                viewHolder?.detachVRView()
            }
        }
    }

    /**
     * These lookups return null when no holder exists at the position or it is a different holder
     * type.
     */
    protected fun PagerRecyclerView.getPhotoViewHolder(position: Int): LightboxAdapter.LightboxViewHolder? {
        val viewHolder = findViewHolderForAdapterPosition(position)
        return viewHolder as? LightboxAdapter.LightboxViewHolder
    }

    protected fun PagerRecyclerView.get360ViewHolder(position: Int): LightboxAdapter.Lightbox360ViewHolder? {
        val viewHolder = findViewHolderForAdapterPosition(position)
        return viewHolder as? LightboxAdapter.Lightbox360ViewHolder
    }

    protected fun PagerRecyclerView.getSimilarViewHolder(position: Int): LightboxAdapter.LightboxSimilarViewHolder? {
        val viewHolder = findViewHolderForAdapterPosition(position)
        return viewHolder as? LightboxAdapter.LightboxSimilarViewHolder
    }

    protected fun PagerRecyclerView.getVideoContentHolder(position: Int): LightboxAdapter.VideoContentHolder? {
        val viewHolder = findViewHolderForAdapterPosition(position)
        return viewHolder as? LightboxAdapter.VideoContentHolder
    }

    companion object {
        private const val ENTER_FULL_SCREEN_DELAY = 2000L
    }
}
