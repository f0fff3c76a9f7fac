/*
 * Builds FolderViewModel instances from nine providers: image and folder repositories,
 * preferences, sorting, lightbox position, selection mode, two loading-panel helpers and user
 * settings. create wraps the providers into a factory. get resolves each provider and hands the
 * values to newInstance, which calls the FolderViewModel constructor with them in the same order.
 * The factory keeps no state beyond the providers, so it can be asked repeatedly.
 */
package com.zalvono.projectkailash.ui.folder;

import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper;
import com.zalvono.projectkailash.util.LoadingPanelHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderViewModel_Factory implements Factory<FolderViewModel> {
  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<FolderRepository> folderRepoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  /**
   * Two providers share the type LoadingPanelHelper, so only their position tells them apart: the
   * first is passed as the image-panel helper and the second as the folder-panel helper. Swapping
   * them in the constructor or in create still compiles, but it mixes up the two panels.
   */
  private final Provider<LoadingPanelHelper> imageLoadingPanelHelperProvider;

  private final Provider<LoadingPanelHelper> folderLoadingPanelHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public FolderViewModel_Factory(Provider<ImageRepository> imageRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<LoadingPanelHelper> imageLoadingPanelHelperProvider,
      Provider<LoadingPanelHelper> folderLoadingPanelHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.imageRepoProvider = imageRepoProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.lightboxViewPositionHelperProvider = lightboxViewPositionHelperProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.imageLoadingPanelHelperProvider = imageLoadingPanelHelperProvider;
    this.folderLoadingPanelHelperProvider = folderLoadingPanelHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  /**
   * Each call resolves all nine providers again and constructs a fresh FolderViewModel. Whether
   * the dependencies inside it are shared between view models depends on each provider's own
   * binding.
   */
  @Override
  public FolderViewModel get() {
    return newInstance(imageRepoProvider.get(), folderRepoProvider.get(), preferenceManagerProvider.get(), sortingManagerProvider.get(), lightboxViewPositionHelperProvider.get(), selectionModeManagerProvider.get(), imageLoadingPanelHelperProvider.get(), folderLoadingPanelHelperProvider.get(), userSettingsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the concrete factory type, so
   * callers can use get directly or keep the factory as a provider.
   */
  public static FolderViewModel_Factory create(Provider<ImageRepository> imageRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<LoadingPanelHelper> imageLoadingPanelHelperProvider,
      Provider<LoadingPanelHelper> folderLoadingPanelHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new FolderViewModel_Factory(imageRepoProvider, folderRepoProvider, preferenceManagerProvider, sortingManagerProvider, lightboxViewPositionHelperProvider, selectionModeManagerProvider, imageLoadingPanelHelperProvider, folderLoadingPanelHelperProvider, userSettingsManagerProvider);
  }

  /**
   * Lets callers build the view model from ready values without any provider, for example in a
   * test. The argument order must match the FolderViewModel constructor exactly, since both
   * LoadingPanelHelper arguments accept the same type.
   */
  public static FolderViewModel newInstance(ImageRepository imageRepo,
      FolderRepository folderRepo, PreferenceManager preferenceManager,
      SortingManager sortingManager, LightboxViewPositionHelper lightboxViewPositionHelper,
      SelectionModeManager selectionModeManager, LoadingPanelHelper imageLoadingPanelHelper,
      LoadingPanelHelper folderLoadingPanelHelper, UserSettingsManager userSettingsManager) {
    return new FolderViewModel(imageRepo, folderRepo, preferenceManager, sortingManager, lightboxViewPositionHelper, selectionModeManager, imageLoadingPanelHelper, folderLoadingPanelHelper, userSettingsManager);
  }
}
