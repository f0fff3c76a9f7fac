/*
 * Produces WizardViewModel instances from user settings, a WizardHelper and a connection manager.
 * get() resolves the three providers on each call and hands them to newInstance(), which invokes
 * the view model constructor with the same argument order.
 */
package com.zalvono.projectkailash.ui.wizard;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WizardViewModel_Factory implements Factory<WizardViewModel> {
  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  /**
   * Supplies the same type that WizardHelper_Factory builds, so the view model's helper comes with
   * its own preference and user settings dependencies.
   */
  private final Provider<WizardHelper> wizardHelperProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public WizardViewModel_Factory(Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.wizardHelperProvider = wizardHelperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public WizardViewModel get() {
    // Makes one lookup per provider per call. No view model is built if any of them fails.
    return newInstance(userSettingsManagerProvider.get(), wizardHelperProvider.get(), connectionManagerProvider.get());
  }

  public static WizardViewModel_Factory create(
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new WizardViewModel_Factory(userSettingsManagerProvider, wizardHelperProvider, connectionManagerProvider);
  }

  public static WizardViewModel newInstance(UserSettingsManager userSettingsManager,
      WizardHelper wizardHelper, ConnectionManager connectionManager) {
    return new WizardViewModel(userSettingsManager, wizardHelper, connectionManager);
  }
}
