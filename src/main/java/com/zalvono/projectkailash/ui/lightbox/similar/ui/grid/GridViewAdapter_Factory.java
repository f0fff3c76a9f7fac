/*
 * Creates GridViewAdapter objects from a ThumbBindingHelper provider and a SelectionModeManager
 * provider. get() fetches both values and hands them to newInstance, which constructs a new
 * adapter on every call.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.grid;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridViewAdapter_Factory implements Factory<GridViewAdapter> {
  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  public GridViewAdapter_Factory(Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider) {
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
  }

  /**
   * Each call asks both providers again, so two adapters share a helper or a selection manager
   * only if the providers return the same objects.
   */
  @Override
  public GridViewAdapter get() {
    return newInstance(thumbBindingHelperProvider.get(), selectionModeManagerProvider.get());
  }

  public static GridViewAdapter_Factory create(
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider) {
    return new GridViewAdapter_Factory(thumbBindingHelperProvider, selectionModeManagerProvider);
  }

  public static GridViewAdapter newInstance(ThumbBindingHelper thumbBindingHelper,
      SelectionModeManager selectionModeManager) {
    return new GridViewAdapter(thumbBindingHelper, selectionModeManager);
  }
}
