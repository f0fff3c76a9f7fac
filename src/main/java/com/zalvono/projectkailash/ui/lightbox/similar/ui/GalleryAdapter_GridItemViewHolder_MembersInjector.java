/*
 * Sets the thumbBindingHelper field on a GalleryAdapter.GridItemViewHolder that already exists,
 * reading the value from its one provider on each injectMembers call.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryAdapter_GridItemViewHolder_MembersInjector implements MembersInjector<GalleryAdapter.GridItemViewHolder> {
  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  public GalleryAdapter_GridItemViewHolder_MembersInjector(
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  public static MembersInjector<GalleryAdapter.GridItemViewHolder> create(
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new GalleryAdapter_GridItemViewHolder_MembersInjector(thumbBindingHelperProvider);
  }

  @Override
  public void injectMembers(GalleryAdapter.GridItemViewHolder instance) {
    injectThumbBindingHelper(instance, thumbBindingHelperProvider.get());
  }

  /**
   * Writes the field directly, so thumbBindingHelper must stay visible from this package; calling
   * it again on the same holder replaces the previous helper.
   */
  public static void injectThumbBindingHelper(GalleryAdapter.GridItemViewHolder instance,
      ThumbBindingHelper thumbBindingHelper) {
    instance.thumbBindingHelper = thumbBindingHelper;
  }
}
