/*
 * Builds DiffVersionManager objects from two SharedPreferences providers, resolving both on each
 * get call and passing them by position to newInstance.
 */
package com.zalvono.projectkailash.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiffVersionManager_Factory implements Factory<DiffVersionManager> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  /**
   * Both providers have the same type, so the compiler cannot catch the two being swapped in the
   * constructor, create, get or newInstance. Only position decides which one becomes sharedPref
   * and which becomes similarSharedPref.
   */
  private final Provider<SharedPreferences> similarSharedPrefProvider;

  public DiffVersionManager_Factory(Provider<SharedPreferences> sharedPrefProvider,
      Provider<SharedPreferences> similarSharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.similarSharedPrefProvider = similarSharedPrefProvider;
  }

  /**
   * sharedPrefProvider is resolved first, then similarSharedPrefProvider, and both are asked again
   * on every call.
   */
  @Override
  public DiffVersionManager get() {
    return newInstance(sharedPrefProvider.get(), similarSharedPrefProvider.get());
  }

  public static DiffVersionManager_Factory create(
      Provider<SharedPreferences> sharedPrefProvider,
      Provider<SharedPreferences> similarSharedPrefProvider) {
    return new DiffVersionManager_Factory(sharedPrefProvider, similarSharedPrefProvider);
  }

  public static DiffVersionManager newInstance(SharedPreferences sharedPref,
      SharedPreferences similarSharedPref) {
    return new DiffVersionManager(sharedPref, similarSharedPref);
  }
}
