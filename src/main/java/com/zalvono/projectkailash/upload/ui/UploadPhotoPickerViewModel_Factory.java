/*
 * Builds UploadPhotoPickerViewModel from five providers in two stages. Four dependencies (the
 * Context, UploadTaskManager, AlbumRepository and ImageRepository) go through the constructor via
 * newInstance. The fifth, UploadManager, is written into a field afterwards using
 * UploadPickerViewModel_MembersInjector, so the view model is an UploadPickerViewModel whose
 * uploadManager is set by field injection. Each get() call asks every provider again and returns a
 * new view model.
 */
package com.zalvono.projectkailash.upload.ui;

import android.content.Context;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPhotoPickerViewModel_Factory implements Factory<UploadPhotoPickerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  /**
   * Kept apart from the constructor arguments because UploadManager reaches the object by field
   * assignment, not through the constructor.
   */
  private final Provider<UploadManager> uploadManagerProvider;

  public UploadPhotoPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<AlbumRepository> albumRepoProvider, Provider<ImageRepository> imageRepoProvider,
      Provider<UploadManager> uploadManagerProvider) {
    this.contextProvider = contextProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.albumRepoProvider = albumRepoProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.uploadManagerProvider = uploadManagerProvider;
  }

  @Override
  public UploadPhotoPickerViewModel get() {
    // Providers are read in constructor-argument order. The UploadManager provider is read only
    // after the object exists, so the constructor cannot use that field.
    UploadPhotoPickerViewModel instance = newInstance(contextProvider.get(), uploadTaskManagerProvider.get(), albumRepoProvider.get(), imageRepoProvider.get());
    UploadPickerViewModel_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    return instance;
  }

  public static UploadPhotoPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<AlbumRepository> albumRepoProvider, Provider<ImageRepository> imageRepoProvider,
      Provider<UploadManager> uploadManagerProvider) {
    return new UploadPhotoPickerViewModel_Factory(contextProvider, uploadTaskManagerProvider, albumRepoProvider, imageRepoProvider, uploadManagerProvider);
  }

  /**
   * Builds only the constructor-injected part. An object obtained here has no UploadManager until
   * injectUploadManager or a members injector sets it.
   */
  public static UploadPhotoPickerViewModel newInstance(Context context,
      UploadTaskManager uploadTaskManager, AlbumRepository albumRepo, ImageRepository imageRepo) {
    return new UploadPhotoPickerViewModel(context, uploadTaskManager, albumRepo, imageRepo);
  }
}
