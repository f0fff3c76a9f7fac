/*
 * Creates OutOfSyncChangesAdapter instances for Dagger. get() pulls a ThumbBindingHelper and a
 * SelectionModeManager from the stored providers and passes them to newInstance, which calls the
 * adapter's constructor, so each get() returns a new adapter.
 */
package com.zalvono.projectkailash.ui.more.outofsyncchanges;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutOfSyncChangesAdapter_Factory implements Factory<OutOfSyncChangesAdapter> {
  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  public OutOfSyncChangesAdapter_Factory(Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider) {
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
  }

  @Override
  public OutOfSyncChangesAdapter get() {
    return newInstance(thumbBindingHelperProvider.get(), selectionModeManagerProvider.get());
  }

  public static OutOfSyncChangesAdapter_Factory create(
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider) {
    return new OutOfSyncChangesAdapter_Factory(thumbBindingHelperProvider, selectionModeManagerProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand; the argument order
   * mirrors the adapter constructor, and since the two types differ, a swap fails to compile.
   */
  public static OutOfSyncChangesAdapter newInstance(ThumbBindingHelper thumbBindingHelper,
      SelectionModeManager selectionModeManager) {
    return new OutOfSyncChangesAdapter(thumbBindingHelper, selectionModeManager);
  }
}
