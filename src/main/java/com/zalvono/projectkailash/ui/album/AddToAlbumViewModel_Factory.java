/*
 * Builds AddToAlbumViewModel objects by constructor injection from ten providers. These cover
 * album, folder and album-content repositories, preferences, user settings, upload tasks,
 * analytics and a loading-panel helper. The providers arrive once through the constructor or
 * create and are kept in final fields. Each get() asks every provider for a value, in the view
 * model's constructor parameter order, and hands them to newInstance, which calls that constructor
 * directly. Nothing is cached here, so each get() produces a separate view model.
 */
package com.zalvono.projectkailash.ui.album;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.util.LoadingPanelHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no view-model state of its own, so one instance can serve every request for an
 * AddToAlbumViewModel.
 */
public final class AddToAlbumViewModel_Factory implements Factory<AddToAlbumViewModel> {
  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<FolderRepository> folderRepoProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<LoadingPanelHelper> loadingPanelHelperProvider;

  /**
   * Providers are stored as given, with no null check; a null one surfaces only when get() calls
   * it.
   */
  public AddToAlbumViewModel_Factory(Provider<AlbumRepository> albumRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider) {
    this.albumRepoProvider = albumRepoProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.albumContentRepoProvider = albumContentRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.loadingPanelHelperProvider = loadingPanelHelperProvider;
  }

  /**
   * All ten values are fetched before the constructor runs. If any provider throws, no view model
   * is created and the values already fetched are simply dropped.
   */
  @Override
  public AddToAlbumViewModel get() {
    return newInstance(albumRepoProvider.get(), folderRepoProvider.get(), selectionModeManagerProvider.get(), albumContentRepoProvider.get(), preferenceManagerProvider.get(), userSettingsQueryHelperProvider.get(), userSettingsManagerProvider.get(), uploadTaskManagerProvider.get(), firebaseAnalyticsHelperProvider.get(), loadingPanelHelperProvider.get());
  }

  /**
   * Forwards the providers to the constructor unchanged. Every parameter has its own Provider
   * type, so passing them in the wrong order fails to compile.
   */
  public static AddToAlbumViewModel_Factory create(Provider<AlbumRepository> albumRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider) {
    return new AddToAlbumViewModel_Factory(albumRepoProvider, folderRepoProvider, selectionModeManagerProvider, albumContentRepoProvider, preferenceManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider, uploadTaskManagerProvider, firebaseAnalyticsHelperProvider, loadingPanelHelperProvider);
  }

  /**
   * Calls the view model's constructor with plain values, bypassing the providers entirely, and
   * performs no checks on them; it can be used when all ten dependencies are already at hand.
   */
  public static AddToAlbumViewModel newInstance(AlbumRepository albumRepo,
      FolderRepository folderRepo, SelectionModeManager selectionModeManager,
      AlbumContentRepository albumContentRepo, PreferenceManager preferenceManager,
      UserSettingsQueryHelper userSettingsQueryHelper, UserSettingsManager userSettingsManager,
      UploadTaskManager uploadTaskManager, FirebaseAnalyticsHelper firebaseAnalyticsHelper,
      LoadingPanelHelper loadingPanelHelper) {
    return new AddToAlbumViewModel(albumRepo, folderRepo, selectionModeManager, albumContentRepo, preferenceManager, userSettingsQueryHelper, userSettingsManager, uploadTaskManager, firebaseAnalyticsHelper, loadingPanelHelper);
  }
}
