/*
 * Builds PreviewLightboxViewModel instances for injection from ten stored providers. Each call to
 * get() makes a new view model, with no caching in this class. Six dependencies are resolved on
 * the spot with get(), while the last four are passed to the view model as Provider objects still
 * unresolved. The view model therefore decides when, or whether, it obtains an out-of-sync changes
 * manager, an upload manager, a free-up-space handler or a similar-grid manager. create() and
 * newInstance() let callers build the factory or the view model without going through get().
 */
package com.zalvono.projectkailash.ui.lightbox.preview.ui;

import com.zalvono.projectkailash.chromecast.ChromecastHelper;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceHandler;
import com.zalvono.projectkailash.ui.lightbox.LightboxVideoPlayer;
import com.zalvono.projectkailash.ui.lightbox.LivePhotoManager;
import com.zalvono.projectkailash.ui.lightbox.VideoPlayManager;
import com.zalvono.projectkailash.ui.lightbox.similar.datasource.SimilarGridManager;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager;
import com.zalvono.projectkailash.upload.datasource.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds no view model itself; the only state is the ten providers, fixed at
 * construction.
 */
public final class PreviewLightboxViewModel_Factory implements Factory<PreviewLightboxViewModel> {
  /**
   * The first six providers are resolved each time get() runs.
   */
  private final Provider<LivePhotoManager> livePhotoManagerProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<LightboxVideoPlayer> lightboxVideoPlayerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<VideoPlayManager> videoPlayManagerProvider;

  /**
   * This and the three providers below are never resolved here, only forwarded to the view model.
   */
  private final Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<FreeUpSpaceHandler> freeUpSpaceHandlerProvider;

  private final Provider<SimilarGridManager> similarGridManagerProvider;

  /**
   * Stores each provider as given without null checks; a null one fails only when get()
   * dereferences it, or inside the view model for the last four.
   */
  public PreviewLightboxViewModel_Factory(Provider<LivePhotoManager> livePhotoManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<LightboxVideoPlayer> lightboxVideoPlayerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<VideoPlayManager> videoPlayManagerProvider,
      Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<FreeUpSpaceHandler> freeUpSpaceHandlerProvider,
      Provider<SimilarGridManager> similarGridManagerProvider) {
    this.livePhotoManagerProvider = livePhotoManagerProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.lightboxVideoPlayerProvider = lightboxVideoPlayerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.videoPlayManagerProvider = videoPlayManagerProvider;
    this.outOfSyncChangesManagerProvider = outOfSyncChangesManagerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.freeUpSpaceHandlerProvider = freeUpSpaceHandlerProvider;
    this.similarGridManagerProvider = similarGridManagerProvider;
  }

  @Override
  public PreviewLightboxViewModel get() {
    // The first six arguments are values from get(), the last four are the provider fields
    // themselves, matching the parameter types of newInstance.
    return newInstance(livePhotoManagerProvider.get(), chromecastHelperProvider.get(), lightboxVideoPlayerProvider.get(), preferenceManagerProvider.get(), userSettingsManagerProvider.get(), videoPlayManagerProvider.get(), outOfSyncChangesManagerProvider, uploadManagerProvider, freeUpSpaceHandlerProvider, similarGridManagerProvider);
  }

  /**
   * Forwards all ten providers in constructor order and returns a new factory on every call,
   * unlike a shared holder instance.
   */
  public static PreviewLightboxViewModel_Factory create(
      Provider<LivePhotoManager> livePhotoManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<LightboxVideoPlayer> lightboxVideoPlayerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<VideoPlayManager> videoPlayManagerProvider,
      Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<FreeUpSpaceHandler> freeUpSpaceHandlerProvider,
      Provider<SimilarGridManager> similarGridManagerProvider) {
    return new PreviewLightboxViewModel_Factory(livePhotoManagerProvider, chromecastHelperProvider, lightboxVideoPlayerProvider, preferenceManagerProvider, userSettingsManagerProvider, videoPlayManagerProvider, outOfSyncChangesManagerProvider, uploadManagerProvider, freeUpSpaceHandlerProvider, similarGridManagerProvider);
  }

  /**
   * Mixes six resolved values with four raw providers, so a caller building the view model by hand
   * must supply providers for the last four rather than objects.
   */
  public static PreviewLightboxViewModel newInstance(LivePhotoManager livePhotoManager,
      ChromecastHelper chromecastHelper, LightboxVideoPlayer lightboxVideoPlayer,
      PreferenceManager preferenceManager, UserSettingsManager userSettingsManager,
      VideoPlayManager videoPlayManager,
      Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<FreeUpSpaceHandler> freeUpSpaceHandlerProvider,
      Provider<SimilarGridManager> similarGridManagerProvider) {
    // Passes every argument unchanged to the view model constructor, in the same order as
    // received.
    return new PreviewLightboxViewModel(livePhotoManager, chromecastHelper, lightboxVideoPlayer, preferenceManager, userSettingsManager, videoPlayManager, outOfSyncChangesManagerProvider, uploadManagerProvider, freeUpSpaceHandlerProvider, similarGridManagerProvider);
  }
}
