/*
 * Sets the dependency fields of an AlbumPeopleChooserActivity from sixteen providers. create or
 * the constructor stores the providers, and nothing is fetched from them until injectMembers runs.
 * That call asks each provider once and hands the results to setters in class-hierarchy order:
 * first the Android injector field via DaggerAppCompatActivity_MembersInjector, then thirteen
 * base-activity fields via BaseActivity_MembersInjector, then the activity's own adapter and
 * repository fields via the two static methods at the end.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.AlbumRepository;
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

public final class AlbumPeopleChooserActivity_MembersInjector implements MembersInjector<AlbumPeopleChooserActivity> {
  /**
   * Providers are kept rather than resolved objects, so building this injector does not create any
   * dependency; each injected instance triggers one get() per provider.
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
   * This provider and the next feed fields declared on AlbumPeopleChooserActivity itself, set
   * through injectMAdapter and injectAlbumRepo rather than a base-class injector.
   */
  private final Provider<PeopleChooserAdapter> mAdapterProvider;

  private final Provider<AlbumRepository> albumRepoProvider;

  /**
   * All sixteen parameters have distinct types, so passing two of them in swapped positions fails
   * to compile instead of wiring the wrong object into a field.
   */
  public AlbumPeopleChooserActivity_MembersInjector(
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
      Provider<PeopleChooserAdapter> mAdapterProvider,
      Provider<AlbumRepository> albumRepoProvider) {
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
    this.albumRepoProvider = albumRepoProvider;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor in the same order; it
   * returns the MembersInjector interface type rather than this concrete class.
   */
  public static MembersInjector<AlbumPeopleChooserActivity> create(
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
      Provider<PeopleChooserAdapter> mAdapterProvider,
      Provider<AlbumRepository> albumRepoProvider) {
    return new AlbumPeopleChooserActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, connectionManagerProvider, selectionModeManagerProvider, thumbContributionPrefManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider, mobileCompatibilityManagerProvider, certificateManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, logoutCleanHelperProvider, objectBoxHelperProvider, diffVersionManagerProvider, mAdapterProvider, albumRepoProvider);
  }

  /**
   * Injecting the same activity twice calls every provider again and overwrites each field with
   * whatever the providers return the second time.
   */
  @Override
  public void injectMembers(AlbumPeopleChooserActivity instance) {
    // The android injector goes in first, before any base-activity or activity-level field,
    // matching the superclass-to-subclass order the rest of this method follows.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Lines from here through the DiffVersionManager call fill fields owned by the base activity
    // class; their relative order has no dependency between them in this code.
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
    // Only the activity's own fields remain after the base-class setters; adding a new field to
    // the activity needs a provider, a constructor and create parameter, and a call here.
    injectMAdapter(instance, mAdapterProvider.get());
    injectAlbumRepo(instance, albumRepoProvider.get());
  }

  /**
   * Static and provider-free, so code already holding an adapter can set the field without
   * building the whole injector; the value is assigned as given, including null.
   */
  public static void injectMAdapter(AlbumPeopleChooserActivity instance,
      PeopleChooserAdapter mAdapter) {
    // Writing the field directly from this class requires mAdapter to be non-private, which works
    // because both classes share a package.
    instance.mAdapter = mAdapter;
  }

  public static void injectAlbumRepo(AlbumPeopleChooserActivity instance,
      AlbumRepository albumRepo) {
    // Same direct assignment as injectMAdapter: no null check and no copy, the activity ends up
    // holding the exact reference passed in.
    instance.albumRepo = albumRepo;
  }
}
