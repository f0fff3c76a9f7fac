package com.zalvono.projectkailash.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserViewModel;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserViewModel_Factory;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationViewModel;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationViewModel_Factory;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserViewModel;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserViewModel_Factory;
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager;
import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo;
import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo_Factory;
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationViewModel;
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationViewModel_Factory;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager_Factory;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo.ThrowbacksWidgetRepo_Factory;
import com.zalvono.projectkailash.chromecast.ChromecastHelper;
import com.zalvono.projectkailash.chromecast.ChromecastHelper_Factory;
import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.ImageOwnerHelper;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PhotoRequestRepository_Factory;
import com.zalvono.projectkailash.datasource.database.DatabaseModule;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvidePhotoBackupBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.device.EditRecordHelper;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.datasource.device.MetadataHelper;
import com.zalvono.projectkailash.datasource.device.MetadataHelper_Factory;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.NetModule;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideFreeUpSpacePreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideListingOffsetMigratePreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideThrowbacksPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideUpgradeSimilarPreferencesFactory;
import com.zalvono.projectkailash.download.DownloadTaskManager;
import com.zalvono.projectkailash.freeupspace.FreeUpPreference;
import com.zalvono.projectkailash.freeupspace.FreeUpPreference_Factory;
import com.zalvono.projectkailash.freeupspace.FreeUpSelectionManager;
import com.zalvono.projectkailash.freeupspace.FreeUpSelectionManager_Factory;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceHandler;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceHandler_Factory;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceViewModel;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceViewModel_Factory;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.photobackup.BackupPathHelper;
import com.zalvono.projectkailash.photobackup.BackupPathHelper_Factory;
import com.zalvono.projectkailash.photobackup.BackupRuleHelper;
import com.zalvono.projectkailash.photobackup.BackupRuleHelper_Factory;
import com.zalvono.projectkailash.photobackup.ui.BackupDestViewModel;
import com.zalvono.projectkailash.photobackup.ui.BackupDestViewModel_Factory;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceManager;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceManager_Factory;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceViewModel;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceViewModel_Factory;
import com.zalvono.projectkailash.photobackup.ui.PBInitializeViewModel;
import com.zalvono.projectkailash.photobackup.ui.PBInitializeViewModel_Factory;
import com.zalvono.projectkailash.photobackup.ui.PBStatusLiveData;
import com.zalvono.projectkailash.photobackup.ui.PBStatusLiveData_Factory;
import com.zalvono.projectkailash.photobackup.ui.PBStatusViewModel;
import com.zalvono.projectkailash.photobackup.ui.PBStatusViewModel_Factory;
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListViewModel;
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListViewModel_Factory;
import com.zalvono.projectkailash.ui.album.AddToAlbumViewModel;
import com.zalvono.projectkailash.ui.album.AlbumContentViewModel;
import com.zalvono.projectkailash.ui.album.AlbumContentViewModel_Factory;
import com.zalvono.projectkailash.ui.album.AlbumViewModel;
import com.zalvono.projectkailash.ui.album.ConditionInfoViewModel;
import com.zalvono.projectkailash.ui.album.ConditionInfoViewModel_Factory;
import com.zalvono.projectkailash.ui.album.MemberListViewModel;
import com.zalvono.projectkailash.ui.album.MemberListViewModel_Factory;
import com.zalvono.projectkailash.ui.dateeditor.EditDateViewModel;
import com.zalvono.projectkailash.ui.dateeditor.EditDateViewModel_Factory;
import com.zalvono.projectkailash.ui.delete.DeleteViewModel;
import com.zalvono.projectkailash.ui.delete.DeleteViewModel_Factory;
import com.zalvono.projectkailash.ui.editor.EditorViewModel;
import com.zalvono.projectkailash.ui.editor.EditorViewModel_Factory;
import com.zalvono.projectkailash.ui.folder.FolderViewModel;
import com.zalvono.projectkailash.ui.folder.FolderViewModel_Factory;
import com.zalvono.projectkailash.ui.lightbox.LightboxVideoPlayer;
import com.zalvono.projectkailash.ui.lightbox.LightboxVideoPlayer_Factory;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewModel;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewModel_Factory;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper;
import com.zalvono.projectkailash.ui.lightbox.LivePhotoManager;
import com.zalvono.projectkailash.ui.lightbox.LivePhotoManager_Factory;
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoViewModel;
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoViewModel_Factory;
import com.zalvono.projectkailash.ui.lightbox.SlideshowManager_Factory;
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.VideoPlayManager_Factory;
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxViewModel;
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxViewModel_Factory;
import com.zalvono.projectkailash.ui.lightbox.similar.datasource.SimilarGridManager_Factory;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.GridViewViewModel;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.GridViewViewModel_Factory;
import com.zalvono.projectkailash.ui.login.LoginViewModel;
import com.zalvono.projectkailash.ui.main.MainViewModel;
import com.zalvono.projectkailash.ui.more.MoreTabViewModel;
import com.zalvono.projectkailash.ui.more.MoreTabViewModel_Factory;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesViewModel;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesViewModel_Factory;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager_Factory;
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserViewModel;
import com.zalvono.projectkailash.ui.photorequest.PhotoRequestViewModel;
import com.zalvono.projectkailash.ui.photorequest.PhotoRequestViewModel_Factory;
import com.zalvono.projectkailash.ui.publicshare.AccountPermissionViewModel;
import com.zalvono.projectkailash.ui.publicshare.AccountPermissionViewModel_Factory;
import com.zalvono.projectkailash.ui.publicshare.InviteUsersViewModel;
import com.zalvono.projectkailash.ui.publicshare.InviteUsersViewModel_Factory;
import com.zalvono.projectkailash.ui.publicshare.InviteeListViewModel;
import com.zalvono.projectkailash.ui.publicshare.InviteeListViewModel_Factory;
import com.zalvono.projectkailash.ui.publicshare.PublicShareViewModel;
import com.zalvono.projectkailash.ui.publicshare.PublicShareViewModel_Factory;
import com.zalvono.projectkailash.ui.publicshare.SharingManager_Factory;
import com.zalvono.projectkailash.ui.search.SearchViewModel;
import com.zalvono.projectkailash.ui.search.SearchViewModel_Factory;
import com.zalvono.projectkailash.ui.sharetab.ShareTabViewModel;
import com.zalvono.projectkailash.ui.sharetab.ShareTabViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceManager;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceViewModel;
import com.zalvono.projectkailash.ui.smartalbum.PersonViewModel;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonViewModel;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentViewModel;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridViewModel;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumViewModel;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper_Factory;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewViewModel;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewViewModel_Factory;
import com.zalvono.projectkailash.ui.tageditor.EditTagViewModel;
import com.zalvono.projectkailash.ui.tageditor.EditTagViewModel_Factory;
import com.zalvono.projectkailash.ui.timeline.TimelineViewModel;
import com.zalvono.projectkailash.ui.wizard.WizardViewModel;
import com.zalvono.projectkailash.ui.wizard.WizardViewModel_Factory;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper;
import com.zalvono.projectkailash.upload.datasource.UploadManager_Factory;
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerViewModel;
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerViewModel_Factory;
import com.zalvono.projectkailash.upload.queue.UploadQueueViewModel;
import com.zalvono.projectkailash.upload.queue.UploadQueueViewModel_Factory;
import com.zalvono.projectkailash.util.LoadingPanelHelper_Factory;
import com.zalvono.projectkailash.util.MotionPhotoHelper;
import com.zalvono.projectkailash.util.MotionPhotoHelper_Factory;
import com.zalvono.projectkailash.util.devmode.DbDumper;
import com.zalvono.projectkailash.util.devmode.DbDumper_Factory;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.map.MapManager;
import com.zalvono.projectkailash.util.map.MapManager_Factory;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.widget.candidate.CandidateManager_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the dependency graph; all bindings and their wiring live in the nested implementation
 * class.
 */
public final class DaggerAppComponent {
  /**
   * One Provider field per binding. A field wrapped in DoubleCheck yields a single shared instance
   * for the life of this component, while a bare factory builds a new instance on every get().
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AccountPermissionViewModel> accountPermissionViewModelProvider;

    private Provider<AddToAlbumViewModel> addToAlbumViewModelProvider;

    private Provider<AlbumChooserViewModel> albumChooserViewModelProvider;

    private Provider<AlbumConfigurationViewModel> albumConfigurationViewModelProvider;

    private Provider<AlbumContentRepository> albumContentRepositoryProvider;

    private Provider<AlbumContentViewModel> albumContentViewModelProvider;

    private Provider<AlbumPeopleChooserViewModel> albumPeopleChooserViewModelProvider;

    private Provider<AlbumRepository> albumRepositoryProvider;

    private Provider<AlbumViewModel> albumViewModelProvider;

    private Provider<AlbumsPreferenceManager> albumsPreferenceManagerProvider;

    private Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider;

    /**
     * This is passed through raw (Provider) casts wherever a factory declares a different type
     * argument. At runtime that only works if Application is assignable to the declared type.
     */
    private Provider<Application> applicationProvider;

    private Provider<BackupDestViewModel> backupDestViewModelProvider;

    private Provider<BackupPathHelper> backupPathHelperProvider;

    private Provider<BackupRuleHelper> backupRuleHelperProvider;

    private Provider<ChromecastHelper> chromecastHelperProvider;

    private Provider<ConditionInfoViewModel> conditionInfoViewModelProvider;

    private Provider<ConfirmFaceManager> confirmFaceManagerProvider;

    private Provider<ConfirmFaceViewModel> confirmFaceViewModelProvider;

    private Provider<ConnectionManager> connectionManagerProvider;

    private Provider<DbDumper> dbDumperProvider;

    private Provider<DeleteViewModel> deleteViewModelProvider;

    private Provider<DownloadTaskManager> downloadTaskManagerProvider;

    private Provider<EditDateViewModel> editDateViewModelProvider;

    private Provider<EditRecordHelper> editRecordHelperProvider;

    private Provider<EditTagViewModel> editTagViewModelProvider;

    private Provider<EditorViewModel> editorViewModelProvider;

    private Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

    private Provider<FolderRepository> folderRepositoryProvider;

    private Provider<FolderViewModel> folderViewModelProvider;

    private Provider<FreeUpPreference> freeUpPreferenceProvider;

    private Provider<FreeUpSelectionManager> freeUpSelectionManagerProvider;

    private Provider<FreeUpSpaceHandler> freeUpSpaceHandlerProvider;

    private Provider<FreeUpSpaceViewModel> freeUpSpaceViewModelProvider;

    private Provider<GridViewViewModel> gridViewViewModelProvider;

    private Provider<ImageOwnerHelper> imageOwnerHelperProvider;

    private Provider<ImageRepository> imageRepositoryProvider;

    private Provider<InviteUsersViewModel> inviteUsersViewModelProvider;

    private Provider<InviteeListViewModel> inviteeListViewModelProvider;

    private Provider<KWatcherSettings> kWatcherSettingsProvider;

    private Provider<LightboxVideoPlayer> lightboxVideoPlayerProvider;

    private Provider<LightboxViewModel> lightboxViewModelProvider;

    private Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider;

    private Provider<LivePhotoManager> livePhotoManagerProvider;

    private Provider<LocalMappingManager> localMappingManagerProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MapManager> mapManagerProvider;

    /**
     * Each ViewModel class maps to a provider that builds a fresh instance per get(), because none
     * of the ViewModel providers is wrapped in DoubleCheck.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<MapViewContentHelper> mapViewContentHelperProvider;

    private Provider<MapViewViewModel> mapViewViewModelProvider;

    private Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

    private Provider<MemberListViewModel> memberListViewModelProvider;

    private Provider<MetadataHelper> metadataHelperProvider;

    private Provider<MoreTabViewModel> moreTabViewModelProvider;

    private Provider<MotionPhotoHelper> motionPhotoHelperProvider;

    /**
     * Scoped, so the whole component shares one factory over the same ViewModel map.
     */
    private Provider<MyViewModelFactory> myViewModelFactoryProvider;

    private Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider;

    private Provider<ObjectBoxHelper> objectBoxHelperProvider;

    private Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider;

    private Provider<OutOfSyncChangesViewModel> outOfSyncChangesViewModelProvider;

    private Provider<PBChooseSourceManager> pBChooseSourceManagerProvider;

    private Provider<PBChooseSourceViewModel> pBChooseSourceViewModelProvider;

    private Provider<PBInitializeViewModel> pBInitializeViewModelProvider;

    private Provider<PBStatusLiveData> pBStatusLiveDataProvider;

    /**
     * Assigns provider fields in dependency order. Each create() call reads the current value of
     * the fields passed to it, so a field must be assigned before any line that passes it. Passing
     * one that is still null leaves the consumer holding a null provider. Fields read here but
     * assigned elsewhere must already be set before this method runs. Nothing is instantiated
     * here, because DoubleCheck defers creation to the first get(). The unchecked warnings come
     * from the raw Provider casts.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final NetModule netModuleParam,
        final DatabaseModule databaseModuleParam, final Application applicationParam) {
      // Assigned first because the SmartAlbumContentViewModel factory on the next line captures
      // it. It is scoped, so LightboxViewModel later gets this same helper instance.
      this.mapViewContentHelperProvider = DoubleCheck.provider(MapViewContentHelper_Factory.create());
      // LoadingPanelHelper_Factory.create() is unscoped, so each ViewModel built here gets its own
      // helper rather than a shared one.
      this.smartAlbumContentViewModelProvider = SmartAlbumContentViewModel_Factory.create(albumContentRepositoryProvider, imageRepositoryProvider, preferenceManagerProvider, LoadingPanelHelper_Factory.create(), lightboxViewPositionHelperProvider, userSettingsManagerProvider, selectionModeManagerProvider, confirmFaceManagerProvider, mapViewContentHelperProvider, uploadIconStateMediatorProvider, firebaseAnalyticsHelperProvider);
      // Unscoped, so MapViewViewModel and PhotoInfoViewModel each get a separate MapManager
      // instance.
      this.mapManagerProvider = MapManager_Factory.create((Provider) applicationProvider, imageRepositoryProvider, thumbContributionTaskProvider, preferenceManagerProvider);
      this.mapViewViewModelProvider = MapViewViewModel_Factory.create(albumContentRepositoryProvider, preferenceManagerProvider, LoadingPanelHelper_Factory.create(), mapManagerProvider);
      this.moreTabViewModelProvider = MoreTabViewModel_Factory.create(userSettingsQueryHelperProvider, userSettingsManagerProvider, preferenceManagerProvider);
      // Scoped. The same manager goes to OutOfSyncChangesViewModel and PreviewLightboxViewModel,
      // so state kept in it is visible to both.
      this.outOfSyncChangesManagerProvider = DoubleCheck.provider(OutOfSyncChangesManager_Factory.create(objectBoxHelperProvider, selectionModeManagerProvider));
      this.outOfSyncChangesViewModelProvider = OutOfSyncChangesViewModel_Factory.create(imageRepositoryProvider, outOfSyncChangesManagerProvider, selectionModeManagerProvider);
      // Must precede FreeUpPreference, which captures this provider. Because it is scoped, every
      // FreeUpPreference reads the same preferences object, even though FreeUpPreference itself is
      // rebuilt on each injection.
      this.provideFreeUpSpacePreferencesProvider = DoubleCheck.provider(NetModule_ProvideFreeUpSpacePreferencesFactory.create(netModuleParam, (Provider) applicationProvider));
      this.freeUpPreferenceProvider = FreeUpPreference_Factory.create(provideFreeUpSpacePreferencesProvider);
      this.freeUpSelectionManagerProvider = DoubleCheck.provider(FreeUpSelectionManager_Factory.create());
      // Needs both providers above to be assigned first. It is scoped, so FreeUpSpaceViewModel and
      // PreviewLightboxViewModel share one handler.
      this.freeUpSpaceHandlerProvider = DoubleCheck.provider(FreeUpSpaceHandler_Factory.create(freeUpPreferenceProvider, freeUpSelectionManagerProvider));
      this.freeUpSpaceViewModelProvider = FreeUpSpaceViewModel_Factory.create(localMappingManagerProvider, freeUpPreferenceProvider, freeUpSpaceHandlerProvider);
      // Scoped. The upload picker and the preview lightbox ViewModels share this one
      // UploadManager.
      this.uploadManagerProvider = DoubleCheck.provider(UploadManager_Factory.create(mediaDatabaseHelperProvider));
      this.uploadPhotoPickerViewModelProvider = UploadPhotoPickerViewModel_Factory.create(uploadManagerProvider, uploadTaskManagerProvider, albumRepositoryProvider);
      this.motionPhotoHelperProvider = MotionPhotoHelper_Factory.create((Provider) applicationProvider);
      // Scoped. Video info, video playback, live photos and both lightbox ViewModels all receive
      // this same helper instance.
      this.chromecastHelperProvider = DoubleCheck.provider(ChromecastHelper_Factory.create());
      // Must be assigned before VideoPlayManager and LightboxVideoPlayer, which both take it.
      this.videoInfoHelperProvider = VideoInfoHelper_Factory.create((Provider) applicationProvider, connectionManagerProvider, preferenceManagerProvider, chromecastHelperProvider);
      this.videoPlayManagerProvider = VideoPlayManager_Factory.create((Provider) applicationProvider, videoInfoHelperProvider, chromecastHelperProvider);
      // Needs videoPlayManagerProvider, so it must come after that assignment.
      this.livePhotoManagerProvider = LivePhotoManager_Factory.create((Provider) applicationProvider, connectionManagerProvider, provideRegularHttpClientProvider, motionPhotoHelperProvider, videoPlayManagerProvider);
      // Scoped, so LightboxVideoPlayer and LightboxViewModel drive the same SlideshowManager.
      this.slideshowManagerProvider = DoubleCheck.provider(SlideshowManager_Factory.create(preferenceManagerProvider, userSettingsManagerProvider));
      this.lightboxVideoPlayerProvider = LightboxVideoPlayer_Factory.create((Provider) applicationProvider, provideRegularHttpClientProvider, imageRepositoryProvider, imageOwnerHelperProvider, userSettingsManagerProvider, slideshowManagerProvider, thumbContributionTaskProvider, videoInfoHelperProvider);
      // Scoped. PreviewLightboxViewModel and GridViewViewModel share one SimilarGridManager.
      this.similarGridManagerProvider = DoubleCheck.provider(SimilarGridManager_Factory.create(similarRepositoryProvider, selectionModeManagerProvider));
      this.previewLightboxViewModelProvider = PreviewLightboxViewModel_Factory.create(livePhotoManagerProvider, chromecastHelperProvider, lightboxVideoPlayerProvider, preferenceManagerProvider, userSettingsManagerProvider, videoPlayManagerProvider, outOfSyncChangesManagerProvider, uploadManagerProvider, freeUpSpaceHandlerProvider, similarGridManagerProvider);
      this.uploadQueueViewModelProvider = UploadQueueViewModel_Factory.create(uploadObjectBoxHelperProvider, kWatcherSettingsProvider, uploadTaskManagerProvider);
      // Unscoped, so each consumer builds its own BackupPathHelper.
      this.backupPathHelperProvider = BackupPathHelper_Factory.create((Provider) applicationProvider, userSettingsManagerProvider, connectionManagerProvider);
      this.backupRuleHelperProvider = DoubleCheck.provider(BackupRuleHelper_Factory.create());
      // Scoped. The PB status, choose-source and initialize ViewModels share one manager, so state
      // set through one of them is seen by the others. It needs backupRuleHelperProvider, assigned
      // just above.
      this.pBChooseSourceManagerProvider = DoubleCheck.provider(PBChooseSourceManager_Factory.create(localMappingManagerProvider, backupRuleHelperProvider));
      this.pBStatusViewModelProvider = PBStatusViewModel_Factory.create(uploadTaskManagerProvider, userSettingsManagerProvider, backupPathHelperProvider, kWatcherSettingsProvider, localMappingManagerProvider, photoBackupConfigProvider, pBChooseSourceManagerProvider, preferenceManagerProvider);
      this.pBChooseSourceViewModelProvider = PBChooseSourceViewModel_Factory.create(pBChooseSourceManagerProvider);
      this.pBInitializeViewModelProvider = PBInitializeViewModel_Factory.create(photoBackupConfigProvider, pBChooseSourceManagerProvider, preferenceManagerProvider, localMappingManagerProvider, userSettingsManagerProvider, backupPathHelperProvider);
      this.skippedFileListViewModelProvider = SkippedFileListViewModel_Factory.create(objectBoxHelperProvider, uploadTaskManagerProvider, uploadObjectBoxHelperProvider, uploadIconStateMediatorProvider);
      // Must come after every provider it lists. livePhotoManagerProvider,
      // lightboxVideoPlayerProvider and slideshowManagerProvider are assigned in this method
      // above.
      this.lightboxViewModelProvider = LightboxViewModel_Factory.create(livePhotoManagerProvider, chromecastHelperProvider, slideshowManagerProvider, imageRepositoryProvider, albumContentRepositoryProvider, folderRepositoryProvider, videoPlayManagerProvider, lightboxVideoPlayerProvider, lightboxViewPositionHelperProvider, downloadTaskManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, preferenceManagerProvider, searchRepositoryProvider, confirmFaceManagerProvider, mapViewContentHelperProvider, userSettingsManagerProvider, uploadTaskManagerProvider, thumbBindingHelperProvider, imageOwnerHelperProvider, photoInfoModifyHelperProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider);
      this.gridViewViewModelProvider = GridViewViewModel_Factory.create(imageRepositoryProvider, preferenceManagerProvider, similarGridManagerProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider);
      // The two LoadingPanelHelper_Factory.create() arguments are separate unscoped providers, so
      // the ViewModel receives two distinct helper instances. Their positions must match the
      // constructor's parameter order.
      this.folderViewModelProvider = FolderViewModel_Factory.create(imageRepositoryProvider, folderRepositoryProvider, preferenceManagerProvider, sortingManagerProvider, lightboxViewPositionHelperProvider, selectionModeManagerProvider, LoadingPanelHelper_Factory.create(), LoadingPanelHelper_Factory.create(), userSettingsManagerProvider);
      this.albumContentViewModelProvider = AlbumContentViewModel_Factory.create(albumRepositoryProvider, albumContentRepositoryProvider, sortingManagerProvider, lightboxViewPositionHelperProvider, downloadTaskManagerProvider, selectionModeManagerProvider, LoadingPanelHelper_Factory.create(), searchRepositoryProvider, userSettingsManagerProvider, imageOwnerHelperProvider, preferenceManagerProvider);
      this.conditionInfoViewModelProvider = ConditionInfoViewModel_Factory.create(albumContentRepositoryProvider);
      this.photoInfoViewModelProvider = PhotoInfoViewModel_Factory.create(imageRepositoryProvider, preferenceManagerProvider, userSettingsManagerProvider, connectionManagerProvider, mapManagerProvider);
      // Scoped. PublicShare, InviteeList, AccountPermission and InviteUsers ViewModels all use
      // this one manager.
      this.sharingManagerProvider = DoubleCheck.provider(SharingManager_Factory.create(albumContentRepositoryProvider, folderRepositoryProvider, objectBoxHelperProvider, connectionManagerProvider, userSettingsManagerProvider));
      this.publicShareViewModelProvider = PublicShareViewModel_Factory.create(albumRepositoryProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, sharingManagerProvider, selectionModeManagerProvider, thumbBindingHelperProvider, preferenceManagerProvider, firebaseAnalyticsHelperProvider);
      // Scoped, so PhotoRequestViewModel and ShareTabViewModel read the same repository.
      this.photoRequestRepositoryProvider = DoubleCheck.provider(PhotoRequestRepository_Factory.create(connectionManagerProvider, objectBoxHelperProvider));
      this.photoRequestViewModelProvider = PhotoRequestViewModel_Factory.create(connectionManagerProvider, folderRepositoryProvider, photoRequestRepositoryProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, userSettingsManagerProvider, firebaseAnalyticsHelperProvider);
      this.inviteeListViewModelProvider = InviteeListViewModel_Factory.create(sharingManagerProvider);
      this.memberListViewModelProvider = MemberListViewModel_Factory.create(albumContentRepositoryProvider);
      this.accountPermissionViewModelProvider = AccountPermissionViewModel_Factory.create(sharingManagerProvider);
      // CandidateManager is unscoped, so each InviteUsersViewModel gets its own instance.
      this.inviteUsersViewModelProvider = InviteUsersViewModel_Factory.create(sharingManagerProvider, CandidateManager_Factory.create());
      this.shareTabViewModelProvider = ShareTabViewModel_Factory.create(albumRepositoryProvider, photoRequestRepositoryProvider, preferenceManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, sortingManagerProvider, userSettingsManagerProvider, userSettingsQueryHelperProvider, LoadingPanelHelper_Factory.create(), connectionManagerProvider);
      this.editTagViewModelProvider = EditTagViewModel_Factory.create(LoadingPanelHelper_Factory.create(), objectBoxHelperProvider, imageRepositoryProvider, albumRepositoryProvider);
      this.wizardViewModelProvider = WizardViewModel_Factory.create(userSettingsManagerProvider, wizardHelperProvider, connectionManagerProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(searchRepositoryProvider, lightboxViewPositionHelperProvider, userSettingsManagerProvider);
      this.backupDestViewModelProvider = BackupDestViewModel_Factory.create(userSettingsManagerProvider, backupPathHelperProvider, connectionManagerProvider);
      this.editorViewModelProvider = EditorViewModel_Factory.create(connectionManagerProvider, imageRepositoryProvider, firebaseAnalyticsHelperProvider, localMappingManagerProvider, editRecordHelperProvider);
      this.editDateViewModelProvider = EditDateViewModel_Factory.create(imageRepositoryProvider, photoInfoModifyHelperProvider);
      // Must precede ThrowbacksPreferenceManager, which captures it.
      this.provideThrowbacksPreferencesProvider = DoubleCheck.provider(NetModule_ProvideThrowbacksPreferencesFactory.create(netModuleParam, (Provider) applicationProvider));
      // Unscoped wrapper over the scoped preferences provider. It also reads provideGsonProvider,
      // which must be set before this method runs.
      this.throwbacksPreferenceManagerProvider = ThrowbacksPreferenceManager_Factory.create(provideThrowbacksPreferencesProvider, preferenceManagerProvider, provideGsonProvider);
      // Scoped. The configuration ViewModel and any other consumer share one repo instance.
      this.throwbacksWidgetRepoProvider = DoubleCheck.provider(ThrowbacksWidgetRepo_Factory.create(objectBoxHelperProvider, imageRepositoryProvider, albumContentRepositoryProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider));
      this.throwbacksConfigurationViewModelProvider = ThrowbacksConfigurationViewModel_Factory.create(throwbacksPreferenceManagerProvider, throwbacksWidgetRepoProvider);
      // Scoped, for the same reason as the throwbacks repo above.
      this.albumsWidgetRepoProvider = DoubleCheck.provider(AlbumsWidgetRepo_Factory.create(objectBoxHelperProvider, imageRepositoryProvider, albumContentRepositoryProvider));
      this.albumConfigurationViewModelProvider = AlbumConfigurationViewModel_Factory.create(albumsPreferenceManagerProvider, albumsWidgetRepoProvider);
      this.albumPeopleChooserViewModelProvider = AlbumPeopleChooserViewModel_Factory.create(albumRepositoryProvider, userSettingsManagerProvider, objectBoxHelperProvider);
      this.albumChooserViewModelProvider = AlbumChooserViewModel_Factory.create(albumRepositoryProvider);
      this.deleteViewModelProvider = DeleteViewModel_Factory.create(imageRepositoryProvider, selectionModeManagerProvider, searchRepositoryProvider);
      // Built after every ViewModel provider it lists, since it stores each provider reference as
      // it stands at this point. The size 47 equals the number of put calls, so adding or removing
      // a ViewModel means changing both. The raw casts widen each typed provider to
      // Provider<ViewModel>.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(47).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(PhotoChooserViewModel.class, (Provider) photoChooserViewModelProvider).put(TimelineViewModel.class, (Provider) timelineViewModelProvider).put(AlbumViewModel.class, (Provider) albumViewModelProvider).put(AddToAlbumViewModel.class, (Provider) addToAlbumViewModelProvider).put(PersonViewModel.class, (Provider) personViewModelProvider).put(RenamePersonViewModel.class, (Provider) renamePersonViewModelProvider).put(ConfirmFaceViewModel.class, (Provider) confirmFaceViewModelProvider).put(SmartAlbumViewModel.class, (Provider) smartAlbumViewModelProvider).put(SmartAlbumGridViewModel.class, (Provider) smartAlbumGridViewModelProvider).put(SmartAlbumContentViewModel.class, (Provider) smartAlbumContentViewModelProvider).put(MapViewViewModel.class, (Provider) mapViewViewModelProvider).put(MoreTabViewModel.class, (Provider) moreTabViewModelProvider).put(OutOfSyncChangesViewModel.class, (Provider) outOfSyncChangesViewModelProvider).put(FreeUpSpaceViewModel.class, (Provider) freeUpSpaceViewModelProvider).put(UploadPhotoPickerViewModel.class, (Provider) uploadPhotoPickerViewModelProvider).put(PreviewLightboxViewModel.class, (Provider) previewLightboxViewModelProvider).put(UploadQueueViewModel.class, (Provider) uploadQueueViewModelProvider).put(PBStatusViewModel.class, (Provider) pBStatusViewModelProvider).put(PBChooseSourceViewModel.class, (Provider) pBChooseSourceViewModelProvider).put(PBInitializeViewModel.class, (Provider) pBInitializeViewModelProvider).put(SkippedFileListViewModel.class, (Provider) skippedFileListViewModelProvider).put(LightboxViewModel.class, (Provider) lightboxViewModelProvider).put(GridViewViewModel.class, (Provider) gridViewViewModelProvider).put(FolderViewModel.class, (Provider) folderViewModelProvider).put(AlbumContentViewModel.class, (Provider) albumContentViewModelProvider).put(ConditionInfoViewModel.class, (Provider) conditionInfoViewModelProvider).put(PhotoInfoViewModel.class, (Provider) photoInfoViewModelProvider).put(PublicShareViewModel.class, (Provider) publicShareViewModelProvider).put(PhotoRequestViewModel.class, (Provider) photoRequestViewModelProvider).put(InviteeListViewModel.class, (Provider) inviteeListViewModelProvider).put(MemberListViewModel.class, (Provider) memberListViewModelProvider).put(AccountPermissionViewModel.class, (Provider) accountPermissionViewModelProvider).put(InviteUsersViewModel.class, (Provider) inviteUsersViewModelProvider).put(ShareTabViewModel.class, (Provider) shareTabViewModelProvider).put(EditTagViewModel.class, (Provider) editTagViewModelProvider).put(WizardViewModel.class, (Provider) wizardViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(BackupDestViewModel.class, (Provider) backupDestViewModelProvider).put(EditorViewModel.class, (Provider) editorViewModelProvider).put(EditDateViewModel.class, (Provider) editDateViewModelProvider).put(ThrowbacksConfigurationViewModel.class, (Provider) throwbacksConfigurationViewModelProvider).put(AlbumConfigurationViewModel.class, (Provider) albumConfigurationViewModelProvider).put(AlbumPeopleChooserViewModel.class, (Provider) albumPeopleChooserViewModelProvider).put(AlbumChooserViewModel.class, (Provider) albumChooserViewModelProvider).put(DeleteViewModel.class, (Provider) deleteViewModelProvider).build();
      // Must follow the map it wraps. Scoped, so one factory instance serves every request.
      this.myViewModelFactoryProvider = DoubleCheck.provider(MyViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Scoped, and created on the first get() rather than here.
      this.providePhotoBackupBoxStoreHelperProvider = DoubleCheck.provider(DatabaseModule_ProvidePhotoBackupBoxStoreHelperFactory.create(databaseModuleParam, (Provider) applicationProvider));
      this.provideListingOffsetMigratePreferencesProvider = DoubleCheck.provider(NetModule_ProvideListingOffsetMigratePreferencesFactory.create(netModuleParam, (Provider) applicationProvider));
      this.provideUpgradeSimilarPreferencesProvider = DoubleCheck.provider(NetModule_ProvideUpgradeSimilarPreferencesFactory.create(netModuleParam, (Provider) applicationProvider));
      // Scoped, so every consumer receives the same PBStatusLiveData instance.
      this.pBStatusLiveDataProvider = DoubleCheck.provider(PBStatusLiveData_Factory.create());
      // Scoped; needs objectBoxHelperProvider and userSettingsManagerProvider to be set before
      // this method runs.
      this.dbDumperProvider = DoubleCheck.provider(DbDumper_Factory.create(objectBoxHelperProvider, userSettingsManagerProvider));
      // Scoped, so there is one MetadataHelper per component.
      this.metadataHelperProvider = DoubleCheck.provider(MetadataHelper_Factory.create((Provider) applicationProvider));
    }
  }
}
