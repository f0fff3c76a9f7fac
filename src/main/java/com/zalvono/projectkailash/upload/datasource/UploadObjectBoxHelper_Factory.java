/*
 * Builds UploadObjectBoxHelper from a PhotoBackupConfig and a BoxStoreHelper. get() asks the
 * config Provider first, then the BoxStoreHelper Provider, and passes both to newInstance, which
 * runs the constructor. The three upload provider factories, ProviderManager_Factory and
 * UploadTaskManager_Factory in this document all take this helper through Providers.
 */
package com.zalvono.projectkailash.upload.datasource;

import com.zalvono.projectkailash.datasource.database.BoxStoreHelper;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadObjectBoxHelper_Factory implements Factory<UploadObjectBoxHelper> {
  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  private final Provider<BoxStoreHelper> boxStoreHelperProvider;

  public UploadObjectBoxHelper_Factory(Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<BoxStoreHelper> boxStoreHelperProvider) {
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.boxStoreHelperProvider = boxStoreHelperProvider;
  }

  @Override
  public UploadObjectBoxHelper get() {
    // A new helper is built per call; if the config Provider throws, the BoxStoreHelper is never
    // requested.
    return newInstance(photoBackupConfigProvider.get(), boxStoreHelperProvider.get());
  }

  public static UploadObjectBoxHelper_Factory create(
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<BoxStoreHelper> boxStoreHelperProvider) {
    return new UploadObjectBoxHelper_Factory(photoBackupConfigProvider, boxStoreHelperProvider);
  }

  /**
   * Use this when both objects are already built; the argument order, config then store helper,
   * matches the constructor.
   */
  public static UploadObjectBoxHelper newInstance(PhotoBackupConfig photoBackupConfig,
      BoxStoreHelper boxStoreHelper) {
    return new UploadObjectBoxHelper(photoBackupConfig, boxStoreHelper);
  }
}
