/*
 * Supplies HistoryManager objects to Dagger. create stores a Context provider and a
 * SharedPreferences provider. Each get asks both for a value and hands them to newInstance, which
 * calls the HistoryManager constructor.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryManager_Factory implements Factory<HistoryManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  private HistoryManager_Factory(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPrefProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  /**
   * Every call constructs a new HistoryManager. The two providers are read in the same order as
   * the constructor parameters, Context first and SharedPreferences second.
   */
  @Override
  public HistoryManager get() {
    return newInstance(contextProvider.get(), sharedPrefProvider.get());
  }

  public static HistoryManager_Factory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPrefProvider) {
    return new HistoryManager_Factory(contextProvider, sharedPrefProvider);
  }

  public static HistoryManager newInstance(Context context, SharedPreferences sharedPref) {
    return new HistoryManager(context, sharedPref);
  }
}
