/*
 * Creates FolderAdapter instances from the selection-mode manager and a thumbnail-binding helper.
 * get() fetches both from their providers each time and hands them to newInstance, which calls the
 * FolderAdapter constructor, so each get() yields a new adapter.
 */
package com.zalvono.projectkailash.ui.folder;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderAdapter_Factory implements Factory<FolderAdapter> {
  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  public FolderAdapter_Factory(Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  @Override
  public FolderAdapter get() {
    return newInstance(selectionModeManagerProvider.get(), thumbBindingHelperProvider.get());
  }

  public static FolderAdapter_Factory create(
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new FolderAdapter_Factory(selectionModeManagerProvider, thumbBindingHelperProvider);
  }

  /**
   * Accepts resolved values in the order the FolderAdapter constructor expects. create and get
   * only add provider lookups around this call.
   */
  public static FolderAdapter newInstance(SelectionModeManager selectionModeManager,
      ThumbBindingHelper thumbBindingHelper) {
    return new FolderAdapter(selectionModeManager, thumbBindingHelper);
  }
}
