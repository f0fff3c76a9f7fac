package com.zalvono.projectkailash.di;

import com.google.common.collect.ImmutableMap;
import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserActivity;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationActivity;
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserActivity;
import com.zalvono.projectkailash.appwidget.common.FrameStyleChooserActivity;
import com.zalvono.projectkailash.appwidget.throwbacks.ThrowbacksWidgetReceiver;
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationActivity;
import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService;
import com.zalvono.projectkailash.datasource.network.SyHttpGlideModule;
import com.zalvono.projectkailash.datasource.network.relay.ConnectivityService;
import com.zalvono.projectkailash.download.DownloadService;
import com.zalvono.projectkailash.freeupspace.FreeUpCompleteFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpEasyModeFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpPathPickerFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpPreviewFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpSortDialogFragment;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceActivity;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceService;
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService;
import com.zalvono.projectkailash.photobackup.ui.BackupDestActivity;
import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog;
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceActivity;
import com.zalvono.projectkailash.photobackup.ui.PBInitializeActivity;
import com.zalvono.projectkailash.photobackup.ui.PBProgressFragment;
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity;
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListActivity;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupActivity;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupEntryActivity;
import com.zalvono.projectkailash.photobackup.ui.SleepBackupPromoteSheet;
import com.zalvono.projectkailash.receiver.CertificateEventReceiver;
import com.zalvono.projectkailash.ui.BaseActivity;
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity;
import com.zalvono.projectkailash.ui.album.AddToAlbumFragment;
import com.zalvono.projectkailash.ui.album.AlbumContentActivity;
import com.zalvono.projectkailash.ui.album.AlbumFragment;
import com.zalvono.projectkailash.ui.album.ConditionInfoActivity;
import com.zalvono.projectkailash.ui.album.MemberListActivity;
import com.zalvono.projectkailash.ui.dateeditor.EditDateSheet;
import com.zalvono.projectkailash.ui.delete.DeleteActivity;
import com.zalvono.projectkailash.ui.editor.EditorActivity;
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity;
import com.zalvono.projectkailash.ui.folder.FolderContentActivity;
import com.zalvono.projectkailash.ui.folder.FolderFragment;
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity;
import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter;
import com.zalvono.projectkailash.ui.lightbox.Photo360Activity;
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoActivity;
import com.zalvono.projectkailash.ui.lightbox.Video360Activity;
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity;
import com.zalvono.projectkailash.ui.lightbox.settings.LightboxSettingsActivity;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.GalleryAdapter;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity;
import com.zalvono.projectkailash.ui.login.LoginActivity;
import com.zalvono.projectkailash.ui.main.AlbumOwnerChangedDialog;
import com.zalvono.projectkailash.ui.main.CertificateManageActivity;
import com.zalvono.projectkailash.ui.main.DeletionSettingsDialog;
import com.zalvono.projectkailash.ui.main.HomeFragment;
import com.zalvono.projectkailash.ui.main.MainActivity;
import com.zalvono.projectkailash.ui.main.PromoteSimilarDialog;
import com.zalvono.projectkailash.ui.more.MoreTabFragment;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesActivity;
import com.zalvono.projectkailash.ui.photochooser.ChooseSourceFragment;
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity;
import com.zalvono.projectkailash.ui.photorequest.EditPhotoRequestActivity;
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment;
import com.zalvono.projectkailash.ui.publicshare.AccountPermissionActivity;
import com.zalvono.projectkailash.ui.publicshare.InviteUsersActivity;
import com.zalvono.projectkailash.ui.publicshare.InviteeListActivity;
import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity;
import com.zalvono.projectkailash.ui.search.SearchActivity;
import com.zalvono.projectkailash.ui.settings.AlbumSortSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PhotoSortSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PrefCacheFragment;
import com.zalvono.projectkailash.ui.settings.PrefDeletionSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PrefDeveloperModeFragment;
import com.zalvono.projectkailash.ui.settings.PrefGeneralSettingsFragment;
import com.zalvono.projectkailash.ui.settings.PrefGenerateThumbnailFragment;
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity;
import com.zalvono.projectkailash.ui.settings.PrefShareAnalyticsFragment;
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment;
import com.zalvono.projectkailash.ui.shareext.ChooseUploadDestFragment;
import com.zalvono.projectkailash.ui.shareext.DestinationShortcutFragment;
import com.zalvono.projectkailash.ui.sharetab.ShareTabFragment;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceActivity;
import com.zalvono.projectkailash.ui.smartalbum.MergePeopleDialogFragment;
import com.zalvono.projectkailash.ui.smartalbum.PersonActivity;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumActivity;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridFragment;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewFragment;
import com.zalvono.projectkailash.ui.splash.SplashActivity;
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity;
import com.zalvono.projectkailash.ui.timeline.TimelineFragment;
import com.zalvono.projectkailash.ui.wizard.WizardActivity;
import com.zalvono.projectkailash.upload.LoginService;
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity;
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity;
import com.zalvono.projectkailash.util.sharing.SharingProvider;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holder for the application's component. Its nested implementation keeps one subcomponent factory
 * provider per injectable Android class and exposes them all as a single map keyed by class.
 */
public final class DaggerAppComponent {
  /**
   * Private, static and final, so code outside DaggerAppComponent reaches this type only through
   * the AppComponent interface it implements.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * These provider fields are not final and start out null. Every field the map method reads
     * must be assigned before that method runs, because ImmutableMap rejects a null value with a
     * NullPointerException at put. Each field is typed with the concrete Factory of its own
     * subcomponent, which is why the map method has to cast it.
     */
    private Provider<ActivityBindingModule_BaseActivity.BaseActivitySubcomponent.Factory>
        baseActivitySubcomponentFactoryProvider;

    /**
     * CertificateManageActivity has its own factory. Map lookup goes by Class equality, so one
     * activity is never served by another activity's entry, and none falls back to the
     * BaseActivity entry.
     */
    private Provider<ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent.Factory>
        certificateManageActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent.Factory>
        albumContentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent.Factory>
        conditionInfoActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent.Factory>
        addToAlbumActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent.Factory>
        confirmFaceActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent.Factory>
        accountPermissionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent.Factory>
        backupDestActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent.Factory>
        albumConfigurationActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AlbumPeopleChooserActivity.AlbumPeopleChooserActivitySubcomponent.Factory>
        albumPeopleChooserActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent.Factory>
        albumChooserActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent.Factory>
        deleteActivitySubcomponentFactoryProvider;

    /**
     * Receiver factories come from two differently named modules, this one and
     * BroadcastReceiverModule below. Both feed the same map, so a receiver class may be bound in
     * only one of them, or build() fails on the duplicate key.
     */
    private Provider<BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent.Factory>
        certificateEventReceiverSubcomponentFactoryProvider;

    /**
     * The fragment modules carry the $app_chinaRelease suffix in their names. The map key is the
     * fragment class itself, so the suffix plays no part in lookup.
     */
    private Provider<FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent.Factory>
        addToAlbumFragmentSubcomponentFactoryProvider;

    /**
     * The module is named for AddToDefaultFolderFragment, but its subcomponent serves
     * DestinationShortcutFragment. DestinationShortcutFragment.class is the key this provider is
     * stored under, so lookups by that class find it whatever the module is called.
     */
    private Provider<FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent.Factory>
        destinationShortcutFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_AlbumFragment$app_chinaRelease.AlbumFragmentSubcomponent.Factory>
        albumFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent.Factory>
        chooseUploadDestFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent.Factory>
        chooseSourceFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease.AlbumOwnerChangedDialogSubcomponent.Factory>
        albumOwnerChangedDialogSubcomponentFactoryProvider;

    private Provider<FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent.Factory>
        batteryOptimizationInfoDialogSubcomponentFactoryProvider;

    /**
     * The same split applies here. The module name ends in Dialog, while the subcomponent and the
     * map key are AlbumSortSettingsFragment.
     */
    private Provider<FragmentModule_AlbumSortSettingsDialog$app_chinaRelease.AlbumSortSettingsFragmentSubcomponent.Factory>
        albumSortSettingsFragmentSubcomponentFactoryProvider;

    /**
     * Here the module and the key agree. DeletionSettingsDialog is a separate key from
     * PrefDeletionSettingsFragment, and each keeps its own factory.
     */
    private Provider<FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent.Factory>
        deletionSettingsDialogSubcomponentFactoryProvider;

    /**
     * Services are keyed the same way as activities. DownloadService, ConnectivityService and
     * BackupCheckJobService each need their own entry, because the map has no shared fallback key.
     */
    private Provider<ServiceModule_DownloadService.DownloadServiceSubcomponent.Factory>
        downloadServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent.Factory>
        connectivityServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent.Factory>
        backupCheckJobServiceSubcomponentFactoryProvider;

    /**
     * Widget receivers sit in the same map as the activities and fragments. A class bound here and
     * in any other module would make build() throw on the repeated key.
     */
    private Provider<BroadcastReceiverModule_AlbumsWidgetReceiver.AlbumsWidgetReceiverSubcomponent.Factory>
        albumsWidgetReceiverSubcomponentFactoryProvider;

    // Maps each injectable activity, fragment, service, receiver and view holder class
    // to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 103 equals the number of put calls below. Adding an entry without
      // raising the number only makes the builder grow its storage; the map is still correct.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              103)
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

  }
}
