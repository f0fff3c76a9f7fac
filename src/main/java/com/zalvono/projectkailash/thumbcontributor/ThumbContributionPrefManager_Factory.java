/*
 * Builds ThumbContributionPrefManager objects from a Context, a ConnectionManager and
 * SharedPreferences. The factory keeps one provider per constructor argument. get() asks each
 * provider in turn and passes the three values to newInstance, which calls the constructor. Every
 * get() therefore yields a fresh manager, even when the providers return shared dependencies.
 */
package com.zalvono.projectkailash.thumbcontributor;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbContributionPrefManager_Factory implements Factory<ThumbContributionPrefManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<SharedPreferences> sharedPrefProvider;

  public ThumbContributionPrefManager_Factory(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public ThumbContributionPrefManager get() {
    // Providers are read in constructor-argument order: context, then connection manager, then
    // shared preferences.
    return newInstance(contextProvider.get(), connectionManagerProvider.get(), sharedPrefProvider.get());
  }

  public static ThumbContributionPrefManager_Factory create(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SharedPreferences> sharedPrefProvider) {
    return new ThumbContributionPrefManager_Factory(contextProvider, connectionManagerProvider, sharedPrefProvider);
  }

  /**
   * Lets callers that already hold the three values build a manager without going through any
   * providers.
   */
  public static ThumbContributionPrefManager newInstance(Context context,
      ConnectionManager connectionManager, SharedPreferences sharedPref) {
    return new ThumbContributionPrefManager(context, connectionManager, sharedPref);
  }
}
