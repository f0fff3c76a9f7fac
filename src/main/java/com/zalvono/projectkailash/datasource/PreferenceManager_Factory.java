/*
 * Builds PreferenceManager objects from a Context provider and a SharedPreferences provider. get
 * resolves both on each call, context first, and passes them to newInstance, which calls the
 * constructor.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceManager_Factory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  public PreferenceManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public PreferenceManager get() {
    return newInstance(contextProvider.get(), sharedPrefProvider.get());
  }

  public static PreferenceManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    return new PreferenceManager_Factory(contextProvider, sharedPrefProvider);
  }

  /**
   * Takes the two objects by position in the constructor's order and does no provider lookup.
   */
  public static PreferenceManager newInstance(Context context, SharedPreferences sharedPref) {
    return new PreferenceManager(context, sharedPref);
  }
}
