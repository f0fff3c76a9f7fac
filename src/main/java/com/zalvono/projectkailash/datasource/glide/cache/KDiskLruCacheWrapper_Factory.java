/*
 * Supplies KDiskLruCacheWrapper instances to Dagger from two inputs, an Android Context and a
 * CacheSizePreference. get() resolves both providers on every call, Context first, and newInstance
 * passes them to the wrapper constructor in that order.
 */
package com.zalvono.projectkailash.datasource.glide.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KDiskLruCacheWrapper_Factory implements Factory<KDiskLruCacheWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<CacheSizePreference> cacheSizePreferenceProvider;

  public KDiskLruCacheWrapper_Factory(Provider<Context> contextProvider,
      Provider<CacheSizePreference> cacheSizePreferenceProvider) {
    this.contextProvider = contextProvider;
    this.cacheSizePreferenceProvider = cacheSizePreferenceProvider;
  }

  @Override
  public KDiskLruCacheWrapper get() {
    return newInstance(contextProvider.get(), cacheSizePreferenceProvider.get());
  }

  public static KDiskLruCacheWrapper_Factory create(Provider<Context> contextProvider,
      Provider<CacheSizePreference> cacheSizePreferenceProvider) {
    return new KDiskLruCacheWrapper_Factory(contextProvider, cacheSizePreferenceProvider);
  }

  /**
   * The parameter is named cacheSize but carries the CacheSizePreference object itself, not a
   * number; the wrapper constructor receives it unchanged.
   */
  public static KDiskLruCacheWrapper newInstance(Context context,
      CacheSizePreference cacheSize) {
    return new KDiskLruCacheWrapper(context, cacheSize);
  }
}
