/*
 * Builds PersonSelectionModeManager objects from a ConnectionManager provider and a
 * PersonProgressStatusHelper provider. Both are read only inside get() and passed to newInstance
 * in that order. When the helper provider is a PersonProgressStatusHelper_Factory, each get() here
 * receives a fresh helper, because that factory builds one per call.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonSelectionModeManager_Factory implements Factory<PersonSelectionModeManager> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider;

  public PersonSelectionModeManager_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.personProgressStatusHelperProvider = personProgressStatusHelperProvider;
  }

  @Override
  public PersonSelectionModeManager get() {
    // The providers resolve left to right. If the connection provider throws, the helper provider
    // is never asked.
    return newInstance(connectionManagerProvider.get(), personProgressStatusHelperProvider.get());
  }

  public static PersonSelectionModeManager_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider) {
    return new PersonSelectionModeManager_Factory(connectionManagerProvider, personProgressStatusHelperProvider);
  }

  public static PersonSelectionModeManager newInstance(ConnectionManager connectionManager,
      PersonProgressStatusHelper personProgressStatusHelper) {
    return new PersonSelectionModeManager(connectionManager, personProgressStatusHelper);
  }
}
