/*
 * Builds AlbumChooserAdapter instances for Dagger. It takes the ThumbBindingHelper from a provider
 * on each get and passes it to the adapter's constructor.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumChooserAdapter_Factory implements Factory<AlbumChooserAdapter> {
  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  public AlbumChooserAdapter_Factory(Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  @Override
  public AlbumChooserAdapter get() {
    // There is no caching, so every call yields a new adapter and asks the provider again for a
    // helper.
    return newInstance(thumbBindingHelperProvider.get());
  }

  public static AlbumChooserAdapter_Factory create(
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new AlbumChooserAdapter_Factory(thumbBindingHelperProvider);
  }

  /**
   * Static path that constructs an adapter from a helper the caller already has, without going
   * through a provider.
   */
  public static AlbumChooserAdapter newInstance(ThumbBindingHelper thumbBindingHelper) {
    return new AlbumChooserAdapter(thumbBindingHelper);
  }
}
