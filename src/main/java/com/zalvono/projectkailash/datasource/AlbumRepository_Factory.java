/*
 * Supplies AlbumRepository objects to the Dagger graph from seven providers, one per constructor
 * argument. create wraps the providers in a factory, and get resolves them in order on each call
 * before handing the values to newInstance, which calls the constructor. newInstance can also be
 * used on its own with objects that are already built, and then no provider is involved.
 */
package com.zalvono.projectkailash.datasource;

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumRepository_Factory implements Factory<AlbumRepository> {
  /**
   * The seven providers are fixed at construction and are resolved only inside get, so creating
   * this factory builds none of the repository's dependencies.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<DiffVersionManager> diffVersionManagerProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  public AlbumRepository_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<SortingManager> sortingManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.diffVersionManagerProvider = diffVersionManagerProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.sortingManagerProvider = sortingManagerProvider;
  }

  /**
   * Providers are asked left to right, starting with connectionManager and ending with
   * sortingManager. An exception from any of them stops the call before the constructor runs. Each
   * call resolves every provider again, so whether instances are reused depends on the providers
   * alone.
   */
  @Override
  public AlbumRepository get() {
    return newInstance(connectionManagerProvider.get(), preferenceManagerProvider.get(), userSettingsQueryHelperProvider.get(), userSettingsManagerProvider.get(), diffVersionManagerProvider.get(), objectBoxHelperProvider.get(), sortingManagerProvider.get());
  }

  /**
   * Same result as calling the constructor, with the parameters in the same order.
   */
  public static AlbumRepository_Factory create(Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<SortingManager> sortingManagerProvider) {
    return new AlbumRepository_Factory(connectionManagerProvider, preferenceManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider, diffVersionManagerProvider, objectBoxHelperProvider, sortingManagerProvider);
  }

  /**
   * The parameter order differs from AlbumContentRepository's, with sortingManager last here. A
   * new dependency must go in the same position in the fields, the constructor, create, get and
   * this method.
   */
  public static AlbumRepository newInstance(ConnectionManager connectionManager,
      PreferenceManager preferenceManager, UserSettingsQueryHelper userSettingsQueryHelper,
      UserSettingsManager userSettingsManager, DiffVersionManager diffVersionManager,
      ObjectBoxHelper objectBoxHelper, SortingManager sortingManager) {
    return new AlbumRepository(connectionManager, preferenceManager, userSettingsQueryHelper, userSettingsManager, diffVersionManager, objectBoxHelper, sortingManager);
  }
}
