/*
 * Supplies ImageRepository objects to the Dagger graph from twelve providers, one for each
 * constructor argument. These cover the context, network, preference, sorting, user-settings,
 * diff-version, database, photo-backup, photo-info, local-mapping and similar-photo dependencies.
 * create wraps the providers, and get resolves all of them in one positional call to newInstance,
 * which runs the constructor. newInstance can be called directly with ready objects, bypassing
 * every provider.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageRepository_Factory implements Factory<ImageRepository> {
  /**
   * None of the twelve providers is resolved until get runs, so building this factory creates no
   * repository dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  /**
   * Held next to objectBoxHelperProvider. Both are passed in the positions the ImageRepository
   * constructor expects: diffVersionManager seventh and objectBoxHelper eighth.
   */
  private final Provider<DiffVersionManager> diffVersionManagerProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  private final Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider;

  private final Provider<LocalMappingManager> localMappingManagerProvider;

  /**
   * The last constructor argument. Because it is resolved last, every other dependency has already
   * been obtained when this provider is asked.
   */
  private final Provider<SimilarRepository> similarRepositoryProvider;

  public ImageRepository_Factory(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<SimilarRepository> similarRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.diffVersionManagerProvider = diffVersionManagerProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.photoInfoModifyHelperProvider = photoInfoModifyHelperProvider;
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.similarRepositoryProvider = similarRepositoryProvider;
  }

  /**
   * Java evaluates the twelve arguments left to right. The order is context, connectionManager,
   * preferenceManager, sortingManager, userSettingsManager, userSettingsQueryHelper,
   * diffVersionManager, objectBoxHelper, photoBackupConfig, photoInfoModifyHelper,
   * localMappingManager, and last similarRepository. If, say, the fifth provider throws, the first
   * four have already been resolved, the remaining seven are never asked, and no ImageRepository
   * is built. Every call asks all twelve providers again.
   */
  @Override
  public ImageRepository get() {
    return newInstance(contextProvider.get(), connectionManagerProvider.get(), preferenceManagerProvider.get(), sortingManagerProvider.get(), userSettingsManagerProvider.get(), userSettingsQueryHelperProvider.get(), diffVersionManagerProvider.get(), objectBoxHelperProvider.get(), photoBackupConfigProvider.get(), photoInfoModifyHelperProvider.get(), localMappingManagerProvider.get(), similarRepositoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new factory built from
   * them.
   */
  public static ImageRepository_Factory create(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<SimilarRepository> similarRepositoryProvider) {
    return new ImageRepository_Factory(contextProvider, connectionManagerProvider, preferenceManagerProvider, sortingManagerProvider, userSettingsManagerProvider, userSettingsQueryHelperProvider, diffVersionManagerProvider, objectBoxHelperProvider, photoBackupConfigProvider, photoInfoModifyHelperProvider, localMappingManagerProvider, similarRepositoryProvider);
  }

  /**
   * All twelve parameters are passed by position. Adding or removing a dependency means changing
   * the fields, the constructor, create, get and this method at the same position, or the values
   * will reach the wrong constructor parameters.
   */
  public static ImageRepository newInstance(Context context, ConnectionManager connectionManager,
      PreferenceManager preferenceManager, SortingManager sortingManager,
      UserSettingsManager userSettingsManager, UserSettingsQueryHelper userSettingsQueryHelper,
      DiffVersionManager diffVersionManager, ObjectBoxHelper objectBoxHelper,
      PhotoBackupConfig photoBackupConfig, PhotoInfoModifyHelper photoInfoModifyHelper,
      LocalMappingManager localMappingManager, SimilarRepository similarRepository) {
    return new ImageRepository(context, connectionManager, preferenceManager, sortingManager, userSettingsManager, userSettingsQueryHelper, diffVersionManager, objectBoxHelper, photoBackupConfig, photoInfoModifyHelper, localMappingManager, similarRepository);
  }
}
