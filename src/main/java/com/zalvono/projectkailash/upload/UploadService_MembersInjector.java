/*
 * Fills the dependency fields of an UploadService after the service object exists, rather than
 * through its constructor. The seven providers are captured once, either by the constructor or by
 * create(). Each injectMembers call then queries every provider in a fixed order and writes the
 * results straight into the service's fields through the static inject methods. Because those
 * methods assign instance.field directly from this package, each target field on UploadService
 * must not be private. The static setters can also be called on their own to set a single field.
 */
package com.zalvono.projectkailash.upload;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<UploadTaskManager> taskManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UploadTaskThumb> uploadTaskThumbProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AlbumContentRepository> albumContentRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FFMpegHelper> ffMpegHelperProvider;

  public UploadService_MembersInjector(Provider<UploadTaskManager> taskManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UploadTaskThumb> uploadTaskThumbProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AlbumContentRepository> albumContentRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FFMpegHelper> ffMpegHelperProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.uploadTaskThumbProvider = uploadTaskThumbProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.albumContentRepositoryProvider = albumContentRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.ffMpegHelperProvider = ffMpegHelperProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector<UploadService>, so callers depend on the
   * interface. Otherwise it is equivalent to calling the constructor with the same seven providers
   * in the same order.
   */
  public static MembersInjector<UploadService> create(
      Provider<UploadTaskManager> taskManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UploadTaskThumb> uploadTaskThumbProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AlbumContentRepository> albumContentRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FFMpegHelper> ffMpegHelperProvider) {
    return new UploadService_MembersInjector(taskManagerProvider, connectionManagerProvider, uploadTaskThumbProvider, imageRepositoryProvider, albumContentRepositoryProvider, preferenceManagerProvider, ffMpegHelperProvider);
  }

  /**
   * Every provider's get() runs on each call, so injecting the same service twice replaces all
   * seven fields with whatever the providers supply at that moment. No value is checked for null,
   * so a provider returning null leaves that field null.
   */
  @Override
  public void injectMembers(UploadService instance) {
    injectTaskManager(instance, taskManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectUploadTaskThumb(instance, uploadTaskThumbProvider.get());
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectAlbumContentRepository(instance, albumContentRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectFfMpegHelper(instance, ffMpegHelperProvider.get());
  }

  /**
   * Each static setter here is a plain field assignment with no checks or ordering rules. A caller
   * can use one to set a single UploadService field without running the other six providers.
   */
  public static void injectTaskManager(UploadService instance, UploadTaskManager taskManager) {
    instance.taskManager = taskManager;
  }

  public static void injectConnectionManager(UploadService instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectUploadTaskThumb(UploadService instance,
      UploadTaskThumb uploadTaskThumb) {
    instance.uploadTaskThumb = uploadTaskThumb;
  }

  public static void injectImageRepository(UploadService instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  public static void injectAlbumContentRepository(UploadService instance,
      AlbumContentRepository albumContentRepository) {
    instance.albumContentRepository = albumContentRepository;
  }

  public static void injectPreferenceManager(UploadService instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectFfMpegHelper(UploadService instance, FFMpegHelper ffMpegHelper) {
    instance.ffMpegHelper = ffMpegHelper;
  }
}
