/*
 * Supplies SmartAlbumCoverAdapter objects, each built from a ThumbBindingHelper and a
 * FirebaseAnalyticsHelper. The two providers are stored at construction and read only when get()
 * runs. get() passes their values to newInstance in the order the adapter's constructor expects.
 */
package com.zalvono.projectkailash.ui.album;

import com.zalvono.projectkailash.util.ThumbBindingHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartAlbumCoverAdapter_Factory implements Factory<SmartAlbumCoverAdapter> {
  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public SmartAlbumCoverAdapter_Factory(Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Both providers are asked again on every call, so each call returns a separate adapter. If the
   * first get() throws, the second provider is never called.
   */
  @Override
  public SmartAlbumCoverAdapter get() {
    return newInstance(thumbBindingHelperProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  public static SmartAlbumCoverAdapter_Factory create(
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new SmartAlbumCoverAdapter_Factory(thumbBindingHelperProvider, firebaseAnalyticsHelperProvider);
  }

  public static SmartAlbumCoverAdapter newInstance(ThumbBindingHelper thumbBindingHelper,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    return new SmartAlbumCoverAdapter(thumbBindingHelper, firebaseAnalyticsHelper);
  }
}
