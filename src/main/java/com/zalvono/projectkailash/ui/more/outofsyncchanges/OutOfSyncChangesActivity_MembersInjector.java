/*
 * Populates an OutOfSyncChangesActivity's injected fields for Dagger. The sixteen providers given
 * to the constructor are kept as they are. injectMembers later asks each provider for one value,
 * setting the android injector through DaggerAppCompatActivity's injector, thirteen base-activity
 * fields through BaseActivity_MembersInjector, and lastly the two list adapters through this
 * class's own static setters. ConnectionManager and SelectionModeManager are also constructor
 * arguments of the adapter and view model factories in this package, so whether the activity and
 * those objects share one instance depends on how the providers are bound.
 */
package com.zalvono.projectkailash.ui.more.outofsyncchanges;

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
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OutOfSyncChangesActivity_MembersInjector implements MembersInjector<OutOfSyncChangesActivity> {
  /**
   * The first fourteen providers serve fields declared higher in the activity's class hierarchy;
   * the last two serve the adapters declared on the activity itself.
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

  /**
   * OutOfSyncChangesHeaderAdapter_Factory and OutOfSyncChangesAdapter_Factory, shown in this
   * package, construct a new adapter on each get() for these two types.
   */
  private final Provider<OutOfSyncChangesHeaderAdapter> mOutOfSyncChangesHeaderAdapterProvider;

  private final Provider<OutOfSyncChangesAdapter> mOutOfSyncChangesAdapterProvider;

  /**
   * Keeps the providers without calling them, so building this injector creates no adapter,
   * manager or database helper; that cost is paid for each activity inside injectMembers.
   */
  public OutOfSyncChangesActivity_MembersInjector(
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
      Provider<OutOfSyncChangesHeaderAdapter> mOutOfSyncChangesHeaderAdapterProvider,
      Provider<OutOfSyncChangesAdapter> mOutOfSyncChangesAdapterProvider) {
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
    this.mOutOfSyncChangesHeaderAdapterProvider = mOutOfSyncChangesHeaderAdapterProvider;
    this.mOutOfSyncChangesAdapterProvider = mOutOfSyncChangesAdapterProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface; all sixteen parameters have distinct
   * Provider types, so a misplaced argument is a compile error rather than a wrong field.
   */
  public static MembersInjector<OutOfSyncChangesActivity> create(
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
      Provider<OutOfSyncChangesHeaderAdapter> mOutOfSyncChangesHeaderAdapterProvider,
      Provider<OutOfSyncChangesAdapter> mOutOfSyncChangesAdapterProvider) {
    return new OutOfSyncChangesActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, connectionManagerProvider, selectionModeManagerProvider, thumbContributionPrefManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider, mobileCompatibilityManagerProvider, certificateManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, logoutCleanHelperProvider, objectBoxHelperProvider, diffVersionManagerProvider, mOutOfSyncChangesHeaderAdapterProvider, mOutOfSyncChangesAdapterProvider);
  }

  @Override
  public void injectMembers(OutOfSyncChangesActivity instance) {
    // The android injector is set first, then the base-activity fields, then the adapters. The
    // assignments do not depend on one another, but a provider that throws leaves everything
    // before it set and everything after it unset, so a failed injection leaves the activity only
    // partly filled.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These thirteen fields are all written through BaseActivity_MembersInjector, which owns them;
    // this class never assigns them directly, and each of their providers is asked for a value
    // once per injection.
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
    // The adapters are resolved after every base field, so if building an adapter fails, the
    // base-activity fields are already in place.
    injectMOutOfSyncChangesHeaderAdapter(instance, mOutOfSyncChangesHeaderAdapterProvider.get());
    injectMOutOfSyncChangesAdapter(instance, mOutOfSyncChangesAdapterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's field must be visible within this package; the
   * value is stored as passed, null included, replacing any earlier adapter.
   */
  public static void injectMOutOfSyncChangesHeaderAdapter(OutOfSyncChangesActivity instance,
      OutOfSyncChangesHeaderAdapter mOutOfSyncChangesHeaderAdapter) {
    instance.mOutOfSyncChangesHeaderAdapter = mOutOfSyncChangesHeaderAdapter;
  }

  /**
   * Same behaviour as the header-adapter setter; it is public and static, so code other than
   * injectMembers, such as another injector or a test, can set just this field.
   */
  public static void injectMOutOfSyncChangesAdapter(OutOfSyncChangesActivity instance,
      OutOfSyncChangesAdapter mOutOfSyncChangesAdapter) {
    instance.mOutOfSyncChangesAdapter = mOutOfSyncChangesAdapter;
  }
}
