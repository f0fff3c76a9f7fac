/*
 * Builds SettingSideMenuManager objects that need a datasource.network ConnectionManager. Unlike
 * the no-argument factories, each create() returns a new factory holding the given provider. Each
 * get() call pulls a connection manager from that provider and constructs a fresh manager.
 */
package com.zalvono.projectkailash.ui.settings;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingSideMenuManager_Factory implements Factory<SettingSideMenuManager> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private SettingSideMenuManager_Factory(
      Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public SettingSideMenuManager get() {
    return newInstance(connectionManagerProvider.get());
  }

  public static SettingSideMenuManager_Factory create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new SettingSideMenuManager_Factory(connectionManagerProvider);
  }

  /**
   * Lets callers build the manager from a connection manager they already hold, bypassing the
   * provider.
   */
  public static SettingSideMenuManager newInstance(ConnectionManager connectionManager) {
    return new SettingSideMenuManager(connectionManager);
  }
}
