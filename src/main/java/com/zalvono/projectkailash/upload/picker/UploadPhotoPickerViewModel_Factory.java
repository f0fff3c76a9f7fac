/*
 * Creates UploadPhotoPickerViewModel objects. The three providers are stored at construction and
 * resolved only inside get(), which hands the results to newInstance and on to the view model's
 * constructor.
 */
package com.zalvono.projectkailash.upload.picker;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPhotoPickerViewModel_Factory implements Factory<UploadPhotoPickerViewModel> {
  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<AlbumRepository> albumRepoProvider;

  public UploadPhotoPickerViewModel_Factory(Provider<UploadManager> uploadManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<AlbumRepository> albumRepoProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.albumRepoProvider = albumRepoProvider;
  }

  @Override
  public UploadPhotoPickerViewModel get() {
    // Each call returns a new view model. The upload manager, task manager and album repository
    // are looked up in that order on every call; whether they are shared between view models
    // depends on their bindings' scopes.
    return newInstance(uploadManagerProvider.get(), uploadTaskManagerProvider.get(), albumRepoProvider.get());
  }

  public static UploadPhotoPickerViewModel_Factory create(
      Provider<UploadManager> uploadManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<AlbumRepository> albumRepoProvider) {
    return new UploadPhotoPickerViewModel_Factory(uploadManagerProvider, uploadTaskManagerProvider, albumRepoProvider);
  }

  /**
   * Builds a view model straight from dependencies that are already resolved, with no providers
   * involved.
   */
  public static UploadPhotoPickerViewModel newInstance(UploadManager uploadManager,
      UploadTaskManager uploadTaskManager, AlbumRepository albumRepo) {
    return new UploadPhotoPickerViewModel(uploadManager, uploadTaskManager, albumRepo);
  }
}
