/*
 * Produces a downscaled copy of a bitmap by first applying a RenderScript Gaussian blur to the
 * full-size image and then a bicubic resize into a new bitmap. The output dimensions come from a
 * TargetSize, which fixes either the short or the long edge and scales the other to keep the
 * aspect ratio. The blur radius grows with the downscale factor so that fine detail is softened
 * before sampling.
 */
package com.zalvono.projectkailash.upload.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.ScriptIntrinsicResize
import kotlin.math.roundToInt

/**
 * A helper class for Image filter effect.
 */
object ImageRenderer {

    /**
     * The blur radius is clamped to this range before it is passed to
     * ScriptIntrinsicBlur.setRadius.
     */
    private const val GAUSSIAN_RADIUS_MAX = 25F
    private const val GAUSSIAN_RADIUS_MIN = 0.0001F

    /**
     * Blur the image and resize it to the target size.
     * @param src The source bitmap.
     * @param targetSize The edge and its target length in pixels.
     * @return The sized bitmap.
     */
    fun resizeBitmap(context: Context, src: Bitmap, targetSize: TargetSize): Bitmap {
        // The blur runs on U8_4 elements, so the input must have four 8-bit channels; a bitmap in
        // any other config is copied into a new mutable ARGB_8888 bitmap.
        val inBitmap = if (src.config == Bitmap.Config.ARGB_8888) {
            src
        } else {
            src.copy(Bitmap.Config.ARGB_8888, true)
        }

        val renderScript = RenderScript.create(context)
        val resizePair = getResizePair(inBitmap, targetSize)
        // The width ratio uses integer division: 4000 wide scaled to 1707 gives 2, so 2/π*2.5-1.5
        // ≈ 0.09; a ratio of 1 gives about -0.70, which is clamped up to 0.0001.
        val radius = ((inBitmap.width / resizePair.first).toFloat() / (Math.PI.toFloat()) * 2.5f - 1.5f).coerceAtMost(
            GAUSSIAN_RADIUS_MAX
        ).coerceAtLeast(
            GAUSSIAN_RADIUS_MIN
        )

        val allocationBlur = Allocation.createFromBitmap(renderScript, inBitmap)

        // This output allocation has the same type as the input and holds the full-size blurred
        // image, which later becomes the resize input.
        val blur = Allocation.createTyped(renderScript, allocationBlur.type)
        val gaussianBlur =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

        gaussianBlur.setRadius(radius)
        gaussianBlur.setInput(allocationBlur)
        gaussianBlur.forEach(blur)

        allocationBlur.destroy()
        gaussianBlur.destroy()

        val outBitmap = Bitmap.createBitmap(resizePair.first, resizePair.second, inBitmap.config ?: Bitmap.Config.ARGB_8888)

        val outAllocation = Allocation.createFromBitmap(renderScript, outBitmap)

        val resizeIntrinsic = ScriptIntrinsicResize.create(renderScript)

        resizeIntrinsic.setInput(blur)
        resizeIntrinsic.forEach_bicubic(outAllocation)
        outAllocation.copyTo(outBitmap)

        blur.destroy()
        outAllocation.destroy()
        renderScript.destroy()

        return outBitmap
    }

    private fun getResizePair(srcBitmap: Bitmap, resizeBy: TargetSize): Pair<Int, Int> {
        return when (resizeBy) {
            is TargetSize.ShortEdge -> getShortEdgeResizePair(
                srcBitmap,
                resizeBy.pixels
            )
            is TargetSize.LongEdge -> getLongEdgeResizePair(srcBitmap, resizeBy.pixels)
        }
    }

    /**
     * Example: 3000x4000 with target 240 gives a ratio of 0.08 and (240, 320); a square source
     * takes the else branch, and both edges become the target.
     */
    private fun getShortEdgeResizePair(srcBitmap: Bitmap, targetShortEdge: Int): Pair<Int, Int> {
        val sourceWidth = srcBitmap.width
        val sourceHeight = srcBitmap.height
        return if (sourceWidth < sourceHeight) {
            val widthAspectRatio = targetShortEdge.toFloat() / sourceWidth.toFloat()
            Pair(
                targetShortEdge,
                (sourceHeight.toFloat() * widthAspectRatio).roundToInt()
            )
        } else {
            val heightAspectRatio = targetShortEdge.toFloat() / sourceHeight.toFloat()
            Pair(
                (sourceWidth.toFloat() * heightAspectRatio).roundToInt(),
                targetShortEdge
            )
        }
    }

    /**
     * Example: 3000x4000 with target 1280 scales by 0.32 to (960, 1280); a square source takes the
     * else branch.
     */
    private fun getLongEdgeResizePair(srcBitmap: Bitmap, targetLongEdge: Int): Pair<Int, Int> {
        val sourceWidth = srcBitmap.width
        val sourceHeight = srcBitmap.height
        return if (sourceWidth < sourceHeight) {
            val heightAspectRatio = targetLongEdge.toFloat() / sourceHeight.toFloat()
            Pair(
                (sourceWidth.toFloat() * heightAspectRatio).roundToInt(),
                targetLongEdge
            )
        } else {
            val widthAspectRatio = targetLongEdge.toFloat() / sourceWidth.toFloat()
            Pair(
                targetLongEdge,
                (sourceHeight.toFloat() * widthAspectRatio).roundToInt()
            )
        }
    }

    sealed interface TargetSize {
        data class ShortEdge(val pixels: Int) : TargetSize
        data class LongEdge(val pixels: Int) : TargetSize
    }
}
