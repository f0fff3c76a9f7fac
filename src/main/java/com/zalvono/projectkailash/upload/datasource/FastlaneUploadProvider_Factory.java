/*
 * Creates FastlaneUploadProvider from a Context, a LocalMappingManager and an
 * UploadObjectBoxHelper, each drawn from its own Provider. get() resolves the three values and
 * passes them to newInstance, which runs the constructor, so each call returns a new object.
 * ProviderManager_Factory takes a Provider of this type as its first argument.
 */
package com.zalvono.projectkailash.upload.datasource;

import android.content.Context;

import com.zalvono.projectkailash.datasource.device.LocalMappingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastlaneUploadProvider_Factory implements Factory<FastlaneUploadProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalMappingManager> localMappingManagerProvider;

  private final Provider<UploadObjectBoxHelper> boxHelperProvider;

  public FastlaneUploadProvider_Factory(Provider<Context> contextProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<UploadObjectBoxHelper> boxHelperProvider) {
    this.contextProvider = contextProvider;
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.boxHelperProvider = boxHelperProvider;
  }

  @Override
  public FastlaneUploadProvider get() {
    // Dependencies are resolved in the order Context, LocalMappingManager, UploadObjectBoxHelper.
    // An exception from one of them stops the rest.
    return newInstance(contextProvider.get(), localMappingManagerProvider.get(), boxHelperProvider.get());
  }

  public static FastlaneUploadProvider_Factory create(Provider<Context> contextProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<UploadObjectBoxHelper> boxHelperProvider) {
    return new FastlaneUploadProvider_Factory(contextProvider, localMappingManagerProvider, boxHelperProvider);
  }

  /**
   * Use this when all three objects already exist; the arguments must keep the constructor's
   * order.
   */
  public static FastlaneUploadProvider newInstance(Context context,
      LocalMappingManager localMappingManager, UploadObjectBoxHelper boxHelper) {
    return new FastlaneUploadProvider(context, localMappingManager, boxHelper);
  }
}
