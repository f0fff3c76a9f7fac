/*
 * Builds LightboxInfoPeopleAdapter instances, each from an AlbumCoverUrlComposer taken from the
 * held provider. get() hands the work to newInstance, which callers that already hold a composer
 * can call directly.
 */
package com.zalvono.projectkailash.ui.lightbox;

import com.zalvono.projectkailash.util.AlbumCoverUrlComposer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LightboxInfoPeopleAdapter_Factory implements Factory<LightboxInfoPeopleAdapter> {
  private final Provider<AlbumCoverUrlComposer> urlComposerProvider;

  private LightboxInfoPeopleAdapter_Factory(
      Provider<AlbumCoverUrlComposer> urlComposerProvider) {
    this.urlComposerProvider = urlComposerProvider;
  }

  @Override
  public LightboxInfoPeopleAdapter get() {
    // The composer is fetched again on every get(), and a new adapter is built each time.
    return newInstance(urlComposerProvider.get());
  }

  public static LightboxInfoPeopleAdapter_Factory create(
      Provider<AlbumCoverUrlComposer> urlComposerProvider) {
    return new LightboxInfoPeopleAdapter_Factory(urlComposerProvider);
  }

  public static LightboxInfoPeopleAdapter newInstance(AlbumCoverUrlComposer urlComposer) {
    return new LightboxInfoPeopleAdapter(urlComposer);
  }
}
