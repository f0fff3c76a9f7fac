/*
 * Creates SmartAlbumViewModel objects from a preference manager and a user settings manager, each
 * fetched from its provider. create wraps the two providers. get asks each provider for a value
 * and passes both through newInstance to the constructor.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartAlbumViewModel_Factory implements Factory<SmartAlbumViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public SmartAlbumViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  /**
   * Each call fetches both values again and builds a separate view model. The factory holds no
   * view model between calls.
   */
  @Override
  public SmartAlbumViewModel get() {
    return newInstance(preferenceManagerProvider.get(), userSettingsManagerProvider.get());
  }

  public static SmartAlbumViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new SmartAlbumViewModel_Factory(preferenceManagerProvider, userSettingsManagerProvider);
  }

  public static SmartAlbumViewModel newInstance(PreferenceManager preferenceManager,
      UserSettingsManager userSettingsManager) {
    return new SmartAlbumViewModel(preferenceManager, userSettingsManager);
  }
}
