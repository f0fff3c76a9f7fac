/*
 * Shows a 360-degree panorama from the Uri carried in the launching Intent, using a VrPanoramaView
 * whose own touch tracking and buttons are turned off. Drags on a separate touch surface are
 * forwarded to the view's renderer, which is read by reflection, and taps fade the close button in
 * or out. An orientation listener, enabled from onResume to onPause, moves and rotates the close
 * button to suit the device rotation. onCreate runs initView, setupView and setupImage in that
 * order because each later step uses the binding and views set by the earlier ones.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import android.widget.ImageButton
import com.google.vr.sdk.widgets.common.VrWidgetRenderer
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPhoto360Binding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.sylibx.ui.style.InsetsHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class Photo360Activity : BaseActivity() {

    companion object {
        fun getIntent(
            context: Context,
            uri: Uri
        ): Intent {
            // The Uri travels as the Intent data; setupImage finishes the activity when it is
            // missing.
            return Intent(context, Photo360Activity::class.java).apply {
                data = uri
            }
        }
        /**
         * If no field of this name holds a VrWidgetRenderer, renderer stays null and drags do
         * nothing.
         */
        private const val RENDERER_FIELD_NAME = "renderer"
    }

    @Inject
    lateinit var vrHelper: VRHelper
    private lateinit var mVrView: VrPanoramaView

    private var renderer: VrWidgetRenderer? = null
    private lateinit var mCloseButton: ImageButton
    private lateinit var touchSurface: View
    private lateinit var binding: ActivityPhoto360Binding

    private lateinit var mOrientationEventListener: OrientationEventListener
    /**
     * Starts true, so the first tap flips it to false and runs the fade-in branch.
     */
    private var mIsUiHidden = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupView()
        setupImage()
    }

    private fun initView() {
        binding = ActivityPhoto360Binding.inflate(layoutInflater)
        setContentView(binding.root)
        VRUtil.keepAwake(window)
    }

    private fun setupView() {
        mVrView = binding.vrImageView
        mCloseButton = binding.closeButton
        touchSurface = binding.touchSurface

        // Built-in dragging is off so panning comes only from touchSurface through the renderer.
        mVrView.setTouchTrackingEnabled(false)
        mVrView.setInfoButtonEnabled(false)
        mVrView.setStereoModeButtonEnabled(false)
        mVrView.setFullscreenButtonEnabled(false)

        renderer = VRUtil.getPrivateField(mVrView, RENDERER_FIELD_NAME) as? VrWidgetRenderer

        InsetsHelper.applyWindowInsets(mCloseButton, InsetsHelper.Direction.ALL, InsetsHelper.Mode.MARGIN)

        mCloseButton.setOnClickListener {
            mVrView.pauseRendering()
            finish()
        }

        touchSurface.setOnTouchListener(PhotoTouchSurfaceListener())

        mOrientationEventListener = object : OrientationChangeListener(this@Photo360Activity) {
            override fun onChange(orientation: Int) {
                // An unknown orientation, such as when the device lies flat, keeps the button
                // where it was.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }
                rotateViews(orientation)
            }
        }
    }

    internal fun rotateViews(orientation: Int) {
        val windowSize = Utils.getWindowSize(this)

        // Move the close button to the corner matching the device rotation
        val rotation = VRUtil.getRotation(orientation)
        // For example, rotation 90 puts the button top right and turns it 90 degrees. 180 has no
        // branch, so the button keeps its last corner.
        when (rotation) {
            0 -> {
                mCloseButton.translationTopLeft(windowSize)
            }
            90 -> {
                mCloseButton.translationTopRight(windowSize)
            }
            -90 -> {
                mCloseButton.translationBottomLeft(windowSize)
            }
        }

        // At 180 the rotation from the previous orientation is kept as well.
        if (rotation != 180) {
            mCloseButton.rotation = rotation.toFloat()
        }
    }

    private fun setupImage() {
        val uri = intent.data
        if (uri == null) {
            finish()
        } else {
            // If loading fails, the activity unregisters from EventBus, shows a sticky message and
            // closes.
            vrHelper.setupVRImage(uri, mVrView, object : VRHelper.OnErrorCallback {
                override fun onError(t: Throwable) {
                    (EventBus.getDefault()).unregister(this@Photo360Activity)
                    SnackbarHelper.showSticky(getString(R.string.str_360Photo_Disable_Click_Indicator))
                    finish()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        mVrView.resumeRendering()
        VRUtil.hideSystemUi(window)
        // enable is skipped when no sensor can report orientation; onPause disables it again.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable()
        }
    }

    override fun onPause() {
        super.onPause()
        mVrView.pauseRendering()
        mOrientationEventListener.disable()
    }

    override fun onDestroy() {
        // Shuts the view down before the base class finishes destroying the activity.
        mVrView.shutdown()
        super.onDestroy()
    }

    inner class PhotoTouchSurfaceListener : TouchSurfaceListener() {

        override fun touchMoves(pointF: PointF) {
            // Raw drag coordinates go straight to the renderer; the safe call ignores them when
            // reflection failed.
            renderer?.onPanningEvent(pointF.x, pointF.y)
        }

        override fun onClick() {
            mIsUiHidden = !mIsUiHidden
            if (mIsUiHidden) {
                // The view becomes INVISIBLE only after the fade ends, so the fade stays visible
                // and the hidden button then takes no clicks.
                mCloseButton.animate().alpha(0f)
                    .withEndAction {
                        mCloseButton.visibility = View.INVISIBLE
                    }
            } else {
                // Made visible before fading in, or the alpha change would not be seen.
                mCloseButton.visibility = View.VISIBLE
                mCloseButton.animate().alpha(1f)
            }
        }
    }
}
