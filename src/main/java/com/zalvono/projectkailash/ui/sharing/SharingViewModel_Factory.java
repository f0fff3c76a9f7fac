/*
 * Builds SharingViewModel instances from five providers. create stores the providers. Each get()
 * call asks every provider for one value, in constructor order, and passes the values to
 * newInstance, which calls the SharingViewModel constructor. Because get() constructs a new object
 * every time, two get() calls give two distinct view models. Whether the dependencies inside them
 * are shared depends on what the providers return.
 */
package com.zalvono.projectkailash.ui.sharing;

import android.app.Application;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.album.adapter.AlbumAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SharingViewModel_Factory implements Factory<SharingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<AlbumAdapter> adapterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  /**
   * Private, so factories come only from create. The providers are kept as given and are not read
   * until get() runs, so creating a factory builds nothing.
   */
  private SharingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AlbumAdapter> adapterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.adapterProvider = adapterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public SharingViewModel get() {
    return newInstance(applicationProvider.get(), connectionManagerProvider.get(), adapterProvider.get(), preferenceManagerProvider.get(), userSettingsManagerProvider.get());
  }

  public static SharingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AlbumAdapter> adapterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new SharingViewModel_Factory(applicationProvider, connectionManagerProvider, adapterProvider, preferenceManagerProvider, userSettingsManagerProvider);
  }

  /**
   * Static, so a caller holding ready dependencies can build a view model without providers. The
   * arguments are passed positionally to the SharingViewModel constructor: application, connection
   * manager, album adapter, preference manager, then user-settings manager.
   */
  public static SharingViewModel newInstance(Application application,
      ConnectionManager connectionManager, AlbumAdapter adapter,
      PreferenceManager preferenceManager, UserSettingsManager userSettingsManager) {
    return new SharingViewModel(application, connectionManager, adapter, preferenceManager, userSettingsManager);
  }
}
