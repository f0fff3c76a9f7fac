/*
 * Manages on-disk thumbnail caches: a directory tree under the app's files directory, with main
 * and motion-photo subfolders, plus a Glide disk LRU cache wrapper. Usage is measured as the
 * directory tree's total file size plus the wrapper's own figure. That sum drives clearing, and
 * trimming stops as soon as it falls under the limit from CacheSizePreference.
 * notifyCacheLimitChanged pushes a changed limit to the wrapper.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import com.bumptech.glide.Glide
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.zalvono.projectkailash.datasource.glide.cache.CacheSizePreference
import com.zalvono.projectkailash.datasource.glide.cache.KDiskLruCacheWrapper
import com.zalvono.sylibx.applog.core.SyLog
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThumbCacheManager @Inject constructor(
    val context: Context,
    val preferenceManager: PreferenceManager,
    private val cacheSizePreference: CacheSizePreference,
    private val glideDiskLruCache: KDiskLruCacheWrapper,
) {
    companion object {
        private const val CACHE_ROOT = "/.thumb_cache/"
        private const val MAIN_CACHE_FOLDER = "/main/"
        private const val MOTION_PHOTO_CACHE_FOLDER = "/motion_photo/"

        /**
         * All cache paths are built by string concatenation onto context.filesDir, so they live in
         * app-private internal storage.
         */
        private fun getThumbCacheRootPath(context: Context): String = "${context.filesDir.path}$CACHE_ROOT"

        fun getMainCacheFolderPath(context: Context): String = "${getThumbCacheRootPath(context)}$MAIN_CACHE_FOLDER"

        fun getMotionPhotoCacheFolderPath(context: Context): String = "${getThumbCacheRootPath(context)}$MOTION_PHOTO_CACHE_FOLDER"
    }

    /**
     * Listens to the small thumbnail requests that Fresco serves from its small-image cache, and
     * logs the ones that fail.
     */
    val smallThumbReqListener: RequestListener = object : BaseRequestListener() {
        // Only failures are handled; the log line carries the request's source URI and the
        // throwable.
        override fun onRequestFailure(request: ImageRequest, requestId: String, throwable: Throwable, isPrefetch: Boolean) {
            SyLog.e("small thumb request failed: ${request.sourceUri}", throwable)
        }
    }

    fun getPreciseCacheUsage(context: Context): Long {
        // Combines the recursive directory size with the Glide wrapper's own usage figure, so both
        // caches count toward the limit.
        return dirSize(File(getThumbCacheRootPath(context))) + glideDiskLruCache.preciseCacheUsage
    }

    private fun clearFrescoCache(context: Context) {
        // Deletes the whole root, so the main and motion-photo subfolders go with it.
        File(getThumbCacheRootPath(context)).deleteRecursively()
    }

    private fun clearMotionPhotoCache(context: Context) {
        File(getMotionPhotoCacheFolderPath(context)).deleteRecursively()
    }

    fun clearThumbCache() {
        clearFrescoCache(context)
        // Glide requires clearDiskCache to be called off the main thread, so callers of this
        // method must run it in the background.
        Glide.get(context).clearDiskCache()
    }

    // `ratio` is currently unused; motion photo cache is cleared first, then the whole thumbnail cache.
    @Suppress("UNUSED_PARAMETER")
    fun trimCache(context: Context, ratio: Double = 0.6) {
        // Usage is checked again after each step, so the motion-photo cache goes first, and the
        // whole tree is cleared only if usage is still over the limit.
        if (!isUsageExceeded(context)) return
        clearMotionPhotoCache(context)
        if (!isUsageExceeded(context)) return
        clearFrescoCache(context)
    }

    @Deprecated("Use getPreciseCacheUsage() instead if Glide")
    private fun dirSize(dir: File?): Long {
        // Returns 0 for null, for a path that does not exist, and when listFiles returns null, for
        // example on a plain file or an unreadable directory.
        if (dir == null) {
            return 0
        }
        // Ensure only existing directory will be calculated.
        if (!dir.exists()) {
            return 0
        }
        var result: Long = 0
        val fileList = dir.listFiles() ?: return 0
        for (file in fileList) {
            // Recursive call if it's a directory
            result += if (file.isDirectory) {
                dirSize(file)
            } else {
                // Sum the file size in bytes
                file.length()
            }
        }

        return result
    }

    private fun isUsageExceeded(context: Context): Boolean {
        // A negative cacheLimit turns the check off, so trimming then never deletes anything.
        return cacheSizePreference.cacheLimit >= 0 &&
            getPreciseCacheUsage(context) > cacheSizePreference.cacheLimitMB
    }

    fun notifyCacheLimitChanged() {
        glideDiskLruCache.setMaxSize(cacheSizePreference.cacheLimitMB)
    }
}
