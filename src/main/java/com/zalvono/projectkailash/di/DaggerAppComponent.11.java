package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.appwidget.common.FrameStyleChooserActivity;
import com.zalvono.projectkailash.freeupspace.FreeUpCompleteFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpEasyModeFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpPathAdapter;
import com.zalvono.projectkailash.freeupspace.FreeUpPathPickerFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpPathPickerFragment_MembersInjector;
import com.zalvono.projectkailash.freeupspace.FreeUpPreviewFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpPreviewFragment_MembersInjector;
import com.zalvono.projectkailash.freeupspace.FreeUpSortDialogFragment;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.folder.FolderAdapter;
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity;
import com.zalvono.projectkailash.ui.folder.FolderChooserAdapter;
import com.zalvono.projectkailash.ui.folder.FolderContentActivity;
import com.zalvono.projectkailash.ui.folder.FolderFragment;
import com.zalvono.projectkailash.ui.folder.FolderFragment_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the wiring for one app component: per-screen subcomponent factories and the subcomponents
 * that fill a fragment's or activity's fields from AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Each create call builds a new subcomponent bound to the shared AppComponentImpl. Nothing is
   * cached between calls.
   */
  private static final class FreeUpSortDialogFragmentSubcomponentFactory implements FragmentModule_FreeUpSortDialogFragment$app_chinaRelease.FreeUpSortDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeUpSortDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_FreeUpSortDialogFragment$app_chinaRelease.FreeUpSortDialogFragmentSubcomponent create(FreeUpSortDialogFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new FreeUpSortDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class FreeUpPreviewFragmentSubcomponentFactory implements FragmentModule_FreeUpPreviewFragment$app_chinaRelease.FreeUpPreviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeUpPreviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_FreeUpPreviewFragment$app_chinaRelease.FreeUpPreviewFragmentSubcomponent create(FreeUpPreviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FreeUpPreviewFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class FreeUpPathPickerFragmentSubcomponentFactory implements FragmentModule_FreeUpPathPickerFragment$app_chinaRelease.FreeUpPathPickerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeUpPathPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_FreeUpPathPickerFragment$app_chinaRelease.FreeUpPathPickerFragmentSubcomponent create(FreeUpPathPickerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FreeUpPathPickerFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class FreeUpEasyModeFragmentSubcomponentFactory implements FragmentModule_FreeUpEasyModeFragment$app_chinaRelease.FreeUpEasyModeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeUpEasyModeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_FreeUpEasyModeFragment$app_chinaRelease.FreeUpEasyModeFragmentSubcomponent create(FreeUpEasyModeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FreeUpEasyModeFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class FreeUpCompleteFragmentSubcomponentFactory implements FragmentModule_FreeUpCompleteFragment$app_chinaRelease.FreeUpCompleteFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeUpCompleteFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_FreeUpCompleteFragment$app_chinaRelease.FreeUpCompleteFragmentSubcomponent create(FreeUpCompleteFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FreeUpCompleteFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class FrameStyleChooserActivitySubcomponentFactory implements ActivityBindingModule_FrameStyleChooserActivity.FrameStyleChooserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FrameStyleChooserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_FrameStyleChooserActivity.FrameStyleChooserActivitySubcomponent create(FrameStyleChooserActivity activity) {
      // A null activity is rejected here, so initialize() never runs with null.
      Preconditions.checkNotNull(activity);
      return new FrameStyleChooserActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class FolderFragmentSubcomponentFactory implements FragmentModule_FolderFragment$app_chinaRelease.FolderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FolderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_FolderFragment$app_chinaRelease.FolderFragmentSubcomponent create(FolderFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FolderFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class FolderContentActivitySubcomponentFactory implements ActivityBindingModule_FolderContentActivity.FolderContentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FolderContentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_FolderContentActivity.FolderContentActivitySubcomponent create(FolderContentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FolderContentActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects pref and thumbBindingHelper from the app component, after the Android injector.
   */
  private static final class FreeUpPreviewFragmentSubcomponentImpl implements FragmentModule_FreeUpPreviewFragment$app_chinaRelease.FreeUpPreviewFragmentSubcomponent {
    private final FreeUpPreviewFragmentSubcomponentImpl freeUpPreviewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FreeUpPreviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FreeUpPreviewFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FreeUpPreviewFragment fragment) {
      injectFreeUpPreviewFragment(fragment);
    }

    /**
     * The Android injector goes in first, then the screen's own fields. Each value comes from
     * AppComponentImpl at the moment inject runs, not when the subcomponent was built.
     */
    private FreeUpPreviewFragment injectFreeUpPreviewFragment(FreeUpPreviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      FreeUpPreviewFragment_MembersInjector.injectPref(instance, appComponentImpl.freeUpPreference());
      FreeUpPreviewFragment_MembersInjector.injectThumbBindingHelper(instance, appComponentImpl.thumbBindingHelper());
      return instance;
    }
  }

  private static final class FreeUpPathPickerFragmentSubcomponentImpl implements FragmentModule_FreeUpPathPickerFragment$app_chinaRelease.FreeUpPathPickerFragmentSubcomponent {
    private final FreeUpPathPickerFragmentSubcomponentImpl freeUpPathPickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FreeUpPathPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FreeUpPathPickerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FreeUpPathPickerFragment fragment) {
      injectFreeUpPathPickerFragment(fragment);
    }

    private FreeUpPathPickerFragment injectFreeUpPathPickerFragment(FreeUpPathPickerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each injection gets its own FreeUpPathAdapter. The adapter is never shared between
      // fragment instances.
      FreeUpPathPickerFragment_MembersInjector.injectMAdapter(instance, new FreeUpPathAdapter());
      return instance;
    }
  }

  private static final class FreeUpEasyModeFragmentSubcomponentImpl implements FragmentModule_FreeUpEasyModeFragment$app_chinaRelease.FreeUpEasyModeFragmentSubcomponent {
    private final FreeUpEasyModeFragmentSubcomponentImpl freeUpEasyModeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FreeUpEasyModeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FreeUpEasyModeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FreeUpEasyModeFragment fragment) {
      injectFreeUpEasyModeFragment(fragment);
    }

    /**
     * Only the Android injector is set for this fragment.
     */
    private FreeUpEasyModeFragment injectFreeUpEasyModeFragment(FreeUpEasyModeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class FreeUpCompleteFragmentSubcomponentImpl implements FragmentModule_FreeUpCompleteFragment$app_chinaRelease.FreeUpCompleteFragmentSubcomponent {
    private final FreeUpCompleteFragmentSubcomponentImpl freeUpCompleteFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FreeUpCompleteFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FreeUpCompleteFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FreeUpCompleteFragment fragment) {
      injectFreeUpCompleteFragment(fragment);
    }

    /**
     * Only the Android injector is set for this fragment.
     */
    private FreeUpCompleteFragment injectFreeUpCompleteFragment(FreeUpCompleteFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Each subcomponent keeps its own LogoutCleanHelperImpl and AmeDefectHelper providers, built in
   * initialize(). All other dependencies are read from AppComponentImpl.
   */
  private static final class FrameStyleChooserActivitySubcomponentImpl implements ActivityBindingModule_FrameStyleChooserActivity.FrameStyleChooserActivitySubcomponent {
    private final FrameStyleChooserActivitySubcomponentImpl frameStyleChooserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private FrameStyleChooserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FrameStyleChooserActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);
    }

    /**
     * Builds a new LogoutCleanHelper on every call and gives it the provider rather than a built
     * LogoutCleanHelperImpl. No two injections share the same wrapper.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Runs once from the constructor, so both providers are ready before any inject call reaches
     * logoutCleanHelper(). The raw (Provider) cast on the application provider is unchecked, which
     * is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FrameStyleChooserActivity activity) {
      // Must stay first: its result is passed to the LogoutCleanHelperImpl factory on the next
      // line. If the two lines are swapped, that factory receives a null provider.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The helper provider is built from a plain factory with no caching wrapper, so each get()
      // on it builds a new LogoutCleanHelperImpl from the current app-level providers.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(FrameStyleChooserActivity activity) {
      injectFrameStyleChooserActivity(activity);
    }

    /**
     * Values read through .get() are fetched at inject time. Whether two activities get the same
     * object depends on how AppComponentImpl scopes that provider.
     */
    private FrameStyleChooserActivity injectFrameStyleChooserActivity(FrameStyleChooserActivity instance) {
      // Sets the field used for further injection of this activity's children.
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
      // A fresh LogoutCleanHelper per injected activity, wrapping this subcomponent's provider.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Fragment subcomponent with no providers of its own. Everything it injects comes from
   * AppComponentImpl or is built in folderAdapter().
   */
  private static final class FolderFragmentSubcomponentImpl implements FragmentModule_FolderFragment$app_chinaRelease.FolderFragmentSubcomponent {
    private final FolderFragmentSubcomponentImpl folderFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FolderFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, FolderFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * New adapter per call. The selection mode manager is read from its provider each time, so it
     * is the instance current at injection.
     */
    private FolderAdapter folderAdapter() {
      return new FolderAdapter(appComponentImpl.selectionModeManagerProvider.get(), appComponentImpl.thumbBindingHelper());
    }

    @Override
    public void inject(FolderFragment fragment) {
      injectFolderFragment(fragment);
    }

    /**
     * The base-fragment fields go in before mAdapter. The adapter is built last, from the same
     * selectionModeManagerProvider used two lines above.
     */
    private FolderFragment injectFolderFragment(FolderFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      // One adapter per injected fragment instance.
      FolderFragment_MembersInjector.injectMAdapter(instance, folderAdapter());
      return instance;
    }
  }

  /**
   * Same structure as the frame-style chooser subcomponent, with its own provider pair built in
   * initialize().
   */
  private static final class FolderContentActivitySubcomponentImpl implements ActivityBindingModule_FolderContentActivity.FolderContentActivitySubcomponent {
    private final FolderContentActivitySubcomponentImpl folderContentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private FolderContentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FolderContentActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);
    }

    /**
     * New wrapper on each call, holding the provider set in initialize(). Calling this before
     * initialize() has run would pass null.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Same wiring as FrameStyleChooserActivitySubcomponentImpl. The AmeDefectHelper provider must
     * be assigned before the LogoutCleanHelperImpl factory that consumes it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FolderContentActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Takes this subcomponent's own ameDefectHelperProvider, not one from AppComponentImpl, so
      // each activity subcomponent has its own provider chain.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(FolderContentActivity activity) {
      injectFolderContentActivity(activity);
    }

    /**
     * Fills the same BaseActivity fields in the same order as injectFrameStyleChooserActivity. A
     * change to the set of base fields belongs in both places.
     */
    private FolderContentActivity injectFolderContentActivity(FolderContentActivity instance) {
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
   * Builds its provider pair in initialize(), like the other activity subcomponents.
   */
  private static final class FolderChooserActivitySubcomponentImpl implements ActivityBindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent {
    private final FolderChooserActivitySubcomponentImpl folderChooserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private FolderChooserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FolderChooserActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);
    }

    /**
     * Depends on initialize() having set logoutCleanHelperImplProvider, which the constructor does
     * before returning.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * New adapter per call, built from the application object and a thumbBindingHelper taken from
     * AppComponentImpl.
     */
    private FolderChooserAdapter folderChooserAdapter() {
      return new FolderChooserAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper());
    }
  }
}
