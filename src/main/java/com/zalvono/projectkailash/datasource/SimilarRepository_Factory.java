/*
 * Supplies SimilarRepository instances to Dagger from four providers: user settings, the ObjectBox
 * helper, the connection manager and the diff version manager. get() draws one value from each
 * provider and hands them to newInstance, which forwards them unchanged to the constructor, while
 * create simply wraps the factory constructor. Every get() call constructs a new repository.
 */
package com.zalvono.projectkailash.datasource;

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimilarRepository_Factory implements Factory<SimilarRepository> {
  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<DiffVersionManager> diffVersionManagerProvider;

  public SimilarRepository_Factory(Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider) {
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.diffVersionManagerProvider = diffVersionManagerProvider;
  }

  @Override
  public SimilarRepository get() {
    // Providers are asked in argument order, left to right. An exception from one stops the
    // remaining calls, and the repository is never constructed.
    return newInstance(userSettingsManagerProvider.get(), objectBoxHelperProvider.get(), connectionManagerProvider.get(), diffVersionManagerProvider.get());
  }

  public static SimilarRepository_Factory create(
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider) {
    return new SimilarRepository_Factory(userSettingsManagerProvider, objectBoxHelperProvider, connectionManagerProvider, diffVersionManagerProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies, so no Provider objects are
   * needed. The values reach the constructor in the order given.
   */
  public static SimilarRepository newInstance(UserSettingsManager userSettingsManager,
      ObjectBoxHelper objectBoxHelper, ConnectionManager connectionManager,
      DiffVersionManager diffVersionManager) {
    return new SimilarRepository(userSettingsManager, objectBoxHelper, connectionManager, diffVersionManager);
  }
}
