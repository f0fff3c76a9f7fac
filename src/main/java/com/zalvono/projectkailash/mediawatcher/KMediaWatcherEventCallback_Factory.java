/*
 * Supplies KMediaWatcherEventCallback objects to Dagger, giving each an ImageRepository, a
 * MediaDatabaseHelper and an UploadTaskManager taken from providers stored at construction. get()
 * pulls one value from every provider and forwards them to newInstance, which invokes the
 * constructor. create() only builds the factory from the same three providers.
 */
package com.zalvono.projectkailash.mediawatcher;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KMediaWatcherEventCallback_Factory implements Factory<KMediaWatcherEventCallback> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  public KMediaWatcherEventCallback_Factory(Provider<ImageRepository> imageRepositoryProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.mediaDatabaseHelperProvider = mediaDatabaseHelperProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
  }

  @Override
  public KMediaWatcherEventCallback get() {
    // Providers are read in the constructor's parameter order, and every call yields a new
    // callback. Any sharing of the dependencies therefore comes only from how the providers are
    // bound.
    return newInstance(imageRepositoryProvider.get(), mediaDatabaseHelperProvider.get(), uploadTaskManagerProvider.get());
  }

  public static KMediaWatcherEventCallback_Factory create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    return new KMediaWatcherEventCallback_Factory(imageRepositoryProvider, mediaDatabaseHelperProvider, uploadTaskManagerProvider);
  }

  /**
   * Can be called directly when the three dependencies are already at hand, bypassing the
   * providers.
   */
  public static KMediaWatcherEventCallback newInstance(ImageRepository imageRepository,
      MediaDatabaseHelper mediaDatabaseHelper, UploadTaskManager uploadTaskManager) {
    return new KMediaWatcherEventCallback(imageRepository, mediaDatabaseHelper, uploadTaskManager);
  }
}
