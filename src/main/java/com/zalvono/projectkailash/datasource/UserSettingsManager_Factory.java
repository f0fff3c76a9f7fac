/*
 * Supplies UserSettingsManager instances built from SharedPreferences, a ConnectionManager and a
 * PreferenceManager. get() pulls one value from each provider and routes them through newInstance
 * to the constructor, and create is a static wrapper around the factory constructor. The factory
 * holds no other state, so each get() returns a newly constructed manager.
 */
package com.zalvono.projectkailash.datasource;

import android.content.SharedPreferences;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsManager_Factory implements Factory<UserSettingsManager> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public UserSettingsManager_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public UserSettingsManager get() {
    // Providers are consulted left to right, and a failure in one leaves the later ones untouched.
    return newInstance(prefsProvider.get(), connectionManagerProvider.get(), preferenceManagerProvider.get());
  }

  public static UserSettingsManager_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new UserSettingsManager_Factory(prefsProvider, connectionManagerProvider, preferenceManagerProvider);
  }

  /**
   * Usable without Dagger's providers when all three dependencies are already at hand.
   */
  public static UserSettingsManager newInstance(SharedPreferences prefs,
      ConnectionManager connectionManager, PreferenceManager preferenceManager) {
    return new UserSettingsManager(prefs, connectionManager, preferenceManager);
  }
}
