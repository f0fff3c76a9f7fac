/*
 * Injects a thumbnail cache manager and the preference manager into a PrefCacheFragment. create
 * wraps the two providers in an injector. injectMembers then pulls one value from each provider
 * and writes it through the matching static setter, the cache manager first.
 */
package com.zalvono.projectkailash.ui.settings;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.ThumbCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrefCacheFragment_MembersInjector implements MembersInjector<PrefCacheFragment> {
  private final Provider<ThumbCacheManager> thumbCacheManagerProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  public PrefCacheFragment_MembersInjector(Provider<ThumbCacheManager> thumbCacheManagerProvider,
      Provider<PreferenceManager> prefManagerProvider) {
    this.thumbCacheManagerProvider = thumbCacheManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<PrefCacheFragment> create(
      Provider<ThumbCacheManager> thumbCacheManagerProvider,
      Provider<PreferenceManager> prefManagerProvider) {
    return new PrefCacheFragment_MembersInjector(thumbCacheManagerProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(PrefCacheFragment instance) {
    // Only these two fields are set. Unlike the settings fragments whose injectors go through
    // BaseFragment_MembersInjector, no base-class injector runs here.
    injectThumbCacheManager(instance, thumbCacheManagerProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  public static void injectThumbCacheManager(PrefCacheFragment instance,
      ThumbCacheManager thumbCacheManager) {
    instance.thumbCacheManager = thumbCacheManager;
  }

  /**
   * Overwrites the field unconditionally, null included, so the field must stay visible from this
   * package.
   */
  public static void injectPrefManager(PrefCacheFragment instance, PreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }
}
