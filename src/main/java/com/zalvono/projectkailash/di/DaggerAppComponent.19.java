package com.zalvono.projectkailash.di;

import android.app.Application;
import com.zalvono.projectkailash.datasource.database.DatabaseModule;
import com.zalvono.projectkailash.datasource.network.NetModule;

import javax.inject.Provider;

/**
 * Holds the component implementation as a private nested class, so the binding fields below can
 * only be reached from within this file.
 */
public final class DaggerAppComponent {
  /**
   * Because this class is a static nested class, its instances hold no reference to an enclosing
   * DaggerAppComponent. The only component state a subcomponent factory receives is the instance
   * passed to it through appComponentImpl.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * These fields are not final because they are assigned in initialize rather than where they
     * are declared. Creating a provider does not create its factory: the factory object is built
     * only when get() is called, so an unused binding costs just the one provider object.
     */
    private Provider<ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent.Factory> accountPermissionActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent.Factory> addToAlbumActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent.Factory> addToAlbumFragmentSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent.Factory> albumChooserActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent.Factory> albumConfigurationActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent.Factory> albumContentActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_AlbumFragment$app_chinaRelease.AlbumFragmentSubcomponent.Factory> albumFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease.AlbumOwnerChangedDialogSubcomponent.Factory> albumOwnerChangedDialogSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_AlbumPeopleChooserActivity.AlbumPeopleChooserActivitySubcomponent.Factory> albumPeopleChooserActivitySubcomponentFactoryProvider;
    /**
     * The field name follows the AlbumSortSettingsFragment subcomponent, while its module type is
     * named AlbumSortSettingsDialog.
     */
    private Provider<FragmentModule_AlbumSortSettingsDialog$app_chinaRelease.AlbumSortSettingsFragmentSubcomponent.Factory> albumSortSettingsFragmentSubcomponentFactoryProvider;
    private Provider<BroadcastReceiverModule_AlbumsWidgetReceiver.AlbumsWidgetReceiverSubcomponent.Factory> albumsWidgetReceiverSubcomponentFactoryProvider;
    private Provider<ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent.Factory> backupCheckJobServiceSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent.Factory> backupDestActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent.Factory> batteryOptimizationInfoDialogSubcomponentFactoryProvider;
    private Provider<BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent.Factory> certificateEventReceiverSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent.Factory> certificateManageActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent.Factory> chooseSourceFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent.Factory> chooseUploadDestFragmentSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent.Factory> conditionInfoActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent.Factory> confirmFaceActivitySubcomponentFactoryProvider;
    private Provider<ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent.Factory> connectivityServiceSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent.Factory> deleteActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent.Factory> deletionSettingsDialogSubcomponentFactoryProvider;
    /**
     * Like its neighbours, this field takes the subcomponent's name, DestinationShortcutFragment,
     * and not the name of its module type, AddToDefaultFolderFragment.
     */
    private Provider<FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent.Factory> destinationShortcutFragmentSubcomponentFactoryProvider;
    private Provider<ServiceModule_DownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;
    /**
     * This alias is set by a field initializer, so it already refers to this instance before any
     * constructor body or method runs. The providers below read it only when get() is called, so
     * they never pass null to a factory.
     */
    private final AppComponentImpl appComponentImpl = this;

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
  }
}
