/*
 * Frame that animates its own scale and horizontal offset when a gallery list marks it as centred
 * or not centred. Its max and min sizes come from styled attributes. update compares the new state
 * with the last one and starts a 100 ms animation only when centring or alignment changes, so
 * repeated calls while scrolling do nothing.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalvono.projectkailash.R

class GalleryItemFrameLayout : FrameLayout {

    /**
     * Both sizes stay 0 when the attributes are absent or when the one-argument constructor is
     * used.
     */
    private var maxSize = 0
    private var minSize = 0

    /**
     * Starts as null, so the first update call always animates.
     */
    private var lastIsCenter: Boolean? = null
    private var lastAlignRight: Boolean? = null

    private var sizeAnimator: ValueAnimator? = null
    private var translateAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
        super(context, attrs, defStyle) {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GalleryItemFrameLayout)
        maxSize = typedArray.getDimensionPixelSize(R.styleable.GalleryItemFrameLayout_item_max_size, 0)
        minSize = typedArray.getDimensionPixelSize(R.styleable.GalleryItemFrameLayout_item_min_size, 0)

        typedArray.recycle()
    }

    fun update(isCenter: Boolean, alignRight: Boolean) {
        if (lastIsCenter != isCenter || lastAlignRight != alignRight) {
            updateByAnimator(isCenter, alignRight)
            lastIsCenter = isCenter
            lastAlignRight = alignRight
        }
    }

    private fun updateByAnimator(isCenter: Boolean, alignRight: Boolean) {
        val scaleFrom = scaleX
        val scaleTo: Float = if (isCenter) {
            // Example: a max of 120 px and a min of 80 px give a scale of 1.5, so a centred item
            // is drawn at max size.
            maxSize.toFloat() / minSize
        } else {
            1f
        }

        // Cancelling stops the old run from writing scale once the new one starts. scaleFrom was
        // read before the cancel, so the new run continues from wherever the old one stopped.
        sizeAnimator?.cancel()
        sizeAnimator = ValueAnimator.ofFloat(scaleFrom, scaleTo)
        sizeAnimator?.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            scaleX = value
            scaleY = value
        }

        // Half the size difference, for example (120 - 80) / 2 = 20 px. Off-centre items are
        // shifted by this amount, to the left when alignRight is false, and every frame also sets
        // translationY to minus this value.
        val translationXY = (maxSize - minSize).toFloat() / 2
        val moveFrom = translationX
        val moveTo: Float = if (isCenter) {
            0f
        } else {
            translationXY
        }
        translateAnimator?.cancel()
        translateAnimator = ValueAnimator.ofFloat(moveFrom, moveTo)
        translateAnimator?.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            translationX = value * (if (!isCenter && !alignRight) -1 else 1)
            translationY = -translationXY
        }

        val animatorSet = AnimatorSet()
        animatorSet.duration = 100
        animatorSet.playTogether(sizeAnimator, translateAnimator)

        animatorSet.start()
    }
}
