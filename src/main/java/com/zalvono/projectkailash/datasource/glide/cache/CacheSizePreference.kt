/*
 * Reads the disk cache limit from PreferenceManager and falls back to 500 when it can't be read.
 * cacheLimitMB derives its value from that number.
 */
package com.zalvono.projectkailash.datasource.glide.cache

import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.util.MB
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheSizePreference @Inject constructor(
  private val preferenceManager: PreferenceManager,
) {
  val cacheLimitMB
    get() = cacheLimit.let {
      // Any negative limit is returned as -1 rather than being passed through MB, so the no-limit
      // marker survives.
      if (it < 0) -1L else it.toLong().MB
    }

  // If cacheLimit == -1, the "No limit" option is selected.
  val cacheLimit: Int
    get() = try {
      preferenceManager.cacheLimit.toInt()
    } catch (e: Exception) {
      // Any exception while reading or converting the stored value falls back to 500.
      500
    }
}
