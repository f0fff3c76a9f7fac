package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity;
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter;
import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter_LightboxSimilarViewHolder_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.VRHelper;
import com.zalvono.projectkailash.ui.lightbox.settings.LightboxSettingsActivity;
import com.zalvono.projectkailash.ui.lightbox.settings.LightboxSettingsActivity_MembersInjector;
import com.zalvono.projectkailash.ui.publicshare.InviteeListActivity;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the lightbox and invitee list subcomponents and their factories. Each factory keeps only
 * the parent AppComponentImpl and hands it to every subcomponent it creates. The children
 * therefore take their dependencies from the parent's providers.
 */
public final class DaggerAppComponent {

  private static final class LightboxViewHolderSubcomponentImpl implements ViewHolderModule_LightboxViewHolder.LightboxViewHolderSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LightboxViewHolderSubcomponentImpl lightboxViewHolderSubcomponentImpl = this;

    /**
     * The holder argument is not stored; only the parent component is kept.
     */
    private LightboxViewHolderSubcomponentImpl(AppComponentImpl appComponentImpl,
        LightboxAdapter.LightboxViewHolder instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets no members on the holder.
     */
    @Override
    public void inject(LightboxAdapter.LightboxViewHolder lightboxViewHolder) {
    }
  }

  private static final class LightboxViewHolderSubcomponentFactory implements ViewHolderModule_LightboxViewHolder.LightboxViewHolderSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LightboxViewHolderSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ViewHolderModule_LightboxViewHolder.LightboxViewHolderSubcomponent create(
        LightboxAdapter.LightboxViewHolder instance) {
      // A null holder fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new LightboxViewHolderSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class LightboxVideoViewHolderSubcomponentImpl implements ViewHolderModule_LightboxVideoViewHolder.LightboxVideoViewHolderSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LightboxVideoViewHolderSubcomponentImpl lightboxVideoViewHolderSubcomponentImpl = this;

    private LightboxVideoViewHolderSubcomponentImpl(AppComponentImpl appComponentImpl,
        LightboxAdapter.LightboxVideoViewHolder instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets no members on the holder.
     */
    @Override
    public void inject(LightboxAdapter.LightboxVideoViewHolder lightboxVideoViewHolder) {
    }
  }

  private static final class LightboxVideoViewHolderSubcomponentFactory implements ViewHolderModule_LightboxVideoViewHolder.LightboxVideoViewHolderSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LightboxVideoViewHolderSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ViewHolderModule_LightboxVideoViewHolder.LightboxVideoViewHolderSubcomponent create(
        LightboxAdapter.LightboxVideoViewHolder instance) {
      // A null holder fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new LightboxVideoViewHolderSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class LightboxSimilarViewHolderSubcomponentImpl implements ViewHolderModule_LightboxSimilarViewHolder.LightboxSimilarViewHolderSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LightboxSimilarViewHolderSubcomponentImpl lightboxSimilarViewHolderSubcomponentImpl = this;

    private LightboxSimilarViewHolderSubcomponentImpl(AppComponentImpl appComponentImpl,
        LightboxAdapter.LightboxSimilarViewHolder instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Returns a new VRHelper on each call, built from the parent's image repository.
     */
    private VRHelper vRHelper() {
      return new VRHelper(appComponentImpl.imageRepositoryProvider.get());
    }

    /**
     * Every similar-photos view holder gets its own adapter, separate from the one injected into
     * LightboxActivity.
     */
    private LightboxAdapter lightboxAdapter() {
      return new LightboxAdapter(appComponentImpl.imageRepositoryProvider.get(), vRHelper(), appComponentImpl.userSettingsManagerProvider.get(), appComponentImpl.slideshowManagerProvider.get(), appComponentImpl.firebaseAnalyticsHelper());
    }

    @Override
    public void inject(LightboxAdapter.LightboxSimilarViewHolder lightboxSimilarViewHolder) {
      injectLightboxSimilarViewHolder(lightboxSimilarViewHolder);
    }

    /**
     * Sets both holder fields and returns the same object it was given.
     */
    private LightboxAdapter.LightboxSimilarViewHolder injectLightboxSimilarViewHolder(
        LightboxAdapter.LightboxSimilarViewHolder instance) {
      LightboxAdapter_LightboxSimilarViewHolder_MembersInjector.injectMSimilarPagerAdapter(instance, lightboxAdapter());
      LightboxAdapter_LightboxSimilarViewHolder_MembersInjector.injectMPhotoInfoModifyHelper(instance, appComponentImpl.photoInfoModifyHelperProvider.get());
      return instance;
    }
  }

  private static final class LightboxSimilarViewHolderSubcomponentFactory implements ViewHolderModule_LightboxSimilarViewHolder.LightboxSimilarViewHolderSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LightboxSimilarViewHolderSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ViewHolderModule_LightboxSimilarViewHolder.LightboxSimilarViewHolderSubcomponent create(
        LightboxAdapter.LightboxSimilarViewHolder instance) {
      // A null holder fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new LightboxSimilarViewHolderSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * One instance is made per settings activity. Its two provider fields are created in initialize
   * and are not shared with other subcomponent instances.
   */
  private static final class LightboxSettingsActivitySubcomponentImpl implements ActivityBindingModule_LightboxSettingsActivity.LightboxSettingsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LightboxSettingsActivitySubcomponentImpl lightboxSettingsActivitySubcomponentImpl = this;

    /**
     * Assigned only in initialize, which the constructor calls, so it is non-null once
     * construction finishes.
     */
    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private LightboxSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LightboxSettingsActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // Runs after appComponentImpl is assigned, because initialize reads the parent's providers
      // through that field. Swapping the two lines would throw a NullPointerException.
      initialize(activity);

    }

    /**
     * Passes the provider rather than an instance, so a LogoutCleanHelperImpl and its thirteen
     * dependencies are built only when the helper asks for one. Each call returns a new
     * LogoutCleanHelper.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LightboxSettingsActivity activity) {
      // Built first because the logout clean helper factory on the next line takes this provider
      // as an argument.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw Provider cast lets the application provider pass where the factory declares a
      // different provider type. It is why initialize carries @SuppressWarnings("unchecked"). This
      // line must stay after the one above, because it reads ameDefectHelperProvider, which would
      // still be null if the two were swapped.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(LightboxSettingsActivity activity) {
      injectLightboxSettingsActivity(activity);
    }

    /**
     * Sets the DaggerAppCompatActivity field first, then the BaseActivity fields, then the
     * LightboxSettingsActivity field, so superclass members come before subclass members. Returns
     * the same object it was given.
     */
    private LightboxSettingsActivity injectLightboxSettingsActivity(
        LightboxSettingsActivity instance) {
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
      // The helper comes from this subcomponent's own provider, not from the parent component.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      LightboxSettingsActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class LightboxSettingsActivitySubcomponentFactory implements ActivityBindingModule_LightboxSettingsActivity.LightboxSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LightboxSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_LightboxSettingsActivity.LightboxSettingsActivitySubcomponent create(
        LightboxSettingsActivity activity) {
      // A null activity fails here with a NullPointerException before initialize runs.
      Preconditions.checkNotNull(activity);
      return new LightboxSettingsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class LightboxActivitySubcomponentImpl implements ActivityBindingModule_LightboxActivity.LightboxActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LightboxActivitySubcomponentImpl lightboxActivitySubcomponentImpl = this;

    /**
     * Assigned only in initialize, which the constructor calls, so it is non-null once
     * construction finishes.
     */
    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private LightboxActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LightboxActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    private VRHelper vRHelper() {
      return new VRHelper(appComponentImpl.imageRepositoryProvider.get());
    }

    /**
     * Returns a new adapter with a new VRHelper on every call. Nothing here caches it.
     */
    private LightboxAdapter lightboxAdapter() {
      return new LightboxAdapter(appComponentImpl.imageRepositoryProvider.get(), vRHelper(), appComponentImpl.userSettingsManagerProvider.get(), appComponentImpl.slideshowManagerProvider.get(), appComponentImpl.firebaseAnalyticsHelper());
    }

    /**
     * Built directly from the parent's bindings, so the helper given to the activity is a separate
     * object from any that ameDefectHelperProvider builds for the logout clean helper.
     */
    private AmeDefectHelper ameDefectHelper() {
      return new AmeDefectHelper(appComponentImpl.userSettingsManagerProvider.get(), appComponentImpl.preferenceManagerProvider.get(), appComponentImpl.thumbContributionPrefManagerProvider.get(), appComponentImpl.imageOwnerHelper(), appComponentImpl.connectionManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LightboxActivity activity) {
      // Must come before the next line, which takes this provider as an argument.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Same raw cast and ordering rule as in LightboxSettingsActivitySubcomponentImpl.initialize.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(LightboxActivity activity) {
      injectLightboxActivity(activity);
    }

    /**
     * Uses the same superclass-first order as the settings activity. The last six calls fill
     * LightboxActivity's own fields.
     */
    private LightboxActivity injectLightboxActivity(LightboxActivity instance) {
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
      // The helper comes from this subcomponent's own provider, not from the parent component.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      LightboxActivity_MembersInjector.injectMAdapter(instance, lightboxAdapter());
      LightboxActivity_MembersInjector.injectMPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      LightboxActivity_MembersInjector.injectMWatcherSetting(instance, appComponentImpl.kWatcherSettingsProvider.get());
      LightboxActivity_MembersInjector.injectUploadIconStateMediator(instance, appComponentImpl.uploadIconStateMediatorProvider.get());
      LightboxActivity_MembersInjector.injectAmeDefectHelper(instance, ameDefectHelper());
      LightboxActivity_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      return instance;
    }
  }

  private static final class LightboxActivitySubcomponentFactory implements ActivityBindingModule_LightboxActivity.LightboxActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LightboxActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_LightboxActivity.LightboxActivitySubcomponent create(
        LightboxActivity activity) {
      // A null activity fails here with a NullPointerException before initialize runs.
      Preconditions.checkNotNull(activity);
      return new LightboxActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class Lightbox360ViewHolderSubcomponentImpl implements ViewHolderModule_Lightbox360ViewHolder.Lightbox360ViewHolderSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final Lightbox360ViewHolderSubcomponentImpl lightbox360ViewHolderSubcomponentImpl = this;

    private Lightbox360ViewHolderSubcomponentImpl(AppComponentImpl appComponentImpl,
        LightboxAdapter.Lightbox360ViewHolder instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets no members on the holder.
     */
    @Override
    public void inject(LightboxAdapter.Lightbox360ViewHolder lightbox360ViewHolder) {
    }
  }

  private static final class Lightbox360ViewHolderSubcomponentFactory implements ViewHolderModule_Lightbox360ViewHolder.Lightbox360ViewHolderSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private Lightbox360ViewHolderSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ViewHolderModule_Lightbox360ViewHolder.Lightbox360ViewHolderSubcomponent create(
        LightboxAdapter.Lightbox360ViewHolder instance) {
      // A null holder fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new Lightbox360ViewHolderSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class InviteeListActivitySubcomponentImpl implements ActivityBindingModule_InviteeListActivity.InviteeListActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteeListActivitySubcomponentImpl inviteeListActivitySubcomponentImpl = this;

    /**
     * Assigned only in initialize, which the constructor calls, so it is non-null once
     * construction finishes.
     */
    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private InviteeListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteeListActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InviteeListActivity activity) {
      // Must come before the next line, which takes this provider as an argument.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Same raw cast and ordering rule as in LightboxSettingsActivitySubcomponentImpl.initialize.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(InviteeListActivity activity) {
      injectInviteeListActivity(activity);
    }

  }
}
