/*
 * Builds ThumbCacheManager objects from four providers: the Android context, the preference
 * manager, the cache size preference and the KDiskLruCacheWrapper disk cache. get() takes one
 * value from each, in that order, and hands them to newInstance, which calls the constructor in
 * the same order. create is a static wrapper around the factory constructor. Each get() call runs
 * the constructor again, so any sharing of the disk cache between instances comes from its
 * provider, not from this class.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;

import com.zalvono.projectkailash.datasource.glide.cache.CacheSizePreference;
import com.zalvono.projectkailash.datasource.glide.cache.KDiskLruCacheWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbCacheManager_Factory implements Factory<ThumbCacheManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<CacheSizePreference> cacheSizePreferenceProvider;

  private final Provider<KDiskLruCacheWrapper> glideDiskLruCacheProvider;

  public ThumbCacheManager_Factory(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CacheSizePreference> cacheSizePreferenceProvider,
      Provider<KDiskLruCacheWrapper> glideDiskLruCacheProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.cacheSizePreferenceProvider = cacheSizePreferenceProvider;
    this.glideDiskLruCacheProvider = glideDiskLruCacheProvider;
  }

  @Override
  public ThumbCacheManager get() {
    // If the context provider or any later one throws, the remaining providers are not asked and
    // no ThumbCacheManager is created.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get(), cacheSizePreferenceProvider.get(), glideDiskLruCacheProvider.get());
  }

  public static ThumbCacheManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CacheSizePreference> cacheSizePreferenceProvider,
      Provider<KDiskLruCacheWrapper> glideDiskLruCacheProvider) {
    return new ThumbCacheManager_Factory(contextProvider, preferenceManagerProvider, cacheSizePreferenceProvider, glideDiskLruCacheProvider);
  }

  public static ThumbCacheManager newInstance(Context context,
      PreferenceManager preferenceManager, CacheSizePreference cacheSizePreference,
      KDiskLruCacheWrapper glideDiskLruCache) {
    return new ThumbCacheManager(context, preferenceManager, cacheSizePreference, glideDiskLruCache);
  }
}
