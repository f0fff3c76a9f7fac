package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.appwidget.throwbacks.ThrowbacksWidgetReceiver;
import com.zalvono.projectkailash.appwidget.throwbacks.ThrowbacksWidgetReceiver_MembersInjector;
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationActivity;
import com.zalvono.projectkailash.datasource.glide.cache.KDiskLruCacheFactory;
import com.zalvono.projectkailash.datasource.network.SyHttpGlideModule;
import com.zalvono.projectkailash.datasource.network.SyHttpGlideModule_MembersInjector;
import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.smartalbum.ExistingAlbumsAdapter;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentAdapter;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridAdapter;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridFragment;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridFragment_MembersInjector;
import com.zalvono.projectkailash.ui.splash.SplashActivity;
import com.zalvono.projectkailash.ui.splash.SplashActivity_MembersInjector;
import com.zalvono.projectkailash.ui.timeline.TimelineFragment;
import com.zalvono.projectkailash.ui.timeline.TimelineFragment_MembersInjector;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2Manager;
import com.zalvono.projectkailash.util.migrate.listingfix.ListingOffsetMigrateManager;
import com.zalvono.projectkailash.util.migrate.listingfix.ListingOffsetMigratePreferenceManager;
import com.zalvono.projectkailash.util.migrate.similar.UpgradeSimilarManager;
import com.zalvono.projectkailash.util.migrate.similar.UpgradeSimilarPreferenceManager;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root holder for the per-target subcomponents. Each subcomponent keeps only a reference to
 * appComponentImpl and draws every shared binding from it at injection time.
 */
public final class DaggerAppComponent {
    /**
     * Injects one TimelineFragment. App-wide members come from appComponentImpl, and the adapter
     * comes from this subcomponent.
     */
    private static final class TimelineFragmentSubcomponentImpl implements FragmentModule_TimelineFragment$app_chinaRelease.TimelineFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        /**
         * Order matters: the Android injector is set first, then the BaseFragment members, then
         * the TimelineFragment fields. Each provider get() is resolved at the moment of this call.
         */
        private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
            BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
            TimelineFragment_MembersInjector.injectMAdapter(instance, timelineAdapter());
            TimelineFragment_MembersInjector.injectMWatcherSetting(instance, appComponentImpl.kWatcherSettingsProvider.get());
            return instance;
        }
    }

    /**
     * Builds one subcomponent per TimelineFragment, all bound to the same appComponentImpl.
     */
    private static final class TimelineFragmentSubcomponentFactory implements FragmentModule_TimelineFragment$app_chinaRelease.TimelineFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private TimelineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentModule_TimelineFragment$app_chinaRelease.TimelineFragmentSubcomponent create(
                TimelineFragment timelineFragment) {
            // Throws NullPointerException on a null fragment before any subcomponent is created.
            Preconditions.checkNotNull(timelineFragment);
            return new TimelineFragmentSubcomponentImpl(appComponentImpl, timelineFragment);
        }
    }

    /**
     * Injects a ThrowbacksWidgetReceiver. It uses only app-wide bindings and keeps no per-receiver
     * state.
     */
    private static final class ThrowbacksWidgetReceiverSubcomponentImpl implements BroadcastReceiverModule_ThrowbacksWidgetReceiver.ThrowbacksWidgetReceiverSubcomponent {
        private final ThrowbacksWidgetReceiverSubcomponentImpl throwbacksWidgetReceiverSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private ThrowbacksWidgetReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
                ThrowbacksWidgetReceiver throwbacksWidgetReceiverParam) {
            this.appComponentImpl = appComponentImpl;


        }

        @Override
        public void inject(ThrowbacksWidgetReceiver throwbacksWidgetReceiver) {
            injectThrowbacksWidgetReceiver(throwbacksWidgetReceiver);
        }

        /**
         * Only the three receiver fields are set. The receiver gets no Android injector and no
         * base-class members.
         */
        private ThrowbacksWidgetReceiver injectThrowbacksWidgetReceiver(
                ThrowbacksWidgetReceiver instance) {
            ThrowbacksWidgetReceiver_MembersInjector.injectThrowbacksWidgetRepo(instance, appComponentImpl.throwbacksWidgetRepoProvider.get());
            ThrowbacksWidgetReceiver_MembersInjector.injectPreferenceManager(instance, appComponentImpl.throwbacksPreferenceManager());
            ThrowbacksWidgetReceiver_MembersInjector.injectPeriodUserDataHelper(instance, appComponentImpl.periodUserDataHelperProvider.get());
            return instance;
        }
    }

    private static final class ThrowbacksWidgetReceiverSubcomponentFactory implements BroadcastReceiverModule_ThrowbacksWidgetReceiver.ThrowbacksWidgetReceiverSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ThrowbacksWidgetReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BroadcastReceiverModule_ThrowbacksWidgetReceiver.ThrowbacksWidgetReceiverSubcomponent create(
                ThrowbacksWidgetReceiver throwbacksWidgetReceiver) {
            // A null receiver fails here with NullPointerException, so the subcomponent is never
            // built around null.
            Preconditions.checkNotNull(throwbacksWidgetReceiver);
            return new ThrowbacksWidgetReceiverSubcomponentImpl(appComponentImpl, throwbacksWidgetReceiver);
        }
    }

    /**
     * Injects one ThrowbacksConfigurationActivity. The logout helper chain is wired per instance
     * in initialize().
     */
    private static final class ThrowbacksConfigurationActivitySubcomponentImpl implements ActivityBindingModule_ThrowbacksConfigurationActivity.ThrowbacksConfigurationActivitySubcomponent {
        private final ThrowbacksConfigurationActivitySubcomponentImpl throwbacksConfigurationActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private Provider<AmeDefectHelper> ameDefectHelperProvider;

        private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

        private ThrowbacksConfigurationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                ThrowbacksConfigurationActivity throwbacksConfigurationActivityParam) {
            this.appComponentImpl = appComponentImpl;

            // Must run in the constructor so the providers exist before inject() can be called.
            initialize(throwbacksConfigurationActivityParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final ThrowbacksConfigurationActivity throwbacksConfigurationActivityParam) {
            // These two providers are held by this subcomponent rather than by appComponentImpl,
            // so each activity injection gets its own provider pair. Their dependencies are taken
            // as providers, so nothing is resolved until get() is called.
            this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
            // The raw Provider cast lets the application provider be passed where the factory
            // expects a differently typed provider. The @SuppressWarnings on this method covers
            // that unchecked conversion. ameDefectHelperProvider must already be assigned by the
            // line above, or a null provider would be captured here.
            this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
        }

        @Override
        public void inject(ThrowbacksConfigurationActivity throwbacksConfigurationActivity) {
            injectThrowbacksConfigurationActivity(throwbacksConfigurationActivity);
        }

        /**
         * The Android injector is set before the BaseActivity members. The logout helper comes
         * from this subcomponent's providers, and all other members come from appComponentImpl.
         */
        private ThrowbacksConfigurationActivity injectThrowbacksConfigurationActivity(
                ThrowbacksConfigurationActivity instance) {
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

        private LogoutCleanHelper logoutCleanHelper() {
            // A new LogoutCleanHelper is built on every call. It receives the provider rather than
            // an instance, so when the impl is obtained is left to LogoutCleanHelper.
            return new LogoutCleanHelper(logoutCleanHelperImplProvider);
        }
    }

    private static final class ThrowbacksConfigurationActivitySubcomponentFactory implements ActivityBindingModule_ThrowbacksConfigurationActivity.ThrowbacksConfigurationActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ThrowbacksConfigurationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBindingModule_ThrowbacksConfigurationActivity.ThrowbacksConfigurationActivitySubcomponent create(
                ThrowbacksConfigurationActivity throwbacksConfigurationActivity) {
            // Rejects a null activity with NullPointerException before wiring providers.
            Preconditions.checkNotNull(throwbacksConfigurationActivity);
            return new ThrowbacksConfigurationActivitySubcomponentImpl(appComponentImpl, throwbacksConfigurationActivity);
        }
    }

    /**
     * Injects a SyHttpGlideModule with the connection manager and a disk cache factory.
     */
    private static final class SyHttpGlideModuleSubcomponentImpl implements GlideBuilderModule_SyHttpGlideModule.SyHttpGlideModuleSubcomponent {
        private final SyHttpGlideModuleSubcomponentImpl syHttpGlideModuleSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private SyHttpGlideModuleSubcomponentImpl(AppComponentImpl appComponentImpl,
                SyHttpGlideModule syHttpGlideModuleParam) {
            this.appComponentImpl = appComponentImpl;


        }

        @Override
        public void inject(SyHttpGlideModule syHttpGlideModule) {
            injectSyHttpGlideModule(syHttpGlideModule);
        }

        private SyHttpGlideModule injectSyHttpGlideModule(SyHttpGlideModule instance) {
            SyHttpGlideModule_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
            SyHttpGlideModule_MembersInjector.injectDiskLruCacheFactory(instance, kDiskLruCacheFactory());
            return instance;
        }

        /**
         * A new factory is built per call, but it wraps the cache wrapper obtained from
         * appComponentImpl's provider.
         */
        private KDiskLruCacheFactory kDiskLruCacheFactory() {
            return new KDiskLruCacheFactory(appComponentImpl.kDiskLruCacheWrapperProvider.get());
        }
    }

    private static final class SyHttpGlideModuleSubcomponentFactory implements GlideBuilderModule_SyHttpGlideModule.SyHttpGlideModuleSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SyHttpGlideModuleSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public GlideBuilderModule_SyHttpGlideModule.SyHttpGlideModuleSubcomponent create(
                SyHttpGlideModule syHttpGlideModule) {
            // A null module fails here with NullPointerException.
            Preconditions.checkNotNull(syHttpGlideModule);
            return new SyHttpGlideModuleSubcomponentImpl(appComponentImpl, syHttpGlideModule);
        }
    }

    /**
     * Injects SplashActivity, including the three migration managers it receives.
     */
    private static final class SplashActivitySubcomponentImpl implements ActivityBindingModule_SplashActivity.SplashActivitySubcomponent {
        private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                SplashActivity splashActivityParam) {
            this.appComponentImpl = appComponentImpl;


        }

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        /**
         * Each manager below is freshly constructed for this injection through the helper methods,
         * not taken from appComponentImpl.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            SplashActivity_MembersInjector.injectImageRepository(instance, appComponentImpl.imageRepositoryProvider.get());
            SplashActivity_MembersInjector.injectAlbumsPreferenceManager(instance, appComponentImpl.albumsPreferenceManager());
            SplashActivity_MembersInjector.injectThrowbacksPreferenceManager(instance, appComponentImpl.throwbacksPreferenceManager());
            SplashActivity_MembersInjector.injectFirebaseAnalyticsUtil(instance, appComponentImpl.firebaseAnalyticsUtil());
            SplashActivity_MembersInjector.injectUpgradeGen2Manager(instance, upgradeGen2Manager());
            SplashActivity_MembersInjector.injectListingOffsetMigrateManager(instance, listingOffsetMigrateManager());
            SplashActivity_MembersInjector.injectUpgradeSimilarManager(instance, upgradeSimilarManager());
            return instance;
        }

        /**
         * A new PBObjectBoxHelper is built per call from six app-wide providers.
         */
        private PBObjectBoxHelper pBObjectBoxHelper() {
            return new PBObjectBoxHelper(appComponentImpl.providePhotoBackupBoxStoreHelperProvider.get(), appComponentImpl.objectBoxHelperProvider.get(), appComponentImpl.uploadObjectBoxHelperProvider.get(), appComponentImpl.mediaDatabaseHelperProvider.get(), appComponentImpl.preferenceManagerProvider.get(), appComponentImpl.photoBackupConfigProvider.get());
        }

        /**
         * Each call constructs its own PBObjectBoxHelper through pBObjectBoxHelper().
         */
        private UpgradeGen2Manager upgradeGen2Manager() {
            return new UpgradeGen2Manager(pBObjectBoxHelper(), appComponentImpl.photoBackupConfigProvider.get(), appComponentImpl.upgradeGen2PreferenceManager());
        }

        /**
         * A new preference manager is created per call over the listing-offset preferences
         * provider.
         */
        private ListingOffsetMigratePreferenceManager listingOffsetMigratePreferenceManager(
                ) {
            return new ListingOffsetMigratePreferenceManager(appComponentImpl.provideListingOffsetMigratePreferencesProvider.get());
        }

        /**
         * Shares objectBoxHelperProvider and diffVersionManagerProvider with
         * upgradeSimilarManager(), but its preference manager is backed by a separate preferences
         * provider.
         */
        private ListingOffsetMigrateManager listingOffsetMigrateManager() {
            return new ListingOffsetMigrateManager(appComponentImpl.objectBoxHelperProvider.get(), listingOffsetMigratePreferenceManager(), appComponentImpl.diffVersionManagerProvider.get());
        }

        private UpgradeSimilarPreferenceManager upgradeSimilarPreferenceManager() {
            return new UpgradeSimilarPreferenceManager(appComponentImpl.provideUpgradeSimilarPreferencesProvider.get());
        }

        /**
         * Mirrors listingOffsetMigrateManager(), using the similar-upgrade preferences instead.
         */
        private UpgradeSimilarManager upgradeSimilarManager() {
            return new UpgradeSimilarManager(appComponentImpl.objectBoxHelperProvider.get(), upgradeSimilarPreferenceManager(), appComponentImpl.diffVersionManagerProvider.get());
        }
    }

    private static final class SplashActivitySubcomponentFactory implements ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent create(
                SplashActivity splashActivity) {
            // A null activity throws NullPointerException before the subcomponent is built.
            Preconditions.checkNotNull(splashActivity);
            return new SplashActivitySubcomponentImpl(appComponentImpl, splashActivity);
        }
    }

    /**
     * Injects a SmartAlbumGridFragment. Only its adapter is built here, and the rest comes from
     * appComponentImpl.
     */
    private static final class SmartAlbumGridFragmentSubcomponentImpl implements FragmentModule_SmartAlbumGridFragment$app_chinaRelease.SmartAlbumGridFragmentSubcomponent {
        private final SmartAlbumGridFragmentSubcomponentImpl smartAlbumGridFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private SmartAlbumGridFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                SmartAlbumGridFragment smartAlbumGridFragmentParam) {
            this.appComponentImpl = appComponentImpl;


        }

        @Override
        public void inject(SmartAlbumGridFragment smartAlbumGridFragment) {
            injectSmartAlbumGridFragment(smartAlbumGridFragment);
        }

        /**
         * Base-class members are set before the fragment's own adapter field.
         */
        private SmartAlbumGridFragment injectSmartAlbumGridFragment(
                SmartAlbumGridFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
            BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
            SmartAlbumGridFragment_MembersInjector.injectMAdapter(instance, smartAlbumGridAdapter());
            return instance;
        }

        /**
         * Each call returns a new adapter. It takes the application object directly, not through a
         * provider.
         */
        private SmartAlbumGridAdapter smartAlbumGridAdapter() {
            return new SmartAlbumGridAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper());
        }
    }

    private static final class SmartAlbumGridFragmentSubcomponentFactory implements FragmentModule_SmartAlbumGridFragment$app_chinaRelease.SmartAlbumGridFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SmartAlbumGridFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentModule_SmartAlbumGridFragment$app_chinaRelease.SmartAlbumGridFragmentSubcomponent create(
                SmartAlbumGridFragment smartAlbumGridFragment) {
            // A null fragment throws NullPointerException before a subcomponent is created.
            Preconditions.checkNotNull(smartAlbumGridFragment);
            return new SmartAlbumGridFragmentSubcomponentImpl(appComponentImpl, smartAlbumGridFragment);
        }
    }

    /**
     * Wires SmartAlbumContentActivity's logout helper chain and the adapters it builds.
     */
    private static final class SmartAlbumContentActivitySubcomponentImpl implements ActivityBindingModule_SmartAlbumContentActivity.SmartAlbumContentActivitySubcomponent {
        private final SmartAlbumContentActivitySubcomponentImpl smartAlbumContentActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private Provider<AmeDefectHelper> ameDefectHelperProvider;

        private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

        private SmartAlbumContentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                SmartAlbumContentActivity smartAlbumContentActivityParam) {
            this.appComponentImpl = appComponentImpl;

            // Providers are assigned here, so logoutCleanHelper() must not be called before
            // construction finishes.
            initialize(smartAlbumContentActivityParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(
                final SmartAlbumContentActivity smartAlbumContentActivityParam) {
            this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
            // Same wiring as the ThrowbacksConfigurationActivity subcomponent. The raw cast needs
            // the method's @SuppressWarnings, and ameDefectHelperProvider must be set on the line
            // above before it is handed in.
            this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
        }

        private LogoutCleanHelper logoutCleanHelper() {
            // A new helper is built per call and wraps this subcomponent's provider.
            return new LogoutCleanHelper(logoutCleanHelperImplProvider);
        }

        /**
         * A new adapter is built per call, taking the application object directly.
         */
        private ExistingAlbumsAdapter existingAlbumsAdapter() {
            return new ExistingAlbumsAdapter(appComponentImpl.application, appComponentImpl.selectionModeManagerProvider.get(), appComponentImpl.thumbBindingHelper());
        }

        /**
         * Every call builds a new content adapter together with a new nested
         * ExistingAlbumsAdapter. Both read from the same selectionModeManagerProvider.
         */
        private SmartAlbumContentAdapter smartAlbumContentAdapter() {
            return new SmartAlbumContentAdapter(appComponentImpl.imageRepositoryProvider.get(), appComponentImpl.selectionModeManagerProvider.get(), appComponentImpl.thumbBindingHelper(), existingAlbumsAdapter());
        }
    }
}
