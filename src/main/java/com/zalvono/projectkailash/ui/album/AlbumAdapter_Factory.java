/*
 * Builds AlbumAdapter objects by constructor injection. get() fetches a PreferenceManager, a
 * ThumbBindingHelper and a SmartAlbumCoverAdapter from its providers and passes them to
 * newInstance. Each get() yields a new AlbumAdapter. The cover adapter it receives is whatever its
 * provider returns, fresh or shared depending on that binding.
 */
package com.zalvono.projectkailash.ui.album;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumAdapter_Factory implements Factory<AlbumAdapter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<SmartAlbumCoverAdapter> smartAlbumCoverAdapterProvider;

  public AlbumAdapter_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<SmartAlbumCoverAdapter> smartAlbumCoverAdapterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.smartAlbumCoverAdapterProvider = smartAlbumCoverAdapterProvider;
  }

  @Override
  public AlbumAdapter get() {
    // Values are taken in constructor parameter order, and none is kept, so repeated calls never
    // hand out the same adapter.
    return newInstance(preferenceManagerProvider.get(), thumbBindingHelperProvider.get(), smartAlbumCoverAdapterProvider.get());
  }

  public static AlbumAdapter_Factory create(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<SmartAlbumCoverAdapter> smartAlbumCoverAdapterProvider) {
    return new AlbumAdapter_Factory(preferenceManagerProvider, thumbBindingHelperProvider, smartAlbumCoverAdapterProvider);
  }

  /**
   * Calls the adapter's constructor directly with ready values, with no providers involved and no
   * null checks.
   */
  public static AlbumAdapter newInstance(PreferenceManager preferenceManager,
      ThumbBindingHelper thumbBindingHelper, SmartAlbumCoverAdapter smartAlbumCoverAdapter) {
    return new AlbumAdapter(preferenceManager, thumbBindingHelper, smartAlbumCoverAdapter);
  }
}
