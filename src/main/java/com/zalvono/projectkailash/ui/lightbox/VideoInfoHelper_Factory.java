/*
 * Builds VideoInfoHelper objects from an Android Context, a ConnectionManager, a PreferenceManager
 * and a ChromecastHelper. The four providers are stored at construction and only queried inside
 * get, which passes one value from each to newInstance and so returns a new helper per call.
 * VideoPlayManager_Factory takes a Provider<VideoInfoHelper>, and an instance of this class fits
 * that slot.
 */
package com.zalvono.projectkailash.ui.lightbox;

import android.content.Context;

import com.zalvono.projectkailash.chromecast.ChromecastHelper;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoInfoHelper_Factory implements Factory<VideoInfoHelper> {
  /**
   * Whether this is an application or an activity Context is decided by the binding that supplies
   * the provider, not by this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  public VideoInfoHelper_Factory(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
  }

  @Override
  public VideoInfoHelper get() {
    // Values are requested in parameter order, left to right; if one provider throws, the
    // providers after it are never called.
    return newInstance(contextProvider.get(), connectionManagerProvider.get(), preferenceManagerProvider.get(), chromecastHelperProvider.get());
  }

  public static VideoInfoHelper_Factory create(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider) {
    return new VideoInfoHelper_Factory(contextProvider, connectionManagerProvider, preferenceManagerProvider, chromecastHelperProvider);
  }

  public static VideoInfoHelper newInstance(Context context, ConnectionManager connectionManager,
      PreferenceManager preferenceManager, ChromecastHelper chromecastHelper) {
    return new VideoInfoHelper(context, connectionManager, preferenceManager, chromecastHelper);
  }
}
