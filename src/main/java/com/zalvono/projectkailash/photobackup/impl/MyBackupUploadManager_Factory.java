/*
 * Constructs a MyBackupUploadManager from four providers: a Context, an ImageRepository, a
 * PBUploadManager and a PhotoBackupConfig. get() resolves all four on each call and forwards them
 * to newInstance, which calls the constructor in the same argument order. create() only stores the
 * providers.
 */
package com.zalvono.projectkailash.photobackup.impl;

import android.content.Context;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.photobackup.PBUploadManager;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBackupUploadManager_Factory implements Factory<MyBackupUploadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  /**
   * Supplies the PBUploadManager argument. That manager itself needs eight dependencies, so
   * resolving it in get() may build that whole chain unless the provider caches it.
   */
  private final Provider<PBUploadManager> backupManagerProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  public MyBackupUploadManager_Factory(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<PBUploadManager> backupManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider) {
    this.contextProvider = contextProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.backupManagerProvider = backupManagerProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
  }

  @Override
  public MyBackupUploadManager get() {
    // The arguments resolve left to right, so the Context and ImageRepository are obtained before
    // the PBUploadManager and the PhotoBackupConfig are requested.
    return newInstance(contextProvider.get(), imageRepoProvider.get(), backupManagerProvider.get(), photoBackupConfigProvider.get());
  }

  public static MyBackupUploadManager_Factory create(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<PBUploadManager> backupManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider) {
    return new MyBackupUploadManager_Factory(contextProvider, imageRepoProvider, backupManagerProvider, photoBackupConfigProvider);
  }

  public static MyBackupUploadManager newInstance(Context context, ImageRepository imageRepo,
      PBUploadManager backupManager, PhotoBackupConfig photoBackupConfig) {
    return new MyBackupUploadManager(context, imageRepo, backupManager, photoBackupConfig);
  }
}
