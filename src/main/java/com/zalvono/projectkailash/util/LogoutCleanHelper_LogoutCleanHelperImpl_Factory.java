/*
 * Supplies LogoutCleanHelperImpl, the class nested in LogoutCleanHelper, from thirteen providers.
 * The constructor or create() stores them in fields. get() reads one value from each and passes
 * all thirteen to newInstance, which calls the nested class's constructor. Its type matches the
 * Provider that LogoutCleanHelper_Factory expects, so an object of this class can be supplied
 * there.
 */
package com.zalvono.projectkailash.util;

import android.content.Context;

import com.zalvono.projectkailash.chromecast.ChromecastHelper;
import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.LogoutTransitionRepository;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.ThumbCacheManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributor;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.upload.UploadTaskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutCleanHelper_LogoutCleanHelperImpl_Factory implements Factory<LogoutCleanHelper.LogoutCleanHelperImpl> {
  /**
   * Context comes first in every parameter list here, matching the argument order of the
   * LogoutCleanHelperImpl constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * ImageRepository is also requested by LanguageCheckHelper_Factory and
   * ThumbBindingHelper_Factory.
   */
  private final Provider<ImageRepository> imageRepositoryProvider;

  /**
   * UploadQueueAdapter_Factory requests UploadTaskManager too; whether both receive one instance
   * depends on how the providers are bound.
   */
  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<ThumbCacheManager> thumbCacheManagerProvider;

  private final Provider<ThumbContributor> thumbContributorProvider;

  /**
   * Despite the field name, this is a Provider of ThumbContributionTaskProvider. Its get() returns
   * a ThumbContributionTaskProvider object, which is what the implementation receives.
   */
  private final Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  private final Provider<AmeDefectHelper> ameDefectHelperProvider;

  private final Provider<LogoutTransitionRepository> logoutTransitionRepoProvider;

  /**
   * Each argument is stored as is, without a null check; a null provider fails with
   * NullPointerException only when get() reaches it.
   */
  public LogoutCleanHelper_LogoutCleanHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<ThumbCacheManager> thumbCacheManagerProvider,
      Provider<ThumbContributor> thumbContributorProvider,
      Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<AmeDefectHelper> ameDefectHelperProvider,
      Provider<LogoutTransitionRepository> logoutTransitionRepoProvider) {
    this.contextProvider = contextProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.thumbCacheManagerProvider = thumbCacheManagerProvider;
    this.thumbContributorProvider = thumbContributorProvider;
    this.thumbContributionTaskProvider = thumbContributionTaskProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.mobileCompatibilityManagerProvider = mobileCompatibilityManagerProvider;
    this.certificateManagerProvider = certificateManagerProvider;
    this.ameDefectHelperProvider = ameDefectHelperProvider;
    this.logoutTransitionRepoProvider = logoutTransitionRepoProvider;
  }

  /**
   * Providers are asked left to right, contextProvider first and logoutTransitionRepoProvider
   * last. If the seventh, thumbContributionTaskProvider, throws, the six before it have already
   * supplied values and the remaining six are never asked. A new implementation object is built on
   * every successful call.
   */
  @Override
  public LogoutCleanHelper.LogoutCleanHelperImpl get() {
    return newInstance(contextProvider.get(), imageRepositoryProvider.get(), uploadTaskManagerProvider.get(), sortingManagerProvider.get(), thumbCacheManagerProvider.get(), thumbContributorProvider.get(), thumbContributionTaskProvider.get(), userSettingsManagerProvider.get(), chromecastHelperProvider.get(), mobileCompatibilityManagerProvider.get(), certificateManagerProvider.get(), ameDefectHelperProvider.get(), logoutTransitionRepoProvider.get());
  }

  /**
   * Returns a new factory on each call and takes the same thirteen providers in the same order as
   * the constructor.
   */
  public static LogoutCleanHelper_LogoutCleanHelperImpl_Factory create(
      Provider<Context> contextProvider, Provider<ImageRepository> imageRepositoryProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<ThumbCacheManager> thumbCacheManagerProvider,
      Provider<ThumbContributor> thumbContributorProvider,
      Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<AmeDefectHelper> ameDefectHelperProvider,
      Provider<LogoutTransitionRepository> logoutTransitionRepoProvider) {
    return new LogoutCleanHelper_LogoutCleanHelperImpl_Factory(contextProvider, imageRepositoryProvider, uploadTaskManagerProvider, sortingManagerProvider, thumbCacheManagerProvider, thumbContributorProvider, thumbContributionTaskProvider, userSettingsManagerProvider, chromecastHelperProvider, mobileCompatibilityManagerProvider, certificateManagerProvider, ameDefectHelperProvider, logoutTransitionRepoProvider);
  }

  /**
   * Callers that already hold all thirteen dependencies can build the implementation here without
   * providers. All thirteen parameter types differ, so a misordered argument is a compile error.
   */
  public static LogoutCleanHelper.LogoutCleanHelperImpl newInstance(Context context,
      ImageRepository imageRepository, UploadTaskManager uploadTaskManager,
      SortingManager sortingManager, ThumbCacheManager thumbCacheManager,
      ThumbContributor thumbContributor, ThumbContributionTaskProvider thumbContributionTaskProvider,
      UserSettingsManager userSettingsManager, ChromecastHelper chromecastHelper,
      MobileCompatibilityManager mobileCompatibilityManager,
      CertificateManager certificateManager, AmeDefectHelper ameDefectHelper,
      LogoutTransitionRepository logoutTransitionRepo) {
    // The nested class is reached through LogoutCleanHelper, so its constructor must stay
    // accessible from this package.
    return new LogoutCleanHelper.LogoutCleanHelperImpl(context, imageRepository, uploadTaskManager, sortingManager, thumbCacheManager, thumbContributor, thumbContributionTaskProvider, userSettingsManager, chromecastHelper, mobileCompatibilityManager, certificateManager, ameDefectHelper, logoutTransitionRepo);
  }
}
