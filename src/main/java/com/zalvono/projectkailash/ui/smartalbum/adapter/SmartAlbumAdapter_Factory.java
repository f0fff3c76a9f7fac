/*
 * Builds SmartAlbumAdapter instances from a held provider of AlbumCoverUrlComposer. Each get()
 * pulls a composer from that provider and hands it through newInstance to the adapter constructor.
 */
package com.zalvono.projectkailash.ui.smartalbum.adapter;

import com.zalvono.projectkailash.util.AlbumCoverUrlComposer;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartAlbumAdapter_Factory implements Factory<SmartAlbumAdapter> {
  private final Provider<AlbumCoverUrlComposer> urlComposerProvider;

  private SmartAlbumAdapter_Factory(Provider<AlbumCoverUrlComposer> urlComposerProvider) {
    this.urlComposerProvider = urlComposerProvider;
  }

  @Override
  public SmartAlbumAdapter get() {
    // Each call builds a new adapter. The provider is asked again every time, so whether adapters
    // share one composer depends on what that provider returns.
    return newInstance(urlComposerProvider.get());
  }

  public static SmartAlbumAdapter_Factory create(
      Provider<AlbumCoverUrlComposer> urlComposerProvider) {
    return new SmartAlbumAdapter_Factory(urlComposerProvider);
  }

  public static SmartAlbumAdapter newInstance(AlbumCoverUrlComposer urlComposer) {
    return new SmartAlbumAdapter(urlComposer);
  }
}
