/*
 * Sets CertificateManageActivity's connection manager from a single provider. Unlike the
 * LoginActivity injector, it sets no android injector, so this one field is all it fills.
 */
package com.zalvono.projectkailash.ui.main;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateManageActivity_MembersInjector implements MembersInjector<CertificateManageActivity> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  public CertificateManageActivity_MembersInjector(
      Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  public static MembersInjector<CertificateManageActivity> create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new CertificateManageActivity_MembersInjector(connectionManagerProvider);
  }

  @Override
  public void injectMembers(CertificateManageActivity instance) {
    // The provider is asked for a value on each injectMembers call, not when the injector is
    // created.
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  public static void injectConnectionManager(CertificateManageActivity instance,
      ConnectionManager connectionManager) {
    // Needs connectionManager to be accessible from this class; the value is stored with no null
    // check.
    instance.connectionManager = connectionManager;
  }
}
