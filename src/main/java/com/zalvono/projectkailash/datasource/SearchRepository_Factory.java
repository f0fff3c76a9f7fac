/*
 * Supplies SearchRepository objects to the Dagger graph from four providers: context, connection
 * manager, image repository and local database. create wraps the providers, and get resolves them
 * in order on each call and passes them to newInstance, which runs the constructor. The
 * ImageRepository used is whatever imageRepositoryProvider yields when get runs.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Resolved third in get, after the context and connection manager. Its result is passed straight
   * into the SearchRepository constructor.
   */
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  public SearchRepository_Factory(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
  }

  /**
   * Arguments are evaluated left to right. If contextProvider or connectionManagerProvider throws,
   * imageRepositoryProvider is never asked and no SearchRepository is built.
   */
  @Override
  public SearchRepository get() {
    return newInstance(contextProvider.get(), connectionManagerProvider.get(), imageRepositoryProvider.get(), objectBoxHelperProvider.get());
  }

  public static SearchRepository_Factory create(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider) {
    return new SearchRepository_Factory(contextProvider, connectionManagerProvider, imageRepositoryProvider, objectBoxHelperProvider);
  }

  /**
   * The positional order must match SearchRepository's constructor: context, connectionManager,
   * imageRepository, objectBoxHelper.
   */
  public static SearchRepository newInstance(Context context, ConnectionManager connectionManager,
      ImageRepository imageRepository, ObjectBoxHelper objectBoxHelper) {
    return new SearchRepository(context, connectionManager, imageRepository, objectBoxHelper);
  }
}
