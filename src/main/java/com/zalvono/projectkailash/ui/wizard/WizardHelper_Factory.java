/*
 * Produces WizardHelper instances from a preference manager and a user settings manager. It
 * resolves both providers on every get() call and passes them to the helper's constructor in that
 * order. newInstance() performs the same construction for callers that already hold both
 * dependencies.
 */
package com.zalvono.projectkailash.ui.wizard;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WizardHelper_Factory implements Factory<WizardHelper> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public WizardHelper_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public WizardHelper get() {
    // Preferences are resolved before user settings. If the first lookup throws, the second is
    // never attempted.
    return newInstance(preferenceManagerProvider.get(), userSettingsManagerProvider.get());
  }

  public static WizardHelper_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new WizardHelper_Factory(preferenceManagerProvider, userSettingsManagerProvider);
  }

  public static WizardHelper newInstance(PreferenceManager preferenceManager,
      UserSettingsManager userSettingsManager) {
    return new WizardHelper(preferenceManager, userSettingsManager);
  }
}
