/*
 * Supplies SlideshowManager objects built from a PreferenceManager and a UserSettingsManager. get
 * fetches both from their providers, preferences first, and newInstance passes them to the
 * constructor, so each get yields a new SlideshowManager. The providers are stored once, by the
 * constructor or by create.
 */
package com.zalvono.projectkailash.ui.lightbox;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlideshowManager_Factory implements Factory<SlideshowManager> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public SlideshowManager_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public SlideshowManager get() {
    return newInstance(preferenceManagerProvider.get(), userSettingsManagerProvider.get());
  }

  public static SlideshowManager_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new SlideshowManager_Factory(preferenceManagerProvider, userSettingsManagerProvider);
  }

  /**
   * Static path for building a SlideshowManager from instances already at hand, skipping the
   * providers.
   */
  public static SlideshowManager newInstance(PreferenceManager preferenceManager,
      UserSettingsManager userSettingsManager) {
    return new SlideshowManager(preferenceManager, userSettingsManager);
  }
}
