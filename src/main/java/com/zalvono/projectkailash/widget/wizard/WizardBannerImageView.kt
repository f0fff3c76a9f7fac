/*
 * Measures the image view at the full width it is offered. Its height is scaled from that width by
 * the drawable's own proportions and then passed through the height spec. Any case where no ratio
 * can be computed is left to the normal ImageView measuring.
 */
package com.zalvono.projectkailash.widget.wizard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The banner image at the top of a wizard page. It fills the page width, and its height follows
 * the aspect ratio of the image it shows; without an image the height comes from the layout.
 */
class WizardBannerImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val image = drawable
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // An image with no intrinsic size, such as a plain colour drawable, or an offered width of
        // 0 gives no usable ratio.
        if (image == null || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0 || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // For example, a 1080 px wide page and a 720 x 400 image give a height of 600 px.
        val height = width * image.intrinsicHeight / image.intrinsicWidth
        // resolveSize uses the scaled height as it is under UNSPECIFIED, caps it under AT_MOST,
        // and gives way to an EXACTLY height.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }
}
