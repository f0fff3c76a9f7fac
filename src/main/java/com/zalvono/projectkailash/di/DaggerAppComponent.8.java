package com.zalvono.projectkailash.di;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceActivity;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceActivity_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceAdapter;
import com.zalvono.projectkailash.photobackup.ui.PBInitializeActivity;
import com.zalvono.projectkailash.photobackup.ui.PBInitializeActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.more.MoreTabFragment;
import com.zalvono.projectkailash.ui.more.MoreTabFragment_MembersInjector;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesActivity;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesActivity_MembersInjector;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesAdapter;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesHeaderAdapter;
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment;
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment_MembersInjector;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The raw Provider casts in the subcomponents' initialize methods compile only with these warnings
 * suppressed; removing the annotation turns them into unchecked and raw-type warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Per-activity graph for PBInitializeActivity. It reads shared bindings from appComponentImpl
  // and owns only its ameDefectHelperProvider and logoutCleanHelperImplProvider, which are rebuilt
  // each time a subcomponent is created.
  private static final class PBInitializeActivitySubcomponentImpl implements ActivityBindingModule_PbInitializeActivity.PBInitializeActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PBInitializeActivitySubcomponentImpl pBInitializeActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    /**
     * Stays null until initialize runs, so logoutCleanHelper() must not be reached before the
     * constructor finishes.
     */
    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private PBInitializeActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PBInitializeActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // Must run before inject(), because injectPBInitializeActivity calls logoutCleanHelper(),
      // which reads logoutCleanHelperImplProvider.
      initialize(activity);

    }

    /**
     * Returns a new LogoutCleanHelper on every call and hands it the provider rather than an
     * instance. LogoutCleanHelperImpl and its thirteen dependencies are built only when the helper
     * calls get() on it.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PBInitializeActivity activity) {
      // Must be assigned before the next line, which passes ameDefectHelperProvider as an
      // argument; swapping them would hand the factory a null provider. The provider is not
      // wrapped in DoubleCheck here, so this subcomponent itself does not cache the
      // AmeDefectHelper.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw cast lets applicationProvider be passed where the factory declares a different
      // Provider type parameter; the arguments must stay in the factory's declared order.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    /**
     * Injects in place; the instance returned by injectPBInitializeActivity is discarded.
     */
    @Override
    public void inject(PBInitializeActivity activity) {
      injectPBInitializeActivity(activity);
    }

    /**
     * Members are set superclass first: the DaggerAppCompatActivity injector, then BaseActivity
     * fields, then the activity's own field last. Each get() is made at injection time, not when
     * the subcomponent is built.
     */
    private PBInitializeActivity injectPBInitializeActivity(PBInitializeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // A fresh LogoutCleanHelper per injected activity; see logoutCleanHelper().
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      PBInitializeActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class PBInitializeActivitySubcomponentFactory implements ActivityBindingModule_PbInitializeActivity.PBInitializeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PBInitializeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PbInitializeActivity.PBInitializeActivitySubcomponent create(
        PBInitializeActivity activity) {
      // A null activity throws NullPointerException here, so no subcomponent is ever built for
      // null.
      Preconditions.checkNotNull(activity);
      return new PBInitializeActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Same layout as PBInitializeActivitySubcomponentImpl, with two extra members set after the
  // BaseActivity fields.
  private static final class PBChooseSourceActivitySubcomponentImpl implements ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PBChooseSourceActivitySubcomponentImpl pBChooseSourceActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private PBChooseSourceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PBChooseSourceActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Builds a new adapter on every call. It receives its own get() result, separate from the one
     * injected as backupSourceManager, so the two share one object only if
     * pBChooseSourceManagerProvider is scoped.
     */
    private PBChooseSourceAdapter pBChooseSourceAdapter() {
      return new PBChooseSourceAdapter(appComponentImpl.pBChooseSourceManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PBChooseSourceActivity activity) {
      // Same ordering rule as in PBInitializeActivitySubcomponentImpl: this provider must exist
      // before logoutCleanHelperImplProvider is created from it.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(PBChooseSourceActivity activity) {
      injectPBChooseSourceActivity(activity);
    }

    private PBChooseSourceActivity injectPBChooseSourceActivity(PBChooseSourceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      // The adapter is built during injection, after all BaseActivity fields are set.
      PBChooseSourceActivity_MembersInjector.injectMAdapter(instance, pBChooseSourceAdapter());
      PBChooseSourceActivity_MembersInjector.injectBackupSourceManager(instance, appComponentImpl.pBChooseSourceManagerProvider.get());
      return instance;
    }
  }

  private static final class PBChooseSourceActivitySubcomponentFactory implements ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PBChooseSourceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent create(
        PBChooseSourceActivity activity) {
      // A null activity throws NullPointerException before any subcomponent state is created.
      Preconditions.checkNotNull(activity);
      return new PBChooseSourceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Per-activity graph for OutOfSyncChangesActivity; it holds the same two locally built providers
  // as the other activity subcomponents.
  private static final class OutOfSyncChangesActivitySubcomponentImpl implements ActivityBindingModule_OutOfSyncChangesActivity.OutOfSyncChangesActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OutOfSyncChangesActivitySubcomponentImpl outOfSyncChangesActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private OutOfSyncChangesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OutOfSyncChangesActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Each call creates a new header adapter, so every injected activity gets its own instance.
     */
    private OutOfSyncChangesHeaderAdapter outOfSyncChangesHeaderAdapter() {
      return new OutOfSyncChangesHeaderAdapter(appComponentImpl.connectionManagerProvider.get());
    }

    /**
     * Also new per call. The selectionModeManager get() here is separate from the one injected
     * into BaseActivity's field, so they match only if that provider is scoped.
     */
    private OutOfSyncChangesAdapter outOfSyncChangesAdapter() {
      return new OutOfSyncChangesAdapter(appComponentImpl.thumbBindingHelper(), appComponentImpl.selectionModeManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OutOfSyncChangesActivity activity) {
      // Must precede the next line, which consumes ameDefectHelperProvider.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(OutOfSyncChangesActivity activity) {
      injectOutOfSyncChangesActivity(activity);
    }

    private OutOfSyncChangesActivity injectOutOfSyncChangesActivity(
        OutOfSyncChangesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      // Both adapters are created after the BaseActivity members are set; the header adapter is
      // injected first.
      OutOfSyncChangesActivity_MembersInjector.injectMOutOfSyncChangesHeaderAdapter(instance, outOfSyncChangesHeaderAdapter());
      OutOfSyncChangesActivity_MembersInjector.injectMOutOfSyncChangesAdapter(instance, outOfSyncChangesAdapter());
      return instance;
    }
  }

  private static final class OutOfSyncChangesActivitySubcomponentFactory implements ActivityBindingModule_OutOfSyncChangesActivity.OutOfSyncChangesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OutOfSyncChangesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_OutOfSyncChangesActivity.OutOfSyncChangesActivitySubcomponent create(
        OutOfSyncChangesActivity activity) {
      // Rejects a null activity with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new OutOfSyncChangesActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Fragment subcomponent with no providers of its own and no initialize step; everything is read
  // from appComponentImpl at injection time.
  private static final class NotificationPromoteDialogFragmentSubcomponentImpl implements FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease.NotificationPromoteDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final NotificationPromoteDialogFragmentSubcomponentImpl notificationPromoteDialogFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored; it is needed only for the factory's null check.
     */
    private NotificationPromoteDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationPromoteDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(NotificationPromoteDialogFragment fragment) {
      injectNotificationPromoteDialogFragment(fragment);
    }

    private NotificationPromoteDialogFragment injectNotificationPromoteDialogFragment(
        NotificationPromoteDialogFragment instance) {
      // The DaggerDialogFragment injector is set before the fragment's own field, keeping the
      // superclass-first order.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NotificationPromoteDialogFragment_MembersInjector.injectPreferencesHelper(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class NotificationPromoteDialogFragmentSubcomponentFactory implements FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease.NotificationPromoteDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationPromoteDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease.NotificationPromoteDialogFragmentSubcomponent create(
        NotificationPromoteDialogFragment fragment) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(fragment);
      return new NotificationPromoteDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Fragment subcomponent holding no state beyond appComponentImpl; each inject call fetches every
  // dependency again.
  private static final class MoreTabFragmentSubcomponentImpl implements FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MoreTabFragmentSubcomponentImpl moreTabFragmentSubcomponentImpl = this;

    private MoreTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MoreTabFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MoreTabFragment fragment) {
      injectMoreTabFragment(fragment);
    }

    /**
     * BaseFragment members go in before MoreTabFragment's own. firebaseAnalyticsHelper() is a
     * method call on appComponentImpl, not a provider get(), so its result comes from whatever
     * that method builds.
     */
    private MoreTabFragment injectMoreTabFragment(MoreTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      MoreTabFragment_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      MoreTabFragment_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      MoreTabFragment_MembersInjector.injectKWatcherSettings(instance, appComponentImpl.kWatcherSettingsProvider.get());
      MoreTabFragment_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      MoreTabFragment_MembersInjector.injectOutOfSyncChangesManager(instance, appComponentImpl.outOfSyncChangesManagerProvider.get());
      MoreTabFragment_MembersInjector.injectPbStatusLiveData(instance, appComponentImpl.pBStatusLiveDataProvider.get());
      MoreTabFragment_MembersInjector.injectThumbContributorStatusHelper(instance, appComponentImpl.thumbContributorStatusHelperProvider.get());
      MoreTabFragment_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      return instance;
    }
  }

  private static final class MoreTabFragmentSubcomponentFactory implements FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MoreTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent create(
        MoreTabFragment fragment) {
      // A null fragment throws NullPointerException before a subcomponent is constructed.
      Preconditions.checkNotNull(fragment);
      return new MoreTabFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }
}
