/*
 * Fills the dependency fields of a RenamePersonActivity from sixteen providers that it holds from
 * construction onward. The constructor, or create, only stores the providers. injectMembers then
 * takes one value from each provider and writes it into the activity. It goes through the
 * DaggerAppCompatActivity_MembersInjector setter first, then thirteen BaseActivity_MembersInjector
 * setters, and last this class's own two setters for the adapter and the progress-status helper.
 * Those two setters are static and assign the activity's fields directly, so other code in this
 * package can set one field without building an injector.
 */
package com.zalvono.projectkailash.ui.smartalbum;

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

/**
 * The only state is the set of final provider references, fixed at construction, so one injector
 * object can inject any number of RenamePersonActivity instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class RenamePersonActivity_MembersInjector implements MembersInjector<RenamePersonActivity> {
  // Supplies the DispatchingAndroidInjector that is passed to the DaggerAppCompatActivity setter,
  // the first value written on each injection.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // The view-model factory is stored through a BaseActivity_MembersInjector setter, not by this
  // class itself.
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

  // This is the last provider routed through a BaseActivity_MembersInjector setter; the two after
  // it feed this class's own setters.
  private final Provider<DiffVersionManager> diffVersionManagerProvider;

  // Source of the RenamePersonAdapter. Its get runs once per injectMembers call, so whether two
  // activities share one adapter depends on how this provider is bound, not on this class.
  private final Provider<RenamePersonAdapter> mAdapterProvider;

  // Source of the PersonProgressStatusHelper, resolved in the same per-call way as the adapter
  // provider above.
  private final Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider;

  // Stores each provider without null checks and without calling it. A null provider shows up only
  // later, as a NullPointerException when injectMembers calls get on it. No dependency object is
  // created while the injector is being built.
  public RenamePersonActivity_MembersInjector(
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
      Provider<RenamePersonAdapter> mAdapterProvider,
      Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider) {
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
    this.personProgressStatusHelperProvider = personProgressStatusHelperProvider;
  }

  // Returns the same object the constructor builds, typed as the MembersInjector interface. The
  // arguments pass through in the same order, and because every Provider parameter has a different
  // type argument, a swapped pair fails to compile.
  public static MembersInjector<RenamePersonActivity> create(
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
      Provider<RenamePersonAdapter> mAdapterProvider,
      Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider) {
    return new RenamePersonActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, connectionManagerProvider, selectionModeManagerProvider, thumbContributionPrefManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider, mobileCompatibilityManagerProvider, certificateManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, logoutCleanHelperProvider, objectBoxHelperProvider, diffVersionManagerProvider, mAdapterProvider, personProgressStatusHelperProvider);
  }

  // Calls get on every provider exactly once per call and writes each result before asking for the
  // next. If a provider throws, the earlier fields stay written and the later ones stay unset. For
  // example, an exception from objectBoxHelperProvider leaves diffVersionManager, mAdapter and
  // personProgressStatusHelper unassigned. Calling this again on the same activity repeats all
  // sixteen get calls and overwrites every field.
  @Override
  public void injectMembers(RenamePersonActivity instance) {
    // Order of writes: the Android injector first, then the base-activity fields, then the two
    // fields specific to RenamePersonActivity.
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
    // The only two values here that are written by this class's own setters rather than by another
    // injector.
    injectMAdapter(instance, mAdapterProvider.get());
    injectPersonProgressStatusHelper(instance, personProgressStatusHelperProvider.get());
  }

  // Assigns the field directly, with no null check, replacing any adapter already there. The field
  // must be reachable from this package for the assignment to compile.
  public static void injectMAdapter(RenamePersonActivity instance, RenamePersonAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  // Same direct assignment as injectMAdapter: no null check, and any previous helper is replaced.
  public static void injectPersonProgressStatusHelper(RenamePersonActivity instance,
      PersonProgressStatusHelper personProgressStatusHelper) {
    instance.personProgressStatusHelper = personProgressStatusHelper;
  }
}
