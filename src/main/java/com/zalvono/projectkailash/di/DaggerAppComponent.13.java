package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.datasource.network.relay.ConnectivityService;
import com.zalvono.projectkailash.datasource.network.relay.ConnectivityService_MembersInjector;
import com.zalvono.projectkailash.download.DownloadService;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.album.ConditionInfoActivity;
import com.zalvono.projectkailash.ui.album.ConditionInfoActivity_MembersInjector;
import com.zalvono.projectkailash.ui.delete.DeleteActivity;
import com.zalvono.projectkailash.ui.delete.DeleteActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.PeopleAdapter;
import com.zalvono.projectkailash.ui.main.DeletionSettingsDialog;
import com.zalvono.projectkailash.ui.main.DeletionSettingsDialog_MembersInjector;
import com.zalvono.projectkailash.ui.shareext.DestinationShortcutFragment;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceActivity;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceActivity_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceAdapter;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each nested factory and subcomponent holds a reference to the same AppComponentImpl. Every
 * app-wide provider used below is read from that one object, so a subcomponent never outlives the
 * graph it reads from.
 */
public final class DaggerAppComponent {

  /**
   * Every factory only keeps the app component and makes a new subcomponent per create call.
   * Nothing is cached between calls.
   */
  private static final class DownloadServiceSubcomponentFactory implements ServiceModule_DownloadService.DownloadServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DownloadServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_DownloadService.DownloadServiceSubcomponent create(DownloadService service) {
      // A null service throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(service);
      return new DownloadServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  private static final class DestinationShortcutFragmentSubcomponentFactory implements FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DestinationShortcutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent create(
        DestinationShortcutFragment fragment) {
      // A null fragment fails here with NullPointerException, not later during injection.
      Preconditions.checkNotNull(fragment);
      return new DestinationShortcutFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Holds no providers of its own. Every member comes straight from appComponentImpl, and the
   * fragment passed to the constructor is not kept.
   */
  private static final class DestinationShortcutFragmentSubcomponentImpl implements FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent {
    private final DestinationShortcutFragmentSubcomponentImpl destinationShortcutFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DestinationShortcutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DestinationShortcutFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DestinationShortcutFragment fragment) {
      injectDestinationShortcutFragment(fragment);
    }

    private DestinationShortcutFragment injectDestinationShortcutFragment(
        DestinationShortcutFragment instance) {
      // The DaggerFragment member is set before the BaseFragment members, so the fragment can
      // inject its own children once it is attached.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      // firebaseAnalyticsHelper() is a method call on appComponentImpl, not a provider. Check that
      // method before assuming the helper is shared.
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      return instance;
    }
  }

  private static final class DeletionSettingsDialogSubcomponentFactory implements FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeletionSettingsDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent create(
        DeletionSettingsDialog dialog) {
      // Rejects a null dialog up front, so the subcomponent is never created without a target.
      Preconditions.checkNotNull(dialog);
      return new DeletionSettingsDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class DeletionSettingsDialogSubcomponentImpl implements FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent {
    private final DeletionSettingsDialogSubcomponentImpl deletionSettingsDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DeletionSettingsDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeletionSettingsDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DeletionSettingsDialog dialog) {
      injectDeletionSettingsDialog(dialog);
    }

    /**
     * This dialog gets only the injector and a preference manager, none of the BaseFragment
     * members. It is injected through DaggerDialogFragment, not BaseFragment.
     */
    private DeletionSettingsDialog injectDeletionSettingsDialog(DeletionSettingsDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DeletionSettingsDialog_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class DeleteActivitySubcomponentFactory implements ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeleteActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent create(
        DeleteActivity activity) {
      // A null activity throws NullPointerException here. The activity is then passed on only to
      // initialize, which does not use it.
      Preconditions.checkNotNull(activity);
      return new DeleteActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent and the ConfirmFaceActivity and ConditionInfoActivity ones build the same
   * two providers in the same order. A change to the LogoutCleanHelperImpl dependencies has to be
   * made in all three.
   */
  private static final class DeleteActivitySubcomponentImpl implements ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent {
    private final DeleteActivitySubcomponentImpl deleteActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private DeleteActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DeleteActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * Returns a new LogoutCleanHelper on every call, wrapping the provider rather than a built
     * instance. The LogoutCleanHelperImpl is only obtained when the helper asks the provider for
     * it.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Builds this subcomponent's own providers once, from the constructor. They are held per
     * subcomponent instance rather than on appComponentImpl, so two DeleteActivity injections
     * through different subcomponents do not share these provider objects.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DeleteActivity activity) {
      // The five providers passed here come from appComponentImpl. Whatever reuse AmeDefectHelper
      // has is decided by AmeDefectHelper_Factory and those providers, not by this field.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // This must stay after the line above, because it reads ameDefectHelperProvider. If the two
      // are swapped, the factory receives null and the failure only shows when a
      // LogoutCleanHelperImpl is first requested. The raw (Provider) cast widens the application
      // provider to the parameter type the factory expects, which is why the method suppresses
      // unchecked warnings.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(DeleteActivity activity) {
      injectDeleteActivity(activity);
    }

    /**
     * The DaggerAppCompatActivity and BaseActivity members are set first and the DeleteActivity
     * member last, which follows the class hierarchy. A new subclass member belongs after the
     * BaseActivity block.
     */
    private DeleteActivity injectDeleteActivity(DeleteActivity instance) {
      // The injector is taken from appComponentImpl on each injection, so it always dispatches
      // against the whole app graph. This is what lets fragments hosted by this activity be
      // injected.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // shareBottomSheetHelper() is a method on appComponentImpl, not a provider field. Whether it
      // returns a shared or a fresh object is decided there.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // Called once per injection, so each activity instance gets its own LogoutCleanHelper
      // object.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      DeleteActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class ConnectivityServiceSubcomponentFactory implements ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConnectivityServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent create(
        ConnectivityService service) {
      // Fails fast on a null service.
      Preconditions.checkNotNull(service);
      return new ConnectivityServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  private static final class ConnectivityServiceSubcomponentImpl implements ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent {
    private final ConnectivityServiceSubcomponentImpl connectivityServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ConnectivityServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        ConnectivityService service) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ConnectivityService service) {
      injectConnectivityService(service);
    }

    /**
     * A service gets no AndroidInjector member, so it cannot inject children through this
     * subcomponent. Only the connection and login-info managers are set.
     */
    private ConnectivityService injectConnectivityService(ConnectivityService instance) {
      ConnectivityService_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      ConnectivityService_MembersInjector.injectLoginInfoManager(instance, appComponentImpl.loginInfoManagerProvider.get());
      return instance;
    }
  }

  private static final class ConfirmFaceActivitySubcomponentFactory implements ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConfirmFaceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent create(
        ConfirmFaceActivity activity) {
      // Fails fast on a null activity, before the subcomponent's providers are built.
      Preconditions.checkNotNull(activity);
      return new ConfirmFaceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class ConfirmFaceActivitySubcomponentImpl implements ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent {
    private final ConfirmFaceActivitySubcomponentImpl confirmFaceActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private ConfirmFaceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ConfirmFaceActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * A new adapter per call. Each ConfirmFaceActivity gets its own adapter, while the
     * confirm-face manager it receives comes from the app-wide provider.
     */
    private ConfirmFaceAdapter confirmFaceAdapter() {
      return new ConfirmFaceAdapter(appComponentImpl.confirmFaceManagerProvider.get(), appComponentImpl.thumbBindingHelper());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConfirmFaceActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Depends on ameDefectHelperProvider being assigned on the line above, just as in
      // DeleteActivitySubcomponentImpl. Keep the two assignments in this order.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(ConfirmFaceActivity activity) {
      injectConfirmFaceActivity(activity);
    }

    private ConfirmFaceActivity injectConfirmFaceActivity(ConfirmFaceActivity instance) {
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
      // Injected last, after every BaseActivity member, so the adapter is built only once the base
      // fields are in place.
      ConfirmFaceActivity_MembersInjector.injectMAdapter(instance, confirmFaceAdapter());
      return instance;
    }
  }

  private static final class ConditionInfoActivitySubcomponentFactory implements ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConditionInfoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent create(
        ConditionInfoActivity activity) {
      // Fails fast on a null activity, before the subcomponent's providers are built.
      Preconditions.checkNotNull(activity);
      return new ConditionInfoActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class ConditionInfoActivitySubcomponentImpl implements ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent {
    private final ConditionInfoActivitySubcomponentImpl conditionInfoActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private ConditionInfoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ConditionInfoActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Passes appComponentImpl.application itself, not a provider, so the adapter holds the
     * application object, never the activity. A new adapter is made for each injection.
     */
    private PeopleAdapter peopleAdapter() {
      return new PeopleAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConditionInfoActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Same ordering rule as the other activity subcomponents: ameDefectHelperProvider must
      // already be set when it is handed to this factory.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(ConditionInfoActivity activity) {
      injectConditionInfoActivity(activity);
    }

    private ConditionInfoActivity injectConditionInfoActivity(ConditionInfoActivity instance) {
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
      // The activity-specific member is set after the shared BaseActivity members, as in the other
      // activity subcomponents.
      ConditionInfoActivity_MembersInjector.injectMPeopleAdapter(instance, peopleAdapter());
      return instance;
    }
  }
}
