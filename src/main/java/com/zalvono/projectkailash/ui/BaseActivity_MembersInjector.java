/*
 * Fills the dependency fields of a BaseActivity from fourteen javax.inject Providers held since
 * construction. A caller obtains the injector through create and then calls injectMembers on an
 * activity. That method takes one object from each Provider and writes it into the activity. The
 * Android injector kept by the dagger-android superclass is written first, then the thirteen
 * fields BaseActivity declares, each through a public static inject method. Because those setters
 * are public and static, any caller holding a BaseActivity can fill the fields without an instance
 * of this class.
 */
package com.zalvono.projectkailash.ui;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.chromecast.ChromecastHelper;
import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.DiffVersionManager;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.ThumbCacheManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Read only in injectMembers, and handed to DaggerAppCompatActivity_MembersInjector instead of
   * being assigned here, because the androidInjector field it feeds belongs to the superclass.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Like every Provider field here, it is final and set once by the constructor with no null
   * check, so a null Provider only shows up as a NullPointerException when injectMembers calls get
   * on it.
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
   * Parameters come in the same order as the fields and as create's parameters. Each has a
   * distinct Provider type argument, so swapping two of them fails to compile instead of wiring
   * the wrong object.
   */
  public BaseActivity_MembersInjector(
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
      Provider<DiffVersionManager> diffVersionManagerProvider) {
    // Plain assignments with no validation; nothing is fetched from any Provider until
    // injectMembers runs.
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
  }

  /**
   * Static entry point that only forwards to the constructor. It returns the MembersInjector
   * interface, so callers depend on injectMembers and not on this class.
   */
  public static MembersInjector<BaseActivity> create(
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
      Provider<DiffVersionManager> diffVersionManagerProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, connectionManagerProvider, selectionModeManagerProvider, thumbContributionPrefManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider, mobileCompatibilityManagerProvider, certificateManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, logoutCleanHelperProvider, objectBoxHelperProvider, diffVersionManagerProvider);
  }

  /**
   * Calls get on every Provider exactly once per call, in field order, and stores each result
   * immediately. Whether two calls hand over the same object or a fresh one is decided by the
   * Provider passed in, not here. Calling it twice on one activity overwrites every field with the
   * second round of results.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // The superclass setter is used because this field is not declared in BaseActivity. It is set
    // before the BaseActivity fields, although none of the later steps reads it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    injectThumbContributionPrefManager(instance, thumbContributionPrefManagerProvider.get());
    injectUserSettingsQueryHelper(instance, userSettingsQueryHelperProvider.get());
    injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    injectMobileCompatibilityManager(instance, mobileCompatibilityManagerProvider.get());
    injectCertificateManager(instance, certificateManagerProvider.get());
    injectShareBottomSheetHelper(instance, shareBottomSheetHelperProvider.get());
    injectNativeShareSheetUtil(instance, nativeShareSheetUtilProvider.get());
    injectLogoutCleanHelper(instance, logoutCleanHelperProvider.get());
    injectObjectBoxHelper(instance, objectBoxHelperProvider.get());
    // Last assignment made by this method; the fields end up non-null only if every Provider
    // returned non-null, since nothing here checks the values.
    injectDiffVersionManager(instance, diffVersionManagerProvider.get());
  }

  /**
   * Writes straight into the activity's field, so that field cannot be private in BaseActivity.
   * Any earlier value is replaced and null is accepted.
   */
  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct write as the other setters; being public and static, it can fill this inherited
   * field for any BaseActivity instance without going through injectMembers.
   */
  public static void injectConnectionManager(BaseActivity instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectSelectionModeManager(BaseActivity instance,
      SelectionModeManager selectionModeManager) {
    instance.selectionModeManager = selectionModeManager;
  }

  public static void injectThumbContributionPrefManager(BaseActivity instance,
      ThumbContributionPrefManager thumbContributionPrefManager) {
    instance.thumbContributionPrefManager = thumbContributionPrefManager;
  }

  public static void injectUserSettingsQueryHelper(BaseActivity instance,
      UserSettingsQueryHelper userSettingsQueryHelper) {
    instance.userSettingsQueryHelper = userSettingsQueryHelper;
  }

  public static void injectUserSettingsManager(BaseActivity instance,
      UserSettingsManager userSettingsManager) {
    instance.userSettingsManager = userSettingsManager;
  }

  public static void injectMobileCompatibilityManager(BaseActivity instance,
      MobileCompatibilityManager mobileCompatibilityManager) {
    instance.mobileCompatibilityManager = mobileCompatibilityManager;
  }

  public static void injectCertificateManager(BaseActivity instance,
      CertificateManager certificateManager) {
    instance.certificateManager = certificateManager;
  }

  public static void injectShareBottomSheetHelper(BaseActivity instance,
      ShareBottomSheetHelper shareBottomSheetHelper) {
    instance.shareBottomSheetHelper = shareBottomSheetHelper;
  }

  public static void injectNativeShareSheetUtil(BaseActivity instance,
      NativeShareSheetUtil nativeShareSheetUtil) {
    instance.nativeShareSheetUtil = nativeShareSheetUtil;
  }

  public static void injectLogoutCleanHelper(BaseActivity instance,
      LogoutCleanHelper logoutCleanHelper) {
    instance.logoutCleanHelper = logoutCleanHelper;
  }

  public static void injectObjectBoxHelper(BaseActivity instance, ObjectBoxHelper objectBoxHelper) {
    instance.objectBoxHelper = objectBoxHelper;
  }

  public static void injectDiffVersionManager(BaseActivity instance,
      DiffVersionManager diffVersionManager) {
    instance.diffVersionManager = diffVersionManager;
  }

  /**
   * The injectors of activities written against the earlier BaseActivity (InviteeListActivity,
   * MemberListActivity, the publicshare and upload screens ...) still hand it these eight objects.
   * This BaseActivity holds none of them: the activities that use one inject their own field, and
   * several declare it under the same name, so BaseActivity cannot take it back. The setters below
   * therefore accept the object and keep nothing.
   */
  public static void injectImageRepo(BaseActivity instance, ImageRepository imageRepo) {
  }

  public static void injectPbConfig(BaseActivity instance, PhotoBackupConfig pbConfig) {
  }

  public static void injectPbObjectBoxHelper(BaseActivity instance,
      PBObjectBoxHelper pbObjectBoxHelper) {
  }

  public static void injectUploadTaskManager(BaseActivity instance,
      UploadTaskManager uploadTaskManager) {
  }

  public static void injectSortingManager(BaseActivity instance, SortingManager sortingManager) {
  }

  public static void injectThumbCacheManager(BaseActivity instance,
      ThumbCacheManager thumbCacheManager) {
  }

  public static void injectChromecastHelper(BaseActivity instance,
      ChromecastHelper chromecastHelper) {
  }

  public static void injectFirebaseAnalyticsHelper(BaseActivity instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
  }
}
