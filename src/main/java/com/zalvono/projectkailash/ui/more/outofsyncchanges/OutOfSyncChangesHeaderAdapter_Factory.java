/*
 * Builds OutOfSyncChangesHeaderAdapter objects for Dagger from a single ConnectionManager
 * provider. get() resolves that provider on each call and newInstance constructs a new header
 * adapter, so no two get() calls return the same adapter.
 */
package com.zalvono.projectkailash.ui.more.outofsyncchanges;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutOfSyncChangesHeaderAdapter_Factory implements Factory<OutOfSyncChangesHeaderAdapter> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  public OutOfSyncChangesHeaderAdapter_Factory(
      Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public OutOfSyncChangesHeaderAdapter get() {
    return newInstance(connectionManagerProvider.get());
  }

  public static OutOfSyncChangesHeaderAdapter_Factory create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new OutOfSyncChangesHeaderAdapter_Factory(connectionManagerProvider);
  }

  /**
   * Static, so a header adapter can be built from an existing ConnectionManager without going
   * through a provider.
   */
  public static OutOfSyncChangesHeaderAdapter newInstance(ConnectionManager connectionManager) {
    return new OutOfSyncChangesHeaderAdapter(connectionManager);
  }
}
