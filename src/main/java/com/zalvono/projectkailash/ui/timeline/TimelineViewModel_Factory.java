/*
 * Builds TimelineViewModel instances from eight providers. They cover image data, loading panel
 * state, dirty tracking, preferences, lightbox positioning, upload tasks, upload icon state and
 * user settings. The constructor and create() only store the providers. get() resolves all eight
 * and forwards them to newInstance(), which calls the view model constructor in the same order.
 * newInstance() can also be called directly when the dependencies are already available, bypassing
 * provider lookup.
 */
package com.zalvono.projectkailash.ui.timeline;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator;
import com.zalvono.projectkailash.util.LoadingPanelHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineViewModel_Factory implements Factory<TimelineViewModel> {
  /**
   * Providers are held as they are and not resolved here, so constructing the factory triggers no
   * dependency lookups.
   */
  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<LoadingPanelHelper> loadingPanelHelperProvider;

  /**
   * Typed to TimelineFragmentDirtyHelper, the same type TimelineFragmentDirtyHelper_Factory
   * produces. If that factory backs this provider, each view model gets a new helper.
   */
  private final Provider<TimelineFragmentDirtyHelper> dirtyHelperProvider;

  private final Provider<PreferenceManager> prefProvider;

  private final Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<UploadIconStateMediator> uploadIconStateMediatorProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public TimelineViewModel_Factory(Provider<ImageRepository> imageRepoProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<TimelineFragmentDirtyHelper> dirtyHelperProvider,
      Provider<PreferenceManager> prefProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.imageRepoProvider = imageRepoProvider;
    this.loadingPanelHelperProvider = loadingPanelHelperProvider;
    this.dirtyHelperProvider = dirtyHelperProvider;
    this.prefProvider = prefProvider;
    this.lightboxViewPositionHelperProvider = lightboxViewPositionHelperProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.uploadIconStateMediatorProvider = uploadIconStateMediatorProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public TimelineViewModel get() {
    // All eight lookups happen on every call, in argument order. Each view model gets whatever
    // each provider yields at that moment, and a failure in any lookup means no view model is
    // constructed.
    return newInstance(imageRepoProvider.get(), loadingPanelHelperProvider.get(), dirtyHelperProvider.get(), prefProvider.get(), lightboxViewPositionHelperProvider.get(), uploadTaskManagerProvider.get(), uploadIconStateMediatorProvider.get(), userSettingsManagerProvider.get());
  }

  public static TimelineViewModel_Factory create(Provider<ImageRepository> imageRepoProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<TimelineFragmentDirtyHelper> dirtyHelperProvider,
      Provider<PreferenceManager> prefProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new TimelineViewModel_Factory(imageRepoProvider, loadingPanelHelperProvider, dirtyHelperProvider, prefProvider, lightboxViewPositionHelperProvider, uploadTaskManagerProvider, uploadIconStateMediatorProvider, userSettingsManagerProvider);
  }

  /**
   * Parameter order must match the TimelineViewModel constructor. All eight types are distinct, so
   * a mismatch fails to compile rather than silently swapping arguments.
   */
  public static TimelineViewModel newInstance(ImageRepository imageRepo,
      LoadingPanelHelper loadingPanelHelper, TimelineFragmentDirtyHelper dirtyHelper,
      PreferenceManager pref, LightboxViewPositionHelper lightboxViewPositionHelper,
      UploadTaskManager uploadTaskManager, UploadIconStateMediator uploadIconStateMediator,
      UserSettingsManager userSettingsManager) {
    return new TimelineViewModel(imageRepo, loadingPanelHelper, dirtyHelper, pref, lightboxViewPositionHelper, uploadTaskManager, uploadIconStateMediator, userSettingsManager);
  }
}
