/*
 * Builds UploadTaskCompletedHelper from an AlbumContentRepository, an ImageRepository and an
 * UploadTaskManager. Each dependency comes from its own Provider and is requested only when get()
 * runs, in that order. The three values are then passed to newInstance, which calls the
 * constructor. Because UploadTaskManager itself needs eight dependencies, asking this factory for
 * an instance can set off the construction of UploadTaskManager and everything behind it, unless
 * its Provider hands back an existing instance.
 */
package com.zalvono.projectkailash.upload.datasource;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.upload.UploadTaskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadTaskCompletedHelper_Factory implements Factory<UploadTaskCompletedHelper> {
  private final Provider<AlbumContentRepository> albumContentRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  public UploadTaskCompletedHelper_Factory(
      Provider<AlbumContentRepository> albumContentRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    this.albumContentRepositoryProvider = albumContentRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
  }

  @Override
  public UploadTaskCompletedHelper get() {
    // If either repository Provider throws, the UploadTaskManager Provider is never called, so no
    // manager is created on that path. Every successful call returns a new helper.
    return newInstance(albumContentRepositoryProvider.get(), imageRepositoryProvider.get(), uploadTaskManagerProvider.get());
  }

  public static UploadTaskCompletedHelper_Factory create(
      Provider<AlbumContentRepository> albumContentRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    return new UploadTaskCompletedHelper_Factory(albumContentRepositoryProvider, imageRepositoryProvider, uploadTaskManagerProvider);
  }

  /**
   * Lets callers that hold the three objects build the helper without Providers. The argument
   * order must match the constructor.
   */
  public static UploadTaskCompletedHelper newInstance(
      AlbumContentRepository albumContentRepository, ImageRepository imageRepository,
      UploadTaskManager uploadTaskManager) {
    return new UploadTaskCompletedHelper(albumContentRepository, imageRepository, uploadTaskManager);
  }
}
