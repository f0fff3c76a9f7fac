/*
 * Builds ConfirmFaceManager instances from a ConnectionManager and a PersonProgressStatusHelper.
 * The two providers are stored at construction and resolved, in that order, on every get() call.
 * get() then passes the values to newInstance, which makes the one constructor call.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmFaceManager_Factory implements Factory<ConfirmFaceManager> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider;

  public ConfirmFaceManager_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.personProgressStatusHelperProvider = personProgressStatusHelperProvider;
  }

  @Override
  public ConfirmFaceManager get() {
    // A new manager comes out of each call. The adapter and view-model factories in this package
    // each take a provider of this type, so they share one manager only if the provider they hold
    // is scoped.
    return newInstance(connectionManagerProvider.get(), personProgressStatusHelperProvider.get());
  }

  public static ConfirmFaceManager_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider) {
    return new ConfirmFaceManager_Factory(connectionManagerProvider, personProgressStatusHelperProvider);
  }

  public static ConfirmFaceManager newInstance(ConnectionManager connectionManager,
      PersonProgressStatusHelper personProgressStatusHelper) {
    return new ConfirmFaceManager(connectionManager, personProgressStatusHelper);
  }
}
