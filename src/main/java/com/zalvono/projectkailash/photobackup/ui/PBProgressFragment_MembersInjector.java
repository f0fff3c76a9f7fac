/*
 * Fills the injectable fields of a PBProgressFragment from eleven providers, which are stored at
 * construction and read only when injectMembers runs. Injection walks the class hierarchy. First
 * comes the DispatchingAndroidInjector for the DaggerFragment layer, then three BaseFragment
 * fields through BaseFragment_MembersInjector, then seven fields the fragment declares itself,
 * each written by a static setter in this class. Those setters are plain field writes, so other
 * code can also call one on its own to replace a single dependency on an existing fragment.
 */
package com.zalvono.projectkailash.photobackup.ui;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers only and never a fragment, so one injector can serve every PBProgressFragment
 * instance. Each injection receives whatever the providers hand out at that moment.
 */
public final class PBProgressFragment_MembersInjector implements MembersInjector<PBProgressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  private final Provider<KWatcherSettings> watcherSettingsProvider;

  private final Provider<PBStatusLiveData> pbStatusLiveDataProvider;

  /**
   * No provider is checked here. A null provider surfaces as a NullPointerException at the
   * matching get call in injectMembers, not at construction.
   */
  public PBProgressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<KWatcherSettings> watcherSettingsProvider,
      Provider<PBStatusLiveData> pbStatusLiveDataProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.uploadObjectBoxHelperProvider = uploadObjectBoxHelperProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.certificateManagerProvider = certificateManagerProvider;
    this.watcherSettingsProvider = watcherSettingsProvider;
    this.pbStatusLiveDataProvider = pbStatusLiveDataProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface so callers see only
   * injectMembers.
   */
  public static MembersInjector<PBProgressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<KWatcherSettings> watcherSettingsProvider,
      Provider<PBStatusLiveData> pbStatusLiveDataProvider) {
    return new PBProgressFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider, uploadObjectBoxHelperProvider, uploadTaskManagerProvider, photoBackupConfigProvider, userSettingsManagerProvider, certificateManagerProvider, watcherSettingsProvider, pbStatusLiveDataProvider);
  }

  /**
   * Each of the eleven providers is read exactly once per call, in the order listed. If a provider
   * throws, the fields before it are set and the fields after it keep whatever values they held
   * before the call.
   */
  @Override
  public void injectMembers(PBProgressFragment instance) {
    // This is the field that dagger.android's DaggerFragment uses to inject objects hosted by the
    // fragment, and it is written before any other field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These three fields belong to BaseFragment in com.zalvono.projectkailash.ui, so they are
    // written through that package's injector rather than by direct field access.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    // From here on the fields are declared by PBProgressFragment itself, so this class's own
    // setters write them directly.
    injectUploadObjectBoxHelper(instance, uploadObjectBoxHelperProvider.get());
    injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
    injectPhotoBackupConfig(instance, photoBackupConfigProvider.get());
    injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    injectCertificateManager(instance, certificateManagerProvider.get());
    injectWatcherSettings(instance, watcherSettingsProvider.get());
    // The fragment does not create its PBStatusLiveData; it receives whatever instance that
    // provider is bound to.
    injectPbStatusLiveData(instance, pbStatusLiveDataProvider.get());
  }

  /**
   * This setter, like the others below it, writes the field with no null check. It needs the
   * fragment field to be visible within this package, so making any of these fields private stops
   * the matching setter from compiling.
   */
  public static void injectUploadObjectBoxHelper(PBProgressFragment instance,
      UploadObjectBoxHelper uploadObjectBoxHelper) {
    instance.uploadObjectBoxHelper = uploadObjectBoxHelper;
  }

  public static void injectUploadTaskManager(PBProgressFragment instance,
      UploadTaskManager uploadTaskManager) {
    instance.uploadTaskManager = uploadTaskManager;
  }

  public static void injectPhotoBackupConfig(PBProgressFragment instance,
      PhotoBackupConfig photoBackupConfig) {
    instance.photoBackupConfig = photoBackupConfig;
  }

  public static void injectUserSettingsManager(PBProgressFragment instance,
      UserSettingsManager userSettingsManager) {
    instance.userSettingsManager = userSettingsManager;
  }

  public static void injectCertificateManager(PBProgressFragment instance,
      CertificateManager certificateManager) {
    instance.certificateManager = certificateManager;
  }

  /**
   * The field and setter are named watcherSettings, while the type is KWatcherSettings. The setter
   * name must keep matching its call in injectMembers.
   */
  public static void injectWatcherSettings(PBProgressFragment instance,
      KWatcherSettings watcherSettings) {
    instance.watcherSettings = watcherSettings;
  }

  /**
   * This is the last field written by injectMembers, so once it is set, every dependency of the
   * fragment is in place.
   */
  public static void injectPbStatusLiveData(PBProgressFragment instance,
      PBStatusLiveData pbStatusLiveData) {
    instance.pbStatusLiveData = pbStatusLiveData;
  }
}
