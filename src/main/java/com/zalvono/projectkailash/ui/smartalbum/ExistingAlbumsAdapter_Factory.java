/*
 * Builds ExistingAlbumsAdapter instances from an Android Context, a SelectionModeManager and a
 * ThumbBindingHelper. The providers stored at construction are resolved in that order on each
 * get() call. newInstance makes the one constructor call, both for get() and for callers that
 * already hold the values.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import android.content.Context;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExistingAlbumsAdapter_Factory implements Factory<ExistingAlbumsAdapter> {
  /**
   * Which Context this provider returns, the application one or a narrower one, is decided by the
   * binding behind the provider, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  public ExistingAlbumsAdapter_Factory(Provider<Context> contextProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.contextProvider = contextProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  @Override
  public ExistingAlbumsAdapter get() {
    // Each call builds a new adapter; its selection state is shared with other adapters only as
    // far as the SelectionModeManager provider returns the same object.
    return newInstance(contextProvider.get(), selectionModeManagerProvider.get(), thumbBindingHelperProvider.get());
  }

  public static ExistingAlbumsAdapter_Factory create(Provider<Context> contextProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new ExistingAlbumsAdapter_Factory(contextProvider, selectionModeManagerProvider, thumbBindingHelperProvider);
  }

  public static ExistingAlbumsAdapter newInstance(Context context,
      SelectionModeManager selectionModeManager, ThumbBindingHelper thumbBindingHelper) {
    return new ExistingAlbumsAdapter(context, selectionModeManager, thumbBindingHelper);
  }
}
