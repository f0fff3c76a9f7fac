/*
 * Creates AlbumContentViewModel objects from eleven providers. The factory keeps the providers
 * given to create or to its constructor. Each get() resolves all eleven in declaration order and
 * hands the values to newInstance, which calls the view model's constructor. Nothing is cached
 * here, so each get() yields a fresh view model.
 */
package com.zalvono.projectkailash.ui.album;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.ImageOwnerHelper;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SearchRepository;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.download.DownloadTaskManager;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper;
import com.zalvono.projectkailash.util.LoadingPanelHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject Provider, so this object can go anywhere
 * a Provider of the view model is expected.
 */
public final class AlbumContentViewModel_Factory implements Factory<AlbumContentViewModel> {
  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider;

  private final Provider<DownloadTaskManager> downloadTaskManagerProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<LoadingPanelHelper> loadingPanelHelperProvider;

  private final Provider<SearchRepository> searchRepoProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ImageOwnerHelper> imageOwnerHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Keeps each provider as given, without calling it or checking for null. A null provider
   * surfaces only as a NullPointerException when get() runs.
   */
  public AlbumContentViewModel_Factory(Provider<AlbumRepository> albumRepoProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<DownloadTaskManager> downloadTaskManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.albumRepoProvider = albumRepoProvider;
    this.albumContentRepoProvider = albumContentRepoProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.lightboxViewPositionHelperProvider = lightboxViewPositionHelperProvider;
    this.downloadTaskManagerProvider = downloadTaskManagerProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.loadingPanelHelperProvider = loadingPanelHelperProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.imageOwnerHelperProvider = imageOwnerHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Resolution follows the argument order below, album repository first and preference manager
   * last. If any get() throws, no view model is built and the values already obtained are dropped.
   */
  @Override
  public AlbumContentViewModel get() {
    // One get() on this factory triggers eleven provider calls, so any provider that builds fresh
    // objects builds them once per view model.
    return newInstance(albumRepoProvider.get(), albumContentRepoProvider.get(), sortingManagerProvider.get(), lightboxViewPositionHelperProvider.get(), downloadTaskManagerProvider.get(), selectionModeManagerProvider.get(), loadingPanelHelperProvider.get(), searchRepoProvider.get(), userSettingsManagerProvider.get(), imageOwnerHelperProvider.get(), preferenceManagerProvider.get());
  }

  /**
   * Forwards the eleven providers to the constructor in the same order. Every provider type
   * differs, so a misordered call does not compile.
   */
  public static AlbumContentViewModel_Factory create(Provider<AlbumRepository> albumRepoProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<DownloadTaskManager> downloadTaskManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AlbumContentViewModel_Factory(albumRepoProvider, albumContentRepoProvider, sortingManagerProvider, lightboxViewPositionHelperProvider, downloadTaskManagerProvider, selectionModeManagerProvider, loadingPanelHelperProvider, searchRepoProvider, userSettingsManagerProvider, imageOwnerHelperProvider, preferenceManagerProvider);
  }

  /**
   * Builds a view model from values the caller already holds, bypassing the providers. get() uses
   * this same method, so both paths construct the view model the same way.
   */
  public static AlbumContentViewModel newInstance(AlbumRepository albumRepository,
      AlbumContentRepository albumContentRepository, SortingManager sortingManager,
      LightboxViewPositionHelper lightboxViewPositionHelper,
      DownloadTaskManager downloadTaskManager, SelectionModeManager selectionModeManager,
      LoadingPanelHelper loadingPanelHelper, SearchRepository searchRepository,
      UserSettingsManager userSettingsManager, ImageOwnerHelper imageOwnerHelper,
      PreferenceManager preferenceManager) {
    // Arguments are passed by position, so this order must stay in step with the view model
    // constructor whenever a dependency is added or removed.
    return new AlbumContentViewModel(albumRepository, albumContentRepository, sortingManager, lightboxViewPositionHelper, downloadTaskManager, selectionModeManager, loadingPanelHelper, searchRepository, userSettingsManager, imageOwnerHelper, preferenceManager);
  }
}
