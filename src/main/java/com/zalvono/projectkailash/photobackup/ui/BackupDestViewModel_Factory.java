package com.zalvono.projectkailash.photobackup.ui;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.photobackup.BackupPathHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupDestViewModel_Factory implements Factory<BackupDestViewModel> {
  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<BackupPathHelper> backupPathHelperProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public BackupDestViewModel_Factory(Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<BackupPathHelper> backupPathHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.backupPathHelperProvider = backupPathHelperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * The providers are called left to right before the constructor runs, so if one throws, no view
   * model is built.
   */
  @Override
  public BackupDestViewModel get() {
    return newInstance(userSettingsManagerProvider.get(), backupPathHelperProvider.get(), connectionManagerProvider.get());
  }

  public static BackupDestViewModel_Factory create(
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<BackupPathHelper> backupPathHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new BackupDestViewModel_Factory(userSettingsManagerProvider, backupPathHelperProvider, connectionManagerProvider);
  }

  /**
   * Public so a view model can be built from values already in hand, without going through the
   * providers.
   */
  public static BackupDestViewModel newInstance(UserSettingsManager userSettingsManager,
      BackupPathHelper backupPathHelper, ConnectionManager connectionManager) {
    return new BackupDestViewModel(userSettingsManager, backupPathHelper, connectionManager);
  }
}
