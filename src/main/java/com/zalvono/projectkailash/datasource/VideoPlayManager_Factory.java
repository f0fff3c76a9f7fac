/*
 * Supplies VideoPlayManager objects to Dagger from providers for a Context, a PreferenceManager
 * and a ConnectionManager. create stores the three providers. Each get resolves them and calls
 * newInstance, which runs the VideoPlayManager constructor.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoPlayManager_Factory implements Factory<VideoPlayManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private VideoPlayManager_Factory(
      Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Each call builds a new VideoPlayManager. The ConnectionManager is fetched from its provider at
   * this point, so any cost of producing it is paid whenever a VideoPlayManager is created.
   */
  @Override
  public VideoPlayManager get() {
    return newInstance(contextProvider.get(), preferenceManagerProvider.get(), connectionManagerProvider.get());
  }

  public static VideoPlayManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new VideoPlayManager_Factory(contextProvider, preferenceManagerProvider, connectionManagerProvider);
  }

  public static VideoPlayManager newInstance(Context context, PreferenceManager preferenceManager,
      ConnectionManager connectionManager) {
    return new VideoPlayManager(context, preferenceManager, connectionManager);
  }
}
