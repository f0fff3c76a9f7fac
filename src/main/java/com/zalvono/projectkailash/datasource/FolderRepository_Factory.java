package com.zalvono.projectkailash.datasource;

import android.content.Context;

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The five providers are kept unresolved until get runs.
 */
public final class FolderRepository_Factory implements Factory<FolderRepository> {
  /**
   * Supplies FolderRepository objects to the Dagger graph from five providers covering the
   * context, connection, local database, preferences and sorting dependencies. Callers get the
   * factory through create, and each get call resolves all five providers in order and passes them
   * to newInstance, which runs the constructor. newInstance also works without the factory for
   * callers that already hold the objects.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  public FolderRepository_Factory(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
  }

  /**
   * Arguments are evaluated left to right, so contextProvider is asked first and
   * sortingManagerProvider last. A failure in any provider stops the call before a
   * FolderRepository exists. Nothing is cached between calls, so any reuse of instances comes from
   * the providers.
   */
  @Override
  public FolderRepository get() {
    return newInstance(contextProvider.get(), connectionManagerProvider.get(), objectBoxHelperProvider.get(), preferenceManagerProvider.get(), sortingManagerProvider.get());
  }

  public static FolderRepository_Factory create(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider) {
    return new FolderRepository_Factory(contextProvider, connectionManagerProvider, objectBoxHelperProvider, preferenceManagerProvider, sortingManagerProvider);
  }

  /**
   * The positional order here must match FolderRepository's constructor and the order used in get.
   */
  public static FolderRepository newInstance(Context context,
      ConnectionManager connectionManager, ObjectBoxHelper objectBoxHelper,
      PreferenceManager preferenceManager, SortingManager sortingManager) {
    return new FolderRepository(context, connectionManager, objectBoxHelper, preferenceManager, sortingManager);
  }
}
