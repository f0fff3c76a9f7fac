package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService;
import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService_MembersInjector;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.CapsuleSegmentHelper;
import com.zalvono.projectkailash.ui.album.MemberListActivity;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.login.LoginActivity;
import com.zalvono.projectkailash.ui.login.LoginActivity_MembersInjector;
import com.zalvono.projectkailash.ui.main.MainActivity;
import com.zalvono.projectkailash.ui.main.MainActivity_MembersInjector;
import com.zalvono.projectkailash.ui.more.MoreTabFragment;
import com.zalvono.projectkailash.ui.smartalbum.MergePeopleDialogAdapter;
import com.zalvono.projectkailash.ui.smartalbum.MergePeopleDialogFragment;
import com.zalvono.projectkailash.ui.smartalbum.MergePeopleDialogFragment_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewFragment;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewFragment_MembersInjector;
import com.zalvono.projectkailash.upload.LoginService;
import com.zalvono.projectkailash.upload.LoginService_MembersInjector;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one factory and one subcomponent class per injected activity, fragment or service. Each
 * factory holds the shared AppComponentImpl, so every subcomponent it creates draws its bindings
 * from that one parent.
 */
public final class DaggerAppComponent {
  private static final class MoreTabFragmentSubcomponentFactory implements FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MoreTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent create(
        MoreTabFragment fragment) {
      // Preconditions.checkNotNull throws a NullPointerException on a null fragment, so no
      // subcomponent is ever built for null.
      Preconditions.checkNotNull(fragment);
      return new MoreTabFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class MemberListActivitySubcomponentFactory implements ActivityBindingModule_MemberListActivity.MemberListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MemberListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_MemberListActivity.MemberListActivitySubcomponent create(
        MemberListActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent state is
      // created.
      Preconditions.checkNotNull(activity);
      return new MemberListActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Each MemberListActivity injection gets its own subcomponent, so the providers built in
   * initialize belong to that subcomponent and are not shared with other activities.
   */
  private static final class MemberListActivitySubcomponentImpl implements ActivityBindingModule_MemberListActivity.MemberListActivitySubcomponent {
    private final MemberListActivitySubcomponentImpl memberListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private MemberListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MemberListActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);
    }

    /**
     * Returns a new LogoutCleanHelper on every call. It wraps the provider rather than an
     * instance, so building it does not by itself create a LogoutCleanHelperImpl.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * The unchecked warning comes from the raw Provider cast on applicationProvider in the line
     * that builds logoutCleanHelperImplProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MemberListActivity activity) {
      // This must run before logoutCleanHelperImplProvider is built, because that factory takes
      // ameDefectHelperProvider. If the two lines are swapped, it receives null.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw (Provider) cast lets applicationProvider be passed where the factory expects a
      // provider of a different declared type. Removing it breaks compilation.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(MemberListActivity activity) {
      injectMemberListActivity(activity);
    }

    /**
     * Members are set supertype-first: the Dagger activity injector, then BaseActivity fields.
     * Each .get() is evaluated once here, so the activity keeps whatever instance the provider
     * returned at injection time.
     */
    private MemberListActivity injectMemberListActivity(MemberListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // shareBottomSheetHelper() is a method on AppComponentImpl rather than a provider field, so
      // it is called on each injection.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // Each injection builds a fresh LogoutCleanHelper through this subcomponent's own provider
      // chain.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      return instance;
    }
  }

  private static final class MainActivitySubcomponentFactory implements ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Duplicates the MemberListActivity wiring for BaseActivity members, then adds
   * MainActivity-specific fields. Changes to the shared BaseActivity bindings have to be made in
   * both places.
   */
  private static final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Built anew per call from the current preference manager and analytics helper. It is only
     * called once per injection.
     */
    private CapsuleSegmentHelper capsuleSegmentHelper() {
      return new CapsuleSegmentHelper(appComponentImpl.preferenceManagerProvider.get(), appComponentImpl.firebaseAnalyticsHelper());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      // Must precede the next line, which captures ameDefectHelperProvider. The provider would be
      // null if the order were reversed.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * BaseActivity members are injected before MainActivity members, matching the class hierarchy.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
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
      // The MainActivity-only fields start here. They are set after every BaseActivity field.
      MainActivity_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      MainActivity_MembersInjector.injectPhotoBackupConfig(instance, appComponentImpl.photoBackupConfigProvider.get());
      MainActivity_MembersInjector.injectWizardHelper(instance, appComponentImpl.wizardHelperProvider.get());
      MainActivity_MembersInjector.injectCapsuleHelper(instance, capsuleSegmentHelper());
      MainActivity_MembersInjector.injectUploadIconStateMediator(instance, appComponentImpl.uploadIconStateMediatorProvider.get());
      // firebaseAnalyticsHelper() is also called inside capsuleSegmentHelper() above, so it is
      // invoked twice for one MainActivity injection.
      MainActivity_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      MainActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class LoginServiceSubcomponentFactory implements ServiceModule_LoginService.LoginServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_LoginService.LoginServiceSubcomponent create(LoginService service) {
      Preconditions.checkNotNull(service);
      return new LoginServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * LoginService receives no Android injector. Only its two own fields are set.
   */
  private static final class LoginServiceSubcomponentImpl implements ServiceModule_LoginService.LoginServiceSubcomponent {
    private final LoginServiceSubcomponentImpl loginServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginService loginService) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(LoginService loginService) {
      injectLoginService(loginService);
    }

    /**
     * The order of the two fields does not depend on one another. Each is read once from its
     * provider per injection.
     */
    private LoginService injectLoginService(LoginService instance) {
      LoginService_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      LoginService_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      return instance;
    }
  }

  private static final class LoginActivitySubcomponentFactory implements ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * LoginActivity is injected only through LoginActivity_MembersInjector, so it gets none of the
   * BaseActivity fields such as connection or certificate managers.
   */
  private static final class LoginActivitySubcomponentImpl implements ActivityBindingModule_LoginActivity.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The dispatching injector is set first so the activity can inject its own fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LoginActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      LoginActivity_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      LoginActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      return instance;
    }
  }

  private static final class MapViewFragmentSubcomponentFactory implements FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MapViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent create(
        MapViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MapViewFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class MapViewFragmentSubcomponentImpl implements FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent {
    private final MapViewFragmentSubcomponentImpl mapViewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MapViewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MapViewFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MapViewFragment fragment) {
      injectMapViewFragment(fragment);
    }

    /**
     * Fragment members go supertype-first: the Dagger fragment injector, then BaseFragment fields,
     * then the map view helper.
     */
    private MapViewFragment injectMapViewFragment(MapViewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      // injectMMapViewContentHelper is named after the fragment field it sets.
      MapViewFragment_MembersInjector.injectMMapViewContentHelper(instance, appComponentImpl.mapViewContentHelperProvider.get());
      return instance;
    }
  }

  private static final class MergePeopleDialogFragmentSubcomponentFactory implements FragmentModule_MergePeopleDialogFragment$app_chinaRelease.MergePeopleDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MergePeopleDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_MergePeopleDialogFragment$app_chinaRelease.MergePeopleDialogFragmentSubcomponent create(
        MergePeopleDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MergePeopleDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class MergePeopleDialogFragmentSubcomponentImpl implements FragmentModule_MergePeopleDialogFragment$app_chinaRelease.MergePeopleDialogFragmentSubcomponent {
    private final MergePeopleDialogFragmentSubcomponentImpl mergePeopleDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MergePeopleDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MergePeopleDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A new adapter is built on each call. It fetches confirmFaceManagerProvider again, separately
     * from the fetch in the injection method.
     */
    private MergePeopleDialogAdapter mergePeopleDialogAdapter() {
      return new MergePeopleDialogAdapter(appComponentImpl.confirmFaceManagerProvider.get(), appComponentImpl.thumbBindingHelper());
    }

    @Override
    public void inject(MergePeopleDialogFragment fragment) {
      injectMergePeopleDialogFragment(fragment);
    }

    /**
     * The DialogFragment variant of the Android injector is used here, because this fragment is a
     * dialog rather than a plain fragment.
     */
    private MergePeopleDialogFragment injectMergePeopleDialogFragment(
        MergePeopleDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MergePeopleDialogFragment_MembersInjector.injectPersonSelectionModeManager(instance, appComponentImpl.personSelectionModeManagerProvider.get());
      MergePeopleDialogFragment_MembersInjector.injectConfirmFaceManager(instance, appComponentImpl.confirmFaceManagerProvider.get());
      // The adapter is built after the confirm-face manager has been injected. Both take their
      // manager from the same provider.
      MergePeopleDialogFragment_MembersInjector.injectMAdapter(instance, mergePeopleDialogAdapter());
      return instance;
    }
  }

  private static final class ListLocalItemJobServiceSubcomponentFactory implements ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ListLocalItemJobServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent create(
        ListLocalItemJobService service) {
      Preconditions.checkNotNull(service);
      return new ListLocalItemJobServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * This service gets no Android injector. Only its repository, database helper, upgrade
   * preference manager and connection manager are set.
   */
  private static final class ListLocalItemJobServiceSubcomponentImpl implements ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent {
    private final ListLocalItemJobServiceSubcomponentImpl listLocalItemJobServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ListLocalItemJobServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        ListLocalItemJobService listLocalItemJobService) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ListLocalItemJobService listLocalItemJobService) {
      injectListLocalItemJobService(listLocalItemJobService);
    }

    private ListLocalItemJobService injectListLocalItemJobService(
        ListLocalItemJobService instance) {
      ListLocalItemJobService_MembersInjector.injectImageRepository(instance, appComponentImpl.imageRepositoryProvider.get());
      ListLocalItemJobService_MembersInjector.injectMediaDatabaseHelper(instance, appComponentImpl.mediaDatabaseHelperProvider.get());
      // upgradeGen2PreferenceManager() is a method call on AppComponentImpl rather than a provider
      // field, so it is called on each injection.
      ListLocalItemJobService_MembersInjector.injectUpgradeGen2PreferenceManager(instance, appComponentImpl.upgradeGen2PreferenceManager());
      ListLocalItemJobService_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      return instance;
    }
  }
}
