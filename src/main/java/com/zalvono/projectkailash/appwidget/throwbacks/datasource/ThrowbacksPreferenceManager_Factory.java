/*
 * Supplies ThrowbacksPreferenceManager objects built from SharedPreferences, the app's
 * PreferenceManager and a Gson instance. get() takes one value from each stored Provider and
 * forwards them through newInstance in constructor order. create wraps a given set of providers in
 * a new factory.
 */
package com.zalvono.projectkailash.appwidget.throwbacks.datasource;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThrowbacksPreferenceManager_Factory implements Factory<ThrowbacksPreferenceManager> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ThrowbacksPreferenceManager_Factory(Provider<SharedPreferences> sharedPrefProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Gson> gsonProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ThrowbacksPreferenceManager get() {
    // Nothing is cached here: each call builds a new manager. The three dependencies it receives
    // may still be shared if their providers are scoped.
    return newInstance(sharedPrefProvider.get(), preferenceManagerProvider.get(), gsonProvider.get());
  }

  public static ThrowbacksPreferenceManager_Factory create(
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Gson> gsonProvider) {
    return new ThrowbacksPreferenceManager_Factory(sharedPrefProvider, preferenceManagerProvider, gsonProvider);
  }

  /**
   * The argument order (sharedPref, preferenceManager, gson) must match the
   * ThrowbacksPreferenceManager constructor.
   */
  public static ThrowbacksPreferenceManager newInstance(SharedPreferences sharedPref,
      PreferenceManager preferenceManager, Gson gson) {
    return new ThrowbacksPreferenceManager(sharedPref, preferenceManager, gson);
  }
}
