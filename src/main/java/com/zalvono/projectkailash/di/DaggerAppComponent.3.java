package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.SkippedFileListActivity;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupActivity;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupActivity_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupEntryActivity;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupEntryActivity_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupPromoteSheet;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupPromoteSheet_MembersInjector;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.GridViewAdapter;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumActivity;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumActivity_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridAdapter;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component holding the per-screen subcomponents. Each factory below is bound to one
 * AppComponentImpl and builds a fresh subcomponent for every create call, so nothing in a
 * subcomponent outlives the screen it was made for.
 */
public final class DaggerAppComponent {

  private static final class SkippedFileListActivitySubcomponentFactory implements ActivityBindingModule_SkippedFileListActivity.SkippedFileListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SkippedFileListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SkippedFileListActivity.SkippedFileListActivitySubcomponent create(
        SkippedFileListActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent or provider is
      // built.
      Preconditions.checkNotNull(activity);
      return new SkippedFileListActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SleepBackupActivitySubcomponentFactory implements ActivityBindingModule_SleepBackupActivity.SleepBackupActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SleepBackupActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SleepBackupActivity.SleepBackupActivitySubcomponent create(
        SleepBackupActivity activity) {
      // Fails fast on a null activity, so no subcomponent is ever built without its target.
      Preconditions.checkNotNull(activity);
      return new SleepBackupActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SleepBackupEntryActivitySubcomponentFactory implements ActivityBindingModule_SleepBackupEntryActivity.SleepBackupEntryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SleepBackupEntryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SleepBackupEntryActivity.SleepBackupEntryActivitySubcomponent create(
        SleepBackupEntryActivity activity) {
      // Same null guard as the other factories; the subcomponent built below keeps no reference to
      // the activity.
      Preconditions.checkNotNull(activity);
      return new SleepBackupEntryActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SmartAlbumContentActivitySubcomponentFactory implements ActivityBindingModule_SmartAlbumContentActivity.SmartAlbumContentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SmartAlbumContentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SmartAlbumContentActivity.SmartAlbumContentActivitySubcomponent create(
        SmartAlbumContentActivity activity) {
      // Null is rejected here so that injection never starts on a missing activity.
      Preconditions.checkNotNull(activity);
      return new SmartAlbumContentActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SmartAlbumActivitySubcomponentFactory implements ActivityBindingModule_SmartAlbumActivity.SmartAlbumActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SmartAlbumActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SmartAlbumActivity.SmartAlbumActivitySubcomponent create(
        SmartAlbumActivity activity) {
      // Null is rejected before the constructor runs initialize, so no provider graph is built for
      // a null activity.
      Preconditions.checkNotNull(activity);
      return new SmartAlbumActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SleepBackupPromoteSheetSubcomponentFactory implements FragmentModule_SleepBackupPromoteSheet$app_chinaRelease.SleepBackupPromoteSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SleepBackupPromoteSheetSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_SleepBackupPromoteSheet$app_chinaRelease.SleepBackupPromoteSheetSubcomponent create(
        SleepBackupPromoteSheet sheet) {
      // Sheets use the same null guard as activities; the returned subcomponent is scoped to this
      // one sheet.
      Preconditions.checkNotNull(sheet);
      return new SleepBackupPromoteSheetSubcomponentImpl(appComponentImpl, sheet);
    }
  }

  /**
   * Injects SmartAlbumContentActivity with the common BaseActivity members plus its own adapter
   * and person selection manager.
   */
  private static final class SmartAlbumContentActivitySubcomponentImpl implements ActivityBindingModule_SmartAlbumContentActivity.SmartAlbumContentActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(SmartAlbumContentActivity activity) {
      injectSmartAlbumContentActivity(activity);
    }

    /**
     * Order is base class first, then subclass: the android injector, then every BaseActivity
     * member, then SmartAlbumContentActivity's own fields. Each provider get() runs at injection
     * time, not when the subcomponent is created.
     */
    private SmartAlbumContentActivity injectSmartAlbumContentActivity(SmartAlbumContentActivity instance) {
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
      // A new adapter is built for each injection and is never shared between activity instances.
      SmartAlbumContentActivity_MembersInjector.injectMAdapter(instance, smartAlbumContentAdapter());
      SmartAlbumContentActivity_MembersInjector.injectPersonSelectionModeManager(instance, appComponentImpl.personSelectionModeManagerProvider.get());
      return instance;
    }
  }

  /**
   * Owns its own AmeDefectHelper and LogoutCleanHelperImpl providers, so these are wired per
   * SmartAlbumActivity rather than taken from the app component.
   */
  private static final class SmartAlbumActivitySubcomponentImpl implements ActivityBindingModule_SmartAlbumActivity.SmartAlbumActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SmartAlbumActivitySubcomponentImpl smartAlbumActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private SmartAlbumActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SmartAlbumActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // Must run in the constructor: logoutCleanHelper() reads logoutCleanHelperImplProvider, and
      // inject would pass a helper holding a null provider if this were skipped or moved later.
      initialize(activity);

    }

    /**
     * Returns a new LogoutCleanHelper on every call. Each one wraps the same provider owned by
     * this subcomponent.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Built fresh per call from the application and a thumb binding helper taken from the app
     * component.
     */
    private SmartAlbumGridAdapter smartAlbumGridAdapter() {
      return new SmartAlbumGridAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper());
    }

    /**
     * Assignment order matters: ameDefectHelperProvider is an argument to the
     * LogoutCleanHelperImpl factory, so swapping these two lines would pass null into it.
     */
    private void initialize(final SmartAlbumActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw Provider cast passes the application provider through without a generic type
      // check. Any mismatch would only show up when get() is called.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(SmartAlbumActivity activity) {
      injectSmartAlbumActivity(activity);
    }

    /**
     * Same base injection sequence as the other BaseActivity screens, followed by the grid
     * adapter. logoutCleanHelper() is called here, so initialize must already have run.
     */
    private SmartAlbumActivity injectSmartAlbumActivity(SmartAlbumActivity instance) {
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
      // Each injected activity gets its own SmartAlbumGridAdapter instance.
      SmartAlbumActivity_MembersInjector.injectMAdapter(instance, smartAlbumGridAdapter());
      return instance;
    }
  }

  /**
   * Sheet subcomponent with no provider setup of its own. It injects only two members, both read
   * from the app component at injection time.
   */
  private static final class SleepBackupPromoteSheetSubcomponentImpl implements FragmentModule_SleepBackupPromoteSheet$app_chinaRelease.SleepBackupPromoteSheetSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SleepBackupPromoteSheetSubcomponentImpl sleepBackupPromoteSheetSubcomponentImpl = this;

    private SleepBackupPromoteSheetSubcomponentImpl(AppComponentImpl appComponentImpl,
        SleepBackupPromoteSheet sheet) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SleepBackupPromoteSheet sheet) {
      injectSleepBackupPromoteSheet(sheet);
    }

    /**
     * No android injector is set here, unlike the activities; only the preference and upload task
     * managers are filled in.
     */
    private SleepBackupPromoteSheet injectSleepBackupPromoteSheet(SleepBackupPromoteSheet instance) {
      SleepBackupPromoteSheet_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      SleepBackupPromoteSheet_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      return instance;
    }
  }

  /**
   * Carries the same per-subcomponent AmeDefectHelper and LogoutCleanHelperImpl wiring as the
   * smart album screen. The two copies must stay in step if the factory arguments change.
   */
  private static final class SkippedFileListActivitySubcomponentImpl implements ActivityBindingModule_SkippedFileListActivity.SkippedFileListActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SkippedFileListActivitySubcomponentImpl skippedFileListActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private SkippedFileListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SkippedFileListActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // Builds the providers before any inject call, because logoutCleanHelper() depends on them.
      initialize(activity);

    }

    /**
     * Creates a new helper on every call, all backed by the same provider owned by this
     * subcomponent.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * ameDefectHelperProvider has to be set first, because it is passed into the
     * LogoutCleanHelperImpl factory on the next line.
     */
    private void initialize(final SkippedFileListActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(SkippedFileListActivity activity) {
      injectSkippedFileListActivity(activity);
    }

    /**
     * Only the android injector and the BaseActivity members are set; this screen adds no fields
     * of its own.
     */
    private SkippedFileListActivity injectSkippedFileListActivity(SkippedFileListActivity instance) {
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
      return instance;
    }
  }

  /**
   * No local providers are built: every member comes directly from the app component.
   */
  private static final class SleepBackupEntryActivitySubcomponentImpl implements ActivityBindingModule_SleepBackupEntryActivity.SleepBackupEntryActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SleepBackupEntryActivitySubcomponentImpl sleepBackupEntryActivitySubcomponentImpl = this;

    private SleepBackupEntryActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SleepBackupEntryActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SleepBackupEntryActivity activity) {
      injectSleepBackupEntryActivity(activity);
    }

    /**
     * Skips the BaseActivity members. Only the android injector and the sleep backup entry fields
     * are set.
     */
    private SleepBackupEntryActivity injectSleepBackupEntryActivity(SleepBackupEntryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SleepBackupEntryActivity_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      SleepBackupEntryActivity_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      // Reads the same backup status provider as SleepBackupActivity, so both screens observe
      // whatever instance that provider returns.
      SleepBackupEntryActivity_MembersInjector.injectBackupStatus(instance, appComponentImpl.pBStatusLiveDataProvider.get());
      return instance;
    }
  }

  /**
   * Like the entry screen, this uses no local providers and no BaseActivity members.
   */
  private static final class SleepBackupActivitySubcomponentImpl implements ActivityBindingModule_SleepBackupActivity.SleepBackupActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SleepBackupActivitySubcomponentImpl sleepBackupActivitySubcomponentImpl = this;

    private SleepBackupActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SleepBackupActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SleepBackupActivity activity) {
      injectSleepBackupActivity(activity);
    }

    /**
     * The android injector is set first, then the sleep backup fields. The
     * pBStatusLiveDataProvider binding is shared with the entry screen.
     */
    private SleepBackupActivity injectSleepBackupActivity(SleepBackupActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SleepBackupActivity_MembersInjector.injectPeriodUserDataHelper(instance, appComponentImpl.periodUserDataHelperProvider.get());
      SleepBackupActivity_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      SleepBackupActivity_MembersInjector.injectPbStatusLiveData(instance, appComponentImpl.pBStatusLiveDataProvider.get());
      SleepBackupActivity_MembersInjector.injectThumbContributorStatusHelper(instance, appComponentImpl.thumbContributorStatusHelperProvider.get());
      return instance;
    }
  }

  /**
   * Keeps its own AmeDefectHelper and LogoutCleanHelperImpl providers, as the other grid-based
   * screens do.
   */
  private static final class SimilarGridViewActivitySubcomponentImpl implements ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SimilarGridViewActivitySubcomponentImpl similarGridViewActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private SimilarGridViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SimilarGridViewActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // Has to run before logoutCleanHelper() is used, since that method wraps
      // logoutCleanHelperImplProvider.
      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Builds a new adapter on every call. The selection mode manager is fetched from the app
     * component at that moment.
     */
    private GridViewAdapter gridViewAdapter() {
      return new GridViewAdapter(appComponentImpl.thumbBindingHelper(), appComponentImpl.selectionModeManagerProvider.get());
    }
  }
}
