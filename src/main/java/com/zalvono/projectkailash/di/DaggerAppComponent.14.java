package com.zalvono.projectkailash.di;

import android.app.Application;
import com.zalvono.projectkailash.datasource.database.DatabaseModule;
import com.zalvono.projectkailash.datasource.network.NetModule;
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService;
import com.zalvono.projectkailash.photobackup.ui.BackupDestActivity;
import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog;
import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog_MembersInjector;
import com.zalvono.projectkailash.receiver.CertificateEventReceiver;
import com.zalvono.projectkailash.receiver.CertificateEventReceiver_MembersInjector;
import com.zalvono.projectkailash.ui.BaseActivity;
import com.zalvono.projectkailash.ui.album.ConditionInfoActivity;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.main.CertificateManageActivity;
import com.zalvono.projectkailash.ui.main.CertificateManageActivity_MembersInjector;
import com.zalvono.projectkailash.ui.photochooser.ChooseSourceFragment;
import com.zalvono.projectkailash.ui.shareext.ChooseUploadDestFragment;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The raw-type casts on application providers in the initialize() methods need these suppressions
 * to compile without warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {

  // This factory creates one subcomponent per BackupDestActivity instance, all backed by the
  // single app component it holds.
  private static final class BackupDestActivitySubcomponentFactory implements ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BackupDestActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent create(
        BackupDestActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new BackupDestActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class BackupDestActivitySubcomponentImpl implements ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * This field points to the instance itself.
     */
    private final BackupDestActivitySubcomponentImpl backupDestActivitySubcomponentImpl = this;

    /**
     * This provider and the next are wired once per subcomponent instance, that is, once per
     * injected activity. They are not shared with other subcomponents.
     */
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private BackupDestActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BackupDestActivity backupDestActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(backupDestActivityParam);

    }

    /**
     * Call only after initialize() has run; before that the provider field is null and the helper
     * would receive null. A new LogoutCleanHelper is built on every call and holds the provider
     * itself, so the impl is resolved only when the helper asks for it.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BackupDestActivity backupDestActivityParam) {
      // This must run before the LogoutCleanHelperImpl wiring below, which takes this provider as
      // an argument.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The application provider is cast to a raw Provider so it fits the parameter type this
      // factory declares; the unchecked conversion is why the class and this method suppress
      // warnings. The AmeDefectHelper provider must already be assigned on the line above, or null
      // would be wired in here.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(BackupDestActivity activity) {
      injectBackupDestActivity(activity);
    }

    /**
     * The Android injector is set first so the activity can inject its own fragments. Every other
     * field is read from the app component at injection time. Any binding that fails to construct
     * throws here, leaving the fields after it unset.
     */
    private BackupDestActivity injectBackupDestActivity(BackupDestActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // This dependency and the FirebaseAnalyticsHelper for fragments come from a method call
      // rather than a provider field, so each injection gets a freshly built object.
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // A new helper is built per injection, so activities never share one.
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      return instance;
    }
  }

  // The constructor takes the service but keeps no reference to it; only the instance passed to
  // inject() receives fields.
  private static final class BackupCheckJobServiceSubcomponentImpl implements ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final BackupCheckJobServiceSubcomponentImpl backupCheckJobServiceSubcomponentImpl = this;

    /**
     * The service parameter is unused; this subcomponent needs only the app component.
     */
    private BackupCheckJobServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        BackupCheckJobService backupCheckJobServiceParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(BackupCheckJobService service) {
      injectBackupCheckJobService(service);
    }
  }

  private static final class BaseActivitySubcomponentFactory implements ActivityBindingModule_BaseActivity.BaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BaseActivity.BaseActivitySubcomponent create(BaseActivity activity) {
      // A null activity fails fast here rather than later during injection.
      Preconditions.checkNotNull(activity);
      return new BaseActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class BaseActivitySubcomponentImpl implements ActivityBindingModule_BaseActivity.BaseActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final BaseActivitySubcomponentImpl baseActivitySubcomponentImpl = this;

    /**
     * This provider and the next are built per subcomponent, so every BaseActivity injection gets
     * its own wiring. It mirrors BackupDestActivitySubcomponentImpl.
     */
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private BaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BaseActivity baseActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(baseActivityParam);

    }

    /**
     * Valid only after initialize() has run; until then the provider is null. Each call builds a
     * separate LogoutCleanHelper around the same provider.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseActivity baseActivityParam) {
      // Must be assigned before the next line, which passes this provider into the
      // LogoutCleanHelperImpl factory.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw Provider cast matches the factory's declared parameter type and is the unchecked
      // conversion behind the suppression.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    /**
     * Same order and set of fields as the BackupDestActivity injection; the two must be changed
     * together or the activities will end up with different dependencies.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // Each injected BaseActivity receives its own LogoutCleanHelper instance.
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      return instance;
    }
  }

  // This factory produces a subcomponent per dialog; the module name is used exactly as declared.
  private static final class BatteryOptimizationInfoDialogSubcomponentFactory implements FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BatteryOptimizationInfoDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent create(
        BatteryOptimizationInfoDialog dialog) {
      // A null dialog throws here, so no subcomponent is ever built without a target.
      Preconditions.checkNotNull(dialog);
      return new BatteryOptimizationInfoDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class BatteryOptimizationInfoDialogSubcomponentImpl implements FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final BatteryOptimizationInfoDialogSubcomponentImpl batteryOptimizationInfoDialogSubcomponentImpl = this;

    private BatteryOptimizationInfoDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        BatteryOptimizationInfoDialog batteryOptimizationInfoDialogParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(BatteryOptimizationInfoDialog dialog) {
      injectBatteryOptimizationInfoDialog(dialog);
    }

    private BatteryOptimizationInfoDialog injectBatteryOptimizationInfoDialog(
        BatteryOptimizationInfoDialog instance) {
      // The dialog gets its Android injector first, then the one preference manager field it
      // needs.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BatteryOptimizationInfoDialog_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class CertificateEventReceiverSubcomponentFactory implements BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CertificateEventReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent create(
        CertificateEventReceiver receiver) {
      // A null receiver throws here before a subcomponent is created.
      Preconditions.checkNotNull(receiver);
      return new CertificateEventReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  private static final class CertificateEventReceiverSubcomponentImpl implements BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CertificateEventReceiverSubcomponentImpl certificateEventReceiverSubcomponentImpl = this;

    private CertificateEventReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        CertificateEventReceiver certificateEventReceiverParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(CertificateEventReceiver receiver) {
      injectCertificateEventReceiver(receiver);
    }

    private CertificateEventReceiver injectCertificateEventReceiver(
        CertificateEventReceiver instance) {
      // The receiver gets only the connection manager. No Android injector is set because this
      // receiver does not inject children.
      CertificateEventReceiver_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      return instance;
    }
  }

  private static final class ChooseSourceFragmentSubcomponentFactory implements FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChooseSourceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent create(
        ChooseSourceFragment fragment) {
      // A null fragment is rejected before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new ChooseSourceFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class ChooseSourceFragmentSubcomponentImpl implements FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ChooseSourceFragmentSubcomponentImpl chooseSourceFragmentSubcomponentImpl = this;

    private ChooseSourceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChooseSourceFragment chooseSourceFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ChooseSourceFragment fragment) {
      injectChooseSourceFragment(fragment);
    }

    /**
     * The fragment injector goes in before the BaseFragment fields so that child fragments can be
     * injected.
     */
    private ChooseSourceFragment injectChooseSourceFragment(ChooseSourceFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      // This helper comes from a method call, not a cached provider, so each fragment injection
      // builds its own.
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      return instance;
    }
  }

  private static final class CertificateManageActivitySubcomponentFactory implements ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CertificateManageActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent create(
        CertificateManageActivity activity) {
      // A null activity is rejected here.
      Preconditions.checkNotNull(activity);
      return new CertificateManageActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class CertificateManageActivitySubcomponentImpl implements ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CertificateManageActivitySubcomponentImpl certificateManageActivitySubcomponentImpl = this;

    private CertificateManageActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CertificateManageActivity certificateManageActivityParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(CertificateManageActivity activity) {
      injectCertificateManageActivity(activity);
    }

    private CertificateManageActivity injectCertificateManageActivity(
        CertificateManageActivity instance) {
      // This activity gets only the connection manager, not the BaseActivity fields.
      CertificateManageActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      return instance;
    }
  }

  private static final class ChooseUploadDestFragmentSubcomponentFactory implements FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChooseUploadDestFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent create(
        ChooseUploadDestFragment fragment) {
      // A null fragment is rejected here.
      Preconditions.checkNotNull(fragment);
      return new ChooseUploadDestFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class ChooseUploadDestFragmentSubcomponentImpl implements FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ChooseUploadDestFragmentSubcomponentImpl chooseUploadDestFragmentSubcomponentImpl = this;

    private ChooseUploadDestFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChooseUploadDestFragment chooseUploadDestFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ChooseUploadDestFragment fragment) {
      injectChooseUploadDestFragment(fragment);
    }

    private ChooseUploadDestFragment injectChooseUploadDestFragment(ChooseUploadDestFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      // The analytics helper is built anew on each injection, as in ChooseSourceFragment.
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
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
      // A null activity is rejected here before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new ConditionInfoActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // The builder takes exactly one input, the Application. The network and database modules are
  // created internally, not supplied by callers.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application is rejected here with a NullPointerException, not later at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // This throws IllegalStateException if application() was never called, so a component cannot
      // exist without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() call creates fresh NetModule and DatabaseModule instances, so two components
      // built this way share no module state.
      return new AppComponentImpl(new NetModule(), new DatabaseModule(), application);
    }
  }
}
