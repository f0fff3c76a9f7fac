package com.zalvono.projectkailash.di;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter;
import com.zalvono.projectkailash.ui.lightbox.VRHelper;
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity;
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity_MembersInjector;
import com.zalvono.projectkailash.ui.main.PromoteSimilarDialog;
import com.zalvono.projectkailash.ui.main.PromoteSimilarDialog_MembersInjector;
import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity;
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity;
import com.zalvono.projectkailash.ui.settings.PrefShareAnalyticsFragment;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity_MembersInjector;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent {

    // Subcomponent that injects the activity
// com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity.
    private static final class RenamePersonActivitySubcomponentImpl implements ActivityBindingModule_RenamePersonActivity.RenamePersonActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private RenamePersonActivity injectRenamePersonActivity(RenamePersonActivity instance) {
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
            // RenamePersonActivity's own fields follow the BaseActivity block, in the same
            // superclass-first order used by the other activities.
            RenamePersonActivity_MembersInjector.injectMAdapter(instance, renamePersonAdapter());
            RenamePersonActivity_MembersInjector.injectPersonProgressStatusHelper(instance, appComponentImpl.personProgressStatusHelperProvider.get());
            return instance;
        }
    }

    // Representation of the subcomponent builder for the activity
// com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity.
    private static final class RenamePersonActivitySubcomponentFactory implements ActivityBindingModule_RenamePersonActivity.RenamePersonActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        /**
         * A factory holds only the parent component. Every subcomponent it creates draws on that
         * same parent's providers, so app-wide singletons are shared across screens.
         */
        private RenamePersonActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;

        }

        @Override
        public ActivityBindingModule_RenamePersonActivity.RenamePersonActivitySubcomponent create(
                RenamePersonActivity renamePersonActivity) {
            // Same null rule as the other factories: a null screen throws before the subcomponent
            // is constructed.
            Preconditions.checkNotNull(renamePersonActivity);
            return new RenamePersonActivitySubcomponentImpl(appComponentImpl, renamePersonActivity);
        }
    }

    // Subcomponent that injects the activity
// com.zalvono.projectkailash.ui.publicshare.PublicShareActivity.
    private static final class PublicShareActivitySubcomponentImpl implements ActivityBindingModule_PublicShareActivity.PublicShareActivitySubcomponent {
        private final PublicShareActivitySubcomponentImpl publicShareActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private Provider<AmeDefectHelper> ameDefectHelperProvider;

        private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

        private PublicShareActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PublicShareActivity publicShareActivity) {
            this.appComponentImpl = appComponentImpl;

            // initialize has to finish inside the constructor. logoutCleanHelper() reads
            // logoutCleanHelperImplProvider, which stays null until initialize assigns it, so
            // injecting before this point would build a LogoutCleanHelper around null.
            initialize(publicShareActivity);

        }

        /**
         * Returns a new LogoutCleanHelper on every call. It receives the provider rather than a
         * built LogoutCleanHelperImpl, so the impl and its thirteen dependencies are created only
         * when the helper calls get().
         */
        private LogoutCleanHelper logoutCleanHelper() {
            return new LogoutCleanHelper(logoutCleanHelperImplProvider);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PublicShareActivity publicShareActivity) {
            // This provider chain is rebuilt for every subcomponent instance, so each
            // PublicShareActivity gets its own AmeDefectHelper provider rather than one shared
            // across screens. The PreviewLightbox and PrefSettings subcomponents repeat the same
            // wiring.
            this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
            // This must run after the line above, because ameDefectHelperProvider is passed in as
            // an argument; swapping the two would hand the factory a null provider. The raw
            // (Provider) cast on applicationProvider is an unchecked conversion, which is why
            // initialize carries @SuppressWarnings("unchecked").
            this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
        }

        /**
         * Injects into the given instance and returns that same object; no new activity is
         * created.
         */
        private PublicShareActivity injectPublicShareActivity(PublicShareActivity instance) {
            // Members are written superclass-first: DaggerAppCompatActivity's injector, then
            // BaseActivity's fields, then any subclass fields. Each get() is resolved at the
            // moment it is called, so scoping on the parent's providers decides whether the screen
            // receives a shared instance or a fresh one.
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

        /**
         * Entry point used by the Android injector. The return value of injectPublicShareActivity
         * is not needed here, because the activity is modified in place.
         */
        @Override
        public void inject(PublicShareActivity activity) {
            injectPublicShareActivity(activity);
        }
    }

    // Representation of the subcomponent builder for the activity
// com.zalvono.projectkailash.ui.publicshare.PublicShareActivity.
    private static final class PublicShareActivitySubcomponentFactory implements ActivityBindingModule_PublicShareActivity.PublicShareActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        /**
         * Keeps the parent component so that each create call can link a new subcomponent to it.
         */
        private PublicShareActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;

        }

        @Override
        public ActivityBindingModule_PublicShareActivity.PublicShareActivitySubcomponent create(
                PublicShareActivity publicShareActivity) {
            // A null activity fails here with a NullPointerException before any subcomponent is
            // built.
            Preconditions.checkNotNull(publicShareActivity);
            return new PublicShareActivitySubcomponentImpl(appComponentImpl, publicShareActivity);
        }
    }

    // Subcomponent that injects the fragment
// com.zalvono.projectkailash.ui.main.PromoteSimilarDialog.
    private static final class PromoteSimilarDialogSubcomponentImpl implements FragmentModule_PromoteConceptAlbumDialog$app_chinaRelease.PromoteSimilarDialogSubcomponent {
        private final PromoteSimilarDialogSubcomponentImpl promoteSimilarDialogSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private PromoteSimilarDialogSubcomponentImpl(AppComponentImpl appComponentImpl, PromoteSimilarDialog promoteSimilarDialog) {
            this.appComponentImpl = appComponentImpl;

        }

        /**
         * A dialog fragment takes its injector from DaggerDialogFragment and not from
         * BaseActivity, so it receives only the three members below.
         */
        private PromoteSimilarDialog injectPromoteSimilarDialog(PromoteSimilarDialog instance) {
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            PromoteSimilarDialog_MembersInjector.injectWizardHelper(instance, appComponentImpl.wizardHelperProvider.get());
            PromoteSimilarDialog_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(PromoteSimilarDialog fragment) {
            injectPromoteSimilarDialog(fragment);
        }
    }

    // Representation of the subcomponent builder for the fragment
// com.zalvono.projectkailash.ui.main.PromoteSimilarDialog.
    private static final class PromoteSimilarDialogSubcomponentFactory implements FragmentModule_PromoteConceptAlbumDialog$app_chinaRelease.PromoteSimilarDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PromoteSimilarDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;

        }

        @Override
        public FragmentModule_PromoteConceptAlbumDialog$app_chinaRelease.PromoteSimilarDialogSubcomponent create(
                PromoteSimilarDialog promoteSimilarDialog) {
            // A null dialog throws here, before the subcomponent is created.
            Preconditions.checkNotNull(promoteSimilarDialog);
            return new PromoteSimilarDialogSubcomponentImpl(appComponentImpl, promoteSimilarDialog);
        }
    }

    // Subcomponent that injects the activity
// com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity.
    private static final class PreviewLightboxActivitySubcomponentImpl implements ActivityBindingModule_UploadLargeViewActivity.PreviewLightboxActivitySubcomponent {
        private final PreviewLightboxActivitySubcomponentImpl previewLightboxActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private Provider<AmeDefectHelper> ameDefectHelperProvider;

        private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

        private PreviewLightboxActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PreviewLightboxActivity previewLightboxActivity) {
            this.appComponentImpl = appComponentImpl;

            // Assigns the providers that logoutCleanHelper() depends on; it must complete before
            // injectPreviewLightboxActivity runs.
            initialize(previewLightboxActivity);

        }

        private LogoutCleanHelper logoutCleanHelper() {
            return new LogoutCleanHelper(logoutCleanHelperImplProvider);
        }

        /**
         * Builds a new VRHelper on each call, using whatever ImageRepository the parent provider
         * returns at that moment.
         */
        private VRHelper vRHelper() {
            return new VRHelper(appComponentImpl.imageRepositoryProvider.get());
        }

        /**
         * Builds a fresh adapter, together with its own VRHelper, each time it is called. Every
         * injected PreviewLightboxActivity therefore gets a separate adapter instead of one shared
         * instance.
         */
        private LightboxAdapter lightboxAdapter() {
            return new LightboxAdapter(appComponentImpl.imageRepositoryProvider.get(), vRHelper(), appComponentImpl.userSettingsManagerProvider.get(), appComponentImpl.slideshowManagerProvider.get(), appComponentImpl.firebaseAnalyticsHelper());
        }

        /**
         * Same ordering rule as in PublicShareActivitySubcomponentImpl: ameDefectHelperProvider
         * must be assigned before it is passed into the LogoutCleanHelperImpl factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final PreviewLightboxActivity previewLightboxActivity) {
            this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
            this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
        }

        private PreviewLightboxActivity injectPreviewLightboxActivity(PreviewLightboxActivity instance) {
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
            // Subclass members come after all BaseActivity members, following the class hierarchy.
            // The adapter below is constructed at this point, during injection, and not later.
            PreviewLightboxActivity_MembersInjector.injectMPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
            PreviewLightboxActivity_MembersInjector.injectMLightboxAdapter(instance, lightboxAdapter());
            return instance;
        }

        @Override
        public void inject(PreviewLightboxActivity activity) {
            injectPreviewLightboxActivity(activity);
        }
    }

    // Representation of the subcomponent builder for the activity
// com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity.
    private static final class PreviewLightboxActivitySubcomponentFactory implements ActivityBindingModule_UploadLargeViewActivity.PreviewLightboxActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        /**
         * The factory itself keeps no per-activity state; that state lives in the subcomponent
         * returned by create.
         */
        private PreviewLightboxActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;

        }

        @Override
        public ActivityBindingModule_UploadLargeViewActivity.PreviewLightboxActivitySubcomponent create(
                PreviewLightboxActivity previewLightboxActivity) {
            Preconditions.checkNotNull(previewLightboxActivity);
            return new PreviewLightboxActivitySubcomponentImpl(appComponentImpl, previewLightboxActivity);
        }
    }

    // Subcomponent for the fragment
// com.zalvono.projectkailash.ui.settings.PrefShareAnalyticsFragment; it has nothing to inject.
    private static final class PrefShareAnalyticsFragmentSubcomponentImpl implements FragmentModule_PrefShareAnalyticsFragment$app_chinaRelease.PrefShareAnalyticsFragmentSubcomponent {
        private final PrefShareAnalyticsFragmentSubcomponentImpl prefShareAnalyticsFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private PrefShareAnalyticsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, PrefShareAnalyticsFragment prefShareAnalyticsFragment) {
            this.appComponentImpl = appComponentImpl;

        }

        /**
         * Deliberately empty. The fragment is still routed through the Android injector, but since
         * it has no injected members, calling this leaves it unchanged.
         */
        @Override
        public void inject(PrefShareAnalyticsFragment fragment) {
        }
    }

    // Representation of the subcomponent builder for the fragment
// com.zalvono.projectkailash.ui.settings.PrefShareAnalyticsFragment.
    private static final class PrefShareAnalyticsFragmentSubcomponentFactory implements FragmentModule_PrefShareAnalyticsFragment$app_chinaRelease.PrefShareAnalyticsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PrefShareAnalyticsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;

        }

        @Override
        public FragmentModule_PrefShareAnalyticsFragment$app_chinaRelease.PrefShareAnalyticsFragmentSubcomponent create(
                PrefShareAnalyticsFragment prefShareAnalyticsFragment) {
            // Null is rejected even though inject does nothing, so every factory follows the same
            // rule.
            Preconditions.checkNotNull(prefShareAnalyticsFragment);
            return new PrefShareAnalyticsFragmentSubcomponentImpl(appComponentImpl, prefShareAnalyticsFragment);
        }
    }

    // Subcomponent that injects the activity
// com.zalvono.projectkailash.ui.settings.PrefSettingsActivity.
    private static final class PrefSettingsActivitySubcomponentImpl implements ActivityBindingModule_PrefSettingsActivity.PrefSettingsActivitySubcomponent {
        private final PrefSettingsActivitySubcomponentImpl prefSettingsActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private Provider<AmeDefectHelper> ameDefectHelperProvider;

        private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

        private PrefSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PrefSettingsActivity prefSettingsActivity) {
            this.appComponentImpl = appComponentImpl;

            // Must run before inject is called, because injectPrefSettingsActivity reads the
            // providers that initialize assigns.
            initialize(prefSettingsActivity);

        }

        private LogoutCleanHelper logoutCleanHelper() {
            return new LogoutCleanHelper(logoutCleanHelperImplProvider);
        }

        /**
         * The same two-step wiring as the other activities: the AmeDefectHelper provider first,
         * then the LogoutCleanHelperImpl provider that takes it as input.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final PrefSettingsActivity prefSettingsActivity) {
            this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
            this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
        }

        /**
         * Here inject is declared before the method it calls. Declaration order has no effect on
         * behaviour.
         */
        @Override
        public void inject(PrefSettingsActivity activity) {
            injectPrefSettingsActivity(activity);
        }

        /**
         * The member list matches the other BaseActivity subclasses. PrefSettingsActivity adds no
         * fields of its own, so injection stops after the BaseActivity block.
         */
        private PrefSettingsActivity injectPrefSettingsActivity(PrefSettingsActivity instance) {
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
}
