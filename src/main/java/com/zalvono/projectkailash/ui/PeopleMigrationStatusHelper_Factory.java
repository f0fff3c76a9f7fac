/*
 * Builds PeopleMigrationStatusHelper objects by taking a ConnectionManager from one Provider and
 * passing it to the helper's constructor.
 */
package com.zalvono.projectkailash.ui;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PeopleMigrationStatusHelper_Factory implements Factory<PeopleMigrationStatusHelper> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  public PeopleMigrationStatusHelper_Factory(
      Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  // Asks the Provider once and builds a new helper on every call. Whether helpers share one
  // ConnectionManager depends on that Provider.
  @Override
  public PeopleMigrationStatusHelper get() {
    return newInstance(connectionManagerProvider.get());
  }

  public static PeopleMigrationStatusHelper_Factory create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new PeopleMigrationStatusHelper_Factory(connectionManagerProvider);
  }

  // Direct construction path for callers that already have a ConnectionManager; the value is
  // passed through unchecked.
  public static PeopleMigrationStatusHelper newInstance(ConnectionManager connectionManager) {
    return new PeopleMigrationStatusHelper(connectionManager);
  }
}
