/*
 * Supplies DownloadRecordHelper instances to Dagger: get() takes a BoxStoreHelper from the stored
 * provider and passes it to newInstance, the one place the constructor runs.
 */
package com.zalvono.projectkailash.datasource.device;

import com.zalvono.projectkailash.datasource.database.BoxStoreHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadRecordHelper_Factory implements Factory<DownloadRecordHelper> {
  private final Provider<BoxStoreHelper> boxStoreHelperProvider;

  public DownloadRecordHelper_Factory(Provider<BoxStoreHelper> boxStoreHelperProvider) {
    this.boxStoreHelperProvider = boxStoreHelperProvider;
  }

  @Override
  public DownloadRecordHelper get() {
    // The provider is asked again on every call, so whether helpers share one BoxStoreHelper
    // depends on how that provider is bound.
    return newInstance(boxStoreHelperProvider.get());
  }

  public static DownloadRecordHelper_Factory create(
      Provider<BoxStoreHelper> boxStoreHelperProvider) {
    return new DownloadRecordHelper_Factory(boxStoreHelperProvider);
  }

  public static DownloadRecordHelper newInstance(BoxStoreHelper boxStoreHelper) {
    return new DownloadRecordHelper(boxStoreHelper);
  }
}
