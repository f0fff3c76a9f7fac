/*
 * Creates SmartAlbumGridViewModel objects from providers of the loading panel helper, the album
 * repository and the preference manager. get takes one value from each provider and hands them to
 * newInstance, which calls the constructor. create builds the factory from the three providers.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.util.LoadingPanelHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartAlbumGridViewModel_Factory implements Factory<SmartAlbumGridViewModel> {
  private final Provider<LoadingPanelHelper> loadingPanelHelperProvider;

  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SmartAlbumGridViewModel_Factory(Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<AlbumRepository> albumRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.loadingPanelHelperProvider = loadingPanelHelperProvider;
    this.albumRepoProvider = albumRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Takes the values in the constructor's argument order, loading panel helper first. It returns a
   * new view model on every call and keeps no copy of it.
   */
  @Override
  public SmartAlbumGridViewModel get() {
    return newInstance(loadingPanelHelperProvider.get(), albumRepoProvider.get(), preferenceManagerProvider.get());
  }

  public static SmartAlbumGridViewModel_Factory create(
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<AlbumRepository> albumRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SmartAlbumGridViewModel_Factory(loadingPanelHelperProvider, albumRepoProvider, preferenceManagerProvider);
  }

  /**
   * Being public and static, it lets code that already holds the three values build a view model
   * without any provider. The arguments are not checked for null.
   */
  public static SmartAlbumGridViewModel newInstance(LoadingPanelHelper loadingPanelHelper,
      AlbumRepository albumRepository, PreferenceManager preferenceManager) {
    return new SmartAlbumGridViewModel(loadingPanelHelper, albumRepository, preferenceManager);
  }
}
