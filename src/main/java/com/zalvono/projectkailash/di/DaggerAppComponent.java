package com.zalvono.projectkailash.di;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.Video360Activity;
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter;
import com.zalvono.projectkailash.ui.timeline.TimelineFragment;
import com.zalvono.projectkailash.ui.wizard.WizardActivity;
import com.zalvono.projectkailash.ui.wizard.WizardActivity_MembersInjector;
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity;
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity_MembersInjector;
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity;
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity_MembersInjector;
import com.zalvono.projectkailash.upload.queue.adapter.UploadQueueAdapter;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * No instances are made; the only entry point is builder().
   */
  private DaggerAppComponent() {

  }

  /**
   * Each call returns a new builder, so separate component graphs never share state through this
   * method.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Subcomponent for one TimelineFragment. All bindings are read from the parent AppComponentImpl;
   * the fragment argument is not stored.
   */
  private static final class TimelineFragmentSubcomponentImpl implements FragmentModule_TimelineFragment$app_chinaRelease.TimelineFragmentSubcomponent {
    private final TimelineFragmentSubcomponentImpl timelineFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TimelineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TimelineFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private TimelineAdapter timelineAdapter() {
      // A new adapter is created on every call. Its four dependencies come from the parent's
      // providers plus a fresh thumbBindingHelper() call.
      return new TimelineAdapter(appComponentImpl.selectionModeManagerProvider.get(), appComponentImpl.thumbBindingHelper(), appComponentImpl.imageRepositoryProvider.get(), appComponentImpl.userSettingsManagerProvider.get());
    }

    @Override
    public void inject(TimelineFragment timelineFragment) {
      injectTimelineFragment(timelineFragment);
    }
  }

  /**
   * Creates one WizardActivity subcomponent per activity instance, sharing the single parent
   * AppComponentImpl.
   */
  private static final class WizardActivitySubcomponentFactory implements ActivityBindingModule_WizardActivity.WizardActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WizardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_WizardActivity.WizardActivitySubcomponent create(WizardActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent state is built.
      Preconditions.checkNotNull(activity);
      return new WizardActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * The provider wiring in initialize() is duplicated in the Video360, UploadQueue and
   * UploadPhotoPicker subcomponents. A change to LogoutCleanHelperImpl's or AmeDefectHelper's
   * dependencies has to be applied to all four.
   */
  private static final class WizardActivitySubcomponentImpl implements ActivityBindingModule_WizardActivity.WizardActivitySubcomponent {
    private final WizardActivitySubcomponentImpl wizardActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private WizardActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WizardActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // The providers are assigned here and are not final fields. They must be set before inject()
      // runs, or logoutCleanHelper() would hand a null provider to the helper.
      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      // A new LogoutCleanHelper is built on every call. It receives the provider rather than an
      // instance, so LogoutCleanHelperImpl and its thirteen dependencies are resolved only when
      // the helper asks for them.
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WizardActivity activity) {
      // The helper's factory gets only provider references, not instances, so none of the five
      // dependencies is resolved until something calls get(). This provider is not wrapped in a
      // caching provider here, and each activity subcomponent builds its own.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // This must stay after the assignment above, because ameDefectHelperProvider is passed in
      // here as an argument. If the two lines were swapped, the factory would capture null instead
      // of a provider. The raw Provider cast on applicationProvider is why the method carries
      // @SuppressWarnings("unchecked").
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(WizardActivity wizardActivity) {
      injectWizardActivity(wizardActivity);
    }

    private WizardActivity injectWizardActivity(WizardActivity instance) {
      // The Android injector is set first, then every BaseActivity field, then any
      // subclass-specific field last. Each get() runs once per injection, so injecting the same
      // activity twice fetches every dependency again.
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
      // This takes the subcomponent's own helper, not one from the parent, so every injected
      // activity gets a distinct LogoutCleanHelper.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      // This is the only field beyond the BaseActivity set, and it is assigned after the base
      // fields.
      WizardActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  /**
   * Creates one Video360Activity subcomponent per activity instance.
   */
  private static final class Video360ActivitySubcomponentFactory implements ActivityBindingModule_Video360Activity.Video360ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private Video360ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_Video360Activity.Video360ActivitySubcomponent create(Video360Activity activity) {
      // A null activity fails here with NullPointerException, before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new Video360ActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class Video360ActivitySubcomponentImpl implements ActivityBindingModule_Video360Activity.Video360ActivitySubcomponent {
    private final Video360ActivitySubcomponentImpl video360ActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private Video360ActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        Video360Activity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Video360Activity activity) {
      // This is assigned before logoutCleanHelperImplProvider, which needs this provider as an
      // argument.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(Video360Activity video360Activity) {
      injectVideo360Activity(video360Activity);
    }

    /**
     * This sets only the BaseActivity fields. No Video360Activity-specific member is set, so the
     * activity adds nothing to the shared list.
     */
    private Video360Activity injectVideo360Activity(Video360Activity instance) {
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
   * Creates one UploadQueueActivity subcomponent per activity instance.
   */
  private static final class UploadQueueActivitySubcomponentFactory implements ActivityBindingModule_UploadQueueActivity.UploadQueueActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UploadQueueActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_UploadQueueActivity.UploadQueueActivitySubcomponent create(UploadQueueActivity activity) {
      // A null activity fails here with NullPointerException, before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new UploadQueueActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class UploadQueueActivitySubcomponentImpl implements ActivityBindingModule_UploadQueueActivity.UploadQueueActivitySubcomponent {
    private final UploadQueueActivitySubcomponentImpl uploadQueueActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private UploadQueueActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UploadQueueActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    private UploadQueueAdapter uploadQueueAdapter() {
      // A new adapter is built on each call. It pairs a fresh thumbBindingHelper() result with the
      // parent's upload task manager provider.
      return new UploadQueueAdapter(appComponentImpl.thumbBindingHelper(), appComponentImpl.uploadTaskManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UploadQueueActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // This depends on ameDefectHelperProvider being assigned on the line above.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(UploadQueueActivity uploadQueueActivity) {
      injectUploadQueueActivity(uploadQueueActivity);
    }

    private UploadQueueActivity injectUploadQueueActivity(UploadQueueActivity instance) {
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
      // The adapter is injected last, after all base fields, and is created anew for each
      // injection.
      UploadQueueActivity_MembersInjector.injectMAdapter(instance, uploadQueueAdapter());
      return instance;
    }
  }

  /**
   * Creates one UploadPhotoPickerActivity subcomponent per activity instance.
   */
  private static final class UploadPhotoPickerActivitySubcomponentFactory implements ActivityBindingModule_UploadPhotoPickerActivity.UploadPhotoPickerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UploadPhotoPickerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_UploadPhotoPickerActivity.UploadPhotoPickerActivitySubcomponent create(UploadPhotoPickerActivity activity) {
      // A null activity fails here with NullPointerException, before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new UploadPhotoPickerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class UploadPhotoPickerActivitySubcomponentImpl implements ActivityBindingModule_UploadPhotoPickerActivity.UploadPhotoPickerActivitySubcomponent {
    private final UploadPhotoPickerActivitySubcomponentImpl uploadPhotoPickerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private UploadPhotoPickerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UploadPhotoPickerActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UploadPhotoPickerActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // This depends on ameDefectHelperProvider being assigned on the line above.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(UploadPhotoPickerActivity uploadPhotoPickerActivity) {
      injectUploadPhotoPickerActivity(uploadPhotoPickerActivity);
    }

    private UploadPhotoPickerActivity injectUploadPhotoPickerActivity(
        UploadPhotoPickerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // shareBottomSheetHelper() is a method call on the parent rather than a provider, so it runs
      // once per injection.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      // thumbBindingHelper() is called again here rather than reused, so this field and any other
      // consumer do not share a result from this method.
      UploadPhotoPickerActivity_MembersInjector.injectThumbBindingHelper(instance, appComponentImpl.thumbBindingHelper());
      return instance;
    }
  }
}
