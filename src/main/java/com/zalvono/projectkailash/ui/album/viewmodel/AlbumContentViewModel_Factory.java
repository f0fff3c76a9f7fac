/*
 * Builds AlbumContentViewModel objects from seven providers: the application, a connection
 * manager, a TimelineAdapter, the preference and sorting managers, an image repository and a
 * lightbox position helper. create records the providers. get() reads each provider once and hands
 * all seven values to newInstance, which calls the view model's constructor in the same argument
 * order.
 */
package com.zalvono.projectkailash.ui.album.viewmodel;

import android.app.Application;

import com.zalvono.projectkailash.datasource.ConnectionManager;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.ui.lightbox.LightboxPositionHelper;
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlbumContentViewModel_Factory implements Factory<AlbumContentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * The adapter handed to this view model is a TimelineAdapter, not an AlbumAdapter.
   */
  private final Provider<TimelineAdapter> adapterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<LightboxPositionHelper> lightboxPositionHelperProvider;

  private AlbumContentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TimelineAdapter> adapterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<LightboxPositionHelper> lightboxPositionHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.adapterProvider = adapterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.lightboxPositionHelperProvider = lightboxPositionHelperProvider;
  }

  /**
   * Each call resolves all seven providers afresh and constructs a new view model. This class
   * keeps no instance, so keeping one view model per screen is left to whoever calls get().
   * Providers are read left to right, so if one throws, those before it have already been asked.
   */
  @Override
  public AlbumContentViewModel get() {
    return newInstance(applicationProvider.get(), connectionManagerProvider.get(), adapterProvider.get(), preferenceManagerProvider.get(), sortingManagerProvider.get(), imageRepositoryProvider.get(), lightboxPositionHelperProvider.get());
  }

  public static AlbumContentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TimelineAdapter> adapterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<LightboxPositionHelper> lightboxPositionHelperProvider) {
    return new AlbumContentViewModel_Factory(applicationProvider, connectionManagerProvider, adapterProvider, preferenceManagerProvider, sortingManagerProvider, imageRepositoryProvider, lightboxPositionHelperProvider);
  }

  /**
   * Passes its seven arguments straight through to the constructor in the same order. Adding a
   * dependency means extending the fields, the constructor, create, get() and this method
   * together.
   */
  public static AlbumContentViewModel newInstance(Application application,
      ConnectionManager connectionManager, TimelineAdapter adapter,
      PreferenceManager preferenceManager, SortingManager sortingManager,
      ImageRepository imageRepository, LightboxPositionHelper lightboxPositionHelper) {
    return new AlbumContentViewModel(application, connectionManager, adapter, preferenceManager, sortingManager, imageRepository, lightboxPositionHelper);
  }
}
