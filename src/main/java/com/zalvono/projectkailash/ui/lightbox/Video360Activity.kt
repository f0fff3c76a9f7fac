/*
 * Plays a 360-degree video from the Intent's URI in a full-screen VrVideoView, with an overlay
 * holding a seek bar, a play/pause button and a close button. Player callbacks and seek bar events
 * post values into five LiveData fields. Observers registered in onCreate turn those values into
 * player calls and view updates, so state flows from the player to the views and from the user to
 * the player through LiveData. Touch drags pan the view through the widget's renderer, taps toggle
 * the overlay, and an orientation listener rotates the overlay views rather than the activity.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.vr.sdk.widgets.common.VrWidgetRenderer
import com.google.vr.sdk.widgets.video.VrVideoEventListener
import com.google.vr.sdk.widgets.video.VrVideoView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityVideo360Binding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.toMinSec
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.sylibx.ui.style.InsetsHelper

import org.greenrobot.eventbus.EventBus

class Video360Activity : BaseActivity() {
    companion object {
        private const val RENDERER_FIELD_NAME = "renderer"

        /**
         * The URI travels as the Intent's data; setupVideo finishes the activity when it is
         * absent.
         */
        fun getIntent(context: Context, uri: Uri): Intent {
            return Intent(context, Video360Activity::class.java).apply {
                data = uri
            }
        }
    }

    private lateinit var binding: ActivityVideo360Binding
    private lateinit var mVrVideoView: VrVideoView
    private lateinit var mSeekBar: SeekBar
    private lateinit var mCloseButton: ImageButton
    private lateinit var mPlayButton: ImageButton
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mProgressText: TextView
    private lateinit var mDurationText: TextView
    private lateinit var mControlPanel: View
    private lateinit var mTouchSurface: View
    private lateinit var mBackgroundBottom: View
    private lateinit var mUiContainer: ViewGroup
    /**
     * Set true by onLoadSuccess and posted false when a seek ends; while it is not true, the
     * paused observer skips player calls and the progress bar stays visible.
     */
    private val mIsLoadedLiveData = MutableLiveData<Boolean>()
    private val mIsSeekingLiveData = MutableLiveData<Boolean>()
    private val mIsPausedLiveData = MutableLiveData<Boolean>()
    private val mProgressLiveData = MutableLiveData<Long>()
    private val mDurationLiveData = MutableLiveData<Long>()
    private var mIsUiHidden = true
    /**
     * Cleared by the first successful load or the first handled error, so the error snackbar path
     * runs at most once and never after a successful load.
     */
    private var mIsAvailableToShowError = true
    private var renderer: VrWidgetRenderer? = null
    private lateinit var mOrientationEventListener: OrientationEventListener

    /**
     * Order matters: initView creates the binding that setupView reads, and observers in
     * setupLiveData use the views. Events from loadVideo arrive through postValue, so they are
     * delivered after the observers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupView()
        setupVideo()
        setupLiveData()
    }

    private fun initView() {
        binding = ActivityVideo360Binding.inflate(layoutInflater)
        setContentView(binding.root)
        VRUtil.keepAwake(window)
    }

    private fun setupView() {
        mVrVideoView = binding.vrVideoView
        mSeekBar = binding.seekBar
        mCloseButton = binding.closeButton
        mPlayButton = binding.playButton
        mProgressBar = binding.progressBar
        mProgressText = binding.progress
        mDurationText = binding.duration
        mControlPanel = binding.controlPanel
        mTouchSurface = binding.touchSurface
        mBackgroundBottom = binding.bgBottom
        mUiContainer = binding.uiContainer

        mVrVideoView.apply {
            setInfoButtonEnabled(false)
            setStereoModeButtonEnabled(false)
            setFullscreenButtonEnabled(false)
            setEventListener(VideoEventListener())
        }
        // The renderer is not exposed by VrVideoView, so it is read reflectively for panning.
        renderer =
            VRUtil.getPrivateField(mVrVideoView, RENDERER_FIELD_NAME) as? VrWidgetRenderer
        // A null paused value counts as false, so the first tap pauses.
        mPlayButton.setOnClickListener { mIsPausedLiveData.postValue(!(mIsPausedLiveData.value ?: false)) }
        with(InsetsHelper) {
            mCloseButton.applyWindowInsets(
                InsetsHelper.Direction.ALL,
                InsetsHelper.Mode.MARGIN
            )
        }
        mCloseButton.setOnClickListener {
            mVrVideoView.pauseRendering()
            finish()
        }
        mSeekBar.setOnSeekBarChangeListener(SeekBarListener())
        mTouchSurface.setOnTouchListener(VideoTouchSurfaceListener())
        mOrientationEventListener = object : OrientationChangeListener(this@Video360Activity) {
            override fun onChange(orientation: Int) {
                if (orientation == -1) {
                    // When the orientation is not specified, we do not need to rotate UI components.
                    return
                }
                rotateViews(orientation)
            }
        }
    }

    /**
     * The overlay is rotated in place instead of letting the activity re-layout. w is always the
     * shorter side of the video view and h the longer, so a 2340x1080 or 1080x2340 view both give
     * Size(1080, 2340). At 90 or -90 the panel and background take the long side as their width
     * because after rotation they run along the long edge.
     */
    internal fun rotateViews(orientation: Int) {
        val w = binding.vrVideoView.width.coerceAtMost(binding.vrVideoView.height)
        val h = binding.vrVideoView.width.coerceAtLeast(binding.vrVideoView.height)
        val parentSize = Size(w, h)
        val rotation = VRUtil.getRotation(orientation)
        // At 180 the previous layout and rotation are kept unchanged.
        if (rotation == 180) {
            return
        }
        // Any rotation other than 90, 0 or -90 leaves widths and positions as they were but still
        // sets the rotation below.
        when (rotation) {
            90 -> {
                mBackgroundBottom.layoutParams.width = h
                mBackgroundBottom.translationLeft(parentSize)
                mControlPanel.layoutParams.width = h
                mControlPanel.translationLeft(parentSize)
                mCloseButton.translationTopRight(parentSize)
            }
            0 -> {
                mBackgroundBottom.layoutParams.width = w
                mBackgroundBottom.translationBottom(parentSize)
                mControlPanel.layoutParams.width = w
                mControlPanel.translationBottom(parentSize)
                mCloseButton.translationTopLeft(parentSize)
            }
            -90 -> {
                mBackgroundBottom.layoutParams.width = h
                mBackgroundBottom.translationRight(parentSize)
                mControlPanel.layoutParams.width = h
                mControlPanel.translationRight(parentSize)
                mCloseButton.translationBottomLeft(parentSize)
            }
            else -> {
            }
        }
        // layoutParams.width was changed in place without setLayoutParams, so a layout pass must
        // be requested explicitly.
        mControlPanel.requestLayout()
        mBackgroundBottom.requestLayout()
        mControlPanel.rotation = rotation.toFloat()
        mBackgroundBottom.rotation = rotation.toFloat()
        mCloseButton.rotation = rotation.toFloat()
        mBackgroundBottom.animateShowUp()
    }


    private fun setupVideo() {
        intent.data?.let { videoUri ->
            mVrVideoView.loadVideo(videoUri, null)
        } ?: finish()
    }

    private fun setupLiveData() {
        // postValue is asynchronous, so this initial false arrives on the main thread after
        // onCreate. mIsSeekingLiveData gets no initial value, so the == false checks below only
        // pass once a seek has ended.
        mIsLoadedLiveData.postValue(false)
        mIsLoadedLiveData.observe(this, Observer {
            mProgressBar.visibility = (!it).toVisibility()
            if (it && mIsPausedLiveData.value == false && mIsSeekingLiveData.value == false) {
                setUiContainerHidden(true)
            }
        })
        mDurationLiveData.observe(this, Observer {
            mSeekBar.max = it.toInt()
            mDurationText.text = it.toMinSec()
        })
        // While the user drags, values come from the seek bar and move the player; otherwise they
        // come from onNewFrame and move the thumb. Setting progress here fires onProgressChanged,
        // which posts the same value again.
        mProgressLiveData.observe(this, Observer {
            if (mIsSeekingLiveData.value == true) {
                mVrVideoView.seekTo(it)
            } else {
                mSeekBar.progress = it.toInt()
            }
            mProgressText.text = it.toMinSec()
        })
        mIsPausedLiveData.postValue(false)
        // The player is driven only after loading; the button icon is updated either way.
        mIsPausedLiveData.observe(this, Observer {
            if (mIsLoadedLiveData.value == true) {
                if (it) {
                    mVrVideoView.pauseVideo()
                } else {
                    mVrVideoView.playVideo()
                }
            }

            mPlayButton.setImageResource(if (it) R.drawable.bt_video else R.drawable.video_360_pause)
            if (!it && mIsLoadedLiveData.value == true && mIsSeekingLiveData.value == false) {
                setUiContainerHidden(true)
            }
        })
        // A drag pauses playback only if the user had not paused it, and ending the drag resumes
        // only in that case. Posting loaded as false shows the progress bar again.
        mIsSeekingLiveData.observe(this, Observer {
            if (it) {
                if (mIsPausedLiveData.value == false) {
                    mVrVideoView.pauseVideo()
                }
            } else {
                mIsLoadedLiveData.postValue(false)
                if (mIsPausedLiveData.value == false) {
                    mVrVideoView.playVideo()
                }
            }
        })
    }

    /**
     * The current visibility guards both branches, so repeated calls with the same value do not
     * restart the animation. Hiding fades out to alpha 0 before setting GONE; showing makes the
     * container VISIBLE first so the fade-in can be seen.
     */
    fun setUiContainerHidden(isHidden: Boolean) {
        mIsUiHidden = isHidden
        when {
            isHidden && mUiContainer.visibility == View.VISIBLE -> {
                mUiContainer.animate().alpha(0f).withEndAction { mUiContainer.visibility = View.GONE }
            }
            !mIsUiHidden && mUiContainer.visibility != View.VISIBLE -> {
                mUiContainer.visibility = View.VISIBLE
                mUiContainer.animate().alpha(1f)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mVrVideoView.resumeRendering()
        VRUtil.hideSystemUi(window)
        // The listener is enabled only when the device can report orientation; otherwise the
        // overlay stays in its initial layout.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable()
        }
    }

    override fun onPause() {
        super.onPause()
        mVrVideoView.pauseRendering()
        mOrientationEventListener.disable()
    }

    override fun onDestroy() {
        // The VR view is shut down before the activity's own teardown runs.
        mVrVideoView.shutdown()
        super.onDestroy()
    }

    /**
     * Every progress change is posted, including changes made by the progress observer itself; the
     * seeking flag decides how the observer uses the value.
     */
    inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            mProgressLiveData.postValue(progress.toLong())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            mIsSeekingLiveData.postValue(true)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            mIsSeekingLiveData.postValue(false)
        }
    }

    inner class VideoEventListener : VrVideoEventListener() {
        override fun onNewFrame() {
            super.onNewFrame()
            // Reports the playback position once per rendered frame, which drives the progress
            // text and thumb.
            mProgressLiveData.postValue(mVrVideoView.currentPosition)
        }

        override fun onLoadSuccess() {
            super.onLoadSuccess()
            mIsAvailableToShowError = false
            mIsLoadedLiveData.postValue(true)
            mDurationLiveData.postValue(mVrVideoView.duration)
        }

        override fun onLoadError(errorMessage: String) {
            super.onLoadError(errorMessage)
            // Errors are surfaced only when this check on connectionManager passes; otherwise the
            // activity stays open. The activity unregisters from EventBus before showing a sticky
            // snackbar and closing.
            if (mIsAvailableToShowError && connectionManager.shouldConvertMediaUrlToHttp()) {
                mIsAvailableToShowError = false
                EventBus.getDefault().unregister(this@Video360Activity)
                val message = getString(R.string.error_http_port_incorrect)
                SnackbarHelper.showSticky(message)
                finish()
            }
        }

        /**
         * Playback reaching its end closes the activity.
         */
        override fun onCompletion() {
            super.onCompletion()
            finish()
        }
    }

    inner class VideoTouchSurfaceListener : TouchSurfaceListener() {
        override fun touchMoves(pointF: PointF) {
            // If the renderer could not be read reflectively it is null, and drags do nothing.
            renderer?.onPanningEvent(pointF.x, pointF.y)
        }

        override fun onClick() {
            // A tap flips the stored flag and applies it, so each tap alternates between showing
            // and hiding the overlay.
            mIsUiHidden = !mIsUiHidden
            setUiContainerHidden(mIsUiHidden)
        }
    }


}
