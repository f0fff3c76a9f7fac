/*
 * Builds LivePhotoManager instances from five providers: an Android Context, a ConnectionManager,
 * the SyHttpClient, a MotionPhotoHelper and a VideoPlayManager. get resolves them in that order on
 * each call and hands the values to newInstance, the one place where the manager's constructor
 * runs. create wraps a given set of providers in a new factory.
 */
package com.zalvono.projectkailash.ui.lightbox;

import android.content.Context;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.util.MotionPhotoHelper;
import com.zalvono.sylibx.syhttp3.SyHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePhotoManager_Factory implements Factory<LivePhotoManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<SyHttpClient> httpClientProvider;

  private final Provider<MotionPhotoHelper> motionPhotoHelperProvider;

  private final Provider<VideoPlayManager> videoPlayManagerProvider;

  public LivePhotoManager_Factory(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SyHttpClient> httpClientProvider,
      Provider<MotionPhotoHelper> motionPhotoHelperProvider,
      Provider<VideoPlayManager> videoPlayManagerProvider) {
    // The providers are kept unresolved, so a null or failing provider only shows up when get
    // runs.
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.httpClientProvider = httpClientProvider;
    this.motionPhotoHelperProvider = motionPhotoHelperProvider;
    this.videoPlayManagerProvider = videoPlayManagerProvider;
  }

  @Override
  public LivePhotoManager get() {
    // If the ConnectionManager provider throws, the Context has already been fetched, but the HTTP
    // client, motion photo and video providers are never asked. Each successful call yields a new
    // manager.
    return newInstance(contextProvider.get(), connectionManagerProvider.get(), httpClientProvider.get(), motionPhotoHelperProvider.get(), videoPlayManagerProvider.get());
  }

  public static LivePhotoManager_Factory create(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SyHttpClient> httpClientProvider,
      Provider<MotionPhotoHelper> motionPhotoHelperProvider,
      Provider<VideoPlayManager> videoPlayManagerProvider) {
    return new LivePhotoManager_Factory(contextProvider, connectionManagerProvider, httpClientProvider, motionPhotoHelperProvider, videoPlayManagerProvider);
  }

  /**
   * Takes values the caller already holds, for example test doubles, and passes them by position
   * to the LivePhotoManager constructor.
   */
  public static LivePhotoManager newInstance(Context context,
      ConnectionManager connectionManager, SyHttpClient httpClient,
      MotionPhotoHelper motionPhotoHelper, VideoPlayManager videoPlayManager) {
    return new LivePhotoManager(context, connectionManager, httpClient, motionPhotoHelper, videoPlayManager);
  }
}
