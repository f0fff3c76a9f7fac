/*
 * Builds SlideshowMenuHelper objects from a Context provider and a PreferenceManager provider.
 * create stores the two providers, and each get() reads both and passes them to newInstance, which
 * calls the constructor.
 */
package com.zalvono.projectkailash.ui.actionmenu;

import android.content.Context;

import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SlideshowMenuHelper_Factory implements Factory<SlideshowMenuHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private SlideshowMenuHelper_Factory(Provider<Context> contextProvider,
      Provider<PreferenceManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * No instance is kept, so every call yields a new helper; any reuse has to come from whoever
   * holds this factory.
   */
  @Override
  public SlideshowMenuHelper get() {
    return newInstance(contextProvider.get(), prefManagerProvider.get());
  }

  public static SlideshowMenuHelper_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceManager> prefManagerProvider) {
    return new SlideshowMenuHelper_Factory(contextProvider, prefManagerProvider);
  }

  public static SlideshowMenuHelper newInstance(Context context, PreferenceManager prefManager) {
    return new SlideshowMenuHelper(context, prefManager);
  }
}
