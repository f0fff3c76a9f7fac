/*
 * Gives Glide a DiskCache factory whose build returns the same injected singleton wrapper each
 * time, so every caller shares one cache.
 */
package com.zalvono.projectkailash.datasource.glide.cache

import com.bumptech.glide.load.engine.cache.DiskCache
import javax.inject.Inject

class KDiskLruCacheFactory @Inject constructor(
  private val kDiskLruCacheWrapper: KDiskLruCacheWrapper,
) : DiskCache.Factory {
  override fun build(): DiskCache = kDiskLruCacheWrapper
}
