package com.zalvono.projectkailash.upload.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.InputStream

/**
 * Decodes the bitmap that thumbnails are made from: a photo turned upright by its EXIF
 * orientation, or a frame of a video. Large photos are decoded at a reduced size whose short edge
 * stays at least MIN_SHORT_EDGE. Null when the source cannot be decoded.
 */
object ThumbnailUtil {
    private const val MIN_SHORT_EDGE = 1280

    fun getBitmapFromContentUri(context: Context, uri: String): Bitmap? {
        val parsed = Uri.parse(uri)
        return decode({ context.contentResolver.openInputStream(parsed) }) {
            MediaMetadataRetriever().apply { setDataSource(context, parsed) }
        }
    }

    fun getBitmapFromFile(context: Context, file: File): Bitmap? {
        return decode({ file.inputStream() }) {
            MediaMetadataRetriever().apply { setDataSource(file.absolutePath) }
        }
    }

    private fun decode(
        open: () -> InputStream?,
        retriever: () -> MediaMetadataRetriever
    ): Bitmap? {
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                val options = BitmapFactory.Options().apply {
                    inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight)
                }
                val bitmap = open()?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
                val orientation = open()?.use { ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
                    ?: ExifInterface.ORIENTATION_NORMAL
                rotate(bitmap, orientation)
            } else {
                videoFrame(retriever)
            }
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    private fun videoFrame(retriever: () -> MediaMetadataRetriever): Bitmap? {
        val r = try {
            retriever()
        } catch (e: Exception) {
            return null
        }
        return try {
            r.frameAtTime
        } catch (e: Exception) {
            null
        } finally {
            r.release()
        }
    }

    private fun sampleSize(width: Int, height: Int): Int {
        var sample = 1
        val shortEdge = minOf(width, height)
        while (shortEdge / (sample * 2) >= MIN_SHORT_EDGE) {
            sample *= 2
        }
        return sample
    }

    private fun rotate(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
            else -> return bitmap
        }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated != bitmap) bitmap.recycle()
        return rotated
    }
}
