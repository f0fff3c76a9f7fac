/*
 * Constructs SharingManager, the dependency that the account permission, invite users, invitee
 * list and public share view model factories in this package take through a provider. The
 * constructor or create stores five providers: album content, folders, the ObjectBox helper,
 * connection state and user settings. get() resolves each of them once before passing them to
 * newInstance. No instance is cached here, so each get() call builds a distinct manager.
 */
package com.zalvono.projectkailash.ui.publicshare;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingManager_Factory implements Factory<SharingManager> {
  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  private final Provider<FolderRepository> folderRepoProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public SharingManager_Factory(Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.albumContentRepoProvider = albumContentRepoProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public SharingManager get() {
    // Lookups run left to right, album content repository first, and any exception from a provider
    // stops the call before a manager is created.
    return newInstance(albumContentRepoProvider.get(), folderRepoProvider.get(), objectBoxHelperProvider.get(), connectionManagerProvider.get(), userSettingsManagerProvider.get());
  }

  public static SharingManager_Factory create(
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new SharingManager_Factory(albumContentRepoProvider, folderRepoProvider, objectBoxHelperProvider, connectionManagerProvider, userSettingsManagerProvider);
  }

  /**
   * Lets callers with ready-made dependencies build a manager directly. The argument order matches
   * the SharingManager constructor.
   */
  public static SharingManager newInstance(AlbumContentRepository albumContentRepo,
      FolderRepository folderRepo, ObjectBoxHelper objectBoxHelper, ConnectionManager connectionManager,
      UserSettingsManager userSettingsManager) {
    return new SharingManager(albumContentRepo, folderRepo, objectBoxHelper, connectionManager, userSettingsManager);
  }
}
