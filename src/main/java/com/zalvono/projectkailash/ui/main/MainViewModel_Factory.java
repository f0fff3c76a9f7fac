/*
 * Builds MainViewModel objects from providers for a SelectionModeManager, a PreferenceManager and
 * a UserSettingsManager. get() resolves all three at call time and passes them in that order to
 * newInstance. newInstance calls the MainViewModel constructor, so every get() returns a new view
 * model.
 */
package com.zalvono.projectkailash.ui.main;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public MainViewModel_Factory(Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  /**
   * Nothing is cached, so two calls give two distinct MainViewModel objects, each built after its
   * own get() on every provider.
   */
  @Override
  public MainViewModel get() {
    return newInstance(selectionModeManagerProvider.get(), preferenceManagerProvider.get(), userSettingsManagerProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new MainViewModel_Factory(selectionModeManagerProvider, preferenceManagerProvider, userSettingsManagerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without a
   * factory; the argument order is selection mode, preferences, user settings.
   */
  public static MainViewModel newInstance(SelectionModeManager selectionModeManager,
      PreferenceManager preferenceManager, UserSettingsManager userSettingsManager) {
    return new MainViewModel(selectionModeManager, preferenceManager, userSettingsManager);
  }
}
