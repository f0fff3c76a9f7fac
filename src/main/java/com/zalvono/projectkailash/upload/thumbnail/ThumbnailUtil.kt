/*
 * Turns a content uri, a file or a path into a Bitmap for upload thumbnails. The content-uri and
 * file entry points first decode with BitmapFactory, and fall back to a video frame from
 * MediaMetadataRetriever when that yields nothing. A decoded photo is then reopened to read its
 * EXIF orientation. Read and decode failures are swallowed and give null, except in rotateByExif,
 * which keeps the unrotated bitmap. getScaleFactor and getBitmapFromGlide let callers shrink large
 * sources.
 */
package com.zalvono.projectkailash.upload.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Decodes the bitmaps that upload thumbnails are made from, from a content uri, a file, or
 * through Glide. Photos are turned upright by their EXIF orientation; videos give a frame.
 */
object ThumbnailUtil {

    /**
     * The first frame of a video, or the photo itself, decoded at full size. Null when the uri
     * cannot be read or decoded.
     */
    @JvmStatic
    fun getBitmapFromContentUri(context: Context, uriString: String): Bitmap? {
        val uri = Uri.parse(uriString)
        // A resolver that throws leaves the type null, and the uri is then tried as an image
        // first.
        val mimeType = try {
            context.contentResolver.getType(uri)
        } catch (e: Exception) {
            null
        }
        // A known video type skips BitmapFactory and goes straight to frame extraction.
        if (mimeType?.startsWith("video/") == true) {
            return getVideoFrame { it.setDataSource(context, uri) }
        }
        // A uri with an unknown or missing type that BitmapFactory cannot decode may still be a
        // video, so the frame path is tried last.
        val bitmap = decodeStream { context.contentResolver.openInputStream(uri) } ?: return getVideoFrame { it.setDataSource(context, uri) }
        // Decoding consumed and closed the first stream, so a fresh one is opened for the EXIF
        // header.
        return rotateByExif(bitmap) { context.contentResolver.openInputStream(uri) }
    }

    @JvmStatic
    fun getBitmapFromFile(context: Context, file: File): Bitmap? {
        // A missing file gives null without opening any stream.
        if (!file.exists()) return null
        // Same order as the content-uri case, but chosen by the decode result alone, since a file
        // has no resolver type.
        val bitmap = decodeStream { FileInputStream(file) } ?: return getVideoFrame { it.setDataSource(file.absolutePath) }
        return rotateByExif(bitmap) { FileInputStream(file) }
    }

    /**
     * Decodes a content uri or a file path with BitmapFactory, with the given options when set.
     */
    @JvmStatic
    @JvmOverloads
    fun getBitmapFromBitmapFactory(context: Context, srcPath: String, options: BitmapFactory.Options? = null): Bitmap? {
        // No EXIF rotation is applied here. A srcPath starting with / is read as a file; any other
        // string is parsed as a uri.
        return decodeStream(options) { openStream(context, srcPath) }
    }

    /**
     * The power-of-two sample size that keeps the bitmap at least reqWidth x reqHeight, e.g. a
     * 4000x3000 bitmap for 240x240 gives 8.
     */
    @JvmStatic
    fun getScaleFactor(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        val height = bitmap.height
        val width = bitmap.width
        // A bitmap already within the requested size keeps a factor of 1.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Testing half the dimensions stops the loop at the largest power of two that still
            // leaves both sides at or above the request.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Lets Glide decode what BitmapFactory cannot, centre-cropped to size x size. Must not run on
     * the main thread.
     */
    @JvmStatic
    fun getBitmapFromGlide(context: Context, srcPath: String, size: Int): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(if (srcPath.startsWith("/")) Uri.fromFile(File(srcPath)) else Uri.parse(srcPath))
                .centerCrop()
                .submit(size, size)
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun openStream(context: Context, srcPath: String): InputStream? {
        return if (srcPath.startsWith("/")) {
            FileInputStream(srcPath)
        } else {
            context.contentResolver.openInputStream(Uri.parse(srcPath))
        }
    }

    private fun decodeStream(options: BitmapFactory.Options? = null, open: () -> InputStream?): Bitmap? {
        return try {
            // use closes the stream. A null stream, any exception or running out of memory all
            // give null.
            open()?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } catch (e: OutOfMemoryError) {
            System.gc()
            null
        }
    }

    private fun getVideoFrame(setSource: (MediaMetadataRetriever) -> Unit): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            setSource(retriever)
            // Any failure while setting the source or reading the frame gives null.
            retriever.frameAtTime
        } catch (e: Exception) {
            null
        } finally {
            // The retriever is released on every path. An exception from release is ignored so it
            // cannot replace the result.
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    private fun rotateByExif(bitmap: Bitmap, open: () -> InputStream?): Bitmap {
        val degrees = try {
            // Missing or unreadable EXIF counts as 0 degrees, and the bitmap is returned as it is.
            open()?.use { ExifInterface(it).rotationDegrees } ?: 0
        } catch (e: Exception) {
            0
        }
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        // createBitmap may return the same object. The source is recycled only when a new bitmap
        // was made, so the returned one is never recycled.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated != bitmap) bitmap.recycle()
        return rotated
    }
}
