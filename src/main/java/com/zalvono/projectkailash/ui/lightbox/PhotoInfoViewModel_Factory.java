/*
 * Builds PhotoInfoViewModel objects from five providers: an image repository, a preference
 * manager, a user settings manager, a connection manager and a map manager. get pulls one value
 * from each provider and passes them to newInstance, which calls the view model's constructor, so
 * every get returns a new view model. The constructor and create only store the providers.
 */
package com.zalvono.projectkailash.ui.lightbox;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.util.map.MapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a Provider, so this object can be handed anywhere a
 * Provider<PhotoInfoViewModel> is expected.
 */
public final class PhotoInfoViewModel_Factory implements Factory<PhotoInfoViewModel> {
  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<MapManager> mapManagerProvider;

  public PhotoInfoViewModel_Factory(
      Provider<ImageRepository> imageRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<MapManager> mapManagerProvider) {
    this.imageRepoProvider = imageRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mapManagerProvider = mapManagerProvider;
  }

  @Override
  public PhotoInfoViewModel get() {
    // Arguments are evaluated left to right, so the image repository is requested first. A
    // provider that throws stops the later ones from being called.
    return newInstance(imageRepoProvider.get(), preferenceManagerProvider.get(), userSettingsManagerProvider.get(), connectionManagerProvider.get(), mapManagerProvider.get());
  }

  public static PhotoInfoViewModel_Factory create(
      Provider<ImageRepository> imageRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<MapManager> mapManagerProvider) {
    return new PhotoInfoViewModel_Factory(imageRepoProvider, preferenceManagerProvider, userSettingsManagerProvider, connectionManagerProvider, mapManagerProvider);
  }

  /**
   * Takes instances that are already resolved, letting code build the view model without going
   * through any provider.
   */
  public static PhotoInfoViewModel newInstance(ImageRepository imageRepo,
      PreferenceManager preferenceManager, UserSettingsManager userSettingsManager,
      ConnectionManager connectionManager, MapManager mapManager) {
    return new PhotoInfoViewModel(imageRepo, preferenceManager, userSettingsManager, connectionManager, mapManager);
  }
}
