/*
 * Fills a PlayerFragment's injectable fields from seven providers. injectMembers first sets the
 * androidInjector from DaggerFragment, then the user settings and view-model factory from
 * BaseFragment. After those come the fragment's own video play manager, image repository,
 * slideshow manager and connection manager, each value pulled from its provider at that moment.
 * The public static inject methods write one field each and can be used without an injector
 * instance.
 */
package com.zalvono.projectkailash.ui.player;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.ConnectionManager;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.VideoPlayManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.SlideshowManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

/**
 * Holds only providers, so one instance can inject many PlayerFragment objects.
 */
public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<VideoPlayManager> videoPlayManagerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<SlideshowManager> slideshowManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Reachable only through create(), which passes the providers in field order.
   */
  private PlayerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<VideoPlayManager> videoPlayManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<SlideshowManager> slideshowManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.videoPlayManagerProvider = videoPlayManagerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.slideshowManagerProvider = slideshowManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Inherited fields come first, then the fragment's own fields. If a provider throws, the method
   * stops and later fields keep their previous values; for example, an exception from
   * imageRepositoryProvider leaves slideshowManager and connectionManager unset.
   */
  @Override
  public void injectMembers(PlayerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVideoPlayManager(instance, videoPlayManagerProvider.get());
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectSlideshowManager(instance, slideshowManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  /**
   * Each call returns a new injector bound to the given providers; nothing is cached.
   */
  public static MembersInjector<PlayerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<VideoPlayManager> videoPlayManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<SlideshowManager> slideshowManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new PlayerFragment_MembersInjector(androidInjectorProvider, userSettingsManagerProvider, viewModelFactoryProvider, videoPlayManagerProvider, imageRepositoryProvider, slideshowManagerProvider, connectionManagerProvider);
  }

  /**
   * Each setter assigns the fragment field directly, so these four fields cannot be private in
   * PlayerFragment, and a null argument is stored unchanged.
   */
  public static void injectVideoPlayManager(PlayerFragment instance,
      VideoPlayManager videoPlayManager) {
    instance.videoPlayManager = videoPlayManager;
  }

  public static void injectImageRepository(PlayerFragment instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  /**
   * SlideshowManager is the ui.lightbox type, imported across packages.
   */
  public static void injectSlideshowManager(PlayerFragment instance,
      SlideshowManager slideshowManager) {
    instance.slideshowManager = slideshowManager;
  }

  /**
   * ConnectionManager is the datasource type, matching PhotosTabFragment rather than the
   * datasource.network type used by the settings side menu.
   */
  public static void injectConnectionManager(PlayerFragment instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }
}
