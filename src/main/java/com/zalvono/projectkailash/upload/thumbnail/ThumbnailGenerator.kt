/*
 * Decodes one source bitmap, from an upload queue entry or a file, and derives two thumbnails from
 * it, exposed through bitmapXL and bitmapSM: an XL one whose short edge is at most 1280 and an SM
 * one whose short edge is at most 240. The SM thumbnail is resized from the XL one, and either may
 * simply reference the source when it is already small enough, so the caller releases them through
 * recycle().
 */
package com.zalvono.projectkailash.upload.thumbnail

import android.content.Context
import android.graphics.Bitmap
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.MediaTypeUtil
import java.io.File
import java.util.Locale

/**
 * A helper class that provide bitmap to later thumbnails for storages.
 */
class ThumbnailGenerator {
    companion object {
        private const val SHORT_SIZE_THUMB_XL = 1280
        private const val SHORT_SIZE_THUMB_SM = 240
        private val GEN_IMAGE_EXT_ALLOW_LIST =
            arrayOf("jpg", "jpeg", "jpe", "bmp", "png", "tiff", "tif", "heic", "heif")
    }

    var bitmapXL: Bitmap? = null
        private set
    var bitmapSM: Bitmap? = null
        private set

    constructor(context: Context, currentTask: UploadQueueTable, throwFailure: Boolean = false) {
        // Entries that are neither video nor an allowed image extension leave both bitmaps null
        // and never throw, even with throwFailure set.
        if (MediaTypeUtil.isVideo(context, currentTask) || GEN_IMAGE_EXT_ALLOW_LIST.contains(
                currentTask.ext.lowercase(Locale.US))
        ) {
            val src = ThumbnailUtil.getBitmapFromContentUri(context, currentTask.srcUri)
            if (src != null) {
                generateThumbnail(context, src)
            } else if (throwFailure) {
                throw ThumbGenerationException.noBitmap()
            }
        }
    }

    constructor(context: Context, file: File, throwFailure: Boolean = false) {
        val src = ThumbnailUtil.getBitmapFromFile(context, file)
        if (src != null) {
            generateThumbnail(context, src)
        } else if (throwFailure) {
            throw ThumbGenerationException.noBitmap()
        }
    }

    private fun generateThumbnail(context: Context, source: Bitmap) {
        val shortLength = getShortLength(source)
        var needRecycle = false
        // Example: a 3000x4000 source gives an XL of 1280x1707 and then an SM of 240x320; a source
        // whose short edge is 1000 is kept as XL.
        bitmapXL = if (shortLength > SHORT_SIZE_THUMB_XL) {
            needRecycle = true
            ImageRenderer.resizeBitmap(
                context,
                source,
                ImageRenderer.TargetSize.ShortEdge(
                    SHORT_SIZE_THUMB_XL
                )
            )
        } else {
            source
        }

        bitmapSM = if (shortLength > SHORT_SIZE_THUMB_SM) {
            ImageRenderer.resizeBitmap(
                context,
                bitmapXL!!,
                ImageRenderer.TargetSize.ShortEdge(
                    SHORT_SIZE_THUMB_SM
                )
            )
        } else {
            source
        }

        // The source is recycled only when XL is a new bitmap, since otherwise XL or SM still
        // reference it.
        if (needRecycle) {
            source.recycle()
        }
    }

    /**
     * Returns the smaller of width and height; on a tie it returns height, which equals width.
     */
    private fun getShortLength(bitmap: Bitmap): Int {
        return if (bitmap.width < bitmap.height) bitmap.width else bitmap.height
    }

    fun recycle() {
        bitmapXL?.recycle()
        bitmapSM?.recycle()
    }
}
