/*
 * Fills the injectable members of an InviteUsersActivity from fourteen stored providers. The
 * constructor, or create, captures the providers. injectMembers later pulls one value from each
 * and hands it, with the activity, to a static setter: first
 * DaggerAppCompatActivity_MembersInjector for the Android injector, then
 * BaseActivity_MembersInjector for the remaining thirteen values. No activity is kept by the
 * injector, so the same object can fill any number of activities, and every injectMembers call
 * fetches fresh results from the providers rather than reusing earlier ones.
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
 * All fields are final and assigned only in the constructor, so the injector cannot be pointed at
 * different sources after it is built. Sharing or freshness of each injected object depends on the
 * provider behind it.
 */
public final class InviteUsersActivity_MembersInjector
    implements MembersInjector<InviteUsersActivity> {
  /**
   * Source for the DispatchingAndroidInjector, the single value set through the
   * DaggerAppCompatActivity helper instead of BaseActivity_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider and the twelve after it each map to one BaseActivity_MembersInjector setter,
   * called in the same order the fields are declared.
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
   * Keeps each provider exactly as passed, with no null check. A null provider fails only later,
   * with a NullPointerException at its get() call inside injectMembers.
   */
  public InviteUsersActivity_MembersInjector(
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
   * Forwards every parameter to the constructor in the same position. Because every parameter has
   * its own Provider type, passing two of them in swapped places is a compile error rather than a
   * wrong injection.
   */
  public static MembersInjector<InviteUsersActivity> create(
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
    return new InviteUsersActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, imageRepoProvider, pbConfigProvider, pbObjectBoxHelperProvider, uploadTaskManagerProvider, sortingManagerProvider, selectionModeManagerProvider, thumbCacheManagerProvider, userSettingsManagerProvider, chromecastHelperProvider, firebaseAnalyticsHelperProvider, mobileCompatibilityManagerProvider, certificateManagerProvider);
  }

  /**
   * Asks each provider for one value per call and assigns it immediately. An exception from any
   * provider stops the sequence, leaving the earlier fields assigned and the later ones not.
   */
  @Override
  public void injectMembers(InviteUsersActivity instance) {
    // The DispatchingAndroidInjector goes in before any BaseActivity value. Moving these lines
    // around only changes the order of the provider calls, which matters only when a provider has
    // side effects.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Fetched per injection rather than held here, so each activity filled by this injector gets
    // the provider's result at that moment.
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
    // Final assignment. After it returns, the activity has received a value from every one of the
    // fourteen providers.
    BaseActivity_MembersInjector.injectCertificateManager(instance, certificateManagerProvider.get());
  }
}
