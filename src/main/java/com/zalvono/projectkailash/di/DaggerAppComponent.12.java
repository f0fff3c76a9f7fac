package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.download.DownloadService;
import com.zalvono.projectkailash.download.DownloadService_MembersInjector;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.dateeditor.EditDateSheet;
import com.zalvono.projectkailash.ui.dateeditor.EditDateSheet_MembersInjector;
import com.zalvono.projectkailash.ui.editor.EditorActivity;
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity;
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.photorequest.EditPhotoRequestActivity;
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity;
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity_MembersInjector;
import com.zalvono.projectkailash.ui.tageditor.TagAdapter;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger wiring that injects several activities, a bottom sheet and a service. Each nested Factory
 * holds only the app-level component. Each nested SubcomponentImpl is built once per injected
 * object and reads shared bindings from that component.
 */
public final class DaggerAppComponent {
  /**
   * Per-activity injection for FolderChooserActivity. Beyond the shared base-activity fields, it
   * also fills the activity's mAdapter.
   */
  private static final class FolderChooserActivitySubcomponentImpl implements ActivityBindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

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

}
