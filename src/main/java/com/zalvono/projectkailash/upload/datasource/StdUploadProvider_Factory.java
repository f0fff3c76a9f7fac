/*
 * Builds StdUploadProvider, which needs only an UploadObjectBoxHelper, unlike the fast-lane and
 * photo backup providers that also take a Context and a LocalMappingManager.
 */
package com.zalvono.projectkailash.upload.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StdUploadProvider_Factory implements Factory<StdUploadProvider> {
  private final Provider<UploadObjectBoxHelper> boxHelperProvider;

  public StdUploadProvider_Factory(Provider<UploadObjectBoxHelper> boxHelperProvider) {
    this.boxHelperProvider = boxHelperProvider;
  }

  @Override
  public StdUploadProvider get() {
    // Each call yields a new StdUploadProvider around whatever UploadObjectBoxHelper the Provider
    // returns.
    return newInstance(boxHelperProvider.get());
  }

  public static StdUploadProvider_Factory create(Provider<UploadObjectBoxHelper> boxHelperProvider) {
    return new StdUploadProvider_Factory(boxHelperProvider);
  }

  public static StdUploadProvider newInstance(UploadObjectBoxHelper boxHelper) {
    return new StdUploadProvider(boxHelper);
  }
}
