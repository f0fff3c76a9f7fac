/*
 * Extends the Media3 control bar so it slides up from below when shown and slides down by its own
 * height when hidden, each over 430 ms with an ease-in-out curve. At construction the time bar is
 * made unfocusable with its scrubber hidden. animateScrubberSeeking briefly shows that scrubber
 * after a seek.
 */
package com.zalvono.projectkailash.ui.player

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import com.zalvono.projectkailash.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomPlayerControlView : PlayerControlView {
    /**
     * Holds the pending scrubber flash so a later call can cancel it before its delayed hide runs.
     */
    private var job: Job? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    )

    init {
        val scrubberView =
            findViewById<DefaultTimeBar>(R.id.exo_progress)

        scrubberView.isFocusable = false
        scrubberView.hideScrubber(false)
        scrubberView.setKeyTimeIncrement(5000) // seek 5 second when pad arrows
    }

    override fun hide() {
        // The view moves from its own place to one full height lower, sliding out of the bottom of
        // its bounds.
        val translateAnimation =
            TranslateAnimation(0f, 0f, 0f, height.toFloat())
                .apply {
                    duration = 430
                    interpolator =
                        AccelerateDecelerateInterpolator()
                }

        startAnimation(translateAnimation)
        // hideImmediately is called right after the animation starts, not when it ends.
        super.hideImmediately()
    }

    override fun show() {
        // The view is shown before the slide-up begins, and the slide starts one height below its
        // final place.
        super.show()

        val translateAnimation =
            TranslateAnimation(0f, 0f, height.toFloat(), 0f)
                .apply {
                    duration = 430
                    interpolator =
                        AccelerateDecelerateInterpolator()
                }

        startAnimation(translateAnimation)
    }

    fun animateScrubberSeeking() {
        val scrubberView =
            findViewById<DefaultTimeBar>(R.id.exo_progress)
        // Cancelling first means rapid repeated seeks restart the 400 ms window instead of an
        // older job hiding the scrubber early.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            scrubberView.showScrubber()
            delay(400)
            // After 400 ms the scrubber is hidden with a 300 ms animation.
            scrubberView.hideScrubber(300)
        }
    }
}
