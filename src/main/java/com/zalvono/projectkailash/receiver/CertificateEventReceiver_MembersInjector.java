/*
 * Sets the connectionManager field of an existing CertificateEventReceiver. injectMembers asks the
 * provider once per call and passes the result to the static setter, which assigns it directly.
 */
package com.zalvono.projectkailash.receiver;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateEventReceiver_MembersInjector implements MembersInjector<CertificateEventReceiver> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  public CertificateEventReceiver_MembersInjector(
      Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  public static MembersInjector<CertificateEventReceiver> create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new CertificateEventReceiver_MembersInjector(connectionManagerProvider);
  }

  @Override
  public void injectMembers(CertificateEventReceiver instance) {
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  public static void injectConnectionManager(CertificateEventReceiver instance,
      ConnectionManager connectionManager) {
    // This is a direct assignment, so the receiver's field cannot be private, and a repeated
    // injection replaces the earlier value.
    instance.connectionManager = connectionManager;
  }
}
