/*
 * Creates UploadManager objects, each wrapping one MediaDatabaseHelper obtained from the stored
 * Provider when get() runs.
 */
package com.zalvono.projectkailash.upload.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadManager_Factory implements Factory<UploadManager> {
  private final Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

  public UploadManager_Factory(Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider) {
    this.mediaDatabaseHelperProvider = mediaDatabaseHelperProvider;
  }

  @Override
  public UploadManager get() {
    // A new UploadManager is made on every call. Whether the helper is shared depends on how its
    // Provider is bound.
    return newInstance(mediaDatabaseHelperProvider.get());
  }

  public static UploadManager_Factory create(
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider) {
    return new UploadManager_Factory(mediaDatabaseHelperProvider);
  }

  public static UploadManager newInstance(MediaDatabaseHelper mediaDatabaseHelper) {
    return new UploadManager(mediaDatabaseHelper);
  }
}
