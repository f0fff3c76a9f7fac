/*
 * Builds LogoutTransitionRepository objects from an ObjectBoxHelper provider and a BoxStoreHelper
 * provider. get resolves both on each call and hands them to newInstance, which calls the
 * constructor. create is a static way to build the factory.
 */
package com.zalvono.projectkailash.datasource;

import com.zalvono.projectkailash.datasource.database.BoxStoreHelper;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutTransitionRepository_Factory implements Factory<LogoutTransitionRepository> {
  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  /**
   * This separate BoxStoreHelper provider is passed to the repository as its logoutBoxStore
   * argument, alongside the ObjectBoxHelper.
   */
  private final Provider<BoxStoreHelper> logoutBoxStoreProvider;

  public LogoutTransitionRepository_Factory(Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<BoxStoreHelper> logoutBoxStoreProvider) {
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.logoutBoxStoreProvider = logoutBoxStoreProvider;
  }

  /**
   * objectBoxHelperProvider is asked first. If it throws, the BoxStoreHelper provider is not
   * asked.
   */
  @Override
  public LogoutTransitionRepository get() {
    return newInstance(objectBoxHelperProvider.get(), logoutBoxStoreProvider.get());
  }

  public static LogoutTransitionRepository_Factory create(
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<BoxStoreHelper> logoutBoxStoreProvider) {
    return new LogoutTransitionRepository_Factory(objectBoxHelperProvider, logoutBoxStoreProvider);
  }

  public static LogoutTransitionRepository newInstance(ObjectBoxHelper objectBoxHelper,
      BoxStoreHelper logoutBoxStore) {
    return new LogoutTransitionRepository(objectBoxHelper, logoutBoxStore);
  }
}
