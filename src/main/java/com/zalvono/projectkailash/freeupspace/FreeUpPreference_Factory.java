/*
 * Creates a FreeUpPreference around a SharedPreferences taken from the held provider, once per
 * get() call.
 */
package com.zalvono.projectkailash.freeupspace;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeUpPreference_Factory implements Factory<FreeUpPreference> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public FreeUpPreference_Factory(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public FreeUpPreference get() {
    return newInstance(sharedPrefProvider.get());
  }

  public static FreeUpPreference_Factory create(Provider<SharedPreferences> sharedPrefProvider) {
    return new FreeUpPreference_Factory(sharedPrefProvider);
  }

  /**
   * Direct construction path for a SharedPreferences already at hand; the argument is passed
   * through unchanged.
   */
  public static FreeUpPreference newInstance(SharedPreferences sharedPref) {
    return new FreeUpPreference(sharedPref);
  }
}
