/*
 * Produces AlbumAdapter objects, each built around the AlbumCoverUrlComposer that the single
 * provider supplies at the time get() is called.
 */
package com.zalvono.projectkailash.ui.album.adapter;

import com.zalvono.projectkailash.util.AlbumCoverUrlComposer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlbumAdapter_Factory implements Factory<AlbumAdapter> {
  private final Provider<AlbumCoverUrlComposer> urlComposerProvider;

  private AlbumAdapter_Factory(Provider<AlbumCoverUrlComposer> urlComposerProvider) {
    this.urlComposerProvider = urlComposerProvider;
  }

  @Override
  public AlbumAdapter get() {
    return newInstance(urlComposerProvider.get());
  }

  public static AlbumAdapter_Factory create(
      Provider<AlbumCoverUrlComposer> urlComposerProvider) {
    return new AlbumAdapter_Factory(urlComposerProvider);
  }

  /**
   * Lets callers that already hold a composer build an adapter directly, without going through a
   * provider.
   */
  public static AlbumAdapter newInstance(AlbumCoverUrlComposer urlComposer) {
    return new AlbumAdapter(urlComposer);
  }
}
