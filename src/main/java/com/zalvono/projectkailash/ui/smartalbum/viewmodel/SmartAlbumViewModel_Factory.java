/*
 * Produces SmartAlbumViewModel instances from five providers: the Application, a
 * SmartAlbumAdapter, the preference and user settings managers, and a network ConnectionManager.
 * create stores them through the private constructor. Every get() then resolves each provider once
 * and forwards the values through newInstance to the view-model constructor, in that constructor's
 * parameter order.
 */
package com.zalvono.projectkailash.ui.smartalbum.viewmodel;

import android.app.Application;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.smartalbum.adapter.SmartAlbumAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartAlbumViewModel_Factory implements Factory<SmartAlbumViewModel> {
  private final Provider<Application> applicationProvider;

  // Supplies the same adapter type that SmartAlbumAdapter_Factory builds, which constructs a new
  // adapter on each of its get() calls. Whether one adapter is shared here therefore depends on
  // how this provider is supplied.
  private final Provider<SmartAlbumAdapter> adapterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private SmartAlbumViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SmartAlbumAdapter> adapterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.adapterProvider = adapterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public SmartAlbumViewModel get() {
    // The connection manager is passed last, after the two managers, because that is the position
    // where the SmartAlbumViewModel constructor takes it in newInstance.
    return newInstance(applicationProvider.get(), adapterProvider.get(), preferenceManagerProvider.get(), userSettingsManagerProvider.get(), connectionManagerProvider.get());
  }

  public static SmartAlbumViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SmartAlbumAdapter> adapterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new SmartAlbumViewModel_Factory(applicationProvider, adapterProvider, preferenceManagerProvider, userSettingsManagerProvider, connectionManagerProvider);
  }

  // Needs no providers, so code that already holds the five values can build the view model
  // without a factory. None of the arguments is checked.
  public static SmartAlbumViewModel newInstance(Application application,
      SmartAlbumAdapter adapter, PreferenceManager preferenceManager,
      UserSettingsManager userSettingsManager, ConnectionManager connectionManager) {
    return new SmartAlbumViewModel(application, adapter, preferenceManager, userSettingsManager, connectionManager);
  }
}
