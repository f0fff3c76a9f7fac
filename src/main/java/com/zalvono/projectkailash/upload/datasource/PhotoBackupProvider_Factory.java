/*
 * Creates PhotoBackupProvider from a Context, a LocalMappingManager and an UploadObjectBoxHelper,
 * each held behind its own Provider. get() resolves the three values and hands them to
 * newInstance, which calls the constructor, so every call yields a new object.
 * ProviderManager_Factory takes a Provider of this type as its third argument.
 */
package com.zalvono.projectkailash.upload.datasource;

import android.content.Context;

import com.zalvono.projectkailash.datasource.device.LocalMappingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoBackupProvider_Factory implements Factory<PhotoBackupProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalMappingManager> localMappingManagerProvider;

  private final Provider<UploadObjectBoxHelper> boxHelperProvider;

  public PhotoBackupProvider_Factory(Provider<Context> contextProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<UploadObjectBoxHelper> boxHelperProvider) {
    this.contextProvider = contextProvider;
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.boxHelperProvider = boxHelperProvider;
  }

  @Override
  public PhotoBackupProvider get() {
    // Resolution order is Context, then LocalMappingManager, then UploadObjectBoxHelper. A failure
    // in an earlier one skips the later ones.
    return newInstance(contextProvider.get(), localMappingManagerProvider.get(), boxHelperProvider.get());
  }

  public static PhotoBackupProvider_Factory create(Provider<Context> contextProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<UploadObjectBoxHelper> boxHelperProvider) {
    return new PhotoBackupProvider_Factory(contextProvider, localMappingManagerProvider, boxHelperProvider);
  }

  /**
   * Takes already-built dependencies in the same order as the PhotoBackupProvider constructor.
   */
  public static PhotoBackupProvider newInstance(Context context,
      LocalMappingManager localMappingManager, UploadObjectBoxHelper boxHelper) {
    return new PhotoBackupProvider(context, localMappingManager, boxHelper);
  }
}
