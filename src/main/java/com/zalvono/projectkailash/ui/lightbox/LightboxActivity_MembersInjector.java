/*
 * Fills the twenty injectable fields of a LightboxActivity. injectMembers works down the class
 * chain: one android injector for DaggerAppCompatActivity, thirteen shared activity services set
 * through BaseActivity_MembersInjector, and six fields that LightboxActivity declares itself.
 * Those six are its adapter, preference manager, watcher settings, upload-icon mediator,
 * AmeDefectHelper and analytics helper. Each field has a matching provider that stays unresolved
 * until injection, and each activity-specific field has a static inject method that writes it
 * directly. The field list, the constructor and create all use the same twenty-item order.
 */
package com.zalvono.projectkailash.ui.lightbox;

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
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LightboxActivity_MembersInjector implements MembersInjector<LightboxActivity> {
  /**
   * Supplies the injector that DaggerAppCompatActivity hands out to inject the activity's
   * fragments and other children.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Providers from here through diffVersionManagerProvider feed fields declared on BaseActivity,
   * not on LightboxActivity, and are applied via BaseActivity_MembersInjector.
   */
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

  /**
   * The remaining six providers feed fields that LightboxActivity declares itself, written by the
   * static inject methods below. LightboxAdapter is the type that LightboxAdapter_Factory in this
   * package builds.
   */
  private final Provider<LightboxAdapter> mAdapterProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<KWatcherSettings> mWatcherSettingProvider;

  private final Provider<UploadIconStateMediator> uploadIconStateMediatorProvider;

  /**
   * Supplies the helper that AmeDefectHelper_Factory in this package can construct from user
   * settings, preferences, contribution preferences, image ownership and connection state.
   */
  private final Provider<AmeDefectHelper> ameDefectHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  /**
   * Holds each provider without calling it. All twenty provider types are distinct, so swapping
   * two arguments fails to compile rather than silently miswiring. Any change in order must still
   * be mirrored in create and in every caller.
   */
  public LightboxActivity_MembersInjector(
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
      Provider<LightboxAdapter> mAdapterProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<KWatcherSettings> mWatcherSettingProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider,
      Provider<AmeDefectHelper> ameDefectHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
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
    this.mAdapterProvider = mAdapterProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mWatcherSettingProvider = mWatcherSettingProvider;
    this.uploadIconStateMediatorProvider = uploadIconStateMediatorProvider;
    this.ameDefectHelperProvider = ameDefectHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Static route to the constructor with identical parameters, typed as MembersInjector so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<LightboxActivity> create(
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
      Provider<LightboxAdapter> mAdapterProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<KWatcherSettings> mWatcherSettingProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider,
      Provider<AmeDefectHelper> ameDefectHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new LightboxActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, connectionManagerProvider, selectionModeManagerProvider, thumbContributionPrefManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider, mobileCompatibilityManagerProvider, certificateManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, logoutCleanHelperProvider, objectBoxHelperProvider, diffVersionManagerProvider, mAdapterProvider, mPreferenceManagerProvider, mWatcherSettingProvider, uploadIconStateMediatorProvider, ameDefectHelperProvider, firebaseAnalyticsHelperProvider);
  }

  /**
   * Calls each provider's get exactly once per call. A provider that hands out new objects
   * therefore gives this activity its own copies, while a shared binding returns the same object
   * to every activity. Before this runs every injected field is null, so the activity must not use
   * them until injection is done.
   */
  @Override
  public void injectMembers(LightboxActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These thirteen calls fill BaseActivity fields. They go through BaseActivity_MembersInjector,
    // which sits in BaseActivity's own package and can reach fields there that need not be public.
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
    // Own fields of LightboxActivity, written in the same order in which their providers are
    // declared.
    injectMAdapter(instance, mAdapterProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMWatcherSetting(instance, mWatcherSettingProvider.get());
    injectUploadIconStateMediator(instance, uploadIconStateMediatorProvider.get());
    injectAmeDefectHelper(instance, ameDefectHelperProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
  }

  /**
   * Writes the field by name, so LightboxActivity.mAdapter must be visible within this package;
   * the same holds for every inject method below.
   */
  public static void injectMAdapter(LightboxActivity instance, LightboxAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Sets the activity's PreferenceManager field. Because the method is static, it can be called on
   * its own, for example to put a different manager in place in a test.
   */
  public static void injectMPreferenceManager(LightboxActivity instance,
      PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  /**
   * The target field is named mWatcherSetting, so renaming it in LightboxActivity must be matched
   * both here and in this method's name.
   */
  public static void injectMWatcherSetting(LightboxActivity instance,
      KWatcherSettings mWatcherSetting) {
    instance.mWatcherSetting = mWatcherSetting;
  }

  /**
   * Assigns the upload-icon mediator directly with no check; the field holds exactly what the
   * provider returned.
   */
  public static void injectUploadIconStateMediator(LightboxActivity instance,
      UploadIconStateMediator uploadIconStateMediator) {
    instance.uploadIconStateMediator = uploadIconStateMediator;
  }

  /**
   * Sets the AmeDefectHelper field to the object obtained from ameDefectHelperProvider; nothing is
   * constructed here.
   */
  public static void injectAmeDefectHelper(LightboxActivity instance,
      AmeDefectHelper ameDefectHelper) {
    instance.ameDefectHelper = ameDefectHelper;
  }

  /**
   * This field is declared on LightboxActivity itself, so it is written here rather than through
   * BaseActivity_MembersInjector like the shared services above.
   */
  public static void injectFirebaseAnalyticsHelper(LightboxActivity instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }
}
