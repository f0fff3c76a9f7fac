/*
 * Builds ImageOwnerHelper objects from a single PreferenceManager provider, resolving it on each
 * get call and passing it to newInstance, the only place the constructor runs.
 */
package com.zalvono.projectkailash.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageOwnerHelper_Factory implements Factory<ImageOwnerHelper> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ImageOwnerHelper_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Each call asks the provider again, so whether helpers share a PreferenceManager depends on
   * that provider.
   */
  @Override
  public ImageOwnerHelper get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static ImageOwnerHelper_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new ImageOwnerHelper_Factory(preferenceManagerProvider);
  }

  public static ImageOwnerHelper newInstance(PreferenceManager preferenceManager) {
    return new ImageOwnerHelper(preferenceManager);
  }
}
