/*
 * Creates AlbumsPreferenceManager objects from a SharedPreferences provider and a Gson provider.
 * get() resolves both in that order and passes them to newInstance, which calls the constructor,
 * so each get() yields a new manager wrapping whatever preferences and Gson the providers return.
 */
package com.zalvono.projectkailash.appwidget.albums.datasource;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumsPreferenceManager_Factory implements Factory<AlbumsPreferenceManager> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  private final Provider<Gson> gsonProvider;

  public AlbumsPreferenceManager_Factory(Provider<SharedPreferences> sharedPrefProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Both providers are asked again on every call; nothing is cached inside this factory.
   */
  @Override
  public AlbumsPreferenceManager get() {
    return newInstance(sharedPrefProvider.get(), gsonProvider.get());
  }

  public static AlbumsPreferenceManager_Factory create(
      Provider<SharedPreferences> sharedPrefProvider, Provider<Gson> gsonProvider) {
    return new AlbumsPreferenceManager_Factory(sharedPrefProvider, gsonProvider);
  }

  public static AlbumsPreferenceManager newInstance(SharedPreferences sharedPref, Gson gson) {
    return new AlbumsPreferenceManager(sharedPref, gson);
  }
}
