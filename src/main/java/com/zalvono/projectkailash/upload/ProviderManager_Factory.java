/*
 * Builds ProviderManager objects from six dependencies: three upload providers, two Firebase
 * helpers and an UploadObjectBoxHelper. The constructor stores one Provider for each dependency.
 * get() pulls one value from each Provider and passes all six to newInstance, which calls the
 * ProviderManager constructor. Nothing is cached, so every get() returns a new ProviderManager.
 * newInstance can also be used on its own when the six objects are already built.
 */
package com.zalvono.projectkailash.upload;

import com.zalvono.projectkailash.upload.datasource.FastlaneUploadProvider;
import com.zalvono.projectkailash.upload.datasource.PhotoBackupProvider;
import com.zalvono.projectkailash.upload.datasource.StdUploadProvider;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderManager_Factory implements Factory<ProviderManager> {
  private final Provider<FastlaneUploadProvider> fastLaneProvider;

  private final Provider<StdUploadProvider> standardProvider;

  private final Provider<PhotoBackupProvider> photoBackupProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<PeriodUserDataHelper> periodUserDataHelperProvider;

  private final Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider;

  public ProviderManager_Factory(Provider<FastlaneUploadProvider> fastLaneProvider,
      Provider<StdUploadProvider> standardProvider,
      Provider<PhotoBackupProvider> photoBackupProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider) {
    this.fastLaneProvider = fastLaneProvider;
    this.standardProvider = standardProvider;
    this.photoBackupProvider = photoBackupProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.periodUserDataHelperProvider = periodUserDataHelperProvider;
    this.uploadObjectBoxHelperProvider = uploadObjectBoxHelperProvider;
  }

  @Override
  public ProviderManager get() {
    // Values are requested in constructor-argument order. Java evaluates arguments left to right,
    // so the fast-lane provider is fetched first and the ObjectBox helper last. If one get()
    // throws, the later Providers are never asked and no ProviderManager is made.
    return newInstance(fastLaneProvider.get(), standardProvider.get(), photoBackupProvider.get(), firebaseAnalyticsHelperProvider.get(), periodUserDataHelperProvider.get(), uploadObjectBoxHelperProvider.get());
  }

  /**
   * Behaves like the constructor: it captures only Providers, so no dependency is created until
   * get() runs.
   */
  public static ProviderManager_Factory create(
      Provider<FastlaneUploadProvider> fastLaneProvider,
      Provider<StdUploadProvider> standardProvider,
      Provider<PhotoBackupProvider> photoBackupProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider) {
    return new ProviderManager_Factory(fastLaneProvider, standardProvider, photoBackupProvider, firebaseAnalyticsHelperProvider, periodUserDataHelperProvider, uploadObjectBoxHelperProvider);
  }

  /**
   * Direct construction path that skips the Providers. The arguments must line up position by
   * position with the ProviderManager constructor.
   */
  public static ProviderManager newInstance(FastlaneUploadProvider fastLaneProvider,
      StdUploadProvider standardProvider, PhotoBackupProvider photoBackupProvider,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper,
      PeriodUserDataHelper periodUserDataHelper,
      UploadObjectBoxHelper uploadObjectBoxHelper) {
    return new ProviderManager(fastLaneProvider, standardProvider, photoBackupProvider, firebaseAnalyticsHelper, periodUserDataHelper, uploadObjectBoxHelper);
  }
}
