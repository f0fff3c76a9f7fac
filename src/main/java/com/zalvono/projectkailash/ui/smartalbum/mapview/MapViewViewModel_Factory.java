/*
 * Builds MapViewViewModel objects from four providers: the album content repository, the
 * preference manager, the loading panel helper and the map manager. get() pulls one value from
 * each provider and hands them to newInstance, which calls the constructor. Every get() therefore
 * yields a new view model.
 */
package com.zalvono.projectkailash.ui.smartalbum.mapview;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.util.LoadingPanelHelper;
import com.zalvono.projectkailash.util.map.MapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewViewModel_Factory implements Factory<MapViewViewModel> {
  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LoadingPanelHelper> loadingPanelHelperProvider;

  private final Provider<MapManager> mapManagerProvider;

  public MapViewViewModel_Factory(Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<MapManager> mapManagerProvider) {
    this.albumContentRepoProvider = albumContentRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.loadingPanelHelperProvider = loadingPanelHelperProvider;
    this.mapManagerProvider = mapManagerProvider;
  }

  /**
   * The provider values must be passed in the same order as newInstance's parameters. Each
   * provider's get() runs again on every call.
   */
  @Override
  public MapViewViewModel get() {
    return newInstance(albumContentRepoProvider.get(), preferenceManagerProvider.get(), loadingPanelHelperProvider.get(), mapManagerProvider.get());
  }

  /**
   * Returns a new factory bound to the given providers on every call, so no instance is shared
   * between callers.
   */
  public static MapViewViewModel_Factory create(
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<MapManager> mapManagerProvider) {
    return new MapViewViewModel_Factory(albumContentRepoProvider, preferenceManagerProvider, loadingPanelHelperProvider, mapManagerProvider);
  }

  /**
   * Builds a view model from values already in hand and skips the providers entirely.
   */
  public static MapViewViewModel newInstance(AlbumContentRepository albumContentRepo,
      PreferenceManager preferenceManager, LoadingPanelHelper loadingPanelHelper,
      MapManager mapManager) {
    return new MapViewViewModel(albumContentRepo, preferenceManager, loadingPanelHelper, mapManager);
  }
}
