/*
 * Builds VideoPlayManager objects from a Context, a VideoInfoHelper and a ChromecastHelper. Each
 * is fetched from its provider when get runs and passed through newInstance to the constructor.
 * When videoInfoHelperProvider is a VideoInfoHelper_Factory, each get here also builds a fresh
 * VideoInfoHelper, which asks for a ChromecastHelper of its own.
 */
package com.zalvono.projectkailash.ui.lightbox;

import android.content.Context;

import com.zalvono.projectkailash.chromecast.ChromecastHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayManager_Factory implements Factory<VideoPlayManager> {
  private final Provider<Context> contextProvider;

  private final Provider<VideoInfoHelper> videoInfoHelperProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  public VideoPlayManager_Factory(Provider<Context> contextProvider,
      Provider<VideoInfoHelper> videoInfoHelperProvider,
      Provider<ChromecastHelper> chromecastHelperProvider) {
    this.contextProvider = contextProvider;
    this.videoInfoHelperProvider = videoInfoHelperProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
  }

  @Override
  public VideoPlayManager get() {
    // This ChromecastHelper is requested separately from the one the VideoInfoHelper received. The
    // two are the same object only if that binding is scoped.
    return newInstance(contextProvider.get(), videoInfoHelperProvider.get(), chromecastHelperProvider.get());
  }

  public static VideoPlayManager_Factory create(Provider<Context> contextProvider,
      Provider<VideoInfoHelper> videoInfoHelperProvider,
      Provider<ChromecastHelper> chromecastHelperProvider) {
    return new VideoPlayManager_Factory(contextProvider, videoInfoHelperProvider, chromecastHelperProvider);
  }

  public static VideoPlayManager newInstance(Context context, VideoInfoHelper videoInfoHelper,
      ChromecastHelper chromecastHelper) {
    return new VideoPlayManager(context, videoInfoHelper, chromecastHelper);
  }
}
