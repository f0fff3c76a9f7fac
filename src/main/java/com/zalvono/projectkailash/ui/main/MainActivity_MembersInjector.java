/*
 * Fills the injectable members of a MainActivity from twenty-one Provider objects that are kept
 * from construction onward. The constructor and create only store the providers and resolve
 * nothing. Resolution happens in injectMembers, which calls get() once on each provider and hands
 * each result to a setter. The Android injector is set first through the DaggerAppCompatActivity
 * helper. Thirteen members follow through BaseActivity_MembersInjector, and then seven members
 * declared on MainActivity through the public static setters at the end, which can also be called
 * alone without an injector instance.
 */
package com.zalvono.projectkailash.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.DiffVersionManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.CapsuleSegmentHelper;
import com.zalvono.projectkailash.ui.wizard.WizardHelper;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * The provider fields are final and set once, so one injector reuses the same providers for every
 * injectMembers call, whatever activity instance it is given.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the DispatchingAndroidInjector for the library activity base type; it is the first
   * value resolved in injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  private final Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider;

  private final Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider;

  private final Provider<LogoutCleanHelper> logoutCleanHelperProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<DiffVersionManager> diffVersionManagerProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  private final Provider<WizardHelper> wizardHelperProvider;

  /**
   * Its value ends up in the MainActivity field named capsuleHelper, not in a field named after
   * the CapsuleSegmentHelper type.
   */
  private final Provider<CapsuleSegmentHelper> capsuleHelperProvider;

  private final Provider<UploadIconStateMediator> uploadIconStateMediatorProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Only stores references; no provider is called here, so building the injector never creates any
   * dependency.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<LogoutCleanHelper> logoutCleanHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<CapsuleSegmentHelper> capsuleHelperProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.thumbContributionPrefManagerProvider = thumbContributionPrefManagerProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.mobileCompatibilityManagerProvider = mobileCompatibilityManagerProvider;
    this.certificateManagerProvider = certificateManagerProvider;
    this.shareBottomSheetHelperProvider = shareBottomSheetHelperProvider;
    this.nativeShareSheetUtilProvider = nativeShareSheetUtilProvider;
    this.logoutCleanHelperProvider = logoutCleanHelperProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.diffVersionManagerProvider = diffVersionManagerProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.wizardHelperProvider = wizardHelperProvider;
    this.capsuleHelperProvider = capsuleHelperProvider;
    this.uploadIconStateMediatorProvider = uploadIconStateMediatorProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and passes all providers through
   * in field order with no checks. A null provider only fails later, when injectMembers calls
   * get() on it and Java throws a NullPointerException.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<LogoutCleanHelper> logoutCleanHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<CapsuleSegmentHelper> capsuleHelperProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, connectionManagerProvider, selectionModeManagerProvider, thumbContributionPrefManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider, mobileCompatibilityManagerProvider, certificateManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, logoutCleanHelperProvider, objectBoxHelperProvider, diffVersionManagerProvider, uploadTaskManagerProvider, photoBackupConfigProvider, wizardHelperProvider, capsuleHelperProvider, uploadIconStateMediatorProvider, firebaseAnalyticsHelperProvider, preferenceManagerProvider);
  }

  /**
   * Resolves every dependency at call time, with exactly one get() per provider per call, and
   * stores each result with no null check. If any get() throws, injection stops at that line:
   * members set on earlier lines keep their new values and later ones are left as they were.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Goes through the library helper because the androidInjector member belongs to the
    // DaggerAppCompatActivity type rather than to MainActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // This line and the twelve after it set members owned by BaseActivity_MembersInjector. A new
    // dependency there also needs a provider field, a constructor and create parameter, and a line
    // in this block.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    BaseActivity_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, thumbContributionPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, userSettingsQueryHelperProvider.get());
    BaseActivity_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, mobileCompatibilityManagerProvider.get());
    BaseActivity_MembersInjector.injectCertificateManager(instance, certificateManagerProvider.get());
    BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, shareBottomSheetHelperProvider.get());
    BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, nativeShareSheetUtilProvider.get());
    BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelperProvider.get());
    BaseActivity_MembersInjector.injectObjectBoxHelper(instance, objectBoxHelperProvider.get());
    BaseActivity_MembersInjector.injectDiffVersionManager(instance, diffVersionManagerProvider.get());
    // From here on the members belong to MainActivity itself and are set through this class's own
    // static methods.
    injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
    injectPhotoBackupConfig(instance, photoBackupConfigProvider.get());
    injectWizardHelper(instance, wizardHelperProvider.get());
    injectCapsuleHelper(instance, capsuleHelperProvider.get());
    injectUploadIconStateMediator(instance, uploadIconStateMediatorProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Writes straight into the uploadTaskManager field, so that field must stay non-private and
   * visible from this package. The same holds for each static setter below, and a null argument is
   * stored as given.
   */
  public static void injectUploadTaskManager(MainActivity instance,
      UploadTaskManager uploadTaskManager) {
    instance.uploadTaskManager = uploadTaskManager;
  }

  public static void injectPhotoBackupConfig(MainActivity instance,
      PhotoBackupConfig photoBackupConfig) {
    instance.photoBackupConfig = photoBackupConfig;
  }

  public static void injectWizardHelper(MainActivity instance, WizardHelper wizardHelper) {
    instance.wizardHelper = wizardHelper;
  }

  /**
   * The parameter type is CapsuleSegmentHelper while the target field is capsuleHelper; renaming
   * either side means updating this method and the call in injectMembers.
   */
  public static void injectCapsuleHelper(MainActivity instance,
      CapsuleSegmentHelper capsuleHelper) {
    instance.capsuleHelper = capsuleHelper;
  }

  public static void injectUploadIconStateMediator(MainActivity instance,
      UploadIconStateMediator uploadIconStateMediator) {
    instance.uploadIconStateMediator = uploadIconStateMediator;
  }

  public static void injectFirebaseAnalyticsHelper(MainActivity instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }

  /**
   * A second call, for example from a repeated injectMembers run, simply overwrites the earlier
   * value.
   */
  public static void injectPreferenceManager(MainActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
