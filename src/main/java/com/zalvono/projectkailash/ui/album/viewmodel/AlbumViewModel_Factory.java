/*
 * Builds AlbumViewModel objects from five providers: the application, a connection manager from
 * the network package, an AlbumAdapter, and the preference and user settings managers. get()
 * resolves each provider once per call and passes the values to newInstance, which invokes the
 * constructor, so each call returns a new view model.
 */
package com.zalvono.projectkailash.ui.album.viewmodel;

import android.app.Application;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.album.adapter.AlbumAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<AlbumAdapter> adapterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private AlbumViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConnectionManager> connectionManagerProvider, Provider<AlbumAdapter> adapterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.adapterProvider = adapterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  /**
   * Nothing is held between calls beyond the five final providers, which are fixed at create time
   * through the private constructor. The providers are consulted in argument order and their
   * results are passed on without checks.
   */
  @Override
  public AlbumViewModel get() {
    return newInstance(applicationProvider.get(), connectionManagerProvider.get(), adapterProvider.get(), preferenceManagerProvider.get(), userSettingsManagerProvider.get());
  }

  public static AlbumViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ConnectionManager> connectionManagerProvider, Provider<AlbumAdapter> adapterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new AlbumViewModel_Factory(applicationProvider, connectionManagerProvider, adapterProvider, preferenceManagerProvider, userSettingsManagerProvider);
  }

  /**
   * Offers a direct construction path for callers that already hold all five dependencies,
   * skipping the providers entirely.
   */
  public static AlbumViewModel newInstance(Application application,
      ConnectionManager connectionManager, AlbumAdapter adapter,
      PreferenceManager preferenceManager, UserSettingsManager userSettingsManager) {
    return new AlbumViewModel(application, connectionManager, adapter, preferenceManager, userSettingsManager);
  }
}
