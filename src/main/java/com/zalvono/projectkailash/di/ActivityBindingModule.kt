/*
 * Declares, for each listed activity, a Dagger subcomponent that dagger.android uses to inject it.
 * Every abstract method carries @ContributesAndroidInjector, which at compile time generates a
 * subcomponent and binds its factory into a map keyed by the activity class. AppComponent lists
 * this module, so those subcomponents become children of the application graph and see its
 * singleton bindings. At runtime AndroidInjection looks up the activity's class in that map. The
 * @ActivityScoped mark scopes each generated subcomponent, so bindings with that scope live once
 * per activity instance.
 */
package com.zalvono.projectkailash.di

import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserActivity
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationActivity
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserActivity
import com.zalvono.projectkailash.appwidget.common.FrameStyleChooserActivity
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationActivity
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceActivity
import com.zalvono.projectkailash.photobackup.ui.BackupDestActivity
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceActivity
import com.zalvono.projectkailash.photobackup.ui.PBInitializeActivity
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListActivity
import com.zalvono.projectkailash.photobackup.ui.SleepBackupActivity
import com.zalvono.projectkailash.photobackup.ui.SleepBackupEntryActivity
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity
import com.zalvono.projectkailash.ui.album.AlbumContentActivity
import com.zalvono.projectkailash.ui.album.ConditionInfoActivity
import com.zalvono.projectkailash.ui.album.MemberListActivity
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.editor.EditorActivity
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity
import com.zalvono.projectkailash.ui.folder.FolderContentActivity
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.lightbox.Photo360Activity
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoActivity
import com.zalvono.projectkailash.ui.lightbox.Video360Activity
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity
import com.zalvono.projectkailash.ui.lightbox.settings.LightboxSettingsActivity
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.ui.main.CertificateManageActivity
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesActivity
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity
import com.zalvono.projectkailash.ui.photorequest.EditPhotoRequestActivity
import com.zalvono.projectkailash.ui.publicshare.AccountPermissionActivity
import com.zalvono.projectkailash.ui.publicshare.InviteUsersActivity
import com.zalvono.projectkailash.ui.publicshare.InviteeListActivity
import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity
import com.zalvono.projectkailash.ui.search.SearchActivity
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceActivity
import com.zalvono.projectkailash.ui.smartalbum.PersonActivity
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumActivity
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity
import com.zalvono.projectkailash.ui.splash.SplashActivity
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity
import com.zalvono.projectkailash.ui.wizard.WizardActivity
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract and never instantiated; Dagger only reads its annotations during compilation. The order
 * of methods and the region comments have no effect on the generated code.
 */
@Module
abstract class ActivityBindingModule {

    // region General
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun splashActivity(): SplashActivity

    /**
     * These methods are never called; the return type is the map key, and the method name only
     * feeds the generated subcomponent's class name.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun loginActivity(): LoginActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun wizardActivity(): WizardActivity

    /**
     * Empty parentheses equal the default: no modules are installed in the subcomponent, so the
     * activity sees only what the parent graph provides. Listing modules there would add
     * activity-only bindings.
     */
    @ActivityScoped
    @ContributesAndroidInjector()
    abstract fun mainActivity(): MainActivity

    /**
     * dagger.android matches on the runtime class of the instance being injected, so this entry
     * serves only objects whose class is exactly BaseActivity; each subclass needs its own entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector()
    abstract fun baseActivity(): BaseActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun lightboxActivity(): LightboxActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun lightboxSettingsActivity(): LightboxSettingsActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun photoInfoActivity(): PhotoInfoActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun photo360Activity(): Photo360Activity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun video360Activity(): Video360Activity

    /**
     * The method name starts with a capital letter and equals its return type; that is legal, and
     * renaming it changes only the generated subcomponent's name, not which activity is injected.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun FolderContentActivity(): FolderContentActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun editorActivity(): EditorActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun certificateManageActivity(): CertificateManageActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun searchActivity(): SearchActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun similarGridViewActivity(): SimilarGridViewActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun prefSettingsActivity(): PrefSettingsActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun freeUpSpaceActivity(): FreeUpSpaceActivity
    // endregion

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun albumContentActivity(): AlbumContentActivity

    // region Photo Chooser
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun photoChooserActivity(): PhotoChooserActivity

    /**
     * The name differs from the returned type; injection is for PreviewLightboxActivity, because
     * the return type alone decides the key.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun uploadLargeViewActivity(): PreviewLightboxActivity
    // endregion

    // region Album
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun addToAlbumActivity(): AddToAlbumActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun conditionInfoActivity(): ConditionInfoActivity
    // endregion

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun memberListActivity(): MemberListActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun deleteActivity(): DeleteActivity

    // region Folder Chooser
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun folderChooserActivity(): FolderChooserActivity
    // endregion

    // region Photo Request
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun editPhotoRequestActivity(): EditPhotoRequestActivity
    // endregion

    // region Tag Editor
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun editTagActivity(): EditTagActivity
    // endregion

    // region Photobackup
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun pbInitializeActivity(): PBInitializeActivity

    /**
     * Each activity class may appear in at most one entry across all modules in AppComponent; a
     * second entry for the same class is a duplicate map key, and Dagger rejects it at compile
     * time.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun pbChooseSourceActivity(): PBChooseSourceActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun backupDestActivity(): BackupDestActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun pbStatusActivity(): PBStatusActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun skippedFileListActivity(): SkippedFileListActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun sleepBackupEntryActivity(): SleepBackupEntryActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun sleepBackupActivity(): SleepBackupActivity
    // endregion

    // region Public Share
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun publicShareActivity(): PublicShareActivity

    /**
     * Removing an entry while the activity still calls AndroidInjection.inject makes that call
     * throw at runtime, because no injector factory is found for the class; the build itself still
     * succeeds.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun accountPermissionActivity(): AccountPermissionActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun inviteUsersActivity(): InviteUsersActivity

    // endregion

    // region Smart Album
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun smartAlbumActivity(): SmartAlbumActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun smartAlbumContentActivity(): SmartAlbumContentActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun renamePersonActivity(): RenamePersonActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun personActivity(): PersonActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun confirmFaceActivity(): ConfirmFaceActivity
    // endregion

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun inviteeListActivity(): InviteeListActivity


    // region Photo Upload
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun uploadQueueActivity(): UploadQueueActivity

    /**
     * A new activity needs a method in this shape here; it must also be declared to the Android
     * framework as usual, which this module does not do.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun uploadPhotoPickerActivity(): UploadPhotoPickerActivity

    // region out of sync changes
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun outOfSyncChangesActivity(): OutOfSyncChangesActivity

    // widgets
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun frameStyleChooserActivity(): FrameStyleChooserActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun albumConfigurationActivity(): AlbumConfigurationActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun albumChooserActivity(): AlbumChooserActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun albumPeopleChooserActivity(): AlbumPeopleChooserActivity

    /**
     * Widget configuration activities are injected the same way as the others; an entry here
     * injects nothing until the activity itself asks dagger.android to inject it.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun throwbacksConfigurationActivity(): ThrowbacksConfigurationActivity
}
