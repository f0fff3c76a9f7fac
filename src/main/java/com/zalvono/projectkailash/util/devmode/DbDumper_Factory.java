/*
 * Builds DbDumper objects for dependency injection. The constructor or create() only stores a
 * provider for each of the two dependencies. Each get() call asks both providers for a value and
 * hands them to newInstance, which calls the DbDumper constructor. Nothing is resolved until get()
 * runs.
 */
package com.zalvono.projectkailash.util.devmode;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbDumper_Factory implements Factory<DbDumper> {
  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public DbDumper_Factory(Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public DbDumper get() {
    // The providers are read in constructor-argument order, the object box helper first and then
    // the user settings manager, and each call yields a new DbDumper.
    return newInstance(objectBoxHelperProvider.get(), userSettingsManagerProvider.get());
  }

  public static DbDumper_Factory create(Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new DbDumper_Factory(objectBoxHelperProvider, userSettingsManagerProvider);
  }

  public static DbDumper newInstance(ObjectBoxHelper objectBoxHelper,
      UserSettingsManager userSettingsManager) {
    return new DbDumper(objectBoxHelper, userSettingsManager);
  }
}
