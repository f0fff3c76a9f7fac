/*
 * Builds SmartAlbumGridAdapter objects from a Context and a ThumbBindingHelper, each taken from
 * its provider when get is called. create wraps the two providers. newInstance is the direct
 * constructor call, usable when both values are already at hand.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import android.content.Context;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartAlbumGridAdapter_Factory implements Factory<SmartAlbumGridAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  public SmartAlbumGridAdapter_Factory(Provider<Context> contextProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.contextProvider = contextProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  /**
   * Produces a new adapter on every call. The Context comes from whatever binding backs
   * contextProvider, which this class does not choose.
   */
  @Override
  public SmartAlbumGridAdapter get() {
    return newInstance(contextProvider.get(), thumbBindingHelperProvider.get());
  }

  public static SmartAlbumGridAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new SmartAlbumGridAdapter_Factory(contextProvider, thumbBindingHelperProvider);
  }

  public static SmartAlbumGridAdapter newInstance(Context context,
      ThumbBindingHelper thumbBindingHelper) {
    return new SmartAlbumGridAdapter(context, thumbBindingHelper);
  }
}
