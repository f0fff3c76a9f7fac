/*
 * Produces ThumbContributionTaskProvider instances from a ConnectionManager, a UserSettingsManager
 * and a ThumbContributionPrefManager. When prefManagerProvider is a
 * ThumbContributionPrefManager_Factory, a get() here in turn builds a pref manager from its
 * Context, ConnectionManager and SharedPreferences. Each get() gathers all three values and calls
 * newInstance, which runs the constructor.
 */
package com.zalvono.projectkailash.thumbcontributor;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbContributionTaskProvider_Factory implements Factory<ThumbContributionTaskProvider> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  /**
   * The pref manager also takes a ConnectionManager, so the task provider may receive one directly
   * and another inside the pref manager. Whether these are the same object depends on the supplied
   * providers.
   */
  private final Provider<ThumbContributionPrefManager> prefManagerProvider;

  public ThumbContributionTaskProvider_Factory(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ThumbContributionPrefManager> prefManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ThumbContributionTaskProvider get() {
    return newInstance(connectionManagerProvider.get(), userSettingsManagerProvider.get(), prefManagerProvider.get());
  }

  public static ThumbContributionTaskProvider_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ThumbContributionPrefManager> prefManagerProvider) {
    return new ThumbContributionTaskProvider_Factory(connectionManagerProvider, userSettingsManagerProvider, prefManagerProvider);
  }

  public static ThumbContributionTaskProvider newInstance(ConnectionManager connectionManager,
      UserSettingsManager userSettingsManager, ThumbContributionPrefManager prefManager) {
    return new ThumbContributionTaskProvider(connectionManager, userSettingsManager, prefManager);
  }
}
