package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.PeopleAdapter;
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoActivity;
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoActivity_MembersInjector;
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity;
import com.zalvono.projectkailash.ui.settings.PhotoSortSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PrefCacheFragment;
import com.zalvono.projectkailash.ui.settings.PrefCacheFragment_MembersInjector;
import com.zalvono.projectkailash.ui.settings.PrefDeletionSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PrefDeletionSettingsFragment_MembersInjector;
import com.zalvono.projectkailash.ui.settings.PrefDeveloperModeFragment;
import com.zalvono.projectkailash.ui.settings.PrefDeveloperModeFragment_MembersInjector;
import com.zalvono.projectkailash.ui.settings.PrefGeneralSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PrefGeneralSettingsFragment_MembersInjector;
import com.zalvono.projectkailash.ui.settings.PrefGenerateThumbnailFragment;
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Pairs a Factory with an Impl for each activity or fragment type. Every Factory keeps the single
 * AppComponentImpl it was given and passes it to each Impl it creates, so all subcomponents draw
 * their shared bindings from that one component.
 */
public final class DaggerAppComponent {

  /**
   * Stateless apart from the AppComponentImpl reference, so one factory can create any number of
   * subcomponents.
   */
  private static final class PrefSettingsActivitySubcomponentFactory implements  ActivityBindingModule_PrefSettingsActivity.PrefSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PrefSettingsActivity.PrefSettingsActivitySubcomponent create(
        PrefSettingsActivity instance) {
      // A null activity fails here with a NullPointerException, before any subcomponent is built.
      // create therefore never returns a subcomponent for a null instance.
      Preconditions.checkNotNull(instance);
      return new PrefSettingsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PrefGenerateThumbnailFragmentSubcomponentFactory implements  FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease.PrefGenerateThumbnailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefGenerateThumbnailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease.PrefGenerateThumbnailFragmentSubcomponent create(
        PrefGenerateThumbnailFragment instance) {
      // A null fragment is rejected here. Otherwise the instance is only passed to the
      // constructor, and the subcomponent keeps just the shared AppComponentImpl.
      Preconditions.checkNotNull(instance);
      return new PrefGenerateThumbnailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PrefGenerateThumbnailFragmentSubcomponentImpl implements  FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease.PrefGenerateThumbnailFragmentSubcomponent {
    private final PrefGenerateThumbnailFragmentSubcomponentImpl prefGenerateThumbnailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PrefGenerateThumbnailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PrefGenerateThumbnailFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PrefGenerateThumbnailFragment fragment) {
    }
  }

  private static final class PrefGeneralSettingsFragmentSubcomponentFactory implements  FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease.PrefGeneralSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefGeneralSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease.PrefGeneralSettingsFragmentSubcomponent create(
        PrefGeneralSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PrefGeneralSettingsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Holds no per-fragment state. inject reads everything from appComponentImpl when it is called.
   */
  private static final class PrefGeneralSettingsFragmentSubcomponentImpl implements  FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease.PrefGeneralSettingsFragmentSubcomponent {
    private final PrefGeneralSettingsFragmentSubcomponentImpl prefGeneralSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PrefGeneralSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PrefGeneralSettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PrefGeneralSettingsFragment fragment) {
      injectPrefGeneralSettingsFragment(fragment);
    }

    /**
     * Five managers are taken from AppComponentImpl providers, with a get() on each injection.
     * This fragment does not receive DaggerFragment's or BaseFragment's members.
     */
    private PrefGeneralSettingsFragment injectPrefGeneralSettingsFragment(
        PrefGeneralSettingsFragment instance) {
      PrefGeneralSettingsFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      PrefGeneralSettingsFragment_MembersInjector.injectSortingManager(instance, appComponentImpl.sortingManagerProvider.get());
      PrefGeneralSettingsFragment_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      PrefGeneralSettingsFragment_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      PrefGeneralSettingsFragment_MembersInjector.injectContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      return instance;
    }
  }

  private static final class PrefDeveloperModeFragmentSubcomponentFactory implements  FragmentModule_PrefDeveloperModeFragment$app_chinaRelease.PrefDeveloperModeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefDeveloperModeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PrefDeveloperModeFragment$app_chinaRelease.PrefDeveloperModeFragmentSubcomponent create(
        PrefDeveloperModeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PrefDeveloperModeFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PrefDeveloperModeFragmentSubcomponentImpl implements  FragmentModule_PrefDeveloperModeFragment$app_chinaRelease.PrefDeveloperModeFragmentSubcomponent {
    private final PrefDeveloperModeFragmentSubcomponentImpl prefDeveloperModeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PrefDeveloperModeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PrefDeveloperModeFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PrefDeveloperModeFragment fragment) {
      injectPrefDeveloperModeFragment(fragment);
    }

    /**
     * Only three members are set, and the DbDumper comes from dbDumperProvider on each injection.
     */
    private PrefDeveloperModeFragment injectPrefDeveloperModeFragment(
        PrefDeveloperModeFragment instance) {
      PrefDeveloperModeFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      PrefDeveloperModeFragment_MembersInjector.injectLoginInfoManager(instance, appComponentImpl.loginInfoManagerProvider.get());
      PrefDeveloperModeFragment_MembersInjector.injectDbDumper(instance, appComponentImpl.dbDumperProvider.get());
      return instance;
    }
  }

  private static final class PrefDeletionSettingsFragmentSubcomponentFactory implements  FragmentModule_PrefDeletionSettingsFragment.PrefDeletionSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefDeletionSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PrefDeletionSettingsFragment.PrefDeletionSettingsFragmentSubcomponent create(
        PrefDeletionSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PrefDeletionSettingsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * The only state is the AppComponentImpl reference. The fragment passed to the constructor is
   * not kept.
   */
  private static final class PrefDeletionSettingsFragmentSubcomponentImpl implements  FragmentModule_PrefDeletionSettingsFragment.PrefDeletionSettingsFragmentSubcomponent {
    private final PrefDeletionSettingsFragmentSubcomponentImpl prefDeletionSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PrefDeletionSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PrefDeletionSettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PrefDeletionSettingsFragment fragment) {
      injectPrefDeletionSettingsFragment(fragment);
    }

    /**
     * As in the activity injector, the base members (DaggerFragment's injector, then
     * BaseFragment's three members) are set before this fragment's own preference manager. All
     * five are set before the instance is returned.
     */
    private PrefDeletionSettingsFragment injectPrefDeletionSettingsFragment(
        PrefDeletionSettingsFragment instance) {
      // dispatchingAndroidInjectorOfObject() is called on every injection rather than being cached
      // in this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      PrefDeletionSettingsFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class PrefCacheFragmentSubcomponentFactory implements  FragmentModule_PrefCacheFragment$app_chinaRelease.PrefCacheFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefCacheFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PrefCacheFragment$app_chinaRelease.PrefCacheFragmentSubcomponent create(
        PrefCacheFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PrefCacheFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PrefCacheFragmentSubcomponentImpl implements  FragmentModule_PrefCacheFragment$app_chinaRelease.PrefCacheFragmentSubcomponent {
    private final PrefCacheFragmentSubcomponentImpl prefCacheFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PrefCacheFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PrefCacheFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PrefCacheFragment fragment) {
      injectPrefCacheFragment(fragment);
    }

    /**
     * Two members are set: the thumb cache manager, and the preference manager under the name
     * prefManager.
     */
    private PrefCacheFragment injectPrefCacheFragment(PrefCacheFragment instance) {
      PrefCacheFragment_MembersInjector.injectThumbCacheManager(instance, appComponentImpl.thumbCacheManagerProvider.get());
      PrefCacheFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class PhotoSortSettingsFragmentSubcomponentFactory implements  FragmentModule_PhotoSortSettingsDialog$app_chinaRelease.PhotoSortSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PhotoSortSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PhotoSortSettingsDialog$app_chinaRelease.PhotoSortSettingsFragmentSubcomponent create(
        PhotoSortSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PhotoSortSettingsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PhotoSortSettingsFragmentSubcomponentImpl implements  FragmentModule_PhotoSortSettingsDialog$app_chinaRelease.PhotoSortSettingsFragmentSubcomponent {
    private final PhotoSortSettingsFragmentSubcomponentImpl photoSortSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PhotoSortSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoSortSettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PhotoSortSettingsFragment fragment) {
      injectPhotoSortSettingsFragment(fragment);
    }

    /**
     * Only the Android injector is set here. This dialog fragment gets no BaseFragment members,
     * unlike PrefDeletionSettingsFragment.
     */
    private PhotoSortSettingsFragment injectPhotoSortSettingsFragment(
        PhotoSortSettingsFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class PhotoInfoActivitySubcomponentFactory implements  ActivityBindingModule_PhotoInfoActivity.PhotoInfoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PhotoInfoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PhotoInfoActivity.PhotoInfoActivitySubcomponent create(
        PhotoInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PhotoInfoActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Unlike the fragment subcomponents, this one builds its own provider chain in the constructor,
   * so that work runs once per create call.
   */
  private static final class PhotoInfoActivitySubcomponentImpl implements  ActivityBindingModule_PhotoInfoActivity.PhotoInfoActivitySubcomponent {
    private final PhotoInfoActivitySubcomponentImpl photoInfoActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * These providers belong to this subcomponent instance and are filled in by initialize from
     * the constructor. They are not shared with AppComponentImpl or with the photo chooser
     * subcomponent, which builds its own pair.
     */
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private PhotoInfoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoInfoActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // initialize has to run after appComponentImpl is assigned, because it reads that
      // component's providers.
      this.initialize(activity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      // Each call builds a new LogoutCleanHelper around the provider, not around an instance, so
      // creating the helper does not itself call get() on logoutCleanHelperImplProvider.
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    private PeopleAdapter peopleAdapter() {
      // Each call returns a new PeopleAdapter, so every injected PhotoInfoActivity gets its own
      // adapter. It is built from the application and from the thumb binding helper that
      // AppComponentImpl supplies.
      return new PeopleAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhotoInfoActivity activity) {
      // The AmeDefectHelper provider is assigned here, before the next line, because
      // LogoutCleanHelperImpl's factory takes ameDefectHelperProvider as an argument and reads the
      // field's value at call time. Swapping the two statements would hand that factory a null
      // provider.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw (Provider) cast drops the type argument of applicationProvider, so the compiler
      // does not check it against the parameter the factory declares. The unchecked suppression on
      // this method silences that warning, and no type check happens here at run time either.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(PhotoInfoActivity activity) {
      injectPhotoInfoActivity(activity);
    }

    /**
     * Members are set in superclass-first order: the Android injector, then BaseActivity's
     * members, then PhotoInfoActivity's adapter. get() and the helper methods run again on every
     * injection. Whether two activities receive the same object depends on how each
     * AppComponentImpl provider is built.
     */
    private PhotoInfoActivity injectPhotoInfoActivity(PhotoInfoActivity instance) {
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
      // This uses the subcomponent-local helper rather than an AppComponentImpl binding, so it
      // sees this subcomponent's ameDefectHelperProvider chain.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      PhotoInfoActivity_MembersInjector.injectMPeopleAdapter(instance, peopleAdapter());
      return instance;
    }
  }

  /**
   * Built like PhotoInfoActivitySubcomponentImpl, with its own AmeDefectHelper and
   * LogoutCleanHelperImpl providers created at construction.
   */
  private static final class PhotoChooserActivitySubcomponentImpl implements  ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent {
    private final PhotoChooserActivitySubcomponentImpl photoChooserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * These providers are this subcomponent's own chain, built in initialize and separate from the
     * ones PhotoInfoActivitySubcomponentImpl creates.
     */
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private PhotoChooserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoChooserActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // appComponentImpl is assigned first because initialize dereferences it for every provider
      // it builds.
      this.initialize(activity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhotoChooserActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // This uses the same order as PhotoInfoActivitySubcomponentImpl: ameDefectHelperProvider
      // must be set before this factory call reads it. The raw Provider cast skips the
      // compile-time check of the application provider's type.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(PhotoChooserActivity activity) {
      injectPhotoChooserActivity(activity);
    }

  }

}
