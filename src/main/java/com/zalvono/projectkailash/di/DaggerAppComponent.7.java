package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.PBProgressFragment;
import com.zalvono.projectkailash.photobackup.ui.PBProgressFragment_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity;
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.Photo360Activity;
import com.zalvono.projectkailash.ui.lightbox.Photo360Activity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.VRHelper;
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity;
import com.zalvono.projectkailash.ui.smartalbum.PersonActivity;
import com.zalvono.projectkailash.ui.smartalbum.PersonActivity_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.PersonAdapter;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wiring for dependency injection into the photo-backup status screen, its progress fragment, the
 * photo chooser, the person screen and the 360° photo viewer. Each screen type has a factory and a
 * per-instance subcomponent, and all of them read shared bindings from AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Holds only the app component, so one factory can serve every PBStatusActivity instance. Each
   * create call builds a fresh subcomponent.
   */
  private static final class PBStatusActivitySubcomponentFactory implements ActivityBindingModule_PbStatusActivity.PBStatusActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PBStatusActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PbStatusActivity.PBStatusActivitySubcomponent create(PBStatusActivity activity) {
      // A null activity fails here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(activity);
      return new PBStatusActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Scoped to a single PBStatusActivity. It owns the AmeDefectHelper and LogoutCleanHelperImpl
   * providers, which are not shared with other screens.
   */
  private static final class PBStatusActivitySubcomponentImpl implements ActivityBindingModule_PbStatusActivity.PBStatusActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PBStatusActivitySubcomponentImpl pBStatusActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    /**
     * initialize must run before inject can be called. inject reaches logoutCleanHelper(), which
     * reads logoutCleanHelperImplProvider and would pass null if that field were still unset.
     */
    private PBStatusActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PBStatusActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * Builds a new LogoutCleanHelper on every call. It gets the provider rather than a built impl,
     * so creating LogoutCleanHelperImpl and its thirteen dependencies is left to the helper.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * The unchecked warning comes from the raw Provider cast on applicationProvider in the second
     * statement. That cast bridges a type-argument mismatch between that provider and the factory
     * parameter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PBStatusActivity activity) {
      // Must stay above the next statement, which passes ameDefectHelperProvider on. Reversing
      // them hands the factory a null provider. The factory is not wrapped in a caching provider,
      // so each get() builds a new AmeDefectHelper.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Arguments match the LogoutCleanHelperImpl constructor by position. A change to that
      // constructor must be repeated in the identical calls in the PersonActivity and
      // Photo360Activity subcomponents.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(PBStatusActivity activity) {
      injectPBStatusActivity(activity);
    }

    /**
     * Fills fields from the most general type to the most specific: the Android injector first,
     * then BaseActivity, then PBStatusActivity. It returns the same instance it was given.
     */
    private PBStatusActivity injectPBStatusActivity(PBStatusActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // shareBottomSheetHelper() is called as a method on the app component, not taken from a
      // provider field.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      // Only PBStatusActivity receives these four. The other activities stop at the BaseActivity
      // fields.
      PBStatusActivity_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      PBStatusActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      PBStatusActivity_MembersInjector.injectUpgradeGen2PreferenceManager(instance, appComponentImpl.upgradeGen2PreferenceManager());
      PBStatusActivity_MembersInjector.injectLocalMappingManager(instance, appComponentImpl.localMappingManagerProvider.get());
      return instance;
    }
  }

  /**
   * Fragment counterpart of the activity factories. It builds one subcomponent per
   * PBProgressFragment and rejects a null fragment the same way.
   */
  private static final class PBProgressFragmentSubcomponentFactory implements FragmentModule_PbProgressFragment$app_chinaRelease.PBProgressFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PBProgressFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PbProgressFragment$app_chinaRelease.PBProgressFragmentSubcomponent create(PBProgressFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PBProgressFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Has no initialize step and ignores the fragment passed to its constructor. Every binding it
   * injects comes straight from the app component.
   */
  private static final class PBProgressFragmentSubcomponentImpl implements FragmentModule_PbProgressFragment$app_chinaRelease.PBProgressFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PBProgressFragmentSubcomponentImpl pBProgressFragmentSubcomponentImpl = this;

    private PBProgressFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, PBProgressFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PBProgressFragment fragment) {
      injectPBProgressFragment(fragment);
    }

    /**
     * Uses the fragment-side injectors. BaseFragment's fields differ from BaseActivity's: there is
     * no logout, share or certificate helper at this level, and certificateManager arrives through
     * PBProgressFragment's own injector instead.
     */
    private PBProgressFragment injectPBProgressFragment(PBProgressFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      PBProgressFragment_MembersInjector.injectUploadObjectBoxHelper(instance, appComponentImpl.uploadObjectBoxHelperProvider.get());
      PBProgressFragment_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      PBProgressFragment_MembersInjector.injectPhotoBackupConfig(instance, appComponentImpl.photoBackupConfigProvider.get());
      PBProgressFragment_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      PBProgressFragment_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      PBProgressFragment_MembersInjector.injectWatcherSettings(instance, appComponentImpl.kWatcherSettingsProvider.get());
      // Takes the status LiveData from the app component, the same source PBStatusActivity draws
      // its app-level dependencies from.
      PBProgressFragment_MembersInjector.injectPbStatusLiveData(instance, appComponentImpl.pBStatusLiveDataProvider.get());
      return instance;
    }
  }

  /**
   * Same shape as the other activity factories. A null PhotoChooserActivity is rejected before
   * construction.
   */
  private static final class PhotoChooserActivitySubcomponentFactory implements ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PhotoChooserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent create(PhotoChooserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhotoChooserActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class PhotoChooserActivitySubcomponentImpl implements ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private PhotoChooserActivity injectPhotoChooserActivity(PhotoChooserActivity instance) {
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
   * One subcomponent per PersonActivity. A null activity throws here.
   */
  private static final class PersonActivitySubcomponentFactory implements ActivityBindingModule_PersonActivity.PersonActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PersonActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PersonActivity.PersonActivitySubcomponent create(PersonActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PersonActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Carries its own copies of the AmeDefectHelper and LogoutCleanHelperImpl providers, built
   * exactly as in the PBStatusActivity subcomponent.
   */
  private static final class PersonActivitySubcomponentImpl implements ActivityBindingModule_PersonActivity.PersonActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PersonActivitySubcomponentImpl personActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    /**
     * Providers are set here so that inject can build the LogoutCleanHelper.
     */
    private PersonActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PersonActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Builds a new adapter on each call. Because injectPersonActivity calls this once, every
     * PersonActivity gets its own adapter. The selection manager inside it comes from an
     * app-component provider.
     */
    private PersonAdapter personAdapter() {
      return new PersonAdapter(appComponentImpl.thumbBindingHelper(), appComponentImpl.personSelectionModeManagerProvider.get());
    }

    /**
     * Raw Provider cast again, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PersonActivity activity) {
      // Must precede the LogoutCleanHelperImpl factory below, which consumes this provider.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(PersonActivity activity) {
      injectPersonActivity(activity);
    }

    /**
     * Superclass fields first, then PersonActivity's adapter last.
     */
    private PersonActivity injectPersonActivity(PersonActivity instance) {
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
      // Injected as a new instance, not through a provider, so it is not shared between
      // activities.
      PersonActivity_MembersInjector.injectMAdapter(instance, personAdapter());
      return instance;
    }
  }

  /**
   * One subcomponent per Photo360Activity. A null activity throws here.
   */
  private static final class Photo360ActivitySubcomponentFactory implements ActivityBindingModule_Photo360Activity.Photo360ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private Photo360ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_Photo360Activity.Photo360ActivitySubcomponent create(Photo360Activity activity) {
      Preconditions.checkNotNull(activity);
      return new Photo360ActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Same provider pair as the other activity subcomponents, plus a VRHelper built on demand.
   */
  private static final class Photo360ActivitySubcomponentImpl implements ActivityBindingModule_Photo360Activity.Photo360ActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final Photo360ActivitySubcomponentImpl photo360ActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    /**
     * Providers are set here so that inject can build the LogoutCleanHelper.
     */
    private Photo360ActivitySubcomponentImpl(AppComponentImpl appComponentImpl, Photo360Activity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * A new VRHelper for each call, holding the image repository obtained from the app component
     * at that moment.
     */
    private VRHelper vRHelper() {
      return new VRHelper(appComponentImpl.imageRepositoryProvider.get());
    }

    /**
     * Raw Provider cast again, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Photo360Activity activity) {
      // Must precede the LogoutCleanHelperImpl factory below, which consumes this provider.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(Photo360Activity activity) {
      injectPhoto360Activity(activity);
    }

    /**
     * Superclass fields first, then Photo360Activity's VRHelper last.
     */
    private Photo360Activity injectPhoto360Activity(Photo360Activity instance) {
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
      Photo360Activity_MembersInjector.injectVrHelper(instance, vRHelper());
      return instance;
    }
  }
}
