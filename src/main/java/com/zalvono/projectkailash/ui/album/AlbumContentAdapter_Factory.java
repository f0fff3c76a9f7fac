/*
 * Builds AlbumContentAdapter instances from four providers. get() pulls one value from each
 * provider and passes the values to newInstance, which calls the adapter's constructor.
 */
package com.zalvono.projectkailash.ui.album;

import com.zalvono.projectkailash.datasource.ImageOwnerHelper;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers obtain adapters through get() as they would from any
 * javax.inject Provider.
 */
public final class AlbumContentAdapter_Factory implements Factory<AlbumContentAdapter> {
  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ImageOwnerHelper> imageOwnerHelperProvider;

  public AlbumContentAdapter_Factory(Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider) {
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.imageOwnerHelperProvider = imageOwnerHelperProvider;
  }

  /**
   * Returns a new adapter on every call, because newInstance always invokes the constructor. Any
   * reuse across calls must come from a wrapper around this factory.
   */
  @Override
  public AlbumContentAdapter get() {
    return newInstance(selectionModeManagerProvider.get(), thumbBindingHelperProvider.get(), userSettingsManagerProvider.get(), imageOwnerHelperProvider.get());
  }

  /**
   * Forwards the four providers unchanged to the constructor. Nothing is resolved until get()
   * runs.
   */
  public static AlbumContentAdapter_Factory create(
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider) {
    return new AlbumContentAdapter_Factory(selectionModeManagerProvider, thumbBindingHelperProvider, userSettingsManagerProvider, imageOwnerHelperProvider);
  }

  /**
   * Builds an adapter from ready values, without providers. The arguments reach the constructor in
   * the same order, selection mode manager first and image owner helper last.
   */
  public static AlbumContentAdapter newInstance(SelectionModeManager selectionModeManager,
      ThumbBindingHelper thumbBindingHelper, UserSettingsManager userSettingsManager,
      ImageOwnerHelper imageOwnerHelper) {
    return new AlbumContentAdapter(selectionModeManager, thumbBindingHelper, userSettingsManager, imageOwnerHelper);
  }
}
