/*
 * Builds LightboxVideoPlayer instances for Dagger from eight dependency providers: an Android
 * Context, the SyHttpClient, image and owner data, user settings, the SlideshowManager, a
 * thumbnail contribution task provider and a VideoInfoHelper. get resolves every provider at call
 * time and forwards the values to the static newInstance, the single place where the player's
 * constructor runs. create is the static entry point that wraps a given set of providers in a new
 * factory.
 */
package com.zalvono.projectkailash.ui.lightbox;

import android.content.Context;

import com.zalvono.projectkailash.datasource.ImageOwnerHelper;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider;
import com.zalvono.sylibx.syhttp3.SyHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LightboxVideoPlayer_Factory implements Factory<LightboxVideoPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<SyHttpClient> httpClientProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<ImageOwnerHelper> imageOwnerHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<SlideshowManager> slideshowManagerProvider;

  private final Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider;

  private final Provider<VideoInfoHelper> videoInfoHelperProvider;

  public LightboxVideoPlayer_Factory(Provider<Context> contextProvider,
      Provider<SyHttpClient> httpClientProvider, Provider<ImageRepository> imageRepoProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<SlideshowManager> slideshowManagerProvider,
      Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider,
      Provider<VideoInfoHelper> videoInfoHelperProvider) {
    // The providers are stored as given and only resolved in get. A null provider therefore shows
    // up as a NullPointerException on the first get, not here.
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.imageOwnerHelperProvider = imageOwnerHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.slideshowManagerProvider = slideshowManagerProvider;
    this.thumbContributionTaskProvider = thumbContributionTaskProvider;
    this.videoInfoHelperProvider = videoInfoHelperProvider;
  }

  @Override
  public LightboxVideoPlayer get() {
    // Arguments are evaluated left to right, so the Context provider is queried first and the
    // VideoInfoHelper provider last. If any get throws, the later providers are never queried and
    // no player is built. Each call builds a new player.
    return newInstance(contextProvider.get(), httpClientProvider.get(), imageRepoProvider.get(), imageOwnerHelperProvider.get(), userSettingsManagerProvider.get(), slideshowManagerProvider.get(), thumbContributionTaskProvider.get(), videoInfoHelperProvider.get());
  }

  public static LightboxVideoPlayer_Factory create(Provider<Context> contextProvider,
      Provider<SyHttpClient> httpClientProvider, Provider<ImageRepository> imageRepoProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<SlideshowManager> slideshowManagerProvider,
      Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider,
      Provider<VideoInfoHelper> videoInfoHelperProvider) {
    return new LightboxVideoPlayer_Factory(contextProvider, httpClientProvider, imageRepoProvider, imageOwnerHelperProvider, userSettingsManagerProvider, slideshowManagerProvider, thumbContributionTaskProvider, videoInfoHelperProvider);
  }

  /**
   * This can be called without any providers, for example to build a player from hand-made
   * collaborators. The argument order must match the LightboxVideoPlayer constructor exactly;
   * because all eight parameter types differ, a swap will not compile.
   */
  public static LightboxVideoPlayer newInstance(Context context, SyHttpClient httpClient,
      ImageRepository imageRepo, ImageOwnerHelper imageOwnerHelper,
      UserSettingsManager userSettingsManager, SlideshowManager slideshowManager,
      ThumbContributionTaskProvider thumbContributionTaskProvider,
      VideoInfoHelper videoInfoHelper) {
    return new LightboxVideoPlayer(context, httpClient, imageRepo, imageOwnerHelper, userSettingsManager, slideshowManager, thumbContributionTaskProvider, videoInfoHelper);
  }
}
