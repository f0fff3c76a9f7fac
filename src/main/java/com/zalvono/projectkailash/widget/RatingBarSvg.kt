/*
 * Replaces the progress drawable set at construction with a tiled copy. tileify walks the layer
 * list, turns each leaf into a bitmap painted with a repeating shader, and wraps progress layers
 * in a ClipDrawable that the rating level cuts. The first bitmap is kept as sampleTile, and
 * onMeasure sizes the width from it so the tiles line up with the stars.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * RatingBar whose star drawables may be vector (SVG) drawables. RatingBar repeats only bitmap
 * tiles, so each layer of the progress drawable is rendered to a bitmap once and repeated
 * horizontally, one tile per star.
 */
class RatingBarSvg : AppCompatRatingBar {

    /**
     * Set from the first leaf that tileify converts; onMeasure treats every star as this bitmap's
     * width.
     */
    private var sampleTile: Bitmap? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Runs once per instance, after the superclass has applied the XML attributes, so the
        // drawable from the layout is the one tiled.
        progressDrawable?.let { progressDrawable = tileify(it, false) }
    }

    /**
     * Layers with the progress ids are clipped by the level, so only the rated part is drawn.
     */
    private fun tileify(drawable: Drawable, clip: Boolean): Drawable {
        // The layers are rebuilt into a new LayerDrawable with their ids copied, since RatingBar
        // finds the background and progress layers by id.
        if (drawable is LayerDrawable) {
            val layers = Array(drawable.numberOfLayers) { index ->
                val id = drawable.getId(index)
                tileify(
                    drawable.getDrawable(index),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            return LayerDrawable(layers).apply {
                for (index in layers.indices) {
                    setId(index, drawable.getId(index))
                }
            }
        }
        // A drawable without an intrinsic size cannot be rendered to a bitmap, so it is kept as it
        // is, untiled.
        val bitmap = toBitmap(drawable) ?: return drawable
        if (sampleTile == null) {
            sampleTile = bitmap
        }
        val shapeDrawable = ShapeDrawable(RectShape()).apply {
            // REPEAT across repeats the star bitmap along the width; CLAMP down stretches the edge
            // row instead of repeating vertically.
            paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
        }
        // ClipDrawable shows only the level's share from the start edge, so at 3.5 of 5 stars 70
        // percent of the tiled row is drawn.
        return if (clip) ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL) else shapeDrawable
    }

    private fun toBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width <= 0 || height <= 0) {
            return null
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width covers exactly one tile per star, as RatingBar does for bitmap stars.
        sampleTile?.let {
            val width = resolveSizeAndState(it.width * numStars, widthMeasureSpec, 0)
            setMeasuredDimension(width, measuredHeight)
        }
    }
}
