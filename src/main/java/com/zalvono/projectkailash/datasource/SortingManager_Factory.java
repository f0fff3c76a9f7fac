/*
 * Creates a SortingManager from a single SharedPreferences provider. get() fetches the preferences
 * and passes them to newInstance, which calls the constructor, so each get() yields a new
 * SortingManager.
 */
package com.zalvono.projectkailash.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortingManager_Factory implements Factory<SortingManager> {
  private final Provider<SharedPreferences> prefsProvider;

  public SortingManager_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SortingManager get() {
    // The preferences are fetched anew on each call rather than stored by the factory.
    return newInstance(prefsProvider.get());
  }

  public static SortingManager_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new SortingManager_Factory(prefsProvider);
  }

  public static SortingManager newInstance(SharedPreferences prefs) {
    return new SortingManager(prefs);
  }
}
