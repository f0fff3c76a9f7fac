/*
 * Keeps JPEG thumbnails of upload-queue sources in a cache subfolder, one file per source URI,
 * named by the MD5 hash of that URI. saveThumb gets a bitmap from getThumbBitmap, which decodes
 * with BitmapFactory at a sample size fitted to the item thumbnail dimension and falls back to
 * ThumbnailUtil.getBitmapFromGlide when that yields null, then overwrites the file. deleteThumb
 * and deleteAllThumbs remove one or all files. The folder is created once, when the singleton is
 * built, and later calls assume it is there.
 */
package com.zalvono.projectkailash.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.upload.thumbnail.ThumbnailUtil
import com.zalvono.projectkailash.util.CacheUtils
import com.zalvono.symediawatcher.common.MD5Utils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UploadTaskThumb @Inject
constructor(private var context: Context) {
    // Resolves to <cache root>/uploadTaskThumb and is fixed once at construction.
    private val uploadTaskThumbFolderPath = "${CacheUtils.getRootDir(context).path}${File.separator}$UPLOAD_TASK_THUMB_FOLDER_NAME"

    // Target width and height in pixels, used for both the sample-size calculation and the
    // fallback decode.
    private val thumbSize: Int = context.resources.getDimensionPixelSize(R.dimen.upload_item_thumb_size)

    init {
        val cacheFolder = File(uploadTaskThumbFolderPath)
        if (!cacheFolder.exists()) {
            // mkdir creates only this last folder, so it relies on the cache root already
            // existing; its result is not checked.
            cacheFolder.mkdir()
        }
    }

    // Gives the path whether or not a thumbnail has been written there yet.
    fun getUploadTaskThumbPath(uriString: String): String = getUploadTaskThumbFile(uriString).absolutePath

    private fun getUploadTaskThumbFile(uriString: String?): File = File(uploadTaskThumbFolderPath, getUploadTaskThumbFilename(uriString))

    // Hashing makes the name stable, so the same URI string always maps to the same file and
    // saving again replaces it; on NoSuchAlgorithmException the raw URI string is used as the name
    // instead.
    private fun getUploadTaskThumbFilename(uriString: String?): String {
        //Calculate filename by uri
        var filename: String? = uriString
        try {
            filename = MD5Utils.getMD5Code(uriString.orEmpty())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return filename!!
    }

    // Failures are swallowed: a missing file, an IO error or an out-of-memory decode just leaves
    // no thumbnail, and the caller gets no signal either way.
    fun saveThumb(task: UploadQueueTable) {
        try {
            val thumb = getThumbBitmap(task.srcUri)
            if (thumb != null) {
                val uriString = Uri.parse(task.srcUri).toString()
                val thumbFile = getUploadTaskThumbFile(uriString)
                Log.d(LOG_TAG, " saveThumb: " + thumbFile.absolutePath)
                // Any earlier thumbnail for this URI is replaced rather than appended to.
                if(thumbFile.exists()) {
                    thumbFile.delete()
                }
                thumbFile.createNewFile()
                val fos = BufferedOutputStream(FileOutputStream(thumbFile))
                thumb.compress(Bitmap.CompressFormat.JPEG, THUMBNAIL_QUALITY, fos)
                // Flushing before close pushes the buffered JPEG bytes into the file.
                fos.flush()
                fos.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            System.gc()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    // The first decode only measures the image; the second decode, at the computed inSampleSize,
    // is the one returned. For example, a scale factor of 4 decodes a 4000x3000 source at
    // 1000x750, a sixteenth of the pixels.
    private fun getThumbBitmap(srcPath: String): Bitmap? {
        var thumb: Bitmap?
        thumb = ThumbnailUtil.getBitmapFromBitmapFactory(context, srcPath)
        if (thumb != null) {
            // Decode again with a sample size scaled down to the thumbnail size
            val sampleSizeOption = BitmapFactory.Options()
            val scaleFactor: Int = ThumbnailUtil.getScaleFactor(thumb, thumbSize, thumbSize)
            sampleSizeOption.inSampleSize = scaleFactor
            // Needed so the second decode returns real pixels, not just bounds.
            sampleSizeOption.inJustDecodeBounds = false
            thumb = ThumbnailUtil.getBitmapFromBitmapFactory(context, srcPath, sampleSizeOption)
        } else {
            // BitmapFactory could not decode it, fall back to Glide
            thumb = ThumbnailUtil.getBitmapFromGlide(context, srcPath, thumbSize)
        }
        return thumb
    }

    fun deleteThumb(task: UploadQueueTable) {
        val thumbFile = getUploadTaskThumbFile(task.srcUri)
        if(thumbFile.exists()) {
            thumbFile.delete()
        }
    }

    fun deleteAllThumbs() {
        val cacheFolder = File(uploadTaskThumbFolderPath)
        if (cacheFolder.isDirectory) {
            // list() returns null when the folder cannot be read, which is treated as empty; only
            // direct entries are deleted.
            for (file: String? in cacheFolder.list() ?: arrayOf()) {
                File(cacheFolder, file).delete()
            }
        }
    }

    companion object {
        private val LOG_TAG = UploadTaskThumb::class.java.simpleName

        private const val UPLOAD_TASK_THUMB_FOLDER_NAME = "uploadTaskThumb"
        private const val THUMBNAIL_QUALITY = 90
    }

}
