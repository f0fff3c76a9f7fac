/*
 * Builds SmartAlbumAdapter objects for the dependency graph. get() takes a Context and a
 * ThumbDraweeBindingHelper from the two providers held since construction and passes them to the
 * constructor through newInstance, so each get() call produces a new adapter.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import android.content.Context;

import com.zalvono.projectkailash.util.ThumbDraweeBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartAlbumAdapter_Factory implements Factory<SmartAlbumAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ThumbDraweeBindingHelper> thumbDraweeBindingHelperProvider;

  public SmartAlbumAdapter_Factory(Provider<Context> contextProvider,
      Provider<ThumbDraweeBindingHelper> thumbDraweeBindingHelperProvider) {
    this.contextProvider = contextProvider;
    this.thumbDraweeBindingHelperProvider = thumbDraweeBindingHelperProvider;
  }

  @Override
  public SmartAlbumAdapter get() {
    return newInstance(contextProvider.get(), thumbDraweeBindingHelperProvider.get());
  }

  public static SmartAlbumAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ThumbDraweeBindingHelper> thumbDraweeBindingHelperProvider) {
    return new SmartAlbumAdapter_Factory(contextProvider, thumbDraweeBindingHelperProvider);
  }

  /**
   * Static entry that skips the providers, for callers that already hold both dependencies. get()
   * also routes through here, so construction happens in one place.
   */
  public static SmartAlbumAdapter newInstance(Context context,
      ThumbDraweeBindingHelper thumbDraweeBindingHelper) {
    return new SmartAlbumAdapter(context, thumbDraweeBindingHelper);
  }
}
