/*
 * Supplies KDiskLruCacheFactory instances to Dagger, each wrapping a KDiskLruCacheWrapper, so it
 * sits last in the chain that starts with PreferenceManager, passes through CacheSizePreference
 * and then reaches the wrapper.
 */
package com.zalvono.projectkailash.datasource.glide.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KDiskLruCacheFactory_Factory implements Factory<KDiskLruCacheFactory> {
  private final Provider<KDiskLruCacheWrapper> kDiskLruCacheWrapperProvider;

  public KDiskLruCacheFactory_Factory(
      Provider<KDiskLruCacheWrapper> kDiskLruCacheWrapperProvider) {
    this.kDiskLruCacheWrapperProvider = kDiskLruCacheWrapperProvider;
  }

  @Override
  public KDiskLruCacheFactory get() {
    // The wrapper comes from the provider on each call; whether factories share one wrapper
    // depends on how that provider is bound.
    return newInstance(kDiskLruCacheWrapperProvider.get());
  }

  public static KDiskLruCacheFactory_Factory create(
      Provider<KDiskLruCacheWrapper> kDiskLruCacheWrapperProvider) {
    return new KDiskLruCacheFactory_Factory(kDiskLruCacheWrapperProvider);
  }

  public static KDiskLruCacheFactory newInstance(KDiskLruCacheWrapper kDiskLruCacheWrapper) {
    return new KDiskLruCacheFactory(kDiskLruCacheWrapper);
  }
}
