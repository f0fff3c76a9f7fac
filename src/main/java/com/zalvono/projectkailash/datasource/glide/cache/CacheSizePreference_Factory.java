/*
 * Supplies CacheSizePreference instances to Dagger, each built around a PreferenceManager; this
 * preference is the type KDiskLruCacheWrapper_Factory requests as its cache size input.
 */
package com.zalvono.projectkailash.datasource.glide.cache;

import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheSizePreference_Factory implements Factory<CacheSizePreference> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public CacheSizePreference_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public CacheSizePreference get() {
    // Every call asks the provider again and returns a new CacheSizePreference, never a cached
    // one.
    return newInstance(preferenceManagerProvider.get());
  }

  public static CacheSizePreference_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new CacheSizePreference_Factory(preferenceManagerProvider);
  }

  public static CacheSizePreference newInstance(PreferenceManager preferenceManager) {
    return new CacheSizePreference(preferenceManager);
  }
}
