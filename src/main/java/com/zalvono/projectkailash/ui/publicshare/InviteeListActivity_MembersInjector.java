/*
 * Fills the injectable members of an InviteeListActivity from fourteen providers kept by one
 * injector. The providers are captured by the constructor, which create calls. injectMembers draws
 * a value from each provider in turn and passes it, together with the activity, to a static
 * setter. The Android injector goes through DaggerAppCompatActivity_MembersInjector, and the other
 * thirteen values go through BaseActivity_MembersInjector. Since the injector stores no activity,
 * one instance can fill many activities, and every injectMembers call queries the providers again
 * instead of caching their results.
 */
package com.zalvono.projectkailash.ui.publicshare;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.chromecast.ChromecastHelper;
import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.ThumbCacheManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Only the constructor assigns the final provider fields, so the sources never change once the
 * injector exists. Whether an injected object is shared or new each time is the provider's
 * decision, not this class's.
 */
public final class InviteeListActivity_MembersInjector
    implements MembersInjector<InviteeListActivity> {
  /**
   * Provider for the DispatchingAndroidInjector, the one value routed through the
   * DaggerAppCompatActivity helper instead of BaseActivity_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This field and the twelve below it are each consumed by one BaseActivity_MembersInjector
   * setter, in declaration order.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<PhotoBackupConfig> pbConfigProvider;

  private final Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<ThumbCacheManager> thumbCacheManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  /**
   * Stores the arguments without checking them for null. A null provider only fails when
   * injectMembers calls get() on it, throwing NullPointerException.
   */
  public InviteeListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageRepository> imageRepoProvider, Provider<PhotoBackupConfig> pbConfigProvider,
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbCacheManager> thumbCacheManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<CertificateManager> certificateManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.pbConfigProvider = pbConfigProvider;
    this.pbObjectBoxHelperProvider = pbObjectBoxHelperProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.thumbCacheManagerProvider = thumbCacheManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.mobileCompatibilityManagerProvider = mobileCompatibilityManagerProvider;
    this.certificateManagerProvider = certificateManagerProvider;
  }

  /**
   * Passes each argument straight through to the constructor in the same slot. The parameters all
   * have different Provider types, so mixing up their order is rejected at compile time rather
   * than injecting a mismatched object.
   */
  public static MembersInjector<InviteeListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageRepository> imageRepoProvider, Provider<PhotoBackupConfig> pbConfigProvider,
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbCacheManager> thumbCacheManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<CertificateManager> certificateManagerProvider) {
    return new InviteeListActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, imageRepoProvider, pbConfigProvider, pbObjectBoxHelperProvider, uploadTaskManagerProvider, sortingManagerProvider, selectionModeManagerProvider, thumbCacheManagerProvider, userSettingsManagerProvider, chromecastHelperProvider, firebaseAnalyticsHelperProvider, mobileCompatibilityManagerProvider, certificateManagerProvider);
  }

  /**
   * Every provider is asked exactly once per call, and its result is written straight into the
   * activity. A provider that throws ends the call with the earlier fields already assigned and
   * the later ones left as they were.
   */
  @Override
  public void injectMembers(InviteeListActivity instance) {
    // Written before all BaseActivity values. Changing the order of these lines only changes the
    // order of the provider calls, which matters only if a provider has side effects.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Obtained anew on each injection, so activities filled by the same injector each get whatever
    // the provider yields at that call.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectImageRepo(instance, imageRepoProvider.get());
    BaseActivity_MembersInjector.injectPbConfig(instance, pbConfigProvider.get());
    BaseActivity_MembersInjector.injectPbObjectBoxHelper(instance, pbObjectBoxHelperProvider.get());
    BaseActivity_MembersInjector.injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
    BaseActivity_MembersInjector.injectSortingManager(instance, sortingManagerProvider.get());
    BaseActivity_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseActivity_MembersInjector.injectThumbCacheManager(instance, thumbCacheManagerProvider.get());
    BaseActivity_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseActivity_MembersInjector.injectChromecastHelper(instance, chromecastHelperProvider.get());
    BaseActivity_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, mobileCompatibilityManagerProvider.get());
    // Last assignment. Once it returns, the activity holds a value from all fourteen providers.
    BaseActivity_MembersInjector.injectCertificateManager(instance, certificateManagerProvider.get());
  }
}
