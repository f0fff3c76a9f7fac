/*
 * Fills the dependency fields of a SearchActivity from seventeen providers, implementing Dagger's
 * MembersInjector contract. The providers are captured once, through create or the constructor,
 * and never change afterwards. Each injectMembers call asks every provider for a value and hands
 * it to a static setter. The Android injector goes through
 * DaggerAppCompatActivity_MembersInjector, thirteen values go through
 * BaseActivity_MembersInjector, and the last three (the two adapters and the preference manager)
 * are written by this class's own static methods. The injector holds no state besides the final
 * provider fields, so one instance can inject any number of activities.
 */
package com.zalvono.projectkailash.ui.search;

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
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentAdapter;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Feeds the DaggerAppCompatActivity part of the instance, which injectMembers sets before
   * anything else.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The providers from here through diffVersionManagerProvider feed fields that
   * BaseActivity_MembersInjector sets, not fields that this class writes itself.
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
   * The last three providers feed the fields that this class assigns directly on SearchActivity,
   * through the static setters at the end of the file.
   */
  private final Provider<SearchSuggestionAdapter> mSuggestionAdapterProvider;

  private final Provider<SmartAlbumContentAdapter> mResultAdapterProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that fails or cannot yet
   * supply a value shows up only when injectMembers runs, not when the injector is built.
   */
  public SearchActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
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
      Provider<SearchSuggestionAdapter> mSuggestionAdapterProvider,
      Provider<SmartAlbumContentAdapter> mResultAdapterProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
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
    this.mSuggestionAdapterProvider = mSuggestionAdapterProvider;
    this.mResultAdapterProvider = mResultAdapterProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  /**
   * Static entry point that forwards to the constructor in the same parameter order. Every
   * parameter has a distinct Provider type, so a mismatched order fails to compile instead of
   * mixing up dependencies.
   */
  public static MembersInjector<SearchActivity> create(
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
      Provider<SearchSuggestionAdapter> mSuggestionAdapterProvider,
      Provider<SmartAlbumContentAdapter> mResultAdapterProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    return new SearchActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, connectionManagerProvider, selectionModeManagerProvider, thumbContributionPrefManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider, mobileCompatibilityManagerProvider, certificateManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, logoutCleanHelperProvider, objectBoxHelperProvider, diffVersionManagerProvider, mSuggestionAdapterProvider, mResultAdapterProvider, mPreferenceManagerProvider);
  }

  /**
   * Each call pulls a value from every provider afresh. Whether two activities share one
   * ConnectionManager, for example, depends on how that binding is scoped in the component, not on
   * this class.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    // The inherited fields are set first and the activity's own fields last, in a fixed order.
    // Nothing checks for null, so whatever a provider returns is stored as is. If a provider
    // throws partway, the fields after it keep their previous values.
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
    // These three assignments reach the fields of SearchActivity directly. The fields must
    // therefore stay visible from this package, and making any of them private would stop this
    // class from compiling.
    injectMSuggestionAdapter(instance, mSuggestionAdapterProvider.get());
    injectMResultAdapter(instance, mResultAdapterProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It overwrites any earlier value,
   * including one left by a previous injectMembers call.
   */
  public static void injectMSuggestionAdapter(SearchActivity instance,
      SearchSuggestionAdapter mSuggestionAdapter) {
    instance.mSuggestionAdapter = mSuggestionAdapter;
  }

  /**
   * The result list is served by a SmartAlbumContentAdapter from the smartalbum package, not by a
   * type of the search package. The field is overwritten with no validation.
   */
  public static void injectMResultAdapter(SearchActivity instance,
      SmartAlbumContentAdapter mResultAdapter) {
    instance.mResultAdapter = mResultAdapter;
  }

  /**
   * Writes the preference manager the same way as the other two setters: a plain assignment with
   * no null check.
   */
  public static void injectMPreferenceManager(SearchActivity instance,
      PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }
}
