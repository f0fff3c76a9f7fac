/*
 * Fills the dependency fields of an AddToAlbumActivity from sixteen providers. The providers are
 * handed over once, through the constructor or the static create method, and kept in final fields.
 * Each later call to injectMembers asks every provider for a value and stores it on the activity.
 * The first value goes to DaggerAppCompatActivity_MembersInjector, the next thirteen to
 * BaseActivity_MembersInjector's static inject methods, and the last two to this activity's own
 * fields through the two static methods at the end.
 */
package com.zalvono.projectkailash.ui.album;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.DiffVersionManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * An instance holds only the providers and keeps no per-activity state, so the same injector can
 * be reused for any number of activities.
 */
public final class AddToAlbumActivity_MembersInjector implements MembersInjector<AddToAlbumActivity> {
  /**
   * Every provider field is assigned once in the constructor and read only in injectMembers, which
   * calls get() on each one per injection. Whether that yields a new or a shared object is decided
   * by the provider's binding, not here.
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

  private final Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;

  private final Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider;

  /**
   * Stores the providers exactly as given, with no null check, so a null provider fails only
   * later, when injectMembers calls get() on it.
   */
  public AddToAlbumActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<SelectionModeManager> selectionModeManagerProvider, Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider, Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider, Provider<UserSettingsManager> userSettingsManagerProvider, Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider, Provider<CertificateManager> certificateManagerProvider, Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider, Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider, Provider<LogoutCleanHelper> logoutCleanHelperProvider, Provider<ObjectBoxHelper> objectBoxHelperProvider, Provider<DiffVersionManager> diffVersionManagerProvider, Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider, Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider) {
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
    this.firebaseAnalyticsUtilProvider = firebaseAnalyticsUtilProvider;
    this.upgradeGen2PreferenceManagerProvider = upgradeGen2PreferenceManagerProvider;
  }

  /**
   * Forwards all sixteen providers unchanged to the constructor. Every parameter has its own
   * distinct Provider type, so passing them in a different order would not compile.
   */
  public static MembersInjector<AddToAlbumActivity> create(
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
      Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider,
      Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider) {
    return new AddToAlbumActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, connectionManagerProvider, selectionModeManagerProvider, thumbContributionPrefManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider, mobileCompatibilityManagerProvider, certificateManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, logoutCleanHelperProvider, objectBoxHelperProvider, diffVersionManagerProvider, firebaseAnalyticsUtilProvider, upgradeGen2PreferenceManagerProvider);
  }

  /**
   * Runs sixteen assignments in hierarchy order: the android injector first, then thirteen values
   * passed to BaseActivity_MembersInjector, then this activity's two own fields. Each step writes
   * a separate field, so the order only fixes the sequence of the providers' get() calls. If one
   * get() throws, the method stops there, leaving earlier fields set and later ones untouched.
   */
  @Override
  public void injectMembers(AddToAlbumActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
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
    // The last two values go to fields declared on AddToAlbumActivity itself, through the static
    // methods below rather than BaseActivity_MembersInjector.
    injectFirebaseAnalyticsUtil(instance, firebaseAnalyticsUtilProvider.get());
    injectUpgradeGen2PreferenceManager(instance, upgradeGen2PreferenceManagerProvider.get());
  }

  /**
   * Writes the field directly, so AddToAlbumActivity's firebaseAnalyticsUtil must not be private.
   * Being static and public, it can also set the field from a plain value without any provider.
   */
  public static void injectFirebaseAnalyticsUtil(AddToAlbumActivity instance,
      FirebaseAnalyticsUtil firebaseAnalyticsUtil) {
    instance.firebaseAnalyticsUtil = firebaseAnalyticsUtil;
  }

  /**
   * Same direct field write for upgradeGen2PreferenceManager. The value is stored as passed, null
   * included, and replaces any earlier value.
   */
  public static void injectUpgradeGen2PreferenceManager(AddToAlbumActivity instance,
      UpgradeGen2PreferenceManager upgradeGen2PreferenceManager) {
    instance.upgradeGen2PreferenceManager = upgradeGen2PreferenceManager;
  }
}
