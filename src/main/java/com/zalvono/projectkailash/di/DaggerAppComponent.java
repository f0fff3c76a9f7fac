package com.zalvono.projectkailash.di;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.zalvono.projectkailash.KailashApp;
import com.zalvono.projectkailash.KailashApp_MembersInjector;
import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver;
import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver_MembersInjector;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserActivity;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserActivity_MembersInjector;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserAdapter;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserViewModel;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserViewModel_Factory;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationActivity;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationActivity_MembersInjector;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationViewModel;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationViewModel_Factory;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserActivity;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserActivity_MembersInjector;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserViewModel;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserViewModel_Factory;
import com.zalvono.projectkailash.appwidget.albums.configuration.PeopleChooserAdapter;
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager;
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager_Factory;
import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo;
import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo_Factory;
import com.zalvono.projectkailash.appwidget.common.FrameStyleChooserActivity;
import com.zalvono.projectkailash.appwidget.throwbacks.ThrowbacksWidgetReceiver;
import com.zalvono.projectkailash.appwidget.throwbacks.ThrowbacksWidgetReceiver_MembersInjector;
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationActivity;
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationViewModel;
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationViewModel_Factory;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager_Factory;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo.ThrowbacksWidgetRepo;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo.ThrowbacksWidgetRepo_Factory;
import com.zalvono.projectkailash.chromecast.ChromecastHelper;
import com.zalvono.projectkailash.chromecast.ChromecastHelper_Factory;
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
import com.zalvono.projectkailash.datasource.PhotoRequestRepository;
import com.zalvono.projectkailash.datasource.PhotoRequestRepository_Factory;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.PreferenceManager_Factory;
import com.zalvono.projectkailash.datasource.SearchRepository;
import com.zalvono.projectkailash.datasource.SearchRepository_Factory;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager_Factory;
import com.zalvono.projectkailash.datasource.SimilarRepository;
import com.zalvono.projectkailash.datasource.SimilarRepository_Factory;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.SortingManager_Factory;
import com.zalvono.projectkailash.datasource.ThumbCacheManager;
import com.zalvono.projectkailash.datasource.ThumbCacheManager_Factory;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager_Factory;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper_Factory;
import com.zalvono.projectkailash.datasource.database.BoxStoreHelper;
import com.zalvono.projectkailash.datasource.database.DatabaseModule;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvideBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvideDownloadRecordBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvideEditRecordBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvideLogoutRecordBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvidePhotoBackupBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.DatabaseModule_ProvideUploadBoxStoreHelperFactory;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper_Factory;
import com.zalvono.projectkailash.datasource.device.DownloadRecordHelper;
import com.zalvono.projectkailash.datasource.device.DownloadRecordHelper_Factory;
import com.zalvono.projectkailash.datasource.device.EditRecordHelper;
import com.zalvono.projectkailash.datasource.device.EditRecordHelper_Factory;
import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService;
import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService_MembersInjector;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager_Factory;
import com.zalvono.projectkailash.datasource.device.MetadataHelper;
import com.zalvono.projectkailash.datasource.device.MetadataHelper_Factory;
import com.zalvono.projectkailash.datasource.glide.cache.CacheSizePreference;
import com.zalvono.projectkailash.datasource.glide.cache.CacheSizePreference_Factory;
import com.zalvono.projectkailash.datasource.glide.cache.KDiskLruCacheFactory;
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
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideFreeUpSpacePreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideGsonFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideImageLoaderHttpClientFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideLanguageSharedPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideListingOffsetMigratePreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideLoginSharedPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideMobileCompatibilityManagerPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvidePeriodUserDataHelperPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideRegularHttpClientFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideSharedPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideSimilarPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideSortingPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideThrowbacksPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideThumbContributionPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideUpgradeGen2PreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideUpgradeSimilarPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideUploadHttpClientFactory;
import com.zalvono.projectkailash.datasource.network.NetModule_ProvideUserSettingsSharedPreferencesFactory;
import com.zalvono.projectkailash.datasource.network.SyHttpGlideModule;
import com.zalvono.projectkailash.datasource.network.SyHttpGlideModule_MembersInjector;
import com.zalvono.projectkailash.datasource.network.relay.ConnectivityService;
import com.zalvono.projectkailash.datasource.network.relay.ConnectivityService_MembersInjector;
import com.zalvono.projectkailash.download.DownloadService;
import com.zalvono.projectkailash.download.DownloadService_MembersInjector;
import com.zalvono.projectkailash.download.DownloadTaskManager;
import com.zalvono.projectkailash.download.DownloadTaskManager_Factory;
import com.zalvono.projectkailash.freeupspace.FreeUpCompleteFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpEasyModeFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpPathAdapter;
import com.zalvono.projectkailash.freeupspace.FreeUpPathPickerFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpPathPickerFragment_MembersInjector;
import com.zalvono.projectkailash.freeupspace.FreeUpPreference;
import com.zalvono.projectkailash.freeupspace.FreeUpPreference_Factory;
import com.zalvono.projectkailash.freeupspace.FreeUpPreviewFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpPreviewFragment_MembersInjector;
import com.zalvono.projectkailash.freeupspace.FreeUpSelectionManager;
import com.zalvono.projectkailash.freeupspace.FreeUpSelectionManager_Factory;
import com.zalvono.projectkailash.freeupspace.FreeUpSortDialogFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceActivity;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceActivity_MembersInjector;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceHandler;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceHandler_Factory;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceService;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceService_MembersInjector;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceViewModel;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceViewModel_Factory;
import com.zalvono.projectkailash.mediawatcher.KMediaWatcherEventCallback;
import com.zalvono.projectkailash.mediawatcher.KNotificationConfig;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings_Factory;
import com.zalvono.projectkailash.mediawatcher.WatchingSrcHelper;
import com.zalvono.projectkailash.mediawatcher.WatchingSrcHelper_Factory;
import com.zalvono.projectkailash.photobackup.BackupPathHelper;
import com.zalvono.projectkailash.photobackup.BackupPathHelper_Factory;
import com.zalvono.projectkailash.photobackup.BackupRuleHelper;
import com.zalvono.projectkailash.photobackup.BackupRuleHelper_Factory;
import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig_Factory;
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService;
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.BackupDestActivity;
import com.zalvono.projectkailash.photobackup.ui.BackupDestViewModel;
import com.zalvono.projectkailash.photobackup.ui.BackupDestViewModel_Factory;
import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog;
import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceActivity;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceActivity_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceAdapter;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceManager;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceManager_Factory;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceViewModel;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceViewModel_Factory;
import com.zalvono.projectkailash.photobackup.ui.PBInitializeActivity;
import com.zalvono.projectkailash.photobackup.ui.PBInitializeActivity_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.PBInitializeViewModel;
import com.zalvono.projectkailash.photobackup.ui.PBInitializeViewModel_Factory;
import com.zalvono.projectkailash.photobackup.ui.PBProgressFragment;
import com.zalvono.projectkailash.photobackup.ui.PBProgressFragment_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity;
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.PBStatusLiveData;
import com.zalvono.projectkailash.photobackup.ui.PBStatusLiveData_Factory;
import com.zalvono.projectkailash.photobackup.ui.PBStatusViewModel;
import com.zalvono.projectkailash.photobackup.ui.PBStatusViewModel_Factory;
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListActivity;
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListViewModel;
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListViewModel_Factory;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupActivity;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupActivity_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupEntryActivity;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupEntryActivity_MembersInjector;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupPromoteSheet;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupPromoteSheet_MembersInjector;
import com.zalvono.projectkailash.receiver.CertificateEventReceiver;
import com.zalvono.projectkailash.receiver.CertificateEventReceiver_MembersInjector;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager_Factory;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskCompletedHelper;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskCompletedHelper_Factory;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider_Factory;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributor;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributor_Factory;
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper;
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper_Factory;
import com.zalvono.projectkailash.ui.BaseActivity;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.CapsuleSegmentHelper;
import com.zalvono.projectkailash.ui.PeopleMigrationStatusHelper;
import com.zalvono.projectkailash.ui.PeopleMigrationStatusHelper_Factory;
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity;
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity_MembersInjector;
import com.zalvono.projectkailash.ui.album.AddToAlbumAdapter;
import com.zalvono.projectkailash.ui.album.AddToAlbumFragment;
import com.zalvono.projectkailash.ui.album.AddToAlbumFragment_MembersInjector;
import com.zalvono.projectkailash.ui.album.AddToAlbumViewModel;
import com.zalvono.projectkailash.ui.album.AddToAlbumViewModel_Factory;
import com.zalvono.projectkailash.ui.album.AlbumAdapter;
import com.zalvono.projectkailash.ui.album.AlbumContentActivity;
import com.zalvono.projectkailash.ui.album.AlbumContentActivity_MembersInjector;
import com.zalvono.projectkailash.ui.album.AlbumContentAdapter;
import com.zalvono.projectkailash.ui.album.AlbumContentViewModel;
import com.zalvono.projectkailash.ui.album.AlbumContentViewModel_Factory;
import com.zalvono.projectkailash.ui.album.AlbumFragment;
import com.zalvono.projectkailash.ui.album.AlbumFragment_MembersInjector;
import com.zalvono.projectkailash.ui.album.AlbumViewModel;
import com.zalvono.projectkailash.ui.album.AlbumViewModel_Factory;
import com.zalvono.projectkailash.ui.album.ConditionInfoActivity;
import com.zalvono.projectkailash.ui.album.ConditionInfoActivity_MembersInjector;
import com.zalvono.projectkailash.ui.album.ConditionInfoViewModel;
import com.zalvono.projectkailash.ui.album.ConditionInfoViewModel_Factory;
import com.zalvono.projectkailash.ui.album.MemberListActivity;
import com.zalvono.projectkailash.ui.album.MemberListViewModel;
import com.zalvono.projectkailash.ui.album.MemberListViewModel_Factory;
import com.zalvono.projectkailash.ui.album.SmartAlbumCoverAdapter;
import com.zalvono.projectkailash.ui.dateeditor.EditDateSheet;
import com.zalvono.projectkailash.ui.dateeditor.EditDateSheet_MembersInjector;
import com.zalvono.projectkailash.ui.dateeditor.EditDateViewModel;
import com.zalvono.projectkailash.ui.dateeditor.EditDateViewModel_Factory;
import com.zalvono.projectkailash.ui.delete.DeleteActivity;
import com.zalvono.projectkailash.ui.delete.DeleteActivity_MembersInjector;
import com.zalvono.projectkailash.ui.delete.DeleteViewModel;
import com.zalvono.projectkailash.ui.delete.DeleteViewModel_Factory;
import com.zalvono.projectkailash.ui.editor.EditorActivity;
import com.zalvono.projectkailash.ui.editor.EditorViewModel;
import com.zalvono.projectkailash.ui.editor.EditorViewModel_Factory;
import com.zalvono.projectkailash.ui.folder.FolderAdapter;
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity;
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity_MembersInjector;
import com.zalvono.projectkailash.ui.folder.FolderChooserAdapter;
import com.zalvono.projectkailash.ui.folder.FolderContentActivity;
import com.zalvono.projectkailash.ui.folder.FolderFragment;
import com.zalvono.projectkailash.ui.folder.FolderFragment_MembersInjector;
import com.zalvono.projectkailash.ui.folder.FolderViewModel;
import com.zalvono.projectkailash.ui.folder.FolderViewModel_Factory;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity;
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter;
import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter_LightboxSimilarViewHolder_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.LightboxVideoPlayer;
import com.zalvono.projectkailash.ui.lightbox.LightboxVideoPlayer_Factory;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewModel;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewModel_Factory;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.LivePhotoManager;
import com.zalvono.projectkailash.ui.lightbox.LivePhotoManager_Factory;
import com.zalvono.projectkailash.ui.lightbox.PeopleAdapter;
import com.zalvono.projectkailash.ui.lightbox.Photo360Activity;
import com.zalvono.projectkailash.ui.lightbox.Photo360Activity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoActivity;
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoViewModel;
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoViewModel_Factory;
import com.zalvono.projectkailash.ui.lightbox.SlideshowManager;
import com.zalvono.projectkailash.ui.lightbox.SlideshowManager_Factory;
import com.zalvono.projectkailash.ui.lightbox.VRHelper;
import com.zalvono.projectkailash.ui.lightbox.Video360Activity;
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper;
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.VideoPlayManager;
import com.zalvono.projectkailash.ui.lightbox.VideoPlayManager_Factory;
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper;
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity;
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxViewModel;
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxViewModel_Factory;
import com.zalvono.projectkailash.ui.lightbox.settings.LightboxSettingsActivity;
import com.zalvono.projectkailash.ui.lightbox.settings.LightboxSettingsActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.similar.datasource.SimilarGridManager;
import com.zalvono.projectkailash.ui.lightbox.similar.datasource.SimilarGridManager_Factory;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.GalleryAdapter;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.GalleryAdapter_GridItemViewHolder_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.GridViewAdapter;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.GridViewViewModel;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.GridViewViewModel_Factory;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity_MembersInjector;
import com.zalvono.projectkailash.ui.login.LoginActivity;
import com.zalvono.projectkailash.ui.login.LoginActivity_MembersInjector;
import com.zalvono.projectkailash.ui.login.LoginViewModel;
import com.zalvono.projectkailash.ui.login.LoginViewModel_Factory;
import com.zalvono.projectkailash.ui.main.AlbumOwnerChangedDialog;
import com.zalvono.projectkailash.ui.main.AlbumOwnerChangedDialog_MembersInjector;
import com.zalvono.projectkailash.ui.main.CertificateManageActivity;
import com.zalvono.projectkailash.ui.main.CertificateManageActivity_MembersInjector;
import com.zalvono.projectkailash.ui.main.DeletionSettingsDialog;
import com.zalvono.projectkailash.ui.main.DeletionSettingsDialog_MembersInjector;
import com.zalvono.projectkailash.ui.main.HomeFragment;
import com.zalvono.projectkailash.ui.main.HomeFragment_MembersInjector;
import com.zalvono.projectkailash.ui.main.MainActivity;
import com.zalvono.projectkailash.ui.main.MainActivity_MembersInjector;
import com.zalvono.projectkailash.ui.main.MainViewModel;
import com.zalvono.projectkailash.ui.main.MainViewModel_Factory;
import com.zalvono.projectkailash.ui.main.PromoteSimilarDialog;
import com.zalvono.projectkailash.ui.main.PromoteSimilarDialog_MembersInjector;
import com.zalvono.projectkailash.ui.more.MoreTabFragment;
import com.zalvono.projectkailash.ui.more.MoreTabFragment_MembersInjector;
import com.zalvono.projectkailash.ui.more.MoreTabViewModel;
import com.zalvono.projectkailash.ui.more.MoreTabViewModel_Factory;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesActivity;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesActivity_MembersInjector;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesAdapter;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesHeaderAdapter;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesViewModel;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesViewModel_Factory;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager_Factory;
import com.zalvono.projectkailash.ui.photochooser.ChooseSourceFragment;
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity;
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserViewModel;
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserViewModel_Factory;
import com.zalvono.projectkailash.ui.photorequest.EditPhotoRequestActivity;
import com.zalvono.projectkailash.ui.photorequest.PhotoRequestViewModel;
import com.zalvono.projectkailash.ui.photorequest.PhotoRequestViewModel_Factory;
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment;
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment_MembersInjector;
import com.zalvono.projectkailash.ui.publicshare.AccountPermissionActivity;
import com.zalvono.projectkailash.ui.publicshare.AccountPermissionViewModel;
import com.zalvono.projectkailash.ui.publicshare.AccountPermissionViewModel_Factory;
import com.zalvono.projectkailash.ui.publicshare.InviteUsersActivity;
import com.zalvono.projectkailash.ui.publicshare.InviteUsersViewModel;
import com.zalvono.projectkailash.ui.publicshare.InviteUsersViewModel_Factory;
import com.zalvono.projectkailash.ui.publicshare.InviteeListActivity;
import com.zalvono.projectkailash.ui.publicshare.InviteeListViewModel;
import com.zalvono.projectkailash.ui.publicshare.InviteeListViewModel_Factory;
import com.zalvono.projectkailash.datasource.database.repair.DbRepairDrillRunner;
import com.zalvono.projectkailash.datasource.database.repair.DbRepairPreferenceManager;
import com.zalvono.projectkailash.ui.devmode.DebuggerActivity;
import com.zalvono.projectkailash.ui.publicshare.PrivacySettingsActivity;
import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity;
import com.zalvono.projectkailash.ui.publicshare.PrivacySettingsViewModel;
import com.zalvono.projectkailash.ui.publicshare.PrivacySettingsViewModel_Factory;
import com.zalvono.projectkailash.ui.publicshare.PublicShareViewModel;
import com.zalvono.projectkailash.ui.publicshare.PublicShareViewModel_Factory;
import com.zalvono.projectkailash.ui.publicshare.SharingManager;
import com.zalvono.projectkailash.ui.publicshare.SharingManager_Factory;
import com.zalvono.projectkailash.ui.search.SearchActivity;
import com.zalvono.projectkailash.ui.search.SearchActivity_MembersInjector;
import com.zalvono.projectkailash.ui.search.SearchSuggestionAdapter;
import com.zalvono.projectkailash.ui.search.SearchViewModel;
import com.zalvono.projectkailash.ui.search.SearchViewModel_Factory;
import com.zalvono.projectkailash.ui.settings.AlbumSortSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PhotoSortSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PrefCacheFragment;
import com.zalvono.projectkailash.ui.settings.PrefCacheFragment_MembersInjector;
import com.zalvono.projectkailash.ui.settings.PrefDeletionSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PrefDeletionSettingsFragment_MembersInjector;
import com.zalvono.projectkailash.ui.settings.PrefDeveloperModeFragment;
import com.zalvono.projectkailash.ui.settings.PrefDeveloperModeFragment_MembersInjector;
import com.zalvono.projectkailash.ui.settings.PrefGeneralSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PrefGeneralSettingsFragment_MembersInjector;
import com.zalvono.projectkailash.ui.settings.PrefGenerateThumbnailFragment;
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity;
import com.zalvono.projectkailash.ui.settings.PrefShareAnalyticsFragment;
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment;
import com.zalvono.projectkailash.ui.settings.SettingSideMenuManager;
import com.zalvono.projectkailash.ui.settings.SettingSideMenuManager_Factory;
import com.zalvono.projectkailash.ui.settings.fragments.SettingsAnalyticsFragment;
import com.zalvono.projectkailash.ui.settings.fragments.SettingsAnalyticsFragment_MembersInjector;
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment_MembersInjector;
import com.zalvono.projectkailash.ui.shareext.ChooseUploadDestFragment;
import com.zalvono.projectkailash.ui.shareext.DestinationShortcutFragment;
import com.zalvono.projectkailash.ui.sharetab.PhotoRequestAdapter;
import com.zalvono.projectkailash.ui.sharetab.ShareTabFragment;
import com.zalvono.projectkailash.ui.sharetab.ShareTabFragment_MembersInjector;
import com.zalvono.projectkailash.ui.sharetab.ShareTabViewModel;
import com.zalvono.projectkailash.ui.sharetab.ShareTabViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceActivity;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceActivity_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceAdapter;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceManager;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceManager_Factory;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceViewModel;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.ExistingAlbumsAdapter;
import com.zalvono.projectkailash.ui.smartalbum.MergePeopleDialogAdapter;
import com.zalvono.projectkailash.ui.smartalbum.MergePeopleDialogFragment;
import com.zalvono.projectkailash.ui.smartalbum.MergePeopleDialogFragment_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.PersonActivity;
import com.zalvono.projectkailash.ui.smartalbum.PersonActivity_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.PersonAdapter;
import com.zalvono.projectkailash.ui.smartalbum.PersonProgressStatusHelper;
import com.zalvono.projectkailash.ui.smartalbum.PersonProgressStatusHelper_Factory;
import com.zalvono.projectkailash.ui.smartalbum.PersonSelectionModeManager;
import com.zalvono.projectkailash.ui.smartalbum.PersonSelectionModeManager_Factory;
import com.zalvono.projectkailash.ui.smartalbum.PersonViewModel;
import com.zalvono.projectkailash.ui.smartalbum.PersonViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonAdapter;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonViewModel;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumActivity;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumActivity_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentAdapter;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentViewModel;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridAdapter;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridFragment;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridFragment_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridViewModel;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumViewModel;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumViewModel_Factory;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper_Factory;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewFragment;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewFragment_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewViewModel;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewViewModel_Factory;
import com.zalvono.projectkailash.ui.splash.SplashActivity;
import com.zalvono.projectkailash.ui.splash.SplashActivity_MembersInjector;
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity;
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity_MembersInjector;
import com.zalvono.projectkailash.ui.tageditor.EditTagViewModel;
import com.zalvono.projectkailash.ui.tageditor.EditTagViewModel_Factory;
import com.zalvono.projectkailash.ui.tageditor.TagAdapter;
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter;
import com.zalvono.projectkailash.ui.timeline.TimelineFragment;
import com.zalvono.projectkailash.ui.timeline.TimelineFragmentDirtyHelper_Factory;
import com.zalvono.projectkailash.ui.timeline.TimelineFragment_MembersInjector;
import com.zalvono.projectkailash.ui.timeline.TimelineViewModel;
import com.zalvono.projectkailash.ui.timeline.TimelineViewModel_Factory;
import com.zalvono.projectkailash.ui.wizard.WizardActivity;
import com.zalvono.projectkailash.ui.wizard.WizardActivity_MembersInjector;
import com.zalvono.projectkailash.ui.wizard.WizardHelper;
import com.zalvono.projectkailash.ui.wizard.WizardHelper_Factory;
import com.zalvono.projectkailash.ui.wizard.WizardViewModel;
import com.zalvono.projectkailash.ui.wizard.WizardViewModel_Factory;
import com.zalvono.projectkailash.upload.LoginService;
import com.zalvono.projectkailash.upload.LoginService_MembersInjector;
import com.zalvono.projectkailash.upload.ProviderManager;
import com.zalvono.projectkailash.upload.ProviderManager_Factory;
import com.zalvono.projectkailash.upload.UploadCountParam;
import com.zalvono.projectkailash.upload.UploadCountParam_Factory;
import com.zalvono.projectkailash.upload.UploadNotificationConfig;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.UploadTaskManager_Factory;
import com.zalvono.projectkailash.upload.datasource.FastlaneUploadProvider;
import com.zalvono.projectkailash.upload.datasource.FastlaneUploadProvider_Factory;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper_Factory;
import com.zalvono.projectkailash.upload.datasource.PhotoBackupProvider;
import com.zalvono.projectkailash.upload.datasource.PhotoBackupProvider_Factory;
import com.zalvono.projectkailash.upload.datasource.StdUploadProvider;
import com.zalvono.projectkailash.upload.datasource.StdUploadProvider_Factory;
import com.zalvono.projectkailash.upload.datasource.UploadManager;
import com.zalvono.projectkailash.upload.datasource.UploadManager_Factory;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper_Factory;
import com.zalvono.projectkailash.upload.datasource.UploadTaskCompletedHelper;
import com.zalvono.projectkailash.upload.datasource.UploadTaskCompletedHelper_Factory;
import com.zalvono.projectkailash.upload.datasource.UploadTaskConverter;
import com.zalvono.projectkailash.upload.datasource.UploadTaskConverter_Factory;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator_Factory;
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity;
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity_MembersInjector;
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerViewModel;
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerViewModel_Factory;
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity;
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity_MembersInjector;
import com.zalvono.projectkailash.upload.queue.UploadQueueViewModel;
import com.zalvono.projectkailash.upload.queue.UploadQueueViewModel_Factory;
import com.zalvono.projectkailash.upload.queue.adapter.UploadQueueAdapter;
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper;
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper_Factory;
import com.zalvono.projectkailash.util.DataKeyStoreHelper;
import com.zalvono.projectkailash.util.DataKeyStoreHelper_Factory;
import com.zalvono.projectkailash.util.LanguageCheckHelper;
import com.zalvono.projectkailash.util.LanguageCheckHelper_Factory;
import com.zalvono.projectkailash.util.LoadingPanelHelper_Factory;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import com.zalvono.projectkailash.util.MotionPhotoHelper;
import com.zalvono.projectkailash.util.MotionPhotoHelper_Factory;
import com.zalvono.projectkailash.util.ThumbBindingHelper;
import com.zalvono.projectkailash.util.ThumbBindingHelper_Factory;
import com.zalvono.projectkailash.util.devmode.DbDumper;
import com.zalvono.projectkailash.util.devmode.DbDumper_Factory;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper_Factory;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil_Factory;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper_Factory;
import com.zalvono.projectkailash.util.map.MapManager;
import com.zalvono.projectkailash.util.map.MapManager_Factory;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2Manager;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager_Factory;
import com.zalvono.projectkailash.util.migrate.listingfix.ListingOffsetMigrateManager;
import com.zalvono.projectkailash.util.migrate.listingfix.ListingOffsetMigratePreferenceManager;
import com.zalvono.projectkailash.util.migrate.similar.UpgradeSimilarManager;
import com.zalvono.projectkailash.util.migrate.similar.UpgradeSimilarPreferenceManager;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil_Factory;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper_Factory;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper_ShareBottomSheetBuilder_Factory;
import com.zalvono.projectkailash.util.sharing.SharingProvider;
import com.zalvono.projectkailash.util.sharing.SharingProvider_MembersInjector;
import com.zalvono.projectkailash.widget.candidate.CandidateManager_Factory;
import com.zalvono.sylibx.syhttp3.SyHttpClient;
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root holder for the per-target subcomponents. Each subcomponent keeps only a reference to
 * appComponentImpl and draws every shared binding from it at injection time.
 *
 * Dagger component holding the per-screen subcomponents. Each factory below is bound to one
 * AppComponentImpl and builds a fresh subcomponent for every create call, so nothing in a
 * subcomponent outlives the screen it was made for.
 *
 * Generated component class. Holds the subcomponent implementations and factories for the
 * similar grid, sharing provider, share tab, set ratings, search and rename person screens,
 * which wire their injectors and adapters.
 *
 * Pairs a Factory with an Impl for each activity or fragment type. Every Factory keeps the single
 * AppComponentImpl it was given and passes it to each Impl it creates, so all subcomponents draw
 * their shared bindings from that one component.
 *
 * Wiring for dependency injection into the photo-backup status screen, its progress fragment, the
 * photo chooser, the person screen and the 360° photo viewer. Each screen type has a factory and a
 * per-instance subcomponent, and all of them read shared bindings from AppComponentImpl.
 *
 * The raw Provider casts in the subcomponents' initialize methods compile only with these warnings
 * suppressed; removing the annotation turns them into unchecked and raw-type warnings.
 *
 * Holds one factory and one subcomponent class per injected activity, fragment or service. Each
 * factory holds the shared AppComponentImpl, so every subcomponent it creates draws its bindings
 * from that one parent.
 *
 * Holds the lightbox and invitee list subcomponents and their factories. Each factory keeps only
 * the parent AppComponentImpl and hands it to every subcomponent it creates. The children
 * therefore take their dependencies from the parent's providers.
 *
 * Holds the wiring for one app component: per-screen subcomponent factories and the subcomponents
 * that fill a fragment's or activity's fields from AppComponentImpl.
 *
 * Dagger wiring that injects several activities, a bottom sheet and a service. Each nested Factory
 * holds only the app-level component. Each nested SubcomponentImpl is built once per injected
 * object and reads shared bindings from that component.
 *
 * Each nested factory and subcomponent holds a reference to the same AppComponentImpl. Every
 * app-wide provider used below is read from that one object, so a subcomponent never outlives the
 * graph it reads from.
 *
 * The raw-type casts on application providers in the initialize() methods need these suppressions
 * to compile without warnings.
 *
 * Holder for the app-wide object graph. The nested implementations share one AppComponentImpl, so
 * every subcomponent resolves dependencies through the same provider fields.
 *
 * Holds the component implementation. The nested class is private and has a private constructor,
 * so instances come only from code inside this class.
 *
 * Holder for the application's component. Its nested implementation keeps one subcomponent factory
 * provider per injectable Android class and exposes them all as a single map keyed by class.
 *
 * Holds the component implementation as a private nested class, so the binding fields below can
 * only be reached from within this file.
 *
 * Holds the dependency graph; all bindings and their wiring live in the nested implementation
 * class.
 *
 * Holds the application component and one subcomponent/factory pair per injected Android class.
 * Every subcomponent reads shared providers straight from the AppComponentImpl it was built with.
 *
 * Holds one factory and one implementation per injected screen. Each factory builds a fresh
 * subcomponent for a single activity or fragment instance, and the subcomponent reads shared
 * bindings from the AppComponentImpl it was handed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  // The builder takes exactly one input, the Application. The network and database modules are
  // created internally, not supplied by callers.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application is rejected here with a NullPointerException, not later at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // This throws IllegalStateException if application() was never called, so a component cannot
      // exist without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() call creates fresh NetModule and DatabaseModule instances, so two components
      // built this way share no module state.
      return new AppComponentImpl(new NetModule(), new DatabaseModule(), application);
    }
  }

  private static final class AccountPermissionActivitySubcomponentFactory implements ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountPermissionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent create(
        AccountPermissionActivity activity) {
      // A null activity fails here, before any subcomponent or provider is built.
      Preconditions.checkNotNull(activity);
      return new AccountPermissionActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class AccountPermissionActivitySubcomponentImpl implements ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AccountPermissionActivitySubcomponentImpl accountPermissionActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private AccountPermissionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountPermissionActivity activity) {
      this.appComponentImpl = appComponentImpl;
      // Runs in the constructor so both providers are set before inject can be called. They belong
      // to this subcomponent, so each created subcomponent gets its own pair.
      initialize(activity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      // Builds a new LogoutCleanHelper on every call and hands it the provider rather than an
      // instance, so no LogoutCleanHelperImpl is created here.
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountPermissionActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Must run after the line above: ameDefectHelperProvider is passed in here and would still
      // be null if the two were swapped. The raw Provider cast skips the compile-time type check
      // on applicationProvider; the unchecked warning is suppressed on this method.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(AccountPermissionActivity activity) {
      // The returned instance is the same object passed in, so it is dropped.
      injectAccountPermissionActivity(activity);
    }

    private AccountPermissionActivity injectAccountPermissionActivity(
        AccountPermissionActivity instance) {
      // The DaggerAppCompatActivity field is set first, then the BaseActivity fields. Each get()
      // below runs once per injection, so the activity receives whatever its provider returns at
      // that moment.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // Built fresh for every injected activity rather than taken from a provider.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      return instance;
    }
  }

  private static final class AddToAlbumActivitySubcomponentFactory
      implements ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddToAlbumActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent create(
        AddToAlbumActivity instance) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null. A null screen is
      // therefore rejected here, before any providers are wired for it.
      Preconditions.checkNotNull(instance);
      return new AddToAlbumActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class AddToAlbumActivitySubcomponentImpl
      implements ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent {
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference kept as a field, in the same shape as the other subcomponents in this class.
     */
    private final AddToAlbumActivitySubcomponentImpl addToAlbumActivitySubcomponentImpl = this;

    private AddToAlbumActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AddToAlbumActivity addToAlbumActivity) {
      this.appComponentImpl = appComponentImpl;

      // Providers must be assigned before inject() can run. The constructor is the only place
      // initialize() is called, so every created subcomponent is fully wired.
      initialize(addToAlbumActivity);
    }

    /**
     * Builds a new LogoutCleanHelper on each call. Every injected activity gets its own wrapper,
     * while the subcomponent's provider is shared among them. The provider itself is passed, not a
     * built implementation.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    private void initialize(final AddToAlbumActivity addToAlbumActivity) {
      // This must be assigned before logoutCleanHelperImplProvider on the next statement, because
      // that factory captures this field's current value. Swapping the two lines would hand it
      // null. The factory is not wrapped in a caching provider, so each get() builds a new
      // AmeDefectHelper.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);

      // The raw Provider cast lets the application provider pass where the factory declares a
      // different generic type. It compiles only with an unchecked warning, so a real type
      // mismatch would show up at runtime, when the provided value is used. Argument order must
      // match the factory's parameter list exactly.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(AddToAlbumActivity instance) {
      injectAddToAlbumActivity(instance);
    }

    /**
     * Members are set in class-hierarchy order: the Android injector first, then the BaseActivity
     * fields, then the fields declared on AddToAlbumActivity. Each provider's get() runs now,
     * during injection. Whether the result is a shared or new object depends on how that provider
     * is scoped in AppComponentImpl. Returns the same instance it was given.
     */
    private AddToAlbumActivity injectAddToAlbumActivity(AddToAlbumActivity instance) {
      // Gives the activity the dispatching injector, so fragments it hosts can request their own
      // subcomponents.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // Several values come from methods on AppComponentImpl rather than from provider fields.
      // Whether those build a new object per injection is decided there.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // Uses this subcomponent's own helper, because the implementation it wraps depends on
      // providers created in initialize().
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      // Set after all BaseActivity members, so the subclass fields are the last ones written.
      AddToAlbumActivity_MembersInjector.injectFirebaseAnalyticsUtil(instance, appComponentImpl.firebaseAnalyticsUtil());
      AddToAlbumActivity_MembersInjector.injectUpgradeGen2PreferenceManager(instance, appComponentImpl.upgradeGen2PreferenceManager());
      return instance;
    }
  }

  private static final class AddToAlbumFragmentSubcomponentFactory
      implements FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddToAlbumFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent create(
        AddToAlbumFragment instance) {
      // Same null rule as the activity factories. A null fragment never reaches the subcomponent
      // constructor.
      Preconditions.checkNotNull(instance);
      return new AddToAlbumFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class AddToAlbumFragmentSubcomponentImpl
      implements FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AddToAlbumFragmentSubcomponentImpl addToAlbumFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored and no providers are prepared. Everything this
     * subcomponent injects comes from AppComponentImpl or is built during inject.
     */
    private AddToAlbumFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddToAlbumFragment addToAlbumFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A new adapter per injection. Two fragments, or one fragment injected twice, never share an
     * adapter. The application is read directly from a field, and user settings are resolved when
     * the adapter is built.
     */
    private AddToAlbumAdapter addToAlbumAdapter() {
      return new AddToAlbumAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper(), appComponentImpl.userSettingsManagerProvider.get());
    }

    @Override
    public void inject(AddToAlbumFragment instance) {
      injectAddToAlbumFragment(instance);
    }

    /**
     * Order mirrors the fragment's class hierarchy: DaggerFragment's injector, then the
     * BaseFragment fields, then the fragment's own adapter.
     */
    private AddToAlbumFragment injectAddToAlbumFragment(AddToAlbumFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      // The adapter is created on this call, so it exists only once injection has run.
      AddToAlbumFragment_MembersInjector.injectMAdapter(instance, addToAlbumAdapter());
      return instance;
    }
  }

  private static final class AlbumChooserActivitySubcomponentFactory
      implements ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumChooserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent create(
        AlbumChooserActivity instance) {
      // Null activities are rejected before a subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new AlbumChooserActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class AlbumChooserActivitySubcomponentImpl
      implements ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent {
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private final AlbumChooserActivitySubcomponentImpl albumChooserActivitySubcomponentImpl = this;

    private AlbumChooserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlbumChooserActivity albumChooserActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(albumChooserActivity);
    }

    /**
     * Same per-call construction as in the other activity subcomponents. Each injection gets a new
     * LogoutCleanHelper over this subcomponent's provider.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Only the thumb binding helper is needed here. A new AlbumChooserAdapter is created for each
     * injection.
     */
    private AlbumChooserAdapter albumChooserAdapter() {
      return new AlbumChooserAdapter(appComponentImpl.thumbBindingHelper());
    }

    private void initialize(final AlbumChooserActivity albumChooserActivity) {
      // Must precede the next assignment, which captures this provider field. Reversing them would
      // pass null into the LogoutCleanHelperImpl factory.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);

      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(AlbumChooserActivity instance) {
      injectAlbumChooserActivity(instance);
    }

    /**
     * Same base-class sequence as the other activities. It ends with the activity's own adapter,
     * built fresh for this instance.
     */
    private AlbumChooserActivity injectAlbumChooserActivity(AlbumChooserActivity instance) {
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
      AlbumChooserActivity_MembersInjector.injectMAdapter(instance, albumChooserAdapter());
      return instance;
    }
  }

  private static final class AlbumConfigurationActivitySubcomponentFactory
      implements ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumConfigurationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent create(
        AlbumConfigurationActivity instance) {
      // Null activities are rejected before any provider wiring happens.
      Preconditions.checkNotNull(instance);
      return new AlbumConfigurationActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class AlbumConfigurationActivitySubcomponentImpl
      implements ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent {
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private final AlbumConfigurationActivitySubcomponentImpl albumConfigurationActivitySubcomponentImpl = this;

    private AlbumConfigurationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlbumConfigurationActivity albumConfigurationActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(albumConfigurationActivity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * The ordering rule is the same as in the other activity subcomponents:
     * ameDefectHelperProvider is set first because the LogoutCleanHelperImpl factory takes it as
     * an argument.
     */
    private void initialize(final AlbumConfigurationActivity albumConfigurationActivity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);

      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(AlbumConfigurationActivity instance) {
      injectAlbumConfigurationActivity(instance);
    }

    /**
     * The base-class fields are followed by the album repository, which is the only member
     * specific to AlbumConfigurationActivity.
     */
    private AlbumConfigurationActivity injectAlbumConfigurationActivity(AlbumConfigurationActivity instance) {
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
      // The repository is resolved from AppComponentImpl at injection time. It comes from the
      // application-level graph rather than from this subcomponent.
      AlbumConfigurationActivity_MembersInjector.injectAlbumRepo(instance, appComponentImpl.albumRepositoryProvider.get());
      return instance;
    }
  }

  private static final class AlbumContentActivitySubcomponentFactory
      implements ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlbumContentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent create(
        AlbumContentActivity instance) {
      // Null activities are rejected here, so the subcomponent always has a non-null activity when
      // built.
      Preconditions.checkNotNull(instance);
      return new AlbumContentActivitySubcomponentImpl(appComponentImpl, instance);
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

    /**
     * Follows the same order as the other activities: the Android injector, then all BaseActivity
     * members, then the activity's own adapter as the last field set.
     */
    private AlbumContentActivity injectAlbumContentActivity(AlbumContentActivity instance) {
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
      // The logout helper is supplied by this subcomponent, not taken directly from
      // AppComponentImpl.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      AlbumContentActivity_MembersInjector.injectMAdapter(instance, albumContentAdapter());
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

  // The constructor takes the service but keeps no reference to it; only the instance passed to
  // inject() receives fields.
  /**
   * Bound to one BackupCheckJobService and to the parent component. It holds no providers of its
   * own; every injected value comes from appComponentImpl.
   */
  private static final class BackupCheckJobServiceSubcomponentImpl implements ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent {
    /**
     * The only source of the values passed to the service during injection.
     */
    private final AppComponentImpl appComponentImpl;

    private final BackupCheckJobServiceSubcomponentImpl backupCheckJobServiceSubcomponentImpl = this;

    /**
     * The service parameter is unused; this subcomponent needs only the app component.
     */
    private BackupCheckJobServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        BackupCheckJobService backupCheckJobServiceParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(BackupCheckJobService service) {
      injectBackupCheckJobService(service);
    }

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

  // This factory creates one subcomponent per BackupDestActivity instance, all backed by the
  // single app component it holds.
  private static final class BackupDestActivitySubcomponentFactory implements ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BackupDestActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent create(
        BackupDestActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new BackupDestActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class BackupDestActivitySubcomponentImpl implements ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * This field points to the instance itself.
     */
    private final BackupDestActivitySubcomponentImpl backupDestActivitySubcomponentImpl = this;

    /**
     * This provider and the next are wired once per subcomponent instance, that is, once per
     * injected activity. They are not shared with other subcomponents.
     */
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private BackupDestActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BackupDestActivity backupDestActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(backupDestActivityParam);

    }

    /**
     * Call only after initialize() has run; before that the provider field is null and the helper
     * would receive null. A new LogoutCleanHelper is built on every call and holds the provider
     * itself, so the impl is resolved only when the helper asks for it.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BackupDestActivity backupDestActivityParam) {
      // This must run before the LogoutCleanHelperImpl wiring below, which takes this provider as
      // an argument.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The application provider is cast to a raw Provider so it fits the parameter type this
      // factory declares; the unchecked conversion is why the class and this method suppress
      // warnings. The AmeDefectHelper provider must already be assigned on the line above, or null
      // would be wired in here.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(BackupDestActivity activity) {
      injectBackupDestActivity(activity);
    }

    /**
     * The Android injector is set first so the activity can inject its own fragments. Every other
     * field is read from the app component at injection time. Any binding that fails to construct
     * throws here, leaving the fields after it unset.
     */
    private BackupDestActivity injectBackupDestActivity(BackupDestActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // This dependency and the FirebaseAnalyticsHelper for fragments come from a method call
      // rather than a provider field, so each injection gets a freshly built object.
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // A new helper is built per injection, so activities never share one.
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      return instance;
    }
  }

  private static final class BaseActivitySubcomponentFactory implements ActivityBindingModule_BaseActivity.BaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BaseActivity.BaseActivitySubcomponent create(BaseActivity activity) {
      // A null activity fails fast here rather than later during injection.
      Preconditions.checkNotNull(activity);
      return new BaseActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class BaseActivitySubcomponentImpl implements ActivityBindingModule_BaseActivity.BaseActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final BaseActivitySubcomponentImpl baseActivitySubcomponentImpl = this;

    /**
     * This provider and the next are built per subcomponent, so every BaseActivity injection gets
     * its own wiring. It mirrors BackupDestActivitySubcomponentImpl.
     */
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private BaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BaseActivity baseActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(baseActivityParam);

    }

    /**
     * Valid only after initialize() has run; until then the provider is null. Each call builds a
     * separate LogoutCleanHelper around the same provider.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseActivity baseActivityParam) {
      // Must be assigned before the next line, which passes this provider into the
      // LogoutCleanHelperImpl factory.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw Provider cast matches the factory's declared parameter type and is the unchecked
      // conversion behind the suppression.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    /**
     * Same order and set of fields as the BackupDestActivity injection; the two must be changed
     * together or the activities will end up with different dependencies.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // Each injected BaseActivity receives its own LogoutCleanHelper instance.
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      return instance;
    }
  }

  // This factory produces a subcomponent per dialog; the module name is used exactly as declared.
  private static final class BatteryOptimizationInfoDialogSubcomponentFactory implements FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BatteryOptimizationInfoDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent create(
        BatteryOptimizationInfoDialog dialog) {
      // A null dialog throws here, so no subcomponent is ever built without a target.
      Preconditions.checkNotNull(dialog);
      return new BatteryOptimizationInfoDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class BatteryOptimizationInfoDialogSubcomponentImpl implements FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final BatteryOptimizationInfoDialogSubcomponentImpl batteryOptimizationInfoDialogSubcomponentImpl = this;

    private BatteryOptimizationInfoDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        BatteryOptimizationInfoDialog batteryOptimizationInfoDialogParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(BatteryOptimizationInfoDialog dialog) {
      injectBatteryOptimizationInfoDialog(dialog);
    }

    private BatteryOptimizationInfoDialog injectBatteryOptimizationInfoDialog(
        BatteryOptimizationInfoDialog instance) {
      // The dialog gets its Android injector first, then the one preference manager field it
      // needs.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BatteryOptimizationInfoDialog_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class CertificateEventReceiverSubcomponentFactory implements BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CertificateEventReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent create(
        CertificateEventReceiver receiver) {
      // A null receiver throws here before a subcomponent is created.
      Preconditions.checkNotNull(receiver);
      return new CertificateEventReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  private static final class CertificateEventReceiverSubcomponentImpl implements BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CertificateEventReceiverSubcomponentImpl certificateEventReceiverSubcomponentImpl = this;

    private CertificateEventReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        CertificateEventReceiver certificateEventReceiverParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(CertificateEventReceiver receiver) {
      injectCertificateEventReceiver(receiver);
    }

    private CertificateEventReceiver injectCertificateEventReceiver(
        CertificateEventReceiver instance) {
      // The receiver gets only the connection manager. No Android injector is set because this
      // receiver does not inject children.
      CertificateEventReceiver_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      return instance;
    }
  }

  private static final class CertificateManageActivitySubcomponentFactory implements ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CertificateManageActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent create(
        CertificateManageActivity activity) {
      // A null activity is rejected here.
      Preconditions.checkNotNull(activity);
      return new CertificateManageActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class CertificateManageActivitySubcomponentImpl implements ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CertificateManageActivitySubcomponentImpl certificateManageActivitySubcomponentImpl = this;

    private CertificateManageActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CertificateManageActivity certificateManageActivityParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(CertificateManageActivity activity) {
      injectCertificateManageActivity(activity);
    }

    private CertificateManageActivity injectCertificateManageActivity(
        CertificateManageActivity instance) {
      // This activity gets only the connection manager, not the BaseActivity fields.
      CertificateManageActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      return instance;
    }
  }

  private static final class ChooseSourceFragmentSubcomponentFactory implements FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChooseSourceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent create(
        ChooseSourceFragment fragment) {
      // A null fragment is rejected before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new ChooseSourceFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class ChooseSourceFragmentSubcomponentImpl implements FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ChooseSourceFragmentSubcomponentImpl chooseSourceFragmentSubcomponentImpl = this;

    private ChooseSourceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChooseSourceFragment chooseSourceFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ChooseSourceFragment fragment) {
      injectChooseSourceFragment(fragment);
    }

    /**
     * The fragment injector goes in before the BaseFragment fields so that child fragments can be
     * injected.
     */
    private ChooseSourceFragment injectChooseSourceFragment(ChooseSourceFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      // This helper comes from a method call, not a cached provider, so each fragment injection
      // builds its own.
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      return instance;
    }
  }

  private static final class ChooseUploadDestFragmentSubcomponentFactory implements FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChooseUploadDestFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent create(
        ChooseUploadDestFragment fragment) {
      // A null fragment is rejected here.
      Preconditions.checkNotNull(fragment);
      return new ChooseUploadDestFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class ChooseUploadDestFragmentSubcomponentImpl implements FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ChooseUploadDestFragmentSubcomponentImpl chooseUploadDestFragmentSubcomponentImpl = this;

    private ChooseUploadDestFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChooseUploadDestFragment chooseUploadDestFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ChooseUploadDestFragment fragment) {
      injectChooseUploadDestFragment(fragment);
    }

    private ChooseUploadDestFragment injectChooseUploadDestFragment(ChooseUploadDestFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      // The analytics helper is built anew on each injection, as in ChooseSourceFragment.
      com.zalvono.projectkailash.ui.BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      return instance;
    }
  }

  private static final class ConditionInfoActivitySubcomponentFactory implements ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConditionInfoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent create(
        ConditionInfoActivity activity) {
      // Fails fast on a null activity, before the subcomponent's providers are built.
      Preconditions.checkNotNull(activity);
      return new ConditionInfoActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class ConditionInfoActivitySubcomponentImpl implements ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent {
    private final ConditionInfoActivitySubcomponentImpl conditionInfoActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private ConditionInfoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ConditionInfoActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Passes appComponentImpl.application itself, not a provider, so the adapter holds the
     * application object, never the activity. A new adapter is made for each injection.
     */
    private PeopleAdapter peopleAdapter() {
      return new PeopleAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConditionInfoActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Same ordering rule as the other activity subcomponents: ameDefectHelperProvider must
      // already be set when it is handed to this factory.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(ConditionInfoActivity activity) {
      injectConditionInfoActivity(activity);
    }

    private ConditionInfoActivity injectConditionInfoActivity(ConditionInfoActivity instance) {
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
      // The activity-specific member is set after the shared BaseActivity members, as in the other
      // activity subcomponents.
      ConditionInfoActivity_MembersInjector.injectMPeopleAdapter(instance, peopleAdapter());
      return instance;
    }
  }

  private static final class ConfirmFaceActivitySubcomponentFactory implements ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConfirmFaceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent create(
        ConfirmFaceActivity activity) {
      // Fails fast on a null activity, before the subcomponent's providers are built.
      Preconditions.checkNotNull(activity);
      return new ConfirmFaceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class ConfirmFaceActivitySubcomponentImpl implements ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent {
    private final ConfirmFaceActivitySubcomponentImpl confirmFaceActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private ConfirmFaceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ConfirmFaceActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * A new adapter per call. Each ConfirmFaceActivity gets its own adapter, while the
     * confirm-face manager it receives comes from the app-wide provider.
     */
    private ConfirmFaceAdapter confirmFaceAdapter() {
      return new ConfirmFaceAdapter(appComponentImpl.confirmFaceManagerProvider.get(), appComponentImpl.thumbBindingHelper());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConfirmFaceActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Depends on ameDefectHelperProvider being assigned on the line above, just as in
      // DeleteActivitySubcomponentImpl. Keep the two assignments in this order.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(ConfirmFaceActivity activity) {
      injectConfirmFaceActivity(activity);
    }

    private ConfirmFaceActivity injectConfirmFaceActivity(ConfirmFaceActivity instance) {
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
      // Injected last, after every BaseActivity member, so the adapter is built only once the base
      // fields are in place.
      ConfirmFaceActivity_MembersInjector.injectMAdapter(instance, confirmFaceAdapter());
      return instance;
    }
  }

  private static final class ConnectivityServiceSubcomponentFactory implements ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConnectivityServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent create(
        ConnectivityService service) {
      // Fails fast on a null service.
      Preconditions.checkNotNull(service);
      return new ConnectivityServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  private static final class ConnectivityServiceSubcomponentImpl implements ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent {
    private final ConnectivityServiceSubcomponentImpl connectivityServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ConnectivityServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        ConnectivityService service) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ConnectivityService service) {
      injectConnectivityService(service);
    }

    /**
     * A service gets no AndroidInjector member, so it cannot inject children through this
     * subcomponent. Only the connection and login-info managers are set.
     */
    private ConnectivityService injectConnectivityService(ConnectivityService instance) {
      ConnectivityService_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      ConnectivityService_MembersInjector.injectLoginInfoManager(instance, appComponentImpl.loginInfoManagerProvider.get());
      return instance;
    }
  }

  private static final class DeleteActivitySubcomponentFactory implements ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeleteActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent create(
        DeleteActivity activity) {
      // A null activity throws NullPointerException here. The activity is then passed on only to
      // initialize, which does not use it.
      Preconditions.checkNotNull(activity);
      return new DeleteActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent and the ConfirmFaceActivity and ConditionInfoActivity ones build the same
   * two providers in the same order. A change to the LogoutCleanHelperImpl dependencies has to be
   * made in all three.
   */
  private static final class DeleteActivitySubcomponentImpl implements ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent {
    private final DeleteActivitySubcomponentImpl deleteActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private DeleteActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DeleteActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * Returns a new LogoutCleanHelper on every call, wrapping the provider rather than a built
     * instance. The LogoutCleanHelperImpl is only obtained when the helper asks the provider for
     * it.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Builds this subcomponent's own providers once, from the constructor. They are held per
     * subcomponent instance rather than on appComponentImpl, so two DeleteActivity injections
     * through different subcomponents do not share these provider objects.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DeleteActivity activity) {
      // The five providers passed here come from appComponentImpl. Whatever reuse AmeDefectHelper
      // has is decided by AmeDefectHelper_Factory and those providers, not by this field.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // This must stay after the line above, because it reads ameDefectHelperProvider. If the two
      // are swapped, the factory receives null and the failure only shows when a
      // LogoutCleanHelperImpl is first requested. The raw (Provider) cast widens the application
      // provider to the parameter type the factory expects, which is why the method suppresses
      // unchecked warnings.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(DeleteActivity activity) {
      injectDeleteActivity(activity);
    }

    /**
     * The DaggerAppCompatActivity and BaseActivity members are set first and the DeleteActivity
     * member last, which follows the class hierarchy. A new subclass member belongs after the
     * BaseActivity block.
     */
    private DeleteActivity injectDeleteActivity(DeleteActivity instance) {
      // The injector is taken from appComponentImpl on each injection, so it always dispatches
      // against the whole app graph. This is what lets fragments hosted by this activity be
      // injected.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // shareBottomSheetHelper() is a method on appComponentImpl, not a provider field. Whether it
      // returns a shared or a fresh object is decided there.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // Called once per injection, so each activity instance gets its own LogoutCleanHelper
      // object.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      DeleteActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class DeletionSettingsDialogSubcomponentFactory implements FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeletionSettingsDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent create(
        DeletionSettingsDialog dialog) {
      // Rejects a null dialog up front, so the subcomponent is never created without a target.
      Preconditions.checkNotNull(dialog);
      return new DeletionSettingsDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class DeletionSettingsDialogSubcomponentImpl implements FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent {
    private final DeletionSettingsDialogSubcomponentImpl deletionSettingsDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DeletionSettingsDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeletionSettingsDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DeletionSettingsDialog dialog) {
      injectDeletionSettingsDialog(dialog);
    }

    /**
     * This dialog gets only the injector and a preference manager, none of the BaseFragment
     * members. It is injected through DaggerDialogFragment, not BaseFragment.
     */
    private DeletionSettingsDialog injectDeletionSettingsDialog(DeletionSettingsDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DeletionSettingsDialog_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class DestinationShortcutFragmentSubcomponentFactory implements FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DestinationShortcutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent create(
        DestinationShortcutFragment fragment) {
      // A null fragment fails here with NullPointerException, not later during injection.
      Preconditions.checkNotNull(fragment);
      return new DestinationShortcutFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Holds no providers of its own. Every member comes straight from appComponentImpl, and the
   * fragment passed to the constructor is not kept.
   */
  private static final class DestinationShortcutFragmentSubcomponentImpl implements FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent {
    private final DestinationShortcutFragmentSubcomponentImpl destinationShortcutFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DestinationShortcutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DestinationShortcutFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DestinationShortcutFragment fragment) {
      injectDestinationShortcutFragment(fragment);
    }

    private DestinationShortcutFragment injectDestinationShortcutFragment(
        DestinationShortcutFragment instance) {
      // The DaggerFragment member is set before the BaseFragment members, so the fragment can
      // inject its own children once it is attached.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      // firebaseAnalyticsHelper() is a method call on appComponentImpl, not a provider. Check that
      // method before assuming the helper is shared.
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      return instance;
    }
  }

  /**
   * Every factory only keeps the app component and makes a new subcomponent per create call.
   * Nothing is cached between calls.
   */
  private static final class DownloadServiceSubcomponentFactory implements ServiceModule_DownloadService.DownloadServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DownloadServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_DownloadService.DownloadServiceSubcomponent create(DownloadService service) {
      // A null service throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(service);
      return new DownloadServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Service subcomponent. All three members are read from the app component at injection time, and
   * nothing is built per service beyond this wrapper.
   */
  private static final class DownloadServiceSubcomponentImpl implements ServiceModule_DownloadService.DownloadServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DownloadServiceSubcomponentImpl downloadServiceSubcomponentImpl = this;

    private DownloadServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        DownloadService downloadService) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(DownloadService downloadService) {
      injectDownloadService(downloadService);
    }

    /**
     * The three fields are independent and set in a fixed order. None of them is derived from
     * another, so the order carries no dependency.
     */
    private DownloadService injectDownloadService(DownloadService instance) {
      // Whether repeated service injections share one task manager depends on how the app
      // component scopes downloadTaskManagerProvider. Nothing here caches it.
      DownloadService_MembersInjector.injectTaskManager(instance, appComponentImpl.downloadTaskManagerProvider.get());
      DownloadService_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      DownloadService_MembersInjector.injectDownloadRecordHelper(instance, appComponentImpl.downloadRecordHelperProvider.get());
      return instance;
    }
  }

  private static final class EditDateSheetSubcomponentFactory implements FragmentModule_EditDateSheet$app_chinaRelease.EditDateSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditDateSheetSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_EditDateSheet$app_chinaRelease.EditDateSheetSubcomponent create(
        EditDateSheet editDateSheet) {
      // A null sheet is rejected before the subcomponent is created.
      Preconditions.checkNotNull(editDateSheet);
      return new EditDateSheetSubcomponentImpl(appComponentImpl, editDateSheet);
    }
  }

  /**
   * Sheet subcomponent with no providers of its own; everything it injects comes straight from the
   * app component.
   */
  private static final class EditDateSheetSubcomponentImpl implements FragmentModule_EditDateSheet$app_chinaRelease.EditDateSheetSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final EditDateSheetSubcomponentImpl editDateSheetSubcomponentImpl = this;

    private EditDateSheetSubcomponentImpl(AppComponentImpl appComponentImpl,
        EditDateSheet editDateSheet) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(EditDateSheet editDateSheet) {
      injectEditDateSheet(editDateSheet);
    }

    /**
     * Only the view-model factory is injected here. None of the base-activity fields apply to this
     * sheet.
     */
    private EditDateSheet injectEditDateSheet(EditDateSheet instance) {
      // The factory is fetched from the app-level provider at injection time, not when the
      // subcomponent is created.
      EditDateSheet_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class EditorActivitySubcomponentFactory implements ActivityBindingModule_EditorActivity.EditorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_EditorActivity.EditorActivitySubcomponent create(
        EditorActivity editorActivity) {
      // A null activity is rejected here rather than later inside initialize.
      Preconditions.checkNotNull(editorActivity);
      return new EditorActivitySubcomponentImpl(appComponentImpl, editorActivity);
    }
  }

  private static final class EditorActivitySubcomponentImpl implements ActivityBindingModule_EditorActivity.EditorActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final EditorActivitySubcomponentImpl editorActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private EditorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EditorActivity editorActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(editorActivity);
    }

    /**
     * The helper receives the provider, not a built impl. Creating the impl, and how often, is
     * left to LogoutCleanHelper. A new helper is made on every call.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Same wiring as the other activity subcomponents. ameDefectHelperProvider must be assigned
     * before logoutCleanHelperImplProvider, because the second line takes it as an argument.
     */
    private void initialize(final EditorActivity editorActivity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw cast on the application provider bypasses the generic type check at compile time.
      // A provider of the wrong type would only show up when the factory uses it.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(EditorActivity editorActivity) {
      injectEditorActivity(editorActivity);
    }

    /**
     * EditorActivity gets only the base-activity members; unlike the folder and tag editors, no
     * adapter is set.
     */
    private EditorActivity injectEditorActivity(EditorActivity instance) {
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

  private static final class EditPhotoRequestActivitySubcomponentFactory implements ActivityBindingModule_EditPhotoRequestActivity.EditPhotoRequestActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditPhotoRequestActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_EditPhotoRequestActivity.EditPhotoRequestActivitySubcomponent create(
        EditPhotoRequestActivity editPhotoRequestActivity) {
      // Null is rejected before construction.
      Preconditions.checkNotNull(editPhotoRequestActivity);
      return new EditPhotoRequestActivitySubcomponentImpl(appComponentImpl, editPhotoRequestActivity);
    }
  }

  private static final class EditPhotoRequestActivitySubcomponentImpl implements ActivityBindingModule_EditPhotoRequestActivity.EditPhotoRequestActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final EditPhotoRequestActivitySubcomponentImpl editPhotoRequestActivitySubcomponentImpl =
        this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private EditPhotoRequestActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EditPhotoRequestActivity editPhotoRequestActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(editPhotoRequestActivity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Repeats the shared activity wiring. If the logout helper's dependencies change, every
     * activity subcomponent's initialize must change the same way.
     */
    private void initialize(final EditPhotoRequestActivity editPhotoRequestActivity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(EditPhotoRequestActivity editPhotoRequestActivity) {
      injectEditPhotoRequestActivity(editPhotoRequestActivity);
    }

    /**
     * EditPhotoRequestActivity receives only the base-activity members.
     */
    private EditPhotoRequestActivity injectEditPhotoRequestActivity(
        EditPhotoRequestActivity instance) {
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

  private static final class EditTagActivitySubcomponentFactory implements ActivityBindingModule_EditTagActivity.EditTagActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditTagActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_EditTagActivity.EditTagActivitySubcomponent create(
        EditTagActivity editTagActivity) {
      // Null is rejected before the subcomponent exists.
      Preconditions.checkNotNull(editTagActivity);
      return new EditTagActivitySubcomponentImpl(appComponentImpl, editTagActivity);
    }
  }

  private static final class EditTagActivitySubcomponentImpl implements ActivityBindingModule_EditTagActivity.EditTagActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final EditTagActivitySubcomponentImpl editTagActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private EditTagActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EditTagActivity editTagActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(editTagActivity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * A new TagAdapter is built for each injection, bound to the application object held by the
     * app component rather than to the activity.
     */
    private TagAdapter tagAdapter() {
      return new TagAdapter(appComponentImpl.application);
    }

    private void initialize(final EditTagActivity editTagActivity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Same order rule: the line above must run first so a non-null ameDefectHelperProvider is
      // passed in.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(EditTagActivity editTagActivity) {
      injectEditTagActivity(editTagActivity);
    }

    private EditTagActivity injectEditTagActivity(EditTagActivity instance) {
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
      // Set after the base-activity fields, so the activity's subclass state is filled last.
      EditTagActivity_MembersInjector.injectMAdapter(instance, tagAdapter());
      return instance;
    }
  }

  private static final class FolderChooserActivitySubcomponentFactory implements ActivityBindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FolderChooserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent create(
        FolderChooserActivity folderChooserActivity) {
      // A null activity fails here with a NullPointerException, before any subcomponent or
      // provider is built.
      Preconditions.checkNotNull(folderChooserActivity);
      // Every create call returns a new subcomponent, so per-activity providers are never reused
      // across activity instances.
      return new FolderChooserActivitySubcomponentImpl(appComponentImpl, folderChooserActivity);
    }
  }

  /**
   * Builds its provider pair in initialize(), like the other activity subcomponents.
   *
   * Per-activity injection for FolderChooserActivity. Beyond the shared base-activity fields, it
   * also fills the activity's mAdapter.
   */
  private static final class FolderChooserActivitySubcomponentImpl implements ActivityBindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent {
    private final FolderChooserActivitySubcomponentImpl folderChooserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    /**
     * initialize runs inside the constructor, so both providers are ready before any inject call
     * can reach them.
     */
    private FolderChooserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FolderChooserActivity folderChooserActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(folderChooserActivity);
    }

    private void initialize(final FolderChooserActivity folderChooserActivity) {
      // Built per subcomponent, so two activity instances never share this provider object. It
      // reads five app-level providers, and those must all be set up before this subcomponent is
      // created.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Order matters: ameDefectHelperProvider is passed in here, so it must be assigned on the
      // line above first. Swapping the two lines would hand the factory a null provider. The raw
      // Provider cast lets the application provider fill a parameter whose generic type differs.
      // That cast is unchecked at compile time, so the supplied object must still be usable as
      // what the factory expects.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(FolderChooserActivity folderChooserActivity) {
      injectFolderChooserActivity(folderChooserActivity);
    }

    private FolderChooserActivity injectFolderChooserActivity(
        FolderChooserActivity instance) {
      // The AndroidInjector goes in first, then the base-activity fields, then the subclass field.
      // This follows the class hierarchy from the top down, so subclass fields are set last.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // This binding comes from a method on the app component rather than a provider field, so
      // what it returns is decided there, not here.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // Each injection gets its own LogoutCleanHelper built around this subcomponent's provider.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      // The adapter is the last member set, after everything BaseActivity needs is in place.
      FolderChooserActivity_MembersInjector.injectMAdapter(instance, folderChooserAdapter());
      // The instance is returned for chaining; inject ignores it.
      return instance;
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

  private static final class FreeUpSortDialogFragmentSubcomponentImpl implements FragmentModule_FreeUpSortDialogFragment$app_chinaRelease.FreeUpSortDialogFragmentSubcomponent {
    private final FreeUpSortDialogFragmentSubcomponentImpl freeUpSortDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FreeUpSortDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FreeUpSortDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FreeUpSortDialogFragment fragment) {
      injectFreeUpSortDialogFragment(fragment);
    }

    private FreeUpSortDialogFragment injectFreeUpSortDialogFragment(
        FreeUpSortDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class FreeUpSpaceActivitySubcomponentFactory implements ActivityBindingModule_FreeUpSpaceActivity.FreeUpSpaceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeUpSpaceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_FreeUpSpaceActivity.FreeUpSpaceActivitySubcomponent create(
        FreeUpSpaceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FreeUpSpaceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class FreeUpSpaceActivitySubcomponentImpl implements ActivityBindingModule_FreeUpSpaceActivity.FreeUpSpaceActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FreeUpSpaceActivitySubcomponentImpl freeUpSpaceActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private FreeUpSpaceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FreeUpSpaceActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FreeUpSpaceActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(FreeUpSpaceActivity activity) {
      injectFreeUpSpaceActivity(activity);
    }

    private FreeUpSpaceActivity injectFreeUpSpaceActivity(FreeUpSpaceActivity instance) {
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
      FreeUpSpaceActivity_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      return instance;
    }
  }

  private static final class FreeUpSpaceServiceSubcomponentFactory implements ServiceModule_FreeUpSpaceService.FreeUpSpaceServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeUpSpaceServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_FreeUpSpaceService.FreeUpSpaceServiceSubcomponent create(
        FreeUpSpaceService service) {
      Preconditions.checkNotNull(service);
      return new FreeUpSpaceServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  private static final class FreeUpSpaceServiceSubcomponentImpl implements ServiceModule_FreeUpSpaceService.FreeUpSpaceServiceSubcomponent {
    private final FreeUpSpaceServiceSubcomponentImpl freeUpSpaceServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FreeUpSpaceServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        FreeUpSpaceService service) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(FreeUpSpaceService service) {
      injectFreeUpSpaceService(service);
    }

    private FreeUpSpaceService injectFreeUpSpaceService(FreeUpSpaceService instance) {
      FreeUpSpaceService_MembersInjector.injectNotiConfig(instance, appComponentImpl.kNotificationConfig());
      FreeUpSpaceService_MembersInjector.injectLocalMappingManager(instance, appComponentImpl.localMappingManagerProvider.get());
      return instance;
    }
  }

  private static final class GridEntryViewHolderSubcomponentFactory implements ViewHolderModule_GridEntryViewHolder.GridEntryViewHolderSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GridEntryViewHolderSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ViewHolderModule_GridEntryViewHolder.GridEntryViewHolderSubcomponent create(
        GalleryAdapter.GridEntryViewHolder instance) {
      Preconditions.checkNotNull(instance);
      return new GridEntryViewHolderSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class GridEntryViewHolderSubcomponentImpl implements ViewHolderModule_GridEntryViewHolder.GridEntryViewHolderSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final GridEntryViewHolderSubcomponentImpl gridEntryViewHolderSubcomponentImpl = this;

    private GridEntryViewHolderSubcomponentImpl(AppComponentImpl appComponentImpl,
        GalleryAdapter.GridEntryViewHolder instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GalleryAdapter.GridEntryViewHolder gridEntryViewHolder) {
    }
  }

  private static final class GridItemViewHolderSubcomponentFactory implements ViewHolderModule_GridItemViewHolder.GridItemViewHolderSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GridItemViewHolderSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ViewHolderModule_GridItemViewHolder.GridItemViewHolderSubcomponent create(
        GalleryAdapter.GridItemViewHolder instance) {
      Preconditions.checkNotNull(instance);
      return new GridItemViewHolderSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class GridItemViewHolderSubcomponentImpl implements ViewHolderModule_GridItemViewHolder.GridItemViewHolderSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final GridItemViewHolderSubcomponentImpl gridItemViewHolderSubcomponentImpl = this;

    private GridItemViewHolderSubcomponentImpl(AppComponentImpl appComponentImpl,
        GalleryAdapter.GridItemViewHolder instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GalleryAdapter.GridItemViewHolder gridItemViewHolder) {
      injectGridItemViewHolder(gridItemViewHolder);
    }

    private GalleryAdapter.GridItemViewHolder injectGridItemViewHolder(
        GalleryAdapter.GridItemViewHolder instance) {
      GalleryAdapter_GridItemViewHolder_MembersInjector.injectThumbBindingHelper(instance, appComponentImpl.thumbBindingHelper());
      return instance;
    }
  }

  private static final class HomeFragmentSubcomponentFactory implements FragmentModule_HomeFragment$app_chinaRelease.HomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_HomeFragment$app_chinaRelease.HomeFragmentSubcomponent create(
        HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class HomeFragmentSubcomponentImpl implements FragmentModule_HomeFragment$app_chinaRelease.HomeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

    private HomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      HomeFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.preferenceManagerProvider.get());
      HomeFragment_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      return instance;
    }
  }

  private static final class InviteUsersActivitySubcomponentFactory implements ActivityBindingModule_InviteUsersActivity.InviteUsersActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteUsersActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_InviteUsersActivity.InviteUsersActivitySubcomponent create(
        InviteUsersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InviteUsersActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class InviteUsersActivitySubcomponentImpl implements ActivityBindingModule_InviteUsersActivity.InviteUsersActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteUsersActivitySubcomponentImpl inviteUsersActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private InviteUsersActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteUsersActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InviteUsersActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(InviteUsersActivity activity) {
      injectInviteUsersActivity(activity);
    }

    private InviteUsersActivity injectInviteUsersActivity(InviteUsersActivity instance) {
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

  private static final class InviteeListActivitySubcomponentFactory implements ActivityBindingModule_InviteeListActivity.InviteeListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteeListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_InviteeListActivity.InviteeListActivitySubcomponent create(
        InviteeListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InviteeListActivitySubcomponentImpl(appComponentImpl, activity);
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

    private InviteeListActivity injectInviteeListActivity(InviteeListActivity instance) {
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

  private static final class ListLocalItemJobServiceSubcomponentFactory implements ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ListLocalItemJobServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent create(
        ListLocalItemJobService service) {
      Preconditions.checkNotNull(service);
      return new ListLocalItemJobServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * This service gets no Android injector. Only its repository, database helper, upgrade
   * preference manager and connection manager are set.
   */
  private static final class ListLocalItemJobServiceSubcomponentImpl implements ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent {
    private final ListLocalItemJobServiceSubcomponentImpl listLocalItemJobServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ListLocalItemJobServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        ListLocalItemJobService listLocalItemJobService) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ListLocalItemJobService listLocalItemJobService) {
      injectListLocalItemJobService(listLocalItemJobService);
    }

    private ListLocalItemJobService injectListLocalItemJobService(
        ListLocalItemJobService instance) {
      ListLocalItemJobService_MembersInjector.injectImageRepository(instance, appComponentImpl.imageRepositoryProvider.get());
      ListLocalItemJobService_MembersInjector.injectMediaDatabaseHelper(instance, appComponentImpl.mediaDatabaseHelperProvider.get());
      // upgradeGen2PreferenceManager() is a method call on AppComponentImpl rather than a provider
      // field, so it is called on each injection.
      ListLocalItemJobService_MembersInjector.injectUpgradeGen2PreferenceManager(instance, appComponentImpl.upgradeGen2PreferenceManager());
      ListLocalItemJobService_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      return instance;
    }
  }

  private static final class LoginActivitySubcomponentFactory implements ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * LoginActivity is injected only through LoginActivity_MembersInjector, so it gets none of the
   * BaseActivity fields such as connection or certificate managers.
   */
  private static final class LoginActivitySubcomponentImpl implements ActivityBindingModule_LoginActivity.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The dispatching injector is set first so the activity can inject its own fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LoginActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      LoginActivity_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      LoginActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      return instance;
    }
  }

  private static final class LoginServiceSubcomponentFactory implements ServiceModule_LoginService.LoginServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_LoginService.LoginServiceSubcomponent create(LoginService service) {
      Preconditions.checkNotNull(service);
      return new LoginServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * LoginService receives no Android injector. Only its two own fields are set.
   */
  private static final class LoginServiceSubcomponentImpl implements ServiceModule_LoginService.LoginServiceSubcomponent {
    private final LoginServiceSubcomponentImpl loginServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginService loginService) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(LoginService loginService) {
      injectLoginService(loginService);
    }

    /**
     * The order of the two fields does not depend on one another. Each is read once from its
     * provider per injection.
     */
    private LoginService injectLoginService(LoginService instance) {
      LoginService_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      LoginService_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      return instance;
    }
  }

  private static final class MainActivitySubcomponentFactory implements ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Duplicates the MemberListActivity wiring for BaseActivity members, then adds
   * MainActivity-specific fields. Changes to the shared BaseActivity bindings have to be made in
   * both places.
   */
  private static final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Built anew per call from the current preference manager and analytics helper. It is only
     * called once per injection.
     */
    private CapsuleSegmentHelper capsuleSegmentHelper() {
      return new CapsuleSegmentHelper(appComponentImpl.preferenceManagerProvider.get(), appComponentImpl.firebaseAnalyticsHelper());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      // Must precede the next line, which captures ameDefectHelperProvider. The provider would be
      // null if the order were reversed.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * BaseActivity members are injected before MainActivity members, matching the class hierarchy.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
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
      // The MainActivity-only fields start here. They are set after every BaseActivity field.
      MainActivity_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      MainActivity_MembersInjector.injectPhotoBackupConfig(instance, appComponentImpl.photoBackupConfigProvider.get());
      MainActivity_MembersInjector.injectWizardHelper(instance, appComponentImpl.wizardHelperProvider.get());
      MainActivity_MembersInjector.injectCapsuleHelper(instance, capsuleSegmentHelper());
      MainActivity_MembersInjector.injectUploadIconStateMediator(instance, appComponentImpl.uploadIconStateMediatorProvider.get());
      // firebaseAnalyticsHelper() is also called inside capsuleSegmentHelper() above, so it is
      // invoked twice for one MainActivity injection.
      MainActivity_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      MainActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class MapViewFragmentSubcomponentFactory implements FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MapViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent create(
        MapViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MapViewFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class MapViewFragmentSubcomponentImpl implements FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent {
    private final MapViewFragmentSubcomponentImpl mapViewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MapViewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MapViewFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MapViewFragment fragment) {
      injectMapViewFragment(fragment);
    }

    /**
     * Fragment members go supertype-first: the Dagger fragment injector, then BaseFragment fields,
     * then the map view helper.
     */
    private MapViewFragment injectMapViewFragment(MapViewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      // injectMMapViewContentHelper is named after the fragment field it sets.
      MapViewFragment_MembersInjector.injectMMapViewContentHelper(instance, appComponentImpl.mapViewContentHelperProvider.get());
      return instance;
    }
  }

  private static final class MemberListActivitySubcomponentFactory implements ActivityBindingModule_MemberListActivity.MemberListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MemberListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_MemberListActivity.MemberListActivitySubcomponent create(
        MemberListActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent state is
      // created.
      Preconditions.checkNotNull(activity);
      return new MemberListActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Each MemberListActivity injection gets its own subcomponent, so the providers built in
   * initialize belong to that subcomponent and are not shared with other activities.
   */
  private static final class MemberListActivitySubcomponentImpl implements ActivityBindingModule_MemberListActivity.MemberListActivitySubcomponent {
    private final MemberListActivitySubcomponentImpl memberListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private MemberListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MemberListActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);
    }

    /**
     * Returns a new LogoutCleanHelper on every call. It wraps the provider rather than an
     * instance, so building it does not by itself create a LogoutCleanHelperImpl.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * The unchecked warning comes from the raw Provider cast on applicationProvider in the line
     * that builds logoutCleanHelperImplProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MemberListActivity activity) {
      // This must run before logoutCleanHelperImplProvider is built, because that factory takes
      // ameDefectHelperProvider. If the two lines are swapped, it receives null.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw (Provider) cast lets applicationProvider be passed where the factory expects a
      // provider of a different declared type. Removing it breaks compilation.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(MemberListActivity activity) {
      injectMemberListActivity(activity);
    }

    /**
     * Members are set supertype-first: the Dagger activity injector, then BaseActivity fields.
     * Each .get() is evaluated once here, so the activity keeps whatever instance the provider
     * returned at injection time.
     */
    private MemberListActivity injectMemberListActivity(MemberListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // shareBottomSheetHelper() is a method on AppComponentImpl rather than a provider field, so
      // it is called on each injection.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      // Each injection builds a fresh LogoutCleanHelper through this subcomponent's own provider
      // chain.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      return instance;
    }
  }

  private static final class MergePeopleDialogFragmentSubcomponentFactory implements FragmentModule_MergePeopleDialogFragment$app_chinaRelease.MergePeopleDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MergePeopleDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_MergePeopleDialogFragment$app_chinaRelease.MergePeopleDialogFragmentSubcomponent create(
        MergePeopleDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MergePeopleDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class MergePeopleDialogFragmentSubcomponentImpl implements FragmentModule_MergePeopleDialogFragment$app_chinaRelease.MergePeopleDialogFragmentSubcomponent {
    private final MergePeopleDialogFragmentSubcomponentImpl mergePeopleDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MergePeopleDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MergePeopleDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A new adapter is built on each call. It fetches confirmFaceManagerProvider again, separately
     * from the fetch in the injection method.
     */
    private MergePeopleDialogAdapter mergePeopleDialogAdapter() {
      return new MergePeopleDialogAdapter(appComponentImpl.confirmFaceManagerProvider.get(), appComponentImpl.thumbBindingHelper());
    }

    @Override
    public void inject(MergePeopleDialogFragment fragment) {
      injectMergePeopleDialogFragment(fragment);
    }

    /**
     * The DialogFragment variant of the Android injector is used here, because this fragment is a
     * dialog rather than a plain fragment.
     */
    private MergePeopleDialogFragment injectMergePeopleDialogFragment(
        MergePeopleDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MergePeopleDialogFragment_MembersInjector.injectPersonSelectionModeManager(instance, appComponentImpl.personSelectionModeManagerProvider.get());
      MergePeopleDialogFragment_MembersInjector.injectConfirmFaceManager(instance, appComponentImpl.confirmFaceManagerProvider.get());
      // The adapter is built after the confirm-face manager has been injected. Both take their
      // manager from the same provider.
      MergePeopleDialogFragment_MembersInjector.injectMAdapter(instance, mergePeopleDialogAdapter());
      return instance;
    }
  }

  private static final class MoreTabFragmentSubcomponentFactory implements FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MoreTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent create(
        MoreTabFragment fragment) {
      // Preconditions.checkNotNull throws a NullPointerException on a null fragment, so no
      // subcomponent is ever built for null.
      Preconditions.checkNotNull(fragment);
      return new MoreTabFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Fragment subcomponent holding no state beyond appComponentImpl; each inject call fetches every
  // dependency again.
  private static final class MoreTabFragmentSubcomponentImpl implements FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MoreTabFragmentSubcomponentImpl moreTabFragmentSubcomponentImpl = this;

    private MoreTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MoreTabFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MoreTabFragment fragment) {
      injectMoreTabFragment(fragment);
    }

    /**
     * BaseFragment members go in before MoreTabFragment's own. firebaseAnalyticsHelper() is a
     * method call on appComponentImpl, not a provider get(), so its result comes from whatever
     * that method builds.
     */
    private MoreTabFragment injectMoreTabFragment(MoreTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      MoreTabFragment_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      MoreTabFragment_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      MoreTabFragment_MembersInjector.injectKWatcherSettings(instance, appComponentImpl.kWatcherSettingsProvider.get());
      MoreTabFragment_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      MoreTabFragment_MembersInjector.injectOutOfSyncChangesManager(instance, appComponentImpl.outOfSyncChangesManagerProvider.get());
      MoreTabFragment_MembersInjector.injectPbStatusLiveData(instance, appComponentImpl.pBStatusLiveDataProvider.get());
      MoreTabFragment_MembersInjector.injectThumbContributorStatusHelper(instance, appComponentImpl.thumbContributorStatusHelperProvider.get());
      MoreTabFragment_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      return instance;
    }
  }

  private static final class NotificationPromoteDialogFragmentSubcomponentFactory implements FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease.NotificationPromoteDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationPromoteDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease.NotificationPromoteDialogFragmentSubcomponent create(
        NotificationPromoteDialogFragment fragment) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(fragment);
      return new NotificationPromoteDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Fragment subcomponent with no providers of its own and no initialize step; everything is read
  // from appComponentImpl at injection time.
  private static final class NotificationPromoteDialogFragmentSubcomponentImpl implements FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease.NotificationPromoteDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final NotificationPromoteDialogFragmentSubcomponentImpl notificationPromoteDialogFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored; it is needed only for the factory's null check.
     */
    private NotificationPromoteDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationPromoteDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(NotificationPromoteDialogFragment fragment) {
      injectNotificationPromoteDialogFragment(fragment);
    }

    private NotificationPromoteDialogFragment injectNotificationPromoteDialogFragment(
        NotificationPromoteDialogFragment instance) {
      // The DaggerDialogFragment injector is set before the fragment's own field, keeping the
      // superclass-first order.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NotificationPromoteDialogFragment_MembersInjector.injectPreferencesHelper(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class OutOfSyncChangesActivitySubcomponentFactory implements ActivityBindingModule_OutOfSyncChangesActivity.OutOfSyncChangesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OutOfSyncChangesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_OutOfSyncChangesActivity.OutOfSyncChangesActivitySubcomponent create(
        OutOfSyncChangesActivity activity) {
      // Rejects a null activity with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new OutOfSyncChangesActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Per-activity graph for OutOfSyncChangesActivity; it holds the same two locally built providers
  // as the other activity subcomponents.
  private static final class OutOfSyncChangesActivitySubcomponentImpl implements ActivityBindingModule_OutOfSyncChangesActivity.OutOfSyncChangesActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OutOfSyncChangesActivitySubcomponentImpl outOfSyncChangesActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private OutOfSyncChangesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        OutOfSyncChangesActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Each call creates a new header adapter, so every injected activity gets its own instance.
     */
    private OutOfSyncChangesHeaderAdapter outOfSyncChangesHeaderAdapter() {
      return new OutOfSyncChangesHeaderAdapter(appComponentImpl.connectionManagerProvider.get());
    }

    /**
     * Also new per call. The selectionModeManager get() here is separate from the one injected
     * into BaseActivity's field, so they match only if that provider is scoped.
     */
    private OutOfSyncChangesAdapter outOfSyncChangesAdapter() {
      return new OutOfSyncChangesAdapter(appComponentImpl.thumbBindingHelper(), appComponentImpl.selectionModeManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OutOfSyncChangesActivity activity) {
      // Must precede the next line, which consumes ameDefectHelperProvider.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(OutOfSyncChangesActivity activity) {
      injectOutOfSyncChangesActivity(activity);
    }

    private OutOfSyncChangesActivity injectOutOfSyncChangesActivity(
        OutOfSyncChangesActivity instance) {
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
      // Both adapters are created after the BaseActivity members are set; the header adapter is
      // injected first.
      OutOfSyncChangesActivity_MembersInjector.injectMOutOfSyncChangesHeaderAdapter(instance, outOfSyncChangesHeaderAdapter());
      OutOfSyncChangesActivity_MembersInjector.injectMOutOfSyncChangesAdapter(instance, outOfSyncChangesAdapter());
      return instance;
    }
  }

  private static final class PBChooseSourceActivitySubcomponentFactory implements ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PBChooseSourceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent create(
        PBChooseSourceActivity activity) {
      // A null activity throws NullPointerException before any subcomponent state is created.
      Preconditions.checkNotNull(activity);
      return new PBChooseSourceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Same layout as PBInitializeActivitySubcomponentImpl, with two extra members set after the
  // BaseActivity fields.
  private static final class PBChooseSourceActivitySubcomponentImpl implements ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PBChooseSourceActivitySubcomponentImpl pBChooseSourceActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private PBChooseSourceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PBChooseSourceActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Builds a new adapter on every call. It receives its own get() result, separate from the one
     * injected as backupSourceManager, so the two share one object only if
     * pBChooseSourceManagerProvider is scoped.
     */
    private PBChooseSourceAdapter pBChooseSourceAdapter() {
      return new PBChooseSourceAdapter(appComponentImpl.pBChooseSourceManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PBChooseSourceActivity activity) {
      // Same ordering rule as in PBInitializeActivitySubcomponentImpl: this provider must exist
      // before logoutCleanHelperImplProvider is created from it.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(PBChooseSourceActivity activity) {
      injectPBChooseSourceActivity(activity);
    }

    private PBChooseSourceActivity injectPBChooseSourceActivity(PBChooseSourceActivity instance) {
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
      // The adapter is built during injection, after all BaseActivity fields are set.
      PBChooseSourceActivity_MembersInjector.injectMAdapter(instance, pBChooseSourceAdapter());
      PBChooseSourceActivity_MembersInjector.injectBackupSourceManager(instance, appComponentImpl.pBChooseSourceManagerProvider.get());
      return instance;
    }
  }

  private static final class PBInitializeActivitySubcomponentFactory implements ActivityBindingModule_PbInitializeActivity.PBInitializeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PBInitializeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PbInitializeActivity.PBInitializeActivitySubcomponent create(
        PBInitializeActivity activity) {
      // A null activity throws NullPointerException here, so no subcomponent is ever built for
      // null.
      Preconditions.checkNotNull(activity);
      return new PBInitializeActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Per-activity graph for PBInitializeActivity. It reads shared bindings from appComponentImpl
  // and owns only its ameDefectHelperProvider and logoutCleanHelperImplProvider, which are rebuilt
  // each time a subcomponent is created.
  private static final class PBInitializeActivitySubcomponentImpl implements ActivityBindingModule_PbInitializeActivity.PBInitializeActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PBInitializeActivitySubcomponentImpl pBInitializeActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    /**
     * Stays null until initialize runs, so logoutCleanHelper() must not be reached before the
     * constructor finishes.
     */
    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private PBInitializeActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PBInitializeActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // Must run before inject(), because injectPBInitializeActivity calls logoutCleanHelper(),
      // which reads logoutCleanHelperImplProvider.
      initialize(activity);

    }

    /**
     * Returns a new LogoutCleanHelper on every call and hands it the provider rather than an
     * instance. LogoutCleanHelperImpl and its thirteen dependencies are built only when the helper
     * calls get() on it.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PBInitializeActivity activity) {
      // Must be assigned before the next line, which passes ameDefectHelperProvider as an
      // argument; swapping them would hand the factory a null provider. The provider is not
      // wrapped in DoubleCheck here, so this subcomponent itself does not cache the
      // AmeDefectHelper.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw cast lets applicationProvider be passed where the factory declares a different
      // Provider type parameter; the arguments must stay in the factory's declared order.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    /**
     * Injects in place; the instance returned by injectPBInitializeActivity is discarded.
     */
    @Override
    public void inject(PBInitializeActivity activity) {
      injectPBInitializeActivity(activity);
    }

    /**
     * Members are set superclass first: the DaggerAppCompatActivity injector, then BaseActivity
     * fields, then the activity's own field last. Each get() is made at injection time, not when
     * the subcomponent is built.
     */
    private PBInitializeActivity injectPBInitializeActivity(PBInitializeActivity instance) {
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
      // A fresh LogoutCleanHelper per injected activity; see logoutCleanHelper().
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      PBInitializeActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  /**
   * Fragment counterpart of the activity factories. It builds one subcomponent per
   * PBProgressFragment and rejects a null fragment the same way.
   */
  private static final class PBProgressFragmentSubcomponentFactory implements FragmentModule_PbProgressFragment$app_chinaRelease.PBProgressFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PBProgressFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PbProgressFragment$app_chinaRelease.PBProgressFragmentSubcomponent create(PBProgressFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PBProgressFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Has no initialize step and ignores the fragment passed to its constructor. Every binding it
   * injects comes straight from the app component.
   */
  private static final class PBProgressFragmentSubcomponentImpl implements FragmentModule_PbProgressFragment$app_chinaRelease.PBProgressFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PBProgressFragmentSubcomponentImpl pBProgressFragmentSubcomponentImpl = this;

    private PBProgressFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, PBProgressFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PBProgressFragment fragment) {
      injectPBProgressFragment(fragment);
    }

    /**
     * Uses the fragment-side injectors. BaseFragment's fields differ from BaseActivity's: there is
     * no logout, share or certificate helper at this level, and certificateManager arrives through
     * PBProgressFragment's own injector instead.
     */
    private PBProgressFragment injectPBProgressFragment(PBProgressFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      PBProgressFragment_MembersInjector.injectUploadObjectBoxHelper(instance, appComponentImpl.uploadObjectBoxHelperProvider.get());
      PBProgressFragment_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      PBProgressFragment_MembersInjector.injectPhotoBackupConfig(instance, appComponentImpl.photoBackupConfigProvider.get());
      PBProgressFragment_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      PBProgressFragment_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      PBProgressFragment_MembersInjector.injectWatcherSettings(instance, appComponentImpl.kWatcherSettingsProvider.get());
      // Takes the status LiveData from the app component, the same source PBStatusActivity draws
      // its app-level dependencies from.
      PBProgressFragment_MembersInjector.injectPbStatusLiveData(instance, appComponentImpl.pBStatusLiveDataProvider.get());
      return instance;
    }
  }

  /**
   * Holds only the app component, so one factory can serve every PBStatusActivity instance. Each
   * create call builds a fresh subcomponent.
   */
  private static final class PBStatusActivitySubcomponentFactory implements ActivityBindingModule_PbStatusActivity.PBStatusActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PBStatusActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PbStatusActivity.PBStatusActivitySubcomponent create(PBStatusActivity activity) {
      // A null activity fails here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(activity);
      return new PBStatusActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Scoped to a single PBStatusActivity. It owns the AmeDefectHelper and LogoutCleanHelperImpl
   * providers, which are not shared with other screens.
   */
  private static final class PBStatusActivitySubcomponentImpl implements ActivityBindingModule_PbStatusActivity.PBStatusActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PBStatusActivitySubcomponentImpl pBStatusActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    /**
     * initialize must run before inject can be called. inject reaches logoutCleanHelper(), which
     * reads logoutCleanHelperImplProvider and would pass null if that field were still unset.
     */
    private PBStatusActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PBStatusActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * Builds a new LogoutCleanHelper on every call. It gets the provider rather than a built impl,
     * so creating LogoutCleanHelperImpl and its thirteen dependencies is left to the helper.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * The unchecked warning comes from the raw Provider cast on applicationProvider in the second
     * statement. That cast bridges a type-argument mismatch between that provider and the factory
     * parameter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PBStatusActivity activity) {
      // Must stay above the next statement, which passes ameDefectHelperProvider on. Reversing
      // them hands the factory a null provider. The factory is not wrapped in a caching provider,
      // so each get() builds a new AmeDefectHelper.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Arguments match the LogoutCleanHelperImpl constructor by position. A change to that
      // constructor must be repeated in the identical calls in the PersonActivity and
      // Photo360Activity subcomponents.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(PBStatusActivity activity) {
      injectPBStatusActivity(activity);
    }

    /**
     * Fills fields from the most general type to the most specific: the Android injector first,
     * then BaseActivity, then PBStatusActivity. It returns the same instance it was given.
     */
    private PBStatusActivity injectPBStatusActivity(PBStatusActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // shareBottomSheetHelper() is called as a method on the app component, not taken from a
      // provider field.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      // Only PBStatusActivity receives these four. The other activities stop at the BaseActivity
      // fields.
      PBStatusActivity_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      PBStatusActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      PBStatusActivity_MembersInjector.injectUpgradeGen2PreferenceManager(instance, appComponentImpl.upgradeGen2PreferenceManager());
      PBStatusActivity_MembersInjector.injectLocalMappingManager(instance, appComponentImpl.localMappingManagerProvider.get());
      return instance;
    }
  }

  /**
   * One subcomponent per PersonActivity. A null activity throws here.
   */
  private static final class PersonActivitySubcomponentFactory implements ActivityBindingModule_PersonActivity.PersonActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PersonActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PersonActivity.PersonActivitySubcomponent create(PersonActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PersonActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Carries its own copies of the AmeDefectHelper and LogoutCleanHelperImpl providers, built
   * exactly as in the PBStatusActivity subcomponent.
   */
  private static final class PersonActivitySubcomponentImpl implements ActivityBindingModule_PersonActivity.PersonActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PersonActivitySubcomponentImpl personActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    /**
     * Providers are set here so that inject can build the LogoutCleanHelper.
     */
    private PersonActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PersonActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Builds a new adapter on each call. Because injectPersonActivity calls this once, every
     * PersonActivity gets its own adapter. The selection manager inside it comes from an
     * app-component provider.
     */
    private PersonAdapter personAdapter() {
      return new PersonAdapter(appComponentImpl.thumbBindingHelper(), appComponentImpl.personSelectionModeManagerProvider.get());
    }

    /**
     * Raw Provider cast again, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PersonActivity activity) {
      // Must precede the LogoutCleanHelperImpl factory below, which consumes this provider.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(PersonActivity activity) {
      injectPersonActivity(activity);
    }

    /**
     * Superclass fields first, then PersonActivity's adapter last.
     */
    private PersonActivity injectPersonActivity(PersonActivity instance) {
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
      // Injected as a new instance, not through a provider, so it is not shared between
      // activities.
      PersonActivity_MembersInjector.injectMAdapter(instance, personAdapter());
      return instance;
    }
  }

  /**
   * One subcomponent per Photo360Activity. A null activity throws here.
   */
  private static final class Photo360ActivitySubcomponentFactory implements ActivityBindingModule_Photo360Activity.Photo360ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private Photo360ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_Photo360Activity.Photo360ActivitySubcomponent create(Photo360Activity activity) {
      Preconditions.checkNotNull(activity);
      return new Photo360ActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Same provider pair as the other activity subcomponents, plus a VRHelper built on demand.
   */
  private static final class Photo360ActivitySubcomponentImpl implements ActivityBindingModule_Photo360Activity.Photo360ActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final Photo360ActivitySubcomponentImpl photo360ActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    /**
     * Providers are set here so that inject can build the LogoutCleanHelper.
     */
    private Photo360ActivitySubcomponentImpl(AppComponentImpl appComponentImpl, Photo360Activity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * A new VRHelper for each call, holding the image repository obtained from the app component
     * at that moment.
     */
    private VRHelper vRHelper() {
      return new VRHelper(appComponentImpl.imageRepositoryProvider.get());
    }

    /**
     * Raw Provider cast again, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Photo360Activity activity) {
      // Must precede the LogoutCleanHelperImpl factory below, which consumes this provider.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(Photo360Activity activity) {
      injectPhoto360Activity(activity);
    }

    /**
     * Superclass fields first, then Photo360Activity's VRHelper last.
     */
    private Photo360Activity injectPhoto360Activity(Photo360Activity instance) {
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
      Photo360Activity_MembersInjector.injectVrHelper(instance, vRHelper());
      return instance;
    }
  }

  /**
   * Same shape as the other activity factories. A null PhotoChooserActivity is rejected before
   * construction.
   */
  private static final class PhotoChooserActivitySubcomponentFactory implements ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PhotoChooserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent create(PhotoChooserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhotoChooserActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Built like PhotoInfoActivitySubcomponentImpl, with its own AmeDefectHelper and
   * LogoutCleanHelperImpl providers created at construction.
   */
  private static final class PhotoChooserActivitySubcomponentImpl implements ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent {
    private final PhotoChooserActivitySubcomponentImpl photoChooserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * These providers are this subcomponent's own chain, built in initialize and separate from the
     * ones PhotoInfoActivitySubcomponentImpl creates.
     */
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private PhotoChooserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoChooserActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // appComponentImpl is assigned first because initialize dereferences it for every provider
      // it builds.
      this.initialize(activity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhotoChooserActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // This uses the same order as PhotoInfoActivitySubcomponentImpl: ameDefectHelperProvider
      // must be set before this factory call reads it. The raw Provider cast skips the
      // compile-time check of the application provider's type.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(PhotoChooserActivity activity) {
      injectPhotoChooserActivity(activity);
    }

    private PhotoChooserActivity injectPhotoChooserActivity(PhotoChooserActivity instance) {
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

  private static final class PhotoInfoActivitySubcomponentFactory implements  ActivityBindingModule_PhotoInfoActivity.PhotoInfoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PhotoInfoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PhotoInfoActivity.PhotoInfoActivitySubcomponent create(
        PhotoInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PhotoInfoActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Unlike the fragment subcomponents, this one builds its own provider chain in the constructor,
   * so that work runs once per create call.
   */
  private static final class PhotoInfoActivitySubcomponentImpl implements  ActivityBindingModule_PhotoInfoActivity.PhotoInfoActivitySubcomponent {
    private final PhotoInfoActivitySubcomponentImpl photoInfoActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * These providers belong to this subcomponent instance and are filled in by initialize from
     * the constructor. They are not shared with AppComponentImpl or with the photo chooser
     * subcomponent, which builds its own pair.
     */
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private PhotoInfoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoInfoActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // initialize has to run after appComponentImpl is assigned, because it reads that
      // component's providers.
      this.initialize(activity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      // Each call builds a new LogoutCleanHelper around the provider, not around an instance, so
      // creating the helper does not itself call get() on logoutCleanHelperImplProvider.
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    private PeopleAdapter peopleAdapter() {
      // Each call returns a new PeopleAdapter, so every injected PhotoInfoActivity gets its own
      // adapter. It is built from the application and from the thumb binding helper that
      // AppComponentImpl supplies.
      return new PeopleAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhotoInfoActivity activity) {
      // The AmeDefectHelper provider is assigned here, before the next line, because
      // LogoutCleanHelperImpl's factory takes ameDefectHelperProvider as an argument and reads the
      // field's value at call time. Swapping the two statements would hand that factory a null
      // provider.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw (Provider) cast drops the type argument of applicationProvider, so the compiler
      // does not check it against the parameter the factory declares. The unchecked suppression on
      // this method silences that warning, and no type check happens here at run time either.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(PhotoInfoActivity activity) {
      injectPhotoInfoActivity(activity);
    }

    /**
     * Members are set in superclass-first order: the Android injector, then BaseActivity's
     * members, then PhotoInfoActivity's adapter. get() and the helper methods run again on every
     * injection. Whether two activities receive the same object depends on how each
     * AppComponentImpl provider is built.
     */
    private PhotoInfoActivity injectPhotoInfoActivity(PhotoInfoActivity instance) {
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
      // This uses the subcomponent-local helper rather than an AppComponentImpl binding, so it
      // sees this subcomponent's ameDefectHelperProvider chain.
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      PhotoInfoActivity_MembersInjector.injectMPeopleAdapter(instance, peopleAdapter());
      return instance;
    }
  }

  private static final class PhotoSortSettingsFragmentSubcomponentFactory implements  FragmentModule_PhotoSortSettingsDialog$app_chinaRelease.PhotoSortSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PhotoSortSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PhotoSortSettingsDialog$app_chinaRelease.PhotoSortSettingsFragmentSubcomponent create(
        PhotoSortSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PhotoSortSettingsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PhotoSortSettingsFragmentSubcomponentImpl implements  FragmentModule_PhotoSortSettingsDialog$app_chinaRelease.PhotoSortSettingsFragmentSubcomponent {
    private final PhotoSortSettingsFragmentSubcomponentImpl photoSortSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PhotoSortSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoSortSettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PhotoSortSettingsFragment fragment) {
      injectPhotoSortSettingsFragment(fragment);
    }

    /**
     * Only the Android injector is set here. This dialog fragment gets no BaseFragment members,
     * unlike PrefDeletionSettingsFragment.
     */
    private PhotoSortSettingsFragment injectPhotoSortSettingsFragment(
        PhotoSortSettingsFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class PrefCacheFragmentSubcomponentFactory implements  FragmentModule_PrefCacheFragment$app_chinaRelease.PrefCacheFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefCacheFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PrefCacheFragment$app_chinaRelease.PrefCacheFragmentSubcomponent create(
        PrefCacheFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PrefCacheFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PrefCacheFragmentSubcomponentImpl implements  FragmentModule_PrefCacheFragment$app_chinaRelease.PrefCacheFragmentSubcomponent {
    private final PrefCacheFragmentSubcomponentImpl prefCacheFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PrefCacheFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PrefCacheFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PrefCacheFragment fragment) {
      injectPrefCacheFragment(fragment);
    }

    /**
     * Two members are set: the thumb cache manager, and the preference manager under the name
     * prefManager.
     */
    private PrefCacheFragment injectPrefCacheFragment(PrefCacheFragment instance) {
      PrefCacheFragment_MembersInjector.injectThumbCacheManager(instance, appComponentImpl.thumbCacheManagerProvider.get());
      PrefCacheFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class PrefDeletionSettingsFragmentSubcomponentFactory implements  FragmentModule_PrefDeletionSettingsFragment.PrefDeletionSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefDeletionSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PrefDeletionSettingsFragment.PrefDeletionSettingsFragmentSubcomponent create(
        PrefDeletionSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PrefDeletionSettingsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * The only state is the AppComponentImpl reference. The fragment passed to the constructor is
   * not kept.
   */
  private static final class PrefDeletionSettingsFragmentSubcomponentImpl implements  FragmentModule_PrefDeletionSettingsFragment.PrefDeletionSettingsFragmentSubcomponent {
    private final PrefDeletionSettingsFragmentSubcomponentImpl prefDeletionSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PrefDeletionSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PrefDeletionSettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PrefDeletionSettingsFragment fragment) {
      injectPrefDeletionSettingsFragment(fragment);
    }

    /**
     * As in the activity injector, the base members (DaggerFragment's injector, then
     * BaseFragment's three members) are set before this fragment's own preference manager. All
     * five are set before the instance is returned.
     */
    private PrefDeletionSettingsFragment injectPrefDeletionSettingsFragment(
        PrefDeletionSettingsFragment instance) {
      // dispatchingAndroidInjectorOfObject() is called on every injection rather than being cached
      // in this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      PrefDeletionSettingsFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      return instance;
    }
  }

  private static final class PrefDeveloperModeFragmentSubcomponentFactory implements  FragmentModule_PrefDeveloperModeFragment$app_chinaRelease.PrefDeveloperModeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefDeveloperModeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PrefDeveloperModeFragment$app_chinaRelease.PrefDeveloperModeFragmentSubcomponent create(
        PrefDeveloperModeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PrefDeveloperModeFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PrefDeveloperModeFragmentSubcomponentImpl implements  FragmentModule_PrefDeveloperModeFragment$app_chinaRelease.PrefDeveloperModeFragmentSubcomponent {
    private final PrefDeveloperModeFragmentSubcomponentImpl prefDeveloperModeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PrefDeveloperModeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PrefDeveloperModeFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PrefDeveloperModeFragment fragment) {
      injectPrefDeveloperModeFragment(fragment);
    }

    /**
     * Only three members are set, and the DbDumper comes from dbDumperProvider on each injection.
     */
    private PrefDeveloperModeFragment injectPrefDeveloperModeFragment(
        PrefDeveloperModeFragment instance) {
      PrefDeveloperModeFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      PrefDeveloperModeFragment_MembersInjector.injectLoginInfoManager(instance, appComponentImpl.loginInfoManagerProvider.get());
      PrefDeveloperModeFragment_MembersInjector.injectDbDumper(instance, appComponentImpl.dbDumperProvider.get());
      return instance;
    }
  }

  private static final class PrefGeneralSettingsFragmentSubcomponentFactory implements  FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease.PrefGeneralSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefGeneralSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease.PrefGeneralSettingsFragmentSubcomponent create(
        PrefGeneralSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PrefGeneralSettingsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Holds no per-fragment state. inject reads everything from appComponentImpl when it is called.
   */
  private static final class PrefGeneralSettingsFragmentSubcomponentImpl implements  FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease.PrefGeneralSettingsFragmentSubcomponent {
    private final PrefGeneralSettingsFragmentSubcomponentImpl prefGeneralSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PrefGeneralSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PrefGeneralSettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PrefGeneralSettingsFragment fragment) {
      injectPrefGeneralSettingsFragment(fragment);
    }

    /**
     * Five managers are taken from AppComponentImpl providers, with a get() on each injection.
     * This fragment does not receive DaggerFragment's or BaseFragment's members.
     */
    private PrefGeneralSettingsFragment injectPrefGeneralSettingsFragment(
        PrefGeneralSettingsFragment instance) {
      PrefGeneralSettingsFragment_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      PrefGeneralSettingsFragment_MembersInjector.injectSortingManager(instance, appComponentImpl.sortingManagerProvider.get());
      PrefGeneralSettingsFragment_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      PrefGeneralSettingsFragment_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      PrefGeneralSettingsFragment_MembersInjector.injectContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      return instance;
    }
  }

  private static final class PrefGenerateThumbnailFragmentSubcomponentFactory implements  FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease.PrefGenerateThumbnailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefGenerateThumbnailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease.PrefGenerateThumbnailFragmentSubcomponent create(
        PrefGenerateThumbnailFragment instance) {
      // A null fragment is rejected here. Otherwise the instance is only passed to the
      // constructor, and the subcomponent keeps just the shared AppComponentImpl.
      Preconditions.checkNotNull(instance);
      return new PrefGenerateThumbnailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PrefGenerateThumbnailFragmentSubcomponentImpl implements  FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease.PrefGenerateThumbnailFragmentSubcomponent {
    private final PrefGenerateThumbnailFragmentSubcomponentImpl prefGenerateThumbnailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PrefGenerateThumbnailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PrefGenerateThumbnailFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PrefGenerateThumbnailFragment fragment) {
    }
  }

  /**
   * Stateless apart from the AppComponentImpl reference, so one factory can create any number of
   * subcomponents.
   */
  private static final class PrefSettingsActivitySubcomponentFactory implements  ActivityBindingModule_PrefSettingsActivity.PrefSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PrefSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_PrefSettingsActivity.PrefSettingsActivitySubcomponent create(
        PrefSettingsActivity instance) {
      // A null activity fails here with a NullPointerException, before any subcomponent is built.
      // create therefore never returns a subcomponent for a null instance.
      Preconditions.checkNotNull(instance);
      return new PrefSettingsActivitySubcomponentImpl(appComponentImpl, instance);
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
// com.zalvono.projectkailash.ui.publicshare.PrivacySettingsActivity.
  private static final class PrivacySettingsActivitySubcomponentFactory implements ActivityBindingModule_PrivacySettingsActivity.PrivacySettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps the parent component so that each create call can link a new subcomponent to it.
     */
    private PrivacySettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public ActivityBindingModule_PrivacySettingsActivity.PrivacySettingsActivitySubcomponent create(
        PrivacySettingsActivity privacySettingsActivity) {
      // A null activity fails here with a NullPointerException before any subcomponent is
      // built.
      Preconditions.checkNotNull(privacySettingsActivity);
      return new PrivacySettingsActivitySubcomponentImpl(appComponentImpl, privacySettingsActivity);
    }
  }

  // Subcomponent that injects the activity
// com.zalvono.projectkailash.ui.publicshare.PrivacySettingsActivity.
  private static final class PrivacySettingsActivitySubcomponentImpl implements ActivityBindingModule_PrivacySettingsActivity.PrivacySettingsActivitySubcomponent {
    private final PrivacySettingsActivitySubcomponentImpl privacySettingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private PrivacySettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PrivacySettingsActivity privacySettingsActivity) {
      this.appComponentImpl = appComponentImpl;

      // initialize has to finish inside the constructor. logoutCleanHelper() reads
      // logoutCleanHelperImplProvider, which stays null until initialize assigns it, so
      // injecting before this point would build a LogoutCleanHelper around null.
      initialize(privacySettingsActivity);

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
    private void initialize(final PrivacySettingsActivity privacySettingsActivity) {
      // This provider chain is rebuilt for every subcomponent instance, so each
      // PrivacySettingsActivity gets its own AmeDefectHelper provider rather than one shared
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
    private PrivacySettingsActivity injectPrivacySettingsActivity(PrivacySettingsActivity instance) {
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
     * Entry point used by the Android injector. The return value of injectPrivacySettingsActivity
     * is not needed here, because the activity is modified in place.
     */
    @Override
    public void inject(PrivacySettingsActivity activity) {
      injectPrivacySettingsActivity(activity);
    }
  }

  // Representation of the subcomponent builder for the fragment
// com.zalvono.projectkailash.ui.devmode.DebuggerActivity.DebuggerFragment.
  private static final class DebuggerFragmentSubcomponentFactory implements FragmentModule_DebuggerFragment$app_chinaRelease.DebuggerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DebuggerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_DebuggerFragment$app_chinaRelease.DebuggerFragmentSubcomponent create(
        DebuggerActivity.DebuggerFragment debuggerFragment) {
      Preconditions.checkNotNull(debuggerFragment);
      return new DebuggerFragmentSubcomponentImpl(appComponentImpl);
    }
  }

  // Subcomponent for the fragment
// com.zalvono.projectkailash.ui.devmode.DebuggerActivity.DebuggerFragment; its fields are
// internal lateinit properties, whose backing fields are public.
  private static final class DebuggerFragmentSubcomponentImpl implements FragmentModule_DebuggerFragment$app_chinaRelease.DebuggerFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private DebuggerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private DebuggerActivity.DebuggerFragment injectDebuggerFragment(DebuggerActivity.DebuggerFragment instance) {
      instance.photosPrefsManager = appComponentImpl.preferenceManagerProvider.get();
      instance.dbRepairPrefs = appComponentImpl.dbRepairPreferenceManagerProvider.get();
      instance.drillRunner = appComponentImpl.dbRepairDrillRunnerProvider.get();
      return instance;
    }

    @Override
    public void inject(DebuggerActivity.DebuggerFragment fragment) {
      injectDebuggerFragment(fragment);
    }
  }

  // Representation of the subcomponent builder for the fragment
// com.zalvono.projectkailash.ui.settings.fragments.SettingsAnalyticsFragment, which
// DisplaySettingsActivity shows.
  private static final class SettingsAnalyticsFragmentSubcomponentFactory implements FragmentModule_SettingsAnalyticsFragment$AndroidTV_Kailash_app_chinaRelease.SettingsAnalyticsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsAnalyticsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_SettingsAnalyticsFragment$AndroidTV_Kailash_app_chinaRelease.SettingsAnalyticsFragmentSubcomponent create(
        SettingsAnalyticsFragment settingsAnalyticsFragment) {
      Preconditions.checkNotNull(settingsAnalyticsFragment);
      return new SettingsAnalyticsFragmentSubcomponentImpl(appComponentImpl);
    }
  }

  // Subcomponent for the fragment
// com.zalvono.projectkailash.ui.settings.fragments.SettingsAnalyticsFragment.
  private static final class SettingsAnalyticsFragmentSubcomponentImpl implements FragmentModule_SettingsAnalyticsFragment$AndroidTV_Kailash_app_chinaRelease.SettingsAnalyticsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private SettingsAnalyticsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private SettingsAnalyticsFragment injectSettingsAnalyticsFragment(SettingsAnalyticsFragment instance) {
      SettingsAnalyticsFragment_MembersInjector.injectSettingSideMenuManager(instance, appComponentImpl.settingSideMenuManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsAnalyticsFragment fragment) {
      injectSettingsAnalyticsFragment(fragment);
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
// com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity.
  private static final class RenamePersonActivitySubcomponentImpl implements ActivityBindingModule_RenamePersonActivity.RenamePersonActivitySubcomponent {
    private final RenamePersonActivitySubcomponentImpl renamePersonActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private RenamePersonActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RenamePersonActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * A new adapter is built on each call, over the application instance and a fresh thumb binding
     * helper.
     */
    private RenamePersonAdapter renamePersonAdapter() {
      return new RenamePersonAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper());
    }

    /**
     * This wraps the provider, not an instance, so each call yields a new LogoutCleanHelper over
     * the same factory.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(RenamePersonActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // ameDefectHelperProvider is read here, so it must be assigned on the line above first. Each
      // subcomponent instance builds its own pair of factories rather than sharing them with the
      // other activity subcomponents.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(RenamePersonActivity activity) {
      injectRenamePersonActivity(activity);
    }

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

  private static final class SearchActivitySubcomponentFactory implements ActivityBindingModule_SearchActivity.SearchActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SearchActivity.SearchActivitySubcomponent create(
        SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SearchActivitySubcomponentImpl implements ActivityBindingModule_SearchActivity.SearchActivitySubcomponent {
    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private SearchActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * Every result adapter gets its own ExistingAlbumsAdapter, built through
     * existingAlbumsAdapter() on each call.
     */
    private SmartAlbumContentAdapter smartAlbumContentAdapter() {
      return new SmartAlbumContentAdapter(appComponentImpl.imageRepositoryProvider.get(), appComponentImpl.selectionModeManagerProvider.get(), appComponentImpl.thumbBindingHelper(), existingAlbumsAdapter());
    }

    private SearchSuggestionAdapter searchSuggestionAdapter() {
      return new SearchSuggestionAdapter(appComponentImpl.userSettingsManagerProvider.get());
    }

    /**
     * This reads the application instance field directly rather than through applicationProvider,
     * so no unchecked cast is needed.
     */
    private ExistingAlbumsAdapter existingAlbumsAdapter() {
      return new ExistingAlbumsAdapter(appComponentImpl.application, appComponentImpl.selectionModeManagerProvider.get(), appComponentImpl.thumbBindingHelper());
    }

    /**
     * LogoutCleanHelper receives the provider rather than a built impl. When its thirteen
     * dependencies are resolved is therefore left to LogoutCleanHelper, not to this injection.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(SearchActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Order matters here too: ameDefectHelperProvider must already be assigned when this factory
      // captures it, or the impl would hold null. The raw cast on applicationProvider is the
      // reason for the unchecked suppression on this method.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(activity, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(activity, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(activity, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(activity, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(activity, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(activity, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(activity, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(activity, appComponentImpl.certificateManagerProvider.get());
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(activity, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(activity, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(activity, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(activity, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(activity, appComponentImpl.diffVersionManagerProvider.get());
      // The suggestion adapter and the result adapter are built new for each injected
      // SearchActivity. The suggestion adapter depends only on userSettingsManager.
      SearchActivity_MembersInjector.injectMSuggestionAdapter(activity, searchSuggestionAdapter());
      SearchActivity_MembersInjector.injectMResultAdapter(activity, smartAlbumContentAdapter());
      // The SearchActivity fields come after all BaseActivity fields, matching the supertype-first
      // order used in every activity injector here.
      SearchActivity_MembersInjector.injectMPreferenceManager(activity, appComponentImpl.preferenceManagerProvider.get());
      return activity;
    }
  }

  private static final class SetRatingsFragmentSubcomponentFactory implements FragmentModule_SetRatingsFragment$app_chinaRelease.SetRatingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SetRatingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_SetRatingsFragment$app_chinaRelease.SetRatingsFragmentSubcomponent create(
        SetRatingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SetRatingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class SetRatingsFragmentSubcomponentImpl implements FragmentModule_SetRatingsFragment$app_chinaRelease.SetRatingsFragmentSubcomponent {
    private final SetRatingsFragmentSubcomponentImpl setRatingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SetRatingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SetRatingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SetRatingsFragment fragment) {
      injectSetRatingsFragment(fragment);
    }

    /**
     * This returns the same fragment for chaining; inject ignores the result.
     */
    private SetRatingsFragment injectSetRatingsFragment(SetRatingsFragment fragment) {
      // SetRatingsFragment goes through the DaggerDialogFragment injector and has no BaseFragment
      // fields. Only its own two fields are set after the Android injector.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SetRatingsFragment_MembersInjector.injectSelectionModeManager(fragment, appComponentImpl.selectionModeManagerProvider.get());
      SetRatingsFragment_MembersInjector.injectImageRepository(fragment, appComponentImpl.imageRepositoryProvider.get());
      return fragment;
    }
  }

  private static final class ShareTabFragmentSubcomponentFactory implements FragmentModule_ShareTabFragment$app_chinaRelease.ShareTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ShareTabFragment$app_chinaRelease.ShareTabFragmentSubcomponent create(
        ShareTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShareTabFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class ShareTabFragmentSubcomponentImpl implements FragmentModule_ShareTabFragment$app_chinaRelease.ShareTabFragmentSubcomponent {
    private final ShareTabFragmentSubcomponentImpl shareTabFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ShareTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ShareTabFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * This is built fresh each time and is used only inside albumAdapter().
     */
    private SmartAlbumCoverAdapter smartAlbumCoverAdapter() {
      return new SmartAlbumCoverAdapter(appComponentImpl.thumbBindingHelper(), appComponentImpl.firebaseAnalyticsHelper());
    }

    /**
     * Each call builds a new AlbumAdapter, which nests a new SmartAlbumCoverAdapter. Repeated
     * injection therefore never reuses either adapter.
     */
    private AlbumAdapter albumAdapter() {
      return new AlbumAdapter(appComponentImpl.preferenceManagerProvider.get(), appComponentImpl.thumbBindingHelper(), smartAlbumCoverAdapter());
    }

    @Override
    public void inject(ShareTabFragment fragment) {
      injectShareTabFragment(fragment);
    }

    private ShareTabFragment injectShareTabFragment(ShareTabFragment fragment) {
      // The fragment hierarchy is injected top down: the DaggerFragment injector, then the
      // BaseFragment fields, then the ShareTabFragment adapters.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(fragment, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(fragment, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(fragment, appComponentImpl.firebaseAnalyticsHelper());
      ShareTabFragment_MembersInjector.injectMAlbumAdapter(fragment, albumAdapter());
      // PhotoRequestAdapter takes no dependencies, so it is constructed directly rather than
      // through a helper method.
      ShareTabFragment_MembersInjector.injectMPRAdapter(fragment, new PhotoRequestAdapter());
      return fragment;
    }
  }

  private static final class SharingProviderSubcomponentFactory implements ContentProviderModule_SharingProvider.SharingProviderSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SharingProviderSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ContentProviderModule_SharingProvider.SharingProviderSubcomponent create(
        SharingProvider provider) {
      // A null provider is rejected here, so the subcomponent is never built for a missing
      // instance.
      Preconditions.checkNotNull(provider);
      return new SharingProviderSubcomponentImpl(appComponentImpl, provider);
    }
  }

  private static final class SharingProviderSubcomponentImpl implements ContentProviderModule_SharingProvider.SharingProviderSubcomponent {
    private final SharingProviderSubcomponentImpl sharingProviderSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SharingProviderSubcomponentImpl(AppComponentImpl appComponentImpl,
        SharingProvider provider) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SharingProvider provider) {
      injectSharingProvider(provider);
    }

    private SharingProvider injectSharingProvider(SharingProvider provider) {
      SharingProvider_MembersInjector.injectImageRepo(provider, appComponentImpl.imageRepositoryProvider.get());
      return provider;
    }
  }

  private static final class SimilarGridViewActivitySubcomponentFactory implements ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SimilarGridViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent create(
        SimilarGridViewActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new SimilarGridViewActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Keeps its own AmeDefectHelper and LogoutCleanHelperImpl providers, as the other grid-based
   * screens do.
   */
  private static final class SimilarGridViewActivitySubcomponentImpl implements ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SimilarGridViewActivitySubcomponentImpl similarGridViewActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private SimilarGridViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SimilarGridViewActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // Has to run before logoutCleanHelper() is used, since that method wraps
      // logoutCleanHelperImplProvider.
      initialize(activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(SimilarGridViewActivity activity) {
      // No DoubleCheck wrapper is added at this level, so this subcomponent adds no caching of the
      // helper.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The helper provider assigned just above must be set before this line, because it is passed
      // in here by reference. With the two assignments swapped, this factory would capture null in
      // place of the defect helper provider. The raw (Provider) cast bridges the generic type of
      // the application provider to what the factory expects, and @SuppressWarnings("unchecked")
      // hides the resulting warning.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(SimilarGridViewActivity activity) {
      injectSimilarGridViewActivity(activity);
    }

    private SimilarGridViewActivity injectSimilarGridViewActivity(SimilarGridViewActivity activity) {
      // Supertype members are injected before subtype members. The Dagger injector comes first,
      // then the BaseActivity fields, then the SimilarGridViewActivity fields. Keep that order
      // when adding fields, so a subclass field is never set before its superclass ones.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(activity, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(activity, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(activity, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(activity, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(activity, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(activity, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(activity, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(activity, appComponentImpl.certificateManagerProvider.get());
      // shareBottomSheetHelper() is a method call rather than a provider get. A new helper is
      // built on every injection.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(activity, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(activity, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(activity, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(activity, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(activity, appComponentImpl.diffVersionManagerProvider.get());
      // The grid adapter is created per injection, so two activities never share one adapter.
      SimilarGridViewActivity_MembersInjector.injectGridViewAdapter(activity, gridViewAdapter());
      SimilarGridViewActivity_MembersInjector.injectFirebaseAnalyticsHelper(activity, appComponentImpl.firebaseAnalyticsHelper());
      return activity;
    }

    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Builds a new adapter on every call. The selection mode manager is fetched from the app
     * component at that moment.
     */
    private GridViewAdapter gridViewAdapter() {
      return new GridViewAdapter(appComponentImpl.thumbBindingHelper(), appComponentImpl.selectionModeManagerProvider.get());
    }
  }

  private static final class SkippedFileListActivitySubcomponentFactory implements ActivityBindingModule_SkippedFileListActivity.SkippedFileListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SkippedFileListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SkippedFileListActivity.SkippedFileListActivitySubcomponent create(
        SkippedFileListActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent or provider is
      // built.
      Preconditions.checkNotNull(activity);
      return new SkippedFileListActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Carries the same per-subcomponent AmeDefectHelper and LogoutCleanHelperImpl wiring as the
   * smart album screen. The two copies must stay in step if the factory arguments change.
   */
  private static final class SkippedFileListActivitySubcomponentImpl implements ActivityBindingModule_SkippedFileListActivity.SkippedFileListActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SkippedFileListActivitySubcomponentImpl skippedFileListActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private SkippedFileListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SkippedFileListActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // Builds the providers before any inject call, because logoutCleanHelper() depends on them.
      initialize(activity);

    }

    /**
     * Creates a new helper on every call, all backed by the same provider owned by this
     * subcomponent.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * ameDefectHelperProvider has to be set first, because it is passed into the
     * LogoutCleanHelperImpl factory on the next line.
     */
    private void initialize(final SkippedFileListActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(SkippedFileListActivity activity) {
      injectSkippedFileListActivity(activity);
    }

    /**
     * Only the android injector and the BaseActivity members are set; this screen adds no fields
     * of its own.
     */
    private SkippedFileListActivity injectSkippedFileListActivity(SkippedFileListActivity instance) {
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

  private static final class SleepBackupActivitySubcomponentFactory implements ActivityBindingModule_SleepBackupActivity.SleepBackupActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SleepBackupActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SleepBackupActivity.SleepBackupActivitySubcomponent create(
        SleepBackupActivity activity) {
      // Fails fast on a null activity, so no subcomponent is ever built without its target.
      Preconditions.checkNotNull(activity);
      return new SleepBackupActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Like the entry screen, this uses no local providers and no BaseActivity members.
   */
  private static final class SleepBackupActivitySubcomponentImpl implements ActivityBindingModule_SleepBackupActivity.SleepBackupActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SleepBackupActivitySubcomponentImpl sleepBackupActivitySubcomponentImpl = this;

    private SleepBackupActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SleepBackupActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SleepBackupActivity activity) {
      injectSleepBackupActivity(activity);
    }

    /**
     * The android injector is set first, then the sleep backup fields. The
     * pBStatusLiveDataProvider binding is shared with the entry screen.
     */
    private SleepBackupActivity injectSleepBackupActivity(SleepBackupActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SleepBackupActivity_MembersInjector.injectPeriodUserDataHelper(instance, appComponentImpl.periodUserDataHelperProvider.get());
      SleepBackupActivity_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      SleepBackupActivity_MembersInjector.injectPbStatusLiveData(instance, appComponentImpl.pBStatusLiveDataProvider.get());
      SleepBackupActivity_MembersInjector.injectThumbContributorStatusHelper(instance, appComponentImpl.thumbContributorStatusHelperProvider.get());
      return instance;
    }
  }

  private static final class SleepBackupEntryActivitySubcomponentFactory implements ActivityBindingModule_SleepBackupEntryActivity.SleepBackupEntryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SleepBackupEntryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SleepBackupEntryActivity.SleepBackupEntryActivitySubcomponent create(
        SleepBackupEntryActivity activity) {
      // Same null guard as the other factories; the subcomponent built below keeps no reference to
      // the activity.
      Preconditions.checkNotNull(activity);
      return new SleepBackupEntryActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * No local providers are built: every member comes directly from the app component.
   */
  private static final class SleepBackupEntryActivitySubcomponentImpl implements ActivityBindingModule_SleepBackupEntryActivity.SleepBackupEntryActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SleepBackupEntryActivitySubcomponentImpl sleepBackupEntryActivitySubcomponentImpl = this;

    private SleepBackupEntryActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SleepBackupEntryActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SleepBackupEntryActivity activity) {
      injectSleepBackupEntryActivity(activity);
    }

    /**
     * Skips the BaseActivity members. Only the android injector and the sleep backup entry fields
     * are set.
     */
    private SleepBackupEntryActivity injectSleepBackupEntryActivity(SleepBackupEntryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SleepBackupEntryActivity_MembersInjector.injectFirebaseAnalyticsHelper(instance, appComponentImpl.firebaseAnalyticsHelper());
      SleepBackupEntryActivity_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      // Reads the same backup status provider as SleepBackupActivity, so both screens observe
      // whatever instance that provider returns.
      SleepBackupEntryActivity_MembersInjector.injectBackupStatus(instance, appComponentImpl.pBStatusLiveDataProvider.get());
      return instance;
    }
  }

  private static final class SleepBackupPromoteSheetSubcomponentFactory implements FragmentModule_SleepBackupPromoteSheet$app_chinaRelease.SleepBackupPromoteSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SleepBackupPromoteSheetSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_SleepBackupPromoteSheet$app_chinaRelease.SleepBackupPromoteSheetSubcomponent create(
        SleepBackupPromoteSheet sheet) {
      // Sheets use the same null guard as activities; the returned subcomponent is scoped to this
      // one sheet.
      Preconditions.checkNotNull(sheet);
      return new SleepBackupPromoteSheetSubcomponentImpl(appComponentImpl, sheet);
    }
  }

  /**
   * Sheet subcomponent with no provider setup of its own. It injects only two members, both read
   * from the app component at injection time.
   */
  private static final class SleepBackupPromoteSheetSubcomponentImpl implements FragmentModule_SleepBackupPromoteSheet$app_chinaRelease.SleepBackupPromoteSheetSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SleepBackupPromoteSheetSubcomponentImpl sleepBackupPromoteSheetSubcomponentImpl = this;

    private SleepBackupPromoteSheetSubcomponentImpl(AppComponentImpl appComponentImpl,
        SleepBackupPromoteSheet sheet) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SleepBackupPromoteSheet sheet) {
      injectSleepBackupPromoteSheet(sheet);
    }

    /**
     * No android injector is set here, unlike the activities; only the preference and upload task
     * managers are filled in.
     */
    private SleepBackupPromoteSheet injectSleepBackupPromoteSheet(SleepBackupPromoteSheet instance) {
      SleepBackupPromoteSheet_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceManagerProvider.get());
      SleepBackupPromoteSheet_MembersInjector.injectUploadTaskManager(instance, appComponentImpl.uploadTaskManagerProvider.get());
      return instance;
    }
  }

  private static final class SmartAlbumActivitySubcomponentFactory implements ActivityBindingModule_SmartAlbumActivity.SmartAlbumActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SmartAlbumActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SmartAlbumActivity.SmartAlbumActivitySubcomponent create(
        SmartAlbumActivity activity) {
      // Null is rejected before the constructor runs initialize, so no provider graph is built for
      // a null activity.
      Preconditions.checkNotNull(activity);
      return new SmartAlbumActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Owns its own AmeDefectHelper and LogoutCleanHelperImpl providers, so these are wired per
   * SmartAlbumActivity rather than taken from the app component.
   */
  private static final class SmartAlbumActivitySubcomponentImpl implements ActivityBindingModule_SmartAlbumActivity.SmartAlbumActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SmartAlbumActivitySubcomponentImpl smartAlbumActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private SmartAlbumActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SmartAlbumActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // Must run in the constructor: logoutCleanHelper() reads logoutCleanHelperImplProvider, and
      // inject would pass a helper holding a null provider if this were skipped or moved later.
      initialize(activity);

    }

    /**
     * Returns a new LogoutCleanHelper on every call. Each one wraps the same provider owned by
     * this subcomponent.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    /**
     * Built fresh per call from the application and a thumb binding helper taken from the app
     * component.
     */
    private SmartAlbumGridAdapter smartAlbumGridAdapter() {
      return new SmartAlbumGridAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper());
    }

    /**
     * Assignment order matters: ameDefectHelperProvider is an argument to the
     * LogoutCleanHelperImpl factory, so swapping these two lines would pass null into it.
     */
    private void initialize(final SmartAlbumActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The raw Provider cast passes the application provider through without a generic type
      // check. Any mismatch would only show up when get() is called.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(SmartAlbumActivity activity) {
      injectSmartAlbumActivity(activity);
    }

    /**
     * Same base injection sequence as the other BaseActivity screens, followed by the grid
     * adapter. logoutCleanHelper() is called here, so initialize must already have run.
     */
    private SmartAlbumActivity injectSmartAlbumActivity(SmartAlbumActivity instance) {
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
      // Each injected activity gets its own SmartAlbumGridAdapter instance.
      SmartAlbumActivity_MembersInjector.injectMAdapter(instance, smartAlbumGridAdapter());
      return instance;
    }
  }

  private static final class SmartAlbumContentActivitySubcomponentFactory implements ActivityBindingModule_SmartAlbumContentActivity.SmartAlbumContentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SmartAlbumContentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SmartAlbumContentActivity.SmartAlbumContentActivitySubcomponent create(
        SmartAlbumContentActivity activity) {
      // Null is rejected here so that injection never starts on a missing activity.
      Preconditions.checkNotNull(activity);
      return new SmartAlbumContentActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Wires SmartAlbumContentActivity's logout helper chain and the adapters it builds.
   *
   * Injects SmartAlbumContentActivity with the common BaseActivity members plus its own adapter
   * and person selection manager.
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

    @Override
    public void inject(SmartAlbumContentActivity activity) {
      injectSmartAlbumContentActivity(activity);
    }

    /**
     * Order is base class first, then subclass: the android injector, then every BaseActivity
     * member, then SmartAlbumContentActivity's own fields. Each provider get() runs at injection
     * time, not when the subcomponent is created.
     */
    private SmartAlbumContentActivity injectSmartAlbumContentActivity(SmartAlbumContentActivity instance) {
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
      // A new adapter is built for each injection and is never shared between activity instances.
      SmartAlbumContentActivity_MembersInjector.injectMAdapter(instance, smartAlbumContentAdapter());
      SmartAlbumContentActivity_MembersInjector.injectPersonSelectionModeManager(instance, appComponentImpl.personSelectionModeManagerProvider.get());
      return instance;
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
   * Subcomponent for one TimelineFragment. All bindings are read from the parent AppComponentImpl;
   * the fragment argument is not stored.
   *
   * Injects one TimelineFragment. App-wide members come from appComponentImpl, and the adapter
   * comes from this subcomponent.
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
   * Root implementation of AppComponent. Every Provider field below is non-final with no
   * initializer, so each starts as null. It must be assigned before anything calls get() on it, or
   * that call throws NullPointerException.
   *
   * Builds the object graph once, from the network module, the database module and the
   * Application. Every Provider field below belongs to this one instance, so two instances would
   * each hold their own providers.
   *
   * Private, static and final, so code outside DaggerAppComponent reaches this type only through
   * the AppComponent interface it implements.
   *
   * Each private factory method below builds a new object on every call and caches nothing, so
   * callers holding a result do not share it.
   *
   * Because this class is a static nested class, its instances hold no reference to an enclosing
   * DaggerAppComponent. The only component state a subcomponent factory receives is the instance
   * passed to it through appComponentImpl.
   *
   * Holds one Provider per binding of the app graph, all assigned in initialize2. Any field left
   * unassigned stays null for every later reader.
   *
   * One Provider field per binding. A field wrapped in DoubleCheck yields a single shared instance
   * for the life of this component, while a bare factory builds a new instance on every get().
   *
   * Application-wide graph. Subcomponents reach into these provider fields directly, so renaming
   * or removing one affects every subcomponent that references it.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * A named reference to this same instance. Nested code that holds it reaches this component's
     * providers rather than those of another instance.
     *
     * This alias is set by a field initializer, so it already refers to this instance before any
     * constructor body or method runs. The providers below read it only when get() is called, so
     * they never pass null to a factory.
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

    /**
     * Several fields share the type Provider<SharedPreferences> or Provider<BoxStoreHelper>.
     * Only the module method that fills each one tells them apart. Passing one where another
     * is expected still compiles, but the consumer then works on the wrong store.
     */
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

    private Provider<ActivityBindingModule_PrivacySettingsActivity.PrivacySettingsActivitySubcomponent.Factory> privacySettingsActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_SettingsAnalyticsFragment$AndroidTV_Kailash_app_chinaRelease.SettingsAnalyticsFragmentSubcomponent.Factory> settingsAnalyticsFragmentSubcomponentFactoryProvider;

    private Provider<SettingSideMenuManager> settingSideMenuManagerProvider;

    private Provider<FragmentModule_DebuggerFragment$app_chinaRelease.DebuggerFragmentSubcomponent.Factory> debuggerFragmentSubcomponentFactoryProvider;

    private Provider<DbRepairPreferenceManager> dbRepairPreferenceManagerProvider;

    private Provider<DbRepairDrillRunner> dbRepairDrillRunnerProvider;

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

    /**
     * These four providers share the type SharedPreferences and differ only by field, so
     * passing the wrong one to a manager makes it read and write another store.
     */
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
     *
     * Scoped, so the whole component shares one factory over the same ViewModel map.
     */
    private Provider<MyViewModelFactory> myViewModelFactoryProvider;

    private Provider<MotionPhotoHelper> motionPhotoHelperProvider;

    private Provider<VideoPlayManager> videoPlayManagerProvider;

    private Provider<VideoInfoHelper> videoInfoHelperProvider;

    private Provider<SlideshowManager> slideshowManagerProvider;

    private Provider<UploadPhotoPickerViewModel> uploadPhotoPickerViewModelProvider;

    private Provider<ActivityBindingModule_UploadPhotoPickerActivity.UploadPhotoPickerActivitySubcomponent.Factory> uploadPhotoPickerActivitySubcomponentFactoryProvider;

    private Provider<PublicShareViewModel> publicShareViewModelProvider;

    private Provider<PrivacySettingsViewModel> privacySettingsViewModelProvider;

    private Provider<PBChooseSourceViewModel> pBChooseSourceViewModelProvider;

    private Provider<PBChooseSourceManager> pBChooseSourceManagerProvider;

    private Provider<ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent.Factory> pBChooseSourceActivitySubcomponentFactoryProvider;

    private Provider<TimelineViewModel> timelineViewModelProvider;

    private Provider<CertificateManager> certificateManagerProvider;

    private Provider<ConnectionManager> connectionManagerProvider;

    private Provider<LocalMappingManager> localMappingManagerProvider;

    private Provider<DownloadTaskManager> downloadTaskManagerProvider;

    private Provider<KWatcherSettings> kWatcherSettingsProvider;

    private Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

    /**
     * This is passed through raw (Provider) casts wherever a factory declares a different type
     * argument. At runtime that only works if Application is assignable to the declared type.
     */
    private Provider<Application> applicationProvider;

    /**
     * Factories for the service and receiver subcomponents. Each factory can create a separate
     * subcomponent per service or receiver instance.
     */
    private Provider<ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent.Factory> connectivityServiceSubcomponentFactoryProvider;

    /**
     * Services are keyed the same way as activities. DownloadService, ConnectivityService and
     * BackupCheckJobService each need their own entry, because the map has no shared fallback key.
     */
    private Provider<ServiceModule_DownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_LoginService.LoginServiceSubcomponent.Factory> loginServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent.Factory> listLocalItemJobServiceSubcomponentFactoryProvider;

    /**
     * Has the same Factory type that BackupCheckJobServiceSubcomponentFactory implements.
     */
    private Provider<ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent.Factory> backupCheckJobServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_FreeUpSpaceService.FreeUpSpaceServiceSubcomponent.Factory> freeUpSpaceServiceSubcomponentFactoryProvider;

    /**
     * Widget receivers sit in the same map as the activities and fragments. A class bound here and
     * in any other module would make build() throw on the repeated key.
     */
    private Provider<BroadcastReceiverModule_AlbumsWidgetReceiver.AlbumsWidgetReceiverSubcomponent.Factory> albumsWidgetReceiverSubcomponentFactoryProvider;

    /**
     * Receiver factories come from two differently named modules, this one and
     * BroadcastReceiverModule below. Both feed the same map, so a receiver class may be bound in
     * only one of them, or build() fails on the duplicate key.
     */
    private Provider<BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent.Factory> certificateEventReceiverSubcomponentFactoryProvider;

    /**
     * Maps a ViewModel class to a Provider rather than to an instance, so a ViewModel is only
     * built when get() is called on its entry. Looking up a class with no entry gives null from
     * Map.get, not an exception.
     *
     * Each ViewModel class maps to a provider that builds a fresh instance per get(), because none
     * of the ViewModel providers is wrapped in DoubleCheck.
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

    /**
     * These provider fields are not final and start out null. Every field the map method reads
     * must be assigned before that method runs, because ImmutableMap rejects a null value with a
     * NullPointerException at put. Each field is typed with the concrete Factory of its own
     * subcomponent, which is why the map method has to cast it.
     */
    private Provider<ActivityBindingModule_BaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent.Factory> albumContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_FolderContentActivity.FolderContentActivitySubcomponent.Factory> folderContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_LightboxActivity.LightboxActivitySubcomponent.Factory> lightboxActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_EditTagActivity.EditTagActivitySubcomponent.Factory> editTagActivitySubcomponentFactoryProvider;

    /**
     * These fields are not final because they are assigned in initialize rather than where they
     * are declared. Creating a provider does not create its factory: the factory object is built
     * only when get() is called, so an unused binding costs just the one provider object.
     */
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

    /**
     * CertificateManageActivity has its own factory. Map lookup goes by Class equality, so one
     * activity is never served by another activity's entry, and none falls back to the
     * BaseActivity entry.
     */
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

    /**
     * The same split applies here. The module name ends in Dialog, while the subcomponent and the
     * map key are AlbumSortSettingsFragment.
     *
     * The field name follows the AlbumSortSettingsFragment subcomponent, while its module type is
     * named AlbumSortSettingsDialog.
     */
    private Provider<FragmentModule_AlbumSortSettingsDialog$app_chinaRelease.AlbumSortSettingsFragmentSubcomponent.Factory> albumSortSettingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent.Factory> chooseSourceFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent.Factory> batteryOptimizationInfoDialogSubcomponentFactoryProvider;

    /**
     * The module is named for AddToDefaultFolderFragment, but its subcomponent serves
     * DestinationShortcutFragment. DestinationShortcutFragment.class is the key this provider is
     * stored under, so lookups by that class find it whatever the module is called.
     *
     * Like its neighbours, this field takes the subcomponent's name, DestinationShortcutFragment,
     * and not the name of its module type, AddToDefaultFolderFragment.
     */
    private Provider<FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent.Factory> destinationShortcutFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_FolderFragment$app_chinaRelease.FolderFragmentSubcomponent.Factory> folderFragmentSubcomponentFactoryProvider;

    /**
     * The fragment modules carry the $app_chinaRelease suffix in their names. The map key is the
     * fragment class itself, so the suffix plays no part in lookup.
     */
    private Provider<FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent.Factory> addToAlbumFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent.Factory> chooseUploadDestFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_EditDateSheet$app_chinaRelease.EditDateSheetSubcomponent.Factory> editDateSheetSubcomponentFactoryProvider;

    /**
     * Here the module and the key agree. DeletionSettingsDialog is a separate key from
     * PrefDeletionSettingsFragment, and each keeps its own factory.
     */
    private Provider<FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent.Factory> deletionSettingsDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;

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

    // Maps each injectable activity, fragment, service, receiver and view holder class
    // to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 106 equals the number of put calls below. Adding an entry without
      // raising the number only makes the builder grow its storage; the map is still correct.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              106)
          .put(BaseActivity.class, (Provider) baseActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(
              CertificateManageActivity.class,
              (Provider) certificateManageActivitySubcomponentFactoryProvider)
          .put(PhotoChooserActivity.class, (Provider) photoChooserActivitySubcomponentFactoryProvider)
          .put(
              UploadPhotoPickerActivity.class,
              (Provider) uploadPhotoPickerActivitySubcomponentFactoryProvider)
          .put(
              PreviewLightboxActivity.class,
              (Provider) previewLightboxActivitySubcomponentFactoryProvider)
          .put(UploadQueueActivity.class, (Provider) uploadQueueActivitySubcomponentFactoryProvider)
          .put(
              OutOfSyncChangesActivity.class,
              (Provider) outOfSyncChangesActivitySubcomponentFactoryProvider)
          .put(
              FreeUpSpaceActivity.class,
              (Provider) freeUpSpaceActivitySubcomponentFactoryProvider)
          .put(
              PrefSettingsActivity.class,
              (Provider) prefSettingsActivitySubcomponentFactoryProvider)
          .put(PBStatusActivity.class, (Provider) pBStatusActivitySubcomponentFactoryProvider)
          .put(
              PBChooseSourceActivity.class,
              (Provider) pBChooseSourceActivitySubcomponentFactoryProvider)
          .put(
              PBInitializeActivity.class, (Provider) pBInitializeActivitySubcomponentFactoryProvider)
          .put(
              SkippedFileListActivity.class,
              (Provider) skippedFileListActivitySubcomponentFactoryProvider)
          .put(LightboxActivity.class, (Provider) lightboxActivitySubcomponentFactoryProvider)
          .put(
              SimilarGridViewActivity.class,
              (Provider) similarGridViewActivitySubcomponentFactoryProvider)
          .put(AlbumContentActivity.class, (Provider) albumContentActivitySubcomponentFactoryProvider)
          .put(
              ConditionInfoActivity.class,
              (Provider) conditionInfoActivitySubcomponentFactoryProvider)
          .put(AddToAlbumActivity.class, (Provider) addToAlbumActivitySubcomponentFactoryProvider)
          .put(PersonActivity.class, (Provider) personActivitySubcomponentFactoryProvider)
          .put(
              RenamePersonActivity.class,
              (Provider) renamePersonActivitySubcomponentFactoryProvider)
          .put(
              ConfirmFaceActivity.class, (Provider) confirmFaceActivitySubcomponentFactoryProvider)
          .put(SmartAlbumActivity.class, (Provider) smartAlbumActivitySubcomponentFactoryProvider)
          .put(
              SmartAlbumContentActivity.class,
              (Provider) smartAlbumContentActivitySubcomponentFactoryProvider)
          .put(PhotoInfoActivity.class, (Provider) photoInfoActivitySubcomponentFactoryProvider)
          .put(Photo360Activity.class, (Provider) photo360ActivitySubcomponentFactoryProvider)
          .put(Video360Activity.class, (Provider) video360ActivitySubcomponentFactoryProvider)
          .put(PublicShareActivity.class, (Provider) publicShareActivitySubcomponentFactoryProvider)
          .put(
              PrivacySettingsActivity.class,
              (Provider) privacySettingsActivitySubcomponentFactoryProvider)
          .put(
              EditPhotoRequestActivity.class,
              (Provider) editPhotoRequestActivitySubcomponentFactoryProvider)
          .put(
              InviteeListActivity.class, (Provider) inviteeListActivitySubcomponentFactoryProvider)
          .put(MemberListActivity.class, (Provider) memberListActivitySubcomponentFactoryProvider)
          .put(
              AccountPermissionActivity.class,
              (Provider) accountPermissionActivitySubcomponentFactoryProvider)
          .put(
              InviteUsersActivity.class, (Provider) inviteUsersActivitySubcomponentFactoryProvider)
          .put(
              FolderChooserActivity.class,
              (Provider) folderChooserActivitySubcomponentFactoryProvider)
          .put(
              FolderContentActivity.class,
              (Provider) folderContentActivitySubcomponentFactoryProvider)
          .put(EditTagActivity.class, (Provider) editTagActivitySubcomponentFactoryProvider)
          .put(WizardActivity.class, (Provider) wizardActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
          .put(BackupDestActivity.class, (Provider) backupDestActivitySubcomponentFactoryProvider)
          .put(
              SleepBackupActivity.class, (Provider) sleepBackupActivitySubcomponentFactoryProvider)
          .put(
              SleepBackupEntryActivity.class,
              (Provider) sleepBackupEntryActivitySubcomponentFactoryProvider)
          .put(EditorActivity.class, (Provider) editorActivitySubcomponentFactoryProvider)
          .put(
              LightboxSettingsActivity.class,
              (Provider) lightboxSettingsActivitySubcomponentFactoryProvider)
          .put(
              ThrowbacksConfigurationActivity.class,
              (Provider) throwbacksConfigurationActivitySubcomponentFactoryProvider)
          .put(
              AlbumConfigurationActivity.class,
              (Provider) albumConfigurationActivitySubcomponentFactoryProvider)
          .put(
              AlbumPeopleChooserActivity.class,
              (Provider) albumPeopleChooserActivitySubcomponentFactoryProvider)
          .put(
              AlbumChooserActivity.class, (Provider) albumChooserActivitySubcomponentFactoryProvider)
          .put(
              FrameStyleChooserActivity.class,
              (Provider) frameStyleChooserActivitySubcomponentFactoryProvider)
          .put(DeleteActivity.class, (Provider) deleteActivitySubcomponentFactoryProvider)
          .put(
              CertificateEventReceiver.class,
              (Provider) certificateEventReceiverSubcomponentFactoryProvider)
          .put(TimelineFragment.class, (Provider) timelineFragmentSubcomponentFactoryProvider)
          .put(AddToAlbumFragment.class, (Provider) addToAlbumFragmentSubcomponentFactoryProvider)
          .put(
              DestinationShortcutFragment.class,
              (Provider) destinationShortcutFragmentSubcomponentFactoryProvider)
          .put(AlbumFragment.class, (Provider) albumFragmentSubcomponentFactoryProvider)
          .put(
              ChooseUploadDestFragment.class,
              (Provider) chooseUploadDestFragmentSubcomponentFactoryProvider)
          .put(MoreTabFragment.class, (Provider) moreTabFragmentSubcomponentFactoryProvider)
          .put(FolderFragment.class, (Provider) folderFragmentSubcomponentFactoryProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
          .put(PBProgressFragment.class, (Provider) pBProgressFragmentSubcomponentFactoryProvider)
          .put(
              PrefGeneralSettingsFragment.class,
              (Provider) prefGeneralSettingsFragmentSubcomponentFactoryProvider)
          .put(
              PrefGenerateThumbnailFragment.class,
              (Provider) prefGenerateThumbnailFragmentSubcomponentFactoryProvider)
          .put(PrefCacheFragment.class, (Provider) prefCacheFragmentSubcomponentFactoryProvider)
          .put(
              PrefShareAnalyticsFragment.class,
              (Provider) prefShareAnalyticsFragmentSubcomponentFactoryProvider)
          .put(
              SettingsAnalyticsFragment.class,
              (Provider) settingsAnalyticsFragmentSubcomponentFactoryProvider)
          .put(
              DebuggerActivity.DebuggerFragment.class,
              (Provider) debuggerFragmentSubcomponentFactoryProvider)
          .put(
              PrefDeletionSettingsFragment.class,
              (Provider) prefDeletionSettingsFragmentSubcomponentFactoryProvider)
          .put(
              PrefDeveloperModeFragment.class,
              (Provider) prefDeveloperModeFragmentSubcomponentFactoryProvider)
          .put(
              ChooseSourceFragment.class,
              (Provider) chooseSourceFragmentSubcomponentFactoryProvider)
          .put(ShareTabFragment.class, (Provider) shareTabFragmentSubcomponentFactoryProvider)
          .put(
              AlbumOwnerChangedDialog.class,
              (Provider) albumOwnerChangedDialogSubcomponentFactoryProvider)
          .put(
              MergePeopleDialogFragment.class,
              (Provider) mergePeopleDialogFragmentSubcomponentFactoryProvider)
          .put(
              SmartAlbumGridFragment.class,
              (Provider) smartAlbumGridFragmentSubcomponentFactoryProvider)
          .put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider)
          .put(SetRatingsFragment.class, (Provider) setRatingsFragmentSubcomponentFactoryProvider)
          .put(
              BatteryOptimizationInfoDialog.class,
              (Provider) batteryOptimizationInfoDialogSubcomponentFactoryProvider)
          .put(
              AlbumSortSettingsFragment.class,
              (Provider) albumSortSettingsFragmentSubcomponentFactoryProvider)
          .put(
              PhotoSortSettingsFragment.class,
              (Provider) photoSortSettingsFragmentSubcomponentFactoryProvider)
          .put(
              SleepBackupPromoteSheet.class,
              (Provider) sleepBackupPromoteSheetSubcomponentFactoryProvider)
          .put(
              NotificationPromoteDialogFragment.class,
              (Provider) notificationPromoteDialogFragmentSubcomponentFactoryProvider)
          .put(
              PromoteSimilarDialog.class,
              (Provider) promoteSimilarDialogSubcomponentFactoryProvider)
          .put(
              DeletionSettingsDialog.class,
              (Provider) deletionSettingsDialogSubcomponentFactoryProvider)
          .put(EditDateSheet.class, (Provider) editDateSheetSubcomponentFactoryProvider)
          .put(
              FreeUpEasyModeFragment.class,
              (Provider) freeUpEasyModeFragmentSubcomponentFactoryProvider)
          .put(
              FreeUpPreviewFragment.class,
              (Provider) freeUpPreviewFragmentSubcomponentFactoryProvider)
          .put(
              FreeUpPathPickerFragment.class,
              (Provider) freeUpPathPickerFragmentSubcomponentFactoryProvider)
          .put(
              FreeUpSortDialogFragment.class,
              (Provider) freeUpSortDialogFragmentSubcomponentFactoryProvider)
          .put(
              FreeUpCompleteFragment.class,
              (Provider) freeUpCompleteFragmentSubcomponentFactoryProvider)
          .put(DownloadService.class, (Provider) downloadServiceSubcomponentFactoryProvider)
          .put(ConnectivityService.class, (Provider) connectivityServiceSubcomponentFactoryProvider)
          .put(
              ListLocalItemJobService.class,
              (Provider) listLocalItemJobServiceSubcomponentFactoryProvider)
          .put(
              BackupCheckJobService.class,
              (Provider) backupCheckJobServiceSubcomponentFactoryProvider)
          .put(LoginService.class, (Provider) loginServiceSubcomponentFactoryProvider)
          .put(
              FreeUpSpaceService.class,
              (Provider) freeUpSpaceServiceSubcomponentFactoryProvider)
          .put(SyHttpGlideModule.class, (Provider) syHttpGlideModuleSubcomponentFactoryProvider)
          .put(
              ThrowbacksWidgetReceiver.class,
              (Provider) throwbacksWidgetReceiverSubcomponentFactoryProvider)
          .put(
              AlbumsWidgetReceiver.class, (Provider) albumsWidgetReceiverSubcomponentFactoryProvider)
          .put(
              LightboxAdapter.LightboxViewHolder.class,
              (Provider) lightboxViewHolderSubcomponentFactoryProvider)
          .put(
              LightboxAdapter.LightboxVideoViewHolder.class,
              (Provider) lightboxVideoViewHolderSubcomponentFactoryProvider)
          .put(
              LightboxAdapter.Lightbox360ViewHolder.class,
              (Provider) lightbox360ViewHolderSubcomponentFactoryProvider)
          .put(
              LightboxAdapter.LightboxSimilarViewHolder.class,
              (Provider) lightboxSimilarViewHolderSubcomponentFactoryProvider)
          .put(
              GalleryAdapter.GridEntryViewHolder.class,
              (Provider) gridEntryViewHolderSubcomponentFactoryProvider)
          .put(
              GalleryAdapter.GridItemViewHolder.class,
              (Provider) gridItemViewHolderSubcomponentFactoryProvider)
          .put(SharingProvider.class, (Provider) sharingProviderSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new injector is built per call. The second map is always empty, so injector factories
     * are found only through the class-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private UploadNotificationConfig uploadNotificationConfig() {
      return new UploadNotificationConfig(application);
    }

    private KNotificationConfig kNotificationConfig() {
      return new KNotificationConfig(application);
    }

    private KMediaWatcherEventCallback kMediaWatcherEventCallback() {
      // Every provider field must be assigned before any factory method runs, or get() on a
      // null field throws NullPointerException.
      return new KMediaWatcherEventCallback(imageRepositoryProvider.get(), mediaDatabaseHelperProvider.get(), uploadTaskManagerProvider.get());
    }

    private ShareBottomSheetHelper shareBottomSheetHelper() {
      // The provider itself is passed, not an instance, so builders are obtained when the
      // helper asks for them rather than at construction.
      return new ShareBottomSheetHelper(shareBottomSheetBuilderProvider);
    }

    private AlbumsPreferenceManager albumsPreferenceManager() {
      return new AlbumsPreferenceManager(provideAlbumsPreferencesProvider.get(), provideGsonProvider.get());
    }

    private ThrowbacksPreferenceManager throwbacksPreferenceManager() {
      return new ThrowbacksPreferenceManager(provideThrowbacksPreferencesProvider.get(), preferenceManagerProvider.get(), provideGsonProvider.get());
    }

    private FirebaseAnalyticsUtil firebaseAnalyticsUtil() {
      return new FirebaseAnalyticsUtil(application);
    }

    private UpgradeGen2PreferenceManager upgradeGen2PreferenceManager() {
      return new UpgradeGen2PreferenceManager(provideUpgradeGen2PreferencesProvider.get());
    }

    private FirebaseAnalyticsHelper firebaseAnalyticsHelper() {
      // A fresh FirebaseAnalyticsUtil is made for each helper rather than shared.
      return new FirebaseAnalyticsHelper(firebaseAnalyticsUtil());
    }

    private ImageOwnerHelper imageOwnerHelper() {
      return new ImageOwnerHelper(preferenceManagerProvider.get());
    }

    private ThumbBindingHelper thumbBindingHelper() {
      // A new ImageOwnerHelper is made on each call, while the other dependencies come from
      // their providers. The argument order must match the ThumbBindingHelper constructor,
      // and the two Application-free repositories of similar type are easy to swap.
      return new ThumbBindingHelper(application, imageOwnerHelper(), imageRepositoryProvider.get(), albumRepositoryProvider.get(), folderRepositoryProvider.get(), connectionManagerProvider.get(), userSettingsManagerProvider.get(), thumbContributionTaskProvider.get(), thumbContributionPrefManagerProvider.get());
    }

    private FreeUpPreference freeUpPreference() {
      return new FreeUpPreference(provideFreeUpSpacePreferencesProvider.get());
    }

    // Wires each subcomponent factory provider to a factory bound to this component.
    private void initialize(final NetModule netModuleParam,
        final DatabaseModule databaseModuleParam, final Application applicationParam) {
      // None of these assignments reads another provider field, so the order carries no dependency
      // and a new binding can go anywhere in the list. Until this method has run, every provider
      // field still holds null, and calling get() on one before that throws a
      // NullPointerException.
      this.baseActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_BaseActivity.BaseActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BaseActivity.BaseActivitySubcomponent.Factory get() {
          // Each call to get() builds a new factory, so no factory is cached or shared between
          // callers. Two calls return distinct objects that both refer to this same component
          // instance, and every other provider in this method behaves the same way.
          return new BaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.splashActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mainActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.certificateManageActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent.Factory get(
            ) {
          return new CertificateManageActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.photoChooserActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent.Factory get(
            ) {
          return new PhotoChooserActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.uploadPhotoPickerActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_UploadPhotoPickerActivity.UploadPhotoPickerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_UploadPhotoPickerActivity.UploadPhotoPickerActivitySubcomponent.Factory get(
            ) {
          return new UploadPhotoPickerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The subcomponent here is PreviewLightboxActivitySubcomponent, but it is declared inside
      // ActivityBindingModule_UploadLargeViewActivity. The field and the factory class take the
      // subcomponent's name, so searching for the module name alone will not find them.
      this.previewLightboxActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_UploadLargeViewActivity.PreviewLightboxActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_UploadLargeViewActivity.PreviewLightboxActivitySubcomponent.Factory get(
            ) {
          return new PreviewLightboxActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.uploadQueueActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_UploadQueueActivity.UploadQueueActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_UploadQueueActivity.UploadQueueActivitySubcomponent.Factory get(
            ) {
          return new UploadQueueActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.outOfSyncChangesActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_OutOfSyncChangesActivity.OutOfSyncChangesActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_OutOfSyncChangesActivity.OutOfSyncChangesActivitySubcomponent.Factory get(
            ) {
          return new OutOfSyncChangesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.freeUpSpaceActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_FreeUpSpaceActivity.FreeUpSpaceActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_FreeUpSpaceActivity.FreeUpSpaceActivitySubcomponent.Factory get(
            ) {
          return new FreeUpSpaceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.prefSettingsActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_PrefSettingsActivity.PrefSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_PrefSettingsActivity.PrefSettingsActivitySubcomponent.Factory get(
            ) {
          return new PrefSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The module is spelled PbStatusActivity, while the subcomponent is spelled
      // PBStatusActivity. The field name lowercases only the first letter of the subcomponent
      // name, which gives pB. The other Pb and PB bindings below follow the same pattern.
      this.pBStatusActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_PbStatusActivity.PBStatusActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_PbStatusActivity.PBStatusActivitySubcomponent.Factory get() {
          return new PBStatusActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.pBChooseSourceActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent.Factory get(
            ) {
          return new PBChooseSourceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.pBInitializeActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_PbInitializeActivity.PBInitializeActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_PbInitializeActivity.PBInitializeActivitySubcomponent.Factory get(
            ) {
          return new PBInitializeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.skippedFileListActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_SkippedFileListActivity.SkippedFileListActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_SkippedFileListActivity.SkippedFileListActivitySubcomponent.Factory get(
            ) {
          return new SkippedFileListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.lightboxActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_LightboxActivity.LightboxActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_LightboxActivity.LightboxActivitySubcomponent.Factory get() {
          return new LightboxActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.similarGridViewActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent.Factory get(
            ) {
          return new SimilarGridViewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.albumContentActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent.Factory get(
            ) {
          return new AlbumContentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.conditionInfoActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent.Factory get(
            ) {
          return new ConditionInfoActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addToAlbumActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent.Factory get(
            ) {
          return new AddToAlbumActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.personActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_PersonActivity.PersonActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_PersonActivity.PersonActivitySubcomponent.Factory get() {
          return new PersonActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.renamePersonActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_RenamePersonActivity.RenamePersonActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_RenamePersonActivity.RenamePersonActivitySubcomponent.Factory get(
            ) {
          return new RenamePersonActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.confirmFaceActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent.Factory get(
            ) {
          return new ConfirmFaceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.smartAlbumActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_SmartAlbumActivity.SmartAlbumActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_SmartAlbumActivity.SmartAlbumActivitySubcomponent.Factory get(
            ) {
          return new SmartAlbumActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.smartAlbumContentActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_SmartAlbumContentActivity.SmartAlbumContentActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_SmartAlbumContentActivity.SmartAlbumContentActivitySubcomponent.Factory get(
            ) {
          return new SmartAlbumContentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.photoInfoActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_PhotoInfoActivity.PhotoInfoActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_PhotoInfoActivity.PhotoInfoActivitySubcomponent.Factory get() {
          return new PhotoInfoActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.photo360ActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_Photo360Activity.Photo360ActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_Photo360Activity.Photo360ActivitySubcomponent.Factory get() {
          return new Photo360ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.video360ActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_Video360Activity.Video360ActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_Video360Activity.Video360ActivitySubcomponent.Factory get() {
          return new Video360ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.publicShareActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_PublicShareActivity.PublicShareActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_PublicShareActivity.PublicShareActivitySubcomponent.Factory get(
            ) {
          return new PublicShareActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.privacySettingsActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_PrivacySettingsActivity.PrivacySettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_PrivacySettingsActivity.PrivacySettingsActivitySubcomponent.Factory get() {
          return new PrivacySettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.debuggerFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_DebuggerFragment$app_chinaRelease.DebuggerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_DebuggerFragment$app_chinaRelease.DebuggerFragmentSubcomponent.Factory get() {
          return new DebuggerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsAnalyticsFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_SettingsAnalyticsFragment$AndroidTV_Kailash_app_chinaRelease.SettingsAnalyticsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_SettingsAnalyticsFragment$AndroidTV_Kailash_app_chinaRelease.SettingsAnalyticsFragmentSubcomponent.Factory get() {
          return new SettingsAnalyticsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.editPhotoRequestActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_EditPhotoRequestActivity.EditPhotoRequestActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_EditPhotoRequestActivity.EditPhotoRequestActivitySubcomponent.Factory get(
            ) {
          return new EditPhotoRequestActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.inviteeListActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_InviteeListActivity.InviteeListActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_InviteeListActivity.InviteeListActivitySubcomponent.Factory get(
            ) {
          return new InviteeListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.memberListActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_MemberListActivity.MemberListActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_MemberListActivity.MemberListActivitySubcomponent.Factory get(
            ) {
          return new MemberListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.accountPermissionActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent.Factory get(
            ) {
          return new AccountPermissionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.inviteUsersActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_InviteUsersActivity.InviteUsersActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_InviteUsersActivity.InviteUsersActivitySubcomponent.Factory get(
            ) {
          return new InviteUsersActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.folderChooserActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent.Factory get(
            ) {
          return new FolderChooserActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.folderContentActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_FolderContentActivity.FolderContentActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_FolderContentActivity.FolderContentActivitySubcomponent.Factory get(
            ) {
          return new FolderContentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.editTagActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_EditTagActivity.EditTagActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_EditTagActivity.EditTagActivitySubcomponent.Factory get() {
          return new EditTagActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.wizardActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_WizardActivity.WizardActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_WizardActivity.WizardActivitySubcomponent.Factory get() {
          return new WizardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.searchActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_SearchActivity.SearchActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_SearchActivity.SearchActivitySubcomponent.Factory get() {
          return new SearchActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.backupDestActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent.Factory get(
            ) {
          return new BackupDestActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sleepBackupActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_SleepBackupActivity.SleepBackupActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_SleepBackupActivity.SleepBackupActivitySubcomponent.Factory get(
            ) {
          return new SleepBackupActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sleepBackupEntryActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_SleepBackupEntryActivity.SleepBackupEntryActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_SleepBackupEntryActivity.SleepBackupEntryActivitySubcomponent.Factory get(
            ) {
          return new SleepBackupEntryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.editorActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_EditorActivity.EditorActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_EditorActivity.EditorActivitySubcomponent.Factory get() {
          return new EditorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.lightboxSettingsActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_LightboxSettingsActivity.LightboxSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_LightboxSettingsActivity.LightboxSettingsActivitySubcomponent.Factory get(
            ) {
          return new LightboxSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.throwbacksConfigurationActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_ThrowbacksConfigurationActivity.ThrowbacksConfigurationActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_ThrowbacksConfigurationActivity.ThrowbacksConfigurationActivitySubcomponent.Factory get(
            ) {
          return new ThrowbacksConfigurationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.albumConfigurationActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent.Factory get(
            ) {
          return new AlbumConfigurationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.albumPeopleChooserActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_AlbumPeopleChooserActivity.AlbumPeopleChooserActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_AlbumPeopleChooserActivity.AlbumPeopleChooserActivitySubcomponent.Factory get(
            ) {
          return new AlbumPeopleChooserActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.albumChooserActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent.Factory get(
            ) {
          return new AlbumChooserActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.frameStyleChooserActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_FrameStyleChooserActivity.FrameStyleChooserActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_FrameStyleChooserActivity.FrameStyleChooserActivitySubcomponent.Factory get(
            ) {
          return new FrameStyleChooserActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.deleteActivitySubcomponentFactoryProvider = new javax.inject.Provider<ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent.Factory get() {
          return new DeleteActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // This receiver is bound through BroadcastReceiverBindingModule. The widget receivers
      // further down use BroadcastReceiverModule, which is a separate module type, so adding a
      // receiver means choosing which of the two holds it.
      this.certificateEventReceiverSubcomponentFactoryProvider = new javax.inject.Provider<BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent.Factory get(
            ) {
          return new CertificateEventReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      // From here on, the fragment module types carry the $app_chinaRelease suffix in their names.
      // These type names must be used exactly as written, since a name without the suffix refers
      // to a different type.
      this.timelineFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_TimelineFragment$app_chinaRelease.TimelineFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_TimelineFragment$app_chinaRelease.TimelineFragmentSubcomponent.Factory get() {
          return new TimelineFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.addToAlbumFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent.Factory get() {
          return new AddToAlbumFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The subcomponent DestinationShortcutFragmentSubcomponent is declared inside the
      // AddToDefaultFolderFragment module type. As elsewhere, the field and factory follow the
      // subcomponent name, not the module name.
      this.destinationShortcutFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent.Factory get(
            ) {
          return new DestinationShortcutFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.albumFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_AlbumFragment$app_chinaRelease.AlbumFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_AlbumFragment$app_chinaRelease.AlbumFragmentSubcomponent.Factory get() {
          return new AlbumFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.chooseUploadDestFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent.Factory get(
            ) {
          return new ChooseUploadDestFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.moreTabFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent.Factory get() {
          return new MoreTabFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.folderFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_FolderFragment$app_chinaRelease.FolderFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_FolderFragment$app_chinaRelease.FolderFragmentSubcomponent.Factory get() {
          return new FolderFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.homeFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_HomeFragment$app_chinaRelease.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_HomeFragment$app_chinaRelease.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.pBProgressFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_PbProgressFragment$app_chinaRelease.PBProgressFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_PbProgressFragment$app_chinaRelease.PBProgressFragmentSubcomponent.Factory get() {
          return new PBProgressFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.prefGeneralSettingsFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease.PrefGeneralSettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease.PrefGeneralSettingsFragmentSubcomponent.Factory get(
            ) {
          return new PrefGeneralSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.prefGenerateThumbnailFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease.PrefGenerateThumbnailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease.PrefGenerateThumbnailFragmentSubcomponent.Factory get(
            ) {
          return new PrefGenerateThumbnailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.prefCacheFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_PrefCacheFragment$app_chinaRelease.PrefCacheFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_PrefCacheFragment$app_chinaRelease.PrefCacheFragmentSubcomponent.Factory get() {
          return new PrefCacheFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.prefShareAnalyticsFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_PrefShareAnalyticsFragment$app_chinaRelease.PrefShareAnalyticsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_PrefShareAnalyticsFragment$app_chinaRelease.PrefShareAnalyticsFragmentSubcomponent.Factory get(
            ) {
          return new PrefShareAnalyticsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Unlike the neighbouring fragment module types, this module type carries no
      // $app_chinaRelease suffix, so it is a separate type name and is written here exactly as
      // declared.
      this.prefDeletionSettingsFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_PrefDeletionSettingsFragment.PrefDeletionSettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_PrefDeletionSettingsFragment.PrefDeletionSettingsFragmentSubcomponent.Factory get(
            ) {
          return new PrefDeletionSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.prefDeveloperModeFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_PrefDeveloperModeFragment$app_chinaRelease.PrefDeveloperModeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_PrefDeveloperModeFragment$app_chinaRelease.PrefDeveloperModeFragmentSubcomponent.Factory get(
            ) {
          return new PrefDeveloperModeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.chooseSourceFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent.Factory get() {
          return new ChooseSourceFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareTabFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_ShareTabFragment$app_chinaRelease.ShareTabFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ShareTabFragment$app_chinaRelease.ShareTabFragmentSubcomponent.Factory get() {
          return new ShareTabFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.albumOwnerChangedDialogSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease.AlbumOwnerChangedDialogSubcomponent.Factory>() {
        @Override
        public FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease.AlbumOwnerChangedDialogSubcomponent.Factory get(
            ) {
          return new AlbumOwnerChangedDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.mergePeopleDialogFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_MergePeopleDialogFragment$app_chinaRelease.MergePeopleDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_MergePeopleDialogFragment$app_chinaRelease.MergePeopleDialogFragmentSubcomponent.Factory get(
            ) {
          return new MergePeopleDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.smartAlbumGridFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_SmartAlbumGridFragment$app_chinaRelease.SmartAlbumGridFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_SmartAlbumGridFragment$app_chinaRelease.SmartAlbumGridFragmentSubcomponent.Factory get(
            ) {
          return new SmartAlbumGridFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.mapViewFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent.Factory get() {
          return new MapViewFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.setRatingsFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_SetRatingsFragment$app_chinaRelease.SetRatingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_SetRatingsFragment$app_chinaRelease.SetRatingsFragmentSubcomponent.Factory get() {
          return new SetRatingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.batteryOptimizationInfoDialogSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent.Factory>() {
        @Override
        public FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent.Factory get(
            ) {
          return new BatteryOptimizationInfoDialogSubcomponentFactory(appComponentImpl);
        }
      };
      // The module type is named AlbumSortSettingsDialog, while the subcomponent, field and
      // factory all use AlbumSortSettingsFragment. A rename has to change both spellings.
      this.albumSortSettingsFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_AlbumSortSettingsDialog$app_chinaRelease.AlbumSortSettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_AlbumSortSettingsDialog$app_chinaRelease.AlbumSortSettingsFragmentSubcomponent.Factory get(
            ) {
          return new AlbumSortSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Same split as the album sort binding above: the module says PhotoSortSettingsDialog, while
      // the subcomponent, field and factory say PhotoSortSettingsFragment.
      this.photoSortSettingsFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_PhotoSortSettingsDialog$app_chinaRelease.PhotoSortSettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_PhotoSortSettingsDialog$app_chinaRelease.PhotoSortSettingsFragmentSubcomponent.Factory get(
            ) {
          return new PhotoSortSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.sleepBackupPromoteSheetSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_SleepBackupPromoteSheet$app_chinaRelease.SleepBackupPromoteSheetSubcomponent.Factory>() {
        @Override
        public FragmentModule_SleepBackupPromoteSheet$app_chinaRelease.SleepBackupPromoteSheetSubcomponent.Factory get(
            ) {
          return new SleepBackupPromoteSheetSubcomponentFactory(appComponentImpl);
        }
      };
      this.notificationPromoteDialogFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease.NotificationPromoteDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease.NotificationPromoteDialogFragmentSubcomponent.Factory get(
            ) {
          return new NotificationPromoteDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The subcomponent PromoteSimilarDialogSubcomponent is declared inside the
      // PromoteConceptAlbumDialog module type. The field and factory follow the subcomponent's
      // name.
      this.promoteSimilarDialogSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_PromoteConceptAlbumDialog$app_chinaRelease.PromoteSimilarDialogSubcomponent.Factory>() {
        @Override
        public FragmentModule_PromoteConceptAlbumDialog$app_chinaRelease.PromoteSimilarDialogSubcomponent.Factory get(
            ) {
          return new PromoteSimilarDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.deletionSettingsDialogSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent.Factory>() {
        @Override
        public FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent.Factory get(
            ) {
          return new DeletionSettingsDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.editDateSheetSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_EditDateSheet$app_chinaRelease.EditDateSheetSubcomponent.Factory>() {
        @Override
        public FragmentModule_EditDateSheet$app_chinaRelease.EditDateSheetSubcomponent.Factory get() {
          return new EditDateSheetSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeUpEasyModeFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_FreeUpEasyModeFragment$app_chinaRelease.FreeUpEasyModeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_FreeUpEasyModeFragment$app_chinaRelease.FreeUpEasyModeFragmentSubcomponent.Factory get(
            ) {
          return new FreeUpEasyModeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeUpPreviewFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_FreeUpPreviewFragment$app_chinaRelease.FreeUpPreviewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_FreeUpPreviewFragment$app_chinaRelease.FreeUpPreviewFragmentSubcomponent.Factory get(
            ) {
          return new FreeUpPreviewFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeUpPathPickerFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_FreeUpPathPickerFragment$app_chinaRelease.FreeUpPathPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_FreeUpPathPickerFragment$app_chinaRelease.FreeUpPathPickerFragmentSubcomponent.Factory get(
            ) {
          return new FreeUpPathPickerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeUpSortDialogFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_FreeUpSortDialogFragment$app_chinaRelease.FreeUpSortDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_FreeUpSortDialogFragment$app_chinaRelease.FreeUpSortDialogFragmentSubcomponent.Factory get(
            ) {
          return new FreeUpSortDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeUpCompleteFragmentSubcomponentFactoryProvider = new javax.inject.Provider<FragmentModule_FreeUpCompleteFragment$app_chinaRelease.FreeUpCompleteFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_FreeUpCompleteFragment$app_chinaRelease.FreeUpCompleteFragmentSubcomponent.Factory get(
            ) {
          return new FreeUpCompleteFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Services get subcomponent factories the same way as activities and fragments. As with the
      // others, each get() call returns a new factory rather than a shared one.
      this.downloadServiceSubcomponentFactoryProvider = new javax.inject.Provider<ServiceModule_DownloadService.DownloadServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_DownloadService.DownloadServiceSubcomponent.Factory get() {
          return new DownloadServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.connectivityServiceSubcomponentFactoryProvider = new javax.inject.Provider<ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent.Factory get() {
          return new ConnectivityServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.listLocalItemJobServiceSubcomponentFactoryProvider = new javax.inject.Provider<ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent.Factory get(
            ) {
          return new ListLocalItemJobServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.backupCheckJobServiceSubcomponentFactoryProvider = new javax.inject.Provider<ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent.Factory get(
            ) {
          return new BackupCheckJobServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginServiceSubcomponentFactoryProvider = new javax.inject.Provider<ServiceModule_LoginService.LoginServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_LoginService.LoginServiceSubcomponent.Factory get() {
          return new LoginServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeUpSpaceServiceSubcomponentFactoryProvider = new javax.inject.Provider<ServiceModule_FreeUpSpaceService.FreeUpSpaceServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_FreeUpSpaceService.FreeUpSpaceServiceSubcomponent.Factory get() {
          return new FreeUpSpaceServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // This binding is made through GlideBuilderModule rather than through an activity, fragment,
      // service or receiver module. It is still wired exactly like the others: the factory is
      // built on each get() and is given this component.
      this.syHttpGlideModuleSubcomponentFactoryProvider = new javax.inject.Provider<GlideBuilderModule_SyHttpGlideModule.SyHttpGlideModuleSubcomponent.Factory>() {
        @Override
        public GlideBuilderModule_SyHttpGlideModule.SyHttpGlideModuleSubcomponent.Factory get() {
          return new SyHttpGlideModuleSubcomponentFactory(appComponentImpl);
        }
      };
      // Both widget receivers below are bound through BroadcastReceiverModule. This is a different
      // module type from the certificate receiver binding above.
      this.throwbacksWidgetReceiverSubcomponentFactoryProvider = new javax.inject.Provider<BroadcastReceiverModule_ThrowbacksWidgetReceiver.ThrowbacksWidgetReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiverModule_ThrowbacksWidgetReceiver.ThrowbacksWidgetReceiverSubcomponent.Factory get(
            ) {
          return new ThrowbacksWidgetReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      this.albumsWidgetReceiverSubcomponentFactoryProvider = new javax.inject.Provider<BroadcastReceiverModule_AlbumsWidgetReceiver.AlbumsWidgetReceiverSubcomponent.Factory>() {
        @Override
        public BroadcastReceiverModule_AlbumsWidgetReceiver.AlbumsWidgetReceiverSubcomponent.Factory get(
            ) {
          return new AlbumsWidgetReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      // View holders get subcomponent factories too. Because get() allocates a new factory on
      // every call, code that fetches the factory once per bound view holder creates one factory
      // per holder.
      this.lightboxViewHolderSubcomponentFactoryProvider = new javax.inject.Provider<ViewHolderModule_LightboxViewHolder.LightboxViewHolderSubcomponent.Factory>() {
        @Override
        public ViewHolderModule_LightboxViewHolder.LightboxViewHolderSubcomponent.Factory get() {
          return new LightboxViewHolderSubcomponentFactory(appComponentImpl);
        }
      };
      this.lightboxVideoViewHolderSubcomponentFactoryProvider = new javax.inject.Provider<ViewHolderModule_LightboxVideoViewHolder.LightboxVideoViewHolderSubcomponent.Factory>() {
        @Override
        public ViewHolderModule_LightboxVideoViewHolder.LightboxVideoViewHolderSubcomponent.Factory get(
            ) {
          return new LightboxVideoViewHolderSubcomponentFactory(appComponentImpl);
        }
      };
      this.lightbox360ViewHolderSubcomponentFactoryProvider = new javax.inject.Provider<ViewHolderModule_Lightbox360ViewHolder.Lightbox360ViewHolderSubcomponent.Factory>() {
        @Override
        public ViewHolderModule_Lightbox360ViewHolder.Lightbox360ViewHolderSubcomponent.Factory get(
            ) {
          return new Lightbox360ViewHolderSubcomponentFactory(appComponentImpl);
        }
      };
      this.lightboxSimilarViewHolderSubcomponentFactoryProvider = new javax.inject.Provider<ViewHolderModule_LightboxSimilarViewHolder.LightboxSimilarViewHolderSubcomponent.Factory>() {
        @Override
        public ViewHolderModule_LightboxSimilarViewHolder.LightboxSimilarViewHolderSubcomponent.Factory get(
            ) {
          return new LightboxSimilarViewHolderSubcomponentFactory(appComponentImpl);
        }
      };
    }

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
      settingSideMenuManagerProvider = DoubleCheck.provider(SettingSideMenuManager_Factory.create(connectionManagerProvider::get));
      provideLanguageSharedPreferencesProvider = DoubleCheck.provider(NetModule_ProvideLanguageSharedPreferencesFactory.create(module,
          (Provider) applicationProvider));
      // This is the first of five BoxStoreHelper bindings: general, upload, edit record,
      // download record and logout record. Each is wrapped in DoubleCheck, so all consumers
      // of one kind share a single helper. Swapping two of them still type-checks.
      Provider boxStoreProvider = provideBoxStoreHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideBoxStoreHelperFactory.create(module1,
          (Provider) applicationProvider));
      dbRepairPreferenceManagerProvider = DoubleCheck.provider((Provider<DbRepairPreferenceManager>) () -> new DbRepairPreferenceManager(applicationProvider.get()));
      dbRepairDrillRunnerProvider = DoubleCheck.provider((Provider<DbRepairDrillRunner>) () -> new DbRepairDrillRunner(provideBoxStoreHelperProvider.get(), dbRepairPreferenceManagerProvider.get()));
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
      this.privacySettingsViewModelProvider = PrivacySettingsViewModel_Factory.create(sharingManagerProvider);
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
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(48).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(PhotoChooserViewModel.class, (Provider) photoChooserViewModelProvider).put(TimelineViewModel.class, (Provider) timelineViewModelProvider).put(AlbumViewModel.class, (Provider) albumViewModelProvider).put(AddToAlbumViewModel.class, (Provider) addToAlbumViewModelProvider).put(PersonViewModel.class, (Provider) personViewModelProvider).put(RenamePersonViewModel.class, (Provider) renamePersonViewModelProvider).put(ConfirmFaceViewModel.class, (Provider) confirmFaceViewModelProvider).put(SmartAlbumViewModel.class, (Provider) smartAlbumViewModelProvider).put(SmartAlbumGridViewModel.class, (Provider) smartAlbumGridViewModelProvider).put(SmartAlbumContentViewModel.class, (Provider) smartAlbumContentViewModelProvider).put(MapViewViewModel.class, (Provider) mapViewViewModelProvider).put(MoreTabViewModel.class, (Provider) moreTabViewModelProvider).put(OutOfSyncChangesViewModel.class, (Provider) outOfSyncChangesViewModelProvider).put(FreeUpSpaceViewModel.class, (Provider) freeUpSpaceViewModelProvider).put(UploadPhotoPickerViewModel.class, (Provider) uploadPhotoPickerViewModelProvider).put(PreviewLightboxViewModel.class, (Provider) previewLightboxViewModelProvider).put(UploadQueueViewModel.class, (Provider) uploadQueueViewModelProvider).put(PBStatusViewModel.class, (Provider) pBStatusViewModelProvider).put(PBChooseSourceViewModel.class, (Provider) pBChooseSourceViewModelProvider).put(PBInitializeViewModel.class, (Provider) pBInitializeViewModelProvider).put(SkippedFileListViewModel.class, (Provider) skippedFileListViewModelProvider).put(LightboxViewModel.class, (Provider) lightboxViewModelProvider).put(GridViewViewModel.class, (Provider) gridViewViewModelProvider).put(FolderViewModel.class, (Provider) folderViewModelProvider).put(AlbumContentViewModel.class, (Provider) albumContentViewModelProvider).put(ConditionInfoViewModel.class, (Provider) conditionInfoViewModelProvider).put(PhotoInfoViewModel.class, (Provider) photoInfoViewModelProvider).put(PublicShareViewModel.class, (Provider) publicShareViewModelProvider).put(PrivacySettingsViewModel.class, (Provider) privacySettingsViewModelProvider).put(PhotoRequestViewModel.class, (Provider) photoRequestViewModelProvider).put(InviteeListViewModel.class, (Provider) inviteeListViewModelProvider).put(MemberListViewModel.class, (Provider) memberListViewModelProvider).put(AccountPermissionViewModel.class, (Provider) accountPermissionViewModelProvider).put(InviteUsersViewModel.class, (Provider) inviteUsersViewModelProvider).put(ShareTabViewModel.class, (Provider) shareTabViewModelProvider).put(EditTagViewModel.class, (Provider) editTagViewModelProvider).put(WizardViewModel.class, (Provider) wizardViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(BackupDestViewModel.class, (Provider) backupDestViewModelProvider).put(EditorViewModel.class, (Provider) editorViewModelProvider).put(EditDateViewModel.class, (Provider) editDateViewModelProvider).put(ThrowbacksConfigurationViewModel.class, (Provider) throwbacksConfigurationViewModelProvider).put(AlbumConfigurationViewModel.class, (Provider) albumConfigurationViewModelProvider).put(AlbumPeopleChooserViewModel.class, (Provider) albumPeopleChooserViewModelProvider).put(AlbumChooserViewModel.class, (Provider) albumChooserViewModelProvider).put(DeleteViewModel.class, (Provider) deleteViewModelProvider).build();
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
}
