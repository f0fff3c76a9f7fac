package com.zalvono.projectkailash.di;

import android.app.Application;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager;
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager_Factory;
import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.AlbumContentRepository_Factory;
import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.AlbumRepository_Factory;
import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.CertificateManager_Factory;
import com.zalvono.projectkailash.datasource.DiffVersionManager;
import com.zalvono.projectkailash.datasource.DiffVersionManager_Factory;
import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.FolderRepository_Factory;
import com.zalvono.projectkailash.datasource.ImageOwnerHelper;
import com.zalvono.projectkailash.datasource.ImageOwnerHelper_Factory;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.ImageRepository_Factory;
import com.zalvono.projectkailash.datasource.LogoutTransitionRepository;
import com.zalvono.projectkailash.datasource.LogoutTransitionRepository_Factory;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.PreferenceManager_Factory;
import com.zalvono.projectkailash.datasource.SearchRepository_Factory;
import com.zalvono.projectkailash.datasource.SelectionModeManager_Factory;
import com.zalvono.projectkailash.datasource.SimilarRepository_Factory;
import com.zalvono.projectkailash.datasource.SortingManager_Factory;
import com.zalvono.projectkailash.datasource.ThumbCacheManager_Factory;
import com.zalvono.projectkailash.datasource.UserSettingsManager_Factory;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper_Factory;
import com.zalvono.projectkailash.datasource.database.BoxStoreHelper;
import com.zalvono.projectkailash.datasource.database.DatabaseModule;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvideBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvideDownloadRecordBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvideEditRecordBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvideLogoutRecordBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvideUploadBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper_Factory;
import com.zalvono.projectkailash.datasource.device.DownloadRecordHelper;
import com.zalvono.projectkailash.datasource.device.DownloadRecordHelper_Factory;
import com.zalvono.projectkailash.datasource.device.EditRecordHelper;
import com.zalvono.projectkailash.datasource.device.EditRecordHelper_Factory;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager_Factory;
import com.zalvono.projectkailash.datasource.glide.cache.CacheSizePreference;
import com.zalvono.projectkailash.datasource.glide.cache.CacheSizePreference_Factory;
import com.zalvono.projectkailash.datasource.glide.cache.KDiskLruCacheWrapper;
import com.zalvono.projectkailash.datasource.glide.cache.KDiskLruCacheWrapper_Factory;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager_Factory;
import com.zalvono.projectkailash.datasource.network.LoginInfoManager;
import com.zalvono.projectkailash.datasource.network.LoginInfoManager_Factory;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager_Factory;
import com.zalvono.projectkailash.datasource.network.NetModule;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideAlbumsPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideCookieStoreFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideGsonFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideImageLoaderHttpClientFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideLanguageSharedPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideLoginSharedPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideMobileCompatibilityManagerPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvidePeriodUserDataHelperPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideRegularHttpClientFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideSharedPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideSimilarPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideSortingPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideThumbContributionPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideUpgradeGen2PreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideUploadHttpClientFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideUserSettingsSharedPreferencesFactory;
import com.zalvono.projectkailash.download.DownloadTaskManager;
import com.zalvono.projectkailash.download.DownloadTaskManager_Factory;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings_Factory;
import com.zalvono.projectkailash.mediawatcher.WatchingSrcHelper_Factory;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig_Factory;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager_Factory;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskCompletedHelper_Factory;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider_Factory;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributor_Factory;
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper_Factory;
import com.zalvono.projectkailash.ui.PeopleMigrationStatusHelper;
import com.zalvono.projectkailash.ui.PeopleMigrationStatusHelper_Factory;
import com.zalvono.projectkailash.ui.album.AddToAlbumViewModel;
import com.zalvono.projectkailash.ui.album.AddToAlbumViewModel_Factory;
import com.zalvono.projectkailash.ui.album.AlbumViewModel;
import com.zalvono.projectkailash.ui.album.AlbumViewModel_Factory;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper;
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper_Factory;
import com.zalvono.projectkailash.ui.login.LoginViewModel;
import com.zalvono.projectkailash.ui.login.LoginViewModel_Factory;
import com.zalvono.projectkailash.ui.main.MainViewModel;
import com.zalvono.projectkailash.ui.main.MainViewModel_Factory;
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserViewModel;
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceManager;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceManager_Factory;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceViewModel;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.PersonProgressStatusHelper;
import com.zalvono.projectkailash.ui.smartalbum.PersonProgressStatusHelper_Factory;
import com.zalvono.projectkailash.ui.smartalbum.PersonSelectionModeManager;
import com.zalvono.projectkailash.ui.smartalbum.PersonSelectionModeManager_Factory;
import com.zalvono.projectkailash.ui.smartalbum.PersonViewModel;
import com.zalvono.projectkailash.ui.smartalbum.PersonViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumViewModel_Factory;
import com.zalvono.projectkailash.ui.timeline.TimelineFragmentDirtyHelper_Factory;
import com.zalvono.projectkailash.ui.timeline.TimelineViewModel_Factory;
import com.zalvono.projectkailash.ui.wizard.WizardHelper_Factory;
import com.zalvono.projectkailash.upload.ProviderManager;
import com.zalvono.projectkailash.upload.ProviderManager_Factory;
import com.zalvono.projectkailash.upload.UploadCountParam_Factory;
import com.zalvono.projectkailash.upload.UploadTaskManager_Factory;
import com.zalvono.projectkailash.upload.datasource.FastlaneUploadProvider;
import com.zalvono.projectkailash.upload.datasource.FastlaneUploadProvider_Factory;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper_Factory;
import com.zalvono.projectkailash.upload.datasource.PhotoBackupProvider;
import com.zalvono.projectkailash.upload.datasource.PhotoBackupProvider_Factory;
import com.zalvono.projectkailash.upload.datasource.StdUploadProvider_Factory;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper_Factory;
import com.zalvono.projectkailash.upload.datasource.UploadTaskCompletedHelper_Factory;
import com.zalvono.projectkailash.upload.datasource.UploadTaskConverter_Factory;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator_Factory;
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper;
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper_Factory;
import com.zalvono.projectkailash.util.DataKeyStoreHelper;
import com.zalvono.projectkailash.util.DataKeyStoreHelper_Factory;
import com.zalvono.projectkailash.util.LanguageCheckHelper;
import com.zalvono.projectkailash.util.LanguageCheckHelper_Factory;
import com.zalvono.projectkailash.util.LoadingPanelHelper_Factory;
import com.zalvono.projectkailash.util.ThumbBindingHelper_Factory;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper_Factory;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil_Factory;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper_Factory;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager_Factory;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil_Factory;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper_Factory;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper_ShareBottomSheetBuilder_Factory;
import com.zalvono.sylibx.syhttp3.SyHttpClient;
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DaggerAppComponent {

    /**
     * Holds one Provider per binding of the app graph, all assigned in initialize2. Any field left
     * unassigned stays null for every later reader.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<AddToAlbumViewModel> addToAlbumViewModelProvider;
        private Provider<AlbumContentRepository> albumContentRepositoryProvider;
        private Provider<AlbumRepository> albumRepositoryProvider;
        private Provider<AlbumViewModel> albumViewModelProvider;
        private Provider<AlbumsPreferenceManager> albumsPreferenceManagerProvider;
        private Provider<Application> applicationProvider;
        private Provider<CacheSizePreference> cacheSizePreferenceProvider;
        private Provider<CertificateManager> certificateManagerProvider;
        private Provider<ConfirmFaceManager> confirmFaceManagerProvider;
        private Provider<ConfirmFaceViewModel> confirmFaceViewModelProvider;
        private Provider<ConnectionManager> connectionManagerProvider;
        private Provider<DataKeyStoreHelper> dataKeyStoreHelperProvider;
        private Provider<DiffVersionManager> diffVersionManagerProvider;
        private Provider<DownloadRecordHelper> downloadRecordHelperProvider;
        private Provider<DownloadTaskManager> downloadTaskManagerProvider;
        private Provider<EditRecordHelper> editRecordHelperProvider;
        private Provider<FFMpegHelper> fFMpegHelperProvider;
        private Provider<FastlaneUploadProvider> fastlaneUploadProvider;
        private Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;
        private Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;
        private Provider<FolderRepository> folderRepositoryProvider;
        private Provider<ViewHolderModule_GridEntryViewHolder.GridEntryViewHolderSubcomponent.Factory> gridEntryViewHolderSubcomponentFactoryProvider;
        private Provider<ViewHolderModule_GridItemViewHolder.GridItemViewHolderSubcomponent.Factory> gridItemViewHolderSubcomponentFactoryProvider;
        private Provider<ImageOwnerHelper> imageOwnerHelperProvider;
        private Provider<ImageRepository> imageRepositoryProvider;
        private Provider<KDiskLruCacheWrapper> kDiskLruCacheWrapperProvider;
        private Provider<KWatcherSettings> kWatcherSettingsProvider;
        private Provider<LanguageCheckHelper> languageCheckHelperProvider;
        private Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider;
        private Provider<LocalMappingManager> localMappingManagerProvider;
        private Provider<LoginInfoManager> loginInfoManagerProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<LogoutTransitionRepository> logoutTransitionRepositoryProvider;
        private Provider<MainViewModel> mainViewModelProvider;
        private Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;
        private Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider;
        private Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider;
        private Provider<ObjectBoxHelper> objectBoxHelperProvider;
        private Provider<PeopleMigrationStatusHelper> peopleMigrationStatusHelperProvider;
        private Provider<PeriodUserDataHelper> periodUserDataHelperProvider;
        private Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider;
        private Provider<PersonSelectionModeManager> personSelectionModeManagerProvider;
        private Provider<PersonViewModel> personViewModelProvider;
        private Provider<PhotoBackupConfig> photoBackupConfigProvider;
        private Provider<PhotoBackupProvider> photoBackupProvider;
        private Provider<PhotoChooserViewModel> photoChooserViewModelProvider;
        private Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider;
        private Provider<PreferenceManager> preferenceManagerProvider;
        /**
         * Several fields share the type Provider<SharedPreferences> or Provider<BoxStoreHelper>.
         * Only the module method that fills each one tells them apart. Passing one where another
         * is expected still compiles, but the consumer then works on the wrong store.
         */
        private Provider<SharedPreferences> provideAlbumsPreferencesProvider;
        private Provider<BoxStoreHelper> provideBoxStoreHelperProvider;
        private Provider<CipherPersistentCookieStore> provideCookieStoreProvider;
        private Provider<BoxStoreHelper> provideDownloadRecordBoxStoreHelperProvider;
        private Provider<BoxStoreHelper> provideEditRecordBoxStoreHelperProvider;
        private Provider<Gson> provideGsonProvider;
        private Provider<SyHttpClient> provideImageLoaderHttpClientProvider;
        private Provider<SharedPreferences> provideLanguageSharedPreferencesProvider;
        private Provider<SharedPreferences> provideLoginSharedPreferencesProvider;
        private Provider<BoxStoreHelper> provideLogoutRecordBoxStoreHelperProvider;
        private Provider<SharedPreferences> provideMobileCompatibilityManagerPreferencesProvider;
        private Provider<SharedPreferences> providePeriodUserDataHelperPreferencesProvider;
        private Provider<SyHttpClient> provideRegularHttpClientProvider;
        private Provider<ProviderManager> providerManagerProvider;

        /**
         * Assigns every provider field in dependency order. module and module1 supply the provide
         * methods behind the NetModule_* and DatabaseModule_* factories. No object is constructed
         * here. DoubleCheck providers create their object on the first get() and keep it, and the
         * others create a new one on every get().
         */
        private void initialize2(NetModule module, DatabaseModule module1, Application application) {
            // Each get() returns a new subcomponent factory bound to this component. The anonymous
            // Provider defers creating it until something requests one. The two providers below
            // follow the same pattern.
            gridEntryViewHolderSubcomponentFactoryProvider = new Provider<ViewHolderModule_GridEntryViewHolder.GridEntryViewHolderSubcomponent.Factory>() {
                @Override
                public ViewHolderModule_GridEntryViewHolder.GridEntryViewHolderSubcomponent.Factory get() {
                    return new GridEntryViewHolderSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            gridItemViewHolderSubcomponentFactoryProvider = new Provider<ViewHolderModule_GridItemViewHolder.GridItemViewHolderSubcomponent.Factory>() {
                @Override
                public ViewHolderModule_GridItemViewHolder.GridItemViewHolderSubcomponent.Factory get() {
                    return new GridItemViewHolderSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            sharingProviderSubcomponentFactoryProvider = new Provider<ContentProviderModule_SharingProvider.SharingProviderSubcomponent.Factory>() {
                @Override
                public ContentProviderModule_SharingProvider.SharingProviderSubcomponent.Factory get() {
                    return new SharingProviderSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            // Each factory below keeps the provider objects handed to it at the moment it is
            // created, so a field must be assigned before any line that passes it on.
            // applicationProvider is assigned inside this first call for that reason. Moving a
            // later statement above the assignment it reads would pass null into that factory.
            // Because this provider is wrapped in DoubleCheck, PreferenceManager and
            // PhotoBackupConfig share one SharedPreferences instance.
            Provider sharedPreferencesProvider = provideSharedPreferencesProvider = DoubleCheck.provider(NetModule_ProvideSharedPreferencesFactory.create(module,
                    applicationProvider = InstanceFactory.create(application)));
            preferenceManagerProvider = DoubleCheck.provider(PreferenceManager_Factory.create((Provider) applicationProvider,
                    sharedPreferencesProvider));
            provideCookieStoreProvider = DoubleCheck.provider(NetModule_ProvideCookieStoreFactory.create(module,
                    (Provider) applicationProvider));
            photoBackupConfigProvider = DoubleCheck.provider(PhotoBackupConfig_Factory.create(provideSharedPreferencesProvider));
            provideLoginSharedPreferencesProvider = DoubleCheck.provider(NetModule_ProvideLoginSharedPreferencesFactory.create(module,
                    (Provider) applicationProvider));
            Provider similarPreferencesProvider = provideSimilarPreferencesProvider = DoubleCheck.provider(NetModule_ProvideSimilarPreferencesFactory.create(module,
                    (Provider) applicationProvider));
            // DiffVersionManager reads both the login and the similar preference stores. Swapping
            // the two arguments would still compile.
            diffVersionManagerProvider = DoubleCheck.provider(DiffVersionManager_Factory.create(provideLoginSharedPreferencesProvider,
                    similarPreferencesProvider));
            // firebaseAnalyticsUtilProvider is assigned inline here and reused by
            // PeriodUserDataHelper further down. Neither it nor FirebaseAnalyticsHelper is wrapped
            // in DoubleCheck, so every get() on either provider builds a fresh object.
            firebaseAnalyticsHelperProvider = FirebaseAnalyticsHelper_Factory.create(firebaseAnalyticsUtilProvider = FirebaseAnalyticsUtil_Factory.create((Provider) applicationProvider));
            provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(module));
            // The cast holds because create returns the factory type itself, while the field only
            // sees a Provider. DataKeyStoreHelper is unscoped, but LoginInfoManager wraps it in
            // DoubleCheck, so that manager is constructed once.
            DataKeyStoreHelper_Factory dataKeyStoreHelperFactory = (DataKeyStoreHelper_Factory) (dataKeyStoreHelperProvider = DataKeyStoreHelper_Factory.create((Provider) applicationProvider));
            Provider loginInfoProvider = loginInfoManagerProvider = DoubleCheck.provider(LoginInfoManager_Factory.create((Provider) applicationProvider,
                    provideLoginSharedPreferencesProvider, dataKeyStoreHelperFactory));
            // Neither HTTP client provider is wrapped in DoubleCheck, so every get() calls the
            // NetModule method again. Both are handed the single scoped cookie store and
            // LoginInfoManager, so every client built here uses the same cookie store and login
            // manager.
            provideRegularHttpClientProvider = NetModule_ProvideRegularHttpClientFactory.create(module,
                    (Provider) applicationProvider, provideCookieStoreProvider, loginInfoProvider);
            provideImageLoaderHttpClientProvider = NetModule_ProvideImageLoaderHttpClientFactory.create(module,
                    (Provider) applicationProvider, provideCookieStoreProvider, loginInfoManagerProvider);
            Provider countParamProvider = uploadCountParamProvider = DoubleCheck.provider(UploadCountParam_Factory.create(preferenceManagerProvider));
            // Only the upload client also receives the scoped UploadCountParam built just above
            // from PreferenceManager. ConnectionManager takes all three client providers, so they
            // must all be assigned before it.
            NetModule_ProvideUploadHttpClientFactory uploadHttpClientFactory = (NetModule_ProvideUploadHttpClientFactory) (provideUploadHttpClientProvider = NetModule_ProvideUploadHttpClientFactory.create(module,
                    (Provider) applicationProvider, provideCookieStoreProvider, countParamProvider, loginInfoManagerProvider));
            // ConnectionManager is the most widely shared singleton in this graph.
            // UserSettingsManager and nearly everything after it take it, so it must stay ahead of
            // them.
            connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create((Provider) applicationProvider,
                    preferenceManagerProvider, provideCookieStoreProvider, photoBackupConfigProvider,
                    diffVersionManagerProvider, firebaseAnalyticsHelperProvider, provideGsonProvider,
                    loginInfoManagerProvider, provideRegularHttpClientProvider, provideImageLoaderHttpClientProvider,
                    uploadHttpClientFactory));
            provideLanguageSharedPreferencesProvider = DoubleCheck.provider(NetModule_ProvideLanguageSharedPreferencesFactory.create(module,
                    (Provider) applicationProvider));
            // This is the first of five BoxStoreHelper bindings: general, upload, edit record,
            // download record and logout record. Each is wrapped in DoubleCheck, so all consumers
            // of one kind share a single helper. Swapping two of them still type-checks.
            Provider boxStoreProvider = provideBoxStoreHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideBoxStoreHelperFactory.create(module1,
                    (Provider) applicationProvider));
            objectBoxHelperProvider = DoubleCheck.provider(ObjectBoxHelper_Factory.create((Provider) applicationProvider,
                    boxStoreProvider, preferenceManagerProvider));
            sortingManagerProvider = DoubleCheck.provider(SortingManager_Factory.create(provideSortingPreferencesProvider = DoubleCheck.provider(NetModule_ProvideSortingPreferencesFactory.create(module,
                    (Provider) applicationProvider))));
            // UserSettingsManager needs ConnectionManager, so it cannot move above it. Its
            // SharedPreferences provider is created inline and kept only in the field.
            userSettingsManagerProvider = DoubleCheck.provider(UserSettingsManager_Factory.create(provideUserSettingsSharedPreferencesProvider = DoubleCheck.provider(NetModule_ProvideUserSettingsSharedPreferencesFactory.create(module,
                    (Provider) applicationProvider)), connectionManagerProvider, preferenceManagerProvider));
            Provider uploadBoxStoreProvider = provideUploadBoxStoreHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideUploadBoxStoreHelperFactory.create(module1,
                    (Provider) applicationProvider));
            uploadObjectBoxHelperProvider = DoubleCheck.provider(UploadObjectBoxHelper_Factory.create(photoBackupConfigProvider,
                    uploadBoxStoreProvider));
            mediaDatabaseHelperProvider = DoubleCheck.provider(MediaDatabaseHelper_Factory.create((Provider) applicationProvider));
            watchingSrcHelperProvider = WatchingSrcHelper_Factory.create((Provider) applicationProvider);
            editRecordHelperProvider = DoubleCheck.provider(EditRecordHelper_Factory.create(provideEditRecordBoxStoreHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideEditRecordBoxStoreHelperFactory.create(module1,
                    (Provider) applicationProvider))));
            Provider downloadRecordProvider = downloadRecordHelperProvider = DoubleCheck.provider(DownloadRecordHelper_Factory.create(provideDownloadRecordBoxStoreHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideDownloadRecordBoxStoreHelperFactory.create(module1,
                    (Provider) applicationProvider))));
            // LocalMappingManager draws on nearly every local store, so all its inputs must be
            // assigned above. One of them, WatchingSrcHelper, is unscoped and yields a new helper
            // per get().
            Provider localMappingProvider = localMappingManagerProvider = DoubleCheck.provider(LocalMappingManager_Factory.create((Provider) applicationProvider,
                    objectBoxHelperProvider, uploadObjectBoxHelperProvider, mediaDatabaseHelperProvider,
                    watchingSrcHelperProvider, editRecordHelperProvider, downloadRecordProvider, preferenceManagerProvider,
                    userSettingsManagerProvider));
            // localMappingProvider and localMappingManagerProvider, used for PhotoBackupProvider
            // below, are the same object. FastlaneUploadProvider and PhotoBackupProvider therefore
            // share one LocalMappingManager and one UploadObjectBoxHelper.
            fastlaneUploadProvider = DoubleCheck.provider(FastlaneUploadProvider_Factory.create((Provider) applicationProvider,
                    localMappingProvider, uploadObjectBoxHelperProvider));
            stdUploadProvider = DoubleCheck.provider(StdUploadProvider_Factory.create(uploadObjectBoxHelperProvider));
            photoBackupProvider = DoubleCheck.provider(PhotoBackupProvider_Factory.create((Provider) applicationProvider,
                    localMappingManagerProvider, uploadObjectBoxHelperProvider));
            providePeriodUserDataHelperPreferencesProvider = DoubleCheck.provider(NetModule_ProvidePeriodUserDataHelperPreferencesFactory.create(module,
                    (Provider) applicationProvider));
            // AlbumsPreferenceManager is unscoped, but its SharedPreferences and Gson are scoped.
            // Every instance therefore gets the same preferences object and the same Gson.
            AlbumsPreferenceManager_Factory albumsPreferenceFactory = (AlbumsPreferenceManager_Factory) (albumsPreferenceManagerProvider = AlbumsPreferenceManager_Factory.create(provideAlbumsPreferencesProvider = DoubleCheck.provider(NetModule_ProvideAlbumsPreferencesFactory.create(module,
                    (Provider) applicationProvider)), provideGsonProvider));
            Provider periodUserDataProvider = periodUserDataHelperProvider = DoubleCheck.provider(PeriodUserDataHelper_Factory.create((Provider) applicationProvider,
                    providePeriodUserDataHelperPreferencesProvider, firebaseAnalyticsUtilProvider,
                    preferenceManagerProvider, photoBackupConfigProvider, albumsPreferenceFactory));
            // ProviderManager receives all three upload providers and PeriodUserDataHelper, so
            // each of them must already be assigned.
            providerManagerProvider = DoubleCheck.provider(ProviderManager_Factory.create(fastlaneUploadProvider,
                    stdUploadProvider, photoBackupProvider, firebaseAnalyticsHelperProvider, periodUserDataProvider,
                    uploadObjectBoxHelperProvider));
            // UpgradeGen2PreferenceManager is unscoped and reaches UploadTaskManager through its
            // factory. Its preferences provider is scoped.
            UpgradeGen2PreferenceManager_Factory upgradeGen2Factory = (UpgradeGen2PreferenceManager_Factory) (upgradeGen2PreferenceManagerProvider = UpgradeGen2PreferenceManager_Factory.create(provideUpgradeGen2PreferencesProvider = DoubleCheck.provider(NetModule_ProvideUpgradeGen2PreferencesFactory.create(module,
                    (Provider) applicationProvider))));
            // UploadTaskManager must exist before CertificateManager in the next statement.
            // UserSettingsQueryHelper needs CertificateManager, and ImageRepository,
            // AlbumRepository, AlbumContentRepository and LoginViewModel need
            // UserSettingsQueryHelper, so this whole chain keeps its order.
            Provider uploadTaskProvider = uploadTaskManagerProvider = DoubleCheck.provider(UploadTaskManager_Factory.create((Provider) applicationProvider,
                    objectBoxHelperProvider, uploadObjectBoxHelperProvider, localMappingManagerProvider,
                    photoBackupConfigProvider, providerManagerProvider, upgradeGen2Factory, connectionManagerProvider));
            Provider certificateProvider = certificateManagerProvider = DoubleCheck.provider(CertificateManager_Factory.create(connectionManagerProvider,
                    uploadTaskProvider));
            // UserSettingsQueryHelper needs CertificateManager, which is why it comes after the
            // upload chain rather than next to UserSettingsManager.
            userSettingsQueryHelperProvider = DoubleCheck.provider(UserSettingsQueryHelper_Factory.create((Provider) applicationProvider,
                    userSettingsManagerProvider, connectionManagerProvider, preferenceManagerProvider, certificateProvider));
            // PhotoInfoModifyHelper takes no inputs. Wrapping it in DoubleCheck is what makes it a
            // single shared instance, and the same holds for LightboxViewPositionHelper below.
            photoInfoModifyHelperProvider = DoubleCheck.provider(PhotoInfoModifyHelper_Factory.create());
            Provider similarRepoProvider = similarRepositoryProvider = DoubleCheck.provider(SimilarRepository_Factory.create(userSettingsManagerProvider,
                    objectBoxHelperProvider, connectionManagerProvider, diffVersionManagerProvider));
            Provider imageRepoProvider = imageRepositoryProvider = DoubleCheck.provider(ImageRepository_Factory.create((Provider) applicationProvider,
                    connectionManagerProvider, preferenceManagerProvider, sortingManagerProvider,
                    userSettingsManagerProvider, userSettingsQueryHelperProvider, diffVersionManagerProvider,
                    objectBoxHelperProvider, photoBackupConfigProvider, photoInfoModifyHelperProvider,
                    localMappingManagerProvider, similarRepoProvider));
            languageCheckHelperProvider = DoubleCheck.provider(LanguageCheckHelper_Factory.create(provideLanguageSharedPreferencesProvider,
                    preferenceManagerProvider, connectionManagerProvider, objectBoxHelperProvider, imageRepoProvider));
            Provider cacheSizeProvider = cacheSizePreferenceProvider = DoubleCheck.provider(CacheSizePreference_Factory.create(preferenceManagerProvider));
            // KDiskLruCacheWrapper and ThumbCacheManager receive the same CacheSizePreference
            // instance.
            Provider diskLruCacheProvider = kDiskLruCacheWrapperProvider = DoubleCheck.provider(KDiskLruCacheWrapper_Factory.create((Provider) applicationProvider,
                    cacheSizeProvider));
            thumbCacheManagerProvider = DoubleCheck.provider(ThumbCacheManager_Factory.create((Provider) applicationProvider,
                    preferenceManagerProvider, cacheSizePreferenceProvider, diskLruCacheProvider));
            wizardHelperProvider = DoubleCheck.provider(WizardHelper_Factory.create(preferenceManagerProvider,
                    userSettingsManagerProvider));
            Provider mobileCompatPrefsProvider = provideMobileCompatibilityManagerPreferencesProvider = DoubleCheck.provider(NetModule_ProvideMobileCompatibilityManagerPreferencesFactory.create(module,
                    (Provider) applicationProvider));
            // MobileCompatibilityManager gets its own preferences file and is scoped.
            // LoginViewModel receives it.
            mobileCompatibilityManagerProvider = DoubleCheck.provider(MobileCompatibilityManager_Factory.create(connectionManagerProvider,
                    mobileCompatPrefsProvider));
            uploadIconStateMediatorProvider = DoubleCheck.provider(UploadIconStateMediator_Factory.create(objectBoxHelperProvider,
                    uploadObjectBoxHelperProvider, uploadTaskManagerProvider));
            fFMpegHelperProvider = DoubleCheck.provider(FFMpegHelper_Factory.create((Provider) applicationProvider));
            // albumContentRepositoryProvider is assigned only here, nested inside the
            // UploadTaskCompletedHelper factory. ThumbContributionTaskCompletedHelper,
            // PhotoChooserViewModel, AddToAlbumViewModel and RenamePersonViewModel read it further
            // down, so this statement has to stay above all of them. The repository and the
            // completed helper both receive the one scoped ImageRepository.
            Provider uploadCompletedProvider = uploadTaskCompletedHelperProvider = DoubleCheck.provider(UploadTaskCompletedHelper_Factory.create(albumContentRepositoryProvider = DoubleCheck.provider(AlbumContentRepository_Factory.create((Provider) applicationProvider,
                    connectionManagerProvider, imageRepositoryProvider, sortingManagerProvider,
                    userSettingsQueryHelperProvider, objectBoxHelperProvider)), imageRepositoryProvider,
                    uploadTaskManagerProvider));
            uploadTaskConverterProvider = DoubleCheck.provider(UploadTaskConverter_Factory.create((Provider) applicationProvider,
                    certificateManagerProvider, connectionManagerProvider, fFMpegHelperProvider,
                    firebaseAnalyticsHelperProvider, preferenceManagerProvider, uploadTaskManagerProvider, uploadCompletedProvider,
                    userSettingsManagerProvider, localMappingManagerProvider, mediaDatabaseHelperProvider,
                    uploadIconStateMediatorProvider));
            kWatcherSettingsProvider = DoubleCheck.provider(KWatcherSettings_Factory.create(photoBackupConfigProvider));
            Provider thumbContributionPrefsProvider = provideThumbContributionPreferencesProvider = DoubleCheck.provider(NetModule_ProvideThumbContributionPreferencesFactory.create(module,
                    (Provider) applicationProvider));
            thumbContributionPrefManagerProvider = DoubleCheck.provider(ThumbContributionPrefManager_Factory.create((Provider) applicationProvider,
                    connectionManagerProvider, thumbContributionPrefsProvider));
            thumbContributionTaskCompletedHelperProvider = DoubleCheck.provider(ThumbContributionTaskCompletedHelper_Factory.create(albumContentRepositoryProvider,
                    imageRepositoryProvider));
            // The thumb contribution task provider, status helper and contributor are scoped and
            // share the one ThumbContributionPrefManager. The status helper also needs
            // UploadTaskManager, so this block must come after it.
            Provider thumbTaskProvider = thumbContributionTaskProvider = DoubleCheck.provider(ThumbContributionTaskProvider_Factory.create(connectionManagerProvider,
                    userSettingsManagerProvider, thumbContributionPrefManagerProvider));
            Provider thumbStatusProvider = thumbContributorStatusHelperProvider = DoubleCheck.provider(ThumbContributorStatusHelper_Factory.create((Provider) applicationProvider,
                    uploadTaskManagerProvider, thumbTaskProvider, thumbContributionPrefManagerProvider));
            thumbContributorProvider = DoubleCheck.provider(ThumbContributor_Factory.create(thumbContributionPrefManagerProvider,
                    thumbContributionTaskCompletedHelperProvider, thumbContributionTaskProvider,
                    certificateManagerProvider, connectionManagerProvider, thumbStatusProvider));
            Provider logoutRecordBoxStoreProvider = provideLogoutRecordBoxStoreHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideLogoutRecordBoxStoreHelperFactory.create(module1,
                    (Provider) applicationProvider));
            // LogoutTransitionRepository is unscoped and reaches LoginViewModel through its
            // factory. Each new repository is built on the single scoped logout record store.
            LogoutTransitionRepository_Factory logoutTransitionFactory = (LogoutTransitionRepository_Factory) (logoutTransitionRepositoryProvider = LogoutTransitionRepository_Factory.create(objectBoxHelperProvider,
                    logoutRecordBoxStoreProvider));
            // View model factories here are never wrapped in DoubleCheck, so each get() builds a
            // new view model. The repositories and managers it is given stay shared.
            loginViewModelProvider = LoginViewModel_Factory.create(languageCheckHelperProvider, wizardHelperProvider,
                    thumbContributionPrefManagerProvider, logoutTransitionFactory, periodUserDataHelperProvider,
                    mobileCompatibilityManagerProvider, connectionManagerProvider, userSettingsQueryHelperProvider,
                    userSettingsManagerProvider);
            Provider albumRepoProvider = albumRepositoryProvider = DoubleCheck.provider(AlbumRepository_Factory.create(connectionManagerProvider,
                    preferenceManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider,
                    diffVersionManagerProvider, objectBoxHelperProvider, sortingManagerProvider));
            // ShareBottomSheetHelper and its builder are both unscoped, so each get() yields a
            // fresh helper with a fresh builder. NativeShareSheetUtil, next, is scoped.
            shareBottomSheetHelperProvider = ShareBottomSheetHelper_Factory.create(shareBottomSheetBuilderProvider = ShareBottomSheetHelper_ShareBottomSheetBuilder_Factory.create((Provider) applicationProvider,
                    imageRepositoryProvider, albumRepoProvider, firebaseAnalyticsHelperProvider));
            nativeShareSheetUtilProvider = DoubleCheck.provider(NativeShareSheetUtil_Factory.create(imageRepositoryProvider));
            downloadTaskManagerProvider = DoubleCheck.provider(DownloadTaskManager_Factory.create((Provider) applicationProvider));
            searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create((Provider) applicationProvider,
                    connectionManagerProvider, imageRepositoryProvider, objectBoxHelperProvider));
            // ImageOwnerHelper is unscoped and depends only on PreferenceManager. Every get()
            // creates a new helper.
            ImageOwnerHelper_Factory imageOwnerFactory = (ImageOwnerHelper_Factory) (imageOwnerHelperProvider = ImageOwnerHelper_Factory.create(preferenceManagerProvider));
            // selectionModeManagerProvider is first assigned inside this MainViewModel factory
            // call. PhotoChooserViewModel and AddToAlbumViewModel below depend on it, so it must
            // remain ahead of them. MainViewModel itself is not wrapped in DoubleCheck, so each
            // get() builds a new view model around the single SelectionModeManager.
            mainViewModelProvider = MainViewModel_Factory.create(selectionModeManagerProvider = DoubleCheck.provider(SelectionModeManager_Factory.create((Provider) applicationProvider,
                    shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, downloadTaskManagerProvider,
                    searchRepositoryProvider, userSettingsManagerProvider, firebaseAnalyticsHelperProvider, imageOwnerFactory)),
                    preferenceManagerProvider, userSettingsManagerProvider);
            Provider folderRepoProvider = folderRepositoryProvider = DoubleCheck.provider(FolderRepository_Factory.create((Provider) applicationProvider,
                    connectionManagerProvider, objectBoxHelperProvider, preferenceManagerProvider,
                    sortingManagerProvider));
            photoChooserViewModelProvider = PhotoChooserViewModel_Factory.create(preferenceManagerProvider,
                    selectionModeManagerProvider, albumContentRepositoryProvider, albumRepositoryProvider, folderRepoProvider,
                    uploadTaskManagerProvider, userSettingsManagerProvider);
            lightboxViewPositionHelperProvider = DoubleCheck.provider(LightboxViewPositionHelper_Factory.create());
            // LoadingPanelHelper and TimelineFragmentDirtyHelper are passed unscoped, so every
            // get() on them creates a new helper rather than a shared one.
            timelineViewModelProvider = TimelineViewModel_Factory.create(imageRepositoryProvider,
                    LoadingPanelHelper_Factory.create(), TimelineFragmentDirtyHelper_Factory.create(),
                    preferenceManagerProvider, lightboxViewPositionHelperProvider, uploadTaskManagerProvider,
                    uploadIconStateMediatorProvider, userSettingsManagerProvider);
            // AlbumViewModel receives two separate, unscoped LoadingPanelHelper factories. Each
            // creates its own helper, so the two are never one shared object.
            albumViewModelProvider = AlbumViewModel_Factory.create(albumRepositoryProvider, connectionManagerProvider,
                    sortingManagerProvider, preferenceManagerProvider, firebaseAnalyticsHelperProvider,
                    LoadingPanelHelper_Factory.create(), LoadingPanelHelper_Factory.create(),
                    userSettingsQueryHelperProvider, userSettingsManagerProvider);
            addToAlbumViewModelProvider = AddToAlbumViewModel_Factory.create(albumRepositoryProvider,
                    folderRepositoryProvider, selectionModeManagerProvider, albumContentRepositoryProvider,
                    preferenceManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider,
                    uploadTaskManagerProvider, firebaseAnalyticsHelperProvider, LoadingPanelHelper_Factory.create());
            // PersonProgressStatusHelper takes no inputs and is scoped.
            // PersonSelectionModeManager, PersonViewModel and ConfirmFaceManager all receive this
            // same instance.
            Provider personProgressProvider = personProgressStatusHelperProvider = DoubleCheck.provider(PersonProgressStatusHelper_Factory.create());
            personSelectionModeManagerProvider = DoubleCheck.provider(PersonSelectionModeManager_Factory.create(connectionManagerProvider,
                    personProgressProvider));
            // PeopleMigrationStatusHelper is unscoped, so each PersonViewModel built here gets a
            // new one.
            peopleMigrationStatusHelperProvider = PeopleMigrationStatusHelper_Factory.create(connectionManagerProvider);
            personViewModelProvider = PersonViewModel_Factory.create(albumRepositoryProvider,
                    LoadingPanelHelper_Factory.create(), preferenceManagerProvider, userSettingsManagerProvider,
                    personSelectionModeManagerProvider, personProgressStatusHelperProvider,
                    peopleMigrationStatusHelperProvider);
            Provider confirmFaceProvider = confirmFaceManagerProvider = DoubleCheck.provider(ConfirmFaceManager_Factory.create(connectionManagerProvider,
                    personProgressStatusHelperProvider));
            renamePersonViewModelProvider = RenamePersonViewModel_Factory.create(albumRepositoryProvider,
                    albumContentRepositoryProvider, preferenceManagerProvider, personSelectionModeManagerProvider,
                    confirmFaceProvider);
            // ThumbBindingHelper is unscoped and reaches ConfirmFaceViewModel through its factory.
            // All of its inputs are scoped except ImageOwnerHelper.
            ThumbBindingHelper_Factory thumbBindingFactory = (ThumbBindingHelper_Factory) (thumbBindingHelperProvider = ThumbBindingHelper_Factory.create((Provider) applicationProvider,
                    imageOwnerHelperProvider, imageRepositoryProvider, albumRepositoryProvider,
                    folderRepositoryProvider, connectionManagerProvider, userSettingsManagerProvider,
                    thumbContributionTaskProvider, thumbContributionPrefManagerProvider));
            confirmFaceViewModelProvider = ConfirmFaceViewModel_Factory.create(preferenceManagerProvider,
                    confirmFaceManagerProvider, thumbBindingFactory);
            smartAlbumViewModelProvider = SmartAlbumViewModel_Factory.create(preferenceManagerProvider,
                    userSettingsManagerProvider);
            smartAlbumGridViewModelProvider = SmartAlbumGridViewModel_Factory.create(LoadingPanelHelper_Factory.create(),
                    albumRepositoryProvider, preferenceManagerProvider);
        }
    }
}
