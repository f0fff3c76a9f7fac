/*
 * Sets two fields of a ConnectivityService instance, a ConnectionManager and a LoginInfoManager,
 * from providers held since construction. injectMembers calls get on each provider once per call,
 * connection manager first, and writes the fields directly, so both fields must be visible from
 * this package.
 */
package com.zalvono.projectkailash.datasource.network.relay;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.LoginInfoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectivityService_MembersInjector implements MembersInjector<ConnectivityService> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<LoginInfoManager> loginInfoManagerProvider;

  public ConnectivityService_MembersInjector(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.loginInfoManagerProvider = loginInfoManagerProvider;
  }

  public static MembersInjector<ConnectivityService> create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    return new ConnectivityService_MembersInjector(connectionManagerProvider, loginInfoManagerProvider);
  }

  /**
   * Each call fetches values from the providers again; whether they are new or shared instances
   * depends on how those providers are bound.
   */
  @Override
  public void injectMembers(ConnectivityService instance) {
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectLoginInfoManager(instance, loginInfoManagerProvider.get());
  }

  /**
   * These static setters let a caller assign one field with a value it already has, without going
   * through a provider.
   */
  public static void injectConnectionManager(ConnectivityService instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectLoginInfoManager(ConnectivityService instance,
      LoginInfoManager loginInfoManager) {
    instance.loginInfoManager = loginInfoManager;
  }
}
