/*
 * Supplies PhotoChooserViewModel instances for Dagger by holding seven providers and resolving
 * them only when get() runs. get() pulls one value from each provider and passes them to
 * newInstance, which calls the view model constructor with the same seven arguments in the same
 * order. create is a static shortcut for the constructor, so callers may use either. No state is
 * shared between calls beyond the providers themselves.
 */
package com.zalvono.projectkailash.ui.photochooser;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.upload.UploadTaskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoChooserViewModel_Factory implements Factory<PhotoChooserViewModel> {
  /**
   * All seven provider fields are final and set once in the constructor. Nothing here resolves
   * them early, so a dependency that cannot be supplied only fails when get() is called.
   */
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<FolderRepository> folderRepoProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public PhotoChooserViewModel_Factory(Provider<PreferenceManager> prefManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<AlbumRepository> albumRepoProvider, Provider<FolderRepository> folderRepoProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.albumContentRepoProvider = albumContentRepoProvider;
    this.albumRepoProvider = albumRepoProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public PhotoChooserViewModel get() {
    // Each provider is asked exactly once per call, left to right, preference manager first and
    // user settings last. If any provider throws, the ones after it are never queried and no view
    // model is built. Whether two view models share a dependency object depends on how the
    // providers scope it, since this method always creates a new view model.
    return newInstance(prefManagerProvider.get(), selectionModeManagerProvider.get(), albumContentRepoProvider.get(), albumRepoProvider.get(), folderRepoProvider.get(), uploadTaskManagerProvider.get(), userSettingsManagerProvider.get());
  }

  public static PhotoChooserViewModel_Factory create(
      Provider<PreferenceManager> prefManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<AlbumRepository> albumRepoProvider, Provider<FolderRepository> folderRepoProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new PhotoChooserViewModel_Factory(prefManagerProvider, selectionModeManagerProvider, albumContentRepoProvider, albumRepoProvider, folderRepoProvider, uploadTaskManagerProvider, userSettingsManagerProvider);
  }

  /**
   * Static so code holding plain objects, such as a test, can build the view model without
   * wrapping each dependency in a Provider.
   */
  public static PhotoChooserViewModel newInstance(PreferenceManager prefManager,
      SelectionModeManager selectionModeManager, AlbumContentRepository albumContentRepo,
      AlbumRepository albumRepo, FolderRepository folderRepo, UploadTaskManager uploadTaskManager,
      UserSettingsManager userSettingsManager) {
    return new PhotoChooserViewModel(prefManager, selectionModeManager, albumContentRepo, albumRepo, folderRepo, uploadTaskManager, userSettingsManager);
  }
}
