package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.KailashApp;
import com.zalvono.projectkailash.KailashApp_MembersInjector;
import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver;
import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver_MembersInjector;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserActivity;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserActivity_MembersInjector;
import com.zalvono.projectkailash.appwidget.albums.configuration.PeopleChooserAdapter;
import com.zalvono.projectkailash.datasource.ThumbCacheManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributor;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.album.AlbumAdapter;
import com.zalvono.projectkailash.ui.album.AlbumContentActivity;
import com.zalvono.projectkailash.ui.album.AlbumContentAdapter;
import com.zalvono.projectkailash.ui.album.AlbumFragment;
import com.zalvono.projectkailash.ui.album.AlbumFragment_MembersInjector;
import com.zalvono.projectkailash.ui.album.SmartAlbumCoverAdapter;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.main.AlbumOwnerChangedDialog;
import com.zalvono.projectkailash.ui.main.AlbumOwnerChangedDialog_MembersInjector;
import com.zalvono.projectkailash.ui.settings.AlbumSortSettingsFragment;
import com.zalvono.projectkailash.ui.wizard.WizardHelper;
import com.zalvono.projectkailash.upload.ProviderManager;
import com.zalvono.projectkailash.upload.UploadCountParam;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.UploadTaskConverter;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator;
import com.zalvono.projectkailash.util.LanguageCheckHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the application component and one subcomponent/factory pair per injected Android class.
 * Every subcomponent reads shared providers straight from the AppComponentImpl it was built with.
 */
public final class DaggerAppComponent {
  /**
   * Application-wide graph. Subcomponents reach into these provider fields directly, so renaming
   * or removing one affects every subcomponent that references it.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<ConnectionManager> connectionManagerProvider;

    private Provider<KWatcherSettings> kWatcherSettingsProvider;

    private Provider<LanguageCheckHelper> languageCheckHelperProvider;

    private Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider;

    private Provider<PeriodUserDataHelper> periodUserDataHelperProvider;

    private Provider<ProviderManager> providerManagerProvider;

    private Provider<ThumbCacheManager> thumbCacheManagerProvider;

    private Provider<ThumbContributor> thumbContributorProvider;

    private Provider<UploadCountParam> uploadCountParamProvider;

    private Provider<UploadIconStateMediator> uploadIconStateMediatorProvider;

    private Provider<UploadTaskConverter> uploadTaskConverterProvider;

    private Provider<UploadTaskManager> uploadTaskManagerProvider;

    private Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

    private Provider<WizardHelper> wizardHelperProvider;

    @Override
    public void inject(KailashApp app) {
      injectKailashApp(app);
    }

    /**
     * Superclass members are set first (the DaggerApplication injector), then KailashApp's own
     * fields. Each field gets whatever its provider or factory method returns at the moment this
     * runs.
     */
    private KailashApp injectKailashApp(KailashApp instance) {
      // The Android injector is set before any app field, so it is already in place once the app's
      // own fields are filled.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      KailashApp_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
      KailashApp_MembersInjector.injectLanguageCheckHelper(instance, languageCheckHelperProvider.get());
      KailashApp_MembersInjector.injectThumbCacheManager(instance, thumbCacheManagerProvider.get());
      KailashApp_MembersInjector.injectUserSettingsQueryHelper(instance, userSettingsQueryHelperProvider.get());
      KailashApp_MembersInjector.injectWizardHelper(instance, wizardHelperProvider.get());
      KailashApp_MembersInjector.injectPeriodUserDataHelper(instance, periodUserDataHelperProvider.get());
      KailashApp_MembersInjector.injectMobileCompatibilityManager(instance, mobileCompatibilityManagerProvider.get());
      KailashApp_MembersInjector.injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
      KailashApp_MembersInjector.injectUploadIconStateMediator(instance, uploadIconStateMediatorProvider.get());
      KailashApp_MembersInjector.injectTaskConverter(instance, uploadTaskConverterProvider.get());
      KailashApp_MembersInjector.injectUploadNotificationConfig(instance, uploadNotificationConfig());
      KailashApp_MembersInjector.injectKNotificationConfig(instance, kNotificationConfig());
      KailashApp_MembersInjector.injectKWatcherSettings(instance, kWatcherSettingsProvider.get());
      KailashApp_MembersInjector.injectKMediaWatcherEventCallback(instance, kMediaWatcherEventCallback());
      KailashApp_MembersInjector.injectProviderManager(instance, providerManagerProvider.get());
      KailashApp_MembersInjector.injectUploadCountParam(instance, uploadCountParamProvider.get());
      KailashApp_MembersInjector.injectThumbContributor(instance, thumbContributorProvider.get());
      return instance;
    }
  }

  /**
   * Built once per receiver injection. It keeps only the parent component, not the receiver it was
   * created for.
   */
  private static final class AlbumsWidgetReceiverSubcomponentImpl implements BroadcastReceiverModule_AlbumsWidgetReceiver.AlbumsWidgetReceiverSubcomponent {
    private final AlbumsWidgetReceiverSubcomponentImpl albumsWidgetReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The receiver argument is accepted to match the factory's create signature but is not stored.
     */
    private AlbumsWidgetReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlbumsWidgetReceiver receiver) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlbumsWidgetReceiver receiver) {
      injectAlbumsWidgetReceiver(receiver);
    }

    private AlbumsWidgetReceiver injectAlbumsWidgetReceiver(
        AlbumsWidgetReceiver instance) {
      // Every dependency comes from the parent component, so the receiver shares those bindings
      // with the rest of the app.
      AlbumsWidgetReceiver_MembersInjector.injectAlbumsWidgetRepo(instance, appComponentImpl.albumsWidgetRepoProvider.get());
      AlbumsWidgetReceiver_MembersInjector.injectPreferenceManager(instance, appComponentImpl.albumsPreferenceManager());
      AlbumsWidgetReceiver_MembersInjector.injectPeriodUserDataHelper(instance, appComponentImpl.periodUserDataHelperProvider.get());
      return instance;
    }
  }

  private static final class AlbumsWidgetReceiverSubcomponentFactory implements BroadcastReceiverModule_AlbumsWidgetReceiver.AlbumsWidgetReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumsWidgetReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each call builds a new subcomponent, one per receiver being injected.
     */
    @Override
    public BroadcastReceiverModule_AlbumsWidgetReceiver.AlbumsWidgetReceiverSubcomponent create(AlbumsWidgetReceiver receiver) {
      // A null receiver fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(receiver);
      return new AlbumsWidgetReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  private static final class AlbumSortSettingsFragmentSubcomponentImpl implements FragmentModule_AlbumSortSettingsDialog$app_chinaRelease.AlbumSortSettingsFragmentSubcomponent {
    private final AlbumSortSettingsFragmentSubcomponentImpl albumSortSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AlbumSortSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlbumSortSettingsFragment albumSortSettingsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlbumSortSettingsFragment fragment) {
      injectAlbumSortSettingsFragment(fragment);
    }

    /**
     * Only the Android injector is set. The fragment declares no other injected members here.
     */
    private AlbumSortSettingsFragment injectAlbumSortSettingsFragment(
        AlbumSortSettingsFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class AlbumSortSettingsFragmentSubcomponentFactory implements FragmentModule_AlbumSortSettingsDialog$app_chinaRelease.AlbumSortSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumSortSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_AlbumSortSettingsDialog$app_chinaRelease.AlbumSortSettingsFragmentSubcomponent create(
        AlbumSortSettingsFragment albumSortSettingsDialog) {
      // Rejects a null fragment up front, so the subcomponent is never built without one.
      Preconditions.checkNotNull(albumSortSettingsDialog);
      return new AlbumSortSettingsFragmentSubcomponentImpl(appComponentImpl, albumSortSettingsDialog);
    }
  }

  /**
   * Unlike the dialog and receiver subcomponents, this one keeps its own providers. They are
   * created once per subcomponent in initialize and are not shared with other activities'
   * subcomponents.
   */
  private static final class AlbumPeopleChooserActivitySubcomponentImpl implements ActivityBindingModule_AlbumPeopleChooserActivity.AlbumPeopleChooserActivitySubcomponent {
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AlbumPeopleChooserActivitySubcomponentImpl albumPeopleChooserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AlbumPeopleChooserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlbumPeopleChooserActivity activity) {
      this.appComponentImpl = appComponentImpl;
      // Must run after appComponentImpl is assigned, because initialize reads the parent's
      // provider fields. Called earlier, it would dereference null.
      initialize(activity);
    }

    /**
     * Each call constructs a new LogoutCleanHelper. It is handed the Impl provider itself rather
     * than an already built Impl.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * A new adapter is built per call, so each injected activity gets its own instance.
     */
    private PeopleChooserAdapter peopleChooserAdapter() {
      return new PeopleChooserAdapter(appComponentImpl.thumbBindingHelper());
    }

    private void initialize(final AlbumPeopleChooserActivity activity) {
      // Must be assigned before the next line. The logout Impl factory takes this provider as an
      // argument, and reversing the two lines would pass null.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(AlbumPeopleChooserActivity activity) {
      injectAlbumPeopleChooserActivity(activity);
    }

    /**
     * Order follows the class hierarchy: the DaggerAppCompatActivity injector first, then
     * BaseActivity members, then this activity's own adapter and repository.
     */
    private AlbumPeopleChooserActivity injectAlbumPeopleChooserActivity(
        AlbumPeopleChooserActivity instance) {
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
      // Uses this subcomponent's logout helper, which depends on the per-subcomponent providers
      // set up in initialize rather than on an app-level binding.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      // Gets a fresh adapter from peopleChooserAdapter(), not a shared one.
      AlbumPeopleChooserActivity_MembersInjector.injectMAdapter(instance, peopleChooserAdapter());
      AlbumPeopleChooserActivity_MembersInjector.injectAlbumRepo(instance, appComponentImpl.albumRepositoryProvider.get());
      return instance;
    }
  }

  private static final class AlbumPeopleChooserActivitySubcomponentFactory implements ActivityBindingModule_AlbumPeopleChooserActivity.AlbumPeopleChooserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumPeopleChooserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AlbumPeopleChooserActivity.AlbumPeopleChooserActivitySubcomponent create(
        AlbumPeopleChooserActivity albumPeopleChooserActivity) {
      // A null activity is rejected with a NullPointerException before the subcomponent and its
      // providers are created.
      Preconditions.checkNotNull(albumPeopleChooserActivity);
      return new AlbumPeopleChooserActivitySubcomponentImpl(appComponentImpl, albumPeopleChooserActivity);
    }
  }

  private static final class AlbumOwnerChangedDialogSubcomponentImpl implements FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease.AlbumOwnerChangedDialogSubcomponent {
    private final AlbumOwnerChangedDialogSubcomponentImpl albumOwnerChangedDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AlbumOwnerChangedDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlbumOwnerChangedDialog dialog) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlbumOwnerChangedDialog dialog) {
      injectAlbumOwnerChangedDialog(dialog);
    }

    /**
     * Superclass injector first, then the dialog's own wizard helper and connection manager, both
     * taken from the parent component.
     */
    private AlbumOwnerChangedDialog injectAlbumOwnerChangedDialog(
        AlbumOwnerChangedDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      AlbumOwnerChangedDialog_MembersInjector.injectWizardHelper(instance, appComponentImpl.wizardHelperProvider.get());
      AlbumOwnerChangedDialog_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      return instance;
    }
  }

  private static final class AlbumOwnerChangedDialogSubcomponentFactory implements FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease.AlbumOwnerChangedDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumOwnerChangedDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease.AlbumOwnerChangedDialogSubcomponent create(
        AlbumOwnerChangedDialog albumOwnerChangedDialog) {
      // Null dialogs are refused here, so inject is never reached through this factory with a
      // missing target.
      Preconditions.checkNotNull(albumOwnerChangedDialog);
      return new AlbumOwnerChangedDialogSubcomponentImpl(appComponentImpl, albumOwnerChangedDialog);
    }
  }

  private static final class AlbumFragmentSubcomponentImpl implements FragmentModule_AlbumFragment$app_chinaRelease.AlbumFragmentSubcomponent {
    private final AlbumFragmentSubcomponentImpl albumFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AlbumFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlbumFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new cover adapter on every call. albumAdapter relies on this, so each AlbumAdapter
     * gets its own nested cover adapter.
     */
    private SmartAlbumCoverAdapter smartAlbumCoverAdapter() {
      return new SmartAlbumCoverAdapter(appComponentImpl.thumbBindingHelper(), appComponentImpl.firebaseAnalyticsHelper());
    }

    /**
     * Assembles the full adapter chain per call. One injection yields one AlbumAdapter holding one
     * SmartAlbumCoverAdapter.
     */
    private AlbumAdapter albumAdapter() {
      return new AlbumAdapter(appComponentImpl.preferenceManagerProvider.get(), appComponentImpl.thumbBindingHelper(), smartAlbumCoverAdapter());
    }

    @Override
    public void inject(AlbumFragment fragment) {
      injectAlbumFragment(fragment);
    }

    /**
     * Android injector first, then BaseFragment members, then the fragment's own adapter, matching
     * the superclass-to-subclass order.
     */
    private AlbumFragment injectAlbumFragment(AlbumFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      // The adapter is built fresh for each fragment instance injected.
      AlbumFragment_MembersInjector.injectMAdapter(instance, albumAdapter());
      return instance;
    }
  }

  private static final class AlbumFragmentSubcomponentFactory implements FragmentModule_AlbumFragment$app_chinaRelease.AlbumFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_AlbumFragment$app_chinaRelease.AlbumFragmentSubcomponent create(AlbumFragment albumFragment) {
      // Rejects a null fragment before any subcomponent exists.
      Preconditions.checkNotNull(albumFragment);
      return new AlbumFragmentSubcomponentImpl(appComponentImpl, albumFragment);
    }
  }

  /**
   * Keeps its own AmeDefectHelper and logout Impl providers, built the same way as in the people
   * chooser subcomponent. A change to one wiring likely needs the same change in the other.
   */
  private static final class AlbumContentActivitySubcomponentImpl implements ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent {
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AlbumContentActivitySubcomponentImpl albumContentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AlbumContentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlbumContentActivity activity) {
      this.appComponentImpl = appComponentImpl;
      // Depends on appComponentImpl already being set, since initialize reads the parent's
      // providers.
      initialize(activity);
    }

    /**
     * Each call creates a new helper wrapping this subcomponent's Impl provider.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * A new content adapter per call. Selection mode and user settings come from the parent's
     * providers at call time.
     */
    private AlbumContentAdapter albumContentAdapter() {
      return new AlbumContentAdapter(appComponentImpl.selectionModeManagerProvider.get(), appComponentImpl.thumbBindingHelper(), appComponentImpl.userSettingsManagerProvider.get(), appComponentImpl.imageOwnerHelper());
    }

    private void initialize(final AlbumContentActivity activity) {
      // Has to be assigned before logoutCleanHelperImplProvider on the next line, which takes it
      // as an argument.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    /**
     * Delegates to the member-injection method for this activity.
     */
    @Override
    public void inject(AlbumContentActivity activity) {
      injectAlbumContentActivity(activity);
    }

  }
}
