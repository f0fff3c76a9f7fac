/*
 * Supplies AlbumContentRepository objects to the Dagger graph by keeping one javax.inject.Provider
 * for each constructor argument and resolving them only when an instance is asked for. The graph
 * gets the factory through create and then calls get each time it needs a repository. get asks all
 * six providers for a value and passes the results to newInstance, which is the one place the
 * constructor runs. Callers that already hold the objects can call newInstance directly and skip
 * the providers.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumContentRepository_Factory implements Factory<AlbumContentRepository> {
  /**
   * The six final provider fields are set once in the constructor and stay unresolved, so no
   * dependency is built until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  public AlbumContentRepository_Factory(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in field order, from
   * context to objectBoxHelper. If one throws, the later ones are not asked and no repository is
   * made. Every call asks them all again, so two repositories share a dependency only if its
   * provider returns the same object twice.
   */
  @Override
  public AlbumContentRepository get() {
    return newInstance(contextProvider.get(), connectionManagerProvider.get(), imageRepositoryProvider.get(), sortingManagerProvider.get(), userSettingsQueryHelperProvider.get(), objectBoxHelperProvider.get());
  }

  public static AlbumContentRepository_Factory create(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider) {
    return new AlbumContentRepository_Factory(contextProvider, connectionManagerProvider, imageRepositoryProvider, sortingManagerProvider, userSettingsQueryHelperProvider, objectBoxHelperProvider);
  }

  /**
   * Arguments are passed by position and must match the AlbumContentRepository constructor's order
   * exactly.
   */
  public static AlbumContentRepository newInstance(Context context,
      ConnectionManager connectionManager, ImageRepository imageRepository,
      SortingManager sortingManager, UserSettingsQueryHelper userSettingsQueryHelper,
      ObjectBoxHelper objectBoxHelper) {
    return new AlbumContentRepository(context, connectionManager, imageRepository, sortingManager, userSettingsQueryHelper, objectBoxHelper);
  }
}
