/*
 * Registers each listed fragment type with Dagger's Android injection, so that each one gets its
 * own generated subcomponent and injector factory. Dagger's annotation processor reads each
 * abstract method's return type, emits a subcomponent for it, and binds that subcomponent's
 * factory into a map keyed by the class. At runtime, a fragment's injection call looks up its
 * exact class in that map. The @FragmentScoped annotation on each method scopes its subcomponent,
 * so bindings marked @FragmentScoped are created once per injected fragment instance. The methods
 * are never called, and their order carries no meaning.
 */
package com.zalvono.projectkailash.di

import com.zalvono.projectkailash.ui.devmode.DebuggerActivity
import com.zalvono.projectkailash.freeupspace.FreeUpCompleteFragment
import com.zalvono.projectkailash.freeupspace.FreeUpEasyModeFragment
import com.zalvono.projectkailash.freeupspace.FreeUpPathPickerFragment
import com.zalvono.projectkailash.freeupspace.FreeUpPreviewFragment
import com.zalvono.projectkailash.freeupspace.FreeUpSortDialogFragment
import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog
import com.zalvono.projectkailash.photobackup.ui.PBProgressFragment
import com.zalvono.projectkailash.photobackup.ui.SleepBackupPromoteSheet
import com.zalvono.projectkailash.ui.album.AddToAlbumFragment
import com.zalvono.projectkailash.ui.album.AlbumFragment
import com.zalvono.projectkailash.ui.dateeditor.EditDateSheet
import com.zalvono.projectkailash.ui.folder.FolderFragment
import com.zalvono.projectkailash.ui.main.AlbumOwnerChangedDialog
import com.zalvono.projectkailash.ui.main.DeletionSettingsDialog
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.PromoteSimilarDialog
import com.zalvono.projectkailash.ui.more.MoreTabFragment
import com.zalvono.projectkailash.ui.photochooser.ChooseSourceFragment
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.ui.settings.AlbumSortSettingsFragment
import com.zalvono.projectkailash.ui.settings.PhotoSortSettingsFragment
import com.zalvono.projectkailash.ui.settings.PrefCacheFragment
import com.zalvono.projectkailash.ui.settings.PrefDeletionSettingsFragment
import com.zalvono.projectkailash.ui.settings.PrefDeveloperModeFragment
import com.zalvono.projectkailash.ui.settings.PrefGeneralSettingsFragment
import com.zalvono.projectkailash.ui.settings.PrefGenerateThumbnailFragment
import com.zalvono.projectkailash.ui.settings.PrefShareAnalyticsFragment
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment
import com.zalvono.projectkailash.ui.shareext.ChooseUploadDestFragment
import com.zalvono.projectkailash.ui.shareext.DestinationShortcutFragment
import com.zalvono.projectkailash.ui.sharetab.ShareTabFragment
import com.zalvono.projectkailash.ui.smartalbum.MergePeopleDialogFragment
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridFragment
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewFragment
import com.zalvono.projectkailash.ui.timeline.TimelineFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The methods are only read by the annotation processor, so without this suppression each one
 * would be reported as unused.
 */
@Suppress("unused")
@Module
internal abstract class FragmentModule {
    /**
     * Only the return type matters for the binding, so the method name can differ from the type it
     * returns, as it does here.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun promoteConceptAlbumDialog(): PromoteSimilarDialog

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun deletionSettingsDialog(): DeletionSettingsDialog

    /**
     * A bound type must appear in just one such method across the whole graph, because a second
     * binding for the same class key fails the build.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun freeUpCompleteFragment(): FreeUpCompleteFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun freeUpEasyModeFragment(): FreeUpEasyModeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun freeUpPathPickerFragment(): FreeUpPathPickerFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun freeUpPreviewFragment(): FreeUpPreviewFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun freeUpSortDialogFragment(): FreeUpSortDialogFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun mapViewFragment(): MapViewFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun moreTabFragment(): MoreTabFragment

    /**
     * Lookup uses the exact runtime class, so a subclass of HomeFragment that is not listed here
     * would find no injector, and its injection would fail at runtime.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun homeFragment(): HomeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun timelineFragment(): TimelineFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun addToAlbumFragment(): AddToAlbumFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun albumFragment(): AlbumFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun albumOwnerChangedDialog(): AlbumOwnerChangedDialog

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun photoSortSettingsDialog(): PhotoSortSettingsFragment


    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun albumSortSettingsDialog(): AlbumSortSettingsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun chooseSourceFragment(): ChooseSourceFragment

    /**
     * Each generated subcomponent is a child of whichever component installs this module, so a
     * fragment's injector can reach that parent's bindings.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun shareTabFragment(): ShareTabFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun smartAlbumGridFragment(): SmartAlbumGridFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun folderFragment(): FolderFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun setRatingsFragment(): SetRatingsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun chooseUploadDestFragment(): ChooseUploadDestFragment

    /**
     * The injector here is keyed by DestinationShortcutFragment, whatever the method is called.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun addToDefaultFolderFragment(): DestinationShortcutFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun prefShareAnalyticsFragment(): PrefShareAnalyticsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun pbProgressFragment(): PBProgressFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun batteryOptimizationInfoDialog(): BatteryOptimizationInfoDialog

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun mergePeopleDialogFragment(): MergePeopleDialogFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun prefCacheFragment(): PrefCacheFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun prefGeneralSettingsFragment(): PrefGeneralSettingsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun prefGenerateThumbnailFragment(): PrefGenerateThumbnailFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun sleepBackupPromoteSheet(): SleepBackupPromoteSheet

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun prefDeveloperModeFragment(): PrefDeveloperModeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun notificationPromoteDialogFragment(): NotificationPromoteDialogFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun editDateSheet(): EditDateSheet

    /**
     * This method has public visibility, unlike the rest, and Dagger generates the same kind of
     * binding either way.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun prefDeletionSettingsFragment(): PrefDeletionSettingsFragment

    /**
     * A nested class is bound like a top-level one: the key is DebuggerActivity.DebuggerFragment
     * itself, not the enclosing activity.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun debuggerFragment(): DebuggerActivity.DebuggerFragment
}
