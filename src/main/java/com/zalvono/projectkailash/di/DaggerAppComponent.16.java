package com.zalvono.projectkailash.di;

import android.app.Application;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationViewModel;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo.ThrowbacksWidgetRepo;
import com.zalvono.projectkailash.datasource.PhotoRequestRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SearchRepository;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.SimilarRepository;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.ThumbCacheManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.database.BoxStoreHelper;
import com.zalvono.projectkailash.datasource.database.DatabaseModule;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.device.MetadataHelper;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.datasource.network.NetModule;
import com.zalvono.projectkailash.mediawatcher.WatchingSrcHelper;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceManager;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceViewModel;
import com.zalvono.projectkailash.photobackup.ui.PBInitializeViewModel;
import com.zalvono.projectkailash.photobackup.ui.PBStatusLiveData;
import com.zalvono.projectkailash.photobackup.ui.PBStatusViewModel;
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListViewModel;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskCompletedHelper;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributor;
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper;
import com.zalvono.projectkailash.ui.PeopleMigrationStatusHelper;
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoViewModel;
import com.zalvono.projectkailash.ui.lightbox.SlideshowManager;
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper;
import com.zalvono.projectkailash.ui.lightbox.VideoPlayManager;
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper;
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxViewModel;
import com.zalvono.projectkailash.ui.lightbox.similar.datasource.SimilarGridManager;
import com.zalvono.projectkailash.ui.more.MoreTabViewModel;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesViewModel;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager;
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserViewModel;
import com.zalvono.projectkailash.ui.photorequest.PhotoRequestViewModel;
import com.zalvono.projectkailash.ui.publicshare.PublicShareViewModel;
import com.zalvono.projectkailash.ui.publicshare.SharingManager;
import com.zalvono.projectkailash.ui.search.SearchViewModel;
import com.zalvono.projectkailash.ui.sharetab.ShareTabViewModel;
import com.zalvono.projectkailash.ui.smartalbum.PersonProgressStatusHelper;
import com.zalvono.projectkailash.ui.smartalbum.PersonSelectionModeManager;
import com.zalvono.projectkailash.ui.smartalbum.PersonViewModel;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonViewModel;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentViewModel;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridViewModel;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumViewModel;
import com.zalvono.projectkailash.ui.timeline.TimelineViewModel;
import com.zalvono.projectkailash.ui.wizard.WizardHelper;
import com.zalvono.projectkailash.ui.wizard.WizardViewModel;
import com.zalvono.projectkailash.upload.ProviderManager;
import com.zalvono.projectkailash.upload.UploadCountParam;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.PhotoBackupProvider;
import com.zalvono.projectkailash.upload.datasource.StdUploadProvider;
import com.zalvono.projectkailash.upload.datasource.UploadManager;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;
import com.zalvono.projectkailash.upload.datasource.UploadTaskCompletedHelper;
import com.zalvono.projectkailash.upload.datasource.UploadTaskConverter;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator;
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerViewModel;
import com.zalvono.projectkailash.upload.queue.UploadQueueViewModel;
import com.zalvono.projectkailash.util.MotionPhotoHelper;
import com.zalvono.projectkailash.util.ThumbBindingHelper;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;
import com.zalvono.sylibx.syhttp3.SyHttpClient;
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore;

import javax.inject.Provider;

/**
 * Holds the component implementation. The nested class is private and has a private constructor,
 * so instances come only from code inside this class.
 */
public final class DaggerAppComponent {
  /**
   * Builds the object graph once, from the network module, the database module and the
   * Application. Every Provider field below belongs to this one instance, so two instances would
   * each hold their own providers.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * A named reference to this same instance. Nested code that holds it reaches this component's
     * providers rather than those of another instance.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Assigned in the constructor before any initialize step runs, so a step that reads this field
     * never sees it null. It is final and is never replaced after construction.
     */
    private final Application application;

    /**
     * None of the Provider fields below are final, because the initialize steps assign them rather
     * than their declarations. Each stays null until the constructor has finished all three steps.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * SharedPreferences has many separate providers in this class, for login, similar, albums,
     * sorting, user settings and more. They are distinct fields, so pointing a consumer at the
     * wrong field gives it a different binding of the same type.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<PreferenceManager> preferenceManagerProvider;

    private Provider<SharedPreferences> provideLoginSharedPreferencesProvider;

    /**
     * The cookie store is declared just ahead of the three SyHttpClient providers.
     */
    private Provider<CipherPersistentCookieStore> provideCookieStoreProvider;

    /**
     * Three providers share the SyHttpClient type: image loader, regular and upload. They are
     * separate fields, so one client's binding can change without touching the other two.
     */
    private Provider<SyHttpClient> provideImageLoaderHttpClientProvider;

    private Provider<SyHttpClient> provideRegularHttpClientProvider;

    private Provider<SyHttpClient> provideUploadHttpClientProvider;

    private Provider<StdUploadProvider> stdUploadProvider;

    /**
     * The upload box store helper is one of several BoxStoreHelper providers. The others cover
     * download records, logout records, edit records, photo backup and the default store. Each is
     * kept in its own field.
     */
    private Provider<BoxStoreHelper> provideUploadBoxStoreHelperProvider;

    private Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider;

    /**
     * Fields typed as a Subcomponent.Factory supply the factory used to build that screen's
     * subcomponent. The Activity, Fragment, ContentProvider, BroadcastReceiver and Glide module
     * entries all follow this pattern.
     */
    private Provider<ActivityBindingModule_UploadQueueActivity.UploadQueueActivitySubcomponent.Factory> uploadQueueActivitySubcomponentFactoryProvider;

    /**
     * Module names ending in $app_chinaRelease are used exactly as they are spelled. The reference
     * has to match that name character for character.
     */
    private Provider<FragmentModule_SetRatingsFragment$app_chinaRelease.SetRatingsFragmentSubcomponent.Factory> setRatingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_TimelineFragment$app_chinaRelease.TimelineFragmentSubcomponent.Factory> timelineFragmentSubcomponentFactoryProvider;

    private Provider<BoxStoreHelper> provideDownloadRecordBoxStoreHelperProvider;

    private Provider<BoxStoreHelper> provideLogoutRecordBoxStoreHelperProvider;

    private Provider<BoxStoreHelper> provideEditRecordBoxStoreHelperProvider;

    private Provider<BoxStoreHelper> providePhotoBackupBoxStoreHelperProvider;

    private Provider<BoxStoreHelper> provideBoxStoreHelperProvider;

    private Provider<SharedPreferences> provideSimilarPreferencesProvider;

    private Provider<SharedPreferences> provideAlbumsPreferencesProvider;

    private Provider<SimilarRepository> similarRepositoryProvider;

    private Provider<WizardHelper> wizardHelperProvider;

    private Provider<WizardViewModel> wizardViewModelProvider;

    private Provider<SmartAlbumViewModel> smartAlbumViewModelProvider;

    private Provider<ActivityBindingModule_SmartAlbumActivity.SmartAlbumActivitySubcomponent.Factory> smartAlbumActivitySubcomponentFactoryProvider;

    private Provider<SmartAlbumContentViewModel> smartAlbumContentViewModelProvider;

    private Provider<ActivityBindingModule_SmartAlbumContentActivity.SmartAlbumContentActivitySubcomponent.Factory> smartAlbumContentActivitySubcomponentFactoryProvider;

    private Provider<SmartAlbumGridViewModel> smartAlbumGridViewModelProvider;

    private Provider<FragmentModule_SmartAlbumGridFragment$app_chinaRelease.SmartAlbumGridFragmentSubcomponent.Factory> smartAlbumGridFragmentSubcomponentFactoryProvider;

    private Provider<SortingManager> sortingManagerProvider;

    private Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

    private Provider<SharedPreferences> provideSortingPreferencesProvider;

    private Provider<SharedPreferences> provideUserSettingsSharedPreferencesProvider;

    private Provider<MetadataHelper> metadataHelperProvider;

    private Provider<UserSettingsManager> userSettingsManagerProvider;

    private Provider<PreviewLightboxViewModel> previewLightboxViewModelProvider;

    /**
     * The module method is named UploadLargeViewActivity, but the subcomponent and this field are
     * named for PreviewLightbox. Both names are used as written.
     */
    private Provider<ActivityBindingModule_UploadLargeViewActivity.PreviewLightboxActivitySubcomponent.Factory> previewLightboxActivitySubcomponentFactoryProvider;

    private Provider<ThumbBindingHelper> thumbBindingHelperProvider;

    private Provider<ThumbCacheManager> thumbCacheManagerProvider;

    private Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_WizardActivity.WizardActivitySubcomponent.Factory> wizardActivitySubcomponentFactoryProvider;

    private Provider<PhotoInfoViewModel> photoInfoViewModelProvider;

    private Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider;

    private Provider<ActivityBindingModule_PhotoInfoActivity.PhotoInfoActivitySubcomponent.Factory> photoInfoActivitySubcomponentFactoryProvider;

    private Provider<PersonViewModel> personViewModelProvider;

    private Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider;

    private Provider<PersonSelectionModeManager> personSelectionModeManagerProvider;

    private Provider<ActivityBindingModule_PersonActivity.PersonActivitySubcomponent.Factory> personActivitySubcomponentFactoryProvider;

    private Provider<PhotoChooserViewModel> photoChooserViewModelProvider;

    private Provider<SelectionModeManager> selectionModeManagerProvider;

    private Provider<ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent.Factory> photoChooserActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_PublicShareActivity.PublicShareActivitySubcomponent.Factory> publicShareActivitySubcomponentFactoryProvider;

    private Provider<SharedPreferences> provideListingOffsetMigratePreferencesProvider;

    private Provider<PeriodUserDataHelper> periodUserDataHelperProvider;

    private Provider<ShareTabViewModel> shareTabViewModelProvider;

    private Provider<SharingManager> sharingManagerProvider;

    /**
     * A content provider subcomponent factory. It sits among the activity and fragment factories
     * and follows the same pattern.
     */
    private Provider<ContentProviderModule_SharingProvider.SharingProviderSubcomponent.Factory> sharingProviderSubcomponentFactoryProvider;

    private Provider<FragmentModule_ShareTabFragment$app_chinaRelease.ShareTabFragmentSubcomponent.Factory> shareTabFragmentSubcomponentFactoryProvider;

    private Provider<RenamePersonViewModel> renamePersonViewModelProvider;

    private Provider<ActivityBindingModule_RenamePersonActivity.RenamePersonActivitySubcomponent.Factory> renamePersonActivitySubcomponentFactoryProvider;

    private Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider;

    private Provider<SharedPreferences> provideMobileCompatibilityManagerPreferencesProvider;

    private Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider;

    private Provider<MoreTabViewModel> moreTabViewModelProvider;

    private Provider<FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent.Factory> moreTabFragmentSubcomponentFactoryProvider;

    private Provider<WatchingSrcHelper> watchingSrcHelperProvider;

    private Provider<ActivityBindingModule_Video360Activity.Video360ActivitySubcomponent.Factory> video360ActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_Photo360Activity.Photo360ActivitySubcomponent.Factory> photo360ActivitySubcomponentFactoryProvider;

    private Provider<SharedPreferences> provideLanguageSharedPreferencesProvider;

    private Provider<FragmentModule_PrefShareAnalyticsFragment$app_chinaRelease.PrefShareAnalyticsFragmentSubcomponent.Factory> prefShareAnalyticsFragmentSubcomponentFactoryProvider;

    /**
     * Glide configuration also gets a subcomponent factory here, in the same way as the screens
     * do.
     */
    private Provider<GlideBuilderModule_SyHttpGlideModule.SyHttpGlideModuleSubcomponent.Factory> syHttpGlideModuleSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_PrefSettingsActivity.PrefSettingsActivitySubcomponent.Factory> prefSettingsActivitySubcomponentFactoryProvider;

    private Provider<SimilarGridManager> similarGridManagerProvider;

    private Provider<FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease.PrefGenerateThumbnailFragmentSubcomponent.Factory> prefGenerateThumbnailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease.NotificationPromoteDialogFragmentSubcomponent.Factory> notificationPromoteDialogFragmentSubcomponentFactoryProvider;

    /**
     * This is the only FragmentModule entry in the list without the $app_chinaRelease suffix.
     */
    private Provider<FragmentModule_PrefDeletionSettingsFragment.PrefDeletionSettingsFragmentSubcomponent.Factory> prefDeletionSettingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_PrefCacheFragment$app_chinaRelease.PrefCacheFragmentSubcomponent.Factory> prefCacheFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease.PrefGeneralSettingsFragmentSubcomponent.Factory> prefGeneralSettingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_PrefDeveloperModeFragment$app_chinaRelease.PrefDeveloperModeFragmentSubcomponent.Factory> prefDeveloperModeFragmentSubcomponentFactoryProvider;

    private Provider<OutOfSyncChangesViewModel> outOfSyncChangesViewModelProvider;

    private Provider<ActivityBindingModule_OutOfSyncChangesActivity.OutOfSyncChangesActivitySubcomponent.Factory> outOfSyncChangesActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_PbProgressFragment$app_chinaRelease.PBProgressFragmentSubcomponent.Factory> pBProgressFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_PbInitializeActivity.PBInitializeActivitySubcomponent.Factory> pBInitializeActivitySubcomponentFactoryProvider;

    private Provider<PBInitializeViewModel> pBInitializeViewModelProvider;

    private Provider<SharedPreferences> provideFreeUpSpacePreferencesProvider;

    private Provider<PhotoRequestRepository> photoRequestRepositoryProvider;

    private Provider<PhotoRequestViewModel> photoRequestViewModelProvider;

    private Provider<SkippedFileListViewModel> skippedFileListViewModelProvider;

    private Provider<FragmentModule_PhotoSortSettingsDialog$app_chinaRelease.PhotoSortSettingsFragmentSubcomponent.Factory> photoSortSettingsFragmentSubcomponentFactoryProvider;

    private Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider;

    private Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider;

    private Provider<ThumbContributionTaskCompletedHelper> thumbContributionTaskCompletedHelperProvider;

    private Provider<ThumbContributor> thumbContributorProvider;

    private Provider<SharedPreferences> provideThumbContributionPreferencesProvider;

    private Provider<ThumbContributorStatusHelper> thumbContributorStatusHelperProvider;

    private Provider<PBStatusLiveData> pBStatusLiveDataProvider;

    private Provider<PeopleMigrationStatusHelper> peopleMigrationStatusHelperProvider;

    private Provider<PBStatusViewModel> pBStatusViewModelProvider;

    private Provider<ActivityBindingModule_PbStatusActivity.PBStatusActivitySubcomponent.Factory> pBStatusActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_SkippedFileListActivity.SkippedFileListActivitySubcomponent.Factory> skippedFileListActivitySubcomponentFactoryProvider;

    /**
     * The module method is named PromoteConceptAlbumDialog, while its subcomponent is
     * PromoteSimilarDialog. The field follows the subcomponent's name.
     */
    private Provider<FragmentModule_PromoteConceptAlbumDialog$app_chinaRelease.PromoteSimilarDialogSubcomponent.Factory> promoteSimilarDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_SleepBackupPromoteSheet$app_chinaRelease.SleepBackupPromoteSheetSubcomponent.Factory> sleepBackupPromoteSheetSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_SleepBackupActivity.SleepBackupActivitySubcomponent.Factory> sleepBackupActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_SleepBackupEntryActivity.SleepBackupEntryActivitySubcomponent.Factory> sleepBackupEntryActivitySubcomponentFactoryProvider;

    private Provider<SharedPreferences> provideUpgradeGen2PreferencesProvider;

    private Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider;

    private Provider<SharedPreferences> provideUpgradeSimilarPreferencesProvider;

    /**
     * The type is the nested builder of ShareBottomSheetHelper, not the helper itself. The helper
     * has its own provider at the field further down.
     */
    private Provider<ShareBottomSheetHelper.ShareBottomSheetBuilder> shareBottomSheetBuilderProvider;

    private Provider<SharedPreferences> providePeriodUserDataHelperPreferencesProvider;

    private Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider;

    private Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider;

    private Provider<ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent.Factory> similarGridViewActivitySubcomponentFactoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ActivityBindingModule_SearchActivity.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

    private Provider<ThrowbacksPreferenceManager> throwbacksPreferenceManagerProvider;

    private Provider<SharedPreferences> provideThrowbacksPreferencesProvider;

    private Provider<ThrowbacksWidgetRepo> throwbacksWidgetRepoProvider;

    private Provider<ThrowbacksConfigurationViewModel> throwbacksConfigurationViewModelProvider;

    private Provider<ActivityBindingModule_ThrowbacksConfigurationActivity.ThrowbacksConfigurationActivitySubcomponent.Factory> throwbacksConfigurationActivitySubcomponentFactoryProvider;

    /**
     * A BroadcastReceiver subcomponent factory, used for the throwbacks widget receiver.
     */
    private Provider<BroadcastReceiverModule_ThrowbacksWidgetReceiver.ThrowbacksWidgetReceiverSubcomponent.Factory> throwbacksWidgetReceiverSubcomponentFactoryProvider;

    private Provider<UploadTaskManager> uploadTaskManagerProvider;

    private Provider<UploadTaskConverter> uploadTaskConverterProvider;

    private Provider<UploadTaskCompletedHelper> uploadTaskCompletedHelperProvider;

    private Provider<ProviderManager> providerManagerProvider;

    private Provider<PhotoBackupConfig> photoBackupConfigProvider;

    private Provider<PhotoBackupProvider> photoBackupProvider;

    private Provider<UploadManager> uploadManagerProvider;

    private Provider<ObjectBoxHelper> objectBoxHelperProvider;

    private Provider<UploadQueueViewModel> uploadQueueViewModelProvider;

    private Provider<UploadCountParam> uploadCountParamProvider;

    private Provider<UploadIconStateMediator> uploadIconStateMediatorProvider;

    /**
     * MyViewModelFactory is declared after most of the view model providers in this class.
     */
    private Provider<MyViewModelFactory> myViewModelFactoryProvider;

    private Provider<MotionPhotoHelper> motionPhotoHelperProvider;

    private Provider<VideoPlayManager> videoPlayManagerProvider;

    private Provider<VideoInfoHelper> videoInfoHelperProvider;

    private Provider<SlideshowManager> slideshowManagerProvider;

    private Provider<UploadPhotoPickerViewModel> uploadPhotoPickerViewModelProvider;

    private Provider<ActivityBindingModule_UploadPhotoPickerActivity.UploadPhotoPickerActivitySubcomponent.Factory> uploadPhotoPickerActivitySubcomponentFactoryProvider;

    private Provider<PublicShareViewModel> publicShareViewModelProvider;

    private Provider<PBChooseSourceViewModel> pBChooseSourceViewModelProvider;

    private Provider<PBChooseSourceManager> pBChooseSourceManagerProvider;

    private Provider<ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent.Factory> pBChooseSourceActivitySubcomponentFactoryProvider;

    private Provider<TimelineViewModel> timelineViewModelProvider;

    /**
     * The only way this class is constructed. The network module, the database module and the
     * Application are the whole input, and the component has no other source of state.
     */
    private AppComponentImpl(NetModule netModuleParam, DatabaseModule databaseModuleParam,
        Application applicationParam) {

      // Stored before the initialize steps run. Once initialize begins, the field is already
      // readable by any step.
      this.application = applicationParam;
      // Initialization is spread across three methods, and each receives the same three arguments.
      // Their order decides which fields are already assigned when each step runs, so a step that
      // wraps a provider set in an earlier step depends on this sequence.
      initialize(netModuleParam, databaseModuleParam, applicationParam);
      // Runs second and sees every field assigned by the first step.
      initialize2(netModuleParam, databaseModuleParam, applicationParam);
      // Runs last. Only after this call returns has every Provider field had its chance to be
      // assigned.
      initialize3(netModuleParam, databaseModuleParam, applicationParam);
    }
  }
}
