/*
 * Builds BackupPathHelper instances for Dagger from a Context, a UserSettingsManager and a
 * ConnectionManager held in three providers. get() reads each provider once per call, in the
 * constructor's parameter order, and hands the values to newInstance, which calls the constructor.
 * create() is the static way to build the factory from the providers.
 */
package com.zalvono.projectkailash.photobackup;

import android.content.Context;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupPathHelper_Factory implements Factory<BackupPathHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public BackupPathHelper_Factory(Provider<Context> contextProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.contextProvider = contextProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public BackupPathHelper get() {
    // Each call constructs a new helper. Any sharing of the context or managers between helpers
    // comes only from the providers' own bindings.
    return newInstance(contextProvider.get(), userSettingsManagerProvider.get(), connectionManagerProvider.get());
  }

  public static BackupPathHelper_Factory create(Provider<Context> contextProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new BackupPathHelper_Factory(contextProvider, userSettingsManagerProvider, connectionManagerProvider);
  }

  public static BackupPathHelper newInstance(Context context,
      UserSettingsManager userSettingsManager, ConnectionManager connectionManager) {
    return new BackupPathHelper(context, userSettingsManager, connectionManager);
  }
}
