/*
 * Creates SmartAlbumContentViewModel objects from seven providers: the Application, a
 * ConnectionManager, a TimelineAdapter, the preference and user settings managers, an
 * ImageRepository and a LightboxPositionHelper. The factory can only be built through create,
 * which stores the providers. Each get() then draws one value from every provider, in constructor
 * order, and passes them to newInstance, which calls the view-model constructor. newInstance can
 * also be called on its own when the seven values are already at hand.
 */
package com.zalvono.projectkailash.ui.smartalbum.viewmodel;

import android.app.Application;

import com.zalvono.projectkailash.datasource.ConnectionManager;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.lightbox.LightboxPositionHelper;
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartAlbumContentViewModel_Factory implements Factory<SmartAlbumContentViewModel> {
  private final Provider<Application> applicationProvider;

  // This ConnectionManager comes from the datasource package itself. It is a different type from
  // datasource.network.ConnectionManager, which the other view-model factory in this package
  // takes.
  private final Provider<ConnectionManager> connectionManagerProvider;

  // The adapter bound here is a TimelineAdapter from the timeline package, not the
  // SmartAlbumAdapter that SmartAlbumViewModel receives.
  private final Provider<TimelineAdapter> adapterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<LightboxPositionHelper> lightboxPositionHelperProvider;

  private SmartAlbumContentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TimelineAdapter> adapterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<LightboxPositionHelper> lightboxPositionHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.adapterProvider = adapterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.lightboxPositionHelperProvider = lightboxPositionHelperProvider;
  }

  @Override
  public SmartAlbumContentViewModel get() {
    // The argument order must match the constructor's parameter order. Because all seven parameter
    // types are distinct, putting two of them in the wrong order fails at compile time instead of
    // silently swapping dependencies.
    return newInstance(applicationProvider.get(), connectionManagerProvider.get(), adapterProvider.get(), preferenceManagerProvider.get(), imageRepositoryProvider.get(), userSettingsManagerProvider.get(), lightboxPositionHelperProvider.get());
  }

  public static SmartAlbumContentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TimelineAdapter> adapterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<LightboxPositionHelper> lightboxPositionHelperProvider) {
    return new SmartAlbumContentViewModel_Factory(applicationProvider, connectionManagerProvider, adapterProvider, preferenceManagerProvider, imageRepositoryProvider, userSettingsManagerProvider, lightboxPositionHelperProvider);
  }

  // Takes values that are already resolved and checks none of them, so a null argument reaches the
  // constructor unchanged.
  public static SmartAlbumContentViewModel newInstance(Application application,
      ConnectionManager connectionManager, TimelineAdapter adapter,
      PreferenceManager preferenceManager, ImageRepository imageRepository,
      UserSettingsManager userSettingsManager, LightboxPositionHelper lightboxPositionHelper) {
    return new SmartAlbumContentViewModel(application, connectionManager, adapter, preferenceManager, imageRepository, userSettingsManager, lightboxPositionHelper);
  }
}
