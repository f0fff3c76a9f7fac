/*
 * Registers, for Dagger, one ViewModelProvider.Factory binding and a set of ViewModel bindings
 * gathered into a single map. Each @IntoMap method adds one entry whose key is the class named in
 * its @ViewModelKey and whose value builds the parameter type. Dagger generates both a Map of
 * instances and a Map of Providers from these entries, so anything that injects that map, such as
 * a factory, can look up a requested class and create the instance on demand. Nothing here runs at
 * app time; the methods are read only while Dagger builds the graph.
 */
package com.zalvono.projectkailash.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserViewModel
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationViewModel
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserViewModel
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationViewModel
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceViewModel
import com.zalvono.projectkailash.photobackup.ui.BackupDestViewModel
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceViewModel
import com.zalvono.projectkailash.photobackup.ui.PBInitializeViewModel
import com.zalvono.projectkailash.photobackup.ui.PBStatusViewModel
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListViewModel
import com.zalvono.projectkailash.ui.album.AddToAlbumViewModel
import com.zalvono.projectkailash.ui.album.AlbumContentViewModel
import com.zalvono.projectkailash.ui.album.AlbumViewModel
import com.zalvono.projectkailash.ui.album.ConditionInfoViewModel
import com.zalvono.projectkailash.ui.album.MemberListViewModel
import com.zalvono.projectkailash.ui.dateeditor.EditDateViewModel
import com.zalvono.projectkailash.ui.delete.DeleteViewModel
import com.zalvono.projectkailash.ui.editor.EditorViewModel
import com.zalvono.projectkailash.ui.folder.FolderViewModel
import com.zalvono.projectkailash.ui.lightbox.LightboxViewModel
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoViewModel
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxViewModel
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.GridViewViewModel
import com.zalvono.projectkailash.ui.login.LoginViewModel
import com.zalvono.projectkailash.ui.main.MainViewModel
import com.zalvono.projectkailash.ui.more.MoreTabViewModel
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesViewModel
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserViewModel
import com.zalvono.projectkailash.ui.photorequest.PhotoRequestViewModel
import com.zalvono.projectkailash.ui.publicshare.AccountPermissionViewModel
import com.zalvono.projectkailash.ui.publicshare.InviteUsersViewModel
import com.zalvono.projectkailash.ui.publicshare.InviteeListViewModel
import com.zalvono.projectkailash.ui.publicshare.PrivacySettingsViewModel
import com.zalvono.projectkailash.ui.publicshare.PublicShareViewModel
import com.zalvono.projectkailash.ui.search.SearchViewModel
import com.zalvono.projectkailash.ui.sharetab.ShareTabViewModel
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceViewModel
import com.zalvono.projectkailash.ui.smartalbum.PersonViewModel
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonViewModel
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentViewModel
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridViewModel
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumViewModel
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewViewModel
import com.zalvono.projectkailash.ui.tageditor.EditTagViewModel
import com.zalvono.projectkailash.ui.timeline.TimelineViewModel
import com.zalvono.projectkailash.ui.wizard.WizardViewModel
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerViewModel
import com.zalvono.projectkailash.upload.queue.UploadQueueViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Takes effect only in a Dagger component that includes this module, directly or through another
 * included module. Left out, none of these bindings, nor the map, exist in that component.
 */
@Module
abstract class ViewModelModule {

    /**
     * Wherever a ViewModelProvider.Factory is injected, Dagger supplies the instance it builds for
     * MyViewModelFactory, so that type must itself be buildable by Dagger. A second binding for
     * ViewModelProvider.Factory in the same component fails at compile time as a duplicate
     * binding.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: MyViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    internal abstract fun loginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    internal abstract fun mainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UploadQueueViewModel::class)
    internal abstract fun uploadQueueViewModel(viewModel: UploadQueueViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UploadPhotoPickerViewModel::class)
    internal abstract fun uploadPhotoPickerViewModel(viewModel: UploadPhotoPickerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PreviewLightboxViewModel::class)
    internal abstract fun uploadLargeViewViewModel(viewModel: PreviewLightboxViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LightboxViewModel::class)
    internal abstract fun lightboxViewModel(viewModel: LightboxViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WizardViewModel::class)
    internal abstract fun wizardViewModel(viewModel: WizardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoInfoViewModel::class)
    internal abstract fun photoInfoViewModel(viewModel: PhotoInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GridViewViewModel::class)
    internal abstract fun gridViewViewModel(viewModel: GridViewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MoreTabViewModel::class)
    internal abstract fun moreTabViewModel(viewModel: MoreTabViewModel): ViewModel

    /**
     * The imports place this and the next three entries in the appwidget configuration packages.
     * They share the one map with the screen ViewModels, so their keys must not collide with any
     * other entry in the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ThrowbacksConfigurationViewModel::class)
    internal abstract fun throwbacksConfigurationViewModel(viewModel: ThrowbacksConfigurationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlbumChooserViewModel::class)
    internal abstract fun albumChooserViewModel(viewModel: AlbumChooserViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlbumConfigurationViewModel::class)
    internal abstract fun albumConfigurationViewModel(viewModel: AlbumConfigurationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlbumPeopleChooserViewModel::class)
    internal abstract fun albumPeopleChooserViewModel(viewModel: AlbumPeopleChooserViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    internal abstract fun searchViewModel(viewModel: SearchViewModel): ViewModel

    /**
     * Because the generated Provider map holds Providers rather than instances, a ViewModel's
     * dependencies are built only when its entry is asked for. Injecting the map alone does not
     * build them.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TimelineViewModel::class)
    internal abstract fun timelineViewModel(viewModel: TimelineViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlbumViewModel::class)
    internal abstract fun albumViewModel(viewModel: AlbumViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SmartAlbumViewModel::class)
    internal abstract fun smartAlbumViewModel(viewModel: SmartAlbumViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PersonViewModel::class)
    internal abstract fun personViewModel(viewModel: PersonViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RenamePersonViewModel::class)
    internal abstract fun renamePersonViewModel(viewModel: RenamePersonViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConfirmFaceViewModel::class)
    internal abstract fun confirmFaceViewModel(viewModel: ConfirmFaceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SmartAlbumGridViewModel::class)
    internal abstract fun smartAlbumGridViewModel(viewModel: SmartAlbumGridViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SmartAlbumContentViewModel::class)
    internal abstract fun smartAlbumContentViewModel(viewModel: SmartAlbumContentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FolderViewModel::class)
    internal abstract fun folderViewModel(viewModel: FolderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoRequestViewModel::class)
    internal abstract fun photoRequestViewModel(viewModel: PhotoRequestViewModel): ViewModel

    /**
     * No scope annotation appears on these bindings, so whether a Provider returns a fresh object
     * on each call depends only on how the bound class is declared. ViewModelProvider then keeps
     * whatever instance it receives in its owner's store.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PBChooseSourceViewModel::class)
    internal abstract fun pBChooseSourceViewModel(viewModel: PBChooseSourceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PBInitializeViewModel::class)
    internal abstract fun pBInitializeViewModel(viewModel: PBInitializeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FreeUpSpaceViewModel::class)
    internal abstract fun freeUpSpaceViewModel(viewModel: FreeUpSpaceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MapViewViewModel::class)
    internal abstract fun mapViewViewModel(viewModel: MapViewViewModel): ViewModel

    /**
     * The declared return type ViewModel is what puts each entry into the ViewModel-valued map.
     * Returning the concrete class instead would contribute to a separate map of that type, which
     * a lookup for ViewModel would not see.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PBStatusViewModel::class)
    internal abstract fun pBStatusViewModel(viewModel: PBStatusViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BackupDestViewModel::class)
    internal abstract fun backupDestViewModel(viewModel: BackupDestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OutOfSyncChangesViewModel::class)
    internal abstract fun outOfSyncChangesViewModel(viewModel: OutOfSyncChangesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SkippedFileListViewModel::class)
    internal abstract fun skippedFileListViewModel(viewModel: SkippedFileListViewModel): ViewModel

    /**
     * The entries from here through inviteUsersViewModel, apart from memberListViewModel, bind
     * classes from the publicshare package. Like the rest, each is reachable only through its own
     * class key, so a screen must request exactly that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PublicShareViewModel::class)
    internal abstract fun publicShareViewModel(viewModel: PublicShareViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PrivacySettingsViewModel::class)
    internal abstract fun privacySettingsViewModel(viewModel: PrivacySettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MemberListViewModel::class)
    internal abstract fun memberListViewModel(viewModel: MemberListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InviteeListViewModel::class)
    internal abstract fun inviteeListViewModel(viewModel: InviteeListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InviteUsersViewModel::class)
    internal abstract fun inviteUsersViewModel(viewModel: InviteUsersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditorViewModel::class)
    internal abstract fun editorViewModel(viewModel: EditorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoChooserViewModel::class)
    internal abstract fun photoChooserViewModel(viewModel: PhotoChooserViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddToAlbumViewModel::class)
    internal abstract fun addToAlbumViewModel(viewModel: AddToAlbumViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlbumContentViewModel::class)
    internal abstract fun albumContentViewModel(viewModel: AlbumContentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditDateViewModel::class)
    internal abstract fun editDateViewModel(viewModel: EditDateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditTagViewModel::class)
    internal abstract fun editTagViewModel(viewModel: EditTagViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConditionInfoViewModel::class)
    internal abstract fun conditionInfoViewModel(viewModel: ConditionInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeleteViewModel::class)
    internal abstract fun deleteViewModel(viewModel: DeleteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShareTabViewModel::class)
    internal abstract fun shareTabViewModel(viewModel: ShareTabViewModel): ViewModel

    /**
     * Last entry; the map does not depend on method order, so new bindings can go anywhere in the
     * class. Each bound class still needs its import above for both the key and the parameter
     * type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountPermissionViewModel::class)
    internal abstract fun accountPermissionViewModel(viewModel: AccountPermissionViewModel): ViewModel
}
