/*
 * Creates Glide's DiskLruCacheWrapper in the photo cache directory, sized from
 * CacheSizePreference, and forwards the DiskCache calls to it. setMaxSize, preciseCacheUsage and
 * trimCache reach the underlying DiskLruCache through reflection in getGlideDiskLruCache. When
 * that lookup fails, they do nothing or report 0.
 */
package com.zalvono.projectkailash.datasource.glide.cache

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KDiskLruCacheWrapper @Inject constructor(
  context: Context,
  cacheSizePreference: CacheSizePreference,
) : DiskCache {
  /**
   * The size is fixed when this singleton is built, so later limit changes have to go through
   * setMaxSize.
   */
  private val diskCacheWrapper = DiskLruCacheWrapper.create(
    Glide.getPhotoCacheDir(context),
    cacheSizePreference.cacheLimitMB.mapToDiskCacheSize(),
  )

  override fun get(key: Key?): File? = diskCacheWrapper[key]
  override fun put(key: Key?, writer: DiskCache.Writer?) {
    diskCacheWrapper.put(key, writer)
  }

  override fun delete(key: Key?) {
    diskCacheWrapper.delete(key)
  }

  override fun clear() {
    diskCacheWrapper.clear()
  }

  fun setMaxSize(limit: Long) {
    val glideDiskLruCache = getGlideDiskLruCache()
    // When the cache can't be reached, the comparison is true but the null-safe assignment does
    // nothing.
    if (glideDiskLruCache?.maxSize != limit) {
      glideDiskLruCache?.maxSize = limit
    }
  }

  val preciseCacheUsage: Long
    get() = getGlideDiskLruCache()?.size() ?: 0L

  fun trimCache(ratio: Double) {
    val diskLruCache = getGlideDiskLruCache() ?: return
    // For example, a maxSize of 1000 and a ratio of 0.8 give a target of 800 in the same units.
    val targetCacheSize = diskLruCache.maxSize * ratio
    try {
      val field = diskLruCache.javaClass.getDeclaredField("lruEntries").apply {
        isAccessible = true
      }
      @Suppress("UNCHECKED_CAST")
      val entries = field[diskLruCache] as HashMap<String, Any>
      // The first key-value pair is the least recently used, which is checked and removed first.
      while (diskLruCache.size() > targetCacheSize) {
        val first = entries.entries.iterator().next()
        // Stop when removal fails; otherwise the same first entry would be picked on every pass.
        if (!diskLruCache.remove(first.key)) break
      }
    } catch (e: Exception) {
    }
  }

  // Reads Glide's internal DiskLruCache through reflection.
  @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
  private fun getGlideDiskLruCache(): DiskLruCache? = try {
    val field = diskCacheWrapper.javaClass.getDeclaredMethod("getDiskCache")
      ?.apply {
        isAccessible = true
      }
    field?.invoke(diskCacheWrapper) as? DiskLruCache
  } catch (e: Exception) {
    null
  }

  /**
   * The -1 no-limit marker, or any other negative value, becomes Long.MAX_VALUE, so the cache is
   * effectively unbounded.
   */
  private fun Long.mapToDiskCacheSize(): Long = if (this < 0) Long.MAX_VALUE else this
}
