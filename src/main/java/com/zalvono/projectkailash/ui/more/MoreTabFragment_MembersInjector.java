/*
 * Fills the dependency fields of a MoreTabFragment for Dagger. The twelve providers handed to the
 * constructor are stored untouched, and nothing is resolved until injectMembers runs. That method
 * asks each provider for one value and hands it to a setter. It first sets the four fields
 * inherited from DaggerFragment and BaseFragment through those classes' own injectors, then the
 * eight fields of MoreTabFragment itself through the static methods at the bottom. Those setters
 * write straight into the fragment's fields, so the fields must stay visible to this package.
 */
package com.zalvono.projectkailash.ui.more;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.photobackup.ui.PBStatusLiveData;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MoreTabFragment_MembersInjector implements MembersInjector<MoreTabFragment> {
  /**
   * The first four providers feed inherited fields and the remaining eight feed MoreTabFragment's
   * own fields; their order matches the constructor parameters, which callers pass by position.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<KWatcherSettings> kWatcherSettingsProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  private final Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider;

  private final Provider<PBStatusLiveData> pbStatusLiveDataProvider;

  private final Provider<ThumbContributorStatusHelper> thumbContributorStatusHelperProvider;

  private final Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector constructs no
   * dependency and one injector can fill many fragments. A null provider is not noticed here; it
   * fails only when injectMembers calls get() on it.
   */
  public MoreTabFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<KWatcherSettings> kWatcherSettingsProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider,
      Provider<PBStatusLiveData> pbStatusLiveDataProvider,
      Provider<ThumbContributorStatusHelper> thumbContributorStatusHelperProvider,
      Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.kWatcherSettingsProvider = kWatcherSettingsProvider;
    this.certificateManagerProvider = certificateManagerProvider;
    this.outOfSyncChangesManagerProvider = outOfSyncChangesManagerProvider;
    this.pbStatusLiveDataProvider = pbStatusLiveDataProvider;
    this.thumbContributorStatusHelperProvider = thumbContributorStatusHelperProvider;
    this.thumbContributionPrefManagerProvider = thumbContributionPrefManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; every parameter has a distinct
   * Provider type, so passing two arguments in the wrong order is a compile error rather than a
   * wrongly filled field.
   */
  public static MembersInjector<MoreTabFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<KWatcherSettings> kWatcherSettingsProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider,
      Provider<PBStatusLiveData> pbStatusLiveDataProvider,
      Provider<ThumbContributorStatusHelper> thumbContributorStatusHelperProvider,
      Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider) {
    return new MoreTabFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider, uploadTaskManagerProvider, connectionManagerProvider, kWatcherSettingsProvider, certificateManagerProvider, outOfSyncChangesManagerProvider, pbStatusLiveDataProvider, thumbContributorStatusHelperProvider, thumbContributionPrefManagerProvider);
  }

  @Override
  public void injectMembers(MoreTabFragment instance) {
    // get() is called exactly once per provider per injection, so whether the fragment receives a
    // shared or a fresh object is decided by how that provider is bound. Inherited fields go
    // first, each through the injector of the class that declares it. The assignments are
    // independent, but if any get() throws, the fields already assigned stay set and the later
    // ones stay untouched.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    // From here on the fields belong to MoreTabFragment itself; each needs its provider field, a
    // constructor and create parameter, a call here and a static setter below, and all five must
    // agree.
    injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectKWatcherSettings(instance, kWatcherSettingsProvider.get());
    injectCertificateManager(instance, certificateManagerProvider.get());
    injectOutOfSyncChangesManager(instance, outOfSyncChangesManagerProvider.get());
    injectPbStatusLiveData(instance, pbStatusLiveDataProvider.get());
    injectThumbContributorStatusHelper(instance, thumbContributorStatusHelperProvider.get());
    injectThumbContributionPrefManager(instance, thumbContributionPrefManagerProvider.get());
  }

  /**
   * Public and static so another injector or a test can set this one field the same way this class
   * reuses BaseFragment_MembersInjector's setters. The argument is stored as given, null included,
   * and overwrites any earlier value, so running injectMembers twice replaces all eight of these
   * fields.
   */
  public static void injectUploadTaskManager(MoreTabFragment instance,
      UploadTaskManager uploadTaskManager) {
    instance.uploadTaskManager = uploadTaskManager;
  }

  public static void injectConnectionManager(MoreTabFragment instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectKWatcherSettings(MoreTabFragment instance,
      KWatcherSettings kWatcherSettings) {
    instance.kWatcherSettings = kWatcherSettings;
  }

  public static void injectCertificateManager(MoreTabFragment instance,
      CertificateManager certificateManager) {
    instance.certificateManager = certificateManager;
  }

  public static void injectOutOfSyncChangesManager(MoreTabFragment instance,
      OutOfSyncChangesManager outOfSyncChangesManager) {
    instance.outOfSyncChangesManager = outOfSyncChangesManager;
  }

  public static void injectPbStatusLiveData(MoreTabFragment instance,
      PBStatusLiveData pbStatusLiveData) {
    instance.pbStatusLiveData = pbStatusLiveData;
  }

  public static void injectThumbContributorStatusHelper(MoreTabFragment instance,
      ThumbContributorStatusHelper thumbContributorStatusHelper) {
    instance.thumbContributorStatusHelper = thumbContributorStatusHelper;
  }

  /**
   * Like the setters above, this touches a single field and nothing else, so it can be called on
   * its own without running injectMembers.
   */
  public static void injectThumbContributionPrefManager(MoreTabFragment instance,
      ThumbContributionPrefManager thumbContributionPrefManager) {
    instance.thumbContributionPrefManager = thumbContributionPrefManager;
  }
}
