/*
 * Fills the dependency fields of a PrivacySettingsActivity from fourteen providers. The providers
 * are captured once, through the constructor or the static create factory, and kept in final
 * fields. Each call to injectMembers then pulls one value from every provider and passes it, with
 * the activity, to a static helper. The Android injector goes through
 * DaggerAppCompatActivity_MembersInjector and the other thirteen values through
 * BaseActivity_MembersInjector, so this activity is filled by the same helpers that assign the
 * base-activity fields.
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
 * Holds only final provider references, so one instance can serve any number of activities. No
 * value is cached here: every injectMembers call asks each provider again.
 */
public final class PrivacySettingsActivity_MembersInjector implements MembersInjector<PrivacySettingsActivity> {
  /**
   * Supplies the Android injector that DaggerAppCompatActivity_MembersInjector assigns first,
   * before any of the base-activity fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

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
   * Stores each provider without calling it, so nothing is resolved or built at construction time.
   * No argument is checked for null; a null provider only shows up as a NullPointerException when
   * injectMembers calls get on it. Each parameter has a distinct type argument, so swapping two of
   * them fails to compile instead of wiring the wrong dependency.
   */
  public PrivacySettingsActivity_MembersInjector(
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
   * Static factory taking the same fourteen parameters in the same order as the constructor and
   * adding no logic. It returns the MembersInjector interface, so callers need not name the
   * concrete type.
   */
  public static MembersInjector<PrivacySettingsActivity> create(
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
    return new PrivacySettingsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, imageRepoProvider, pbConfigProvider, pbObjectBoxHelperProvider, uploadTaskManagerProvider, sortingManagerProvider, selectionModeManagerProvider, thumbCacheManagerProvider, userSettingsManagerProvider, chromecastHelperProvider, firebaseAnalyticsHelperProvider, mobileCompatibilityManagerProvider, certificateManagerProvider);
  }

  /**
   * Assigns all fourteen dependencies to the given activity, calling get on each provider exactly
   * once per call. Calling it twice on one activity fetches every value again and overwrites the
   * earlier assignments.
   */
  @Override
  public void injectMembers(PrivacySettingsActivity instance) {
    // The Android injector is set first and the base-activity fields follow in a fixed sequence.
    // If any provider throws, the fields before it in this sequence stay assigned and the later
    // ones are left untouched.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // From here on, each line pairs one provider with the matching BaseActivity_MembersInjector
    // helper. Adding a base-activity dependency therefore means adding a constructor parameter, a
    // field, a create parameter and a line here, all kept in the same order.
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
    // Last assignment. When this returns without an exception, all fourteen fields have been set
    // from their providers.
    BaseActivity_MembersInjector.injectCertificateManager(instance, certificateManagerProvider.get());
  }
}
