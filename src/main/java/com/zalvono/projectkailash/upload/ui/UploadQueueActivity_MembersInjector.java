/*
 * Fills every injected field of an UploadQueueActivity after the activity object exists. Fifteen
 * providers are captured at construction, and injectMembers reads each one once and hands the
 * value to a setter. It starts with the android injector declared for DaggerAppCompatActivity,
 * then sets the thirteen fields handled by BaseActivity_MembersInjector, and finishes with the
 * activity's own mAdapter field through injectMAdapter. Only mAdapter is written by code in this
 * class. A new base-activity dependency therefore needs a matching provider parameter in the
 * constructor, in create() and in injectMembers.
 */
package com.zalvono.projectkailash.upload.ui;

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

public final class UploadQueueActivity_MembersInjector implements MembersInjector<UploadQueueActivity> {
  /**
   * Supplies the DispatchingAndroidInjector<Object> that is written into the field handled by
   * DaggerAppCompatActivity_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider and the twelve declared after it feed fields set by
   * BaseActivity_MembersInjector, in the same order they are listed here and used in
   * injectMembers.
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
   * The only provider for a field that the activity class itself declares. Its UploadQueueAdapter
   * is injected last, after every inherited field.
   */
  private final Provider<UploadQueueAdapter> mAdapterProvider;

  /**
   * The parameter order must match create() and the order in which callers pass the providers. All
   * fifteen are stored as given, without null checks.
   */
  public UploadQueueActivity_MembersInjector(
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
      Provider<CertificateManager> certificateManagerProvider,
      Provider<UploadQueueAdapter> mAdapterProvider) {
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
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static alternative to the constructor that returns only the interface type
   * MembersInjector<UploadQueueActivity>.
   */
  public static MembersInjector<UploadQueueActivity> create(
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
      Provider<CertificateManager> certificateManagerProvider,
      Provider<UploadQueueAdapter> mAdapterProvider) {
    return new UploadQueueActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, imageRepoProvider, pbConfigProvider, pbObjectBoxHelperProvider, uploadTaskManagerProvider, sortingManagerProvider, selectionModeManagerProvider, thumbCacheManagerProvider, userSettingsManagerProvider, chromecastHelperProvider, firebaseAnalyticsHelperProvider, mobileCompatibilityManagerProvider, certificateManagerProvider, mAdapterProvider);
  }

  /**
   * Runs the setters from the most general type to the most specific: the DaggerAppCompatActivity
   * field first, then the base-activity fields, then mAdapter. Every provider is queried again on
   * each call, so injecting the same activity twice replaces all fifteen fields.
   */
  @Override
  public void injectMembers(UploadQueueActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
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
    BaseActivity_MembersInjector.injectCertificateManager(instance, certificateManagerProvider.get());
    // Set last. Whether this is a fresh UploadQueueAdapter on each injection depends on how its
    // provider is bound.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly, so mAdapter on UploadQueueActivity must be visible from this
   * package. No null check is made.
   */
  public static void injectMAdapter(UploadQueueActivity instance, UploadQueueAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
