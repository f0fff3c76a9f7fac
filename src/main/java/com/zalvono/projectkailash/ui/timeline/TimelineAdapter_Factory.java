/*
 * Builds TimelineAdapter instances for Dagger from four providers, one per constructor argument.
 * The providers are stored at construction and queried only when get() runs, so nothing is
 * resolved until an adapter is actually requested. create() and the constructor are
 * interchangeable entry points. newInstance() lets a caller that already holds the four
 * dependencies skip the providers entirely.
 */
package com.zalvono.projectkailash.ui.timeline;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineAdapter_Factory implements Factory<TimelineAdapter> {
  /**
   * Each provider is asked for a value once per get() call. Whether that value is shared or fresh
   * depends on how the provider is scoped, not on this factory.
   */
  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public TimelineAdapter_Factory(
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public TimelineAdapter get() {
    // Dependencies are fetched in constructor order and passed straight through. If a provider
    // throws, the call aborts before any adapter is built.
    return newInstance(selectionModeManagerProvider.get(), thumbBindingHelperProvider.get(), imageRepositoryProvider.get(), userSettingsManagerProvider.get());
  }

  public static TimelineAdapter_Factory create(
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new TimelineAdapter_Factory(selectionModeManagerProvider, thumbBindingHelperProvider, imageRepositoryProvider, userSettingsManagerProvider);
  }

  public static TimelineAdapter newInstance(SelectionModeManager selectionModeManager,
      ThumbBindingHelper thumbBindingHelper, ImageRepository imageRepository,
      UserSettingsManager userSettingsManager) {
    return new TimelineAdapter(selectionModeManager, thumbBindingHelper, imageRepository, userSettingsManager);
  }
}
