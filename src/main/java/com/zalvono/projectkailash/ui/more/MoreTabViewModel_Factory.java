/*
 * Builds MoreTabViewModel objects for Dagger. get() resolves the three providers in constructor
 * order and passes the results to newInstance, which calls the constructor, so each get() yields a
 * new view model. create wraps the providers, and newInstance lets a caller that already holds the
 * three dependencies build one without providers.
 */
package com.zalvono.projectkailash.ui.more;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreTabViewModel_Factory implements Factory<MoreTabViewModel> {
  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Stores the providers only; none is queried until get() is called.
   */
  public MoreTabViewModel_Factory(
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public MoreTabViewModel get() {
    // Provider order here must match the MoreTabViewModel constructor's parameter order; the three
    // types differ, so a swap would not compile.
    return newInstance(userSettingsQueryHelperProvider.get(), userSettingsManagerProvider.get(), preferenceManagerProvider.get());
  }

  public static MoreTabViewModel_Factory create(
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MoreTabViewModel_Factory(userSettingsQueryHelperProvider, userSettingsManagerProvider, preferenceManagerProvider);
  }

  public static MoreTabViewModel newInstance(UserSettingsQueryHelper userSettingsQueryHelper,
      UserSettingsManager userSettingsManager, PreferenceManager preferenceManager) {
    return new MoreTabViewModel(userSettingsQueryHelper, userSettingsManager, preferenceManager);
  }
}
