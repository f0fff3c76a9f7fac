package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserActivity;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserActivity_MembersInjector;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserAdapter;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationActivity;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity;
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity_MembersInjector;
import com.zalvono.projectkailash.ui.album.AddToAlbumAdapter;
import com.zalvono.projectkailash.ui.album.AddToAlbumFragment;
import com.zalvono.projectkailash.ui.album.AddToAlbumFragment_MembersInjector;
import com.zalvono.projectkailash.ui.album.AlbumContentActivity;
import com.zalvono.projectkailash.ui.album.AlbumContentActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one factory and one implementation per injected screen. Each factory builds a fresh
 * subcomponent for a single activity or fragment instance, and the subcomponent reads shared
 * bindings from the AppComponentImpl it was handed.
 */
public final class DaggerAppComponent {
  private static final class AccountPermissionActivitySubcomponentImpl
      implements ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent {
    private Provider<AmeDefectHelper> ameDefectHelperProvider;
  }

  private static final class AddToAlbumActivitySubcomponentFactory
      implements ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddToAlbumActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent create(
        AddToAlbumActivity instance) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null. A null screen is
      // therefore rejected here, before any providers are wired for it.
      Preconditions.checkNotNull(instance);
      return new AddToAlbumActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class AddToAlbumActivitySubcomponentImpl
      implements ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent {
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference kept as a field, in the same shape as the other subcomponents in this class.
     */
    private final AddToAlbumActivitySubcomponentImpl addToAlbumActivitySubcomponentImpl = this;

    private AddToAlbumActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AddToAlbumActivity addToAlbumActivity) {
      this.appComponentImpl = appComponentImpl;

      // Providers must be assigned before inject() can run. The constructor is the only place
      // initialize() is called, so every created subcomponent is fully wired.
      initialize(addToAlbumActivity);
    }

    /**
     * Builds a new LogoutCleanHelper on each call. Every injected activity gets its own wrapper,
     * while the subcomponent's provider is shared among them. The provider itself is passed, not a
     * built implementation.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    private void initialize(final AddToAlbumActivity addToAlbumActivity) {
      // This must be assigned before logoutCleanHelperImplProvider on the next statement, because
      // that factory captures this field's current value. Swapping the two lines would hand it
      // null. The factory is not wrapped in a caching provider, so each get() builds a new
      // AmeDefectHelper.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);

      // The raw Provider cast lets the application provider pass where the factory declares a
      // different generic type. It compiles only with an unchecked warning, so a real type
      // mismatch would show up at runtime, when the provided value is used. Argument order must
      // match the factory's parameter list exactly.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(AddToAlbumActivity instance) {
      injectAddToAlbumActivity(instance);
    }

    /**
     * Members are set in class-hierarchy order: the Android injector first, then the BaseActivity
     * fields, then the fields declared on AddToAlbumActivity. Each provider's get() runs now,
     * during injection. Whether the result is a shared or new object depends on how that provider
     * is scoped in AppComponentImpl. Returns the same instance it was given.
     */
    private AddToAlbumActivity injectAddToAlbumActivity(AddToAlbumActivity instance) {
      // Gives the activity the dispatching injector, so fragments it hosts can request their own
      // subcomponents.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // Several values come from methods on AppComponentImpl rather than from provider fields.
      // Whether those build a new object per injection is decided there.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // Uses this subcomponent's own helper, because the implementation it wraps depends on
      // providers created in initialize().
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      // Set after all BaseActivity members, so the subclass fields are the last ones written.
      AddToAlbumActivity_MembersInjector.injectFirebaseAnalyticsUtil(instance, appComponentImpl.firebaseAnalyticsUtil());
      AddToAlbumActivity_MembersInjector.injectUpgradeGen2PreferenceManager(instance, appComponentImpl.upgradeGen2PreferenceManager());
      return instance;
    }
  }

  private static final class AddToAlbumFragmentSubcomponentFactory
      implements FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddToAlbumFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent create(
        AddToAlbumFragment instance) {
      // Same null rule as the activity factories. A null fragment never reaches the subcomponent
      // constructor.
      Preconditions.checkNotNull(instance);
      return new AddToAlbumFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class AddToAlbumFragmentSubcomponentImpl
      implements FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AddToAlbumFragmentSubcomponentImpl addToAlbumFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored and no providers are prepared. Everything this
     * subcomponent injects comes from AppComponentImpl or is built during inject.
     */
    private AddToAlbumFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddToAlbumFragment addToAlbumFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A new adapter per injection. Two fragments, or one fragment injected twice, never share an
     * adapter. The application is read directly from a field, and user settings are resolved when
     * the adapter is built.
     */
    private AddToAlbumAdapter addToAlbumAdapter() {
      return new AddToAlbumAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper(), appComponentImpl.userSettingsManagerProvider.get());
    }

    @Override
    public void inject(AddToAlbumFragment instance) {
      injectAddToAlbumFragment(instance);
    }

    /**
     * Order mirrors the fragment's class hierarchy: DaggerFragment's injector, then the
     * BaseFragment fields, then the fragment's own adapter.
     */
    private AddToAlbumFragment injectAddToAlbumFragment(AddToAlbumFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      // The adapter is created on this call, so it exists only once injection has run.
      AddToAlbumFragment_MembersInjector.injectMAdapter(instance, addToAlbumAdapter());
      return instance;
    }
  }

  private static final class AlbumChooserActivitySubcomponentFactory
      implements ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumChooserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent create(
        AlbumChooserActivity instance) {
      // Null activities are rejected before a subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new AlbumChooserActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class AlbumChooserActivitySubcomponentImpl
      implements ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent {
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private final AlbumChooserActivitySubcomponentImpl albumChooserActivitySubcomponentImpl = this;

    private AlbumChooserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlbumChooserActivity albumChooserActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(albumChooserActivity);
    }

    /**
     * Same per-call construction as in the other activity subcomponents. Each injection gets a new
     * LogoutCleanHelper over this subcomponent's provider.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Only the thumb binding helper is needed here. A new AlbumChooserAdapter is created for each
     * injection.
     */
    private AlbumChooserAdapter albumChooserAdapter() {
      return new AlbumChooserAdapter(appComponentImpl.thumbBindingHelper());
    }

    private void initialize(final AlbumChooserActivity albumChooserActivity) {
      // Must precede the next assignment, which captures this provider field. Reversing them would
      // pass null into the LogoutCleanHelperImpl factory.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);

      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(AlbumChooserActivity instance) {
      injectAlbumChooserActivity(instance);
    }

    /**
     * Same base-class sequence as the other activities. It ends with the activity's own adapter,
     * built fresh for this instance.
     */
    private AlbumChooserActivity injectAlbumChooserActivity(AlbumChooserActivity instance) {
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
      AlbumChooserActivity_MembersInjector.injectMAdapter(instance, albumChooserAdapter());
      return instance;
    }
  }

  private static final class AlbumConfigurationActivitySubcomponentFactory
      implements ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumConfigurationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent create(
        AlbumConfigurationActivity instance) {
      // Null activities are rejected before any provider wiring happens.
      Preconditions.checkNotNull(instance);
      return new AlbumConfigurationActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class AlbumConfigurationActivitySubcomponentImpl
      implements ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent {
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private final AlbumConfigurationActivitySubcomponentImpl albumConfigurationActivitySubcomponentImpl = this;

    private AlbumConfigurationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlbumConfigurationActivity albumConfigurationActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(albumConfigurationActivity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * The ordering rule is the same as in the other activity subcomponents:
     * ameDefectHelperProvider is set first because the LogoutCleanHelperImpl factory takes it as
     * an argument.
     */
    private void initialize(final AlbumConfigurationActivity albumConfigurationActivity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);

      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(AlbumConfigurationActivity instance) {
      injectAlbumConfigurationActivity(instance);
    }

    /**
     * The base-class fields are followed by the album repository, which is the only member
     * specific to AlbumConfigurationActivity.
     */
    private AlbumConfigurationActivity injectAlbumConfigurationActivity(AlbumConfigurationActivity instance) {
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
      // The repository is resolved from AppComponentImpl at injection time. It comes from the
      // application-level graph rather than from this subcomponent.
      AlbumConfigurationActivity_MembersInjector.injectAlbumRepo(instance, appComponentImpl.albumRepositoryProvider.get());
      return instance;
    }
  }

  private static final class AlbumContentActivitySubcomponentFactory
      implements ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumContentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent create(
        AlbumContentActivity instance) {
      // Null activities are rejected here, so the subcomponent always has a non-null activity when
      // built.
      Preconditions.checkNotNull(instance);
      return new AlbumContentActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class AlbumContentActivitySubcomponentImpl
      implements ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Follows the same order as the other activities: the Android injector, then all BaseActivity
     * members, then the activity's own adapter as the last field set.
     */
    private AlbumContentActivity injectAlbumContentActivity(AlbumContentActivity instance) {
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
      // The logout helper is supplied by this subcomponent, not taken directly from
      // AppComponentImpl.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      AlbumContentActivity_MembersInjector.injectMAdapter(instance, albumContentAdapter());
      return instance;
    }
  }
}
