/*
 * Builds PhotoRequestRepository objects from a ConnectionManager provider and an ObjectBoxHelper
 * provider. Each get call resolves both providers in order and passes the results to newInstance,
 * the only code here that calls the constructor. create builds the factory from the same two
 * providers.
 */
package com.zalvono.projectkailash.datasource;

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoRequestRepository_Factory implements Factory<PhotoRequestRepository> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  public PhotoRequestRepository_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
  }

  /**
   * connectionManagerProvider is resolved before objectBoxHelperProvider, and both are asked again
   * on every call.
   */
  @Override
  public PhotoRequestRepository get() {
    return newInstance(connectionManagerProvider.get(), objectBoxHelperProvider.get());
  }

  public static PhotoRequestRepository_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider) {
    return new PhotoRequestRepository_Factory(connectionManagerProvider, objectBoxHelperProvider);
  }

  /**
   * Callers that already hold both objects can build the repository here without providers.
   */
  public static PhotoRequestRepository newInstance(ConnectionManager connectionManager,
      ObjectBoxHelper objectBoxHelper) {
    return new PhotoRequestRepository(connectionManager, objectBoxHelper);
  }
}
