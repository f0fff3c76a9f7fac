/*
 * Creates FolderChooserAdapter instances from an Android Context and a thumbnail-binding helper.
 * get() fetches both from their providers each time and passes them to newInstance, which calls
 * the constructor, so every get() returns a new adapter.
 */
package com.zalvono.projectkailash.ui.folder;

import android.content.Context;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderChooserAdapter_Factory implements Factory<FolderChooserAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  public FolderChooserAdapter_Factory(Provider<Context> contextProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.contextProvider = contextProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  @Override
  public FolderChooserAdapter get() {
    return newInstance(contextProvider.get(), thumbBindingHelperProvider.get());
  }

  public static FolderChooserAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new FolderChooserAdapter_Factory(contextProvider, thumbBindingHelperProvider);
  }

  /**
   * Takes an already resolved Context and helper, in constructor order, for callers that hold them
   * directly.
   */
  public static FolderChooserAdapter newInstance(Context context,
      ThumbBindingHelper thumbBindingHelper) {
    return new FolderChooserAdapter(context, thumbBindingHelper);
  }
}
