/*
 * Builds PhotoBackupHelper objects for Dagger from a Context, a UserSettingsManager and a
 * ConnectionManager that it holds as providers.
 */
package com.zalvono.projectkailash.photobackup;

import android.content.Context;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoBackupHelper_Factory implements Factory<PhotoBackupHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public PhotoBackupHelper_Factory(Provider<Context> contextProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.contextProvider = contextProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public PhotoBackupHelper get() {
    // Every call resolves the three providers in argument order and builds a new helper through
    // newInstance. Nothing is cached, so two calls give two distinct helpers.
    return newInstance(contextProvider.get(), userSettingsManagerProvider.get(), connectionManagerProvider.get());
  }

  public static PhotoBackupHelper_Factory create(Provider<Context> contextProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // Only stores the providers, and none of them is queried until get() runs.
    return new PhotoBackupHelper_Factory(contextProvider, userSettingsManagerProvider, connectionManagerProvider);
  }

  /**
   * Takes ready values instead of providers, so a helper can be built without any provider at all.
   */
  public static PhotoBackupHelper newInstance(Context context, UserSettingsManager userSettingsManager,
      ConnectionManager connectionManager) {
    return new PhotoBackupHelper(context, userSettingsManager, connectionManager);
  }
}
