package com.zalvono.projectkailash.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserViewModel;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationViewModel;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserViewModel;
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager;
import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo;
import com.zalvono.projectkailash.chromecast.ChromecastHelper;
import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.DiffVersionManager;
import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.ImageOwnerHelper;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.LogoutTransitionRepository;
import com.zalvono.projectkailash.datasource.device.DownloadRecordHelper;
import com.zalvono.projectkailash.datasource.device.EditRecordHelper;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.datasource.glide.cache.CacheSizePreference;
import com.zalvono.projectkailash.datasource.glide.cache.KDiskLruCacheWrapper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.LoginInfoManager;
import com.zalvono.projectkailash.download.DownloadTaskManager;
import com.zalvono.projectkailash.freeupspace.FreeUpPreference;
import com.zalvono.projectkailash.freeupspace.FreeUpSelectionManager;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceHandler;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceViewModel;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.photobackup.BackupPathHelper;
import com.zalvono.projectkailash.photobackup.BackupRuleHelper;
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService;
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.BackupDestViewModel;
import com.zalvono.projectkailash.ui.album.AddToAlbumViewModel;
import com.zalvono.projectkailash.ui.album.AlbumContentViewModel;
import com.zalvono.projectkailash.ui.album.AlbumViewModel;
import com.zalvono.projectkailash.ui.album.ConditionInfoViewModel;
import com.zalvono.projectkailash.ui.album.MemberListViewModel;
import com.zalvono.projectkailash.ui.dateeditor.EditDateViewModel;
import com.zalvono.projectkailash.ui.delete.DeleteViewModel;
import com.zalvono.projectkailash.ui.editor.EditorViewModel;
import com.zalvono.projectkailash.ui.folder.FolderViewModel;
import com.zalvono.projectkailash.ui.lightbox.LightboxVideoPlayer;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewModel;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper;
import com.zalvono.projectkailash.ui.lightbox.LivePhotoManager;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.GridViewViewModel;
import com.zalvono.projectkailash.ui.login.LoginViewModel;
import com.zalvono.projectkailash.ui.main.MainViewModel;
import com.zalvono.projectkailash.ui.publicshare.AccountPermissionViewModel;
import com.zalvono.projectkailash.ui.publicshare.InviteUsersViewModel;
import com.zalvono.projectkailash.ui.publicshare.InviteeListViewModel;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceManager;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceViewModel;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewViewModel;
import com.zalvono.projectkailash.ui.tageditor.EditTagViewModel;
import com.zalvono.projectkailash.upload.datasource.FastlaneUploadProvider;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper;
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper;
import com.zalvono.projectkailash.util.DataKeyStoreHelper;
import com.zalvono.projectkailash.util.LanguageCheckHelper;
import com.zalvono.projectkailash.util.devmode.DbDumper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil;
import com.zalvono.projectkailash.util.map.MapManager;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holder for the app-wide object graph. The nested implementations share one AppComponentImpl, so
 * every subcomponent resolves dependencies through the same provider fields.
 */
public final class DaggerAppComponent {
  /**
   * Builds one BackupCheckJobServiceSubcomponent per service instance. It keeps the parent
   * component so each new subcomponent reads the parent's providers instead of holding its own
   * copies.
   */
  private static final class BackupCheckJobServiceSubcomponentFactory implements ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent.Factory {
    /**
     * Never reassigned. Every subcomponent this factory creates points at this same parent.
     */
    private final AppComponentImpl appComponentImpl;

    private BackupCheckJobServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent create(
        BackupCheckJobService service) {
      // A null service throws NullPointerException here, when the subcomponent is requested, not
      // later during injection.
      Preconditions.checkNotNull(service);
      return new BackupCheckJobServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Bound to one BackupCheckJobService and to the parent component. It holds no providers of its
   * own; every injected value comes from appComponentImpl.
   */
  private static final class BackupCheckJobServiceSubcomponentImpl implements ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent {
    /**
     * The only source of the values passed to the service during injection.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Fills the service's injectable members in place and returns the same object it was given.
     * The members are set only after the service already exists, so none of them can be used in
     * its constructor. Each value is fetched at the moment this method runs, not when the
     * subcomponent is created. A provider field that is still null on the parent makes this throw
     * NullPointerException before the remaining members are set.
     */
    private BackupCheckJobService injectBackupCheckJobService(BackupCheckJobService instance) {
      BackupCheckJobService_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      BackupCheckJobService_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BackupCheckJobService_MembersInjector.injectLocalMappingManager(instance, appComponentImpl.localMappingManagerProvider.get());
      BackupCheckJobService_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      BackupCheckJobService_MembersInjector.injectMetadataHelper(instance, appComponentImpl.metadataHelperProvider.get());
      BackupCheckJobService_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      // Unlike the other members, this value comes from a method on the component rather than from
      // a provider field.
      BackupCheckJobService_MembersInjector.injectUpgradeGen2PreferenceManager(instance, appComponentImpl.upgradeGen2PreferenceManager());
      BackupCheckJobService_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      BackupCheckJobService_MembersInjector.injectWatcherSettings(instance, appComponentImpl.kWatcherSettingsProvider.get());
      // Set last. A failure in any earlier line leaves this member unset.
      BackupCheckJobService_MembersInjector.injectMediaDatabaseHelper(instance, appComponentImpl.mediaDatabaseHelperProvider.get());
      return instance;
    }
  }

  /**
   * Root implementation of AppComponent. Every Provider field below is non-final with no
   * initializer, so each starts as null. It must be assigned before anything calls get() on it, or
   * that call throws NullPointerException.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<CertificateManager> certificateManagerProvider;

    private Provider<ConnectionManager> connectionManagerProvider;

    private Provider<LocalMappingManager> localMappingManagerProvider;

    private Provider<DownloadTaskManager> downloadTaskManagerProvider;

    private Provider<KWatcherSettings> kWatcherSettingsProvider;

    private Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

    private Provider<Application> applicationProvider;

    /**
     * Factories for the service and receiver subcomponents. Each factory can create a separate
     * subcomponent per service or receiver instance.
     */
    private Provider<ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent.Factory> connectivityServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_DownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_LoginService.LoginServiceSubcomponent.Factory> loginServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent.Factory> listLocalItemJobServiceSubcomponentFactoryProvider;

    /**
     * Has the same Factory type that BackupCheckJobServiceSubcomponentFactory implements.
     */
    private Provider<ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent.Factory> backupCheckJobServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_FreeUpSpaceService.FreeUpSpaceServiceSubcomponent.Factory> freeUpSpaceServiceSubcomponentFactoryProvider;

    private Provider<BroadcastReceiverModule_AlbumsWidgetReceiver.AlbumsWidgetReceiverSubcomponent.Factory> albumsWidgetReceiverSubcomponentFactoryProvider;

    private Provider<BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent.Factory> certificateEventReceiverSubcomponentFactoryProvider;

    /**
     * Maps a ViewModel class to a Provider rather than to an instance, so a ViewModel is only
     * built when get() is called on its entry. Looking up a class with no entry gives null from
     * Map.get, not an exception.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Factories for the activity subcomponents. Each takes one activity and produces a
     * subcomponent tied to it.
     */
    private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_EditorActivity.EditorActivitySubcomponent.Factory> editorActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent.Factory> addToAlbumActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent.Factory> folderChooserActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent.Factory> albumContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_FolderContentActivity.FolderContentActivitySubcomponent.Factory> folderContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LightboxActivity.LightboxActivitySubcomponent.Factory> lightboxActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_EditTagActivity.EditTagActivitySubcomponent.Factory> editTagActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent.Factory> accountPermissionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_InviteUsersActivity.InviteUsersActivitySubcomponent.Factory> inviteUsersActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_InviteeListActivity.InviteeListActivitySubcomponent.Factory> inviteeListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_MemberListActivity.MemberListActivitySubcomponent.Factory> memberListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent.Factory> albumChooserActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AlbumPeopleChooserActivity.AlbumPeopleChooserActivitySubcomponent.Factory> albumPeopleChooserActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent.Factory> confirmFaceActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent.Factory> albumConfigurationActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent.Factory> backupDestActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LightboxSettingsActivity.LightboxSettingsActivitySubcomponent.Factory> lightboxSettingsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_EditPhotoRequestActivity.EditPhotoRequestActivitySubcomponent.Factory> editPhotoRequestActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent.Factory> deleteActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_FreeUpSpaceActivity.FreeUpSpaceActivitySubcomponent.Factory> freeUpSpaceActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent.Factory> conditionInfoActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent.Factory> certificateManageActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_FrameStyleChooserActivity.FrameStyleChooserActivitySubcomponent.Factory> frameStyleChooserActivitySubcomponentFactoryProvider;

    /**
     * ViewModel providers. Each calls get() at the point a ViewModel is needed, not when the
     * component is set up.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<EditorViewModel> editorViewModelProvider;

    private Provider<GridViewViewModel> gridViewViewModelProvider;

    private Provider<LightboxViewModel> lightboxViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<AddToAlbumViewModel> addToAlbumViewModelProvider;

    private Provider<FolderViewModel> folderViewModelProvider;

    private Provider<AlbumViewModel> albumViewModelProvider;

    private Provider<AlbumContentViewModel> albumContentViewModelProvider;

    private Provider<ConditionInfoViewModel> conditionInfoViewModelProvider;

    private Provider<EditDateViewModel> editDateViewModelProvider;

    private Provider<EditTagViewModel> editTagViewModelProvider;

    private Provider<AccountPermissionViewModel> accountPermissionViewModelProvider;

    private Provider<InviteUsersViewModel> inviteUsersViewModelProvider;

    private Provider<InviteeListViewModel> inviteeListViewModelProvider;

    private Provider<MemberListViewModel> memberListViewModelProvider;

    private Provider<AlbumChooserViewModel> albumChooserViewModelProvider;

    private Provider<AlbumPeopleChooserViewModel> albumPeopleChooserViewModelProvider;

    private Provider<ConfirmFaceViewModel> confirmFaceViewModelProvider;

    private Provider<AlbumConfigurationViewModel> albumConfigurationViewModelProvider;

    private Provider<BackupDestViewModel> backupDestViewModelProvider;

    private Provider<MapViewViewModel> mapViewViewModelProvider;

    private Provider<DeleteViewModel> deleteViewModelProvider;

    private Provider<FreeUpSpaceViewModel> freeUpSpaceViewModelProvider;

    /**
     * Factories for the view-holder subcomponents used by the lightbox and grid.
     */
    private Provider<ViewHolderModule_LightboxViewHolder.LightboxViewHolderSubcomponent.Factory> lightboxViewHolderSubcomponentFactoryProvider;

    private Provider<ViewHolderModule_LightboxVideoViewHolder.LightboxVideoViewHolderSubcomponent.Factory> lightboxVideoViewHolderSubcomponentFactoryProvider;

    private Provider<ViewHolderModule_Lightbox360ViewHolder.Lightbox360ViewHolderSubcomponent.Factory> lightbox360ViewHolderSubcomponentFactoryProvider;

    private Provider<ViewHolderModule_LightboxSimilarViewHolder.LightboxSimilarViewHolderSubcomponent.Factory> lightboxSimilarViewHolderSubcomponentFactoryProvider;

    private Provider<ViewHolderModule_GridEntryViewHolder.GridEntryViewHolderSubcomponent.Factory> gridEntryViewHolderSubcomponentFactoryProvider;

    private Provider<ViewHolderModule_GridItemViewHolder.GridItemViewHolderSubcomponent.Factory> gridItemViewHolderSubcomponentFactoryProvider;

    /**
     * Providers for shared managers, repositories and helpers. The services, activities and other
     * objects built here draw these through get().
     */
    private Provider<DiffVersionManager> diffVersionManagerProvider;

    private Provider<LoginInfoManager> loginInfoManagerProvider;

    private Provider<LanguageCheckHelper> languageCheckHelperProvider;

    private Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;

    private Provider<KDiskLruCacheWrapper> kDiskLruCacheWrapperProvider;

    private Provider<CacheSizePreference> cacheSizePreferenceProvider;

    private Provider<DbDumper> dbDumperProvider;

    private Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider;

    private Provider<AlbumsPreferenceManager> albumsPreferenceManagerProvider;

    private Provider<AlbumRepository> albumRepositoryProvider;

    private Provider<FolderRepository> folderRepositoryProvider;

    private Provider<ImageRepository> imageRepositoryProvider;

    private Provider<AlbumContentRepository> albumContentRepositoryProvider;

    private Provider<ChromecastHelper> chromecastHelperProvider;

    private Provider<BackupRuleHelper> backupRuleHelperProvider;

    private Provider<BackupPathHelper> backupPathHelperProvider;

    /**
     * Holds a Provider of FastlaneUploadProvider, not a FastlaneUploadProvider itself. Calling
     * get() is required to reach the upload provider.
     */
    private Provider<FastlaneUploadProvider> fastlaneUploadProvider;

    private Provider<LogoutTransitionRepository> logoutTransitionRepositoryProvider;

    private Provider<DataKeyStoreHelper> dataKeyStoreHelperProvider;

    private Provider<DownloadRecordHelper> downloadRecordHelperProvider;

    private Provider<EditRecordHelper> editRecordHelperProvider;

    private Provider<ImageOwnerHelper> imageOwnerHelperProvider;

    private Provider<FreeUpPreference> freeUpPreferenceProvider;

    private Provider<FreeUpSpaceHandler> freeUpSpaceHandlerProvider;

    private Provider<FreeUpSelectionManager> freeUpSelectionManagerProvider;

    private Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

    private Provider<FFMpegHelper> fFMpegHelperProvider;

    private Provider<MapManager> mapManagerProvider;

    private Provider<LivePhotoManager> livePhotoManagerProvider;

    private Provider<MapViewContentHelper> mapViewContentHelperProvider;

    private Provider<LightboxVideoPlayer> lightboxVideoPlayerProvider;

    private Provider<ConfirmFaceManager> confirmFaceManagerProvider;

    private Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider;

    /**
     * Factories for the fragment and dialog subcomponents. The module type names carry the
     * $app_chinaRelease suffix, so they must be referenced with it.
     */
    private Provider<FragmentModule_FreeUpEasyModeFragment$app_chinaRelease.FreeUpEasyModeFragmentSubcomponent.Factory> freeUpEasyModeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_FreeUpPreviewFragment$app_chinaRelease.FreeUpPreviewFragmentSubcomponent.Factory> freeUpPreviewFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_FreeUpCompleteFragment$app_chinaRelease.FreeUpCompleteFragmentSubcomponent.Factory> freeUpCompleteFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_FreeUpPathPickerFragment$app_chinaRelease.FreeUpPathPickerFragmentSubcomponent.Factory> freeUpPathPickerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_FreeUpSortDialogFragment$app_chinaRelease.FreeUpSortDialogFragmentSubcomponent.Factory> freeUpSortDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_MergePeopleDialogFragment$app_chinaRelease.MergePeopleDialogFragmentSubcomponent.Factory> mergePeopleDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_HomeFragment$app_chinaRelease.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_AlbumFragment$app_chinaRelease.AlbumFragmentSubcomponent.Factory> albumFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease.AlbumOwnerChangedDialogSubcomponent.Factory> albumOwnerChangedDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_AlbumSortSettingsDialog$app_chinaRelease.AlbumSortSettingsFragmentSubcomponent.Factory> albumSortSettingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent.Factory> chooseSourceFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent.Factory> batteryOptimizationInfoDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent.Factory> destinationShortcutFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_FolderFragment$app_chinaRelease.FolderFragmentSubcomponent.Factory> folderFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent.Factory> addToAlbumFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent.Factory> chooseUploadDestFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_EditDateSheet$app_chinaRelease.EditDateSheetSubcomponent.Factory> editDateSheetSubcomponentFactoryProvider;

    private Provider<FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent.Factory> deletionSettingsDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;
  }
}
